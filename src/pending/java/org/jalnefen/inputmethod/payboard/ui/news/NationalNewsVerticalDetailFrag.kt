/*
 * Shows a vertically swiped pager of national news items, loads them page by page from the news
 * API filtered by category ids, and hosts a full-screen category filter dialog. onViewCreated
 * wires the pager, then either reads the saved category selection or first fetches every category
 * through apiGetCategoryForAllSelection to build the id list. apiGetNationalNews then fills
 * nationalNewsList and advances pageIndex. The page-change listener drives the swipe-hint arrows,
 * swipe logging and loading of further pages, guarded by isLoading and hasMore. Main-view errors
 * go through showErrorLayout, while filter-dialog errors go through showRetry, whose views exist
 * only after openNewsFilterDialog binds them.
 */
package org.jalnefen.inputmethod.payboard.ui.news

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.feature.main.module.share.callback.ShareCallback
import app.feature.main.module.ui.news.NewsFilterAdapter
import app.feature.main.module.ui.news.NewsPagerAdapter
import app.feature.main.module.ui.news.SearchTextWatcher
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.feature.main.module.util.ShareTask

import com.google.gson.GsonBuilder
import com.elrevik.common.models.CategoryModel

import java.io.IOException

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VerticalViewPager1

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.jalnefen.inputmethod.payboard.utils.LocalDB
import shared.common.data.local.StringResources
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import unnamed.DialogClickListener
import unnamed.FragmentClickListener

class NationalNewsVerticalDetailFrag : Fragment() {
    /**
     * Backing data for the pager. It is handed to NewsPagerAdapter, and each fetched page is
     * appended here before notifyDataSetChanged is called.
     */
    var nationalNewsList = ArrayList<NationalNewsResponse>()
    /**
     * True while a news request is in flight. The page-change listener checks it so that swiping
     * near the end does not start a second request for the same pageIndex.
     */
    private var isLoading = false
    /**
     * Cleared once the server returns an empty page. After that the page-change listener requests
     * no further pages.
     */
    var hasMore = true
    /**
     * Zero-based page number sent with the next news request. It is incremented only after a page
     * parses, so a failed request asks for the same page again. A value of zero also decides
     * whether the full-screen progress bar and the empty-list error are shown.
     */
    var pageIndex = 0
    private var rootView: View? = null
    /**
     * Progress overlay in the fragment's own layout, used by the news, all-categories and share
     * flows.
     */
    var rlProgressBar: RelativeLayout? = null
    var rlNoNews: RelativeLayout? = null
    /**
     * The retry views rlRetry, btnRetry and errorMessageText belong to the filter dialog and stay
     * null until openNewsFilterDialog binds them.
     */
    var rlRetry: RelativeLayout? = null
    var txtRetry: TextView? = null
    var btnRetry: Button? = null
    var txtDesc: TextView? = null
    var errorMessageText: TextView? = null
    var fm: FragmentManager? = null
    private var pagerAdapter: NewsPagerAdapter? = null
    /**
     * Whether the swipe-hint arrows are shown. It is read from LocalDB in onViewCreated and
     * written back as false once a page other than 1 is selected.
     */
    private var useCoachMark = false
    private var newsFilterAdapter: NewsFilterAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Last selected pager position, compared with each newly selected position to tell the swipe
     * direction.
     */
    var currentFragment = 0
    /**
     * Progress overlay inside the filter dialog, separate from rlProgressBar in the main layout.
     */
    var rl_progress_bar: RelativeLayout? = null
    /**
     * Category ids, as strings, sent with every news request.
     */
    private var stringArrayList = ArrayList<String>()
    private var dialog: Dialog? = null
    private var recyclerViewNewsFilter: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Only the main layout's error and progress views are bound here; the pager and arrows are
        // looked up in onViewCreated.
        rootView = inflater.inflate(R.layout.national_news_vertical_pager, container, false)
        val metric = this.resources.displayMetrics
        rlNoNews = rootView!!.findViewById(R.id.rlNoNews)
        txtRetry = rootView!!.findViewById(R.id.txtRetry)
        txtDesc = rootView!!.findViewById(2131364533)
        rlProgressBar = rootView!!.findViewById(com.money91.R.id.rl_progress_bar)


        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager hosts the per-item pages created by NewsPagerAdapter, which
        // is where getChildFragforUpdateLike and getChildFragforUpdateComment later look for them.
        fm = childFragmentManager
        pagerAdapter = NewsPagerAdapter(fm!!, nationalNewsList, "nationalnews")
        val verticalViewPager: VerticalViewPager1? = view.findViewById(R.id.videoVerticalPager)
        verticalViewPager?.adapter = pagerAdapter
        // Seeds currentFragment from the pager's current item so that the direction of the first
        // swipe can be told.
        currentFragment = view.findViewById<VerticalViewPager1>(R.id.videoVerticalPager).currentItem
        PayBoardIndicApplication.logEvent("vertical_news_open")

