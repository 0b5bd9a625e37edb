/*
 * Abstract data-binding base for a layout with a swipe-to-refresh list and included loading and
 * retry layouts. It only stores those four references for a subclass to fill from its binding map.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ContentLayoutBinding extends ViewDataBinding {
    public final LayoutLoadingBinding loadingInclude;

    public final RecyclerView recyclerView;

    public final LayoutRetryBinding retryInclude;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public ContentLayoutBinding(Object binding, View root, LayoutLoadingBinding loadingInclude,
                                LayoutRetryBinding retryInclude, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // The 2 is the local field count handed to ViewDataBinding.
        super(binding, root, 2);
        this.loadingInclude = loadingInclude;
        this.retryInclude = retryInclude;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
