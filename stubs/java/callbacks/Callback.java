// Stand-in for a library internal (not served): told once a piece of work is complete
// (app.dispatch.TaskDispatcher kind 11 tells it on the thread that runs the task).
package callbacks;

public interface Callback {
    void onComplete();
}
