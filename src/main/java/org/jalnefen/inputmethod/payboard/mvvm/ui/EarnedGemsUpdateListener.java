package org.jalnefen.inputmethod.payboard.mvvm.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.ui.binding.DailyTaskListBinding;

/**
 * Shows each animated value of the earned-gems total on the daily task screen, with one decimal
 * like the total set by DailyTaskEarningsObserver.
 */
public final class EarnedGemsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DailyTask task;

    public EarnedGemsUpdateListener(DailyTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DailyTaskListBinding binding = task.binding;
        TextView textView = binding != null ? binding.totalEarnings : null;
        if (textView != null) {
            textView.setText(String.format("%.1f", (Float) animation.getAnimatedValue()));
        }
    }
}
