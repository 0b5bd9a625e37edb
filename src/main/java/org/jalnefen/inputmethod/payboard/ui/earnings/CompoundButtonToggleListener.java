/*
 * Flips one of two checkboxes of a withdrawal row whenever its StatusListener reports the active
 * state; action 0 targets makeDefaultCheckBox and any other value targets makeDefaultCheckBox2.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.widget.CompoundButton;

import org.jalnefen.inputmethod.payboard.utils.StatusListener;

public final class CompoundButtonToggleListener implements StatusListener {
    public final int action;
    public final WithdrawalViewHolder views;

    public CompoundButtonToggleListener(WithdrawalViewHolder views, int action) {
        this.action = action;
        this.views = views;
    }

    @Override
    public void onActive() {
        switch (action) {
            case 0: {
                CompoundButton checkBox = views.makeDefaultCheckBox;
                // Setting the opposite of the current state makes each onActive call a toggle, so
                // two calls restore the original value.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            }
            default: {
                CompoundButton checkBox = views.makeDefaultCheckBox2;
                checkBox.setChecked(!checkBox.isChecked());
                return;
            }
        }
    }

    /**
     * The inactive state leaves both checkboxes as they are.
     */
    @Override
    public void onInactive() {}
}
