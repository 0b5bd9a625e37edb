// Stand-in for a Facebook Login internal (facebook-login is not served): a parcelable login value read from a parcel.
package login;

public class LoginRequestParcel {
    public LoginRequestParcel(android.os.Parcel parcel) {
    }
}
