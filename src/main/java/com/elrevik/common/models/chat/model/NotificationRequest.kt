/*
 * Pairs a NotificationDataMap payload with a topiARN string; both types are Java-serializable.
 */
package com.elrevik.common.models.chat.model

import java.io.Serializable

data class NotificationRequest(
    var dataMap: NotificationDataMap,
    var topiARN: String
) : Serializable
