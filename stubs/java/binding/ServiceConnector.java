// Stand-in for a Play Core internal under an invented name (Play Core is not served): runs a
// request against the store's bound service; the source is the task the request completes.
package binding;

import tasks.TaskSource;

public final class ServiceConnector {
    public void execute(Runnable request, TaskSource source) {
        request.run();
    }
}
