/*
 * Shows the user's pending chat connections. Once the view is created, the views are bound and a
 * request fetches the pending list from the chat API. The response body is parsed with Gson into
 * ConnectionsResponse, and when its status is 200 the data goes to showPendingList, which either
 * shows an empty message or fills the RecyclerView. A progress panel shows while the request runs.
 * An error panel shows when there is no network, no body, a failed call or an empty list.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velvovex.entity.ConnectionData;
import com.money91.R;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.payboard.chat.adapter.PendingConnectionAdapter;
import org.jalnefen.inputmethod.payboard.chat.listners.FragmentUpdateListner;
import org.jalnefen.inputmethod.payboard.chat.model.ConnectionsResponse;
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingConnectionListFragment extends BaseFragment {

    @BindView(R.id.connection_list)
    RecyclerView mConnectionList;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;
    @BindView(R.id.tv_error_message)
    TextView errorTextView;

    private FragmentUpdateListner fragmentUpdateListner;



    /**
     * Checks connectivity first. Without network, the error panel is shown and no request is made,
     * so the progress panel only appears once a request is actually queued.
     */
    private void apiGetPendingConnectionList() {
        if (AppUtils.isNetworkAvailable(getActivity())) {

            rlProgressBar.setVisibility(View.VISIBLE);
            ApiService apiService = ApiClient.getClientForChat(getActivity()).create(ApiService.class);
            Call<ResponseBody> call = apiService.getPendingChatConnections();

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Callbacks may arrive after the fragment has lost its activity; returning
                    // here skips every view update in that case.
                    if (getActivity()==null) return;
                    // Both panels are hidden before parsing. A non-200 status, or an IOException
                    // while reading the body, therefore leaves neither the list, the progress
                    // panel nor the error panel showing.
                    rlProgressBar.setVisibility(View.GONE);
                    rlError.setVisibility(View.GONE);
                    if (response != null && response.body() != null) {
                        try {
                            Gson gson = new Gson();
                            ConnectionsResponse result = gson.fromJson(response.body().string(), ConnectionsResponse.class);
                            if (result == null) {
                                rlError.setVisibility(View.VISIBLE);
                                return;
                            }
                            // The status checked is the one inside the parsed JSON, not the HTTP
                            // code of the Retrofit response.
                            if(result.getHttpStatus()==200){
                                List<ConnectionData> connectedUserList = result.getData();
                                showPendingList(connectedUserList);
                            }
                            Log.d("response :", result.toString());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        rlError.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getActivity()==null) return;
                    rlProgressBar.setVisibility(View.GONE);
                    rlError.setVisibility(View.VISIBLE);
                }
            });

        } else {
            rlError.setVisibility(View.VISIBLE);
        }
    }


     /**
      * Chooses between the empty message and the list. A list of size zero reuses the error panel
      * with fixed text, while any other size builds a new adapter and a vertical layout manager on
      * each call.
      */
     final void showPendingList(List<ConnectionData> connectionDataList) {
         if(connectionDataList.isEmpty()){
             rlError.setVisibility(View.VISIBLE);
             errorTextView.setText("No Pending Connections ");
         }else{
             PendingConnectionAdapter adapter = new PendingConnectionAdapter(getActivity(), connectionDataList);
             mConnectionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
             mConnectionList.addItemDecoration(
                     new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));

             mConnectionList.setAdapter(adapter);

         }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, because the request path writes to the bound panels.
        ButterKnife.bind(this, view);
        init();

    }

    private void init() {
        apiGetPendingConnectionList();

    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.pending_connection_list;
    }
}
