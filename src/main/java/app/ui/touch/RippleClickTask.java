/*
 * A Runnable posted for a MaterialRippleLayout, with its mode fixed at construction. Click mode
 * sends the click to the right receiver: a direct AdapterView parent or an enclosing adapter view
 * gets performItemClick for the layout's position, and otherwise the child view's own click runs.
 */
package app.ui.touch;

import android.widget.AdapterView;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Mode 0 clears the pressed state of the ripple's child, mode 1 performs the delayed click.
 */
public final class RippleClickTask implements Runnable {

    public final MaterialRippleLayout rippleLayout;
    public int mode;

    /**
     * Finds the layout's position in the adapter view and fires an item click with that item's id;
     * the id stays 0 without an adapter, and nothing fires when the position is -1
     * (INVALID_POSITION).
     */
    public final void performAdapterClick(AdapterView adapterView) {
        MaterialRippleLayout materialRippleLayout = this.rippleLayout;
        int positionForView = adapterView.getPositionForView(materialRippleLayout);
        long j = 0;
        if (adapterView.getAdapter() != null) {
            j = adapterView.getAdapter().getItemId(positionForView);
        }
        if (positionForView != -1) {
            adapterView.performItemClick(materialRippleLayout, positionForView, j);
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RippleLayoutFields.childView(rippleLayout).setPressed(false);
                return;
            default:
                MaterialRippleLayout materialRippleLayout = rippleLayout;
                // hasPerformedLongPress is set by a successful long press in GestureHandler mode 0 (the library's shrunk name q2). In that case the
                // click that follows is suppressed.
                if (!RippleLayoutFields.longPressed(materialRippleLayout)) {
                    // A direct AdapterView parent is tried first; otherwise inAdapter decides
                    // whether parentAdapterView is used, and the child handles the click only
                    // outside any adapter.
                    if (materialRippleLayout.getParent() instanceof AdapterView) {
                        performAdapterClick((AdapterView) rippleLayout.getParent());
                        return;
                    } else if (RippleLayoutFields.inAdapter(materialRippleLayout)) {
                        performAdapterClick(RippleLayoutFields.parentAdapterView(rippleLayout));
                        return;
                    } else {
                        RippleLayoutFields.childView(rippleLayout).performClick();
                        return;
                    }
                }
                return;
        }
    }

    public RippleClickTask(MaterialRippleLayout materialRipple) {
        // The single-argument form always builds click mode.
        this(materialRipple, 1);
        this.mode = 1;
    }

    public RippleClickTask(MaterialRippleLayout rippleLayout, int mode) {
        this.mode = mode;
        this.rippleLayout = rippleLayout;
    }
}
