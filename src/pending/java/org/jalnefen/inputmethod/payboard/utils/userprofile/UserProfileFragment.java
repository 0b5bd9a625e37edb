/*
 * Shows one user's feed as a paged three-column grid. onViewCreated reads the user id and a tab
 * type from the arguments, wires the views and starts the first load when the list is empty.
 * Scrolling to the end appends a loader item and requests the next page. loadFeeds picks an
 * endpoint from the tab type and sends the request, and its callback drops the loader and appends
 * the page. pageIndex, isLoading and hasNoMoreData are shared by the scroll listener, the retry
 * button and the callbacks, and a failed later page rolls pageIndex back so the next scroll asks
 * for it again. A tapped item opens either a news screen or a feed detail that gets the rest of
 * the list.
 */
package org.jalnefen.inputmethod.payboard.utils.userprofile;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import okhttp3.ResponseBody;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import main.feature.feed.common.util.adapter.FeedAdapter;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import resources.ResourceUtils;
import o2.j.d.d;

import org.jalnefen.inputmethod.indic.R;
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment;
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity;



public class UserProfileFragment extends AnalyticsBaseFragment implements FeedAdapter.OnItemClickListener {

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * The adapter receives this list itself, so every add or remove here followed by
     * notifyDataSetChanged updates the grid. While a page is loading, its last element may be a
     * loader placeholder.
     */
    public ArrayList<FeedLiteModel> feedItems;

    public RelativeLayout progressBar;

    //Retry
    public TextView errorMessage;
    public RelativeLayout retryLayout;
    public Button retryButton;

    public ImageView scrollToTopButton;
    /**
     * Set just before a request goes out and cleared by the callbacks, so the scroll listener
     * cannot start a second page while one is pending.
     */
    public boolean isLoading;
    /**
     * Zero-based page number. Page 0 is the only case that shows the full-screen spinner and an
     * error with retry.
     */
    public int pageIndex;
    public FeedAdapter adapter;
    public String XMPP_ID = null;
    public String fragmentType = "";
    /**
     * Set once a page comes back empty, which stops further scroll loads. Only the retry button
     * clears it again.
     */
    public boolean hasNoMoreData = false;
    /**
     * Keeps the literal {pageIndex} placeholder and is passed to the detail screen, while the
     * request itself sends pageIndex as a separate argument.
     */
    public String apiUrl;
    /**
     * These are matched against the fragment_type argument. Any other value keeps the default
     * get-user-feeds endpoint.
     */
    private static final String FIRST_FRAGMENT = "first_fragment";
    private static final String SECOND_FRAGMENT = "second_fragment";
    private static final String THIRD_FRAGMENT = "third_fragment";


    /**
     * The list is created once per instance, so the size check in onViewCreated skips the initial
     * load when this instance already holds items.
     */
    public UserProfileFragment() {
        feedItems = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both values are read only when XMPP_ID is present. Otherwise XMPP_ID stays null and
        // fragmentType stays "", which maps to the default endpoint.
        if (getArguments() != null && getArguments().containsKey("XMPP_ID")) {
            XMPP_ID = getArguments().getString("XMPP_ID");
            fragmentType = getArguments().getString("fragment_type");
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        progressBar = (RelativeLayout) view.findViewById(com.money91.R.id.rl_progress_bar);

        //Retry    
        errorMessage = (TextView) view.findViewById(com.money91.R.id.tv_error_message_retry_layout);
        retryLayout = (RelativeLayout) view.findViewById(com.money91.R.id.rl_retry);
        retryButton = (Button) view.findViewById(com.money91.R.id.btn_retry);
        scrollToTopButton = (ImageView) view.findViewById(R.id.iv_scroll_top);

        scrollToTopButton.setVisibility(View.GONE);
        scrollToTopButton = (ImageView) view.findViewById(R.id.iv_scroll_top);
        scrollToTopButton.setVisibility(View.GONE);

        if (feedItems.size() == 0) {
            loadFeeds(fragmentType);
        }


        // Retry resets all paging state, so the reload behaves like a first load, with the spinner
        // shown and failures reported through the retry layout.
        retryButton.setOnClickListener(v -> {
            pageIndex = 0;
            retryLayout.setVisibility(View.GONE);
            isLoading = false;
            hasNoMoreData = false;
            feedItems.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            loadFeeds(fragmentType);
        });

        scrollToTopButton.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));

