/*
 * Serializable key parts from wallet creation; every field is nullable, so readers must null-check
 * each.
 */
package com.elrevik.common.models.wallet

import java.io.Serializable

data class M91CryptoWalletCreationDTO(
    val privateKeyPartDevice: String?,
    val accountPublicKey: String?,
    val accountPublicKeyV2: String?,
    val partOneGoogle: String?
):Serializable
