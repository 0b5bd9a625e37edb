/*
 * The table is filled once when the class loads and is sized to the enum's constant count at run
 * time; any action not listed keeps the value 0, which matches none of the cases 1 to 4.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import com.elrevik.common.enums.CryptoWalletAction;

// Maps CryptoWalletAction ordinals to switch case numbers
public abstract class CryptoWalletActionMap {
    public static final int[] $SwitchMap$com$ongraph$common$enums$CryptoWalletAction;

    static {
        int[] map = new int[CryptoWalletAction.values().length];
        // Each lookup has its own try, so a constant missing from the loaded enum raises
        // NoSuchFieldError only for that entry and leaves its slot at 0.
        try {
            map[CryptoWalletAction.SHOW_GOOGLE_LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CryptoWalletAction.OPEN_RECOVER_WALLET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CryptoWalletAction.OPEN_CREATE_WALLET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CryptoWalletAction.OPEN_CREATE_WALLET_V2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ongraph$common$enums$CryptoWalletAction = map;
    }
}
