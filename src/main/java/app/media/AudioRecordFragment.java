/*
 * Shows an audio-recording screen, puts it back to its idle look when recording stops, and opens
 * StatusFragment with the temp audio name. onCreateView must run first, because it builds the
 * binding. stopRecording and onViewCreated read that binding and throw
 * UninitializedPropertyAccessException if it is missing. Taps on two images go to
 * RecordClickListener, with action number 0 or 1. stopRecording and onDestroy both shut down the
 * shared MediaRecorder, and onDestroy does so only while isRecording is true.
 */
package app.media;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.background.StringResolver;
import app.countdown.CountdownTimer;
import resources.ResourceLookup;
import app.ui.binding.AddaBidBinding;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.ScrollStateAware;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;

/**
 * A single-screen fragment that records up to maxSeconds of microphone audio and then hands the
 * file name on to StatusFragment (the recorded-audio news screen).
 */
@StabilityInferred(
    parameters = 0
)
public final class AudioRecordFragment extends ScreenTrackingFragment {

    /**
     * Set once to 0 by the static block below and never changed, since it is final.
     */
    public static final int channelCount;

    public int recordedSeconds;
    /**
     * Read by onDestroy: the recorder is stopped and released there only while this is true.
     */
    public boolean isRecording;
    /**
     * stopRecording and onDestroy stop and release this recorder but leave the reference in place,
     * so a non-null value does not prove the recorder can still be used.
     */
    public MediaRecorder recorder;
    /**
     * Cancelled by stopRecording, but only inside its recorder check, so it is not cancelled when
     * recorder is null.
     */
    public CountdownTimer countDownTimer;
    /**
     * Set in onCreateView. Each later use checks it and throws
     * UninitializedPropertyAccessException naming "binding" if it is still null.
     */
    public AddaBidBinding binding;
    /**
     * A fixed base name, not a path, sent to StatusFragment under the argument key tempAudioName.
     */
    public final String tempAudioFileName = "tempAudio";
    public final int audioChannels = 2;
    public final int maxSeconds = 60;
    public String audioPath = "";

    static {
        channelCount = 0;
    }

    public AudioRecordFragment() {
    }

    /**
     * Replaces the container with StatusFragment (plays the clip, publishes it) and keeps this screen on the back stack,
     * so Back returns here. It does nothing when the fragment is detached and getActivity() is
     * null.
     */
    public final void openNextFragment() {
        Fragment fragment = new StatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tempAudioName", this.tempAudioFileName);
        fragment.setArguments(bundle);
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        // A detached fragment has a null activity, so every step of the transaction has its own
        // null guard and all three steps are skipped together.
        FragmentTransaction fragmentTransactionBeginTransaction = supportFragmentManager != null ? supportFragmentManager.beginTransaction() : null;
        if (fragmentTransactionBeginTransaction != null) {
            fragmentTransactionBeginTransaction.replace(R.id.container, fragment);
        }
        if (fragmentTransactionBeginTransaction != null) {
            fragmentTransactionBeginTransaction.addToBackStack(null);
        }
        if (fragmentTransactionBeginTransaction != null) {
            // commit schedules the transaction on the main thread instead of running it at once.
            // It throws IllegalStateException if it is called after the activity has saved its
            // state.
            fragmentTransactionBeginTransaction.commit();
        }
    }

