package com.elrevik.common.models.wallet;

/**
 * The states a withdrawal passes through, as named by the payment gateway and the server.
 */
public enum WithdrawStatus {
    processed,
    SUCCESS,
    FAILURE,
    rejected,
    cancelled,
    reversed
}
