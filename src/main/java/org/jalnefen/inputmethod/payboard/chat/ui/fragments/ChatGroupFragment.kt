/*
 * Shows the user's chat groups from the local AppDB cache, refreshes them from the server and
 * offers search and group creation. onStart loads the cached rows into the adapter at once, then
 * requests the group list from the API. The callback inserts new groups, updates existing ones,
 * deletes those the server no longer returns, and then either reloads the list or shows the
 * empty-state layout. A broadcast receiver, registered from onStart to onStop, repeats the same
 * cache-then-network refresh when the refresh action arrives.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.UserGroupListResponse
import com.elrevik.common.utils.LocaleHelper

import okhttp3.ResponseBody

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.chat.adapter.ChatGroupAdapter
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConnectionFragment
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactGroupDialog
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.GroupButtonClickListener

class ChatGroupFragment : Fragment() {
    var fView: View? = null
    /**
     * The adapter holds this same list object, so loads clear and refill it in place; assigning a
     * new list here would detach it from the adapter.
     */
    var groupListData: MutableList<UserGroupData> = mutableListOf()
    /**
     * Fixed at CHAT, which is the only value that enables the list layout and adapter setup in
     * onViewCreated.
     */
    private var groupType: GroupType = GroupType.CHAT
    var selectContactDialog: SelectContactGroupDialog? = null
    /**
     * Assigned only in onViewCreated when an activity exists and groupType is CHAT; getListFromDB
     * dereferences it, so calling it before that throws UninitializedPropertyAccessException.
     */
    lateinit var groupAdapter: ChatGroupAdapter
    /**
     * A single instance is kept so the unregister in onStop matches the register in onStart.
     */
    var mChatGroupListReceiver: ChatGroupListReceiver =
        ChatGroupListReceiver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // fView is reused across onCreateView calls, and a view may have only one parent, so it is
        // detached from its previous container first.
        if (fView != null) {
            (fView!!.parent as? ViewGroup)?.removeView(fView)
        }
        // If inflation fails the exception is swallowed and the previous fView is returned, which
        // is null on the first call, so no view is created.
        try {
            fView = inflater.inflate(R.layout.fragment_chatgroup, container, false)
        } catch (_: InflateException) {
        }
        return fView
    }

    override fun onResume() {
        super.onResume()
        val parentFragment = parentFragment
        // Tells the enclosing ConnectionFragment each time this child resumes.
        if (parentFragment is ConnectionFragment) {
            parentFragment.onChildFragmentResumed()
        }

    }

    override fun onStart() {
        super.onStart()
        // The cache is loaded before the network call so stored groups appear immediately, and
        // getList later replaces them.
        getListFromDB()
        getList()
        // Registered here and unregistered in onStop, so refresh broadcasts are only handled while
        // the fragment is started.
        activity?.registerReceiver(
            mChatGroupListReceiver,
            IntentFilter("com.refesh.chatgroup.list")
        )
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(mChatGroupListReceiver)
    }


    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logScreenEvent("Group_chat_list_screen")
        if (activity != null) {

            var layoutManager: LinearLayoutManager
            if (groupType == GroupType.CHAT) {
                val chatGroupLayout = view.findViewById<RelativeLayout>(R.id.chatGroupLayout)
                chatGroupLayout.visibility = View.VISIBLE
            }

            if (groupType == GroupType.CHAT) {
                val groupLlist = view.findViewById<RecyclerView>(R.id.groupList)

                // Initialize LinearLayoutManager explicitly, always vertical
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                groupLlist.layoutManager = layoutManager

                // Setup Adapter
                val listener = GroupItemClickListener(this@ChatGroupFragment)
                groupAdapter = ChatGroupAdapter(
                    requireActivity(), groupListData, listener,
                    false
                )
                val groupList = view.findViewById<RecyclerView>(R.id.groupList)
                groupList.adapter = groupAdapter

            }

            var search =
                view.findViewById<EditTextLocalized>(R.id.searchEditText)

            // The watcher receives the fragment itself so it can reach the fragment's list data.
            search.addTextChangedListener(SearchTextWatcher(this))
            val createGroupButton =
                view.findViewById<FloatingActionButton>(R.id.createGroup)
            createGroupButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.money91.R.color.orange_color
                    )
                )

            val newGroupPlus =
                view.findViewById<TextView>(R.id.createGroupText)
            newGroupPlus.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.money91.R.color.orange_color
                )
            )

            val groupText =
                view.findViewById<TextView>(R.id.createGroupText)
            groupText.text =
                LocaleHelper.instance.getLocalizedString(activity, com.money91.R.string.new_private_Group)
        }


        // Both the floating button and the text button use GroupButtonClickListener, told apart by
        // the indices 0 and 1; these listeners are set even when no activity is attached.
        view.findViewById<FloatingActionButton>(R.id.createGroup)
            .setOnClickListener(GroupButtonClickListener(0, this))
        view.findViewById<TextViewLocalized>(R.id.createGroupButton)
            .setOnClickListener(GroupButtonClickListener(1, this))

    }


    @SuppressLint("RestrictedApi")
    fun getList() {
        val apiClient = ApiClient.getClient(activity).create(ApiService::class.java)
        val call = apiClient.getUserGroupList()
        if (activity != null) {
            // Before each request the empty-state layout is hidden and the search bar is shown;
            // showEmptyChatGroupMessage reverses this if the cache ends up empty.
            requireView().findViewById<LinearLayout>(R.id.noChatGroupLayout).visibility = View.GONE
            requireView().findViewById<AppBarLayout>(R.id.searchBar).visibility = View.VISIBLE
        }
        call.enqueue(object : Callback<ResponseBody> {
            @SuppressLint("RestrictedApi")
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A missing body, as Retrofit gives for non-success HTTP codes, returns without
                // touching the database.
                if (response.body() == null)
                    return
                try {
                    // Collects every CHAT group id in the response so that rows absent from it can
                    // be deleted afterwards.
                    val idList: ArrayList<Long> = ArrayList()
                    val responseModel = Gson().fromJson(
                        response.body()!!.string(),
                        UserGroupListResponse::class.java
                    )
                    // The status checked here is the one inside the JSON payload, not the HTTP
                    // status line.
                    if (responseModel.getHttpStatus() == 200L) {
                        val data = responseModel.getData()
                        val list =
                            data.getGroupList()[GroupType.CHAT]
                        list?.let {
                            for (data in it) {
                                idList.add(data.getId())
                                // Each group is upserted by id. Example: if the server returns ids
                                // 5 and 7 and the cache holds 5 and 9, 7 is inserted, 5 is
                                // updated, and 9 is removed by the delete that follows the loop.
                                if (AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao()
                                        .getGroupByXmppId(data.getId()) == null
                                ) {
                                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao()
                                        .insertAllChatGroup(data)
                                } else {
                                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao()
                                        .updateBasicInfo(
                                            data.getId(),
                                            data.getImageUrl(), data.getSubject(),
                                            data.getDescription()
                                        )
                                }
                            }
                        }

                        // Runs after the loop so that only ids seen in this response survive.
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao()
                            .deleteGroupByIdsNotIn(idList)
                        // The emptiness check reads the database after the sync rather than the
                        // response, so a non-empty result always goes through getListFromDB.
                        if (AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().allGroup.size == 0) {
                            showEmptyChatGroupMessage(this@ChatGroupFragment)
                        } else
                            getListFromDB()
                    } else if (response.errorBody() != null && response.raw().code == 400) {
                        // A 400 response with an error body is passed to the shared error handler;
                        // a failed request or a parse error leaves the cached list on screen.
                        AppUtils.handleErrorResponse(
                            PayBoardIndicApplication.getInstance(),
                            response
                        )
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }
        })
    }

    /**
     * Replaces the list contents with every cached group and then redraws the whole adapter,
     * because individual changes are not tracked.
     */
    fun getListFromDB() {
        groupListData.clear()
        groupListData.addAll(
            AppDB.getInstance(PayBoardIndicApplication.getInstance())
                .chatGroupDao().allGroup
        )
        groupAdapter.notifyDataSetChanged()
    }

    /**
     * Skips the UI change when the fragment is no longer attached to an activity, since
     * requireView would not be usable then.
     */
    private fun showEmptyChatGroupMessage(chatGroupFragment: ChatGroupFragment) {
        if (chatGroupFragment.activity != null) {
            chatGroupFragment.requireView().findViewById<LinearLayout>(R.id.noChatGroupLayout).visibility =
                View.VISIBLE
            chatGroupFragment.requireView().findViewById<AppBarLayout>(R.id.searchBar).visibility =
                View.GONE
        }
    }

    /**
     * An inner class, so onReceive can call the fragment's own refresh methods in the same order
     * onStart uses.
     */
    inner class ChatGroupListReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            getListFromDB()
            getList()
        }
    }
}
