/*
 * Mutable bundle of fields for uploading a chat message, including an optional in-memory bitmap.
 */
package com.elrevik.common.models.chat.model

import android.graphics.Bitmap

data class FBUploadChatMessage(
    var channelName: String,
    var messageType: String,
    var currentTime: String,
    var filename: String?,
    var caption: String?,
    var bitmap: Bitmap?,
    var replyMsg: String? = null,
    var lockCharges: String? = null
)
