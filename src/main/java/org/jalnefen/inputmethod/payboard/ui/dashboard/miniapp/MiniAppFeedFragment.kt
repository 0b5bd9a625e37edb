/*
 * Shows a paged mini-app feed in a swipe-refreshable list, backed by a view model shared through
 * Koin. When the view is created, it reads the cashBackFeed argument and wires the retry, refresh
 * and pincode-footer handlers. It loads the feed only if a pincode is stored; otherwise it shows
 * the pincode prompt. reloadFeed resets paging state and shows progress, then
 * apiGetMiniAppFeedList observes the view model's result for the current page with a single
 * feedObserver. The paging state page, canLoadMore and items is exposed as JVM fields so other
 * classes can read and change it.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FeedLayoutBinding
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.utils.UserPrefs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MiniAppViewModel
import org.jalnefen.inputmethod.payboard.mvvm.ui.DailyTaskResponseObserver
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler
import org.jalnefen.inputmethod.payboard.utils.MediaUtils

class MiniAppFeedFragment : ScreenTrackingFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView and null before then, so every use goes through safe calls.
     */
    @JvmField var binding: FeedLayoutBinding? = null
    @JvmField var progressLayout : RelativeLayout? = null
    private var errorLayout : RelativeLayout? = null
    private var retryButton : ButtonLocalized? = null
    private var errorTextView : TextViewLocalized? = null

    @JvmField
    var adapter : MiniAppFeedAdapter? = null
    @JvmField var page = 0
    /**
     * Turned off when a request cannot be started and turned back on whenever page 0 is requested.
     */
    @JvmField var canLoadMore = true
    /**
     * Passed to the view model together with page to choose which feed is fetched.
     */
    private var cashBackFeed = false
    /**
     * The backing list of loaded entries, cleared and re-notified on each reload.
     */
    @JvmField val items = ArrayList<Any>()
    /**
     * Scoped to the hosting activity, so other fragments of that activity share the same instance.
     */
    private val viewModel: MiniAppViewModel by sharedViewModel()
    /**
     * One observer instance is reused for every page request instead of being created per call.
     */
    private val feedObserver = DailyTaskResponseObserver(this, 2)

    fun reloadFeed() {

        // Skips the reload when the fragment is not attached, because the layouts might not exist.
        if(activity == null) return

        page = 0
        // Items are cleared before the adapter is notified, so the list redraws empty rather than
        // stale.
        items.clear()
        adapter?.notifyDataSetChanged()

        errorLayout?.visibility = View.GONE
        progressLayout?.visibility = View.VISIBLE
        binding?.emptyFeedText?.visibility = View.GONE


        apiGetMiniAppFeedList()
    }

    /** Requests the feed page `page`; the adapter calls it again for each next page. */
    fun apiGetMiniAppFeedList() {
        MediaUtils.launchMain {
            try {
                if (page == 0) {
                    canLoadMore = true
                }
                // viewLifecycleOwner throws if the view does not exist; that failure, like any
                // other here, goes to the catch block.
                viewModel.getMiniAppFeedList(page,cashBackFeed).observe(viewLifecycleOwner,  feedObserver)
            } catch (e: Exception) {
                e.printStackTrace()
                canLoadMore = false
                // A null exception message is shown as an empty string.
                showError(e.message ?: "")

            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate<FeedLayoutBinding>(
            inflater, R.layout.fragment_mini_app_feeds,
            container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // cashBackFeed keeps its default of false unless the argument key is present.
        arguments?.let { args ->
            if (args.containsKey("cashBackFeed")) {
                this.cashBackFeed = args.getBoolean("cashBackFeed",false)
            }
        }

        progressLayout = binding?.loadingInclude?.rlRoot
        errorLayout = binding?.retryInclude?.retryLayout
        retryButton = binding?.retryInclude?.retryButton
        retryButton?.setOnClickListener(this)
        errorTextView = binding?.retryInclude?.messageText
        binding?.pincodeInclude?.tvFooter?.setOnClickListener(ClickHandler(this, 14))
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.toolbar_color)
        binding?.swipeRefreshLayout?.setOnRefreshListener(MiniAppFeedRefreshHandler(this))

        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)

        val pin = UserPrefs.getPincode(PayBoardIndicApplication.getInstance())

        // TextUtils.isEmpty is true for a null or empty pincode; in that case no feed is requested
        // and swipe refresh is not enabled here.
        if (TextUtils.isEmpty(pin)) {
            binding?.pincodeInclude?.llRoot?.visibility = View.VISIBLE
        } else {
            binding?.pincodeInclude?.llRoot?.visibility = View.GONE
            reloadFeed()
            binding?.swipeRefreshLayout?.isEnabled = true
        }

    }

    /**
     * Writes nothing into outState, so page and items are not kept across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            // Only the retry button id is handled; clicks from other views are ignored.
            R.id.btn_retry -> reloadFeed()
        }
    }

    fun showError(errorMessage: String) {
        // The check skips the view updates when the fragment is detached, for example after a late
        // failure.
        if (activity != null) {
            progressLayout?.visibility = View.GONE
            binding?.emptyFeedText?.visibility = View.GONE
            retryButton?.visibility = View.VISIBLE
            errorLayout?.visibility = View.VISIBLE
            errorTextView?.text = errorMessage
        }
    }

    companion object {
        /** Index of the first feed page. */
        const val INITIAL_PAGE = 0
    }
}
