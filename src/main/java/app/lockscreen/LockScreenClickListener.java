/*
 * Handles clicks on the lock-screen feed detail view. One listener class serves many buttons, and
 * the kind chosen at construction picks the branch that onClick runs. Every branch acts on the
 * shared FeedDetailFragment, reading and writing its binding, feedItem, mediaPlayer,
 * progressTimer, canResume, wasPausedByUser and playbackPosition, so those fields carry state from
 * one click to the next. The branches toggle audio or video playback, tear playback down and close
 * the activity, open the tag or comment screens, or pass a guest event key and an action object to
 * ViewUtils.performNavigationAction.
 */
package app.lockscreen;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.DashboardTabEnum;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import app.feed.detail.VideoFeedFragment;

import java.util.Timer;

import android.os.Bundle;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.CommentsBottomSheet;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;

import app.ui.binding.VideoVerticalChildBinding;

/**
 * Both fields are final, so each instance is bound to one fragment and one branch for its whole
 * life.
 */
public final class LockScreenClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 toggles audio, 1 is profile, 2 closes, 3 reports, 4
     * downloads, 5 bookmarks, 6 opens the tag, 7 shares, 8 opens comments, 9 likes, 10 sends a
     * gift, and any other value toggles video.
     */
    public final int kind;
    /**
     * The fragment whose views, players and flags every branch reads and changes; nothing checks
     * it for null until a branch runs checkNotNullParameter.
     */
    public final FeedDetailFragment fragment;

    public LockScreenClickListener(FeedDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FeedDetailFragment feedDetailFragment = fragment;
        switch (kind) {
            case 0: {
                int i = FeedDetailFragment.DEFAULT_INDEX;
                // Fails with an exception when the listener was built with a null fragment; every
                // branch repeats this check before doing anything else.
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                // A click that arrives after the fragment has been detached from its activity does
                // nothing.
                if (feedDetailFragment.getActivity() != null) {
                    FeedLiteModel feedLiteModel = feedDetailFragment.feedItem;
                    // This is a case-sensitive match against the string form of the AUDIO enum. A
                    // missing feed item or media type yields null, which never matches, so the
                    // click is ignored for posts that are not audio.
                    if (StringsKt.equals(feedLiteModel != null ? feedLiteModel.getMediaType() : null, MediaType.AUDIO.toString(), false)) {
                        try {
                            MediaPlayer mediaPlayer2 = feedDetailFragment.mediaPlayer;
                            // A null player means playback has not started or has already been
                            // released, since case 2 sets this field to null; the click then
                            // starts playback from scratch instead of toggling it.
                            if (mediaPlayer2 != null) {
                                // wasPausedByUser is true only after this branch has paused the
                                // player, so it decides between resuming and pausing. The icon is
                                // then set to show the action the next click will take.
                                if (feedDetailFragment.wasPausedByUser) {
                                    mediaPlayer2.start();
                                    VideoVerticalChildBinding binding = feedDetailFragment.binding;
                                    if (binding != null) {
                                        ImageView imageView = binding.ivPlayAudio;
                                        if (imageView != null) {
                                            imageView.setImageDrawable(feedDetailFragment.getResources().getDrawable(R.drawable.ic_pause));
                                        }
                                    }
                                    feedDetailFragment.wasPausedByUser = false;
                                } else {
                                    // The flag is set before pause(), so it is already true if
                                    // pause() throws and the exception is dropped below.
                                    feedDetailFragment.wasPausedByUser = true;
                                    mediaPlayer2.pause();
                                    VideoVerticalChildBinding binding2 = feedDetailFragment.binding;
                                    if (binding2 != null) {
                                        ImageView playAudioIcon = binding2.ivPlayAudio;
                                        if (playAudioIcon != null) {
                                            playAudioIcon.setImageDrawable(feedDetailFragment.getResources().getDrawable(R.drawable.ic_play));
                                        }
                                    }
                                }
                            } else {
                                feedDetailFragment.startMediaPlayback();
                            }
                        } catch (IllegalStateException illegalStateException) {
                            // Player exceptions are caught and dropped, so a player in the wrong
                            // state leaves the click without visible effect.
                            illegalStateException.getMessage();
                        } catch (Exception exception4) {
                            exception4.getMessage();
                        }
                    }
                    break;
                }
                break;
            }
            case 1: {
                int i1 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                // Profile click: the guest event key, together with a FeedActionHandler built with
                // action code 3, goes to ViewUtils.performNavigationAction.
                ViewUtils.performNavigationAction(feedDetailFragment.getActivity(), "guest_wall_profile_click", new FeedActionHandler(feedDetailFragment, 3));
                break;
            }
            case 2: {
                int i2 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                VideoVerticalChildBinding binding = feedDetailFragment.binding;
                // All of the teardown below, finishing the activity included, runs only when the
                // binding and its video view exist; otherwise the close click does nothing.
                if ((binding != null ? binding.videoView : null) != null) {
                    try {
                        Player player2 = null;
                        PlayerView playerView2 = binding != null ? binding.videoView : null;
                        if (playerView2 != null) {
                            player2 = playerView2.getPlayer();
                        }
                        // The ExoPlayer attached to the view is stopped and then released. An
                        // IllegalStateException here is printed, and the MediaPlayer teardown that
                        // follows still runs.
                        if (player2 != null) {
                            VideoVerticalChildBinding binding5 = feedDetailFragment.binding;
                            PlayerView playerView3;
                            Player player4;
                            if (!(binding5 == null || (playerView3 = binding5.videoView) == null || (player4 = playerView3.getPlayer()) == null)) {
                                player4.stop();
                            }
                            VideoVerticalChildBinding binding6 = feedDetailFragment.binding;
                            PlayerView playerView4;
                            Player player5;
                            if (!(binding6 == null || (playerView4 = binding6.videoView) == null || (player5 = playerView4.getPlayer()) == null)) {
                                player5.release();
                            }
                        }
                    } catch (IllegalStateException illegalStateException2) {
                        illegalStateException2.printStackTrace();
                    }
                    try {
                        MediaPlayer mediaPlayer3 = feedDetailFragment.mediaPlayer;
                        if (mediaPlayer3 != null) {
                            // The MediaPlayer is stopped, released and then set to null, so case 0
                            // later restarts playback instead of touching a released player. The
                            // progress timer is cancelled only when a MediaPlayer existed.
                            mediaPlayer3.stop();
                            MediaPlayer mediaPlayer4 = feedDetailFragment.mediaPlayer;
                            if (mediaPlayer4 != null) {
                                mediaPlayer4.release();
                            }
                            feedDetailFragment.mediaPlayer = null;
                            Timer timer = feedDetailFragment.progressTimer;
                            if (timer != null) {
                                // cancel discards the progress tasks still scheduled; purge then
                                // removes the cancelled tasks from the timer's queue.
                                timer.cancel();
                            }
                            Timer timer2 = feedDetailFragment.progressTimer;
                            if (timer2 != null) {
                                timer2.purge();
                            }
                        }
                    } catch (IllegalStateException illegalStateException3) {
                        illegalStateException3.getMessage();
                    } catch (Exception exception5) {
                        exception5.getMessage();
                    }
                    // Teardown comes before finish(), so audio and video are already stopped when
                    // the screen closes.
                    Activity activity = feedDetailFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    // When the static VideoFeedFragment.sOpenDashboard flag is set, the dashboard
                    // opens on its feeds tab after the lock-screen activity is finished. The
                    // getActivity() check skips this when the fragment is no longer attached.
                    if (VideoFeedFragment.sOpenDashboard && feedDetailFragment.getActivity() != null) {
                        Intent intent = new Intent(feedDetailFragment.getActivity(), DashBoardActivity.class);
                        intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.FEEDS.name());
                        // An existing dashboard is reused and activities above it are closed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        feedDetailFragment.startActivity(intent);
                        break;
                    }
                }
                break;
            }
            case 3: {
                int i3 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                // Report click: the guest event key with action code 4.
                ViewUtils.performNavigationAction(feedDetailFragment.getActivity(), "guest_wall_report_click", new FeedActionHandler(feedDetailFragment, 4));
                break;
            }
            case 4: {
                int i4 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                // Download click: the guest event key with action code 5.
                ViewUtils.performNavigationAction(feedDetailFragment.getActivity(), "guest_download_click", new FeedActionHandler(feedDetailFragment, 5));
                break;
            }
            case 5: {
                int i5 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                // Bookmark click: unlike the other guest actions, this one also passes the clicked
                // view, with code 0, to GuestViewClickAction.
                ViewUtils.performNavigationAction(feedDetailFragment.getActivity(), "guest_wall_bookmark_click", new GuestViewClickAction(feedDetailFragment, view, 0));
                break;
            }
            case 6: {
                int i6 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                if (feedDetailFragment.getActivity() != null) {
                    // A fresh model carrying only the tag and sub-tag is sent, not the whole feed
                    // item. checkNotNull fails with an exception when feedItem is null.
                    FeedLiteModel feedLiteModel2 = new FeedLiteModel();
                    FeedLiteModel feedLiteModel3 = feedDetailFragment.feedItem;
                    Intrinsics.checkNotNull(feedLiteModel3);
                    feedLiteModel2.setContentTagDTO(feedLiteModel3.getContentTagDTO());
                    FeedLiteModel feedLiteModel4 = feedDetailFragment.feedItem;
                    Intrinsics.checkNotNull(feedLiteModel4);
                    feedLiteModel2.setContentSubTagDTO(feedLiteModel4.getContentSubTagDTO());
                    PayBoardIndicApplication.trackEvent("vertical_video_tag_clicked_from_lock_screen");
                    Intent tagIntent = new Intent(feedDetailFragment.getActivity(), GenericActivityForFragment.class);
                    tagIntent.putExtra("FRAGMENT_TO_OPEN", "FeedsByTagFragment");
                    tagIntent.putExtra("FEED_LITE_MODEL", feedLiteModel2);
                    // CLEAR_TOP brings an existing GenericActivityForFragment forward and closes
                    // the activities above it instead of stacking a second copy.
                    tagIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    feedDetailFragment.requireActivity().startActivity(tagIntent);
                    break;
                }
                break;
            }
            case 7: {
                int i7 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                if (feedDetailFragment.getActivity() != null) {
                    // Share click, action code 0; this runs only while the fragment is attached.
                    ViewUtils.performNavigationAction(feedDetailFragment.getActivity(), "guest_wall_share_click", new FeedActionHandler(feedDetailFragment, 0));
                    break;
                }
                break;
            }
            case 8: {
                int i8 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                if (feedDetailFragment.getActivity() != null) {
                    VideoVerticalChildBinding binding = feedDetailFragment.binding;
                    View commentLayout = binding != null ? binding.lnrComment : null;
                    if (commentLayout != null) {
                        // The comment row plays the fragment's shared scaleAnimation before the
                        // sheet opens.
                        commentLayout.startAnimation(feedDetailFragment.scaleAnimation);
                    }
                    PayBoardIndicApplication.trackEvent("vertical_video_comment_click_from_lock_screen");
                    FeedLiteModel feedLiteModel5 = feedDetailFragment.feedItem;
                    Intrinsics.checkNotNull(feedLiteModel5);
                    // The post id and the comment count are both required. A null feed item, post
                    // id or count stops the click with an exception before the sheet is built.
                    String postId = feedLiteModel5.getPostId();
                    Intrinsics.checkNotNullExpressionValue(postId, "feedLiteList!!.postId");
                    FeedLiteModel feedLiteModel6 = feedDetailFragment.feedItem;
                    Intrinsics.checkNotNull(feedLiteModel6);
                    Number noOfcomments = feedLiteModel6.getNoOfcomments();
                    Intrinsics.checkNotNullExpressionValue(noOfcomments, "feedLiteList!!.noOfcomments");
                    CommentsBottomSheet commentsSheet = new CommentsBottomSheet();
                    Bundle sheetArgs = new Bundle();
                    sheetArgs.putString("postId", postId);
                    // The count arrives as a Number and is stored as a long; longValue drops any
                    // fraction, so 12.0 becomes 12.
                    sheetArgs.putLong("commentCount", noOfcomments.longValue());
                    commentsSheet.setArguments(sheetArgs);
                    // The sheet is shown with an empty tag. requireFragmentManager throws if the
                    // fragment has no manager.
                    commentsSheet.show(feedDetailFragment.requireFragmentManager(), "");
                    break;
                }
                break;
            }
            case 9: {
                int i9 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                // Like click uses action code 1, and gift click below uses code 2; both follow the
                // same guest-action pattern as profile and report.
                ViewUtils.performNavigationAction(feedDetailFragment.getActivity(), "guest_wall_like_click", new FeedActionHandler(feedDetailFragment, 1));
                break;
            }
            case 10: {
                int i11 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                ViewUtils.performNavigationAction(feedDetailFragment.getActivity(), "guest_wall_gift_click", new FeedActionHandler(feedDetailFragment, 2));
                break;

            }
            // Any kind outside 0 to 10 toggles the video. canResume true is treated as playing, so
            // the click pauses; canResume false makes the click resume.
            default: {
                int i22 = FeedDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(feedDetailFragment, "this$0");
                if (feedDetailFragment.getActivity() != null) {
                    if (feedDetailFragment.canResume) {
                        VideoVerticalChildBinding binding = feedDetailFragment.binding;
                        // The play icon is shown before any player is looked up, so it appears
                        // even when no player is attached.
                        ImageView playIcon = binding != null ? binding.ivPlay : null;
                        if (playIcon != null) {
                            playIcon.setVisibility(View.VISIBLE);
                        }
                        VideoVerticalChildBinding binding6 = feedDetailFragment.binding;
                        Player p2 = null;
                        if ((binding6 != null ? binding6.videoView : null) != null) {
                            PlayerView playerView5 = binding6 != null ? binding6.videoView : null;
                            if (playerView5 != null) {
                                p2 = playerView5.getPlayer();
                            }
                            if (p2 != null) {
                                Boolean playWhenReady = null;
                                VideoVerticalChildBinding binding9 = feedDetailFragment.binding;
                                PlayerView playerView;
                                Player player2;
                                if (!(binding9 == null || (playerView = binding9.videoView) == null || (player2 = playerView.getPlayer()) == null)) {
                                    playWhenReady = player2.getPlayWhenReady();
                                }
                                // The player is looked up again here; checkNotNull fails if that
                                // second lookup finds nothing.
                                Intrinsics.checkNotNull(playWhenReady);
                                // The player pauses only if playback was requested. If
                                // playWhenReady was already false, canResume stays true and the
                                // next click takes this branch again.
                                if (playWhenReady.booleanValue()) {
                                    VideoVerticalChildBinding binding10 = feedDetailFragment.binding;
                                    PlayerView playerView7;
                                    Player player6;
                                    Long currentPosition = (binding10 == null || (playerView7 = binding10.videoView) == null || (player6 = playerView7.getPlayer()) == null) ? null : player6.getCurrentPosition();
                                    Intrinsics.checkNotNull(currentPosition);
                                    // The position, in milliseconds, is saved before pausing so
                                    // the resume branch can seek back near it.
                                    feedDetailFragment.playbackPosition = currentPosition;
                                    VideoVerticalChildBinding binding11 = feedDetailFragment.binding;
                                    PlayerView playerView8;
                                    Player player7;
                                    if (!(binding11 == null || (playerView8 = binding11.videoView) == null || (player7 = playerView8.getPlayer()) == null)) {
                                        player7.setPlayWhenReady(false);
                                    }
                                    feedDetailFragment.canResume = false;
                                }
                            }
                            break;
                        }
                    } else {
                        VideoVerticalChildBinding binding2 = feedDetailFragment.binding;
                        ImageView imageView = binding2 != null ? binding2.ivPlay : null;
                        if (imageView != null) {
                            // The play icon is hidden before resuming, and it stays hidden even
                            // when no player is found.
                            imageView.setVisibility(View.GONE);
                        }
                        if (!feedDetailFragment.canResume) {
                            VideoVerticalChildBinding binding3 = feedDetailFragment.binding;
                            if ((binding3 != null ? binding3.videoView : null) != null) {
                                Player p4 = null;
                                PlayerView playerView6 = binding3 != null ? binding3.videoView : null;
                                if (playerView6 != null) {
                                    p4 = playerView6.getPlayer();
                                }
                                if (p4 != null) {
                                    VideoVerticalChildBinding binding5 = feedDetailFragment.binding;
                                    PlayerView playerView2;
                                    Player player2;
                                    if (!(binding5 == null || (playerView2 = binding5.videoView) == null || (player2 = playerView2.getPlayer()) == null)) {
                                        // Resuming rewinds half a second before the saved position
                                        // and clamps at zero: a saved 3200 ms seeks to 2700, and a
                                        // saved 300 ms seeks to 0.
                                        long currentPosition = feedDetailFragment.playbackPosition - 500;
                                        if (currentPosition < 0) {
                                            currentPosition = 0;
                                        }
                                        player2.seekTo(currentPosition);
                                    }
                                    VideoVerticalChildBinding binding12 = feedDetailFragment.binding;
                                    PlayerView playerView9;
                                    Player player8;
                                    if (!(binding12 == null || (playerView9 = binding12.videoView) == null || (player8 = playerView9.getPlayer()) == null)) {
                                        player8.setPlayWhenReady(true);
                                    }
                                    // canResume is set only when a player was found, so the next
                                    // click pauses again. Without a player the flag stays false.
                                    feedDetailFragment.canResume = true;
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
