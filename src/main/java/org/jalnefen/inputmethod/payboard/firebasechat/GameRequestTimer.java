package org.jalnefen.inputmethod.payboard.firebasechat;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import com.money91.R;

/** Counts down a game request card (one tick a second on its progress bar); at the end the card goes. */
public final class GameRequestTimer extends CountDownTimer {
    public final ChatActivity activity;

    public GameRequestTimer(ChatActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ((ProgressBar) activity.findViewById(R.id.gameTimerProgressBar)).setProgress((int) (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.findViewById(R.id.gameCardView).setVisibility(View.GONE);
        activity.findViewById(R.id.gamesList).setVisibility(View.VISIBLE);
    }
}
