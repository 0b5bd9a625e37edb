/*
 * Wraps a MobyAdsWalletDetailsResponseDTO in a mutable data field, extending BaseModel.
 */
package com.elrevik.common.models.mobyads

import com.elrevik.common.models.BaseModel

data class CashBackOrderResponseWraper(
    var data: MobyAdsWalletDetailsResponseDTO
): BaseModel()
