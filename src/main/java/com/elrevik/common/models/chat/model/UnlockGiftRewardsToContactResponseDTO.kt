/*
 * Holds read-only Double gift and cash-back amounts plus a Long trackingId.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class UnlockGiftRewardsToContactResponseDTO (
    val unlockedGiftAmount : Double,
    val unlockedCashBackAmount : Double,
    val trackingId : Long
    ) : Serializable
