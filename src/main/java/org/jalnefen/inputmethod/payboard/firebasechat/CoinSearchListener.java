/*
 * Feeds a SearchView's text into a new CoinFilter over the CoinListDialog's adapter, both while
 * typing and on submit. Nothing happens while the adapter is null.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import androidx.appcompat.widget.SearchView;

import chat.ui.adapters.CoinFilter;
import chat.ui.adapters.CoinListAdapter;

public final class CoinSearchListener implements SearchView.OnQueryTextListener {
    public final CoinListDialog dialog;

    public CoinSearchListener(CoinListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        CoinListAdapter coinListAdapter = this.dialog.adapter;
        if (coinListAdapter != null) {
            new CoinFilter(coinListAdapter).filter(String.valueOf(newText));
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        CoinListAdapter coinListAdapter = this.dialog.adapter;
        if (coinListAdapter != null) {
            new CoinFilter(coinListAdapter).filter(String.valueOf(query));
        }
        // Returning true tells the SearchView the submit is handled, so it skips its default
        // action.
        return true;
    }
}
