/*
 * Serves HomeFragment both as the success callback of a Play in-app update check and as its
 * swipe-to-refresh listener. A qualifying update result marks the first home item's upper strip as
 * having an update and redraws only that row. A pull-to-refresh, once isInitialLoad is true,
 * clears the stored deep link, toggles the parent fragment's progress bar and reloads home data.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrevik.common.models.app_home.AppHomeDTO;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;

public final class HomeFragmentListener implements OnSuccessListener<AppUpdateInfo>, SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeFragmentListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // com.google.android.play.core.tasks.OnSuccessListener
    public final void onSuccess(AppUpdateInfo updateResult) {
        int i = HomeFragment.INITIAL_STATE;
        HomeFragment homeFragment = this.fragment;
        homeFragment.getClass();
        // Only an available update (2) that allows the immediate flow (1) is shown; other results are
        // ignored.
        if (updateResult.updateAvailability() == 2 && updateResult.isUpdateTypeAllowed(1)) {
            try {
                ArrayList arrayList = homeFragment.homeItems;
                // Only the first home item is touched, and only when the list is non-empty and
                // that item carries upper-strip data; otherwise the result is dropped.
                if (arrayList.size() > 0 && ((AppHomeDTO) arrayList.get(0)).getHomerUpperStripsData() != null) {
                    ((AppHomeDTO) arrayList.get(0)).getHomerUpperStripsData().setUpdateAvailable(true);
                    RecyclerView.Adapter adapter = homeFragment.adapter;
                    if (adapter != null) {
                        // Only position 0 is redrawn, and nothing happens if the adapter is not
                        // yet created.
                        adapter.notifyItemChanged(0);
                    }
                }
            } catch (Exception e) {
                // Any exception while flagging the item is printed and swallowed, so a bad home
                // list cannot escape the update callback.
                e.printStackTrace();
            }
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        HomeFragment homeFragment = this.fragment;
        // A pull does nothing while isInitialLoad is false.
        if (homeFragment.isInitialLoad) {
            // The stored deep link is cleared before the reload begins, so the reload starts
            // without it.
            homeFragment.appsFlyerDeeplink = null;
            HomeParentFragment homeParentFragment = (HomeParentFragment) homeFragment.getParentFragment();
            if (homeParentFragment != null) {
                homeParentFragment.toggleProgressBar();
            }
            homeFragment.loadHomeData();
        }
    }
}
