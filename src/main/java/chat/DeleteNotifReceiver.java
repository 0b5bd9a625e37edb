package chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;

/**
 * Told when a chat notification is swiped away ("DELETE_NOTIF"): stops the chat tone that
 * NotificationHelper started for it.
 */
public class DeleteNotifReceiver extends BroadcastReceiver {
    /** The chat tone playing now, set by NotificationHelper. */
    public static Ringtone currentRingtone;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("DELETE_NOTIF".equals(intent.getAction()) && currentRingtone != null) {
            currentRingtone.stop();
            currentRingtone = null;
        }
    }
}
