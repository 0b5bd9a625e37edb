/*
 * Animator listener for AskForTagActivity: it hides the activity's group while the animation runs.
 * When the animation ends, it shows the group again and slides the yes and no buttons back to
 * their resting position.
 */
package org.jalnefen.inputmethod.payboard.ui.tag_on_feeds;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class AskForTagAnimatorListener implements Animator.AnimatorListener {
    public final AskForTagActivity activity;

    @Override
    public final void onAnimationEnd(final Animator animation) {
        AskForTagActivity activity = this.activity;
        activity.group.setVisibility(View.VISIBLE);
        activity.group.requestLayout();
        // No start() call is needed here, because a ViewPropertyAnimator runs by itself once
        // configured. Both buttons get the same 500 ms delay and decelerating curve, so they
        // settle together after the group reappears.
        activity.btnYes.animate().setStartDelay(500).translationY(0f).setInterpolator(new DecelerateInterpolator());
        activity.btnNo.animate().setStartDelay(500).translationY(0f).setInterpolator(new DecelerateInterpolator());
    }

    @Override
    public final void onAnimationCancel(final Animator animation) { }

    @Override
    public final void onAnimationRepeat(final Animator animation) {}

    @Override
    public final void onAnimationStart(final Animator animation) {
        this.activity.group.setVisibility(View.INVISIBLE);

    }

    public AskForTagAnimatorListener(AskForTagActivity activity) {
        this.activity = activity;
    }
}
