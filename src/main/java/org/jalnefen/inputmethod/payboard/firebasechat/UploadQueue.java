package org.jalnefen.inputmethod.payboard.firebasechat;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * Static state shared by every chat screen. ChatShareHelper adds entries and posts uploadState.
 */
public abstract class UploadQueue {
    public static final ArrayList pendingMessages = new ArrayList<>();
    public static final MutableLiveData uploadState = new MutableLiveData<>();
}
