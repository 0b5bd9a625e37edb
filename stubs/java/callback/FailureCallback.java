// Stand-in for a Cashfree SDK internal (not served): told that a request failed, with why.
package callback;

public interface FailureCallback {

    void onError(String message);
}
