// Stand-in for a Cashfree SDK internal (not served): the options of the SDK's HTTP client.
package watcher;

public class WatcherOptions {
}
