// Stand-in for a Play Core asset-pack internal under an obfuscated name (Play Core is not served):
// the local testing service that is told when a session's module has been delivered
// (ipc.result.ModuleCompletionTask). Play's asset delivery is not rebuilt: it only keeps, per
// session, the modules it was told are complete.
package com.google.android.play.core.assetpacks;

import android.util.Log;

import com.google.android.play.core.common.LocalTestingException;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LocationClickListener {

    /** Logs the service's failures. */
    public static final Logger logger = new Logger();

    /** The completed modules of each session. */
    public final Map<Integer, Set<String>> completedModules = new HashMap<>();

    /** Marks the module complete in the given session; a module without a name can't be. */
    public void notifyModuleCompleted(int sessionId, String moduleName) throws LocalTestingException {
        if (moduleName == null) {
            throw new LocalTestingException("No module name for session " + sessionId);
        }
        Set<String> modules = completedModules.get(sessionId);
        if (modules == null) {
            modules = new LinkedHashSet<>();
            completedModules.put(sessionId, modules);
        }
        modules.add(moduleName);
    }

    public static final class Logger {
        public void error(String message, Throwable throwable) {
            Log.e("AssetPackLocalTesting", message, throwable);
        }
    }
}
