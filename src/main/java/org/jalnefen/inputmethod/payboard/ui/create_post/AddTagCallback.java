/*
 * Handles the result of an add-tag request made by AddTagActivity. Both outcomes return early if
 * the activity is no longer running, then hide its progress overlay. A response with a body shows
 * a confirmation dialog whose button, through DialogClickListener case 0, returns RESULT_OK and
 * closes the activity. An error body becomes a short toast, and a failed call shows a generic
 * message.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.view.View;
import android.widget.Toast;

import callbacks.ResultCallback;
import com.money91.R;

import resources.ResourceUtils;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import app.background.StringResolver;

import retrofit2.Response;

public final class AddTagCallback implements ResultCallback {
    @Override public void onSuccess(Object result) {
        if (!activity.isRunning()) {
            return;
        }

        activity.rlProgressBar.setVisibility(View.GONE);

        // The result must be a Retrofit Response, or the cast throws ClassCastException; when
        // neither body nor error body is present, only the progress overlay is hidden.
        Response<?> v = (Response<?>) result;
        if (v.body() != null) {
            DialogUtils.showOkDialog(activity, "",ResourceUtils.getString(R.string.tag_added_successfully, activity) , new DialogClickListener(activity,0));
        }
        else if (v.errorBody() != null) {
            Toast.makeText(activity,
                AppUtils.extractErrorFromResponse(activity, v),
                Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onFailure() {
        if (!activity.isRunning())
            return;

        activity.rlProgressBar.setVisibility(View.GONE);
        Toast.makeText(activity,
            StringResolver.getString(R.string.something_went_wrong, activity),
            Toast.LENGTH_SHORT).show();
    }

    public final AddTagActivity activity;

    public AddTagCallback(AddTagActivity activity) {
        this.activity = activity;
    }
}
