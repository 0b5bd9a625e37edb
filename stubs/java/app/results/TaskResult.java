package app.results;

/** Stand-in: a finished task's value (a library piece no file holds). */
public final class TaskResult {
    public final Object value;

    public TaskResult(Object value) {
        this.value = value;
    }
}
