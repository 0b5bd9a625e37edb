// Stand-in for a Facebook Login internal (facebook-login is not served): a parcelable login value read from a parcel.
package login;

public class LoginMethodParcel {
    public LoginMethodParcel(android.os.Parcel parcel) {
    }
}
