/*
 * Loads shop categories through the Koin-injected view model and shows one child page per category
 * in a tabbed pager. onViewCreated starts the category load, wires the retry button to repeat it,
 * sends a shop-list request handled by MyShopCallback, and in a coroutine stores a user count
 * fetched for the saved pin. apiGetTasksData switches the progress and retry layouts around
 * loadData, passing a non-empty result to setTabsViewPager and exceptions to showErrorLayout.
 * onResume and onPause bracket each visible period, which is recorded as a SHOP session.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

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
import com.elrevik.common.appdb.entities.session.SessionType
import com.elrevik.common.appdb.utils.Utils
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory

import java.io.Serializable
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.chat.adapter.ConnectionsTabsPagerAdapter
import org.jalnefen.inputmethod.payboard.chat.ui.view_models.Shop91ViewModel
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment
import org.jalnefen.inputmethod.payboard.rest.ApiService
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import resources.ResourceUtils as LocaleText
import services.ServiceFactory

class Shop91ParentFrag : AnalyticsBaseFragment() {
    private var myPagerAdapter: ConnectionsTabsPagerAdapter? = null
    /**
     * Holds -1 until onResume stamps the current time; onPause reads it as the session start.
     */
    private var sessionStartMillis: Long = -1
    private val shop91ViewModel: Shop91ViewModel by viewModel()

    override fun getRootLayoutId(): Int = R.layout.fragment_shop_parent

    override fun onPause() {
        super.onPause()
        // Duration is end minus the start from onResume, e.g. resume at 10,000 and pause at 13,500
        // gives 3,500 ms.
        val endTime = System.currentTimeMillis()
        val duration = endTime - sessionStartMillis
        Utils.createSessionBeanAndInsert(
            PayBoardIndicApplication.getInstance(),
            null,
            sessionStartMillis,
            endTime,
            duration, SessionType.SHOP
        )
    }

    override fun onResume() {
        super.onResume()
        sessionStartMillis = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here rather than earlier because apiGetTasksData finds its progress and retry
        // layouts through view, which exists only from this point.
        apiGetTasksData()
        view.findViewById<TextViewLocalized>(R.id.createChannel)?.apply {
            setOnClickListener {
            }
        }
        view.findViewById<ButtonLocalized>(R.id.btn_retry)?.apply {
            setOnClickListener {
                apiGetTasksData()
            }
        }

        // Ask the server for the user's own shop
        ServiceFactory.create(ApiService::class.java).getShopList(0, null, -1).enqueue(MyShopCallback(this))

        // Fetch the user count for the stored pin and save it locally
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A missing pin or a null count ends the coroutine without writing anything, and
                // any exception is only printed.
                val pin = LocalDB.getInstance().getPinCode(PayBoardIndicApplication.getInstance()) ?: return@launch
                val res = shop91ViewModel.fetchUserCountByPin(pin) ?: return@launch
                LocalDB.getInstance().setUserCount(PayBoardIndicApplication.getInstance(), res)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun apiGetTasksData() {
        // Runs on the Main dispatcher so the view changes happen on the main thread; every view
        // lookup is null-safe because view can be null by the time the suspended load returns.
        CoroutineScope(Dispatchers.Main).launch {

            var rlProgressBar = view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)


            try {
                // Each attempt, including one from the retry button, shows progress and hides the
                // retry layout first, clearing any earlier error.
                rlProgressBar?.visibility = View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.rl_retry)?.visibility = View.GONE
                shop91ViewModel?.let {
                    val res = it.loadData()
                    // A null or empty result only hides progress, so neither tabs nor the error
                    // layout appear.
                    if (!res.isNullOrEmpty()) {
                        rlProgressBar?.visibility = View.GONE
                        setTabsViewPager(res)
                    } else
                        rlProgressBar?.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Uses the exception message, or the localized fallback when the message is null,
                // and always offers retry. Exceptions from setTabsViewPager land here too.
                showErrorLayout(
                    (e.message
                        ?: (LocaleText.getString(
                            context,
                            com.money91.R.string.something_went_wrong
                        ))
                            ),
                    true
                )
            }
        }
    }

    /**
     * Builds one Shop91ChildFrag per category, each receiving its category in its arguments, and
     * returns early when the fragment has no activity.
     */
    private fun setTabsViewPager(channelList: List<ChannelShopCategory>) {
        if (activity == null)
            return

        view?.findViewById<TabLayout>(R.id.tabs)?.tabGravity = TabLayout.GRAVITY_FILL
        view?.findViewById<TabLayout>(R.id.tabs)?.tabMode = TabLayout.MODE_SCROLLABLE

        if (isAdded) {
            val fragments = ArrayList<Fragment>()
            for (i in channelList.indices) {
                val bundle = Bundle()
                // The cast throws ClassCastException for a category that is not Serializable,
                // which the caller's catch turns into the error layout.
                bundle.putSerializable("channelshopcategory", channelList[i] as Serializable)
                val fragment: Fragment = Shop91ChildFrag()
                fragment.arguments = bundle
                fragments.add(fragment)
            }
            myPagerAdapter = ConnectionsTabsPagerAdapter(
                activity,
                childFragmentManager,
                fragments
            )
            view?.findViewById<ViewPager>(R.id.vpPager)?.setAdapter(myPagerAdapter)
            view?.findViewById<TabLayout>(R.id.tabs)?.let {
                // setupWithViewPager recreates the tabs from the adapter, so custom tab views must
                // be set after this call, as the loop below does.
                it.setupWithViewPager(
                    view?.findViewById<ViewPager>(
                        R.id.vpPager
                    )
                )
            }

            // Tab i matches fragment i; for example, the category at index 2 names the third tab.
            for (i in 0 until channelList.size) {
                val tab = view?.findViewById<TabLayout>(R.id.tabs)?.getTabAt(i)

                val tabView = LayoutInflater.from(context).inflate(
                    com.money91.R.layout.custom_tab_shop, null
                )

                val tabTextView = tabView.findViewById<TextView>(com.money91.R.id.textView)
                val imageView = tabView.findViewById<ImageView>(com.money91.R.id.imageView)
                tabTextView.text = channelList[i].name
                // From API 23 the colour state list lookup takes the theme; older versions use the
                // overload without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabTextView.setTextColor(
                        resources.getColorStateList(
                            R.drawable.selector_textview,
                            context?.theme
                        )
                    )
                } else {
                    tabTextView.setTextColor(
                        resources.getColorStateList(
                            R.drawable.selector_textview
                        )
                    )

                }
                // Only the category name is shown; the tab image is hidden.
                imageView.visibility = View.GONE

                tab?.customView = tabView
            }
        }
    }


    /**
     * showRetry only controls the retry button; the retry layout and its message are shown either
     * way.
     */
    private fun showErrorLayout(msg: String, showRetry: Boolean) {
        view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.visibility = View.GONE
        if (showRetry) {
            view?.findViewById<ButtonLocalized>(R.id.btn_retry)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ButtonLocalized>(R.id.btn_retry)?.visibility = View.GONE
        }
        view?.findViewById<RelativeLayout>(R.id.rl_retry)?.visibility = View.VISIBLE
        view?.findViewById<TextViewLocalized>(R.id.tv_error_message_retry_layout)?.text =
            msg
    }



}
