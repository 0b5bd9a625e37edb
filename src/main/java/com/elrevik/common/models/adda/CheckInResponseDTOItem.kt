/*
 * Holds one check-in entry: its text, image, user, time, count and Business, all nullable.
 */
package com.elrevik.common.models.adda

import java.io.Serializable

data class CheckInResponseDTOItem(
    val aboutText: String?,
    val business: Business?,
    val createdAt: Long?,
    val image: String?,
    val userName: String?,
    val userProfileImage: String?,
    val checkinCount:Long?
):Serializable {
}
