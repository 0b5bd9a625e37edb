// Stand-in for a Facebook SDK internal (its parcelable is not reachable in the served facebook-core): a parcelable SDK value read from a parcel.
package com.facebook;

public class o_2 {
    public o_2(android.os.Parcel parcel) {
    }
}
