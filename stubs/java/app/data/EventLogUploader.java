// Stand-in for a Cashfree SDK internal (the SDK is not served): sends the checkout's event log to
// the payment gateway's server, which is not rebuilt: the log is written to the device log only.
package app.data;

import android.util.Log;

import java.util.Map;

import retrofit2.Callback;

public class EventLogUploader {
    public final int kind;

    public EventLogUploader(int kind) {
        this.kind = kind;
    }

    public void upload(String stage, Map body, Map headers, Callback callback) {
        Log.d("CFEventLogUploader", stage + " " + body);
    }
}
