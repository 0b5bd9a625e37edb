/*
 * Holds a kind flag and a mutable string. The string constructor sets kind 1, whose toString is
 * built from "<", the value and '>'; kind 0 falls back to Object.toString.
 */
package app.share;

import androidx.compose.foundation.b_2;

public final class ContentBuilder {
    public final int kind;
    public String value;

    public ContentBuilder(String str) {
        this.kind = 1;
        this.value = str;
    }

    public final String toString() {
        return this.kind != 0 ? b_2.s(new StringBuilder("<"), this.value, '>') : super.toString();
    }

    public ContentBuilder() {
        this.kind = 0;
    }
}
