/*
 * AppHomeDTO subclass holding pay items and mini apps, both nullable; by default it lays out four
 * items per line across three lines.
 */
package com.elrevik.common.models.app_home

import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.chat.model.PayItemMarker

data class PayCard(
    var payItem: List<PayItemMarker>?,
    var oneLineItemsCount: Int = 4,
    var payCardAsync: List<MiniAppModel>?,
    var lineCount: Int = 3,
) : AppHomeDTO()
