/*
 * Pairs an audio recording with an existing video and muxes the two into one MP4 with FFmpeg.
 * onViewCreated copies the launch arguments (video path, time range, coordinates, flags and IDs)
 * into fields, loads the video into the VideoView and attaches the click and completion listeners.
 * stopRecording ends the MediaRecorder and hands videoPath and audioPath to mergeAudioVideo, which
 * writes a timestamped MP4 under the app's external files folder and reports through an
 * OwnerCallback. onCreateView must run first, because every other method reads views through the
 * binding it creates without a null check.
 */
package app.media;

import kotlin.text.StringsKt;

import Jni.FFmpegCmd;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.background.StringResolver;
import app.ui.binding.MultiLayoutBinding3;
import kotlin.jvm.internal.Intrinsics;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.money91.R;
import com.elrevik.common.custom_views.EditTextLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.ScrollStateAware;

import java.io.File;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import resources.ResourceLookup;

@StabilityInferred(parameters = 0)
public final class CreateAudioWithVideoFragment extends Fragment {

    public final String tempAudioName = "tempAudio";
    /**
     * Stopped and released by stopRecording, and by onDestroy while isRecording is true; a
     * released MediaRecorder cannot be used again, so each take needs a new instance.
     */
    public MediaRecorder recorder;
    /**
     * Assigned in onCreateView only after all fourteen required views are found; the other methods
     * dereference it directly.
     */
    public MultiLayoutBinding3 binding;
    /**
     * Filled from the "path" argument and used both as the VideoView source and as the first
     * FFmpeg input.
     */
    public String videoPath = "";
    public String audioPath = "";
    public long startMillis;
    public long endMillis;
    public double latitude;
    public double longitude;
    public boolean isRecorded;
    public int isVideoNews;
    public long subContentTagId;
    public long cmGroupId;
    /**
     * Reassigned while the FFmpeg command is built, so it names the merged file before exec is
     * called.
     */
    public String outputPath = "";
    public final int channelCount = 2;
    public final int maxRecordSeconds = 300;

    public static final int INITIAL_INDEX = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public final Handler handler = new Handler();
    public int state;
    public boolean isRecording;
    /**
     * Cancelled in stopRecording only after the merge has been started, and only if the recorder
     * stopped without throwing.
     */
    public NewsCountdownTimer recordingTimer;
    /**
     * Multiplied by 1,000,000 before being passed to FFmpegCmd.exec: 300 becomes 300000000. The
     * product is an int, so values above 2147 overflow.
     */
    public int timeoutSeconds;
    /**
     * Cancelled in stopRecording right after the recorder is released and before the merge begins.
     */
    public NewsCountdownTimer autoStopTimer;

