/*
 * Starts an async PayBoardApi fetch of the row's apiUrl and hands the response to
 * TelegramChannelsCallback with this adapter, position and holder.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.drawer

import services.ServiceFactory
import com.elrevik.common.models.app_home.DrawerModel
import com.elrevik.common.rest.PayBoardApi

class DrawerAdapterOnBindViewHolder9(
    private val drawerModel: DrawerModel,
    private val adapter: DrawerAdapter,
    private val position: Int,
    private val holder: DrawerViewHolder
) {

    fun execute() {
        drawerModel.apiUrl?.let {
            ServiceFactory.createService(PayBoardApi::class.java)
                .fetchUrl(it)
                .enqueue(TelegramChannelsCallback(adapter, position, holder))
        } ?: run {
            // Without an apiUrl there is nothing to load, so the row is removed instead.
            adapter.removeItem(position)
        }
    }
}
