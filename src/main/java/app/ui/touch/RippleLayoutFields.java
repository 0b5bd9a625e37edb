package app.ui.touch;

import android.view.View;
import android.widget.AdapterView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.jsibbold.zoomage.ZoomageView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The served MaterialRippleLayout's private state that this package's listeners read (under the
 * library's shrunk field names): whether the ripple stays, its alpha,
 * whether a click waits for the ripple, the wrapped child view, whether a long press was
 * taken, whether it sits in an adapter view (and which), and the ripple's radius; the state
 * of its delayed press (android.support.v4.media.i_2 kind 2): whether a press waits, whether it
 * hovers, whether the touch was cancelled, the hover animator, the radius property and diameter;
 * and ZoomageView's tap flags.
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

    static void setLongPressed(MaterialRippleLayout layout, boolean value) {
        set(MaterialRippleLayout.class, layout, "hasPerformedLongPress", value);
    }

    public static boolean hover(MaterialRippleLayout layout) {
        return (Boolean) get(layout, "rippleHover");
    }

    static void startRipple(MaterialRippleLayout layout) {
        call(layout, "startRipple", new Class[]{Runnable.class}, new Object[]{null});
    }

    static void cancelPressedEvent(MaterialRippleLayout layout) {
        call(layout, "cancelPressedEvent", new Class[0], new Object[0]);
    }

    /** ZoomageView's private tap flags (doubleTapDetected, singleTapDetected), which no public API sets. */
    static void setZoomFlag(ZoomageView view, String name, boolean value) {
        set(ZoomageView.class, view, name, value);
    }

    public static void setPrepressed(MaterialRippleLayout layout, boolean value) {
        set(MaterialRippleLayout.class, layout, "prepressed", value);
    }

    public static boolean eventCancelled(MaterialRippleLayout layout) {
        return (Boolean) get(layout, "eventCancelled");
    }

    public static android.animation.ObjectAnimator hoverAnimator(MaterialRippleLayout layout) {
        return (android.animation.ObjectAnimator) get(layout, "hoverAnimator");
    }

    public static void setHoverAnimator(MaterialRippleLayout layout, android.animation.ObjectAnimator animator) {
        set(MaterialRippleLayout.class, layout, "hoverAnimator", animator);
    }

    @SuppressWarnings("unchecked")
    public static android.util.Property<MaterialRippleLayout, Float> radiusProperty(MaterialRippleLayout layout) {
        return (android.util.Property<MaterialRippleLayout, Float>) get(layout, "radiusProperty");
    }

    public static int diameter(MaterialRippleLayout layout) {
        return (Integer) get(layout, "rippleDiameter");
    }
    private static void call(MaterialRippleLayout layout, String name, Class[] types, Object[] args) {
        try {
            Method method = MaterialRippleLayout.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(layout, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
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
