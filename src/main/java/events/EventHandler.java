package events;

/** The type StubCallback is handed on as; its callers call no member of it. */
public interface EventHandler {
}
