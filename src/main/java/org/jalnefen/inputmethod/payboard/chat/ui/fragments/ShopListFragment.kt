/*
 * Shows a list of shops split into categories, with search, error and empty states, a prompt to
 * pick a city and an entry that opens the shops of the saved city. onCreateView inflates the
 * layout. onViewCreated then gets the ShopListViewModel, seeds two built-in categories and starts
 * a listShops request when the list is empty, builds both adapters over the view model's lists and
 * observes its LiveData flags. Category loads and searches all go through viewModel.loadShops. A
 * "shop_refresh" broadcast, listened for between onStart and onStop and sent by resetPagination,
 * reloads the current category. viewModel is lateinit and set only in onViewCreated, so the
 * receiver and performSearch need that to have run first.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.InflateException
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.shared.core.network.APIClient
import app.shared.core.network.APIInterface
import resources.ResourceUtils as AppLocalizationHelper
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.channel.ChannelsAdapter
import org.jalnefen.inputmethod.payboard.channel.NewChannelActivity
import org.jalnefen.inputmethod.payboard.channel.ShopsCategoryAdapter
import org.jalnefen.inputmethod.payboard.chat.ui.view_models.ShopListViewModel
import org.jalnefen.inputmethod.payboard.chat.ui.view_models.ShopListViewModelFactory
import org.jalnefen.inputmethod.payboard.chat.ui.view_models.ShopsCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class ShopListFragment : Fragment() {
    /**
     * Stays null until onViewCreated builds it with an attached activity; callers use safe calls,
     * so the selection highlight is skipped while it is null.
     */
    private var categoryAdapter: ShopsCategoryAdapter? = null
    private var shopsAdapter: ChannelsAdapter? = null

    /**
     * Assigned only inside context?.let in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ShopListViewModel
    /**
     * Reacts only when the field becomes empty: clearing the text reruns performSearch, which sets
     * searchQuery to null and reloads the category unfiltered. Typing alone never starts a search.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if(s != null){
                if(s.length == 0)performSearch()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    /**
     * Kept across onCreateView calls; if inflation fails, the earlier view (or null) is what gets
     * returned.
     */
    var fView: View? = null

    // Reloads the selected category (or the default one) when a "shop_refresh" broadcast arrives
    inner class RefreshShopsList : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // getContext() is null once the fragment is detached, and then the broadcast is
            // ignored.
            if(getContext() != null){
                val selectedCategory = viewModel.selectedCategory;

                if (selectedCategory != null) {
                    viewModel.loadShops(selectedCategory, true);
                    // indexOf finds the stored category again so its tab stays highlighted after
                    // the reload.
                    categoryAdapter?.selectPosition(viewModel.categories.indexOf(viewModel.selectedCategory!!))
                } else {
                    setDefault();
                }
                // The saved city may have changed since the view was built, so the label is
                // recomputed.
                showGlobalChannel()
            }
        }
    }

    /**
     * A single instance, so onStop unregisters the same object that onStart registered.
     */
    private val refreshShopList = RefreshShopsList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view kept from an earlier call can still sit in its old parent; it is detached before
        // it is handed back.
        if(fView != null){
            (fView?.getParent() as? ViewGroup)?.removeView(fView)
        }

        // An InflateException is swallowed, leaving fView unchanged.
        try {
            fView =  inflater.inflate(R.layout.fragment_shoplist, container, false)
        }catch (ie: InflateException){

        }

        return fView
    }

    override fun onStart() {
        super.onStart()
        // Nothing is registered when activity is null; the filter matches only the action string.
        activity?.registerReceiver(refreshShopList, IntentFilter("shop_refresh"))
    }

    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as when onStart had no activity; the catch absorbs it.
        try {
            activity?.unregisterReceiver(refreshShopList)
        }catch (ie: Exception){

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        context?.let {
            // ViewModelProvider scoped to this fragment returns the same instance when the view is
            // recreated, so the categories and channels it holds survive.
            viewModel = ViewModelProvider(
                this,
                ShopListViewModelFactory(it)
            ).get(ShopListViewModel::class.java)
        }
        val context_ = PayBoardIndicApplication.getInstance();

        // The city counts as chosen only when the saved city, its name and the saved city name are
        // all non-null.
        if (LocalDB.getInstance().getSavedCity(context_) != null && LocalDB.getInstance().getSavedCity(context_).name != null && LocalDB.getInstance().getSavedCityName(
                context_
            ) != null
        ) {
            getView()?.findViewById<LinearLayout>(R.id.selectCityLayout)?.visibility =
                View.GONE
            viewModel.isCitySelected = true

            // if subscribed to atleast City, we will show Global shop option
            showGlobalChannel()
        } else {
            // Without a city the prompt stays visible and its button opens city selection through
            // AddCityClickListener.
            getView()?.findViewById<LinearLayout>(R.id.selectCityLayout)?.visibility =
                View.VISIBLE

            getView()?.findViewById<TextViewLocalized>(R.id.addCityButton)?.setOnClickListener(
                AddCityClickListener(this)
            )
            viewModel.isCitySelected = false
        }


            activity?.let {
                // The adapter is given viewModel.channels, the list the view model loads shops
                // into.
                shopsAdapter = ChannelsAdapter(
                    it,
                    viewModel.channels,
                    ChannelClickListener(this)
                )

                getView()?.findViewById<RecyclerView>(R.id.channelList)?.layoutManager =
                    LinearLayoutManager(it)
                getView()?.findViewById<RecyclerView>(R.id.channelList)?.adapter = shopsAdapter
            }
            // The flags are reset before any load, so the observers registered below start from
            // false.
            viewModel.isLoading.value = false
            viewModel.isEmpty.value = false
            viewModel.hasError.value = false
            // Seeding runs only while categories is empty, which means on the first view of this
            // view model. A recreated view keeps the earlier list and sends no request. The seeded
            // list is [my shop (-1), subscribe (-2)].
            if (viewModel.categories.isEmpty()) {
            viewModel.categories.add(
                ChannelShopCategory(
                    getMyShopId(),
                    AppLocalizationHelper.getString(
                        viewModel.appContext,
                        com.money91.R.string.my_shop
                    ),
                    ""
                )
            )
            viewModel.categories.add(
                ChannelShopCategory(
                    getSubscribeShopId(),
                    AppLocalizationHelper.getString(
                        viewModel.appContext,
                        com.money91.R.string.subscribe
                    ),
                    ""
                )
            )
            // Offline, no request is made, isLoading stays false and only the two built-in
            // categories appear.
            if (AppUtils.isNetworkAvailable(viewModel.appContext)) {
                viewModel.isLoading.value = true
                var apiInterface: APIInterface =
                    APIClient.getInstance(viewModel.appContext).create(APIInterface::class.java)
                val call =
                    apiInterface.listShops()
                // The request runs asynchronously, and its result goes to the view model through
                // ShopsCallback rather than to the fragment.
                call.enqueue(ShopsCallback(viewModel))
            }
            }
            activity?.let {
                getView()?.findViewById<RecyclerView>(R.id.categories)?.layoutManager =
                    LinearLayoutManager(it);


                categoryAdapter = ShopsCategoryAdapter(
                    (requireActivity()),
                    viewModel.categories,
                    0,
                    CategoryClickListener(this, viewModel.categories)
                )
                getView()?.findViewById<RecyclerView>(R.id.categories)?.adapter = categoryAdapter
                // Starts on the first category, which is "my shop" right after seeding.
                setDefault()
            }

        // Only false acts here: it stops the pull-to-refresh spinner, and true changes nothing.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if(!it){
                getView()?.findViewById<SwipeRefreshLayout>(R.id.stateLayout)?.setRefreshing(false)
            }
        })

        viewModel.hasError.observe(viewLifecycleOwner, Observer {
            if(it){
                // The error layout is shown only when there is at least one category.
                if(viewModel.categories.size > 0) {
                    getView()?.findViewById<LinearLayout>(R.id.errorLayout)?.visibility = View.VISIBLE
                }
            }else{
                getView()?.findViewById<LinearLayout>(R.id.errorLayout)?.visibility = View.GONE
            }
        })

        viewModel.isEmpty.observe(viewLifecycleOwner, Observer {

            // The empty-state layout and the channel list swap visibility, so only one of them
            // shows at a time.
            if(it){
                getView()?.findViewById<LinearLayout>(R.id.emptyStateLayout)?.visibility = View.VISIBLE
                getView()?.findViewById<RecyclerView>(R.id.channelList)?.visibility = View.GONE
            }else{
                getView()?.findViewById<LinearLayout>(R.id.emptyStateLayout)?.visibility = View.GONE
                getView()?.findViewById<RecyclerView>(R.id.channelList)?.visibility = View.VISIBLE
            }
        })


        getView()?.findViewById<ImageView>(R.id.searchButton)?.setOnClickListener{
            performSearch()
        }

        getView()?.findViewById<EditTextLocalized>(R.id.searchEditText)?.addTextChangedListener(
            textWatcher
        )

        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        getView()?.findViewById<EditTextLocalized>(R.id.searchEditText)?.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    performSearch()
                    return true
                }

                return false
            }
        })

        getView()?.findViewById<ButtonLocalized>(R.id.createChannel)?.setOnClickListener {
            PayBoardIndicApplication.trackEvent("open_new_shop_from_shoplist");
            // Opens NewChannelActivity with no extras, unlike the global-shop click, which
            // attaches a channel.
            val intent = Intent(context?.applicationContext, NewChannelActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Does nothing until a category is selected. Blank or whitespace-only input clears the query;
     * otherwise the trimmed text is used, so "  tea " searches for "tea".
     */
    private fun performSearch() {
        PayBoardIndicApplication.trackEvent("perform_shop_search");
        if (viewModel.selectedCategory != null) {
            if (getView()?.findViewById<EditTextLocalized>(R.id.searchEditText)?.getText()
                    ?.trim()?.length!! == 0
            ) {
                viewModel.searchQuery = null
            } else {
                viewModel.searchQuery = getView()?.findViewById<EditTextLocalized>(
                    R.id.searchEditText
                )?.getText()?.trim()?.toString();
            }


            // Reloads the selected category with the new query; the third argument is true here
            // and false in setDefault.
            viewModel.loadShops(viewModel.selectedCategory!!, true, true)
        }
    }

    private fun setDefault() {
        // With no categories nothing is loaded; otherwise index 0 is loaded and highlighted.
        if (viewModel.categories.size > 0) {
            viewModel.loadShops(viewModel.categories.get(0), true, false)
            categoryAdapter?.selectPosition(0)
        }
    }

    private fun showGlobalChannel() {
        // Skipped entirely when the layout has no global_shop view.
        if (getView()?.findViewById<TextViewLocalized>(R.id.global_shop) != null) {
            val context = PayBoardIndicApplication.getInstance();

            // The label is the localized "shops in your area" text, a space, then the saved city
            // name, so a city named Springfield gives that text followed by " Springfield".
            if (LocalDB.getInstance().getSavedCityName(context) != null) {
                getView()?.findViewById<TextViewLocalized>(R.id.global_shop)?.setText(
                    AppLocalizationHelper.getString(
                        getContext(),
                        com.money91.R.string.Shops_in_your_area
                    ) + " " + LocalDB.getInstance().getSavedCityName(
                        context
                    )
                );
                getView()?.findViewById<TextViewLocalized>(R.id.global_shop)?.setVisibility(View.VISIBLE);
                // open global shop channel on click
                getView()?.findViewById<TextViewLocalized>(R.id.global_shop)
                    ?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            PayBoardIndicApplication.trackEvent("open_global_channel");
                            val intent = Intent(getContext(), NewChannelActivity::class.java);
                            // The channel built by viewModel.toChannel() is passed under the key
                            // "CHANNEL_OBJ".
                            intent.putExtra("CHANNEL_OBJ", viewModel.toChannel());
                            startActivity(intent);
                        }
                    });
            } else {
                // With no saved city name the entry is hidden.
                getView()?.findViewById<TextViewLocalized>(R.id.global_shop)?.setVisibility(View.GONE);
            }
        }
    }


    companion object {
        // Ids of the built-in shop categories
        @JvmStatic
        fun getMyShopId(): Int {
            return -1
        }

        @JvmStatic
        fun getSubscribeShopId(): Int {
            return -2
        }

        /**
         * -3 is never added to categories by this fragment; it equals CHANNEL_TYPE_ALL_SHOP.
         */
        @JvmStatic
        fun getGlobalShopId(): Int {
            return -3
        }

        /** Clears the paging of every started shop list: each reloads its category from the first page ("shop_refresh"). */
        @JvmStatic
        fun resetPagination() {
            // setPackage keeps the broadcast inside this app. Each shop list registered at that
            // moment, meaning started and not yet stopped, reloads its selected category or falls
            // back to the first one; stopped lists miss it.
            val context = PayBoardIndicApplication.getAppContext()
            context.sendBroadcast(Intent("shop_refresh").setPackage(context.packageName))
        }

        // The built-in shop categories by channel type (Shop91Repository's fixed tabs)
        const val CHANNEL_TYPE_MY_SHOP = -1
        /**
         * These values equal those returned by getMyShopId, getSubscribeShopId and
         * getGlobalShopId, so either form matches the same category ids.
         */
        const val CHANNEL_TYPE_SUBSCRIBED_SHOP = -2
        const val CHANNEL_TYPE_ALL_SHOP = -3


    }


}
