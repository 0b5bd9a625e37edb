/*
 * Builds a two-page community screen: a pager whose first page is a CommunitiesFragment with
 * categoryId -1 and whose second page is a CommunityCategoriesFragment, with a tab strip linked to
 * it. onCreateView inflates the layout, looks up four required child views and wraps them in a
 * MultiStateBinding. It fails with the resource name of the first view it cannot find.
 * onViewCreated then fills the page list, attaches the adapter and gives each tab a custom view
 * titled with a localized string. onClickExploreGroups switches the pager to the category page.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import app.ui.imagepager.MediaPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.ui.binding.MultiStateBinding
import com.google.android.material.tabs.TabLayout
import com.money91.R
import com.elrevik.common.utils.ScrollStateAware
import fonts.FontManager
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class CommunityTabFragment : Fragment(), CommunitiesFragment.CommunityTabViewHandler {
    private lateinit var binding: MultiStateBinding
    private lateinit var pagerAdapter: MediaPagerAdapter
    private val fragments: ArrayList<Fragment> = ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root: View = inflater.inflate(R.layout.fragment_community_tab, null, false)
        // i always holds the id being looked up, so when a lookup fails, the throw below can name
        // the view that was missing.
        var i = R.id.rl_progress_bar
        val rl_progress_bar: RelativeLayout? = ViewBindings.findChildViewById(root, i)
        if (rl_progress_bar != null) {
            i = R.id.tabLayout
            val tabLayout: TabLayout? = ViewBindings.findChildViewById(root, i)
            if (tabLayout != null) {
                i = R.id.topBar
                val topBar: RelativeLayout? = ViewBindings.findChildViewById(root, i)
                if (topBar != null) {
                    i = R.id.view_pager
                    val view_pager: ViewPager? = ViewBindings.findChildViewById(root, i)
                    if (view_pager != null) {
                        // onViewCreated and onClickExploreGroups cast binding.secondView to
                        // TabLayout and binding.fourthView to ViewPager, so they depend on the
                        // order of views passed here.
                        binding = MultiStateBinding(root as CoordinatorLayout, rl_progress_bar, tabLayout, topBar, view_pager, 5)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name for the message.
        val missingId = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    /** "Explore" on the user's own (empty) list moves to the category browser. */
    override fun onClickExploreGroups() {
        (binding.fourthView as ViewPager).currentItem = 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These flags live in the companion object, so they are shared by every instance and are
        // set back to false each time a view is created.
        tabsPrepared = false
        labelsLoaded = false
        // The list is a field and outlives the view. Clearing it stops pages from being added
        // twice when the view is created again.
        fragments.clear()
        pagerAdapter = MediaPagerAdapter(activity, childFragmentManager, fragments, 1)
        val communitiesFragment: Fragment = CommunitiesFragment()
        val bundle = Bundle()
        // Page 0 is told it has categoryId -1; page 1 gets no arguments.
        bundle.putLong("categoryId", -1)
        communitiesFragment.arguments = bundle
        fragments.add(communitiesFragment)
        val categoriesFragment: Fragment = CommunityCategoriesFragment()
        fragments.add(categoriesFragment)
        (binding.fourthView as ViewPager).adapter = pagerAdapter
        (binding.secondView as TabLayout).setupWithViewPager(binding.fourthView as ViewPager)
        val firstTab = (binding.secondView as TabLayout).getTabAt(0)
        if (firstTab != null) {
            // The title stays "" when there is no context or the application is not
            // ScrollStateAware, and the tab then shows an empty label.
            var title: String? = ""
            val ctx = context
            if (ctx != null) {
                val appContext = ctx.applicationContext
                // Localized text from the application, falling back to the bundled resource
                if (appContext is ScrollStateAware) {
                    title = StringResolver.resolve(appContext, R.string.my_communities, (appContext as PayBoardIndicApplication).languageStrings) as String?
                    if (title == null) {
                        title = ctx.resources.getString(R.string.my_communities)
                    }
                }
                // The two characters backslash and n in the stored text become a real line break,
                // so a label can span two lines.
                title = title!!.replace("\\n", "\n")
            }
            firstTab.customView = createTabView(title!!)
        }
        val secondTab = (binding.secondView as TabLayout).getTabAt(1)
        if (secondTab != null) {
            var title: String? = ""
            val ctx = context
            if (ctx != null) {
                val appContext = ctx.applicationContext
                if (appContext is ScrollStateAware) {
                    // The same lookup as for the first tab: a localized string first, then the
                    // bundled resource if that lookup returns null.
                    title = StringResolver.resolve(appContext, R.string.browse_communities, (appContext as PayBoardIndicApplication).languageStrings) as String?
                    if (title == null) {
                        title = ctx.resources.getString(R.string.browse_communities)
                    }
                }
                title = title!!.replace("\\n", "\n")
            }
            secondTab.customView = createTabView(title!!)
        }
    }

    /**
     * Inflates custom_tab_home with no parent and sets the FontManager typeface and the text.
     * requireActivity throws if the fragment is not attached.
     */
    private fun createTabView(tabText: String): View {
        val tabView: View = LayoutInflater.from(this.requireActivity()).inflate(R.layout.custom_tab_home, null, false)
        val tvTab = tabView.findViewById<TextView>(R.id.tvTabName)
        tvTab?.typeface = FontManager.getInstance().getTypeface(context)
        tvTab?.text = tabText
        return tabView
    }

    /**
     * Only this file's onViewCreated writes these flags here, always setting them to false.
     */
    companion object {
        @JvmField
        var tabsPrepared = false
        @JvmField
        var labelsLoaded = false
    }
}
