/*
 * Wraps another ResultCallback so that the outcome of a request is shown in a dialog before it is
 * forwarded. The status text is set, the content group is hidden, the result group is shown, and a
 * success or fail Lottie animation plays. onSuccess expects a Retrofit Response, such as the one
 * ApiCallbackAdapter passes for type 2, and sorts it into success or error by body and errorBody.
 * Both methods do nothing once the dialog is no longer showing, or when there is no wrapped
 * callback.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import callbacks.ResultCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;

import retrofit2.Response;

import resources.ResourceUtils;

public final class DialogResultCallback implements ResultCallback {
    public final Dialog dialog;
    public final ResultCallback callback;
    public final Context context;
    public final TextView statusText;
    public final Group contentGroup;
    public final Group resultGroup;
    public final com.airbnb.lottie.LottieAnimationView animationView;

    public DialogResultCallback(Dialog dialog, ResultCallback callback, Context context, TextView statusText, Group contentGroup, Group resultGroup, com.airbnb.lottie.LottieAnimationView animationView) {
        this.dialog = dialog;
        this.callback = callback;
        this.context = context;
        this.statusText = statusText;
        this.contentGroup = contentGroup;
        this.resultGroup = resultGroup;
        this.animationView = animationView;
    }

    @Override
    public void onSuccess(Object data) {
        // Checking isShowing first keeps a late result from updating the views of a dialog that is
        // no longer on screen.
        if (!dialog.isShowing() || callback == null) return;

        String message;
        boolean hasError = false;

        // Anything other than a Response, including null, counts as an error and gets the generic
        // message.
        if (data instanceof Response) {
            Response<?> apiResponse = (Response<?>) data;
            if (apiResponse.body() != null) {
                // success
                message = ResourceUtils.getString(R.string.repost_success, context);
            } else if (apiResponse.errorBody() != null) {
                // error from API
                message = AppUtils.extractErrorFromResponse(context, apiResponse);
                hasError = true;
            } else {
                // unknown structure
                message = ResourceUtils.getString(R.string.something_went_wrong, context);
                hasError = true;
            }
        } else {
            // unexpected data type
            message = ResourceUtils.getString(R.string.something_went_wrong, context);
            hasError = true;
        }

        // Update dialog UI
        statusText.setText(message);
        contentGroup.setVisibility(View.GONE);
        resultGroup.setVisibility(View.VISIBLE);

        com.airbnb.lottie.LottieAnimationView animation = animationView;
        if (hasError) {
            // The wrapped callback gets no error text, because the message only appears in the
            // dialog's status view.
            callback.onFailure();
            animation.setAnimation(R.raw.fail);
        } else {
            // Success forwards null rather than the response, so the wrapped callback only learns
            // that the request worked.
            callback.onSuccess(null);
            animation.setAnimation(R.raw.success);
        }

        animation.playAnimation();
    }

    @Override
    public void onFailure() {
        if (!dialog.isShowing() || callback == null) return;
        String message = ResourceUtils.getString(R.string.something_went_wrong, context);
        statusText.setText(message);
        contentGroup.setVisibility(View.GONE);
        resultGroup.setVisibility(View.VISIBLE);
        callback.onFailure();
        com.airbnb.lottie.LottieAnimationView animation = animationView;
        animation.setAnimation(R.raw.fail);
        animation.playAnimation();
    }
}
