/*
 * Drives the record screen's two buttons from an action code: 0 finishes the host activity, and
 * any other code toggles recording. Starting resets the elapsed count, switches the icon to stop
 * and builds a MediaRecorder that writes to the path MediaUtils gives for tempAudioFileName. It
 * then starts a CountdownTimer for maxSeconds. Stopping is accepted only past the minimum and
 * calls stopRecording, then openNextFragment. The listener reads and writes the
 * AudioRecordFragment's isRecording, recordedSeconds, recorder, audioPath and countDownTimer
 * fields directly.
 */
package app.media;

import android.app.Activity;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;

import app.countdown.CountdownTimer;
import app.ui.binding.AddaBidBinding;
import com.money91.R;
import org.jalnefen.inputmethod.payboard.utils.MediaUtils;
import kotlin.jvm.internal.Intrinsics;

public final class RecordClickListener implements View.OnClickListener {

    /**
     * 0 selects the close action; any other value selects the record and stop toggle.
     */
    public final int action;
    public final AudioRecordFragment recordFragment;

    public RecordClickListener(AudioRecordFragment audioRecordFragment, int i) {
        this.action = i;
        this.recordFragment = audioRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0: {
                    // getActivity() is null once the fragment is detached, and the finish is then
                    // skipped.
                    if (recordFragment.getActivity() != null) {
                        Activity activity = recordFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return;
                }
                default: {
                    if (recordFragment.isRecording) {
                        // A stop tap is ignored until elapsed time is strictly greater than the
                        // minimum. Example: with a minimum (audioChannels) of 5 it works from 6, and recording
                        // continues otherwise.
                        if (recordFragment.recordedSeconds > recordFragment.audioChannels) {
                            recordFragment.isRecording = false;
                            // stopRecording runs before openNextFragment, so the next screen opens
                            // only after the recorder has been stopped.
                            recordFragment.stopRecording();
                            recordFragment.openNextFragment();
                        }
                    } else {
                        // Set before the recorder is built. If prepare or start throws, the
                        // recorder is released and the flag and the icon are set back.
                        recordFragment.isRecording = true;
                        // Restarts the elapsed count for this take; the stop check above compares
                        // it against audioChannels.
                        recordFragment.recordedSeconds = 0;
                        AddaBidBinding binding = recordFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View statusText = binding.tvErrorMessageRetryLayout;
                        if (statusText != null) {
                            statusText.setVisibility(View.VISIBLE);
                        }
                        AddaBidBinding binding1 = recordFragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView recordButton = (ImageView) binding1.recyclerViewBid;
                        if (recordButton != null) {
                            recordButton.setImageResource(R.drawable.ic_btn_stop);
                        }
                        // The path is kept in the fragment's audioPath field and also given to
                        // setOutputFile below.
                        String outputPath = MediaUtils.getSoundFilePath(recordFragment.tempAudioFileName);
                        Intrinsics.checkNotNullExpressionValue(outputPath, "getSoundFilePath(tempAudioName)");
                        recordFragment.audioPath = outputPath;
                        try {
                            (recordFragment.recorder = new MediaRecorder()).setAudioSource(MediaRecorder.AudioSource.MIC);
                            MediaRecorder recorder = recordFragment.recorder;
                            if (recorder != null) {
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                            }
                            MediaRecorder recorder1 = recordFragment.recorder;
                            if (recorder1 != null) {
                                recorder1.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                            }
                            MediaRecorder recorder2 = recordFragment.recorder;
                            if (recorder2 != null) {
                                recorder2.setOutputFile(recordFragment.audioPath);
                            }
                            MediaRecorder recorder3 = recordFragment.recorder;
                            if (recorder3 != null) {
                                recorder3.prepare();
                            }
                            MediaRecorder recorder4 = recordFragment.recorder;
                            if (recorder4 != null) {
                                recorder4.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (recordFragment.recorder != null) {
                                recordFragment.recorder.release();
                            }
                            recordFragment.recorder = null;
                            recordFragment.isRecording = false;
                            if (recordButton != null) {
                                recordButton.setImageResource(R.drawable.ic_btn_record);
                            }
                            return;
                        }
                        AddaBidBinding binding2 = recordFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The btnRetry view and the countdown are reached only after start has
                        // succeeded.
                        View barVisualizer = (View) binding2.btnRetry;
                        if (barVisualizer != null) {
                            barVisualizer.setVisibility(View.VISIBLE);
                        }
                        // Converts seconds to milliseconds for CountdownTimer; for example,
                        // maxSeconds 60 gives 60000.
                        long millis = recordFragment.maxSeconds * 1000;
                        (recordFragment.countDownTimer = new CountdownTimer(recordFragment, millis)).start();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws before returning, so the outer throw only marks that this path
            // ends, and the caught throwable keeps its own type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from prepare()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