    /**
     * Shows the progress view, makes sure an M91 folder exists in the app-specific external files
     * directory, then runs FFmpeg with an OwnerCallback on this fragment. Any exception is printed
     * and swallowed, so callers get no failure signal from this method.
     */
    public final void mergeAudioVideo(String videoFile, String audioFile) {
        try {
            RelativeLayout rlProgressBar = (android.widget.RelativeLayout) binding.headerView;
            Intrinsics.checkNotNullExpressionValue(rlProgressBar, "((android.widget.RelativeLayout) binding.headerView)");
            ViewUtils.show(rlProgressBar);

            File downloadFolder = null;
            Context context = getActivity();
            if (context != null) {
                // getExternalFilesDir(null) is the app's own external directory; mkdirs also
                // creates missing parents, and its boolean result is not checked.
                downloadFolder = new File(context.getExternalFilesDir(null), "M91");
                if (!downloadFolder.exists()) {
                    downloadFolder.mkdirs();
                }
            }

            // The original video track is muted and only the recorded audio is heard
            String[] command = new String[]{
                    "ffmpeg",
                    "-i", videoFile,           // Video input
                    "-i", audioFile,           // Audio input
                    "-filter_complex", "[1:a]volume=1.0[a]",
                    "-map", "0:v",             // Take video from first input
                    "-map", "[a]",             // Take audio from filter
                    "-c:v", "copy",            // Copy video stream without re-encoding
                    "-c:a", "aac",             // Encode audio
                    "-shortest",               // End at shortest input
                    outputPath = (downloadFolder != null ? downloadFolder.getPath() : null) + '/' + System.currentTimeMillis() + ".mp4"
            };
            // Building the array above also sets outputPath, e.g. folder path + "/" + current
            // millis + ".mp4". The volume=1.0 filter leaves the audio level unchanged but produces
            // the labelled stream [a], which the second -map selects.
            FFmpegCmd.exec(command, timeoutSeconds * 1000000, new OwnerCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only if all are found.
     * missingId is updated before each lookup, so if ivClose is the first absent view, the
     * exception message ends with ivClose's resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the layout_* attributes of the root element are not resolved
        // against the container.
        View inflate = inflater.inflate(R.layout.create_audio_with_video, null, false);
        int missingId = R.id.barVisualizer;
        BarVisualizer barVisualizer = (BarVisualizer) ViewBindings.findChildViewById(inflate, R.id.barVisualizer);
        if (barVisualizer != null) {
            missingId = R.id.btnSubmit;
            TextViewLocalized btnSubmit = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.btnSubmit);
            if (btnSubmit != null) {
                missingId = R.id.edtTitle;
                EditTextLocalized edtTitle = (EditTextLocalized) ViewBindings.findChildViewById(inflate, R.id.edtTitle);
                if (edtTitle != null) {
                    missingId = R.id.ivClose;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivClose);
                    if (ivClose != null) {
                        missingId = R.id.iv_play;
                        ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_play);
                        if (ivPlay != null) {
                            missingId = R.id.ivRecord;
                            ImageView ivRecord = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivRecord);
                            if (ivRecord != null) {
                                missingId = R.id.rlBottom;
                                RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlBottom);
                                if (rlBottom != null) {
                                    missingId = R.id.rlBottomParent;
                                    RelativeLayout rlBottomParent = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlBottomParent);
                                    if (rlBottomParent != null) {
                                        missingId = R.id.rl_progress_bar;
                                        RelativeLayout rlProgressBar = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_progress_bar);
                                        if (rlProgressBar != null) {
                                            missingId = R.id.rlSubmit;
                                            RelativeLayout rlSubmit = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlSubmit);
                                            if (rlSubmit != null) {
                                                missingId = R.id.rlTop;
                                                RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlTop);
                                                if (rlTop != null) {
                                                    missingId = R.id.tvRecodingTime;
                                                    TextViewLocalized tvRecodingTime = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvRecodingTime);
                                                    if (tvRecodingTime != null) {
                                                        missingId = R.id.tvTitle;
                                                        TextViewLocalized tvTitle = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                        if (tvTitle != null) {
                                                            missingId = R.id.videoView;
                                                            VideoView videoView = (VideoView) ViewBindings.findChildViewById(inflate, R.id.videoView);
                                                            if (videoView != null) {
                                                                RelativeLayout root;
                                                                // The cast requires the layout's root element to be
                                                                // a RelativeLayout; the views are passed in the same
                                                                // order they were looked up.
                                                                binding = new MultiLayoutBinding3(root = (RelativeLayout) inflate,
                                                                        barVisualizer, btnSubmit, edtTitle, ivClose, ivPlay,
                                                                        ivRecord, rlBottom, rlBottomParent, rlProgressBar, rlSubmit,
                                                                        rlTop, tvRecodingTime, tvTitle, videoView);
                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Acts only while a recording is in progress. stop() and release() share one try, so if stop()
     * throws because no valid data was captured, release() is skipped and the error is only
     * printed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (isRecording) {
            if (recorder != null) {
                try {
                    if (recorder != null) {
                        recorder.stop();
                    }
                    if (recorder != null) {
                        recorder.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // With no Bundle, argument reading is skipped entirely: videoPath stays empty and the
        // numeric fields stay zero.
        if (getArguments() != null) {
            String videoUrl;
            // getString returns null for a missing "path" key, and checkNotNull below then throws.
            videoUrl = getArguments() == null ? null : getArguments().getString("path");

            Intrinsics.checkNotNull(videoUrl);
            videoPath = videoUrl;
            // Primitive getters return defaults such as 0L, 0.0 or false for absent keys and are
            // boxed here, so a missing key yields zero rather than a failure.
            Long startMillisArg = getArguments() == null ? null : getArguments().getLong("startMillis");

            Intrinsics.checkNotNull(startMillisArg);
            startMillis = startMillisArg;
            Long endMillisArg = getArguments() == null ? null : getArguments().getLong("endMillis");

            Intrinsics.checkNotNull(endMillisArg);
            endMillis = endMillisArg;
            Double latitudeArg = getArguments() == null ? null : getArguments().getDouble("latitude");

            Intrinsics.checkNotNull(latitudeArg);
            latitude = latitudeArg;
            Double longitudeArg = getArguments() == null ? null : getArguments().getDouble("longitude");

            Intrinsics.checkNotNull(longitudeArg);
            longitude = longitudeArg;
            Boolean isRecordedArg = getArguments() == null ? null : getArguments().getBoolean("isRecorded");

            Intrinsics.checkNotNull(isRecordedArg);
            isRecorded = isRecordedArg;
            Integer isVideoNewsArg = getArguments() == null ? null : getArguments().getInt("isVideoNews");

            Intrinsics.checkNotNull(isVideoNewsArg);
            isVideoNews = isVideoNewsArg;
            // The key is spelled subContentTagID, differing in case from the field, so the sender
            // must use exactly this spelling.
            Long subContentTagIdArg = getArguments() == null ? null : getArguments().getLong("subContentTagID");

            Intrinsics.checkNotNull(subContentTagIdArg);
            subContentTagId = subContentTagIdArg;
            Long cmGroupIdArg = getArguments() == null ? null : getArguments().getLong("cmGroupId");

            Intrinsics.checkNotNull(cmGroupIdArg);
            cmGroupId = cmGroupIdArg;
        }

        // The overlay image starts hidden, and its click listener is attached while it is still
        // hidden.
        ImageView ivPlay = (android.widget.ImageView) binding.overlayView;
        Intrinsics.checkNotNullExpressionValue(ivPlay, "((android.widget.ImageView) binding.overlayView)");
        ViewUtils.hide(ivPlay);

        ((android.widget.ImageView) binding.overlayView).setOnClickListener(new VideoActionListener(this, 0));

        ((android.widget.VideoView) binding.bottomView).setVideoPath(videoPath);

        ((android.widget.VideoView) binding.bottomView).seekTo(2);

        ((android.widget.VideoView) binding.bottomView).setOnCompletionListener(new org.jalnefen.inputmethod.payboard.ui.CompletionDispatcher(this, 4));

        // seekTo(2) above moves the player to the 2 ms position without starting playback. Each
        // VideoActionListener gets this fragment and its own code, 0 to 3.
        binding.imageView.setOnClickListener(new VideoActionListener(this, 1));

        ((android.widget.ImageView) binding.titleView).setOnClickListener(new VideoActionListener(this, 2));

        binding.labelView.setOnClickListener(new VideoActionListener(this, 3));
    }

    /**
     * Resets the prompt text and record icon, hides the visualizer, then stops the recorder and
     * starts the merge. The two panels at the end are toggled whether or not a recorder existed or
     * stop() succeeded.
     */
    public final void stopRecording() {
        TextView titleView = (com.elrevik.common.custom_views.TextViewLocalized) binding.subtitleView;
        FragmentActivity activity = getActivity();
        String title = "";
        if (activity != null) {
            Context applicationContext = activity.getApplicationContext();
            // Precondition: an application context that implements ScrollStateAware must also be a
            // PayBoardIndicApplication, or the cast on the next line throws ClassCastException.
            if (applicationContext instanceof ScrollStateAware) {
                title = StringResolver.getString(applicationContext, R.string.tap_mic_record_audio,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                // Falls back to the app's own string resource when the language table yields no
                // text.
                if (title == null) {
                    title = ResourceLookup.getString(activity, R.string.tap_mic_record_audio, "context.resources.getString(resName)");
                }
            }
            // Turns literal backslash-n pairs in the stored text into real line breaks. Without an
            // activity, the title stays empty.
            title = StringsKt.replace(title, "\\n", "\n", false);
        }
        titleView.setText(title);

        BarVisualizer barVisualizer = (com.gauravk.audiovisualizer.visualizer.BarVisualizer) binding.containerView;
        Intrinsics.checkNotNullExpressionValue(barVisualizer, "((com.gauravk.audiovisualizer.visualizer.BarVisualizer) binding.containerView)");
        ViewUtils.hide(barVisualizer);

        if (getActivity() != null) {
            ((android.widget.ImageView) binding.titleView).setImageResource(R.drawable.ic_btn_record);
        }

        // stop() throws when the recorder captured no valid data; the catch then skips release,
        // the merge and both timer cancels, and only prints the error.
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.release();
                if (autoStopTimer != null) {
                    autoStopTimer.cancel();
                }
                // Reads videoPath and audioPath as they are now, and is started before the
                // recording timer is cancelled.
                mergeAudioVideo(videoPath, audioPath);
                if (recordingTimer != null) {
                    recordingTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RelativeLayout relativeLayout1 = (android.widget.RelativeLayout) binding.bodyView;
        Intrinsics.checkNotNullExpressionValue(relativeLayout1, "((android.widget.RelativeLayout) binding.bodyView)");

        ViewUtils.show(relativeLayout1);

        RelativeLayout relativeLayout12 = (android.widget.RelativeLayout) binding.panelView;
        Intrinsics.checkNotNullExpressionValue(relativeLayout12, "((android.widget.RelativeLayout) binding.panelView)");
        // INVISIBLE keeps the panel's space in the layout, unlike GONE.
        relativeLayout12.setVisibility(View.INVISIBLE);

    }

    /**
     * Replaces the VideoView source with videoPath and starts playback at once only when isLooping
     * is true. In both cases PreparedMuteListener receives isLooping and this fragment once the
     * player is prepared.
     */
    public final void playVideo(String videoPath, boolean isLooping) {
        // Playback is stopped first so the old media is dropped before the new path is set.
        if (((android.widget.VideoView) binding.bottomView).isPlaying()) {

            ((android.widget.VideoView) binding.bottomView).stopPlayback();

        }
        ((android.widget.VideoView) binding.bottomView).setVideoPath(videoPath);
        try {
            if (isLooping) {

                ((android.widget.VideoView) binding.bottomView).start();

                ((android.widget.VideoView) binding.bottomView).requestFocus();

            }
            ((android.widget.VideoView) binding.bottomView).setOnPreparedListener(new PreparedMuteListener(isLooping, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
