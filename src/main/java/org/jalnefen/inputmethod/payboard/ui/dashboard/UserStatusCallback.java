package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.checks.b_2;

import bindings.SocialTabBinding;

import com.google.gson.c_2;
import com.elrevik.common.models.UserStatusHeaderDTO;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.r0_2;

import org.jalnefen.inputmethod.payboard.ui.StatusTagAdapter;

import retrofit2.e;
import retrofit2.h_2;
import retrofit2.p0_2;

/**
 * Retrofit callback loading the status header tags of a FeedFragment.
 */
public final class UserStatusCallback implements h_2<r0_2> {
    public final FeedFragment fragment;

    public UserStatusCallback(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onFailure(e<r0_2> apiCall, Throwable th) {
        b_2.m(apiCall, "call");
        b_2.m(th, "t");
        FeedFragment feedFragment = this.fragment;
        // A fragment detached from its activity ignores the result.
        if (feedFragment.getActivity() != null) {
            int initialPageIndex = FeedFragment.INITIAL_PAGE_INDEX;
            // On a failed header request the feed is still loaded, so the screen is not left
            // empty.
            feedFragment.fetchFeed();
        }
    }

    @Override
    public final void onResponse(e<r0_2> apiCall, p0_2<r0_2> apiResponse) {
        b_2.m(apiCall, "call");
        b_2.m(apiResponse, "response");
        FeedFragment feedFragment = this.fragment;
        if (feedFragment.getActivity() != null) {
            r0_2 body = apiResponse.b;
            if (body != null) {
                try {
                    // The body is read as a string and parsed by Gson into an array; any parse
                    // error is caught below and leaves the list unchanged.
                    UserStatusHeaderDTO[] userStatusHeaderDTOArr = (UserStatusHeaderDTO[]) new c_2().a().b(UserStatusHeaderDTO[].class, body != null ? body.k() : null);
                    ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(userStatusHeaderDTOArr, userStatusHeaderDTOArr.length)));
                    // Only a non-empty list replaces headerItems; an empty one hides the list and
                    // keeps the previous items.
                    if (arrayList.size() > 0) {
                        feedFragment.headerItems = arrayList;
                        SocialTabBinding socialTabBinding = feedFragment.binding;
                        RecyclerView recyclerView = null;
                        View view = socialTabBinding != null ? (RecyclerView) socialTabBinding.recyclerView : null;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        FragmentActivity activity = feedFragment.getActivity();
                        // Non-null is asserted because getActivity was checked above on this same
                        // callback.
                        b_2.j(activity);
                        ArrayList arrayList2 = feedFragment.headerItems;
                        b_2.j(arrayList2);
                        StatusTagAdapter statusTagAdapter = new StatusTagAdapter(activity, arrayList2, new SocialTabClickCallback(feedFragment));
                        feedFragment.headerAdapter = statusTagAdapter;
                        SocialTabBinding socialTabBinding2 = feedFragment.binding;
                        if (socialTabBinding2 != null) {
                            recyclerView = (RecyclerView) socialTabBinding2.recyclerView;
                        }
                        if (recyclerView != null) {
                            recyclerView.setAdapter(statusTagAdapter);
                            return;
                        }
                        return;
                    }
                    RecyclerView recyclerView = null;
                    SocialTabBinding socialTabBinding3 = feedFragment.binding;
                    if (socialTabBinding3 != null) {
                        recyclerView = (RecyclerView) socialTabBinding3.recyclerView;
                    }
                    if (recyclerView != null) {
                        recyclerView.setVisibility(8);
                    }
                } catch (Exception e5) {
                    // A failure here is only logged; the recycler view keeps whatever visibility
                    // it had.
                    e5.printStackTrace();
                }
            }
        }
    }
}
