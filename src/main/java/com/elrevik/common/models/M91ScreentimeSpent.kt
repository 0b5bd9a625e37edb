/*
 * Holds five mutable Long threshold values, one for each screen-time category, with no validation
 * of their range.
 */
package com.elrevik.common.models

data class M91ScreentimeSpent(
    var timeSpentInHomeThresHold: Long,
    var timeSpentInGamingThresHold: Long,
    var timeSpentInChatThresHold: Long,
    var timeSPentInVideosThresHold: Long,
    var timeSpentInOthersThresHold: Long
)
