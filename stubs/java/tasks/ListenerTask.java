// Stand-in for a Play Core task internal under an invented name (Play Core is not served): a success
// or failure listener queued on a task; once the task completes it is told on its executor.
package tasks;

import com.fasterxml.jackson.databind.ser.impl.j;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public final class ListenerTask extends CompletionListener {
    private final Executor target;
    private final Object listener;

    public ListenerTask(Executor executor, Object listener) {
        super(null, null);
        this.target = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(j task) {
        Exception failure = task.getException();
        if (failure == null && listener instanceof OnSuccessListener) {
            target.execute(() -> ((OnSuccessListener) listener).onSuccess(task.getResult()));
        } else if (failure != null && listener instanceof OnFailureListener) {
            target.execute(() -> ((OnFailureListener) listener).onFailure(failure));
        } else if (failure != null && listener instanceof l5.a_2) {
            target.execute(() -> ((l5.a_2) listener).onFailure(failure));
        }
    }
}
