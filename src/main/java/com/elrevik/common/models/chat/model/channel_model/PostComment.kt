/*
 * A chat comment holding the message, its type, sender and last-update time.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

data class PostComment(
    var last_updated_at:Long,
    var msg:String,
    var msg_type:String="TEXT",
    var sender_name:String,
    var sender_id:String
):Serializable {
    /**
     * Builds an empty comment: timestamp 0, blank strings, type TEXT.
     */
    constructor() : this(0L, "", "TEXT", "", "")
}
