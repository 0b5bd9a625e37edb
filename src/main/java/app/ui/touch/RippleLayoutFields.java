package app.ui.touch;

import android.view.View;
import android.widget.AdapterView;

import com.balysv.materialripple.MaterialRippleLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The served MaterialRippleLayout's private state that this package's listeners read (the first
 * commit names it by the library's shrunk field names): whether the ripple stays, its alpha,
 * whether a click waits for the ripple, the wrapped child view, whether a long press was
 * taken, whether it sits in an adapter view (and which), and the ripple's radius.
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

    static boolean longPressed(MaterialRippleLayout layout) {
        return (Boolean) get(layout, "hasPerformedLongPress");
    }

    static boolean inAdapter(MaterialRippleLayout layout) {
        return (Boolean) get(layout, "rippleInAdapter");
    }

    static float radius(MaterialRippleLayout layout) {
        return (Float) get(layout, "radius");
    }

    static AdapterView parentAdapterView(MaterialRippleLayout layout) {
        try {
            Method method = MaterialRippleLayout.class.getDeclaredMethod("findParentAdapterView");
            method.setAccessible(true);
            return (AdapterView) method.invoke(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
