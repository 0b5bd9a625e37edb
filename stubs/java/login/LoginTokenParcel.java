// Stand-in for a Facebook Login internal (facebook-login is not served): a parcelable login value read from a parcel.
package login;

public class LoginTokenParcel {
    public LoginTokenParcel(android.os.Parcel parcel) {
    }
}