        val arrow_up = view.findViewById<ImageView>(R.id.iv_arrow_up)
        val arrow_down = view.findViewById<ImageView>(R.id.iv_arrow_down)
        // Both arrows start hidden. Only the up arrow is revealed below, and only while the coach
        // mark is still enabled.
        arrow_up?.visibility = View.GONE
        arrow_down?.visibility = View.GONE
        val rlFilter: RelativeLayout? = rootView?.findViewById(R.id.rlFilter)
        rlFilter?.setOnClickListener(FragmentClickListener(0, this))
        useCoachMark = LocalDB.getInstance().isNewsCoachMarkEnabled(PayBoardIndicApplication.getAppContext())
        // Coach mark arrows hinting at vertical swiping
        if (useCoachMark) {
            if (arrow_up != null) {
                arrow_up.visibility = View.VISIBLE
                arrow_down?.visibility = View.GONE
                AppUtils.animateArrowUp(arrow_up)
            }
        }
        // No saved selection means every category is used, so the category list is fetched first
        // and its ids feed the first news request. Otherwise the saved category ids are copied
        // into stringArrayList and news is requested directly.
        if (LocalDB.getInstance().getSelectedCategories(context) == null) {
            apiGetCategoryForAllSelection()
        } else {
            var i = 0
            // The size is taken once before the loop, while getSelectedCategories is read again
            // for each element.
            val intlist = LocalDB.getInstance().getSelectedCategories(context)!!.size
            while (i < intlist) {
                stringArrayList.add(LocalDB.getInstance().getSelectedCategories(context)?.get(i)?.id.toString())
                i++
            }
            apiGetNationalNews(stringArrayList)
        }
        view.findViewById<VerticalViewPager1>(R.id.videoVerticalPager)?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Handles, in order, the coach-mark arrows, loading more news and swipe-direction
            // logging. currentFragment is updated last, so the comparison uses the previous
            // position.
            override fun onPageSelected(position: Int) {
                if (useCoachMark) {
                    // Reaching page 1 swaps the up hint for the down hint. Selecting any other
                    // page hides both arrows and stores the coach mark as disabled in LocalDB.
                    if (position == 1) {
                        view.findViewById<ImageView>(R.id.iv_arrow_up)?.clearAnimation()
                        view.findViewById<ImageView>(R.id.iv_arrow_up)?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.iv_arrow_down)?.let {
                            it.visibility = View.VISIBLE
                            AppUtils.animateArrowDown(it)
                        }
                    } else {
                        view.findViewById<ImageView>(R.id.iv_arrow_down)?.clearAnimation()
                        view.findViewById<ImageView>(R.id.iv_arrow_up)?.clearAnimation()
                        view.findViewById<ImageView>(R.id.iv_arrow_down)?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.iv_arrow_up)?.visibility = View.GONE
                        useCoachMark = false
                        LocalDB.getInstance().setNewsCoachMarkEnabled(PayBoardIndicApplication.getAppContext(), useCoachMark)
                    }
                }
                // Load the next page when close to the end of the list
                if (position > nationalNewsList.size - 4) {
                    if (!isLoading && hasMore) {
                        // Without a saved selection, stringArrayList still holds the category ids
                        // collected by apiGetCategoryForAllSelection and is reused. With a saved
                        // selection, the list is cleared and rebuilt, so changes made since the
                        // last request take effect.
                        if (LocalDB.getInstance().getSelectedCategories(context) == null) {
                            apiGetNationalNews(stringArrayList)
                        } else {
                            stringArrayList.clear()
                            var i = 0
                            val intlist = LocalDB.getInstance().getSelectedCategories(context)!!.size
                            while (i < intlist) {
                                stringArrayList.add(LocalDB.getInstance().getSelectedCategories(context)?.get(i)?.id.toString())
                                i++
                            }
                            apiGetNationalNews(stringArrayList)
                        }
                    }
                }
                // A smaller position means the user moved to an earlier item. For example, moving
                // from 3 to 2 logs swipe_up and moving from 2 to 3 logs swipe_down. Reselecting
                // the same position logs nothing.
                if (currentFragment > position) {
                    PayBoardIndicApplication.logEvent("vertical_news_swipe_up")
                } else if (currentFragment < position) {
                    PayBoardIndicApplication.logEvent("vertical_news_swipe_down")
                }
                currentFragment = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        txtRetry?.setOnClickListener(FragmentClickListener(1, this))
    }

    /**
     * Fills the filter dialog's list with all news categories. It works through the dialog's views
     * (rl_progress_bar, recyclerViewNewsFilter and the retry views), so it has a visible effect
     * only after openNewsFilterDialog has bound them. Without network it shows the dialog's
     * no-internet retry message instead.
     */
    private fun apiGetCategory() {
        val activity = activity
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity.applicationContext)) {
                rl_progress_bar?.visibility = View.VISIBLE
                val apiInterface = ApiClient.getClient(activity).create(PayBoardApi::class.java)
                apiInterface.getNewsCategories().enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        // The callback may arrive after the fragment has detached. Checking the
                        // activity skips all UI work in that case.
                        if (getActivity() != null) {
                            rl_progress_bar?.visibility = View.GONE
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    val jsonObject = JSONObject(responseBody.string())
                                    // A missing or null data field leaves the filter list
                                    // unchanged.
                                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                        val jsonArrayData = jsonObject.getJSONArray("data")
                                        val categoryLis = ArrayList<CategoryModel>()
                                        for (i in 0 until jsonArrayData.length()) {
                                            val jsonObj = jsonArrayData.getJSONObject(i)
                                            val category = CategoryModel()
                                            category.name = jsonObj.getString("name")
                                            // Each entry needs both a name and an id. A missing
                                            // key throws JSONException, which stops building the
                                            // list.
                                            category.id = jsonObj.getLong("id")
                                            categoryLis.add(category)
                                        }
                                        // The adapter is rebuilt from the freshly fetched list
                                        // each time categories load.
                                        newsFilterAdapter = NewsFilterAdapter(getActivity()!!, categoryLis)
                                        recyclerViewNewsFilter?.adapter = newsFilterAdapter
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // This branch runs only for exceptions other than IOException
                                    // and JSONException, and it shows the dialog's retry panel.
                                    showRetry(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                                }
                            } else {
                                // An unsuccessful HTTP response has no body. Its error body, when
                                // present, is passed to AppUtils before the generic message is
                                // shown.
                                if (response.errorBody() != null) {
                                    AppUtils.handleErrorResponse(getActivity(), response)
                                }
                                showRetry(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (getActivity() != null) {
                            rl_progress_bar?.visibility = View.GONE
                            showRetry(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                        }
                    }
                })
            } else {
                rl_progress_bar?.visibility = View.GONE
                showRetry(StringResources.instance.getString(activity, com.money91.R.string.oops_no_internet), true)
            }
        }
    }

    /**
     * Used when no category selection is saved. It fetches every category, appends each id to
     * stringArrayList and then requests the first news page with all of them. Its errors use the
     * main layout's error panel through showErrorLayout.
     */
    fun apiGetCategoryForAllSelection() {
        val activity = activity
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity.applicationContext)) {
                rlProgressBar?.visibility = View.VISIBLE
                val apiInterface = ApiClient.getClient(activity).create(PayBoardApi::class.java)
                apiInterface.getNewsCategories().enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        if (getActivity() != null) {
                            rlProgressBar?.visibility = View.GONE
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    val jsonObject = JSONObject(responseBody.string())
                                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                        val jsonArrayData = jsonObject.getJSONArray("data")
                                        val categoryLis = ArrayList<CategoryModel>()
                                        for (i in 0 until jsonArrayData.length()) {
                                            val jsonObj = jsonArrayData.getJSONObject(i)
                                            val category = CategoryModel()
                                            category.name = jsonObj.getString("name")
                                            category.id = jsonObj.getLong("id")
                                            categoryLis.add(category)
                                        }
                                        // Ids are appended to whatever stringArrayList already
                                        // holds. For example, categories 4 and 9 add "4" and "9".
                                        for (category in categoryLis) {
                                            stringArrayList.add(category.id.toString())
                                        }
                                        apiGetNationalNews(stringArrayList)
                                    } else {
                                        // A response without a data array also ends in the main
                                        // error panel, so the news request is never made.
                                        showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                                }
                            } else {
                                if (response.errorBody() != null) {
                                    AppUtils.handleErrorResponse(getActivity(), response)
                                }
                                showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (getActivity() != null) {
                            rlProgressBar?.visibility = View.GONE
                            showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                        }
                    }
                })
            } else {
                rlProgressBar?.visibility = View.GONE
                showErrorLayout(StringResources.instance.getString(activity, com.money91.R.string.oops_no_internet), true)
            }
        }
    }

    /**
     * Requests page pageIndex for the given category ids and appends the result to the pager.
     * isLoading is set before the call and cleared on every outcome that reaches the UI, including
     * the no-network path, so the pager listener can request again.
     */
    private fun apiGetNationalNews(nId: List<String>) {
        val activity = activity
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity.applicationContext)) {
                isLoading = true

                // The blocking progress overlay appears only for the first page. Later pages load
                // while the user keeps reading.
                if (pageIndex == 0) {
                    rlProgressBar?.visibility = View.VISIBLE
                }
                val apiInterface = ApiClient.getClient(activity).create(PayBoardApi::class.java)
                apiInterface.getNationalNews(pageIndex, nId).enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        if (getActivity() != null) {
                            isLoading = false
                            rlProgressBar?.visibility = View.GONE
                            val responseBody = response.body()
                            if (responseBody != null) {
                                try {
                                    val gsonBuilder = GsonBuilder()
                                    val gson = gsonBuilder.create()
                                    // Gson parses the body as a JSON array of
                                    // NationalNewsResponse. The parsed array is wrapped in a
                                    // one-element array, and element 0 is then spread into a
                                    // mutable list.
                                    val gsonArray = arrayOf(gson.fromJson(responseBody.string(), Array<NationalNewsResponse>::class.java))
                                    val nationalNewsListtemp = ArrayList(listOf(*gsonArray[0]))

                                    // An empty page ends paging. On the first page it also means
                                    // there is nothing to show, so the error panel appears.
                                    if (nationalNewsListtemp.size == 0) {
                                        hasMore = false
                                        if (pageIndex == 0) {
                                            showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                                        }
                                    }
                                    // This runs even for an empty page, and pageIndex still
                                    // advances afterwards.
                                    nationalNewsList.addAll(nationalNewsListtemp)
                                    pagerAdapter?.notifyDataSetChanged()

                                    pageIndex++
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                                }
                            } else {
                                if (response.errorBody() != null) {
                                    AppUtils.handleErrorResponse(getActivity(), response)
                                }
                                showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (getActivity() != null) {
                            isLoading = false
                            rlProgressBar?.visibility = View.GONE
                            showErrorLayout(StringResources.instance.getString(getActivity(), com.money91.R.string.something_went_wrong), true)
                        }
                    }
                })
            } else {
                isLoading = false
                rlProgressBar?.visibility = View.GONE
                showErrorLayout(StringResources.instance.getString(activity, com.money91.R.string.oops_no_internet), true)
            }
        }
    }

    /**
     * Reveals the main layout's no-news panel with the message. retryBtnShow controls only
     * txtRetry, whose click handler is set in onViewCreated.
     */
    private fun showErrorLayout(errorMessage: String, retryBtnShow: Boolean) {
        txtRetry?.visibility = if (retryBtnShow) View.VISIBLE else View.GONE
        rlNoNews?.visibility = View.VISIBLE
        txtDesc?.text = errorMessage
    }

    /**
     * Works like showErrorLayout, but for the filter dialog's retry panel. Before the dialog is
     * opened all three views are null, so the call changes nothing.
     */
    private fun showRetry(errorMessage: String, retryBtnShow: Boolean) {
        btnRetry?.visibility = if (retryBtnShow) View.VISIBLE else View.GONE
        rlRetry?.visibility = View.VISIBLE
        errorMessageText?.text = errorMessage
    }

    /**
     * Forwards postId, toLike and likeCount unchanged to every NationalNewsVerticalChildFrag
     * currently held by the child fragment manager. Other fragment types are skipped. Any
     * exception is printed and the remaining children are not visited.
     */
    fun getChildFragforUpdateLike(postId: String, toLike: Boolean, likeCount: Long) {
        try {
            val li = childFragmentManager.fragments
            for (i in li.indices) {
                val fragment = li[i]
                if (fragment is NationalNewsVerticalChildFrag) fragment.likeUpdate(postId, toLike, likeCount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works the same way as getChildFragforUpdateLike, but forwards a comment count to each
     * NationalNewsVerticalChildFrag.
     */
    fun getChildFragforUpdateComment(postId: String, commentCount: Long) {
        try {
            val li = childFragmentManager.fragments
            for (i in li.indices) {
                val fragment = li[i]
                if (fragment is NationalNewsVerticalChildFrag) fragment.commentUpdate(postId, commentCount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the progress overlay and runs ShareTask for the post. Success or failure hides the
     * overlay again, and the share text the task produces is cached on the matching news item.
     */
    fun share(postId: String?, mediaUrl: String?, sharableMessage: String?) {
        if (activity == null) {
            return
        }
        rlProgressBar?.visibility = View.VISIBLE
        ShareTask(postId, mediaUrl, sharableMessage, null, activity, false, false, object : ShareCallback {

            override fun onSuccess() {
                if (activity != null && rlProgressBar != null) {
                    PayBoardIndicApplication.logEvent("vertical_video_share")
                    rlProgressBar?.visibility = View.GONE
                }
            }

            override fun onCancel() {

            }

            override fun onFailure() {
                if (rlProgressBar != null) {
                    rlProgressBar?.visibility = View.GONE
                }
            }

            // Stores the text on the first item whose postId equals the shared one; items after
            // that match are not examined.
            override fun onShareMessage(shareMsg: String) {
                if (activity == null) {
                    return
                }
                try {
                    var k = 0
                    val intList = nationalNewsList.size
                    while (k < intList) {
                        if (nationalNewsList[k].postId == postId) {
                            nationalNewsList[k]?.shareMessage = shareMsg
                            break
                        }
                        k++
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).execute()

    }

    companion object {

        // Loads the filter categories into the given fragment's filter dialog
        fun apiGetCategory(nationalNewsDetailFrag1: NationalNewsVerticalDetailFrag) {
            nationalNewsDetailFrag1.apiGetCategory()
        }

        // Shows the full screen news category filter dialog
        fun openNewsFilterDialog(nationalNewsDetailFrag1: NationalNewsVerticalDetailFrag) {
            // Nothing happens without an attached activity, because the dialog is created with it
            // as context.
            if (nationalNewsDetailFrag1.activity != null) {
                nationalNewsDetailFrag1.dialog = Dialog(nationalNewsDetailFrag1.activity, com.money91.R.style.FullScreenDialogSlideAnimBlack)
                // The system-bar background flag is added from API 21, but the white status bar
                // colour is set only above API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    nationalNewsDetailFrag1.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        nationalNewsDetailFrag1.dialog?.window?.statusBarColor = nationalNewsDetailFrag1.resources.getColor(com.money91.R.color.white)
                    }

                }
                // Android requires window features to be requested before setContentView.
                nationalNewsDetailFrag1.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                nationalNewsDetailFrag1.dialog?.setContentView(R.layout.news_filter)
                nationalNewsDetailFrag1.dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                // The dialog's views are stored on the fragment before apiGetCategory runs,
                // because its callbacks write to recyclerViewNewsFilter, rl_progress_bar and the
                // retry views.
                nationalNewsDetailFrag1.recyclerViewNewsFilter = nationalNewsDetailFrag1.dialog?.findViewById(R.id.recyclerViewNewsFilter)
                nationalNewsDetailFrag1.btnRetry = nationalNewsDetailFrag1.dialog?.findViewById(com.money91.R.id.btn_retry)
                nationalNewsDetailFrag1.rl_progress_bar = nationalNewsDetailFrag1.dialog?.findViewById(com.money91.R.id.rl_progress_bar)
                nationalNewsDetailFrag1.rlRetry = nationalNewsDetailFrag1.dialog?.findViewById(com.money91.R.id.rl_retry)
                nationalNewsDetailFrag1.errorMessageText = nationalNewsDetailFrag1.dialog?.findViewById(com.money91.R.id.tv_error_message_retry_layout)
                // Each opening of the dialog creates a new vertical LinearLayoutManager and a new
                // Dialog, replacing the fragment's previous references.
                nationalNewsDetailFrag1.linearLayoutManager = LinearLayoutManager(nationalNewsDetailFrag1.activity, LinearLayoutManager.VERTICAL, false)
                nationalNewsDetailFrag1.recyclerViewNewsFilter?.layoutManager = nationalNewsDetailFrag1.linearLayoutManager
                nationalNewsDetailFrag1.apiGetCategory()
                nationalNewsDetailFrag1.dialog?.findViewById<View>(com.money91.R.id.ivBack)?.setOnClickListener(DialogClickListener(0, nationalNewsDetailFrag1))
                nationalNewsDetailFrag1.dialog?.findViewById<View>(R.id.rlShowNews)?.setOnClickListener(DialogClickListener(1, nationalNewsDetailFrag1))
                nationalNewsDetailFrag1.dialog?.findViewById<EditText>(R.id.etSearchCategory)?.addTextChangedListener(SearchTextWatcher(nationalNewsDetailFrag1))
                nationalNewsDetailFrag1.btnRetry?.setOnClickListener(DialogClickListener(2, nationalNewsDetailFrag1))
                // Categories load asynchronously, so the dialog can appear before its list is
                // filled.
                nationalNewsDetailFrag1.dialog?.show()
            }
        }
    }

}
