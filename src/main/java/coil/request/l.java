package coil.request;

import android.content.Context;

/**
 * The options of one image request that a keyer (image.keyers.Keyer) is handed: the context
 * whose resources the request is resolved against.
 */
public final class l {
    public final Context a;

    public l(Context context) {
        this.a = context;
    }
}
