/*
 * Shows a vertically swiping video feed opened from the lock screen and loads it page by page from
 * the video feed API into a VideoVerticalAdapter. The adapter's pages are
 * LockScreenVerticalChildDetailFrag children. onViewCreated clears the list, requests the first
 * page and wires the pager listener and the retry button. apiGetVideoDetails appends each page to
 * feedLiteModelList, the same list instance the adapter holds, and then notifies the adapter. Each
 * page change picks the swipe direction, sends preload and cancel requests to
 * VideoPreLoadingService, resumes matching children and pauses the rest, and loads more items near
 * the end of the list.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.app_home.ProductDTO
import com.elrevik.common.models.mallFeed.SaleProductsWrapperDTO
import com.elrevik.common.models.mallFeed.TrendingProductsWrapperDTO

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import resources.ResourceUtils

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.indic.VideoPreLoadingService
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VideoVerticalAdapter
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VideoVerticalDetailFragment

import okhttp3.ResponseBody

import org.app.core.base.callbacks.ResponseCallback
import org.app.core.base.listeners.share.ShareCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.app.core.base.utils.ShareTask
import org.app.core.base.utils.VideoDownloader

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Network, download and share work all depend on an attached activity: each of those paths returns
 * early, or does nothing, when activity is null.
 */
class LockScreenVerticalDetailFragment : Fragment() {
    /**
     * Built in onViewCreated over the same feedLiteModelList instance, so items appended later
     * appear once notifyDataSetChanged is called.
     */
    private var videoVerticalAdapter: VideoVerticalAdapter? = null
    /**
     * Index of the last selected page. onPageSelected compares it with the new position to find
     * the swipe direction, then overwrites it at the end.
     */
    var currentFragment: Int = 0
    private var rootView: View? = null
    /**
     * Shown while a feed page or a share is in progress and hidden again when either finishes.
     */
    var rlProgressBar: RelativeLayout? = null
    private var rlRetry: RelativeLayout? = null
    private var btnRetry: Button? = null
    private var tvErrorMessageRetryLayout: TextView? = null
    /**
     * Page number sent to getVideoFeed. It starts at 0 and only advances after a response body
     * parses, so a failed or unparsable page is requested again on retry.
     */
    private var pageIndex: Int = 0
    private var feedLiteModelList: ArrayList<FeedLiteModel>? = arrayListOf()
    /**
     * True while a feed request is in flight. It keeps onPageSelected from starting a second
     * request before the first one answers.
     */
    private var isLoading = false
    /**
     * Cleared when a page comes back with no items, which stops near-end loading. Only the retry
     * button sets it back to true.
     */
    private var hasMore = true
    /**
     * Read from LocalDB in onViewCreated. It is switched off and saved as off once the user
     * selects any page other than 1.
     */
    private var useCoachMark = false
    /**
     * Index of the item to preload, two pages past the selected one in the swipe direction. It and
     * deletepos keep their previous values when the selected position equals currentFragment.
     */
    private var pos: Int = 0
    /**
     * Index of the page next to the selected one, in the swipe direction. Its preload is sent with
     * IS_CANCELLED set to true.
     */
    private var deletepos: Int = 0

    private var feedLiteModelListForChecking: MutableList<FeedLiteModel> = mutableListOf()

