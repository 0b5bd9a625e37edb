/*
 * Lists the four states an OrderDTO can report for payment and cancellation.
 */
package com.garrolix.base.models;

public enum  OrderState {
    PAYMENT_PENDING,
    PAYMENT_FAILURE,
    PAYMENT_SUCCESSFUL,
    CANCELLED_BY_USER
}
