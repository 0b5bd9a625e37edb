/*
 * Runnable that reports a module as completed. run casts the stored target and name back to their
 * types, then calls notifyModuleCompleted; a LocalTestingException is logged rather than
 * propagated.
 */
package ipc.result;

import com.google.android.play.core.assetpacks.LocationClickListener;
import com.google.android.play.core.common.LocalTestingException;

public final class ModuleCompletionTask implements Runnable {
    public final Object target;
    public final int moduleId;
    public final Object moduleName;

    public ModuleCompletionTask(LocationClickListener target, int moduleId, String moduleName) {
        this.target = target;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @Override
    public final void run() {
        int i = this.moduleId;
        LocationClickListener locationClickListener = (LocationClickListener) this.target;
        String str = (String) this.moduleName;
        // Throws NullPointerException here if the target is null, before the notify call.
        locationClickListener.getClass();
        try {
            locationClickListener.notifyModuleCompleted(i, str);
        } catch (LocalTestingException e) {
            LocationClickListener.logger.error("notifyModuleCompleted failed", e);
        }
    }
}
