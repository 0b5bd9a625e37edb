/*
 * Carries kyc_status and x_auth_id as nullable strings, so either may be absent.
 */
package com.elrevik.common.models

import java.io.Serializable

data class KYCData(
    val kyc_status: String?,
    val x_auth_id: String?
) : Serializable
