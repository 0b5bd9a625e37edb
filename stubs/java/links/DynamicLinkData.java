// Stand-in for Firebase Dynamic Links' internal link data (not served): the link and the extension
// bundle that came with it.
package links;

import android.os.Bundle;

public class DynamicLinkData {
    private final Bundle extensions;

    public DynamicLinkData(Bundle extensions) {
        this.extensions = extensions;
    }

    public Bundle getExtensions() {
        return extensions;
    }
}
