/*
 * Shows a referral network screen with the user's own referral code and its tap, copy and share
 * controls, the count of active network members, the parent member, a horizontal per-level graph
 * and a tabbed pager of earnings pages. onViewCreated wires the referral controls and starts the
 * first stats request. apiFetchActiveNetworkStats switches the progress and retry panels around an
 * asynchronous Retrofit call, and a parsed response feeds setToalActive and then setGraph. The
 * retry button requests with refresh false and the refresh icon with true, and each successful
 * reload rebuilds the graph adapter and the whole tab pager. Views are looked up by id on every
 * use, not cached.
 */
package org.jalnefen.inputmethod.payboard.ui.referearn

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.LevelDTO
import com.elrevik.common.models.referearn.NetworkStateResponseModel
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import core.shared.base.api.NetworkApi
import org.jalnefen.inputmethod.payboard.utils.LocalDB

import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragment
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment
import unnamed.ReferralClickListener
import app.common.main.ui.screens.network.GraphAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

class MyNetworkFragment : AnalyticsBaseFragment() {

    /**
     * Set by setGraph only when a network product URL is stored, and replaced by a new instance on
     * each such call; it stays null if no URL was ever present.
     */
    var oneAppWebViewFragment: OneAppWebViewFragment? = null

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_mynetwork
    }

    /**
     * showRetry only changes the button's visibility, while the panel and message are always
     * shown. The click listener is set again on every call, replacing the earlier one, and always
     * re-requests with refresh false.
     */
    private fun showErrorLayout(msg: String, showRetry: Boolean) {
        if (showRetry) {
            requireView().findViewById<ButtonLocalized>(R.id.btn_retry).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ButtonLocalized>(R.id.btn_retry).visibility =
                View.GONE
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_retry).visibility =
            View.VISIBLE
        requireView().findViewById<TextViewLocalized>(R.id.tv_error_message_retry_layout).text = msg
        requireView().findViewById<ButtonLocalized>(R.id.btn_retry).setOnClickListener {
            apiFetchActiveNetworkStats(refresh = false)
        }
    }

    /**
     * The retry panel is hidden and the progress panel shown before the request, so the two never
     * overlap while loading. With no connection no request is made, and the no-internet message
     * appears with a retry button.
     */
    private fun apiFetchActiveNetworkStats(refresh: Boolean) {
        if (activity == null) return
        if (AppUtils.isInternetAvailable(activity)) {
            requireView().findViewById<RelativeLayout>(R.id.rl_retry).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility =
                View.VISIBLE
            val networkApi: NetworkApi = ApiClient.getClient(activity).create(NetworkApi::class.java)

            val call = networkApi.getActiveNetworkStats(refresh)

            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // The callback can run after the fragment has left its activity or lost its
                    // view, and this early return keeps requireView and resources from being
                    // reached at that point.
                    if (activity == null || view == null) return
                    requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility =
                        View.GONE

                    // Reading or parsing the body may throw, and every exception ends in the
                    // generic retry panel. If the parsed model or its data is null, only the
                    // progress panel is hidden and the earlier content stays.
                    if (response.body() != null) {
                        try {
                            val gson = Gson()
                            val responseModel = gson.fromJson<NetworkStateResponseModel>(
                                response.body()!!.string(),
                                NetworkStateResponseModel::class.java
                            )

                            if (responseModel != null && responseModel.data != null) {
                                setToalActive(responseModel)

                                // The graph and tabs are rebuilt only for a non-empty level list.
                                // An empty list leaves whatever graph and pager were set before,
                                // while the totals above are still updated.
                                if (responseModel.data.levelDTOS != null && responseModel.data.levelDTOS.size > 0) {
                                    val levelDTOS = responseModel.data.levelDTOS
                                    setGraph(
                                        levelDTOS,
                                        responseModel.data.maxClickableLevel
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showErrorLayout(resources.getString(com.money91.R.string.something_went_wrong), true)
                        }
                    } else if (response.errorBody() != null) {
                        showErrorLayout(resources.getString(com.money91.R.string.something_went_wrong), true)
                    } else {
                        showErrorLayout(resources.getString(com.money91.R.string.something_went_wrong), true)
                    }
                }

                // Retrofit calls this when no response was received, for example on I/O errors,
                // and the progress panel is hidden before the retry panel is shown.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    if (activity == null || view == null) return
                    requireView().findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility =
                        View.GONE
                    showErrorLayout(resources.getString(com.money91.R.string.something_went_wrong), true)
                }
            })
        } else {
            showErrorLayout(resources.getString(com.money91.R.string.oops_no_internet), true)
        }
    }

    /**
     * Keeps pages and titles in two parallel lists filled together by addFragment, so index i
     * gives both the page and its tab title. All pages are added before the adapter is set on the
     * ViewPager.
     */
    class TabAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {
        private val mFragmentList: ArrayList<Fragment> = ArrayList()
        private val titles: ArrayList<String> = ArrayList()
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            titles.add(title)
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * The parent row is shown only when both parent and its referralCode are non-null. Its text is
     * the localized label, a space, the phone, and the code in parentheses; with phone "P" and
     * code "C" it reads "<label> P (C)". The refresh listener is installed here, so the icon only
     * reacts after the first response that carries data.
     */
    private fun setToalActive(reponse: NetworkStateResponseModel) {
        requireView().findViewById<TextView>(R.id.activeCount).text =
            reponse.data.totalActiveUsers.toString()

        if (reponse.data.parent != null) {
            if (reponse.data.parent.referralCode != null) {
                requireView().findViewById<RelativeLayout>(R.id.parentMemberLayout).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_parent_member).text = ResourceUtils.getString(context, com.money91.R.string.your_parent_member) + " " + reponse.data.parent.phone + " (" + reponse.data.parent.referralCode + ")"
            } else requireView().findViewById<RelativeLayout>(R.id.parentMemberLayout).visibility =
                View.GONE
        } else requireView().findViewById<RelativeLayout>(R.id.parentMemberLayout).visibility =
            View.GONE

        requireView().findViewById<ImageView>(R.id.refreshButton).setOnClickListener {
            apiFetchActiveNetworkStats(true)
        }

    }


    /**
     * A new layout manager and adapter are set on each call, so the layout animation plays again
     * on every refresh. Tabs are added in a fixed order: network earning, order earning, then the
     * optional local shop tab and the optional web view tab. With local shop enabled and no
     * product URL, for example, the pager holds three pages. Only the network earning page
     * receives maxClickableLevel.
     */
    private fun setGraph(levels: List<LevelDTO>, maxClickableLevel: Long) {
        val animation = AnimationUtils.loadLayoutAnimation(
            context, R.anim.layout_animation_down_to_up_graph
        )
        requireView().findViewById<RecyclerView>(R.id.graphView).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.graphView).setLayoutAnimation(animation)
        requireView().findViewById<RecyclerView>(R.id.graphView).adapter =
            GraphAdapter(
                activity,
                levels
            )

        if (fragmentManager != null){
            // childFragmentManager nests the pager pages under this fragment, so their lifecycle
            // follows it.
            val tabAdapter = childFragmentManager.let { TabAdapter(it) }

            tabAdapter?.addFragment(
                MyNetworkChildFragment().newInstance(
                    "network_earning",
                    levels,
                    maxClickableLevel
                ), ResourceUtils.getString(activity!!, com.money91.R.string.network_earning)
            )

            tabAdapter?.addFragment(
                MyNetworkChildFragment().newInstance(
                    "order_earning",
                    levels
                ), ResourceUtils.getString(activity!!, com.money91.R.string.order_earning)
            )
                //If local shop is enabled then show tab for same.
                if (LocalDB.getInstance().isLocalShopEnabled(activity)) {
                    tabAdapter?.addFragment(
                        MyNetworkChildFragment().newInstance(
                            "local_shop_order_earning",
                            levels
                        ),
                        ResourceUtils.getString(activity!!, com.money91.R.string.local_shop_order)
                    )
                }

            //Show tab for network product orders only if url is available.
            if (!TextUtils.isEmpty(LocalDB.getInstance().getNetworkProductUrl(activity))) {
                // The stored product URL goes into a MiniAppModel, which is passed to the web view
                // fragment under the MINI_APP_MODEL argument key along with the IS_IN_TAB flag set
                // to false.
                val bundle = Bundle()
                val miniAppModel = MiniAppModel()
                oneAppWebViewFragment = OneAppWebViewFragment()
                miniAppModel.name = "NETWORKPRODUCT"
                miniAppModel.iconImageURL = ""
                miniAppModel.id = 137L
                miniAppModel.applicationURL =
                    LocalDB.getInstance().getNetworkProductUrl(activity)
                bundle.putBoolean("IS_IN_TAB", false)
                bundle.putSerializable("MINI_APP_MODEL", miniAppModel)
                oneAppWebViewFragment!!.arguments = bundle
                tabAdapter?.addFragment(
                    oneAppWebViewFragment!!,
                    ResourceUtils.getString(activity!!, com.money91.R.string.network_webview_heading)
                )
            }
            // setupWithViewPager creates one tab per page, taking each label from
            // TabAdapter.getPageTitle.
            requireView().findViewById<ViewPager>(R.id.viewPager).adapter = tabAdapter
            requireView().findViewById<TabLayout>(R.id.tabs)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        }
    }


    /**
     * The screen event is sent before the activity check, so it fires even if the rest is skipped.
     * The code text and its tap and copy listeners are set only when a referral code is stored,
     * while the share icon is wired in every case. The first fetch uses refresh false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.sendScreenEvent("mynetwork_screen")
        if (activity == null) return
        // The first argument of ReferralClickListener selects the action it performs.
        if (LocalDB.getInstance().getReferralCode(activity) != null) {
            requireView().findViewById<TextView>(R.id.tv_referral_code).text =
                LocalDB.getInstance().getReferralCode(activity)
            requireView().findViewById<RelativeLayout>(R.id.rl_unique_code)
                .setOnClickListener(
                    ReferralClickListener(0, this)
                )
            requireView().findViewById<LinearLayout>(R.id.ll_tap_to_copy).setOnClickListener(ReferralClickListener(1, this))
        }
        requireView().findViewById<ImageView>(R.id.iv_share).setOnClickListener(ReferralClickListener(2, this@MyNetworkFragment))

        apiFetchActiveNetworkStats(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
