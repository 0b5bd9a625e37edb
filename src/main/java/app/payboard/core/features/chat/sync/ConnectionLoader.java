package app.payboard.core.features.chat.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.payboard.core.features.chat.callbacks.ShareCallback;

/**
 * Refreshes the stored connections through the contact sync (AppUtils.fetchContactsAsync) and
 * tells each registered screen, by name, when the sync's broadcast "com.chat.action_contact_sync"
 * comes.
 */
public final class ConnectionLoader {

    public static ConnectionLoader instance;

    public final LinkedHashMap<String, ShareCallback> listeners = new LinkedHashMap<>();

    private BroadcastReceiver receiver;

    /** The shared loader with this screen's callback registered under its name. */
    public static ConnectionLoader create(String name, ShareCallback callback) {
        if (instance == null) {
            instance = new ConnectionLoader();
        }
        instance.listeners.put(name, callback);
        return instance;
    }

    public void sync(boolean force) {
        Context context = PayBoardIndicApplication.getAppContext();
        if (!AppUtils.isNetworkAvailable(context)) {
            for (ShareCallback callback : new ArrayList<>(listeners.values())) {
                callback.onFailure();
            }
            return;
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    c.unregisterReceiver(this);
                    receiver = null;
                    for (ShareCallback callback : new ArrayList<>(listeners.values())) {
                        callback.onSuccess();
                        callback.onComplete();
                    }
                }
            };
            IntentFilter filter = new IntentFilter("com.chat.action_contact_sync");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
        AppUtils.fetchContactsAsync(context, force);
    }
}
