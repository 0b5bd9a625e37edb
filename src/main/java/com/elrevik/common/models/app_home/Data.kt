/*
 * Serializable payload pairing a User with its KYC status string.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class Data(
    val user: User,
    val kyc_status: String,
) : Serializable
