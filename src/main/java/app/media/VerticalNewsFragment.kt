/*
 * Shows local news as a vertical pager of feed items loaded from the network. onCreateView
 * inflates the layout, checks the required child views in a fixed order and throws naming the
 * first missing id, then caches the error, retry, progress and fab views. onViewCreated builds a
 * FeedPagerAdapter over feedModels, attaches it to the pager and starts a load. Inside
 * DashBoardActivity it first resolves district and state through NewsLoadCallback, shows the fab
 * and records the time between onResume and onPause as a session; elsewhere it loads by post id or
 * the default feed. Responses go to FeedResponseHandler with this fragment.
 */
package app.media

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings

import app.background.StringResolver
import app.feed.detail.FeedPagerAdapter
import app.ui.binding.AddaBidBinding

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.money91.R
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import network.RetrofitProvider

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.news.CreateNewsActivity
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import resources.ResourceLookup

class VerticalNewsFragment : Fragment() {
    var fab: FloatingActionButton? = null
    var fabLayout: LinearLayout? = null
    var binding: AddaBidBinding? = null
    @JvmField
    var newsAdapter: FeedPagerAdapter? = null
    @JvmField
    var progressBar: RelativeLayout? = null
    /**
     * True when the latest request was the single-post load and false for the default feed; each
     * load sets it before its network check.
     */
    var isPostLoad = false
    @JvmField
    var feedType = 0
    /**
     * Records the result of loadFeed's network check: false when offline, true just before the
     * request is sent.
     */
    @JvmField
    var isConnected = false
    /**
     * Holds the vertical video coachmark preference read in onViewCreated; when true the swipe-up
     * hint is animated.
     */
    var hasNetwork = false
    var noNewsLayout: RelativeLayout? = null
    var retryText: TextView? = null
    var descText: TextView? = null
    /**
     * Zero means no post was requested, so onViewCreated loads the default feed instead of
     * fetchFeedLiteById.
     */
    @JvmField
    var postId: Long = 0
    /**
     * Passed to FeedPagerAdapter at creation; a feedLiteModel argument is added before that, so it
     * becomes the first entry.
     */
    @JvmField
    val feedModels = ArrayList<FeedLiteModel>()
    @JvmField
    var userVisible = true
    /**
     * Stays -1 until onResume runs inside DashBoardActivity; onPause subtracts it from the current
     * time to get the session length.
     */
    var resumeTime = -1L

