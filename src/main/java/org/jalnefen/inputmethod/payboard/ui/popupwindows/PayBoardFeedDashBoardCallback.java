/*
 * Handles the feed request's answer for PayBoardFeedDashBoard, writing straight into its
 * package-visible views and adapter field. A readable body becomes a new FeedsInDashBoardAdapter.
 * A missing body, any exception while parsing or a transport failure shows the retry layout with a
 * generic message.
 */
package org.jalnefen.inputmethod.payboard.ui.popupwindows;

import android.view.View;

import com.elrevik.common.models.FeedDataModels.FeedsResponse;
import com.google.gson.Gson;
import com.money91.R;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsInDashBoardAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayBoardFeedDashBoardCallback implements Callback<ResponseBody> {
final PayBoardFeedDashBoard dashBoard;
    PayBoardFeedDashBoardCallback(PayBoardFeedDashBoard simpleRowBuilder) {
        dashBoard = simpleRowBuilder;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A null context means the answer is ignored entirely. Otherwise the progress overlay is
        // hidden before either outcome is handled.
        if (dashBoard.mContext != null){
            dashBoard.rlProgressBar.setVisibility(View.GONE);
        try {
            if (response.body() != null) {
                FeedsResponse feedsResponse = null;
                // The response body can be read only once. A parse or adapter error is printed,
                // the previous adapter stays in place and the error offers retry.
                feedsResponse = new Gson().fromJson(response.body().string(), FeedsResponse.class);
                // The new adapter gets the dashboard as its last argument and replaces any earlier
                // one, so a refresh shows only the newly loaded data.
                dashBoard.feedsAdapter = new FeedsInDashBoardAdapter(dashBoard.mContext,feedsResponse.getData(),true,dashBoard);
                dashBoard.recyclerView.setAdapter(dashBoard.feedsAdapter);
            }else {
                response.errorBody();
                dashBoard.showErrorLayout(dashBoard.mContext.getResources().getString(R.string.something_went_wrong),true);
            }
        }catch (Exception e){
            e.printStackTrace();
            dashBoard.showErrorLayout(dashBoard.mContext.getResources().getString(R.string.something_went_wrong),true);
        }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Same null-context guard as onResponse. A network or conversion failure always offers the
        // retry button.
        if (dashBoard.mContext != null){
            dashBoard.rlProgressBar.setVisibility(View.GONE);
            dashBoard.showErrorLayout(dashBoard.mContext.getResources().getString(R.string.something_went_wrong),true);
        }

    }
}
