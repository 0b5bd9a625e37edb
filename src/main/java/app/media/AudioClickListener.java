/*
 * Handles the three buttons of the audio preview screen, choosing its behaviour from the action
 * code fixed at construction: 0 tears down playback and navigates back, 1 toggles play and pause,
 * and any other value pauses and tries to post the recording. It keeps no state of its own. It
 * reads and writes the owning StatusFragment's player, timer, binding, tempAudioName and audioFile
 * fields directly, so onViewCreated must have set them up before any click arrives. Posting hands
 * the built request and file path to AppUtils.uploadMedia with a PostMediaCallback, and a missing
 * title or network connection is reported with a short toast.
 */
package app.media;

import kotlin.text.StringsKt;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import app.background.StringResolver;
import app.ui.binding.FeedItemBinding;
import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.ChannelContentPostRequestDTO;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.io.File;
import java.util.Timer;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.PostMediaCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import resources.ResourceLookup;
import kotlin.jvm.internal.Intrinsics;
import m1.ProgressTask;

public final class AudioClickListener implements View.OnClickListener {

    /**
     * Selects the branch onClick runs; StatusFragment passes 0 for its ivComment view, 1 for
     * ivLike and 2 for tvCommentsCount.
     */
    public final int action;
    public final StatusFragment owner;

    public AudioClickListener(StatusFragment timeline, int i) {
        this.action = i;
        this.owner = timeline;
    }

