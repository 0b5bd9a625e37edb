// Stand-in for a Play Core internal: the app-update service's binder interface
// ("com.google.android.play.core.appupdate.protocol.IAppUpdateService"), as ConnectionRepository names it.
package app.update;

import android.os.IInterface;

public interface AppUpdateService extends IInterface {
}
