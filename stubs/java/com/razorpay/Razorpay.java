// Stand-in for the Razorpay SDK's com.razorpay.Razorpay (not on Maven Central). The payment
// gateway is not rebuilt: it takes no payment, so the result of its screen carries nothing to
// record (the order stays unpaid).
package com.razorpay;

import android.content.Intent;

public class Razorpay {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No Razorpay screen is ever shown by this stand-in, so there is no payment to read back.
    }
}
