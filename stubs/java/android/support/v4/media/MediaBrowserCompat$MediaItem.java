// Stand-in for a support-media internal (androidx.media is not served): a browsable or playable media item read from a parcel.
package android.support.v4.media;

public class MediaBrowserCompat$MediaItem {
    public MediaBrowserCompat$MediaItem(android.os.Parcel parcel) {
    }
}
