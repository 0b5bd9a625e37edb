/*
 * Scroll listener tied to a ProductSandookFragment; it reads the fragment's flags, layout manager
 * and item list to decide when to call loadProducts.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import org.jalnefen.inputmethod.payboard.ui.sandook.ProductSandookFragment;

public final class ProductScrollListener extends RecyclerView.OnScrollListener {
    public final ProductSandookFragment fragment;

    public ProductScrollListener(ProductSandookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Load the next page when scrolling down near the end of the list
        if (dy > 0) {
            ProductSandookFragment fragment = this.fragment;
            // A load runs only after the first load and while no other load is running, once the
            // last visible row is within three of the end: with 20 items, position 17 triggers it.
            if (fragment.firstLoad && !fragment.loading && fragment.layoutManager.findLastVisibleItemPosition() >= fragment.items.size() - 3) {
                fragment.loadProducts();
            }
        }
    }
}
