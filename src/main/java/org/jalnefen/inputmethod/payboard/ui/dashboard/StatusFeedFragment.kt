/*
 * Hosts the social feed screen. onCreateView finds the views, prepares a media folder and the Pix
 * picker options, and wires the retry, camera and fab click handlers. onViewCreated reads an
 * optional sub-tab position and calls loadFeedTabs, which fetches the tab list over the network or
 * shows a localized no-internet message. Selecting a tab moves the pager, tints the fab and shows
 * or hides the fab layout from tabData. The camera flow runs in this order: permission checks,
 * then permission results, then activity results chained from the picker to ImageEditActivity.
 * Edited media is then registered in an application-wide registry and trimmed or compressed for
 * upload in the background, while onResume and onPause record the time spent as a social session.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import callbacks.UploadCallback
import com.fasterxml.jackson.databind.util.NodeFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.money91.R
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.FeedDataModels.SocialTabData
import com.elrevik.common.models.FeedDataModels.TabCardViewType
import com.elrevik.common.models.VideoTrimDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import executors.BackgroundExecutor
import app.background.StringResolver
import network.RetrofitProvider
import java.io.File
import java.util.UUID
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.firebasechat.VideoTrimTask
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.StatusFeedAdapter
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.ImageQuality
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity

class StatusFeedFragment : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Built in onCreateView. Its request code identifies picker results in onActivityResult, and
     * it is passed to Pix.start for request code 9921.
     */
    @JvmField var pixOptions: Options? = null
    @JvmField
    var statusPagerAdapter: DashBoardPagerAdapter? = null
    @JvmField
    var viewPager: ViewPager? = null
    @JvmField
    var tabLayout: TabLayout? = null

    /**
     * Makes the SUB_TAB_POSITION argument count only once per fragment instance; when the view is
     * created again, subTabPosition goes back to 0.
     */
    private var subTabHandled = false
    @JvmField
    var hostActivity: FragmentActivity? = null
    private var rootView: View? = null
    @JvmField
    var progressBar: RelativeLayout? = null
    @JvmField
    var retryLayout: RelativeLayout? = null
    private var retryButton: Button? = null
    private var errorMessage: TextView? = null
    /**
     * Set on each tab selection. Only STATUS_GRID shows the fab layout and lets edited media go on
     * to upload.
     */
    @JvmField
    var currentTabType: TabCardViewType? = null
    @JvmField
    var pendingItems: ArrayList<*>? = null
    @JvmField
    var fab: FloatingActionButton? = null
    /**
     * onTabSelected indexes this by tab position and needs it to be non-null, with an entry for
     * every tab.
     */
    @JvmField
    var tabData: List<SocialTabData>? = null
    @JvmField
    var fabLayout: ConstraintLayout? = null
    private var statusCamera: ImageView? = null
    /**
     * Also used as a request code; onActivityResult ignores results that come back with it.
     */
    @JvmField val timeoutMillis = 5000
    private val editRequestCode = 137
        //Request code for ImageEditActivity
    @JvmField var subContentTagId: Long? = 0L

    @JvmField
    var selectedImages: ArrayList<String> = ArrayList()
    var selectedVideos: ArrayList<VideoTrimDTO> = ArrayList()
    var subTabPosition = -1
    /**
     * Set in onResume; onPause measures the session from it.
     */
    private var sessionStartTime: Long = -1

    // Opens the camera screen once storage, camera and audio permissions are granted, otherwise requests them
    fun checkCameraPermissions(openFromQuestion: Int, subContentTagIdParam: Long) {
        val permissions = ArrayList<String>()
        if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getInstance())) {
            permissions.addAll(AppUtils.getStoragePermissions(PayBoardIndicApplication.getInstance()))
        }
        if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
            permissions.add("android.permission.CAMERA")
        }
        if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
            permissions.add("android.permission.RECORD_AUDIO")
        }
        // Example: camera granted, but storage and audio missing. The list then holds the storage
        // permissions and RECORD_AUDIO, and the request goes out with code 105 for
        // openFromQuestion 0 or code 121 for 3. Any other value with permissions missing does
        // nothing.
        if (permissions.size == 0) {
            openCameraFragment(openFromQuestion, subContentTagIdParam)
        } else if (openFromQuestion == 0) {
            requestPermissions(permissions.toTypedArray(), 105)
        } else if (openFromQuestion == 3) {
            requestPermissions(permissions.toTypedArray(), 121)
        }
    }

    fun showAudioRecordingDialog(subContentTagIdParam: Long) {
        val fragment = AudioRecordingDialgFragment()
        val args = Bundle()
        args.putInt("isQuestion", 1)
        args.putLong("subContentTagID", subContentTagIdParam)
        fragment.arguments = args
        // fragmentManager!! throws if the fragment is not attached.
        fragment.show(fragmentManager!!, "audio Recorded")
    }

    fun showRetryMessage(textToShow: String, showRetry: Boolean) {
        // Returns silently until onCreateView has found the retry button. After that it shows the
        // button and layout and sets the text.
        if (retryButton == null) return
        retryButton?.visibility = View.VISIBLE
        retryLayout?.visibility = View.VISIBLE
        errorMessage?.text = textToShow
    }

    fun showStringMessage(modelId: Int, showRetry: Boolean) {
        if (hostActivity == null) return
        // The message stays "" when the application is not ScrollStateAware, so an empty text is
        // shown.
        var message: String? = ""
        val context = hostActivity?.applicationContext
        if (context is ScrollStateAware) {
            message = StringResolver.resolve(context, modelId, (context as PayBoardIndicApplication).languageStrings) as String?
            if (message == null) {
                message = hostActivity!!.resources.getString(modelId)
            }
        }
        val languageString = message!!.replace("\\n", "\n")
        showRetryMessage(languageString, true)
    }

    fun loadFeedTabs() {
        // Both loadFeedTabs and showStringMessage do nothing until onCreateView has set
        // hostActivity.
        if (hostActivity == null) return
        if (AppUtils.isNetworkAvailable(hostActivity)) {
            progressBar?.visibility = View.VISIBLE
            // The response is handed to a FragmentResponseCallback built with this fragment. The
            // progress bar is made visible before the request is enqueued.
            RetrofitProvider.provide(hostActivity?.applicationContext).create(
                PayBoardApi::class.java)
                .socialTabs
                .enqueue(FragmentResponseCallback(this, 2))
        } else {
            progressBar?.visibility = View.GONE
            showStringMessage(R.string.oops_no_internet, true)
        }
    }

    /**
     * Starts GenericActivityForFragment naming ShootBroadCastVideoFragment. The tag id is sent
     * only for non-zero modes, and the result comes back under request code 106.
     */
    private fun openCameraFragment(openFromQuestion: Int, subContentTagIdparam: Long) {
        if (activity == null) return
        val intent = Intent(activity, GenericActivityForFragment::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", "ShootBroadCastVideoFragment")
        intent.putExtra("FRAGMENT_IS_QNA", openFromQuestion)
        if (openFromQuestion != 0) {
            intent.putExtra("subContentTagID", subContentTagIdparam)
        }
        startActivityForResult(intent, 106)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_feed_in_parent_dash, container, false)
        setHasOptionsMenu(true)
        // Gives the RecyclerView with id temp a vertical linear layout manager.
        rootView?.findViewById<RecyclerView?>(R.id.temp)?.layoutManager = LinearLayoutManager(activity)
        progressBar = rootView?.findViewById<RelativeLayout>(R.id.rl_progress_bar)
        retryLayout = rootView?.findViewById<RelativeLayout>(R.id.rl_retry)
        retryButton = rootView?.findViewById<Button>(R.id.btn_retry)
        errorMessage = rootView?.findViewById<TextView>(R.id.tv_error_message_retry_layout)
        fabLayout = rootView?.findViewById<ConstraintLayout>(R.id.status_fab_layout)
        statusCamera = rootView?.findViewById<ImageView?>(R.id.status_cam)
        viewPager = rootView?.findViewById<ViewPager>(R.id.vpPager)
        tabLayout = rootView?.findViewById<TabLayout>(R.id.tabs)
        hostActivity = this.activity
        // The retry button, the camera icon and the fab share one listener class, told apart by
        // the values 0, 1 and 2.
        retryButton?.setOnClickListener(FeedFabClickListener(this, 0))
        val context: Context = PayBoardIndicApplication.getInstance()
        // An M91 folder under the app's external files directory is created if missing, and its
        // path is given to the picker options below.
        val pixDirectory = File(context.getExternalFilesDir(null), "M91")
        if (!pixDirectory.exists()) {
            pixDirectory.mkdirs()
        }
        // Set Options
        val options: Options = Options.init()
        options.useDefaultMode()
        options.setCount(30)
        options.setFrontFacing(false)
        options.setImageQuality(ImageQuality.HIGH)
        options.setPreSelectedUrls(selectedImages)
        options.useDefaultOrientation()
        options.setPath(pixDirectory.toString()) //custom path
        pixOptions = options
        statusCamera?.setOnClickListener(FeedFabClickListener(this, 1))
        fab = rootView?.findViewById<FloatingActionButton>(R.id.fab)
        fab?.setOnClickListener(FeedFabClickListener(this, 2))
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Example: resumed at 10000 and paused at 70000, which stores a SOCIAL session of 60000 ms
        // with those bounds.
        val sessionDuration = System.currentTimeMillis() - sessionStartTime
        Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, sessionStartTime, System.currentTimeMillis(), sessionDuration, SessionType.SOCIAL)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (activity == null) return
        // A single denied permission ends handling with a toast, so nothing is opened. An empty
        // result array passes the loop and still dispatches by request code.
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                var message: String? = ""
                val currentActivity = this.activity!!
                val context = currentActivity.applicationContext
                if (context is ScrollStateAware) {
                    message = StringResolver.resolve(context, R.string.all_permissions_not_grated, (context as PayBoardIndicApplication).languageStrings) as String?
                    if (message == null) {
                        message = currentActivity.resources.getString(R.string.all_permissions_not_grated)
                    }
                }
                Toast.makeText(this.activity, message!!.replace("\\n", "\n"), Toast.LENGTH_SHORT).show()
                return
            }
        }
        when (requestCode) {
            105 -> openCameraFragment(0, 0L)
            119 -> if (subContentTagId != null) {
                showAudioRecordingDialog(subContentTagId!!)
            }
            121 -> if (subContentTagId != null) {
                openCameraFragment(3, subContentTagId!!)
            }
            9921 -> Pix.start(this, pixOptions)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored for every request code.
        if (data == null) return
        if (requestCode == 103) {
            // The tag id defaults to 0 when the extra is missing. The question-type dialog gets a
            // PermissionHelper bound to this fragment.
            subContentTagId = data.getLongExtra("subContentTagID", 0L)
            val questionTypeDialog = QuestionTypeDialogFragment()
            questionTypeDialog.viewModel = PermissionHelper(this)
            questionTypeDialog.show(requireFragmentManager(), "question type")
        } else if (requestCode == timeoutMillis) {
            // Results for this request code are ignored
        } else if (requestCode == pixOptions?.getRequestCode()) {
            // Picker paths are forwarded to ImageEditActivity, whose result comes back under
            // editRequestCode.
            selectedImages = data.getStringArrayListExtra("image_results") as ArrayList<String>
            val intentImageEdit = Intent(this.activity, ImageEditActivity::class.java)
            intentImageEdit.putExtra("images", selectedImages)
            startActivityForResult(intentImageEdit, editRequestCode)
        } else if (requestCode == editRequestCode) {
            // The edit result arrives under the same key but as VideoTrimDTO items. Upload goes
            // ahead only when there is at least one item and the current tab is STATUS_GRID.
            selectedVideos = data.getSerializableExtra("image_results") as ArrayList<VideoTrimDTO>
            if (selectedVideos.size > 0 &&
                currentTabType === TabCardViewType.STATUS_GRID) {
                val pager = viewPager
                if (pager != null) {
                    (this.statusPagerAdapter?.pages?.get(pager.currentItem) as FeedFragment?)?.updateStatusCount(0, 0, 0, true)
                }
                val context = PayBoardIndicApplication.getInstance()
                // The registry hangs off the application singleton and is created on first use, so
                // its counts and pending uploads are shared across screens.
                if (context.typeRegistry == null) {
                    context.typeRegistry = NodeFactory(13)
                }
                val registry = context.typeRegistry
                // Example: statusCount 3 with 2 new items gives 5, which becomes the adapter's
                // total. With 1 upload already pending, currentStatus is 1 + 2 = 3, because it is
                // computed before the new entries are added.
                registry.statusCount += selectedVideos.size
                // Requires the registry's first feed callback to be a FeedFragment; the cast
                // throws otherwise.
                val currentFragment = registry.feedCallbacks[0]
                val prevCount = registry.statusCount
                val newProgress = registry.pendingUploads.size + this.selectedVideos.size
                val prevProgress = registry.pendingUploads.size + this.selectedVideos.size
                val feedFragment = currentFragment as FeedFragment
                val adapter: StatusFeedAdapter? = feedFragment.statusAdapter
                adapter?.animating = true
                adapter?.totalStatuses = prevCount
                adapter?.currentStatus = newProgress
                adapter?.notifyItemChanged(0)
                val uploadHashMap = java.util.HashMap<String, VideoTrimDTO>()
                for (index in selectedVideos.indices) {
                    // Each item is keyed by a random UUID. All keys are added to pendingUploads
                    // before any work starts, and each DTO later gets its own key in hashKey.
                    val id = UUID.randomUUID().toString()
                    uploadHashMap[id] = selectedVideos[index]
                }
                registry.pendingUploads.putAll(uploadHashMap)
                val appContext = PayBoardIndicApplication.getInstance()
                val uploadCallback = UploadCallback(registry, 28)
                var entry: Map.Entry<String?, VideoTrimDTO?>?
                val it: MutableIterator<*> = uploadHashMap.entries.iterator()
                while (it.hasNext()) {
                    entry = it.next() as Map.Entry<String?, VideoTrimDTO?>?
                    entry!!.value!!.hashKey = entry.key
                    if (entry.value!!.mediaType == MediaType.VIDEO) {
                        val videoTrimDTO: VideoTrimDTO = entry.value!! as VideoTrimDTO
                        try {
                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(videoTrimDTO.src)
                            // extractMetadata!! throws when no duration is available. That
                            // exception, like any other here, is caught, and only this video's
                            // trim task is skipped.
                            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                            val timeInMilliseconds = time.toLong()
                            // Stretch clips shorter than one second to one second where the source allows it
                            if (videoTrimDTO.timeVideo < 1000) {
                                if (timeInMilliseconds - videoTrimDTO.endPosition > (1000 - videoTrimDTO.timeVideo)) {
                                    videoTrimDTO.endPosition = videoTrimDTO.endPosition + (1000 - videoTrimDTO.timeVideo)
                                } else if (videoTrimDTO.startPosition > (1000 - videoTrimDTO.timeVideo)) {
                                    videoTrimDTO.startPosition = videoTrimDTO.startPosition - (1000 - videoTrimDTO.timeVideo)
                                }
                            }
                            // Videos are trimmed on the background executor; other media types are
                            // compressed and uploaded. Both paths use the same upload callback.
                            BackgroundExecutor.instance.execute(VideoTrimTask(appContext, videoTrimDTO, uploadCallback, 1))
                        } catch (ex: Exception) {
                            ex.message
                        }
                    } else {
                        AppUtils.compressAndUploadMedia(appContext, entry.value, uploadCallback)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sessionStartTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset on every view creation; the argument overrides it only the first time.
        subTabPosition = 0
        val args = arguments
        // check for sub tab available then only handle
        if (!subTabHandled && args != null) {
            if (args.containsKey("SUB_TAB_POSITION")) {
                subTabPosition = args.getInt("SUB_TAB_POSITION")
                subTabHandled = true
            }
        }
        loadFeedTabs()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager?.currentItem = tab.position
        // Tint colours come from server tab data; a tab without a stripColor keeps the fab's
        // colour. parseColor throws on a malformed one.
        tabData?.get(tab.position)?.stripColor?.let {
            fab?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
        }
        tabData?.get(tab.position)?.fabPencilColor?.let {
            fab?.imageTintList = ColorStateList.valueOf(Color.parseColor(it))
        }
        // tabData!! throws if no tab data has been set.
        currentTabType = tabData!![tab.position].tabCardViewType
        if (currentTabType == TabCardViewType.STATUS_GRID) {
            fabLayout?.visibility = View.VISIBLE
        } else {
            fabLayout?.visibility = View.GONE
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Reselecting a tab only syncs the pager page; tints and fab visibility stay as they are.
        viewPager?.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
