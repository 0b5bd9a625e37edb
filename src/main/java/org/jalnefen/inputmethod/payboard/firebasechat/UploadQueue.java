/*
 * Shared upload state: a list of messages waiting to upload and a LiveData flag that
 * ChatShareHelper sets to TRUE each time it queues one.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import androidx.lifecycle.MutableLiveData;

import com.elrevik.common.models.chat.model.FBUploadChatMessage;

import java.util.ArrayList;

public abstract class UploadQueue {
    public static final ArrayList<FBUploadChatMessage> pendingMessages = new ArrayList<>();
    public static final MutableLiveData uploadState = new MutableLiveData<>();
}
