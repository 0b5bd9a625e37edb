/*
 * Pairs each wallet kind with an int code from 1 through 5; findName reverses that mapping.
 */
package com.elrevik.common.models.wallet;

public enum WalletType {
    WALLET(1),
    C91Wallet(2),
    VIP_WALLET(3),
    ROVI_TOKEN(4),
    FIAT(5);
    private int intValue;

    private WalletType(int i) {
        intValue = i;
    }

    public static String findName(int intValue) {
        for (WalletType wcT : values()) {
            if (wcT.intValue == intValue) {
                return wcT.name();
            }
        }
        // Unknown codes, such as 0 or 6, give "-" rather than null.
        return "-";
    }

    public int intValue() {
        return intValue;
    }
}
