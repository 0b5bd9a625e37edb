/*
 * Shows a category's products as a paged list of rows, each holding up to two products, built from
 * one product-listing request that runs again page by page. The first request after a reset asks
 * for new items and turns the first four results into up to two rows. Later requests leave sortBy
 * empty, are treated as the popular list, and move pageIndex forward. resetAndFetchData clears
 * appHomeData, bumps fetchGeneration so older callbacks are ignored, then starts the subcategory
 * and listing requests. addDataToHomeList keeps fetching while fewer than five rows exist, and a
 * subcategory click runs the reset again with that subcategory's id.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.AppHomeDataViewType
import com.elrevik.common.models.mallFeed.CategoryNodeDTO
import com.elrevik.common.models.mallFeed.FetchProductDetailBody
import com.elrevik.common.models.mallFeed.FilterRequestDTO
import com.elrevik.common.models.mallFeed.SaleProductDTO
import com.elrevik.common.models.mallFeed.WraperSaleListResponse
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import java.io.Serializable
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.MiniAppModelUtils
import org.jalnefen.inputmethod.payboard.utils.WrapContentLinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

/**
 * Also acts as the adapter's see-all listener, opening the full new-collection list in another
 * screen.
 */
class ProductListingFragmentHome : Fragment(), SeeAllClickListener {
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var recyclerViewSubCategories: RecyclerView? = null
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField
    var linearLayoutManager: LinearLayoutManager? = null
    var homeFragmentAdapter: HomeFragmentAdapter? = null
    var subCategoriesAdapter: ProductsSubCategoriesAdapter? = null
    /**
     * Page sent with the next listing request. It stays 0 through the new-collection request and
     * the first popular page, which is why the page-0 checks below decide headings, the progress
     * bar and error overlays.
     */
    @JvmField
    var pageIndex = 0
    var isLoading = false

    @JvmField
    var rlProgressBar: RelativeLayout? = null
    @JvmField
    var rlRetry: RelativeLayout? = null
    @JvmField
    var btnRetry: Button? = null
    @JvmField
    var tvErrorMessageRetryLayout: TextView? = null
    var categoryNodeDTO: CategoryNodeDTO? = null

