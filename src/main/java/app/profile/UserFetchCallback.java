package app.profile;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.results.ResultCallback2;

import com.money91.R;
import com.elrevik.common.models.UserLiteModel;

import helpers.ResourceUtils;

import okhttp3.r0_2;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.p0_2;

public final class UserFetchCallback implements ResultCallback2 {
    public final UserProfileDialogFragment fragment;

    public UserFetchCallback(UserProfileDialogFragment userProfileDialogFragment) {
        this.fragment = userProfileDialogFragment;
    }

    /**
     * Any failure hides the progress bar, closes the profile and shows a generic error toast.
     */
    public final void onFailure() {
        UserProfileDialogFragment userProfileDialogFragment = this.fragment;
        userProfileDialogFragment.progressBar.setVisibility(8);
        userProfileDialogFragment.closeScreen();
        FragmentActivity fragmentActivity = userProfileDialogFragment.hostActivity;
        Toast.makeText(fragmentActivity, ResourceUtils.getString(R.string.something_went_wrong, fragmentActivity), 0).show();
    }

    public final void onSuccess(Object obj) {
        UserProfileDialogFragment userProfileDialogFragment = this.fragment;
        FragmentActivity fragmentActivity = userProfileDialogFragment.hostActivity;
        // Work is skipped only when the host is an AppCompatActivity already destroyed; a null
        // host still proceeds.
        if (fragmentActivity == null || !(fragmentActivity instanceof AppCompatActivity) || ((AppCompatActivity) fragmentActivity).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            p0_2 apiResponse = (p0_2) obj;
            userProfileDialogFragment.progressBar.setVisibility(8);
            // Field b holds the success body and c the error body; when both are null nothing more
            // happens beyond hiding the progress bar.
            if (apiResponse.b != null) {
                try {
                    r0_2 responseBody = (r0_2) apiResponse.b;
                    com.google.gson.b_2 gson = new com.google.gson.b_2();
                    UserLiteModel userLiteModel = (UserLiteModel) gson.b(UserLiteModel.class, responseBody.k());
                    // A null model closes the screen but is still passed to bindProfile; any
                    // exception there is caught and printed.
                    if (userLiteModel == null) {
                        userProfileDialogFragment.closeScreen();
                    }
                    UserProfileDialogFragment.bindProfile(userProfileDialogFragment, userLiteModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (apiResponse.c != null) {
                AppUtils.handleErrorResponse(userProfileDialogFragment.hostActivity, apiResponse);
            }
        }
    }
}
