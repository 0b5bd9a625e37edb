/*
 * Shows a paged list of communities for one category, or the user's joined communities, with a
 * search box in one category. onCreateView checks each required child view and builds the binding,
 * and the getter properties below read views from that binding. onViewCreated reads the category
 * from the arguments, puts an adapter over the view model's list and calls loadCommunities, which
 * picks an endpoint and enqueues a call whose callback gets a DashboardObserver for this fragment.
 * page and hasMore gate loading; resetList and the search action clear the list and start again
 * from page 0. updateGroupMembership and onResume pass reload requests between tabs through static
 * flags on CommunityTabFragment.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiLayoutBinding3
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.Community
import com.elrevik.common.rest.PayBoardApi
import fonts.FontManager
import resources.ResourceUtils
import com.elrevik.common.utils.CommonUtils
import network.RetrofitProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ListResponseCallback
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.MessageListViewModel
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import org.jalnefen.inputmethod.payboard.utils.SmartTextView

class CommunitiesFragment : Fragment() {

    /**
     * Koin's viewModel delegate scopes this to the fragment; its messages list is the same object
     * the adapter draws from, so clearing it empties the grid's data.
     */
    val viewModel: MessageListViewModel by viewModel()
    /** Binding of fragment_community (MultiLayoutBinding3's variant 2). */
    lateinit var binding : MultiLayoutBinding3

    // Views of fragment_community, by the binding field that holds each.
    val rlProgressBar: View get() = binding.rootLayout
    /**
     * Each getter reads the binding on every access, so using one before onCreateView assigns the
     * binding throws UninitializedPropertyAccessException, and each `as` cast throws
     * ClassCastException if the bound view has another type.
     */
    val rlRetry: View get() = binding.extraView
    val btnRetry: ButtonLocalized get() = binding.footerView as ButtonLocalized
    val errorMessageText: TextViewLocalized get() = binding.bottomView as TextViewLocalized
    val searchEditText: EditTextLocalized get() = binding.captionView as EditTextLocalized
    val fabButton: FloatingActionButton get() = binding.headerView as FloatingActionButton
    val communityList: RecyclerView get() = binding.overlayView as RecyclerView
    val exploreLayout: View get() = binding.inputView
    val searchLayout: View get() = binding.panelView
    val titleText: TextViewLocalized get() = binding.subtitleView as TextViewLocalized
    val descriptionText: SmartTextView get() = binding.titleView as SmartTextView
    val exploreText: TextViewLocalized get() = binding.labelView
    /**
     * Comes from the "categoryId" argument; 0 skips list setup and loading, -1 selects the joined
     * communities, and 13 shows the search bar.
     */
    var categoryId : Long = 0
    /**
     * Null until onViewCreated runs with a non-zero category and an attached activity;
     * updateGroupMembership calls it with a safe call, so null is tolerated there.
     */
    @JvmField
    var adapter: CommunityAdapter? = null

    fun loadCommunities() {
        val activity: FragmentActivity? = activity
        // A detached fragment or a false hasMore makes this a no-op.
        if(activity != null && hasMore) {
            // The progress overlay appears only for the first page, so later pages load under the
            // list that is already shown.
            if(page == 0L)
                rlProgressBar.visibility = View.VISIBLE
            val fragment: Fragment = this
            // Read for every category but used only when categoryId is 13.
            val query = searchEditText.text.toString()
            // Category -1 and, with a query, category 13 have their own endpoints
            RetrofitProvider.getRetrofit(activity).create(
                PayBoardApi::class.java)
                .run {
                    // Checked in order, so -1 wins even with a query; for example category 13 with
                    // query "abc" searches, while category 13 with an empty box or category 5
                    // lists by category.
                    when {
                        categoryId == -1L -> getJoinedCommunityGroups(page)
                        (query.isNotEmpty() && categoryId == 13L)
                            -> searchCommunityGroups(page, query )
                        else -> getCommunityGroupList(categoryId, page)
                    }
                }
                .enqueue(ListResponseCallback(DashboardObserver(fragment, 0), activity, 2))
        }
    }

    /**
     * Page index sent with each request; this file only resets it to 0, and loadCommunities does
     * nothing once hasMore is false.
     */
    var page: Long = 0
    var hasMore = true
    /** The search key's action: a query reloads the list from its first page, an empty one is refused. */
    fun setOnQueryTextSubmit() {
        // The list is cleared and page and hasMore reset before loadCommunities, which reads both;
        // otherwise the request would resume an old page or be skipped.
        if (searchEditText.text.toString().isNotEmpty()) {
            viewModel.messages.clear()
            page = 0
            hasMore = true
            rlRetry.hide()
            loadCommunities()
        } else {
            // An empty query leaves the current list and paging state untouched.
            Toast.makeText(activity, "Enter a search term", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The same reset as the search action but without the query check; onResume calls it when a
     * tab flag asks for a reload.
     */
    fun resetList() {
        viewModel.messages.clear()
        page = 0
        hasMore = true
        rlRetry.hide()
        loadCommunities()
    }

    /**
     * missingId always holds the id looked up last, so when a lookup returns null the exception
     * names that view; for example, if btn_retry is found but community_list is not, the message
     * names community_list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_community, null, false)
        var missingId = R.id.btn_retry
        val btnRetry = ViewBindings.findChildViewById<ButtonLocalized>(view, R.id.btn_retry)
        if (btnRetry != null) {
            missingId = R.id.community_list
            val communityList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.community_list)
            if (communityList != null) {
                missingId = R.id.description
                val description = ViewBindings.findChildViewById<SmartTextView>(view, R.id.description)
                if (description != null) {
                    missingId = R.id.explore
                    val explore = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.explore)
                    if (explore != null) {
                        missingId = R.id.exporeLayout
                        val exploreLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.exporeLayout)
                        if (exploreLayout != null) {
                            missingId = R.id.fabButton
                            val fabButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fabButton)
                            if (fabButton != null) {
                                missingId = R.id.icon
                                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                                if (icon != null) {
                                    missingId = R.id.iv_smiley
                                    val ivSmiley = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_smiley)
                                    if (ivSmiley != null) {
                                        missingId = R.id.rl_progress_bar
                                        val rlProgressBar = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_progress_bar)
                                        if (rlProgressBar != null) {
                                            missingId = R.id.rl_retry
                                            val rlRetry = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_retry)
                                            if (rlRetry != null) {
                                                missingId = R.id.searchEditText
                                                val searchEditText = ViewBindings.findChildViewById<EditTextLocalized>(view, R.id.searchEditText)
                                                if (searchEditText != null) {
                                                    missingId = R.id.searchLayout
                                                    val searchLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.searchLayout)
                                                    if (searchLayout != null) {
                                                        missingId = R.id.title
                                                        val title = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.title)
                                                        if (title != null) {
                                                            missingId = R.id.tv_error_message_retry_layout
                                                            val tvErrorMessageRetryLayout = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.tv_error_message_retry_layout)
                                                            if (tvErrorMessageRetryLayout != null) {
                                                                // The root must be a ConstraintLayout, and the views
                                                                // are passed in the order the binding's constructor
                                                                // expects.
                                                                binding = MultiLayoutBinding3(view as ConstraintLayout,
                                                                    btnRetry, communityList, description, explore, exploreLayout,
                                                                    fabButton, icon, ivSmiley, rlProgressBar, rlRetry,
                                                                    searchEditText, searchLayout, title, tvErrorMessageRetryLayout)
                                                                return binding.root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // A flag is cleared before the reload so that only the first matching fragment to resume
        // acts on it; for example, joining a group in category 5 sets tabsPrepared and the joined
        // tab reloads once when it next resumes.
        if(CommunityTabFragment.tabsPrepared && categoryId == -1L) {
            CommunityTabFragment.tabsPrepared = false
            resetList()
        }
        else if(CommunityTabFragment.labelsLoaded && categoryId != -1L) {
            CommunityTabFragment.labelsLoaded = false
            resetList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument categoryId stays 0 and the list below is not set up.
        if(this.arguments != null && this.requireArguments().containsKey("categoryId")) {
            categoryId = this.requireArguments().getLong("categoryId")
        }
        fabButton.setOnClickListener {
            // Casting to a nullable type still throws ClassCastException for a non-null activity
            // that does not implement CommunityHandler, so the host activity must implement it.
            val handler = this.activity as CommunityHandler?
            handler?.onClickCreateGroup()
        }
        if(categoryId != 0L) {
            // Two columns; the adapter is created only with an attached activity, but
            // loadCommunities runs either way and itself returns when detached.
            communityList.layoutManager = GridLayoutManager(activity, 2)
            val activity = activity
            if(activity != null) {
                // The adapter shares the view model's list; joining or leaving goes through
                // updateGroupMembership once the server confirms it.
                adapter = CommunityAdapter(activity, viewModel.messages as ArrayList<Community>, CommunitiesFragmentHolder(this))
                communityList.adapter = adapter;
            }
            loadCommunities()
        }
        // The joined tab shows the explore header instead of the search bar and styles its three
        // texts.
        if(categoryId == -1L) {
            exploreLayout.visibility = View.VISIBLE
            searchLayout.hide()
            titleText.typeface = FontManager.getInstance().getMediumTypeface(context)
            descriptionText.typeface = FontManager.getInstance().getRegularTypeface(context)
            exploreText.typeface = FontManager.getInstance().getBoldTypeface(context)
            try {
                // The community count comes from the "pay_board_user_data" preferences (0 if
                // absent), is formatted, substituted into the description string and highlighted;
                // any exception here leaves the layout's own description text.
                val count : String = CommonUtils.formatCount(requireActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getLong("COMMUNITY_COUNT", 0L))
                val activity = activity
                if(activity != null) {
                    val description = ResourceUtils.getString(R.string.m91_community_description, activity).format(count)
                    descriptionText.text = AppUtils3.highlightSubstring(activity, description, count)
                }
            } catch (e: Exception) {

            }
            // The click reaches onClickExploreGroups only when the activity is a CommunityHandler
            // and the parent fragment is a CommunityTabViewHandler.
            exploreText.setOnClickListener {
                val handler = this.activity as CommunityHandler?
                if(handler != null) {
                    val tabHandler = parentFragment as CommunityTabViewHandler?
                    if(tabHandler != null) {
                        tabHandler.onClickExploreGroups()
                    }
                }
            }
        } else {
            exploreLayout.hide()
            // Only category 13 shows the search bar, yet both listeners below are attached for
            // every category other than -1.
            if (categoryId == 13L) {
                searchLayout.visibility = View.VISIBLE
            } else {
                searchLayout.hide()
            }
            searchEditText.setOnEditorActionListener(CommunitiesSearchListener(this))
            searchEditText.addTextChangedListener(FieldTextWatcher(this, 2))
        }
    }

    /**
     * Implemented by the host activity; the FAB's click calls it.
     */
    interface CommunityHandler {
        fun onClickCreateGroup()
    }
    /**
     * Implemented by the parent fragment; the explore text's click calls it.
     */
    interface CommunityTabViewHandler {
        fun onClickExploreGroups()
    }


    companion object {
        /** The categoryId a fragment keeps without a "categoryId" argument: nothing is loaded. */
        const val DEFAULT_CATEGORY = 0

        /**
         * Marks every entry with the community's id as joined or not, redraws the list, and, for
         * a change outside the joined tab, marks the joined tab stale so it reloads in onResume.
         */
        @JvmStatic
        fun updateGroupMembership(fragment: CommunitiesFragment, community: Community, isMember: Boolean) {
            @Suppress("UNCHECKED_CAST")
            val entries = fragment.viewModel.messages as ArrayList<Community>
            // Every entry with a matching id is updated, so a community listed twice changes in
            // both places.
            entries.filter { it.id == community.id }.forEach { it.isGroupMember = isMember }
            fragment.adapter?.notifyDataSetChanged()
            if (fragment.categoryId != -1L) {
                CommunityTabFragment.tabsPrepared = true
            }
        }
    }
}
