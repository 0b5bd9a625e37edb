/*
 * Refreshes one of four dashboard screens when a broadcast arrives. The constructor fixes the
 * screen through kind and the object to act on through target, and onReceive casts target to the
 * matching fragment or activity. Fragment cases first check that the fragment still has an
 * activity, then clear its list and reload. Any exception from that reload is printed and
 * swallowed, so a failed reload cannot escape onReceive.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import android.content.BroadcastReceiver;

public final class DashboardReceiver extends BroadcastReceiver {
    // Selects which screen this broadcast refreshes.
    public final int kind;
    /**
     * The screen to refresh; its runtime type must match kind, or the cast in onReceive throws
     * ClassCastException.
     */
    public final Object target;

    public DashboardReceiver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                DailyLuckLocal91Frag dailyLuckLocal91Frag = (DailyLuckLocal91Frag) this.target;
                if (dailyLuckLocal91Frag.getActivity() != null) {
                    try {
                        dailyLuckLocal91Frag.items.clear();
                        dailyLuckLocal91Frag.refresh();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // Redraws only the drawer's first row, skipping that while no adapter exists, then
            // fetches remote config again; this case has no attached check.
            case 1:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) this.target;
                RecyclerView.Adapter adapter = dashBoardActivity.drawerAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
                dashBoardActivity.fetchRemoteConfig();
                return;
            case 2:
                FeedFragment feedFragment = (FeedFragment) this.target;
                if (feedFragment.getActivity() != null) {
                    feedFragment.resetFeed();
                    return;
                }
                return;
            // Any kind other than 0, 1 or 2 treats target as the home fragment.
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                if (homeFragment.getActivity() != null) {
                    try {
                        homeFragment.homeItems.clear();
                        homeFragment.loadHomeData();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
