/*
 * Retrofit callback for the profile-image request. On success it reads the body as plain text,
 * strips double quotes to get the image URL, keeps the URL on the fragment and loads it into the
 * profile picture view with Glide. On failure it hides the progress overlay and shows a
 * something-went-wrong dialog. Neither path does anything once the fragment is detached from its
 * activity.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.money91.R;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileImageCallback implements Callback<ResponseBody> {
    public final EditProfileFragment fragment;
    public final String tag;

    public ProfileImageCallback(EditProfileFragment editProfileFragment, String str) {
        this.fragment = editProfileFragment;
        this.tag = str;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            fragment.rlProgressBar.setVisibility(View.GONE);
            DialogUtils.getInstance().showSomethingWrongDialog(activity, new ProfileCallback(this, 3));
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        if (fragment.getActivity() == null) return;

        // The overlay is hidden before the body is checked, so a response with no body just ends
        // silently.
        fragment.rlProgressBar.setVisibility(View.GONE);

        ResponseBody body = apiResponse.body();
        if (body != null) {
            try {
                // The raw text is stored first and then cleaned. A JSON string body such as
                // "img.jpg" with quotes becomes img.jpg.
                fragment.profileImageUrl = (body).string();
                fragment.profileImageUrl = fragment.profileImageUrl.replace("\"", "");

                // An empty result stays stored on the fragment as an empty string, and no image
                // load is started.
                if (TextUtils.isEmpty(fragment.profileImageUrl)) {
                    return;
                }

                // The placeholder drawable shows in the view until Glide finishes loading the URL.
                Glide.with(fragment.getActivity())
                        .load(fragment.profileImageUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                        .into(fragment.ivProfilePic);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
