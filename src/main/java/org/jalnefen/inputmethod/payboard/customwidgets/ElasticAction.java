package org.jalnefen.inputmethod.payboard.customwidgets;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;

/**
 * The "elastic" press feedback of tiles and buttons: the view (or every child of a view group)
 * shrinks to the given scale and springs back.
 */
public final class ElasticAction {

    private static final int DEFAULT_DURATION = 300;
    private static final float DEFAULT_SCALE = 0.9f;

    private ElasticAction() {
    }

    /** The default press feedback: 0.9 scale, 300 ms. */
    public static void showElasticAction(View view) {
        doAction(view, DEFAULT_DURATION, DEFAULT_SCALE, DEFAULT_SCALE);
    }

    /**
     * Scales {@code view} down to (scaleX, scaleY) and back to full size in {@code duration} ms.
     * A null view is ignored. For a view group the children are animated, so the group's own
     * background keeps its size.
     */
    public static void doAction(View view, int duration, float scaleX, float scaleY) {
        if (view == null) {
            return;
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                animate(group.getChildAt(i), duration, scaleX, scaleY);
            }
        } else {
            animate(view, duration, scaleX, scaleY);
        }
    }

    private static void animate(View view, int duration, float scaleX, float scaleY) {
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
        // Half a sine cycle: 1 -> target scale -> 1 over the whole duration.
        view.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(Math.max(0, duration))
                .setInterpolator(new CycleInterpolator(0.5f))
                .withEndAction(() -> {
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                })
                .start();
    }
}
