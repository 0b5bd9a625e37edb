/*
 * Serializable response holding a numeric code, a status flag and the DataSet payload.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class InvestHomeDTO(
    val code: Int,
    val data: DataSet,
    val status: Boolean,
) : Serializable
