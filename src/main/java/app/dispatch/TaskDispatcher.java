package app.dispatch;

import app.ui.binding.BottomDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import stepcount.StepCountFragment;

/**
 * Runs one small job on whatever thread executes it; kind picks the job and payload must be the
 * object that job casts it to. The step counter screen posts it with kind 29: it shows the elapsed
 * walking time and, while running, advances it once per second.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // Show the elapsed time and, while running, advance it once per second
        StepCountFragment stepCountFragment = (StepCountFragment) payload;
        String formatDuration = StepCountFragment.formatDuration(stepCountFragment.totalWalkingSeconds);
        BottomDialogBinding bottomDialogBinding = stepCountFragment.binding;
        if (bottomDialogBinding != null) {
            bottomDialogBinding.timeText.setText(formatDuration);
            if (stepCountFragment.isPlayButtonActive) {
                // The displayed value is the time before this tick; the counter advances only
                // while play is active.
                stepCountFragment.totalWalkingSeconds++;
                BottomDialogBinding progressBinding = stepCountFragment.binding;
                if (progressBinding != null) {
                    // Progress is the fraction of a day, 86400 seconds: 43200 seconds shows half
                    // the arc.
                    progressBinding.seekArcTime.setProgress(((float) stepCountFragment.totalWalkingSeconds) / 86400.0f);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Reposts itself every 1000 ms, so the loop runs until binding becomes null, which
            // then throws.
            stepCountFragment.handler.postDelayed(this, 1000);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
