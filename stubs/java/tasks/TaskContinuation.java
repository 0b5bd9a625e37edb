// Stand-in for a Firebase (Crashlytics) internal under an invented name (not served): the
// continuation of a task that its kind selects. Kind 1 hands the task's outcome, its result or its
// failure, on to the completion source in target.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskContinuation implements Continuation<Object, Object> {
    public final int kind;
    public final Object target;

    public TaskContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(Task<Object> task) {
        if (kind == 1) {
            TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) target;
            if (task.isSuccessful()) {
                source.setResult(task.getResult());
            } else {
                source.setException(task.getException());
            }
        }
        return null;
    }
}
