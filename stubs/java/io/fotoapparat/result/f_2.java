// Stand-in for the fotoapparat camera library's PendingResult (not served): a value worked out on
// its executor (c), to which transformations are chained.
package io.fotoapparat.result;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class f_2 {
    public final Callable d;
    public final Executor c;

    public f_2(Callable value, Executor executor) {
        this.d = value;
        this.c = executor;
    }

    /** The result with the transformation applied to it. */
    public f_2 b(Function1 transformation) {
        return new f_2(() -> transformation.invoke(d.call()), c);
    }
}