        // Three columns per row, which is why the end-of-list check below uses the last visible
        // position, not a row count.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FeedAdapter(getActivity(), feedItems, fragmentType, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition > 8) {
                    scrollToTopButton.setVisibility(View.GONE);
                } else {
                    scrollToTopButton.setVisibility(View.GONE);
                }
                // Only downward scrolls can load more. For example, with 12 items, a last visible
                // position of 11 meets 11 >= 12 - 1 and requests the next page.
                if (dy > 0) {
                    if (!isLoading && !hasNoMoreData && layoutManager.findLastVisibleItemPosition()
                            >= feedItems.size() - 1) {
                        // The page number is advanced before the request, and loadFeeds steps it
                        // back if that page fails.
                        pageIndex++;

                        // Any stale loader is removed first, so at most one loader sits at the end
                        // of the list.
                        if (feedItems.size() > 0 && feedItems.get(feedItems.size() - 1).isLoader()) {
                            feedItems.remove(feedItems.size() - 1);
                        }

                        FeedLiteModel loaderModel = new FeedLiteModel();
                        loaderModel.setLoader(true);
                        feedItems.add(loaderModel);
                        adapter.notifyDataSetChanged();
                        loadFeeds(fragmentType);
                    }
                }
            }
        });
    }

    public final void loadFeeds(String type) {
        // Later pages show progress through the loader item instead of the full-screen spinner.
        if (pageIndex == 0) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // When offline, the message is shown without a retry button and the page number is rolled
        // back, so the next scroll requests the same page again.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            showError(com.money91.R.string.oops_no_internet, false);
            if (pageIndex > 0) {
                pageIndex--;
            }
            return;
        }
        isLoading = true;
        ApiService apis = ApiClient
                .getClient(getActivity())
                .create(ApiService.class);

        String url_name = "get-user-feeds";
        switch (type) {
            case FIRST_FRAGMENT:
                url_name = "get-user-feeds";
                break;
            case SECOND_FRAGMENT:
                url_name = "get-user-feeds-orderby-likes";
                break;
            case THIRD_FRAGMENT:
                url_name = "get-user-feeds-orderby-rewards";
                break;
        }

        // For example, the second tab with user id u1 stores
        // "PayBoard/rest/channels/content/get-user-feeds-orderby-likes/u1/{pageIndex}".
        apiUrl = "PayBoard/rest/channels/content/" + url_name + "/" + XMPP_ID + "/{pageIndex}";
        Call<ResponseBody> call = apis.getUserFeeds(url_name, XMPP_ID, pageIndex);
        call.a(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response != null) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        isLoading = false;
                        ArrayList<FeedLiteModel> allFeeds = new ArrayList<>(Arrays.asList(
                                new d().a().a(response.b.p(), FeedLiteModel[].class)));

                        // An empty page ends paging. If nothing has been shown yet either, the
                        // no-posts message appears without a retry button.
                        if (allFeeds.size() == 0) {
                            hasNoMoreData = true;
                        }
                        if (allFeeds.size() == 0 && feedItems.size() == 0) {
                            showError(com.money91.R.string.no_posts_found, false);
                        }

                        // The loader added by the scroll listener is removed before appending, so
                        // the new items follow the last real item.
                        if (feedItems.size() > 0 && feedItems.get(feedItems.size() - 1).isLoader()) {
                            feedItems.remove(feedItems.size() - 1);
                        }

                        feedItems.addAll(allFeeds);
                        allFeeds.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        showError(com.money91.R.string.something_went_wrong, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pageIndex == 0) {
                        showError(com.money91.R.string.oops_something_went_wrong, true);
                    } else {
                        pageIndex--;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The loading state is reset only while the fragment is attached. An error is
                // shown only for a failure on the first page.
                if (getActivity() != null) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    isLoading = false;
                }
                if (pageIndex == 0) {
                    showError(com.money91.R.string.oops_something_went_wrong, true);
                } else {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it shows the retry layout with the
     * given message, and shows the retry button only when shouldShowRetry is true.
     */
    public final void showError(@StringRes int errorMessageRes, boolean shouldShowRetry) {

        if (getActivity() == null)
            return;

        if (retryButton != null) {
            if (shouldShowRetry) {
                retryButton.setVisibility(View.VISIBLE);
            } else {
                retryButton.setVisibility(View.GONE);
            }
        }
        if (retryLayout != null) {
            retryLayout.setVisibility(View.VISIBLE);
        }
        if (errorMessage != null) {
            errorMessage.setText(ResourceUtils.getString(getActivity(), errorMessageRes));
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Items with application id 128 open NewsActivity with just the tapped model, and every
        // other item opens the feed detail.
        if (feedItems.get(pos).getApplicationId() == 128L) {
            Intent newsIntent;
            newsIntent = new Intent(getActivity(), NewsActivity.class);
            newsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            newsIntent.putExtra("feedLiteModel", feedItems.get(pos));
            startActivity(newsIntent);
        } else {
            // The detail screen gets the items from pos to the end, copied into a new ArrayList
            // because subList is only a view. For example, 30 items and pos 10 give the 20 items
            // at indexes 10 to 29.
            int subLength = feedItems.size();

            Bundle data = new Bundle();
            data.putInt("position", pos);
            data.putString("FeedCardViewType", feedItems.get(pos).getFeedCardViewType().toString());
            data.putBoolean("TO_OPEN_DASHBOARD", false);
            // Passes the next page number and apiUrl so the detail screen can keep paging where
            // this grid stopped.
            data.putInt("pageIndex", pageIndex + 1);
            data.putSerializable("feedLiteModelList", new ArrayList<FeedLiteModel>(feedItems.subList(pos, subLength)));
            data.putBoolean("fromLockScreen", false);
            data.putString("apiUrl", apiUrl);
            AppUtils.openFeedDetail(data, getActivity());
        }
    }
}
