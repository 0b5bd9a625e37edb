/*
 * Shows a vertically swiped pager of video feed items, taking its starting list, API URL and page
 * index from the fragment arguments, then fetching and appending further pages as the user nears
 * the end. Each page change asks a preloading service to load the video two pages ahead in the
 * swipe direction and to cancel the one in between. It also resumes counting on the selected child
 * page and pauses audio on the others. After each parsed page a native ad load is requested, and a
 * loaded ad is appended to the same list the adapter reads. Public update methods push like,
 * comment and gift changes to attached child pages and record changed models in a map; the time
 * between onResume and onPause is stored as a social session.
 */
package org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds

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
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import com.app.core.local.StringResolver
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import org.jalnefen.inputmethod.payboard.rest.ApiService
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.gson.GsonBuilder
import com.selderix.adresponse.CampaignActionDTO
import com.selderix.adresponse.ProductMediaDTO
import com.selderix.nativeads.M91NativeAdEventListener
import com.selderix.nativeads.M91ProductNativeAds
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.FeedDataModels.SocialTabData
import com.elrevik.common.models.NativeProductAdDTO
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.indic.VideoPreLoadingService
import org.jalnefen.inputmethod.payboard.listeners.share.ShareCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.ShareTask
import org.jalnefen.inputmethod.payboard.utils.VideoDownloader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Of the ad listener callbacks, only onNativeAdLoaded changes state; the rest just log events.
 */
class VideoVerticalDetailFragment : Fragment(), M91NativeAdEventListener {
    /**
     * Holds every ad delivered to onNativeAdLoaded; it is created on the first ad, and the code
     * here only appends to it.
     */
    private var productVideoAdList: ArrayList<NativeProductAdDTO>? = null
    /**
     * Set in onViewCreated from the social tab type; it is also concatenated into logged event
     * names, so a null value would log as "null".
     */
    var adUnitId: String? = null
    var m91ProductNativeAds: M91ProductNativeAds? = null

    override fun onImpressionNotified() {
        AppUtils.trackEvent("onImpressionNotified")
    }

    override fun onImpressionNotifyFailed() {
        AppUtils.trackEvent("onImpressionNotifyFailed")
    }

    override fun onClickNotified() {
        AppUtils.trackEvent("onClickNotified")
    }

    override fun onClickNotifyFailed() {
        AppUtils.trackEvent("onClickNotifyFailed")
        PayBoardIndicApplication.logEvent("on_ad_click_notify_failed_" + adUnitId)
    }

    override fun onNativeAdFailed() {
        AppUtils.trackEvent("onNativeAdFailed")
        PayBoardIndicApplication.logEvent("on_ad_failed_" + adUnitId)
    }

    /**
     * Wraps the ad media and action into a DTO kept in productVideoAdList. It then builds a
     * separate FeedLiteModel flagged as an ad, with its own DTO holding the same two references,
     * and appends it to the shared feed list. Because loadAd runs after each fetched page, the ad
     * lands after that page; for example, a list of 10 items gets the ad at index 10.
     */
    override fun onNativeAdLoaded(nativeProductAd: ProductMediaDTO, campaignAction: CampaignActionDTO?) {
        AppUtils.trackEvent("onNativeAdLoaded")
        PayBoardIndicApplication.logEvent("on_ad_loaded_" + adUnitId)
        // A detached fragment drops the ad here, before either list is touched.
        if (activity == null) {
            return
        }
        val productAdDTO = NativeProductAdDTO()
        productAdDTO.campaignActionDTO = campaignAction
        productAdDTO.productMediaDTO = nativeProductAd
        if (productVideoAdList == null) {
            productVideoAdList = arrayListOf(productAdDTO)
        } else {
            productVideoAdList?.add(productAdDTO)
        }
        val feedLiteModel = FeedLiteModel()
        feedLiteModel.setAd(true)
        feedLiteModel.nativeProductAdDTO =  NativeProductAdDTO()
        feedLiteModel.nativeProductAdDTO.productMediaDTO = productAdDTO.productMediaDTO
        feedLiteModel.nativeProductAdDTO.campaignActionDTO = productAdDTO.campaignActionDTO
        // With no feed list the ad stays only in productVideoAdList and is never shown.
        if (feedLiteModelList != null) {
            feedLiteModelList!!.add(feedLiteModelList!!.size, feedLiteModel)
            // The adapter reads this same list, so it only needs to refresh its count.
            videoVerticalAdapter?.notifyDataSetChanged()
        }
    }

