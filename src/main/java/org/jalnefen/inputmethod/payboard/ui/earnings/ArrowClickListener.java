/*
 * Relays a click to one of three arrow views of a withdrawal row, chosen by the action code, but
 * only while the bound option is collapsed; the arrow's own click handler then does the opening.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;

import com.elrevik.common.models.withdraw_models.UserWithDrawalOptionsDTO;

public final class ArrowClickListener implements View.OnClickListener {
    public final int action;
    public final UserWithDrawalOptionsDTO option;
    public final WithdrawalViewHolder views;

    public ArrowClickListener(UserWithDrawalOptionsDTO option, WithdrawalViewHolder views, int action) {
        this.action = action;
        this.option = option;
        this.views = views;
    }

    // Expands a collapsed option by clicking its arrow
    @Override
    public void onClick(View view) {
        // Action 0 picks views.bankArrow, 1 picks views.paytmArrow and any other value picks
        // views.upiArrow; when the option is already open the click does nothing.
        switch (action) {
            case 0:
                if (!option.isOpen()) {
                    views.bankArrow.performClick();
                }
                return;
            case 1:
                if (!option.isOpen()) {
                    views.paytmArrow.performClick();
                }
                return;
            default:
                if (!option.isOpen()) {
                    views.upiArrow.performClick();
                }
                return;
        }
    }
}
