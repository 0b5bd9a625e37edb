/*
 * Shows an audio message screen for a notification model passed in the launching intent under
 * "DATA_MODEL", and closes at once when no such model is there. onCreate binds the layout's views
 * into fields, fills the title and description from the model, wires the retry, close and
 * media-action views to ActionClickListener, then calls loadAudio. loadAudio starts DelegateTask
 * kind 7 on a background executor with the model's audio URL and keeps it in fetchTask. If
 * starting that task throws, showError puts a localized message in the retry layout. onDestroy
 * tears down the player, timer and task held in fields.
 */
package org.jalnefen.inputmethod.payboard.ui;

import kotlin.text.StringsKt;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.money91.R;
import com.elrevik.common.models.AudioMsgNotificationModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.utils.ScrollStateAware;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import app.background.DelegateTask;
import app.background.StringResolver;
import com.gauravk.audiovisualizer.base.BaseVisualizer;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

@StabilityInferred(parameters = 0)
public final class AudioMsgActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public BarVisualizer barVisualizer;

    public TextView checkNowText;

    public TextView durationText;

    public TextView waitingText;
    public boolean isLoading;
    public boolean isPlaying;
    /** Set while the user has paused the playback (the media action toggles it). */
    public boolean paused;

    public ImageView mediaActionIcon;

    public ProgressBar progressBar;

    public Button retryButton;

    public RelativeLayout retryLayout;
    public TextView errorMessageText;

    public RelativeLayout progressBarLayout;

    /**
     * Stopped, released and set to null in onDestroy, so any code reading it afterwards must
     * handle null.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Cancelled and purged in onDestroy so no scheduled work runs after the screen is gone.
     */
    public Timer timer;

    /**
     * Holds the task from the latest loadAudio call so onDestroy can cancel it; each loadAudio
     * call overwrites it.
     */
    public AsyncTask fetchTask;

    public File audioFile;

    public TextView titleText;

    public TextView descriptionText;

    public com.elrevik.common.models.MiniAppModel miniAppModel;

    /**
     * Read from the intent extra in onCreate; if the extra is missing the field stays null and
     * onCreate finishes the activity without inflating the layout.
     */
    public com.elrevik.common.models.AudioMsgNotificationModel notificationModel;

    // Feeds random bytes to the visualizer so its bars animate.
    public static final void randomizeVisualizer(AudioMsgActivity activity) {
        // A new Random fills all 1024 bytes on each call, so every call gives a fresh frame; both
        // visualizer steps are skipped while barVisualizer is null, as it is before onCreate binds
        // it, and invalidate makes the view redraw with the new bytes.
        Random random = new Random();
        byte[] bytes = new byte[1024];
        random.nextBytes(bytes);

        BaseVisualizer visualizerView = activity.barVisualizer;
        if (visualizerView != null) {
            visualizerView.setRawAudioBytes(bytes);
        }

        View barChart = activity.barVisualizer;
        if (barChart != null) {
            barChart.invalidate();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent() != null && getIntent().hasExtra("DATA_MODEL")) {
            this.notificationModel = (com.elrevik.common.models.AudioMsgNotificationModel) getIntent().getSerializableExtra("DATA_MODEL");
        }

        if (this.notificationModel != null) {
            PayBoardIndicApplication.trackEvent("audio_msg_screen_open");
            setContentView(R.layout.activity_audio_msg);

            this.progressBarLayout = findViewById(R.id.rl_progress_bar);
            this.retryLayout = findViewById(R.id.rl_retry);
            this.retryButton = findViewById(R.id.btn_retry);
            this.errorMessageText = findViewById(R.id.tv_error_message_retry_layout);

            View retryView = this.retryButton;
            if (retryView != null) {
                // ActionClickListener takes this activity and a kind number: the retry button uses
                // kind 0, the close icon kind 1 and the media action icon kind 2.
                retryView.setOnClickListener(new ActionClickListener(this, 0));
            }

            View closeView = (ImageView) findViewById(R.id.iv_close);
            if (closeView != null) {
                closeView.setOnClickListener(new ActionClickListener(this, 1));
            }

            this.mediaActionIcon = (ImageView) findViewById(R.id.iv_media_action);
            this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
            this.barVisualizer = (BarVisualizer) findViewById(R.id.bar);
            this.waitingText = (TextView) findViewById(R.id.text_please_wait);
            this.durationText = (TextView) findViewById(R.id.tv_duration);
            this.checkNowText = (TextView) findViewById(R.id.tv_check_now);
            this.titleText = (TextView) findViewById(R.id.tv_title1);
            this.descriptionText = (TextView) findViewById(R.id.tv_description);

            // Null views are skipped, and a null title or description sets null text, which a
            // TextView shows as empty.
            TextView title = this.titleText;
            if (title != null) {
                com.elrevik.common.models.AudioMsgNotificationModel audioMsgNotificationModel = this.notificationModel;
                title.setText(audioMsgNotificationModel != null ? audioMsgNotificationModel.getTitle() : null);
            }
            TextView desc = this.descriptionText;
            if (desc != null) {
                com.elrevik.common.models.AudioMsgNotificationModel currentModel = this.notificationModel;
                desc.setText(currentModel != null ? currentModel.getDescription() : null);
            }

            View mediaAction = this.mediaActionIcon;
            if (mediaAction != null) {
                mediaAction.setOnClickListener(new ActionClickListener(this, 2));
            }

            // loadAudio runs only after every view field is bound, since it and its error path
            // change the retry and progress layouts.
            loadAudio();
            return;
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        // The player is stopped before it is released, and the field is cleared afterwards so no
        // later code reaches the released player.
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.stop();
        }
        if (player != null) {
            player.release();
        }
        this.mediaPlayer = null;
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        if (currentTimer != null) {
            currentTimer.purge();
        }
        AsyncTask asyncTask = this.fetchTask;
        // cancel(true) also interrupts the worker thread if the fetch is still running.
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        super.onDestroy();
    }

    public final void loadAudio() {
        // Both the retry and progress layouts are hidden before a new attempt, so a retry clears
        // the previous error display.
        View relativeLayout = this.retryLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
        View loadingLayout = this.progressBarLayout;
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        try {
            // The task gets this activity and kind 7, and runs on AsyncTask's shared thread pool
            // rather than the serial default executor; its only argument is the model's audio URL,
            // or null when the model is null.
            AsyncTask task = new DelegateTask(this, 7);
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            String[] urls = new String[1];
            com.elrevik.common.models.AudioMsgNotificationModel audioMsgNotificationModel = this.notificationModel;
            urls[0] = audioMsgNotificationModel != null ? audioMsgNotificationModel.getAudioUrl() : null;
            this.fetchTask = task.executeOnExecutor(executor, urls);
        } catch (Exception e) {
            e.printStackTrace();
            // The message is resolved from the application's language strings when the application
            // context implements ScrollStateAware, falling back to the packaged resource string
            // when that lookup returns null.
            String string = "";
            Context applicationContext = getApplicationContext();
            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                int resId = R.string.something_went_wrong;
                String str = StringResolver.resolveString(applicationContext, resId, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                if (str != null) {
                    string = str;
                } else {
                    String fallback = getResources().getString(resId);
                    Intrinsics.checkNotNullExpressionValue(fallback, "context.resources.getString(resName)");
                    string = fallback;
                }
            }
            // Literal backslash-n pairs become real line breaks, so "Try\nagain" as typed in the
            // strings shows on two lines; false keeps the match case-sensitive.
            String modifiedMessage = StringsKt.replace(string, "\\n", "\n", false);
            showError(modifiedMessage, true);
        }

    }

    /**
     * Puts the screen in its retry state: the retry button and layout are shown with the message,
     * and the progress layout is hidden, whatever was visible before.
     */
    public final void showError(String message, boolean show) {
        View button = this.retryButton;
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
        View relativeLayout = this.retryLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        TextView textView = this.errorMessageText;
        if (textView != null) {
            textView.setText(message);
        }
        View loadingLayout = this.progressBarLayout;
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /** The retry action: loads the message again. */
    public final void onActionClicked() {
        loadAudio();
    }

    /**
     * Set by DelegateTask kind 7 once the notification's mini app details are loaded (or when it
     * names none); the player is shown only when it is true.
     */
    public boolean isDataReady;
}
