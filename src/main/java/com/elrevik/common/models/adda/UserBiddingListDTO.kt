package com.elrevik.common.models.adda

import java.io.Serializable

/**
 * Data transfer object for a list of bidding users.
 *
 * @property biddingUserDTOs The list of bidding users.
 * @property totalUser The total number of users.
 */
data class UserBiddingListDTO(
    val biddingUserDTOs: List<BiddingUserDTO>?,
    val totalUser: Int = 0
): Serializable
