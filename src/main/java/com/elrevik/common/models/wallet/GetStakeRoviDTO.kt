/*
 * BaseModel response whose data field carries the wallet Data payload.
 */
package com.elrevik.common.models.wallet

import com.elrevik.common.models.BaseModel

data class GetStakeRoviDTO(

    val data: Data

):BaseModel()
