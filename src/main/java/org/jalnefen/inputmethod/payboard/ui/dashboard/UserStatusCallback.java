/*
 * Retrofit callback that fills the feed fragment's header row of status tags. On a response, the
 * raw body is parsed with Gson into UserStatusHeaderDTO objects. A non-empty result is stored in
 * headerItems, the bottom recycler is shown, and a new StatusTagAdapter whose clicks go to
 * SocialTabClickCallback is stored in headerAdapter and attached. An empty result hides the
 * recycler. On a failed call it moves straight on to fetchFeed. Both paths do nothing once the
 * fragment has no activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import retrofit2.Callback;

import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.Response;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.VideoVerticalPagerBinding;

import com.elrevik.common.models.UserStatusHeaderDTO;

import java.util.ArrayList;
import java.util.Arrays;


import org.jalnefen.inputmethod.payboard.ui.StatusTagAdapter;


public final class UserStatusCallback implements Callback<ResponseBody> {
    public final FeedFragment fragment;

    public UserStatusCallback(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onFailure(Call<ResponseBody> apiCall, Throwable th) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        FeedFragment feedFragment = this.fragment;
        // A null activity means the fragment is detached, so no views are touched and no request
        // is made.
        if (feedFragment.getActivity() != null) {
            int initialPageIndex = FeedFragment.INITIAL_PAGE_INDEX;
            feedFragment.fetchFeed();
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        Intrinsics.checkNotNullParameter(apiCall, "call");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        FeedFragment feedFragment = this.fragment;
        if (feedFragment.getActivity() != null) {
            // Retrofit returns a null body for unsuccessful HTTP statuses, so those responses
            // leave the recycler as it was and do not call fetchFeed.
            ResponseBody body = apiResponse.body();
            if (body != null) {
                try {
                    // string() reads the whole body once. Malformed JSON makes Gson throw, which
                    // the catch below absorbs.
                    UserStatusHeaderDTO[] userStatusHeaderDTOArr = new GsonBuilder().create().fromJson(body != null ? body.string() : null, UserStatusHeaderDTO[].class);
                    // Copies into a mutable list, so a body of two JSON objects gives a list of
                    // size 2.
                    ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(userStatusHeaderDTOArr, userStatusHeaderDTOArr.length)));
                    if (arrayList.size() > 0) {
                        feedFragment.headerItems = arrayList;
                        VideoVerticalPagerBinding socialTabBinding = feedFragment.binding;
                        RecyclerView recyclerView = null;
                        View view = socialTabBinding != null ? (RecyclerView) socialTabBinding.recyclerBottom : null;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        FragmentActivity activity = feedFragment.getActivity();
                        // The activity is read again after the earlier check, and checkNotNull
                        // throws if it has become null since.
                        Intrinsics.checkNotNull(activity);
                        ArrayList headerItems = feedFragment.headerItems;
                        Intrinsics.checkNotNull(headerItems);
                        // A new adapter is built on each successful response and replaces any
                        // earlier one in headerAdapter.
                        StatusTagAdapter statusTagAdapter = new StatusTagAdapter(activity, headerItems, new SocialTabClickCallback(feedFragment));
                        feedFragment.headerAdapter = statusTagAdapter;
                        VideoVerticalPagerBinding socialTabBinding2 = feedFragment.binding;
                        if (socialTabBinding2 != null) {
                            recyclerView = (RecyclerView) socialTabBinding2.recyclerBottom;
                        }
                        if (recyclerView != null) {
                            recyclerView.setAdapter(statusTagAdapter);
                            return;
                        }
                        return;
                    }
                    // An empty array such as "[]" hides the bottom recycler instead of showing an
                    // empty row.
                    RecyclerView recyclerView = null;
                    VideoVerticalPagerBinding socialTabBinding = feedFragment.binding;
                    if (socialTabBinding != null) {
                        recyclerView = (RecyclerView) socialTabBinding.recyclerBottom;
                    }
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
