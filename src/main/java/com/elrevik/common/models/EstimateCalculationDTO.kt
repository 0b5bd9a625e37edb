/*
 * Carries an eligible burn amount and a generated token amount, both nullable and null by default.
 */
package com.elrevik.common.models

data class EstimateCalculationDTO(
    var eligibleBurnAmount: Double? = null,
    var roviTokenGenerated: Double? = null
):java.io.Serializable {

}
