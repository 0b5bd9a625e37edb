/*
 * Shows a home feed fetched over the network as a pull-to-refresh list, with a progress overlay
 * and an error panel that offers a retry. Setup in onViewCreated either starts a fetch or rebuilds
 * the list from a response already held, so a recreated view does not refetch. A fetch runs
 * resetAndFetchData, then apiGetHomeFeed, then the async callback, then checkAndSetAdapter, then
 * setAdapter, which flattens the response into contentArrayList for the adapter. The retry button
 * and the swipe gesture both re-enter resetAndFetchData.
 */
package com.garrolix.base.dashboard

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.money91.R
import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration
import com.elrevik.common.models.FeedDataModels.HomeFeedResponse
import com.elrevik.common.models.FeedDataModels.ViewType
import com.garrolix.base.models.browserhome.BrowserHomeItemType
import com.garrolix.base.models.browserhome.HomeContentWrapModel
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IaBrowserFragment : BaseFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var rlProgressBar: RelativeLayout
    private lateinit var rlRetry: RelativeLayout
    private lateinit var tvErrorMessageRetryLayout: TextView
    private lateinit var btnRetry: Button
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Outlives the view for as long as this fragment instance lives, and is replaced only when a
     * response carries a non-null body.
     */
    private var homeFeedResponse: HomeFeedResponse? = null
    /**
     * Cleared when each fetch starts and set only in onResponse, so checkAndSetAdapter builds
     * nothing while a call is pending.
     */
    private var homeFeedApiDone: Boolean = false
    /**
     * The adapter is built over this same list instance, so clearing it and notifying the adapter
     * empties the rows on screen.
     */
    private val contentArrayList: ArrayList<HomeContentWrapModel> = ArrayList()
    private var browserFragmentAdapter: IaBrowserFragmentAdapter? = null


    override fun getRootLayoutId(): Int {
        return R.layout.fragment_browser_instant_app
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        rlProgressBar = view.findViewById(R.id.rl_progress_bar)
        tvErrorMessageRetryLayout = view.findViewById(R.id.tv_error_message_retry_layout)
        rlRetry = view.findViewById(R.id.rl_retry)
        btnRetry = view.findViewById(R.id.btn_retry)
        btnRetry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                rlRetry.visibility = RelativeLayout.GONE
                resetAndFetchData()
            }
        })
        swipeRefreshLayout = view.findViewById(R.id.srl)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2)

        // A held response is shown straight away; a fetch happens only on the first view of this
        // instance.
        if (homeFeedResponse == null) {
            resetAndFetchData()
        } else {
            setAdapter()
        }

        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                resetAndFetchData()
            }
        })
    }

    /**
     * The list is emptied and the adapter notified first, so stale rows vanish behind the progress
     * overlay, which stands in for the swipe spinner.
     */
    fun resetAndFetchData() {
        contentArrayList.clear()
        browserFragmentAdapter?.notifyDataSetChanged()
        swipeRefreshLayout.isRefreshing = false
        rlProgressBar.visibility = View.VISIBLE

        contentArrayList.clear()
        homeFeedApiDone = false

        apiGetHomeFeed()
    }


    private fun apiGetHomeFeed() {
        // With no activity or no network, nothing is enqueued and only the error panel with its
        // retry button is shown.
        if (activity != null && AppUtils.isNetworkAvailable(activity)) {

            val apiService = ApiClient.getClient(activity).create(ApiService::class.java)
            val call = apiService.getHomeFeed()

            call.enqueue(object : Callback<HomeFeedResponse> {

                override fun onResponse(call: Call<HomeFeedResponse>, response: Response<HomeFeedResponse>) {
                    // Responses that arrive after detaching are dropped. A non-2xx or bodiless
                    // response keeps the previous homeFeedResponse, so the list is rebuilt from
                    // older data, or left empty if there is none.
                    if (activity != null) {

                        if (response.body() != null) {
                            homeFeedResponse = response.body()
                        }

                        homeFeedApiDone = true
                        checkAndSetAdapter()
                    }
                }

                override fun onFailure(call: Call<HomeFeedResponse>, t: Throwable) {
                    if (activity != null) {
                        rlProgressBar.visibility = View.GONE
                        val msg = resources.getString(R.string.something_went_wrong)
                        showErrorLayout(msg, true)
                    }
                }
            })
            return
        }
        val msg = resources.getString(R.string.oops_no_internet)
        showErrorLayout(msg, true)
    }

    /**
     * Every caller here passes true, so the retry button is always shown.
     */
    fun showErrorLayout(msg: String, showRetry: Boolean) {
        if (showRetry) {
            btnRetry.visibility = View.VISIBLE
        } else {
            btnRetry.visibility = View.GONE
        }
        rlRetry.visibility = View.VISIBLE
        tvErrorMessageRetryLayout.text = msg
    }

    fun checkAndSetAdapter() {
        if (activity != null && homeFeedApiDone) {
            rlProgressBar.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
            setAdapter()
        }
    }

    /**
     * Each feed group becomes list rows, and the first-item check takes priority over viewType.
     * For example, a vertical group of 3 gives 3 OTHER rows, each holding one item, while a
     * horizontal group of 3 gives a single OTHER_HORIZONTAL row holding all 3. An empty group
     * fails the first-item check: it adds nothing if it is vertical, and otherwise adds one
     * horizontal row with an empty list.
     */
    private fun setAdapter() {
        contentArrayList.clear()
        browserFragmentAdapter?.notifyDataSetChanged()
        if (homeFeedResponse != null) {
            for (homeFeed in homeFeedResponse!!.homeFeed) {
                val homeFeedLiteDtos = homeFeed.homeFeed
                // Feeds whose first item belongs to application 131 are shown as a GIF view
                if (homeFeedLiteDtos.firstOrNull()?.applicationId == 131L) {
                    val model = HomeContentWrapModel()
                    model.browserHomeItemType = BrowserHomeItemType.GIF_VIEW
                    model.homeFeedLiteDtos = homeFeedLiteDtos
                    contentArrayList.add(model)
                } else if (homeFeed.viewType == ViewType.VERTICAL) {
                    for (homeFeedLiteDto in homeFeedLiteDtos) {
                        val model = HomeContentWrapModel()
                        model.homeFeedLiteDto = homeFeedLiteDto
                        model.browserHomeItemType = BrowserHomeItemType.OTHER
                        contentArrayList.add(model)
                    }
                } else {
                    val model = HomeContentWrapModel()
                    model.browserHomeItemType = BrowserHomeItemType.OTHER_HORIZONTAL
                    model.homeFeedLiteDtos = homeFeedLiteDtos
                    contentArrayList.add(model)
                }

            }
        }

        recyclerView.layoutManager = LinearLayoutManager(activity)
        // activity!! throws when the fragment is detached; the callers in this class check
        // activity before they get here.
        browserFragmentAdapter = IaBrowserFragmentAdapter(activity!!, contentArrayList, this)
        recyclerView.adapter = browserFragmentAdapter

        // setAdapter runs on every refresh against the same RecyclerView, so this check keeps
        // dividers from stacking up.
        if (recyclerView.itemDecorationCount == 0) {
            val divider = resources.getDrawable(R.drawable.divider_light_gray)
            recyclerView.addItemDecoration(SimpleDividerItemDecoration(divider))
        }
    }

}
