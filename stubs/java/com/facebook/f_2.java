// Stand-in for an R8-merged receiver under a Facebook name (ExoPlayer's network type observer's
// receiver): on each connectivity broadcast it reads the active network and hands its type
// (ExoPlayer's numbers: 0 unknown, 1 offline, 2 wifi, 6 cellular, 7 ethernet, 8 other) to the
// observer, which tells its listeners when it changed.
package com.facebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.crypto.TaggedHolder;

public final class f_2 extends BroadcastReceiver {
    private final TaggedHolder observer;

    public f_2(TaggedHolder observer) {
        this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TaggedHolder.updateCount(networkType(context), observer);
    }

    static int networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_WIMAX:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }
}
