package org.jalnefen.inputmethod.payboard.adda91

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.money91.R
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.BaseActivity
import resources.ResourceUtils

/**
 * Home of the shop (Adda91) section: one tab per list - all shops, running, closed and own bids,
 * and the shops the user owns. Detail screens open from the lists in GenericActivityForFragment.
 */
class Adda91Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adda91)
        PayBoardIndicApplication.logFirebaseEvent("ADDA91_SCREEN")

        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener { finish() }

        // Titles follow the tab order of createTab.
        val titles = listOf(
            ResourceUtils.getString(R.string.adda_all_shops, this),
            ResourceUtils.getString(R.string.adda_running_bids, this),
            ResourceUtils.getString(R.string.adda_closed_bids, this),
            ResourceUtils.getString(R.string.adda_my_bids, this),
            ResourceUtils.getString(R.string.adda_my_shops, this)
        )
        val viewPager = findViewById<ViewPager>(R.id.view_pager)!!
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = titles.size

            override fun getItem(position: Int): Fragment = createTab(position)

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        findViewById<TabLayout>(R.id.tab_layout)!!.setupWithViewPager(viewPager)
    }

    private fun createTab(position: Int): Fragment = when (position) {
        0 -> AddaBusinessFragment()
        1 -> AddaBidFragmentActive()
        2 -> AddaBidFragmentExpired()
        3 -> AddaBidFragmentMy()
        else -> AddaMyNFTFragment()
    }
}
