/*
 * Builds a share message from the group_share_message text followed directly by the result string.
 * It then sends the message either through a system share chooser or straight to WhatsApp,
 * depending on useChooser.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;

import share.ShareCallback;
import share.ShareResult;

import app.background.StringResolver;

public final class ShareResultListener implements ShareCallback {
    public final Context context;
    public final Boolean useChooser;

    public ShareResultListener(FragmentActivity fragmentActivity, Boolean bool) {
        this.context = fragmentActivity;
        this.useChooser = bool;
    }

    @Override // share.ShareCallback
    public final void onShare(String str, ShareResult shareResult) {
        // A null string ends the call with no share.
        if (str != null) {
            Context context = this.context;
            // No separator is inserted between the resource text and the string, so any spacing
            // must come from one of them.
            String concat = StringResolver.getString(R.string.group_share_message, context).concat(str);
            if (this.useChooser.booleanValue()) {
                if (context != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // NEW_TASK on both the inner intent and the chooser lets the start work when
                    // the context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.TEXT", concat);
                    Intent createChooser = Intent.createChooser(intent, context.getResources().getString(R.string.share_with));
                    createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(createChooser);
                    return;
                }
                return;
            }
            AppUtils.shareToWhatsApp(context, concat);
        }
    }
}
