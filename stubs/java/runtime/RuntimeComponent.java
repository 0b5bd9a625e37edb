// Stand-in for a Firebase data-transport internal (not served under this name): the runtime's
// component, built over the application context.
package runtime;

import android.content.Context;

public final class RuntimeComponent {
    public final Context context;

    public RuntimeComponent(Context context) {
        this.context = context;
    }
}