    private var videoVerticalAdapter: VideoVerticalAdapter? = null
    /**
     * Index of the last selected page; onPageSelected compares the new position against it to tell
     * the swipe direction.
     */
    var currentFragment = 0
    private var rootView: View? = null

    //progress shown while more posts are loading (pagination)
    var rlProgressBar: RelativeLayout? = null

    //when there is no internet connection or api gives error
    private var rlRetry: RelativeLayout? = null
    private var btnRetry: Button? = null
    private var tvErrorMessageRetryLayout: TextView? = null
    /**
     * Starts at -1 until read from the arguments; incremented after each parsed response and
     * substituted for {pageIndex} in the request URL.
     */
    private var pageIndex = -1
    private var apiUrl: String? = null
    private var socialTabData: SocialTabData? = null
    /**
     * The adapter is built on this same list object, so pagination and ad appends show up once it
     * is notified.
     */
    private var feedLiteModelList: ArrayList<FeedLiteModel>? = null
    /**
     * Receives each fetched page; the code here only appends to it.
     */
    private val feedLiteModelListForChecking: MutableList<FeedLiteModel> =
        ArrayList<FeedLiteModel>()
    /**
     * Maps a postId string to its latest updated model; a repeat update for the same post
     * overwrites the entry.
     */
    var hashMapBroadcastFeedLite: HashMap<String, FeedLiteModel> =
        HashMap<String, FeedLiteModel>()
    /**
     * isLoading and hasMore gate pagination: hasMore turns false after an empty page, and the
     * retry button resets both.
     */
    private var isLoading = false
    private var hasMore = true
    private var useCoachMark = false
    private var listSizeOne = false

    //pos: index whose video is preloaded, deletepos: index whose preloading is cancelled
    private var pos: Int = 0
    private var deletepos: Int = 0
    /**
     * Stays -1 until the first onResume sets the start of the session.
     */
    private var sessionStartMillis: Long = -1

