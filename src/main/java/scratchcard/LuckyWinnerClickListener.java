/*
 * Handles the buttons of a lucky winner screen, one listener per button, with the action number
 * choosing the behaviour. Action 0 sends the winner broadcast and then closes the screen. Action 1
 * logs a click event and opens the weekly/monthly scratch screen for a result. Any other value
 * fetches the winner data again.
 */
package scratchcard;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.BecomeALuckyWinner;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentWeeklyMonthly;

public final class LuckyWinnerClickListener implements View.OnClickListener {
    // Selects which button of the screen this listener handles.
    public final int action;
    public final BecomeALuckyWinner winner;

    public LuckyWinnerClickListener(BecomeALuckyWinner winner, int action) {
        this.action = action;
        this.winner = winner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                int i = BecomeALuckyWinner.stable;
                Intrinsics.checkNotNullParameter(this.winner, "this$0");
                this.winner.sendWinnerBroadcast();
                this.winner.finish();
                return;
            }
            case 1: {
                int i = BecomeALuckyWinner.stable;
                Intrinsics.checkNotNullParameter(this.winner, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("LUCKY_WINNER_SCRATCH_BTN_CLICK");
                Intent intent = new Intent(this.winner, ScratchTransparentWeeklyMonthly.class);
                // An existing instance of the target above which activities are cleared is reused.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 334 lets this screen's onActivityResult tell the result of the
                // scratch screen apart from other requests.
                this.winner.startActivityForResult(intent, 334);
                return;
            }
            default: {
                int i = BecomeALuckyWinner.stable;
                Intrinsics.checkNotNullParameter(this.winner, "this$0");
                // The screen stays open; only its winner data is requested again.
                this.winner.fetchWinnerData();
                return;
            }
        }
    }
}
