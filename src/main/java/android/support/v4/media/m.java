/*
 * Picks the browser implementation once, at construction, by platform level; the chosen object
 * stays in field a.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class m {

    /**
     * Debug logging switch, read once when the class loads.
     */
    public static final boolean b = Log.isLoggable("MediaBrowserCompat", 3);

    public final f_2 a;

    public m(Context context, ComponentName serviceComponent, d_2 callback) {
        if (Build.VERSION.SDK_INT >= 26) {
            a = new g_2(context, serviceComponent, callback);
        } else {
            a = new f_2(context, serviceComponent, callback);
        }
    }}
