// Stand-in for the Cashfree SDK's test-stage UPI screen (the SDK is not served); like the payment
// screen, it takes no payment.
package com.cashfree.pg.ui.simulator;

import com.cashfree.pg.ui.upi.CFUPIPaymentActivity;

public class CFUPITestActivity extends CFUPIPaymentActivity {
}
