/*
 * Handles replies to a FeedFragment's feed page and trending tag requests by changing that
 * fragment's fields in place: loading flag, progress views, feed list, page index, more-pages
 * flag, API URL and adapters. A page reply is parsed as a JSON array of FeedLiteModel. Its
 * trailing loader item is dropped, the page is appended, pageIndex rises and setupAdapter runs. A
 * trending tag reply becomes a header item at index 0 of feedList. A failed page request hides
 * progress and shows a retry message, while a failed tag request goes on to fetchFeed.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoVerticalPagerBinding;

import com.money91.R;
import com.elrevik.common.models.ContentTagDTO;
import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.FeedDataModels.SocialTabData;
import com.elrevik.common.models.FeedDataModels.TabCardViewType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Retrofit callback shared by three FeedFragment requests, chosen by kind. Every branch
 * first checks that the fragment still has an activity, and does nothing once it is detached.
 */
public final class SocialFeedCallback implements Callback<ResponseBody> {
    // 0: feed page load, 1: trending tags header, other: feed page load for the grid layout
    public final int kind;

    /**
     * The fragment whose request this is; every branch reads and changes its public fields
     * directly instead of returning data, and it is dereferenced without a null check.
     */
    public final FeedFragment fragment;

    /**
     * kind is stored as given; every value other than 0 and 1 takes the default branch of both
     * methods, so 2 and 5, for example, behave alike.
     */
    public SocialFeedCallback(FeedFragment statusFragment, int kind) {
        this.kind = kind;
        this.fragment = statusFragment;
    }

