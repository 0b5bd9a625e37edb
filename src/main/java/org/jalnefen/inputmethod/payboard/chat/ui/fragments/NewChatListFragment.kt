/*
 * Shows a paged, searchable list of connections and opens a chat with the one the user taps.
 * onViewCreated sets up the new-group button, the list with its adapter and scroll listener, and
 * the search box, then requests the first page. apiContactList adds each page it receives to
 * pendingData, the list handed to the adapter. isLoading stops scrolling from starting a second
 * request while one is pending, and isMore stops all further requests after an empty page, an
 * error or a failure. openChat saves or refreshes the tapped connection in the local database,
 * starts the chat screen and finishes the host activity.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import common.support.core.api.ChatApiService
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.ConnectionsResponse
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.chat.ui.activities.NewChatListAdapter
import org.jalnefen.inputmethod.payboard.chat.ui.activities.NewChatListFilter
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactDialog
import org.jalnefen.inputmethod.payboard.firebasechat.ChatActivity
import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewChatListFragment : BaseFragment() {

    /**
     * Zero-based page number sent to getConnections. It only goes up after a non-empty page has
     * been added.
     */
    private var pageIndex = 0
    private var cAdapter: NewChatListAdapter? = null
    /**
     * Set false by an empty page, a null body, a parse exception or a network failure. Only a
     * non-empty page sets it back to true, and no request is made while it is false, so once false
     * it stays false for this fragment.
     */
    private var isMore = true
    /**
     * Set just before a request is queued and cleared in both callbacks. Only the scroll listener
     * checks it.
     */
    private var isLoading = false
    /**
     * All rows received so far, in page order. The adapter is given this list when it is created,
     * and notifyDataSetChanged is called after each page is appended.
     */
    private val pendingData = ArrayList<ConnectionData?>()

    override fun getRootLayoutId(): Int {
        return R.layout.invite_connection_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.newGroupLayout).apply {
            setOnClickListener {
                PayBoardIndicApplication.logEvent("connection_menu_new_group_clicked")
                // Opens the contact picker in group-creation mode with no contacts preselected.
                parentFragmentManager?.let {
                    SelectContactDialog.newInstance(arrayListOf(), SelectContactDialog.createGroupType, 0L).show(it, "")
                }
            }
        }


        requireView().findViewById<RecyclerView>(R.id.connection_list).apply {
            layoutManager = LinearLayoutManager(activity)
            // Stays null if the fragment has no activity at this point. The list then has no
            // adapter, and typing a search does nothing.
            cAdapter =
                activity?.let { NewChatListAdapter(it, pendingData) { data -> openChat(data) } }
            adapter = cAdapter
            // The next page is asked for once the last row shows, while no page is on its way.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls count. For example, with 20 rows loaded, a request is
                    // made once position 19 is visible.
                    if (dy > 0 && !isLoading && (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= pendingData.size - 1) {
                        apiContactList()
                    }
                }
            })
        }

        requireView().findViewById<EditTextLocalized>(R.id.searchEditText).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A new filter is made on every text change and is given the whole current
                    // text, not only the part that changed.
                    cAdapter?.let { NewChatListFilter(it).filter(s.toString()) }
                }
            })
        }

        apiContactList()
    }

    // Loads the next page of connections while the server reports more
    private fun apiContactList() {
        // Nothing happens without an activity, while offline, or once isMore is false. These early
        // exits leave isLoading untouched.
        if (activity != null && AppUtils.isNetworkAvailable(activity) && isMore) {
            // The full-screen loader is shown only for the first page. Later pages load without
            // it.
            if (pendingData.size == 0) {
                showLoader(true)
            }
            isLoading = true
            ApiClient.getClient(activity).create(ChatApiService::class.java).getConnections(pageIndex).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    isLoading = false
                    // The reply can arrive after the fragment has lost its activity. In that case
                    // only isLoading is reset and the views are not touched.
                    if (activity != null) {
                        showLoader(false)

                        try {
                            // A null body covers both an HTTP error, which AppUtils handles when
                            // errorBody is present, and a body-less reply. Either one ends paging.
                            if (response.body() == null) {
                                if (response.errorBody() != null) {
                                    isMore = false
                                    AppUtils.handleErrorResponse(context, response)
                                } else
                                    isMore = false

                                noUseMessage()
                                return
                            }
                            val gson = Gson()
                            val responseModel =
                                gson.fromJson(response.body()!!.string(), ConnectionsResponse::class.java)
                            if (responseModel.data.size > 0) {
                                pendingData.addAll(responseModel.data)
                                cAdapter?.notifyDataSetChanged()
                                isMore = true
                                // For example, once pages 0 and 1 have been added, pageIndex is 2
                                // and the next qualifying scroll asks for page 2.
                                pageIndex++
                            } else {
                                isMore = false
                            }
                            noUseMessage()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isMore = false
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    isLoading = false
                    if (activity != null) {
                        showLoader(false)
                        isMore = false
                        noUseMessage()
                    }
                }
            })
        }
    }

    private fun showLoader(toShow: Boolean) {
        // Skipped when the view is gone, for example after onDestroyView.
        if (view?.findViewById<RelativeLayout>(R.id.rl_progress_bar) != null) {
            view?.findViewById<RelativeLayout?>(R.id.rl_progress_bar)
                ?.setVisibility(if (toShow) View.VISIBLE else View.GONE)
        }
    }

    private fun openChat(data: ConnectionData) {
        // If a connection with this xmppUserId is already stored, only its name is replaced with
        // the tapped row's name. That stored record, not the tapped row, is then saved and passed
        // to ChatActivity. Otherwise the tapped row is inserted unchanged.
        val usersByXmppId: ConnectionData? =
            AppDB.getInstance(requireContext()).connectionsDataDao().getUsersByXmppId(data.xmppUserId)
        if (usersByXmppId != null) {
            usersByXmppId.name = data.name
            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).connectionsDataDao().updateConnection(usersByXmppId)
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("chatPairData", usersByXmppId)
            // If ChatActivity is already in the task, the activities above it are cleared rather
            // than a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context?.startActivity(intent)
        } else {
            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).connectionsDataDao().insertAllConnection(data)
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("chatPairData", data)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            context?.startActivity(intent)
        }
        // Finishing the host activity means going back from the chat does not return to this list.
        activity?.finish()
    }

    private fun noUseMessage() {
        // The message is shown only while no rows have been loaded, that is, when the first page
        // came back empty or failed.
        if (view?.findViewById<TextViewLocalized?>(R.id.messageText) != null && pendingData.size == 0) {
            view?.findViewById<TextView>(R.id.messageText)?.visibility = View.VISIBLE
        } else if (view?.findViewById<TextViewLocalized?>(R.id.messageText) != null) {
            view?.findViewById<TextView>(R.id.messageText)?.visibility = View.GONE
        }
    }
}
