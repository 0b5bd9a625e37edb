// Stand-in for a Play Asset Delivery internal (not served under this name): the download sessions
// of asset packs by id (d), and the pack name a status bundle names (d(bundle)); b: the asset pack
// service (a lazy provider), c: who hears that a pack's session ended; f logs (L: an error).
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class o0_2 {
    public static final PackLog f = new PackLog();
    public final Map<Integer, l0_2> d = new HashMap<>();
    public Object b;
    public PackEndListener c;

    public static String d(Bundle bundle) {
        return bundle.getString("pack_name");
    }

    /** The session of this id; it must exist. */
    public l0_2 b(int sessionId) {
        l0_2 session = d.get(sessionId);
        if (session == null) {
            throw new IllegalStateException("No session " + sessionId);
        }
        return session;
    }

    /** Runs a change of the sessions. */
    public synchronized void c(Runnable change) {
        change.run();
    }

    /** Told the name of a pack whose session ended. */
    public interface PackEndListener {
        void a(String packName);
    }

    /** The manager's log. */
    public static final class PackLog {
        public void H(String format, Object... args) {
            Log.i("AssetPackManager", String.format(format, args));
        }

        /** An error of the asset pack service (k1_2.e). */
        public void L(String message) {
            Log.e("AssetPackManager", message);
        }
    }
}
