package com.elrevik.common.models.withdraw_models;

/**
 * This is for the case where a user selects his default account.
 */
public enum  DefaultWithdrwalOption {
    /**
     * The order of these constants fixes their ordinal values, so reordering changes any use of
     * ordinal().
     */
    PAYTM,
    BANK,
    UPI
}
