/*
 * Pairs an Int code and a Boolean status with a non-null Data payload, which must itself be
 * Serializable for Java serialization of this object to succeed.
 */
package com.elrevik.common.models.app_home

import java.io.Serializable

data class TradeHomeDTO(
    val code: Int,
    val data: Data,
    val status: Boolean
) : Serializable
