/*
 * Shows a vertical list of channels loaded page by page from a REST call, with a progress overlay
 * and an error panel that can offer a retry button. onViewCreated binds the views and starts the
 * first fetch. apiGetChannelListData checks connectivity, enqueues an asynchronous request, parses
 * the body with Gson, appends the page to channelListData and rebuilds the adapter. The fetch
 * callbacks and onItemClick share the isLoading and hasMore flags, so another page is requested
 * only when no fetch is running and the last page was not empty.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.models.chat.model.channel_model.WrapperCategoryList
import com.elrevik.common.models.chat.model.channel_model.WrapperChannelListModel
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.chat.adapter.ChannelAdapter
import org.jalnefen.inputmethod.payboard.chat.listners.OnChannelListClickListener
import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

class ChannelListFragment : BaseFragment(), OnChannelListClickListener, View.OnClickListener {

    private var progressBarLayout: RelativeLayout? = null
    /**
     * Set before the network check, so it stays true when that check ends the fetch early; only a
     * callback or resetAndFetchData clears it.
     */
    private var isLoading = false

    private lateinit var layoutManager: LinearLayoutManager
    var retryLayout: RelativeLayout? = null
    var retryButton: Button? = null
    var errorMessageView: TextView? = null
    /**
     * True only when the last successful page had at least one item, for example a page of 3 gives
     * true and a page of 0 gives false.
     */
    private var hasMore = false

    /**
     * Holds every page fetched so far; the adapter is given this same list, and its size is the
     * offset for the next request.
     */
    private var channelListData = ArrayList<WrapperCategoryList>()
    lateinit var channelListRecycler: RecyclerView
    lateinit var channelAdapter: ChannelAdapter

    /**
     * Hides the progress overlay before showing the message; callers pass false for
     * showRetryButton only in the empty-list case.
     */
    private fun showErrorLayout(msg: String, showRetryButton: Boolean) {
        activity ?: return
        if (showRetryButton) {
            retryButton?.visibility = View.VISIBLE
        } else {
            retryButton?.visibility = View.GONE
        }
        retryLayout?.visibility = View.VISIBLE
        errorMessageView?.text = msg
        progressBarLayout?.visibility = View.GONE
    }

    override fun getRootLayoutId(): Int {
        return org.jalnefen.inputmethod.indic.R.layout.fragment_shoopinggroup_list
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btn_retry -> {
                activity ?: return
                // The error layout is hidden first; a second failure shows it again.
                retryLayout?.visibility = View.GONE
                resetAndFetchData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBarLayout = view.findViewById(R.id.rl_progress_bar)
        retryLayout = view.findViewById(R.id.rl_retry)
        retryButton = view.findViewById(R.id.btn_retry)
        retryButton?.setOnClickListener(this)
        errorMessageView = view.findViewById(R.id.tv_error_message_retry_layout)
        channelListRecycler = view.findViewById(R.id.shoppingGroupList)

        apiGetChannelListData()
    }

    /**
     * The request runs off the main thread, and each callback first checks that the fragment is
     * still attached before touching views or state.
     */
    private fun apiGetChannelListData() {
        activity ?: return
        isLoading = true
        if (!AppUtils.isNetworkAvailable(activity)) {
            showErrorLayout(ResourceUtils.getString(activity!!, R.string.no_internet_message), true)
            return
        }
        progressBarLayout?.visibility = View.VISIBLE
        // The current list size is sent as the paging offset
        ApiClient.getClient(activity).create(ApiService::class.java)
            .getChannelList(channelListData.size).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    activity ?: return
                    isLoading = false
                    progressBarLayout?.visibility = View.GONE
                    showErrorLayout(ResourceUtils.getString(activity!!, R.string.something_went_wrong), true)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    activity ?: return
                    isLoading = false
                    try {
                        progressBarLayout?.visibility = View.GONE
                        // A null body ends here with the progress hidden and no error panel shown.
                        if (response.body() == null) return

                        val gson = Gson()
                        val channelListModel = gson.fromJson(response.body()!!.string(), WrapperChannelListModel::class.java)
                        // This checks the status field inside the parsed JSON rather than the
                        // transport code; any other value shows the retry panel.
                        if (channelListModel.httpStatus == 200L) {
                            val tempChannelList = ArrayList<WrapperCategoryList>()
                            for (i in 0 until (channelListModel.data?.size ?: 0)) {
                                // A null entry throws here, and the catch below drops the whole
                                // page, so nothing is appended.
                                tempChannelList.add(channelListModel.data?.get(i) ?: throw NullPointerException())
                            }
                            hasMore = tempChannelList.size != 0
                            channelListData.addAll(tempChannelList)

                            // The empty message appears only when no page has produced items, for
                            // example a first page of 0 items, and it offers no retry.
                            if (channelListData.size == 0) {
                                showErrorLayout(ResourceUtils.getString(activity!!, R.string.no_channel_for_you), false)
                            }

                            // This runs after every successful page, including an empty one.
                            setupAdapter()
                        } else {
                            response.errorBody()
                            showErrorLayout(ResourceUtils.getString(activity!!, R.string.something_went_wrong), true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Each call builds a new adapter and layout manager over the shared list instead of notifying
     * the existing adapter.
     */
    private fun setupAdapter() {
        activity ?: return
        channelAdapter =
            ChannelAdapter(activity!!, channelListData, this@ChannelListFragment)
        layoutManager =
            LinearLayoutManager(
                activity!!,
                RecyclerView.VERTICAL,
                false
            )
        channelListRecycler.layoutManager = layoutManager
        channelListRecycler.adapter = channelAdapter
    }

    /**
     * Only the flags are cleared; channelListData is kept, so the next request uses the current
     * list size as its offset.
     */
    fun resetAndFetchData() {
        isLoading = false
        hasMore = false
        apiGetChannelListData()
    }

    /**
     * Any item click asks for the next page, but only while no fetch is running and the last page
     * was not empty.
     */
    override fun onItemClick(position: Int) {
        if (!isLoading && hasMore) {
            apiGetChannelListData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
