/*
 * Immutable, serializable gifted-status result; only isAlreadyGifted is required, and the
 * messages, amount and trackingId may be null.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class ContactAlreadyGiftedResponseDTO(
    val isAlreadyGifted: Boolean,
    val paymentMessage: String?,
    val giftedBySomeoneMessage: String?,
    val giftedAmount: Double?,
    val trackingId: Long?
): Serializable{
}
