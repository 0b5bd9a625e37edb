// Stand-in for a Firebase data-transport internal (not served under this name): its singleton,
// read only to make sure the class is loaded.
package executors;

public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();

    private ExecutorHolder() {
    }
}
