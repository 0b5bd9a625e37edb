package app.ui.touch;

import android.view.View;

import com.balysv.materialripple.MaterialRippleLayout;

import java.lang.reflect.Field;

/**
 * The served MaterialRippleLayout's private state that this package's listeners read (the first
 * commit names it by the library's shrunk field names): whether the ripple stays, its alpha,
 * whether a click waits for the ripple, and the wrapped child view.
 */
final class RippleLayoutFields {
    private RippleLayoutFields() {
    }

    static boolean persistent(MaterialRippleLayout layout) {
        return (Boolean) get(layout, "ripplePersistent");
    }

    static int rippleAlpha(MaterialRippleLayout layout) {
        return (Integer) get(layout, "rippleAlpha");
    }

    static boolean delayClick(MaterialRippleLayout layout) {
        return (Boolean) get(layout, "rippleDelayClick");
    }

    static View childView(MaterialRippleLayout layout) {
        return (View) get(layout, "childView");
    }

    private static Object get(MaterialRippleLayout layout, String name) {
        try {
            Field field = MaterialRippleLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
