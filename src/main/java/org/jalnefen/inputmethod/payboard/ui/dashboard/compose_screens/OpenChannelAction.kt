/*
 * Click handler for one Telegram channel row: it passes the channel's groupDeepLink to
 * AppActionUtils.openUrlChooser, using the context captured when the row was composed.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.compose_screens

import android.content.Context
import com.elrevik.common.models.app_home.TelegramChannelDTO
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils

internal class OpenChannelAction(
    private val context: Context,
    private val channel: TelegramChannelDTO
) : () -> Unit {
    override fun invoke() {
        AppActionUtils.openUrlChooser(
            context,
            channel.groupDeepLink
        )
    }
}
