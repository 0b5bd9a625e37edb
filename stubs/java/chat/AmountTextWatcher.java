// Stand-in for Play Core's in-app update manager under an invented name (Play Core is not
// served): its install state listeners and the request of the update info, which the Play Core
// stand-in answers ("no update available" for an app not installed from the store).
package chat;

import android.content.Context;

import com.fasterxml.jackson.databind.ser.impl.j;

import appupdate.UpdateManager;
import listeners.ListenerRegistry;

public final class AmountTextWatcher extends UpdateManager {
    public final ListenerRegistry registry = new ListenerRegistry();

    public AmountTextWatcher(Context context) {
        super(context);
    }

    /** A task completed with the store's AppUpdateInfo. */
    public j requestUpdateInfo() {
        j task = new j();
        store.getAppUpdateInfo().addOnSuccessListener(task::setResult);
        return task;
    }
}
