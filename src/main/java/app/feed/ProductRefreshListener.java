/*
 * Swipe-to-refresh listener that forwards each pull gesture to the product fragment's refresh
 * method and keeps no state of its own.
 */
package app.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.jalnefen.inputmethod.payboard.ui.sandook.ProductSandookFragment;

public final class ProductRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProductSandookFragment fragment;

    public ProductRefreshListener(ProductSandookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.refresh();
    }
}
