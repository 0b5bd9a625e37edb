package app.registry;

/** The shared default registry (app.info.TaskDispatcher kind 14 keeps it as its target). */
public final class Registry {
    public static final Registry DEFAULT = new Registry();

    private Registry() {
    }
}
