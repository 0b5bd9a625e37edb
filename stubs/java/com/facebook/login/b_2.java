// Stand-in for a Facebook Login internal (facebook-login is not served): a parcelable login value read from a parcel.
package com.facebook.login;

public class b_2 {
    public b_2(android.os.Parcel parcel) {
    }
}
