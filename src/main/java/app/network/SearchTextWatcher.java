/*
 * Keeps NetworkLevelUsersFragment's searchText in step with each edit and resets its page to 1,
 * but starts a search only when the field becomes empty.
 */
package app.network;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final NetworkLevelUsersFragment screen;

    public SearchTextWatcher(NetworkLevelUsersFragment networkLevelUsersFragment) {
        this.screen = networkLevelUsersFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        NetworkLevelUsersFragment networkLevelUsersFragment = this.screen;
        networkLevelUsersFragment.page = 1L;
        networkLevelUsersFragment.searchText = String.valueOf(charSequence);
        boolean isEmpty = true;
        // isEmpty stays true only for non-null, zero-length text, as after deleting the last
        // character; typing stores the text without searching.
        if (charSequence == null || charSequence.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            this.screen.search(charSequence.toString());
        }
    }
}
