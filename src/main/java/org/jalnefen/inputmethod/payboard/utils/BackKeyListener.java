/*
 * Turns a back-key release in a dialog into an onFailure call on the optional callback, so the
 * owner learns that the user left the dialog through back.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatActionCallback;
import app.receiver.ResultCallback2;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ResultCallback2 callback;

    public BackKeyListener(ChatActionCallback chatActionCallback) {
        this.callback = chatActionCallback;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // back key released
        if (i == 4 && keyEvent.getAction() == 1) {
            ResultCallback2 resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onFailure();
            }
        }
        // Returns true for every key and action, so the dialog never runs its own key handling,
        // including its default back dismissal.
        return true;
    }
}
