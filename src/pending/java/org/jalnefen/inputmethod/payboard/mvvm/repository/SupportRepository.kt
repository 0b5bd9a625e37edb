/*
 * Returns the help drawer menu and the channel lookup straight from the inherited apiRequest
 * helper.
 */
package org.jalnefen.inputmethod.payboard.mvvm.repository

import com.elrevik.common.rest.ApiService
import com.elrevik.common.rest.SafeApiRequest
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class SupportRepository(myApi: ApiService) : SafeApiRequest() {

    private val api = myApi

    /**
     * These don't switch dispatcher, so the caller's coroutine context decides the thread.
     */
    suspend fun getSupportDrawer() = apiRequest(PayBoardIndicApplication.getInstance()) { api.fetchDrawerHelpMenu() }
    suspend fun getTelegramChannels(id : String?) = apiRequest(PayBoardIndicApplication.getInstance()) { api.fetchTelegramChannels(id) }

}
