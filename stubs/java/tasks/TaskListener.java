// Stand-in for a Play Core task internal under an invented name (Play Core is not served): a
// listener queued on a task, told once the task is complete.
package tasks;

public interface TaskListener {
    void onComplete(com.fasterxml.jackson.databind.ser.impl.j task);
}
