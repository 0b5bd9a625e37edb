/*
 * Wraps a list of Cashback91DTO records and a viewMore flag, extending BaseModel.
 */
package com.elrevik.common.models.mobyads

import com.elrevik.common.models.BaseModel

data class MobyAdsWalletDetailsResponseDTO(
    var cashback91DTOs: List<Cashback91DTO>,
    var viewMore: Boolean
) : BaseModel()
