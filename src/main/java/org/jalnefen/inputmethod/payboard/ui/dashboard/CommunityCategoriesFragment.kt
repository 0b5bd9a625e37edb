/*
 * Shows a two-column grid of community categories whose data lives in a view model shared with the
 * activity. onCreateView checks each required child view and builds the binding. onViewCreated
 * sets the grid, requests trending groups when a network is available, and then either shows the
 * categories already held by the shared view model or requests them. The categories request's
 * callback gets a DashboardObserver for this fragment, and showCategories builds the adapter once
 * the shared entries exist.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import com.elrevik.common.models.chat.model.CommunityCategory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.VideoVerticalPagerBinding
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.rest.PayBoardApi
import network.RetrofitProvider
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.EntryListViewModel
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ListResponseCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class CommunityCategoriesFragment : Fragment() {

    /** Binding of fragment_community_list (VideoVerticalPagerBinding's layout variant 0). */
    lateinit var binding: VideoVerticalPagerBinding

    /** The category grid (category_list). */
    private val categoryList: RecyclerView
        get() = binding.recyclerTop as RecyclerView
    /**
     * Koin's sharedViewModel scopes this to the activity, so categories loaded once outlive this
     * fragment and are shown again without a new request.
     */
    val sharedViewModel: EntryListViewModel by sharedViewModel()

    /**
     * Does nothing when detached or before entries exist; each call builds a new adapter over the
     * shared list.
     */
    fun showCategories() {
        val activity = activity
        if(activity != null) {
            val entries = sharedViewModel.entries
            if(entries != null) {
                val adapter = CommunityCategoryAdapter(activity, entries as ArrayList<CommunityCategory>)
                categoryList.adapter = adapter
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_community_list, null, false)
        // missingId always holds the id looked up last, so the exception below names the first
        // required view that is absent from fragment_community_list.
        var missingId = R.id.btn_retry
        val btnRetry = ViewBindings.findChildViewById<ButtonLocalized>(view, R.id.btn_retry)
        if (btnRetry != null) {
            missingId = R.id.category_list
            val categoryList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.category_list)
            if (categoryList != null) {
                missingId = R.id.iv_smiley
                val ivSmiley = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_smiley)
                if (ivSmiley != null) {
                    missingId = R.id.recycleCryptoCommunities
                    val recycleCryptoCommunities = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycleCryptoCommunities)
                    if (recycleCryptoCommunities != null) {
                        missingId = R.id.rl_progress_bar
                        val rlProgressBar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_progress_bar)
                        if (rlProgressBar != null) {
                            missingId = R.id.rl_retry
                            val rlRetry = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_retry)
                            if (rlRetry != null) {
                                missingId = R.id.tv_error_message_retry_layout
                                val tvErrorMessageRetryLayout = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_error_message_retry_layout)
                                if (tvErrorMessageRetryLayout != null) {
                                    // The root must be a ConstraintLayout, and the views are
                                    // passed in the binding constructor's order.
                                    binding = VideoVerticalPagerBinding(view as ConstraintLayout, btnRetry, categoryList,
                                        ivSmiley, recycleCryptoCommunities, rlProgressBar, rlRetry, tvErrorMessageRetryLayout)
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before any adapter, so showCategories only has to supply the
        // adapter.
        categoryList.layoutManager = GridLayoutManager(activity , 2)
        // Only the trending request is gated on the network check; its response goes to
        // CommunityCategoriesCallback, and the categories request below is sent regardless.
        if(AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {
            val callback = RetrofitProvider.getRetrofit(activity).create(
                PayBoardApi::class.java).trendingCommunityGroups
            callback.enqueue(CommunityCategoriesCallback(this))
        }
        val activity = activity
        if(activity != null) {
            // needReload is true for a null or empty list, but the request runs only for null;
            // with an empty list neither branch acts, so nothing is shown or fetched.
            var needReload = sharedViewModel.entries == null
            needReload = needReload or (sharedViewModel.entries != null && sharedViewModel.entries!!.size == 0)
            if(needReload) {
                if(sharedViewModel.entries == null) {
                    RetrofitProvider.getRetrofit(activity).create(
                        PayBoardApi::class.java).communityGroupCategories
                        .enqueue(ListResponseCallback(DashboardObserver(this, 1), activity, 1))
                }
            } else {
                // Reached only when entries is non-empty, so the grid fills from the shared view
                // model at once.
                showCategories()
            }
        }
    }

}
