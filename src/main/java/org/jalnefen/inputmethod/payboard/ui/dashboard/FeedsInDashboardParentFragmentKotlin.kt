/*
 * Loads a list of social feed tabs from the server, drops tabs without a card view type, and shows
 * one FeedFragment per remaining tab in a ViewPager linked to a TabLayout. The same filtered list
 * (socialDataNew) is read by tab position to tint the floating button, log each tab's event name
 * and decide whether the status camera layout is shown. The button and the status camera both open
 * a bottom sheet of actions. Each action passes a guest check and a permission check, then opens
 * the image picker, a recording screen or an audio recorder. Picker results go through
 * ImageEditActivity and come back as status uploads. onResume and onPause bound a session that is
 * stored when the fragment pauses.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.Manifest
import android.annotation.SuppressLint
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

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.models.FeedDataModels.SocialTabData
import com.elrevik.common.models.FeedDataModels.SocialTabsMainData
import com.elrevik.common.models.FeedDataModels.TabCardViewType
import com.elrevik.common.models.VideoTrimDTO

import java.net.HttpURLConnection
import java.util.ArrayList

import okhttp3.ResponseBody

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.fabbutton.adapter.FabAdapter
import org.jalnefen.inputmethod.payboard.ui.fabbutton.adapter.FabModel
import org.jalnefen.inputmethod.payboard.ui.one_app.ShootBroadCastVideoFragment
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.ImageQuality
import org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedsInDashboardParentFragmentKotlin : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Root view inflated in onCreateView; every later findViewById on it, or on the fragment's
     * view, depends on it being set first.
     */
    private var containerView: View? = null
    /**
     * Set to the hosting activity in onCreateView and not cleared in this class; tabDataApi and
     * its callbacks stop early only while it is still null.
     */
    var cnt: Context? = null
    var rlProgressBar: RelativeLayout? = null
    var rlRetry: RelativeLayout? = null
    var btnRetry: Button? = null
    var tvErrorMessageRetryLayout: TextView? = null
    private var temp: RecyclerView? = null
    /**
     * Card view type of the selected tab. It is seeded from tab 0, then updated by onPageSelected
     * and onTabSelected, and it decides which bottom sheet items appear and whether MEDIA_PREVIEW
     * results are uploaded.
     */
    private var currentCarViewType: TabCardViewType? = null
    private var fabAdapter: FabAdapter? = null
    private var fablist: ArrayList<FabModel>? = null
    private var fab: FloatingActionButton? = null
    /**
     * The filtered tab list, the same list object the pager adapter gets, so index N here
     * describes page N and tab N.
     */
    private var socialDataNew: List<SocialTabData>? = null
    private var statusLayout: ConstraintLayout? = null
    /**
     * Set true only by the status camera click and reset once the bottom sheet is shown, so a
     * later plain fab click gets the posting items.
     */
    private var isStatusFabClick: Boolean = false
    var statusCam: ImageView? = null
    private val FROM_GALLERY = 5000
    /**
     * Request code for ImageEditActivity; its result carries VideoTrimDTO items rather than paths.
     */
    private val MEDIA_PREVIEW = 137
    /**
     * Tag ID kept across the permission round trip: the 119 and 121 permission results read it
     * again instead of receiving it as an argument.
     */
    var subContentTagIDGlobal: Long? = 0L
    /**
     * Picker options built in onCreateView; their request code (135) is how onActivityResult
     * recognises picker results.
     */
    var options: Options? = null
    var myPagerAdapter: MyPagerAdapter? = null
    private var returnValue: ArrayList<String> = ArrayList()
    private var returnValueDTO: ArrayList<VideoTrimDTO>? = ArrayList()
    /**
     * Tab to open once the pager exists; onViewCreated resets it to 0 unless a SUB_TAB_POSITION
     * argument overrides it.
     */
    var dynamicMenuPos = -1
    /**
     * Start of the current visible session; -1 until the first onResume.
     */
    private var sessionStartMillis = -1L


    /**
     * Binds views, builds the picker options and wires the status camera and fab clicks; the tab
     * request itself starts in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        containerView = inflater.inflate(R.layout.fragment_feed_in_parent_dash, container, false)
        setHasOptionsMenu(true)
        temp = containerView?.findViewById(R.id.temp)
        temp?.layoutManager = LinearLayoutManager(activity)
        rlProgressBar = containerView?.findViewById(R.id.rl_progress_bar)
        rlRetry = containerView?.findViewById(R.id.rl_retry)
        btnRetry = containerView?.findViewById(R.id.btn_retry)
        tvErrorMessageRetryLayout = containerView?.findViewById(R.id.tv_error_message_retry_layout)
        statusLayout = containerView?.findViewById(R.id.status_fab_layout)
        statusCam = containerView?.findViewById(R.id.status_cam)
        cnt = activity

        btnRetry?.setOnClickListener {
        }
        val file = CommonUtils.getDefaultImageLocation(PayBoardIndicApplication.getInstance())
        // Request code 135 is matched later through options.getRequestCode(), and returnValue is
        // the list handed in as preselected items.
        options = Options()
            .setRequestCode(135)             //Request code for activity results
            .setCount(30)
            .setFrontFacing(false)
            .setImageQuality(ImageQuality.HIGH)
            .setPreSelectedUrls(returnValue)
            .setScreenOrientation(1)
            .setPath(file.toString())            //Image path to be used for storing captured photo

        // The flag is set inside the guest check, so a blocked guest never leaves it set for the
        // next bottom sheet.
        statusCam?.setOnClickListener {
            if (activity == null) return@setOnClickListener

            GuestActionHelper.checkGuestAndRun(activity, "guest_status_cam_click") {
                isStatusFabClick = true
                bottomSheetfab()
            }
        }
        // The plain fab does not set isStatusFabClick, so it always shows the video, share and
        // live items.
        fab = containerView?.findViewById(R.id.fab)
        fab?.setOnClickListener {
            bottomSheetfab()
        }

        return containerView
    }

    /**
     * The argument is read once and then cleared, so a later view creation on the same instance
     * opens tab 0 instead of reapplying the requested sub tab.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynamicMenuPos = 0
        if (arguments != null && arguments!!.containsKey("SUB_TAB_POSITION")) {
            dynamicMenuPos = arguments!!.getInt("SUB_TAB_POSITION")
            arguments = null
        }
        tabDataApi()
    }

    /**
     * Rebuilds the item list on every call, picks the item set from currentCarViewType and
     * isStatusFabClick, and dispatches clicks by each item's type string.
     */
    private fun bottomSheetfab() {
        val dialog = BottomSheetDialog(activity!!)
        val dialogView = if (activity != null) activity!!.getLayoutInflater()?.inflate(R.layout.dialog_fabbutton, null)
        else
            null
        dialog.setContentView(dialogView!!)
        fablist = ArrayList()
        // Both conditions are needed: on a STATUS_GRID tab the plain fab still gets the posting
        // items, because only the status camera sets the flag.
        if (currentCarViewType == TabCardViewType.STATUS_GRID && isStatusFabClick) {
            addlist(R.drawable.camera_status, CommonUtils.getLocalizedString(activity!!, R.string.camera_status), "camera")
            addlist(R.drawable.gallery_status, CommonUtils.getLocalizedString(activity!!, R.string.gallery_status), "gallery")
        } else {
            addlist(R.drawable.video, CommonUtils.getLocalizedString(activity!!, R.string.post_in_video_board), "video91")
            addlist(R.drawable.share91, CommonUtils.getLocalizedString(activity!!, R.string.post_in_share_board), "share91")
            addlist(R.drawable.go_ive_96, CommonUtils.getLocalizedString(activity!!, R.string.go_live), "live91")
        }

        val recycler: RecyclerView
        recycler = dialogView?.findViewById(R.id.recycler_view)!!
        recycler.layoutManager = LinearLayoutManager(activity)
        val list: ArrayList<FabModel> = fablist!!
        val cnt = activity
        // Each click dismisses the sheet first, then runs its action inside a guest check with its
        // own key string; the type strings must match the keys given to addlist.
        val bottomList = object : FabAdapter.OnFabItemClickListener {
            override fun onFabItemClick(type: String?) {
                if (activity == null) {
                    return
                }
                if (dialog.isShowing)
                    dialog.dismiss()
                // Built on every click but started only by the share91 and dharmik91 branches.
                val intent = Intent(activity, ImageShareActivity::class.java);
                when (type) {
                    "QnA" -> {
                        GuestActionHelper.checkGuestAndRun(activity, "guest_qna_click") {
                            // Falls back to tag ID 0 when none has been stored yet.
                            checkPermissionForAudio(1, subContentTagIDGlobal ?: 0L)
                        }

                    }
                    "camera" -> {

                        GuestActionHelper.checkGuestAndRun(activity, "guest_post_from_camera") {
                            // Camera and gallery open the same picker with the same options; the
                            // result returns under request code 135.
                            Pix.start(this@FeedsInDashboardParentFragmentKotlin, options!!)
                        }
                    }
                    "gallery" -> {

                        GuestActionHelper.checkGuestAndRun(activity, "guest_post_from_gallery") {
                            Pix.start(this@FeedsInDashboardParentFragmentKotlin, options!!)
                        }
                    }
                    "dharmik91" -> {

                        GuestActionHelper.checkGuestAndRun(activity, "guest_dharmik_post_create") {
                            startActivity(intent)
                        }
                    }
                    "share91" -> {

                        GuestActionHelper.checkGuestAndRun(activity, "guest_create_image_post_click") {
                            startActivity(intent)
                        }
                    }
                    "video91" -> {

                        GuestActionHelper.checkGuestAndRun(activity, "guest_video_post_create") {
                            // video91 and live91 both start a plain recording (isQuestion 0),
                            // which requests permissions under code 105 if any are missing.
                            checkPermissionAndOpenVideoTrim(0, 0L)
                        }
                    }
                    "live91" -> {

                        GuestActionHelper.checkGuestAndRun(activity, "guest_go_live") {
                            checkPermissionAndOpenVideoTrim(0, 0L)
                        }
                    }
                    else -> {
                        // Any type without a branch only shows a toast with the raw type string.
                        Toast.makeText(activity, type.toString() + "click", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }

        fabAdapter =
                FabAdapter(list, cnt, bottomList)
        recycler.adapter = fabAdapter
        dialog.show()
        // Reset after showing, so the flag applies to exactly one sheet.
        isStatusFabClick = false
    }


    /**
     * Any denied permission shows a toast and stops. An empty grantResults array passes the loop,
     * so the action for the request code still runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (activity == null) {
            return
        }
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(getActivity(), CommonUtils.getLocalizedString(getActivity()!!, R.string.all_permissions_not_grated), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Resumes the action that asked for permission. For example, video91 without camera
        // permission requests 105, and on grant it calls startRecordingActivity(0, 0L). Code 119
        // always reopens the recorder with isQuestion 1.
        when (requestCode) {
            REQUEST_PERMISSION_CODE_FOR_VIDEO_RECORDING -> startRecordingActivity(0, 0L)
            9921 -> Pix.start(this, options!!)
            REQUEST_PERMISSION_CODE_FOR_MIC_FOR_DISCUSS -> if (subContentTagIDGlobal != null) openAudioRecorder(1, subContentTagIDGlobal!!)
            REQUEST_PERMISSION_CODE_FOR_VIDEO_WITH_QUESTION -> if (subContentTagIDGlobal != null) startRecordingActivity(3, subContentTagIDGlobal!!)
        }
    }

    /**
     * Returns early while btnRetry is unbound, that is, before onCreateView. The retry button's
     * visibility follows the flag, and the error container is always shown.
     */
    private fun showErrorLayout(message: String, showRetryBtn: Boolean) {
        if (btnRetry == null) return
        if (showRetryBtn) {
            btnRetry!!.visibility = View.VISIBLE
        } else {
            btnRetry!!.visibility = View.GONE
        }

        rlRetry?.visibility = View.VISIBLE
        tvErrorMessageRetryLayout?.text = message
    }

    /**
     * Passes the question flag and tag ID as dialog arguments; fragmentManager!! throws if the
     * fragment is no longer attached.
     */
    private fun openAudioRecorder(isQuestion: Int, subContentTagID: Long) {
        val recordedFragment = AudioRecordingDialgFragment()
        val bundle = Bundle()
        bundle.putInt("isQuestion", isQuestion)
        bundle.putLong("subContentTagID", subContentTagID)
        recordedFragment.arguments = bundle
        recordedFragment.show(fragmentManager!!, "audio Recorded")
    }

    /**
     * Opens the shared host activity and names the fragment to show by its simple class name. The
     * tag ID extra is added only for non-zero isQuestion, so a plain recording (0) carries none.
     */
    private fun startRecordingActivity(isQuestion: Int, subContentTagId: Long) {
        if (activity == null) {
            return
        }

        val i = Intent(activity, GenericActivityForFragment::class.java)
        i.putExtra(
            "FRAGMENT_TO_OPEN",
            ShootBroadCastVideoFragment::class.java.simpleName
        )
        i.putExtra("FRAGMENT_IS_QNA", isQuestion)
        if (isQuestion != 0) {
            i.putExtra("subContentTagID", subContentTagId)
        }
        // onActivityResult has no branch for 106, so this result only passes the null-data check.
        startActivityForResult(i, 106)
    }


    /**
     * Appends to fablist and does nothing if it is null, so bottomSheetfab creates the list before
     * the first call.
     */
    private fun addlist(@DrawableRes resourseImage: Int, textmessage: String?, StringMessage: String) {
        val m = FabModel()
        m.drawableId = resourseImage
        m.name = textmessage
        m.type = StringMessage
        fablist?.add(m)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Resolves the localized string for the resource and delegates; nothing is shown while cnt is
     * null.
     */
    private fun showErrorLayout(@StringRes error: Int, showRetryButton: Boolean) {
        cnt?.let { showErrorLayout(CommonUtils.getLocalizedString(it, error), showRetryButton) }
    }

    /**
     * Runs only when cnt is set. It shows the progress bar, then either enqueues the tab request
     * or shows the no-internet error with a retry button; Retrofit delivers the callbacks on the
     * Android main thread.
     */
    private fun tabDataApi() {
        if (cnt != null) {
            if (AppUtils.isNetworkAvailable(cnt)) {
                rlProgressBar?.visibility = View.VISIBLE
                ApiClient.getClient(cnt?.applicationContext).create(PayBoardApi::class.java).getSocialTabs().enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                        if (cnt == null) {
                            return
                        }

                        // Only HTTP_OK is acted on once a body exists; any other success code
                        // leaves the progress bar as it is.
                        if (response.body() != null) {
                            val gson = Gson()
                            // string() consumes the response body, so it is read exactly once
                            // here.
                            val data = gson.fromJson(response.body()?.string(), SocialTabsMainData::class.java)
                            when (response.code()) {
                                HttpURLConnection.HTTP_OK -> {
                                    rlProgressBar?.visibility = View.GONE
                                    val socialData: List<SocialTabData>?
                                    socialData = data?.dataa?.socialData
                                    // Walks backwards so each removal never shifts an index still
                                    // to be visited. For example, types [A, null, B]: i=2 keeps B,
                                    // i=1 removes the null, i=0 keeps A, leaving [A, B]. The cast
                                    // relies on Gson building lists as ArrayList.
                                    run {
                                        var i = socialData!!.size - 1
                                        while (i >= 0) {
                                            if (data?.dataa?.socialData!![i].tabCardViewType == null) {
                                                (data?.dataa?.socialData as MutableList<*>).removeAt(i)
                                            }
                                            i--
                                        }
                                    }
                                    // socialData and data.dataa.socialData are the same list, so
                                    // the stored list and the adapter's list are the filtered one.
                                    socialDataNew = data?.dataa?.socialData
                                    setTabsViewPager(data?.dataa?.socialData)
                                }
                            }
                        } else if (response.errorBody() != null) {
                            rlProgressBar?.visibility = View.GONE
                            showErrorLayout(AppUtils.getErrorMsg(context, response), true)
                            AppUtils.handleErrorResponse(
                                getActivity(),
                                response
                            );

                        } else {
                            rlProgressBar?.visibility = View.GONE
                            AppUtils.handleEmptyResponse(activity)
                        }

                    }

                    // Transport failures hide the progress bar and show a generic error with a
                    // retry button.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (cnt == null) {
                            return
                        }

                        rlProgressBar?.visibility = View.GONE
                        AppUtils.handleApiFailure(activity)
                        showErrorLayout(R.string.something_went_wrong, true)
                    }
                })
            } else {
                rlProgressBar?.visibility = View.GONE
                if (cnt != null) {

                    showErrorLayout(CommonUtils.getLocalizedString(cnt!!, R.string.oops_no_internet), true)
                }
            }
        }
    }

    /**
     * Does nothing once detached or viewless. Otherwise it builds the adapter, links the tabs,
     * listens for page changes, installs custom tab views, seeds state from tab 0 and finally
     * moves to dynamicMenuPos.
     */
    @SuppressLint("ResourceType")
    fun setTabsViewPager(tabData: List<SocialTabData>?) {

        if (activity == null || view == null) {
            return
        }

        view?.findViewById<TabLayout>(R.id.tabs)?.tabGravity = TabLayout.GRAVITY_FILL
        view?.findViewById<TabLayout>(R.id.tabs)?.tabMode = TabLayout.MODE_SCROLLABLE


        if (isAdded) {
            val pagerAdapter = MyPagerAdapter(childFragmentManager, tabData)
            myPagerAdapter = pagerAdapter;
            view?.findViewById<ViewPager>(R.id.vpPager)?.adapter = pagerAdapter

            // Must run before the custom view loop, because it creates the tabs that getTabAt(i)
            // returns.
            view?.findViewById<TabLayout>(R.id.tabs)?.setupWithViewPager(view?.findViewById<ViewPager>(R.id.vpPager))


            // Each page change logs that tab's event name, updates currentCarViewType and shows
            // the status layout only for STATUS_GRID tabs.
            requireView().findViewById<ViewPager>(R.id.vpPager)!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    val eventName = socialDataNew?.get(position)?.eventName
                    PayBoardIndicApplication.logEvent(eventName)
                    currentCarViewType = socialDataNew!![position].tabCardViewType
                    if (currentCarViewType == TabCardViewType.STATUS_GRID) {
                        statusLayout?.visibility = View.VISIBLE
                    } else {
                        statusLayout?.visibility = View.GONE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // tabData and socialDataNew are the same list here, so index i is valid for both.
            for (i in 0 until tabData!!.size) {
                val view = LayoutInflater.from(
                    cnt
                ).inflate(R.layout.custom_tab, null)
                val textView = view.findViewById<View>(R.id.textView) as TextView
                textView.text = tabData[i].name
                textView.setTextColor(resources.getColorStateList(R.drawable.selector_textview))

                // Tab 0 sets currentCarViewType and the fab tints directly, so the state exists
                // before any selection event fires.
                if (i == 0) {
                    currentCarViewType = socialDataNew?.get(i)?.tabCardViewType
                    // stripColor must be a string Color.parseColor accepts, e.g. "#FF5722"; unlike
                    // fabPencilColor, it is not null-checked before parsing.
                    fab?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(socialDataNew?.get(i)?.stripColor))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (socialDataNew != null && socialDataNew!!.get(i) != null && socialDataNew!!.get(i)!!.fabPencilColor != null)
                            fab?.imageTintList = ColorStateList.valueOf(Color.parseColor(socialDataNew!![i]?.fabPencilColor))
                    }
                }
                // this.view is needed because the local val view shadows the fragment's view.
                this.view?.findViewById<TabLayout>(R.id.tabs)?.getTabAt(i)?.customView = view
            }

            // After this, tab selection also runs this fragment's onTabSelected, which moves the
            // pager and retints the fab.
            view?.findViewById<TabLayout>(R.id.tabs)?.setOnTabSelectedListener(this)
            // Runs after the page listener is registered, so moving to, say, position 2 triggers
            // onPageSelected and updates the tints, the type and the status layout.
            if (dynamicMenuPos >= 0) {
                val requiredTab = requireView().findViewById<ViewPager>(R.id.vpPager)!!
                requiredTab.currentItem = dynamicMenuPos
            }
        }
    }

    /**
     * Builds all pages in init, one FeedFragment per tab with that tab's data under
     * FEEDS_TAB_DATA, and getItem returns the prebuilt instance. The fragments list is public so
     * onActivityResult can reach the current page. It is an inner class so it can read the fab,
     * view and socialDataNew.
     */
    inner class MyPagerAdapter(
        fm: androidx.fragment.app.FragmentManager,
        private var tabData: List<SocialTabData>?
    ) : androidx.fragment.app.FragmentPagerAdapter(fm) {
        val fragments: ArrayList<FeedFragment> = ArrayList();
        init {
            for (i in 0 until tabData!!.size) {
                val fBundle = Bundle()
                fBundle.putSerializable("FEEDS_TAB_DATA", tabData!![i])
                val feedsInDashBoardFragment = FeedFragment()
                feedsInDashBoardFragment.arguments = fBundle
                fragments.add(feedsInDashBoardFragment)
            }
        }


        override fun getCount(): Int {
            return tabData!!.size
        }

        /**
         * FragmentPagerAdapter calls this only when the page's fragment is not already held by the
         * manager, so the side effects below run only at creation time.
         */
        override fun getItem(position: Int): androidx.fragment.app.Fragment {

            // When the page being created is the current one, it logs its event and applies its
            // fab colours.
            val vp = view?.findViewById<ViewPager>(R.id.vpPager)
            if (vp != null && vp.currentItem == position) {
                    val eventName = socialDataNew?.get(position)?.eventName
                    PayBoardIndicApplication.logEvent(eventName)
                    if (fab != null)
                    fab?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(socialDataNew?.get(position)?.stripColor))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (socialDataNew != null && socialDataNew!!.get(position) != null && socialDataNew!!.get(position)!!.fabPencilColor != null)
                            fab?.imageTintList = ColorStateList.valueOf(Color.parseColor(socialDataNew!![position]?.fabPencilColor))
                    }
                
            }

            // Visibility follows the pager's current item, not the position being created; both
            // lines target the status_fab_layout view.
            if (socialDataNew?.get(requireView().findViewById<ViewPager>(R.id.vpPager)!!.currentItem)?.tabCardViewType == TabCardViewType.STATUS_GRID) {
                requireView().findViewById<ConstraintLayout>(R.id.status_fab_layout)!!.setVisibility(View.VISIBLE)
                statusLayout?.setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.status_fab_layout)!!.setVisibility(View.GONE)
                statusLayout?.setVisibility(View.GONE)
            }
            return fragments.get(position)
        }
    }


    /**
     * Sets the pager to the tab that is already selected.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

        view?.findViewById<ViewPager>(R.id.vpPager)?.currentItem = tab.position

    }

    /**
     * Repeats the onPageSelected updates and also retints the fab, so tab taps and swipes leave
     * the same state.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        view?.findViewById<ViewPager>(R.id.vpPager)?.currentItem = tab.position
        if (fab != null)
            fab?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(socialDataNew?.get(tab.position)?.stripColor))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (socialDataNew != null && socialDataNew!!.get(tab.position) != null && socialDataNew!!.get(tab.position)!!.fabPencilColor != null)
                fab?.imageTintList = ColorStateList.valueOf(Color.parseColor(socialDataNew!![tab.position]?.fabPencilColor))
        }

        currentCarViewType = socialDataNew!![tab.position].tabCardViewType
        if (currentCarViewType == TabCardViewType.STATUS_GRID) {
            statusLayout?.visibility = View.VISIBLE
        } else {
            statusLayout?.visibility = View.GONE
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * Stores a SOCIAL session from the last onResume to now. For example, resume at 1000 and pause
     * at 61000 store a duration of 60000.
     */
    override fun onPause() {
        super.onPause()
        val sessionDurationInMillis = System.currentTimeMillis() - sessionStartMillis
        Utils.createSessionBeanAndInsert(
            PayBoardIndicApplication.getInstance(),
            null,
            sessionStartMillis,
            System.currentTimeMillis(),
            sessionDurationInMillis,
            SessionType.SOCIAL
        )
    }

    /**
     * Every request code returns early on null data, so results without data do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // Stores the returned tag ID (0 if absent) and asks for a question type: a question opens
        // the audio flow with isQuestion 1, otherwise the video flow with isQuestion 3.
        if (requestCode == 103) {
            subContentTagIDGlobal = data.getLongExtra("subContentTagID", 0)
            val qestag = QuestionTypeDialogFragment()
            qestag.setOnQuestionTypeSelectedListener(object : QuestionTypeDialogFragment.OnQuestionTypeSelectedListener {
                override fun onQuestionTypeSelected(isQuestion: Boolean) {
                    if (isQuestion) {
                        if (subContentTagIDGlobal != null)
                            checkPermissionForAudio(1, subContentTagIDGlobal!!)
                    } else {
                        if (subContentTagIDGlobal != null) {
                            checkPermissionAndOpenVideoTrim(3, subContentTagIDGlobal!!)
                        }
                    }
                }
            })
            qestag.show(fragmentManager!!, "question type")
        } else if (requestCode == FROM_GALLERY) {

        } else if (options != null && requestCode == options!!.getRequestCode()) {
            // Picker paths (empty if absent) go to ImageEditActivity, whose result returns under
            // MEDIA_PREVIEW.
            returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS) ?: ArrayList()
            val editIntent = Intent(activity, ImageEditActivity::class.java)
            editIntent.putExtra("images", returnValue)
            startActivityForResult(editIntent, MEDIA_PREVIEW)

        } else if (requestCode == MEDIA_PREVIEW) {

            // Uploads only when at least one item came back and the current tab is STATUS_GRID;
            // otherwise the result is dropped. Page order matches tab order, so currentItem
            // indexes the right FeedFragment.
            returnValueDTO = data.getSerializableExtra(Pix.IMAGE_RESULTS) as ArrayList<VideoTrimDTO>
            if (returnValueDTO!!.size > 0 && currentCarViewType == TabCardViewType.STATUS_GRID) {
                if (myPagerAdapter != null) {
                    val mlist: ArrayList<FeedFragment> = myPagerAdapter!!.fragments
                    val vp = requireView().findViewById<ViewPager>(R.id.vpPager)!!
                    mlist[vp.currentItem].updateStatusCount(0, 0, 0, true)
                }
                var application = PayBoardIndicApplication.getInstance()
                application.getStatusUploader().uploadStatuses(returnValueDTO!!)
            }

        }
    }

    /**
     * Asks for storage and audio permissions only if missing. With none missing it opens the
     * recorder at once; otherwise the 119 result reopens it using subContentTagIDGlobal, not the
     * arguments given here.
     */
    private fun checkPermissionForAudio(isQuestion: Int, subContentTagID: Long) {
        val permissionlist = ArrayList<String>()
        if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getInstance())) {
            permissionlist.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionlist.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!AppUtils.hasAudioPermission(PayBoardIndicApplication.getInstance())) {
            permissionlist.add(Manifest.permission.RECORD_AUDIO)
        }
        if (permissionlist.size == 0) {
            openAudioRecorder(isQuestion, subContentTagID)
        } else {
            val requirePermission = permissionlist.toTypedArray()
            requestPermissions(
                requirePermission,
                REQUEST_PERMISSION_CODE_FOR_MIC_FOR_DISCUSS
            )
        }
    }


    /**
     * Collects the missing storage, camera and audio permissions. With none missing it records at
     * once. Otherwise isQuestion 0 requests code 105 and 3 requests 121; any other value with
     * missing permissions requests nothing.
     */
    private fun checkPermissionAndOpenVideoTrim(isQuestion: Int, subContentTagId: Long) {
        val permissionlist = ArrayList<String>()
        if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getInstance())) {
            permissionlist.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionlist.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
            permissionlist.add(Manifest.permission.CAMERA)
        }
        if (!AppUtils.hasAudioPermission(PayBoardIndicApplication.getInstance())) {
            permissionlist.add(Manifest.permission.RECORD_AUDIO)
        }

        if (permissionlist.size == 0) {
            startRecordingActivity(isQuestion, subContentTagId)
        } else {
            if (isQuestion == 0) {
                val requirePermission = permissionlist.toTypedArray()
                requestPermissions(
                    requirePermission,
                    REQUEST_PERMISSION_CODE_FOR_VIDEO_RECORDING
                )
            } else if (isQuestion == 3) {
                val requirePermission = permissionlist.toTypedArray()
                requestPermissions(
                    requirePermission,
                    REQUEST_PERMISSION_CODE_FOR_VIDEO_WITH_QUESTION
                )
            }
        }
    }

    /**
     * Marks the session start that onPause measures against.
     */
    override fun onResume() {
        super.onResume()
        sessionStartMillis = System.currentTimeMillis()
    }

    /**
     * Each code is used both to request permissions and to route the grant in
     * onRequestPermissionsResult.
     */
    companion object {

        const val REQUEST_PERMISSION_CODE_FOR_VIDEO_RECORDING = 105
        const val REQUEST_PERMISSION_CODE_FOR_VIDEO_WITH_QUESTION = 121
        const val REQUEST_PERMISSION_CODE_FOR_MIC_FOR_DISCUSS = 119
    }
}
