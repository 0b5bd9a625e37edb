package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import android.view.View;

import com.money91.R;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a feed response. The result is added to the tab that was current when this callback
 * was created; it is dropped if another tab is current when it arrives.
 */
public final class LockFeedCallback implements Callback {
    public final LockFeedScreen screen;
    private final Object requestTab;
    public LockFeedCallback(LockFeedScreen screen) {
        this.screen = screen;
        this.requestTab = screen.currentTab;
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        if (screen.getActivity() == null) return;

        screen.loading = false;
        screen.rlProgressBar.setVisibility(View.GONE);
        screen.showRetryMessage(R.string.something_went_wrong, true);
    }

    @Override
    public void onResponse(Call call, Response response) {

        // The fragment may have lost its activity while the request ran; its views are not touched
        // then.
        if (screen.getActivity() == null) return;

        screen.rlProgressBar.setVisibility(View.GONE);
        screen.loading = false;

        if (!Objects.equals(requestTab, screen.currentTab)) return;

        if (response.body() != null) {
            try {
                // The body is a JSON array of FeedLiteModel read into a new mutable list, and new
                // items are appended to the tab's list; an empty body gives an empty list. An
                // IOException while reading it, or a body that is not a JSON array, is only
                // logged, so no retry message appears.
                FeedLiteModel[] feedArray = new com.google.gson.GsonBuilder().create().fromJson(((ResponseBody) response.body()).string(), FeedLiteModel[].class);
                ArrayList<FeedLiteModel> responseItems = feedArray == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(feedArray));

                if (responseItems.size() != 0) {
                    switch (screen.currentTab) {
                        case LATEST:
                            screen.latestItems.addAll(responseItems);
                            break;
                        case TRENDING:
                            screen.trendingItems.addAll(responseItems);
                            // Pages advance only when items arrive, so an empty page leaves the
                            // counter in place and marks the tab exhausted.
                            screen.trendingPage++;
                            break;

                        case MINE:
                            screen.mineItems.addAll(responseItems);
                            screen.minePage++;
                            break;

                        case FOLLOWERS:
                            screen.followersItems.addAll(responseItems);
                            screen.followersPage++;
                            break;
                    }
                } else {
                    switch (screen.currentTab) {
                        // The latest tab keeps no page number; its cursor is rebuilt from the last
                        // item in loadPosts.
                        case LATEST:
                            screen.latestExhausted = true;
                            break;
                        case TRENDING:
                            screen.trendingExhausted = true;
                            break;

                        case MINE:
                            screen.mineExhausted = true;
                            break;

                        case FOLLOWERS:
                            screen.followersExhausted = true;
                            break;
                    }

                }
                screen.showFeed();
            } catch (IOException | com.google.gson.JsonParseException e) {
                e.printStackTrace();
            }
        } else {
            // A response with no body shows a retry message, the same as a network failure.
            screen.showRetryMessage(R.string.something_went_wrong, true);
        }
    }
}
