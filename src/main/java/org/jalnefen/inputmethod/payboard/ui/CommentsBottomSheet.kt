/*
 * Shows a bottom sheet dialog that lists one post's comments a page at a time and holds the input
 * field used to write a new one. The arguments supply postId and the starting commentCount.
 * onViewCreated wires the views, click handlers, scroll listener and text watcher, then calls
 * loadComments, which enqueues a request answered by CommentCallback in mode 1. State such as
 * loading, ready, page, comments, adapter and the retry views is public, so the objects handed
 * this sheet can reach it. CommentSubmitter reads binding.titleText, postId and commentCount from
 * here.
 */
package org.jalnefen.inputmethod.payboard.ui

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.money91.R
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.ui.binding.LayoutVariantsBinding
import listeners.CommentInputListener

import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.CommentsAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import resources.ResourceUtils

import app.background.StringResolver

class CommentsBottomSheet : BottomSheetDialogFragment(), CommentInputListener {

    /**
     * Assigned in onCreateView, so any read before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutVariantsBinding

    /**
     * Kept as text and parsed to Long only when a page is requested.
     */
    var postId: String? = null

    @JvmField
    var adapter: CommentsAdapter? = null
    /**
     * This same list instance is handed to CommentsAdapter, so changes to it are what the adapter
     * shows.
     */
    @JvmField
    val comments = ArrayList<Any>()
    @JvmField
    var loading = false
    @JvmField
    var ready = false

    /**
     * Zero-based page index, and the retry handler shows the full progress bar only while it is 0.
     */
    @JvmField
    var page = 0
    @JvmField
    var progressBar: RelativeLayout? = null
    var retryLayout: RelativeLayout? = null
    var errorMessage: TextView? = null
    var retryButton: Button? = null
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /**
     * Bundle.getLong returns 0 when the key is missing, so the header then reads "(0)" and
     * CommentSubmitter raises the count from 0.
     */
    var commentCount: Long = 0

    override fun getTheme(): Int =
        R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(ExpandOnShowListener(0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ADJUST_RESIZE shrinks the window for the soft keyboard, so the input field stays
        // visible. The dialog!! relies on onCreateDialog having already run.
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = LayoutVariantsBinding.inflateBottomSheet(inflater, container)
        return binding.constraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The comparison with true also covers a null result, which leaves the secondary view
        // visible.
        if (UserPrefs.isKeyboardEnabled() == true) {
            (binding.secondaryView as ConstraintLayout).visibility = View.GONE
        }

        // Without arguments, postId stays null and commentCount keeps its previous value.
        arguments?.run {
            postId = getString("postId")
            commentCount = getLong("commentCount")
        }
        (binding.thirdView as ImageView).setOnClickListener(
                DialogClickListener(
                        this, 0
                )
        )

        // These flags are reset on each view creation, so a recreated view starts loading from the
        // first page again.
        loading = false
        ready = true
        page = 0

        (binding.contentView as com.elrevik.common.custom_views.TextViewLocalized).text = StringBuilder().append(
                if (activity == null) {
                    ""
                } else {
                    activity!!.applicationContext
                            .let { context ->
                                val resName = R.string.comments
                                if (context != null && context is ScrollStateAware) {
                                    StringResolver.resolve(context, resName, (context as PayBoardIndicApplication).languageStrings) as String?
                                            ?: activity!!.resources.getString(resName)
                                } else {
                                    ""
                                }
                            }.replace("\\n", "\n")
                }
        ).append(" (").append(commentCount).append(')').toString()
        val findViewById = view.findViewById<RecyclerView>(R.id.comment_recyl)
        progressBar = view.findViewById<RelativeLayout>(R.id.rl_progress_bar)
        retryLayout = view.findViewById<RelativeLayout>(R.id.rl_retry)
        errorMessage = view.findViewById<TextView>(R.id.tv_error_message_retry_layout)
        retryButton = view.findViewById<Button>(R.id.btn_retry)
        // On retry the error layout is hidden first, and the progress bar appears only for page 0,
        // since later pages already have rows on screen.
        retryButton?.setOnClickListener {
            retryLayout?.visibility = View.GONE
            if (page == 0) {
                progressBar?.visibility = View.VISIBLE
            }
            loadComments()
        }

        layoutManager = LinearLayoutManager(activity)

        (binding.footerView as RecyclerView).layoutManager = layoutManager
        adapter = CommentsAdapter(
                activity,
                comments
        )

        (binding.footerView as RecyclerView).addItemDecoration(
                SimpleDividerItemDecoration(resources.getDrawable(R.drawable.divider_light_gray))
        )
        (binding.footerView as RecyclerView).adapter = adapter
        // The progress bar is shown before the first request, and the scroll listener is attached
        // only after that request is enqueued.
        progressBar?.visibility = View.VISIBLE
        loadComments()

        (binding.footerView as RecyclerView).addOnScrollListener(CommentScrollListener(this))

        (binding.titleText as com.elrevik.common.custom_views.EditTextLocalized).addTextChangedListener(
                SearchTextWatcher(
                        this, 0
                )
        )

        (binding.fourthView as ImageView).setOnClickListener(
                DialogClickListener(
                        this, 1
                )
        )

        binding.imageView.setOnClickListener(
                DialogClickListener(
                        this, 2
                )
        )
    }

    fun loadComments() {
        activity?.apply {
            if (AppUtils.isNetworkAvailable(applicationContext)) {
                loading = true
                // The Retrofit client is built from the activity itself, while CommentSubmitter
                // uses its application context.
                val payBoardApi = PayBoardApi::class.java.let { RetrofitProvider.getClient(getActivity()).create(it) }
                // A null postId passes null to the API, and a non-numeric one throws
                // NumberFormatException before any request is made.
                payBoardApi.getCommentsByContentId(postId?.toLong(), page)
                        .enqueue(CommentCallback(this@CommentsBottomSheet, 1))
            } else {
                // When offline, the progress bar is hidden and the error layout is shown with its
                // retry button, so the user can load again.
                progressBar?.visibility = View.GONE
                showError(R.string.oops_no_internet, true)
            }
        }
    }

    /**
     * activity!! throws if the sheet is detached when this is called.
     */
    fun showError(messageResId: Int, showRetry: Boolean) {
        if (showRetry) {
            retryButton?.visibility = View.VISIBLE
        } else {
            retryButton?.visibility = View.GONE
        }
        retryLayout?.visibility = View.VISIBLE
        // The message is looked up through ResourceUtils for the current activity.
        errorMessage?.text = ResourceUtils.getLocalizedString(messageResId, activity!!)

    }

    /**
     * Null or empty input is ignored. Otherwise the text replaces the field's contents and
     * performClick fires the DialogClickListener with argument 2 that is set on imageView.
     */
    override fun onCommentInput(str: String?) {
        if (!TextUtils.isEmpty(str)) {
            (binding.titleText as com.elrevik.common.custom_views.EditTextLocalized).setText(str)
            binding.imageView.performClick()
        }
    }
}
