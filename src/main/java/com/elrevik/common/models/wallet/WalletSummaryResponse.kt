/*
 * Response envelope extending BaseModel that holds a mutable list of wallet summaries.
 */
package com.elrevik.common.models.wallet

import com.elrevik.common.models.BaseModel

data class WalletSummaryResponse(
    val data: ArrayList<WalletSummaryModel>
):BaseModel()
