// Stand-in for the fotoapparat camera library's resolution transformers (not served): a() keeps a
// photo's own size.
package io.fotoapparat.result.transformer;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static Function1 a() {
        return size -> size;
    }
}
