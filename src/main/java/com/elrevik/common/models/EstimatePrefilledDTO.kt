package com.elrevik.common.models

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an instance can be built empty and filled
 * later; the burn price alone is held as text.
 */
data class EstimatePrefilledDTO(
    var m91RewardsSpentOnGaming: Double? = null,            // m91 reward spent for gaming
    var amountSpentOnGaming: Double? = null,
    var amountSpentOnTrading: Double? = null,
    var m91RewardsSpentOnUtility: Double? = null,
    var amountSpentOnUtility: Double? = null,
    var eligibleBurnAmount: Double? = null,
    var roviTokenGenerated: Double? = null,                 // rovi token generated
    var roviTokenBurnPrice: String? = null                  // rovi token burn price
) : Serializable
