/*
 * Handles the network reply that fills one asynchronously loaded pay card. On success it picks a
 * parser by the card's view type and decodes the JSON body with Gson into a mini-app list or a
 * business list. It stores that list on the card and asks the pay list's adapter to redraw the
 * card's row. An empty or unparsable reply, a null body or a network failure instead calls
 * PayFragment.findCardIndex with true, provided the list has an adapter. If the fragment has lost
 * its activity, the card is only marked as no longer loading.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileToolbarBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.elrevik.common.models.MiniAppCategoryWrapModel;
import com.elrevik.common.models.adda.BusinessWrapper;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.app_home.PayCard;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PayCardCallback implements Callback {
    public final PayFragment fragment;
    /**
     * The card being filled; it is mutated in place, and findCardIndex uses it to locate its row.
     */
    public final PayCard card;

    public PayCardCallback(PayFragment fragment, PayCard card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        PayFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        PayCard card = this.card;
        // A fragment without an activity has no views to refresh, so only the loading flag is
        // cleared.
        if (activity == null) {
            card.setLoading(false);
            return;
        }
        ProfileToolbarBinding binding = fragment.binding;
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        if (binding != null && (recyclerView = (RecyclerView) binding.profileLayout) != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        // With no bound list adapter, a failure leaves the card untouched, including its loading
        // flag.
        if (adapter != null) {
            card.setLoading(false);
            PayFragment.findCardIndex(fragment, card, true);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        PayFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        PayCard card = this.card;
        if (activity == null) {
            card.setLoading(false);
            return;
        }
        RecyclerView.Adapter adapter = null;
        // Retrofit's body() is null for non-2xx responses, and those take the else branch at the
        // end.
        Object body = response.body();
        if (body != null) {
            try {
                // Loading is cleared before parsing, so a parse failure below still leaves the
                // card marked as not loading.
                card.setLoading(false);
                AppHomeDataViewType viewtype = card.getViewtype();
                int branch;
                if (viewtype == null) {
                    // -1 marks a card with no view type and 0 any other type; both reach the
                    // default branch and only refresh the row.
                    branch = -1;
                } else {
                    // The cards PayCardAdapter loads asynchronously: direct pay (1), bill and
                    // recharge (2), business (3).
                    branch = viewtype == AppHomeDataViewType.PAY_DIRECT_PAY ? 1
                            : viewtype == AppHomeDataViewType.PAY_BILL_RECHARGE ? 2
                            : viewtype == AppHomeDataViewType.PAY_BUSINESS ? 3 : 0;
                }
                switch (branch) {
                    case 1: {
                        Gson gson = new Gson();
                        Intrinsics.checkNotNull(body);
                        // ResponseBody.string() reads and consumes the whole body, so it is read
                        // once; malformed JSON throws and lands in the catch below.
                        MiniAppCategoryWrapModel model = gson.fromJson(((ResponseBody) body).string(), MiniAppCategoryWrapModel.class);
                        // A null model, a null list or an empty list is treated as failure: the
                        // thrown exception routes it to the same catch as a bad body.
                        if ((model != null ? model.getApplications() : null) == null || model.getApplications().size() <= 0) {
                            throw new RuntimeException("Pay option async data not come");
                        }
                        card.setPayCardAsync(model.getApplications());
                        break;
                    }
                    case 2: {
                        Gson gson = new Gson();
                        Intrinsics.checkNotNull(body);
                        MiniAppCategoryWrapModel model = gson.fromJson(((ResponseBody) body).string(), MiniAppCategoryWrapModel.class);
                        if ((model != null ? model.getApplications() : null) == null
                                || model.getApplications().size() <= 0) {
                            throw new RuntimeException("PAY_BILL_RECHARGE option async data not come");
                        }
                        card.setPayCardAsync(model.getApplications());
                        break;
                    }
                    case 3: {
                        Gson gson = new Gson();
                        Intrinsics.checkNotNull(body);
                        // Business cards parse into BusinessWrapper and store their list through
                        // setPayItem instead of setPayCardAsync.
                        BusinessWrapper wrapper = gson.fromJson(((ResponseBody) body).string(), BusinessWrapper.class);
                        if ((wrapper != null ? wrapper.getData() : null) == null || wrapper.getData().size() <= 0) {
                            throw new RuntimeException("Business data not come");
                        }
                        card.setPayItem(wrapper.getData());
                        break;
                    }
                    default:
                        break;
                }
                // Called with false on success and with true on every failure path; the index
                // returned here is the row notified below.
                int index = PayFragment.findCardIndex(fragment, card, false);
                ProfileToolbarBinding binding = fragment.binding;
                if (binding != null) {
                    RecyclerView recyclerView = (RecyclerView) binding.profileLayout;
                    if (recyclerView != null) {
                        RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
                        if (currentAdapter != null) {
                            currentAdapter.notifyItemChanged(index);
                        }
                    }
                }
            } catch (Exception e) {
                ProfileToolbarBinding binding = fragment.binding;
                if (binding != null) {
                    RecyclerView recyclerView = (RecyclerView) binding.profileLayout;
                    if (recyclerView != null) {
                        adapter = recyclerView.getAdapter();
                    }
                }
                if (adapter != null) {
                    PayFragment.findCardIndex(fragment, card, true);
                }
                e.printStackTrace();
            }
        } else {
            // Null body: the card stops loading and gets the failure call, but only when the list
            // has an adapter.
            ProfileToolbarBinding binding = fragment.binding;
            if (binding != null) {
                RecyclerView recyclerView = (RecyclerView) binding.profileLayout;
                if (recyclerView != null) {
                    adapter = recyclerView.getAdapter();
                }
            }
            if (adapter != null) {
                card.setLoading(false);
                PayFragment.findCardIndex(fragment, card, true);
            }
        }
    }
}
