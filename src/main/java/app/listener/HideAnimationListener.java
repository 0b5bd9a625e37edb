package app.listener;

import android.view.View;
import android.view.animation.Animation;

import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

import app.info.TaskDispatcher;

/**
 * Hides a view once its closing animation ends; kind 3: the picker's count badge, after the last
 * picked image was unpicked (app.info.TaskDispatcher, whose target is the Pix screen).
 */
public final class HideAnimationListener implements Animation.AnimationListener {
    private final Object owner;
    private final int kind;

    public HideAnimationListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 3) {
            ((Pix) ((TaskDispatcher) owner).target).countLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
