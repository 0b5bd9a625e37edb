/*
 * Abstract data-binding base for a feed layout: a refreshable list, a divider, an empty-feed label
 * and three included bindings. FeedLayoutBindingImpl fills it from its mapped view array.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrevik.common.custom_views.TextViewLocalized;

public abstract class FeedLayoutBinding extends ViewDataBinding {
    public final View divider;

    public final LayoutLoadingBinding loadingInclude;

    /**
     * Typed ItemFooterBinding; FeedLayoutBindingImpl fills it from the layout_pincode_mandatory
     * include.
     */
    public final ItemFooterBinding pincodeInclude;

    public final RecyclerView recyclerView;

    public final LayoutRetryBinding retryInclude;

    public final TextViewLocalized emptyFeedText;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public FeedLayoutBinding(Object binding, View root, View divider, LayoutLoadingBinding loadingInclude,
                             LayoutRetryBinding retryInclude, ItemFooterBinding pincodeInclude,
                             RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                             TextViewLocalized emptyFeedText) {
        // The 3 is the local field count for ViewDataBinding, matching the three included bindings
        // that FeedLayoutBindingImpl.onFieldChange handles as fields 0, 1 and 2.
        super(binding, root, 3);
        this.divider = divider;
        this.loadingInclude = loadingInclude;
        this.retryInclude = retryInclude;
        this.pincodeInclude = pincodeInclude;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyFeedText = emptyFeedText;
    }
}
