// Stand-in for a Cashfree SDK internal (not served): told that a request failed, with why.
package listener;

public interface ActionClickListener {

    void onError(String message);
}
