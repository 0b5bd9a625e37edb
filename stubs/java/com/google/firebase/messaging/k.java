// Stand-in for a firebase-messaging internal under a shrunk name (not in the served jar): a static
// read only to make sure the class is loaded; it carries no state.
package com.google.firebase.messaging;

public final class k {
    public static Object c;

    private k() {
    }
}
