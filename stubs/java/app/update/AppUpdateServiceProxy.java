// Stand-in for a Play Core internal: the app-update service reached over another process's binder.
package app.update;

import android.os.IBinder;

public final class AppUpdateServiceProxy implements AppUpdateService {
    private final IBinder remote;

    public AppUpdateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
