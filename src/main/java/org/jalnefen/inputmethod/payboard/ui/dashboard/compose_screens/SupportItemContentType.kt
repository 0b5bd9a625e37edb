/*
 * Maps a channel list index, named count here, to a Compose content type by applying the given
 * function to that channel.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import com.elrevik.common.models.app_home.TelegramChannelDTO

internal class SupportItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<TelegramChannelDTO>
) : (Int) -> Any? {
    override fun invoke(
        count: Int
    ): Any? {
        return contentType(
            items[count]
        )
    }
}
