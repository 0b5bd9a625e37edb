/*
 * Holds one currency's payout figures as a Serializable value; selfPayoutForFit91 falls back to
 * 0.0 when a caller leaves it out.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class PayoutDTO(
    val currency: String?,
    val currencyImage: String?,
    val selfPayout: Double,
    val selfPayoutCollected: Boolean,
    val selfPayoutNextDayEstimated: Double,
    val selfPayoutForFit91 : Double = 0.0
) : Serializable
