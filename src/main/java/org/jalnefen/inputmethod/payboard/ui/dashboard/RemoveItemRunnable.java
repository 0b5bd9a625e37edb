/*
 * Removes one row from a HomeFragment's item list and notifies its adapter, packaged as a Runnable
 * so it can be posted to run later. Both kinds do exactly the same thing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

public final class RemoveItemRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;
    public final int position;

    public RemoveItemRunnable(HomeFragment homeFragment, int position, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
        this.position = position;
    }

    private static void removeItem(int position, HomeFragment fragment) {
        // The size check turns a stale position into a no-op: with 3 items, position 3 or higher
        // removes nothing. The list changes before notifyItemRemoved, so the adapter sees the new
        // size when it reacts.
        if (fragment.homeItems.size() > position) {
            fragment.homeItems.remove(position);
            fragment.adapter.notifyItemRemoved(position);
        }
    }

    private static void removeItemFallback(int position, HomeFragment fragment) {
        if (fragment.homeItems.size() > position) {
            fragment.homeItems.remove(position);
            fragment.adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                removeItem(this.position, this.fragment);
                return;
            default:
                removeItemFallback(this.position, this.fragment);
                return;
        }
    }
}
