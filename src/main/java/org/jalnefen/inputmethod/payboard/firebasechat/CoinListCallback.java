/*
 * Handles the coin list reply. The body is parsed with Gson, and only a reply with status true and
 * code 200 is used: rankless coins get a rank, coins with no symbol are dropped, and the rest are
 * sorted with GroupSortComparator and shown through a new CoinListAdapter on the dialog's list.
 * After that, when the network check passes, it asks for the portfolio and hands the reply to
 * CoinDataCallback. A dialog detached from its activity, an empty body or any other status leaves
 * the dialog untouched, and a failed call does nothing.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;



import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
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

public final class CoinListCallback implements Callback<ResponseBody> {
    public final CoinListDialog dialog;

    public CoinListCallback(CoinListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        CoinListDialog dialog = this.dialog;
        FragmentActivity activity = dialog.getActivity();

        if (activity != null && response.body() != null) {
            try {
                ResponseBody responseBody = response.body();
                Gson gson = new Gson();
                // string() reads the whole body. Its IOException is caught below and only printed.
                CoinListResponse coinListResponse = gson.fromJson(responseBody.string(), CoinListResponse.class);

                if (coinListResponse.isStatus() && coinListResponse.getCode() == 200) {
                    for (CoinListResponse.Coin coinModel : coinListResponse.getData()) {
                        if (coinModel != null && coinModel.getRank() == null) {
                            // A missing rank is filled with 10000 before sorting, while coins that
                            // already have a rank keep it.
                            coinModel.setRank(10000L);
                        }
                    }
                    // Filters the server list in place before it is sorted.
                    // Coins without a symbol cannot be paid with, so they are not offered.
                    coinListResponse.getData().removeIf(coin -> coin == null || coin.getSymbol() == null || coin.getSymbol().isEmpty());

                    // sortedWith returns a new sorted list and leaves getData() in its filtered
                    // server order.
                    List coinList = CollectionsKt.sortedWith(coinListResponse.getData(), new GroupSortComparator(15));
                    // Each good reply replaces any earlier adapter, and the adapter is set on the
                    // list before the data is submitted.
                    dialog.adapter = new CoinListAdapter(activity, dialog.coinPickedListener(), dialog.coinList, new CoinListDialogRef(dialog));

                    FeedItemBinding binding = dialog.binding;
                    RecyclerView recyclerView = binding != null ? (RecyclerView) binding.rlRootCopy : null;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(dialog.adapter);
                    }

                    CoinListAdapter coinListAdapter = dialog.adapter;
                    if (coinListAdapter != null) {
                        coinListAdapter.submitListWithFilter(coinList, false);
                    }

                    // The portfolio request follows only a good coin list, and its reply goes to a
                    // CoinDataCallback for the same dialog.
                    if (AppUtils.isNetworkAvailable(dialog.getContext())) {
                        PayBoardApi service = RetrofitProvider.getClient(dialog.getContext()).create(PayBoardApi.class);
                        service.fetchExternalUrl("https://api.example/crypto/user/portfolio").enqueue(new CoinDataCallback(dialog, 1));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
