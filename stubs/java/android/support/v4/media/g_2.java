// Stand-in for a MediaBrowserCompat internal (androidx.media is not served): the browser's
// connection from API 26 on.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

public class g_2 extends f_2 {

    public g_2(Context context, ComponentName serviceComponent, d_2 callback) {
        super(context, serviceComponent, callback);
    }
}
