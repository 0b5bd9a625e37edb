/*
 * Maps each OrderState ordinal to a case number from 1 to 4 for use in a switch; states not listed
 * keep 0.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import com.elrevik.common.models.OrderState;

public abstract class OrderStateMap {
    public static final int[] $SwitchMap$com$ongraph$common$models$OrderState = new int[OrderState.values().length];

    static {
        // Each entry is wrapped separately, so an OrderState constant absent at runtime throws
        // NoSuchFieldError only for its own entry and the other mappings still load.
        try {
            $SwitchMap$com$ongraph$common$models$OrderState[OrderState.PAYMENT_PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$OrderState[OrderState.PAYMENT_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$OrderState[OrderState.PAYMENT_SUCCESSFUL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$OrderState[OrderState.CANCELLED_BY_USER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
