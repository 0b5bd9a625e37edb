/*
 * Filters the forward list as the query text changes and again on submit, where it also clears the
 * search view's focus; both handlers return true to mark the event as handled.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import androidx.appcompat.widget.SearchView;

public final class ForwardSearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchView searchView;
    public final MessageForwardActivity activity;

    public ForwardSearchQueryListener(SearchView searchView, MessageForwardActivity activity) {
        this.searchView = searchView;
        this.activity = activity;
    }

    /**
     * Does nothing until the activity has a forward adapter.
     */
    public final void applyQuery(String query) {
        if (activity.forwardAdapter != null) {
            activity.forwardAdapter.getFilter();
            activity.forwardAdapter.getFilter().filter(query);
        }
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        applyQuery(newText);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        applyQuery(query);
        searchView.clearFocus();
        return true;
    }
}
