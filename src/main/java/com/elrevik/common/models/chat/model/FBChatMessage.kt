package com.elrevik.common.models.chat.model

import java.io.Serializable

/**
 * Maps default to empty LinkedHashMap, keeping insertion order, but stay nullable, so readers must
 * handle null.
 */
data class FBChatMessage @JvmOverloads constructor(
    var channelName: String,
    var oppunentId: String,
    var userId: String,
    var timeInMillis: Long,
    var message: String,
    var messageType: String,
    var mediaUrl: String,
    var senderName: String = "",
    var messageKey: String = "",
    var other: Any? = null,
    var userPhoneNumber: String? = null,
    var fbKey: String? = null,
    var replyMsg: String? = null,
    var deleted: Boolean = false,
    var forwarded: Boolean = false,
    var deleteForList: Map<String, String>? = LinkedHashMap(),
    var lockCharges: String? = null,
    var unLockList: Map<String, String>? = LinkedHashMap(),
    var userNameForPublicGrp: String = ""
) : Serializable {
    /** The receipt of the gift paid to unlock this message; empty until it is paid (ChatAdapter.unlockGift). */
    var giftReceipt: String? = null

    /** A document message's size in bytes, as text, and the path it was saved to on this device (ChatAdapter's document rows). */
    var length: String = ""
    var docPath: String? = null

    /**
     * No-arg constructor leaves every required field empty or zero, so deserializers that build by
     * reflection then set fields can create instances; callers must fill channel and user ids
     * themselves.
     */
    constructor() : this(
        "", "", "", 0, "", "", ""
    )
}