    /**
     * Pushes a new comment count to every attached child page. It then updates the first list item
     * with the same postId and records it in hashMapBroadcastFeedLite, keyed by the postId string.
     * Items without a postId, such as ads, are skipped.
     */
    fun getChildFragforUpdateComment(postId: Long, commentCount: Long) {
        try {
            // Lists only children currently held by the child fragment manager, so pages the
            // adapter has not created get no update.
            val fragmentList = childFragmentManager.fragments
            for (i in fragmentList.indices) {
                if (fragmentList[i] is VideoVerticalChildDetailFrag) {
                    (fragmentList[i] as VideoVerticalChildDetailFrag).commentUpdate(
                        postId.toString(), commentCount
                    )
                }
            }

            if (feedLiteModelList != null) {
                for (model in feedLiteModelList!!) {
                    // The string postId is parsed to a Long; a non-numeric id throws, and the
                    // catch below ends the loop for all later items.
                    if (model?.postId?.toLong() == postId) {
                        model?.noOfcomments = commentCount
                        hashMapBroadcastFeedLite.put(postId.toString(), model)
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like the comment update: attached children first, then the first list model with this
     * postId gets isLiked and noOfLikes and is recorded in the map.
     */
    fun getChildFragforUpdateLike(postId: Long, toLike: Boolean, likeCount: Long) {
        try {
            val fragmentList = childFragmentManager.fragments
            for (i in fragmentList.indices) {
                if (fragmentList[i] is VideoVerticalChildDetailFrag) {
                    (fragmentList[i] as VideoVerticalChildDetailFrag).likeUpdate(
                        postId.toString(), toLike, likeCount
                    )
                }
            }


            if (feedLiteModelList != null) {
                for (model in feedLiteModelList!!) {
                    if (model?.postId?.toLong() == postId) {
                        model?.isLiked =    toLike
                        model?.noOfLikes = likeCount
                        hashMapBroadcastFeedLite.put(postId.toString(), model)
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as the like update: toGift goes into isContentSupported and giftCount into
     * contentSupporterCount on the first matching model.
     */
    fun getChildFragforUpdateGift(postId: Long, toGift: Boolean, giftCount: Long) {
        try {
            val fragmentList = childFragmentManager.fragments
            for (i in fragmentList.indices) {
                if (fragmentList[i] is VideoVerticalChildDetailFrag) {
                    (fragmentList[i] as VideoVerticalChildDetailFrag).giftUpdate(
                        postId.toString(), toGift, giftCount
                    )
                }
            }

            if (feedLiteModelList != null) {
                for (model in feedLiteModelList!!) {
                    if (model?.postId?.toLong() == postId) {
                        model?.isContentSupported =    toGift
                        model?.contentSupporterCount = giftCount
                        hashMapBroadcastFeedLite.put(postId.toString(), model)
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the list model and the map are updated here; no child page is told, and exceptions are
     * swallowed without logging.
     */
    fun getChildFragforUpdateShare(postId: Long, shareCount: Long) {
        try {
            if (feedLiteModelList != null) {
                for (model in feedLiteModelList!!) {
                    if (model?.postId?.toLong() == postId) {
                        model?.shareCount = shareCount
                        hashMapBroadcastFeedLite.put(postId.toString(), model)
                        break
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Inflates the pager layout and binds the retry and progress views; the pager itself is looked
     * up later in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.video_vertical_pager, container, false)

        val dm = resources.displayMetrics

        //Binding progressbar and error layout
        rlRetry = rootView?.findViewById(com.money91.R.id.rl_retry)
        btnRetry = rootView?.findViewById(com.money91.R.id.btn_retry)
        tvErrorMessageRetryLayout = rootView?.findViewById(com.money91.R.id.tv_error_message_retry_layout)

        rlProgressBar = rootView?.findViewById(com.money91.R.id.rl_progress_bar)


        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Records the visible time as a SOCIAL session; for example, resumed at 1000 ms and paused at
     * 61000 ms stores a span of 60000 ms.
     */
    override fun onPause() {
        super.onPause()
        val millis = System.currentTimeMillis() - sessionStartMillis
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getAppContext(), null, sessionStartMillis, System.currentTimeMillis(), millis,
            SessionType.SOCIAL)
    }

    override fun onResume() {
        super.onResume()
        // Resets on every resume, so each pause records only the latest visible stretch.
        sessionStartMillis = System.currentTimeMillis()
    }

    /**
     * The arguments must be present, because every read uses !!; the setup order matters: loader
     * items are stripped before the adapter is built on the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A companion flag, so this reset affects every instance of the fragment.
        isVideoPaused = false

        val position = arguments!!.getInt("position")

        pageIndex = arguments!!.getInt("pageIndex")
        apiUrl = arguments!!.getString("apiUrl")
        feedLiteModelList =
            arguments!!.getSerializable("feedLiteModelList") as? ArrayList<FeedLiteModel>
        socialTabData = arguments!!.getSerializable("SOCIAL_TAB_DATA") as? SocialTabData
        val fromLockScreen = arguments!!.getBoolean("fromLockScreen")
        listSizeOne = arguments!!.getBoolean("listSizeOne")
        // Also a companion field, shared across instances.
        isToOpenDashboard = arguments!!.getBoolean("TO_OPEN_DASHBOARD")

        //drop loader placeholders from the received list
        if (feedLiteModelList != null) {
            // Walks backwards so removeAt does not shift indices not yet visited. For example, [A,
            // L, L, B] becomes [A, B]; a forward walk would skip the second L.
            var i: Int = feedLiteModelList!!.size - 1
            while (i >= 0) {
                // Throws on a null item or a null isLoader flag.
                if (feedLiteModelList?.get(i)?.isLoader!!) {
                    feedLiteModelList?.removeAt(i)
                }
                i--
            }
        }
        // A single starting item gives nothing to swipe to, so a page is fetched at once; the
        // listSizeOne flag forces this even when the list is larger.
        if (listSizeOne) {
            apiGetVideoDetails();
            listSizeOne = false;
        } else if ((feedLiteModelList != null) && (feedLiteModelList!!.size == 1)) {
            apiGetVideoDetails();
        }

        adUnitId = AppUtils.getSocialTabName(socialTabData?.socialTabType)
        // Needs a non-null activity and ad unit id, or the !! throws.
        m91ProductNativeAds = M91ProductNativeAds(activity!!, adUnitId!!, this)

        videoVerticalAdapter = VideoVerticalAdapter(childFragmentManager, feedLiteModelList, "Video")

        val videoVerticalViewPager =
            requireView().findViewById<VerticalViewPager1>(R.id.videoVerticalPager)
        videoVerticalViewPager?.setAdapter(videoVerticalAdapter)

        // Seeds the direction check with the pager's starting page.
        currentFragment = videoVerticalViewPager.currentItem
        PayBoardIndicApplication.logEvent("vertical_video_open")
        requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_up)?.visibility =
            View.GONE
        requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_down)?.visibility =
            View.GONE

        // The stored coach mark flag shows a bouncing up arrow on the first page until
        // onPageSelected clears it.
        useCoachMark = LocalDB.getInstance().isUseCoachMark(PayBoardIndicApplication.getAppContext())
        if (useCoachMark) {
            val imageView = requireView().findViewById<ImageView?>(R.id.iv_arrow_up)
            if (imageView != null) {
                imageView.visibility = View.VISIBLE
                requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_down)?.visibility =
                    View.GONE
                AppUtils.startBounceAnimation(imageView)
            }
        }


        //Page change listener: preloads nearby videos, handles the coach mark and playback of child pages
        requireView().findViewById<VerticalViewPager1?>(R.id.videoVerticalPager)
            ?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Moving forward from 3 to 4 sets pos=6 and deletepos=5: page 6 is preloaded and
                // page 5 gets a cancel request. Moving back from 4 to 3 gives pos=1 and
                // deletepos=2. If the position equals currentFragment, both keep their previous
                // values.
                override fun onPageSelected(position: Int) {
                    if ((currentFragment > position)) {
                        pos = position - 2
                        deletepos = position - 1
                        PayBoardIndicApplication.logEvent("vertical_video_swipe_up")
                    } else {
                        if (currentFragment < position) {
                            pos = position + 2
                            deletepos = position + 1
                            PayBoardIndicApplication.logEvent("vertical_video_swipe_down")
                        }
                    }
                    // Only in-range items of type VIDEO_BOARD_VIDEO with a non-empty URL are sent
                    // to the service.
                    if ((pos >= 0) && (pos < feedLiteModelList!!.size)) {
                        val feedLiteModel = feedLiteModelList!![pos]
                        if (!feedLiteModel?.videoUrl.isNullOrEmpty()) {
                            if (feedLiteModel!!.feedCardViewType.equals(FeedCardViewType.VIDEO_BOARD_VIDEO)) {
                                startPreLoadingService(feedLiteModelList!![pos].videoUrl!!, false)
                            }
                        }
                    }

                    if ((deletepos >= 0) && (deletepos < feedLiteModelList!!.size)) {
                        val feedLiteModel = feedLiteModelList!![deletepos]
                        if (!feedLiteModel?.videoUrl.isNullOrEmpty()) {
                            if (feedLiteModel!!.feedCardViewType.equals(FeedCardViewType.VIDEO_BOARD_VIDEO)) {
                                startPreLoadingService(feedLiteModelList!![deletepos].videoUrl!!, true)
                            }
                        }
                    }

                    // Reaching page 1 swaps the up arrow for a fading down arrow; any other page
                    // hides both arrows and stores false, so the coach mark does not come back.
                    if (useCoachMark) {
                        if (position == 1) {
                            requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_up)
                                ?.clearAnimation()
                            requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_up)?.visibility =
                                View.GONE

                            val imageView =
                                requireView().findViewById<ImageView?>(R.id.iv_arrow_down)
                            if (imageView != null) {
                                imageView.visibility = View.VISIBLE
                                AppUtils.startFadeAnimation(imageView)
                            }
                        } else {
                            requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_down)
                                ?.clearAnimation()
                            requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_up)
                                ?.clearAnimation()
                            requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_down)?.visibility =
                                View.GONE
                            requireView().findViewById<android.widget.ImageView?>(R.id.iv_arrow_up)?.visibility =
                                View.GONE

                            useCoachMark = false
                            LocalDB.getInstance()
                                .setUseCoachMark(PayBoardIndicApplication.getAppContext(), useCoachMark)
                        }
                    }

                    // Children are matched to the selected page by their videoUrl argument, not by
                    // instance.
                    val selectedFragment = videoVerticalAdapter?.getItem(position) as? VideoVerticalChildDetailFrag

                    val fragmentList = childFragmentManager.fragments
                    for (i in fragmentList.indices) {
                        if (fragmentList[i] is VideoVerticalChildDetailFrag) {
                            if (fragmentList[i].getArguments()?.get("videoUrl")
                                    ?.equals(selectedFragment?.getArguments()?.get("videoUrl"))!!
                            ) {
                                (fragmentList[i] as VideoVerticalChildDetailFrag).apiIncreaseCount()
                            } else {
                                // Requires each non-selected child to still have its view, because
                                // of view!!.
                                var ep = fragmentList[i].view!!.findViewById<SimpleExoPlayerView>(R.id.videoView)?.player
                                ep?.c(false);

                                (fragmentList[i] as VideoVerticalChildDetailFrag).onlyAudioPause()
                            }
                        }
                    }


                    // Prefetches near the end; with 10 items, positions 7, 8 and 9 (greater than
                    // 6) trigger a fetch unless one is running or the last page was empty.
                    if (position > feedLiteModelList!!.size - 4) {
                        if (!isLoading && hasMore) {
                            apiGetVideoDetails()
                        }
                    }
                    // Updated last, so the next selection compares against this page.
                    currentFragment = position
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        // Clears the error state and both pagination flags, then fetches again with the progress
        // bar showing.
        btnRetry?.setOnClickListener(View.OnClickListener {
            rlRetry?.setVisibility(View.GONE)
            isLoading = false
            hasMore = true
            rlProgressBar?.setVisibility(View.VISIBLE)
            apiGetVideoDetails()
        })
    }


    //Api call to fetch feeds when user scrolls (pagination)
    private fun apiGetVideoDetails() {
        // Returns silently when detached, with no request and no state change.
        if (activity == null) {
            return
        }

        if (AppUtils.isNetworkAvailable(requireActivity().applicationContext)) {
            // Set before the request and cleared in the attached response, failure and offline
            // paths.
            isLoading = true

            var formattedUrl: String? = ""

            // The URL's placeholder is swapped for %s and then formatted. For example, a URL
            // ending "lastPostRecievedId={lastPostRecievedId}" with a last post id of "512"
            // becomes "...=512". An item without a postId, such as an ad, is skipped when finding
            // the last post; if none has one, the null argument formats as "null".
            if (apiUrl!!.contains("lastPostRecievedId")) {
                var lastPostRecievedId: String? = null
                if (feedLiteModelList != null) {
                    lastPostRecievedId =
                        feedLiteModelList!!.lastOrNull { it?.postId != null }?.postId
                }
                formattedUrl = String.format(apiUrl.toString().replace("{lastPostRecievedId}", "%s"),
                    lastPostRecievedId?.toLong())
            } else {
                // For example, "{pageIndex}" with pageIndex 2 becomes "2".
                formattedUrl =
                    String.format(apiUrl.toString().replace("{pageIndex}", "%s"), pageIndex.toLong())
            }

            ApiClient.getClient(activity).create(ApiService::class.java)
                .getFeeds(formattedUrl)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>,
                    ) {
                        // A callback arriving after detach returns before clearing isLoading or
                        // hiding progress.
                        if (activity == null) {
                            return
                        }

                        isLoading = false


                        rlProgressBar?.setVisibility(View.GONE)

                        if (response.body() != null) {
                            try {
                                // Parses the whole body as a JSON array of FeedLiteModel; a parse
                                // error falls to the catch, which shows the retry layout.
                                val list = ArrayList(listOf(*GsonBuilder().create().fromJson(response.body()!!.string(),
                                    Array<FeedLiteModel>::class.java)))
                                // Incremented even when the page is empty, which is the case that
                                // also ends pagination.
                                pageIndex++
                                if (list.size == 0) {
                                    hasMore = false
                                }

                                // The safe call skips the append when no list arrived in the
                                // arguments, though the checking list still grows.
                                feedLiteModelList?.addAll(list)

                                feedLiteModelListForChecking.addAll(list)
                                videoVerticalAdapter?.notifyDataSetChanged()
                                // One ad load is requested per successful page, including an empty
                                // one.
                                m91ProductNativeAds?.loadAd()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                showErrorLayout(StringResolver.instance.getString(activity,
                                    com.money91.R.string.something_went_wrong),
                                    true)
                            }
                        } else if (response.errorBody() != null) {
                            AppUtils.showApiError(activity, response)

                            showErrorLayout(StringResolver.instance.getString(activity,
                                com.money91.R.string.something_went_wrong),
                                true)
                        } else {
                            //neither a body nor an error body was returned
                            showErrorLayout(StringResolver.instance.getString(activity,
                                com.money91.R.string.something_went_wrong),
                                true)
                        }
                    }

                    // Network or conversion failures share the same generic retry message.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (activity == null) {
                            return
                        }
                        isLoading = false
                        rlProgressBar?.setVisibility(View.GONE)
                        showErrorLayout(StringResolver.instance.getString(activity,
                            com.money91.R.string.something_went_wrong),
                            true)
                    }
                })
        } else {
            // Offline: no request is made and the no-internet message with retry is shown.
            isLoading = false
            rlProgressBar?.setVisibility(View.GONE)
            showErrorLayout(StringResolver.instance.getString(activity,
                com.money91.R.string.oops_no_internet),
                true)
        }
    }

    /**
     * Without storage permission this only requests read and write access with request code 104
     * and returns without downloading. With permission it starts the download and shows the
     * success toast at once.
     */
    fun checkPermissionAndDownloadVideo(url: String) {
        if (activity == null) {
            return
        }
        val permissionArrayList: MutableList<String> = ArrayList<String>()
        permissionArrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionArrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        //Checking whether permission is granted or not
        if (!AppUtils.hasStoragePermission(requireActivity().applicationContext)) {
            //Requesting permission if not granted (request code 104)
            requestPermissions(permissionArrayList.toTypedArray(),
                104)
        } else {
            //Permission is granted

            PayBoardIndicApplication.logEvent("vertical_video_download")
            VideoDownloader.getInstance().download(PayBoardIndicApplication.getAppContext(), url)
            Toast.makeText(activity,
                StringResolver.instance.getString(activity, com.money91.R.string.video_downloaded_succesfully),
                Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Every caller in this class passes true, so the retry button is always shown with the
     * message.
     */
    private fun showErrorLayout(msg: String, showRetry: Boolean) {
        if (showRetry) {
            btnRetry?.visibility = View.VISIBLE
        } else {
            btnRetry?.visibility = View.GONE
        }
        rlRetry?.visibility = View.VISIBLE

        tvErrorMessageRetryLayout?.text = msg
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the progress bar while ShareTask runs; onSuccess and onFailure hide it, and
     * onShareMessage stores the returned text on the post.
     */
    fun share(postId: String?, mediaUrl: String?, sharableMessage: String?) {
        if (activity == null) {
            return
        }

        rlProgressBar?.visibility = View.VISIBLE
        ShareTask(postId,
            mediaUrl,
            sharableMessage,
            null,
            activity,
            false,
            false,
            object : ShareCallback {
                override fun onSuccess() {
                    // Skips the log and the hide when detached or the view is unbound.
                    if ((activity == null) || rlProgressBar == null) {
                        return
                    }
                    PayBoardIndicApplication.logEvent("vertical_video_share")
                    rlProgressBar?.visibility = View.GONE
                }

                override fun onFailure() {
                    rlProgressBar?.visibility = View.GONE
                }

                //stores the generated share message on the matching post
                override fun onShareMessage(shareMsg: String) {
                    if (activity == null) {
                        return
                    }
                    try {
                        for (i in feedLiteModelList!!.indices) {
                            // Compares postId strings exactly, unlike the update methods, which
                            // parse them to Long.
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
     * Static state shared by all instances and readable without a fragment reference.
     */
    companion object {
        var isVideoPaused: Boolean = false
        var isToOpenDashboard: Boolean = false
    }

    /**
     * Sends the URL to the preloading service; the cancel extra is added only when isCancelled is
     * non-null, and both callers here pass an explicit value.
     */
    private fun startPreLoadingService(videoUrl: String, isCancelled: Boolean? = null) {
        val intent = Intent(context, VideoPreLoadingService::class.java)
        intent.putExtra("VIDEO_URL", videoUrl)
        if (isCancelled != null) {
            intent.putExtra("IS_CANCELLED", isCancelled)
        }
        // Does nothing when the fragment has no context.
        context?.startService(intent)
    }
}
