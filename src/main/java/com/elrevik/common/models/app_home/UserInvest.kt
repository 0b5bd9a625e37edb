/*
 * Keeps invested, matured and gain as preformatted strings beside invested_raw, the only numeric
 * amount here.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class UserInvest(
    val invested: String,
    val matured: String,
    val gain: String,
    val invested_raw: Double
) : Serializable
