/*
 * Shows a paged list of connections to invite, with a search box, a retry layout and a link to the
 * new-group screen. The list is loaded from the server into one shared list that the adapter
 * renders. resetNFetchData builds the adapter over pendingData and starts apiGetwhomToInviteList.
 * That method fetches one page per call and, after each non-empty page with status 200, advances
 * pageIndex and calls itself until a page comes back empty. Only the request held in
 * whomToInviteCall may change the screen, and a contact-sync broadcast, heard only between onStart
 * and onStop, restarts paging from page 0.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.ConnectionsResponse

import java.io.IOException

import okhttp3.ResponseBody

import org.jalnefen.inputmethod.payboard.chat.ui.activities.InviteFriendChatAdapter
import org.jalnefen.inputmethod.payboard.chat.ui.activities.InviteFriendFilter
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.generic.api.ApiInterface
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.CreateGroupActivity as InviteFriendNewGroup

import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

/**
 * Acts as the adapter's Loader, so the adapter can show or hide the progress overlay through
 * showLoader.
 */
class InviteFriendConnectionList: BaseFragment(), InviteFriendChatAdapter.Loader {

    /**
     * Zero-based page to request next; reset to 0 by resets and sync broadcasts, and raised by one
     * after each non-empty page is appended.
     */
    private var pageIndex: Int = 0

    private var newChatAdapter : InviteFriendChatAdapter? = null
    private var layoutManager:LinearLayoutManager?=null

    private var rlProgressBar : RelativeLayout? = null
    private var tv_error_message_retry_layout :TextView? = null
    var btn_retry:Button? = null
    /**
     * Checked after each appended page; when true the list is dropped and paging starts again from
     * page 0, and any request for page 0 clears it first.
     */
    private var synComplete : Boolean =false
    fun setSynComplete(synComplete : Boolean){
        this.synComplete=synComplete;
    }
    fun getSynComplete() : Boolean   {
        return this.synComplete;
    }
    private var rl_retry: RelativeLayout? = null
    /**
     * Backing list shared with the adapter by reference, so it is changed in place and followed by
     * notify calls instead of being replaced.
     */
    private val pendingData = ArrayList<ConnectionData>()
    private var contactSyncListenerReceiver : ContactSyncListenerReceiver = ContactSyncListenerReceiver()
    /**
     * Most recent whom-to-invite request; callbacks compare their call against it by identity to
     * discard results from cancelled or replaced requests.
     */
    private var whomToInviteCall: Call<ResponseBody>? = null


    override fun getRootLayoutId(): Int {
        return  org.jalnefen.inputmethod.indic.R.layout.invite_connection_list
    }

