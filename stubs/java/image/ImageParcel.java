// Stand-in for a library internal that the shared parcel creator names (its library is not served): an image value read from a parcel.
package image;

public class ImageParcel {
    public ImageParcel(android.os.Parcel parcel) {
    }
}
