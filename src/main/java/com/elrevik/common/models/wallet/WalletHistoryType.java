package com.elrevik.common.models.wallet;

/**
 * Codes are not contiguous: ALL is -1 and there is a gap between 7 and 11, so the int code must
 * not be used as an index.
 */
public enum WalletHistoryType {

    ALL(-1),
    PAYBOARD(1),
    BOARD_COIN(2),
    GEMS(3),
    SHOPPING(4),
    C91_WALLET(5),
    SHOP_WALLET(6),
    VIP_WALLET(7),
    ROVI_TOKEN(11),
    FIAT(12),
    OTHER_CRYPTO(13),
    // Wallet kinds of the welcome gift list (utils/DialogHelper): they carry no history number.
    Bonus(-1),
    Coin(-1),
    Discount(-1),
    MReward(-1),
    Pay(-1),
    Reward(-1),
    WalkWinner(-1),
    Shopping(-1),
    Gems(-1),
    Usdt(-1),
    Shop(-1);


    private int intValue;

    private WalletHistoryType(int i) {
        intValue = i;
    }

    /**
     * Returns "-" rather than null for an unknown code, so callers can display the result without
     * a null check.
     */
    public static String findName(int intValue) {
        for (WalletHistoryType wht : values()) {
            if (wht.intValue == intValue) {
                return wht.name();
            }
        }
        return "-";
    }

    /**
     * An exact match wins; otherwise match ignores case. Returns null for an unknown or null name.
     */
    public static WalletHistoryType getFromName(String name) {
        for (WalletHistoryType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        for (WalletHistoryType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }


    public int intValue() {
        return intValue;
    }
}
