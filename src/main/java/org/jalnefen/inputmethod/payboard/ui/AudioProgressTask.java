/*
 * Tracks playback progress for AudioMsgActivity through two instances of one Runnable. The timer
 * tick (index 0) either posts a UI instance (index 1) to durationText or, once the activity's
 * mediaPlayer is null, stops the timer. The UI instance advances the visualizer while audio plays
 * and writes the position and the total length as mm:ss / mm:ss. CompletionDispatcher case 0 nulls
 * mediaPlayer after playback finishes on its own, and that is what lets the next tick stop the
 * timer.
 */
package org.jalnefen.inputmethod.payboard.ui;


import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import m1.ProgressTask;

/**
 * Index 0 is the timer tick, which runs off the main thread. Any other index updates the
 * visualizer and time label and is posted to the view's thread.
 */
public final class AudioProgressTask implements Runnable {
    /**
     * Chooses the role in run(): 0 for the tick, any other value for the UI update.
     */
    public final int index;
    public final AudioMsgActivity activity;

    public AudioProgressTask(AudioMsgActivity audioMsgActivity, int i2) {
        this.index = i2;
        this.activity = audioMsgActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioMsgActivity audioMsgActivity = this.activity;
        switch (this.index) {
            case 0:
                int i3 = ProgressTask.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(audioMsgActivity, "this$0");
                MediaPlayer mediaPlayer = audioMsgActivity.mediaPlayer;
                // The visualizer and label updates are posted to durationText so that they run on
                // the UI thread.
                if (mediaPlayer != null) {
                    View view = audioMsgActivity.durationText;
                    if (view != null) {
                        view.post(new AudioProgressTask(audioMsgActivity, 1));
                        return;
                    }
                    return;
                }
                // A null player means playback has ended or was released, so the timer is stopped.
                // cancel() drops any further scheduled runs, and purge() then clears the cancelled
                // tasks from the timer's queue.
                Timer timer = audioMsgActivity.timer;
                if (timer != null) {
                    timer.cancel();
                }
                Timer timer2 = audioMsgActivity.timer;
                if (timer2 != null) {
                    timer2.purge();
                    return;
                }
                return;
            default:
                int i4 = ProgressTask.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(audioMsgActivity, "this$0");
                MediaPlayer player = audioMsgActivity.mediaPlayer;
                // Without a player the update does nothing.
                if (player != null) {
                    // The visualizer moves only while audio is actually playing.
                    if (player.isPlaying()) {
                        AudioMsgActivity.randomizeVisualizer(audioMsgActivity);
                    }
                    // Minutes are not wrapped at 60, and %02d only pads, so a 125-minute clip
                    // shows 125 rather than two digits.
                    long duration = player.getDuration();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    long durationMinutes = timeUnit.toMinutes(duration);
                    // For a duration of 125000 ms, minutes are 2 and 125 % 60 gives 5 seconds,
                    // shown as 02:05.
                    long durationSeconds = timeUnit.toSeconds(duration) % 60;
                    long currentPosition = player.getCurrentPosition();
                    long positionMinutes = timeUnit.toMinutes(currentPosition);
                    // A position of 61500 ms truncates to 61 seconds, giving 1 minute and 61 % 60
                    // = 1 second, so the label reads 01:01 / 02:05 for the clip above.
                    long positionSeconds = timeUnit.toSeconds(currentPosition) % 60;
                    TextView textView = audioMsgActivity.durationText;
                    // If the label view is gone, the update is skipped silently.
                    if (textView != null) {
                        String positionMinutesText = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(positionMinutes)}, 1));
                        Intrinsics.checkNotNullExpressionValue(positionMinutesText, "format(format, *args)");
                        String positionSecondsText = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(positionSeconds)}, 1));
                        Intrinsics.checkNotNullExpressionValue(positionSecondsText, "format(format, *args)");
                        String durationMinutesText = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(durationMinutes)}, 1));
                        Intrinsics.checkNotNullExpressionValue(durationMinutesText, "format(format, *args)");
                        String durationSecondsText = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(durationSeconds)}, 1));
                        Intrinsics.checkNotNullExpressionValue(durationSecondsText, "format(format, *args)");
                        textView.setText(positionMinutesText + ":" + positionSecondsText + " / " + durationMinutesText + ":" + durationSecondsText);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
