package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.chat.util.ConnectionRepository;

/**
 * Hears "com.chat.action_contact_sync" (sent when the phone contacts were read and uploaded) and
 * rebuilds the shared chat contact list; the list's observers redraw the screen.
 */
public final class ContactSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionRepository.syncChatContacts(context);
    }
}