    /**
     * A contact-sync broadcast sets the flag and restarts paging from page 0; a page request that is
     * still running is cancelled and its result is ignored.
     */
    inner class ContactSyncListenerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent:Intent?) {
            // Because pageIndex is 0 here, apiGetwhomToInviteList clears this flag again before
            // sending, so the restart comes from the page-0 request rather than from the flag
            // check in onResponse.
            setSynComplete(true)
            pageIndex =0
            apiGetwhomToInviteList()
        }
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rlProgressBar = view.findViewById(R.id.rl_progress_bar) as RelativeLayout?
        rl_retry = view.findViewById(R.id.rl_retry) as RelativeLayout?
        btn_retry= view.findViewById(R.id.btn_retry) as Button?
        tv_error_message_retry_layout=view.findViewById(R.id.tv_error_message_retry_layout) as TextView?

        btn_retry?.setOnClickListener{
            resetNFetchData()
        }

        resetNFetchData()

         // The non-null assertion throws if the layout lacks this view.
         val searchInput = view.findViewById<EditTextLocalized>(org.jalnefen.inputmethod.indic.R.id.searchEditText)!!

         searchInput.addTextChangedListener(object : TextWatcher {
             override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
             }
             override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 // Each keystroke builds a new InviteFriendFilter over the current adapter and
                 // filters with the full text; nothing happens while the adapter is null.
                 newChatAdapter?.let { InviteFriendFilter(it).filter(s.toString()) }
             }

             override fun afterTextChanged(s: Editable?) {
             }
         })

         val  newGroupLayout = view.findViewById<LinearLayout?>(org.jalnefen.inputmethod.indic.R.id.newGroupLayout)
         // The cast requires the host to be NewChatActivity; any other host makes the click throw
         // ClassCastException.
         newGroupLayout!!.setOnClickListener{
             (activity as org.jalnefen.inputmethod.payboard.chat.ui.activities.NewChatActivity).startActivity(Intent(activity, InviteFriendNewGroup::class.java))
         }
    }
    /**
     * Used by the paging code and, as the Loader callback, by the adapter.
     */
    override fun showLoader(toShow: Boolean) {
        rlProgressBar?.visibility = if (toShow) View.VISIBLE else View.GONE

    }
    /**
     * The retry layout is shown even when the button is hidden, so the message stays visible;
     * every caller here passes true.
     */
    private fun showErrorLayout(msg: String?, showRetry: Boolean) {
        if (showRetry) {
            btn_retry?.visibility = View.VISIBLE
        } else {
            btn_retry?.visibility = View.GONE
        }
        rl_retry?.visibility = View.VISIBLE
        tv_error_message_retry_layout?.text = msg
    }
    /**
     * Needs a created view because of requireView; called from onViewCreated and from the retry
     * button, so retry restarts from page 0 rather than from the failed page.
     */
    private fun resetNFetchData() {
        pageIndex = 0
        pendingData.clear()
        layoutManager= LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(org.jalnefen.inputmethod.indic.R.id.connection_list)!!.layoutManager =layoutManager
        newChatAdapter = activity?.let { InviteFriendChatAdapter(it,pendingData,this) }
        requireView().findViewById<RecyclerView>(org.jalnefen.inputmethod.indic.R.id.connection_list)!!.adapter=newChatAdapter
        requireView().findViewById<RecyclerView>(org.jalnefen.inputmethod.indic.R.id.connection_list)!!.addOnScrollListener(ConnectionListScrollListener())
        // Starts the paging chain first; the contact-list request below runs alongside it, and
        // both may toggle the loader.
        apiGetwhomToInviteList()

        val isNetworkOnline = AppUtils.isNetworkOnline(activity)
        if (!isNetworkOnline) {
            return
        }
        if (pageIndex == 0) {
            showLoader(true)
        }

        val apiInterface = ApiClient.getClient(activity).create(ApiInterface::class.java)
        apiInterface.getContactList(pageIndex).enqueue(ContactListCallback(this))
    }

    /**
     * Both overrides only call super, so attaching this listener adds no behaviour; paging is
     * driven by the response handler, not by scrolling.
     */
    class ConnectionListScrollListener() : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView:RecyclerView,dx:Int, dy:Int) {
            super.onScrolled(recyclerView, dx, dy)

        }
        override fun onScrollStateChanged(recyclerView:RecyclerView,newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so the two calls must stay paired or
        // unregisterReceiver throws.
        activity?.registerReceiver(contactSyncListenerReceiver, IntentFilter("com" +
                ".contact_sync_finish"))
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(contactSyncListenerReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun apiGetwhomToInviteList() {
        // Cancelling and clearing first means a response already in flight fails the identity
        // check below and leaves the list untouched.
        whomToInviteCall?.cancel()
        whomToInviteCall = null
        if (pageIndex == 0) {
            setSynComplete(false)
        }
        // When offline, shows the error with retry and returns without sending, leaving
        // whomToInviteCall null.
        if (!AppUtils.isNetworkOnline(activity)) {

            showErrorLayout(activity?.let { ResourceUtils.getString(it,R.string.something_went_wrong) }, true)
            return
        }

        if (pageIndex == 0) {
            showLoader(true)
        }

        // Uses a client built with a custom timeout of 60, separate from the default client used
        // for the contact list.
        val apiInterface = ApiClient.getClientForCustomTimeout(activity, 60).create(ApiInterface::class.java)
        val newCall = apiInterface.getWhomToInviteList(pageIndex)
        whomToInviteCall = newCall
        newCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (call !== whomToInviteCall) {
                    return
                }
                showLoader(false)
                rl_retry?.visibility = View.GONE
                if (response.body() != null) {
                    try {
                        val serverResponse = response.body();
                        try {
                            val gson = Gson()
                            // A JSON error here lands in the generic catch, and the response is
                            // then dropped without showing an error.
                            val responseModel = gson.fromJson(serverResponse!!.string(), ConnectionsResponse::class.java)

                            // Any other status leaves the list as it was, with the loader already
                            // hidden and no error shown.
                            if(responseModel.getHttpStatus() == 200L){

                                // A page-0 result replaces the list, so rows from an earlier pass
                                // are cleared before appending.
                                if (pageIndex == 0) {
                                    pendingData.clear()
                                    if (newChatAdapter != null) {
                                        newChatAdapter?.notifyDataSetChanged()
                                    }
                                }

                                if (pendingData.size > 0) {

                                    val lastItem : ConnectionData = pendingData[pendingData.size - 1]
                                    // Drop the trailing loader row before appending the next page
                                    if (lastItem.isLoader()) {
                                        pendingData.removeAt(pendingData.size - 1)
                                        newChatAdapter?.notifyItemRemoved(pendingData.size - 1)
                                    }
                                }

                                // A null or empty page ends the chain: pageIndex stays put and no
                                // further request is sent.
                                if (responseModel.getData() != null && responseModel.getData().size > 0) {
                                    val data = responseModel.getData()
                                    for (i in data.indices) {
                                        val connectionData = data[i]
                                        // Every row from this endpoint is flagged as a local
                                        // contact before it is added.
                                        connectionData.setIsLocalContact(true)
                                        pendingData.add(connectionData)
                                    }

                                    // Example: page 0 returns 20 rows, pageIndex becomes 1 and the
                                    // call below requests page 1; if page 1 is empty, paging stops
                                    // with 20 rows.
                                    pageIndex++
                                    val syncCompleted = getSynComplete()

                                    // A finished contact sync restarts paging from the first page
                                    if (syncCompleted) {
                                        setSynComplete(false)
                                        pageIndex =0
                                        pendingData.clear()
                                        if (newChatAdapter != null) {
                                            newChatAdapter?.notifyDataSetChanged()
                                        }
                                    }

                                    // Requests the next page straight away, so all pages load in
                                    // sequence without waiting for scrolling.
                                    apiGetwhomToInviteList()

                                }

                                // Redraws the whole list after every response with status 200,
                                // covering the appended rows.
                                newChatAdapter?.notifyDataSetChanged()

                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            // Unreadable responses are ignored
                        }

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                } else {
                    // Both branches show the same message with retry, so whether an error body
                    // exists makes no difference.
                    if (response.errorBody() != null) {
                        showErrorLayout(activity?.let { ResourceUtils.getString(it, R.string.something_went_wrong) }, true)

                    } else {
                        showErrorLayout(activity?.let { ResourceUtils.getString(it, R.string.something_went_wrong) }, true)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Failures from cancelled or replaced calls, including those raised by cancel(),
                // are ignored here.
                if (call !== whomToInviteCall) {
                    return
                }
                showLoader(false)
                showErrorLayout(activity?.let { ResourceUtils.getString(it, R.string.something_went_wrong) }, true)
            }
        })

    }

}
