/*
 * Receives the result of posting content from ImageShareActivity. A Response with a body shows a
 * thank-you dialog whose dismissal finishes the activity. A Response with only an error body is
 * parsed with Gson into AddChannelContentErrorBody, and its message id is shown in an OK dialog
 * whose button finishes the activity. On failure it hides the progress bar, and after one second
 * DelayedFinishTask finishes the activity with an error toast.
 */
package tagfeed.callbacks;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.models.handle_error_msg.AddChannelContentErrorBody;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import callbacks.ResultCallback3;
import app.background.StringResolver;
import retrofit2.Response;

public final class PostCallback implements ResultCallback3 {

    public final ImageShareActivity activity;

    public PostCallback(ImageShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object s) {
        // A result that is not a Retrofit Response is ignored, and the progress bar is left as it
        // is.
        if (!(s instanceof Response)) return;
        @SuppressWarnings("rawtypes")
        Response response = (Response) s;
        // A response with neither a body nor an error body shows nothing and leaves the progress
        // bar visible.
        if (response.body() != null) {
            DialogUtils.getInstance().showThankYouDialogWithDismiss(activity,
                    StringResolver.getString(R.string.post_successful, activity), new DismissFinishListener(this));
        }
        else if (response.errorBody() != null) {
            activity.progressBar.setVisibility(View.GONE);
            try {
                ResponseBody rawResponse = response.errorBody();
                String stringErrorBody = rawResponse
                        .string();
                Gson gson = new Gson();
                AddChannelContentErrorBody errorBody =
                        gson.fromJson(stringErrorBody, AddChannelContentErrorBody.class);

                DialogUtils.showOkDialog(activity, StringResolver.getString(R.string.alert_message, activity),
                        errorBody.getData().getMessages().getId(),
                        new DialogClickListener(this, 0));
            } catch (Exception e) {
                // Unreadable or unexpected error JSON, including a missing data or messages field,
                // ends up here and only prints the stack trace, so no dialog appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure() {
        if (activity.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        Handler delayedFinishHandler = new Handler(activity.getMainLooper());
        // Runs DelayedFinishTask on the main looper after 1000 ms.
        delayedFinishHandler.postDelayed(new DelayedFinishTask(this), 1000);
    }
}
