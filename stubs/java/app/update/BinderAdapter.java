// Stand-in for a Play Core internal (the app-update client's binder-to-service adapter), which
// ConnectionRepository implements.
package app.update;

import android.os.IBinder;

public interface BinderAdapter<T> {
    /** The service behind a bound binder; null for a null binder. */
    T fromBinder(IBinder binder);
}
