/*
 * Lets an ObjectAnimator animate a MaterialRippleLayout: mode 0 reads and writes the ripple radius
 * as a Float, and any other mode the ripple alpha as an Integer.
 */
package app.ui.touch;

import android.util.Property;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Mode 0 animates the ripple radius, any other mode the ripple alpha.
 */
public final class RippleProperty extends Property {
    /**
     * The animated value's boxed type must match the mode, because set casts to Float for mode 0
     * and to Integer otherwise; a mismatch throws ClassCastException.
     */
    public final int mode;

    @Override // android.util.Property
    public final Object get(Object obj) {
        switch (mode) {
            case 0:
                return RippleLayoutFields.radius((MaterialRippleLayout) obj);
            default:
                return Integer.valueOf(((MaterialRippleLayout) obj).getRippleAlpha());
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ((MaterialRippleLayout) obj).setRadius(((Float) obj2).floatValue());
                return;
            default:
                ((MaterialRippleLayout) obj).setRippleAlpha(((Integer) obj2).intValue());
                return;
        }
    }

    /**
     * cls is passed to Property as the value type, so it should be the boxed type for the chosen
     * mode.
     */
    public RippleProperty(Class cls, String str, int i) {
        super(cls, str);
        this.mode = i;
    }
}
