/*
 * Calls the builder's a with the flag only when condition is true; false leaves the builder
 * unchanged.
 */
package com.google.android.exoplayer2;

public final class c2_2 {
    public final com.fasterxml.jackson.databind.n a = new com.fasterxml.jackson.databind.n(2);

    public final void a(int flag, boolean condition) {
        com.fasterxml.jackson.databind.n builder = this.a;
        if (condition) {
            builder.a(flag);
        } else {
            builder.getClass();
        }
    }
}
