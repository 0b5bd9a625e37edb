/*
 * Handles the audio recording dialog's buttons: type 0 dismisses the dialog, and any other type
 * toggles recording on the fragment. Starting sets isRecording, swaps the button icon to the stop
 * image, and starts the recorder and a CountdownTimer sized to the maximum duration. Stopping
 * clears the flag, stops the recording and shows the play dialog.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.MultiStateBinding;
import com.money91.R;
import kotlin.jvm.internal.Intrinsics;
import app.countdown.CountdownTimer;

public final class RecordingDialogClickListener implements View.OnClickListener {
    public final int type;
    public final AudioRecordingDialgFragment fragment;

    public RecordingDialogClickListener(AudioRecordingDialgFragment audioRecordingDialgFragment, int i2) {
        this.type = i2;
        this.fragment = audioRecordingDialgFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i2 = AudioRecordingDialgFragment.DEFAULT_STATE;
                AudioRecordingDialgFragment audioRecordingDialgFragment = this.fragment;
                Intrinsics.checkNotNullParameter(audioRecordingDialgFragment, "this$0");
                audioRecordingDialgFragment.dismiss();
                return;
            default:
                AudioRecordingDialgFragment audioRecordingDialgFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(audioRecordingDialgFragment2, "this$0");
                if (!audioRecordingDialgFragment2.isRecording) {
                    audioRecordingDialgFragment2.isRecording = true;
                    MultiStateBinding multiStateBinding = audioRecordingDialgFragment2.binding;
                    if (multiStateBinding == null) {
                        // binding must be set before the first tap; if it is null, this throws the
                        // Kotlin uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) multiStateBinding.thirdView).setImageResource(R.drawable.qa_stop);
                    audioRecordingDialgFragment2.getRecorderAudio().start();
                    // Converts seconds to milliseconds; for example, a maximum of 30 seconds gives
                    // a 30000 ms countdown.
                    long durationMillis = audioRecordingDialgFragment2.maxDurationSeconds * 1000;
                    new CountdownTimer(audioRecordingDialgFragment2, durationMillis).start();
                    return;
                } else if (audioRecordingDialgFragment2.retryCount > audioRecordingDialgFragment2.channelCount) {
                    audioRecordingDialgFragment2.isRecording = false;
                    audioRecordingDialgFragment2.stopRecording();
                    audioRecordingDialgFragment2.showPlayDialog();
                    return;
                } else {
                    return;
                }
        }
    }
}
