/*
 * Shows local news posts in a vertically swiped pager, backed by one growing list that
 * NewsPagerAdapter is built around. onViewCreated reads the optional arguments and wires the
 * pager. Outside DashBoardActivity it then starts loading: fetchPostDetail when a post id was
 * passed, which chains into apiGetLocalNews, or apiGetLocalNews directly. The page listener plays
 * the child page matching the selected item, pauses the rest, and asks for the next page near the
 * end of the list; isLoading, hasMore and pageIndex gate those requests. The create-news button
 * opens a bottom dialog whose choices check runtime permissions, and onRequestPermissionsResult
 * finishes that flow by request code.
 */
package org.jalnefen.inputmethod.payboard.ui.news

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.models.FeedDataModels.FeedLiteModel

import core.shared.common.callback.ApiCallback
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import core.shared.common.storage.LocaleHelper

import o2.j.a.b.f2.p
import o2.s.a.h
import o2.s.a.y

import okhttp3.ResponseBody

import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.one_app.ShootBroadCastVideoFragment
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1

import org.jalnefen.inputmethod.payboard.ui.news.NewsPagerAdapter
import app.main.common.feature.share.callback.ShareCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.main.common.feature.util.ShareTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Child pages are LocalNewsVerticalChildFrag instances reached through childFragmentManager; the
 * playback, like, comment and pause loops act on whichever of them are attached at the time.
 */
class LocalNewsVerticalDetailFrag : Fragment() {
    private var pagerAdapter: NewsPagerAdapter? = null
    /**
     * Last selected pager index. onPageSelected compares it with the new index to log the swipe
     * direction, e.g. moving from 3 to 4 logs vertical_news_swipe_down, then stores 4 here.
     */
    var currentPage = 0
    private var rootView: View? = null
    var progressBarLayout: RelativeLayout? = null

    /**
     * Next page number sent to getLocalNews. It starts at 0, goes up by one after each parsed
     * response, including an empty one, and is set back to 0 by the retry button.
     */
    var pageIndex = 0
    /**
     * Passed to NewsPagerAdapter; a post from the arguments, a fetched single post and each page
     * of results are appended here, followed by notifyDataSetChanged.
     */
    private var feedLiteModelList = ArrayList<FeedLiteModel>()

    /**
     * True from the start of a getLocalNews call until its response or failure; the page listener
     * checks it so a second page request is not sent while one is in flight.
     */
    private var isLoading = false
    /**
     * Set false when a page comes back empty, after which swipes near the end stop requesting
     * more; retry sets it true again.
     */
    private var hasMore = true
    /**
     * Whether the swipe coach-mark arrows are active. It starts from LocalDB and is cleared and
     * saved once the user lands on any page other than index 1.
     */
    private var isArrowHintShown = false
    private var noNewsLayout: RelativeLayout? = null
    private var retryButton: TextView? = null
    private var descriptionText: TextView? = null
    private var feedLiteModel: FeedLiteModel? = null
    var postId: Long = 0
    /**
     * Set true when fetchPostDetail starts and false when apiGetLocalNews starts a request; the
     * retry button reads it to pick which call to repeat.
     */
    private var isSinglePostMode = false
    private var createNewsFab: FloatingActionButton? = null
    private var fabLayout: LinearLayout? = null
    /**
     * Set in onResume when hosted by DashBoardActivity and read in onPause as the start of the
     * recorded session.
     */
    private var sessionStartMillis : Long = -1L

