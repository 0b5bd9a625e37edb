/*
 * Wraps one read-only Long trackingId in a Serializable data class.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class InviteAndGiftContactNewDTO(
    val trackingId: Long
): Serializable
