/*
 * One Observer class serves four screens, chosen by type: 0 appends a page of communities to
 * CommunitiesFragment, 1 hands categories to CommunityCategoriesFragment, 2 refreshes the
 * DashBoardActivity suggestion list, and any other value handles a DaldeNixChatResponse for
 * DaldeNixFragmentForHome. target is cast to the screen that matches type, so the two must be
 * paired when the observer is created; a mismatch throws ClassCastException inside onChanged. Type
 * 0 also keeps the fragment's paging state, page and hasMore. localizedString supplies the text
 * for the empty-state messages and the recent-apps labels.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.CommunityCategoryResponse
import com.elrevik.common.models.CommunityListResponse
import com.elrevik.common.models.MiniAppWrapModel
import com.elrevik.common.models.DaldeNixChatResponse
import com.elrevik.common.models.OneAppCategoryModel
import com.elrevik.common.models.chat.model.Community
import com.elrevik.common.utils.RequestCodes
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import helpers.ArrayUtils
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class DashboardObserver(val target : Any, val type : Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type){
            0->{
                val data = t as CommunityListResponse
                val fragment = target as CommunitiesFragment
                if (data.data != null) {
                    // Pages accumulate, because each batch is appended to the view model's list
                    // instead of replacing it.
                    fragment.viewModel.messages.addAll(data.data)
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // The adapter is pointed at the view model's list itself, so the adapter
                        // and the view model share one list.
                        adapter.communitylist = fragment.viewModel.messages as ArrayList<Community>
                        adapter.notifyDataSetChanged()
                    }
                    // page advances only when a batch arrived. A null batch leaves it unchanged.
                    fragment.page++
                }else {
                    // A null batch is treated as the end of the data. The retry panel appears only
                    // when nothing at all has been loaded.
                    fragment.hasMore = false
                    if (fragment.viewModel.messages.size == 0) {
                        val rlRetry = fragment.rlRetry
                        rlRetry.visibility = View.VISIBLE
                        val actionView = fragment.errorMessageText
                        // A categoryId of -1 selects the "no my community" text. Every other id
                        // gets the general "no community" text.
                        actionView.text =  if(fragment.categoryId == -1L) {
                            localizedString(fragment.context, R.string.no_my_community)
                        }else {
                            localizedString(fragment.context, R.string.no_community)
                        }
                        val button = fragment.btnRetry
                        button.setOnClickListener(CommunitiesClickListener(fragment, 0))

                    }
                }
                // The progress overlay is hidden on both paths, whether a batch arrived or not.
                val rlProgressBar = fragment.rlProgressBar
                ViewUtils.hide(rlProgressBar)
            }
            1->{
                val response = t  as CommunityCategoryResponse
                val fragment = target as CommunityCategoriesFragment
                // A null or empty category list leaves the earlier entries in place and does not
                // call showCategories.
                if (response.data != null && response.data.size > 0) {
                    fragment.sharedViewModel.entries = response.data
                    fragment.showCategories()
                }

            }
            2->{
                val dashBoardActivity = target as DashBoardActivity
                // Nothing happens when the suggestion adapter has not been created yet.
                dashBoardActivity.suggestionAdapter?.notifyDataSetChanged()

            }
            else -> {
                val response = t as DaldeNixChatResponse
                // The stored mini-app rows for requestCodeSecond and requestCodeThird are deleted
                // before the response is merged. They are deleted again after the refresh, in the
                // try block.
                AppDB.getInstance(PayBoardIndicApplication.instance).miniAppModelDao().deleteMiniAppData(RequestCodes.requestCodeSecond.toLong())
                AppDB.getInstance(PayBoardIndicApplication.instance).miniAppModelDao().deleteMiniAppData(RequestCodes.requestCodeThird.toLong())
                val appsFragmentForHome = target as DaldeNixFragmentForHome
                val recentDaldeNixFromDB = ArrayUtils.extractDaldeNix(appsFragmentForHome.categoryItems, response, true)
                //extract recent mini apps and set them as separate categories on top
                if (!recentDaldeNixFromDB.isNullOrEmpty()) {
                    // Walking the list in reverse while inserting each entry at index 0 keeps the
                    // original order at the top. For example, [A, B, C] inserts C, then B, then A,
                    // which gives A, B, C first.
                    for (miniApp in recentDaldeNixFromDB.asReversed()) {
                        val recentCategory = MiniAppWrapModel()
                        val appCategoryModel = OneAppCategoryModel()
                        appCategoryModel.name = localizedString(appsFragmentForHome.context, R.string.recent_apps)
                        recentCategory.recentDaldeNix = miniApp
                        recentCategory.categoryModel = appCategoryModel
                        appsFragmentForHome.categoryItems?.add(0, recentCategory)
                    }
                    // exist is null when miniAppItems is null, true when it is empty and false
                    // when it is not empty. Only false guarantees that get(0) exists.
                    val exist = appsFragmentForHome.miniAppItems?.isNullOrEmpty()
                    if (exist == false)
                        appsFragmentForHome.miniAppItems!!.get(0).recentGridMiniAppModel
                    // If the first item already holds a recent grid, it is overwritten in place so
                    // no second recent header appears. Otherwise a new wrap is inserted at the
                    // top; if miniAppItems is null, the safe call skips the add.
                    if (exist == false && appsFragmentForHome.miniAppItems!!.get(0).recentGridMiniAppModel != null) {
                        appsFragmentForHome.miniAppItems!!.get(0).recentGridMiniAppModel = recentDaldeNixFromDB
                    } else {
                        val otherCategory = MiniAppWrapModel()
                        val appCategoryModel = OneAppCategoryModel()
                        appCategoryModel.name = localizedString(appsFragmentForHome.context, R.string.recent_apps)
                        otherCategory.recentGridMiniAppModel = recentDaldeNixFromDB
                        otherCategory.categoryModel = appCategoryModel
                        appsFragmentForHome.miniAppItems?.add(0, otherCategory)
                    }
                }
                // The adapters are refreshed only after both categoryItems and miniAppItems have
                // been updated.
                DaldeNixFragmentForHome.refreshAdapters(appsFragmentForHome)
                // A DAO failure here is caught and its message is discarded, so onChanged still
                // completes after the refresh.
                try{

                    AppDB.getInstance(PayBoardIndicApplication.instance).miniAppModelDao().deleteMiniAppData(RequestCodes.requestCodeThird.toLong())
                    AppDB.getInstance(PayBoardIndicApplication.instance).miniAppModelDao().deleteMiniAppData(RequestCodes.requestCodeSecond.toLong())
                    AppDB.getInstance(PayBoardIndicApplication.instance).miniAppModelDao().deleteMiniAppData(255L)
                    AppDB.getInstance(PayBoardIndicApplication.instance).miniAppModelDao().deleteMiniAppData(263L)


                }catch (e: java.lang.Exception){
                    e.message}

            }
        }
    }

    // Uses the application's localized text when it has one, else the string resource
    private fun localizedString(context: Context?, resId: Int): String {
        // The result stays empty when context is null or when the application context is not
        // ScrollStateAware.
        var text = ""
        if (context != null) {
            val applicationContext = context.applicationContext
            // The code casts the ScrollStateAware application to PayBoardIndicApplication to read
            // languageStrings, so the two must be the same object. It falls back to the resource
            // string when resolveString gives null.
            if (applicationContext != null && applicationContext is ScrollStateAware) {
                text = StringResolver.resolveString(
                    applicationContext, resId,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: context.resources.getString(resId)
            }
            // This turns literal backslash-n sequences in the resolved text into real line breaks.
            text = text.replace("\\n", "\n")
        }
        return text
    }

}
