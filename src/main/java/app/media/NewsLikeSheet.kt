/*
 * Shows a bottom sheet that lists the users who liked a news post, with a strip whose color and
 * text depend on whether the post is already liked. onCreateView inflates the layout, checks the
 * required children and builds the binding; onViewCreated then reads the arguments, resets the
 * paging state, wires the views and listeners, and starts the first page load. The binding is set
 * in onCreateView and is used in onViewCreated and updateLikeState, so those must run after it.
 * loadComments checks the network and then enqueues the request for the current page, handing this
 * fragment to a CallbackDispatcher.
 */
package app.media

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.background.StringResolver
import app.callbacks.CallbackDispatcher
import network.RetrofitProvider
import resources.ResourceUtils
import app.ui.binding.ConstraintItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.ExpandOnShowListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils

@StabilityInferred(parameters = 0)
class NewsLikeSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only when onCreateView finds every required child; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConstraintItemBinding
    var isLiked: Boolean = false
    var postId: String? = null

    var loading = false
    var canLoadMore = false
    var page = INITIAL_PAGE
    /**
     * onViewCreated replaces this with a fresh list before building the adapter, so the adapter
     * and this field share the same instance.
     */
    var comments : ArrayList<UserLiteModel?> = ArrayList()
    var commentsRecycler: RecyclerView? = null
    var adapter: UserListAdapter? = null
    var progressBar: RelativeLayout? = null
    var retryLayout: RelativeLayout? = null
    var errorText: TextView? = null
    var retryButton: Button? = null
    var layoutManager: LinearLayoutManager? = null

    companion object {
        const val INITIAL_PAGE = 0
    }
    /**
     * Returns without doing anything when the fragment has no activity. When offline, it hides the
     * spinner and shows the error with a retry button. Otherwise it marks loading and requests the
     * current page.
     */
    fun loadComments(postId: String) {
        val activity = activity ?: return
        if (!AppUtils.isNetworkAvailable(activity.applicationContext)) {
            progressBar?.visibility = View.GONE
            showError(R.string.oops_no_internet, true)
            return
        }
        loading = true


        (RetrofitProvider.getClient(activity).create(PayBoardApi::class.java) as PayBoardApi)
                .getNewsLikes(postId, page)
                .enqueue(CallbackDispatcher(this, 12))
    }


    /**
     * isRetry only decides whether the retry button is shown; the error layout is always made
     * visible. requireActivity throws if the fragment is detached.
     */
    fun showError(messageResId: Int, isRetry: Boolean) {
        if (isRetry) {
            retryButton?.visibility = View.VISIBLE
        } else {
            retryButton?.visibility = View.GONE
        }
        retryLayout?.visibility = View.VISIBLE
        errorText?.text = ResourceUtils.getString(messageResId, requireActivity())
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast holds because BottomSheetDialogFragment's default dialog is a
        // BottomSheetDialog. The show listener is attached before the dialog is returned and
        // shown.
        val dialog  = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandOnShowListener(5))
        return dialog
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_news_like, container, false)
        // missingId always holds the ID being checked, so the exception names the first absent
        // view. If closeImage is missing, for example, it still holds R.id.closeImage when the
        // checks fall through.
        var missingId = R.id.bottom_layout
        val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottom_layout)
        if (bottomLayout != null) {
            missingId = R.id.closeImage
            val closeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.closeImage)
            if (closeImage != null) {
                missingId = R.id.comment_recyl
                // Only its presence is checked; the recycler is not passed to the binding and is
                // looked up again in onViewCreated.
                if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.comment_recyl) != null) {
                    missingId = R.id.likeTitle
                    val likeTitle = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.likeTitle)
                    if (likeTitle != null) {
                        missingId = R.id.txtLikeUnlike
                        val txtLikeUnlike = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.txtLikeUnlike)
                        if (txtLikeUnlike != null) {
                            // Assumes the layout root is a ConstraintLayout; any other root type
                            // throws ClassCastException.
                            val root = view as ConstraintLayout
                            binding = ConstraintItemBinding(root, bottomLayout, closeImage, likeTitle, txtLikeUnlike, 1)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, postId stays null and isLiked stays false, so no load starts below.
        arguments?.let {
            postId = it.getString("postId")
            isLiked = it.getBoolean("isLiked")
            it.getSerializable("feedLiteList")
        }
        // Each click target gets its own CommentActionListener, told apart by its integer
        // argument.
        binding.image.setOnClickListener(CommentActionListener(this,0))

        // Resetting here means a recreated view starts again from the first page with an empty
        // list.
        loading = false
        canLoadMore = true
        page = INITIAL_PAGE
        comments = ArrayList()
        commentsRecycler = view.findViewById(R.id.comment_recyl)
        progressBar = view.findViewById(R.id.rl_progress_bar)
        retryLayout = view.findViewById(R.id.rl_retry)
        errorText = view.findViewById(R.id.tv_error_message_retry_layout)
        retryButton = view.findViewById(R.id.btn_retry)
        retryButton?.setOnClickListener(CommentActionListener(this,1))
        updateLikeState()
        binding.container.setOnClickListener(CommentActionListener(this,2))
        layoutManager = LinearLayoutManager(activity)
        commentsRecycler?.layoutManager = layoutManager
        adapter = UserListAdapter(activity, comments)
        commentsRecycler?.adapter = adapter
        // The spinner is shown before the first request; in this class it is hidden only on the
        // offline path of loadComments.
        progressBar?.visibility = View.VISIBLE
        postId?.let { loadComments(it) }
        // The scroll listener is added after the first load has been queued.
        commentsRecycler?.addOnScrollListener(CommentScrollListener(this))
    }
    /**
     * When isLiked is true, the strip turns orange and shows unliking_news; when false, it turns
     * green and shows liking_news. The text comes from StringResolver with the application's
     * languageStrings and falls back to the bundled resource when that returns null. The text
     * stays empty if there is no application instance or its context is not ScrollStateAware.
     */
    fun updateLikeState() {
        var text = ""
        if (isLiked) {
            binding.container.setBackgroundColor(resources.getColor(R.color.orange_color))
            binding.subtitleText.let { textView ->
                val application = PayBoardIndicApplication.getInstance()
                if (application != null) {
                    val context = application.applicationContext
                    if (context is ScrollStateAware) {
                        text = StringResolver.resolve(context, R.string.unliking_news,
                                (context as PayBoardIndicApplication).languageStrings) as String?
                                ?: application.resources.getString(R.string.unliking_news)
                    }
                    // Stored strings carry escaped line breaks
                    text = text.replace("\\n", "\n")
                }
                textView.text = text
            }
        } else {
            binding.container.setBackgroundColor(resources.getColor(R.color.green_color))
            binding.subtitleText.let { textView ->
                val application = PayBoardIndicApplication.getInstance()
                if (application != null) {
                    val context = application.applicationContext
                    if (context is ScrollStateAware) {
                        text = StringResolver.resolve(context, R.string.liking_news,
                                (context as PayBoardIndicApplication).languageStrings) as String?
                                ?: application.resources.getString(R.string.liking_news)
                    }
                    // Stored strings carry escaped line breaks
                    text = text.replace("\\n", "\n")
                }
                textView.text = text
            }
        }
    }
    /**
     * The dialog built in onCreateDialog uses this style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
