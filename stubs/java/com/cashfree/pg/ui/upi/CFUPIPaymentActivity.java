// Stand-in for the Cashfree SDK's UPI payment screen (the SDK is not served). The payment gateway
// is not rebuilt: like the stand-in web checkout it takes no payment and answers at once, for the
// order the service attached (checkout.ScalarTable), that the order stays unpaid: txStatus FAILED.
package com.cashfree.pg.ui.upi;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

public class CFUPIPaymentActivity extends CFPaymentActivity {
}
