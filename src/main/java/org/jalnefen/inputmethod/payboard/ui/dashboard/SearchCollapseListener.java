/*
 * When the search action view collapses, calls AppUtils2.revealToolbar with false for the
 * dashboard's search toolbar; expanding needs no work here.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import org.jalnefen.inputmethod.payboard.utils.AppUtils2;

public final class SearchCollapseListener implements MenuItemCompat.OnActionExpandListener {

    public final DashBoardActivity activity;

    public SearchCollapseListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        DashBoardActivity a = activity;
        AppUtils2 companion = AppUtils2.INSTANCE;
        AppUtils2.revealToolbar(a, a.searchToolbar, false);
        // Returning true lets the collapse go ahead; expand below does the same.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }
}
