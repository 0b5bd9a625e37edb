/*
 * Hosts a two-tab ViewPager. Tab 0 is the BasketGroupsFragment, and tab 1 is a MiniAppFeedFragment
 * created with the cashBackFeed flag. The child fragments are kept in fields so a recreated view
 * reuses the same instances, while the page list is rebuilt each time. After the TabLayout is
 * bound to the pager, each tab gets a custom text-only view with a themed color selector.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import org.jalnefen.inputmethod.payboard.chat.adapter.ConnectionsTabsPagerAdapter as GroupsPagerAdapter

import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedFragment

class BasketGroupsList : AnalyticsBaseFragment() {
    /**
     * Survives view recreation, so the pager gets the same instance each time onViewCreated runs.
     */
    var basketGroupsFragment: BasketGroupsFragment? = null
    var miniAppFeedFragment: MiniAppFeedFragment? = null
    /**
     * Its order sets the tab order: basket groups first, the cashback feed second.
     */
    var fragments: ArrayList<Fragment> = ArrayList();

    override fun getRootLayoutId(): Int = R.layout.connection

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is built while the fragment is detached.
        if (lifecycleActivity != null) {
            // Cleared first so that a repeated onViewCreated does not add the same pages twice.
            fragments.clear()
            if (basketGroupsFragment == null) {
                basketGroupsFragment = BasketGroupsFragment()
            }
            basketGroupsFragment?.let {
                fragments.add(it)
            }

            if (miniAppFeedFragment == null) {
                miniAppFeedFragment = MiniAppFeedFragment()
                val bundle = Bundle()
                bundle.putBoolean("cashBackFeed", true)
                // The arguments are set only when the feed fragment is first created, before it is
                // attached.
                miniAppFeedFragment?.arguments = bundle
            }
            // Not null at this point, since the block above creates it whenever it was null.
            fragments.add(miniAppFeedFragment as MiniAppFeedFragment)

            // Uses childFragmentManager, so the pages are nested inside this fragment's lifecycle.
            val pagerAdapter = GroupsPagerAdapter(lifecycleActivity, childFragmentManager, fragments)
            requireView().findViewById<ViewPager>(R.id.view_pager)?.let {
                it.adapter = pagerAdapter
            }
            // setupWithViewPager creates the tabs from the adapter, so this must run before
            // getTabAt below, or there are no tabs to customize.
            requireView().findViewById<TabLayout>(R.id.tab_layout)?.setupWithViewPager(
                requireView().findViewById(
                    R.id.view_pager
                )
            )
            // The range 0..1 matches the two pages added to fragments.
            for (i in 0..1) {
                val rootView = LayoutInflater.from(context)
                    .inflate(com.money91.R.layout.custom_tab_shop, null)
                val textView = rootView.findViewById<TextView>(com.money91.R.id.textView)
                val imageView = rootView.findViewById<ImageView>(com.money91.R.id.imageView)
                lifecycleActivity?.run {
                    // API 23 and later use the overload that resolves the selector against the
                    // activity theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView.setTextColor(
                            this@BasketGroupsList.resources.getColorStateList(
                                R.drawable.selector_textview, this.theme
                            )
                        )
                    } else {
                        textView.setTextColor(
                            this@BasketGroupsList.resources.getColorStateList(
                                R.drawable.selector_textview
                            )
                        )
                    }
                }
                // The icon is hidden, so each tab shows only its label.
                imageView.setVisibility(View.GONE)
                when (i) {
                    0 -> {
                        textView.text =
                            lifecycleActivity.getEncodedStringWithResId(com.money91.R.string.your_cashback)
                                .replace(
                                    "\\n",
                                    "\n"
                                ).trim()
                        requireView().findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(i)
                            ?.setCustomView(rootView)
                    }
                    1 -> {
                        textView.text =
                            lifecycleActivity.getEncodedStringWithResId(com.money91.R.string.others_cashback)
                                .replace(
                                    "\\n",
                                    "\n"
                                ).trim()
                        requireView().findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(i)
                            ?.setCustomView(rootView)
                    }
                }
            }
        }
    }
}
