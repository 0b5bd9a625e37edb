/*
 * Routes the result of a Retrofit call returning a raw ResponseBody into one of several fragments,
 * picked by responseType. Each branch casts fragment to the type it expects, so a mismatched pair
 * throws ClassCastException on the first callback. onResponse reads the body once as a JSON
 * string, parses it with Gson or JSONObject, and writes the result into the fragment's lists,
 * counters, pager and views. onFailure mostly hides progress and shows an error. The fragment's
 * public fields (items, page, feeds, offset, tabData and others) are the state this callback and
 * the fragment share, and most branches touch them only while the fragment still has an activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.money91.R
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.FeedDataModels.SocialTabsMainData
import com.elrevik.common.models.DaldeNixResponse
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.AppHomeDataViewType
import com.wang.avi.AVLoadingIndicatorView
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.MediaUtils
import resources.ResourceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

import org.json.JSONObject

/*
 * Shared response callback; responseType selects the fragment it serves:
 * 0 DailyLuckLocal91Frag, 1 FeedsByTagFragmentOld, 2 StatusFeedFragment,
 * 3 DaldeNixFragmentForHome, any other DaldeNixFragmentNew.
 */
class FragmentResponseCallback(@JvmField val fragment: Fragment, @JvmField val responseType: Int) :
    Callback<ResponseBody> {

    /**
     * Retrofit delivers HTTP errors here too, not to onFailure: for a non-2xx code body() is null
     * and errorBody() is set. Each branch treats that case as its error path.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        when (responseType) {
            0 -> {
                // Paged home list: page 0 replaces items and later pages append to it. A trailing
                // item whose viewtype is LOADING goes to removeLoader before anything else
                // happens.
                val dailyLuckLocal91Frag = fragment as DailyLuckLocal91Frag
                // The size check keeps an empty items list from ever reaching the last() lookup
                // below.
                if (dailyLuckLocal91Frag.items.size > 0) {
                    if ((dailyLuckLocal91Frag.items.last() as AppHomeDTO).viewtype == AppHomeDataViewType.LOADING) {
                        DailyLuckLocal91Frag.removeLoader(dailyLuckLocal91Frag)
                    }
                }
                if (dailyLuckLocal91Frag.activity != null) {
                    if (response.body() != null) {
                        // Only the first page clears items, so a refresh drops old rows while
                        // later pages keep them. For example, with page 2 the parsed rows are
                        // appended after the existing ones.
                        if (dailyLuckLocal91Frag.page == 0) {
                            dailyLuckLocal91Frag.items.clear()
                        }
                        try {
                            // ResponseBody.string() consumes the stream, so the body is read once
                            // and passed straight to Gson. The parsed list is kept in cachedItems
                            // and also merged into items.
                            dailyLuckLocal91Frag.cachedItems =
                                Gson().fromJson(
                                    (response.body() as ResponseBody).string(),
                                    object : TypeToken<ArrayList<AppHomeDTO?>?>() {}.type
                                )
                            // Walking backwards keeps removeAt(i) from shifting indices still to
                            // be visited. For [A, null, B], index 2 stays, index 1 is removed and
                            // index 0 stays, leaving [A, B]. Entries with a null viewtype are
                            // dropped the same way.
                            for (i in dailyLuckLocal91Frag.cachedItems!!.indices.reversed()) {
                                if (dailyLuckLocal91Frag.cachedItems!![i] == null ||
                                    dailyLuckLocal91Frag.cachedItems!![i]!!.viewtype == null
                                ) {
                                    dailyLuckLocal91Frag.cachedItems!!.removeAt(i)
                                }
                            }
                            dailyLuckLocal91Frag.items.addAll(dailyLuckLocal91Frag.cachedItems!!)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (dailyLuckLocal91Frag.page == 0) {
                            // On page 0 setupAdapter builds the list UI from items once the
                            // progress bar and refresh spinner are cleared.
                            dailyLuckLocal91Frag.firstLoad = true
                            if (dailyLuckLocal91Frag.activity != null && dailyLuckLocal91Frag.firstLoad) {
                                dailyLuckLocal91Frag.rlProgressBar.visibility = View.GONE
                                dailyLuckLocal91Frag.swipeRefreshLayout.isRefreshing = false
                                dailyLuckLocal91Frag.setupAdapter()
                            }
                        } else {
                            // Later pages only notify the existing adapter, so setupAdapter must
                            // already have run for page 0; a null adapter here throws.
                            dailyLuckLocal91Frag.adapter!!.notifyDataSetChanged()
                        }
                        // page advances only when response.body() is non-null.
                        dailyLuckLocal91Frag.page++
                    } else if (response.errorBody() != null) {
                        // When a later page is refused and the trailing loader is still present,
                        // only the loader is removed and the method returns. The rows already
                        // shown stay visible and no retry layout appears.
                        if (dailyLuckLocal91Frag.items.size > 0) {
                            if ((dailyLuckLocal91Frag.items.last() as AppHomeDTO).viewtype == AppHomeDataViewType.LOADING) {
                                DailyLuckLocal91Frag.removeLoader(dailyLuckLocal91Frag)
                                return
                            }
                        }
                        // A refused first page shows the server's message with retry, as a
                        // failed call does.
                        dailyLuckLocal91Frag.rlProgressBar.visibility = View.GONE
                        dailyLuckLocal91Frag.swipeRefreshLayout.isRefreshing = false
                        dailyLuckLocal91Frag.btnRetry.visibility = View.VISIBLE
                        dailyLuckLocal91Frag.rlRetry.visibility = View.VISIBLE
                        dailyLuckLocal91Frag.tvErrorMessageRetryLayout.text =
                            AppUtils.getErrorMsg(dailyLuckLocal91Frag.context, response)
                    } else {
                        // A response with neither a body nor an error body is handled like an
                        // empty first page: the adapter is set up over whatever items already
                        // holds, and page is not advanced.
                        dailyLuckLocal91Frag.firstLoad = true
                        if (dailyLuckLocal91Frag.activity != null && dailyLuckLocal91Frag.firstLoad) {
                            dailyLuckLocal91Frag.rlProgressBar.visibility = View.GONE
                            dailyLuckLocal91Frag.swipeRefreshLayout.isRefreshing = false
                            dailyLuckLocal91Frag.setupAdapter()
                        }
                    }
                }
                // Reached on every path of this branch, successful ones included, except the early
                // return after removeLoader.
                dailyLuckLocal91Frag.errorShown = true
            }
            1 -> {
                // Tag feed list: null entries are removed from feeds and the adapter is refreshed
                // before the body is examined, so this also happens for error responses.
                val feedsByTagFragmentOld = fragment as FeedsByTagFragmentOld
                if (feedsByTagFragmentOld.activity != null) {
                    feedsByTagFragmentOld.setLoaderVisible(false)
                    feedsByTagFragmentOld.feeds!!.removeAll(Collections.singleton(null)) // remove null placeholder items
                    feedsByTagFragmentOld.adapter!!.notifyDataSetChanged()
                    if (response.body() != null) {
                        try {
                            val jsonString = (response.body() as ResponseBody).string()
                            // The body is a bare JSON array of FeedLiteModel. It is copied into an
                            // ArrayList so that it becomes a MutableList of nullable items that
                            // can be added to feeds.
                            val feedLiteModels = GsonBuilder().create().fromJson(
                                jsonString, Array<FeedLiteModel>::class.java
                            )
                            val feedLiteModelList =
                                Arrays.asList(*feedLiteModels)
                            val dataNew: MutableList<FeedLiteModel?> =
                                ArrayList(feedLiteModelList)
                            (fragment as FeedsByTagFragmentOld).feeds!!.addAll(dataNew)
                            (fragment as FeedsByTagFragmentOld).adapter!!.notifyDataSetChanged()
                            // An empty page clears firstPage; a non-empty one advances offset by
                            // one, so offset 3 with 10 new feeds becomes 4. If feeds is still
                            // empty afterwards, the no-feeds message is shown with false as the
                            // second argument, where the error paths pass true.
                            if (dataNew.size == 0) (fragment as FeedsByTagFragmentOld).firstPage =
                                false else (fragment as FeedsByTagFragmentOld).offset++
                            if ((fragment as FeedsByTagFragmentOld).feeds!!.size == 0) (fragment as FeedsByTagFragmentOld).showError(
                                (fragment as FeedsByTagFragmentOld).activity!!.getResources().getString(R.string.no_feeds_found),
                                false
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (response.errorBody() != null) {
                        // An HTTP error shows the generic message with true as the second
                        // argument. A response with neither body nor error body changes nothing
                        // beyond the loader and null cleanup above.
                        feedsByTagFragmentOld.showError(
                            feedsByTagFragmentOld.activity!!.getResources()
                                .getString(R.string.something_went_wrong), true
                        )
                    }
                }
            }
            2 -> {
                // Status tabs: one successful response builds the whole tab strip. That means a
                // pager adapter on the child fragment manager, plus one custom tab view per tab.
                val statusFeedFragment = fragment as StatusFeedFragment
                if (statusFeedFragment.hostActivity != null) {
                    // The body is read and parsed before the status code is checked.
                    val safeResponse = response.body() as ResponseBody?
                    if (safeResponse != null) {
                        val jsonString = safeResponse.string()
                        val socialTabsMainData =
                            Gson().fromJson(jsonString, SocialTabsMainData::class.java)
                        // Only 200 is handled; a body with any other response.code() value leaves the
                        // progress bar and tabs untouched.
                        when (response.code()) {
                            200 -> {
                                if (statusFeedFragment.progressBar != null) {
                                    statusFeedFragment.progressBar!!.setVisibility(View.GONE)
                                }
                                // The backward pass removes tabs whose tabCardViewType is null, in
                                // place on the parsed list. tabData, the pager adapter and the
                                // custom tab views all use that same filtered list, so position i
                                // means the same tab in each.
                                for (i in socialTabsMainData?.dataa?.socialData!!.indices.reversed()) {
                                    if (socialTabsMainData?.dataa?.socialData!![i].tabCardViewType == null) (socialTabsMainData?.dataa?.socialData as MutableList<*>).removeAt(i)
                                }
                                statusFeedFragment.tabData = socialTabsMainData?.dataa?.socialData
                                val mStatusTabList = socialTabsMainData?.dataa?.socialData
                                if (statusFeedFragment.activity != null) {
                                    statusFeedFragment.tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
                                    statusFeedFragment.tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
                                    // childFragmentManager is only usable while the fragment is
                                    // attached; isAdded keeps this block from running otherwise.
                                    if (statusFeedFragment.isAdded) {
                                        val fm: FragmentManager = statusFeedFragment.childFragmentManager
                                        statusFeedFragment.statusPagerAdapter =
                                            DashBoardPagerAdapter(statusFeedFragment, fm, mStatusTabList)
                                        statusFeedFragment.viewPager?.adapter = statusFeedFragment.statusPagerAdapter
                                        // setupWithViewPager creates the tabs from the pager
                                        // adapter, so getTabAt(i) in the loop below only finds
                                        // tabs after this call.
                                        statusFeedFragment.tabLayout?.setupWithViewPager(statusFeedFragment.viewPager)
                                        statusFeedFragment.viewPager?.addOnPageChangeListener(
                                            SocialTabPageChangeListener(statusFeedFragment)
                                        )
                                        for (i in mStatusTabList!!.indices) {
                                            // Each tab gets its own inflated custom_tab view. Its
                                            // text is the tab name and its text colour comes from
                                            // the selector_textview state list.
                                            val v = LayoutInflater.from(statusFeedFragment.hostActivity)
                                                .inflate(R.layout.custom_tab, null)
                                            (v.findViewById<View>(R.id.textView) as TextView).apply {
                                                text = mStatusTabList[i].name
                                                setTextColor(statusFeedFragment.resources.getColorStateList(R.drawable.selector_textview))
                                            }
                                            // Only the first tab colours the fab at setup;
                                            // stripColor and fabPencilColor are both optional.
                                            if (i == 0) {
                                                // setup for first tab
                                                statusFeedFragment.tabData?.get(i)?.stripColor?.let {
                                                    // Color.parseColor accepts strings such as #RRGGBB
                                                    // and throws IllegalArgumentException on a malformed
                                                    // value.
                                                    statusFeedFragment.fab?.backgroundTintList =
                                                        ColorStateList.valueOf(Color.parseColor(it))
                                                }
                                                statusFeedFragment.tabData?.get(i)?.fabPencilColor?.let {
                                                    statusFeedFragment.fab?.imageTintList =
                                                        ColorStateList.valueOf(Color.parseColor(it))
                                                }

                                            }
                                            (statusFeedFragment.tabLayout?.getTabAt(i))?.customView = v
                                        }
                                        // The fragment itself receives tab selection events once
                                        // every custom view is in place.
                                        statusFeedFragment.tabLayout?.setOnTabSelectedListener(statusFeedFragment)
                                        if (statusFeedFragment.subTabPosition >= 0) { // select the preset sub tab position
                                            statusFeedFragment.viewPager?.setCurrentItem(statusFeedFragment.subTabPosition)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (response.errorBody() != null) {
                        // The server's error message is shown with retry set, then passed to
                        // handleErrorResponse as well.
                        if (statusFeedFragment.progressBar != null) {
                            statusFeedFragment.progressBar!!.setVisibility(View.GONE)
                        }
                        val message =
                            AppUtils.getErrorMsg(statusFeedFragment.context, response)
                        statusFeedFragment.showRetryMessage(message, true)
                        AppUtils.handleErrorResponse(statusFeedFragment.activity, response)
                    } else {
                        if (statusFeedFragment.progressBar != null) {
                            statusFeedFragment.progressBar!!.setVisibility(View.GONE)
                        }
                        // Neither a body nor response.errorBody() is present.
                        AppUtils.showNoResponseToast(statusFeedFragment.activity)
                    }
                }
            }
            3 -> {
                // Home fragment: the parsed DaldeNixResponse is applied by populateDaldeNix first,
                // then the favourite list is requested through MediaUtils.launchMain, and the
                // adapters are refreshed last.
                val daldeNixFragmentForHome = fragment as DaldeNixFragmentForHome
                if (daldeNixFragmentForHome.activity != null) {
                    if (response.body() != null) {
                        try {
                            val jsonString = (response.body() as ResponseBody).string()
                            val daldeNixResponse =
                                Gson().fromJson(jsonString, DaldeNixResponse::class.java)
                            DaldeNixFragmentForHome.populateDaldeNix(fragment as DaldeNixFragmentForHome, daldeNixResponse)
                            MediaUtils.launchMain { (fragment as DaldeNixFragmentForHome).getFavouriteDaldeNixList() }
                            DaldeNixFragmentForHome.refreshAdapters(fragment as DaldeNixFragmentForHome)
                        } catch (e: Exception) {
                            // Any parse or population failure ends in the same progress hiding as
                            // the no-body and no-activity paths; binding can be null, hence the
                            // guard.
                            (daldeNixFragmentForHome.progressView as? AVLoadingIndicatorView)?.hide()
                        }
                    } else {
                        (daldeNixFragmentForHome.progressView as? AVLoadingIndicatorView)?.hide()
                    }
                } else {
                    // Without an activity the progress indicator is hidden too.
                    (daldeNixFragmentForHome.progressView as? AVLoadingIndicatorView)?.hide()
                }
            }
            else -> {
                // Acts only on the appHomeDto array of the JSON object, and only when its first
                // entry is a LUCKY_SCRATCH_CARD_ASYNC card. A missing key, an empty array or any
                // exception leaves the fragment unchanged.
                if (response.body() != null) {
                    try {
                        val jsonString = (response.body() as ResponseBody).string()
                        val responseObject = JSONObject(jsonString)
                        responseObject.toString()

                        // A TypeToken keeps the list's element type, which a plain class literal
                        // would lose to erasure.
                        val mAppHomeListType: Type = object : TypeToken<List<AppHomeDTO?>?>() {}.type
                        if (responseObject.has("appHomeDto")) {
                            val mAppHomeObject: List<AppHomeDTO> =
                                Gson().fromJson(
                                    responseObject.getJSONArray("appHomeDto").toString(),
                                    mAppHomeListType
                                )
                            if (!mAppHomeObject.isEmpty()) {
                                // Only index 0 is checked, so a lucky card at index 1 is never
                                // added.
                                if (mAppHomeObject[0].viewtype == AppHomeDataViewType.LUCKY_SCRATCH_CARD_ASYNC) {
                                    (fragment as DaldeNixFragmentNew).addLuckyDraw(
                                        mAppHomeObject[0]
                                    )
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Runs when no HTTP response was obtained or processing it threw. Each branch mirrors the
     * error path of onResponse.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        when (responseType) {
            0 -> {
                val dailyLuckFragment = fragment as DailyLuckLocal91Frag
                if (dailyLuckFragment.activity != null) {
                    // As in onResponse, a failed later page only drops the trailing loader and
                    // returns, leaving errorShown unchanged. Otherwise the retry layout shows a
                    // localized message and errorShown is set.
                    if (dailyLuckFragment.items.size > 0) {
                        if ((dailyLuckFragment.items.last() as AppHomeDTO).viewtype == AppHomeDataViewType.LOADING) {
                            DailyLuckLocal91Frag.removeLoader(dailyLuckFragment)
                            return
                        }
                    }
                    dailyLuckFragment.rlProgressBar.visibility = View.GONE
                    val error =
                        ResourceUtils.getLocalizedString(
                            R.string.something_went_wrong,
                            dailyLuckFragment.activity
                        )
                    dailyLuckFragment.btnRetry.visibility = View.VISIBLE
                    dailyLuckFragment.rlRetry.visibility = View.VISIBLE
                    dailyLuckFragment.tvErrorMessageRetryLayout.text = error
                    dailyLuckFragment.errorShown = true
                }
            }
            1 -> {
                val feedsByTagFragmentOld = fragment as FeedsByTagFragmentOld
                if (feedsByTagFragmentOld.activity != null) {
                    // The loader is hidden and the generic error is shown with true, the same call
                    // used for HTTP errors.
                    feedsByTagFragmentOld.setLoaderVisible(false)
                    feedsByTagFragmentOld.showError(
                        feedsByTagFragmentOld.activity!!.getResources()
                            .getString(R.string.something_went_wrong), true
                    )
                }
            }
            2 -> {
                val statusFragment = fragment as StatusFeedFragment
                // The failure is reported twice: through AppUtils.showSomethingWentWrong and
                // through the fragment's own showStringMessage.
                if (statusFragment.hostActivity != null) {
                    if (statusFragment.progressBar != null) {
                        statusFragment.progressBar!!.setVisibility(View.GONE)
                    }
                    AppUtils.showSomethingWentWrong(statusFragment.activity)
                    statusFragment.showStringMessage((R.string.something_went_wrong), true)
                }
            }
            3 -> {
                // There is no activity check here. A null or differently typed progressView makes
                // the safe cast yield null, and nothing happens.
                val daldeNixFragmentForHome = fragment as DaldeNixFragmentForHome
                (daldeNixFragmentForHome.progressView as? AVLoadingIndicatorView)?.hide()
            }
            else -> {}
        }
    }
}