    companion object {
        /**
         * Shared by every instance through the companion; onViewCreated resets both flags to false
         * for each new view.
         */
        @JvmField
        var isFeedReady = false
        @JvmField
        var isAdapterReady = false

        @JvmStatic
        fun finishActivitySafely(fragment: VerticalNewsFragment) {
            // Finishing is skipped once the fragment is destroyed, and activity?. makes no call
            // when the fragment is detached.
            if (fragment.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                fragment.activity?.finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (activity != null && activity is DashBoardActivity) {
            // Example: resumed at 10,000 ms and paused at 25,000 ms gives a 15,000 ms MINI_APP
            // session, stored with both timestamps.
            val duration = System.currentTimeMillis() - resumeTime
            Utils.createSessionBeanAndInsert(
                PayBoardIndicApplication.getInstance(),
                null,
                resumeTime,
                System.currentTimeMillis(),
                duration,
                SessionType.MINI_APP
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            isFeedReady = false
            isAdapterReady = false
            val fm = childFragmentManager // Cache the FragmentManager

            val feedModel = arguments?.getSerializable("feedLiteModel") as? FeedLiteModel
            feedModel?.let { feedModels.add(it) }

            // Fetch post ID from arguments
            postId = arguments?.getLong("postId", 0) ?: 0

            // Handle pause media player flag
            if (arguments?.getBoolean("pauseMediaPlayer", false) == true) {
                // This goes through the setUserVisibleHint override below, where true only updates
                // the hint and only false pauses child media.
                userVisibleHint = true
            }

            // The child fragment manager is passed in; setUserVisibleHint later searches this same
            // manager for LocalNewsChildFragment instances.
            newsAdapter = FeedPagerAdapter(fm, feedModels, "localnews", 0L)

            (binding?.rootView as? VerticalViewPager1)?.adapter = newsAdapter

            // The !! throws if the binding or pager is absent. The catch below then shows an error
            // with retry, skipping the rest of the setup further down.
            currentPosition = (binding?.rootView as? VerticalViewPager1)?.currentItem!!
            PayBoardIndicApplication.logFirebaseEvent("vertical_news_open")

            (binding?.recyclerViewBid as? ImageView)?.visibility = View.GONE
            (binding?.ivSmiley as? ImageView)?.visibility = View.GONE

            // Show/hide swipe-up animation
            hasNetwork = UserPrefs.getShowVerticalVideoCoachmark(PayBoardIndicApplication.getInstance())

            // recyclerViewBid serves as the swipe-up hint image, and ivSmiley stays hidden in both
            // branches.
            if (hasNetwork) {
                (binding?.recyclerViewBid as? ImageView)?.apply {
                    visibility = View.VISIBLE
                    (binding?.ivSmiley as? ImageView)?.visibility = View.GONE
                    AppUtils.animateSwipeUp(this)
                }
            }

            // From the dashboard no feed request is sent here; NewsLoadCallback receives the
            // pincode lookup result along with this fragment.
            if (activity != null && activity is DashBoardActivity) {
                fabLayout?.visibility = View.VISIBLE
                progressBar?.visibility = View.VISIBLE
                Utils.apiDistStateFromPincode(activity, NewsLoadCallback(this))
            } else {
                fabLayout?.visibility = View.GONE

                // Load feed by post ID or default feed
                if (postId != 0L) {
                    loadFeedByPostId()
                } else {
                    loadFeed()
                }
            }

            // Set event listeners
            (binding?.rootView as? VerticalViewPager1)?.setOnPageChangeListener(
                NewsPageChangeListener(
                    this
                )
            )
            // Mode 0 wires the retry text and mode 1 wires the fab, both through NewsClickHandler;
            // the catch block rewires retry with mode 0 so it still works after a failed setup.
            retryText?.setOnClickListener(NewsClickHandler(this, 0))
            fab?.setOnClickListener(NewsClickHandler(this, 1))

        } catch (e: Exception) {
            // Any failure during setup is logged and shown, with retry available to load the feed.
            e.printStackTrace()
            progressBar?.visibility = View.GONE
            retryText?.setOnClickListener(NewsClickHandler(this, 0))
            showError(localizedString(activity, R.string.something_went_wrong), true)
        }
    }

    fun loadFeed() {
        // Returns without any effect when the fragment is detached, because the network check
        // needs the activity's application context.
        val act = activity ?: return
        if (!AppUtils.isNetworkAvailable(act.applicationContext)) {
            isConnected = false
            progressBar?.visibility = View.GONE
            showError(localizedString(activity, R.string.oops_no_internet), true)
            return
        }

        isPostLoad = false
        isConnected = true

        if (feedType == 0) {
            progressBar?.visibility = View.VISIBLE
        }

        // The response handler gets mode 0 for the feed list; loadFeedByPostId uses the same
        // handler class with mode 1.
        RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java).getLocalNews(feedType)
            .enqueue(FeedResponseHandler(this, 0))
    }

    fun loadFeedByPostId() {
        // Set before the network check, so it stays true even when the device is offline and only
        // the error is shown.
        isPostLoad = true
        if (!AppUtils.isNetworkAvailable(activity)) {
            showError(localizedString(activity, R.string.no_internet_message), true)
            return
        }

        // Unlike loadFeed, this asserts the progress bar exists and throws if onCreateView found
        // no rl_progress_bar.
        progressBar!!.visibility = View.VISIBLE

        RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java).fetchFeedLiteById(postId)
            .enqueue(FeedResponseHandler(this, 1))
    }

    fun showError(message: String, updateProgressBar: Boolean) {
        retryText?.visibility = View.VISIBLE
        noNewsLayout?.visibility = View.VISIBLE
        descText?.text = message
    }

    // Resolves a string in the app's selected language, falling back to the plain resource
    private fun localizedString(activity: FragmentActivity?, resId: Int): String {
        // Stays empty unless the application context is a ScrollStateAware; a null result from
        // StringResolver falls back to ResourceLookup.
        var text = ""
        if (activity != null) {
            val applicationContext = activity.applicationContext
            if (applicationContext != null && applicationContext is ScrollStateAware) {
                text = StringResolver.getLocalizedString(
                    applicationContext,
                    resId,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String?
                    ?: ResourceLookup.getString(activity, resId, "context.resources.getString(resName)")
            }
            // Turns literal backslash-n pairs in stored strings into real line breaks, so "A\\nB"
            // is shown on two lines.
            text = text.replace("\\n", "\n")
        }
        return text
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            // Only hiding pauses media, and becoming visible resumes nothing here; any exception
            // from the child fragment scan is printed and otherwise ignored.
            if (!isVisibleToUser) {
                for (i in 0 until childFragmentManager.fragments.size) {
                    if (childFragmentManager.fragments[i] is LocalNewsChildFragment) {
                        (childFragmentManager.fragments[i] as LocalNewsChildFragment).pauseMedia()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openVideoRecorder() {
        val intent = Intent(activity, GenericActivityForFragment::class.java)
        intent.putExtra("FRAGMENT_TO_OPEN", "ShootBroadCastVideoFragment")
        intent.putExtra("FRAGMENT_IS_VIDEO_NEWS", 5)
        // The recorder is started for a result under request code 106, which
        // onRequestPermissionsResult reaches through code 121.
        startActivityForResult(intent, 106)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.news_vertical_pager, container, false)

        // id tracks the view checked most recently, so the exception below names the first missing
        // one; for example, if fab is found but fabLayout is not, the else branch sets id to
        // fabLayout.
        var id = R.id.createGroupText
        val createGroupText = ViewBindings.findChildViewById<TextViewLocalized>(rootView, R.id.createGroupText)

        if (createGroupText != null) {
            id = R.id.fab
            val fab = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.fab)
            if (fab != null) {
                val fabLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.fabLayout)
                if (fabLayout != null) {
                    id = R.id.iv_arrow_down
                    val ivArrowDown = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_arrow_down)
                    if (ivArrowDown != null) {
                        id = R.id.iv_arrow_up
                        val ivArrowUp = ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_arrow_up)
                        if (ivArrowUp != null) {
                            id = R.id.videoVerticalPager
                            val videoVerticalPager1 =
                                ViewBindings.findChildViewById<VerticalViewPager1>(rootView, R.id.videoVerticalPager)
                            if (videoVerticalPager1 != null) {
                                val expr = AddaBidBinding(
                                    rootView as RelativeLayout,
                                    createGroupText,
                                    fab,
                                    fabLayout,
                                    ivArrowDown,
                                    ivArrowUp,
                                    videoVerticalPager1
                                )
                                binding = expr
                                // The cached views are looked up under the binding's root, and fab
                                // and fabLayout are found again by id rather than taken from the
                                // binding.
                                val root: View? = expr.relativeRoot
                                val displayMetrics = resources.displayMetrics
                                noNewsLayout = root?.findViewById(R.id.rlNoNews)
                                retryText = root?.findViewById(R.id.txtRetry)
                                descText = root?.findViewById(R.id.txtDesc)
                                progressBar = root?.findViewById(R.id.rl_progress_bar)
                                this.fab = root?.findViewById(R.id.fab)
                                this.fabLayout = root?.findViewById(R.id.fabLayout)
                                return root
                            }
                        }
                    }
                } else {
                    id = R.id.fabLayout
                }
            }
        }
        // Reached only when a required child is missing; the message carries that view's resource
        // name.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    var currentPosition: Int = 0

    override fun onResume() {
        super.onResume()
        if (activity != null && activity is DashBoardActivity) {
            this.resumeTime = System.currentTimeMillis()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied result (-1, PackageManager.PERMISSION_DENIED) shows a toast and stops, so
        // nothing opens unless every permission was granted; an empty grantResults array passes
        // the loop and proceeds.
        for (i in grantResults) {
            if (i == -1) {
                Toast.makeText(
                    activity,
                    localizedString(activity, R.string.all_permissions_not_grated),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        // Request code 119 opens CreateNewsActivity and 121 opens the video recorder; any other
        // code does nothing.
        when (requestCode) {
            119 -> startActivity(Intent(activity, CreateNewsActivity::class.java))
            121 -> {
                openVideoRecorder()
            }
        }
    }
}
