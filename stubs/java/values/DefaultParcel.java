// Stand-in for a library internal that the shared parcel creator names (its library is not served): the creator's default kind, read from a parcel.
package values;

public class DefaultParcel {
    public DefaultParcel(android.os.Parcel parcel) {
    }
}
