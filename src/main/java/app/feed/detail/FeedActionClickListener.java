/*
 * Dispatches taps on a vertical feed card to one behaviour, chosen by the integer action fixed at
 * construction; every branch works on fields of the shared FeedCardFragment. Profile, report,
 * download, bookmark, share, like and gift go through GuestAccessHelper.runIfRegistered with an
 * event name and a deferred action object. The other codes act directly: closing the screen after
 * releasing players, opening the tag feed, showing the comments sheet and toggling audio; the
 * default branch pauses or resumes video. The binding can be null at any tap, so each access to a
 * view is guarded.
 */
package app.feed.detail;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.money91.R;
import com.elrevik.common.enums.MediaType;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import app.lockscreen.BookmarkToggleAction;

import java.util.Timer;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

/**
 * One instance is created per control, and its action code decides what the tap does.
 */
public final class FeedActionClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 10 have their own branch, and any other value falls into the default play/pause
     * toggle.
     */
    public final int action;
    public final FeedCardFragment fragment;

    public FeedActionClickListener(FeedCardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        switch (action) {
            case 0: {
                // Guarded actions go through runIfRegistered with an event name and a deferred
                // VideoVerticalActionRunner; the number passed to it selects its own behaviour
                // and differs from this listener's action code.
                GuestAccessHelper.runIfRegistered(fragment.getActivity(), "guest_wall_profile_click", new VideoVerticalActionRunner(fragment, 3));
                return;
            }
            case 1: {
                // The screen is closed only when a video view exists; without one the tap does
                // nothing, even if audio is playing.
                if ((fragment.binding != null ? fragment.binding.videoView : null) != null) {
                    try {
                        if ((fragment.binding != null && fragment.binding.videoView != null ? fragment.binding.videoView.getPlayer() : null) != null) {
                            // The player is stopped before it is released, and an
                            // IllegalStateException from either call is printed so that the audio
                            // cleanup and finish below still run.
                            if (fragment.binding != null && fragment.binding.videoView != null && fragment.binding.videoView.getPlayer() != null) fragment.binding.videoView.getPlayer().stop();
                            if (fragment.binding != null && fragment.binding.videoView != null && fragment.binding.videoView.getPlayer() != null) fragment.binding.videoView.getPlayer().release();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }

                    MediaPlayer mediaPlayer;
                    try {
                        // The audio player is stopped, released and the field nulled, so a later
                        // ProgressUpdater tick sees null and stops its timer.
                        if ((mediaPlayer = fragment.mediaPlayer) != null) {
                            mediaPlayer.stop();
                            MediaPlayer current;
                            if ((current = fragment.mediaPlayer) != null) current.release();
                            fragment.mediaPlayer = null;

                            Timer timer;
                            // The progress timer is cancelled and purged only when an audio player
                            // existed.
                            if ((timer = fragment.progressTimer) != null) timer.cancel();
                            Timer sameTimer;
                            if ((sameTimer = fragment.progressTimer) != null) sameTimer.purge();
                        }
                    } catch (IllegalStateException ise) {
                        // Audio cleanup errors are swallowed so that the activity is still
                        // finished below.
                        ise.getMessage();
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                    Activity activity;
                    if ((activity = fragment.getActivity()) != null) activity.finish();

                    return;
                } else {
                    return;
                }
            }
            case 2: {
                GuestAccessHelper.runIfRegistered(fragment.getActivity(), "guest_wall_report_click", new VideoVerticalActionRunner(fragment, 4));
                return;
            }
            case 3: {
                GuestAccessHelper.runIfRegistered(fragment.getActivity(), "guest_download_click", new VideoVerticalActionRunner(fragment, 5));
                return;
            }
            case 4: {
                GuestAccessHelper.runIfRegistered(fragment.getActivity(), "guest_wall_bookmark_click", new BookmarkToggleAction(fragment, v, 1));
                return;
            }
            case 5: {
                if (fragment.getActivity() != null) {
                    FeedLiteModel feedLiteModel = new FeedLiteModel();
                    // The model passed on carries only the tag and sub-tag of fragment.feedItem,
                    // which this branch reads without a null check.
                    feedLiteModel.setContentTagDTO(fragment.feedItem.getContentTagDTO());
                    feedLiteModel.setContentSubTagDTO(fragment.feedItem.getContentSubTagDTO());
                    PayBoardIndicApplication.logFirebaseEvent("vertical_video_tag_clicked");
                    Intent intent = new Intent(fragment.getActivity(), GenericActivityForFragment.class);
                    intent.putExtra("FRAGMENT_TO_OPEN", "FeedsByTagFragment");
                    intent.putExtra("FEED_LITE_MODEL", feedLiteModel);
                    // With CLEAR_TOP, an existing GenericActivityForFragment above in the task is
                    // reused instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // requireActivity is reached only after getActivity was checked non-null at
                    // the top of this branch.
                    fragment.requireActivity().startActivity(intent);
                }
                return;
            }
            case 6: {
                if (fragment.getActivity() != null) {
                    GuestAccessHelper.runIfRegistered(fragment.getActivity(), "guest_wall_share_click", new VideoVerticalActionRunner(fragment, 0));
                }
                return;
            }
            case 7: {
                if (fragment.getActivity() != null) {
                    // The comment button is animated before the sheet opens; unlike like or share,
                    // the sheet is shown without the guest check.
                    if (fragment.binding != null) if (fragment.binding.lnrComment != null) fragment.binding.lnrComment.startAnimation(fragment.scaleAnimation);
                    PayBoardIndicApplication.logFirebaseEvent("vertical_video_comment_click");
                    String postId = fragment.feedItem.getPostId();
                    Number commentCount = fragment.feedItem.getNoOfcomments();
                    GuestAccessHelper.newCommentsSheet(commentCount.longValue(), postId).show(fragment.requireFragmentManager(), "");
                }
                return;
            }
            case 8: {
                GuestAccessHelper.runIfRegistered(fragment.getActivity(), "guest_wall_like_click", new VideoVerticalActionRunner(fragment, 1));
                return;
            }
            case 9: {
                GuestAccessHelper.runIfRegistered(fragment.getActivity(), "guest_wall_gift_click", new VideoVerticalActionRunner(fragment, 2));
                return;
            }
            case 10: {
                MediaPlayer mp;
                // This branch acts only on audio items, matched by comparing MediaType.AUDIO's
                // string with the item's media type string.
                if (fragment.getActivity() != null && fragment.feedItem != null && MediaType.AUDIO.toString().equals(fragment.feedItem.getMediaType())) {
                    try {
                        // Without a player, startAudio begins playback; with one, audioPaused
                        // decides between resuming (pause icon shown) and pausing (play icon
                        // shown).
                        if ((mp = fragment.mediaPlayer) != null) {
                            if (fragment.audioPaused) {
                                mp.start();
                                if (fragment.binding != null) if (fragment.binding.ivPlayAudio != null) fragment.binding.ivPlayAudio.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_pause));
                                fragment.audioPaused = false;
                            } else {
                                // The paused flag is set before pause() is called.
                                fragment.audioPaused = true;
                                mp.pause();
                                if (fragment.binding != null) if (fragment.binding.ivPlayAudio != null) fragment.binding.ivPlayAudio.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_play));
                            }
                        } else fragment.startAudio();
                    } catch (IllegalStateException ise) {
                        ise.getMessage();
                    } catch (Exception ex) {
                        ex.getMessage();
                    }
                }
                return;
            }
            default: {
                if (fragment.getActivity() != null) {
                    // canAutoPlay true means the video counts as playing: the play icon is shown,
                    // and the position is saved and playback paused only if the player has
                    // playWhenReady set, so canAutoPlay stays true otherwise.
                    if (fragment.canAutoPlay) {
                        if ((fragment.binding != null ? fragment.binding.ivPlay : null) != null) fragment.binding.ivPlay.setVisibility(View.VISIBLE);
                        if ((fragment.binding != null ? fragment.binding.videoView : null) != null) {
                            if ((fragment.binding != null && fragment.binding.videoView != null ? fragment.binding.videoView.getPlayer() : null) != null) {
                                if ((fragment.binding != null && fragment.binding.videoView != null ? fragment.binding.videoView.getPlayer() : null).getPlayWhenReady()) {
                                    fragment.playbackPosition = (fragment.binding != null && fragment.binding.videoView != null ? fragment.binding.videoView.getPlayer() : null).getCurrentPosition();
                                    if (fragment.binding != null && fragment.binding.videoView != null && fragment.binding.videoView.getPlayer() != null) fragment.binding.videoView.getPlayer().setPlayWhenReady(false);
                                    fragment.canAutoPlay = false;
                                }
                            }
                        }
                    } else {
                        // Resuming hides the play icon, seeks 500 ms before the saved position
                        // clamped at zero (12000 gives 11500, 300 gives 0), then sets
                        // playWhenReady and marks the video playing.
                        if ((fragment.binding != null ? fragment.binding.ivPlay : null) != null) fragment.binding.ivPlay.setVisibility(View.GONE);
                        if (!fragment.canAutoPlay) {
                            if ((fragment.binding != null ? fragment.binding.videoView : null) != null) {
                                if ((fragment.binding != null && fragment.binding.videoView != null ? fragment.binding.videoView.getPlayer() : null) != null) {
                                    if (fragment.binding != null && fragment.binding.videoView != null) {
                                        if (fragment.binding.videoView.getPlayer() != null) fragment.binding.videoView.getPlayer().seekTo(
                                                fragment.playbackPosition - 500 < 0 ? 0L :
                                                        fragment.playbackPosition - 500);
                                    }
                                    if (fragment.binding != null && fragment.binding.videoView != null && fragment.binding.videoView.getPlayer() != null) fragment.binding.videoView.getPlayer().setPlayWhenReady(true);
                                    fragment.canAutoPlay = true;
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

}
