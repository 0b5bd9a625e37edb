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
 * taken, whether it sits in an adapter view (and which), and the ripple's radius; and the state
 * of its delayed press (android.support.v4.media.i_2 kind 2): whether a press waits, whether it
 * hovers, whether the touch was cancelled, the hover animator, the radius property and diameter.
 */
public final class RippleLayoutFields {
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

    public static View childView(MaterialRippleLayout layout) {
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

    public static void setPrepressed(MaterialRippleLayout layout, boolean value) {
        set(layout, "prepressed", value);
    }

    public static boolean hover(MaterialRippleLayout layout) {
        return (Boolean) get(layout, "rippleHover");
    }

    public static boolean eventCancelled(MaterialRippleLayout layout) {
        return (Boolean) get(layout, "eventCancelled");
    }

    public static android.animation.ObjectAnimator hoverAnimator(MaterialRippleLayout layout) {
        return (android.animation.ObjectAnimator) get(layout, "hoverAnimator");
    }

    public static void setHoverAnimator(MaterialRippleLayout layout, android.animation.ObjectAnimator animator) {
        set(layout, "hoverAnimator", animator);
    }

    @SuppressWarnings("unchecked")
    public static android.util.Property<MaterialRippleLayout, Float> radiusProperty(MaterialRippleLayout layout) {
        return (android.util.Property<MaterialRippleLayout, Float>) get(layout, "radiusProperty");
    }

    public static int diameter(MaterialRippleLayout layout) {
        return (Integer) get(layout, "rippleDiameter");
    }

    private static void set(MaterialRippleLayout layout, String name, Object value) {
        try {
            Field field = MaterialRippleLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(layout, value);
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
