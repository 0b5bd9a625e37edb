/*
 * Hosts the dashboard's bottom tab bar and swaps each tab's fragment into a child container.
 * loadTabs builds one tab view and one fragment per entry from AppUtils.getHomeTabDataList, fills
 * tabs with them, and then opens a tab chosen from the arguments, or the first tab. Every
 * tab-opening entry point ends in showTabFragment, which finds the tab by type, fills a Bundle of
 * arguments, replaces the child fragment and updates currentFragment and selectedTabIndex. Because
 * that method invalidates the options menu, onCreateOptionsMenu rebuilds the action icons from the
 * menu list stored for the newly selected tab type. onResume and onPause time a session while the
 * activity back stack is empty, and saveSession classifies it by the type of currentFragment.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.HomeTabAllData
import com.elrevik.common.utils.UserPrefs

import java.util.ArrayList
import java.util.Locale

import callbacks.ItemClickListener
import app.checks.CompositeHelper
import resources.ResourceUtils
import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.YoYoAnimationRunnable

class DashboardFragment : BaseFragment() {

    /**
     * One entry per tab, in the order returned by getHomeTabDataList, so an entry's list index is
     * also its position in the bar. Only loadTabs fills it, clearing it first.
     */
    val tabs = ArrayList<HomeTabAllData>()
    /**
     * Stays -1 until showTabFragment commits a tab; both menu methods do nothing while it is
     * negative.
     */
    var selectedTabIndex = -1
    @JvmField
    var currentFragment: Fragment? = null
    @JvmField
    var bottomContainer: LinearLayout? = null
    /**
     * Copied from the FROM_KB argument in onViewCreated and passed on to every tab fragment's
     * bundle.
     */
    var fromKeyboard: Boolean = false

    /** The pager and its adapter that HomeScreenInstantApp's back press looks at. */
    @JvmField
    var viewpager: androidx.viewpager.widget.ViewPager? = null
    @JvmField
    var dashBoardPagerAdapter: DashBoardPagerAdapter? = null

    /**
     * Set by onResume only while the back stack is empty; saveSession measures elapsed time from
     * it.
     */
    var sessionStartTime: Long = -1L
    @JvmField
    var retryLayout: RelativeLayout? = null

    /** Set by the drawer's actions (DrawerItemClickAction) just before they switch tabs. */
    @JvmField
    var loading: Boolean = false

    // The drawer's actions (DrawerItemClickAction) and ScratchCardReceiver name the tab switches
    // below by these names.
    fun openTabByName(tabType: String?) = openTabByType(tabType)

    /**
     * Opens the tab at this index with no sub tab position, since selectTab passes -1.
     */
    fun openTabPosition(index: Int) = selectTab(index)

    fun openTabAndSubTab(index: Int, subPos: Int) = selectTabWithSubPosition(index, subPos)

    fun selectTab(index: Int, subPos: Int) = selectTabWithSubPosition(index, subPos)

    /**
     * forceNew makes showTabFragment build a fresh fragment instance instead of reusing the one
     * kept in tabs.
     */
    fun openTabWithPosition(tabType: String?, model: MiniAppModel?, subTabPosition: Int, forceNew: Boolean) =
        showTab(tabType, model, subTabPosition, forceNew)

    fun openSubTab(tabType: String?, model: MiniAppModel?, subTabPosition: Int, forceNew: Boolean, subTabEnum: String?) =
        showTabFragment(tabType, model, subTabPosition, forceNew, subTabEnum)

    /**
     * Returns null only for positions at or past the end. Callers check that selectedTabIndex is
     * at least 0 before calling.
     */
    fun getTabData(position: Int): HomeTabAllData? {
        return if (position >= tabs.size) null else tabs[position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework does not call onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val mActivity = activity
        // Adds no items until a tab has been committed, or when the current tab type has no menu
        // list stored in UserPrefs.
        if (mActivity != null && selectedTabIndex >= 0) {
            val tabData = getTabData(selectedTabIndex)
            val tabType = tabData?.homeTabData?.tabType
            val dynamicMenuList = UserPrefs.getDynamicMenuList(PayBoardIndicApplication.getInstance())
            if (dynamicMenuList == null || tabType == null || !dynamicMenuList.containsKey(tabType) || dynamicMenuList[tabType] == null) return
            val menuDTOList = dynamicMenuList[tabType]!!
            for (i in menuDTOList.indices) {
                // The item id and the order are both the list index i; onOptionsItemSelected
                // matches item.itemId against that same index.
                val menuItem = menu.add(0, i, i, menuDTOList[i].title)
                menuItem.setIcon(R.drawable.m91_rounded_placehoder)
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_action_view_keyboard_icon, null)
                // The action view is square, sized to the action bar height on both sides.
                view.layoutParams = ViewGroup.LayoutParams(AppUtils.getActionBarHeight(mActivity), AppUtils.getActionBarHeight(mActivity))
                val image = view.findViewById<ImageView>(R.id.image)!!
                val txtCount = view.findViewById<TextView>(R.id.txtCount)
                val linearLayout1 = view.findViewById<LinearLayout>(R.id.linearLayout1)
                // Once a custom action view is set, taps land on that view's own click listener
                // (set at the end of this loop) rather than arriving as a plain menu item tap.
                menuItem.actionView = view
                // Only on the HOME tab, and only for a user whose rank equals VIP ignoring case,
                // the icon gets tinted with a color parsed from a string resource.
                if (tabType == "HOME") {
                    val userData = UserPrefs.getUserProfileData(mActivity)
                    if (userData != null && userData.userRank?.equals("VIP", ignoreCase = true) == true) {
                        image.setColorFilter(Color.parseColor(ResourceUtils.getString(R.string.vip_menu_icon_color, mActivity)), PorterDuff.Mode.SRC_ATOP)
                    }
                }

                // Both branches load the same icon URL. The only difference is the delayed
                // animation, which runs only when animationType is set. For example, an item with
                // a badge URL but no animationType takes the else branch and shows no animation.
                if (menuDTOList[i].animationType == null && menuDTOList[i].badgeCountApiUrl == null) {
                    Glide.with(mActivity as Context)
                        .asBitmap()
                        .load(menuDTOList[i].iconUrl)
                        .into(image)
                } else {
                    if (menuDTOList[i].animationType != null) {
                        // Starts the animation runnable 200 ms after the menu is built, on the
                        // looper of the thread running this method.
                        Handler().postDelayed(YoYoAnimationRunnable(image, 1), 200L)
                    }
                    Glide.with(mActivity as Context)
                        .asBitmap()
                        .load(menuDTOList[i].iconUrl)
                        .into(image)
                }

                // The listener receives the whole list and this item's index, so it can read the
                // entry for this icon.
                view.setOnClickListener(ItemClickListener(menuDTOList, i, mActivity, 16))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activity = activity
        if (activity != null && selectedTabIndex >= 0) {
            val tabData = getTabData(selectedTabIndex)
            val tabType = tabData?.homeTabData?.tabType
            val dynamicMenuList = UserPrefs.getDynamicMenuList(PayBoardIndicApplication.getInstance())
            if (dynamicMenuList == null || tabType == null || !dynamicMenuList.containsKey(tabType) || dynamicMenuList[tabType] == null) return super.onOptionsItemSelected(item)
            val menuDTOList = dynamicMenuList[tabType]!!
            for (i in menuDTOList.indices) {
                // Only the entry whose index equals the item id is handled, and entries with no
                // actionType are ignored. The event is logged only when eventName is non-empty.
                if (item.itemId == i && menuDTOList[i].actionType != null) {
                    if (!TextUtils.isEmpty(menuDTOList[i].eventName)) PayBoardIndicApplication.logFirebaseEvent(menuDTOList[i].eventName)
                    AppUtils.openHomeAction(activity, null, menuDTOList[i].miniAppModel, menuDTOList[i].actionType, menuDTOList[i].clickUrl, null, menuDTOList[i].dataMap, true)
                }
            }
        }
        // super runs on every path, including after a matching entry has been handled.
        return super.onOptionsItemSelected(item)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_dashboard_new
    }

    override fun onPause() {
        super.onPause()
        // Sessions are recorded only while no activity-level back stack entry is on top of the
        // dashboard.
        if (isBackStackEmpty()) {
            saveSession(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isBackStackEmpty()) {
            // Restarts timing on each resume so the next onPause measures from here.
            sessionStartTime = System.currentTimeMillis()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally does not call super.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FROM_KB is read only when the argument is present; otherwise fromKeyboard keeps its
        // false default.
        if (arguments != null && requireArguments().containsKey("FROM_KB")) {
            fromKeyboard = requireArguments().getBoolean("FROM_KB", false)
        }
        this.view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)

        retryLayout = this.view?.findViewById(R.id.rl_retry)
        this.view?.findViewById<TextView>(R.id.tv_error_message_retry_layout)
        this.view?.findViewById<Button>(R.id.btn_retry)?.setOnClickListener(ClickHandler(this, 3))

        bottomContainer = this.view?.findViewById<LinearLayout>(R.id.ll_bottom)
        // Cleared so that the tab item views added by loadTabs are the container's only children.
        bottomContainer?.removeAllViews()
        loadTabs()
    }

    fun openTabWithModel(tabType: String?, model: MiniAppModel?) {
        // A sub tab position of -1 leaves SUB_TAB_POSITION out of the tab's bundle.
        showTab(tabType, model, -1, false)
    }

    fun openTabByType(tabType: String?) {
        // Passes 0, so the bundle carries SUB_TAB_POSITION with the value 0, unlike
        // openTabWithModel.
        showTab(tabType, null, 0, false)
    }

    fun selectTab(index: Int) {
        if (activity == null) return
        // An index at or past tabs.size is ignored without any effect.
        if (index < tabs.size) {
            navigateToTab(index, -1)
        }
    }

    fun selectTabWithSubPosition(index: Int, subPos: Int) {
        if (activity == null) return
        if (index < tabs.size) {
            navigateToTab(index, subPos)
        }
    }

    fun navigateToTab(index: Int, subPos: Int) {
        if (activity == null) return
        if (index < tabs.size) {
            // Turns the index into a tab type and re-enters through showTab, so the tab is looked
            // up again by type.
            showTab(tabs[index].homeTabData.tabType, null, subPos, false)
        }
    }

    fun showTab(tabType: String?, model: MiniAppModel?, subTabPosition: Int, forceNew: Boolean) {
        showTabFragment(tabType, model, subTabPosition, forceNew, null)
    }

    fun showTabFragment(tabType: String?, model: MiniAppModel?, subTabPosition: Int, forceNew: Boolean, subTabEnum: String?) {
        val activity = activity
        if (activity == null || TextUtils.isEmpty(tabType)) return
        // While the bottom bar is gone, the divider shadow is hidden to match it.
        if (bottomContainer != null && bottomContainer!!.visibility == View.GONE) {
            hideDividerShadow()
        }
        var index = -1
        // Takes the first tab whose type matches; if two tabs share a type, only the first can be
        // opened by type.
        for (i in tabs.indices) {
            if (tabType == tabs[i].homeTabData.tabType) {
                index = i
                break
            }
        }
        // An unknown tab type stops here, before anything is changed.
        if (TextUtils.isEmpty(tabType) || index < 0) return
        val currentLang = UserPrefs.getLanguage(PayBoardIndicApplication.getInstance())

        // Apply the user's language to this fragment's resources
        val resources = resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        // Builds the locale from the stored language code, lowercased, and writes it into this
        // fragment's shared Resources configuration, so later resource lookups use that language.
        configuration.locale = Locale(currentLang.language_code.lowercase(Locale.getDefault()))
        resources.updateConfiguration(configuration, displayMetrics)

        val homeTabAllData = getTabData(index)
        if (homeTabAllData?.homeTabData == null) return

        val tabData = getTabData(index)!!.homeTabData
        PayBoardIndicApplication.logFirebaseEvent(tabData.eventName)

        CompositeHelper.getInstance()
        UserPrefs.getUserId(PayBoardIndicApplication.getInstance())

        // Native mini app tabs have no fragment (loadTabs leaves it null). They launch an activity
        // by class name instead, and selectedTabIndex and currentFragment stay unchanged.
        if (tabType == DashboardTabEnum.NATIVE_MINI_APP.name) {
            AppActionUtils.launchActivityByName(activity, tabData.className, tabData.dataMap, null)
            return
        }

        val transaction = childFragmentManager.beginTransaction()
        var fragment = tabs[index].homeTabFragment
        if (forceNew) {
            currentFragment = null
            // The fresh instance is made by reflection from fragmentName, so that class needs a
            // public no-argument constructor. It is not stored back into tabs. Clearing
            // currentFragment keeps the same-fragment check below from skipping it.
            fragment = Class.forName(tabs[index].homeTabData.fragmentName).newInstance() as Fragment
        }
        // Reselecting the tab that is already shown does nothing.
        if (currentFragment != null && currentFragment == fragment) return

        // If the child manager already holds a fragment tagged with this type, the child back
        // stack is popped to the entry of that name (flag 0 keeps that entry itself), and no new
        // transaction is made.
        if (!forceNew && childFragmentManager.findFragmentByTag(tabType) != null) {
            childFragmentManager.popBackStack(tabType, 0)
            return
        }

        val bundle = Bundle()
        var mModel = model
        // Without a model from the caller, the tab's own application model is passed, if it has
        // one.
        if (mModel == null) mModel = tabData.application
        if (mModel != null) bundle.putSerializable("MINI_APP_MODEL", mModel)
        bundle.putBoolean("IS_IN_TAB", true)
        // A gcm_event extra on the activity's intent is forwarded to the tab fragment.
        if (requireActivity().intent.hasExtra("gcm_event")) {
            bundle.putString("gcm_event", requireActivity().intent.getStringExtra("gcm_event"))
        }
        // Negative positions are left out; for example, openTabWithModel's -1 adds no key, while
        // openTabByType's 0 adds SUB_TAB_POSITION = 0.
        if (subTabPosition >= 0) {
            bundle.putInt("SUB_TAB_POSITION", subTabPosition)
        }
        if (subTabEnum != null) {
            bundle.putString("SUB_TAB_ENUM", subTabEnum)
        }
        // A tab with no fragment ends here, after the bundle is built but before anything is
        // committed.
        if (fragment == null) {
            return
        }

        try {
            bundle.putBoolean("FROM_KB", fromKeyboard)
            // Because the key is known to be present, the stored int is used; Bundle.getInt falls
            // back to the database default only when the stored value is not an int.
            if (arguments != null && requireArguments().containsKey("HOME_TAB_TO_OPEN")) {
                val defaultTabPos = AppDB.getInstance(PayBoardIndicApplication.getInstance()).keyValueLocalStorageDao()
                    .getIntValueFor("DEFAULT_TAB_POS_TO_BE_SELECTED") ?: -1
                bundle.putInt("HOME_TAB_TO_OPEN", requireArguments().getInt("HOME_TAB_TO_OPEN", defaultTabPos))
            }
            if (arguments != null && requireArguments().containsKey("MINI_APP_URL")) {
                bundle.putString("MINI_APP_URL", requireArguments().getString("MINI_APP_URL", null))
            }
            if (arguments != null && requireArguments().containsKey("APPS_FLYER_DEEPLINK")) {
                bundle.putString("APPS_FLYER_DEEPLINK", requireArguments().getString("APPS_FLYER_DEEPLINK", null))
            }
            // Any exception while filling or attaching the bundle aborts the switch before the
            // transaction is committed, and currentFragment stays as it was.
            fragment.arguments = bundle
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // The tag is the tab type, which the findFragmentByTag check above looks up on later
        // switches.
        transaction.replace(R.id.child_container, fragment, tabType)
        try {
            // Allowing state loss lets a switch go through even after the activity has saved its
            // state. An IllegalStateException is only printed.
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // These updates run even if the commit threw, so both fields always name the last tab
        // attempted.
        currentFragment = fragment
        selectedTabIndex = index
        if (getActivity() != null) {
            // Invalidating makes onCreateOptionsMenu rebuild the icons for the new
            // selectedTabIndex.
            getActivity()?.invalidateOptionsMenu()
        }
    }

    /** The home tab has been created, so a load error shown earlier no longer applies. */
    fun onHomeCreated() {
        retryLayout?.visibility = View.GONE
    }

    fun hideDividerShadow() {
        if (activity == null || view == null) return
        // The layout must contain view_divider_shadow; the !! throws otherwise.
        val shadow = requireView().findViewById<View>(R.id.view_divider_shadow)!!
        if (bottomContainer != null) bottomContainer!!.visibility = View.GONE
        shadow.visibility = View.GONE
    }

    /** Shows or hides the bottom tab bar with its divider shadow (a mini app's page asks for it). */
    fun setNavigationVisible(visible: Boolean) {
        if (activity == null || view == null) return
        val state = if (visible) View.VISIBLE else View.GONE
        bottomContainer?.visibility = state
        // The shadow lookup is null-safe here, so a layout without the shadow view only toggles
        // the bar.
        requireView().findViewById<View>(R.id.view_divider_shadow)?.visibility = state
    }

    /** Brings the tab bar back after a mini app's page hid it or left. */
    fun refreshView() {
        setNavigationVisible(true)
    }

    fun loadTabs() {
        if (retryLayout != null) retryLayout!!.visibility = View.GONE
        val activity: Activity? = getActivity()
        if (activity != null) {
            // The list must have at least one entry, since element 0 supplies the default tab
            // type.
            val tabData = AppUtils.getHomeTabDataList()
            var tabTypeToOpen = tabData[0].tabType
            // Only tabs is cleared here; bottomContainer's children are cleared in onViewCreated,
            // so a second call would add another set of tab views.
            tabs.clear()
            for (i in tabData.indices) {
                var fragment: Fragment? = null
                // Inflated with attachToRoot false, so the container's layout params apply, and
                // then added explicitly below.
                val rootView = LayoutInflater.from(activity).inflate(R.layout.dashboard_tab_item, bottomContainer, false)
                if (tabData[i].tabType == DashboardTabEnum.CHAT.name && rootView != null) {
                    var txtChatCount: TextView? = rootView.findViewById(R.id.txtChatCount)
                }
                if (bottomContainer != null) bottomContainer!!.addView(rootView)

                // Each tab item's click listener gets this fragment, the whole list and the tab's
                // index.
                rootView.findViewById<View>(R.id.ll_tab_item)!!.setOnClickListener(ItemClickListener(this, tabData, i, 8))

                if (tabData[i].tabType != DashboardTabEnum.NATIVE_MINI_APP.name) {
                    // Every tab except native mini apps gets its fragment instance now, by
                    // reflection from fragmentName.
                    fragment = Class.forName(tabData[i].fragmentName).newInstance() as Fragment
                }
                tabs.add(HomeTabAllData(tabData[i], fragment, i, rootView))
            }
            if (arguments != null && requireArguments().containsKey("TAB_TO_OPEN")) {
                // TAB_TO_OPEN picks the tab; when it is absent, the first tab's type stays in
                // place.
                val tabToOpen = requireArguments().getString("TAB_TO_OPEN", tabTypeToOpen)
                tabTypeToOpen = tabToOpen
                val subTabPositionToOpen = if (requireArguments().containsKey("SUB_TAB_POSITION")) {
                    requireArguments().getInt("SUB_TAB_POSITION", -1)
                } else {
                    -1
                }
                val subTabEnumToOpen = if (requireArguments().containsKey("SUB_TAB_ENUM")) {
                    requireArguments().getString("SUB_TAB_ENUM", null)
                } else {
                    null
                }
                var miniAppModel: MiniAppModel? = null
                if (requireArguments().containsKey("MINI_APP_MODEL_JSON")) {
                    try {
                        miniAppModel = Gson().fromJson(requireArguments().getString("MINI_APP_MODEL_JSON"), MiniAppModel::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (requireArguments().containsKey("MINI_APP_MODEL")) {
                    // A serialized model overrides one parsed from JSON when both are given. The
                    // cast throws if the value is not a MiniAppModel.
                    miniAppModel = requireArguments().getSerializable("MINI_APP_MODEL") as MiniAppModel
                }

                var isTabToOpenFound = false
                // Checks that the requested type exists; an unknown type falls back to the first
                // tab below.
                for (tabData in tabs) if (tabData.homeTabData.tabType == tabTypeToOpen) {
                    isTabToOpenFound = true
                    break
                }
                // Precedence: model with a sub position, then sub position, then model, then sub
                // tab enum, then the plain type. For example, sub position 2 together with an enum
                // opens position 2, and the enum is dropped.
                if (isTabToOpenFound) {
                    if (miniAppModel != null && subTabPositionToOpen >= 0) {
                        showTab(tabTypeToOpen, miniAppModel, subTabPositionToOpen, false)
                    } else if (subTabPositionToOpen >= 0) {
                        showTab(tabTypeToOpen, null, subTabPositionToOpen, false)
                    } else if (miniAppModel != null) {
                        openTabWithModel(tabTypeToOpen, miniAppModel)
                    } else if (subTabEnumToOpen != null) {
                        showTabFragment(tabTypeToOpen, null, -1, false, subTabEnumToOpen)
                    } else {
                        openTabByType(tabTypeToOpen)
                    }
                } else {
                    val data = getTabData(0)
                    openTabByType(if (data != null && data.homeTabData != null) data.homeTabData.tabType else null)
                }
            } else {
                // Without TAB_TO_OPEN, the first tab opens with its own application model and no
                // sub tab position.
                val data = getTabData(0)
                openTabWithModel(
                    if (data != null && data.homeTabData != null) data.homeTabData.tabType else null,
                    if (data != null && data.homeTabData != null) data.homeTabData.application else null
                )
            }
        }
    }

    fun isBackStackEmpty(): Boolean {
        // A detached fragment counts as having an empty back stack.
        if (activity == null) return true
        return requireActivity().supportFragmentManager.backStackEntryCount == 0
    }

    fun saveSession(isSessionFinished: Boolean) {
        var sessionType = SessionType.DEFAULT
        // Elapsed milliseconds between sessionStartTime and now.
        val durationInSec = ((System.currentTimeMillis() - sessionStartTime))
        if (currentFragment != null) {
            // The session type comes from the class of the visible tab fragment; with no current
            // fragment it stays DEFAULT.
            sessionType = when (currentFragment) {
                is HomeParentFragment -> {
                    SessionType.HOME
                }
                is OneAppWebViewFragment -> {
                    SessionType.MALL91
                }
                is DaldeNixFragmentNew -> {
                    SessionType.MINI_APP
                }
                is StatusFeedFragment -> {
                    SessionType.SOCIAL
                }
                is ChatListFragment -> {
                    SessionType.CHAT
                }
                else -> {
                    SessionType.DEFAULT
                }
            }
        }

        // A session row is written only when the type is none of the listed ones; of the types the
        // mapping above can assign, that leaves DEFAULT.
        if (sessionType != SessionType.CHAT &&
            sessionType != SessionType.MINI_APP &&
            sessionType != SessionType.HOME &&
            sessionType != SessionType.SOCIAL &&
            sessionType != SessionType.MALL91 &&
            sessionType != SessionType.LOCAL91
        ) {
            Utils.createSessionBeanAndInsert(PayBoardIndicApplication.getInstance(), null, sessionStartTime, System.currentTimeMillis(), durationInSec, sessionType)
        }
        // onPause passes false, so the start time is kept until the next onResume resets it.
        if (isSessionFinished) {
            sessionStartTime = System.currentTimeMillis()
        }
    }
}