    /**
     * Runs when the call fails in transport or conversion; the reaction depends on kind, and no
     * branch touches feedList or pageIndex.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                if (this.fragment.getActivity() != null) {
                    // Clearing isLoading here matches the success path, so the flag does not stay
                    // set after a failed page request.
                    this.fragment.isLoading = false;
                    if (this.fragment.progressLayout != null) {
                        // progressLayout is hidden separately from the binding's progress bar;
                        // when either is null it is simply skipped.
                        View view = this.fragment.progressLayout;
                        view.setVisibility(View.GONE);
                    }
                    SocialTabData socialTabData = this.fragment.tabData;
                    // Only the STAGGERED and STATUS_GRID layouts hide the binding's progress bar on a
                    // kind 0 failure.
                    if ((socialTabData != null ? socialTabData.getTabCardViewType() : null) == TabCardViewType.STAGGERED) {
                        VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                        ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        SocialTabData socialTabData2 = this.fragment.tabData;
                        if ((socialTabData2 != null ? socialTabData2.getTabCardViewType() : null) == TabCardViewType.STATUS_GRID) {
                            VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                            ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The retry view is shown with the generic something_went_wrong message
                    // whatever the failure was; the Throwable itself is never inspected.
                    this.fragment.setRetryVisible(R.string.something_went_wrong, true);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                if (this.fragment.getActivity() != null) {
                    // A failed trending tag request shows no error; it goes straight to fetchFeed,
                    // so the feed is still requested, just without the header.
                    this.fragment.fetchFeed();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                if (this.fragment.getActivity() != null) {
                    // In this kind a cancelled call is ignored entirely: isLoading keeps its value
                    // and no progress view or retry message changes. No other kind checks for
                    // cancellation.
                    if (!call.isCanceled()) {
                        this.fragment.isLoading = false;
                        if (this.fragment.progressLayout != null) {
                            View view = this.fragment.progressLayout;
                            view.setVisibility(View.GONE);
                        }
                        SocialTabData socialTabData = this.fragment.tabData;
                        TabCardViewType tabCardViewType = socialTabData != null ? socialTabData.getTabCardViewType() : null;
                        // The switch-map table turns the layout type into a case number, with -1
                        // when the tab data or its type is missing. The three outcomes below, 1, 2
                        // and anything else, all hide the same contentView progress bar, so every
                        // layout gets the same result.
                        int switchIndex = tabCardViewType == null ? -1 : TabCardViewTypeSwitchMap.$SwitchMap$com$ongraph$common$models$FeedDataModels$TabCardViewType[tabCardViewType.ordinal()];
                        if (switchIndex == 1) {
                            VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                            ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        } else if (switchIndex != 2) {
                            VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                            ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                            ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                        this.fragment.setRetryVisible(R.string.something_went_wrong, true);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Runs when any reply arrives, successful or not; Retrofit's body() is null for a non-2xx
     * status, and each kind checks for that before parsing.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (this.fragment.getActivity() != null) {
                    SocialTabData socialTabData = this.fragment.tabData;
                    // Whatever the layout type, including none, the same contentView progress bar
                    // is hidden, so on a reply it always disappears when the binding has one.
                    if ((socialTabData != null ? socialTabData.getTabCardViewType() : null) == TabCardViewType.STAGGERED) {
                        VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                        ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        SocialTabData socialTabData2 = this.fragment.tabData;
                        if ((socialTabData2 != null ? socialTabData2.getTabCardViewType() : null) == TabCardViewType.STATUS_GRID) {
                            VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                            ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                            ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Progress views are hidden and isLoading is cleared before parsing, so a body
                    // that fails to parse still leaves no spinner, although no retry message is
                    // shown in that case.
                    if (this.fragment.progressLayout != null) {
                        View view = this.fragment.progressLayout;
                        view.setVisibility(View.GONE);
                    }
                    this.fragment.isLoading = false;
                    Object responseBody = response.body();
                    if (responseBody != null) {
                        FeedFragment statusFragment = this.fragment;
                        try {
                            // string() reads the whole body into memory and can be read only once;
                            // a read error lands in the IOException catch.
                            String json = ((ResponseBody) responseBody).string();
                            // Gson maps the JSON array straight to FeedLiteModel[]. Malformed JSON
                            // throws and is caught below, and a literal null body gives a null
                            // array, whose length read also throws into the same catch.
                            FeedLiteModel[] feedArray = new com.google.gson.GsonBuilder().create().fromJson(json, FeedLiteModel[].class);
                            // Copies the parsed array into its own resizable ArrayList, which is
                            // then appended to the feed and measured for setupAdapter.
                            ArrayList pageItems = new ArrayList(Arrays.asList(Arrays.copyOf(feedArray, feedArray.length)));
                            ArrayList feedList = statusFragment.feedList;
                            // pageIndex rises on every parsed reply, even an empty one, and before
                            // setupAdapter sees it; for example, 2 becomes 3 and setupAdapter
                            // receives 3.
                            statusFragment.pageIndex++;
                            // If the list ends with an item whose isLoader() is true, that item is
                            // removed before the page is appended, so the new items follow the
                            // real entries rather than that item. A null or empty list skips this
                            // step.
                            if (feedList != null && feedList.size() > 0 && ((FeedLiteModel) feedList.get(feedList.size() - 1)).isLoader()) {
                                feedList.remove(feedList.size() - 1);
                                SocialTabData socialTabData3 = statusFragment.tabData;
                                if ((socialTabData3 != null ? socialTabData3.getTabCardViewType() : null) == TabCardViewType.STATUS_GRID) {
                                    // The adapter told of the removal follows the layout:
                                    // statusAdapter for STATUS_GRID, feedAdapter for STAGGERED,
                                    // and productAdapter for any other or missing type.
                                    RecyclerView.Adapter statusAdapter = statusFragment.statusAdapter;
                                    if (statusAdapter != null) {
                                        // The index is taken after the removal, so the new size
                                        // is the removed loader's position. For example, with 11
                                        // items the loader at 10 is removed, and position 10 is
                                        // reported.
                                        statusAdapter.notifyItemRemoved(feedList.size());
                                    }
                                } else {
                                    SocialTabData socialTabData4 = statusFragment.tabData;
                                    if ((socialTabData4 != null ? socialTabData4.getTabCardViewType() : null) == TabCardViewType.STAGGERED) {
                                        RecyclerView.Adapter feedAdapter = statusFragment.feedAdapter;
                                        if (feedAdapter != null) {
                                            feedAdapter.notifyItemRemoved(feedList.size());
                                        }
                                    } else {
                                        RecyclerView.Adapter productAdapter = statusFragment.productAdapter;
                                        if (productAdapter != null) {
                                            productAdapter.notifyItemRemoved(feedList.size());
                                        }
                                    }
                                }
                            }
                            // An empty page, or a missing feedList, sets hasMorePages to true
                            // instead of appending; nowhere in this callback is it set to false.
                            if (pageItems.size() == 0 || feedList == null) {
                                statusFragment.hasMorePages = true;
                            } else {
                                feedList.addAll(pageItems);
                            }
                            // The URL passed on prefers cachedApiUrl, then the tab's API URL, and
                            // is otherwise null; for example, with no cached URL and a tab URL
                            // set, the tab URL is used.
                            statusFragment.currentApiUrl = statusFragment.cachedApiUrl != null ? statusFragment.cachedApiUrl : statusFragment.tabData != null ? statusFragment.tabData.getApiUrl() : null;
                            // setupAdapter receives the layout type, the size of this page alone
                            // (0 for an empty page), the chosen URL and the already raised
                            // pageIndex.
                            statusFragment.setupAdapter(statusFragment.tabData != null ? statusFragment.tabData.getTabCardViewType() : null, pageItems.size(), statusFragment.currentApiUrl, statusFragment.pageIndex);
                        } catch (IOException e) {
                            // A read or parse error leaves feedList and pageIndex untouched,
                            // because both change only after parsing succeeds; the error is
                            // printed and no retry message is shown.
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A null body, as for an error status, shows the retry message and leaves
                        // the list and page index unchanged.
                        this.fragment.setRetryVisible(R.string.something_went_wrong, true);
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The header is built only when the fragment is attached and the body is non-null;
                // unlike a failure, a null body here does not call fetchFeed.
                if (this.fragment.getActivity() != null && response.body() != null) {
                    try {
                        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                        ResponseBody responseBody = response.body();
                        // Parses the body as a JSON array of ContentTagDTO; any read or parse
                        // error goes to the catch below, and no header is added.
                        ContentTagDTO[] contentTagDTOArray = gson.fromJson(responseBody != null ? responseBody.string() : null, ContentTagDTO[].class);
                        ArrayList trendingTags = new ArrayList(Arrays.asList(Arrays.copyOf(contentTagDTOArray, contentTagDTOArray.length)));
                        // A FeedLiteModel with trendingTagList set serves as the header item, kept
                        // in the same list as the feed entries.
                        FeedLiteModel feedLiteModel = new FeedLiteModel();
                        feedLiteModel.setTrendingTagList(trendingTags);
                        ArrayList feedList = this.fragment.feedList;
                        // The header is added only if the list is empty or its first item has no
                        // trending tag list, so a later reply does not stack a second header on
                        // top of an existing one.
                        if (feedList == null || feedList.size() <= 0 || ((FeedLiteModel) feedList.get(0)).getTrendingTagList() == null) {
                            SocialTabData socialTabData = this.fragment.tabData;
                            // Title and colours are copied from the tab data, and each is null
                            // when no tab data is set.
                            feedLiteModel.setHeaderTitle(socialTabData != null ? socialTabData.getHeaderTitle() : null);
                            feedLiteModel.setHeaderTitleColor(this.fragment.tabData != null ? this.fragment.tabData.getHeaderTitleColor() : null);
                            feedLiteModel.setHeaderBgColor(this.fragment.tabData != null ? this.fragment.tabData.getHeaderBgColor() : null);
                            // Inserting at index 0 moves every existing item down one position.
                            feedList.add(0, feedLiteModel);
                            // The insert is announced and the list scrolled only when other items
                            // existed and at least one tag arrived; for example, a list of 4
                            // growing to 5 with 3 tags triggers it, while a header added to an
                            // empty list does not.
                            if (feedList.size() > 1 && trendingTags.size() > 0) {
                                VideoVerticalPagerBinding socialTabBinding4 = this.fragment.binding;
                                if ((socialTabBinding4 != null ? (RecyclerView) socialTabBinding4.recyclerTop : null) != null) {
                                    // Only productAdapter is told of the insert, whatever the
                                    // layout type, and only when the binding has recyclerTop.
                                    RecyclerView.Adapter productAdapter = this.fragment.productAdapter;
                                    if (productAdapter != null) {
                                        productAdapter.notifyItemInserted(0);
                                    }
                                    VideoVerticalPagerBinding socialTabBinding5 = this.fragment.binding;
                                    RecyclerView recyclerView = socialTabBinding5 != null ? (RecyclerView) socialTabBinding5.recyclerTop : null;
                                    if (recyclerView != null) {
                                        // Scrolling to position 0 brings the newly inserted header
                                        // into view.
                                        recyclerView.scrollToPosition(0);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Follows the same steps as kind 0; only the order in which layout types are
                // tested differs, and every test hides the same progress bar.
                if (this.fragment.getActivity() != null) {
                    SocialTabData socialTabData = this.fragment.tabData;
                    if ((socialTabData != null ? socialTabData.getTabCardViewType() : null) == TabCardViewType.STATUS_GRID) {
                        VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                        ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        SocialTabData socialTabData7 = this.fragment.tabData;
                        if ((socialTabData7 != null ? socialTabData7.getTabCardViewType() : null) == TabCardViewType.STAGGERED) {
                            VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                            ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            VideoVerticalPagerBinding socialTabBinding = this.fragment.binding;
                            ProgressBar progressBar = socialTabBinding != null ? (ProgressBar) socialTabBinding.contentView : null;
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                    // As in kind 0, progress views are hidden and isLoading is cleared before the
                    // body is read.
                    if (this.fragment.progressLayout != null) {
                        View view = this.fragment.progressLayout;
                        view.setVisibility(View.GONE);
                    }
                    this.fragment.isLoading = false;
                    if (response.body() != null) {
                        FeedFragment statusFragment = this.fragment;
                        try {
                            // Reads and parses the body in one step; errors go to the catches
                            // below while feedList and pageIndex are still unchanged.
                            FeedLiteModel[] response_Object = new com.google.gson.GsonBuilder().create().fromJson(response.body().string(), FeedLiteModel[].class);
                            ArrayList pageItems = new ArrayList(Arrays.asList(Arrays.copyOf(response_Object, response_Object.length)));
                            ArrayList feedList = statusFragment.feedList;
                            // As in kind 0, pageIndex rises even for an empty page, before
                            // setupAdapter receives it.
                            statusFragment.pageIndex++;
                            // Loader removal and the adapter notice mirror kind 0: the size after
                            // removal is the removed item's position.
                            if (feedList != null && feedList.size() > 0 && ((FeedLiteModel) feedList.get(feedList.size() - 1)).isLoader()) {
                                feedList.remove(feedList.size() - 1);
                                SocialTabData socialTabData8 = statusFragment.tabData;
                                if ((socialTabData8 != null ? socialTabData8.getTabCardViewType() : null) == TabCardViewType.STATUS_GRID) {
                                    RecyclerView.Adapter statusAdapter = statusFragment.statusAdapter;
                                    if (statusAdapter != null) {
                                        statusAdapter.notifyItemRemoved(feedList.size());
                                    }
                                } else {
                                    SocialTabData socialTabData9 = statusFragment.tabData;
                                    if ((socialTabData9 != null ? socialTabData9.getTabCardViewType() : null) == TabCardViewType.STAGGERED) {
                                        RecyclerView.Adapter feedAdapter = statusFragment.feedAdapter;
                                        if (feedAdapter != null) {
                                            feedAdapter.notifyItemRemoved(feedList.size());
                                        }
                                    } else {
                                        RecyclerView.Adapter productAdapter = statusFragment.productAdapter;
                                        if (productAdapter != null) {
                                            productAdapter.notifyItemRemoved(feedList.size());
                                        }
                                    }
                                }
                            }
                            // As in kind 0, an empty page sets hasMorePages to true and adds
                            // nothing.
                            if (pageItems.size() == 0 || feedList == null) {
                                statusFragment.hasMorePages = true;
                            } else {
                                feedList.addAll(pageItems);
                            }
                            statusFragment.currentApiUrl = statusFragment.cachedApiUrl != null ? statusFragment.cachedApiUrl : statusFragment.tabData != null ? statusFragment.tabData.getApiUrl() : null;
                            statusFragment.setupAdapter(statusFragment.tabData != null ? statusFragment.tabData.getTabCardViewType() : null, pageItems.size(), statusFragment.currentApiUrl, statusFragment.pageIndex);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A null body shows the retry message with the list unchanged.
                        this.fragment.setRetryVisible(R.string.something_went_wrong, true);
                    }
                    return;
                }
                return;
        }
    }
}
