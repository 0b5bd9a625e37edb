package thread;

/**
 * A job handed to a background executor: running it runs {@link #execute()} on the executor's
 * thread. The id and serial only label the job (both may be null).
 */
public abstract class ThreadTask implements Runnable {
    public final String id;
    public final String serial;

    protected ThreadTask(String id, String serial) {
        this.id = id;
        this.serial = serial;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
