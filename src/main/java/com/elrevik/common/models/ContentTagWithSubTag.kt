/*
 * Pairs one content tag with its list of sub-tags, and implements both Android Parcelable and Java
 * Serializable.
 */
package com.elrevik.common.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ContentTagWithSubTag(
    var contentTagDTO: ContentTagDTO,
    var contentSubTagDTO: List<ContentSubTagDTO>
) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        TODO("contentTagDTO"),
        emptyList()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentTagWithSubTag> {
        override fun createFromParcel(parcel: Parcel): ContentTagWithSubTag {
            return ContentTagWithSubTag(parcel)
        }

        /**
         * Android uses this for typed arrays, and each slot starts null.
         */
        override fun newArray(size: Int): Array<ContentTagWithSubTag?> {
            return arrayOfNulls(size)
        }
    }

}
