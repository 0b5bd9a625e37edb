// Stand-in for a Play Asset Delivery internal (not served under this name): one session of an
// asset pack download, with its id (a) and pack (c: its name c.a, the session's status code c.d).
package com.google.android.play.core.assetpacks;

public class l0_2 {
    public final int a;
    public final Pack c;

    public l0_2(int a, String packName) {
        this.a = a;
        this.c = new Pack(packName);
    }

    public static final class Pack {
        public final String a;
        public int d;

        public Pack(String a) {
            this.a = a;
        }
    }
}
