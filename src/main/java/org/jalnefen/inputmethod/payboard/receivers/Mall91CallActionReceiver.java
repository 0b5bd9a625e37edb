/*
 * Handles a broadcast about a call: any non-null action silences the shared ringtone and clears
 * notification 999, and the "mall91_receive_call" action then opens the mini-app web activity for
 * the call's URL, tagged as attended when the call was picked.
 */
package org.jalnefen.inputmethod.payboard.receivers;

import com.google.gson.Gson;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.net.Uri;

import com.elrevik.common.models.MiniAppModel;

import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;

public class Mall91CallActionReceiver extends BroadcastReceiver {

    /**
     * Static, so code that plays the ringtone can leave it here for this receiver to stop; null
     * when none was stored.
     */
    public static Ringtone ringtone;
    @Override
    public void onReceive(Context context, Intent intent) {

        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }

        // Stopping is wrapped so that a failing ringtone still lets the notification be cancelled.
        try {
            if (ringtone != null) {
                ringtone.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs for every non-null action, not only the receive action.
        notificationManager.cancel(999);

        if (intent.getAction().equals("mall91_receive_call")) {


            Intent i = new Intent(context, OneAppWebViewActivity.class);

            Gson gson = new Gson();
            MiniAppModel miniAppModel = gson.fromJson(intent.getStringExtra("MINI_APP_MODEL"), MiniAppModel.class);
            miniAppModel.setApplicationURL(intent.getStringExtra("APPLICATION_URL"));
            // Example: a URL ending in ?id=5 already has a query, so it becomes ?id=5&q=attended;
            // a URL with no query gets ?q=attended.
            if (intent.getBooleanExtra("HAS_PICKED", false)) {
                Uri myUri = Uri.parse(miniAppModel.getApplicationURL());
                if (myUri.getQueryParameterNames() != null && myUri.getQueryParameterNames().size() != 0) {
                    miniAppModel.setApplicationURL(miniAppModel.getApplicationURL() + "&q=attended");
                } else {
                    miniAppModel.setApplicationURL(miniAppModel.getApplicationURL() + "?q=attended");
                }
            }
            i.putExtra("MINI_APP_MODEL", miniAppModel);
            i.putExtra("IS_SUPPORT_CALL", true);
            // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP reuses
            // an existing instance and closes any activities above it.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
    }
}
