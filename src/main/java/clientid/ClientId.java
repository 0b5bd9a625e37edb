package clientid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id the ads SDK sends as the user's fingerprint: made once per install and kept in the
 * app's preferences.
 */
public final class ClientId {

    private static final String PREFS = "m91_ads_client";
    private static final String KEY = "client_id";

    private ClientId() {
    }

    public static synchronized String of(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
