// Stand-in for the Facebook SDK's core settings under an obfuscated name (not in the served jar):
// the logging behaviours on (a) and the application context (h), set when the SDK starts.
package com.facebook;

import android.content.Context;

import java.util.HashSet;

public final class k {
    public static final HashSet a = new HashSet();
    public static volatile Context h;

    private k() {
    }
}
