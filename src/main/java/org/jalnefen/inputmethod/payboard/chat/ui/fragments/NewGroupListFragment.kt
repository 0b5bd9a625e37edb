/*
 * Shows shopping groups in a two-column grid, loads them through the shared view model and opens a
 * group chat when one is tapped. Each load starts from resetGroupList, which clears the fragment's
 * lists, rewinds groupChatDTO to page 0 and drops the adapter before calling showDiscountGroup.
 * showDiscountGroup fetches on the main dispatcher and wraps each returned group. On page 0 it
 * builds a new adapter around groupSocialInfoWrappers, and on later pages it notifies the existing
 * one. The isMore flag blocks further fetches once a page comes back empty, and showErrorLayout
 * uses the retry panel both for the empty-result message and for failures.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.ResourceUtils
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.GroupSocialInfoDTO
import com.elrevik.common.models.chat.model.GroupSocialInfoDtoWrapper
import com.elrevik.common.models.chat.model.GroupSocialInfoResponseDTO
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.ShoppingGroupChatDTO
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.channel_model.ChannelDataWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.money91.R
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.NewGroupListFragmentViewModel
import org.jalnefen.inputmethod.payboard.channel.DiscountGroupAdapter
import org.jalnefen.inputmethod.payboard.channel.DiscountGroupClickListener
import org.jalnefen.inputmethod.payboard.firebasechat.GroupChatActivity
import org.jalnefen.inputmethod.payboard.ui.BaseFragment

class NewGroupListFragment(
) : BaseFragment(){

    /**
     * Null until the first non-empty page arrives after a reset, so the span lookup and the
     * ad-removal step both skip work while it is null.
     */
    private var groupAdapter: DiscountGroupAdapter? = null
    var groupChatDTO: ShoppingGroupChatDTO = ShoppingGroupChatDTO()
    /**
     * Handed to the adapter when the adapter is built and passed again to updateList; reset clears
     * it in place rather than reassigning it.
     */
    var groupSocialInfoWrappers:MutableList<GroupSocialInfoDtoWrapper> = ArrayList()
    /**
     * Collects the raw DTOs of every non-empty page next to the wrappers and is emptied on each
     * reset.
     */
    var tempDiscountList: MutableList<GroupSocialInfoDTO> = ArrayList()
    /**
     * Set to false only by an empty page and back to true only by resetGroupList; while it is
     * false, showDiscountGroup returns without fetching.
     */
    private var isMore = true

    var channelDataList: MutableList<ChannelDataWrapper> = ArrayList()
    /**
     * Koin's sharedViewModel takes the instance from the host activity's scope, so other fragments
     * of that activity share it.
     */
    private val viewModel: NewGroupListFragmentViewModel by sharedViewModel()

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_new_group_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity == null)
            return

        val manager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        // A header, ad or loader row takes both columns and fills its row, while two group cells
        // share a row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Before any adapter exists, every position takes a single cell.
                val adapter = groupAdapter ?: return 1
                return when (adapter.getItemViewType(position)) {
                    DiscountGroupAdapter.VIEW_TYPE_HEADER, DiscountGroupAdapter.VIEW_TYPE_AD, DiscountGroupAdapter.VIEW_TYPE_LOADER -> 2
                    DiscountGroupAdapter.VIEW_TYPE_GROUP -> 1
                    else -> 1
                }
            }
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.publicGroupsRV)
        recyclerView?.layoutManager = manager

        // Starts the first load; the retry button uses the same reset path, so both begin again
        // from page 0.
        resetGroupList()

        val retryBtn = requireView().findViewById<ButtonLocalized>(R.id.btn_retry)
        retryBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                resetGroupList()
            }

        })
    }

    /**
     * notifyDataSetChanged runs while the old adapter is still set and its list has just been
     * emptied; nulling the adapter afterwards makes the next response skip the ad-removal and
     * updateList steps.
     */
    private fun resetGroupList() {
        val rlRetry = view?.findViewById<RelativeLayout>(R.id.rl_retry)
        rlRetry?.visibility = View.GONE
        isMore = true

        groupSocialInfoWrappers.clear()
        tempDiscountList.clear()
        groupAdapter?.notifyDataSetChanged()
        channelDataList.clear()
        groupChatDTO.pageIndex = 0
        // Each reset also goes back to leaving expired groups out of the request.
        groupChatDTO.isShowExpiredGroups = false
        groupAdapter = null

        showDiscountGroup(groupChatDTO)
    }

    private fun showDiscountGroup(groupChatDTO: ShoppingGroupChatDTO) {
        if (!isMore)
            return

        // A new scope on the main dispatcher is built for each call, so the view changes inside
        // run on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            val rlProgressBar = view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
            rlProgressBar?.visibility = View.VISIBLE

            try {
                val shoppingGroupChatResponse: GroupSocialInfoResponseDTO? = viewModel.getDiscountGroup(groupChatDTO)

                val list = arrayListOf<GroupSocialInfoDtoWrapper>()

                val rlProgressBar1 = view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
                // The progress panel is hidden as soon as the call returns, whatever the response
                // holds; if the call throws, showErrorLayout hides it instead.
                rlProgressBar1?.visibility = View.GONE

                // Each group is wrapped with every flag false and every optional part null.
                shoppingGroupChatResponse?.groupSocialInfoDTO?.let { responseList ->
                    responseList.forEachIndexed { index, groupSocialInfoDTO ->
                        list.add(GroupSocialInfoDtoWrapper(groupSocialInfoDTO, false, null, false, null, false))
                    }
                }

                // Only a non-empty page is shown; an empty list ends paging, and a null response
                // or null list changes nothing further.
                if (shoppingGroupChatResponse != null && shoppingGroupChatResponse.groupSocialInfoDTO != null && shoppingGroupChatResponse.groupSocialInfoDTO.size > 0) {
                    tempDiscountList.addAll(shoppingGroupChatResponse.groupSocialInfoDTO)
                    // Ad entries are dropped before the next page is appended
                    if (groupAdapter != null && groupSocialInfoWrappers.size > 0) {
                        // Walking backwards keeps removeAt from shifting entries not yet visited:
                        // for [group, ad, ad, group], removing index 2 and then index 1 leaves
                        // [group, group], while a forward walk would skip the second ad.
                        for (i in groupSocialInfoWrappers.size - 1 downTo 0) {
                            if (groupSocialInfoWrappers[i].isAd)
                                groupSocialInfoWrappers.removeAt(i)
                        }
                    }

                    groupSocialInfoWrappers.addAll(list)
                    // On the first page after a reset the adapter is still null, so this call is
                    // skipped and the adapter built below shows the list.
                    groupAdapter?.updateList(groupSocialInfoWrappers)

                    // Page 0 means a fresh load, so a new adapter is built and attached; any other
                    // page only notifies the attached adapter.
                    if (groupChatDTO.pageIndex == 0) {
                        groupAdapter = DiscountGroupAdapter(requireActivity(),
                                groupSocialInfoWrappers,
                                object : DiscountGroupClickListener {
                                    override fun onGroupClick(shoppingGroupData: GroupSocialInfoDTO) {

                                        // Builds the group description that GroupChatActivity
                                        // receives and marks it open and of the shopping type; the
                                        // raw DTO and its pin-code flag go as separate extras.
                                        val userGroupData = UserGroupData()
                                        userGroupData.id = shoppingGroupData.groupId
                                        userGroupData.subject = shoppingGroupData.title
                                        userGroupData.imageUrl = shoppingGroupData.productImageUrl
                                        userGroupData.isClosedGroup = false
                                        userGroupData.groupType = GroupType.SHOPPING.toString()

                                        val intent = Intent(activity, GroupChatActivity::class.java)
                                        intent.putExtra("groupId", shoppingGroupData.groupId)
                                        intent.putExtra("groupType", GroupType.SHOPPING)
                                        intent.putExtra("groupData", userGroupData)
                                        intent.putExtra("shoppingGroupData", shoppingGroupData)
                                        intent.putExtra("pinCodeBasedGroup", shoppingGroupData.isPinCodeBasedGroup)
                                        startActivity(intent)
                                    }
                                }
                        )

                        val recyclerView = requireView().findViewById<RecyclerView>(R.id.publicGroupsRV)
                        recyclerView.adapter = groupAdapter

                        return@launch
                    } else {
                        groupAdapter?.notifyDataSetChanged()
                    }
                    return@launch
                } else if (shoppingGroupChatResponse != null && shoppingGroupChatResponse.groupSocialInfoDTO != null && shoppingGroupChatResponse.groupSocialInfoDTO.size == 0) {
                    // With no more results, showDiscountGroup returns at once until the next
                    // reset; only on page 0 does the user see the no-groups message, and it has no
                    // retry button.
                    isMore = false

                    if (groupChatDTO.pageIndex == 0) {
                        showErrorLayout(ResourceUtils.getString(activity, com.money91.R.string.no_group), false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed fetch shows the exception's message, or an empty text when it has none,
                // with the retry button visible.
                showErrorLayout(e.message ?: "", true)
            }
        }
    }

    /**
     * Changes nothing when the fragment has no activity. Otherwise it hides the progress panel,
     * sets the retry button's visibility from showRetryBtn and shows the retry panel with the
     * message.
     */
    private fun showErrorLayout(message: String, showRetryBtn: Boolean) {
        if (activity != null) {

            val rlProgressi_bar = view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
            rlProgressi_bar?.visibility = View.GONE

            if (showRetryBtn) {val btnRetry = view?.findViewById<ButtonLocalized>(R.id.btn_retry)
                btnRetry?.visibility = View.VISIBLE
            } else {val btnRetry1 = view?.findViewById<ButtonLocalized>(R.id.btn_retry)
                btnRetry1?.visibility = View.GONE
            }

            val rlRetry = view?.findViewById<RelativeLayout>(R.id.rl_retry)
            rlRetry?.visibility = View.VISIBLE

            val noGroupTV = view?.findViewById<TextViewLocalized>(R.id.tv_error_message_retry_layout)
            noGroupTV?.text = message
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Builds the fragment with no arguments, matching its empty constructor.
         */
        fun newInstance(): NewGroupListFragment {
            return NewGroupListFragment()
        }
    }

}
