/*
 * Pairs a notification's subject with its message body, both mutable and Java-serializable.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class NotificationDataMap(
    var subject: String,
    var message: String
) : Serializable
