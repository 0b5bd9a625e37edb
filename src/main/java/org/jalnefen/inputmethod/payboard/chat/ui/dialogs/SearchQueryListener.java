/*
 * Sends every search text change, and every submission, to the filter of the dialog's
 * connectionAdapter, so the contact list is filtered by what is typed. Both callbacks return true,
 * which tells SearchView the event was handled.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;
import chat.ui.adapters.UserListAdapter;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SelectContactGroupDialog dialog;

    public SearchQueryListener(SelectContactGroupDialog groupDialog) {
        this.dialog = groupDialog;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String newText) {
        UserListAdapter userListAdapter = this.dialog.connectionAdapter;
        if (userListAdapter != null) {
            // String.valueOf turns a null query into the four-letter text "null" instead of
            // passing null to the filter.
            userListAdapter.getFilter().filter(String.valueOf(newText));
            return true;
        }
        // If connectionAdapter was never assigned, the first text change throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("connectionAdapter");
        throw null;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String query) {
        UserListAdapter userListAdapter = this.dialog.connectionAdapter;
        if (userListAdapter != null) {
            userListAdapter.getFilter().filter(String.valueOf(query));
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectionAdapter");
        throw null;
    }
}
