/*
 * Four order states covering pending, failed and successful payment and user cancellation.
 */
package com.elrevik.common.models;

public enum OrderState {
    PAYMENT_PENDING,
    PAYMENT_FAILURE,
    PAYMENT_SUCCESSFUL,
    CANCELLED_BY_USER
}
