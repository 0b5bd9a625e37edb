/*
 * Reports the outcome of a share download back to the chat presenter, reached through the share
 * listener. Each method returns early without notifying when the presenter's context is null.
 * Otherwise it passes a flag to the presenter's callback when one is set, true only from onCancel,
 * and onStart additionally shows a retry toast.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.widget.Toast;

import app.callback.ActionCallback;

import com.money91.R;

import app.background.StringResolver;

public final class DownloadCallback implements ActionCallback {

    /**
     * The presenter is read through this listener at each call, so its current context and
     * callback are the ones used.
     */
    public final FeedShareClickListener clickListener;

    public DownloadCallback(FeedShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        if (clickListener.adapter.context == null) {
            return;
        }
        if (clickListener.adapter.callback != null){
            clickListener.adapter.callback.onResult(false);
        }
        Toast.makeText(clickListener.adapter.context, StringResolver.resolveString(R.string.downloading_failed_try_again, clickListener.adapter.context), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        if (clickListener.adapter.context == null) {
            return;
        }
        if (clickListener.adapter.callback != null){
            clickListener.adapter.callback.onResult(true);
        }
    }

    @Override
    public void onSuccess() {
        if (clickListener.adapter.context == null) {
            return;
        }
        if (clickListener.adapter.callback != null){
            clickListener.adapter.callback.onResult(false);
        }
    }
}
