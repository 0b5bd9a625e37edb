/*
 * Runs two repository lookups as suspend functions, each moved onto the IO dispatcher so the
 * calling coroutine's thread is not blocked while the repository works.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel

import androidx.lifecycle.ViewModel

import com.elrevik.common.models.chat.model.GroupSocialInfoResponseDTO
import com.elrevik.common.models.chat.model.ShoppingGroupChatDTO
import com.elrevik.common.models.chat.model.channel_model.ChannelData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jalnefen.inputmethod.payboard.architecture.repository.NewGroupListFragmentRepo

class NewGroupListFragmentViewModel(private val repository: NewGroupListFragmentRepo)  : ViewModel() {
    /**
     * Whatever the repository returns, null included, is passed back unchanged, and the caller
     * resumes on its own dispatcher afterwards.
     */
    suspend fun getDiscountGroup(groupChatDTO: ShoppingGroupChatDTO) : GroupSocialInfoResponseDTO? = withContext(Dispatchers.IO) {
        repository.getDiscountGroupConnections(groupChatDTO)
    }

    suspend fun showChannels(categoryId: Int): List<ChannelData>? = withContext(Dispatchers.IO) {
        repository.getChannels(categoryId)
    }
}
