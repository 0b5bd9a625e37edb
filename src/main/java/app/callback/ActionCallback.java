/*
 * Lifecycle callbacks for an action; onMessage defaults to a no-op.
 */
package app.callback;

public interface ActionCallback {
    void onStart();
    void onCancel();
    default void onMessage(String message) {}
    void onSuccess();
}
