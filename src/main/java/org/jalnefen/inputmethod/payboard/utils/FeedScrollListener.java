package org.jalnefen.inputmethod.payboard.utils;

import app.callback.ActionCallback;

/**
 * Maps the share download's ActionCallback events onto the WhatsApp share's progress dialog:
 * onCancel (the download starting) shows it, onStart and onSuccess hide it.
 */
public final class FeedScrollListener implements ActionCallback {
    public final WhatsAppShareCallback holder;

    public FeedScrollListener(WhatsAppShareCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel() {
        if (holder.progressDialog != null) {
            holder.progressDialog.show();
        }
    }

    @Override
    public void onStart() {
        if (holder.progressDialog != null && holder.progressDialog.isShowing()) {
            holder.progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        onStart();
    }
}
