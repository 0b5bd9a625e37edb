/*
 * BaseModel response carrying one M91CryptoWalletCreationDTO in its non-null data field.
 */
package com.elrevik.common.models.wallet

import com.elrevik.common.models.BaseModel

data class M91CryptoWalletCreationResponseDTO(
    val data:M91CryptoWalletCreationDTO

):BaseModel()
