/*
 * Lock-screen fragment that loads mini apps through a shared MiniAppViewModel and shows them in
 * one RecyclerView, using a list adapter or a grid adapter chosen from a user preference. Each
 * view-model call returns LiveData that is observed on the view lifecycle by a
 * LockDaldeNixObserver built with this fragment. The public lists, adapters and methods such as
 * populateLists and showError are what change the visible state. The retry button and
 * swipe-to-refresh both go through reload, which empties both lists before fetching again.
 * onResume and onPause bracket a timed session that is written to the database on every pause.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fasterxml.jackson.annotation.TimeAgoFormatter
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.MiniAppWrapModel
import com.elrevik.common.utils.CommunityDataHolder
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.lockscreen.OverlayText
import app.ui.binding.ListScreenBinding
import app.background.StringResolver
import listeners.ChatSelectionListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MiniAppViewModel
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixAdapter2
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixGridCategoryAdapterNew
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.MediaUtils

class LockScreenMiniAppFragment : Fragment(),
    View.OnClickListener, ChatSelectionListener {

    /**
     * Holds the last thanks snackbar so that showing a new one can dismiss it first.
     */
    var snackbar: Snackbar? = null

    private val viewModel: MiniAppViewModel by sharedViewModel()

    /**
     * Start of the current visible session in epoch millis. It stays at -1 until onResume sets it,
     * and onPause reads it and then resets it.
     */
    private var sessionStart: Long = -1

    var daldeNixAdapter: DaldeNixAdapter2? = null
    var gridAdapter: DaldeNixGridCategoryAdapterNew? = null
    var binding: ListScreenBinding? = null
    var loadingLayout: RelativeLayout? = null
    var retryLayout: RelativeLayout? = null
    var retryButton: ButtonLocalized? = null
    var messageText: TextViewLocalized? = null

    /**
     * Each observer is built with this fragment and its own int argument, and is attached to a
     * different view-model call below.
     */
    private val daldeNixListObserver =
        LockDaldeNixObserver(this, 3)
    private val favouritesObserver = LockDaldeNixObserver(this, 1)
    private val merchandiseObserver =
        LockDaldeNixObserver(this, 2)
    private val addToHomeObserver =
        LockDaldeNixObserver(this, 0)
    private val notForMeObserver = LockDaldeNixObserver(this, 4)

    /**
     * Both callbacks are passed to whichever adapter populateLists creates.
     */
    private val spotlightCallback = AppHomeCallback(this)
    private val recentCallback = AppHomeCallback(this)

    /**
     * Backing data for the two adapters. Code that changes these lists then calls the matching
     * adapter's notify methods so the RecyclerView catches up.
     */
    val listItems = ArrayList<MiniAppWrapModel>()
    val gridItems = ArrayList<MiniAppWrapModel>()

    companion object {

        // Hides the progress overlay on the first item of each list when that item holds a
        // spotlight app. It reads index 0 of both lists, so both must hold at least one item when
        // called. It does nothing once the fragment is detached from its activity.
        @JvmStatic
        fun clearSpotlightProgress(fragment: LockScreenMiniAppFragment) {
            if (fragment.activity != null) {
                if (fragment.gridItems[0].spotlightMiniApp != null) {
                    fragment.gridItems[0].toShowProgressOverlay = false
                    fragment.gridAdapter?.notifyItemChanged(0)
                }
                if (fragment.listItems[0].spotlightMiniApp != null) {
                    fragment.listItems[0].toShowProgressOverlay = false
                    fragment.daldeNixAdapter?.notifyItemChanged(0)
                }
            }
        }

        /**
         * Removes spotlight app from list. Shows thanks message.
         */
        @JvmStatic
        fun removeSpotlightAndShowThanks(fragment: LockScreenMiniAppFragment, snackBarBg: Int) {
            // Everything, including the snackbar, is skipped when the fragment is no longer
            // attached to an activity.
            if (fragment.activity != null) {
                // The spotlight entry can only sit at position 0, so only the head of each list is
                // checked and removed.
                if (fragment.gridItems[0].spotlightMiniApp != null) {
                    fragment.gridItems.removeAt(0)
                    fragment.gridAdapter?.notifyItemRemoved(0)
                    if (fragment.gridItems.isNotEmpty()) {
                        // After the removal, the adapter is also asked to redraw position 1.
                        fragment.gridAdapter?.notifyItemChanged(1)
                    }
                }
                if (fragment.listItems[0].spotlightMiniApp != null) {
                    fragment.listItems.removeAt(0)
                    fragment.daldeNixAdapter?.notifyItemRemoved(0)
                    if (fragment.listItems.isNotEmpty()) {
                        fragment.daldeNixAdapter?.notifyItemChanged(1)
                    }
                }


                // The message stays at this initial value unless the application context is
                // ScrollStateAware.
                var thanksString = ""
                val context = fragment.requireActivity().applicationContext
                if (context is ScrollStateAware) {
                    val resName = R.string.thanks_for_your_input
                    // The context is also cast to PayBoardIndicApplication here, so any
                    // ScrollStateAware application reaching this line must be that class.
                    val languageModel = (context as PayBoardIndicApplication).languageStrings
                    // Looks up the localized string in the app's language model first and falls
                    // back to the bundled resource string when the lookup returns null.
                    thanksString = StringResolver.resolveString(context, resName, languageModel)
                        ?: fragment.requireActivity().resources.getString(resName)

                    // Turns literal backslash-n sequences in the text into real line breaks.
                    thanksString = thanksString.replace("\\n", "\n")

                }
                //adding check to check does fragment is attached to activity and view
                if ((fragment.activity == null) || (fragment.view == null)) {
                    return
                }
                // Dismisses any earlier snackbar so two thanks messages never stack.
                fragment.snackbar?.dismiss()
                fragment.snackbar = Snackbar.make(
                    fragment.requireView()
                        .findViewById<View>(R.id.forSnackBar)!!,
                    thanksString,
                    Snackbar.LENGTH_LONG
                )

                // The caller chooses the background colour, which is applied before show().
                fragment.snackbar?.view?.setBackgroundColor(snackBarBg)
                fragment.snackbar?.show()
            }
        }


    }


    /**
     * Switches the screen to its loading state and fetches the main list again. It is the target
     * of both the retry button and swipe-to-refresh.
     */
    private fun reload() {
        if (activity == null) {
            return
        }

        retryLayout?.visibility = View.GONE
        loadingLayout?.visibility = View.VISIBLE

        // Both lists are cleared and the adapters notified before the fetch starts, so stale items
        // disappear while loading.
        listItems.clear()
        gridItems.clear()
        daldeNixAdapter?.notifyDataSetChanged()
        gridAdapter?.notifyDataSetChanged()

        MediaUtils.launchMain {
            try {
                // Any exception thrown while requesting or subscribing is turned into the retry
                // screen. If the exception has no message, the message text is empty.
                viewModel.getDaldeNixList().observe(viewLifecycleOwner, daldeNixListObserver)
            } catch (ex: Exception) {
                ex.printStackTrace()
                showError(ex.message ?: "")
            }
        }

    }

    fun apiGetMiniAppMerchandise() {
        MediaUtils.launchMain {
            try {
                viewModel.getMiniAppMerchandise()
                    .observe(viewLifecycleOwner, merchandiseObserver)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // When the merchandise request fails, the lists are still shown with whatever they
                // already hold.
                populateLists(false)
            }
        }
    }

    /**
     * Hides the loading header, re-enables swipe-to-refresh, then either creates a new adapter or
     * refreshes the existing ones, and finally replays the entry animation.
     */
    fun populateLists(rebuild: Boolean) {
        if (activity == null) {
            return
        }

        loadingLayout?.visibility = View.GONE
        binding?.swipeRefresh?.isEnabled = true

        // A new adapter is built when either adapter field is null, when the RecyclerView has no
        // adapter, or when the caller forces it with rebuild = true. Otherwise the existing
        // adapters are only notified.
        if (daldeNixAdapter == null || gridAdapter == null ||
            binding?.listView?.adapter == null || rebuild
        ) {

            // Picks the list adapter when the listing-default-view preference is set and the grid
            // adapter otherwise. onViewCreated sets that preference to true.
            if (UserPrefs.isListingDefaultView(PayBoardIndicApplication.getInstance())
            ) {

                daldeNixAdapter = DaldeNixAdapter2(
                    requireActivity(),
                    listItems,
                    spotlightCallback,
                    recentCallback
                )
                binding?.listView?.adapter = daldeNixAdapter


            } else {

                gridAdapter = DaldeNixGridCategoryAdapterNew(
                    requireActivity(), gridItems,
                    spotlightCallback, null, this, recentCallback
                )
                // The grid adapter is added as an observer of the fragment lifecycle, so it
                // receives this fragment's lifecycle events.
                lifecycle.addObserver(gridAdapter!!)
                binding?.listView?.adapter = gridAdapter

            }

        } else {
            daldeNixAdapter?.notifyDataSetChanged()
            gridAdapter?.notifyDataSetChanged()
        }

        // The layout animation is set and scheduled again on every call, so items animate in after
        // each refresh and not only on the first load.
        val controller = AnimationUtils.loadLayoutAnimation(
            requireActivity(),
            R.anim.layout_animation_up_to_down
        )
        binding?.listView?.layoutAnimation = controller
        binding?.listView?.scheduleLayoutAnimation()
    }


    /**
     * Replaces the loading header with the retry layout and shows the given message in it.
     */
    fun showError(message: String, isWarning: Boolean = true) {
        if (activity == null) {
            return
        }
        loadingLayout?.visibility = View.GONE
        retryButton?.visibility = View.VISIBLE
        retryLayout?.visibility = View.VISIBLE
        messageText?.text = message
    }

    override fun onClick(view: View) {
        // Only the retry button triggers a reload. Clicks from other views are ignored.
        if (view.id == R.id.btn_retry) {
            reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.lock_screen_mini_app_fragment, container, false
        )

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }


    override fun onPause() {
        super.onPause()

        // Saves the span since the last onResume as a MINI_APP session. For example, a start of
        // 1,000,000 and a pause at 1,045,000 records 45,000 ms.
        val timeSpend = System.currentTimeMillis() - sessionStart
        Utils.createSessionBeanAndInsert(
            PayBoardIndicApplication.getInstance(), null,
            sessionStart, System.currentTimeMillis(), timeSpend, SessionType.MINI_APP
        )
        // Resetting the start time keeps a later pause from counting the same span twice.
        sessionStart = System.currentTimeMillis()

        val activity = getActivity();
        if (activity is DashBoardActivity) {
            // Unregisters this fragment from the dashboard's interaction timer while it is paused.
            // onResume registers it again.
            activity.interactionTimer = null
        }

    }

    override fun onResume() {
        // The start time is set before super.onResume so the session covers the whole visible
        // period.
        sessionStart = System.currentTimeMillis()
        super.onResume()
        val activity = getActivity();
        if (activity is DashBoardActivity) {
            activity.interactionTimer = this
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This forces the list (default) view, so populateLists always builds DaldeNixAdapter2
        // here.
        UserPrefs.setListingDefaultView(PayBoardIndicApplication.getInstance(), true)
        UserPrefs.setListingDefaultView(PayBoardIndicApplication.getInstance(), true)

        retryLayout = binding?.retryLayout?.retryLayout
        loadingLayout = binding?.header?.rlRoot
        // The retry button routes its clicks to this fragment's onClick, which calls reload.
        retryButton = binding?.retryLayout?.retryButton.apply {
            this?.setOnClickListener(this@LockScreenMiniAppFragment)
        }
        messageText = binding?.retryLayout?.messageText
        binding?.swipeRefresh?.setColorSchemeResources(R.color.yellow_DAA71D)
        binding?.swipeRefresh?.setOnRefreshListener {
            reload()
        }

        binding?.listView?.layoutManager = LinearLayoutManager(activity)

        // Today's lock-screen time comes from preferences. The database then adds the session
        // millis stored since the start of today.
        var timeSpend = UserPrefs.getTodayTotalTimeSpendForLockScreen(requireActivity())

        var spendTime =
            binding?.emptyState?.fifthView as TextView

        val offlineTime = AppDB.getInstance(PayBoardIndicApplication.getInstance())
            .sessionBeanDao()
            .getTotalMillisForToday(AppUtils3.getStartOfTodayMillis())
        if (offlineTime != null) {
            // For example, 60,000 ms from preferences plus 30,000 ms from the database gives
            // 90,000 ms, which is then formatted as a duration.
            timeSpend = (timeSpend + offlineTime)
        }

        // With a total of zero, the text view keeps its layout default.
        if (timeSpend > 0L) {
            spendTime.text = TimeAgoFormatter.formatDuration(timeSpend)
        }

        var timeSpendAllInOne =
            binding?.emptyState?.ninthView as TextViewLocalized?
        if (timeSpendAllInOne != null) {
            timeSpendAllInOne.text = UserPrefs.getTimeSpendForLockScreen(requireActivity())
        }

        (binding?.emptyState?.secondView as LinearLayout?)?.visibility = View.GONE
        (binding?.emptyState?.fourthView as TextViewLocalized?)?.setOnClickListener(
            ClickHandler(
                this,
                21
            )
        )


        // The stored lock wallet model is a JSON string that is parsed into the three overlay
        // texts for the footer.
        val overlayText = Gson().fromJson(
            UserPrefs.getLockWalletModel(context), OverlayText::class.java
        )

        // The footer texts are filled only when a stored model string exists.
        if (!TextUtils.isEmpty(UserPrefs.getLockWalletModel(context))) {
            binding?.footer?.footerText?.text = overlayText.firstText
            binding?.footer?.merchandiseText?.text = overlayText.secondText
            binding?.footer?.ctaLabel?.text = overlayText.thirdText
            val footer = binding?.footer
            if (footer != null) {
                val tradeMarket = CommunityDataHolder.tradeMarketDTOMutableLiveData
                // The observer is attached only once trade market data with a non-null price set is
                // already present. The observer is tied to the view lifecycle, so it is removed
                // when the view is destroyed.
                if (tradeMarket != null && tradeMarket.value != null && tradeMarket.value!!.getTradeMarketData() != null && tradeMarket.value!!.getTradeMarketData()?.getPrices() != null) {
                    // The footer and this fragment are handed to the observer, which is attached
                    // to the shared trade-market LiveData.
                    tradeMarket.observe(
                        viewLifecycleOwner,
                        TradeMarketObserver(
                            footer,
                            this@LockScreenMiniAppFragment
                        )
                    )
                }
            }
        }

        // Lists that already hold items from an earlier view of this fragment instance are shown
        // again without refetching. Otherwise a full reload runs.
        if (listItems.isNotEmpty() && gridItems.isNotEmpty()) {
            populateLists(false)
        } else {
            reload()
        }
    }

    override fun recordTimeSpent() {
    }

    /**
     * Fetches the favourites list the same way reload does, and a failure also ends on the retry
     * screen.
     */
    fun getFavouriteDaldeNixList() {
        MediaUtils.launchMain {
            try {
                viewModel.getFavouriteDaldeNix()
                    .observe(viewLifecycleOwner, favouritesObserver)
            } catch (ex: Exception) {
                ex.printStackTrace()
                showError(ex.message ?: "")
            }
        }
    }

    /**
     * Sends the add-to-home request for one spotlight app. If the request throws, only the
     * spotlight progress overlay is cleared and the list stays unchanged.
     */
    fun onAddToHomeClick(spotlightId: Long) {
        MediaUtils.launchMain {
            try {
                viewModel.addToHome(spotlightId)
                    .observe(viewLifecycleOwner, addToHomeObserver)
            } catch (ex: Exception) {
                ex.printStackTrace()
                clearSpotlightProgress(this@LockScreenMiniAppFragment)
            }
        }
    }


    /**
     * Sends the not-for-me request for one spotlight app. It handles a thrown exception the same
     * way as onAddToHomeClick.
     */
    fun onNotForMeClick(spotlightId: Long) {
        MediaUtils.launchMain {
            try {
                viewModel.notForMe(spotlightId).observe(viewLifecycleOwner, notForMeObserver)
            } catch (ex: Exception) {
                ex.printStackTrace()
                clearSpotlightProgress(this@LockScreenMiniAppFragment)
            }
        }
    }

}
