// Stand-in for datatransport's package-private CreationContextFactory (transport-runtime keeps it
// package-private): the application context that transport backends are created with.
package backends;

import android.content.Context;

public class CreationContextFactory {
    public final Context context;

    public CreationContextFactory(Context context) {
        this.context = context;
    }
}
