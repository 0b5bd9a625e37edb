/*
 * Wraps a nullable EstimatePrefilledDTO as the data field of a BaseModel subclass.
 */
package com.elrevik.common.models

data class EstimatePreFilledDataResponseDTO(
    var data: EstimatePrefilledDTO? = null
) : BaseModel()
