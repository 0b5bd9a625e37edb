// Stand-in for a Cashfree SDK internal (not served): the SDK's HTTP client. The payment gateway is
// not rebuilt, so it reaches no server.
package watcher;

public class AmountTextWatcher {
    public final WatcherOptions options;

    public AmountTextWatcher(WatcherOptions options) {
        this.options = options;
    }
}
