/*
 * Fills a lazy list with one row per Telegram channel, each drawn by SupportItemContent, with null
 * keys and the single content type from SupportItemKeyNone.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.elrevik.common.models.app_home.TelegramChannelDTO

internal class ChannelsRowContent(
    private val telegramChannels: State<List<TelegramChannelDTO>>
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        // Read once per call, so the item count and the row lambdas share one list snapshot.
        val channels = telegramChannels.value
        lazyListScope.items(
            channels.size,
            null,
            SupportItemContentType(
                SupportItemKeyNone,
                channels
            ),
            SupportItemContent(channels)
        )
    }
}
