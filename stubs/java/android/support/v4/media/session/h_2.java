// Stand-in for a support-media-session internal (androidx.media is not served): gives a bundle this library's class loader.
package android.support.v4.media.session;

import android.os.Bundle;

public final class h_2 {
    public static void a(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(h_2.class.getClassLoader());
        }
    }
}
