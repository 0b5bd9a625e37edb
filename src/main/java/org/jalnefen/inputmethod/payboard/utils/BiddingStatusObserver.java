/*
 * Reacts to the status of a bidding request, delivered as an ApiError through LiveData. A success
 * result sends a bidding-status check with the bid id and the amount typed in the input field. It
 * then watches the view model's checkBiddingResult with a BiddingObserver that shares the progress
 * view, callback, dialog and context. A message error closes the dialog with a toast. An
 * unspecified error shows the progress view.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.money91.R;
import com.elrevik.common.models.adda.BiddingDetailDTO;
import com.elrevik.common.models.adda.BiddingRequestStatus;
import com.elrevik.common.models.adda.BiddingResponseDTO;
import com.elrevik.common.models.adda.CheckBiddingRequestDTO;
import com.elrevik.common.rest.ApiError;
import com.elrevik.common.rest.DataError;
import com.elrevik.common.rest.MessageError;
import com.elrevik.common.rest.UnspecifiedError;

import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel;

import app.receiver.ResultCallback2;
import resources.ResourceUtils;

public final class BiddingStatusObserver implements Observer<ApiError> {
    public final ResultCallback2 callback;
    public final Context context;
    public final Dialog dialog;
    public final RelativeLayout progressView;
    public final Adda91BusinessViewModel viewModel;
    public final BiddingDetailDTO biddingDetail;
    public final EditText amountInput;
    /**
     * Holds the last BiddingObserver registered on checkBiddingResult, so that a later success can
     * unregister it before adding a new one.
     */
    private BiddingObserver statusObserver;

    public BiddingStatusObserver(Dialog dialog, Context context, EditText editText, RelativeLayout relativeLayout, BiddingDetailDTO biddingDetailDTO, Adda91BusinessViewModel adda91BusinessViewModel, ResultCallback2 actionCallback) {
        this.context = context;
        this.callback = actionCallback;
        this.dialog = dialog;
        this.progressView = relativeLayout;
        this.viewModel = adda91BusinessViewModel;
        this.biddingDetail = biddingDetailDTO;
        this.amountInput = editText;
    }

    @Override
    public final void onChanged(ApiError result) {

        Context mContext = context;
        ResultCallback2 mCallback = callback;
        Dialog mDialog = dialog;
        // A null result changes nothing.
        if (result != null) {

            if (result instanceof DataError) {

                Object data = result.data;

                // The data is cast to BiddingResponseDTO. Any request status other than SUCCESS,
                // compared case-insensitively, does nothing.
                if (data != null && ((BiddingResponseDTO) data).getRequestStatus().equalsIgnoreCase(BiddingRequestStatus.SUCCESS.name())) {

                    progressView.setVisibility(View.GONE);

                    // Handler() binds to the looper of the current thread. LiveData calls
                    // onChanged on the main thread, so this is the main looper.
                    Handler mHandler = new Handler();

                    androidx.room.e handlerCb = new androidx.room.e(viewModel, biddingDetail, 17, amountInput);


                    // Double.valueOf needs numeric text. For example "250" gives 250.0, while ""
                    // or "12a" throws NumberFormatException before any observer is registered.
                    viewModel.checkBiddingStatus(new CheckBiddingRequestDTO(biddingDetail.getBiddingId(), Double.valueOf(amountInput.getText().toString())));

                    // The previous observer is removed before a new one is added, and the context
                    // must also be a LifecycleOwner or this cast fails.
                    if (statusObserver != null)
                        viewModel.checkBiddingResult.removeObserver(statusObserver);
                    statusObserver = new BiddingObserver(progressView, mCallback, mHandler, handlerCb, mContext, mDialog);
                    viewModel.checkBiddingResult.observe((LifecycleOwner) mContext, statusObserver);

                }
            } else if (result instanceof MessageError) {
                progressView.setVisibility(View.GONE);
                // The message must be non-null here. An empty message is replaced by the
                // server_error string before the toast.
                if (result.message.equals(""))
                    result.message = ResourceUtils.getString(R.string.server_error, mContext);
                Toast.makeText(mContext, result.message, Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            } else if (result instanceof UnspecifiedError) {
                // This is the loading state: the progress view is shown and the dialog stays open.
                progressView.setVisibility(View.VISIBLE);
            }
        }
    }
}
