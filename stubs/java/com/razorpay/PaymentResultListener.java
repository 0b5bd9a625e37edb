// Stand-in for the Razorpay SDK's payment result callback (com.razorpay:checkout is not served):
// told how a submitted payment ended.
package com.razorpay;

import org.json.JSONObject;

public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId, JSONObject data);

    void onPaymentError(int code, String description, JSONObject data);
}
