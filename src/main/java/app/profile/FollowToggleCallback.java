/*
 * Handles the reply to a follow or unfollow request from the profile dialog. It updates the passed
 * user model, the dialog's follow button and the admirer count. The following flag picks the
 * direction: true marks the user as followed and false marks them as not followed. Both outcomes
 * hide the dialog's progress bar first.
 */
package app.profile;

import android.view.View;
import retrofit2.Response;

import callbacks.ResultCallback;
import com.money91.R;
import com.elrevik.common.models.UserLiteModel;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;


public final class FollowToggleCallback implements ResultCallback {
    public final UserProfileDialogFragment fragment;
    public final boolean following;
    public final UserLiteModel user;

    public FollowToggleCallback(UserProfileDialogFragment userProfileDialogFragment, boolean z, UserLiteModel userLiteModel) {
        this.fragment = userProfileDialogFragment;
        this.following = z;
        this.user = userLiteModel;
    }

    public final void onFailure() {
        this.fragment.progressBar.setVisibility(View.GONE);
    }

    public final void onSuccess(Object obj) {
        UserProfileDialogFragment userProfileDialogFragment = this.fragment;
        userProfileDialogFragment.progressBar.setVisibility(View.GONE);
        // A reply without a body changes nothing, so the button and the count keep their old
        // state.
        if (((Response) obj).body() == null) {
            return;
        }
        boolean z = this.following;
        UserLiteModel userLiteModel = this.user;
        // With the flag true, the button switches to the unfollow text on the red background, and
        // the count goes up by one, so 10 becomes 11.
        if (z) {
            PayBoardIndicApplication.logFirebaseEvent("user_profile_unfollow_but");
            userLiteModel.setFollowing(Boolean.TRUE);
            userProfileDialogFragment.followButton.setText(ResourceUtils.getString(R.string.unfollow, userProfileDialogFragment.hostActivity));
            userProfileDialogFragment.followButton.setBackground(userProfileDialogFragment.hostActivity.getResources().getDrawable(R.drawable.unfollow_red_color));
            // The admirer count must be non-null, since intValue is called on it. The shown count
            // is then set from the updated model value.
            userLiteModel.setUserAdmirerCount(Integer.valueOf(userLiteModel.getUserAdmirerCount().intValue() + 1));
            userProfileDialogFragment.secondLayCount.setText(String.valueOf(userLiteModel.getUserAdmirerCount()));
            return;
        }
        PayBoardIndicApplication.logFirebaseEvent("user_profile_follow_but");
        userLiteModel.setFollowing(Boolean.FALSE);
        userProfileDialogFragment.followButton.setText(ResourceUtils.getString(R.string.follow, userProfileDialogFragment.hostActivity));
        userProfileDialogFragment.followButton.setBackground(userProfileDialogFragment.hostActivity.getResources().getDrawable(R.drawable.dark_green_background));
        // Lowers the count by one, so 11 becomes 10. A count of 0 becomes -1.
        userLiteModel.setUserAdmirerCount(Integer.valueOf(userLiteModel.getUserAdmirerCount().intValue() - 1));
        userProfileDialogFragment.secondLayCount.setText(String.valueOf(userLiteModel.getUserAdmirerCount()));
    }
}