    @JvmField
    val appHomeData: MutableList<AppHomeDTO> = ArrayList()
    /**
     * Set to false once a page comes back empty, and back to true only by resetAndFetchData.
     */
    @JvmField
    var hasMore = true
    @JvmField
    var categoryID = -1
    /**
     * -1 means no subcategory is chosen, so requests use the id passed to apiFetchProductListing.
     */
    @JvmField
    var subCategoryID = -1
    @JvmField
    var categoryName = ""
    /**
     * Every product from the latest new-collection response, while only the first four are shown.
     * It is passed whole to the see-all screen.
     */
    var newCollectionList: MutableList<SaleProductDTO> = ArrayList()
    /**
     * Each reset increments this counter, and callbacks compare it with the value captured when
     * their request started.
     */
    private var fetchGeneration = 0
    /**
     * Sends one listing request for the current pageIndex and passes the parsed products to
     * addDataToHomeList. That method may call back here, so one reset can chain several requests
     * until enough rows exist or a page is empty.
     */
    fun apiFetchProductListing(catId: Int) {
        if (activity == null) {
            return
        }
        isLoading = true
        // The first page shows the full-screen progress bar, while later pages append a LOADING
        // row that removeLoaderDto strips when the response arrives.
        if (pageIndex == 0) {
            rlProgressBar?.visibility = View.VISIBLE
        } else {
            val homeDto = AppHomeDTO()
            homeDto.viewtype = AppHomeDataViewType.LOADING
            appHomeData.add(homeDto)
            homeFragmentAdapter?.notifyItemInserted(appHomeData.size - 1)
        }
        val body = FetchProductDetailBody()
        val filterRequest = FilterRequestDTO()
        // A chosen subcategory overrides catId, so passing categoryID still requests the
        // subcategory.
        val categoryId = if (subCategoryID < 0) catId else subCategoryID
        filterRequest.categoryId = categoryId

        // An empty list means this is the first request after a reset, so it asks for new items.
        // Every later request leaves sortBy unset, and the response handler uses that to pick the
        // popular branch.
        if (appHomeData.size == 0) {
            filterRequest.sortBy = "NEW_ITEM"
        }
        body.pageIndex = pageIndex
        body.filterRequestDTO = filterRequest
        body.saleType = "NORMAL"
        // Captured now so the callbacks can tell whether a reset happened while this request was
        // in flight.
        val generation = fetchGeneration
        ApiClient.getClient(activity).create(ApiService::class.java).fetchProductListing(body).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // The callback can arrive after the fragment is detached, and activity is needed
                // for the UI and error handling below, so the result is dropped. A result from
                // before the last reset is dropped as well.
                if (activity == null || generation != fetchGeneration) {
                    return
                }
                rlProgressBar?.visibility = View.GONE
                isLoading = false
                removeLoaderDto(this@ProductListingFragmentHome)
                try {
                    if (response.body() != null) {
                        val gson = Gson()
                        val wp = gson.fromJson(response.body()!!.string(), WraperSaleListResponse::class.java)
                        // Nothing returned and nothing shown gives a "no products" message without
                        // a retry button. An empty page after earlier rows only stops paging.
                        if (wp.saleProductDTOs.size == 0 && appHomeData.size == 0) {
                            hasMore = false
                            showErrorLayoutIfRequired(this@ProductListingFragmentHome, R.string.no_products_found, false)
                            return
                        }
                        if (wp.saleProductDTOs.size == 0) {
                            hasMore = false
                            return
                        }
                        val filterReq = body.filterRequestDTO //FILTERING LIST
                        // Tested on the request that was sent, so an empty sortBy means a popular
                        // page and NEW_ITEM means the new-collection request.
                        if (TextUtils.isEmpty(filterReq.sortBy)) { //MOST POPULAR LIST
                            val pageBefore = pageIndex
                            // Example: with 4 rows already shown, this page's rows are appended.
                            // If fewer than 5 rows result, addDataToHomeList raises pageIndex and
                            // fetches, so the check below is skipped.
                            addDataToHomeList(wp.saleProductDTOs, "POPULAR_ITEM")
                            // After the popular page is added, pageIndex moves forward here unless
                            // addDataToHomeList has already incremented it and fetched again.
                            if (pageIndex == pageBefore) {
                                pageIndex++
                            }
                        } else { //NEW COLLECTION LIST
                            // Keeps at most the first four new items, which become two rows.
                            // Because pageIndex is not advanced, the chained request asks for page
                            // 0 again, this time as the popular list.
                            val list = ArrayList<SaleProductDTO>()
                            newCollectionList.clear()
                            newCollectionList = wp.saleProductDTOs
                            for (i in 0..3) {
                                if (wp.saleProductDTOs.size > i) {
                                    list.add(wp.saleProductDTOs[i])
                                }
                            }
                            addDataToHomeList(list, "NEW_COLLECTION_PRODUCT_LIST")
                        }
                    } else {
                        // Both error paths show the retry overlay, but only on page 0 (see
                        // showErrorLayoutIfRequired).
                        if (response.errorBody() != null) {
                            AppUtils.handleErrorResponse(activity, response)
                            showErrorLayoutIfRequired(this@ProductListingFragmentHome, R.string.something_went_wrong, true)
                        } else {
                            AppUtils.showGenericError(activity)
                            showErrorLayoutIfRequired(this@ProductListingFragmentHome, R.string.something_went_wrong, true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorLayoutIfRequired(this@ProductListingFragmentHome, R.string.something_went_wrong, true)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (activity == null || generation != fetchGeneration) {
                    return
                }
                isLoading = false
                rlProgressBar?.visibility = View.GONE
                removeLoaderDto(this@ProductListingFragmentHome)
                showErrorLayoutIfRequired(this@ProductListingFragmentHome, R.string.something_went_wrong, true)
            }
        })
    }

    /**
     * Returns to an empty first page and starts loading again. isMainCategory also reloads the
     * subcategory strip, and it is false when a subcategory was picked so the strip stays.
     */
    fun resetAndFetchData(isMainCategory: Boolean) {
        if (activity == null) {
            return
        }
        appHomeData.clear()
        homeFragmentAdapter?.notifyDataSetChanged()
        pageIndex = 0
        // Makes every request already in flight drop its result, so old pages or loader removals
        // cannot mix into the new list.
        fetchGeneration++
        isLoading = false
        hasMore = true
        rlRetry?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = false
        if (AppUtils.isNetworkAvailable(activity)) {
            if (isMainCategory) {
                subCategoryID = -1
                // Dropped so that setSubCategoryAdapter builds a fresh adapter for the new
                // category's children instead of reusing the old one.
                subCategoriesAdapter = null
                ApiClient.getClient(activity).create(ApiService::class.java)
                        .fetchSubCategories(categoryID)
                        .enqueue(CategoryCallback(this@ProductListingFragmentHome))
            }
            apiFetchProductListing(categoryID)
        } else {
            // With no network nothing is requested, and the overlay offers retry.
            showErrorLayout(R.string.no_internet_message, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.product_listing_fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = this.view?.findViewById(R.id.recycler_view)
        recyclerViewSubCategories = this.view?.findViewById(org.jalnefen.inputmethod.indic.R.id.recyclerViewSubCategories)
        swipeRefreshLayout = this.view?.findViewById(R.id.srl)
        swipeRefreshLayout?.setOnRefreshListener(RefreshListener(this))
        rlProgressBar = this.view?.findViewById(R.id.rl_progress_bar)
        rlRetry = this.view?.findViewById(R.id.rl_retry)
        btnRetry = this.view?.findViewById(R.id.btn_retry)
        btnRetry?.setOnClickListener(RetryClickListener(this))
        tvErrorMessageRetryLayout = this.view?.findViewById(R.id.tv_error_message_retry_layout)
        swipeRefreshLayout?.setColorSchemeResources(R.color.dark_blue)
        // The layout manager set here is replaced by setAdapter, which every path below calls.
        recyclerView?.layoutManager = WrapContentLinearLayoutManager(activity)
        recyclerView?.addOnScrollListener(ScrollListener(this))
        val bundle = arguments
        if (bundle != null) {
            categoryID = bundle.getInt("CATEGORY_ID")
        }
        // The arguments must hold CATEGORY_NAME, otherwise the !! throws a NullPointerException.
        categoryName = bundle?.getString("CATEGORY_NAME")!!
        // When the fragment instance keeps its rows but gets a new view, the existing rows are
        // attached again without a new fetch. Otherwise loading starts from scratch.
        if (appHomeData.size > 0) {
            setAdapter()
            if (categoryNodeDTO != null) {
                setSubCategoryAdapter()
            }
        } else {
            setAdapter()
            resetAndFetchData(true)
        }
    }

    private val subCategoryClickListener = SubCategoryClickListener()

    /**
     * Clicking the subcategory that is already selected does nothing, and a different one restarts
     * paging for it.
     */
    inner class SubCategoryClickListener : SubCategoryClickCallback {
        override fun onSubCategoryClick(subCategoryId: Int, name: String) {
            if (activity == null) {
                return
            }
            PayBoardIndicApplication.trackEvent("HOME_PRODUCT_SUB_CAT_CLICK")
            if (subCategoryID != subCategoryId) { //only react to a different subcategory
                subCategoryID = subCategoryId //setting subcategory id
                // categoryID follows the subcategory too, so later calls that pass categoryID use
                // the subcategory's id.
                categoryID = subCategoryID
                categoryName = name
                homeFragmentAdapter?.updateCategoryName(categoryName)
                resetAndFetchData(false)
            }
        }
    }

    /**
     * Builds a new adapter over appHomeData with the current categoryName, so it must run after
     * categoryName is read from the arguments.
     */
    fun setAdapter() {
        if (activity == null) {
            return
        }
        linearLayoutManager = WrapContentLinearLayoutManager(activity)
        recyclerView?.layoutManager = linearLayoutManager
        homeFragmentAdapter = HomeFragmentAdapter(activity, appHomeData, categoryName, this)
        recyclerView?.adapter = homeFragmentAdapter
    }

    /**
     * Shows the horizontal subcategory strip only when categoryNodeDTO has children, and hides it
     * otherwise.
     */
    fun setSubCategoryAdapter() {
        if (activity == null) {
            return
        }
        val childCategories = categoryNodeDTO?.childCategories
        if (childCategories != null && childCategories.size > 0) {
            recyclerViewSubCategories?.visibility = View.VISIBLE
        } else {
            recyclerViewSubCategories?.visibility = View.GONE
            return
        }
        // Reuses the existing adapter unless resetAndFetchData set it to null for a main-category
        // reload.
        if (subCategoriesAdapter == null) {
            subCategoriesAdapter = ProductsSubCategoriesAdapter(requireActivity(), childCategories, subCategoryClickListener)
        }
        if (recyclerViewSubCategories != null) {
            recyclerViewSubCategories!!.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        }
        recyclerViewSubCategories?.adapter = subCategoriesAdapter
    }

    /**
     * Turns products into rows of two, adds a heading on the first row of page 0, then fetches
     * again when fewer than five rows exist. For a popular page, pageIndex is advanced before that
     * fetch.
     */
    fun addDataToHomeList(tempList: MutableList<SaleProductDTO>, sortBy: String) {
        // On popular pages after the first, the first product goes into the empty second slot of
        // the last row. If that was the only product, the method returns without fetching again.
        if (sortBy == "POPULAR_ITEM" && pageIndex > 0 && appHomeData.size > 0) {
            // fill the free second slot of the last row before adding new rows
            if (appHomeData[appHomeData.size - 1].saleProductDataTwo == null) {
                appHomeData[appHomeData.size - 1].saleProductDataTwo = tempList[0]
                val saleDataTwo = appHomeData[appHomeData.size - 1].saleProductDataTwo
                saleDataTwo.miniAppModel = MiniAppModelUtils.createMiniAppModel(tempList[0])
                homeFragmentAdapter?.notifyItemChanged(appHomeData.size - 1)
                tempList.removeAt(0)
                if (tempList.size == 0) {
                    return
                }
            }
        }
        // A single product becomes a row with an empty second slot, which the next popular page
        // may fill.
        if (tempList.size == 1) {
            val core = AppHomeDTO()
            core.setViewtype(AppHomeDataViewType.MALL_PRODUCT)
            core.saleProductDataOne = tempList[0]
            val saleDataOne = core.saleProductDataOne
            saleDataOne.miniAppModel = MiniAppModelUtils.createMiniAppModel(tempList[0])
            if (sortBy == "NEW_COLLECTION_PRODUCT_LIST" && pageIndex == 0) {
                core.setHeading(ResourceUtils.getString(context, R.string.new_collection_heading))
            } else if (sortBy == "POPULAR_ITEM" && pageIndex == 0) {
                core.setHeading(ResourceUtils.getString(context, R.string.popular_item_heading))
            }
            appHomeData.add(core)
        } else {
            // i takes the values 0, 2, 4 and so on. Example: 5 products give rows (0,1), (2,3) and
            // (4,0).
            for (i in tempList.indices step 2) {
                val core = AppHomeDTO()
                core.setViewtype(AppHomeDataViewType.MALL_PRODUCT)
                core.saleProductDataOne = tempList[i]
                val saleDataOne = core.saleProductDataOne
                saleDataOne.miniAppModel = MiniAppModelUtils.createMiniAppModel(tempList[i])
                if (i + 1 < tempList.size) {
                    core.saleProductDataTwo = tempList[i + 1]
                    val saleDataTwo = core.saleProductDataTwo
                    saleDataTwo.miniAppModel = MiniAppModelUtils.createMiniAppModel(tempList[i + 1])
                } else {
                    // An odd last product is paired with the list's first product, so this path
                    // never leaves the second slot empty.
                    core.saleProductDataTwo = tempList[0]
                    val saleDataTwo = core.saleProductDataTwo
                    saleDataTwo.miniAppModel = MiniAppModelUtils.createMiniAppModel(tempList[0])
                }
                // Since i steps by 2, i < 2 is true only for i == 0, so only the first row of page
                // 0 gets the heading.
                if (sortBy == "NEW_COLLECTION_PRODUCT_LIST" && pageIndex == 0 && i < 2) {
                    core.setHeading(ResourceUtils.getString(context, R.string.new_collection_heading))
                } else if (sortBy == "POPULAR_ITEM" && pageIndex == 0 && i < 2) {
                    core.setHeading(ResourceUtils.getString(context, R.string.popular_item_heading))
                }
                appHomeData.add(core)
            }
        }
        homeFragmentAdapter?.notifyDataSetChanged()
        // Example: two new-collection rows give a size of 2, which is below 5, so a popular
        // request for page 0 follows.
        if (appHomeData.size < 5) { //5 items not in screen ..load more data
            if (sortBy == "POPULAR_ITEM") {
                pageIndex++
            }
            apiFetchProductListing(categoryID) //we fetch again
        }
    }

    /**
     * Opens the see-all screen with every new-collection product plus the category name and id.
     * The name goes under the extra key as it is spelled here.
     */
    override fun onSeeAllClick() {
        val intent = Intent(context, SeeAllProductListing::class.java)
        intent.putExtra("ProductList", newCollectionList as Serializable)
        intent.putExtra("categotyName", categoryName)
        intent.putExtra("categoryID", categoryID)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    //show error layout
    fun showErrorLayout(@StringRes stringResourceIntMsg: Int, showRetry: Boolean) {
        // Does nothing while detached or before btnRetry is bound, and showRetry decides only
        // whether the retry button is visible.
        val mContext = activity
        if (mContext != null) {
            val msg = ResourceUtils.getString(mContext, stringResourceIntMsg)
            if (btnRetry != null) {
                if (showRetry) {
                    btnRetry!!.visibility = View.VISIBLE
                } else {
                    btnRetry!!.visibility = View.GONE
                }
                rlRetry?.visibility = View.VISIBLE
                tvErrorMessageRetryLayout?.text = msg
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun removeLoaderDto(home: ProductListingFragmentHome) {
            // Walks backwards so that removing a row does not shift the indices still to be
            // checked, and notifies the adapter for each removed position.
            for (i in home.appHomeData.indices.reversed()) {
                if (home.appHomeData[i].viewtype == AppHomeDataViewType.LOADING) {
                    home.appHomeData.removeAt(i)
                    home.homeFragmentAdapter?.notifyItemRemoved(i)
                }
            }
        }

        @JvmStatic
        fun showErrorLayoutIfRequired(home: ProductListingFragmentHome, @StringRes stringResourceIntMsg: Int, showRetry: Boolean) {
            // Limited to page 0, so a failure while paging keeps the rows already shown and shows
            // no overlay.
            if (home.pageIndex == 0) {
                home.showErrorLayout(stringResourceIntMsg, showRetry)
            }
        }
    }
}
