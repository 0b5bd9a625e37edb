/*
 * Handles taps inside a LikeBottomSheet, with the behaviour fixed by the action code given at
 * construction: 0 closes the sheet, 1 reloads the likes from page 0, and any other value toggles
 * the like on the sheet's post. The toggle changes the like count on feedModel and the title text
 * before any request is sent. It then pushes the new state into the child fragments of the sheet's
 * parent when that parent is one of three known screen types. Finally it enqueues the like or
 * dislike call with a LikeResponseCallback, or shows a toast when there is no network.
 */
package org.jalnefen.inputmethod.payboard.ui

import android.view.View
import android.widget.Toast
import com.money91.R
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import app.lockscreen.FeedDetailFragment
import app.lockscreen.LockScreenVideoFragment
import network.RetrofitProvider
import app.media.LocalNewsChildFragment
import app.media.VerticalNewsFragment
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Call
import app.feed.detail.FeedCardFragment
import app.feed.detail.VideoFeedFragment

/**
 * The action value picks the branch in onClick, and every value other than 0 or 1 takes the toggle
 * branch.
 */
class LikeClickListener(
    val fragment: LikeBottomSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                // On retry the page goes back to 0, the progress bar shows and the retry layout
                // hides. With a null postId nothing is fetched, but the progress bar is still left
                // visible.
                fragment.page = 0
                fragment.progressBar?.visibility = View.VISIBLE
                fragment.retryLayout?.visibility = View.GONE
                if (fragment.postId != null) fragment.fetchLikes(fragment.postId!!.toLong())
            }
            else -> {
                if (fragment.postId != null) {
                    val postId = fragment.postId!!.toLong()
                    // The target state is the opposite of the sheet's current isLiked. For
                    // example, isLiked false gives updateLikeAs true, which sends a like call and
                    // adds one to the count.
                    val updateLikeAs = !fragment.isLiked
                    if (AppUtils.isNetworkAvailable(fragment.activity)) {
                        fragment.progressBar?.visibility = View.VISIBLE
                        val backendApiService = RetrofitProvider.getInstance(
                            fragment.activity!!.applicationContext
                        ).create(PayBoardApi::class.java)
                        val call: Call<ResponseBody>?
                        if (updateLikeAs) {
                            call = backendApiService.likeContent(postId)
                            // The count changes before the request runs, so 5 becomes 6 at once. A
                            // null noOfLikes stays null through the safe call.
                            if (fragment.feedModel != null) fragment.feedModel!!.noOfLikes =
                                fragment.feedModel!!.noOfLikes?.plus(1)
                            // The title is a label plus the count in parentheses, such as "label
                            // (6)". The label comes from StringResolver with the app's
                            // languageStrings and falls back to the resource string when that
                            // returns null. It is empty when the application context is not
                            // ScrollStateAware, and literal backslash-n sequences become real
                            // newlines.
                            fragment.binding
                                .titleText?.text = """${
                                fragment.activity?.let {
                                    val appContext = it.applicationContext
                                    (if (appContext is ScrollStateAware) StringResolver.getString(appContext, R.string.like_new, (appContext as PayBoardIndicApplication).languageStrings) as String? ?: it.resources.getString(R.string.like_new) else "").replace("\\n", "\n")
                                } ?: ""
                            } (${fragment.feedModel?.noOfLikes})"""
                        } else {
                            call = backendApiService.dislikeContent(postId)
                            if (fragment.feedModel != null) fragment.feedModel!!.noOfLikes =
                                fragment.feedModel!!.noOfLikes?.minus(1)
                            // This uses the same title format as the like branch, but shows the
                            // decremented count.
                            fragment.binding
                                .titleText?.text = """${
                                fragment.activity?.let {
                                    val appContext = it.applicationContext
                                    (if (appContext is ScrollStateAware) StringResolver.getString(appContext, R.string.like_new, (appContext as PayBoardIndicApplication).languageStrings) as String? ?: it.resources.getString(R.string.like_new) else "").replace("\\n", "\n")
                                } ?: ""
                            } (${fragment.feedModel?.noOfLikes})"""
                        }
                        // Only these three parent types get the new state; any other parent, or
                        // none, skips straight to sending the request.
                        when (val parentScreen = fragment.parentFragment) {
                            is VideoFeedFragment -> {
                                val likes = fragment.feedModel?.noOfLikes!!
                                try
                                {
                                    // Every FeedCardFragment child is told about the change, not
                                    // only the one showing this post. Each receives the post id as
                                    // a string, the new count and the new liked state.
                                    for (i in 0 until parentScreen.childFragmentManager.fragments.size)
                                    {
                                        if (parentScreen.childFragmentManager.fragments[i] is FeedCardFragment)
                                        {
                                            val feedFragment = parentScreen.childFragmentManager.fragments[i] as FeedCardFragment
                                            feedFragment.updateLikeStatus(postId.toString(), likes, updateLikeAs)
                                        }
                                    }
                                    // updating model
                                    parentScreen.feedList?.let { array ->
                                        for (item in array) {
                                            // Items are matched by converting their postId to a
                                            // number and comparing it with the sheet's postId. The
                                            // first match has its liked state and count updated,
                                            // is stored in modelsByPostId under the string id, and
                                            // ends the search.
                                            if (item?.postId != null) {
                                                if (item.postId!!.toLong() == postId) {
                                                    item.isLiked = updateLikeAs
                                                    item.noOfLikes = likes
                                                    parentScreen.modelsByPostId.set(postId.toString(), item)
                                                    break
                                                }
                                            }
                                        }
                                    }


                                } catch (e: Exception) {
                                    // An exception in either step is printed and swallowed, so the
                                    // request below is still enqueued.
                                    e.printStackTrace()
                                }
                            }
                            is VerticalNewsFragment -> {
                                val likes = fragment.feedModel?.noOfLikes!!
                                try {
                                    // This is the same broadcast for LocalNewsChildFragment
                                    // children; no list model is updated for this parent.
                                    for (i in 0 until parentScreen.childFragmentManager.fragments.size) {
                                        if (parentScreen.childFragmentManager.fragments[i] is LocalNewsChildFragment) {
                                            val localnewsFragment = parentScreen.childFragmentManager.fragments[i] as LocalNewsChildFragment
                                            localnewsFragment.updateLikeState(postId.toString(), likes, updateLikeAs)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            is LockScreenVideoFragment -> {
                                val likes = fragment.feedModel?.noOfLikes!!
                                try {
                                    // This is the same broadcast for FeedDetailFragment children
                                    // of the lock screen video parent.
                                    for (i in 0 until parentScreen.childFragmentManager.fragments.size) {
                                        if (parentScreen.childFragmentManager.fragments[i] is FeedDetailFragment) {
                                            val feedFragment = parentScreen.childFragmentManager.fragments[i] as FeedDetailFragment
                                            feedFragment.updateLikeState(postId.toString(), likes, updateLikeAs)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Both branches above assign call, so it is set here. The callback
                        // receives the sheet, the target state and 1.
                        call!!.enqueue(LikeResponseCallback(fragment, updateLikeAs, 1))
                    } else {
                        // When offline, the progress bar is hidden, no count or title changes, and
                        // the toast text uses the same localized lookup and fallback as the title.
                        fragment.progressBar?.visibility = View.GONE
                        Toast.makeText(
                            fragment.activity,
                            fragment.activity?.let {
                                val appContext = it.applicationContext
                                (if (appContext is ScrollStateAware) StringResolver.getString(appContext, R.string.no_internet_message, (appContext as PayBoardIndicApplication).languageStrings) as String? ?: it.resources.getString(R.string.no_internet_message) else "").replace("\\n", "\n")
                            } ?: "",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
