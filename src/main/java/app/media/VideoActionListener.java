/*
 * Handles the buttons of the CreateAudioWithVideoFragment screen, chosen by action number. 0
 * toggles video play and pause. 1 closes the activity. 2 starts or stops microphone recording
 * while the video plays. Any other value publishes the news item. Every branch reads and writes
 * the fragment's public fields and binding. Starting a recording sets isRecording, state,
 * audioPath, recorder and autoStopTimer. Publishing reads outputPath, the caption text, and the
 * location, time and id fields from the same fragment.
 */
package app.media;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import app.background.StringResolver;
import resources.ResourceLookup;
import app.ui.binding.MultiLayoutBinding3;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.ScrollStateAware;

import java.io.File;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DismissListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.MediaUtils;

public final class VideoActionListener implements View.OnClickListener {
    public final int action;
    public final CreateAudioWithVideoFragment owner;

    public VideoActionListener(CreateAudioWithVideoFragment createAudioWithVideoFragment, int i) {
        this.action = i;
        this.owner = createAudioWithVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            int i = this.action;
            CreateAudioWithVideoFragment createAudioWithVideoFragment = this.owner;
            switch (i) {
                case 0:
                    int i2 = CreateAudioWithVideoFragment.INITIAL_INDEX;
                    // Each branch checks the owner first, so a null owner fails here before any
                    // view is touched.
                    Intrinsics.checkNotNullParameter(createAudioWithVideoFragment, "this$0");
                    MultiLayoutBinding3 multiLayoutBinding3 = createAudioWithVideoFragment.binding;
                    if (multiLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The overlay shows what the next tap will do: the play icon after pausing,
                    // and the pause icon after starting.
                    if (((VideoView) multiLayoutBinding3.bottomView).isPlaying()) {
                        MultiLayoutBinding3 multiLayoutBinding32 = createAudioWithVideoFragment.binding;
                        if (multiLayoutBinding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView = (ImageView) multiLayoutBinding32.overlayView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "((android.widget.ImageView) binding.overlayView)");
                        imageView.setImageResource(R.drawable.play_icon);
                        MultiLayoutBinding3 multiLayoutBinding33 = createAudioWithVideoFragment.binding;
                        if (multiLayoutBinding33 != null) {
                            ((VideoView) multiLayoutBinding33.bottomView).pause();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    MultiLayoutBinding3 multiLayoutBinding34 = createAudioWithVideoFragment.binding;
                    if (multiLayoutBinding34 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView overlayIcon = (ImageView) multiLayoutBinding34.overlayView;
                    Intrinsics.checkNotNullExpressionValue(overlayIcon, "((android.widget.ImageView) binding.overlayView)");
                    overlayIcon.setImageResource(R.drawable.ic_pause_white_36dp);
                    MultiLayoutBinding3 multiLayoutBinding35 = createAudioWithVideoFragment.binding;
                    if (multiLayoutBinding35 != null) {
                        ((VideoView) multiLayoutBinding35.bottomView).start();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 1:
                    int i3 = CreateAudioWithVideoFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(createAudioWithVideoFragment, "this$0");
                    // finish runs only while attached; for a detached fragment the tap does
                    // nothing.
                    if (createAudioWithVideoFragment.getActivity() != null) {
                        Activity activity = createAudioWithVideoFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        return;
                    }
                    return;
                case 2:
                    int i4 = CreateAudioWithVideoFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(createAudioWithVideoFragment, "this$0");
                    // A tap while recording stops it only once state is above channelCount, and
                    // earlier taps return with nothing changed. state is reset to 0 each time a
                    // new recording starts.
                    if (createAudioWithVideoFragment.isRecording) {
                        if (createAudioWithVideoFragment.state > createAudioWithVideoFragment.channelCount) {
                            // Cleared first, so the next tap takes the start path below.
                            createAudioWithVideoFragment.isRecording = false;
                            createAudioWithVideoFragment.stopRecording();
                            MultiLayoutBinding3 multiLayoutBinding36 = createAudioWithVideoFragment.binding;
                            if (multiLayoutBinding36 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Playback is stopped along with the recording, but only if the video
                            // is still playing.
                            if (((VideoView) multiLayoutBinding36.bottomView).isPlaying()) {
                                MultiLayoutBinding3 multiLayoutBinding37 = createAudioWithVideoFragment.binding;
                                if (multiLayoutBinding37 != null) {
                                    ((VideoView) multiLayoutBinding37.bottomView).stopPlayback();
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    // The flag and counter are set before the recorder exists, and the catch below
                    // clears isRecording again if the recorder fails.
                    createAudioWithVideoFragment.isRecording = true;
                    createAudioWithVideoFragment.state = 0;
                    MultiLayoutBinding3 multiLayoutBinding38 = createAudioWithVideoFragment.binding;
                    if (multiLayoutBinding38 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextViewLocalized textViewLocalized = (TextViewLocalized) multiLayoutBinding38.captionView;
                    Intrinsics.checkNotNullExpressionValue(textViewLocalized, "((com.elrevik.common.custom_views.TextViewLocalized) binding.captionView)");
                    ViewUtils.show(textViewLocalized);
                    MultiLayoutBinding3 multiLayoutBinding39 = createAudioWithVideoFragment.binding;
                    if (multiLayoutBinding39 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) multiLayoutBinding39.titleView).setImageResource(R.drawable.ic_btn_stop);
                    // The output path is built from the fragment's tempAudioName and saved in
                    // audioPath before the recorder uses it.
                    String outputUri = MediaUtils.getSoundFilePath(createAudioWithVideoFragment.tempAudioName);
                    Intrinsics.checkNotNullExpressionValue(outputUri, "getSoundFilePath(tempAudioName)");
                    createAudioWithVideoFragment.audioPath = outputUri;
                    try {
                        (createAudioWithVideoFragment.recorder = new MediaRecorder()).setAudioSource(1);
                        MediaRecorder mediaRecorder2 = createAudioWithVideoFragment.recorder;
                        if (mediaRecorder2 != null) {
                            mediaRecorder2.setOutputFormat(1);
                        }
                        MediaRecorder mediaRecorder3 = createAudioWithVideoFragment.recorder;
                        if (mediaRecorder3 != null) {
                            mediaRecorder3.setAudioEncoder(1);
                        }
                        MediaRecorder mediaRecorder4 = createAudioWithVideoFragment.recorder;
                        if (mediaRecorder4 != null) {
                            mediaRecorder4.setOutputFile(createAudioWithVideoFragment.audioPath);
                        }
                        MediaRecorder mediaRecorder5 = createAudioWithVideoFragment.recorder;
                        if (mediaRecorder5 != null) {
                            mediaRecorder5.prepare();
                        }
                        MediaRecorder mediaRecorder6 = createAudioWithVideoFragment.recorder;
                        if (mediaRecorder6 != null) {
                            mediaRecorder6.start();
                        }
                    } catch (Exception e) {
                        // A recorder that fails to start is released and the record button is
                        // reset, so the next tap can try again.
                        e.printStackTrace();
                        if (createAudioWithVideoFragment.recorder != null) {
                            createAudioWithVideoFragment.recorder.release();
                        }
                        createAudioWithVideoFragment.recorder = null;
                        createAudioWithVideoFragment.isRecording = false;
                        ((ImageView) multiLayoutBinding39.titleView).setImageResource(R.drawable.ic_btn_record);
                        return;
                    }
                    MultiLayoutBinding3 multiLayoutBinding310 = createAudioWithVideoFragment.binding;
                    if (multiLayoutBinding310 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The visualizer appears only after the recorder has started without error.
                    BarVisualizer barVisualizer = (BarVisualizer) multiLayoutBinding310.containerView;
                    Intrinsics.checkNotNullExpressionValue(barVisualizer, "((com.gauravk.audiovisualizer.visualizer.BarVisualizer) binding.containerView)");
                    ViewUtils.show(barVisualizer);
                    // The auto-stop timer lasts maxRecordSeconds in milliseconds, so 60 becomes
                    // 60000 ms. It is built in mode 0 and started before the video.
                    long j = createAudioWithVideoFragment.maxRecordSeconds * 1000;
                    (createAudioWithVideoFragment.autoStopTimer = new NewsCountdownTimer(createAudioWithVideoFragment, j, 0)).start();
                    // The video starts last, so a recorder failure returns above and the video
                    // never plays.
                    createAudioWithVideoFragment.playVideo(createAudioWithVideoFragment.videoPath, true);
                    return;
                default:
                    int i5 = CreateAudioWithVideoFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(createAudioWithVideoFragment, "this$0");
                    if (createAudioWithVideoFragment.getActivity() != null) {
                        // If no non-empty file exists at outputPath, outputPath is replaced by
                        // videoPath, and the video at that path is what gets published.
                        File file = new File(createAudioWithVideoFragment.outputPath);
                        if (!file.exists() || file.length() <= 0) {
                            createAudioWithVideoFragment.outputPath = createAudioWithVideoFragment.videoPath;
                        }
                        MultiLayoutBinding3 multiLayoutBinding311 = createAudioWithVideoFragment.binding;
                        // Starts empty, so a missing activity or a failed lookup leaves an empty
                        // message rather than null.
                        String str = "";
                        if (multiLayoutBinding311 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A caption is required. With empty text, the write_caption_error toast is
                        // shown and nothing is published.
                        if (!TextUtils.isEmpty(String.valueOf(((EditTextLocalized) multiLayoutBinding311.inputView).getText()))) {
                            String outputPath = createAudioWithVideoFragment.outputPath;
                            MultiLayoutBinding3 multiLayoutBinding312 = createAudioWithVideoFragment.binding;
                            if (multiLayoutBinding312 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // publishNews gets the chosen path, the caption text, latitude and
                            // longitude, the start and end times, and the tag and group ids. All
                            // of these are read from the fragment when the tap happens.
                            AppUtils.publishNews(createAudioWithVideoFragment.getActivity(), outputPath, String.valueOf(((EditTextLocalized) multiLayoutBinding312.inputView).getText()), createAudioWithVideoFragment.latitude, createAudioWithVideoFragment.longitude, createAudioWithVideoFragment.startMillis, createAudioWithVideoFragment.endMillis, createAudioWithVideoFragment.subContentTagId, createAudioWithVideoFragment.cmGroupId);
                            DialogUtils dialogUtils = DialogUtils.getInstance();
                            FragmentActivity activity2 = createAudioWithVideoFragment.getActivity();
                            FragmentActivity activity3 = createAudioWithVideoFragment.getActivity();
                            if (activity3 != null) {
                                Context applicationContext = activity3.getApplicationContext();
                                // The lookup works like AudioRecordFragment.stopRecording:
                                // languageStrings first, then the string resource as a fallback,
                                // then backslash-n sequences turned into newlines. The message
                                // stays empty when the application context is not a
                                // ScrollStateAware.
                                if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                                    String localized = StringResolver.getLocalizedString(applicationContext, R.string.your_news_is_publishing, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                    str = localized == null ? ResourceLookup.getString(activity3, R.string.your_news_is_publishing, "context.resources.getString(resName)") : localized;
                                }
                                str = StringsKt.replace(str, "\\n", "\n", false);
                            }
                            DialogUtils.getInstance().showThankYouDialogWithDismiss(activity2, str, new DismissListener(createAudioWithVideoFragment, 3));
                            return;
                        }
                        Context activity4 = createAudioWithVideoFragment.getActivity();
                        if (activity4 != null) {
                            String string = activity4.getString(R.string.write_caption_error);
                            Intrinsics.checkNotNullExpressionValue(string, "it.getString(R.string.write_caption_error)");
                            ViewUtils.showToast(activity4, string);
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns. Throwing its result only satisfies the compiler, so
            // the original Throwable, checked or not, reaches the click caller unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased to Throwable, so it never fails, and the same exception object
        // is thrown with its stack trace.
        throw (T) thrown;
    }
}
