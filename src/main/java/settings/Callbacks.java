/*
 * Holds an optional one-argument close callback that is always null, since the field is
 * initialised to null and no constructor sets it. Equality, hash and text all derive from that
 * field, so any two instances are equal and hash to 0.
 */
package settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class Callbacks {
    public final Function1 onClose = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Callbacks)) return false;
        Callbacks that = (Callbacks) o;
        return Intrinsics.areEqual(onClose, that.onClose);
    }

    @Override
    public int hashCode() {
        Function1 onClose = this.onClose;
        return onClose != null ? onClose.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Callbacks(onClose=" + onClose + ")";
    }
}
