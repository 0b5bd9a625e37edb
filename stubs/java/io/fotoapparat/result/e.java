// Stand-in for the fotoapparat camera library's result task (not served): works the pending value
// out and hands it, or null when it failed, to the callback.
package io.fotoapparat.result;

import kotlin.jvm.functions.Function1;

public final class e implements Runnable {
    public final f_2 a;
    public final Function1 b;

    public e(f_2 pending, Function1 callback) {
        this.a = pending;
        this.b = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = a.d.call();
        } catch (Exception ex) {
            ex.printStackTrace();
            value = null;
        }
        b.invoke(value);
    }
}