    @Override
    public final void onClick(View view) {
        // Toast text; it stays null when getActivity() returns null.
        String text = null;
        switch (action) {
            case 0: {
                // With no host activity nothing is released here, and the player is left for
                // onDestroyView to release.
                if (owner.getActivity() != null) {
                    // Cleanup errors are swallowed so that the back navigation below still runs
                    // even if pausing or releasing the player throws.
                    try {
                        MediaPlayer player = owner.player;
                        if (player != null) {
                            player.pause();
                        }
                        MediaPlayer player1 = owner.player;
                        if (player1 != null) {
                            player1.release();
                        }
                        // Nulling the field lets later code, including onDestroyView, skip the
                        // already released player instead of calling it again.
                        owner.player = null;
                        Timer timer = owner.timer;
                        if (timer != null) {
                            timer.cancel();
                        }
                        // cancel stops future ProgressTask runs, and purge then drops the
                        // cancelled tasks from the timer's queue.
                        Timer timer1 = owner.timer;
                        if (timer1 != null) {
                            timer1.purge();
                        }
                    } catch (Exception e) {
                    }
                    ComponentActivity activity = owner.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return;
            }
            case 1: {
                MediaPlayer player = owner.player;
                Boolean isPlaying;
                if (player != null) {
                    isPlaying = player.isPlaying();
                } else {
                    isPlaying = null;
                }
                // A null player gives a null isPlaying here, which this check turns into a
                // NullPointerException, so the toggle relies on the player created in
                // onViewCreated still being present.
                Intrinsics.checkNotNull(isPlaying);
                if (isPlaying) {
                    MediaPlayer player1 = owner.player;
                    if (player1 != null) {
                        player1.pause();
                    }
                    // The timer is cancelled but the field keeps the dead Timer; resuming always
                    // replaces it below.
                    Timer timer = owner.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    FeedItemBinding binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((android.widget.ImageView) binding.ivLike).setImageResource(R.drawable.ic_play);
                } else {
                    MediaPlayer player1 = owner.player;
                    if (player1 != null) {
                        player1.start();
                    }
                    FeedItemBinding binding = owner.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((android.widget.ImageView) binding.ivLike).setImageResource(R.drawable.ic_pause);
                    (owner.timer = new Timer()).schedule(new ProgressTask(owner, 5), 80L, 80L);
                }
                return;
            }
            default: {
                // Playback is paused and the icon reset before anything else, so a submit attempt
                // always leaves the preview paused, even when it ends in a toast.
                MediaPlayer player = owner.player;
                if (player != null) {
                    player.pause();
                }
                FeedItemBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((android.widget.ImageView) binding.ivLike).setImageResource(R.drawable.ic_play);
                // The network is checked first; offline, nothing is built or uploaded and only the
                // no-internet toast is shown.
                boolean online = AppUtils.isNetworkAvailable(owner.getActivity());
                String message = "";
                if (online) {
                    // When tempAudioName is null the click ends here with neither an upload nor a
                    // toast.
                    if (owner.tempAudioName != null) {
                        FeedItemBinding binding2 = owner.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatEditText titleField = ((com.elrevik.common.custom_views.EditTextLocalized) binding2.ivShare);
                        // The title must be non-empty, and only its length is checked, so a title
                        // of one space (length 1) passes.
                        if (titleField != null && String.valueOf(titleField.getText()).length() > 0) {
                            // setSubmitVisible(true) makes the loading layout's root visible
                            // before the upload is started.
                            owner.setSubmitVisible(true);
                            ChannelContentPostRequestDTO dto = new ChannelContentPostRequestDTO();
                            // The application id, title and AUDIO media type are always set;
                            // district and state ids are set only when UserPrefs returns them.
                            dto.setApplicationId(128L);
                            FeedItemBinding binding3 = owner.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            dto.setPostTitle(String.valueOf(((com.elrevik.common.custom_views.EditTextLocalized) binding3.ivShare).getText()));
                            dto.setMediaType(MediaType.AUDIO.intValue());
                            // The location lookup is best effort: any exception leaves the ids
                            // unset, and the request is still sent.
                            try {
                                if (UserPrefs.getInstance().getDistrict(owner.getActivity()) != null) {
                                    dto.setDistrictId(UserPrefs.getInstance().getDistrict(owner.getActivity()).getId());
                                }
                                if (UserPrefs.getInstance().getState(owner.getActivity()) != null) {
                                    dto.setStateId(UserPrefs.getInstance().getState(owner.getActivity()).getId());
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            // audioFile is set in onViewCreated; without it this throws
                            // UninitializedPropertyAccessException and no upload starts.
                            File file = owner.audioFile;
                            if (file == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("file");
                                throw null;
                            }
                            String path = file.getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "file.path");
                            // AppUtils.uploadMedia receives the file path together with a
                            // PostMediaCallback built from the request, the fragment and code 1.
                            AppUtils.uploadMedia(owner.getActivity(), path, new PostMediaCallback(dto, owner, 1));
                        } else {
                            FragmentActivity activity = owner.getActivity();
                            FragmentActivity hostActivity = owner.getActivity();
                            if (hostActivity != null) {
                                Context applicationContext = hostActivity.getApplicationContext();
                                // Localised text comes from StringResolver with the application's
                                // languageStrings, falling back to ResourceLookup.getString when
                                // that returns null; if the application context is not
                                // ScrollStateAware, message stays empty.
                                if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                    message = (String) StringResolver.getResourceValue(applicationContext, R.string.add_news_related_title, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                    if (message == null) {
                                        message = ResourceLookup.getString(hostActivity, R.string.add_news_related_title, "context.resources.getString(resName)");
                                    }
                                }
                                // Each two-character sequence of a backslash followed by n in the
                                // message becomes a real line break before it is shown.
                                text = StringsKt.replace(message, "\\n", "\n", false);
                            }
                            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    FragmentActivity activity = owner.getActivity();
                    FragmentActivity hostActivity = owner.getActivity();
                    if (hostActivity != null) {
                        Context applicationContext = hostActivity.getApplicationContext();
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            // Same lookup and fallback as the title message, using the no-internet
                            // string instead.
                            message = (String) StringResolver.getResourceValue(applicationContext, R.string.oops_no_internet, ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (message == null) {
                                message = ResourceLookup.getString(hostActivity, R.string.oops_no_internet, "context.resources.getString(resName)");
                            }
                        }
                        text = StringsKt.replace(message, "\\n", "\n", false);
                    }
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
