/*
 * Fills a drawer row's horizontal community list from a channels wrapper. The channel list is
 * copied into a fresh AppHomeDTO and shown through CommunityChannelAdapter, and the row's click
 * area gets a listener. A null wrapper or an empty list leaves the holder untouched.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.TelegramChannelsWrapperParent
import app.home.CommunityChannelAdapter

class DrawerTelegramChannelsBinder(
    private val telegramChannelsWrapper: TelegramChannelsWrapperParent?,
    private val holder: DrawerViewHolder,
    private val adapter: DrawerAdapter
) {

    fun execute() {
        telegramChannelsWrapper?.let { wrapper ->
            if (wrapper.data.telegramChannelDTOList.isNotEmpty()) {
                // CommunityChannelAdapter takes an AppHomeDTO, so only the channel list is set on
                // a new one.
                val appHomeDTO = AppHomeDTO().apply {
                    telegramChannelDTOList = wrapper.data.telegramChannelDTOList
                }
                holder.communityRecycler?.layoutManager =
                    LinearLayoutManager(adapter.context, LinearLayoutManager.HORIZONTAL, false)
                holder.communityRecycler?.adapter =
                    CommunityChannelAdapter(adapter.context, appHomeDTO, true)
                val clickContainer: View? = holder.itemClick
                clickContainer?.setOnClickListener(DrawerClickListener(holder, 4))
            }
        }
    }
}
