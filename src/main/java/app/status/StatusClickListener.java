/*
 * One click handler serves several controls of the stories screen, with action choosing what a tap
 * does. 0 expands the viewers sheet, 1 toggles the reaction picker, 2 leaves the screen and 3
 * opens the poster's profile. 4 and 5 step back and forward, and any other value asks to confirm
 * deleting the status. Several branches pause or resume playback on the activity. The two step
 * actions also collapse the sheet and hide the reaction picker.
 */
package app.status;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.lockscreen.TaggedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.money91.R;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import org.jalnefen.inputmethod.payboard.ui.status.ReactionPickerView;

public final class StatusClickListener implements View.OnClickListener {

    public final int action;
    public final StatusStoriesActivity activity;

    public StatusClickListener(StatusStoriesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A tap on an already expanded sheet does nothing, so playback is paused only when
                // the sheet actually opens.
                if (activity.sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    activity.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    activity.pausePlayback();
                }
                break;

            case 1:
                // reactionShown tracks the picker. The first tap stops the like icon's rotation,
                // pauses playback and adds a new picker to reactionFrame. The next tap restarts
                // the rotation, resumes playback and removes that picker.
                if (!activity.reactionShown) {
                    activity.likeIcon.clearAnimation();
                    activity.rotateAnimation.reset();
                    activity.reactionShown = true;
                    activity.pausePlayback();

                    // A fresh picker is built on each opening and stored on the activity, so the
                    // closing tap removes that same instance.
                    activity.reactionView = new ReactionPickerView(activity);
                    if (activity.reactionFrame != null) {
                        activity.reactionFrame.addView(activity.reactionView);
                    }
                } else {
                    activity.likeIcon.startAnimation(activity.rotateAnimation);
                    activity.reactionShown = false;
                    activity.resumePlayback();

                    if (activity.reactionFrame != null && activity.reactionView != null) {
                        activity.reactionFrame.removeView(activity.reactionView);
                    }
                }
                break;

            case 2:
                try {
                // From the lock screen, the dashboard is started with SINGLE_TOP and CLEAR_TOP,
                // which reuse an existing instance and clear activities above it, and this screen
                // finishes. Otherwise normal back handling applies.
                if(activity.fromLockScreen) {
                    Intent statusIntent = new Intent(activity, DashBoardActivity.class);
                    statusIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    statusIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(statusIntent);
                    activity.finish();
                }else{
                    activity.onBackPressed();
                }
                } catch (Exception e) {
                    // If navigation throws, the screen is finished anyway.
                    e.getMessage();
                    activity.finish();
                }
                break;

            case 3:
                // An empty or null friendId gives no profile to open, so an error dialog is shown
                // instead.
                if (!TextUtils.isEmpty(activity.friendId)) {
                    activity.pausePlayback();
                    activity.openProfile(activity.friendId);
                } else {
                    DialogUtils.showAlertDialog(activity, ResourceUtils.getString(R.string.error,activity),
                            ResourceUtils.getString(R.string.server_error,activity));
                }
                break;

            case 4:
                PayBoardIndicApplication.logFirebaseEvent("status_reverse");
                // At the first story, stepping back acts only while a video is playing: the video
                // is stopped, reopened and focused, and previousStory runs. On an image, only the
                // reset steps below take effect.
                if (activity.storyIndex == 0) {
                    if (activity.storyVideo != null && activity.storyVideo.isPlaying()) {
                        activity.storyVideo.stopPlayback();
                        activity.storyVideo.resume();
                        activity.storyVideo.requestFocus();
                        StatusStoriesActivity.storiesView.previousStory();
                    }
                } else {
                    StatusStoriesActivity.storiesView.previousStory();
                }
                // Both step actions run the same reset afterwards: views shown, sheet collapsed
                // and picker hidden.
                activity.showViews();
                activity.collapseSheet();
                activity.hideReaction();
                break;

            case 5:
                PayBoardIndicApplication.logFirebaseEvent("status_skip");
                StatusStoriesActivity.storiesView.advanceStory(false);
                activity.showViews();
                activity.collapseSheet();
                activity.hideReaction();
                break;

            default:
                // The user's answer goes to a TaggedCallback built on this activity with tag 4.
                DialogUtils.getInstance().showConfirmDialog(activity,
                        ResourceUtils.getString(R.string.alert_message, activity),
                        ResourceUtils.getString(R.string.delete_status_image, activity),
                        ResourceUtils.getString(R.string.yes,activity),
                        ResourceUtils.getString(R.string.no,activity),
                        new TaggedCallback(activity,4),
                        true);
        }

    }

}
