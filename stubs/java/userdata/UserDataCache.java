// Stand-in for a Facebook SDK internal (facebook-core keeps UserDataStore's cache private): the
// hashed user data found in input fields, loaded once from the SDK's preferences.
package userdata;

import android.content.Context;

import com.facebook.FacebookSdk;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDataCache {
    public static final String PREFS = "com.facebook.appevents.UserDataStore";
    public static final String KEY = "com.facebook.appevents.UserDataStore.internalUserData";
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ConcurrentHashMap<String, String> hashedData = new ConcurrentHashMap<>();

    private UserDataCache() {
    }

    public static synchronized void initialize() {
        if (initialized.get()) {
            return;
        }
        String stored = FacebookSdk.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
        try {
            JSONObject json = new JSONObject(stored.isEmpty() ? "{}" : stored);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                hashedData.put(key, json.getString(key));
            }
        } catch (org.json.JSONException e) {
            // an unreadable store starts empty
        }
        initialized.set(true);
    }
}
