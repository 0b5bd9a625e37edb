// Stand-in for a Cashfree SDK internal (not served): told a request's answer.
package callback;

public interface SuccessCallback {

    void onSuccess(String result);
}
