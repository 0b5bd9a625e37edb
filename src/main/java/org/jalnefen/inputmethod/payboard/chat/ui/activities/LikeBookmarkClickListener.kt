/*
 * Handles taps on a feed item's like and bookmark controls: action 0 means like and any other
 * value means bookmark. Most state lives on the ChatPresenter passed in. For an already-liked
 * post, the like tap resets the presenter's paging fields and opens a dialog listing who liked it.
 * Otherwise it raises the like count on the model, redraws the row and sends the like request.
 * Bookmark taps flip isBookmarked, redraw the row and pass the new state to the presenter.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration
import com.fasterxml.jackson.databind.util.b_2
import com.money91.R
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import network.RetrofitProvider
import resources.ResourceUtils
import org.jalnefen.inputmethod.payboard.ui.dashboard.UserListAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.ResponseDispatcher

class LikeBookmarkClickListener(
    val adapter: ChatPresenter,
    val holder: FeedViewHolder,
    val model: FeedLiteModel,
    val position: Int,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            holder.likeText.startAnimation(adapter.itemAnimation)
            val userFriendsXAuthIdSet: MutableSet<String>? = model.userFriendsXAuthIdSet
            val context: Context? = adapter.context
            // The liker list opens only when the friend set exists, the count is non-zero and the
            // post is already liked. An unliked post, or a liked one with zero likes, takes the
            // like branch below instead.
            if (userFriendsXAuthIdSet != null && model.noOfLikes != 0L && model.isLiked) {
                adapter.cachedItems.clear()
                if (context is Activity && model.userFriendsXAuthIdSet != null) {
                    val userFriendsXAuthId: MutableSet<String> = model.userFriendsXAuthIdSet
                    val postId = model.postId
                    val newLikeCount = model.noOfLikes
                    // Paging state is reset before the dialog is built, so the list starts at
                    // offset 0 with an empty item list, which the scroll listener and
                    // loadFeedsAfter then fill.
                    adapter.loading = false
                    adapter.autoRefresh = true
                    adapter.offset = 0
                    adapter.cachedItems = ArrayList()
                    adapter.loadingDialog = Dialog(context!!)
                    adapter.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    adapter.loadingDialog.setContentView(R.layout.layout_user_list)
                    adapter.container = adapter.loadingDialog.findViewById(R.id.likeprogress_bar)
                    val closeDialog: ImageView = adapter.loadingDialog.findViewById(R.id.close_dialog)
                    val user_count: TextView = adapter.loadingDialog.findViewById(R.id.tv_user_like_count)
                    // For example, a count of 12 gives "12 " followed by the localized only_like
                    // string.
                    val likeCountText = "$newLikeCount ${ResourceUtils.getString(R.string.only_like, context!!)}"
                    user_count.text = likeCountText
                    adapter.loadingDialog.setCancelable(true)
                    val window: Window = adapter.loadingDialog.window!!
                    val wlp: WindowManager.LayoutParams = window.attributes
                    wlp.windowAnimations = R.style.DialogAnimation
                    adapter.loadingDialog.show()
                    adapter.container.visibility = View.VISIBLE
                    closeDialog.setOnClickListener(ClickDispatcher(adapter, 1));
                    adapter.recyclerView = adapter.loadingDialog.findViewById(R.id.userlist)
                    adapter.recyclerView.setLayoutManager(LinearLayoutManager(context))
                    adapter.recyclerView.addItemDecoration(SimpleDividerItemDecoration(context.resources.getDrawable(R.drawable.divider_light_gray)))
                    val likedUserAdapter = UserListAdapter(context, adapter.cachedItems)
                    adapter.dashboardHelper = likedUserAdapter
                    adapter.recyclerView.setAdapter(likedUserAdapter)
                    adapter.recyclerView.addItemDecoration(SimpleDividerItemDecoration(context.resources.getDrawable(R.drawable.divider_light_gray)))
                    adapter.recyclerView.addOnScrollListener(
                        PagingScrollListener(
                            adapter,
                            userFriendsXAuthId,
                            postId
                        )
                    )
                    adapter.loadFeedsAfter(postId)
                }
            } else {
                // lastFeedId serves as a scratch counter here: with noOfLikes at 4 it becomes 5,
                // and 5 is written back to the model before any server reply, so the count rises
                // straight away.
                adapter.lastFeedId = 0
                adapter.lastFeedId = model.noOfLikes
                adapter.lastFeedId = adapter.lastFeedId + 1
                model.noOfLikes = adapter.lastFeedId
                // The friend set and liked flag are updated on the entry at position in
                // feedModels, which throws if feedModels is null. The current user id is added
                // only when that set exists.
                val friendssSet: MutableSet<String>? =
                    (this.adapter.feedModels!!.get(this.position) as FeedLiteModel).userFriendsXAuthIdSet
                friendssSet?.add(UserPrefs.getUserId(context!!))
                (this.adapter.feedModels!!.get(this.position) as FeedLiteModel).isLiked = true
                val newLikeCount = model.noOfLikes.toString()
                val likeTextView: TextView = holder.likeText
                likeTextView.text = newLikeCount
                likeTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_thumb_liked,
                    0,
                    0,
                    0
                )
                // The row is redrawn before the request is sent, and the reply is routed through
                // ResponseDispatcher with kind 6 to the callback built from the presenter,
                // position and model.
                adapter.notifyItemChanged(position)
                val likeCallback = b_2(adapter, position, model)
                val contentId: Long = model.postId.toLong()
                val contacts = AppUtils.contactList
                RetrofitProvider.getInstance(context!!.applicationContext)
                    .create(PayBoardApi::class.java)
                    .likeContent(contentId)
                    .enqueue(ResponseDispatcher(likeCallback, 6))
            }
        } else {

            holder.bookmarkIcon.startAnimation(adapter.itemAnimation)
            // A bookmark tap does nothing beyond the animation when the friend XMPP id is null.
            if (model.getFriendXmppId() != null) {

                // The model flag is flipped and the row redrawn first, then bookmarkFeed receives
                // the new state: true when adding and false when removing.
                if (!model.isBookmarked) {
                    model.isBookmarked = true
                    adapter.notifyItemChanged(position)
                    adapter.bookmarkFeed(model, true)
                } else {
                    model.isBookmarked = false
                    adapter.notifyItemChanged(position)
                    adapter.bookmarkFeed(model, false)
                }
            }
        }
    }
}
