package org.jalnefen.inputmethod.payboard.ui.status;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Follows one progress bar of a StoryStatusView: when its animation starts, that bar becomes the
 * current story (after a step back the screen shows that story again); when it ends without a
 * step back in progress, the view moves on to the next story.
 */
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final StoryStatusView view;
    public final int index;

    public ProgressAnimatorListener(StoryStatusView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.current = index;
        if (view.isRewinding) {
            view.isRewinding = false;
            if (view.listener != null) {
                view.listener.refreshStory();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancel made by previousStory() also ends the animation; the step back then runs from
        // previousStory() itself.
        if (!view.isRewinding) {
            view.advanceStory(true);
        }
    }
}
