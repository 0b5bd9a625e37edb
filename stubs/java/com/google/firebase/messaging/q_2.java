// Stand-in for a firebase-messaging internal under a shrunk name (not in the served jar): the
// shared delivery-metrics encoder.
package com.google.firebase.messaging;

import settings.PayBoardSettings;

public final class q_2 {
    public static final PayBoardSettings a = new PayBoardSettings();

    private q_2() {
    }
}
