/*
 * Connects a home-screen TimerView countdown to HomeFragment: when the timer for one AppHomeDTO
 * ends, that item is handed to the fragment through indexOfItem with true.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.app_home.AppHomeDTO;

import org.jalnefen.inputmethod.payboard.customwidgets.TimerView;

public final class HomeTimerListener implements TimerView.OnTimeEndListener {

    public final HomeFragmentAdapter adapter;
    public final AppHomeDTO appHome;

    public HomeTimerListener(HomeFragmentAdapter appHomeAdapter, AppHomeDTO appHomeDTO) {
        this.adapter = appHomeAdapter;
        this.appHome = appHomeDTO;
    }

    @Override
    public final void timeEnded() {
        HomeFragment fragment = this.adapter.fragment;
        // The adapter's fragment may be unset; then the end of the timer has no effect.
        if (fragment != null) {
            fragment.indexOfItem(this.appHome, true);
        }
    }
}
