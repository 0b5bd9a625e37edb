// Stand-in for a Facebook Login internal (facebook-login is not served): a parcelable login value read from a parcel.
package com.facebook.login;

public class a_2 {
    public a_2(android.os.Parcel parcel) {
    }
}
