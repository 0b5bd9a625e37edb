// Stand-in for a library internal that the shared parcel creator names (its library is not served): a session value read from a parcel.
package sessions;

public class SessionParcel {
    public SessionParcel(android.os.Parcel parcel) {
    }
}
