package image.keyers;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import coil.request.l;
import coil.util.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates a cache key for the [Uri].
 */
public final class UriKeyer implements Keyer<Uri> {
    @Override
    public String key(Uri data, l options) {
        // The mask 0x30 keeps only the night-mode bits of uiMode, so the same resource URI gets
        // separate keys for light and dark mode.
        if (Intrinsics.areEqual(data.getScheme(), "android.resource")) {
            Configuration configuration = options.a.getResources().getConfiguration();
            Bitmap.Config[] configs = f_2.a;
            // resource URIs also depend on the current night mode
            return data + "-" + (configuration.uiMode & 0x30);
        }
        return data.toString();
    }
}
