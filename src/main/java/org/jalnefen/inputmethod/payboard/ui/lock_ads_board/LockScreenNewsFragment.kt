/*
 * Shows a horizontally scrolling news feed that loads page by page and mixes product cards into
 * the same list. onViewCreated gets category ids from the LocalDB cache, or from
 * apiGetCategoryForAllSelection when there is no cache, and passes them to apiGetNationalNews.
 * Each non-empty news page triggers apiProductList, whose results addProductInNewsList inserts
 * into nationalNewsList, the list the adapter was built with. The network callbacks share
 * pageIndex, isLoading, hasMore and the two lists, and those that touch views first check that the
 * fragment still has an activity. Failures go to showErrorLayout, whose retry button resets the
 * paging state and starts the load again.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.base.ui.lockscreen.LockScreenNewsAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.google.gson.GsonBuilder
import com.money91.R
import com.elrevik.common.models.CategoryModel
import com.elrevik.common.models.OffsetPageLimitModel
import com.elrevik.common.models.mallFeed.PersonalizedUserFeedDTO
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import resources.ResourceUtils as StringUtils
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import java.io.IOException

class LockScreenNewsFragment : Fragment() {

    /**
     * Holds the inflated layout. The view fields below stay null until onCreateView runs, which is
     * why every access uses a safe call.
     */
    private var rootView: View? = null
    /**
     * Shown while categories load and during the first news page only. Later pages load without
     * it.
     */
    var rlProgressBar: RelativeLayout? = null
    private var rlNoNews: RelativeLayout? = null
    private var txtRetry: TextView? = null
    private var txtDesc: TextView? = null

    /**
     * Set before a news request goes out and cleared in every callback and in the no-network
     * branch, so the scroll listener cannot start a second request for the same page.
     */
    private var isLoading = false
    /**
     * Page number sent with the next news request. It advances by one only after a non-empty page
     * and goes back to 0 on retry.
     */
    private var pageIndex: Int = 0
    private var recyclerView: RecyclerView? = null
    private var lockScreenNewsAdapter: LockScreenNewsAdapter? = null

    var linearLayoutManager: LinearLayoutManager? = null
    private var productPageIndex = 0
    private var productIsLoading = false
    private var productHasMore = false
    /**
     * Category ids as strings, used as the news filter for every page, for example cached ids 4
     * and 9 give ["4", "9"].
     */
    private var stringArrayList = ArrayList<String>()
    /**
     * Passed to the adapter once and afterwards only changed in place, with news items and product
     * rows in the same list, followed by notifyDataSetChanged.
     */
    private var nationalNewsList = ArrayList<NationalNewsResponse>()
    /**
     * Turned off by the first empty page, which stops scroll-driven loading until retry sets it
     * back to true.
     */
    private var hasMore = true
    /**
     * Only inflates and looks up views. Wiring and loading happen in onViewCreated, after these
     * fields are set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.lock_screen_news_fragment, container, false)
        rlNoNews = rootView?.findViewById(org.jalnefen.inputmethod.indic.R.id.rlNoNews)
        txtRetry = rootView?.findViewById(org.jalnefen.inputmethod.indic.R.id.txtRetry)
        txtDesc = rootView?.findViewById(org.jalnefen.inputmethod.indic.R.id.txtDesc)
        rlProgressBar = rootView?.findViewById(R.id.rl_progress_bar)
        recyclerView = rootView?.findViewById(R.id.recycler_view)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.layoutManager = linearLayoutManager
        lockScreenNewsAdapter = LockScreenNewsAdapter(requireActivity(), nationalNewsList)
        recyclerView?.adapter = lockScreenNewsAdapter

        // A null cached list means the ids must come from the server first. In that case
        // apiGetCategoryForAllSelection starts the news request itself once the ids are parsed.
        if (LocalDB.getInstance().getCategoryList(context) == null) {
            apiGetCategoryForAllSelection()
        } else {
            // The `!!` depends on the null check above, since getCategoryList is called again here
            // and on each pass.
            for (i in 0 until LocalDB.getInstance().getCategoryList(context)?.size!!) {
                stringArrayList.add(
                    LocalDB.getInstance().getCategoryList(context)?.get(i)?.id.toString()

                )
            }
            apiGetNationalNews(stringArrayList)
        }

        lockScreenNewsAdapter?.notifyDataSetChanged()
        // Retry puts the paging fields back to their first-load values and clears both lists
        // before reloading. Clearing stringArrayList stops the ids from being added a second time.
        txtRetry?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                rlNoNews?.visibility = View.GONE
                isLoading = false
                hasMore = true
                pageIndex = 0
                nationalNewsList.clear()
                lockScreenNewsAdapter?.notifyDataSetChanged()
                stringArrayList.clear()
                if (LocalDB.getInstance().getCategoryList(context) == null) {
                    apiGetCategoryForAllSelection()
                } else {
                    for (i in 0 until LocalDB.getInstance().getCategoryList(context)?.size!!) {
                        stringArrayList.add(
                            LocalDB.getInstance().getCategoryList(context)?.get(i)?.id.toString()

                        )
                    }
                    apiGetNationalNews(stringArrayList)
                }
            }

        })
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Loads the next page when the user scrolls toward later items and the last loaded
            // item comes into view.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                linearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                if (dx > 0) {
                    if (!isLoading) {
                        if (hasMore) {
                            // With 10 items, the fetch starts once position 9 becomes visible.
                            // Product rows count toward the size, because they live in the same
                            // list.
                            if (linearLayoutManager!!.findLastVisibleItemPosition() >= nationalNewsList.size - 1){
                                apiGetNationalNews(stringArrayList)
                            }
                        }
                    }
                }
            }
        })


    }

    /**
     * Fetches all categories and feeds their ids to apiGetNationalNews. The spinner shown here is
     * hidden by the news callbacks, or directly on the error paths below.
     */
    private fun apiGetCategoryForAllSelection() {
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity?.applicationContext)) {
                rlProgressBar?.visibility = View.VISIBLE

                val RetrofitCallback = ApiClient.getClient(activity)
                    .create(ApiService::class.java).getCategoryList()

                //enqueue executes a request asynchronously. Receive a response via a callback.
                RetrofitCallback.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        if (activity != null) {
                            if (response.body() != null) {
                                try {
                                    // Reading string() uses up the OkHttp body, so the text is
                                    // read once and parsed into one JSONObject.
                                    val objResponse = JSONObject(response.body()!!.string())
                                    // A missing or null "data" field ends the flow quietly. The
                                    // spinner shown earlier stays visible in that case.
                                    if (objResponse.has("data") && !objResponse.isNull("data")) {
                                        val jsonarray = objResponse.getJSONArray("data")
                                        val categoryModelArrayList =
                                            ArrayList<CategoryModel>()
                                        for (i in 0 until jsonarray.length()) {
                                            val jsonobject = jsonarray.getJSONObject(i)
                                            val objCategory = CategoryModel()
                                            // getString and getLong throw when a field is missing.
                                            // The catch blocks below only print the exception, so
                                            // a malformed category leaves the spinner up and shows
                                            // no error panel.
                                            objCategory.name = jsonobject.getString("name")
                                            objCategory.id = jsonobject.getLong("id")
                                            categoryModelArrayList.add(objCategory)
                                        }
                                        for (i in categoryModelArrayList.indices) {
                                            val model = categoryModelArrayList[i]
                                            stringArrayList.add(model.id.toString())

                                        }
                                        // Ids are appended after whatever stringArrayList already
                                        // holds. Both callers reach this with an empty list.
                                        apiGetNationalNews(stringArrayList)
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                rlProgressBar?.visibility = View.GONE
                                showErrorLayout(
                                    StringUtils.getString(
                                        activity,
                                        R.string.something_went_wrong
                                    ), true
                                )
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (activity != null) {
                            rlProgressBar?.visibility = View.GONE
                            showErrorLayout(
                                StringUtils.getString(
                                    activity,
                                    R.string.something_went_wrong
                                ), true
                            )
                        }
                    }
                })
            } else {
                rlProgressBar?.visibility = View.GONE
                showErrorLayout(
                    StringUtils.getString(activity, R.string.oops_no_internet),
                    true
                )
            }
        }
    }
    /**
     * Requests page pageIndex of news for the given category ids. The parsed items are appended to
     * nationalNewsList, or the error panel is shown.
     */
    private fun apiGetNationalNews(arrayListOfRequest: List<String>) {
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity?.applicationContext)) {
                isLoading = true
                // Only the first page shows the full spinner, so paging while scrolling does not
                // cover the feed.
                if (pageIndex == 0) rlProgressBar?.visibility = View.VISIBLE
                ApiClient.getClient(activity).create(ApiService::class.java).getNationalNews(pageIndex, arrayListOfRequest)
                    .enqueue(object : Callback<ResponseBody?> {
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>
                        ) {
                            if (activity != null) {
                                // Cleared before parsing, so any outcome below lets the scroll
                                // listener try again.
                                isLoading = false
                                rlProgressBar?.visibility = View.GONE
                                if (response.body() != null) {
                                    var list: ArrayList<NationalNewsResponse>?
                                    try {
                                        val gson = GsonBuilder().create()
                                        // The body must be a top-level JSON array. Any other shape
                                        // makes Gson throw, which the catch below turns into the
                                        // error panel.
                                        val responseData = gson.fromJson(
                                            response.body()!!.string(),
                                            Array<NationalNewsResponse>::class.java
                                        )
                                        list = ArrayList(listOf(*responseData))
                                        // An empty page ends paging. The error panel appears only
                                        // when page 0 is empty, because later empty pages just
                                        // mean the feed ran out.
                                        if (list!!.size == 0) {
                                            hasMore = false
                                            if (pageIndex == 0)
                                                showErrorLayout(
                                                    StringUtils.getString(
                                                        activity,
                                                        R.string.something_went_wrong
                                                    ), true
                                                )
                                        } else {
                                            // Appends rather than replaces. The retry handler
                                            // resets pageIndex and clears this list, so retried
                                            // pages start from an empty list.
                                            nationalNewsList.addAll(list)
                                            pageIndex++
                                            lockScreenNewsAdapter?.notifyDataSetChanged()
                                            // Each non-empty news page asks for one batch of
                                            // products to mix into the list.
                                            apiProductList()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        showErrorLayout(
                                            StringUtils.getString(
                                                activity,
                                                R.string.something_went_wrong
                                            ),
                                            true
                                        )
                                    }
                                } else if (response.errorBody() != null) {
                                    AppUtils.handleErrorResponse(activity, response)
                                    showErrorLayout(
                                        StringUtils.getString(
                                            activity,
                                            R.string.something_went_wrong
                                        ), true
                                    )
                                } else {
                                    showErrorLayout(
                                        StringUtils.getString(
                                            activity,
                                            R.string.something_went_wrong
                                        ), true
                                    )
                                }
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                            if (activity != null) {
                                isLoading = false
                                rlProgressBar?.visibility = View.GONE
                                showErrorLayout(
                                    StringUtils.getString(
                                        activity,
                                        R.string.something_went_wrong
                                    ), true
                                )
                            }
                        }
                    })
            } else {
                // Without a network, an empty feed gets the full error panel with retry. A feed
                // that already shows items only gets a toast, so the items stay visible.
                isLoading = false
                rlProgressBar?.visibility = View.GONE
                if (nationalNewsList.size == 0) {
                    showErrorLayout(
                        StringUtils.getString(activity, R.string.oops_no_internet),
                        true
                    )
                } else {
                    Toast.makeText(
                        context,
                        StringUtils.getString(context, R.string.oops_no_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Requests up to 3 personalized products at offset productPageIndex. Nothing happens when
     * there is no network, and the news already shown stays as it is.
     */
    private fun apiProductList() {
        if (AppUtils.isNetworkAvailable(activity)) {
            val model = OffsetPageLimitModel()
            model.offset = productPageIndex
            model.limit = 3
            // The client is built from the application instance rather than the activity. The
            // callback still checks the activity before changing the list.
            ApiClient.getClient(PayBoardIndicApplication.instance).create(ApiService::class.java).getPersonalizedFeed(model)
                .enqueue(object : Callback<List<PersonalizedUserFeedDTO>?> {
                    override fun onResponse(
                        call: Call<List<PersonalizedUserFeedDTO>?>,
                        response: Response<List<PersonalizedUserFeedDTO>?>
                    ) {
                        productIsLoading = false
                        if (activity != null) {
                            if (response.body() != null) {
                                // Only a non-null body is used. Error responses and failures are
                                // dropped without any message.
                                addProductInNewsList(response.body()!!)
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<List<PersonalizedUserFeedDTO>?>,
                        t: Throwable
                    ) {
                        productIsLoading = false
                    }
                })
        }
    }

    /**
     * Inserts product rows into nationalNewsList at slots 3, 7, 11 and so on. With 10 news items
     * and 3 products, product 0 goes in at index 3 and the list grows to 11. Product 1 goes in at
     * index 7 and the list grows to 12. Index 11 then fails the check against 11, so product 2 is
     * never placed.
     */
    fun addProductInNewsList(productArrayList: List<PersonalizedUserFeedDTO>) {
        if (productArrayList.isEmpty()) return
        var productIndex = 0
        // Products are placed at index 3 and then at every fourth index after it
        var i = 0
        // The bound is checked again on every pass, so each insertion lengthens the walk. The last
        // position is never used as a slot.
        while (i < nationalNewsList.size - 1) {
            if (i != 0) {
                val articleData = nationalNewsList[i]
                // A slot that already holds a product from an earlier batch is left alone and
                // takes nothing from this batch. Each call starts from the first product it
                // receives.
                if (articleData.product == null) {
                    val newNewsResponseModel = NationalNewsResponse()
                    // Stops once every product in the batch has been placed.
                    if (productIndex < productArrayList.size) {
                        newNewsResponseModel.product = productArrayList[productIndex]
                        productIndex++
                        nationalNewsList.add(i, newNewsResponseModel)
                    }
                }
            }
            // The first step of 3 reaches the first slot. Each later step of 4 skips the product
            // just inserted plus three news items.
            i += if (i == 0) { 3 } else { 4 }
        }

        lockScreenNewsAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the no-news panel with the given text, and shows the retry button only when showRetry
     * is true. It does not hide the list or the spinner, so callers hide the spinner themselves
     * first.
     */
    private fun showErrorLayout(msg: String, showRetry: Boolean) {
        if (showRetry) txtRetry?.visibility =
            View.VISIBLE else txtRetry?.visibility = View.GONE
        rlNoNews?.visibility = View.VISIBLE
        txtDesc?.text = msg
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
