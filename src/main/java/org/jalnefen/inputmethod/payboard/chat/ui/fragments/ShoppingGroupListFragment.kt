/*
 * Shows the shopping groups in a scrolling list, fetched page by page from the server and appended
 * to one list that the adapter reads. Each loadGroups call asks for the page in groupChatRequest:
 * active groups first, and once an active page comes back empty it restarts at page zero with
 * expired groups. Paging stops when an expired page is empty. A broadcast that arrives while the
 * fragment is started clears the list and restarts from the first active page. The spinner, the
 * bottom loader and the message text are shown or hidden around each request.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.module.shared.chat.adapter.ShoppingGroupAdapter
import app.feature.module.shared.chat.ui.listener.ShoppingGroupItemListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.google.gson.Gson
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.GroupSocialInfoDTO
import com.elrevik.common.models.chat.model.GroupSocialInfoResponseDTO
import com.elrevik.common.models.chat.model.ShoppingGroupChatDTO

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

class ShoppingGroupListFragment : Fragment() {

    /**
     * Kept across view recreation; onCreateView detaches any earlier instance from its old parent
     * before inflating a new one.
     */
    var rootView: View? = null

    private var layoutManager: LinearLayoutManager? = null
    lateinit var groupAdapter: ShoppingGroupAdapter
    /**
     * Handed to the adapter when it is built, so every change is made in place on this same
     * instance and followed by notifyDataSetChanged.
     */
    private var groupSocialInfoList: MutableList<GroupSocialInfoDTO> = ArrayList()
    /**
     * Registered in onStart and unregistered in onStop, so refresh broadcasts only reach the
     * fragment while it is started.
     */
    var groupListReceiver=GroupListRefreshReceiver()
    /**
     * Sent as the body of every request; pageIndex and isShowExpiredGroups together mark where the
     * next page starts.
     */
    private var groupChatRequest = ShoppingGroupChatDTO()
    /**
     * Set to false only when an expired-groups page comes back empty; loadGroups does nothing
     * until a reset sets it back to true.
     */
    private var hasMoreGroups = true

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // If inflation throws InflateException, rootView keeps whatever it held before, which may
        // be null.
        if (rootView != null) {
            val parent = rootView!!.parent as? ViewGroup
            parent?.removeView(rootView)
        }
        try {
            rootView = inflater.inflate(R.layout.fragment_shoopinggroup_list, container, false)
        } catch (e: InflateException) {

        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        activity?.registerReceiver(groupListReceiver,IntentFilter("com.refesh.chatgroup.list"))
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(groupListReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here as well as inside the block, so the cursor starts at the first active page
        // even when no activity is attached.
        groupChatRequest.pageIndex = 0
        groupChatRequest.isShowExpiredGroups = false
        Log.d(">>> Group fr","onCreate")
        if (activity != null ) {
            run {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.shoppingGroupList).layoutManager = layoutManager
                groupAdapter = ShoppingGroupAdapter(activity!!, groupSocialInfoList,ShoppingGroupItemListener(this@ShoppingGroupListFragment))
                requireView().findViewById<RecyclerView>(R.id.shoppingGroupList).adapter = groupAdapter
                // Empties the list before the first load so a recreated view starts with no
                // leftover entries, then resets paging and fetches page zero.
                groupSocialInfoList.clear()
                groupAdapter.notifyDataSetChanged()
                groupChatRequest.pageIndex = 0
                groupChatRequest.isShowExpiredGroups = false
                hasMoreGroups = true
                loadGroups()
            }
        }
    }

    fun loadGroups() {

        // After the expired phase is exhausted, further calls return at once.
        if (!hasMoreGroups) return
        // With no network nothing is requested and no message is shown.
        if (AppUtils.isNetworkAvailable(activity)) {
            if (activity != null && view?.findViewById<TextViewLocalized>(R.id.no_shopping_group_message) != null) {
                requireView().findViewById<TextViewLocalized>(R.id.no_shopping_group_message).visibility = View.GONE
            }
            // The centre spinner is used only while the list is empty. A later page instead shows
            // the loader at the bottom, below the rows already on screen.
            if (activity != null && view?.findViewById<CircleProgressBar?>(R.id.progressShopping) != null && groupSocialInfoList.size == 0) {
                requireView().findViewById<CircleProgressBar>(R.id.progressShopping).visibility = View.VISIBLE
            }
            if (activity != null && view?.findViewById<CircleProgressBar?>(R.id.progressShopping) != null && groupSocialInfoList.size > 0) {
                requireView().findViewById<LinearLayout>(R.id.loadBottom).visibility = View.VISIBLE
            }
            // The call is enqueued and its callbacks run later, so every view update inside them
            // first checks that the activity and the view still exist.
            val obj = ApiClient.getClient(PayBoardIndicApplication.getInstance(), 60).create(PayBoardApi::class.java).getShoppingGroups(groupChatRequest)
            obj.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (activity != null && view?.findViewById<CircleProgressBar?>(R.id.progressShopping) != null) {
                        requireView().findViewById<CircleProgressBar>(R.id.progressShopping).visibility = View.GONE
                    }
                    if (activity != null && view?.findViewById<LinearLayout?>(R.id.loadBottom) != null) {
                        requireView().findViewById<LinearLayout>(R.id.loadBottom).visibility = View.GONE
                    }
                    // Only a 200 response with a body is parsed; any other code replaces the
                    // message text with the generic error.
                    if (response.raw().code == 200 && response.body() != null) {
                        try {
                            val gson = Gson()
                            val respBody: ResponseBody? = response.body()
                            // string() reads the whole body, which can be consumed only once.
                            val resp: GroupSocialInfoResponseDTO? = gson.fromJson<GroupSocialInfoResponseDTO>(respBody!!.string(), GroupSocialInfoResponseDTO::class.java)
                            if (resp != null && resp.groupSocialInfoDTO != null) {
                                // Example: active pages 0 and 1 return groups, so pageIndex
                                // becomes 2. Page 2 returns an empty array, which resets pageIndex
                                // to 0, switches to expired groups and calls loadGroups again at
                                // once.
                                if (!groupChatRequest.isShowExpiredGroups) {
                                    if (resp.groupSocialInfoDTO!!.size > 0) {
                                        groupSocialInfoList.addAll(resp.groupSocialInfoDTO!!)
                                        groupAdapter.notifyDataSetChanged()
                                        groupChatRequest.pageIndex = groupChatRequest.pageIndex + 1
                                    } else {
                                        // No active groups left, continue with the expired ones from the first page
                                        groupChatRequest.pageIndex = 0
                                        groupChatRequest.isShowExpiredGroups = true
                                        loadGroups()
                                    }
                                } else {
                                    // An empty expired page ends paging. The message shows only if
                                    // neither phase returned any group.
                                    if (resp.groupSocialInfoDTO!!.size == 0) {
                                        hasMoreGroups = false
                                    }
                                    if (resp.groupSocialInfoDTO!!.size > 0) {
                                        groupSocialInfoList.addAll(resp.groupSocialInfoDTO!!)
                                        groupAdapter.notifyDataSetChanged()
                                        groupChatRequest.pageIndex = groupChatRequest.pageIndex + 1
                                    } else if (groupSocialInfoList.size == 0) {
                                        if (activity != null && view?.findViewById<TextViewLocalized?>(R.id.no_shopping_group_message) != null && groupSocialInfoList.size == 0) {
                                            requireView().findViewById<TextViewLocalized>(R.id.no_shopping_group_message).visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                        }
                    } else {
                        if (activity != null && view?.findViewById<TextViewLocalized?>(R.id.no_shopping_group_message) != null) {
                            requireView().findViewById<TextViewLocalized>(R.id.no_shopping_group_message).visibility = View.VISIBLE
                            requireView().findViewById<TextViewLocalized>(R.id.no_shopping_group_message).text = ResourceUtils.getString(activity!!, com.money91.R.string.oops_something_went_wrong)
                        }
                    }
                }

                // A transport failure shows the error text and hides both loaders; the paging
                // cursor is left as it was, so a later call retries the same page.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (activity != null) {
                        // requireView throws IllegalStateException once the view is gone; the
                        // catch keeps that from crashing the callback.
                        try {
                            if (view?.findViewById<TextViewLocalized?>(R.id.no_shopping_group_message) != null) {
                                requireView().findViewById<TextViewLocalized>(R.id.no_shopping_group_message).visibility = View.VISIBLE
                                requireView().findViewById<TextViewLocalized>(R.id.no_shopping_group_message).text = ResourceUtils.getString(activity!!, com.money91.R.string.oops_something_went_wrong)
                            }
                        } catch (ex: java.lang.IllegalStateException) {
                        }
                    }
                    if (activity != null && view?.findViewById<CircleProgressBar?>(R.id.progressShopping) != null) {
                        requireView().findViewById<CircleProgressBar>(R.id.progressShopping).visibility = View.GONE
                    }
                    if (activity != null && view?.findViewById<LinearLayout?>(R.id.loadBottom) != null) {
                        requireView().findViewById<LinearLayout>(R.id.loadBottom).visibility = View.GONE
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An inner class, so onReceive can reach the fragment's list, adapter and paging fields.
     */
    inner class GroupListRefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Same reset as in onViewCreated: drop every loaded group, go back to the first active
            // page and allow paging again before loading.
            groupSocialInfoList.clear()
            groupAdapter.notifyDataSetChanged()
            groupChatRequest.pageIndex = 0
            groupChatRequest.isShowExpiredGroups = false
            hasMoreGroups = true
            loadGroups()
        }

    }
}
