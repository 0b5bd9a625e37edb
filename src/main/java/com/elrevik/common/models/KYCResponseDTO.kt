/*
 * Holds a numeric code, a status flag and an optional list of KYCData entries.
 */
package com.elrevik.common.models

import java.io.Serializable

data class KYCResponseDTO(
    val code: Int,
    val data: List<KYCData>?,
    val status: Boolean
) : Serializable
