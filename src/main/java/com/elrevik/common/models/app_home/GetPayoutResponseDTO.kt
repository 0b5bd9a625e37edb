/*
 * Response type extending BaseModel that carries a PayoutDTO as data.
 */
package com.elrevik.common.models.app_home

import com.elrevik.common.models.BaseModel

data class GetPayoutResponseDTO(
    val data: PayoutDTO,


    ) : BaseModel()
