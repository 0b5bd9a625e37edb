// Stand-in for a Facebook Login internal (facebook-login is not served): a parcelable login value read from a parcel.
package login;

public class LoginPermissionParcel {
    public LoginPermissionParcel(android.os.Parcel parcel) {
    }
}