    /**
     * These flags are shared by every instance of this class; onViewCreated sets both back to
     * false each time a view is created.
     */
    companion object {
        var isInitialLoadDone = false
        var isVideoPlaybackPaused = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.news_vertical_pager, container, false)
        resources.displayMetrics
        noNewsLayout = rootView!!.findViewById(R.id.rlNoNews)
        retryButton = rootView!!.findViewById(R.id.txtRetry)
        descriptionText = rootView!!.findViewById(R.id.tvDescription)
        progressBarLayout = rootView!!.findViewById(com.money91.R.id.rl_progress_bar)
        createNewsFab = rootView!!.findViewById(R.id.fab)
        fabLayout = rootView!!.findViewById(R.id.fabLayout)
        return rootView
    }

    /**
     * Records a MINI_APP session from sessionStartMillis to now, with the length in milliseconds:
     * resuming at 1000 and pausing at 61000 stores 60000.
     */
    override fun onPause() {
        super.onPause()
        if(activity is DashBoardActivity) {
            val timeDiff: Long = System.currentTimeMillis() - sessionStartMillis
            Utils.createSessionBeanAndInsert(
                PayBoardIndicApplication.getAppContext(),
                null,
                sessionStartMillis,
                System.currentTimeMillis(),
                timeDiff,
                SessionType.MINI_APP
            )
        }
    }

    /**
     * A single denied entry shows a toast and stops. Otherwise request code 121, sent by
     * checkVideoPermissionsAndRecord, opens the video recorder, and 119, sent by
     * checkAudioPermissionsAndCreateNews, opens CreateNewsActivity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (g in grantResults) {
            if (g == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(activity, LocaleHelper.instance.getString(activity, com.money91.R.string.all_permissions_not_grated), Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (requestCode == 121) {
            openVideoRecorder()
        }
        else if(requestCode == 119){
            startActivity(Intent(activity, CreateNewsActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        if(activity is DashBoardActivity){
            sessionStartMillis = System.currentTimeMillis()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs in one try block, so an exception at any step skips the remaining
        // listeners and loads without showing an error.
        try {
            isInitialLoadDone = false
            isVideoPlaybackPaused = false

            // A post model in the arguments becomes the first page before any network result
            // arrives. postId defaults to 0, which later means no single post to fetch.
            if (arguments != null) {
                feedLiteModel = arguments!!.getSerializable("feedLiteModel") as? FeedLiteModel
                if (feedLiteModel != null) {
                    feedLiteModelList.add(feedLiteModel!!)
                }
                postId = arguments!!.getLong("postId", 0L)
            }
            // The adapter is created over the list as it stands now, either empty or holding the
            // one post from the arguments.
            pagerAdapter = NewsPagerAdapter(childFragmentManager, feedLiteModelList, "localnews")
            val verticalViewPager = requireView().findViewById<VerticalViewPager1>(R.id.videoVerticalPager)
            verticalViewPager?.adapter = pagerAdapter
            currentPage = verticalViewPager.currentItem

            PayBoardIndicApplication.logEvent("vertical_news_open")

            requireView().findViewById<ImageView>(R.id.iv_arrow_up)?.visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_arrow_down)?.visibility = View.GONE
            // Both arrows start hidden. When LocalDB says the coach mark is due, only the up arrow
            // is shown and animated; the down arrow appears later, when page index 1 is selected.
            isArrowHintShown = LocalDB.getInstance().shouldShowNewsCoachMark(PayBoardIndicApplication.getAppContext())
            if (isArrowHintShown) {
                requireView().findViewById<ImageView>(R.id.iv_arrow_up)?.apply {
                    visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_arrow_down)?.visibility = View.GONE
                    AppUtils.animateSwipeUpHint(this)
                }
            }

            // Inside DashBoardActivity the create-news button and the spinner are shown while
            // apiDistStateFromPincode runs. The callback given here does nothing on success, so
            // this branch itself starts no news request.
            if(activity is DashBoardActivity) {
                fabLayout?.visibility = View.VISIBLE
                progressBarLayout?.visibility = View.VISIBLE

                Utils.apiDistStateFromPincode(activity, object : ApiCallback() {
                    override fun success(vararg params: Any?) {
                    }
                })
            }
            else{
                fabLayout?.visibility = View.GONE

                // A non-zero postId loads that post first, and fetchPostDetail then loads the
                // list; otherwise the list loads from page 0.
                if (postId != 0L) fetchPostDetail() else
                    apiGetLocalNews()
            }

            requireView().findViewById<VerticalViewPager1>(R.id.videoVerticalPager)?.setOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                // With the hint active, reaching index 1 swaps the up arrow for an animated down
                // arrow. Any other index hides both arrows and saves false, so the hint is not
                // shown again.
                override fun onPageSelected(i: Int) {
                    if (isArrowHintShown) {
                        if (i == 1) {
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_up)?.clearAnimation()
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_up)?.visibility = View.GONE
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_down)?.apply {
                                visibility = View.VISIBLE
                                AppUtils.animateSwipeDownHint(this)
                            }
                        } else {
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_down)?.clearAnimation()
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_up)?.clearAnimation()
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_down)?.visibility = View.GONE
                            getView()?.findViewById<ImageView>(R.id.iv_arrow_up)?.visibility = View.GONE
                            isArrowHintShown = false
                            LocalDB.getInstance().setShowNewsCoachMark(PayBoardIndicApplication.getAppContext(), isArrowHintShown)
                        }
                    }
                    // Children are matched to the selected item by their videoUrl argument, not by
                    // instance. The child whose URL equals the selected item's plays; every other
                    // attached child has its player set to not play and its audio paused.
                    val item = pagerAdapter?.getItem(i) as? LocalNewsVerticalChildFrag
                    for (j in childFragmentManager.fragments.indices) {
                        if (childFragmentManager.fragments[j] is LocalNewsVerticalChildFrag) {
                            if (childFragmentManager.fragments[j].arguments?.get("videoUrl")
                                    ?.equals(item?.arguments?.get("videoUrl"))!!
                            ) {
                                (childFragmentManager.fragments[j] as LocalNewsVerticalChildFrag).play()
                            } else {
                                (childFragmentManager.fragments[j].view!!.findViewById<View>(R.id.videoView) as SimpleExoPlayerView?)?.player?.c(
                                    false
                                )
                                (childFragmentManager.fragments[j] as LocalNewsVerticalChildFrag).onlyAudioPause()
                            }
                        }
                    }

                    //get next pagination request
                    if (i > feedLiteModelList.size - 4) {
                        // Prefetch runs when the selected index is among the last three items.
                        // With 10 items, index 7 passes (7 > 6) and starts the next page, but only
                        // if none is loading and the last page was not empty.
                        if (!isLoading && hasMore) {
                            apiGetLocalNews()
                        }
                    }
                    // A lower index than before logs swipe_up and a higher one logs swipe_down;
                    // reselecting the same index logs nothing.
                    if (currentPage > i) PayBoardIndicApplication.logEvent("vertical_news_swipe_up") else if (currentPage < i) PayBoardIndicApplication.logEvent(
                        "vertical_news_swipe_down"
                    )
                    currentPage = i
                }

                override fun onPageScrollStateChanged(i: Int) {}
            })

            // Retry hides the error view, clears the list and resets pagination to page 0 with
            // more pages allowed. It then repeats the single-post fetch if that was the last mode
            // started, otherwise the list load.
            retryButton?.setOnClickListener {
                noNewsLayout?.visibility = View.GONE
                isLoading = false
                hasMore = true
                pageIndex = 0
                feedLiteModelList.clear()
                if (isSinglePostMode) fetchPostDetail() else apiGetLocalNews()
            }

            //Floating Action Button to create news
            createNewsFab?.setOnClickListener {
                // The dialog opens only when LocalDB has both a district and a state; without them
                // a toast asks the user to pick a location.
                PayBoardIndicApplication.logEvent("create_news_fab_btn")
                //create news dialog to choose type of news to be created
                if (LocalDB.getInstance().getDistrict(activity) != null &&
                    LocalDB.getInstance().getState(activity) != null
                ) {

                    val bottomContents: y = y(
                        R.layout.create_news_dialog
                    )

                    val dialogBuilder = h(activity)
                    dialogBuilder.a(Gravity.BOTTOM)
                    dialogBuilder.i = bottomContents
                    val contentHeight = p.a(260 - 95)
                    dialogBuilder.q = true
                    dialogBuilder.r = contentHeight
                    dialogBuilder.l = R.drawable.rectangle_solid_white_top_radius
                    val dialog = dialogBuilder.a()
                    dialog.c()
                    val dialogView = dialog.b()
                    val rlAudio = dialogView.findViewById<RelativeLayout>(R.id.rlAudio)
                    val ivAudio = dialogView.findViewById<ImageView>(R.id.ivAudio)
                    val rlVideo = dialogView.findViewById<RelativeLayout>(R.id.rlVideo)
                    val ivVideo = dialogView.findViewById<ImageView>(R.id.ivVideo)
                    val ivClose = dialogView.findViewById<ImageView>(com.money91.R.id.ivClose)

                    ivClose.setOnClickListener {
                        dialog.a()
                    }

                    // Each choice runs its permission check before closing the dialog. The icon
                    // views forward their clicks to their rows, so tapping either one does the
                    // same thing.
                    rlAudio.setOnClickListener {
                        checkAudioPermissionsAndCreateNews()
                        dialog.a()
                    }

                    ivAudio.setOnClickListener {
                        rlAudio.performClick()
                    }

                    rlVideo.setOnClickListener {
                        checkVideoPermissionsAndRecord()
                        dialog.a()
                    }

                    ivVideo.setOnClickListener {
                        rlVideo.performClick()
                    }
                }else {
                    Toast.makeText(activity, LocaleHelper.instance.getString(activity,
                        com.money91.R.string.select_location_indication), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (exp: Exception) {
            exp.message
        }
    }

    /**
     * Returns at once when detached. Offline, no request is sent and pageIndex stays unchanged, so
     * a retry asks for the same page again. The loader is shown only for page 0, since later pages
     * load while items are already on screen.
     */
    private fun apiGetLocalNews() {
        if (activity == null) return

        if (AppUtils.isNetworkAvailable(requireActivity().applicationContext)) {
            isSinglePostMode = false
            isLoading = true
            if (pageIndex == 0)
                // show the loader only for the first page
                progressBarLayout?.visibility = View.VISIBLE

            ApiClient.getClient(activity).create(PayBoardApi::class.java).getLocalNews(pageIndex).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // The response can arrive after the fragment has left its activity; this check
                    // stops any UI work in that case.
                    if (activity == null) return

                    isLoading = false
                    progressBarLayout?.visibility = View.GONE
                    if (response.body() != null) {
                        try {
                            val gson = GsonBuilder().create()
                            val arrayList =
                                gson.fromJson(response.body()!!.string(), Array<FeedLiteModel>::class.java).toList()
                            // An empty page ends pagination. The no-news message appears only when
                            // it is the first page and nothing is listed, e.g. when opened with no
                            // argument post; later empty pages leave the current items as they
                            // are.
                            if (arrayList?.size == 0) {
                                hasMore = false
                                if (pageIndex == 0) { //nothing to show
                                    if (feedLiteModelList.size == 0)
                                        showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.no_news_desc), true)
                                }
                                //we have some items on screen, do nothing here
                            }
                            feedLiteModelList.addAll(arrayList)
                            pagerAdapter?.notifyDataSetChanged()
                            // Incremented even after an empty page: if page 2 comes back empty,
                            // pageIndex becomes 3 and hasMore is false, so no further page is
                            // requested until retry.
                            pageIndex++
                        } catch (exp: Exception) {
                            exp.printStackTrace()
                            showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.something_went_wrong), true)
                        }
                    } else if (response.errorBody() != null) {
                        AppUtils.handleErrorResponse(activity, response)
                        showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.something_went_wrong), true)
                    } else {
                        showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.something_went_wrong), true)
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (activity == null) return

                    isLoading = false
                    progressBarLayout?.visibility = View.GONE
                    showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.something_went_wrong), true)
                }
            })
        } else {
            isLoading = false
            progressBarLayout?.visibility = View.GONE
            showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.oops_no_internet), true)
        }
    }

    /***
     * fetch the post detail if a post id is passed to the vertical viewpager
     */
    private fun fetchPostDetail() {
        // Expects a JSON object whose "data" field holds one post. On success the post is appended
        // and the list load follows, so the requested post comes first. A missing data field, a
        // null parsed post or a parse failure finishes the hosting activity unless this fragment
        // is already destroyed. A null body shows an error whose retry repeats this fetch, because
        // isSinglePostMode is true.
        isSinglePostMode = true
        if (AppUtils.isNetworkAvailable(activity)) {
            progressBarLayout!!.visibility = View.VISIBLE
            ApiClient.getClient(activity).create(PayBoardApi::class.java)
                .getPostDetail(postId)
                .enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        progressBarLayout!!.visibility = View.GONE
                        if (response.body() != null) {
                            try {
                                val json = JSONObject(response.body()!!.string())
                                val dataObject = json.optJSONObject("data")
                                if (dataObject != null) {
                                    val postDetail =
                                        Gson().fromJson(dataObject.toString(), FeedLiteModel::class.java)
                                    if (postDetail != null) {
                                        val arrayList = ArrayList<FeedLiteModel>()
                                        arrayList.add(postDetail)
                                        feedLiteModelList.addAll(arrayList)
                                        pagerAdapter?.notifyDataSetChanged()
                                        //now fetch the local news data
                                        apiGetLocalNews()
                                    } else {
                                        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                            activity?.finish()
                                        }
                                    }
                                } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                    activity?.finish()
                                }
                            } catch (exp: Exception) {
                                exp.printStackTrace()
                                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                    activity?.finish()
                                }
                            }
                        } else if (activity != null) {
                            showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.something_went_wrong), true)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (activity == null) return
                        showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.something_went_wrong), true)
                    }
                })
        } else {
            showErrorLayout(LocaleHelper.instance.getString(activity, com.money91.R.string.no_internet_message), true)
        }
    }

    /**
     * Collects only the permissions not yet held; missing storage adds both write and read. With
     * none missing the recorder opens at once; otherwise the request uses code 121 and
     * onRequestPermissionsResult continues from there.
     */
    private fun checkVideoPermissionsAndRecord() {
        val neededPermissions = ArrayList<String>()
        if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getAppContext())) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!AppUtils.hasCameraPermission( PayBoardIndicApplication.getAppContext())) {
            neededPermissions.add(Manifest.permission.CAMERA)
        }
        if (!AppUtils.hasAudioPermission(PayBoardIndicApplication.getAppContext())) {
            neededPermissions.add(Manifest.permission.RECORD_AUDIO)
        }
        if(neededPermissions.size==0)
            openVideoRecorder()
        else
            requestPermissions(neededPermissions.toTypedArray(), 121)
    }

    /**
     * When the fragment is hidden, video and audio are paused on every attached child page; any
     * exception from the loop is only printed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            try {
                for (i in childFragmentManager.fragments.indices) {
                    if (childFragmentManager.fragments[i] is LocalNewsVerticalChildFrag) {
                        (childFragmentManager.fragments[i] as LocalNewsVerticalChildFrag).videoAudioPause()
                    }
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }
    }

    /**
     * Same pattern as the video check but without the camera; when every permission is held
     * CreateNewsActivity starts directly, otherwise the request uses code 119.
     */
    private fun checkAudioPermissionsAndCreateNews() {
        val neededPermissions = ArrayList<String>()
        if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getAppContext())) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!AppUtils.hasAudioPermission( PayBoardIndicApplication.getAppContext())) {
            neededPermissions.add(Manifest.permission.RECORD_AUDIO)
        }

        if(neededPermissions.size==0)
            startActivity(Intent(activity, CreateNewsActivity::class.java))
        else
            requestPermissions(neededPermissions.toTypedArray(),119)
    }

    /**
     * Opens GenericActivityForFragment and names ShootBroadCastVideoFragment by its simple class
     * name as the fragment it should show.
     */
    private fun openVideoRecorder() {
        val intent = Intent(activity, GenericActivityForFragment::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", ShootBroadCastVideoFragment::class.java.simpleName)
        intent.putExtra("FRAGMENT_IS_VIDEO_NEWS", 5)
        startActivityForResult(intent, 106)
    }

    /**
     * Every caller in this class passes true, so the retry button is shown each time an error
     * message appears.
     */
    private fun showErrorLayout(message: String, showRetryBtn: Boolean) {
        if (showRetryBtn)
            retryButton?.visibility = View.VISIBLE
        else
            retryButton?.visibility = View.GONE
        noNewsLayout?.visibility = View.VISIBLE
        descriptionText?.setText(message)
    }

    /**
     * Passes the new like state to every attached child page, with the id as a string; exceptions
     * are printed and the remaining children are skipped.
     */
    fun updateChildLike(postId: Long, isLiked: Boolean, likeCount: Long) {
        try {
            for (i in childFragmentManager.fragments.indices) {
                if (childFragmentManager.fragments[i] is LocalNewsVerticalChildFrag) {
                    (childFragmentManager.fragments[i] as LocalNewsVerticalChildFrag).likeUpdate(
                        postId.toString(),
                        isLiked,
                        likeCount
                    )
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Passes the new comment count to every attached child page, with the id as a string, in the
     * same way as updateChildLike.
     */
    fun updateChildCommentCount(postId: Long, commentCount: Long) {
        try {
            for (i in childFragmentManager.fragments.indices) {
                if (childFragmentManager.fragments[i] is LocalNewsVerticalChildFrag) {
                    (childFragmentManager.fragments[i] as LocalNewsVerticalChildFrag).commentUpdate(
                        postId.toString(),
                        commentCount
                    )
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * The spinner stays up until ShareTask reports success or error. onShareMsg stores the
     * generated message on the first post in the list whose getPostId() equals the given id.
     */
    fun shareVideo(postId: String?, headLine: String?, imageUrl: String?) {
        if (activity == null) return
        progressBarLayout?.visibility = View.VISIBLE
        ShareTask(postId, headLine, imageUrl, null, activity, false, false, object : ShareCallback {
                override fun onSuccess() {
                    // The success callback can run after the fragment has detached; both checks
                    // stop it from logging or touching the view then.
                    if (activity == null || progressBarLayout == null) return
                    PayBoardIndicApplication.logEvent("vertical_video_share")
                    progressBarLayout!!.visibility = View.GONE
                }

                override fun onError() {
                    progressBarLayout?.visibility = View.GONE
                }

                override fun onShareMsg(shareMsg: String) {
                    if (activity == null) return
                        try {
                        for (i in feedLiteModelList.indices) {
                            if (feedLiteModelList[i].getPostId()== postId) {
                                feedLiteModelList[i].setSharableMessageWithDeepLink(shareMsg)
                                break
                            }
                        }
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }

                override fun onCancelled() {}
            }).execute()
    }
}
