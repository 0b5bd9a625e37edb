package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The leave confirmation of ShoppingGroupDetailsDialog: "yes" leaves the group on the server and closes the dialog. */
public class LeaveGroupConfirmListener implements StatusListener {
    private final ShoppingGroupDetailsDialog dialog;

    public LeaveGroupConfirmListener(ShoppingGroupDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onActive() {
        RetrofitProvider.getRetrofit(dialog.getActivity()).create(PayBoardApi.class)
                .leaveGroup(dialog.getGroupId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            if (dialog.isAdded()) dialog.dismissAllowingStateLoss();
                        } else {
                            AppUtils.handleErrorResponse(dialog.getContext(), response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onInactive() {
    }
}
