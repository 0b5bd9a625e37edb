/*
 * Builds a tabbed pager of chat screens for one group from the fragment arguments. onViewCreated
 * reads the ids, the name and the share message from the arguments. Only when groupId is non-zero
 * and an activity is attached does it fill fragArrayList, hand that list to TabPagerAdapter on the
 * view pager and link the tab layout to the pager. Each tab then gets a custom view, and its label
 * order must follow the page order in fragArrayList: three tabs when there is a basket, two when
 * there is not.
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

import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment

import org.jalnefen.inputmethod.payboard.chat.adapter.ConnectionsTabsPagerAdapter as TabPagerAdapter

import resources.ResourceUtils

/**
 * Shoppping Tabfragment
 */
class DiscountTabFragment : AnalyticsBaseFragment() {
    /**
     * Zero means no group was passed, and onViewCreated then builds no pages at all.
     */
    private var groupId : Long =0
    /**
     * A non-zero value adds a leading basket chat page and switches tab labelling to the three-tab
     * branch.
     */
    private var basketGroupId : Long =0
    private var groupName : String = ""
    private var basketShareMsg : String = ""

    /**
     * This page list goes to the adapter, and a page's position in it is the tab index labelled
     * further down.
     */
    val fragArrayList = ArrayList<Fragment>()


    override fun getRootLayoutId(): Int {
        return R.layout.fragment_discount_tabs
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var bndl: Bundle? = null
        bndl = arguments

        // When there are no arguments, nothing is set up and the pager stays empty.
        if (bndl != null) {
            if (bndl.containsKey("groupId"))
                groupId = bndl.getLong("groupId", 0)

            if (bndl.containsKey("groupName"))
                // Bundle.getString with a default returns that default when the key maps to null,
                // so the !! here does not throw for a key that is present but null.
                groupName = bndl.getString("groupName","City shopping")!!

            if (bndl.containsKey("basketGroupId"))
                basketGroupId = bndl.getLong("basketGroupId", 0)

            if (bndl.containsKey("basketShareMsg"))
                basketShareMsg = bndl.getString("basketShareMsg","Share n earn")!!


            val mActivity = activity
            if (groupId != 0L && mActivity != null) {
                // Clearing the list first stops a repeated onViewCreated on the same instance from
                // appending a second set of pages.
                fragArrayList.clear()

                if (basketGroupId !=0L){
                    fragArrayList.add(ChatFragment.newInstance(basketGroupId, ChatFragment.SPECIAL_BASKET,basketShareMsg))// Will be visible only if user has his/her ongoing basket
                }

                fragArrayList.add(NewGroupListFragment.newInstance())

                fragArrayList.add(ChatFragment.newGroupInstance(groupId, ChatFragment.GENERAL_CHAT))

                val adapter = TabPagerAdapter(mActivity, childFragmentManager, fragArrayList)

                val viewPager = requireView().findViewById<View>(R.id.view_pager) as ViewPager?
                if (viewPager != null) {
                    viewPager.adapter = adapter
                }

                // setupWithViewPager builds the tabs from the adapter, so the custom views can
                // only be attached after this call, which is why the label loops below come after
                // it.
                val tabLayout = requireView().findViewById<View>(R.id.tab_layout) as TabLayout?
                tabLayout?.setupWithViewPager(requireView().findViewById<View>(R.id.view_pager) as ViewPager?)

                if (basketGroupId !=0L){



                    // Indices 0..2 match the basket chat, NewGroupListFragment and the general
                    // chat, in that order. For example, index 2 shows groupName over the general
                    // chat page.
                    for (i in 0..2) {
                        val customView = LayoutInflater.from(context).inflate(com.money91.R.layout.custom_tab_shop, null)
                        val tabTextView = customView.findViewById<TextView>(com.money91.R.id.textView)
                        val icon = customView.findViewById<ImageView>(com.money91.R.id.imageView)
                        when (i) {
                            0 -> tabTextView.text = ResourceUtils.getString(context, com.money91.R.string.Current_Group)
                            1 -> tabTextView.text = ResourceUtils.getString(context, com.money91.R.string.Previous_Groups)
                            2 -> tabTextView.text = groupName
                        }

                        if (mActivity != null) {
                            // From API 23 (M), the theme-aware overload resolves themed colours
                            // inside the selector. Older versions use the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                tabTextView.setTextColor(resources.getColorStateList(R.drawable.selector_textview, mActivity.theme))
                            } else {
                                tabTextView.setTextColor(resources.getColorStateList(R.drawable.selector_textview))
                            }

                        }
                        // The tab icon is hidden, so only the label shows.
                        icon.visibility = View.GONE
                        val tabLayout = requireView().findViewById<View>(R.id.tab_layout) as TabLayout?
                        tabLayout?.getTabAt(i)?.customView = customView
                    }
                }else{
                    // There are only two pages here. Index 0 is NewGroupListFragment, labelled
                    // Previous_Groups, and index 1 is the general chat, labelled groupName.
                    for (i in 0..1) {
                        val customView = LayoutInflater.from(context).inflate(com.money91.R.layout.custom_tab_shop, null)
                        val tabTextView = customView.findViewById<TextView>(com.money91.R.id.textView)
                        val icon = customView.findViewById<ImageView>(com.money91.R.id.imageView)
                        when (i) {
                            0 -> tabTextView.text = ResourceUtils.getString(context, com.money91.R.string.Previous_Groups)
                            1 -> tabTextView.text = groupName
                        }

                        if (mActivity != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                tabTextView.setTextColor(resources.getColorStateList(R.drawable.selector_textview, mActivity.theme))
                            } else {
                                tabTextView.setTextColor(resources.getColorStateList(R.drawable.selector_textview))
                            }

                        }
                        icon.visibility = View.GONE
                        val tabLayout = requireView().findViewById<View>(R.id.tab_layout) as TabLayout?
                        tabLayout?.getTabAt(i)?.customView = customView
                    }

                }


            }
        }
    }




    override fun onDestroyView() {
        super.onDestroyView()
    }


}
