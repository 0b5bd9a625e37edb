// Stand-in for a Play Asset Delivery internal (not served under this name): ends a download
// session of the manager (drops it from its sessions).
package com.google.android.play.core.assetpacks;

public class g0_2 implements Runnable {
    private final o0_2 manager;
    private final int sessionId;

    public g0_2(o0_2 manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        manager.d.remove(sessionId);
    }
}
