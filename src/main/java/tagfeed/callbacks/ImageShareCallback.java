/*
 * Handles the Retrofit response of an image upload for ImageShareActivity. On success it reads the
 * body as text, strips double quotes, stores the result in the activity's mediaUrl and hides the
 * progress bar. A missing body or a failed call goes through onFailure, which hides the progress
 * bar, shows the share message and opens a something-went-wrong dialog whose ErrorDialogCallback
 * can retry with the same url.
 */
package tagfeed.callbacks;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageShareCallback implements Callback<ResponseBody> {

    public final ImageShareActivity activity;
    /**
     * Kept so that a retry from ErrorDialogCallback uploads the same url again.
     */
    public final String url;
    public ImageShareCallback(ImageShareActivity activity, String url){
        this.activity = activity; this.url = url;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A missing body is handled like a failed call: the progress bar is hidden and an error shown.
        if (response == null || response.body() == null) {
            onFailure(call, new IOException("Upload response has no body"));
            return;
        }
        try {
            activity.mediaUrl = response.body().string();
            // Example: a body of "abc" in quotes becomes abc. A body made only of quotes strips to
            // empty, so mediaUrl keeps the raw body and the method returns before the progress bar
            // is hidden.
            String newStr = activity.mediaUrl.replace("\"", "");
            if (!newStr.isEmpty()) {
                activity.mediaUrl = "";
                activity.mediaUrl = newStr;
            }
            else return;

            if (activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                activity.progressBar.setVisibility(View.GONE);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Unlike onResponse, the progress bar is hidden before the lifecycle check.
        activity.progressBar.setVisibility(View.GONE);
        if (activity.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        activity.shareMessageView.setVisibility(View.VISIBLE);
        DialogUtils.getInstance().showSomethingWrongDialog(activity, new ErrorDialogCallback(this, t));
    }
}
