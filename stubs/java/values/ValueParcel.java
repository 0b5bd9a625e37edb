// Stand-in for a library internal that the shared parcel creator names (its library is not served): a value read from a parcel.
package values;

public class ValueParcel {
    public ValueParcel(android.os.Parcel parcel) {
    }
}
