/*
 * Checks the text typed into the comment sheet's input field, then posts it as a comment on the
 * sheet's post and raises the comment count shown by the screen that hosts the sheet. perform
 * reads the sheet's binding, postId and commentCount. When the text is blank or the network is
 * down, it shows a short toast and stops. Otherwise it clears the input after a delay, hides the
 * keyboard, walks the host fragment's children to patch matching cards, and then enqueues the
 * request with a CommentCallback in mode 0. The count is raised before the request is sent, so the
 * new number shows whatever the server later answers.
 */
package org.jalnefen.inputmethod.payboard.ui

import android.os.Handler
import android.widget.Toast
import com.money91.R
import com.elrevik.common.models.videodetail.ContentCommentRequestDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware

import app.lockscreen.FeedDetailFragment
import app.lockscreen.LockScreenVideoFragment
import network.RetrofitProvider
import app.media.LocalNewsChildFragment
import app.media.VerticalNewsFragment
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.feed.detail.FeedCardFragment
import app.feed.detail.VideoFeedFragment

import app.background.StringResolver

/**
 * Holds nothing but the sheet it works on, and each call to perform reads the field again, so one
 * instance can serve repeated sends.
 */
class CommentSubmitter(val fragment: CommentsBottomSheet) : ActionListener {
    override fun perform() {
        // Returns early when the sheet is detached, because the toasts, the network check and the
        // Retrofit client all need the activity.
        if (fragment.activity == null) {
            return
        }
        val contact = (fragment.binding.titleText as com.elrevik.common.custom_views.EditTextLocalized).text.toString().trim()
        val contactList = AppUtils.sharedList
        fragment.activity
        (fragment.binding.titleText as com.elrevik.common.custom_views.EditTextLocalized).text.toString().trim()
        var flag = false
        // The trim predicate strips every character up to and including space from both ends,
        // control characters among them, so "  hi\n" becomes "hi" (length 2, flag true), while a
        // field holding only spaces and newlines gives length 0.
        if ((fragment.binding.titleText as com.elrevik.common.custom_views.EditTextLocalized).text.toString().trim { it0 -> return@trim it0 <= ' ' }.length > 0) flag = true
        flag = if (flag) {
            true
        } else {
            // Blank input ends here with a toast whose text comes from StringResolver with the
            // app's languageStrings. It falls back to the resource string when the resolver
            // returns null, and each literal backslash-n pair is turned into a real line break.
            Toast.makeText(
                    fragment.activity,
                    if (fragment.activity == null) {
                        ""
                    } else {
                        fragment.activity!!.applicationContext
                                .let { context ->
                                    val resName = R.string.post_valid_comment
                                    // The application context is cast to PayBoardIndicApplication
                                    // only after the ScrollStateAware check, and when that check
                                    // fails the toast text is empty.
                                    if (context != null && context is ScrollStateAware) {
                                        StringResolver.resolve(context, resName, (context as PayBoardIndicApplication).languageStrings) as String?
                                                ?: fragment.activity!!.resources.getString(resName)
                                    } else {
                                        ""
                                    }
                                }.replace("\\n", "\n")
                    },
                    Toast.LENGTH_SHORT
            ).show()
            false
        }
        // The activity is checked again because the toast branch above does not stop the method.
        if (flag && fragment.activity != null) {
            if (AppUtils.isNetworkAvailable(fragment.activity)) {
                // With a null postId nothing is sent, no toast appears and the typed text stays in
                // the field.
                if (fragment.postId != null) {
                    val contentCommentRequestDTO = ContentCommentRequestDTO()
                    // The same trim as the blank check is used, so the text sent is exactly the
                    // text that was checked.
                    contentCommentRequestDTO.comment = (fragment.binding.titleText as com.elrevik.common.custom_views.EditTextLocalized).text.toString().trim { it0 -> return@trim it0 <= ' ' }
                    // String.toLong throws NumberFormatException for a non-numeric id, and that
                    // exception is not caught here.
                    contentCommentRequestDTO.postId = fragment.postId?.toLong()

                    val payBoardApi: PayBoardApi = RetrofitProvider.getClient(fragment.activity!!.applicationContext)
                            .create(PayBoardApi::class.java)
                    // Clear the input shortly after the comment is sent
                    val handler = Handler()
                    // The text has already been copied into the request above, so clearing the
                    // field 500 ms later cannot change what is sent.
                    handler.postDelayed({
                        (fragment.binding.titleText as com.elrevik.common.custom_views.EditTextLocalized).setText("")
                    }, 500)
                    AppUtils.hideKeyboardIfFocused(fragment.activity)
                    // Bump the comment count shown by the hosting feed screen
                    if (fragment.parentFragment != null) {
                        // Each host type has its own child fragment class and its own view for the
                        // count, and a parent of any other type gets no count update at all.
                        if (fragment.parentFragment is VideoFeedFragment) {
                            val videoFeedFragment = fragment.parentFragment as VideoFeedFragment
                            val i = fragment.postId!!.toLong()
                            // For example, a sheet opened with commentCount 12 writes 13 both to
                            // the visible card text and to the card's feedItem.
                            val commentCount = fragment.commentCount + 1
                            try {
                                // The child count is read once, before the loop starts.
                                val size = videoFeedFragment.childFragmentManager.fragments.size
                                for (index in 0 until size) {
                                    if (videoFeedFragment.childFragmentManager.fragments[index] is FeedCardFragment) {
                                        val fragment = videoFeedFragment.childFragmentManager.fragments[index] as FeedCardFragment
                                        // The ids are compared as strings: the Long is turned back
                                        // into text, so a stored postId "0042" does not match 42
                                        // here, whereas the feedList pass below compares parsed
                                        // Longs and would match it.
                                        if (i.toString() == fragment.feedItem?.postId) {
                                            fragment.binding?.tvCommentsCount?.text = commentCount.toString()
                                            fragment.feedItem?.noOfcomments = commentCount
                                        }
                                    }
                                }
                                // The backing list is updated too, and the changed item is stored
                                // again in modelsByPostId under the id string. The loop stops at
                                // the first matching item.
                                if (videoFeedFragment.feedList != null) {
                                    for (index in videoFeedFragment.feedList!!.indices) {
                                        val feedItem = videoFeedFragment.feedList!![index]
                                        if (feedItem != null) {
                                            if (feedItem.postId != null) {
                                                if (feedItem.postId!!.toLong() == i) {
                                                    feedItem.noOfcomments = commentCount
                                                    videoFeedFragment.modelsByPostId.put(i.toString(), feedItem)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // An exception in either pass, such as a non-numeric postId in
                                // feedList, skips the remaining updates, but the comment is still
                                // sent below.
                                e.printStackTrace()
                            }
                        } else if (fragment.parentFragment is VerticalNewsFragment) {
                            val verticalNewsFragment = fragment.parentFragment as VerticalNewsFragment
                            val i = fragment.postId!!.toLong()
                            val commentCount = fragment.commentCount
                            try {
                                val newCommentCount = commentCount + 1
                                val size = verticalNewsFragment.childFragmentManager.fragments.size
                                var index = 0
                                while (index < size) {
                                    if (verticalNewsFragment.childFragmentManager.fragments[index] is LocalNewsChildFragment) {
                                        val fragment = verticalNewsFragment.childFragmentManager.fragments[index] as LocalNewsChildFragment
                                        if (i.toString() == fragment.feedItem?.postId) {
                                            // In this layout the new count is written into
                                            // newsBottomBar.tvLikes.
                                            fragment.binding?.newsBottomBar?.tvLikes?.text = newCommentCount.toString()
                                            fragment.feedItem?.noOfcomments = newCommentCount
                                        }
                                    }
                                    index++
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (fragment.parentFragment is LockScreenVideoFragment) {
                            val lockScreenVideoFragment = fragment.parentFragment as LockScreenVideoFragment
                            val i = fragment.postId!!.toLong()
                            val commentCount = fragment.commentCount
                            try {
                                val newCommentCount = commentCount + 1
                                val size = lockScreenVideoFragment.childFragmentManager.fragments.size
                                var index = 0
                                while (index < size) {
                                    // This branch follows the news branch step by step, but
                                    // matches FeedDetailFragment children and writes to
                                    // tvCommentsCount.
                                    if (lockScreenVideoFragment.childFragmentManager.fragments[index] is FeedDetailFragment) {
                                        val fragment = lockScreenVideoFragment.childFragmentManager.fragments[index] as FeedDetailFragment
                                        if (i.toString() == fragment.feedItem?.postId) {
                                            fragment.binding?.tvCommentsCount?.text = newCommentCount.toString()
                                            fragment.feedItem?.noOfcomments = newCommentCount
                                        }
                                    }
                                    index++
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The request is enqueued only after every local update, and CommentCallback
                    // receives the sheet together with mode 0, where loadComments passes 1.
                    payBoardApi.commentOnContent(contentCommentRequestDTO)
                            .enqueue(CommentCallback(fragment, 0))
                }
            } else Toast.makeText(
                    fragment.activity,
                    if (fragment.activity == null) {
                        ""
                    } else {
                        // When offline, the no_internet_message toast is resolved the same way as
                        // the blank-input message, and nothing else changes.
                        fragment.activity!!.applicationContext
                                .let { context ->
                                    val resName = R.string.no_internet_message
                                    if (context != null && context is ScrollStateAware) {
                                        StringResolver.resolve(context, resName, (context as PayBoardIndicApplication).languageStrings) as String?
                                                ?: fragment.activity!!.resources.getString(resName)
                                    } else {
                                        ""
                                    }
                                }.replace("\\n", "\n")
                    },
                    Toast.LENGTH_SHORT
            ).show()
        }
    }
}
