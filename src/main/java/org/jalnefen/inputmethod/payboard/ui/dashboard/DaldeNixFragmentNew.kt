/*
 * Shows mini apps in one RecyclerView, as a list backed by favouriteDaldeNix or as a grid backed
 * by daldeNixList, and loads them through the shared MiniAppViewModel. reloadDaldeNix empties both
 * lists and observes the mini-app LiveData with a DaldeNixObserver bound to this fragment.
 * Companion extension functions observe other view-model calls with the other observers, and shown
 * code reacts through showDaldeNixList, showError, addLuckyDraw, hideSpotlightProgress and
 * removeSpotlightCard. Spotlight cards are looked for only at index 0 of each list. The display
 * methods return early once the fragment has no activity, and onResume and onPause bracket one
 * MINI_APP session while registering this fragment as the dashboard's interaction timer.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import com.elrevik.common.models.app_home.AppHomeDTO
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.money91.R
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.MiniAppWrapModel
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.ui.binding.ContentLayoutBinding
import listeners.ChatSelectionListener
import app.background.StringResolver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MiniAppViewModel
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment
import org.jalnefen.inputmethod.payboard.utils.MediaUtils


/**
 * Fragment that shows mini apps either as a list backed by favouriteDaldeNix or as a grid backed
 * by daldeNixList, chosen by the listing-default-view preference.
 */
