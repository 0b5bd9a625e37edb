package app.handlers;

/** Stand-in: takes a task's result (a library interface no file holds). */
public interface ResultHandler {
    void handle(Object value);
}
