/*
 * Wallet creation request; only partThreeDevice is var, settable after construction.
 */
package com.elrevik.common.models.wallet

data class M91CryptoWalletCreationRequestDTO(
    val googleAuthKey:String,
    val password:String,
    val deviceId:String,
    var partThreeDevice:String =""

)