class DaldeNixFragmentNew : ScreenTrackingFragment(), View.OnClickListener,
    ChatSelectionListener {

    /**
     * Kept so a new snackbar can dismiss the one still on screen; only one is shown at a time.
     */
    private var snackbar: Snackbar? = null

    var pendingCount = 0
    /**
     * Row to scroll to once an adapter is shown, taken from the SUB_POSSITION argument and 0 when
     * absent.
     */
    private var subPosition = 0
    private var listAdapter: DaldeNixAdapter2? = null
    @JvmField var gridAdapter: DaldeNixGridCategoryAdapterNew? = null
    private var binding: ContentLayoutBinding? = null
    private var contentLayout: RelativeLayout? = null
    private var emptyStateLayout: RelativeLayout? = null
    private var retryButton: ButtonLocalized? = null
    private var errorText: TextViewLocalized? = null
    /**
     * The lists are filled here and handed to the adapters, so each change to a list is followed
     * by a notify call on the matching adapter.
     */
    @JvmField val favouriteDaldeNix = ArrayList<MiniAppWrapModel>()
    @JvmField val daldeNixList = ArrayList<MiniAppWrapModel>()
    internal val viewModel: MiniAppViewModel by sharedViewModel()
    /**
     * Stays -1 until the first onResume sets the start of the current session.
     */
    private var lastResumeTime = -1L

    /**
     * Each observer carries its own int code; this one watches the mini-app list requested in
     * reloadDaldeNix.
     */
    private val daldeNixObserver =
        DaldeNixObserver(this, 3)

    /**
     * Watches the result of getFavouriteDaldeNixList.
     */
    internal val favouriteObserver =
        DaldeNixObserver(this, 1)

    /**
     * Watches the result of apiGetMiniAppMerchandise.
     */
    internal val merchandiseObserver =
        DaldeNixObserver(this, 2)

    /**
     * Watches the add-to-home result started by addSpotlightToHome.
     */
    internal val addToHomeObserver =
        DaldeNixObserver(this, 0)

    /**
     * Watches the not-for-me result started by notForMeSpotlight.
     */
    internal val notForMeObserver =
        DaldeNixObserver(this, 4)

    /**
     * Both spotlight listeners are passed to whichever adapter showDaldeNixList builds, as its
     * primary and secondary card listeners.
     */
    private val primaryCardListener: SpotlightActionListener =
        SpotlightActionListener(this)

    private val secondaryCardListener: SpotlightActionListener =
        SpotlightActionListener(this)


    override fun recordTimeSpent() {
    }

    /**
     * Index 0 of both lists is read without a size check, so each list must hold at least one item
     * when this is called.
     */
    internal fun hideSpotlightProgress() {
        if (activity == null) {
            return
        }
        val gridItem = daldeNixList[0]
        if (gridItem.spotlightMiniApp != null) {
            gridItem.setToShowProgressOverlay(false)
            gridAdapter?.notifyItemChanged(0)
        }
        val listItem = favouriteDaldeNix[0]
        if (listItem.spotlightMiniApp != null) {
            listItem.setToShowProgressOverlay(false)
            listAdapter?.notifyItemChanged(0)
        }
    }

    /**
     * Drops the index-0 spotlight card from each list where one is present, then shows a thank-you
     * snackbar in the given colour.
     */
    fun removeSpotlightCard(backgroundColor: Int) {
        if (activity == null) {
            return
        }
        val gridItem = daldeNixList[0]
        if (gridItem.spotlightMiniApp != null) {
            daldeNixList.removeAt(0)
            gridAdapter?.notifyItemRemoved(0)
            if (daldeNixList.isNotEmpty()) {
                // After the removal, the rows have shifted up by one, and the row now at position
                // 1 is redrawn.
                gridAdapter?.notifyItemChanged(1)
            }
        }
        val listItem = favouriteDaldeNix[0]
        if (listItem.spotlightMiniApp != null) {
            favouriteDaldeNix.removeAt(0)
            listAdapter?.notifyItemRemoved(0)
            if (favouriteDaldeNix.isNotEmpty()) {
                listAdapter?.notifyItemChanged(1)
            }
        }
        val hostActivity = requireActivity()
        // Stays empty when the application context is not ScrollStateAware, so the snackbar then
        // shows no text.
        var message = ""
        val appContext = hostActivity.applicationContext
        if (appContext is ScrollStateAware) {
            // Localized text for the app language, falling back to the resource string
            message = StringResolver.getString(
                appContext,
                R.string.thanks_for_your_input,
                (appContext as PayBoardIndicApplication).languageStrings
            ) as String? ?: hostActivity.resources.getString(R.string.thanks_for_your_input)
        }
        // Turns the two-character sequence backslash-n in the stored string into a real line
        // break.
        message = message.replace("\\n", "\n")
        // The view must contain R.id.forSnackBar, because the lookup is force-unwrapped.
        if (activity != null && view != null) {
            snackbar?.dismiss()
            snackbar = Snackbar.make(
                requireView().findViewById<View>(R.id.forSnackBar)!!,
                message,
                Snackbar.LENGTH_LONG
            )
            snackbar?.view?.setBackgroundColor(backgroundColor)
            snackbar?.show()
        }
    }

    fun reloadDaldeNix() {
        if (activity == null) {
            return
        }
        // Hides the retry layout and shows the loading layout before the fetch starts.
        emptyStateLayout?.visibility = View.GONE
        contentLayout?.visibility = View.VISIBLE
        // Both lists are emptied and the adapters are notified, so old rows are gone before new
        // data arrives.
        daldeNixList.clear()
        favouriteDaldeNix.clear()
        listAdapter?.notifyDataSetChanged()
        gridAdapter?.notifyDataSetChanged()
        MediaUtils.launchMain {
            try {
                val listLiveData = viewModel.getDaldeNixList()
                // Observing with viewLifecycleOwner stops updates once this fragment's view is
                // destroyed; a failure thrown by the call goes to the retry screen.
                listLiveData.observe(viewLifecycleOwner, daldeNixObserver)
            } catch (e: Exception) {
                e.printStackTrace()
                showError(e.message ?: "", true)
            }
        }
    }


    /**
     * Puts the lucky scratch-card row (the SPENDING_M91 card the observer fetched) at the top of
     * the grid; a row added earlier is replaced, so there is only one.
     */
    fun addLuckyDraw(luckyDraw: AppHomeDTO) {
        if (activity == null) {
            return
        }
        val item = MiniAppWrapModel()
        item.setScratchCardList(luckyDraw)
        // For example, [A, B] has no card, so the index is -1 and the list becomes [card, A, B];
        // [oldCard, A] becomes [card, A].
        val existing = daldeNixList.indexOfFirst { it.isScratchCardList() != null }
        if (existing >= 0) {
            daldeNixList[existing] = item
        } else {
            daldeNixList.add(0, item)
        }
        // Only the grid is notified, because this method only changes daldeNixList.
        gridAdapter?.notifyDataSetChanged()
    }

    fun showDaldeNixList(isNotify: Boolean) {
        if (activity == null) {
            return
        }
        // Hides the loading layout and turns pull-to-refresh back on.
        contentLayout?.visibility = View.GONE
        binding?.swipeRefreshLayout?.isEnabled = true
        // Each pass builds only the adapter for the current view mode, so the other adapter stays
        // null until that mode is used and this branch is taken again; otherwise the existing
        // adapters are just refreshed.
        if (listAdapter == null || gridAdapter == null || binding?.recyclerView?.adapter == null || isNotify) {
            if (UserPrefs.isListingDefaultView(PayBoardIndicApplication.getInstance())) {
                listAdapter = DaldeNixAdapter2(
                    requireActivity(),
                    favouriteDaldeNix,
                    primaryCardListener,
                    secondaryCardListener
                )
                binding?.recyclerView?.adapter = listAdapter
            } else {
                gridAdapter =
                    DaldeNixGridCategoryAdapterNew(
                        requireActivity(), daldeNixList,
                        primaryCardListener,
                        this,
                        null,
                        secondaryCardListener
                    )
                // The grid adapter is registered with this fragment's lifecycle so that it
                // receives lifecycle events.
                lifecycle.addObserver(gridAdapter!!)
                binding?.recyclerView?.adapter = gridAdapter
            }
        } else {
            listAdapter?.notifyDataSetChanged()
            gridAdapter?.notifyDataSetChanged()
        }
        val animation =
            AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_up_to_down)
        // Scrolls only when both lists are long enough; for example, subPosition 3 needs at least
        // 4 items in each list.
        if (daldeNixList.size > subPosition && favouriteDaldeNix.size > subPosition) {
            binding?.recyclerView?.layoutManager?.scrollToPosition(subPosition)
        }
        binding?.recyclerView?.layoutAnimation = animation
        // Makes the rows animate in from the top on the next layout pass.
        binding?.recyclerView?.scheduleLayoutAnimation()
    }


    fun showError(error: String, errorCode: Boolean) {
        if (activity == null) {
            return
        }
        // Swaps the loading layout for the retry layout and shows the given message.
        contentLayout?.visibility = View.GONE
        retryButton?.visibility = View.VISIBLE
        emptyStateLayout?.visibility = View.VISIBLE
        errorText?.text = error
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_retry -> reloadDaldeNix()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Instance state is deliberately not saved
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Data binding inflates the layout without attaching it; the binding is kept because later
        // methods reach views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mini_apps_new, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // For example, a resume at 10,000 ms and a pause at 70,000 ms record a session of 60,000
        // ms.
        val timespend = System.currentTimeMillis() - lastResumeTime
        Utils.createSessionBeanAndInsert(
            PayBoardIndicApplication.getInstance(),
            null,
            lastResumeTime,
            System.currentTimeMillis(),
            timespend,
            SessionType.MINI_APP
        )
        // Resets the start time so the next session is not counted from the old resume.
        lastResumeTime = System.currentTimeMillis()
        // Clears the dashboard's reference to this fragment while it is paused; onResume sets it
        // again.
        if (activity is DashBoardActivity) {
            (activity as DashBoardActivity).interactionTimer = null
        }
    }

    override fun onResume() {
        // The start time is taken before super.onResume, so the session covers the whole resumed
        // period.
        lastResumeTime = System.currentTimeMillis()
        super.onResume()
        if (activity is DashBoardActivity) {
            (activity as DashBoardActivity).interactionTimer =
                (this as ChatSelectionListener)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserPrefs.setDaldeNixVisited(PayBoardIndicApplication.getInstance(), true)
        UserPrefs.setDaldeNixVisited(PayBoardIndicApplication.getInstance(), true)
        subPosition = 0
        // SUB_POSSITION is read only when present; otherwise subPosition keeps its reset value of
        // 0.
        arguments?.let {
            val homeTabs = HomeParentFragment.homeTabs
            if (it.containsKey("SUB_POSSITION")) {
                subPosition = it.getInt("SUB_POSSITION", 0)
            }
        }
        // Views come from the retry and loading includes, so showError and reloadDaldeNix can
        // toggle them.
        emptyStateLayout = binding?.retryInclude?.retryLayout
        contentLayout = binding?.loadingInclude?.rlRoot
        retryButton = binding?.retryInclude?.retryButton
        retryButton?.setOnClickListener(this)
        errorText = binding?.retryInclude?.messageText
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.yellow_DAA71D)
        // Pull-to-refresh runs a full reload, which empties both lists first.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            reloadDaldeNix()
        }
        // A linear layout manager is used in both the list mode and the grid mode.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // If both lists still hold data when the view is recreated, that data is shown again;
        // otherwise it is fetched.
        if (favouriteDaldeNix.isNotEmpty() && daldeNixList.isNotEmpty()) {
            showDaldeNixList(false)
        } else {
            reloadDaldeNix()
        }
    }

    companion object {
        /** State marker read by the adapters and observers of this screen (no error shown). */
        const val NO_ERROR = 0
    }
}
