package org.bouncycastle.util;

/**
 * The properties of the current thread that reflect.PrivilegedLookupAction reads before the
 * system properties (Bouncy Castle keeps its own such map private); a thread without a map of its
 * own falls back to System.getProperty.
 */
public final class d_2 {

    public static final ThreadLocal a = new ThreadLocal();

    private d_2() {
    }
}
