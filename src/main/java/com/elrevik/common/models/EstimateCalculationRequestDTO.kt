/*
 * Holds five nullable spend amounts across gaming, trading and utility, two of them m91 rewards;
 * each defaults to null, so any can be left unset.
 */
package com.elrevik.common.models

data class EstimateCalculationRequestDTO
    (
    var m91RewardsSpentOnGaming: Double? = null,
    var amountSpentOnGaming: Double? = null,
    var amountSpentOnTrading: Double? = null,
    var m91RewardsSpentOnUtility: Double? = null,
    var amountSpentOnUtility: Double? = null
) :java.io.Serializable {

}
