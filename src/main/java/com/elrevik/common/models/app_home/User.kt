/*
 * Groups three Double amounts, gain, invested_value and total_worth, that this class stores
 * without computing any of them from the others.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class User(
    val gain: Double,
    val invested_value: Double,
    val total_worth: Double
) : Serializable
