/*
 * Bottom sheet that lists a post's comments page by page and accepts typed input. onViewCreated
 * reads postId and commentCount from the arguments, resets the paging fields, wires the views and
 * calls loadComments. loadComments requests getNewsComments for the current pageNumber with a
 * CommentsLoadCallback. LoadMoreScrollListener and the retry button call it again later. The
 * callback, scroll listener and ActionClickListener instances all get this fragment and work
 * through its public fields, such as comments, pageNumber, loading, hasMore, progressBar and
 * retryLayout.
 */
package app.media

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutVariantsBinding
import app.support.SearchTextWatcher
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.money91.R
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import listeners.CommentInputListener
import network.RetrofitProvider
import org.jalnefen.inputmethod.payboard.ui.ExpandOnShowListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import resources.ResourceUtils

class CommentsBottomSheet : BottomSheetDialogFragment(), CommentInputListener {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: LayoutVariantsBinding
    var commentsRecycler: RecyclerView? = null
    @JvmField
    var adapter: NewsCommentHolder? = null
    @JvmField
    var loading: Boolean = false
    @JvmField
    var hasMore: Boolean = false
    @JvmField
    var pageNumber: Int = 0
    @JvmField
    var postId: String? = null
    @JvmField
    var progressBar: RelativeLayout? = null

    @JvmField
    var commentCount: Long = 0

    @JvmField
    var retryLayout: RelativeLayout? = null
    var errorMessageView: TextView? = null
    var retryButton: Button? = null

    @JvmField
    val comments = ArrayList<UserLiteModel?>()

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    /**
     * Non-empty input is put into titleText, and then an imageView click is simulated, which runs
     * the ActionClickListener(this, 2) set in onViewCreated.
     */
    override fun onCommentInput(searchText: String?) {
        if (!searchText.isNullOrEmpty()){
            binding.titleText.setText(searchText)
            binding.imageView.performClick()
        }
    }

    /**
     * Does nothing while detached from an activity. loading is set to true before the request, and
     * nothing in this method sets it back.
     */
    fun loadComments() {
        activity?.let {
            if (AppUtils.isNetworkAvailable(it.applicationContext)) {
                loading = true
                RetrofitProvider.getRetrofit(activity).create<PayBoardApi>(PayBoardApi::class.java)
                    .getNewsComments(
                        postId, pageNumber
                    )
                    .enqueue(CommentsLoadCallback(this, 1))
            } else {
                // Offline: the spinner is hidden and the error state is shown with a retry button.
                progressBar?.setVisibility(View.GONE)
                showErrorState(R.string.oops_no_internet, true)
            }
        }
    }

    /**
     * The retry button's visibility follows the flag, while the retry layout is always shown; the
     * message is localized through ResourceUtils and needs an attached activity.
     */
    fun showErrorState(errorMessageRes: Int, showRetryButton: Boolean) {

        if (showRetryButton) {
            retryButton?.visibility = View.VISIBLE

        } else {
            retryButton?.visibility = View.GONE

        }

        retryLayout?.setVisibility(View.VISIBLE)
        errorMessageView?.text = ResourceUtils.getLocalizedString(errorMessageRes, activity!!)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog?)!!.setOnShowListener(ExpandOnShowListener(4))
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Adjust-resize makes the soft keyboard shrink the sheet's window instead of covering the
        // input field.
        dialog!!.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = LayoutVariantsBinding.inflateBottomSheet(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())) {
            (binding.secondaryView as View?)?.setVisibility(View.GONE)
        }

        // getLong returns 0 when commentCount is absent; with no arguments at all, postId stays
        // null.
        arguments?.let {
            postId = it.getString("postId")
            commentCount = it.getLong("commentCount")
        }


        binding.thirdView.setOnClickListener(ActionClickListener(this, 0))
        // The paging state is reset each time the view is created, so a recreated view starts
        // again from page 0.
        loading = false
        hasMore = true
        pageNumber = 0
        commentsRecycler = view.findViewById(R.id.comment_recyl)
        progressBar = view.findViewById(R.id.rl_progress_bar)
        retryLayout = view.findViewById(R.id.rl_retry)
        errorMessageView = view.findViewById(R.id.tv_error_message_retry_layout)
        retryButton = view.findViewById(R.id.btn_retry)
        // The full-sheet spinner is shown only when retrying the first page.
        retryButton?.setOnClickListener {
            retryLayout?.visibility = View.GONE
            if (pageNumber == 0) {
                progressBar?.visibility = View.VISIBLE
            }
            loadComments()
        }
        layoutManager = LinearLayoutManager(activity)
        (binding.footerView as RecyclerView?)?.layoutManager = layoutManager
        adapter = NewsCommentHolder(
            activity,
            comments
        )
        (binding.footerView as RecyclerView?)?.addItemDecoration(
            SimpleDividerItemDecoration(
                resources.getDrawable(
                    R.drawable.divider_light_gray
                )
            )
        )
        (binding.footerView as RecyclerView?)?.adapter = adapter
        // The first load starts once the adapter and decoration are attached.
        progressBar?.setVisibility(View.VISIBLE)
        loadComments()

        (binding.footerView as RecyclerView?)?.addOnScrollListener(LoadMoreScrollListener(this))
        // SearchTextWatcher observes titleText with this fragment and the value 6.
        binding.titleText.addTextChangedListener(SearchTextWatcher(this, 6))

        (binding.fourthView as View?)?.setOnClickListener(ActionClickListener(this, 1))

        binding.imageView?.setOnClickListener(ActionClickListener(this, 2))
    }

    companion object{
        const val DEFAULT_INDEX=0
    }

}
