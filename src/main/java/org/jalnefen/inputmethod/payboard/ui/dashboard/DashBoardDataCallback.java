/*
 * Feeds drawer list results into a DashBoardActivity: a successful load appends the items and
 * redraws the drawer, a failed load shows the error view, and completion needs no action.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import java.util.ArrayList;
import org.jalnefen.inputmethod.payboard.utils.ListLoadCallback;
import org.jalnefen.inputmethod.payboard.utils.OnDoneListener;

public final class DashBoardDataCallback implements ListLoadCallback, OnDoneListener {
    /**
     * Stored as Object but cast to DashBoardActivity in each callback, so it must be one.
     */
    public final Object activity;

    public DashBoardDataCallback(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList result) {
        DashBoardActivity a = (DashBoardActivity) activity;
        // Items are appended rather than replacing the list, so repeated loads add to what is
        // already shown.
        a.drawerList.addAll(result);
        a.drawerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {
        DashBoardActivity a = (DashBoardActivity) activity;
        if (a.errorView != null) {
            a.errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDone() {
    }
}