    /**
     * Sends the new comment count to every LockScreenVerticalChildDetailFrag held by the child
     * fragment manager, not only the one showing the post. Any exception is printed and ends the
     * loop, so children after a failing one get no update.
     */
    fun getChildFragforUpdateComment(postId: Long, commentCount: Long) {
        try {
            for (i in 0 until childFragmentManager.fragments.size) {
                if (childFragmentManager.fragments[i] is LockScreenVerticalChildDetailFrag) {
                    val fragment: LockScreenVerticalChildDetailFrag =
                        childFragmentManager.fragments[i] as LockScreenVerticalChildDetailFrag
                    fragment.commentUpdate(postId.toString(), commentCount)
                }
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Works the same way as the comment broadcast above, but passes the like state and the like
     * count to each child.
     */
    fun getChildFragforUpdateLike(postId: Long, toLike: Boolean, likeCount: Long) {
        try {
            for (i in 0 until childFragmentManager.fragments.size) {
                if (childFragmentManager.fragments[i] is LockScreenVerticalChildDetailFrag) {
                    val fragment: LockScreenVerticalChildDetailFrag =
                        childFragmentManager.fragments[i] as LockScreenVerticalChildDetailFrag
                    fragment.likeUpdate(postId.toString(), toLike, likeCount)
                }
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Works the same way as the comment broadcast above, but passes the gift state and the gift
     * count to each child.
     */
    fun getChildFragforUpdateGift(postId: Long, toGift: Boolean, giftCount: Long) {
        try {
            for (i in 0 until childFragmentManager.fragments.size) {
                if (childFragmentManager.fragments[i] is LockScreenVerticalChildDetailFrag) {
                    val fragment: LockScreenVerticalChildDetailFrag =
                        childFragmentManager.fragments[i] as LockScreenVerticalChildDetailFrag
                    fragment.giftUpdate(postId.toString(), toGift, giftCount)
                }
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The retry and progress views are kept in fields because showErrorLayout and the network
        // callbacks reach them long after this method returns.
        rootView = inflater.inflate(
            R.layout.video_vertical_pager, container, false
        )

        val displayMetrics = resources.displayMetrics
        rlRetry = rootView?.findViewById(com.money91.R.id.rl_retry)
        btnRetry = rootView?.findViewById(com.money91.R.id.btn_retry)
        tvErrorMessageRetryLayout = rootView?.findViewById(com.money91.R.id.tv_error_message_retry_layout)
        rlProgressBar = rootView?.findViewById(com.money91.R.id.rl_progress_bar)

        return rootView
    }

    /**
     * Holds -1 until the first onResume sets the start of the session.
     */
    private var sessionStartMillis = -1L

    /**
     * Records one SOCIAL session lasting from the last onResume until now. For example, resuming
     * at 10,000 ms and pausing at 25,000 ms stores a duration of 15,000 ms.
     */
    override fun onPause() {
        super.onPause()
        val sessionDuration = System.currentTimeMillis() - sessionStartMillis
        Utils.createSessionBeanAndInsert(
            PayBoardIndicApplication.getAppContext(), null, sessionStartMillis, System.currentTimeMillis(),
            sessionDuration, SessionType.SOCIAL
        )
    }

    override fun onResume() {
        super.onResume()
        // The clock restarts on each resume, so each resume and pause pair gives its own session
        // record.
        sessionStartMillis = System.currentTimeMillis()
    }


    override fun onViewCreated(view: View, savedInstanceStates: Bundle?) {
        super.onViewCreated(view, savedInstanceStates)
        VideoVerticalDetailFragment.setActive(false)
        // Fields outlive the fragment's view, so clearing here keeps items from an earlier view
        // from staying in the list.
        feedLiteModelList?.clear()
        // Retrofit delivers its callbacks on the main thread after this method has returned, so
        // the adapter created below exists by the time the response calls notifyDataSetChanged.
        apiGetVideoDetails()

        // The trending body is parsed as a TrendingProductsWrapperDTO, and its first entry is cast
        // to SaleProductsWrapperDTO to fill temp. A parse error, an empty list or a failed cast is
        // caught and dropped, and so is a failed request.
        AppUtils.fetchTrendingProducts(object : ResponseCallback {
            override fun onSuccess(`object`: Any?) {
                if (activity == null)
                    return
                @Suppress("UNCHECKED_CAST")
                val responseBody =
                    `object` as Response<ResponseBody>
                if (responseBody.body() != null) {
                    try {
                        val gson = Gson()
                        val trendingProductsWrapperDTO: TrendingProductsWrapperDTO = gson.fromJson(
                            responseBody.body()?.string(),
                            TrendingProductsWrapperDTO::class.java
                        )
                        temp =
                            (trendingProductsWrapperDTO.trendingProductDTOs[0] as SaleProductsWrapperDTO).saleProductDTOs
                        productListData()

                    } catch (e: Exception) {
                        val mymsg = e.message
                    }
                }

            }

            override fun onFailure() {

            }
        })

        // Passing childFragmentManager makes the pages children of this fragment, which is why the
        // update hooks and onPageSelected search childFragmentManager.fragments.
        videoVerticalAdapter =
            VideoVerticalAdapter(childFragmentManager, feedLiteModelList, "lockscreen")
        view.findViewById<VerticalViewPager1>(R.id.videoVerticalPager)
            ?.setAdapter(videoVerticalAdapter)

        val pager = view.findViewById<VerticalViewPager1>(R.id.videoVerticalPager)
        // For a newly built pager this is 0, the first page.
        currentFragment = pager!!.currentItem
        PayBoardIndicApplication.logEvent("vertical_video_open_from_lock_screen")
        // Both arrows start hidden. The coach mark block below shows the up arrow only when the
        // stored setting is enabled.
        view.findViewById<ImageView>(R.id.iv_arrow_up)?.visibility = View.GONE
        view.findViewById<ImageView>(R.id.iv_arrow_down)?.visibility = View.GONE

        useCoachMark = LocalDB.getInstance().isVideoCoachMarkEnabled(PayBoardIndicApplication.getAppContext())
        if (useCoachMark) {
            val iv_arrow_up = view?.findViewById<ImageView>(R.id.iv_arrow_up)
            if (iv_arrow_up != null) {
                iv_arrow_up.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.iv_arrow_down)?.visibility = View.GONE
                AppUtils.startUpArrowAnimation(iv_arrow_up)
            }

        }

        view.findViewById<VerticalViewPager1>(R.id.videoVerticalPager)
            ?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Worked example: moving from page 3 to page 4 sets pos to 6 and deletepos to 5,
                // so item 6 is preloaded and item 5's preload is cancelled. Moving back from 4 to
                // 3 gives pos 1 and deletepos 2.
                override fun onPageSelected(position: Int) {

                    if ((currentFragment > position)) {
                        pos = position - 2
                        deletepos = position - 1
                        PayBoardIndicApplication.logEvent("vertical_video_swipe_up_from_lock_screen")
                    } else if (currentFragment < position) {
                        pos = position + 2
                        deletepos = position + 1
                        PayBoardIndicApplication.logEvent("vertical_video_swipe_down_from_lock_screen")
                    }
                    // Each index is checked against the list bounds. Only items with a non-empty
                    // videoUrl and the VIDEO_BOARD_VIDEO card type are sent to the service.
                    if (pos >= 0 && pos < feedLiteModelList!!.size) {
                        if (!feedLiteModelList!![pos]?.videoUrl.isNullOrEmpty()) {
                            if (feedLiteModelList!![pos]?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                                startPreLoadingService(feedLiteModelList!![pos].videoUrl!!, false)
                            }
                        }
                    }
                    if (deletepos >= 0 && deletepos < feedLiteModelList!!.size) {
                        if (!feedLiteModelList!![deletepos]?.videoUrl.isNullOrEmpty()) {
                            if (feedLiteModelList!![deletepos]?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                                startPreLoadingService(feedLiteModelList!![deletepos].videoUrl!!, true)
                            }
                        }
                    }
                    // The coach mark moves through its steps: the up arrow on the first page, the
                    // down arrow once page 1 is reached, and on any other page both arrows are
                    // hidden and the mark is saved as disabled.
                    if (useCoachMark) {
                        if (position == 1) {
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_up)?.clearAnimation()
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_up)?.visibility =
                                View.GONE
                            val iv_arrow_down =
                                getView()?.findViewById<ImageView>(R.id.iv_arrow_down)
                            if (iv_arrow_down != null) {
                                iv_arrow_down.visibility = View.VISIBLE
                                AppUtils.startDownArrowAnimation(iv_arrow_down)
                            }
                        } else {
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_down)
                                ?.clearAnimation()
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_up)?.clearAnimation()
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_down)?.visibility =
                                View.GONE
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_up)?.visibility =
                                View.GONE
                            useCoachMark = false
                            LocalDB.getInstance().setVideoCoachMarkEnabled(
                                PayBoardIndicApplication.getAppContext(),
                                useCoachMark
                            )
                        }
                    }

                    // Children are matched by their videoUrl argument, not by instance. A child
                    // whose URL equals the selected page's URL resumes, and every other child has
                    // its player stopped and its audio paused.
                    val adapter = videoVerticalAdapter
                    val fragment2 =
                        adapter?.getItem(position) as? LockScreenVerticalChildDetailFrag

                    val fm = childFragmentManager
                    for (i in 0 until fm.fragments.size) {
                        if (fm.fragments[i] is LockScreenVerticalChildDetailFrag) {
                            val url: Any? = fm.fragments[i].arguments?.get("videoUrl")
                            val flag = fm.fragments[i].arguments?.let {
                                url?.equals(fragment2?.arguments?.get("videoUrl"))
                            }
                            if (flag!!)
                                (fm.fragments[i] as LockScreenVerticalChildDetailFrag).videoResumeCode()
                            else {
                                val player =
                                    fm.fragments[i].view!!.findViewById<SimpleExoPlayerView>(R.id.videoView)
                                player?.player?.c(false)
                                (fm.fragments[i] as LockScreenVerticalChildDetailFrag).onlyAudioPause()
                            }
                        }
                    }

                    // Loads more when the selection is within the last three items. With 10 items,
                    // positions 7, 8 and 9 satisfy position > 6 and start a request, unless one is
                    // already running or hasMore is false.
                    if (position > feedLiteModelList!!.size - 4 && !isLoading && hasMore)
                        apiGetVideoDetails()

                    // Updated only after the direction checks above, so the next selection is
                    // compared with this one.
                    currentFragment = position
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })



        // The retry button hides the error and resets both flags. pageIndex is left as it is, so
        // the same page is asked for again.
        btnRetry?.setOnClickListener {
            rlRetry?.visibility = View.GONE
            isLoading = false
            hasMore = true
            apiGetVideoDetails()
        }
    }

