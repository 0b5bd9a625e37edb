/*
 * Handles the Retrofit response for one page of tag-filtered feeds. It hides the fragment's
 * loaders, parses the body with Gson as a JSON array of feed items and appends them to the
 * fragment's items list. It then creates, reattaches or updates the adapter. Paging state lives in
 * the fragment: pageIndex advances only on a non-empty page, and refreshing is cleared on an empty
 * one.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.FeedDataModels.SocialTabData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeedsCallback implements Callback<ResponseBody> {
    public final FeedsByTagFragment fragment;

    @Override
    public final void onFailure(Call<ResponseBody> apiCall, Throwable throwable) {
        FeedsByTagFragment feedsByTagFragment = this.fragment;
        // A result arriving after the fragment has left its activity is dropped without touching
        // any view.
        if (feedsByTagFragment.getActivity() == null) {
            return;
        }
        // Hides the progress view with View.GONE so a failed request leaves no spinner before
        // the retryable error is shown.
        feedsByTagFragment.rl_progress_bar.setVisibility(View.GONE);
        feedsByTagFragment.setLoaderVisible(false);
        feedsByTagFragment.showError(feedsByTagFragment.getActivity().getResources().getString(R.string.something_went_wrong), true);
    }

    @Override
    public final void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> apiResponse) {
        FeedsByTagFragment feedsByTagFragment = this.fragment;
        if (feedsByTagFragment.getActivity() == null) {
            return;
        }
        feedsByTagFragment.rl_progress_bar.setVisibility(View.GONE);
        feedsByTagFragment.setLoaderVisible(false);
        SocialTabData str = null;
        if (apiResponse.body() != null) {
            try {
                // A body holding JSON null parses to null and is treated as an empty page.
                FeedLiteModel[] feedArray = new GsonBuilder().create().fromJson(apiResponse.body().string(), FeedLiteModel[].class);
                ArrayList pageItems = feedArray == null ? new ArrayList() : new ArrayList(Arrays.asList(feedArray));
                ArrayList allItems = feedsByTagFragment.items;
                allItems.addAll(pageItems);
                // On the first page the adapter is created with pageIndex + 1; for example,
                // pageIndex 0 passes 1.
                if (feedsByTagFragment.adapter == null) {
                    FeedAdapter feedAdapter = new FeedAdapter(feedsByTagFragment.getActivity(), feedsByTagFragment.items, feedsByTagFragment, feedsByTagFragment.feedUrl, feedsByTagFragment.pageIndex + 1, str);
                    feedsByTagFragment.adapter = feedAdapter;
                    feedsByTagFragment.recyclerView.setAdapter(feedAdapter);
                } else if (feedsByTagFragment.recyclerView.getAdapter() == null) {
                    feedsByTagFragment.recyclerView.setAdapter(feedsByTagFragment.adapter);
                } else {
                    // Passes the whole list together with the count of items just appended.
                    feedsByTagFragment.adapter.addItems(allItems, pageItems.size(), feedsByTagFragment.pageIndex + 1, feedsByTagFragment.feedUrl);
                }
                // An empty page leaves pageIndex unchanged and clears refreshing. A page of 20
                // items moves pageIndex from 0 to 1.
                if (pageItems.size() == 0) {
                    feedsByTagFragment.refreshing = false;
                } else {
                    feedsByTagFragment.pageIndex++;
                }
                // The no-feeds error, which is not retryable, appears only when the whole list is
                // empty, not just this page.
                if (allItems.size() == 0) {
                    feedsByTagFragment.showError(feedsByTagFragment.getActivity().getResources().getString(R.string.no_feeds_found), false);
                    return;
                }
                return;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                feedsByTagFragment.rl_progress_bar.setVisibility(View.GONE);
                return;
            }
        }
        // Reached only when the body is null. An error body shows a retryable error, and a
        // response with neither body nor error body leaves the screen as it is.
        if (apiResponse.errorBody() != null) {
            feedsByTagFragment.showError(feedsByTagFragment.getActivity().getResources().getString(R.string.something_went_wrong), true);
            feedsByTagFragment.rl_progress_bar.setVisibility(View.GONE);
        }
    }

    public FeedsCallback(FeedsByTagFragment feedsByTagFragment) {
        this.fragment = feedsByTagFragment;
    }
}
