/*
 * Shows a two-page tabbed pager whose pages and tab labels are created in onViewCreated. The page
 * list is built once per fragment instance and handed to a nested FragmentStatePagerAdapter backed
 * by the child fragment manager. Tabs are linked to the pager and then each tab gets an inflated
 * custom view with a localized title and a colour selector.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.common.annotation.KeepName
import com.google.android.material.tabs.TabLayout

import resources.ResourceUtils as LocaleStringProvider

import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragmentKotlin
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixFragmentNew

@KeepName
class MiniAppParentFrag : AnalyticsBaseFragmentKotlin() {
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var miniAppPagerAdapter: MiniAppPagerAdapter? = null
    /**
     * Page instances live in this field, not in the view, so they outlast onDestroyView and are
     * reused when the view is rebuilt.
     */
    private var fragments = ArrayList<Fragment>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mini_app_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager = view.findViewById(R.id.view_pager)
        // Filling the list only when empty keeps a rebuilt view from adding duplicate pages; on a
        // first view the list ends as [DaldeNixFragmentNew, MiniAppFeedFragment].
        if (fragments.size == 0) {
            val daldeNixFragment = DaldeNixFragmentNew()
            fragments.add(daldeNixFragment)
            val miniAppFeedFragment = MiniAppFeedFragment()
            fragments.add(miniAppFeedFragment)
        }
        miniAppPagerAdapter = MiniAppPagerAdapter(childFragmentManager, fragments)
        // The adapter is attached and tabs linked only when the pager has none, so
        // setupWithViewPager runs once per pager view.
        if (viewPager?.adapter == null) {
            viewPager?.adapter = miniAppPagerAdapter
            tabLayout?.setupWithViewPager(viewPager)
        }
        val size = fragments.size
        // Runs once per page, so two custom tabs; a missing tab at an index makes getTabAt return
        // null and that tab is skipped.
        for (i in 0 until size) {
            val customTabView = LayoutInflater.from(activity).inflate(com.money91.R.layout.custom_tab, null, false)
            val textView = customTabView.findViewById<View>(com.money91.R.id.textView) as? TextView
            // Index 0 gets the mini_apps title and every later index the feed title, so the titles
            // depend on the page order set above.
            if (i == 0) {
                textView?.text = LocaleStringProvider.getString(activity, com.money91.R.string.mini_apps)
            } else {
                textView?.text = LocaleStringProvider.getString(activity, com.money91.R.string.mini_app_feed_tab_title)
            }
            textView?.setTextColor(resources.getColorStateList(R.drawable.selector_textview))
            tabLayout?.getTabAt(i)?.customView = customTabView
        }
    }

    /**
     * Returns pages from the shared list by position, so the count and order of pages always match
     * that list.
     */
    internal class MiniAppPagerAdapter(
        fragmentManager: FragmentManager,
        fragments: ArrayList<Fragment>
    ) : FragmentStatePagerAdapter(
        fragmentManager
    ) {
        private var fragmentList: ArrayList<Fragment> = fragments

        override fun saveState(): Parcelable? {
            // Returning null means the pager saves no page state of its own.
            return null
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Any exception thrown while restoring state is printed and ignored, so the pager
            // keeps going without the restored pages.
            try {
                super.restoreState(state, loader)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
