package org.jalnefen.inputmethod.payboard.ui.dashboard;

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

import checks.NullChecks;
import d4.ProgressiveMediaSource;
import datasource.VideoDataSourceFactory;
import extractor.VideoExtractorsFactory;
import factories.ExtractorAdapter;
import app.ui.binding.ProfileToolbarBinding;
import loading.VideoLoadPolicy;

@StabilityInferred(parameters = 0)
public final class WelcomeVideoDialogFragment extends DialogFragment {

    public static final int STABILITY_FLAG = 0;
    public ProfileToolbarBinding binding;

    public com.google.android.exoplayer2.q0_2 player;
    public String videoUrl;

    public final void pausePlayer() {
        ProfileToolbarBinding profileToolbarBinding = this.binding;
        if (profileToolbarBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        } else if (((PlayerView) profileToolbarBinding.root) != null) {
            if (profileToolbarBinding != null) {
                Player player = ((PlayerView) profileToolbarBinding.root).getPlayer();
                if (player != null) {
                    player.pause();
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Not cancelable, so only the close button dismisses the dialog.
        setCancelable(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        NullChecks.checkExpressionNotNull(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        if (onCreateDialog.getWindow() != null) {
            Window window = onCreateDialog.getWindow();
            NullChecks.checkNotNull(window);
            // 1 is Window.FEATURE_NO_TITLE; it must be requested before the dialog content is set.
            window.requestFeature(1);
        }
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_welcome_video, viewGroup, false);
        // missingId tracks the first required child not found, so the exception names that view.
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
        // Reached only when one of closeButton, videoView or youtubeLayout is absent from the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Pausing on pause, stop and destroy keeps audio from playing once the dialog is hidden;
        // pausePlayer throws if binding was never set.
        pausePlayer();
        super.onDestroy();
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
        com.google.android.exoplayer2.q0_2 exoPlayer;
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no "videoUrl" argument, or a blank one, no player is built and only the close
            // button is wired.
            videoUrl = arguments.getString("videoUrl", null);
        }
        String str = videoUrl;
        if (str != null && !kotlin.text.l.G0(str)) {
            Context context = getContext();
            if (context != null) {
                com.google.android.exoplayer2.z_2 builder = new com.google.android.exoplayer2.z_2(context);
                // The builder may build only once; the check fails if it was already used, then
                // marks it used.
                kotlinx.coroutines.a0_2.h(!builder.s);
                builder.s = true;
                exoPlayer = new com.google.android.exoplayer2.q0_2(builder, null);
            } else {
                exoPlayer = null;
            }
            player = exoPlayer;
            if (exoPlayer != null) {
                Uri parse = Uri.parse(videoUrl);
                NullChecks.checkExpressionNotNull(parse, "parse(videoUrl)");
                VideoDataSourceFactory dataSourceFactory = new VideoDataSourceFactory();
                VideoExtractorsFactory extractorsFactory = new VideoExtractorsFactory();
                // 21 is passed unchanged to ExtractorAdapter; its meaning lies in that class.
                ExtractorAdapter extractorAdapter = new ExtractorAdapter(extractorsFactory, 21);
                com.facebook.e drmProvider = new com.facebook.e(4);
                VideoLoadPolicy loadPolicy = new VideoLoadPolicy();
                Uri parse2 = Uri.parse(parse.toString());
                com.google.android.exoplayer2.o1_2 mediaItem = com.google.android.exoplayer2.o1_2.a(parse2);
                Objects.requireNonNull(mediaItem.b);
                // 1048576 bytes (1 MiB) is handed to the progressive source as its loading chunk
                // size.
                exoPlayer.setMediaSource(new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorAdapter, drmProvider.d(mediaItem), loadPolicy, 1048576));
            }
            ProfileToolbarBinding profileToolbarBinding = this.binding;
            if (profileToolbarBinding != null) {
                ((PlayerView) profileToolbarBinding.root).setKeepScreenOn(true);
                ProfileToolbarBinding profileToolbarBinding2 = this.binding;
                if (profileToolbarBinding2 != null) {
                    ((PlayerView) profileToolbarBinding2.root).setPlayer(player);
                    ProfileToolbarBinding profileToolbarBinding3 = this.binding;
                    if (profileToolbarBinding3 != null) {
                        ((PlayerView) profileToolbarBinding3.root).setUseController(true);
                        com.google.android.exoplayer2.q0_2 currentPlayer = player;
                        if (currentPlayer != null) {
                            // prepare runs after the player is attached to the view, and
                            // play-when-ready is set last so playback starts once buffered.
                            currentPlayer.prepare();
                        }
                        ProfileToolbarBinding profileToolbarBinding4 = this.binding;
                        if (profileToolbarBinding4 != null) {
                            Player player2 = ((PlayerView) profileToolbarBinding4.root).getPlayer();
                            if (player2 != null) {
                                player2.setPlayWhenReady(true);
                            }
                        } else {
                            NullChecks.throwUninitializedProperty("binding");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            } else {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            }
        }
        ProfileToolbarBinding profileToolbarBinding5 = this.binding;
        if (profileToolbarBinding5 != null) {
            ((ImageView) profileToolbarBinding5.titleView).setOnClickListener(new FragmentClickListener(this, 10));
            ProfileToolbarBinding profileToolbarBinding6 = this.binding;
            if (profileToolbarBinding6 == null) {
                NullChecks.throwUninitializedProperty("binding");
                throw null;
            } else if (((PlayerView) profileToolbarBinding6.root).findViewById(R.id.exo_player_enter_fullscreen) != null) {
                ProfileToolbarBinding profileToolbarBinding7 = this.binding;
                if (profileToolbarBinding7 != null) {
                    ((PlayerView) profileToolbarBinding7.root).findViewById(R.id.exo_player_enter_fullscreen).setVisibility(8);
                } else {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
            }
        } else {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
    }
}