    /**
     * Does nothing without an activity. When offline, it shows the no-internet error with a retry
     * button. Otherwise it shows the progress overlay, sets isLoading and enqueues getVideoFeed
     * for the current pageIndex.
     */
    private fun apiGetVideoDetails() {
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity!!.applicationContext)) {
                rlProgressBar?.visibility = View.VISIBLE
                isLoading = true
                ApiClient.getClient(activity)
                    .create(ApiService::class.java)
                    .getVideoFeed(pageIndex)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (activity != null) {
                                isLoading = false
                                rlProgressBar?.visibility = View.GONE
                                if (response.body() != null) {
                                    try {
                                        // The body is read once as a string and parsed as a JSON
                                        // array of FeedLiteModel.
                                        val mList: List<FeedLiteModel> = GsonBuilder().create().fromJson(
                                            response.body()!!.string(),
                                            Array<FeedLiteModel>::class.java
                                        ).toList()
                                        val mFeedLiteModel = java.util.ArrayList(mList)
                                        // The page counter moves on even when the page is empty.
                                        // For example, if pages 0 and 1 return items and page 2
                                        // returns an empty array, pageIndex becomes 3, hasMore
                                        // turns false, and no near-end loads happen until retry.
                                        pageIndex++


                                        if (mFeedLiteModel.size == 0)
                                            hasMore = false

                                        feedLiteModelList?.addAll(mFeedLiteModel)
                                        feedLiteModelListForChecking.addAll(mFeedLiteModel)

                                        // Called after the append so the pager sees the new item
                                        // count.
                                        videoVerticalAdapter?.notifyDataSetChanged()

                                        productListData()
                                    } catch (e: Exception) {
                                        // If parsing fails, pageIndex and both lists stay
                                        // unchanged, and the error layout offers a retry.
                                        e.printStackTrace()
                                        showErrorLayout(
                                            ResourceUtils.getString(activity, com.money91.R.string.something_went_wrong),
                                            true
                                        )
                                    }

                                } else if (response.errorBody() != null) {
                                    // An error body is passed to AppUtils.handleErrorResponse
                                    // first, and the same generic retry error is shown afterwards.
                                    AppUtils.handleErrorResponse(activity, response)
                                    showErrorLayout(
                                        ResourceUtils.getString(activity, com.money91.R.string.something_went_wrong),
                                        true
                                    )
                                } else
                                    showErrorLayout(
                                        ResourceUtils.getString(activity, com.money91.R.string.something_went_wrong),
                                        true
                                    )
                            }
                        }

                        // A transport failure clears isLoading and hides the progress overlay, so
                        // a retry or a later near-end selection can send a new request.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            if (activity != null) {
                                isLoading = false
                                rlProgressBar?.visibility = View.GONE
                                showErrorLayout(
                                    ResourceUtils.getString(activity, com.money91.R.string.something_went_wrong),
                                    true
                                )
                            }
                        }
                    })
            } else {
                isLoading = false
                rlProgressBar?.visibility = View.GONE
                showErrorLayout(ResourceUtils.getString(activity, com.money91.R.string.oops_no_internet), true)
            }
        }
    }

    /**
     * Without storage permission, this asks for write and read storage access with request code
     * 104 and ends the call without downloading.
     */
    fun checkPermissionAndDownloadVideo(url: String) {
        if (activity == null)
            return

        val permissionsNeeded = ArrayList<String>()
        permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        if (!AppUtils.hasStoragePermission(activity!!.applicationContext)) {
            requestPermissions(
                permissionsNeeded.toTypedArray(),
                104
            )
        } else {
            PayBoardIndicApplication.logEvent("vertical_video_download_from_lock_screen")
            // VideoDownloader receives the application context rather than the activity, and the
            // toast is shown right after the download call returns.
            VideoDownloader.getInstance().download(PayBoardIndicApplication.getAppContext(), url)
            Toast.makeText(
                activity,
                ResourceUtils.getString(activity, com.money91.R.string.video_downloaded_succesfully),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Every call in this file passes true, so the retry button always shows with the message.
     */
    private fun showErrorLayout(errorMsg: String, showRetryButton: Boolean) {

        btnRetry?.visibility = if (showRetryButton) View.VISIBLE else View.GONE
        rlRetry?.visibility = View.VISIBLE
        tvErrorMessageRetryLayout?.text = errorMsg
    }

    /**
     * Shows the progress overlay and runs a ShareTask. Failure hides the overlay, success also
     * logs the share event, and a cancel leaves the overlay as it is.
     */
    fun share(postId: String?, mediaUrl: String?, sharableMessage: String?) {
        if (activity == null)
            return

        rlProgressBar?.visibility = View.VISIBLE
        ShareTask(
            postId,
            mediaUrl,
            sharableMessage,
            null,
            activity,
            false,
            false,
            object : ShareCallback {
                override fun onFailure() {

                    rlProgressBar?.visibility = View.GONE
                }

                override fun onSuccess() {
                    if (activity != null && rlProgressBar != null) {
                        PayBoardIndicApplication.logEvent("vertical_video_share_from_lock_screen")
                        rlProgressBar?.visibility = View.GONE
                    }
                }

                // Stores the finished share message on the first list item whose postId matches.
                // The loop stops at that first match.
                override fun onShareMessageReady(shareMsg: String) {
                    if (activity == null)
                        return
                    try {
                        for (i in feedLiteModelList!!.indices) {
                            if (feedLiteModelList!![i].postId == postId) {
                                feedLiteModelList!![i].sharableMessageWithDeepLink = shareMsg
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onCancel() {
                }
            }).execute()
    }

    /**
     * The IS_CANCELLED extra is added only when a value is given. Both callers in this file pass
     * one: false to preload and true to cancel. With no context, no service is started.
     */
    private fun startPreLoadingService(videoUrl: String, isCancelled: Boolean? = null) {

        val intent = Intent(context, VideoPreLoadingService::class.java)
        intent.putExtra("VIDEO_URL", videoUrl)

        if (isCancelled != null)
            intent.putExtra("IS_CANCELLED", isCancelled)

        context?.startService(intent)
    }

    private fun productListData() {
    }

    private var temp: List<ProductDTO>? = null
}
