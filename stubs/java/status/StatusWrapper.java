// Stand-in for a library internal (not served): the task that takes a shown status view
// (status.StatusAdapterHolder) out of its container again (app.dispatch.TaskDispatcher kind 22).
package status;

public final class StatusWrapper {
    public final Object holder;

    public StatusWrapper(StatusAdapterHolder holder) {
        this.holder = holder;
    }
}
