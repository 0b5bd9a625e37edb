/*
 * Runs one delayed tag search for the text captured by SearchTextWatcher. If the fragment is still
 * attached and the device is online, it shows the progress view and enqueues the search, handing
 * the result to SearchResultCallback. When offline, it shows the no-internet error instead.
 */
package org.jalnefen.inputmethod.payboard.ui.create_post;

import android.view.View;

import com.money91.R;
import com.elrevik.common.rest.PayBoardApi;

import network.RetrofitProvider;

import app.background.StringResolver;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class SearchRunnable implements Runnable {

    public final SearchTextWatcher watcher;
    public final CharSequence query;

    public SearchRunnable(SearchTextWatcher watcher, CharSequence query) {
        this.watcher = watcher;
        this.query = query;
    }

    @Override
    public void run() {
        SelectMainTagFragment fragment = watcher.fragment;
        // This string is both the search term sent to the server and the value
        // SearchResultCallback later compares with the search box to drop stale results.
        String value = query.toString();
        int limit = SelectMainTagFragment.DEFAULT_VALUE;
        if (fragment.getActivity() != null) {
            if (AppUtils.isNetworkAvailable(fragment.getActivity())) {
                fragment.rlProgressBar.setVisibility(View.VISIBLE);
                RetrofitProvider.getClient(fragment.getActivity()).create(PayBoardApi.class)
                        .searchContentCategoriesWithSubCategories(fragment.appId, value)
                        .enqueue(new SearchResultCallback(fragment, value));
            } else {
                fragment.showError(StringResolver.getString(R.string.no_internet_message, fragment.getActivity()), true);
            }
        }
    }
}
