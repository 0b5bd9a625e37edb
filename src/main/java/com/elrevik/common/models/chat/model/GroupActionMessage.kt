/*
 * Mutable Serializable data class describing a group action message by text, user, type, object
 * and actor names, plus an update code defaulting to 0.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class GroupActionMessage(var message: String, var userId: String,
                              var chatMessageType: String,
                              var objectName: String,
                              var actorName: String,
                              var updateVCode: Int = 0) : Serializable {
    /**
     * The no-argument constructor fills all five strings with empty text and updateVCode with 0.
     */
    constructor() : this("", "", "", "", "", 0)
}
