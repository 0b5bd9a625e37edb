// Stand-in for the Cashfree SDK's constants (the SDK is not served): the payment events its web
// checkout logs, as far as the app's code names them.
package com.cashfree.pg.utils;

public final class ApiConstants {

    private ApiConstants() {
    }

    public enum PAYMENT_EVENTS {
        OTP_UI_SUBMITTED, NAV_BACK_HOME, NAV_BACK_EXIT, ACTION_TEMP_RECEIVED, ACTION_TEMP_DISABLED,
        ACTION_TEMP_FETCH_ERROR, NB_LOGIN_TRIG, CUST_ID_RESTORED, CUST_ID_UI_SHOWN, WEB_UPI_APPS_LIST_SHOWN, WEB_UPI_APP_OPENED,
        // the checkout logs a transaction's status as an event of that name (CashfreePaymentFragment.logEvent)
        SUCCESS, FAILED, CANCELLED, PENDING,
        // the verify polling of its app-payment screens (w0.b_2)
        VERIFY_TRANSACTION_RETRYING, VERIFY_TRANSACTION_SUCCESS, VERIFY_TRANSACTION_FAILURE
    }

    /** A transaction's status as the checkout reports it. */
    public enum TxnState {
        SUCCESS, FAILED, CANCELLED, PENDING, FAILURE
    }
}
