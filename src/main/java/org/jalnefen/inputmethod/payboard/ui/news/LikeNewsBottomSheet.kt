/*
 * Shows a bottom sheet that pages through the users who liked a news post and offers a like/unlike
 * bar that only switches its own colour and label. onViewCreated reads the fragment arguments,
 * binds the views, shows the progress layout and asks for page zero. It also adds a scroll
 * listener that asks for the next page whenever the last row comes into view. Every request goes
 * through apicallUserList. Its callback adds the page to userList, advances pageIndex, and writes
 * the server's like count into the title and into the passed NationalNewsResponse, or shows the
 * error/retry layout. isLoading, hasMore and pageIndex are shared by the scroll listener and the
 * callback, and a trailing null in userList marks a page still loading.
 */
package org.jalnefen.inputmethod.payboard.ui.news

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.models.UserLiteModelWrapper

import java.util.ArrayList

import com.elrevik.common.rest.PayBoardApi
import network.RetrofitProvider

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R

import app.media.UserListAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

/**
 * Bottom sheet listing the users who liked a news post
 */
class LikeNewsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Passed in through the arguments; after each page arrives, its like count is replaced with
     * the count the server returned.
     */
    private var newsList: NationalNewsResponse? = null
    private var postId: String? = null
    private var isLiked: Boolean = false
    /**
     * Rows for the adapter; changed in place and followed by notifyDataSetChanged, and may end
     * with one null entry that stands for the loading row.
     */
    private var userList: ArrayList<UserLiteModel?> = ArrayList()
    private var commentRecyl: RecyclerView? = null
    private var rlProgressBar: RelativeLayout? = null
    private var rlRetry: RelativeLayout? = null
    private var tvErrorMessageRetryLayout: TextView? = null
    private var btnRetry: Button? = null
    private var userListAdapter: UserListAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * isLoading blocks a second request while one is in flight; hasMore turns false once a page
     * comes back empty.
     */
    private var isLoading = false
    private var hasMore = false
    /**
     * Page number sent to the server; it only grows after a response with a body, so a retry asks
     * for the same page again.
     */
    private var pageIndex = 0

    companion object {
        /**
         * Stores each value under the keys that onViewCreated reads back; the response goes in as
         * a Serializable, so it is carried as a copy kept in the bundle.
         */
        fun newInstance(
            postId: String,
            likesCount: Long,
            isLiked: Boolean,
            nationalNewsResponse: NationalNewsResponse
        ): LikeNewsBottomSheet {
            val args = Bundle()
            args.putSerializable("postId", postId)
            args.putSerializable("likesCount", likesCount)
            args.putSerializable("isLiked", isLiked)
            args.putSerializable("feedLiteList", nationalNewsResponse)
            val likeFragment = LikeNewsBottomSheet()
            likeFragment.arguments = args
            return likeFragment
        }

        @JvmStatic
        fun dismissDialog(dialog: LikeNewsBottomSheet) {
            dialog.dismiss()
        }
    }

    /**
     * Stateless singleton shared by every dialog; on show it opens the sheet fully, and with
     * skipCollapsed a downward drag hides it instead of stopping at the peek height. The !! throws
     * if the dialog layout has no design_bottom_sheet view.
     */
    object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(com.money91.R.id.design_bottom_sheet)!!

            // sets dialog state as expanded
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
            // do not collapse the bottom sheet provide the expanded mode
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            // allow the sheet to be hidden
            BottomSheetBehavior.from(bottomSheet).isHideable = true

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.bottom_sheet_news_like, container, false)

        return view
    }

    /**
     * Order matters here: the paging state and userList are reset before the adapter is built, so
     * the adapter gets the fresh list that later callbacks change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = this.arguments
        if (args != null) {
            postId = args.getString("postId")
            isLiked = args.getBoolean("isLiked")
            newsList =
                args.getSerializable("feedLiteList") as? NationalNewsResponse
        }


        requireView().findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            dismissDialog(this)
        }
        // Resetting the state means a view that is created again starts from page zero with an
        // empty list.
        isLoading = false
        hasMore = true
        pageIndex = 0
        userList = ArrayList()
        commentRecyl = view.findViewById(R.id.like_recycler_view);
        rlProgressBar = view.findViewById(com.money91.R.id.rl_progress_bar)
        rlRetry = view.findViewById(com.money91.R.id.rl_retry)
        tvErrorMessageRetryLayout = view.findViewById(com.money91.R.id.tv_error_message_retry_layout)
        btnRetry = view.findViewById(com.money91.R.id.btn_retry)
        // Retry hides the error layout and asks for the same pageIndex again, because a failed
        // call never advanced it.
        btnRetry?.setOnClickListener {
            rlRetry?.visibility = View.GONE
            rlProgressBar?.visibility = View.VISIBLE
            postId?.let { apicallUserList(it) }
        }

        showLikedUnliked()

        // Only flips the local flag and redraws the bar; no request is sent from here.
        requireView().findViewById<ConstraintLayout>(R.id.bottom_layout)?.setOnClickListener {
            this.isLiked = !isLiked
            showLikedUnliked()
        }

        linearLayoutManager = LinearLayoutManager(activity)
        commentRecyl?.layoutManager = linearLayoutManager
        userListAdapter = UserListAdapter(this.activity, userList)
        commentRecyl?.adapter = userListAdapter
        rlProgressBar?.visibility = View.VISIBLE
        postId?.let { apicallUserList(it) }
        // Loads more only on downward scrolls (dy > 0), when no request is in flight and the last
        // page was not empty.
        commentRecyl?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (!isLoading && hasMore) {
                        val lastItemInList = linearLayoutManager!!
                            .findLastVisibleItemPosition()
                        // Fires when the last visible row is the last list index, e.g. with 20
                        // rows a visible position of 19 satisfies 19 >= 19.
                        if (lastItemInList >= userList.size - 1) {
                            // Drops an existing loading placeholder first so the list never ends
                            // with two nulls, then adds one for the page about to load.
                            if (userList.size > 0) {
                                if (userList[userList.size - 1] == null) {
                                    userList.removeAt(userList.size - 1)
                                }
                            }
                            userList.add(null)
                            userListAdapter?.notifyDataSetChanged()
                            postId?.let { apicallUserList(it) }
                        }
                    }
                }
            }
        })
    }

    /**
     * Liked shows orange with the unliking text, otherwise green with the liking text; the lookups
     * use view?, so nothing happens before the view exists.
     */
    fun showLikedUnliked() {
        if (isLiked) {
            view?.findViewById<ConstraintLayout>(R.id.bottom_layout)
                ?.setBackgroundColor(resources.getColor(com.money91.R.color.orange_color))
            view?.findViewById<TextViewLocalized>(R.id.txtLikeUnlike)
                ?.setText(
                    ResourceUtils.getString(
                        PayBoardIndicApplication.getInstance(),
                        com.money91.R.string.unliking_news
                    )
                )
        } else {
            view?.findViewById<ConstraintLayout>(R.id.bottom_layout)
                ?.setBackgroundColor(resources.getColor(com.money91.R.color.green_color))
            view?.findViewById<TextViewLocalized>(R.id.txtLikeUnlike)
                ?.setText(
                    ResourceUtils.getString(
                        PayBoardIndicApplication.getInstance(),
                        com.money91.R.string.liking_news
                    )
                )

        }
    }

    /**
     * Does nothing when the fragment has no activity. When offline it hides the progress layout
     * and shows the no-internet message with retry, without marking a load as started.
     */
    fun apicallUserList(postId: String) {
        if (activity != null) {
            if (AppUtils.isNetworkAvailable(activity!!.applicationContext)) {
                isLoading = true
                RetrofitProvider
                    .getRetrofit(activity)
                    .create(PayBoardApi::class.java)
                    .getNewsLikes(postId, pageIndex)
                    .enqueue(object : Callback<UserLiteModelWrapper?> {
                        // Returns early if the fragment was detached while the call ran, so no
                        // views are touched; pageIndex stays as it was for the retry.
                        override fun onFailure(call: Call<UserLiteModelWrapper?>, t: Throwable) {
                            if (getActivity() == null) {
                                return
                            }
                            isLoading = false
                            rlProgressBar?.visibility = View.GONE
                            showErrorLayout(com.money91.R.string.something_went_wrong, true)
                        }

                        override fun onResponse(
                            call: Call<UserLiteModelWrapper?>,
                            response: Response<UserLiteModelWrapper?>
                        ) {

                            // Same detach guard as onFailure before the shared state and views are
                            // updated.
                            if (getActivity() == null) {
                                return
                            }
                            isLoading = false
                            rlProgressBar?.visibility = View.GONE
                            // With Retrofit a missing body usually means a non-success response,
                            // so it is handled as a generic error with retry.
                            if (response.body() != null) {
                                var list: ArrayList<UserLiteModel?>? = ArrayList()
                                list?.addAll(response.body()!!.data)
                                if (view?.findViewById<TextViewLocalized>(R.id.likeTitle) != null) {
                                    view?.findViewById<TextViewLocalized>(R.id.likeTitle)
                                        ?.setText(
                                            ResourceUtils.getString(
                                                activity,
                                                com.money91.R.string.like_new
                                            ) + " (" + response.body()!!.count + ")"
                                        )
                                }
                                newsList?.setLikeCount(response.body()!!.count)  // to update the like count changes into parent


                                // An empty page stops further paging; the "no likes yet" message,
                                // with no retry button, appears only when the very first page is
                                // empty.
                                if (list!!.size == 0) {
                                    hasMore = false
                                    if (pageIndex == 0) {
                                        showErrorLayout(com.money91.R.string.no_like_yet, false)
                                    }
                                }
                                // Removes the loading placeholder added by the scroll listener
                                // before the new rows are added behind it.
                                if (userList.size > 0) {
                                    if (userList.get(userList.size - 1) == null) {
                                        userList.removeAt(userList.size - 1)
                                    }
                                }
                                userList.addAll(list)
                                // Advances even after an empty page, but hasMore is false by then,
                                // so the scroll listener asks for nothing more.
                                pageIndex++
                                userListAdapter?.notifyDataSetChanged()
                            } else {
                                showErrorLayout(com.money91.R.string.something_went_wrong, true)
                            }
                        }
                    })
            } else {
                rlProgressBar?.visibility = View.GONE
                showErrorLayout(com.money91.R.string.oops_no_internet, true)
            }
        }


    }

    /**
     * The retry button is shown only when showRetry is true. The message view is filled through
     * activity!!, which the callers reach only after checking that activity is not null.
     */
    fun showErrorLayout(@StringRes msg: Int, showRetry: Boolean) {
        if (showRetry) {
            btnRetry?.visibility = View.VISIBLE
        } else {
            btnRetry?.visibility = View.GONE
        }
        rlRetry?.visibility = View.VISIBLE
        if (tvErrorMessageRetryLayout != null) {
            tvErrorMessageRetryLayout?.text = ResourceUtils.getString(activity!!, msg)
        }
    }

    /**
     * Attaches the show listener so each dialog opens fully expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    /**
     * Supplies the dialog theme the fragment uses when it builds its BottomSheetDialog.
     */
    override fun getTheme(): Int {
        return com.money91.R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
