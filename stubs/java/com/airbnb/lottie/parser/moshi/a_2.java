// Stand-in for a Moshi internal of the lottie copy (not served under this name): how each ASCII
// character is written inside a JSON string (null: as it is).
package com.airbnb.lottie.parser.moshi;

public final class a_2 {
    public static final String[] j = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            j[i] = String.format("\\u%04x", i);
        }
        j['"'] = "\\\"";
        j['\\'] = "\\\\";
        j['\t'] = "\\t";
        j['\b'] = "\\b";
        j['\n'] = "\\n";
        j['\r'] = "\\r";
        j['\f'] = "\\f";
    }

    private a_2() {
    }
}
