/*
 * Reacts to bid-request results delivered as ApiError values and drives the bid dialog's loading
 * view, toast and dismissal. A DataError carrying a BiddingResponseDTO branches on its request
 * status. Success completes the flow and cancels any pending run of timeoutRunnable, retry posts
 * that runnable again after 5 s, and error or fail closes the dialog with a failure toast. A
 * MessageError closes the dialog with its message, and an UnspecifiedError only shows the loading
 * view.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.money91.R;
import com.elrevik.common.models.adda.BiddingRequestStatus;
import com.elrevik.common.models.adda.BiddingResponseDTO;
import com.elrevik.common.rest.ApiError;
import com.elrevik.common.rest.DataError;
import com.elrevik.common.rest.MessageError;
import com.elrevik.common.rest.UnspecifiedError;

import app.receiver.ResultCallback2;
import app.background.StringResolver;

public final class BiddingObserver implements Observer {

    public final RelativeLayout loadingView;
    public final ResultCallback2 callback;
    public final Handler handler;
    public final Runnable timeoutRunnable;
    public final Context context;
    public final Dialog dialog;

    /**
     * The handler and timeoutRunnable form a pair: a RETRY status posts the runnable on this
     * handler, and SUCCESS removes it from the same one.
     */
    public BiddingObserver(RelativeLayout relativeLayout, ResultCallback2 chatCallback, Handler handler, androidx.room.e timeoutRes, Context context, Dialog dialog) {

        this.loadingView = relativeLayout;
        this.callback = chatCallback;
        this.handler = handler;
        this.timeoutRunnable = timeoutRes;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object t) {
        // A null value is ignored, and only ApiError values may be posted to this observer.
        ApiError apiError = (ApiError) t;
        if (apiError != null) {
            if (apiError instanceof DataError) {
                Object data = apiError.data;
                if ((data != null)) {


                    BiddingResponseDTO biddingResponse = (BiddingResponseDTO) data;
                    // Statuses are compared ignoring case against the enum constant names. A
                    // status matching none of them leaves the dialog and the loading view as they
                    // are.
                    if (biddingResponse.getRequestStatus().equalsIgnoreCase(BiddingRequestStatus.SUCCESS.name())) {
                        this.loadingView.setVisibility(View.GONE);
                        ResultCallback2 callback = this.callback;
                        if (callback != null) callback.onSuccess();


                        try {
                            // Cancels any scheduled repost so that no further retry fires once the
                            // bid has succeeded; errors from the removal are ignored.
                            if (handler != null && timeoutRunnable != null) {
                                handler.removeCallbacks(timeoutRunnable);
                            }
                        } catch (Exception e) {

                        }


                        Toast.makeText(context, StringResolver.getString(R.string.bid_created_successfully, context), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    } else if (biddingResponse.getRequestStatus().equalsIgnoreCase(BiddingRequestStatus.RETRY.name())) {
                        // retry after a delay
                        handler.postDelayed(timeoutRunnable, 5000);

                    } else if (biddingResponse.getRequestStatus().equalsIgnoreCase(BiddingRequestStatus.ERROR.name())||biddingResponse.getRequestStatus().equalsIgnoreCase(BiddingRequestStatus.FAIL.name())) {
                        //exit and show an error
                        loadingView.setVisibility(View.GONE);
                        Toast.makeText(context, StringResolver.getString(R.string.bid_failed, context), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                    }

                }

            } else if (apiError instanceof MessageError) {

                this.loadingView.setVisibility(View.GONE);

                // The default text is written back into the error object, so later readers of this
                // error see the server-error string too.
                if (apiError.message.equals("")) {
                    apiError.message = StringResolver.getString(R.string.server_error, context);
                }
                Toast.makeText(context, apiError.message, Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            } else if (apiError instanceof UnspecifiedError) {
                // The dialog stays open here, and this is the only branch that makes the loading
                // view visible.
                this.loadingView.setVisibility(View.VISIBLE);
            }

        }
    }
}
