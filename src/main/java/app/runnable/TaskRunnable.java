package app.runnable;

/**
 * The first commit's name for its posted UI and library steps (kind, owner, payload); their bodies
 * are the first-commit BurnRewardLoadCallback, which this is.
 */
public final class TaskRunnable extends BurnRewardLoadCallback {

    public TaskRunnable(int kind, Object owner, Object payload) {
        super(kind, owner, payload);
    }
}
