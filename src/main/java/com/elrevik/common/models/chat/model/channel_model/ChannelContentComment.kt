/*
 * Serializable summary of comments on a channel post: the latest message, a count, its type and
 * its sender.
 */
package com.elrevik.common.models.chat.model.channel_model

import java.io.Serializable

data class ChannelContentComment(
    var last_msg: String,
    var msg_count: Int = 0,
    var post_id: String,
    var msg_type: String = "TEXT",
    var sender_name: String,
    var sender_id: String
) : Serializable{
    /**
     * Leaves post_id empty and sets msg_type to TEXT.
     */
    constructor(last_msg: String, msg_count: Int, sender_name: String, sender_id: String) : this(
        last_msg,
        msg_count,
        "",
        msg_type = "TEXT",
        sender_name,
        sender_id
    )

    /**
     * All-blank instance: empty strings, zero count, TEXT type.
     */
    constructor() : this("", 0, "", "TEXT", "","")
}
