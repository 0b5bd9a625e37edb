/*
 * Countdown that drives the recording clock of ShootBroadCastVideoFragment. Each tick stores the
 * milliseconds still remaining in elapsedMs and shows them as whole seconds. When the countdown
 * ends it hides the blink indicator and calls toggleRecording.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.os.CountDownTimer;
import android.view.View;

public final class RecordingCountdownTimer extends CountDownTimer
{
    public final ShootBroadCastVideoFragment fragment;

    public RecordingCountdownTimer(ShootBroadCastVideoFragment fragment, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long l)
    {
        android.util.Log.d("RecordingCountdownTimer", "millisUntilFinished " + l);
        fragment.elapsedMs = l;
        // Integer division truncates, so 4999 ms still to go shows as 4.
        fragment.txtRecordingTime.setText("seconds remaining: " + l / 1000);
    }

    @Override
    public void onFinish()
    {
        fragment.loopBlink.setVisibility(View.GONE);

        fragment.toggleRecording();
    }
}
