/*
 * Builds the per-index composable for the channel list. Each index takes its TelegramChannelDTO
 * and the current LocalContext, and draws ChannelItem with an OpenChannelAction bound to both.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.elrevik.common.models.app_home.TelegramChannelDTO

internal fun SupportItemContent(
    items: List<TelegramChannelDTO>
): @Composable LazyItemScope.(Int) -> Unit = { count ->
    val item = items[count]
    val context = LocalContext.current
    ChannelItem(
        item,
        OpenChannelAction(
            context,
            item
        )
    )
}
