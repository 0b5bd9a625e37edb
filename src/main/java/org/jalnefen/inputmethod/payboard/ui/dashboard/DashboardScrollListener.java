/*
 * Listens to scrolling on a FeedFragment's feed list. When scrolling stops, it records the first
 * visible positions, schedules a delayed task for each span and reports the visible range for ad
 * impressions. While scrolling, it shows or hides the scroll-to-top arrow and loads the next page
 * near the end of the list. The tab's card view type picks the layout manager and adapter:
 * STAGGERED uses secondaryLayoutManager and feedAdapter, STATUS_GRID uses gridLayoutManager and
 * productAdapter, and any other type uses staggeredLayoutManager and productAdapter. All state
 * lives on the fragment, which this listener reads and changes directly.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;
import com.elrevik.common.models.FeedDataModels.SocialTabData;
import com.elrevik.common.models.FeedDataModels.TabCardViewType;

import java.util.NoSuchElementException;

import app.ui.binding.VideoVerticalPagerBinding;

public final class DashboardScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Fragment whose tab data, layout managers, feed list, adapters and loading flags this
     * listener reads and writes; the listener keeps no state of its own.
     */
    public final FeedFragment dashboard;

    public DashboardScrollListener(FeedFragment feed) {
        this.dashboard = feed;
    }

    /**
     * The two branches below repeat the same steps and differ only in which layout manager they
     * read.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only act once scrolling has come to rest (SCROLL_STATE_IDLE).
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            FeedFragment feed = this.dashboard;
            SocialTabData data = feed.tabData;
            TabCardViewType tabCardViewType = data != null ? data.getTabCardViewType() : null;
            TabCardViewType staggeredType = TabCardViewType.STAGGERED;
            // STAGGERED tabs read positions from secondaryLayoutManager; the else branch handles
            // every other non-STATUS_GRID type with staggeredLayoutManager.
            if (tabCardViewType == staggeredType) {
                StaggeredGridLayoutManager secondaryLayoutManager = feed.secondaryLayoutManager;
                Integer spanCountValue = secondaryLayoutManager != null ? Integer.valueOf(secondaryLayoutManager.getSpanCount()) : null;
                // Unboxing assumes the layout manager is set; with a null manager the span count
                // is null and this line throws.
                int spanCount = spanCountValue;
                // Runs one pass per span column. Each pass queries the first visible position of
                // every span again and uses the entry for span i, so with 2 spans showing first
                // positions [4, 5] it posts tasks for 4 and then 5.
                for (int i = 0; i < spanCount; i++) {
                    StaggeredGridLayoutManager spanManager = feed.secondaryLayoutManager;
                    int[] spanFirstPositions = spanManager != null ? spanManager.findFirstVisibleItemPositions((int[]) null) : null;
                    int position = spanFirstPositions[i];
                    // Each task is built from the fragment, the position and the constant 5, and
                    // runs 2000 ms later on the looper of the thread that creates the Handler. No
                    // reference to the Handler is kept, so a posted task is not removed here.
                    new Handler().postDelayed(new androidx.core.content.res.a_2(feed, position, 5), 2000L);
                    // Overwritten on every pass, so after the loop savedPosition holds the first
                    // visible position of the last span (5 in the example above).
                    feed.savedPosition = position;
                }
                StaggeredGridLayoutManager firstManager = feed.secondaryLayoutManager;
                int[] firstPositions = firstManager.findFirstVisibleItemPositions((int[]) null);
                // The visible range runs from span 0's first visible position to the last span's
                // last visible position; an empty array from the layout manager throws
                // NoSuchElementException.
                if (firstPositions.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                int firstPosition = firstPositions[0];
                StaggeredGridLayoutManager lastManager = feed.secondaryLayoutManager;
                int[] lastPositions = lastManager.findLastVisibleItemPositions((int[]) null);
                if (lastPositions.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
                int lastPosition = lastPositions[lastPositions.length - 1];
                // With first positions [4, 5] and last positions [9, 10], the reported range is 4
                // to 10.
                FeedFragment.reportAdImpressions(feed, firstPosition, lastPosition);
            } else {
                SocialTabData otherData = feed.tabData;
                // STATUS_GRID is excluded here, so a grid tab reports no impressions and schedules
                // no tasks when scrolling stops.
                if ((otherData != null ? otherData.getTabCardViewType() : null) != TabCardViewType.STATUS_GRID) {
                    StaggeredGridLayoutManager staggeredLayoutManager = feed.staggeredLayoutManager;
                    Integer spanCountValue = staggeredLayoutManager != null ? Integer.valueOf(staggeredLayoutManager.getSpanCount()) : null;
                    int spanCount = spanCountValue;
                    for (int i = 0; i < spanCount; i++) {
                        StaggeredGridLayoutManager spanManager = feed.staggeredLayoutManager;
                        int[] spanFirstPositions = spanManager != null ? spanManager.findFirstVisibleItemPositions((int[]) null) : null;
                        int position = spanFirstPositions[i];
                        new Handler().postDelayed(new androidx.core.content.res.a_2(feed, position, 5), 2000L);
                        feed.savedPosition = position;
                    }
                    // Same range calculation as the STAGGERED branch, taken from
                    // staggeredLayoutManager.
                    StaggeredGridLayoutManager firstManager = feed.staggeredLayoutManager;
                    int[] firstPositions = firstManager.findFirstVisibleItemPositions((int[]) null);
                    if (firstPositions.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    int firstPosition = firstPositions[0];
                    StaggeredGridLayoutManager lastManager = feed.staggeredLayoutManager;
                    int[] lastPositions = lastManager.findLastVisibleItemPositions((int[]) null);
                    if (lastPositions.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    int lastPosition = lastPositions[lastPositions.length - 1];
                    FeedFragment.reportAdImpressions(feed, firstPosition, lastPosition);
                }
            }
        }
    }

    /**
     * Called for each scroll step; dy is the vertical distance moved and is positive when
     * scrolling toward the end of the list. Each branch first updates the arrow, then may request
     * the next page, and returns before the later branches run.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        FeedFragment feed = this.dashboard;
        SocialTabData data = feed.tabData;
        TabCardViewType tabCardViewType = data != null ? data.getTabCardViewType() : null;
        TabCardViewType staggeredType = TabCardViewType.STAGGERED;
        if (tabCardViewType == staggeredType) {
            StaggeredGridLayoutManager secondaryLayoutManager = feed.secondaryLayoutManager;
            // Only span 0's last visible position is checked, both for the arrow and for paging.
            int[] lastPositions = secondaryLayoutManager != null ? secondaryLayoutManager.findLastVisibleItemPositions((int[]) null) : null;
            // The scroll-to-top arrow shows once the user is past the first ten items.
            if (lastPositions[0] > 10) {
                VideoVerticalPagerBinding binding = feed.binding;
                ImageView arrow = binding != null ? (ImageView) binding.arrowImage : null;
                if (arrow != null) {
                    arrow.setVisibility(View.VISIBLE);
                }
            } else {
                VideoVerticalPagerBinding binding = feed.binding;
                ImageView arrow = binding != null ? (ImageView) binding.arrowImage : null;
                if (arrow != null) {
                    arrow.setVisibility(View.GONE);
                }
            }
            // Paging runs only while scrolling down, with isLoading false and hasMorePages false;
            // this listener only reads those two flags and never changes them.
            if (dy > 0 && !feed.isLoading && !feed.hasMorePages) {
                StaggeredGridLayoutManager pagingManager = feed.secondaryLayoutManager;
                int[] pagingPositions = pagingManager != null ? pagingManager.findLastVisibleItemPositions((int[]) null) : null;
                // Triggers within the last five items: with 40 items, a last visible position of
                // 36 exceeds 35 and loads, while 35 does not.
                if (pagingPositions[0] > feed.feedList.size() - 5) {
                    SocialTabData currentData = feed.tabData;
                    if ((currentData != null ? currentData.getTabCardViewType() : null) == staggeredType) {
                        // A loader placeholder row is added to the end of feedList, and the
                        // adapter is told about the single insertion at index size - 1, so the
                        // list shows a progress item while the next page loads.
                        FeedLiteModel loaderModel = new FeedLiteModel();
                        loaderModel.setLoader(true);
                        feed.feedList.add(loaderModel);
                        RecyclerView.Adapter<?> adapter = feed.feedAdapter;
                        if (adapter != null) {
                            adapter.notifyItemInserted(feed.feedList.size() - 1);
                        }
                    }
                    String url = feed.cachedApiUrl;
                    if (url != null) {
                        FeedFragment.loadPage(feed, url);
                        return;
                    } else {
                        feed.fetchFeed();
                        return;
                    }
                }
                return;
            }
            return;
        }
        SocialTabData gridData = feed.tabData;
        TabCardViewType gridCardViewType = gridData != null ? gridData.getTabCardViewType() : null;
        TabCardViewType statusGridType = TabCardViewType.STATUS_GRID;
        // Status grids use a single-position LinearLayoutManager query instead of per-span arrays;
        // unboxing lastVisible throws if gridLayoutManager is null.
        if (gridCardViewType == statusGridType) {
            LinearLayoutManager linearLayoutManager = feed.gridLayoutManager;
            Integer lastVisible = linearLayoutManager != null ? Integer.valueOf(linearLayoutManager.findLastVisibleItemPosition()) : null;
            if (lastVisible.intValue() > 10) {
                RelativeLayout.LayoutParams alignRightParams = feed.layoutParams;
                if (alignRightParams != null) {
                    // Rules 11 and 12 are RelativeLayout.ALIGN_PARENT_RIGHT and
                    // ALIGN_PARENT_BOTTOM, which pin the arrow to the bottom-right corner.
                    alignRightParams.addRule(11);
                }
                RelativeLayout.LayoutParams alignBottomParams = feed.layoutParams;
                if (alignBottomParams != null) {
                    alignBottomParams.addRule(12);
                }
                RelativeLayout.LayoutParams marginParams = feed.layoutParams;
                if (marginParams != null) {
                    // Margins are in pixels, 80 from the right edge and 500 from the bottom; the
                    // rules and margins are applied again on each scroll event past item 10.
                    marginParams.setMargins(0, 0, 80, 500);
                }
                VideoVerticalPagerBinding layoutBinding = feed.binding;
                ImageView layoutArrow = layoutBinding != null ? (ImageView) layoutBinding.arrowImage : null;
                if (layoutArrow != null) {
                    // Setting the params after the rules and margins is what moves the arrow;
                    // changing the object alone does not trigger a new layout of the view.
                    layoutArrow.setLayoutParams(feed.layoutParams);
                }
                VideoVerticalPagerBinding binding = feed.binding;
                ImageView arrow = binding != null ? (ImageView) binding.arrowImage : null;
                if (arrow != null) {
                    arrow.setVisibility(View.VISIBLE);
                }
            } else {
                VideoVerticalPagerBinding binding = feed.binding;
                ImageView arrow = binding != null ? (ImageView) binding.arrowImage : null;
                if (arrow != null) {
                    arrow.setVisibility(View.GONE);
                }
            }
            if (dy > 0 && !feed.isLoading && !feed.hasMorePages) {
                LinearLayoutManager pagingManager = feed.gridLayoutManager;
                Integer pagingLastVisible = pagingManager != null ? Integer.valueOf(pagingManager.findLastVisibleItemPosition()) : null;
                if (pagingLastVisible.intValue() > feed.feedList.size() - 5) {
                    SocialTabData currentData = feed.tabData;
                    if ((currentData != null ? currentData.getTabCardViewType() : null) == statusGridType) {
                        FeedLiteModel loaderModel = new FeedLiteModel();
                        loaderModel.setLoader(true);
                        feed.feedList.add(loaderModel);
                        // Status grid pages insert the loader through productAdapter, not
                        // feedAdapter.
                        RecyclerView.Adapter<?> adapter = feed.productAdapter;
                        if (adapter != null) {
                            adapter.notifyItemInserted(feed.feedList.size() - 1);
                        }
                    }
                    String url = feed.cachedApiUrl;
                    if (url != null) {
                        FeedFragment.loadPage(feed, url);
                        return;
                    } else {
                        feed.fetchFeed();
                        return;
                    }
                }
                return;
            }
            return;
        }
        // Any other card type uses staggeredLayoutManager with the same arrow threshold of 10.
        StaggeredGridLayoutManager staggeredLayoutManager = feed.staggeredLayoutManager;
        int[] lastPositions = staggeredLayoutManager != null ? staggeredLayoutManager.findLastVisibleItemPositions((int[]) null) : null;
        if (lastPositions[0] > 10) {
            VideoVerticalPagerBinding binding = feed.binding;
            ImageView arrow = binding != null ? (ImageView) binding.arrowImage : null;
            if (arrow != null) {
                arrow.setVisibility(View.VISIBLE);
            }
        } else {
            VideoVerticalPagerBinding binding = feed.binding;
            ImageView arrow = binding != null ? (ImageView) binding.arrowImage : null;
            if (arrow != null) {
                arrow.setVisibility(View.GONE);
            }
        }
        if (dy > 0) {
            boolean morePages = feed.hasMorePages;
            StaggeredGridLayoutManager pagingManager = feed.staggeredLayoutManager;
            int[] pagingPositions = pagingManager != null ? pagingManager.findLastVisibleItemPositions((int[]) null) : null;
            // Same paging test written as an early return: it stops unless the last visible
            // position is within the last five items, nothing is loading and hasMorePages is
            // false.
            if (pagingPositions[0] <= feed.feedList.size() - 5 || feed.isLoading || morePages) {
                return;
            }
            // Unlike the two branches above, this one adds the loader row without checking the tab
            // type again, and it notifies productAdapter.
            FeedLiteModel loaderModel = new FeedLiteModel();
            loaderModel.setLoader(true);
            feed.feedList.add(loaderModel);
            RecyclerView.Adapter<?> adapter = feed.productAdapter;
            if (adapter != null) {
                adapter.notifyItemInserted(feed.feedList.size() - 1);
            }
            String url = feed.cachedApiUrl;
            if (url != null) {
                FeedFragment.loadPage(feed, url);
            } else {
                feed.fetchFeed();
            }
        }
    }
}
