package com.google.firebase.messaging;

import java.io.IOException;

/** Stand-in: reaches the served firebase-messaging's package-private blockingGetToken (the token fetch that getToken runs on its executor). */
public final class BlockingToken {
    private BlockingToken() {
    }

    public static String get(FirebaseMessaging messaging) throws IOException {
        return messaging.blockingGetToken();
    }
}
