/*
 * Builds a two-tab pager screen: the first page is BasketGroupsList and the second is a
 * ChannelContentFragment given a fixed ChannelData parsed from embedded JSON. onViewCreated runs
 * setupTabs, which rebuilds the page list, attaches a TabsPagerAdapter to the ViewPager and links
 * the TabLayout to it. It then replaces each tab's view with an inflated custom layout. The retry
 * button hides the retry panel and runs setupTabs again. Tab titles come from localizedString,
 * which prefers a string map held by the application object over the bundled resource.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.models.chat.model.channel_model.ChannelData

import org.jalnefen.inputmethod.payboard.chat.adapter.ConnectionsTabsPagerAdapter as TabsPagerAdapter

import java.io.Serializable

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.channel.ChannelContentFragment
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment

import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs as Session

class DiscountLMallTabFragment : AnalyticsBaseFragment() {

    /**
     * Pages in tab order. This list is handed to the adapter, and every setupTabs call clears and
     * refills it.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun getRootLayoutId() = R.layout.fragment_discount_tabs

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        // Retry rebuilds the whole pager. Every view lookup goes through getView() with safe
        // calls, so nothing happens once the view is gone.
        getView()?.findViewById<ButtonLocalized>(R.id.btn_retry)?.setOnClickListener {
            getView()?.findViewById<RelativeLayout>(R.id.rl_retry)?.visibility = View.GONE
            setupTabs()
        }
    }

    fun setupTabs() {
        // When the fragment is not attached to an activity, setupTabs does nothing and the pager
        // stays as it was.
        val activity = lifecycleActivity
        if (activity != null) {
            // Clearing first keeps a retry from appending a second copy of each page.
            fragments.clear()
            fragments.add(BasketGroupsList())

            val shopsNearArea = ChannelContentFragment().apply {
                arguments = Bundle().apply {
                    // The channel page receives its data as a Serializable under the "CHANNEL_OBJ"
                    // argument key. Gson maps the JSON fields onto ChannelData, and the cast only
                    // succeeds if ChannelData implements Serializable.
                    putSerializable(
                        "CHANNEL_OBJ", Gson().fromJson(
                            "{\n" +
                                    "      \"id\": 180,\n" +
                                    "      \"name\": \"Global Shops\",\n" +
                                    "      \"description\": null,\n" +
                                    "      \"isInputRequired\": false,\n" +
                                    "      \"miniApp\": null,\n" +
                                    "      \"channelTopicUrl\": \"CHANNEL-CONTENTS/Global Shops-180\",\n" +
                                    "      \"isSubscribed\": false,\n" +
                                    "      \"imageUrl\": \"None\",\n" +
                                    "      \"is_verified\": \"VERIFIED\",\n" +
                                    "      \"subscriber_count\": 7190,\n" +
                                    "      \"owner\": false,\n" +
                                    "      \"categoryList\": [\n" +
                                    "        {\n" +
                                    "          \"id\": 8,\n" +
                                    "          \"name\": \"Shops Near You\"\n" +
                                    "        }\n" +
                                    "      ],\n" +
                                    "      \"shop\": {\n" +
                                    "        \"shop_id\": 134,\n" +
                                    "        \"shop_name\": \"Global Shops\",\n" +
                                    "        \"imageUrl\": \"None\",\n" +
                                    "        \"category\": {\n" +
                                    "          \"id\": 9,\n" +
                                    "          \"name\": \"City\",\n" +
                                    "          \"image_url\": null\n" +
                                    "        },\n" +
                                    "        \"is_verified\": \"VERIFIED\",\n" +
                                    "        \"address\": null,\n" +
                                    "        \"city\": \"Noida\",\n" +
                                    "        \"zip_code\": null\n" +
                                    "      }\n" +
                                    "   }", ChannelData::class.java
                        ) as Serializable
                    )
                }
            }
            fragments.add(shopsNearArea)
            // The second title is the localized prefix, a space and the stored city: prefix "X"
            // with city "Y" gives "X Y". With no city the title is empty, so that tab shows no
            // text.
            val tabName = if (Session.getInstance().getUserCity(PayBoardIndicApplication.getInstance()) != null) {
                "${
                    localizedString(context, com.money91.R.string.Shops_in_your_area)
                } ${Session.getInstance().getUserCity(PayBoardIndicApplication.getInstance())}"
            } else {
                ""
            }
            val viewPagerAdapter =
                TabsPagerAdapter(lifecycleActivity, childFragmentManager, fragments)
            // setupWithViewPager creates one tab per adapter page, so the getTabAt calls below
            // only find tabs after the adapter is set.
            getView()?.findViewById<ViewPager>(R.id.view_pager)?.adapter = viewPagerAdapter
            getView()?.findViewById<TabLayout>(R.id.tab_layout)
                ?.setupWithViewPager(getView()?.findViewById(R.id.view_pager))

            // This count must match the number of pages added above. For an index past the
            // adapter's count, getTabAt returns null and the custom view is skipped.
            val tabCount = 2
            for (i in 0 until tabCount) {
                val view =
                    LayoutInflater.from(context).inflate(com.money91.R.layout.custom_tab_shop, null)
                val textView = view.findViewById<TextView>(com.money91.R.id.textView)
                val imageView = view.findViewById<ImageView>(com.money91.R.id.imageView)
                lifecycleActivity?.let {
                    // The theme-aware getColorStateList overload exists from API 23. Older
                    // versions use the single-argument form. In both cases the colours come from a
                    // selector resource.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView.setTextColor(
                            resources.getColorStateList(
                                R.drawable.selector_textview,
                                it.theme
                            )
                        )
                    } else {
                        textView.setTextColor(resources.getColorStateList(R.drawable.selector_textview))
                    }
                }
                // The custom layout's image slot is hidden, so each tab shows only its text.
                imageView.visibility = View.GONE
                if (i == 0) {
                    // Titles are trimmed, which removes stray spaces or line breaks a localized
                    // string may carry.
                    textView.text = localizedString(lifecycleActivity, com.money91.R.string.basket_group).trim()
                    getView()?.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(i)
                        ?.setCustomView(view)
                } else {
                    textView.text = tabName.trim()
                    getView()?.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(i)
                        ?.setCustomView(view)
                }
            }
        }
    }

    // Prefers the app's localized text and falls back to the bundled resource; "" without a context
    private fun localizedString(context: Context?, resName: Int): String {
        if (context == null) {
            return ""
        }
        val applicationContext = context.applicationContext
        // The application's map is used only when the application context is ScrollStateAware. The
        // lookup key is the resource's entry name, and a missing or null entry falls back to the
        // bundled string. Any other application context yields an empty string.
        val text = if (applicationContext != null && applicationContext is ScrollStateAware) {
            (applicationContext as PayBoardIndicApplication).localizedStrings[
                    applicationContext.resources.getResourceEntryName(resName)] as String?
                ?: context.resources.getString(resName)
        } else {
            ""
        }
        // Turns each two-character sequence of a backslash followed by n into a real line break,
        // so a stored "a\nb" with a literal backslash shows on two lines.
        return text.replace("\\n", "\n")
    }
}
