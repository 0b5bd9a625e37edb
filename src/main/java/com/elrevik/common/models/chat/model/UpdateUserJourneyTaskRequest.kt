/*
 * Carries one mutable viewtype string in a Serializable data class.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class UpdateUserJourneyTaskRequest(var viewtype: String) : Serializable
