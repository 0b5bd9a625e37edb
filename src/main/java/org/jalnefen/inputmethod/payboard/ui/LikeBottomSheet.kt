/*
 * Shows a post's likers, loaded page by page, in a fully expanded bottom sheet with a like or
 * unlike control at the bottom. onCreateDialog installs the expand-on-show listener. onCreateView
 * checks the layout's required children and builds the binding. onViewCreated reads the arguments,
 * wires the views and requests the first page. fetchLikes enqueues a network call whose answer
 * FragmentCallback handles, and the scroll listener calls fetchLikes again when the last item
 * comes into view. The fields page, loading and comments are state shared by the scroll listener,
 * fetchLikes and that callback.
 */
package org.jalnefen.inputmethod.payboard.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding.ConstraintItemBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.utils.CommonUtils
import retrofit2.Callback
import app.background.StringResolver
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.LikeListAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import java.util.ArrayList

class LikeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read from onViewCreated on, so it must not be touched before
     * the view exists.
     */
    lateinit var binding: ConstraintItemBinding
    /**
     * Parsed with toLong before each request, so it has to hold a numeric id.
     */
    var postId: String? = null
    var isLiked: Boolean = false
    /**
     * Supplies noOfLikes for the title and for the condition that stops paging.
     */
    var feedModel: FeedLiteModel? = null

    @JvmField
    var initialized = false
    @JvmField
    var comments = ArrayList<UserLiteModel?>()
    @JvmField
    var commentAdapter: LikeListAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Index of the next page to request. It is reset to 0 for each new view.
     */
    @JvmField
    var page = 0
    /**
     * True while a page request is running. The scroll listener starts no other request while it
     * is set.
     */
    @JvmField
    var loading = false

    /**
     * These views are looked up with findViewById in onViewCreated and stay null until then.
     */
    var commentRecycler: RecyclerView? = null
    @JvmField
    var progressBar: RelativeLayout? = null
    var retryLayout: RelativeLayout? = null
    var errorText: TextView? = null
    var retryButton: Button? = null

    companion object {
        const val kindTag = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandOnShowListener(1))
        return dialog
    }

    /**
     * Checks the children in a fixed order and throws for the first one that is missing, so the
     * binding is built only when all five exist. The recycler is checked but not passed to the
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.bottom_sheet_like, container, false)
        // Id of the first required child that is missing, reported in the exception below
        var missingId = R.id.bottom_layout
        val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bottom_layout)
        if (bottomLayout != null) {
            missingId = R.id.closeImage
            val closeImage = ViewBindings.findChildViewById<ImageView>(root, R.id.closeImage)
            if (closeImage != null) {
                missingId = R.id.comment_recyl
                if (ViewBindings.findChildViewById<RecyclerView>(root, R.id.comment_recyl) != null) {
                    missingId = R.id.likeTitle
                    val likeTitle = ViewBindings.findChildViewById<TextViewLocalized>(root, R.id.likeTitle)
                    if (likeTitle != null) {
                        missingId = R.id.txtLikeUnlike
                        val likeLabel =
                            ViewBindings.findChildViewById<TextViewLocalized>(root, R.id.txtLikeUnlike)
                        if (likeLabel != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws.
                            val rootLayout = root as ConstraintLayout
                            binding = ConstraintItemBinding(rootLayout, bottomLayout, closeImage, likeTitle, likeLabel, 0)
                            return rootLayout
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are optional. Without them, postId stays null and no likes are requested. The
        // as? cast yields null when feedLiteList holds another type.
        arguments?.let {
            postId = it.getString("postId")
            isLiked = it.getBoolean("isLiked")
            feedModel = it.getSerializable("feedLiteList") as? FeedLiteModel
        }

        binding.image.setOnClickListener { dismiss() }
        // The title shows noOfLikes in parentheses after the like_new text. For example, noOfLikes
        // 12 gives that text followed by (12).
        binding.titleText.text = "${localizedString(activity, R.string.like_new)} (${feedModel?.noOfLikes})"

        // Paging state is reset here so that a recreated view starts at page 0 with an empty list.
        // The reset must come before the adapter below takes the list.
        loading = false
        initialized = true
        page = 0
        comments = ArrayList<UserLiteModel?>()

        commentRecycler = view.findViewById(R.id.comment_recyl)
        progressBar = view.findViewById(R.id.rl_progress_bar)
        retryLayout = view.findViewById(R.id.rl_retry)
        errorText = view.findViewById(R.id.tv_error_message_retry_layout)
        retryButton = view.findViewById(R.id.btn_retry)
        // Retry requests the current page again, and postId must be set by then.
        retryButton?.setOnClickListener { fetchLikes(postId!!.toLong()) }

        // Needs binding, so it can only run after onCreateView.
        updateLikeLabel()

        binding.container.setOnClickListener(LikeClickListener(this, 2))

        // The scroll listener reads this same layoutManager to decide when to load more.
        layoutManager = LinearLayoutManager(activity)
        commentRecycler?.layoutManager = layoutManager

        commentAdapter = LikeListAdapter(activity, comments)
        commentRecycler?.adapter = commentAdapter
        progressBar?.visibility = View.VISIBLE
        // Only a post id taken from the arguments starts the first request.
        postId?.let { fetchLikes(it.toLong()) }
        commentRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                feedModel?.let {
                    val currentItems = layoutManager!!.childCount
                    val totalItems = layoutManager!!.itemCount
                    // A load starts when the first visible position is neither -1 (empty list) nor
                    // 0 (top item), no request is running, and the last item is in view. For
                    // example, with 10 items, first visible 4 and 6 children, 4 + 6 >= 10 starts a
                    // load.
                    if (layoutManager!!.findFirstVisibleItemPosition() !in intArrayOf(-1, 0)
                        && !loading && currentItems + layoutManager!!.findFirstVisibleItemPosition() >= totalItems
                    ) {
                        loading = true
                        // A next page is fetched only while fewer items are loaded than noOfLikes;
                        // page was already advanced by the previous page's answer. loading stays
                        // true when no page is fetched, so later scrolls are ignored until a fetch
                        // resets it.
                        if (comments.size < feedModel!!.noOfLikes) {
                            fetchLikes(postId!!.toLong())
                        }
                    }
                }
            }
        })
    }

    /**
     * Does nothing when the fragment has no activity. When online, it sets loading and enqueues
     * the request for the current page. When offline, it hides the progress bar and shows the
     * error with a retry button.
     */
    fun fetchLikes(postId: Long) {
        activity?.let {
            if (AppUtils.isNetworkAvailable(it.applicationContext)) {
                loading = true
                // FragmentCallback (kind 1) appends the page of users, advances page and clears
                // loading; an empty first page shows "no likes yet".
                @Suppress("UNCHECKED_CAST")
                RetrofitProvider.getClient(it)
                    .create(PayBoardApi::class.java)
                    .getUsersWhoLikedContentWithFollowers(page, postId, true)
                    .enqueue(FragmentCallback(this, 1) as Callback<List<UserLiteModel>>)
            } else {
                progressBar?.visibility = View.GONE
                showError(R.string.oops_no_internet, true)
            }
        }
    }

    /**
     * Shows the retry layout with the localized message for id, and showRetry decides whether the
     * retry button is visible. requireActivity throws if the fragment is detached.
     */
    fun showError(id: Int, showRetry: Boolean) {
        if (showRetry) {
            retryButton?.visibility = View.VISIBLE
        } else {
            retryButton?.visibility = View.GONE
        }
        retryLayout?.visibility = View.VISIBLE
        errorText?.text = CommonUtils.getLocalizedString(requireActivity(), id)
    }

    fun updateLikeLabel() {
        // A liked post gets an orange background with the unlike text; otherwise the background is
        // green with the like text.
        if (isLiked) {
            binding.container.setBackgroundColor(resources.getColor(R.color.orange_color))
            binding.subtitleText.text =
                localizedString(PayBoardIndicApplication.getInstance(), R.string.unlike_new)
        } else {
            binding.container.setBackgroundColor(resources.getColor(R.color.green_color))
            binding.subtitleText.text =
                localizedString(PayBoardIndicApplication.getInstance(), R.string.like_karein)
        }
    }

    // Looks the text up in the app's language strings, falling back to the bundled resource
    private fun localizedString(context: Context?, resId: Int): String {
        // Without a context, the text is empty.
        if (context == null) return ""
        var text = ""
        val appContext = context.applicationContext
        // Strings are looked up only when the application is ScrollStateAware; any other
        // application leaves the text empty. The cast below assumes that application is a
        // PayBoardIndicApplication.
        if (appContext is ScrollStateAware) {
            // When resolve yields null, the string bundled under resId is used instead.
            text = StringResolver.resolve(appContext, resId, (appContext as PayBoardIndicApplication).languageStrings) as String?
                ?: context.resources.getString(resId)
        }
        // Each literal pair of a backslash followed by n becomes a real line break, so a stored
        // two-line text shows on two lines.
        return text.replace("\\n", "\n")
    }

}
