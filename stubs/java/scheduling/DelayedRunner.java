// Stand-in for a library internal under an invented name: runs one task after a delay; the task
// waiting to run is pendingTask, cleared when it runs.
package scheduling;

public final class DelayedRunner {
    public Runnable pendingTask;
}
