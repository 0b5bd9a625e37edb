// Stand-in for a support-media internal (androidx.media is not served): the media URI of a platform description.
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class o_2 {
    public static Uri a(MediaDescription d) { return d.getMediaUri(); }
}
