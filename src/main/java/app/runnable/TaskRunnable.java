package app.runnable;

/**
 * Another name for the app's posted UI and library steps (kind, owner, payload); their bodies are
 * those of BurnRewardLoadCallback, which this is.
 */
public final class TaskRunnable extends BurnRewardLoadCallback {

    public TaskRunnable(int kind, Object owner, Object payload) {
        super(kind, owner, payload);
    }
}
