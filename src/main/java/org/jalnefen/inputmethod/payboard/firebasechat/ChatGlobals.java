/*
 * Process-wide shared state in static fields: an untyped list and a LiveData for status.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public abstract class ChatGlobals {
    public static final ArrayList items = new ArrayList();
    public static final MutableLiveData statusLiveData = new MutableLiveData();
}
