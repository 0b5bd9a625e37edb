// Stand-in for Firebase's app instance as its internals see it (firebase-common keeps the deleted
// check private): the application context, the persistence key and the deleted flag.
package platform;

import android.content.Context;

public class AppInstance {
    private final Context applicationContext;
    private final String name;
    private boolean deleted;

    public AppInstance(Context context, String name) {
        this.applicationContext = context.getApplicationContext();
        this.name = name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getPersistenceKey() {
        return name;
    }

    public void delete() {
        deleted = true;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
