package app.ui.thread;

public final class TaskTag {
    public final String tag;
    /**
     * refCount starts at 0; tag is fixed by the only constructor.
     */
    public int refCount;

    public TaskTag() {
        this.tag = "";
    }
}
