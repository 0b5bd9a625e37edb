/*
 * Plays back a saved audio clip in a dialog before it is published. onAttach reads the clip name
 * and question settings from the arguments and prepares a MediaPlayer on that file. onCreateView
 * inflates and binds the layout, and onViewCreated sizes the progress bar to the clip's duration,
 * schedules a progress runnable on the handler, picks the prompt text and wires the buttons.
 * onDismiss pauses and releases the player. This call order matters, because onViewCreated reads
 * the player prepared in onAttach and the binding set in onCreateView.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.money91.R;
import com.elrevik.common.custom_views.ButtonLocalized;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.WrapperPostDetail;
import com.elrevik.common.utils.ScrollStateAware;

import chat.ui.adapters.DispatchRunnable;
import app.ui.binding.MultiLayoutBinding;
import app.background.StringResolver;
import resources.ResourceLookup;
import org.jalnefen.inputmethod.payboard.ui.CompletionDispatcher;
import org.jalnefen.inputmethod.payboard.utils.MediaUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

@StabilityInferred(parameters = 0)
public final class AudioPlayDialogFragment extends DialogFragment {
    /**
     * Starts as empty and is replaced only by a non-null argument, so the sound file lookup never
     * receives null.
     */
    public String audioName = "";
    public MultiLayoutBinding binding;
    /**
     * Resolved from audioName in onAttach; its path becomes the player's data source.
     */
    public File audioFile;
    /**
     * The same instance that onViewCreated posts to handler with a one-second delay.
     */
    public DispatchRunnable progressRunnable;
    /**
     * Created in onAttach and released in onDismiss; a released MediaPlayer cannot be used again.
     */
    public MediaPlayer mediaPlayer;
    public long subContentTagId;
    public RelativeLayout progressLayout;
    public TextView messageText;
    public WrapperPostDetail postDetail;
    /**
     * Read from the isQuestion argument. 1 or 3 shows the question prompt and 2 or 4 shows the
     * answer prompt; any other value, including the default 0, leaves the message text as the
     * layout set it.
     */
    public int questionType;
    /**
     * Built with the no-argument constructor, so posted runnables run on the looper of the thread
     * that created the fragment.
     */
    public final Handler handler = new Handler();

    /**
     * Precondition: progressLayout is assigned in onCreateView, so this must not run before the
     * view exists. true maps to VISIBLE and false to GONE.
     */
    public final void setProgressVisible(boolean z) {
        View layout = this.progressLayout;
        layout.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onAttach(Context context) {
        String string;
        super.onAttach(context);
        // Each argument is read separately. A missing Bundle leaves questionType at 0,
        // subContentTagId at 0 and audioName empty.
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            questionType = arguments3.getInt("isQuestion");
        }
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            subContentTagId = arguments4.getLong("subContentTagID");
        }
        Bundle arguments5 = getArguments();
        // A null tempAudioName keeps the empty default rather than replacing it.
        if (arguments5 != null && (string = arguments5.getString("tempAudioName")) != null) {
            audioName = string;
        }
        Bundle arguments6 = getArguments();
        Serializable serializable = null;
        if (arguments6 != null) {
            serializable = arguments6.getSerializable("DETAIL_OBJECT");
        }
        // Any value that is not a WrapperPostDetail, including a missing one, leaves postDetail
        // null.
        this.postDetail = serializable instanceof WrapperPostDetail ? (WrapperPostDetail) serializable : null;
        this.mediaPlayer = new MediaPlayer();
        this.audioFile = MediaUtils.getSoundFile(this.audioName);
        // An IOException from setDataSource or prepare is caught and ignored, so a missing or
        // unreadable file does not stop the attach.
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // reset puts the player in the idle state, which is the state where setDataSource
                // is accepted.
                mediaPlayer.reset();
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                File file = this.audioFile;
                mediaPlayer2.setDataSource(file.getPath());
            }
            MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 == null) {
                return;
            }
            // prepare is synchronous, so the file is read on the calling thread before onAttach
            // returns.
            mediaPlayer3.prepare();
        } catch (IOException unused) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so the layout's own shape shows
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Inflated with no parent and without attaching; the dialog window attaches the returned
        // root.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_audio_play, (ViewGroup) null, false);
        // id of the view currently being looked up, reported if it is missing
        int viewId = R.id.backButton;

        // The lookups are nested so that the first missing view stops the chain. viewId is
        // advanced before each next lookup, and that is what makes the error below name the right
        // view.
        TextViewLocalized backButton = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.backButton);
        if (backButton != null) {
            viewId = R.id.buttonDivider;

            View buttonDivider = ViewBindings.findChildViewById(inflate, R.id.buttonDivider);
            if (buttonDivider != null) {
                viewId = R.id.doneButton;

                ButtonLocalized doneButton = (ButtonLocalized) ViewBindings.findChildViewById(inflate, R.id.doneButton);
                if (doneButton != null) {
                    viewId = R.id.playButton;

                    ImageView playButton = (ImageView) ViewBindings.findChildViewById(inflate, R.id.playButton);
                    if (playButton != null) {
                        viewId = R.id.playlayout;

                        RelativeLayout playLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.playlayout);
                        if (playLayout != null) {
                            viewId = R.id.progressBar;

                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                            if (progressBar != null) {
                                viewId = R.id.publishMessageText;

                                TextViewLocalized publishMessageText = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.publishMessageText);
                                if (publishMessageText != null) {
                                    viewId = R.id.space;

                                    Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.space);
                                    if (space != null) {
                                        viewId = R.id.time_tv;

                                        TextViewLocalized timeTv = (TextViewLocalized) ViewBindings.findChildViewById(inflate, R.id.time_tv);
                                        if (timeTv != null) {
                                            viewId = R.id.titleDivider;

                                            View titleDivider = ViewBindings.findChildViewById(inflate, R.id.titleDivider);
                                            if (titleDivider != null) {
                                                // The binding is built only when all ten required
                                                // children were found.
                                                this.binding = new MultiLayoutBinding((ConstraintLayout) inflate, backButton, buttonDivider, doneButton, playButton, playLayout, progressBar, publishMessageText, space, timeTv, titleDivider);
                                                View constraintRoot = this.binding.getConstraintRoot();
                                                // rl_progress_bar is not one of the bound children,
                                                // so it is looked up directly on the root.
                                                View findViewById = constraintRoot.findViewById(R.id.rl_progress_bar);
                                                this.progressLayout = (RelativeLayout) findViewById;
                                                this.messageText = (TextView) constraintRoot.findViewById(R.id.publishMessageText);
                                                return constraintRoot;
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

        // Reached only when a lookup returned null; getResourceName turns the saved id into its
        // resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // The player is paused if it is playing, and released in every state.
        if (mediaPlayer == null) {
            return;
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            mediaPlayer2.pause();
        }
        MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 == null) {
            return;
        }
        mediaPlayer3.release();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MultiLayoutBinding multiLayoutBinding = this.binding;
        ((ProgressBar) multiLayoutBinding.actionView).setMax(this.mediaPlayer.getDuration());
        DispatchRunnable dispatchRunnable = new DispatchRunnable(this, 9);
        this.progressRunnable = dispatchRunnable;
        // The first progress update therefore runs 1000 ms after the view is created.
        this.handler.postDelayed(dispatchRunnable, 1000L);
        String string = "";
        int i = this.questionType;
        // questionType 1 or 3 takes the else branch with the question prompt, and 2 or 4 takes the
        // answer prompt. For example, 0 from a missing argument matches neither branch.
        if (i != 1 && i != 3) {
            if (i == 2 || i == 4) {
                TextView textView = this.messageText;
                if (textView != null) {
                    FragmentActivity activity = getActivity();
                    String message;
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        // A localized string is looked up only when the application context is
                        // ScrollStateAware; the context is then cast to PayBoardIndicApplication
                        // to read its languageStrings. Otherwise string stays empty and the view
                        // shows empty text.
                        if (applicationContext instanceof ScrollStateAware) {
                            string = StringResolver.resolve(applicationContext, R.string.check_your_answer_and_publish_it, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            // Falls back to the app resources when the language table gives no
                            // entry.
                            if (string == null) {
                                string = ResourceLookup.getString(activity, R.string.check_your_answer_and_publish_it, "context.resources.getString(resName)");
                            }
                        }
                        // Converts literal backslash-n pairs into real line breaks, so text stored
                        // as Check\nPublish shows on two lines.
                        message = StringsKt.replace(string, "\\n", "\n", false);
                    } else {
                        // Without an activity the text is set to null, which clears the view.
                        message = null;
                    }
                    textView.setText(message);
                }
            }
        } else {
            TextView textView = this.messageText;
            if (textView != null) {
                FragmentActivity activity = getActivity();
                String message;
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext instanceof ScrollStateAware) {
                        string = StringResolver.resolve(applicationContext, R.string.check_your_question_and_publish_it, ((PayBoardIndicApplication) applicationContext).languageStrings);
                        if (string == null) {
                            string = ResourceLookup.getString(activity, R.string.check_your_question_and_publish_it, "context.resources.getString(resName)");
                        }
                    }
                    message = StringsKt.replace(string, "\\n", "\n", false);
                } else {
                    message = null;
                }
                textView.setText(message);
            }
        }
        // The index passed, 0, 1 or 2, selects which action each AudioRecordingClickListener runs
        // for its view.
        this.binding.iconView.setOnClickListener(new AudioRecordingClickListener(this, 0));
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // Completion handling is attached only when the player exists.
            mediaPlayer.setOnCompletionListener(new CompletionDispatcher(this, 1));
        }
        ((TextViewLocalized) this.binding.titleText).setOnClickListener(new AudioRecordingClickListener(this, 1));
        ((ButtonLocalized) this.binding.headerView).setOnClickListener(new AudioRecordingClickListener(this, 2));
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); }

}
