/*
 * Shows a full-screen dialog that lists shop channels fetched page by page from the server. It can
 * be filtered by a category passed in the arguments and by text typed into the search box.
 * onViewCreated reads the category, wires the list and title, and fires the first request.
 * performSearch cancels any pending request, resets the shared state and requests again.
 * showShopChannels sends getShopList using the size of the channels list as the offset, parses the
 * JSON reply, and hands the result to setChannels, which appends it through the adapter and
 * toggles the empty-state label.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelListWraprer
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.channel.ChannelItemListener
import org.jalnefen.inputmethod.payboard.channel.ChannelsAdapter

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

class NearShopsSearchDialog : DialogFragment() {
    /**
     * Null means no text filter; only performSearch changes it after creation.
     */
    var queryString: String? = null
    /**
     * Derived from channelShopCategory in onViewCreated and sent with every request; null requests
     * all categories.
     */
    var shopCategoryId: Int? = null
    var channelShopCategory: ChannelShopCategory? = null
    lateinit var channelAdapter: ChannelsAdapter
    /**
     * Becomes false once a response yields an empty list, and performSearch sets it back to true;
     * it is only read to decide the empty-state label.
     */
    private var haveMore = true
    /**
     * Keeps the latest request so a new search can cancel it; both callbacks return early for
     * cancelled calls.
     */
    private var currentCall: Call<ResponseBody>? = null
    /**
     * The same list is handed to ChannelsAdapter, and its size is the paging offset sent to the
     * server.
     */
    var channels: MutableList<ChannelData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, com.money91.R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_near_shop_search, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.img_back).setOnClickListener {
            dismissDialog()
        }

        // The category argument is optional; without it channelShopCategory stays null and the
        // dialog shows the generic Channels title.
        arguments?.let {
            if (it.containsKey("channelShopCategory")) {

                channelShopCategory = it.getSerializable("channelShopCategory") as ChannelShopCategory
            }
        }
        activity?.let {
            // The click listener is empty, so tapping a channel does nothing here.
            channelAdapter = ChannelsAdapter(it, channels, object : ChannelItemListener {
                override fun onClickItem(data: ChannelData) {
                }
            })
            view.findViewById<RecyclerView>(R.id.channelList).apply {
                layoutManager = LinearLayoutManager(it)
                adapter = channelAdapter
            }
        }

        if (channelShopCategory != null) {
            view.findViewById<TextViewLocalized>(R.id.titleText).text = channelShopCategory!!.name
            shopCategoryId = channelShopCategory!!.id
        } else {
            view.findViewById<TextViewLocalized>(R.id.titleText).text =
                ResourceUtils.getString(activity, com.money91.R.string.Channels)
            shopCategoryId = null
        }

        // The first request runs with offset 0 (channels is empty) and no query.
        showShopChannels()

        view.findViewById<ImageView>(R.id.searchButton).setOnClickListener {
            performSearch()
        }

        view.findViewById<EditTextLocalized>(R.id.searchEditText)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the keyboard's search action is consumed; returning false for other
                    // actions leaves them to default handling.
                    return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch()
                        true
                    } else {
                        false
                    }
                }

            })
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun performSearch() {
        // Blank or whitespace-only input becomes null, so no text filter is sent; "  tea " is sent
        // as "tea".
        queryString =
            if (requireView().findViewById<EditTextLocalized>(R.id.searchEditText).text?.trim()?.isEmpty() == true) {
                null
            } else {
                requireView().findViewById<EditTextLocalized>(R.id.searchEditText).text?.trim()
                    .toString()
            }

        // Cancelling first stops a late reply for the old query from appending to the new results;
        // clearing channels resets the offset to 0.
        currentCall?.cancel()
        channelAdapter.clearList()
        haveMore = true
        channels.clear()
        showShopChannels()
    }

    private fun showShopChannels() {
        // The number of channels already loaded is used as the paging offset
        val call = ApiClient.getClient(activity).create(ApiService::class.java)
            .getShopList(
                channels.size,
                queryString,
                shopCategoryId
            )
        // The progress overlay is hidden again in both callbacks, but not for cancelled calls,
        // whose replacement request has already shown it.
        requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.VISIBLE

        currentCall = call
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (call.isCanceled) return
                setChannels(arrayListOf())
                // view is nullable here because the reply can arrive after the fragment's view is
                // destroyed.
                view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.visibility =
                    View.GONE
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (call.isCanceled) return
                try {
                    // A null body, an unsuccessful wrapper or a parse exception all end as an
                    // empty list, which setChannels treats as the end of the data.
                    if (response.body() == null) {
                        setChannels(arrayListOf())
                    } else {
                        val gson = Gson()
                        val channelListWraprer =
                            gson.fromJson(response.body()!!.string(), ChannelListWraprer::class.java)
                        if (channelListWraprer != null && channelListWraprer.success) {
                            setChannels(channelListWraprer.message as ArrayList<ChannelData>)
                        } else {
                            setChannels(arrayListOf())
                        }
                    }
                } catch (e: Exception) {
                    setChannels(arrayListOf())
                }
                view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.visibility =
                    View.GONE
            }
        })
    }

    /**
     * Appends only while attached and while the list view exists; otherwise it shows a generic
     * error toast instead.
     */
    private fun setChannels(channelData: ArrayList<ChannelData>) {
        if (activity != null)
            if (view?.findViewById<RecyclerView>(R.id.channelList) == null)
                Toast.makeText(activity, ResourceUtils.getString(activity, com.money91.R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
            else
                channelAdapter.addToList(channelData)

        // Any empty page marks the end of the data, whether it came from real exhaustion or from
        // an error.
        if (channelData.size == 0) {
            haveMore = false
        }
        // Example: a search whose first page returns [] leaves haveMore false and channels.size 0,
        // so the no-channels label becomes visible; a non-empty page hides it.
        if (!haveMore && channels.size == 0) {
            view?.findViewById<TextViewLocalized>(R.id.noChannels)?.visibility =
                View.VISIBLE
        } else {
            view?.findViewById<TextViewLocalized>(R.id.noChannels)?.visibility =
                View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
