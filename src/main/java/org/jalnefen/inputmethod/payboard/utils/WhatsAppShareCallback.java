/*
 * Share callback that, when no ShareResult is given, builds a group message and starts an
 * ImageDownloadTask to send it to the recipient through the app package named in the call.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.money91.R;

import resources.ResourceUtils;

public final class WhatsAppShareCallback implements share.ShareCallback {
    public final String appName;
    public final Context context;
    public final String recipient;
    public final ProgressDialog progressDialog;
    public final double amountOne;
    public final double amountTwo;

    public WhatsAppShareCallback(String appName, Context context, double amountOne, double amountTwo, String recipient, ProgressDialog progressDialog) {
        this.appName = appName;
        this.context = context;
        this.amountOne = amountOne;
        this.amountTwo = amountTwo;
        this.recipient = recipient;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(String result, share.ShareResult shareResult) {
        // A non-null shareResult means nothing is sent.
        if (shareResult == null) {
            // Layout: the app name in brackets, a blank line, the share_grp_msg template filled
            // with two bold currency amounts, a newline, then result. The doubles are concatenated
            // as-is, so 50 appears as "50.0".
            String message = "[ " + appName + " ]\n\n" + String.format(ResourceUtils.getText(R.string.share_grp_msg, context).toString(), "*" + ResourceUtils.getString(R.string.rs_symbol, context) + " " + amountOne + "*", "*" + ResourceUtils.getString(R.string.rs_symbol, context) + " " + amountTwo + "*") + "\n" + result;
            new ImageDownloadTask(recipient, message, "com.whatsapp", context, false, false, null, new FeedScrollListener(this), null).execute();
        }
    }
}
