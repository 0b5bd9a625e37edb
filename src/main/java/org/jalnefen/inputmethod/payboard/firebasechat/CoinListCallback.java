package org.jalnefen.inputmethod.payboard.firebasechat;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elrevik.common.models.CoinListResponse;
import com.elrevik.common.rest.PayBoardApi;

import java.io.IOException;
import java.util.List;

import chat.ui.adapters.CoinListAdapter;
import app.ui.binding.FeedItemBinding;
import network.RetrofitProvider;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sorting.GroupSortComparator;

/**
 * Handles the coin list response. It fills the dialog's adapter, then requests a second resource
 * through CoinDataCallback.
 */
public final class CoinListCallback implements Callback {
    public final CoinListDialog dialog;

    public CoinListCallback(CoinListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        b6.b_2.m(call, "call");
        b6.b_2.m(response, "response");
        CoinListDialog dialog = this.dialog;
        FragmentActivity activity = dialog.getActivity();

        // Skipped when the dialog is detached or the response has no body.
        if (activity != null && response.b != null) {
            try {
                ResponseBody responseBody = (ResponseBody) response.b;
                Gson gson = new Gson();
                CoinListResponse coinListResponse = (CoinListResponse) gson.b(CoinListResponse.class, responseBody.string());

                // Both the status flag and code 200 must hold; otherwise the response is dropped
                // without notice.
                if (coinListResponse.isStatus() && coinListResponse.getCode() == 200) {
                    for (CoinListResponse.Coin coinModel : coinListResponse.getData()) {
                        if (coinModel.getRank() == null) {
                            // A missing rank is set to 10000 so the comparator always gets a
                            // value.
                            coinModel.setRank(10000L);
                        }
                    }
                    // Filters the server list in place before it is sorted.
                    coinListResponse.getData().removeIf(new CoinFilterPredicate(CoinListDialog$setCoin$1$onResponse$1$2.a));

                    // The sort produces a new list; getData() itself stays unsorted.
                    List coinList = kotlin.collections.z_2.k1(coinListResponse.getData(), new GroupSortComparator(15));
                    // A new adapter replaces any earlier one each time a response arrives.
                    dialog.adapter = new CoinListAdapter(activity, new CoinListDialog$setCoin$1$onResponse$1$3(dialog), dialog.coinList, new CoinListDialogRef(dialog));

                    FeedItemBinding binding = dialog.binding;
                    RecyclerView recyclerView = binding != null ? (RecyclerView) binding.rlRootCopy : null;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(dialog.adapter);
                    }

                    CoinListAdapter coinListAdapter = dialog.adapter;
                    if (coinListAdapter != null) {
                        // The sorted list is submitted only after the adapter is attached to the
                        // RecyclerView.
                        coinListAdapter.submitListWithFilter(coinList, false);
                    }

                    // The follow-up request is made only when the network is available.
                    if (AppUtils.isNetworkAvailable(dialog.getContext())) {
                        PayBoardApi service = (PayBoardApi) RetrofitProvider.getClient(dialog.getContext()).g(PayBoardApi.class);
                        service.fetchExternalUrl("https://api.example/crypto/user/portfolio").s(new CoinDataCallback(dialog, 1));
                    }
                }
            } catch (IOException e) {
                // An IOException from reading the body leaves the adapter unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        b6.b_2.m(call, "call");
        b6.b_2.m(t, "t");
    }
}
