// Stand-in for a Play Core task internal under an invented name (Play Core is not served): a
// failure listener queued on a task; it runs on its executor when the task failed.
package tasks;

import com.fasterxml.jackson.databind.ser.impl.j;
import com.google.android.gms.tasks.OnFailureListener;

public class CompletionListener implements TaskListener {
    public final TaskExecutor executor;
    private final OnFailureListener listener;

    public CompletionListener(TaskExecutor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(j task) {
        Exception failure = task.getException();
        if (failure != null && listener != null) {
            executor.execute(() -> listener.onFailure(failure));
        }
    }
}
