// Stand-in for a Facebook SDK internal (its parcelable is not reachable in the served facebook-core): a parcelable SDK value read from a parcel.
package com.facebook;

public class v_2 {
    public v_2(android.os.Parcel parcel) {
    }
}
