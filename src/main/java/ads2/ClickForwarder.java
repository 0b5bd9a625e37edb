/*
 * Forwards a click on the view it is attached to by calling performClick on the stored target, so
 * the target runs its own click handling.
 */
package ads2;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    // Selects the handler variant; only variant 0 tolerates a missing target view
    public final int variant;
    public final View view;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                if (this.view != null) {
                    this.view.performClick();
                }
                return;
            default:
                this.view.performClick();
        }
    }

    public ClickForwarder(int variant, View view) {
        this.variant = variant;
        this.view = view;
    }
}
