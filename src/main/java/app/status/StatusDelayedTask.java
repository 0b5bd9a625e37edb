/*
 * Runnable posted for the stories screen that undoes a piece of transient UI state when it runs,
 * chosen by kind. 0 clears the profile-dialog flag, 1 hides the reaction output, and any other
 * value sets the view count and actions alphas.
 */
package app.status;

import android.view.View;

import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;

public final class StatusDelayedTask implements Runnable {

    public final int kind;
    public final StatusStoriesActivity activity;

    public StatusDelayedTask(StatusStoriesActivity activity, int value) {
        this.kind = value;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.profileDialogShown = false;
                break;

            case 1:
                activity.reactionOutput.setVisibility(View.GONE);
                break;

            default:
                // same as a fully expanded sheet slide
                float alpha = 1f;
                // With alpha 1, the view count text becomes fully transparent and the actions
                // fully opaque.
                activity.viewCountText.setAlpha(1 - alpha);
                activity.actionsLayout.setAlpha(alpha);
                if (alpha == 0) {
                    activity.resumePlayback();
                }
                break;
        }
    }
}
