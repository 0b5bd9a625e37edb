/*
 * Shows a screen with an auto-scrolling ad carousel above a tab strip whose pages are feed
 * fragments built from a tab list fetched from the server, plus a status camera row shown only on
 * status-grid tabs. onCreateView binds the views, requests the ad list and prepares the image
 * picker options. onViewCreated reads an optional start tab and calls tabDataApi, whose filtered
 * response goes to setTabsViewPager. That method builds MyPagerAdapter and the custom tab views.
 * socialDataNew is shared by tab selection, page changes and getItem to recolor the fab and toggle
 * the status row, so it must be set before the pager is built. Capture flows pass through
 * permission checks, onRequestPermissionsResult and onActivityResult, linked by request codes and
 * by subContentTagIDGlobal, while onResume and onPause time a session that is stored on every
 * pause.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.CommonUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.custom_views.AutoScrollViewPager
import com.elrevik.common.models.FeedDataModels.SocialTabData
import com.elrevik.common.models.FeedDataModels.SocialTabsMainData
import com.elrevik.common.models.FeedDataModels.TabCardViewType
import com.elrevik.common.models.VideoTrimDTO

import java.io.File
import java.net.HttpURLConnection

import me.relex.circleindicator.CircleIndicator

import okhttp3.ResponseBody

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.AudioRecordingDialgFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.QuestionTypeDialogFragment
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockAdsCarouseladapter
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.callback.AdListCallback
import org.jalnefen.inputmethod.payboard.ui.one_app.ShootBroadCastVideoFragment
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.ImageQuality
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewLockhomeScreen : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Request code that onActivityResult recognises but deliberately does nothing with.
     */
    private val mediaPreviewRequest = 5000
    /**
     * Request code for ImageEditActivity; its result carries the VideoTrimDTO list that is
     * uploaded as statuses.
     */
    private val imageEditRequest = 137

    /**
     * Set to the activity in onCreateView; tabDataApi and its callbacks do nothing while this is
     * null.
     */
    var cnt: Context? = null
    var containerView: View? = null
    var rlProgressBar: RelativeLayout? = null
    var rlRetry: RelativeLayout? = null
    var btnRetry: Button? = null
    var tvErrorMessageRetryLayout: TextView? = null
    var temp: RecyclerView? = null
    /**
     * Card type of the selected tab, updated by onTabSelected and onPageSelected; onActivityResult
     * uploads edited images only when it is STATUS_GRID.
     */
    var currentCarViewType: TabCardViewType? = null
    var fab: FloatingActionButton? = null
    /**
     * Filtered tab list from the last successful fetch, indexed by tab or page position in the
     * same order as the pager's fragments.
     */
    var socialDataNew: List<SocialTabData>? = null
    var statusLayout: ConstraintLayout? = null
    var statusCam: ImageView? = null
    /**
     * Carries the tag id from the QNA result (request 103) through the permission prompts to the
     * handlers for codes 119 and 121.
     */
    var subContentTagIDGlobal: Long? = 0

    /**
     * Image paths returned by the Pix picker; the list held at onCreateView time is also given to
     * the picker as its pre-selected urls.
     */
    var returnValue = ArrayList<String>()

    var returnValueDTO = ArrayList<VideoTrimDTO>()
    /**
     * Built in onCreateView with request code 135, which onActivityResult compares against to
     * recognise picker results.
     */
    var options: Options? = null
    var myPagerAdapter: MyPagerAdapter? = null
    /**
     * Start tab read from SUB_TAB_POSITION; -1 means no start tab was requested.
     */
    var dynamicMenuPos = -1

    var autoScrollViewPager: AutoScrollViewPager? = null

    var circleIndicator: CircleIndicator? = null
    var lockAdsCarouseladapter: LockAdsCarouseladapter? = null
    var carouselAdd: RelativeLayout? = null
    var fab_lay: View? = null

    /**
     * Stays -1 until the first onResume stores a real timestamp.
     */
    var sessionStartMillis : Long = -1

    // The layout's tabs, pager and status row (looked up in the fragment's view).
    val tabs: TabLayout? get() = view?.findViewById(R.id.tabs)
    /**
     * vpPager and status_fab_layout use requireView, so reading them while the fragment has no
     * view throws IllegalStateException, whereas tabs just yields null.
     */
    val vpPager: ViewPager get() = requireView().findViewById(R.id.vpPager)
    val status_fab_layout: View get() = requireView().findViewById(R.id.status_fab_layout)

    companion object {

        // Static so a callback holding the fragment can install the carousel. It needs the context
        // to be an AppCompatActivity and the carousel views bound in onCreateView. It sets the
        // adapter and an 8000 ms interval, links the circle indicator, starts auto scrolling and
        // slows page animations with a factor of 3.0.
        @JvmStatic
        fun setupCarouselAdapter(newLockhomeScreen: NewLockhomeScreen, addList: java.util.ArrayList<*>?) {
            newLockhomeScreen.lockAdsCarouseladapter = LockAdsCarouseladapter(
                    (newLockhomeScreen.context as AppCompatActivity).supportFragmentManager, addList
            )
            newLockhomeScreen.autoScrollViewPager!!.adapter = newLockhomeScreen.lockAdsCarouseladapter
            newLockhomeScreen.autoScrollViewPager!!.setInterval(8000L)
            newLockhomeScreen.circleIndicator!!.setViewPager(newLockhomeScreen.autoScrollViewPager)
            newLockhomeScreen.autoScrollViewPager!!.startAutoScroll()
            newLockhomeScreen.autoScrollViewPager!!.setScrollDurationFactor(3.0)
        }
    }

    /**
     * Does nothing until onCreateView has bound btnRetry. Otherwise it shows the retry layout with
     * the given text and shows or hides the retry button.
     */
    fun showErrorLayout(errorText: String, showRetryButton: Boolean) {
        if (btnRetry!=null) {
            if (showRetryButton) {
                btnRetry!!.visibility = View.VISIBLE
            } else {
                btnRetry!!.visibility = View.GONE
            }
            rlRetry?.visibility = View.VISIBLE
            tvErrorMessageRetryLayout?.text = errorText
        }
    }

     /**
      * Passes isQuestion and the tag id to the dialog as arguments; fragmentManager is asserted
      * non-null, so the fragment must be attached.
      */
     fun openAudioRecorder(isQuestion: Int, subContentTagID: Long) {
        val audioRecordingDialgFragment =
            AudioRecordingDialgFragment()
        val bundle = Bundle()
        bundle.putInt("isQuestion", isQuestion)
        bundle.putLong("subContentTagID", subContentTagID)
        audioRecordingDialgFragment.arguments = bundle
        audioRecordingDialgFragment.show(fragmentManager!!, "audio Recorded")
    }

     /**
      * Opens GenericActivityForFragment, naming ShootBroadCastVideoFragment as the page to show.
      * The tag id is added only for a nonzero isQNA, so a plain recording (0, from permission code
      * 105) sends none. The result comes back under request code 106.
      */
     fun startRecordingActivity(isQNA: Int, subContentTagID: Long) {
        if (activity == null) return
        val intent = Intent(activity, GenericActivityForFragment::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", ShootBroadCastVideoFragment::class.java.simpleName)
        intent.putExtra("FRAGMENT_IS_QNA", isQNA)
        if (isQNA != 0) {
            intent.putExtra("subContentTagID", subContentTagID)
        }
        startActivityForResult(intent, 106)


    }

    /**
     * Ignores every result that has no data Intent, then branches on the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Stores the returned tag id (0 if absent) and asks for the question type: audio goes
            // through checkPermissionForAudio with 1, video through
            // checkPermissionAndOpenVideoTrim with 3.
            if (requestCode == 103) { // For QNA
                subContentTagIDGlobal = data.getLongExtra("subContentTagID", 0)
                val questionTypeDialog = QuestionTypeDialogFragment()
                questionTypeDialog.setOnQuestionTypeSelectedListener(object : QuestionTypeDialogFragment.OnQuestionTypeSelectedListener {
                    override fun onQuestionTypeSelected(isAudio: Boolean) {
                        if (isAudio) {
                            subContentTagIDGlobal?.let { checkPermissionForAudio(1 /*audio */, it) }
                        } else {
                            subContentTagIDGlobal?.let { checkPermissionAndOpenVideoTrim(3 /* qna */, it) }
                        }
                    }
                })
                questionTypeDialog.show(fragmentManager!!, "question type")
            } else if (requestCode == mediaPreviewRequest) {
                // no handling for this request code
            } else if (options != null && requestCode == options!!.getRequestCode()) {
                returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS)

                val imageEditIntent = Intent(activity, ImageEditActivity::class.java)
                imageEditIntent.putExtra("images", returnValue)
                startActivityForResult(imageEditIntent, imageEditRequest)
            } else if (requestCode == imageEditRequest) {
                // Runs only when the list is non-empty and the current tab is a status grid.
                returnValueDTO = data.getSerializableExtra(Pix.IMAGE_RESULTS) as ArrayList<VideoTrimDTO>



                if (returnValueDTO!=null && returnValueDTO!!.size > 0 && currentCarViewType == TabCardViewType.STATUS_GRID) {
                    if (myPagerAdapter!=null && myPagerAdapter!!.fragArrayList!=null) {
                        // fragArrayList is indexed in the same order as the tabs, so the pager's
                        // current item selects the visible FeedFragment.
                        val fragment = myPagerAdapter!!.fragArrayList!![vpPager.currentItem]
                        fragment?.updateStatusCount(0, 0, 0, true)
                    }

                    val payBoardApplication = PayBoardIndicApplication.getInstance()
                    payBoardApplication.getStatusUploader().uploadStatuses(returnValueDTO)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout and caches every child view later used by the error, carousel and
        // status code.
        containerView = inflater.inflate(R.layout.lock_home_screen, container, false)
        setHasOptionsMenu(true)

        temp = containerView?.findViewById<RecyclerView>(R.id.temp)
        temp?.layoutManager = LinearLayoutManager(activity)

        rlProgressBar = containerView?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
        rlRetry = containerView?.findViewById<RelativeLayout>(R.id.rl_retry)
        btnRetry = containerView?.findViewById<Button>(R.id.btn_retry)
        tvErrorMessageRetryLayout = containerView?.findViewById<TextView>(R.id.tv_error_message_retry_layout)
        statusLayout = containerView?.findViewById<ConstraintLayout>(R.id.status_fab_layout)
        statusCam = containerView?.findViewById<ImageView>(R.id.status_cam)


        carouselAdd = containerView?.findViewById<RelativeLayout>(R.id.carousel_add)
        autoScrollViewPager = containerView?.findViewById<AutoScrollViewPager>(R.id.auto_scroll_view_pager)
        circleIndicator = containerView?.findViewById<CircleIndicator>(R.id.circle_indicator)
        fab_lay = containerView?.findViewById<View>(R.id.fab_lay)

        // The ad list is requested only when an activity is present and the network is up;
        // AdListCallback receives this fragment. Offline, the carousel and fab_lay are hidden
        // instead.
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity)) {
                ApiClient.getClient(activity).create(PayBoardApi::class.java).fetchAdList("https://adserver.example/rest/campaign/fetchAdList").enqueue(AdListCallback(this))
            } else {
                carouselAdd?.visibility = View.GONE
                fab_lay?.visibility = View.GONE
            }
        }


        cnt = activity
        // Retry reruns the whole tab fetch.
        btnRetry?.setOnClickListener {
            tabDataApi()
        }

        val file: File? = CommonUtils.getStatusDirectory(PayBoardIndicApplication.getInstance())
        // Picker setup: request code 135, at most 30 items, back camera, high quality, the current
        // returnValue pre-selected, and the status directory as the save path.
        options = Options().setRequestCode(135)
                .setCount(30)
                .setFrontFacing(false)
                .setImageQuality(ImageQuality.HIGH)
                .setPreSelectedUrls(returnValue)
                .setScreenOrientation(1)
                .setPath(file.toString())
        statusCam?.setOnClickListener {
            if (options!=null) {
                // From Android M, storage and camera must be granted at runtime; when either is
                // missing, all three permissions are requested under 9921, whose grant starts Pix.
                // Below M they are granted at install, so Pix starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (AppUtils.hasStoragePermission(PayBoardIndicApplication.getInstance())
                            && AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
                        Pix.start(this, options)//start_status
                    } else {
                        val string = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        requestPermissions(string, 9921)
                    }
                } else {
                    Pix.start(this, options)
                }
            }
        }
        fab = containerView?.findViewById<FloatingActionButton>(R.id.fab)
        // The fab only logs an analytics event.
        fab?.setOnClickListener {
            PayBoardIndicApplication.logEvent("fab_btn_click_from_feed_tab")
        }
        return containerView
    }

    override fun onPause() {
        super.onPause()

        // Duration is pause time minus resume time, e.g. resume at 1000 and pause at 61000 gives
        // 60000 ms, stored as a SOCIAL session. The end time passed is a second currentTimeMillis
        // reading.
        val sessionEndMillis = System.currentTimeMillis()
        val timeSpentinMillis = sessionEndMillis - sessionStartMillis
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, sessionStartMillis, System.currentTimeMillis(), timeSpentinMillis, SessionType.SOCIAL)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (activity == null) return
        // A single denied permission shows a toast and stops, so a partial grant runs nothing; an
        // empty result array skips the loop and still dispatches.
        for (i in grantResults) {
            if (i == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(activity, CommonUtils.getLocalizedString(activity!!, R.string.all_permissions_not_grated), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // 105 starts a plain recording with no tag, 119 opens the audio question recorder, 121
        // starts a QNA recording, and 9921 opens the Pix picker; the last three use state saved
        // before the prompt.
        when (requestCode) {
            105 -> startRecordingActivity(0, 0) // normal
            119 -> if (subContentTagIDGlobal != null) openAudioRecorder(1, subContentTagIDGlobal!!) // audio
            121 -> if (subContentTagIDGlobal != null) startRecordingActivity(3, subContentTagIDGlobal!!) //qna
            9921 -> Pix.start(this, options)

        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the start of the session that onPause measures.
        sessionStartMillis = System.currentTimeMillis()

    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        vpPager?.currentItem = tab.position
    }

    /**
     * Moves the pager and applies the tab's stripColor to the fab, plus fabPencilColor when
     * present. It then records the card type and shows the status row only for STATUS_GRID.
     * socialDataNew must line up with the tab positions.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        vpPager?.currentItem = tab.position
        if (fab != null) {
            fab!!.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(socialDataNew?.get(tab.position)?.stripColor))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            socialDataNew?.get(tab.position)?.let {
                if (fab != null && it.fabPencilColor != null) {
                    fab!!.imageTintList = ColorStateList.valueOf(Color.parseColor(it.fabPencilColor))
                }
            }
        }
        currentCarViewType = socialDataNew!![tab.position].tabCardViewType
        if (currentCarViewType == TabCardViewType.STATUS_GRID) {
            statusLayout?.visibility = View.VISIBLE
        } else {
            statusLayout?.visibility = View.GONE
        }
    }


    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // SUB_TAB_POSITION is read once; clearing the arguments stops a later view creation from
        // reapplying it.
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey("SUB_TAB_POSITION")) {
                dynamicMenuPos = arguments.getInt("SUB_TAB_POSITION")
                this.arguments = null
            }
        }
        tabDataApi()
    }

    /**
     * Needs cnt from onCreateView and a network connection. It shows the progress layout while
     * getSocialTabs runs asynchronously.
     */
    fun tabDataApi() {
        if (cnt != null) {
            if (AppUtils.isNetworkAvailable(cnt)) {
                rlProgressBar?.visibility = View.VISIBLE
                ApiClient.getClient(cnt?.applicationContext).create(PayBoardApi::class.java).getSocialTabs().enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (cnt != null) {
                            if (response.body() != null) {
                                var data: SocialTabsMainData?
                                data = Gson().fromJson(response.body()?.string(), SocialTabsMainData::class.java)
                                if (response.raw().code == HttpURLConnection.HTTP_OK) {
                                    rlProgressBar?.visibility = View.GONE
                                    // Walks backwards so each removal shifts only indices already
                                    // visited, e.g. [A, null-typed, B]: j=2 keeps B, j=1 removes,
                                    // j=0 keeps A, giving [A, B].
                                    var j = data?.dataa?.socialData!!.size - 1

                                    // drop tabs that have no card view type
                                    while (j >= 0) {
                                        if (data?.dataa?.socialData!![j].tabCardViewType == null)
                                            (data?.dataa?.socialData as MutableList<*>).removeAt(j)
                                        j--
                                    }
                                    // Assigned before setTabsViewPager because the adapter,
                                    // listeners and fab coloring all index into socialDataNew.
                                    socialDataNew = data?.dataa?.socialData

                                    setTabsViewPager(data?.dataa?.socialData)
                                }

                            } else if (response.errorBody() != null) {
                                // On an error response it hides the progress bar, shows the
                                // server's message with retry, and lets AppUtils handle the
                                // response.
                                rlProgressBar?.visibility = View.GONE
                                showErrorLayout(AppUtils.getErrorMsg(context, response), true)
                                AppUtils.handleErrorResponse(activity, response)
                            } else {
                                // Neither a body nor an error body was present.
                                rlProgressBar?.visibility = View.GONE
                                AppUtils.handleEmptyResponse(activity)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (cnt != null) {
                            // A transport or conversion failure shows the generic error with a
                            // retry button.
                            rlProgressBar?.visibility = View.GONE
                            AppUtils.handleApiFailure(activity)
                            showErrorResource(R.string.something_went_wrong, true)
                        }
                    }
                })
            } else {
                // Offline: shows the no-internet message with retry instead of calling the server.
                rlProgressBar?.visibility = View.GONE
                cnt?.let {
                    showErrorLayout(CommonUtils.getLocalizedString(it, R.string.oops_no_internet), true)
                }
            }
        }
    }


     /**
      * Collects the missing storage and record-audio permissions and opens the recorder at once
      * when none are missing. Otherwise it requests them under 119, whose handler reopens the
      * recorder with isQuestion 1 and subContentTagIDGlobal rather than the arguments given here.
      */
     fun checkPermissionForAudio(isQuestion: Int, subContentTagID: Long) {
        val permissionNecessary: MutableList<String?> = ArrayList()
        if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getInstance())) {
            permissionNecessary.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionNecessary.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!AppUtils.hasAudioPermission(PayBoardIndicApplication.getInstance())) {
            permissionNecessary.add(Manifest.permission.RECORD_AUDIO)
        }

        if (permissionNecessary.size == 0) {
            openAudioRecorder(isQuestion, subContentTagID)
        } else {
            val string = arrayOfNulls<String>(permissionNecessary.size)
            for (i in permissionNecessary.indices) {
                string[i] = permissionNecessary[i]
            }
            requestPermissions(string, 119)
        }
    }

    /**
     * Resolves the localized string through cnt; does nothing when cnt is null.
     */
    fun showErrorResource(@StringRes errorText: Int, showRetryButton: Boolean) {
        cnt?.let {
            showErrorLayout(CommonUtils.getLocalizedString(it, errorText), showRetryButton)
        }
    }

    /**
     * Returns early unless attached with a view (gravity and mode are set before that check). It
     * builds the adapter, links the tabs, and adds a page listener that logs the tab event and
     * updates the card type and status row. It then sets a custom view per tab and jumps to
     * dynamicMenuPos.
     */
    fun setTabsViewPager(tabDataList: List<SocialTabData>?) {

        if (activity==null) return
        tabs?.tabGravity = TabLayout.GRAVITY_FILL
        tabs?.tabMode = TabLayout.MODE_SCROLLABLE
        if (!isAdded || view == null)
            return
        myPagerAdapter = MyPagerAdapter(childFragmentManager, tabDataList)
        vpPager?.adapter = myPagerAdapter

        tabs?.setupWithViewPager(vpPager)
        vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                PayBoardIndicApplication.logEvent(socialDataNew?.get(position)?.eventName)

                currentCarViewType = socialDataNew!![position].tabCardViewType
                if (currentCarViewType == TabCardViewType.STATUS_GRID) {
                    statusLayout?.visibility = View.VISIBLE
                } else {
                    statusLayout?.visibility = View.GONE
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Runs after setupWithViewPager because that call creates the tabs that receive the custom
        // views. Only the first tab applies its colors to the fab, as it is the page shown first.
        var i = 0
        val len = tabDataList!!.size
        while (i < len) {
            val v = LayoutInflater.from(cnt).inflate(R.layout.custom_tab, null) as View
            val tv = v.findViewById<View>(R.id.textView) as TextView
            tv.text = tabDataList[i].name
            tv.setTextColor(resources.getColorStateList(R.drawable.selector_textview))
            if (i == 0) {
                if (fab != null) {
                    fab!!.backgroundTintList = ColorStateList.valueOf(Color.parseColor(socialDataNew?.get(i)?.stripColor))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    socialDataNew?.get(i)?.let {
                        if (fab != null && it.fabPencilColor != null) {
                            fab!!.imageTintList = ColorStateList.valueOf(Color.parseColor(it.fabPencilColor))
                        }
                    }
                }
            }
            tabs?.getTabAt(i)?.customView = v
            i++
        }
        // From here on, tab selections also go through onTabSelected.
        tabs?.setOnTabSelectedListener(this)

        // At -1 the pager stays on its first page.
        if (dynamicMenuPos >= 0) {
            vpPager.currentItem = dynamicMenuPos
        }
    }

    /**
     * Needs storage, camera and record-audio permissions and records immediately when all are
     * held. Otherwise it requests the missing ones under 105 for isQnA 0 or 121 for isQnA 3; any
     * other isQnA requests nothing.
     */
    fun checkPermissionAndOpenVideoTrim(isQnA: Int, subContentTagID: Long) {
        val permissionNecessary: MutableList<String?> = ArrayList()
        if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getInstance())) {
            permissionNecessary.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionNecessary.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
            permissionNecessary.add(Manifest.permission.CAMERA)
        }
        if (!AppUtils.hasAudioPermission(PayBoardIndicApplication.getInstance())) {
            permissionNecessary.add(Manifest.permission.RECORD_AUDIO)
        }

        if (permissionNecessary.size == 0) {
            startRecordingActivity(isQnA, subContentTagID)
        } else {
            if (isQnA == 0) {
                val string = arrayOfNulls<String>(permissionNecessary.size)
                for (i in permissionNecessary.indices) {
                    string[i] = permissionNecessary[i]
                }
                requestPermissions(string, 105)
            } else if (isQnA == 3) {
                val string = arrayOfNulls<String>(permissionNecessary.size)
                for (i in permissionNecessary.indices) {
                    string[i] = permissionNecessary[i]
                }
                requestPermissions(string, 121)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Builds one FeedFragment per tab up front, each given its tab under FEEDS_TAB_DATA.
     * fragArrayList index therefore equals tab position, which onActivityResult relies on.
     */
    inner class MyPagerAdapter(fragmentManager: FragmentManager, var tabDataList: List<SocialTabData>?) :
        FragmentPagerAdapter(fragmentManager) {
        var fragArrayList: java.util.ArrayList<FeedFragment>? = ArrayList()
         init{
            var i = 0
            val len = tabDataList!!.size
            while (i < len) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "FEEDS_TAB_DATA",
                    tabDataList!![i]
                )
                val feedFragment = FeedFragment()
                feedFragment.arguments = bundle
                fragArrayList!!.add(feedFragment)
                i++
            }
        }

        /**
         * Count follows the list given at construction, not socialDataNew.
         */
        override fun getCount(): Int {
            return tabDataList!!.size
        }

        /**
         * When the requested position is the current page, it logs that tab's event and tints the
         * fab. The status row follows the current page's card type, not the requested position's.
         * The returned fragment is always the prebuilt one.
         */
        override fun getItem(position: Int): Fragment {
            if (vpPager != null && vpPager.currentItem == position) {
                PayBoardIndicApplication.logEvent(socialDataNew?.get(position)?.eventName)
                if (fab != null) {
                    fab!!.backgroundTintList = ColorStateList.valueOf(Color.parseColor(socialDataNew?.get(position)?.stripColor))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    socialDataNew?.get(position)?.let {
                        if (fab != null && it.fabPencilColor != null) {
                            fab!!.imageTintList = ColorStateList.valueOf(Color.parseColor(it.fabPencilColor))
                        }
                    }
                }
            }

            val mCurrentCarViewType = socialDataNew?.get(vpPager.currentItem)?.tabCardViewType

            if((mCurrentCarViewType == TabCardViewType.STATUS_GRID)){
                status_fab_layout.visibility = View.VISIBLE
                statusLayout?.visibility = View.VISIBLE
            } else {
                status_fab_layout.visibility = View.GONE
                statusLayout?.visibility = View.GONE
            }

            return fragArrayList!![position]
        }
    }
}
