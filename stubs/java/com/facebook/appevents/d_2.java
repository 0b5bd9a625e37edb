// Stand-in for a Facebook SDK internal under an R8 name (facebook-core keeps UserDataStore's writer
// private): kind 3 stores a value under a key of the user data preferences.
package com.facebook.appevents;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class d_2 implements Runnable {
    private final int kind;
    private final String key;
    private final String value;

    public d_2(int kind, String key, String value) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 3) {
            FacebookSdk.getApplicationContext().getSharedPreferences(userdata.UserDataCache.PREFS, Context.MODE_PRIVATE)
                    .edit().putString(key, value).apply();
        }
    }
}
