/*
 * One click handler serves three buttons of the audio playback dialog, chosen by the kind passed
 * at construction. Kind 0 toggles the dialog's MediaPlayer between play and pause and swaps the
 * button icon. Kind 1 dismisses the dialog and reopens the recording dialog for the same question
 * type and tag. Any other kind uploads the recorded file. Every branch reads state owned by the
 * dialog fragment (player, binding, audio file and name, question type, tag id), so the fragment
 * must be attached and its binding set when a click arrives. With no network, a long toast shows
 * the localized no-internet text instead of uploading.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.ChannelContentPostRequestDTO;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import app.ui.binding.MultiLayoutBinding;
import app.background.StringResolver;
import resources.ResourceLookup;

import java.io.File;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class AudioRecordingClickListener implements View.OnClickListener {
    // 0 toggles playback, 1 opens the recorder again, any other value uploads the recording
    public final int kind;

    /**
     * The dialog that every branch reads from and acts on; it is fixed for the listener's whole
     * life.
     */
    public final AudioPlayDialogFragment fragment;

    public AudioRecordingClickListener(AudioPlayDialogFragment audioPlayDialogFragment, int i) {
        this.kind = i;
        this.fragment = audioPlayDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // playing starts at 1 and is cleared to 0 when the player is null or not playing, so a
        // null player counts as paused. The click then skips start() but still switches the icon
        // to pause.
        int playing = 1;
        // message stays null when the fragment has no activity. text stays "" when the application
        // context is not of the expected type.
        String message = null;
        String text = "";
        AudioPlayDialogFragment audioPlayDialogFragment = this.fragment;
        switch (i) {
            case 0:
                MediaPlayer mediaPlayer = audioPlayDialogFragment.mediaPlayer;
                if (!(mediaPlayer != null && mediaPlayer.isPlaying())) {
                    playing = 0;
                }
                // Pausing sets the play icon and starting sets the pause icon, so the button shows
                // the action the next click will perform.
                if (playing != 0) {
                    MediaPlayer mediaPlayer2 = audioPlayDialogFragment.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.pause();
                    }
                    MultiLayoutBinding multiLayoutBinding = audioPlayDialogFragment.binding;
                    multiLayoutBinding.iconView.setImageResource(R.drawable.qa_play);
                    return;
                }
                MediaPlayer mediaPlayer3 = audioPlayDialogFragment.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.start();
                }
                MultiLayoutBinding multiLayoutBinding = audioPlayDialogFragment.binding;
                multiLayoutBinding.iconView.setImageResource(R.drawable.qa_pause);
                return;
            case 1:
                // The playback dialog is dismissed first. The new recording dialog gets the same
                // "isQuestion" and "subContentTagID" values, so a re-recording targets the same
                // question and tag.
                audioPlayDialogFragment.dismiss();
                AudioRecordingDialgFragment audioRecordingDialgFragment = new AudioRecordingDialgFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("isQuestion", audioPlayDialogFragment.questionType);
                bundle.putLong("subContentTagID", audioPlayDialogFragment.subContentTagId);
                audioRecordingDialgFragment.setArguments(bundle);
                FragmentManager fragmentManager = audioPlayDialogFragment.getFragmentManager();
                audioRecordingDialgFragment.show(fragmentManager, "audio Recorded");
                return;
            default:
                // Network is checked first; without it, control drops to the toast at the end. A
                // null audioName ends the click silently, and so does a question type other than 1
                // or 2.
                if (AppUtils.isNetworkAvailable(audioPlayDialogFragment.getActivity())) {
                    if (audioPlayDialogFragment.audioName != null) {
                        int questionType = audioPlayDialogFragment.questionType;
                        // Type 1 posts a new channel item. The DTO gets a fixed application id, a
                        // fixed title, the audio media type and the tag id, then the file is
                        // uploaded and PostMediaCallback (kind 0) receives the DTO along with the
                        // fragment.
                        if (questionType == 1) {
                            audioPlayDialogFragment.setProgressVisible(true);
                            ChannelContentPostRequestDTO channelContentPostRequestDTO = new ChannelContentPostRequestDTO();
                            channelContentPostRequestDTO.setApplicationId(160L);
                            channelContentPostRequestDTO.setPostTitle("test qa");
                            channelContentPostRequestDTO.setMediaType(MediaType.AUDIO.intValue());
                            channelContentPostRequestDTO.setSubContentTagID(audioPlayDialogFragment.subContentTagId);
                            UserPrefs userPrefs = UserPrefs.getInstance();
                            FragmentActivity latitudeCheckActivity = audioPlayDialogFragment.getActivity();
                            // getClass() on the instance has no effect other than throwing if
                            // getInstance returned null; the coordinates themselves are read
                            // through static methods.
                            userPrefs.getClass();
                            // Coordinates are copied only when both stored values are non-null.
                            // Double.parseDouble then turns a stored "12.5" into 12.5, but throws
                            // NumberFormatException for a non-numeric string such as "".
                            if (UserPrefs.getLatestLatitude(latitudeCheckActivity) != null) {
                                UserPrefs userPrefs2 = UserPrefs.getInstance();
                                FragmentActivity longitudeCheckActivity = audioPlayDialogFragment.getActivity();
                                userPrefs2.getClass();
                                if (UserPrefs.getLatestLongitude(longitudeCheckActivity) != null) {
                                    UserPrefs userPrefs3 = UserPrefs.getInstance();
                                    FragmentActivity latitudeActivity = audioPlayDialogFragment.getActivity();
                                    userPrefs3.getClass();
                                    String latestLatitude = UserPrefs.getLatestLatitude(latitudeActivity);
                                    channelContentPostRequestDTO.setLatitude(Double.parseDouble(latestLatitude));
                                    UserPrefs userPrefs4 = UserPrefs.getInstance();
                                    FragmentActivity longitudeActivity = audioPlayDialogFragment.getActivity();
                                    userPrefs4.getClass();
                                    String latestLongitude = UserPrefs.getLatestLongitude(longitudeActivity);
                                    channelContentPostRequestDTO.setLongitude(Double.parseDouble(latestLongitude));
                                }
                            }
                            FragmentActivity uploadActivity = audioPlayDialogFragment.getActivity();
                            File file = audioPlayDialogFragment.audioFile;
                            // audioFile must be set whenever audioName is, because its path is
                            // dereferenced without a check and is what gets uploaded.
                            String path = file.getPath();
                            AppUtils.uploadAudio(uploadActivity, path, new PostMediaCallback(channelContentPostRequestDTO, audioPlayDialogFragment, 0));
                            return;
                        } else if (questionType == 2) {
                            // Type 2 repeats the network check before uploading.
                            // CommentSubmitCallback receives only the fragment, with no DTO.
                            if (AppUtils.isNetworkAvailable(audioPlayDialogFragment.getActivity())) {
                                audioPlayDialogFragment.setProgressVisible(true);
                                FragmentActivity uploadActivity = audioPlayDialogFragment.getActivity();
                                AppUtils.uploadAudio(uploadActivity, audioPlayDialogFragment.audioFile.getPath(), new CommentSubmitCallback(audioPlayDialogFragment));
                                return;
                            }
                            FragmentActivity toastActivity = audioPlayDialogFragment.getActivity();
                            FragmentActivity activity = audioPlayDialogFragment.getActivity();
                            if (activity != null) {
                                Context applicationContext = activity.getApplicationContext();
                                if (applicationContext != null) {
                                    Context appContext = applicationContext;
                                    // The localized lookup needs the application's language
                                    // strings, so it runs only when the application context is a
                                    // ScrollStateAware; the cast below then treats it as the
                                    // application class. Otherwise text stays "".
                                    if (!(appContext instanceof ScrollStateAware)) {
                                        appContext = null;
                                    }
                                    if (appContext != null) {
                                        PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) appContext;
                                        String localized = StringResolver.getString(payBoardIndicApplication, R.string.oops_no_internet, payBoardIndicApplication.languageStrings);
                                        // When the resolver gives null, the text falls back to the
                                        // string resource of the same id via ResourceLookup.
                                        if (localized != null) {
                                            text = localized;
                                        } else {
                                            text = ResourceLookup.getString(activity, R.string.oops_no_internet, "context.resources.getString(resName)");
                                        }
                                    }
                                }
                                // Stored strings carry a literal backslash-n. Replacing it with a
                                // real newline lets the toast break lines, so "a\\nb" shows as "a"
                                // and "b" on two lines.
                                message = StringsKt.replace(text, "\\n", "\n", false);
                            }
                            Toast.makeText(toastActivity, message, Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                // Same no-internet toast as in the type 2 branch, reached here when the first
                // network check fails.
                FragmentActivity toastActivity = audioPlayDialogFragment.getActivity();
                FragmentActivity activity = audioPlayDialogFragment.getActivity();
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext != null) {
                        Context appContext = applicationContext;
                        if (!(appContext instanceof ScrollStateAware)) {
                            appContext = null;
                        }
                        if (appContext != null) {
                            PayBoardIndicApplication payBoardIndicApplication = (PayBoardIndicApplication) appContext;
                            String localized = StringResolver.getString(payBoardIndicApplication, R.string.oops_no_internet, payBoardIndicApplication.languageStrings);
                            if (localized != null) {
                                text = localized;
                            } else {
                                text = ResourceLookup.getString(activity, R.string.oops_no_internet, "context.resources.getString(resName)");
                            }
                        }
                    }
                    message = StringsKt.replace(text, "\\n", "\n", false);
                }
                Toast.makeText(toastActivity, message, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
