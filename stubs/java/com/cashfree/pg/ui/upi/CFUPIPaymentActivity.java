// Stand-in for the Cashfree SDK's UPI payment screen (the SDK is not served). The payment gateway
// is not rebuilt: it takes no payment. It answers at once, for the order the service attached
// (checkout.ScalarTable), that the order stays unpaid: txStatus FAILED.
package com.cashfree.pg.ui.upi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import checkout.ScalarTable;

public class CFUPIPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences params = getSharedPreferences(ScalarTable.PREFS, MODE_PRIVATE);
        Intent result = new Intent();
        result.putExtra("orderId", params.getString("orderId", null));
        result.putExtra("orderAmount", params.getString("orderAmount", null));
        result.putExtra("txStatus", "FAILED");
        result.putExtra("txMsg", "Payment not taken: no payment gateway is available");
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
