// Stand-in for WorkManager's WorkDatabase (WorkManager is not in this build). Only what
// utils/DeferredActionRunnable's work-update kind reaches: the stored work specs by id.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

public class WorkDatabase {
    public final Map<String, WorkSpec> workSpecs = new HashMap<>();
}
