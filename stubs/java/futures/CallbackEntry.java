// Stand-in for a Play Core task internal under an invented name (Play Core is not served): a
// success listener queued on a task; it gets the task's result on its executor when the task
// succeeded.
package futures;

import com.fasterxml.jackson.databind.ser.impl.j;
import com.google.android.play.core.tasks.OnSuccessListener;

import tasks.CompletionListener;

public final class CallbackEntry extends CompletionListener {
    private final OnSuccessListener<Object> listener;

    public CallbackEntry(CallbackExecutor executor, OnSuccessListener<Object> listener) {
        super(executor, null);
        this.listener = listener;
    }

    @Override
    public void onComplete(j task) {
        if (task.getException() == null) {
            Object result = task.getResult();
            executor.execute(() -> listener.onSuccess(result));
        }
    }
}
