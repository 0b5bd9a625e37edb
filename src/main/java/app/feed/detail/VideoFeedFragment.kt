/*
 * Shows a vertically paging video feed whose endpoint template, page index, group id and optional
 * preloaded list of feed models come from the fragment arguments. The preloaded list has its
 * loader and medium-banner entries removed, and also its ad entries when a native placement id is
 * stored; the pager adapter is then built over that same list. loadFeed fills the template with
 * either a last-post cursor or the page index and enqueues the request with a CallbackDispatcher
 * holding this fragment and code 15. The tab labels and the arrow swap the endpoint between the
 * trending and all-feed URLs, and the support and share updaters change the shared models in
 * place. Session time is kept in sessionStartTime and lastActivityTime, which onResume and onPause
 * reset and recordSession receives.
 */
package app.feed.detail

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.money91.R
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.FeedDataModels.SocialTabData
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs

import network.RetrofitProvider
import app.ui.binding.VideoVerticalPagerBinding
import app.callbacks.CallbackDispatcher
import listeners.ChatSelectionListener

import java.util.ArrayList
import java.util.HashMap

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.VideoPreLoadingService
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.BlockedUserHandler
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.FileDownloadTask

class VideoFeedFragment : Fragment(), ChatSelectionListener {

    /**
     * Set to true when loadFeed finds a network, and to false when it finds none and shows the
     * offline error.
     */
    @JvmField
    var isConnected = false
    @JvmField
    var isInitialState = true
    /**
     * Copied from the vertical-video coachmark preference in onViewCreated; when true, the bottom
     * hint image is shown and animated with a swipe-up.
     */
    var shouldShowDownload = false
    var isSingleItemList = false
    /**
     * Incremented on every retry button tap.
     */
    var retryCount = 0
    var lastVisiblePosition = 0
    /**
     * Zero means no group. A nonzero value adds a cmGroupId query parameter to each request and
     * hides the tab header in onViewCreated.
     */
    var groupId: Long = 0
    var binding: VideoVerticalPagerBinding? = null
    /**
     * Built in onViewCreated over the same feedList reference, so every change to feedList must be
     * followed by notifyDataSetChanged.
     */
    var pagerAdapter: FeedPagerAdapter? = null
    var currentPosition = 0
    @JvmField
    var progressBarLayout: RelativeLayout? = null
    @JvmField
    var retryLayout: RelativeLayout? = null
    var retryButton: Button? = null
    var errorMessageView: TextView? = null
    /**
     * Put in place of {pageIndex} in page mode. It starts at -1, is overwritten from the arguments
     * (0 when the key is absent), and is set back to -1 on every feed switch.
     */
    var pageIndex = -1
    @JvmField
    var apiUrl: String? = null
    var socialTabData: SocialTabData? = null
    /**
     * Shared with the pager adapter. A null entry acts as a placeholder page, so readers of this
     * list step over nulls.
     */
    var feedList: ArrayList<FeedLiteModel?>? = null
    val items = ArrayList<Any>()
    /**
     * Keyed by post id text. updateSupportCount and updateShareCount store here the model they
     * changed.
     */
    val modelsByPostId = HashMap<String?, FeedLiteModel>()
    /**
     * Both times stay -1 until onResume sets them to the current time.
     */
    var sessionStartTime: Long = -1
    var lastActivityTime: Long = -1
    /**
     * Ends a session on an idle gap and always stamps the activity time. Example: last activity at
     * 100000 ms and now 131000 gives a gap of 31000, which is over 30000, so the span from
     * sessionStartTime to 100000 is recorded with the video idle threshold and a new session
     * starts now. A gap of 20000 only moves lastActivityTime.
     */
    override fun recordTimeSpent() {
        val currTime = System.currentTimeMillis()
        if (currTime - lastActivityTime > 30_000) {
            AppUtils2.recordSession(
                lastActivityTime,
                sessionStartTime,
                SessionType.SOCIAL, UserPrefs.getIdleScreenTimeThreshold(activity)
                    .timeSPentInVideosThresHold
            )
            sessionStartTime = System.currentTimeMillis()
        }
        lastActivityTime = System.currentTimeMillis()
    }

