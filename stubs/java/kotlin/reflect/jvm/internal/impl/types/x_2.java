// Stand-in for a kotlin-reflect internal under an obfuscated name (kotlin-reflect is no dependency here):
// error types: a type that stands where none could be made, named by what went wrong.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;

public final class x_2 {
    private x_2() {
    }

    public static i0_2 d(String message) {
        return new i0_2(new p0_2("[ERROR : " + message + "]", null), Collections.emptyList(), false);
    }
}
