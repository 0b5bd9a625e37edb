// Stand-in for a Play Core internal under an invented name (Play Core is not served): the request
// that asks the store's bound update service to install a downloaded update. No store is rebuilt,
// so it fails the task: there is no downloaded update to install.
package appupdate;

import tasks.TaskSource;

public final class CompleteUpdateTask implements Runnable {
    public final UpdateService service;
    public final TaskSource source;
    public final TaskSource result;
    public final String packageName;

    public CompleteUpdateTask(UpdateService service, TaskSource source, TaskSource result, String packageName) {
        this.service = service;
        this.source = source;
        this.result = result;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        result.setException(new IllegalStateException("no downloaded update of " + packageName));
    }
}
