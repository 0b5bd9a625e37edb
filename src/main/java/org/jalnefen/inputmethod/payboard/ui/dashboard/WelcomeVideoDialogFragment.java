/*
 * Shows a non-cancelable dialog without a title bar that plays the video named by the "videoUrl"
 * argument in an ExoPlayer inside a PlayerView, next to a close button. onCreateView inflates the
 * layout and builds the binding, which every later method reads; onViewCreated then creates,
 * prepares and starts the player only for a non-blank URL. Playback is paused in onPause, onStop
 * and onDestroy, and onDestroyView detaches the player from the view and releases it. The
 * binding's fields hold this dialog's views: rootView is cast to the PlayerView and tvTitle to the
 * close button.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.money91.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import app.ui.binding.ProfileToolbarBinding;

@StabilityInferred(parameters = 0)
public final class WelcomeVideoDialogFragment extends DialogFragment {

    public static final int STABILITY_FLAG = 0;
    /**
     * Set in onCreateView; reading it through the checks below before that throws an
     * uninitialized-property exception.
     */
    public ProfileToolbarBinding binding;

    /**
     * Created in onViewCreated only when the URL is non-blank and a context exists; released and
     * set back to null in onDestroyView.
     */
    public SimpleExoPlayer player;
    public String videoUrl;

    /**
     * Pauses whatever player the PlayerView currently holds, not the field. After onDestroyView
     * has detached the player, getPlayer returns null and the call does nothing, so onDestroy can
     * still call it.
     */
    public final void pausePlayer() {
        ProfileToolbarBinding profileToolbarBinding = this.binding;
        if (profileToolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (((PlayerView) profileToolbarBinding.rootView) != null) {
            if (profileToolbarBinding != null) {
                Player player = ((PlayerView) profileToolbarBinding.rootView).getPlayer();
                if (player != null) {
                    player.pause();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and touches outside the dialog do not dismiss it.
        setCancelable(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        if (onCreateDialog.getWindow() != null) {
            Window window = onCreateDialog.getWindow();
            Intrinsics.checkNotNull(window);
            // Feature 1 is Window.FEATURE_NO_TITLE. A window feature must be requested before
            // content is added, so it is done here and not after the view exists.
            window.requestFeature(1);
        }
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_welcome_video, viewGroup, false);
        // missingId names the first view not found, for the error below: it stays the close button
        // if that lookup fails and moves to the player or container id as later lookups fail.
        int missingId = R.id.closeButton;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, missingId);
        if (imageView != null) {
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, R.id.videoView);
            if (playerView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.youtubeLayout);
                if (relativeLayout != null) {
                    this.binding = new ProfileToolbarBinding((RelativeLayout) inflate, imageView, playerView, relativeLayout);
                    return binding.getRelativeRoot();
                }
                missingId = R.id.youtubeLayout;
            } else {
                missingId = R.id.videoView;
            }
        }
        // Reached only when one of the three views is absent; the message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        pausePlayer();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // The player belongs to this view, so it is released with it.
        if (binding != null) {
            ((PlayerView) binding.rootView).setPlayer(null);
        }
        // Clearing the field after release means a repeated onDestroyView does not release the
        // same player twice.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        pausePlayer();
        super.onPause();
    }

    @Override
    public final void onStop() {
        pausePlayer();
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        SimpleExoPlayer exoPlayer;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // An absent argument Bundle leaves videoUrl unchanged. A null or blank URL skips all
        // player setup, but the close button is still wired further down.
        if (arguments != null) {
            videoUrl = arguments.getString("videoUrl", null);
        }
        String str = videoUrl;
        if (str != null && !StringsKt.isBlank(str)) {
            Context context = getContext();
            if (context != null) {
                // The builder may build only once.
                exoPlayer = new SimpleExoPlayer.Builder(context).build();
            } else {
                exoPlayer = null;
            }
            // The field is assigned even when null, so onDestroyView and the attach below see the
            // current state.
            player = exoPlayer;
            if (exoPlayer != null) {
                Uri parse = Uri.parse(videoUrl);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(videoUrl)");
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                DefaultLoadErrorHandlingPolicy loadPolicy = new DefaultLoadErrorHandlingPolicy();
                Uri mediaUri = Uri.parse(parse.toString());
                MediaItem mediaItem = MediaItem.fromUri(mediaUri);
                // requireNonNull throws if the MediaItem has no playback properties; fromUri with
                // a URI sets them.
                Objects.requireNonNull(mediaItem.playbackProperties);
                // 1048576 bytes (1 MiB) are loaded between continue-loading checks.
                exoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .setDrmSessionManagerProvider(drmProvider)
                        .setLoadErrorHandlingPolicy(loadPolicy)
                        .setContinueLoadingCheckIntervalBytes(1048576)
                        .createMediaSource(mediaItem));
            }
            ProfileToolbarBinding profileToolbarBinding = this.binding;
            if (profileToolbarBinding != null) {
                ((PlayerView) profileToolbarBinding.rootView).setKeepScreenOn(true);
                ProfileToolbarBinding profileToolbarBinding2 = this.binding;
                if (profileToolbarBinding2 != null) {
                    ((PlayerView) profileToolbarBinding2.rootView).setPlayer(player);
                    ProfileToolbarBinding profileToolbarBinding3 = this.binding;
                    if (profileToolbarBinding3 != null) {
                        ((PlayerView) profileToolbarBinding3.rootView).setUseController(true);
                        SimpleExoPlayer currentPlayer = player;
                        if (currentPlayer != null) {
                            currentPlayer.prepare();
                        }
                        ProfileToolbarBinding profileToolbarBinding4 = this.binding;
                        if (profileToolbarBinding4 != null) {
                            Player viewPlayer = ((PlayerView) profileToolbarBinding4.rootView).getPlayer();
                            if (viewPlayer != null) {
                                viewPlayer.setPlayWhenReady(true);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ProfileToolbarBinding profileToolbarBinding = this.binding;
        if (profileToolbarBinding != null) {
            ((ImageView) profileToolbarBinding.tvTitle).setOnClickListener(new ClickHandler(this, 10));
            ProfileToolbarBinding profileToolbarBinding6 = this.binding;
            if (profileToolbarBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (((PlayerView) profileToolbarBinding6.rootView).findViewById(R.id.exo_player_enter_fullscreen) != null) {
                ProfileToolbarBinding profileToolbarBinding7 = this.binding;
                if (profileToolbarBinding7 != null) {
                    ((PlayerView) profileToolbarBinding7.rootView).findViewById(R.id.exo_player_enter_fullscreen).setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