    /**
     * Does nothing when there is no activity or the endpoint is empty. Otherwise it picks cursor
     * mode or page mode from the placeholder text found in the template.
     */
    fun loadFeed() {
        if (activity != null && !apiUrl.isNullOrEmpty()) {
            if (AppUtils.isNetworkAvailable(requireActivity().applicationContext)) {
                isConnected = true
                var actualUrl: String
                // Cursor mode. Example: for the list [A(postId "10"), B(postId "11"), null], the
                // trailing null moves the index from 2 to 1, so the URL carries 11. postId must be
                // numeric text, or toLong throws NumberFormatException.
                if (apiUrl!!.contains("lastPostRecievedId")) {
                    var lastPostId: String? = null
                    if (feedList != null) {
                        // An empty list, or one holding only the placeholder, sends -1 as the
                        // cursor. A trailing null entry, such as the pager placeholder, is stepped
                        // over once before reading the last post id.
                        lastPostId = if (feedList!!.size <= 0 || (feedList!!.size == 1 && feedList!![0] == null)) "-1" else {
                            var index = feedList!!.size - 1
                            if (feedList!![index] == null) {
                                index--
                            }
                            var postId = feedList!![index]?.postId
                            // fall back to the item before when the last one has no post id
                            if (postId == null) {
                                // Steps back only one more entry; no further nulls are searched
                                // past this one.
                                index--
                                postId = feedList!![index]?.postId
                            }
                            postId
                        }
                    }
                    actualUrl = String.format(
                        apiUrl.toString().replace("{lastPostRecievedId}", "%s"),
                        lastPostId?.toLong()
                    )
                } else {
                    // Page mode. The current pageIndex, for example -1 right after a feed switch,
                    // replaces {pageIndex} in the template.
                    actualUrl = String.format(
                        apiUrl.toString().replace("{pageIndex}", "%s"),
                        pageIndex.toLong()
                    )
                }
                // Applied after the template is filled, so the group filter is a query parameter
                // on either kind of URL.
                if (groupId != 0L) {
                    actualUrl =
                        AppUtils.appendQueryParam(actualUrl, "cmGroupId", groupId.toString())
                }
                // The request runs asynchronously. Its response goes to CallbackDispatcher with
                // this fragment and code 15, not to code in this method.
                RetrofitProvider.getClient(activity)
                    .create(PayBoardApi::class.java)
                    .fetchUrl(actualUrl).enqueue(
                        CallbackDispatcher(
                            this,
                            15
                        )
                    )
            } else {
                // Offline: the spinner is hidden and the retry layout shows the no-internet text,
                // with literal backslash-n sequences turned into line breaks.
                isConnected = false
                if (progressBarLayout != null) progressBarLayout!!.visibility =
                    View.GONE
                showError(
                    PayBoardIndicApplication.getString(
                        R.string.oops_no_internet,
                        activity
                    ).replace("\\n", "\n"), true
                )
            }
        }
    }

    /** Shares a card's media: the message (the post's link) goes to the app the user picks. */
    fun shareVideo(mediaUrl: String?, message: String?) {
        val activity = activity ?: return
        val share = android.content.Intent(android.content.Intent.ACTION_SEND)
        share.type = "text/plain"
        // The message is preferred; the media URL is shared only when the message is null.
        share.putExtra(android.content.Intent.EXTRA_TEXT, message ?: mediaUrl)
        activity.startActivity(android.content.Intent.createChooser(share, null))
    }

