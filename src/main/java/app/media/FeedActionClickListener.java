/*
 * Routes taps on one feed item's controls to actions on the LocalNewsChildFragment it holds,
 * choosing the action by the integer code given at construction. Code 0 toggles video playback
 * through the player attached to the binding's video view: it saves the position when pausing and
 * seeks back to it when resuming. The default code toggles audio through the fragment's
 * MediaPlayer, or asks the fragment to prepare one. Codes 1, 2, 3, 5 and 6 pass the activity, an
 * analytics event name and a FeedActionHandler for the same fragment to
 * ViewUtils.performNavigationAction, and code 4 opens a comments bottom sheet for the post. All
 * state it reads and changes (binding, feedItem, isPlayerActive, positionMs, audioPlayer, paused)
 * lives on the fragment, so several listeners built for one fragment share it.
 */
package app.media;

import android.os.Bundle;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import app.ui.binding.PlayerLayoutBinding;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.CommentsBottomSheet;

/**
 * Both fields are final, so a listener always performs the same action. Any code outside 0 to 6,
 * negative values included, falls to the audio toggle in the default branch.
 */
public final class FeedActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 is the video toggle, 4 the comments sheet, 1, 2, 3, 5 and 6
     * the navigation actions named by their event strings, and anything else the audio toggle.
     */
    public final int type;
    /**
     * Holder of every piece of state the listener touches. It must not be null, because every
     * branch first runs checkNotNullParameter on it, which throws.
     */
    public final LocalNewsChildFragment fragment;

    /**
     * Nothing is validated here; a null fragment or an unknown code only shows up at the first
     * click.
     */
    public FeedActionClickListener(LocalNewsChildFragment localNewsChildFragment, int i) {
        this.type = i;
        this.fragment = localNewsChildFragment;
    }

    /**
     * The clicked view is never read. The result depends only on type and on the fragment's state
     * at the moment of the tap.
     */
    @Override
    public final void onClick(View it) {
        String mediaType;
        Player player = null;
        boolean beforeStart;
        Player player2;
        View progressView;
        ImageView imageView;
        Player player3;
        PlayerView playerView2;
        Player player5 = null;
        PlayerView playerView3;
        PlayerView playerView4;
        Player player6;
        PlayerView playerView5;
        Player player7;
        PlayerView playerView6;
        Player player8;
        PlayerView playerView7;
        Long currentPositionMs;
        ImageView imageView2;
        ImageView imageView3;
        Boolean playWhenReady;
        ImageView imageView4;
        ImageView imageView5;
        switch (this.type) {
            case 0:
                int i = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A fragment that is not attached to an activity ignores the tap.
                if (this.fragment.getActivity() != null) {
                    FeedLiteModel feedLiteModel = this.fragment.feedItem;
                    String mediaType3 = feedLiteModel == null ? null : feedLiteModel.getMediaType();
                    // Only video posts react. StringsKt.equals with ignoreCase false is a
                    // null-tolerant exact match, so a missing feed item, or a media type spelled
                    // with different case, leaves everything unchanged.
                    if (StringsKt.equals(mediaType3, MediaType.VIDEO.toString(), false)) {
                        // isPlayerActive true means this tap pauses. The spinner is hidden and the
                        // play icon shown before the player is touched, so the icon changes even
                        // if no player turns out to be attached.
                        if (this.fragment.isPlayerActive) {
                            PlayerLayoutBinding playerLayoutBinding = this.fragment.binding;
                            if (playerLayoutBinding != null) {
                                progressView = playerLayoutBinding.imageProgressBar;
                            } else {
                                progressView = null;
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.GONE);
                            }
                            PlayerLayoutBinding playerLayoutBinding2 = this.fragment.binding;
                            if (playerLayoutBinding2 != null) {
                                imageView3 = playerLayoutBinding2.ivPlay;
                            } else {
                                imageView3 = null;
                            }
                            if (imageView3 != null) {
                                imageView3.setVisibility(View.VISIBLE);
                            }
                            PlayerLayoutBinding playerLayoutBinding3 = this.fragment.binding;
                            if (playerLayoutBinding3 != null && (imageView5 = playerLayoutBinding3.ivPlay) != null) {
                                imageView5.setImageResource(R.drawable.ic_play);
                            }
                            PlayerLayoutBinding playerLayoutBinding4 = this.fragment.binding;
                            // Playback state changes only when the video view has a player.
                            // Without one, the icon updates above remain but isPlayerActive keeps
                            // its value, so the next tap takes this branch again.
                            if ((playerLayoutBinding4 == null ? null : playerLayoutBinding4.videoView) != null) {
                                if (playerLayoutBinding4 != null && (playerView6 = playerLayoutBinding4.videoView) != null) {
                                    player7 = playerView6.getPlayer();
                                } else {
                                    player7 = null;
                                }
                                if (player7 != null) {
                                    PlayerLayoutBinding playerLayoutBinding5 = this.fragment.binding;
                                    if (playerLayoutBinding5 != null && (playerView7 = playerLayoutBinding5.videoView) != null && (player8 = playerView7.getPlayer()) != null) {
                                        playWhenReady = Boolean.valueOf(player8.getPlayWhenReady());
                                    } else {
                                        playWhenReady = null;
                                    }
                                    // A player was found just above, so the flag read here is
                                    // expected to be non-null; checkNotNull throws if the binding
                                    // changed in between.
                                    Intrinsics.checkNotNull(playWhenReady);
                                    // Only a player that is set to play gets its position saved.
                                    // Tapping an already stopped player keeps the earlier
                                    // positionMs, which the resume branch still uses.
                                    if (playWhenReady.booleanValue()) {
                                        PlayerLayoutBinding playerLayoutBinding6 = this.fragment.binding;
                                        if (playerLayoutBinding6 != null && (playerView4 = playerLayoutBinding6.videoView) != null && (player6 = playerView4.getPlayer()) != null) {
                                            currentPositionMs = Long.valueOf(player6.getCurrentPosition());
                                        } else {
                                            currentPositionMs = null;
                                        }
                                        Intrinsics.checkNotNull(currentPositionMs);
                                        // Saved on the fragment so that the resume branch below
                                        // can seek back to it.
                                        this.fragment.positionMs = currentPositionMs.longValue();
                                        PlayerLayoutBinding playerLayoutBinding7 = this.fragment.binding;
                                        if (playerLayoutBinding7 != null && (playerView3 = playerLayoutBinding7.videoView) != null) {
                                            player5 = playerView3.getPlayer();
                                        }
                                        if (player5 != null) {
                                            player5.setPlayWhenReady(false);
                                        }
                                    }
                                    // The active flag clears even when the player was already
                                    // stopped, so the next tap resumes.
                                    this.fragment.isPlayerActive = false;
                                }
                            }
                        } else {
                            // Resume path: the play icon is hidden at once, even when no player is
                            // attached and nothing else follows.
                            PlayerLayoutBinding playerLayoutBinding8 = this.fragment.binding;
                            if (playerLayoutBinding8 != null) {
                                imageView2 = playerLayoutBinding8.ivPlay;
                            } else {
                                imageView2 = null;
                            }
                            if (imageView2 != null) {
                                imageView2.setVisibility(View.GONE);
                            }
                            if (!this.fragment.isPlayerActive) {
                                PlayerLayoutBinding playerLayoutBinding9 = this.fragment.binding;
                                if ((playerLayoutBinding9 == null ? null : playerLayoutBinding9.videoView) != null) {
                                    if (playerLayoutBinding9 != null && (playerView2 = playerLayoutBinding9.videoView) != null) {
                                        player2 = playerView2.getPlayer();
                                    } else {
                                        player2 = null;
                                    }
                                    if (player2 != null) {
                                        PlayerLayoutBinding playerLayoutBinding10 = this.fragment.binding;
                                        if (playerLayoutBinding10 != null && (playerView5 = playerLayoutBinding10.videoView) != null) {
                                            player3 = playerView5.getPlayer();
                                        } else {
                                            player3 = null;
                                        }
                                        if (player3 != null) {
                                            // resume slightly before the saved position, never before the start
                                            long rewindMs = 500;
                                            // Example: positionMs 12000 gives a seek to 11500,
                                            // while positionMs 300 gives -200, which the check
                                            // below clamps to 0.
                                            long seekPositionMs = this.fragment.positionMs - rewindMs;
                                            if (seekPositionMs < 0) {
                                                beforeStart = true;
                                            } else {
                                                beforeStart = false;
                                            }
                                            if (beforeStart) {
                                                seekPositionMs = 0;
                                            }
                                            player3.seekTo(seekPositionMs);
                                        }
                                        // The player is read from the binding again before the
                                        // play request. setPlayWhenReady(true) starts playback as
                                        // soon as the player is ready.
                                        PlayerLayoutBinding playerLayoutBinding14 = this.fragment.binding;
                                        if (playerLayoutBinding14 != null && (playerView7 = playerLayoutBinding14.videoView) != null) {
                                            player = playerView7.getPlayer();
                                        }
                                        if (player != null) {
                                            player.setPlayWhenReady(true);
                                        }
                                        // Set active only after a player was found and asked to
                                        // play, which mirrors the pause branch, where the flag
                                        // clears only when a player exists.
                                        this.fragment.isPlayerActive = true;
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            // Unlike codes 4, 5 and 6, codes 1 to 3 do not check getActivity first; whatever it
            // returns, null included, goes to performNavigationAction.
            case 1:
                int i8 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Profile tap: the handler is passed to the guest check together with the event
                // name, so the handler's type code 2 decides what runs.
                ViewUtils.performNavigationAction(this.fragment.getActivity(), "guest_wall_profile_click", new FeedActionHandler(this.fragment, 2));
                return;
            // Codes 2 and 3 follow the profile pattern, each pairing its own event name with a
            // different handler code (3 for code 2, 4 for code 3).
            case 2:
                int i10 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ViewUtils.performNavigationAction(this.fragment.getActivity(), "vertical_local_news_follow_click", new FeedActionHandler(this.fragment, 3));
                return;
            case 3:
                int i11 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ViewUtils.performNavigationAction(this.fragment.getActivity(), "vertical_local_news_like_click", new FeedActionHandler(this.fragment, 4));
                return;
            case 4:
                int i12 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The comment tap is logged here directly and opens the sheet itself, so no
                // FeedActionHandler is involved.
                if (this.fragment.getActivity() != null) {
                    PayBoardIndicApplication.logFirebaseEvent("vertical_local_news_comment_click");
                    FeedLiteModel feedLiteModel2 = this.fragment.feedItem;
                    // feedItem must be set and must carry a post id and a comment count. Any of
                    // them being null throws NullPointerException from these checks before the
                    // sheet is built.
                    Intrinsics.checkNotNull(feedLiteModel2);
                    String postId = feedLiteModel2.getPostId();
                    Intrinsics.checkNotNullExpressionValue(postId, "feedLiteList!!.postId");
                    FeedLiteModel feedLiteModel3 = this.fragment.feedItem;
                    Intrinsics.checkNotNull(feedLiteModel3);
                    Number noOfcomments = feedLiteModel3.getNoOfcomments();
                    Intrinsics.checkNotNullExpressionValue(noOfcomments, "feedLiteList!!.noOfcomments");
                    DialogFragment commentsBottomSheet = new CommentsBottomSheet();
                    Bundle sheetArgs = new Bundle();
                    sheetArgs.putString("postId", postId);
                    // The count is passed as a long; Number.longValue drops any fractional part.
                    sheetArgs.putLong("commentCount", noOfcomments.longValue());
                    commentsBottomSheet.setArguments(sheetArgs);
                    // The sheet is shown on the fragment's FragmentManager with an empty tag. A
                    // null manager throws at the check, before show runs.
                    FragmentManager fragmentManager = this.fragment.getFragmentManager();
                    Intrinsics.checkNotNull(fragmentManager);
                    commentsBottomSheet.show(fragmentManager, "");
                    return;
                }
                return;
            case 5:
                int i14 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.getActivity() != null) {
                    // Share and bookmark run only with an attached activity; code 5 hands over
                    // handler code 0 and code 6 handler code 1.
                    ViewUtils.performNavigationAction(this.fragment.getActivity(), "vertical_local_news_share_click", new FeedActionHandler(this.fragment, 0));
                    return;
                }
                return;
            case 6:
                int i15 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.getActivity() != null) {
                    ViewUtils.performNavigationAction(this.fragment.getActivity(), "vertical_national_news_bookmark_click", new FeedActionHandler(this.fragment, 1));
                    return;
                }
                return;
            default:
                int i16 = LocalNewsChildFragment.TAG_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.getActivity() != null) {
                    FeedLiteModel feedLiteModel4 = this.fragment.feedItem;
                    if (feedLiteModel4 == null) {
                        mediaType = null;
                    } else {
                        mediaType = feedLiteModel4.getMediaType();
                    }
                    // Only audio posts react. Video posts and unknown types return without any
                    // change.
                    if (StringsKt.equals(mediaType, MediaType.AUDIO.toString(), false)) {
                        try {
                            MediaPlayer mediaPlayer = this.fragment.audioPlayer;
                            // With no player yet, the tap asks the fragment to prepare one instead
                            // of toggling, and the paused flag and icon stay as they were.
                            if (mediaPlayer != null) {
                                // paused true means this tap plays: start, switch the icon to
                                // pause, then clear the flag, so the next tap pauses.
                                if (this.fragment.paused) {
                                    mediaPlayer.start();
                                    PlayerLayoutBinding playerLayoutBinding15 = this.fragment.binding;
                                    if (playerLayoutBinding15 != null && (imageView4 = playerLayoutBinding15.ivPlay) != null) {
                                        imageView4.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_pause));
                                    }
                                    this.fragment.paused = false;
                                } else {
                                    // The flag is set before pause(), so it already reads true if
                                    // pause throws.
                                    this.fragment.paused = true;
                                    mediaPlayer.pause();
                                    PlayerLayoutBinding playerLayoutBinding17 = this.fragment.binding;
                                    if (playerLayoutBinding17 != null && (imageView = playerLayoutBinding17.ivPlay) != null) {
                                        imageView.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_play));
                                    }
                                }
                            } else {
                                this.fragment.prepareAudioPlayer();
                            }
                            return;
                        } catch (IllegalStateException e) {
                            // An IllegalStateException from a player in the wrong state, or any
                            // other exception, ends the tap quietly. Changes made before the
                            // throw, such as the paused flag, stay.
                            e.getMessage();
                            return;
                        } catch (Exception e) {
                            e.getMessage();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
