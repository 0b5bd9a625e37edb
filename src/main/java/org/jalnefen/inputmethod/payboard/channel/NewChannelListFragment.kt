/*
 * Shows a list of channels grouped by category, with paging, search and a special city-dependent
 * "Shops Near You" category. On view creation the fragment loads categories (from a cached list,
 * the network, or an empty result when offline), then selects the category at the position passed
 * in its arguments. Choosing a category, searching or a "channel_refresh" broadcast clears the
 * adapter, resets `haveMore` and requests channels again, using `channels.size` as the paging
 * offset. Results reach the UI through `showChannels`, which sets `haveMore` to false when a batch
 * comes back empty. The companion object exposes the private steps to code holding a fragment
 * reference.
 */
package org.jalnefen.inputmethod.payboard.channel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.channel_model.ChannelCategory
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelListWraprer

import java.util.ArrayList

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.jalnefen.inputmethod.payboard.ui.EditProfileFragment
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import resources.ResourceUtils as Localization

import okhttp3.ResponseBody

import listeners.FragmentClickListener

import app.ui.common.feature.channel.CategoriesCallback
import app.ui.common.feature.channel.CategoriesResponseCallback
import app.ui.common.feature.channel.CategoryAdapter
import app.ui.common.feature.channel.CategoryClickListener
import app.ui.common.feature.channel.ChannelClickListener
import org.jalnefen.inputmethod.payboard.channel.ChannelsAdapter
import app.ui.common.feature.channel.ChannelsResponseCallback
import app.ui.common.feature.channel.RetryClickListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewChannelListFragment : BaseFragment() {
    /**
     * Index of the category to open first; it is read from the "selectedPos" argument, highlighted
     * in the category adapter and used to pick the category from the loaded list, so it must be a
     * valid index into that list.
     */
    private var selectedPosition = 0
    var selectedCategory: ChannelCategory? = null
    var searchQuery: String? = null
    /**
     * When non-null, `apiGetChannelCategories` uses this list directly and skips the network
     * request.
     */
    var channelCategoryList: List<ChannelCategory>? = null
    lateinit var channelAdapter: ChannelsAdapter
    /**
     * Paging flag: set back to true whenever the list is reset, and set to false once a fetched
     * batch comes back empty.
     */
    var haveMore = true
    private var refreshReceiver = ChannelRefreshReceiver()
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_channel_list
    }

    /**
     * Unregistering throws if the receiver is not currently registered, so the exception is
     * swallowed; registration happens in `onStart`.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            activity?.unregisterReceiver(refreshReceiver)
        } catch (ignored: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.registerReceiver(refreshReceiver, IntentFilter("channel_refresh"))
    }

    inner class ChannelRefreshReceiver : BroadcastReceiver() {
        /**
         * Reloads categories only while the fragment is attached and its channel list view still
         * exists, because `apiGetChannelCategories` calls `requireView()`.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (this@NewChannelListFragment.context != null) {
                if (view?.findViewById<View?>(R.id.channelList) != null) {
                    apiGetChannelCategories()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no "selectedPos" key, the first category (index 0) is selected.
        if (arguments != null) selectedPosition = arguments!!.getInt("selectedPos", 0)
        val activity: FragmentActivity? = activity
        // The channel adapter and its RecyclerView are set up only when an activity is present;
        // later calls to `channelAdapter` assume this step ran.
        if (activity != null) {
            channelAdapter = ChannelsAdapter(activity, channels, ChannelClickListener(this))
            requireView().findViewById<RecyclerView?>(R.id.channelList)?.setLayoutManager(LinearLayoutManager(activity))
            requireView().findViewById<RecyclerView?>(R.id.channelList)?.setAdapter(channelAdapter)
        }
        apiGetChannelCategories()
        requireView().findViewById<ButtonLocalized?>(R.id.createChannel)?.setOnClickListener(FragmentClickListener(0, this))
        requireView().findViewById<ImageView?>(R.id.searchButton)?.setOnClickListener(FragmentClickListener(1, this))

        requireView().findViewById<EditTextLocalized?>(R.id.searchEditText)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires only when the field becomes empty, for example after the user deletes the last
            // character, so the unfiltered list comes back without pressing search.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 0) {
                    performSearch()
                }
            }
        })

        requireView().findViewById<EditTextLocalized?>(R.id.searchEditText)?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return true
                }
                return false
            }
        })

    }

    /**
     * Hides the retry panel and shows the progress bar before resolving categories, so a repeated
     * attempt starts from a clean state.
     */
    private fun apiGetChannelCategories() {
        requireView().findViewById<RelativeLayout?>(R.id.rl_retry)?.setVisibility(android.view.View.GONE)
        requireView().findViewById<RelativeLayout?>(R.id.rl_progress_bar)
            ?.setVisibility(android.view.View.VISIBLE)
        val categoriesCallback: CategoriesCallback = object : CategoriesCallback {
            override fun onCategoriesLoaded(categoryList: List<ChannelCategory>?) {
                // The view may already be gone when an asynchronous result arrives, so each view
                // lookup in the callback is null-checked.
                if (view?.findViewById<RelativeLayout?>(R.id.rl_progress_bar) != null) {
                    view?.findViewById<RelativeLayout?>(R.id.rl_progress_bar)
                        ?.setVisibility(android.view.View.GONE)
                }
                // A null or empty list both lead to the retry panel; a non-empty list fills the
                // category RecyclerView and selects the initial category.
                if (categoryList != null && !categoryList.isEmpty()) {
                    val activity: FragmentActivity? = activity
                    if (activity != null && view != null) {
                        requireView().findViewById<RecyclerView?>(R.id.categories)
                            ?.setLayoutManager(LinearLayoutManager(activity))
                        requireView().findViewById<RecyclerView?>(R.id.categories)?.setAdapter(
                            CategoryAdapter(
                                activity!!,
                                categoryList,
                                selectedPosition,
                                CategoryClickListener(this@NewChannelListFragment, categoryList)
                            )
                        )
                        // Selecting the category here starts the first channel request for the
                        // screen.
                        selectCategory(categoryList.get(selectedPosition))
                    }
                } else {
                    if (view?.findViewById<RelativeLayout?>(R.id.rl_retry) != null) {
                        view?.findViewById<RelativeLayout?>(R.id.rl_retry)
                            ?.setVisibility(android.view.View.VISIBLE)
                    }
                    val retryButton: ButtonLocalized? = view?.findViewById<ButtonLocalized?>(R.id.btn_retry)
                    if (retryButton != null) {
                        retryButton.setBackgroundResource(com.money91.R.drawable.rounded_dark_green)
                        retryButton.setOnClickListener(RetryClickListener(this@NewChannelListFragment))
                    }
                }
            }
        }
        // Three sources in order: the cached list, a network request when connectivity is
        // reported, otherwise null, which shows the retry panel.
        if (channelCategoryList != null) {
            categoriesCallback.onCategoriesLoaded(channelCategoryList)
        } else if (AppUtils.isNetworkAvailable(context)) {
            val api: ApiService = ApiClient.getClient(context)!!.create(ApiService::class.java)
            api.channelCategories.enqueue(CategoriesResponseCallback(this, categoriesCallback))
        } else {
            categoriesCallback.onCategoriesLoaded(null)
        }
    }

    /**
     * Its size serves as the paging offset for channel requests, and `performSearch` empties it
     * before starting a new query.
     */
    var channels: MutableList<ChannelData> = ArrayList()
    private fun performSearch() {

        // A blank or whitespace-only entry becomes a null query, meaning no filter; for example "
        // " gives null and " pizza " gives "pizza".
        val query = if (requireView().findViewById<EditTextLocalized?>(R.id.searchEditText)!!
                .getText()!!.trim().length == 0
        ) {
            null
        } else {
            requireView().findViewById<EditTextLocalized?>(R.id.searchEditText)!!
                .getText()?.trim()?.toString()
        }
        searchQuery = query

        // Clearing both the adapter and the backing list resets the offset to 0, so the search
        // starts from the first page.
        channelAdapter.clearItems()
        channels.clear()
        haveMore = true
        fetchChannels()

    }

    fun fetchChannels() {
        val api: ApiService = ApiClient.getClient(activity)!!.create(ApiService::class.java)
        // Requests the page starting at `channels.size` for the current `searchQuery`; the third
        // argument is passed as null, so no category id is included.
        val call: Call<ResponseBody?> =
            api.getChannelList(channels.size, searchQuery, null)
        requireView().findViewById<RelativeLayout?>(R.id.rl_progress_bar)?.setVisibility(View.VISIBLE)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                try {
                    // A missing body, a response without the success flag, or any exception from
                    // reading, parsing or casting all produce an empty batch, which also ends
                    // paging.
                    if (response.body() == null) {
                        showChannels(ArrayList())
                    } else {
                        val wraprer: ChannelListWraprer? = Gson().fromJson(
                            response.body()!!.string(),
                            ChannelListWraprer::class.java
                        )
                        if ((wraprer != null) && wraprer.success) {
                            showChannels(wraprer.message as ArrayList<ChannelData>)
                        } else {
                            showChannels(ArrayList())
                        }
                    }
                } catch (e: Exception) {
                    showChannels(ArrayList())
                }
                // The progress bar is hidden after the batch is handed over, on success and on
                // failure alike.
                if (view?.findViewById<RelativeLayout?>(R.id.rl_progress_bar) != null) {
                    view?.findViewById<RelativeLayout?>(R.id.rl_progress_bar)
                        ?.setVisibility(View.GONE)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                showChannels(ArrayList())
                if (view?.findViewById<RelativeLayout?>(R.id.rl_progress_bar) != null) {
                    view?.findViewById<RelativeLayout?>(R.id.rl_progress_bar)
                        ?.setVisibility(View.GONE)
                }
            }
        })
    }


    /**
     * The parameter shadows the `channels` field, so this method passes the batch only to the
     * adapter and does not add it to the field.
     */
    private fun showChannels(channels: ArrayList<ChannelData>) {
        // The adapter is updated only while the activity and list view exist, but `haveMore` is
        // updated either way.
        if ((activity != null) && (view?.findViewById<RecyclerView?>(R.id.channelList) != null)) {
            channelAdapter.setItems(channels)
        }
        // An empty batch is treated as the end of the data.
        if (channels.isEmpty()) {
            haveMore = false
        }
    }

    /**
     * `category` must be non-null despite its nullable type, because its `type` and `id` are
     * dereferenced with `!!`.
     */
    fun selectCategory(category: ChannelCategory?) {
        // Store selected category
        selectedCategory = category
        channelAdapter.clearItems()
        haveMore = true
        // The "Shops Near You" category needs a stored city model with a name plus a saved city;
        // otherwise the user is asked to add a city instead of seeing channels.
        if (!TextUtils.isEmpty(category!!.type) && (category!!.type == "Shops Near You")) {
            val model = LocalDB.getInstance().getCityModel(
                PayBoardIndicApplication.getInstance()
            )
            if (model != null) {

                if (((model.name != null) && (LocalDB.getInstance()
                        .getSavedCity(PayBoardIndicApplication.getInstance()) != null))
                ) {
                    requireView().findViewById<LinearLayout>(R.id.shopesTop).setVisibility(android.view.View.VISIBLE)
                    requireView().findViewById<ButtonLocalized>(R.id.createChannel)
                        .setVisibility(android.view.View.VISIBLE)
                    requireView().findViewById<LinearLayout>(R.id.selectCityLayout)
                        .setVisibility(android.view.View.GONE)
                    requireView().findViewById<ButtonLocalized>(R.id.createChannel)
                        .setText(
                            Localization.getString(
                                activity,
                                com.money91.R.string.create_shop_channel
                            )
                        )

                    // This path lists channels through `fetchChannels`, filtered by `searchQuery`
                    // rather than by the category id, and then returns early so the selection
                    // event is tracked only once.
                    fetchChannels()
                    PayBoardIndicApplication.trackEvent("channel_select_category_by_channel_list")
                    return
                }
            }
            // When the city is missing, the shop header and create button are hidden and the city
            // prompt is shown, and no channel request is made.
            requireView().findViewById<LinearLayout>(R.id.shopesTop).setVisibility(android.view.View.GONE)
            requireView().findViewById<ButtonLocalized>(R.id.createChannel).setVisibility(android.view.View.GONE)
            requireView().findViewById<LinearLayout>(R.id.selectCityLayout)
                .setVisibility(android.view.View.VISIBLE)
            requireView().findViewById<TextViewLocalized>(R.id.addCityButton).setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Opens the profile editor in the generic host activity, identified by the
                    // fragment's simple class name under "FRAGMENT_TO_OPEN".
                    val intent = Intent(context, GenericActivityForFragment::class.java)
                    intent.putExtra(
                        "FRAGMENT_TO_OPEN",
                        EditProfileFragment::class.java.simpleName
                    )
                    activity!!.startActivity(intent)
                }
            })
        } else {
            // Ordinary categories hide all shop-specific controls before requesting channels by
            // category id.
            requireView().findViewById<LinearLayout>(R.id.shopesTop).setVisibility(android.view.View.GONE)
            requireView().findViewById<ButtonLocalized>(R.id.createChannel).setVisibility(android.view.View.GONE)
            requireView().findViewById<LinearLayout>(R.id.selectCityLayout).setVisibility(android.view.View.GONE)
            val id = category!!.id

            val api: ApiService = ApiClient.getClient(activity)!!.create(
                ApiService::class.java
            )
            // The offset is the current `channels.size`; this method does not empty that list,
            // only the adapter.
            val call: Call<ResponseBody?> = api.getChannelList(channels.size, id)
            requireView().findViewById<RelativeLayout?>(R.id.rl_progress_bar)
                ?.setVisibility(android.view.View.VISIBLE)
            // The response is handled by `ChannelsResponseCallback`, which receives this fragment.
            call.enqueue(ChannelsResponseCallback(this))
        }


        PayBoardIndicApplication.trackEvent("channel_select_category_by_channel_list")
    }

    /**
     * These static-style wrappers let code that holds a fragment instance call its private search,
     * selection, display and category-reload steps.
     */
    companion object {
        fun performSearch(fragment: NewChannelListFragment) {
            fragment.performSearch()
        }

        fun selectCategoryFor(fragment: NewChannelListFragment, category: ChannelCategory?) {
            fragment.selectCategory(category)
        }

        fun showChannels(
            fragment: NewChannelListFragment,
            channels: ArrayList<ChannelData>
        ) {
            fragment.showChannels(channels)
        }

        fun refreshCategories(fragment: NewChannelListFragment) {
            fragment.apiGetChannelCategories()
        }
    }
}
