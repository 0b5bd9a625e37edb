/*
 * Shows a category's sale products as a list of two-product rows, starting from a product list
 * passed in the launching intent and adding further pages from a network request. onCreate binds
 * the views, reads the intent extras and passes the initial list to appendProducts. appendProducts
 * pairs the products into rows and calls loadPage whenever fewer than five rows exist. loadPage
 * sets loading, shows either the full-screen progress layout or a LOADING placeholder row, and
 * queues the request. The companion helpers take the activity as an explicit target, and reload
 * resets the paging state and rebuilds the rows from the intent list.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.home

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.CallbackDispatcher
import com.money91.R
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.AppHomeDataViewType
import com.elrevik.common.models.mallFeed.FetchProductDetailBody
import com.elrevik.common.models.mallFeed.FilterRequestDTO
import com.elrevik.common.models.mallFeed.SaleProductDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import callbacks.ActionCallback
import app.background.StringResolver
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.BaseActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import app.tools.SeeAllScrollListener
import app.runnable.TaskRunnable

class SeeAllProductListing : BaseActivity() {
    /**
     * Reference to this activity, used as the Context for strings, the layout manager, the adapter
     * and Retrofit.
     */
    val self: SeeAllProductListing? = this
    var titleView: TextView? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    var progressLayout: RelativeLayout? = null
    @JvmField
    var retryLayout: RelativeLayout? = null
    var retryButton: Button? = null
    var errorMessageView: TextView? = null

    var recyclerView: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    var adapter: HomeFragmentAdapter? = null
    /**
     * Rows backing the adapter. Each row holds one or two products, or is a LOADING placeholder.
     */
    val items: ArrayList<AppHomeDTO> = ArrayList()
    /**
     * Products taken from the intent and appended again by reload. appendProducts can remove the
     * first element of this list in place when the last row has an open second slot.
     */
    var saleProducts: ArrayList<SaleProductDTO> = ArrayList()
    /**
     * Starts at 1, and showErrorState acts only on page 1. appendProducts increments this before
     * calling loadPage, so with six intent products (three rows) the first request asks for page
     * 2.
     */
    var pageIndex = 1
    var hasMore = true
    var categoryName: String = ""
    var categoryId = -1
    /**
     * Makes sure only the first row that is built gets the heading text.
     */
    var headingSet = false

    /**
     * Set to true when a request is queued and cleared by reload.
     */
    var loading = false

    companion object {

        @JvmStatic
        fun removeLoadingItems(target: SeeAllProductListing) {
            val items = target.items
            // Walks backwards so that removing a row does not shift the indices that are still to
            // be visited.
            for (i in items.indices.reversed()) {
                if (items[i].viewtype === AppHomeDataViewType.LOADING) {
                    items.removeAt(i)
                    target.adapter?.notifyItemRemoved(i)
                }
            }
        }

        @JvmStatic
        fun showErrorState(
            target: SeeAllProductListing,
            messageResId: Int,
            showRetry: Boolean
        ) {
            if (target.pageIndex == 1) {
                val c = target.self ?: return
                val appContext = c.applicationContext
                val msg = if (appContext is ScrollStateAware) {
                    // The cast assumes that a ScrollStateAware application is a
                    // PayBoardIndicApplication; any other class throws ClassCastException. If the
                    // resolver returns null, the plain resource string is used.
                    StringResolver.getString(appContext, messageResId, (appContext as PayBoardIndicApplication).languageStrings) as String?
                        ?: c.resources.getString(messageResId)
                } else {
                    ""
                }
                // Turns the literal two-character sequence backslash-n in stored strings into a
                // real line break.
                val finalMessage = msg.replace("\\n", "\n")
                // The layout, button and message are updated only when retryButton has been bound.
                target.retryButton?.let {
                    if (showRetry) it.visibility = View.VISIBLE else it.visibility = View.GONE
                    target.retryLayout?.visibility = View.VISIBLE
                    target.errorMessageView?.text = finalMessage
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sell_all_productlisting)
        titleView = findViewById<View>(R.id.tv_title) as TextView?

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_arrow_black)

        // Resolves the title through the same localized-string path as the error message.
        titleView?.let {
            val appContext = applicationContext
            val title = if (appContext is ScrollStateAware) {
                StringResolver.getString(appContext, R.string.pro_list, (appContext as PayBoardIndicApplication).languageStrings) as String?
                    ?: resources.getString(R.string.pro_list)
            } else {
                ""
            }
            it.text = title.replace("\\n", "\n")
        }

        recyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView?

        titleView?.text = self?.let { context ->
            val appContext = context.applicationContext
            val title = if (appContext is ScrollStateAware) {
                StringResolver.getString(appContext, R.string.pro_list, (appContext as PayBoardIndicApplication).languageStrings) as String?
                    ?: context.resources.getString(R.string.pro_list)
            } else {
                ""
            }
            title.replace("\\n", "\n")
        }

        swipeRefresh = findViewById<View>(R.id.srl) as SwipeRefreshLayout?
        swipeRefresh?.setOnRefreshListener(ActionCallback(this, 20))
        // The refresh listener is attached, but the pull gesture stays disabled, so it does not
        // fire from this screen as set up here.
        swipeRefresh?.isEnabled = false
        progressLayout = findViewById<View>(R.id.rl_progress_bar) as RelativeLayout?
        retryLayout = findViewById<View>(R.id.rl_retry) as RelativeLayout?
        retryButton = findViewById<View>(R.id.btn_retry) as Button?
        retryButton?.setOnClickListener(ClickHandler(this, 12))
        errorMessageView = findViewById<View>(R.id.tv_error_message_retry_layout) as TextView?

        swipeRefresh?.setColorSchemeResources(R.color.dark_blue)
        // The scroll listener receives this activity and gets every scroll event of the list.
        recyclerView?.addOnScrollListener(SeeAllScrollListener(this))

        val bundle = intent
        if (bundle != null) {
            // The unchecked cast requires the "ProductList" extra to be present and to be an
            // ArrayList; a missing extra throws.
            saleProducts = bundle.getSerializableExtra(
                "ProductList"
            ) as ArrayList<SaleProductDTO>
            // The !! requires the "categotyName" extra, spelled as it stands; without it a
            // NullPointerException is thrown.
            categoryName = bundle.getStringExtra("categotyName")!!
            // Falls back to -1, and that value is then used in the request filter and in the event
            // name.
            categoryId = bundle.getIntExtra("categoryID", -1)
            layoutManager = LinearLayoutManager(self)
            recyclerView?.setLayoutManager(layoutManager)

            // Every change this class makes to items is followed by a notify call on this adapter.
            adapter = HomeFragmentAdapter(
                self, items,
                categoryName
            )
            recyclerView?.setAdapter(adapter)
            appendProducts(saleProducts)
        }
        // Logged even without an intent, in which case the event name ends in -1.
        PayBoardIndicApplication.logFirebaseEvent("SEE_ALL_CLICK_PRODUCT_LIST_$categoryId")
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts as back, and the super result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Adds products to items as rows of two. It first fills an open second slot left by an earlier
     * single-product row, then fetches the next page when fewer than five rows exist.
     */
    fun appendProducts(productList: MutableList<SaleProductDTO>?) {
        // A last row with an empty second slot gets the first incoming product
        if (items.size > 0) {
            val item = items[items.size - 1]
            if (item.saleProductDataTwo == null) {
                // productList must be non-null and non-empty here, or this line throws.
                val saleProductFirst = productList!!.get(0)
                // Handler() binds to the calling thread's looper, so the TaskRunnable is handed
                // the first product on that thread 1000 ms later.
                val handler = Handler()
                handler.postDelayed(
                    TaskRunnable(
                        23,
                        this, saleProductFirst
                    )
                    , 1000
                )
                productList.removeAt(0)
                // When the only product went to the open slot, the method returns early, skipping
                // the notify and the page check.
                if (productList.size == 0) return
            }
        }
        // A single product makes one row whose second slot stays null, which the next call then
        // fills.
        if (productList!!.size == 1) {
            val item = AppHomeDTO()
            item.viewtype = AppHomeDataViewType.MALL_PRODUCT
            item.saleProductDataOne = productList[0]
            item.saleProductDataOne.miniAppModel = AppUtils2.getMallMiniApp(productList[0])
            if (!headingSet) {
                val temp = self?.let { context ->
                    val appContext = context.applicationContext
                    if (appContext is ScrollStateAware) {
                        StringResolver.getString(appContext, R.string.new_collection_heading, (appContext as PayBoardIndicApplication).languageStrings) as String?
                            ?: context.resources.getString(R.string.new_collection_heading)
                    } else {
                        ""
                    }
                } ?: ""
                item.heading =  temp.replace("\\n", "\n")
                headingSet = true
            }
            items.add(item)
        } else {
            // Example: five products give three rows, with pairs (0,1), (2,3) and (4,0).
            var i = 0
            while (i < productList.size) {
                val item = AppHomeDTO()
                item.viewtype = AppHomeDataViewType.MALL_PRODUCT
                item.saleProductDataOne = productList[i]
                item.saleProductDataOne.miniAppModel = AppUtils2.getMallMiniApp(productList[i])
                if (i + 1 < productList.size) {
                    item.saleProductDataTwo = productList.get(i + 1)
                    item.saleProductDataTwo.miniAppModel = AppUtils2.getMallMiniApp(productList.get(i + 1))
                } else {
                    // An odd count repeats the first product in the last row
                    item.saleProductDataTwo = productList.get(0)
                    item.saleProductDataTwo.miniAppModel = AppUtils2.getMallMiniApp(productList.get(0))
                }

                if (!headingSet) {
                    val temp = self?.let { context ->
                        val appContext = context.applicationContext
                        if (appContext is ScrollStateAware) {
                            StringResolver.getString(appContext, R.string.new_collection_heading, (appContext as PayBoardIndicApplication).languageStrings) as String?
                                ?: context.resources.getString(R.string.new_collection_heading)
                        } else {
                            ""
                        }
                    } ?: ""
                    item.heading =  temp.replace("\\n", "\n")
                    headingSet = true
                }

                items.add(item)
                i += 2
            }
        }
        // Refreshes the whole list, because rows may have been added in several places.
        adapter?.notifyDataSetChanged()
        // Example: three products give two rows, so pageIndex goes up and another page is
        // requested.
        if (items.size < 5) {
            pageIndex++
            loadPage(categoryId)
        }
    }

    /**
     * Queues one page request for the category. The placeholder row added here is expected to be
     * removed later through removeLoadingItems.
     */
    fun loadPage(categoryID: Int) {
        if (self == null) return
        loading = true
        // Page 1 shows the full-screen progress layout, while later pages append a LOADING row at
        // the end of the list.
        if (pageIndex == 1) {
            progressLayout?.visibility = View.VISIBLE
        } else {
            val item = AppHomeDTO()
            item.viewtype = AppHomeDataViewType.LOADING
            items.add(item)
            adapter?.notifyItemInserted(items.size - 1)
        }
        val fetchProductDetailBody = FetchProductDetailBody()
        val filterRequestDTO = FilterRequestDTO()
        filterRequestDTO.categoryId = categoryID
        // The sort order and sale type sent with every request are fixed values.
        filterRequestDTO.sortBy = "NEW_ITEM"

        fetchProductDetailBody.pageIndex = pageIndex
        fetchProductDetailBody.filterRequestDTO = filterRequestDTO
        fetchProductDetailBody.saleType = "NORMAL"
        // The call is asynchronous, and its result goes to a CallbackDispatcher that holds this
        // activity.
        RetrofitProvider.getRetrofit(self).create(
            PayBoardApi::class.java
        )
            .getSalesListing(fetchProductDetailBody)
            .enqueue(CallbackDispatcher(this, 8))
    }

    /**
     * Clears all rows and resets the paging flags, hides the retry layout and stops the refresh
     * spinner. It then rebuilds the list from saleProducts, which can request pages again.
     */
    fun reload() {
        items.clear()
        adapter?.notifyDataSetChanged()
        pageIndex = 1
        loading = false
        hasMore = true
        retryLayout?.visibility = View.GONE
        swipeRefresh?.isRefreshing = false
        appendProducts(saleProducts)
    }

}
