package scratchcard;

import android.view.View;

import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentWeeklyMonthly;

/**
 * Clicks of the weekly/monthly scratch screen: action 0 (the status text) closes the screen, any
 * other action (the retry button) loads the scratch card again.
 */
public final class ScratchClickListener implements View.OnClickListener {
    public final ScratchTransparentWeeklyMonthly activity;
    public final int action;

    public ScratchClickListener(ScratchTransparentWeeklyMonthly activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                activity.loadScratchCard();
        }
    }
}
