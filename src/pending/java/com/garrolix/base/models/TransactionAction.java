/*
 * Gives each transaction kind a fixed integer code from 1 to 15 and looks kinds up by that code.
 */
package com.garrolix.base.models;

public enum TransactionAction {
    CAMPAIGN_CLICK(1),
    WITHDRAWN(2),
    DEBIT_MONEY_REQUEST(3),
    NON_ACTIVITY(4),
    BOARD_COIN_FOR_INTRODUCER(5),
    MOBILE_RECHARGE(6),
    DTH_BILL_PAYMENT(7),
    DATA_CARD(8),
    POSTPAID_BILL_PAYMENT(9),
    LANDLINE_BILL_PAYMENT(10),
    ELECTRICITY_BILL_PAYMENT(11),
    GAS_BILL_PAYMENT(12),
    INSURANACE_BILL_PAYMENT(13),
    BCOIN_PURCHASED(14),
    WITHDRAW_FOR_BCOIN_PURCHASED(15);

    private int intValue;

    TransactionAction(int intValue) {
        this.intValue = intValue;
    }

    public final int intValue() {
        return intValue;
    }

    /**
     * Scans values() in order and returns the matching constant's name, so 6 gives
     * "MOBILE_RECHARGE"; an unknown code such as 0 or 16 gives an empty string, never null.
     */
    public static String getTrasactionAction(int intValue) {
        String trasnsactionName = "";
        for (TransactionAction enumAction : TransactionAction.values()) {
            if (enumAction.intValue() == intValue) {
                trasnsactionName = enumAction.toString();
                break;
            }
        }
        return trasnsactionName;
    }

    /**
     * Runs the same scan as getTrasactionAction but only reports whether the code exists, for
     * example 15 gives true and 16 gives false.
     */
    public static boolean contains(int intValue) {
        for (TransactionAction enumAction : TransactionAction.values()) {
            if (enumAction.intValue() == intValue) {
                return true;
            }
        }
        return false;
    }

}
