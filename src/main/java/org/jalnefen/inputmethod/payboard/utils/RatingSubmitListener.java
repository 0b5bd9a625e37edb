/*
 * Submits a task rating from a bottom sheet. A click copies the RatingBar value into the request,
 * replaces the submit button with a progress indicator and enqueues the request through the
 * service API. The outcome goes to a kind 0 RatingResultCallback wrapped in an ApiCallback.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.elrevik.common.models.chat.model.RatingRequest;
import com.elrevik.common.rest.PayBoardApi;

import services.ServiceFactory;
import org.jalnefen.inputmethod.payboard.firebasechat.ApiCallback;

public final class RatingSubmitListener implements View.OnClickListener {
    public final RatingRequest request;
    public final RatingBar ratingBar;
    public final CircleProgressBar progressBar;
    public final Button submitButton;
    public final Context context;
    public final BottomSheetDialog dialog;

    public RatingSubmitListener(RatingRequest request, RatingBar ratingBar, CircleProgressBar progressBar, Button submitButton, Context context, BottomSheetDialog dialog) {
        this.request = request;
        this.ratingBar = ratingBar;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        float rating = this.ratingBar.getRating();
        this.request.setRating(rating);
        this.progressBar.setVisibility(View.VISIBLE);
        // The button is hidden before sending, so the same request cannot be submitted again while
        // one is pending.
        this.submitButton.setVisibility(View.GONE);
        RatingResultCallback resultCallback = new RatingResultCallback(this, 0);
        // The request is sent only when a network is available; otherwise no call is made and the
        // views keep the state set above.
        if (AppUtils.isNetworkAvailable(this.context)) {
            ServiceFactory.create(PayBoardApi.class).submitTaskRating(this.request).enqueue(new ApiCallback(resultCallback, 1));
        }
    }
}