    /**
     * Without media access, it asks only for the missing permissions under request code 104. With
     * access, it logs the download event, passes the post id to the handler task, and shows the
     * success toast right after starting that task.
     */
    fun downloadVideo(postId: String) {
        if (activity != null) {
            if (!AppUtils.hasMediaAccess(requireActivity().applicationContext, true)) {
                val permissions = ArrayList<String>()
                permissions.addAll(
                    AppUtils.getMissingImagePermissions(
                        requireActivity().applicationContext,
                        true
                    )
                )
                requestPermissions(permissions.toTypedArray(), 104)
            } else {
                PayBoardIndicApplication.logFirebaseEvent("vertical_video_download")
                BlockedUserHandler.getInstance()
                    .runAsyncTask(PayBoardIndicApplication.getInstance(), postId)
                Toast.makeText(
                    activity,
                    PayBoardIndicApplication.getString(
                        R.string.video_downloaded_succesfully,
                        activity
                    ).replace("\\n", "\n"), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * First updates the feedItem of each attached FeedCardFragment child so visible cards change.
     * Then it updates the first model in feedList with the same id and stores it in
     * modelsByPostId. Any exception, such as a non-numeric post id, is printed and then dropped.
     */
    fun updateSupportCount(postId: Long, supportCount: Long) {
        try {
            for (fragment in childFragmentManager.fragments) {
                if (fragment is FeedCardFragment) {
                    val feedItem = fragment.feedItem
                    if (postId.toString() == feedItem?.postId) {
                        feedItem?.isContentSupported = true
                        feedItem?.contentSupporterCount = supportCount
                    }
                }
            }
            // Cards have already been updated at this point, so a null list only skips the model
            // update.
            if (feedList == null) return
            for (model in feedList!!) {
                if (model == null || model.postId == null) continue
                // Compared as numbers, so the post id text "007" matches the numeric id 7.
                val modelPostId = model.postId!!.toLong()
                if (modelPostId == postId) {
                    model.isContentSupported = true
                    model.contentSupporterCount = supportCount
                    modelsByPostId[postId.toString()] = model
                    return
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Updates only the first matching model in feedList and the lookup map, not the attached card
     * fragments. Exceptions here are swallowed without logging.
     */
    fun updateShareCount(postId: Long, shareCount: Long) {
        try {
            if (feedList == null) return
            for (model in feedList!!) {
                if (model?.postId == null) continue
                val modelPostId = model.postId!!.toLong()
                if (modelPostId == postId) {
                    model.shareCount = shareCount
                    modelsByPostId[postId.toString()] = model
                    return
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the spinner, then runs FileDownloadTask on AsyncTask's thread-pool executor, so it
     * does not wait behind the default serial queue. Errors go to ToastErrorCallback.
     */
    fun fetchPostData(url: String?, postId: String?) {
        if (activity == null) {
            return
        }
        if (progressBarLayout != null) {
            progressBarLayout!!.visibility = View.VISIBLE
        }
        val fileDownloadTask = FileDownloadTask(
            url,
            postId,
            this.context,
            ToastErrorCallback(this)
        )
        fileDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The retry, error and progress views are looked up under the binding's constraintLayout,
        // which is also the view this method returns.
        binding = VideoVerticalPagerBinding.inflateVideoPager(inflater, container)
        val rootView = binding!!.constraintLayout
        resources.displayMetrics
        retryLayout = rootView?.findViewById<RelativeLayout>(R.id.rl_retry)
        retryButton = rootView?.findViewById<Button>(R.id.btn_retry)
        errorMessageView = rootView?.findViewById<TextView>(R.id.tv_error_message_retry_layout)
        progressBarLayout = rootView?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
        return rootView
    }

    /**
     * Empties the shared list and notifies the adapter before the view is torn down, so the pager
     * holds no pages for the destroyed view.
     */
    override fun onDestroyView() {
        feedList?.clear()
        pagerAdapter?.notifyDataSetChanged()
        super.onDestroyView()
    }

    /**
     * Records the session from sessionStartTime to the last activity, then starts a new one. It
     * also detaches this fragment as the host activity's idleTimer, which onResume set.
     */
    override fun onPause() {
        super.onPause()
        AppUtils2.recordSession(
            lastActivityTime,
            sessionStartTime,
            SessionType.SOCIAL, UserPrefs.getIdleScreenTimeThreshold(activity).timeSPentInVideosThresHold
        )
        sessionStartTime = System.currentTimeMillis()
        lastActivityTime = System.currentTimeMillis()

        if (activity is DetailFragmentActivity) {
            (activity as DetailFragmentActivity).idleTimer = null
        }
    }

    /**
     * Treats the request as granted if any requested permission is now not denied. Only request
     * code 105 leads to an action.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val context = getActivity()
        if (context != null) {
            var permissionGranted = false
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_DENIED
                ) {
                    permissionGranted = true
                }
            }
            // Request 105 opens the broadcast screen only when a requested permission was
            // granted.
            if (requestCode == 105 && permissionGranted) {
                openBroadcastScreen()
            }
        }
    }

    /**
     * Starts a fresh session window and registers this fragment as the idleTimer when hosted by
     * DetailFragmentActivity.
     */
    override fun onResume() {
        super.onResume()
        sessionStartTime = System.currentTimeMillis()
        lastActivityTime = System.currentTimeMillis()
        if (activity is DetailFragmentActivity) {
            (activity as DetailFragmentActivity).idleTimer = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared refresh flag is cleared every time a view is created.
        sNeedsRefresh = false
        val bundle = getArguments()
        if (bundle != null) {
            bundle.getInt("position")
            pageIndex = bundle.getInt("pageIndex")
            apiUrl = bundle.getString("apiUrl")
            // A missing key leaves the group id at 0, which means no group.
            groupId = bundle.getLong("cmGroupId", 0L)
        }
        // Group feeds hide the header row, and no tab or arrow listeners are attached for them.
        if (groupId != 0L) {
            binding?.rootRelative?.visibility = View.GONE
        }
        else{
            // The bold label marks the active feed: bottomRelative for trending and contentView
            // for all-feed. A template matching neither keeps both typefaces.
            if (apiUrl?.contains("PayBoard/rest/channels/content/get-trending-feed/{pageIndex}") == true) {
                (binding?.bottomRelative as TextView?)?.let {
                    it.setTypeface(it.typeface, Typeface.BOLD)
                }
                (binding?.contentView as TextView?)?.let {
                    it.setTypeface(it.typeface, Typeface.NORMAL)
                }
            } else if (apiUrl?.contains("PayBoard/rest/channels/content/get-all-feed-v1/{lastPostRecievedId}") == true) {
                (binding?.bottomRelative as TextView?)?.let {
                    it.setTypeface(it.typeface, Typeface.NORMAL)
                }
                (binding?.contentView as TextView?)?.let {
                    it.setTypeface(it.typeface, Typeface.BOLD)
                }
            }
            (binding?.bottomRelative as TextView?)?.setOnClickListener { view1: View? ->
                (binding!!.tabText as VerticalViewPager1).getCurrentItem()
                // A null placeholder is put at the front and the pager jumps to item 0, which
                // shows a blank page while the other feed loads.
                feedList!!.add(0, null)
                pagerAdapter!!.notifyDataSetChanged()
                (binding!!.tabText as VerticalViewPager1).currentItem = 0

                // switch feeds after the pager has been reset
                Handler().postDelayed(Runnable {
                    // Swaps the endpoint and moves the bold style to the other label.
                    if (apiUrl!!.contains(PayBoardApi.TRENDING_FEED)) {
                        // found trending so change api to all feed
                        apiUrl = PayBoardApi.ALL_FEED_V1
                        (binding!!.bottomRelative as TextView).setTypeface(
                            (binding!!.bottomRelative as TextView).typeface,
                            Typeface.NORMAL
                        )
                        (binding!!.contentView as TextView).setTypeface(
                            (binding!!.contentView as TextView).typeface,
                            Typeface.BOLD
                        )
                    } else {
                        // found all feed so change api to trending
                        apiUrl = PayBoardApi.TRENDING_FEED
                        (binding!!.bottomRelative as TextView).setTypeface(
                            (binding!!.bottomRelative as TextView).typeface,
                            Typeface.BOLD
                        )
                        (binding!!.contentView as TextView).setTypeface(
                            (binding!!.contentView as TextView).typeface, Typeface.NORMAL
                        )
                    }
                    // Makes the new feed start from its first page in page mode.
                    pageIndex = -1
                    progressBarLayout!!.visibility = View.VISIBLE
                    loadFeed()
                    // loadFeed has already run with the placeholder at index 0, so a cursor is
                    // read from the old list's tail. The placeholder is then removed from the
                    // shared list.
                    feedList!!.removeAt(0)
                }, 100)
            }
            (binding?.contentView as TextView?)?.setOnClickListener { view12: View? ->
                (binding!!.tabText as VerticalViewPager1).getCurrentItem()
                // Same feed swap as the bottomRelative label: placeholder, jump to 0, then swap
                // after 100 ms.
                feedList!!.add(0, null)
                pagerAdapter!!.notifyDataSetChanged()
                (binding!!.tabText as VerticalViewPager1).setCurrentItem(0)
                Handler().postDelayed(Runnable {
                    if (apiUrl!!.contains(PayBoardApi.TRENDING_FEED)) {
                        // found trending so change api to all feed
                        apiUrl = PayBoardApi.ALL_FEED_V1
                        (binding!!.bottomRelative as TextView).setTypeface(
                            (binding!!.bottomRelative as TextView).typeface,
                            Typeface.NORMAL
                        )
                        (binding!!.contentView as TextView).setTypeface(
                            (binding!!.contentView as TextView).typeface,
                            Typeface.BOLD
                        )
                    } else {
                        // found all feed so change api to trending
                        apiUrl = PayBoardApi.TRENDING_FEED
                        (binding!!.bottomRelative as TextView).setTypeface(
                            (binding!!.bottomRelative as TextView).typeface,
                            Typeface.BOLD
                        )
                        (binding!!.contentView as TextView).setTypeface(
                            (binding!!.contentView as TextView).typeface,
                            Typeface.NORMAL
                        )
                    }
                    pageIndex = -1
                    progressBarLayout!!.visibility = View.VISIBLE
                    loadFeed()
                    feedList!!.removeAt(0)
                }, 100)
            }
            (binding?.arrowImage as ImageView?)?.setOnClickListener { view13: View? ->
                (binding!!.tabText as VerticalViewPager1).getCurrentItem()
                // The arrow runs the same swap sequence as the two labels.
                feedList!!.add(0, null)
                pagerAdapter!!.notifyDataSetChanged()
                (binding!!.tabText as VerticalViewPager1).setCurrentItem(0)

                // switch feeds after the pager has been reset
                Handler().postDelayed(Runnable {
                    if (apiUrl!!.contains(PayBoardApi.TRENDING_FEED)) {
                        // found trending so change api to all feed
                        apiUrl = PayBoardApi.ALL_FEED_V1
                        (binding!!.bottomRelative as TextView).setTypeface(
                            (binding!!.bottomRelative as TextView).typeface,
                            Typeface.NORMAL
                        )
                        (binding!!.contentView as TextView).setTypeface(
                            (binding!!.contentView as TextView).typeface,
                            Typeface.BOLD
                        )
                    } else {
                        // found all feed so change api to trending
                        apiUrl = PayBoardApi.TRENDING_FEED
                        (binding!!.bottomRelative as TextView).setTypeface(
                            (binding!!.bottomRelative as TextView).typeface,
                            Typeface.BOLD
                        )
                        (binding!!.contentView as TextView).setTypeface(
                            (binding!!.contentView as TextView).typeface,
                            Typeface.NORMAL
                        )
                    }
                    pageIndex = -1
                    progressBarLayout!!.visibility = View.VISIBLE
                    loadFeed()
                    feedList!!.removeAt(0)
                }, 100)
            }
        }
        // With no endpoint, both hint images are hidden; they are hidden again below in any case.
        if (TextUtils.isEmpty(apiUrl)) {
            (binding?.recyclerBottom as ImageView?)?.visibility = View.GONE
            (binding?.recyclerTop as ImageView?)?.visibility = View.GONE
        }
        val arguments = getArguments()
        if (arguments != null) {
            // The safe cast gives null when the argument is missing or has another type, and then
            // the list cleanup below is skipped.
            feedList =
                arguments.getSerializable("feedLiteModelList") as? ArrayList<FeedLiteModel?>
            socialTabData =
                arguments.getSerializable("SOCIAL_TAB_DATA") as? SocialTabData
            arguments.getBoolean("fromLockScreen")
            isSingleItemList = arguments.getBoolean("listSizeOne")
            // Static flag taken from the arguments.
            sOpenDashboard = arguments.getBoolean("TO_OPEN_DASHBOARD")
        }


        // An empty list starts a fetch before the cleanup.
        if (feedList != null) {
            if (feedList!!.size == 0) {
                progressBarLayout?.visibility = View.VISIBLE
                loadFeed()
            }
            // Walks backwards so each removal shifts only entries already visited.
            var idx = feedList!!.size - 1
            while (idx >= 0) {
                if (feedList!![idx]?.isLoader == true) {
                    feedList!!.removeAt(idx)
                } else {
                    if (feedList!![idx]?.isMediumBanner == true) {
                        feedList!!.removeAt(idx)
                    }
                }
                idx -= 1
            }
            // Ad entries are dropped only when a native placement id is stored in preferences.
            val isBannerLoaded = !TextUtils.isEmpty(
                UserPrefs.getInMobiNativePlacementIdFromPrefs(requireActivity())
            )
            if (isBannerLoaded) {
                var i = feedList!!.size - 1
                while (i >= 0) {
                    if (feedList!![i] != null && feedList!![i]!!.isAd) {
                        feedList!!.remove(feedList!![i])
                    }
                    i--
                }
            }
        }
        // A one-item list also triggers a fetch, so more entries follow the first one; the flag is
        // cleared so this happens only once.
        if (isSingleItemList) {
            loadFeed()
            isSingleItemList = false
        } else if ((feedList != null) && feedList!!.size == 1) {
            loadFeed()
        }
        AppUtils.getSocialTabId(socialTabData?.socialTabType)

        // The adapter receives the same feedList reference, and it is set on the vertical pager
        // held in tabText.
        pagerAdapter = FeedPagerAdapter(
            getChildFragmentManager(),
            feedList,
            "Video",
            groupId
        )
        (binding?.tabText as VerticalViewPager1?)?.setAdapter(pagerAdapter)
        // The !! throws when the binding or the pager is missing.
        currentPosition = (binding?.tabText as VerticalViewPager1?)?.getCurrentItem()!!
        PayBoardIndicApplication.logFirebaseEvent("vertical_video_open")

        (binding?.recyclerBottom as ImageView?)?.visibility = View.GONE
        (binding?.recyclerTop as ImageView?)?.visibility = View.GONE
        // When the coachmark preference is set, only the bottom hint is shown and animated; the
        // top one stays hidden.
        shouldShowDownload = UserPrefs.getShowVerticalVideoCoachmark(PayBoardIndicApplication.getInstance())
        if (shouldShowDownload) {
            val recyclerBottom = binding?.recyclerBottom as ImageView?
            if (recyclerBottom != null) {
                recyclerBottom.visibility = View.VISIBLE
                (binding?.recyclerTop as ImageView?)?.visibility = View.GONE
                AppUtils.animateSwipeUp(recyclerBottom)
            }
        }
        (binding?.tabText as VerticalViewPager1?)?.setOnPageChangeListener(
            VideoFeedPageListener(
                this
            )
        )
        // Retry hides the retry UI, shows the spinner and runs loadFeed again with the current
        // endpoint and index.
        retryButton?.setOnClickListener { view14: View? ->
            retryCount++
            retryButton!!.visibility = View.GONE
            retryLayout!!.visibility = View.GONE
            progressBarLayout!!.visibility = View.VISIBLE
            loadFeed()
        }
    }

    /**
     * Shows the retry button and layout with the message. Hiding the spinner is left to callers
     * such as loadFeed.
     */
    fun showError(errorMessage: String?, showRetry: Boolean) {
        retryButton?.visibility = View.VISIBLE
        retryLayout?.visibility = View.VISIBLE
        errorMessageView?.text = errorMessage
    }

    /**
     * Asks the preloading service to act on the URL. IS_CANCELLED is added only when non-null, so
     * otherwise the service gets no such extra.
     */
    fun startPreloading(videoUrl: String?, isCancelled: Boolean?) {
        val intent = Intent(getContext(), VideoPreLoadingService::class.java)
        intent.putExtra("VIDEO_URL", videoUrl)
        if (isCancelled != null) {
            intent.putExtra("IS_CANCELLED", isCancelled)
        }
        getContext()?.startService(intent)
    }

    /**
     * Opens the broadcast-shooting fragment in the generic host with request code 106. It is
     * reached from onRequestPermissionsResult after request 105.
     */
    fun openBroadcastScreen() {
        if (getActivity() != null) {
            val intent = Intent(getActivity(), GenericActivityForFragment::class.java)
            intent.putExtra(
                "FRAGMENT_TO_OPEN",
                "ShootBroadCastVideoFragment"
            )
            startActivityForResult(intent, 106)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * JvmField makes both flags plain static fields for Java callers. sNeedsRefresh is cleared in
     * onViewCreated and sOpenDashboard is set there from the arguments.
     */
    companion object {
        @JvmField
        var sNeedsRefresh: Boolean = false
        @JvmField
        var sOpenDashboard: Boolean = false
    }
}
