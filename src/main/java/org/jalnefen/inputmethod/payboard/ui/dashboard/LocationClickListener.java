/*
 * Runs the dashboard's chat search: every text change and every submit passes the query through
 * the activity's chat list filter and then shows or hides the suggestion list. Both callbacks
 * share applySearchFilter, which reads the activity's adapter, search toolbar and suggestion view
 * at call time. The toolbar and suggestion view are used without null checks, so they must exist
 * before the first query; a missing chat adapter only skips the filtering.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import chat.ui.adapters.ChatListAdapter;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class LocationClickListener implements SearchView.OnQueryTextListener {
    public final DashBoardActivity activity;
    public final SearchView searchView;

    public final void applySearchFilter(String str) {
        DashBoardActivity activity = this.activity;
        boolean flag = false;
        ChatListAdapter adapter = activity.chatListAdapter;
        if (adapter != null) {
            adapter.getFilter();
            activity.chatListAdapter.getFilter().filter(str);
        }
        // Suggestions are shown only for a non-empty query while the search toolbar is visible
        if (str.length() <= 0 ? false : activity.searchToolbar.getVisibility() == View.VISIBLE) {
            flag = true;
        }
        if (flag) {
            activity.recyclerSuggestion.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerSuggestion.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.applySearchFilter(query);
        this.searchView.clearFocus();
        // Returning true tells the SearchView that the submit was handled, so it runs no default
        // action of its own.
        return true;
    }

    public LocationClickListener(DashBoardActivity activity, SearchView view) {
        this.activity = activity;
        this.searchView = view;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        this.applySearchFilter(query);
        return true;
    }
}