    /**
     * First returns the screen to its idle look: prompt text, hidden visualizer, and the record
     * icon. Then it stops and releases the recorder and cancels the timer. The UI steps run even
     * when no recorder exists.
     */
    public final void stopRecording() {
        AddaBidBinding addaBidBinding = this.binding;
        if (addaBidBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textViewLocalized = (TextViewLocalized) addaBidBinding.tvErrorMessageRetryLayout;
        if (textViewLocalized != null) {
            FragmentActivity activity = getActivity();
            // The prompt is first looked up in the app's languageStrings through StringResolver,
            // and the string resource is used when that gives null. The prompt stays empty when
            // the activity is gone or the application context is not a ScrollStateAware.
            String message = "";
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                    message = StringResolver.getLocalizedString(applicationContext, R.string.tap_mic_record_news,
                            ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                    if (message == null) {
                        message = ResourceLookup.getString(activity, R.string.tap_mic_record_news, "context.resources.getString(resName)");
                    }
                }
                // Turns each two-character backslash-n sequence into a real newline. The false
                // argument makes the match case-sensitive.
                message = StringsKt.replace(message, "\\n", "\n", false);
            }
            textViewLocalized.setText(message);
        }
        AddaBidBinding addaBidBinding2 = this.binding;
        if (addaBidBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View barVisualizer = (BarVisualizer) addaBidBinding2.btnRetry;
        if (barVisualizer != null) {
            // The visualizer takes no space while idle.
            barVisualizer.setVisibility(View.GONE);
        }
        // The record icon is reset only while the fragment is attached to an activity. The text
        // and visualizer above are changed either way.
        if (getActivity() != null) {
            AddaBidBinding addaBidBinding3 = this.binding;
            if (addaBidBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = (ImageView) addaBidBinding3.recyclerViewBid;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_btn_record);
            }
        }
        // stop() throws if the recorder never started or captured no data. In that case release()
        // and the timer cancel still run, but the recorder field is not cleared.
        MediaRecorder mediaRecorder = this.recorder;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                MediaRecorder mediaRecorder2 = this.recorder;
                if (mediaRecorder2 != null) {
                    mediaRecorder2.release();
                }
                CountDownTimer countDownTimer = this.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent and attachToRoot set to false. The container argument is not
        // used, and the fragment manager attaches the returned root itself.
        View view = inflater.inflate(R.layout.create_audio, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.barVisualizer;
        // Each lookup runs only if the one before found its view, so the first missing ID ends the
        // chain. For example, with no ivRecord view the exception names R.id.ivRecord, and
        // rlBottom, rlTop and tvRecodingTime are never searched.
        BarVisualizer barVisualizer = (BarVisualizer) ViewBindings.findChildViewById(view, R.id.barVisualizer);
        if (barVisualizer != null) {
            missingId = R.id.ivClose;
            ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
            if (closeView != null) {
                missingId = R.id.ivRecord;
                ImageView recordView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRecord);
                if (recordView != null) {
                    missingId = R.id.rlBottom;
                    RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlBottom);
                    if (bottomLayout != null) {
                        missingId = R.id.rlTop;
                        RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTop);
                        if (topLayout != null) {
                            missingId = R.id.tvRecodingTime;
                            TextViewLocalized recordingTimeView = (TextViewLocalized) ViewBindings.findChildViewById(view,
                                    R.id.tvRecodingTime);
                            if (recordingTimeView != null) {
                                // The inflated root must be a RelativeLayout or the cast fails.
                                // The binding is stored in the field before its root is returned,
                                // so the later lifecycle methods can reach the views.
                                return (this.binding = new AddaBidBinding((RelativeLayout) view, barVisualizer, closeView,
                                        recordView, bottomLayout, topLayout, recordingTimeView)).getRelativeRoot();
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of the ID, and that form is used
        // in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Covers a fragment destroyed while still recording. stop and release share one try, so a
        // failure is printed and swallowed and destruction goes on.
        if (this.isRecording) {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                try {
                    if (mediaRecorder != null) {
                        mediaRecorder.stop();
                    }
                    MediaRecorder mediaRecorder2 = this.recorder;
                    if (mediaRecorder2 != null) {
                        mediaRecorder2.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already run at this point in the lifecycle, so binding is set here
        // unless that method threw.
        AddaBidBinding addaBidBinding = this.binding;
        if (addaBidBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener with action 0 goes on one image and action 1 goes on the other. The action
        // number selects the branch inside RecordClickListener.
        View imageView = (ImageView) addaBidBinding.ivSmiley;
        if (imageView != null) {
            imageView.setOnClickListener(new RecordClickListener(this, 0));
        }
        AddaBidBinding addaBidBinding2 = this.binding;
        if (addaBidBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imageView2 = (ImageView) addaBidBinding2.recyclerViewBid;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new RecordClickListener(this, 1));
        }
    }
}
