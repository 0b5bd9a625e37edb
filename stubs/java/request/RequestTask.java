// Stand-in for a Cashfree SDK internal (not served): one request of the SDK to the payment
// gateway. The gateway is not rebuilt: every request fails, and onFailure is told so.
package request;

import app.payment.ComponentHolder;

import callback.FailureCallback;
import callback.SuccessCallback;

import java.util.HashMap;

public final class RequestTask implements Runnable {
    public final ComponentHolder client;
    public final String endpoint;
    public final HashMap headers;
    public final HashMap params;
    public final SuccessCallback onSuccess;
    public final FailureCallback onFailure;

    public RequestTask(ComponentHolder client, String endpoint, HashMap headers, HashMap params, SuccessCallback onSuccess, FailureCallback onFailure) {
        this.client = client;
        this.endpoint = endpoint;
        this.headers = headers;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        if (onFailure != null) {
            onFailure.onError("No payment gateway is available: " + endpoint);
        }
    }
}
