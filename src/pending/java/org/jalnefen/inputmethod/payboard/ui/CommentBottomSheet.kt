/*
 * Shows a paged list of comments for one post inside a bottom sheet dialog, and lets a signed-in
 * user add a comment by typing or by speech. onViewCreated reads the post id and count from the
 * arguments, wires the views and starts the first loadComments call. After that, the scroll
 * listener appends a null footer row and requests each further page. Each response removes the
 * footer, appends the new rows and advances pageIndex, while isLoading and hasMore decide whether
 * scrolling may start another request. commentList backs CommentsAdapter, so every change to it is
 * followed by a notify call.
 */
package org.jalnefen.inputmethod.payboard.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.VideoCommentResponseModel
import com.elrevik.common.models.VideoCommentSuperModel

import java.util.Date

import lib.common.core.network.ServiceFactory
import lib.common.core.network.VideoApi
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import lib.common.core.utils.StringHelper

import okhttp3.ResponseBody

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.listeners.RecordingListner
import org.jalnefen.inputmethod.payboard.ui.guest.GuestGate
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.CommentsAdapter
import org.jalnefen.inputmethod.payboard.utils.AppConst
import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentBottomSheet : BottomSheetDialogFragment(), RecordingListner {

    /**
     * isLoading is true while a page request is in flight and keeps the scroll listener from
     * starting a second one; hasMore turns false once a page comes back empty.
     */
    private var isLoading = false
    private var hasMore = false
    /**
     * Zero-based page number passed to getComments; it only advances after a response body parses.
     */
    private var pageIndex = 0
    /**
     * Must hold a number, because each request and each send converts it with toLong.
     */
    private var postId: String? = null
    private var rlProgressBar: RelativeLayout? = null
    private var rlRetry: RelativeLayout? = null
    private var errorMessageText: TextView? = null
    private var retryButton: Button? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var commentCount: Long = 0
    private var commentAdapter: CommentsAdapter? = null
    /**
     * Handed to CommentsAdapter. A trailing null marks the loading footer, so every path that
     * appends rows first drops that null, leaving at most one footer.
     */
    private var commentList: MutableList<VideoCommentSuperModel?> = ArrayList()

    /**
     * Reached through SpeechToTextDialogFragment, which showSpeechToTextDialog points back at this
     * fragment. Empty results are ignored. Otherwise the text fills the input and the send
     * button's click handler runs, so dictated text goes through the same login gate and send path
     * as typed text.
     */
    override fun onSpeechResult(result: String) {
        if (!TextUtils.isEmpty(result)) {
            requireView().findViewById<EditTextLocalized>(R.id.et_comment).setText(result)
            requireView().findViewById<ImageView>(R.id.btn_send).performClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guests get the input area hidden, leaving the list read-only.
        if (LocalDB.getInstance().isGuest(PayBoardIndicApplication.appContext())) {
            requireView().findViewById<ConstraintLayout>(R.id.bottom_layout)?.visibility = View.GONE
        }

        // The keys match the ones written by newInstance.
        if (arguments != null) {
            postId = requireArguments().getString("postId")
            commentCount = requireArguments().getLong("commentCount")
        }

        requireView().findViewById<ImageView>(R.id.closeImage).setOnClickListener { dismiss() }

        // Resets paging so the first request asks for page 0 and scrolling may fetch more
        // afterwards.
        isLoading = false
        hasMore = true
        pageIndex = 0

        // With commentCount 12, the title is the comments string followed by " (12)". It is set
        // once here and not refreshed when comments are added.
        requireView().findViewById<TextViewLocalized>(R.id.commentTitle)?.text = StringHelper.getString(activity, R.string.comments) + " (${commentCount})"

        val commentRecycler = view.findViewById<RecyclerView>(R.id.comment_recyl)
        rlProgressBar = view.findViewById(R.id.rl_progress_bar)
        rlRetry = view.findViewById(R.id.rl_retry)
        errorMessageText = view.findViewById(R.id.tv_error_message_retry_layout)
        retryButton = view.findViewById(R.id.btn_retry)
        // Retry hides the error layout and repeats the request for the current pageIndex. The full
        // progress bar is only shown when no page has loaded yet; later pages use the footer row
        // instead.
        retryButton?.setOnClickListener {
            rlRetry?.visibility = View.GONE
            if (pageIndex == 0) {
                rlProgressBar?.visibility = View.VISIBLE
            }
            loadComments()
        }

        linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.comment_recyl)?.layoutManager = linearLayoutManager

        commentAdapter = CommentsAdapter(activity, commentList)

        requireView().findViewById<RecyclerView>(R.id.comment_recyl)?.addItemDecoration(SimpleDividerItemDecoration(resources.getDrawable(R.drawable.divider_light_gray)))

        requireView().findViewById<RecyclerView>(R.id.comment_recyl)?.adapter = commentAdapter

        // Shown before the first request; the response and failure callbacks hide it again.
        rlProgressBar?.visibility = View.VISIBLE
        loadComments()

        requireView().findViewById<RecyclerView>(R.id.comment_recyl)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires only on downward scrolls when no request is running and more pages may
                // exist. For example, with 20 rows a last visible position of 19 meets the
                // size-minus-one test and triggers the next page.
                if (dy > 0) {
                    if (!isLoading && hasMore) {
                        if (linearLayoutManager!!.findLastVisibleItemPosition() >= commentList.size - 1) {
                            if (commentList.size > 0 && commentList[commentList.size - 1] == null) {
                                commentList.removeAt(commentList.size - 1)
                            }

                            // A null entry acts as the loading footer while the next page is fetched
                            commentList.add(null)
                            commentAdapter?.notifyDataSetChanged()
                            loadComments()
                        }
                    }
                }
            }
        })

        // Swaps the buttons: any text shows send and hides the mic, and empty input does the
        // reverse. INVISIBLE keeps each button's layout space.
        requireView().findViewById<EditTextLocalized>(R.id.et_comment).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                if(s.length > 0){
                    requireView().findViewById<ImageView>(R.id.btn_send).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_mic).visibility = View.INVISIBLE
                }else{
                    requireView().findViewById<ImageView>(R.id.btn_send).visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_mic).visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })

        requireView().findViewById<ImageView>(R.id.iv_mic)?.setOnClickListener {  showSpeechToTextDialog() }

        // Hands a GuestAction to GuestGate.requireLogin. Its proceed step only sends when the
        // stored sign-in status equals LOGIN_STATUS_ACTIVE. The send uses the current time in
        // milliseconds as a string, the comment endpoint joined with the numeric post id, and
        // parentId 0. On success the new comment goes to the top through addComment, and the
        // cleared input switches the send button back to the mic.
        requireView().findViewById<ImageView>(R.id.btn_send)?.setOnClickListener {
            val guestAction: GuestAction = object : GuestAction() {
                override fun proceed() {
                    val postId = if (postId != null) postId!!.toLong() else null
                    if (LocalDB.getInstance().signInData.getStatus()
                            .equals(AppConst.LOGIN_STATUS_ACTIVE) == true
                    )
                        AppUtils.onClickCommentSend(
                            date = Date().time.toString(),
                            activity = activity!!,
                            apiUrl = AppConst.SmartBoardAPIS.API_COMMENT +postId,
                            parentId = 0,
                            callback = object : AppUtils.AddCommentCallbackActivityCallBack {
                                override fun onResponseCallBack(mUserCommentSuperModel: VideoCommentSuperModel) {
                                    addComment(mUserCommentSuperModel)
                                    requireView().findViewById<EditTextLocalized>(R.id.et_comment).text.clear()
                                }
                            }
                        )
                }
            }
            GuestGate.requireLogin(
                activity, "guest_comment_send",
                guestAction
            )
        }
    }

    /**
     * Does nothing while detached. Offline, it hides the progress bar and shows the no-internet
     * message with retry, without sending a request. Online, it sets isLoading and enqueues a
     * request for the current postId and pageIndex.
     */
    private fun loadComments() {
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity!!.applicationContext)) {
                isLoading = true
                val postId = if (postId != null) postId!!.toLong() else null
                val videoApi =
                    ServiceFactory.get(activity).create(VideoApi::class.java).getComments(
                        postId, pageIndex
                    )
                videoApi.enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        // The callback may arrive after the fragment is detached, so all UI work
                        // is skipped in that case.
                        if (activity != null) {
                            rlProgressBar?.visibility = View.GONE

                            isLoading = false
                            // A parsed body with no comments sets hasMore to false, and on page 0
                            // it shows the no-comments message without retry. In every parsed case
                            // the footer is dropped, the rows are appended and pageIndex advances.
                            // For example, 10 rows on page 0 leave pageIndex at 1 for the next
                            // scroll. A parse exception is only printed, leaving pageIndex
                            // unchanged.
                            if (response.body() != null) {
                                try {
                                    val comments = ArrayList<VideoCommentSuperModel?>()
                                    val commentResponseModel: VideoCommentResponseModel = Gson().fromJson(
                                        response.body()!!.string(), VideoCommentResponseModel::class.java
                                    )
                                    comments.addAll(commentResponseModel.getVideoCommentSuperModels())
                                    if (comments.size == 0) {
                                        hasMore = false
                                        if (pageIndex == 0) {
                                            showErrorLayout(R.string.no_comments_yet, false)
                                        }
                                    }
                                    if (commentList.size > 0 && commentList[commentList.size - 1] == null) {
                                        commentList.removeAt(commentList.size - 1)
                                    }
                                    commentList.addAll(comments)
                                    pageIndex++
                                    commentAdapter?.notifyDataSetChanged()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (response.errorBody() != null) {
                                AppUtils.handleErrorResponse(activity, response)
                                rlProgressBar?.visibility = View.GONE
                            } else {
                                showErrorLayout(R.string.something_went_wrong, true)
                                rlProgressBar?.visibility = View.GONE
                            }
                        }

                    }

                    // On a transport failure, isLoading is cleared so retry or scrolling can try
                    // again, any footer row is removed, and the generic error is shown with retry
                    // for the same pageIndex.
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        if (activity != null) {
                            isLoading = false
                            rlProgressBar?.visibility = View.GONE
                            if (commentList.size > 0 && commentList[commentList.size - 1] == null) {
                                commentList.removeAt(commentList.size - 1)
                                commentAdapter?.notifyDataSetChanged()
                            }
                            showErrorLayout(R.string.something_went_wrong, true)
                        }
                    }
                })
            } else {
                rlProgressBar?.visibility = View.GONE
                showErrorLayout(R.string.oops_no_internet, true)
            }
        }

    }

    /**
     * Registers this fragment as the listener so the recognised text comes back through
     * onSpeechResult. This requires an attached activity.
     */
    private fun showSpeechToTextDialog() {
        var speechToTextDialog = SpeechToTextDialogFragment()
        speechToTextDialog.recordingListner = this
        speechToTextDialog.show(activity!!.supportFragmentManager, "speechToText")
    }

    /**
     * Only acts while attached and after onViewCreated has bound rlRetry. The retry or no-comments
     * layout is hidden at once. The insert at index 0 runs 500 ms later on the current thread's
     * looper and rechecks attachment first, since the sheet may have closed during the delay.
     */
    fun addComment(videoCommentSuperModel: VideoCommentSuperModel) {
        if (activity != null && rlRetry != null) {
            Handler().postDelayed({
                if (activity == null) {
                    return@postDelayed
                }
                commentList.add(0, videoCommentSuperModel)
                commentAdapter?.notifyItemInserted(0)
                commentAdapter?.notifyItemChanged(1)
                commentAdapter?.notifyItemChanged(0)
                commentAdapter?.notifyDataSetChanged()
            }, 500)
            rlRetry?.visibility = View.GONE
        }
    }

    /**
     * Attaches the show listener so the sheet opens fully expanded instead of at peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    /**
     * A stateless singleton, so one instance serves every dialog. On show it finds the sheet view
     * and expands it. Skipping the collapsed state sends a downward drag straight to hidden, and
     * isHideable allows swiping the sheet away.
     */
    private object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
            BottomSheetBehavior.from(bottomSheet).isSkipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true
        }
    }

    /**
     * The retry button is visible only when setRetryVisible is true, while the layout and its
     * message are always shown. It requires an attached activity, which each caller checks first.
     */
    private fun showErrorLayout(@StringRes message: Int, setRetryVisible: Boolean) {
        if (setRetryVisible) {
            retryButton?.visibility = View.VISIBLE
        } else {
            retryButton?.visibility = View.GONE
        }
        rlRetry?.visibility = View.VISIBLE
        errorMessageText?.let {
            it.text = StringHelper.getText(activity!!, message)
        }

    }

    companion object {
        /**
         * Stores both values under the keys that onViewCreated reads back.
         */
        fun newInstance(postId: String, commentCount: Long): CommentBottomSheet {
            val fragment = CommentBottomSheet()
            val args = Bundle()
            args.putSerializable("postId", postId)
            args.putSerializable("commentCount", commentCount)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Applies the sheet's own dialog style.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resizing for the soft keyboard keeps the comment input above it. The dialog already
        // exists here because onCreateDialog runs before onCreateView.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return inflater.inflate(R.layout.bottom_sheet_commants, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
