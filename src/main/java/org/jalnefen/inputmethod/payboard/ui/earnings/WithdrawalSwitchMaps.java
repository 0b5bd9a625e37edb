/*
 * Holds two lookup tables that turn the ordinal of a DefaultWithdrwalOption or a WithDrawalType
 * constant into a fixed case number starting at 1, so code can branch on a stable number instead
 * of the ordinal. Each entry is filled in its own try block. If a constant is missing at run time,
 * the NoSuchFieldError is swallowed, that slot stays 0, and the remaining entries are still
 * filled.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import com.elrevik.common.models.withdraw_models.DefaultWithdrwalOption;
import com.elrevik.common.models.withdraw_models.WithDrawalType;

public abstract class WithdrawalSwitchMaps {
    /**
     * Sized to the number of constants; BANK always maps to 2, whatever its ordinal.
     */
    public static final int[] $SwitchMap$com$ongraph$common$models$withdraw_models$DefaultWithdrwalOption = new int[DefaultWithdrwalOption.values().length];
    public static final int[] $SwitchMap$com$ongraph$common$models$withdraw_models$WithDrawalType;

    static {
        try {
            $SwitchMap$com$ongraph$common$models$withdraw_models$DefaultWithdrwalOption[DefaultWithdrwalOption.PAYTM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$withdraw_models$DefaultWithdrwalOption[DefaultWithdrwalOption.BANK.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$withdraw_models$DefaultWithdrwalOption[DefaultWithdrwalOption.UPI.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // Filled by the same scheme, running from BANK_ACCOUNT as 1 to TEZ as 5.
        $SwitchMap$com$ongraph$common$models$withdraw_models$WithDrawalType = new int[WithDrawalType.values().length];
        try {
            $SwitchMap$com$ongraph$common$models$withdraw_models$WithDrawalType[WithDrawalType.BANK_ACCOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$withdraw_models$WithDrawalType[WithDrawalType.PAYTM.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$withdraw_models$WithDrawalType[WithDrawalType.UPI.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$withdraw_models$WithDrawalType[WithDrawalType.REDEEM.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$ongraph$common$models$withdraw_models$WithDrawalType[WithDrawalType.TEZ.ordinal()] = 5;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
