/*
 * Handles the reply to the profile dialog's user lookup. A failed call hides the progress bar,
 * closes the dialog and shows a short something_went_wrong toast. A reply with a body is parsed
 * with Gson into a UserLiteModel and passed to bindProfile. A reply with an error body goes to
 * AppUtils.handleErrorResponse.
 */
package app.profile;

import okhttp3.ResponseBody;

import retrofit2.Response;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import callbacks.ResultCallback;
import com.money91.R;
import com.elrevik.common.models.UserLiteModel;

import resources.ResourceUtils;


import org.jalnefen.inputmethod.payboard.utils.AppUtils;


public final class UserFetchCallback implements ResultCallback {
    public final UserProfileDialogFragment fragment;

    public UserFetchCallback(UserProfileDialogFragment userProfileDialogFragment) {
        this.fragment = userProfileDialogFragment;
    }

    public final void onFailure() {
        UserProfileDialogFragment userProfileDialogFragment = this.fragment;
        userProfileDialogFragment.progressBar.setVisibility(View.GONE);
        userProfileDialogFragment.closeScreen();
        FragmentActivity fragmentActivity = userProfileDialogFragment.hostActivity;
        Toast.makeText(fragmentActivity, ResourceUtils.getString(R.string.something_went_wrong, fragmentActivity), Toast.LENGTH_SHORT).show();
    }

    public final void onSuccess(Object obj) {
        UserProfileDialogFragment userProfileDialogFragment = this.fragment;
        FragmentActivity fragmentActivity = userProfileDialogFragment.hostActivity;
        // The reply is dropped only when the host is an AppCompatActivity that is already
        // destroyed. A null host or any other activity type still goes on.
        if (fragmentActivity == null || !(fragmentActivity instanceof AppCompatActivity) || ((AppCompatActivity) fragmentActivity).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            Response apiResponse = (Response) obj;
            userProfileDialogFragment.progressBar.setVisibility(View.GONE);
            if (apiResponse.body() != null) {
                try {
                    ResponseBody responseBody = (ResponseBody) apiResponse.body();
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // string() reads the whole body, so it can be taken only once. An IOException
                    // from it or a Gson parse error is caught and only printed, which leaves the
                    // dialog open with the progress bar hidden.
                    UserLiteModel userLiteModel = gson.fromJson(responseBody.string(), UserLiteModel.class);
                    if (userLiteModel == null) {
                        userProfileDialogFragment.closeScreen();
                    }
                    UserProfileDialogFragment.bindProfile(userProfileDialogFragment, userLiteModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (apiResponse.errorBody() != null) {
                AppUtils.handleErrorResponse(userProfileDialogFragment.hostActivity, apiResponse);
            }
        }
    }
}
