/*
 * Asks ChatPresenter to load more feeds after tag on each downward scroll, while no load is
 * running and autoRefresh is on.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public final class PagingScrollListener extends RecyclerView.OnScrollListener
{
    public final ChatPresenter host;
    public final Set loadedIds;
    public final String tag;

    public PagingScrollListener(ChatPresenter chatactivity, Set set, String s)
    {
        host = chatactivity;
        loadedIds = set;
        tag = s;
    }

    @Override
    public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerview, int i, int j)
    {
        super.onScrolled(recyclerview, i, j);
        // There is no end-of-list check: every event with positive dy while loading is false and
        // autoRefresh is true calls loadFeedsAfter.
        if (j > 0 && !host.loading && host.autoRefresh)
        {
            host.loadFeedsAfter(tag);
        }
    }

    @Override
    public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerview, int i)
    {
        super.onScrollStateChanged(recyclerview, i);
    }
}
