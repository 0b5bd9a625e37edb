// Stand-in for a Play Core task internal under an invented name (Play Core is not served): the
// direct executor, which runs a listener on the thread that completes the task.
package futures;

public final class CallbackExecutors {
    public static final CallbackExecutor direct = Runnable::run;

    private CallbackExecutors() {
    }
}
