/*
 * Wraps a nullable EstimateCalculationDTO as the data field of a BaseModel subclass.
 */
package com.elrevik.common.models

data class EstimateCalculationResponseDTO(
    var data: EstimateCalculationDTO? = null
) : BaseModel()
