// Stand-in for a Play Core task internal under an invented name (Play Core is not served): the
// completion source of a task that a request to the store's service completes.
package tasks;

import com.fasterxml.jackson.databind.ser.impl.j;

public final class TaskSource {
    public final j task = new j();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
