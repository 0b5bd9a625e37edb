// Stand-in for Play Core's in-app update manager under an invented name (Play Core is not
// served): the app's context and the store's update service; its update info and update flows
// hand on to the Play Core stand-in (com.google.android.play.core.appupdate), whose store never
// has an update for an app not installed from it.
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class UpdateManager {
    public final Context context;
    public final UpdateService service;
    protected final AppUpdateManager store;

    public UpdateManager(Context context) {
        this.context = context.getApplicationContext();
        this.service = new UpdateService();
        this.store = AppUpdateManagerFactory.create(this.context);
    }

    /** Starts the store's update flow (0 flexible, 1 immediate); false when none starts. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        return store.startUpdateFlowForResult(info, appUpdateType, activity, requestCode);
    }
}
