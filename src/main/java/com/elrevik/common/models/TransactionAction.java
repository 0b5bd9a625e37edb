/*
 * Maps transaction kinds to fixed integer ids, starting at 1, and looks them up by id. Both static
 * helpers scan values() in declaration order, so a lookup takes time in proportion to the number
 * of constants.
 */
package com.elrevik.common.models;

public enum TransactionAction {
    // start id with 1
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
    WITHDRAW_FOR_BCOIN_PURCHASED(15)
    ;

    private int intValue;

    TransactionAction(int intValue) {
        this.intValue = intValue;
    }

    public int intValue() {
        return intValue;
    }

    /**
     * Returns true as soon as one constant's id matches. For example, 5 gives true, while 0 or 16
     * gives false.
     */
    public static boolean contains(int transactionActionType){
        for(TransactionAction type : TransactionAction.values()){
            if(type.intValue() == transactionActionType){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the constant's name for a known id, for example 14 gives "BCOIN_PURCHASED". An
     * unknown id gives the empty string rather than null. If two constants ever shared an id, the
     * first one declared would win.
     */
    public static String getTrasactionAction(int transactionActionType){
        for(TransactionAction type : TransactionAction.values()){
            if(type.intValue() == transactionActionType){
                return type.toString();
            }
        }
        return "";

    }


}
