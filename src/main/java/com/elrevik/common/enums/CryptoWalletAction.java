/*
 * Numbers the wallet actions from 1 to 4 and maps a number back to a constant name.
 */
package com.elrevik.common.enums;

public enum CryptoWalletAction {

    SHOW_GOOGLE_LOGIN(1), OPEN_CREATE_WALLET(2),
    OPEN_RECOVER_WALLET(3), OPEN_CREATE_WALLET_V2(4);

    private int intValue;

     CryptoWalletAction(int value) {
        this.intValue = value;
    }

    public int intValue() {
        return this.intValue;
    }

    /**
     * Scans the constants in order. An unknown value such as 0 or 5 returns "-" instead of null.
     */
    public static String findName(int value) {
        for (CryptoWalletAction _val : values()) {
            if (_val.intValue() == value) {
                return _val.name();
            }
        }

        return "-";
    }
}
