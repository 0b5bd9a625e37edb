package org.jalnefen.inputmethod.payboard.ui.dashboard.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.BottomTabAdapter
import app.tools.HomeFragmentHolder
import com.elrevik.common.models.app_home.HomeBottomTab
import com.elrevik.common.models.app_home.HomeTabEnum
import com.elrevik.common.utils.UserPrefs
import com.money91.R
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment

/**
 * The home tab: a child container showing one home section at a time (the home feed, or a web
 * section such as trade or invest) with the home sections' bottom bar under it.
 */
class HomeParentFragment : Fragment() {

    companion object {
        /** The home sections shown in the bottom bar. */
        @JvmField
        val homeTabs = ArrayList<HomeBottomTab>()
    }

    @JvmField var retryLayout: View? = null
    @JvmField var tradeFragment: OneAppWebViewFragment? = null
    @JvmField var currentFragment: Fragment? = null
    private var progressLayout: View? = null
    private var tabAdapter: BottomTabAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressLayout = view.findViewById(R.id.rl_progress_bar)
        retryLayout = view.findViewById(R.id.rl_retry)
        view.findViewById<View>(R.id.btn_retry)?.setOnClickListener(ClickHandler(this, 11))
        fetchData()
    }

    /** Builds the bottom bar and opens the section asked for in the arguments, else the default one. */
    fun fetchData() {
        val activity = activity ?: return
        retryLayout?.visibility = View.GONE
        val defaultTab = homeTabs.firstOrNull { it.default } ?: homeTabs.firstOrNull()
        val recycler = view?.findViewById<RecyclerView>(R.id.rv_home_bottom_tabs)
        if (recycler != null) {
            recycler.visibility = if (homeTabs.isEmpty()) View.GONE else View.VISIBLE
            recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            tabAdapter = BottomTabAdapter(activity, homeTabs, HomeFragmentHolder(this), defaultTab)
            recycler.adapter = tabAdapter
        }
        val tabToOpen = arguments?.getInt("HOME_TAB_TO_OPEN", HomeTabEnum.HOME.value) ?: HomeTabEnum.HOME.value
        if (tabToOpen != HomeTabEnum.HOME.value && homeTabs.any { it.homeTabEnum?.value == tabToOpen }) {
            openTab(tabToOpen, 0, arguments?.getString("MINI_APP_URL"))
        } else if (defaultTab != null) {
            showTab(defaultTab)
        } else {
            showFragment(HomeFragment())
        }
    }

    /** Shows or hides the loading overlay. */
    fun toggleProgressBar() {
        val progress = progressLayout ?: return
        progress.visibility = if (progress.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Shows the section of the given bottom tab. */
    fun showTab(tab: HomeBottomTab) {
        tabAdapter?.selectedTab = tab
        tabAdapter?.notifyDataSetChanged()
        if (!tab.eventName.isNullOrEmpty()) {
            PayBoardIndicApplication.logFirebaseEvent(tab.eventName)
        }
        if (tab.homeTabEnum == null || tab.homeTabEnum == HomeTabEnum.HOME) {
            showFragment(HomeFragment())
            return
        }
        val webFragment = OneAppWebViewFragment()
        val args = Bundle()
        if (tab.miniAppModel != null) {
            args.putSerializable("MINI_APP_MODEL", tab.miniAppModel)
        }
        args.putBoolean("IS_IN_TAB", true)
        webFragment.arguments = args
        if (tab.homeTabEnum == HomeTabEnum.TRADE) {
            webFragment.link = UserPrefs.getKey(context, "TRADE_TAB_URL", null)
            tradeFragment = webFragment
        }
        showFragment(webFragment)
    }

    /**
     * Opens the section whose [HomeTabEnum] value is [tabValue]; a non-null [url] is loaded in the
     * trade section instead of its usual page.
     */
    fun openTab(tabValue: Int, subPosition: Int, url: String?) {
        val tab = homeTabs.firstOrNull { it.homeTabEnum?.value == tabValue } ?: return
        showTab(tab)
        val fragment = currentFragment
        if (fragment is OneAppWebViewFragment) {
            fragment.arguments?.putInt("SUB_TAB_POSITION", subPosition)
            if (url != null) {
                fragment.link = url
            }
        }
    }

    fun openRedeemTab(subPosition: Int) {
        openTab(HomeTabEnum.REDEEM.value, subPosition, null)
    }

    private fun showFragment(fragment: Fragment) {
        if (!isAdded) return
        childFragmentManager.beginTransaction()
            .replace(R.id.child_container, fragment)
            .commitAllowingStateLoss()
        currentFragment = fragment
    }
}
