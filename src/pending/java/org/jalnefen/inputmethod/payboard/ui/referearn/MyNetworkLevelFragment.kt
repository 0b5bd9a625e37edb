/*
 * Shows the user's network at one level as two tabs, active and inactive. Each tab is a
 * MyNetworkLevelActiveFragment built from a type string and the level. onViewCreated reads the
 * level from the arguments, logs a screen event, fills a TabAdapter and attaches it to the pager.
 * The tab layout then takes its tab titles from that adapter.
 */
package org.jalnefen.inputmethod.payboard.ui.referearn

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment

import resources.ResourceUtils

class MyNetworkLevelFragment : AnalyticsBaseFragment() {

    /**
     * Stays 1 when the arguments carry no USER_LEVEL.
     */
    private var userLevel = 1L

    override fun getRootLayoutId(): Int = R.layout.fragment_mynetwork_level

    /**
     * fragments and titles are parallel lists matched by index, and addFragment keeps them the
     * same length. Pages should be added before the adapter is attached, because getCount reads
     * the list size.
     */
    class TabAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()
        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null && requireArguments().containsKey(USER_LEVEL)) {
            userLevel = requireArguments().getLong(USER_LEVEL, 1L)
        }
        PayBoardIndicApplication.trackEvent("mynetwork_levelone_screen")

        // If the fragment is not attached, this returns before any tabs are built, leaving the
        // pager without an adapter.
        if (fragmentManager == null || activity == null) return
        // Uses childFragmentManager, so the page fragments belong to this fragment rather than to
        // the activity.
        val tabAdapter: TabAdapter? = TabAdapter(childFragmentManager)

        if (tabAdapter != null) {
            // The active tab is added first, so it is at index 0 and shown by default.
            tabAdapter.addFragment(
                MyNetworkLevelActiveFragment().newInstance("activeUser", userLevel),
                ResourceUtils.getString(activity!!, com.money91.R.string.active)
            )
        }
        if (tabAdapter != null) {
            tabAdapter.addFragment(
                MyNetworkLevelActiveFragment().newInstance("inActiveUser", userLevel),
                ResourceUtils.getString(activity!!, com.money91.R.string.inactive)
            )
        }

        // The adapter is set before setupWithViewPager so that the tab layout can read each title
        // from getPageTitle.
        val viewPager = requireView().findViewById<ViewPager>(R.id.pager)
        viewPager.adapter = tabAdapter
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tablayout)
        tabLayout.setupWithViewPager(requireView().findViewById(R.id.pager))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val USER_LEVEL: String = "USER_LEVEL"
    }

}
