package app.init;

/**
 * Told once initialization is over (app.info.TaskDispatcher's clearListener posts
 * app.dispatch.TaskDispatcher kind 20 to tell it on the main thread).
 */
public interface InitListener {
    void notifyReady();
}
