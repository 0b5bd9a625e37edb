// Stand-in for a Play Core task internal (Play Core is not served): holds a task's listener under
// lock until it is called or removed.
package tasks;

public final class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
