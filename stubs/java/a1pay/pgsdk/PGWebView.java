// Stand-in for the A1Pay payment SDK's gateway page (the SDK is not served; payment gateways are
// not rebuilt): it loads no gateway and ends at once, unpaid.
package a1pay.pgsdk;

import android.app.Activity;
import android.os.Bundle;

public class PGWebView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
