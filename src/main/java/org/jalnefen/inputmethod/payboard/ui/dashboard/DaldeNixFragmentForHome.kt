/*
 * Shows a home-screen list of mini-app categories fetched from a URL passed in the fragment
 * arguments. onViewCreated reads the arguments and wires the retry views, then either starts a
 * request through loadDaldeNix or, when both item lists already hold data from an earlier view,
 * rebuilds the adapter directly. The companion's populateDaldeNix fills the two lists from a
 * DaldeNixResponse or shows an error. refreshAdapters attaches or notifies the grid adapter and
 * restores the scroll position. The lists, adapter and subPosition are fragment fields, so they
 * outlive the view and are shared between the instance and the companion functions.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.AddaBidBinding
import app.ui.binding.LayoutRetryBinding
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.MiniAppCategoryWrapModel
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.MiniAppWrapModel
import com.elrevik.common.models.DaldeNixResponse
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.wang.avi.AVLoadingIndicatorView
import fonts.FontManager
import chat.ui.adapters.DispatchRunnable
import app.background.StringResolver
import services.ServiceFactory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MiniAppViewModel
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment

class DaldeNixFragmentForHome : ScreenTrackingFragment(), View.OnClickListener {
    companion object {
        /**
         * Returns without change if the fragment is detached. Null or empty data shows an error.
         * Otherwise, and only with HTTP status 200, both lists are rebuilt from the same data:
         * categoryItems gets one entry per application, and miniAppItems gets one entry per
         * category carrying its whole application list. For example, categories with 3 and 2
         * applications yield 5 categoryItems and 2 miniAppItems. Entries missing a category or an
         * application list are skipped in both passes, and a non-200 response with data leaves
         * both lists as they were.
         */
        fun populateDaldeNix(fragment: DaldeNixFragmentForHome, resp: DaldeNixResponse) {
            if (fragment.activity == null) {
                return
            }
            if (resp.getData() == null || resp.getData().isEmpty()) {
                val activity = fragment.requireActivity()
                // Stays empty unless the application context is ScrollStateAware. In that case the
                // resolver's string is used, or the bundled resource string when the resolver
                // returns null.
                var message = ""
                val appContext = activity.applicationContext
                if (appContext != null && appContext is ScrollStateAware) {
                    // Localized text from the application, falling back to the bundled resource
                    message = StringResolver.getLocalizedString(
                        appContext,
                        R.string.something_went_wrong,
                        (appContext as PayBoardIndicApplication).languageStrings
                    ) as String?
                        ?: activity.resources.getString(R.string.something_went_wrong)
                }
                // Turns literal backslash-n sequences in the text into real line breaks.
                message = message.replace("\\n", "\n")
                fragment.showError(message, true)
            } else if (resp.getHttpStatus() == 200L) {
                fragment.categoryItems.clear()
                for (j in resp.getData().indices) {
                    val wrapModel: MiniAppCategoryWrapModel? = resp.getData()[j]
                    if (wrapModel != null && wrapModel.getCategoryModel() != null && wrapModel.getApplications() != null) {
                        for (i in wrapModel.getApplications().indices) {
                            val item = MiniAppWrapModel()
                            item.setCategoryModel(wrapModel.getCategoryModel())
                            item.setMiniAppModel(wrapModel.getApplications().get(i) as MiniAppModel?)
                            fragment.categoryItems.add(item)
                        }
                    }
                }
                fragment.miniAppItems.clear()
                for (j in resp.getData().indices) {
                    val wrapModel: MiniAppCategoryWrapModel? = resp.getData()[j]
                    if (wrapModel != null && wrapModel.getCategoryModel() != null && wrapModel.getApplications() != null) {
                        val item = MiniAppWrapModel()
                        item.setCategoryModel(wrapModel.getCategoryModel())
                        item.setGridDaldeNix(wrapModel.getApplications())
                        fragment.miniAppItems.add(item)
                    }
                }
            }
        }

        /**
         * If the fragment is detached, hides the progress view and stops. Otherwise it posts a
         * DispatchRunnable to the main thread with a one-second delay. It creates the grid adapter
         * over miniAppItems when none exists or the recycler view has no adapter (as with a new
         * view after recreation), and registers it as a lifecycle observer. An adapter that is
         * already attached is only notified.
         */
        fun refreshAdapters(fragment: DaldeNixFragmentForHome) {
            if (fragment.activity == null) {
                fragment.progressView?.hide()
                return
            }
            val itemList = fragment.miniAppItems
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fragment, 16), 1000)
            if (fragment.gridAdapter == null || fragment.recyclerView?.adapter == null) {
                val gridAdapter = DaldeNixGridCategoryAdapterForHome(
                    fragment.requireActivity(),
                    itemList
                )
                fragment.gridAdapter = gridAdapter
                fragment.lifecycle.addObserver(gridAdapter)
                fragment.recyclerView?.adapter = gridAdapter
            } else {
                fragment.gridAdapter?.notifyDataSetChanged()
            }
            // Scrolls only when both lists have more entries than subPosition; with subPosition 3
            // and two miniAppItems, no scroll happens.
            if (itemList.size > fragment.subPosition) {
                if (fragment.categoryItems.size > fragment.subPosition) {
                    fragment.recyclerView?.layoutManager?.scrollToPosition(fragment.subPosition)
                }
            }
        }
    }

    /** Binding of fragment_mini_apps_for_home (AddaBidBinding's layout 5). */
    @JvmField
    var binding: AddaBidBinding? = null

    /** The loading indicator (progress). */
    val progressView: View?
        get() = binding?.ivSmiley as? View

    /** The mini-app grid list (recycler_view). */
    val recyclerView: RecyclerView?
        get() = binding?.recyclerViewBid as? RecyclerView
    /**
     * Taken from the retry sub-binding in onViewCreated and filled by showError.
     */
    private var retryLayout: RelativeLayout? = null
    private var retryButton: ButtonLocalized? = null
    private var errorText: TextViewLocalized? = null
    /**
     * One entry per category, each holding that category's application list; this is the list the
     * grid adapter is built over.
     */
    val miniAppItems = ArrayList<MiniAppWrapModel>()
    /**
     * One entry per application, flattened across all categories; used in the scroll check and in
     * the reload decision.
     */
    val categoryItems = ArrayList<MiniAppWrapModel>()
    /**
     * Created by refreshAdapters on first use.
     */
    private var gridAdapter: DaldeNixGridCategoryAdapterForHome? = null
    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so other fragments there get the
     * same instance.
     */
    private val viewModel: MiniAppViewModel by sharedViewModel()
    /**
     * Left empty when the argument is absent, and then loadDaldeNix sends no request.
     */
    private var apiUrl = ""
    private var title = ""
    /**
     * Index of the row to scroll to, taken from the SUB_POSSITION argument.
     */
    private var subPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setHasOptionsMenu(false)
    }

    // Observer for favourite mini apps
    private val favouritesObserver = DashboardObserver(
        this,
        3
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_mini_apps_for_home, container, false)
        // missingId is advanced before each lookup, so when the nested checks stop it names the
        // first view not found. For example, with layout_retry present but progress absent, it
        // holds R.id.progress.
        var missingId = R.id.layout_retry
        val layoutRetry = ViewBindings.findChildViewById<View>(rootView, R.id.layout_retry)
        if (layoutRetry != null) {
            val retryBinding = LayoutRetryBinding.bind(layoutRetry)
            missingId = R.id.progress
            val progress = ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, R.id.progress)
            if (progress != null) {
                missingId = R.id.recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_view)
                if (recyclerView != null) {
                    missingId = R.id.rlTitle
                    val rlTitle = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.rlTitle)
                    if (rlTitle != null) {
                        missingId = R.id.tvCategoryOrTitle
                        val tvCategoryOrTitle =
                            ViewBindings.findChildViewById<TextViewLocalized>(rootView, R.id.tvCategoryOrTitle)
                        if (tvCategoryOrTitle != null) {
                            missingId = R.id.tvViewMore
                            val tvViewMore =
                                ViewBindings.findChildViewById<TextViewLocalized>(rootView, R.id.tvViewMore)
                            if (tvViewMore != null) {
                                binding = AddaBidBinding(
                                    rootView as RelativeLayout,
                                    retryBinding,
                                    progress,
                                    recyclerView,
                                    rlTitle,
                                    tvCategoryOrTitle,
                                    tvViewMore
                                )
                                return binding!!.relativeRoot
                            }
                        }
                    }
                }
            }
        }
        // The layout lacks one of the views the binding needs
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to 0 when there are no arguments or SUB_POSSITION is absent.
        subPosition = 0
        val arg = getArguments()
        if (arg != null) {
            val tabs = HomeParentFragment.homeTabs
            if (arg.containsKey("SUB_POSSITION")) {
                subPosition = arg.getInt("SUB_POSSITION", 0)
            }
        }
        progressView?.show()
        if (getArguments() != null) {
            if (requireArguments().containsKey("apiUrl")) {
                // A key that is present with a null value makes !! throw.
                apiUrl = requireArguments().getString("apiUrl")!!
            }
            if (requireArguments().containsKey("title")) {
                title = requireArguments().getString("title")!!
            }
        }
        val contentView: LayoutRetryBinding? = binding?.btnRetry as? LayoutRetryBinding

        retryLayout = contentView?.retryLayout
        retryButton = contentView?.retryButton
        retryButton?.setOnClickListener(this)
        errorText = contentView?.messageText
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        val tvCategoryOrTitle: TextViewLocalized? = binding?.tvErrorMessageRetryLayout as? TextViewLocalized
        tvCategoryOrTitle?.text = title
        tvCategoryOrTitle?.typeface = FontManager.getInstance().getHeaderTypeface(context)
        val tvViewMore: TextViewLocalized? = binding?.rootView as? TextViewLocalized
        if (tvViewMore != null) {
            ViewUtils.setVisible(tvViewMore)
            tvViewMore.typeface = FontManager.getInstance().getLinkTypeface(context)
            tvViewMore.setOnClickListener(ClickHandler(this, 8))
        }
        // The lists are fields, so after view recreation filled lists are shown again without a
        // network request; if either list is empty, everything is fetched again.
        if (categoryItems.isEmpty() || miniAppItems.isEmpty()) {
            loadDaldeNix()
        } else {
            refreshAdapters(this)
        }
    }

    // Method to observe changes in favorite mini apps
    suspend fun getFavouriteDaldeNixList() {
        try {
            // viewLifecycleOwner ties the observer to the view, so this only works while the view
            // exists. Any exception is shown through showError, with empty text when it has no
            // message.
            viewModel.getFavouriteDaldeNix().observe(viewLifecycleOwner, favouritesObserver)
        } catch (e: Exception) {
            e.printStackTrace()
            showError(e.message ?: "", true)
        }
    }

    /**
     * Clears both lists and notifies the adapter so stale rows disappear before the request, and
     * hides the retry layout while loading. With an empty apiUrl nothing is requested and the
     * progress view stays visible.
     */
    private fun loadDaldeNix() {
        if (activity == null) {
            return
        }
        retryLayout?.visibility = View.GONE
        miniAppItems.clear()
        categoryItems.clear()
        if (gridAdapter != null) {
            gridAdapter!!.notifyDataSetChanged()
        }

        if (apiUrl != "") {
            ServiceFactory.create(PayBoardApi::class.java)
                .fetchUrl(apiUrl)
                .enqueue(FragmentResponseCallback(this, 3))
        }
    }

    /**
     * Returns early if detached. Otherwise it ends loading by hiding the progress view, then shows
     * the retry layout and button with the message.
     */
    private fun showError(error: String, showRetry: Boolean) {
        if (activity == null) {
            return
        }
        progressView?.hide()
        retryButton?.visibility = View.VISIBLE
        retryLayout?.visibility = View.VISIBLE
        errorText?.text = error
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onClick(v: View) {
        // Only the retry button triggers a reload; onViewCreated registers this fragment as that
        // button's click listener.
        if (v.id == R.id.btn_retry) {
            loadDaldeNix()
        }
    }
}
