/*
 * Reloads the mini-app feed of a MiniAppFeedFragment, either from a pull-to-refresh gesture or
 * from a SimpleCallback. Both paths do nothing once the fragment has no activity, and they read
 * its binding with null checks before calling reloadFeed. The swipe path stops the spinner, turns
 * the gesture off and logs an analytics event; the callback path hides the pincode footer first.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FeedLayoutBinding;
import app.ui.binding.ItemFooterBinding;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.SimpleCallback;

public final class MiniAppFeedRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, SimpleCallback {

    public final MiniAppFeedFragment fragment;

    public MiniAppFeedRefreshHandler(MiniAppFeedFragment miniAppFeedFragment) {
        this.fragment = miniAppFeedFragment;
    }


    public void onRefresh() {
        int i = MiniAppFeedFragment.INITIAL_PAGE;
        MiniAppFeedFragment miniAppFeedFragment = this.fragment;
        Intrinsics.checkNotNullParameter(miniAppFeedFragment, "this$0");
        // Without an attached activity the fragment is not shown, so both the view changes and the
        // reload are skipped.
        if (miniAppFeedFragment.getActivity() != null) {
            FeedLayoutBinding feedLayoutBinding = miniAppFeedFragment.binding;
            SwipeRefreshLayout swipeRefreshLayout = null;
            SwipeRefreshLayout swipeRefreshLayout2 = feedLayoutBinding != null ? feedLayoutBinding.swipeRefreshLayout : null;
            if (swipeRefreshLayout2 != null) {
                // Stops the spinner right away instead of waiting for the reload to finish.
                swipeRefreshLayout2.setRefreshing(false);
            }
            FeedLayoutBinding feedLayoutBinding2 = miniAppFeedFragment.binding;
            if (feedLayoutBinding2 != null) {
                swipeRefreshLayout = feedLayoutBinding2.swipeRefreshLayout;
            }
            if (swipeRefreshLayout != null) {
                // Disables the swipe gesture, so another pull cannot start a second reload while
                // this one is running.
                swipeRefreshLayout.setEnabled(false);
            }
            PayBoardIndicApplication.logFirebaseEvent("miniapp_feed_swipe_refresh");
            miniAppFeedFragment.reloadFeed();
        }
    }


    public void execute() {
        int i = MiniAppFeedFragment.INITIAL_PAGE;
        MiniAppFeedFragment miniAppFeedFragment = this.fragment;
        Intrinsics.checkNotNullParameter(miniAppFeedFragment, "this$0");
        if (miniAppFeedFragment.getActivity() != null) {
            FeedLayoutBinding feedLayoutBinding = miniAppFeedFragment.binding;
            View view = null;
            // The footer is reached through the pincodeInclude binding; a missing binding or
            // include skips the hiding step, but the reload still runs.
            ItemFooterBinding itemFooterBinding = feedLayoutBinding != null ? feedLayoutBinding.pincodeInclude : null;
            if (itemFooterBinding != null) {
                view = itemFooterBinding.llRoot;
            }
            if (view != null) {
                // Hides the footer, given by llRoot, before reloading.
                view.setVisibility(View.GONE);
            }
            miniAppFeedFragment.reloadFeed();
        }
    }
}
