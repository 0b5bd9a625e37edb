// Stand-in for a MediaBrowserCompat internal (androidx.media is not served): the browser's
// connection to a media service (a component) and who is told how connecting went. No media
// service runs here.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

public class f_2 {
    public final Context context;
    public final ComponentName serviceComponent;
    public final d_2 callback;

    public f_2(Context context, ComponentName serviceComponent, d_2 callback) {
        this.context = context;
        this.serviceComponent = serviceComponent;
        this.callback = callback;
    }
}
