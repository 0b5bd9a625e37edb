// Stand-in for WorkManager's WorkSpec (WorkManager is not in this build): a unit of work by id.
package androidx.work.impl.model;

public class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
