package org.jalnefen.inputmethod.payboard.firebasechat;

import androidx.lifecycle.MutableLiveData;

/**
 * Shared, app-wide holders for the chat message list and the send status; values outlive any
 * single screen.
 */
public abstract class ChatLiveDataHolder {
    public static final MutableLiveData chatMessages = new MutableLiveData<>();
    public static final MutableLiveData sendStatus = new MutableLiveData<>();
    /** The position of a message the chat list scrolls to (ChatAdapter.scrollToMessage). */
    public static final MutableLiveData scrollPosition = new MutableLiveData<>();
}
