/*
 * Handles clicks on a NewsLikeSheet's controls. The constructor's pos picks the action: 0
 * dismisses the sheet, 1 reloads comments from the first page, and any other value toggles the
 * like on the sheet's post. The like path reads the sheet's isLiked, postId, activity, arguments
 * and parent fragment. It updates the cached feed item's count and the title right away, pushes
 * the new state to the pager's child pages, and only then sends the request, whose answer goes to
 * an ApiCallback built with the sheet. Without a network it shows a localized toast instead.
 */
package app.media

import android.view.View
import android.widget.Toast
import app.background.StringResolver
import com.money91.R
import com.elrevik.common.models.UserLiteModel
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag

/**
 * pos is fixed for each listener instance, so each button gets its own instance; every value other
 * than 0 and 1 falls into the like branch.
 */
class CommentActionListener(val viewModel: NewsLikeSheet, val pos: Int) : View.OnClickListener {
    override fun onClick(callingView: View?) {
        when (pos) {
            0 -> viewModel.dismiss()
            1 -> {
                // Setting page back to 0 makes loadComments fetch the first page again; the
                // spinner is shown and the retry layout hidden before the request.
                viewModel.page = 0
                viewModel.progressBar?.setVisibility(View.VISIBLE)
                viewModel.retryLayout?.setVisibility(View.GONE)
                // With no postId the spinner stays visible and no request is made.
                if (viewModel.postId != null) viewModel.loadComments(viewModel.postId!!)
            }
            else -> {
                if (viewModel.postId != null) {
                    // newLikeValue is the state after the toggle: when isLiked is false, a like
                    // request is built and true is passed on.
                    val newLikeValue = !viewModel.isLiked
                    if (AppUtils.isNetworkAvailable(viewModel.activity)) {
                        viewModel.progressBar?.setVisibility(View.VISIBLE)
                        val like = RetrofitProvider.getRetrofit(viewModel.activity!!.applicationContext).create<PayBoardApi>(PayBoardApi::class.java)
                        val userRequest = UserLiteModel().also {
                            it.userName = AppUtils.getUserName()
                            // The city name is sent only when both the saved city and its name are
                            // non-null; otherwise usercity is null.
                            it.usercity = if (UserPrefs.getCity(PayBoardIndicApplication.getInstance()) != null && UserPrefs.getCity(
                                    PayBoardIndicApplication.getInstance()
                                ).getName() != null
                            ) UserPrefs.getCity(
                                PayBoardIndicApplication.getInstance()
                            ).getName() else null

                            it.profileImageUrl =
                                if (UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance()) != null)
                                    UserPrefs.getProfilePicUrl(PayBoardIndicApplication.getInstance())
                                else null
                        }
                        // The title changes as soon as the call is built, before the server
                        // answers; the item's like count moves by one with it.
                        val item = viewModel.arguments?.getSerializable("feedItem") as FeedLiteModel?
                        val likeCall = if (newLikeValue) {
                            // On a like the cached count goes up by one, e.g. 10 becomes 11 and
                            // the title reads the like text followed by " (11)"; a null count
                            // stays null.
                            like.likeNews(viewModel.postId!!, userRequest).also {
                                if (item != null) item.noOfLikes = item.noOfLikes?.plus(1)
                                viewModel.binding.titleText?.text = "" + (viewModel.activity?.let {
                                    val con = it.applicationContext
                                    var likeText = ""
                                    // Localized text comes from StringResolver only when the
                                    // application context is ScrollStateAware, and it falls back
                                    // to the resource string when resolve returns null; in any
                                    // other case the text stays empty.
                                    if (con != null && con is ScrollStateAware) {
                                        likeText = StringResolver.resolve(con, R.string.like_new, (con as PayBoardIndicApplication).languageStrings) as String?
                                            ?: it.resources.getString(R.string.like_new)
                                    }
                                    // Literal backslash-n sequences in the stored text become real
                                    // line breaks.
                                    likeText.replace("\\n", "\n")
                                } ?: "") + " (" + item?.noOfLikes + ")"
                            }
                        } else {
                            // The unlike path mirrors the like path, e.g. a count of 11 drops to
                            // 10 and the title shows " (10)".
                            like.dislikeNews(viewModel.postId!!, userRequest).also {
                                if (item != null) item.noOfLikes = item.noOfLikes?.minus(1)
                                viewModel.binding.titleText?.text = "" + (viewModel.activity?.let {
                                    val con = it.applicationContext
                                    var likeText = ""
                                    if (con != null && con is ScrollStateAware) {
                                        likeText = StringResolver.resolve(con, R.string.like_new, (con as PayBoardIndicApplication).languageStrings) as String?
                                            ?: it.resources.getString(R.string.like_new)
                                    }
                                    likeText.replace("\\n", "\n")
                                } ?: "") + " (" + item?.noOfLikes + ")"
                            }
                        }
                        // Pages are updated only when the sheet sits inside a NewsPagerFragment.
                        if (viewModel.parentFragment != null && viewModel.parentFragment is NewsPagerFragment) {
                            val pager = viewModel.parentFragment as NewsPagerFragment
                            // The pager's page of this post shows the new like state and count.
                            val likes = item?.noOfLikes
                            for (page in pager.childFragmentManager.fragments) {
                                // Each NationalNewsVerticalChildFrag child gets the post id, new
                                // state and count; this is skipped when the count is null.
                                if (likes != null && page is NationalNewsVerticalChildFrag) page.likeUpdate(viewModel.postId!!, newLikeValue, likes)
                            }
                        }
                        // The request is enqueued after all local updates; ApiCallback receives 7,
                        // the new like state and the sheet.
                        likeCall!!.enqueue(ApiCallback(7, newLikeValue, viewModel))
                    } else {
                        // Offline: the spinner is hidden and no_internet_message is shown,
                        // resolved the same way as the like text.
                        viewModel.progressBar?.setVisibility(View.GONE)
                        Toast.makeText(
                            viewModel.activity,
                            viewModel.activity?.let {
                                val con = it.applicationContext
                                var message = ""
                                if (con != null && con is ScrollStateAware) {
                                    message = StringResolver.resolve(con, R.string.no_internet_message, (con as PayBoardIndicApplication).languageStrings) as String?
                                        ?: it.resources.getString(R.string.no_internet_message)
                                }
                                message.replace("\\n", "\n")
                            } ?: "", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
