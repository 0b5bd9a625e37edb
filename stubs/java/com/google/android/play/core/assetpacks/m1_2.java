// Stand-in for a Play Core internal (not served under this name): makes the named background
// threads of its executors.
package com.google.android.play.core.assetpacks;

import java.util.concurrent.ThreadFactory;

public final class m1_2 {
    public static final ThreadFactory a = runnable -> {
        Thread thread = new Thread(runnable, "AssetPackBackgroundExecutor");
        thread.setDaemon(true);
        return thread;
    };

    private m1_2() {
    }
}
