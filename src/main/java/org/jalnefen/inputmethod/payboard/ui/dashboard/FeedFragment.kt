/*
 * Shows one tab of a social feed: a two-column post list under a horizontal header strip, both
 * filled from endpoints whose URL templates come from the SocialTabData in the arguments.
 * onCreateView binds the views by hand, and onViewCreated picks a layout manager by the tab's card
 * type, registers local broadcast receivers and calls showFeed. showFeed either reattaches
 * adapters to a feedList it already holds, or starts fetchFeed and a header request. Requests are
 * enqueued with SocialFeedCallback or UserStatusCallback, and setupAdapter creates, reattaches or
 * appends to the adapter for the tab type. Later pages go through loadPage, and pull-to-refresh
 * runs resetFeed, which clears the list and paging state before showing the feed again.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import com.fasterxml.jackson.databind.util.NodeFactory
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.money91.R
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.FeedDataModels.HeaderCardViewType
import com.elrevik.common.models.FeedDataModels.SocialTabData
import com.elrevik.common.models.FeedDataModels.TabCardViewType
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import app.ui.binding.VideoVerticalPagerBinding
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.GridSpacingItemDecoration
import org.jalnefen.inputmethod.payboard.ui.StatusFeedAdapter
import org.jalnefen.inputmethod.payboard.ui.StatusTagAdapter
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.GridSpacingDecoration
import java.util.ArrayList

class FeedFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, app.task.FeedRefreshCallback {
    /** Binding of fragment_feed_in_dash_frag_kotlin (VideoVerticalPagerBinding's layout variant 2). */
    @JvmField
    var binding: VideoVerticalPagerBinding? = null

    /** The feed list (recycler_view). */
    val recyclerTop: RecyclerView?
        get() = binding?.recyclerTop as? RecyclerView

    /** The horizontal status/tag header list (recycler_viewStatus). */
    val recyclerBottom: RecyclerView?
        get() = binding?.recyclerBottom as? RecyclerView

    /** The swipe-to-refresh root. */
    val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.bottomRelative as? SwipeRefreshLayout
    /**
     * Header entries. setupAdapter shows the header strip when this is non-empty, hides it when
     * empty, and leaves it alone while null.
     */
    @JvmField
    var headerItems: ArrayList<*>? = null
    /**
     * Full-screen progress overlay, made visible before the first request and hidden again when
     * there is no network.
     */
    @JvmField
    var progressLayout: RelativeLayout? = null
    /**
     * The one list every adapter is built on. resetFeed clears it, and loadPage clears it when
     * requesting the first page, so showFeed then takes its fetch branch.
     */
    @JvmField
    val feedList = ArrayList<FeedLiteModel>()
    @JvmField
    var savedPosition = -1
    /**
     * Read from the FEEDS_TAB_DATA argument. Its card type picks layout and adapter, apiUrl and
     * headerApiUrl are the request templates, and eventName "Latest" switches paging from page
     * index to post id.
     */
    @JvmField
    var tabData: SocialTabData? = null
    @JvmField
    var layoutParams: RelativeLayout.LayoutParams? = null
    /**
     * Used only for STATUS_GRID tabs, with DashboardSpanSizeLookup deciding how many of the two
     * columns each position spans.
     */
    @JvmField
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Layout manager for tabs that are neither STAGGERED nor STATUS_GRID.
     */
    @JvmField
    var staggeredLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Layout manager for STAGGERED tabs, kept apart from staggeredLayoutManager although both are
     * built the same way.
     */
    @JvmField
    var secondaryLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Attached to the header strip by setupAdapter the first time it is non-null; later calls only
     * notify it.
     */
    @JvmField
    var headerAdapter: StatusTagAdapter? = null
    /**
     * FeedAdapter for the default card type. reportAdImpressions falls back to it when feedAdapter
     * has no ad loader.
     */
    @JvmField
    var productAdapter: FeedAdapter? = null
    /**
     * FeedAdapter for STAGGERED tabs, checked first by reportAdImpressions.
     */
    @JvmField
    var feedAdapter: FeedAdapter? = null
    /**
     * Adapter for STATUS_GRID tabs; bumpStatusCount and updateStatusCount edit its first item.
     */
    @JvmField
    var statusAdapter: StatusFeedAdapter? = null
    /**
     * Set when fetchFeed or loadPage starts a request. In this class it is cleared only when
     * offline or on reset.
     */
    @JvmField
    var isLoading: Boolean = false
    /**
     * Holds only the request started by loadPage, so a new page request cancels the previous one;
     * calls from fetchFeed are not stored here.
     */
    @JvmField
    var pendingCall: retrofit2.Call<okhttp3.ResponseBody>? = null

    // Paging state
    @JvmField
    var pageIndex: Int = INITIAL_PAGE_INDEX
    @JvmField
    var pageSize: Int = 0
    /**
     * Cleared by resetFeed together with the other paging fields.
     */
    @JvmField
    var hasMorePages: Boolean = false
    /**
     * Id of the last post received, used by "Latest" tabs in place of pageIndex. It must parse as
     * a Long when fetchFeed formats the URL, and resetFeed puts it back to "-1".
     */
    @JvmField
    var lastPostId: String = "-1"
    /**
     * Shown by setRetryVisible and hidden whenever showFeed or resetFeed starts over.
     */
    @JvmField
    var retryLayout: RelativeLayout? = null
    /**
     * setRetryVisible returns early while this is null and otherwise toggles it. Its click goes to
     * HomeScrollClickListener.
     */
    @JvmField
    var retryButton: Button? = null


    //Receiver
    @JvmField
    val postDetailFilter: IntentFilter = IntentFilter("PostDetailStats")
    /**
     * Action matched by feedModelReceiver, while postDetailFilter above serves postDetailReceiver.
     * Both are registered in onViewCreated and removed in onDestroyView.
     */
    @JvmField
    val feedModelFilter: IntentFilter = IntentFilter("FeedLiteModel")
    /**
     * Registered for ON_LOGIN_SUCCESS only while the user is a guest. onDestroyView unregisters it
     * inside a try that prints any exception and carries on.
     */
    @JvmField
    val feedRefreshReceiver = DashboardReceiver(this@FeedFragment, 2)

    /**
     * Lets onViewCreated clear feedList at most once per fragment instance, and only when the
     * UserPrefs check there returns false.
     */
    @JvmField
    var isFirstLoad: Boolean = true
    /**
     * Requires the FEEDS_TAB_DATA argument; if it is absent, the non-null cast of
     * getSerializable's result throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        tabData = arguments?.getSerializable("FEEDS_TAB_DATA") as SocialTabData
        // Asks the host window to keep the soft keyboard hidden while this feed is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val view = inflater.inflate(R.layout.fragment_feed_in_dash_frag_kotlin, container, false)
        // Bind the child views by hand; the first one missing is reported by its ID
        var missingId = R.id.ivScrollToTop
        val scrollTopImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivScrollToTop)
        if (scrollTopImage != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.recycler_viewStatus
                    val statusRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_viewStatus)
                    if (statusRecyclerView != null) {
                        missingId = R.id.rl_content
                        val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_content)
                        if (contentLayout != null) {
                            // The inflated root must itself be a SwipeRefreshLayout, or this cast
                            // throws; it is passed to the binding in two places.
                            val swipeLayout = view as SwipeRefreshLayout
                            val videoContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.videoContainer)
                            if (videoContainer != null) {
                                binding = VideoVerticalPagerBinding(
                                    swipeLayout,
                                    scrollTopImage,
                                    progressBar,
                                    recyclerView,
                                    statusRecyclerView,
                                    contentLayout,
                                    swipeLayout,
                                    videoContainer
                                )
                                retryLayout = swipeLayout.findViewById<RelativeLayout>(R.id.rl_retry)
                                retryButton = binding?.rootLayout?.findViewById<Button>(R.id.btn_retry)
                                layoutParams = RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                )
                                progressLayout = binding?.rootLayout?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
                                // STATUS_GRID tabs add this fragment to the application's
                                // feedCallbacks, creating the registry on first use. onDestroyView
                                // removes it under the same condition.
                                if (tabData?.tabCardViewType == TabCardViewType.STATUS_GRID) {
                                    val application = PayBoardIndicApplication.getInstance()
                                    if (application.typeRegistry == null) {
                                        application.typeRegistry = NodeFactory(13)
                                    }
                                    val registry = application.typeRegistry
                                    registry.feedCallbacks.add(this@FeedFragment)
                                }
                                return binding?.root
                            }
                            // Reached only when rl_content was found but videoContainer was not,
                            // so the message names videoContainer.
                            missingId = R.id.videoContainer
                        }
                    }
                }
            }
        }
        // Any lookup above that returned null falls through to here with missingId still naming
        // that view. For example, a missing recycler_viewStatus reports R.id.recycler_viewStatus.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        if (activity == null) return

        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(postDetailReceiver)
            LocalBroadcastManager.getInstance(it).unregisterReceiver(feedModelReceiver)
        }
        // Mirrors the registration in onCreateView. The registry is created here too if absent, so
        // remove never runs on a null registry.
        if (tabData?.tabCardViewType == TabCardViewType.STATUS_GRID) {
            val application = PayBoardIndicApplication.getInstance()
            if (application.typeRegistry == null) {
                application.typeRegistry = NodeFactory(13)
            }
            application.typeRegistry.feedCallbacks.remove(this@FeedFragment)
        }

        // The refresh receiver was registered only for guest users. Any exception while removing
        // it is printed, and super.onDestroyView still runs.
        try {
            activity?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(feedRefreshReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts fetching reporting reasons through the application instance each time the view is
        // created.
        AppUtils.fetchReportingReasons(PayBoardIndicApplication.getInstance())
        activity?.let {
            // Registered on every view creation and paired with the removals in onDestroyView.
            LocalBroadcastManager.getInstance(it).registerReceiver(postDetailReceiver, postDetailFilter)
            LocalBroadcastManager.getInstance(it).registerReceiver(feedModelReceiver, feedModelFilter)
        }

        try {
            if (UserPrefs.isGuestLogin(PayBoardIndicApplication.getInstance())) {
                activity?.let {
                    LocalBroadcastManager.getInstance(it).registerReceiver(feedRefreshReceiver,
                            IntentFilter("ON_LOGIN_SUCCESS"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Clears a kept feed on the first view creation, and only when this UserPrefs check
        // returns false. Later view creations keep the list, so showFeed reattaches instead of
        // refetching.
        if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance()) && isFirstLoad) {
            feedList.clear()
            isFirstLoad = false
        }
        swipeRefreshLayout?.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2)
        swipeRefreshLayout?.setOnRefreshListener(this@FeedFragment)

        // Each card type gets its own layout manager and spacing. resetFeed repeats the same
        // choice and setupAdapter picks the matching adapter, so the three must stay in step.
        if (tabData?.tabCardViewType == TabCardViewType.STAGGERED) {
            recyclerTop
                    ?.setPadding(AppUtils.dpToPx(resources.displayMetrics, 6), 0, AppUtils.dpToPx(resources.displayMetrics, 6), 0)
            // Two vertical columns with GAP_HANDLING_NONE, so the manager does not move items
            // between columns to fill gaps.
            secondaryLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            recyclerTop?.layoutManager = secondaryLayoutManager
            recyclerTop?.itemAnimator = null
            recyclerTop?.addItemDecoration(GridSpacingDecoration(AppUtils.dpToPx(resources.displayMetrics, 6)))
        } else if (tabData?.tabCardViewType == TabCardViewType.STATUS_GRID) {
            recyclerTop
                    ?.setPadding(AppUtils.dpToPx(resources.displayMetrics, 6), 0, AppUtils.dpToPx(resources.displayMetrics, 6), 0)
            // Two-column grid; GridSpacingItemDecoration is given the same column count, 2, and
            // 10dp spacing.
            gridLayoutManager =
                    GridLayoutManager(context, 2).apply {
                        spanSizeLookup = DashboardSpanSizeLookup(this@FeedFragment)
                    }
            recyclerTop?.layoutManager = gridLayoutManager
            recyclerTop?.itemAnimator = null
            recyclerTop?.addItemDecoration(GridSpacingItemDecoration(2, AppUtils.dpToPx(resources.displayMetrics, 10), true))

        } else {
            // The default type drops side padding and removes earlier decorations before adding
            // its own, so spacing is not applied twice.
            recyclerTop?.setPadding(0, 0, 0, 0)
            staggeredLayoutManager = StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
            ).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
            recyclerTop?.layoutManager = staggeredLayoutManager
            recyclerTop?.itemAnimator = null
            for (position in 0 until recyclerTop?.itemDecorationCount!!) {
                recyclerTop?.removeItemDecorationAt(position)
            }
            recyclerTop?.addItemDecoration(GridSpacingDecoration(AppUtils.dpToPx(resources.displayMetrics, 6)))
        }
        // The header strip scrolls horizontally whatever the feed layout.
        recyclerBottom?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Runs after the layout managers are set, because showFeed may attach adapters right away.
        showFeed()

        // The same listener class serves the scroll-to-top arrow (0) and the retry button (1).
        binding?.arrowImage?.setOnClickListener(HomeScrollClickListener(this@FeedFragment, 0))
        recyclerTop?.addOnScrollListener(DashboardScrollListener(this@FeedFragment))
        retryButton?.setOnClickListener(HomeScrollClickListener(this@FeedFragment, 1))

    }


    /**
     * showFeed prefers this over tabData.apiUrl when reattaching, and resetFeed sets it back to
     * null.
     */
    @JvmField
    var cachedApiUrl: String? = null
    /**
     * The URL last handed to setupAdapter from showFeed.
     */
    @JvmField
    var currentApiUrl: String? = null

    /**
     * With an empty feedList, starts the feed request and, for tabs with a header type, the header
     * request; otherwise reattaches adapters to the list already held. The retry view is hidden
     * and the list scrolled to the top in both cases.
     */
    fun showFeed() {
        retryLayout?.visibility = View.GONE
        recyclerTop?.scrollToPosition(0)
        if (feedList.isEmpty()) {

            progressLayout?.visibility = View.VISIBLE
            fetchFeed()

            if (tabData != null) {
                if (tabData!!.headerCardViewType != null) {
                    // Trending tags load the header URL through SocialFeedCallback (1); user
                    // status and social headers go through UserStatusCallback and also need a
                    // non-null headerApiUrl. Both are skipped offline without showing the retry
                    // view.
                    if (tabData!!.headerCardViewType == HeaderCardViewType.TRENDING_TAGS) {
                        if (activity != null && AppUtils.isNetworkAvailable(activity!!)) {
                            val api = RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java)
                            val call = tabData?.let { api.fetchEndpointUrl(it.headerApiUrl) }
                            call?.enqueue(SocialFeedCallback(this@FeedFragment, 1))
                        }
                    } else if (tabData!!.headerCardViewType == HeaderCardViewType.USER_STATUS || tabData!!.headerCardViewType == HeaderCardViewType.SOCIAL_HEADER) {
                        if (activity != null && AppUtils.isNetworkAvailable(activity!!))
                            if (tabData != null && tabData!!.headerApiUrl != null) {
                                val api = RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java)
                                val call = if (tabData != null && tabData!!.headerApiUrl != null)
                                    api.fetchEndpointUrl(tabData?.headerApiUrl)
                                else null
                                call?.enqueue(UserStatusCallback(this@FeedFragment))
                            }
                    }
                }
            }
        } else {
            // When the adapter already exists, the new RecyclerView has none attached, so
            // setupAdapter only reattaches it and the -1 count is not used.
            currentApiUrl = if (cachedApiUrl != null) cachedApiUrl else tabData?.apiUrl
            setupAdapter(tabData?.tabCardViewType, -1, currentApiUrl, pageIndex)
        }
    }

    /**
     * Requests the next batch for the tab: "Latest" tabs put the last post id into
     * {lastPostRecievedId}, others put pageIndex into {pageIndex}. Results go to
     * SocialFeedCallback (0); when offline, it shows the retry view with its button instead.
     */
    fun fetchFeed() {
        val act = activity ?: return // GUARD: fragment not attached
        isLoading = true

        if (AppUtils.isNetworkAvailable(act)) {

            val call =
                    RetrofitProvider.getRetrofit(act.applicationContext).create(PayBoardApi::class.java)

            if (tabData?.eventName.equals("Latest")) {
                // With more than one item, the id comes from the last real post, skipping a
                // trailing loader item. For example, [post 10, post 12, loader] gives "12"; with
                // one item or none, the previous lastPostId ("-1" after a reset) is kept.
                if (feedList.size > 1) {
                    try {
                        val position = feedList.size - 1
                        if (feedList[position].isLoader) {
                            lastPostId = feedList[position - 1].postId
                        } else {
                            lastPostId = feedList[position].postId
                        }
                    } catch (e: Exception) {
                        // If reading the ids throws, no request is sent.
                        return
                    }
                }
                val lastPostId = lastPostId
                var apiUrl = tabData?.apiUrl.toString().replace("{lastPostRecievedId}", "%s")
                // The placeholder becomes %s and the id is formatted as a Long, so "-1" puts -1 in
                // the URL. A non-numeric id makes toLong throw here, outside the try.
                val  location: String = String.format(apiUrl, lastPostId.toLong())
                call.fetchEndpointUrl(location).enqueue(SocialFeedCallback(this@FeedFragment, 0))

            } else {
                var apiUrl = tabData?.apiUrl.toString().replace("{pageIndex}", "%s")
                // For example, a template ending in page={pageIndex} with pageIndex 2 becomes
                // page=2.
                val  location: String = String.format(apiUrl, pageIndex.toLong())
                call.fetchEndpointUrl(location).enqueue(SocialFeedCallback(this@FeedFragment, 0))

            }

        } else {
            progressLayout?.visibility = View.GONE
            isLoading = false
            setRetryVisible(R.string.oops_no_internet, true)
        }
    }

    /**
     * Pull-to-refresh path: rebuilds the layout manager and decorations for the card type, resets
     * all paging state, then calls showFeed, which sees the empty list and fetches again.
     */
    fun resetFeed() {
        if (activity == null) return

        retryLayout?.visibility = View.GONE
        if (tabData?.eventName.equals("Latest")) {
            lastPostId = "-1"
        }

        when {
            tabData?.tabCardViewType == TabCardViewType.STAGGERED -> {
                secondaryLayoutManager =
                        StaggeredGridLayoutManager(
                                2,
                                StaggeredGridLayoutManager.VERTICAL
                        ).apply {
                            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                        }
                recyclerTop?.layoutManager = secondaryLayoutManager
                recyclerTop?.itemAnimator = null
                // Old decorations are removed before one is added, so repeated refreshes do not
                // stack spacing.
                for (position in 0 until recyclerTop?.itemDecorationCount!!) {
                    recyclerTop?.removeItemDecorationAt(position)
                }
                recyclerTop?.addItemDecoration(GridSpacingDecoration(AppUtils.dpToPx(resources.displayMetrics, 6)))
            }
            tabData?.tabCardViewType == TabCardViewType.STATUS_GRID -> {
                // As in onViewCreated, this grid uses DashboardSpanSizeLookup, so full-width items
                // keep their span after a refresh.
                gridLayoutManager =
                        GridLayoutManager(context, 2).apply {
                            spanSizeLookup = DashboardSpanSizeLookup(this@FeedFragment)
                        }
                recyclerTop?.layoutManager = gridLayoutManager
                for (position in 0 until recyclerTop?.itemDecorationCount!!) {
                    recyclerTop?.removeItemDecorationAt(position)
                }
                recyclerTop?.itemAnimator = null
                recyclerTop?.addItemDecoration(GridSpacingItemDecoration(2, AppUtils.dpToPx(resources.displayMetrics, 10), true))
            }
            else -> {
                staggeredLayoutManager =
                        StaggeredGridLayoutManager(
                                2,
                                StaggeredGridLayoutManager.VERTICAL
                        ).apply {
                            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                        }
                recyclerTop?.layoutManager = staggeredLayoutManager
                recyclerTop?.itemAnimator = null
                for (position in 0 until recyclerTop?.itemDecorationCount!!) {
                    recyclerTop?.removeItemDecorationAt(position)
                }
                recyclerTop?.addItemDecoration(GridSpacingDecoration(AppUtils.dpToPx(resources.displayMetrics, 6)))
            }
        }
        // These resets must come before showFeed. Clearing feedList sends it down the fetch
        // branch, and pageIndex back at INITIAL_PAGE_INDEX (0) makes the request start from the
        // first page.
        cachedApiUrl = null
        pageIndex = INITIAL_PAGE_INDEX
        feedList.clear()
        hasMorePages = false
        isLoading = false
        showFeed()
    }

    override fun onRefresh() {
        resetFeed()
    }

    /**
     * On the first call, builds the adapter for the card type on feedList. If the RecyclerView has
     * no adapter (a new view), the existing one is reattached; otherwise updatedItemCount items at
     * the end of the list are reported as new. The header strip is handled the same way in all
     * three branches.
     */
    fun setupAdapter(tabDataCardViewType: TabCardViewType?, updatedItemCount: Int, apiUrl: String?, pageIndex: Int) {
        val adapterList = feedList
        val isAdOn = context is LockScreenActivity
        if (tabDataCardViewType == TabCardViewType.STAGGERED) {
            //Adapter to add header
            if ((headerItems != null)) {
                if (headerItems!!.size > 0) {
                    recyclerBottom?.visibility = View.VISIBLE
                } else {
                    recyclerBottom?.visibility = View.GONE
                }
            }
            if ((headerAdapter != null)) {
                if (recyclerBottom?.adapter == null) {
                    recyclerBottom?.adapter = headerAdapter
                } else {
                    headerAdapter!!.notifyDataSetChanged()
                }
            }

            if (feedAdapter == null) {
                feedAdapter = FeedAdapter(
                        activity!!,
                        adapterList,
                        this@FeedFragment,
                        apiUrl,
                        pageIndex,
                        tabData
                )
                recyclerTop?.adapter = feedAdapter
            } else {
                if (recyclerTop?.adapter == null) {
                    recyclerTop?.adapter = feedAdapter
                } else {
                    feedAdapter?.addItems(adapterList, updatedItemCount, pageIndex, apiUrl)
                }
            }
        } else if (tabDataCardViewType == TabCardViewType.STATUS_GRID) {

            //Adapter to add header
            if ((headerItems != null)) {
                if (headerItems!!.size > 0) {
                    recyclerBottom?.visibility = View.VISIBLE
                } else {
                    recyclerBottom?.visibility = View.GONE
                }
            }
            if ((headerAdapter != null)) {
                if (recyclerBottom?.adapter == null) {
                    recyclerBottom?.adapter = headerAdapter
                } else {
                    headerAdapter!!.notifyDataSetChanged()
                }
            }

            if (statusAdapter == null) {
                statusAdapter = StatusFeedAdapter(activity!!, adapterList, this@FeedFragment, tabData)
                recyclerTop?.adapter = statusAdapter
            } else {
                if (recyclerTop?.adapter == null) {
                    recyclerTop?.adapter = statusAdapter
                } else {
                    statusAdapter?.let {
                        // Status grid appends by setting items to feedList and notifying the tail.
                        // For example, 30 items after adding 10 reports an insert of 10 at
                        // position 20.
                        it.items = (adapterList)
                        it.adLoader?.I()
                        it.notifyItemRangeInserted(it.items.size - updatedItemCount, updatedItemCount)
                    }
                }
            }
        } else {
            //Adapter to add header
            if ((headerItems != null)) {
                if (headerItems!!.size > 0) {
                    recyclerBottom?.visibility = View.VISIBLE
                } else {
                    recyclerBottom?.visibility = View.GONE
                }
            }
            if ((headerAdapter != null)) {
                if (recyclerBottom?.adapter == null) {
                    recyclerBottom?.adapter = headerAdapter
                } else {
                    headerAdapter!!.notifyDataSetChanged()
                }
            }

            if (productAdapter == null) {
                productAdapter = FeedAdapter(activity!!, adapterList, this@FeedFragment, apiUrl, pageIndex, tabData)
                recyclerTop?.adapter = productAdapter
            } else {
                if (recyclerTop?.adapter == null) {
                    recyclerTop?.adapter = productAdapter
                } else {
                    productAdapter?.addItems(adapterList, updatedItemCount, pageIndex, apiUrl)
                }
            }
        }
        // An empty list after any branch shows the retry view for "no posts found" with its button
        // hidden.
        if (adapterList.size == 0) {
            setRetryVisible(R.string.no_posts_found, false)
        }
    }

    /**
     * Shows the retry layout, with the retry button visible only when isInActive is true. Does
     * nothing while retryButton is null, as before onCreateView has bound it.
     */
    fun setRetryVisible(@StringRes resMsgString: Int, isInActive: Boolean) {
        if ((retryButton == null)) return
        if (isInActive) {
            retryButton?.visibility = View.VISIBLE
        } else {
            retryButton?.visibility = View.GONE
        }
        retryLayout?.visibility = View.VISIBLE
    }

    /**
     * Adds updatedItemCount to the first status item's statusCount and redraws it; for example, 5
     * plus 3 shows 8. totalPages and pageIndex go into totalStatuses and currentStatus. Any
     * exception, such as get(0) on an empty item list, is printed and ignored.
     */
    fun bumpStatusCount(updatedItemCount: Int, totalPages: Int, pageIndex: Int) {
        try {
            statusAdapter?.totalStatuses = totalPages
            statusAdapter?.currentStatus = pageIndex
            if (statusAdapter?.items?.get(0) != null)
                statusAdapter?.items?.get(0)?.statusCount = statusAdapter?.items?.get(0)?.statusCount?.plus(updatedItemCount)
            statusAdapter?.notifyItemChanged(0)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like bumpStatusCount, but it also sets animating. While isAnim is true it leaves statusCount
     * alone and only updates the totals before redrawing item 0, and it has no try around get(0).
     */
    fun updateStatusCount(updatedItemCount: Int, totalPages: Int, pageIndex: Int, isAnim: Boolean) {
        statusAdapter?.animating = (isAnim)
        statusAdapter?.totalStatuses = (totalPages)
        statusAdapter?.currentStatus = (pageIndex)
        if (!isAnim) if (statusAdapter?.items?.get(0) != null)
            statusAdapter?.items?.get(0)?.statusCount = statusAdapter?.items?.get(0)?.statusCount?.plus(
                    updatedItemCount
            )
        statusAdapter?.notifyItemChanged(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }


    companion object {
        /**
         * Start value for pageIndex, restored by resetFeed; loadPage treats it as the first page
         * and clears the list.
         */
        const val INITIAL_PAGE_INDEX = 0


        @JvmStatic
        fun loadPage(fragment: FeedFragment, nextPageUrl: String) {
            val act = fragment.activity ?: return // GUARD: fragment not attached

            fragment.isLoading = true
            if (AppUtils.isNetworkAvailable(act)) {
                //  cancel previous in-flight request
                fragment.pendingCall?.cancel()
                if (fragment.pageIndex == INITIAL_PAGE_INDEX) {
                    fragment.progressLayout?.visibility = View.VISIBLE
                    fragment.feedList.clear()
                }
                val call =
                        RetrofitProvider.getRetrofit(act.applicationContext)
                                .create(PayBoardApi::class.java)

                //Replace "{pageIndex}" in apiUrl template with the actual page index.
                var apiUrl = nextPageUrl.replace("{pageIndex}", "%s")
                // For example, nextPageUrl feed?p={pageIndex} with pageIndex 3 gives feed?p=3.
                val nextApiUrl : String = String.format(  apiUrl,fragment.pageIndex.toLong())

                fragment.pendingCall= call.fetchEndpointUrl(nextApiUrl)
                fragment.pendingCall!!.enqueue(SocialFeedCallback(fragment, 2))

            } else {
                fragment.progressLayout?.visibility = View.GONE
                fragment.isLoading = false
                fragment.setRetryVisible(R.string.oops_no_internet, true)
            }
        }

        /**
         * Reports ad impressions for the visible range [firstVisiblePosition..lastVisiblePosition] of the feed.
         *
         * For each position in the range (inclusive) that holds an ad, passes its campaignId
         * to the ad loader of the adapter in use.
         *
         * Returns early if the indices are null, negative, start > end, or outside feedList.
         */
        @JvmStatic
        fun reportAdImpressions(fragment: FeedFragment, firstVisiblePosition: Int?, lastVisiblePosition: Int?) {
            if (firstVisiblePosition == null || lastVisiblePosition == null) return

            if (firstVisiblePosition <= -1 || lastVisiblePosition <= -1) return
            if (firstVisiblePosition > lastVisiblePosition) return

            val visibleMin = minOf(firstVisiblePosition, lastVisiblePosition)
            val visibleMax = maxOf(firstVisiblePosition, lastVisiblePosition)

            // Both ends must index into feedList: with size 5, range 2..4 is scanned, but with
            // size 4 the call returns.
            if (fragment.feedList.size <= visibleMin || fragment.feedList.size <= visibleMax) return

            for (i in visibleMin..visibleMax) {
                if (fragment.feedList[i].isAd) {
                    if (fragment.feedAdapter?.adLoader != null) {
                        // The isAd check reads feedList, while the campaign id is read from the
                        // adapter's own items at the same index.
                        if (fragment.feedAdapter?.items?.get(i)?.nativeProductAdDTO?.productMediaDTO != null) {
                            fragment.feedAdapter?.adLoader?.P(
                                fragment.feedAdapter?.items?.get(i)?.nativeProductAdDTO?.productMediaDTO?.campaignId
                            )
                        }
                    } else if (fragment.productAdapter?.adLoader != null) {
                        if (fragment.productAdapter?.items?.get(i)?.nativeProductAdDTO?.productMediaDTO != null) {
                            fragment.productAdapter?.adLoader?.P(
                                fragment.productAdapter?.items?.get(i)?.nativeProductAdDTO?.productMediaDTO?.campaignId
                            )
                        }
                    }
                }
                if (i == visibleMax) break
            }
        }
    }

    @JvmField
    var lastUpdateTime: Long = -1

    /**
     * Created with the fragment, so both exist before onViewCreated registers them, even though
     * they are declared after the lifecycle methods.
     */
    @JvmField
    val postDetailReceiver: FeedUpdateReceiver = FeedUpdateReceiver(this@FeedFragment, 0)

    @JvmField
    val feedModelReceiver: FeedUpdateReceiver = FeedUpdateReceiver(this@FeedFragment, 1)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Once attached to an activity, logs this fragment's class name as the current analytics
        // screen; without an activity nothing is logged.
        if (activity == null) return

        val analytics = FirebaseAnalytics.getInstance(context)
        activity?.let {
            analytics.setCurrentScreen(it, FeedFragment::class.java.simpleName, FeedFragment::class.java.simpleName)
        }
    }
}
