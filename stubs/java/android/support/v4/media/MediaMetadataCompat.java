// Stand-in for a support-media internal (androidx.media is not served): a media item's metadata read from a parcel.
package android.support.v4.media;

public class MediaMetadataCompat {
    public MediaMetadataCompat(android.os.Parcel parcel) {
    }
}
