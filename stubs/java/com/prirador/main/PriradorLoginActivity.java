// Stand-in for the WhatsApp sign-in SDK's screen (not served; a sign-in service is not rebuilt):
// u() closes it without a result.
package com.prirador.main;

import android.app.Activity;

public class PriradorLoginActivity extends Activity {

    public void u() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
