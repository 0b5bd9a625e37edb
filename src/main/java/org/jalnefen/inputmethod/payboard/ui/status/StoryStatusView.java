/*
 * Draws a horizontal row of progress bars, one per story with a spacer between each pair, and
 * fills each bar with its own ObjectAnimator. Call setStoriesCount first to build the bars, then a
 * setStoryDuration overload to build one animator per bar. The advance, previous, pause and resume
 * calls then act on the bar and animator at index current. When the last animation ends,
 * isComplete is set and the StatusStoriesActivity listener is told to go back, and every control
 * call after that returns at once. Each control method catches its own exceptions, so a bad index
 * leaves the view unchanged.
 */
package org.jalnefen.inputmethod.payboard.ui.status;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.money91.R;
import com.elrevik.common.models.status.UserStatusMediaDTO;

import java.util.ArrayList;
import java.util.List;


/**
 * Linear layout that creates dynamic progress bars and animates them.
 */

public class StoryStatusView extends LinearLayout {

    public final ArrayList<View> spacers = new ArrayList<>();
    public final ArrayList<ObjectAnimator> animators = new ArrayList<>();
    public final ArrayList<ProgressBar> progressBars = new ArrayList<>();
    /**
     * Stays at -1 until setStoriesCount is called.
     */
    public int storyCount = -1; // number of continuous storyProgress bars to display
    /**
     * Index of the active story; previousStory lowers it, but advanceStory only reads it.
     */
    public int current = 0;
    public StatusStoriesActivity listener;
    /**
     * Set only when the last story finishes, and never cleared here.
     */
    public boolean isComplete;
    public boolean isRewinding;

    public StoryStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With only an end value, ofInt starts from the bar's progress at start time, so a bar reset
     * to 0 fills from 0 to 100 at a steady rate; for example, a 5000 ms duration reaches 50 after
     * 2500 ms.
     */
    public final ObjectAnimator createAnimator(int index, long duration) {
        final ObjectAnimator animator = ObjectAnimator.ofInt(progressBars.get(index),
                "progress", 100);
        //Interpolation is defining the rate of change of an animation.
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addListener(new ProgressAnimatorListener(this, index));
        return animator;
    }

    public void setStoriesCount(int storyCount) {
        this.storyCount = storyCount;
        removeAllViews();
        for (int i = 0; i < this.storyCount; i++) {
            final ProgressBar p = new ProgressBar(this.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            // Zero width with weight 1 makes the bars share the row equally, each 5 pixels high.
            LayoutParams params = new LayoutParams(0,
                    5, 1f);//width, height
            p.setLayoutParams(params);
            p.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_bg));
            p.setMax(100);
            progressBars.add(p);
            addView(p);
            // A spacer is added only between bars, so 3 stories give the views bar, spacer, bar,
            // spacer, bar.
            if ((i + 1) < this.storyCount) {
                final View v = new View(this.getContext());
                LayoutParams params2 = new LayoutParams(7,
                        LayoutParams.WRAP_CONTENT);//width, height
                v.setLayoutParams(params2);
                spacers.add(v);
                addView(v);
            }
        }
    }

    /**
     * The list needs at least one entry per progress bar, in the same order; a shorter list throws
     * here, since nothing catches it.
     */
    public void setStoryDuration(List<UserStatusMediaDTO> statusMediaDTOS) {
        animators.clear();
        for (int i = 0; i < progressBars.size(); i++) {
            animators.add(createAnimator(i, statusMediaDTOS.get(i).getDurationInMillis()));
        }

    }

    public void setStoryDuration(long duration) {
        animators.clear();
        for (int i = 0; i < progressBars.size(); i++) {
            animators.add(createAnimator(i, duration));
        }
    }

    /**
     * From a user tap, isCalledFromListener is false and the running animator is cancelled, which
     * also sends its end callbacks. From the listener it is true: the next animator is started and
     * paused at once so it is ready, and the listener's nextStory is called. If there is no next
     * animator, the view is marked complete; for example, with 3 animators and current at 2, 3 <=
     * 2 fails.
     */
    public final void advanceStory(boolean isCalledFromListener) {
        try {
            if (isComplete)
                return;

            final ProgressBar p = progressBars.get(current);
            p.setProgress(p.getMax());
            if (!isCalledFromListener) {
                animators.get(current).cancel();
            } else {
                if ((current + 1) <= (animators.size() - 1)) {
                    // start the next animation and pause it right away
                    animators.get(current + 1).start();
                    animators.get(current + 1).pause();
                                        if (listener != null)
                        listener.nextStory();
                } else {
                    isComplete = true;
                    if (listener != null) {
                        listener.onBackPressed();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the active bar and cancels its animator. If there is an earlier story, its bar is
     * cleared too, current is lowered and that animator restarts from 0; on the first story the
     * same animator restarts instead. For example, with current at 2, bars 2 and 1 go to 0 and
     * current becomes 1.
     */
    public final void previousStory() {
        try {
            if (isComplete)
                return;

            final ProgressBar p = progressBars.get(current);
            p.setProgress(0);
            isRewinding = true;
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        try {
            final ObjectAnimator animator = animators.get(current);
            animator.cancel();
            if ((current - 1) >= 0) {
                final ProgressBar p = progressBars.get(current - 1);
                p.setProgress(0);
                // The pre-decrement moves current to the earlier story before its animator is
                // fetched.
                animators.get(--this.current).start();
            } else {
                animators.get(current).start();
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }

    }

    public final void pauseStory() {
        try {
            if (isComplete)
                return;

            // Setting the bar to its own progress leaves it unchanged, and pausing the animator
            // freezes the bar where it is.
            final ProgressBar p = progressBars.get(current);
            final int currentProgress = p.getProgress();
            p.setProgress(currentProgress);
            animators.get(current).pause();
        } catch (Exception e) {
        }
    }

    public final void resumeStory() {
        try {
            if (isComplete)
                return;

            final ProgressBar p = progressBars.get(current);
            final int currentProgress = p.getProgress();
            p.setProgress(currentProgress);
            // Resume continues from the fraction at which pauseStory froze the animator.
            animators.get(current).resume();
        } catch (Exception e) {

        }
    }

    /**
     * The listener receives nextStory and, after the last story, onBackPressed.
     */
    public void setUserInteractionListener(StatusStoriesActivity listener) {
        this.listener = listener;
    }

}
