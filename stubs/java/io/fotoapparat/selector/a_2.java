// Stand-in for an R8-merged helper of the fotoapparat camera library (not served): f() makes a lens
// choice from one lens selector.
package io.fotoapparat.selector;

public final class a_2 {
    private a_2() {
    }

    public static Object f(Object lensSelector) {
        return lensSelector;
    }
}
