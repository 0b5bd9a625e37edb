package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.money91.R;

import callbacks.ResultCallback;
import callbacks.ResultCallback3;
import resources.ResourceUtils;
import retrofit2.Response;

/**
 * Result of the repost request started by {@link RepostClickListener}: the dialog leaves its
 * "reposting" step (progressGroup) for the result step (resultGroup), where the animation and the
 * message tell success or failure. On success the caller's listener is told, so it can count the
 * repost on the post it shows; the dialog stays open until the user taps done.
 */
public final class RepostResultCallback implements ResultCallback3 {
    public final Dialog dialog;
    public final ResultCallback listener;
    public final Context context;
    public final TextView statusText;
    public final Group progressGroup;
    public final Group resultGroup;
    public final LottieAnimationView animation;

    public RepostResultCallback(Dialog dialog, ResultCallback listener, Context context, TextView statusText,
                                Group progressGroup, Group resultGroup, LottieAnimationView animation) {
        this.dialog = dialog;
        this.listener = listener;
        this.context = context;
        this.statusText = statusText;
        this.progressGroup = progressGroup;
        this.resultGroup = resultGroup;
        this.animation = animation;
    }

    @Override
    public void onSuccess(Object result) {
        Response<?> response = result instanceof Response ? (Response<?>) result : null;
        if (response != null && response.isSuccessful()) {
            showResult(true, "Reposted successfully");
            if (listener != null) {
                listener.onSuccess(response);
            }
        } else {
            String message = response != null ? AppUtils.extractErrorFromResponse(context, response) : null;
            showResult(false, message);
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    @Override
    public void onFailure() {
        showResult(false, null);
        if (listener != null) {
            listener.onFailure();
        }
    }

    /** Switches the dialog to its result step; a failure without a server message says "something went wrong". */
    private void showResult(boolean success, String message) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        if (message == null || message.isEmpty()) {
            message = ResourceUtils.getString(R.string.something_went_wrong, context);
        }
        if (progressGroup != null) {
            progressGroup.setVisibility(android.view.View.GONE);
        }
        if (resultGroup != null) {
            resultGroup.setVisibility(android.view.View.VISIBLE);
        }
        if (statusText != null) {
            statusText.setText(message);
        }
        if (animation != null) {
            animation.setAnimation(success ? R.raw.success : R.raw.fail);
            animation.playAnimation();
        }
    }
}
