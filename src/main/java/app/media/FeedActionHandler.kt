/*
 * Turns a tap on a local news page into one of several actions, chosen by the integer given at
 * construction, by reading and changing the feedItem, binding and playback fields of the given
 * LocalNewsChildFragment. The share and bookmark actions first update the item's counters and
 * bottom-bar views locally, then either queue a Retrofit PayBoardApi call or show a no-internet
 * Toast. The profile action pauses any playing video or audio before showing a profile dialog on
 * the page's host activity. The follow and likes actions hand the item's data to other components.
 */
package app.media

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.sandookModels.UserActivityRequestDto
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.ImageDownloadTask
import app.lockscreen.ShareCallback
import app.profile.UserProfileDialogFragment
import app.background.StringResolver
import resources.ResourceLookup

/**
 * Keeps no state beyond the page and the action number, so each perform call works on whatever
 * feedItem and views the page holds at that moment.
 */
class FeedActionHandler(
    private val fragment: LocalNewsChildFragment,
    private val actionType: Int
) : ActionListener {
    
    // 0: share, 1: bookmark, 2: open profile, 3: follow, otherwise: likes sheet
    override fun perform() {
        val page = fragment
        when (actionType) {
            0 -> {
                // When this check on the user preferences is true, the method returns before any
                // count, view or request is touched.
                if (com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())) return

                // The share count is raised before the network check, so the shown count grows by
                // one even when no request is sent; for example, 7 becomes 8 while offline.
                page.feedItem?.let { it.shareCount = it.shareCount!!.plus(1) }
                (page.binding?.newsBottomBar?.viewExtra as TextViewLocalized?)?.text =
                    org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(page.feedItem?.shareCount)

                // A feed item with a non-null postId is required from here on; a null makes the !!
                // throw.
                val postId = page.feedItem?.postId!!

                if (AppUtils.isNetworkAvailable(page.context)) {
                    // The request is queued asynchronously, and its result goes to the callback
                    // built with 4; nothing here rolls back the local count.
                    RetrofitProvider.getRetrofit(page.context?.applicationContext)
                        .create(PayBoardApi::class.java)
                        .increaseShareCount(postId)
                        .enqueue(io.sentry.hints.h_2(4))
                } else {
                    // Starts empty, so with no context, or with an application that is not
                    // ScrollStateAware, the Toast shows an empty message.
                    var message = ""
                    val context = page.context
                    if (context != null) {
                        val applicationContext = context.applicationContext
                        if (applicationContext != null && applicationContext is ScrollStateAware) {
                            // Looks up the text in the application's languageStrings first and
                            // falls back to a resource lookup for the same id when that gives
                            // null; the cast requires the application to be a
                            // PayBoardIndicApplication as well.
                            message = StringResolver.resolve(
                                applicationContext,
                                R.string.no_internet_message,
                                (applicationContext as PayBoardIndicApplication).languageStrings
                            ) as String? ?: com.fasterxml.jackson.databind.node.b_2.i(
                                context,
                                R.string.no_internet_message,
                                "context.resources.getString(resName)"
                            )
                        }
                        // Turns each two-character backslash-n sequence in the stored text into a
                        // real line break.
                        message = message.replace("\\n", "\n")
                    }
                    Toast.makeText(
                        page.context, 
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Logged on every share tap that passes the first check, online or offline.
                PayBoardIndicApplication.logFirebaseEvent("vertical_local_news_share_click")
                
                // The share flow goes on whether or not the count request was sent; the cast
                // requires the parent fragment to be a VerticalNewsFragment, or it throws
                // ClassCastException.
                val parent = page.parentFragment as VerticalNewsFragment
                val sharePostId = page.feedItem?.postId
                val mediaUrl = page.feedItem?.mediaUrl
                val shareMessage = page.feedItem?.sharableMessageWithDeepLink
                if (parent.activity != null) {
                    // The parent's progress bar is made visible before the task starts, and
                    // nothing in this method hides it again; the ShareCallback gets the parent,
                    // the post id and the number 1.
                    parent.progressBar?.visibility = View.VISIBLE
                    ImageDownloadTask(
                        sharePostId,
                        mediaUrl,
                        shareMessage,
                        parent.activity,
                        false,
                        ShareCallback(parent, sharePostId, 1)
                    ).execute()
                }
            }
            1 -> {
                if (com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())) return

                // Toggles the bookmark. A bookmarked item with a count of 3 goes to 2 and false,
                // and an unbookmarked item with 3 goes to 4 and true; each time the icon on
                // ivComment changes to match.
                if (page.feedItem!!.isBookmarked) {
                    page.feedItem?.let { it.bookmarkCount = it.bookmarkCount!! - 1 }
                    page.feedItem!!.isBookmarked = false
                    (page.binding?.newsBottomBar?.ivComment as ImageView?)
                        ?.setImageResource(R.drawable.ic_bookmark_unselected)
                } else {
                    page.feedItem?.let { it.bookmarkCount = it.bookmarkCount!! + 1 }
                    page.feedItem!!.isBookmarked = true
                    (page.binding?.newsBottomBar?.ivComment as ImageView?)
                        ?.setImageResource(R.drawable.ic_bookmark_selected)
                }
                
                page.binding?.newsBottomBar?.tvCommentsCount?.text = 
                    org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(page.feedItem?.bookmarkCount)

                // Read after the toggle, so isBookmarked holds the new state that the request
                // below sends.
                val feedModel = page.feedItem!!
                val isBookmarked = page.feedItem!!.isBookmarked

                // Unlike share, this network check uses the activity; when offline, only the Toast
                // is shown, and the local toggle and count stay changed.
                if (!AppUtils.isNetworkAvailable(page.activity)) {
                    var message = ""
                    val activity = page.activity
                    if (activity != null) {
                        val applicationContext = activity.applicationContext
                        if (applicationContext != null && applicationContext is ScrollStateAware) {
                            message = StringResolver.resolve(
                                applicationContext,
                                R.string.no_internet_message,
                                (applicationContext as PayBoardIndicApplication).languageStrings
                            ) as String? ?: ResourceLookup.getString(
                                activity,
                                R.string.no_internet_message,
                                "context.resources.getString(resName)"
                            )
                        }
                        message = message.replace("\\n", "\n")
                    }
                    Toast.makeText(
                        page.activity,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // identifier is null when postId is null; activityTypeValue carries the new
                    // bookmark state.
                    val request = UserActivityRequestDto().apply {
                        identifier = feedModel.postId?.toLong()
                        activitySource = AppConstants.ActivitySource.CHANNEL_CONTENT.toString()
                        activityType = AppConstants.ActivityType.BOOKMARK.toString()
                        activityTypeValue = isBookmarked
                    }
                    // The ApiCallback gets the code 8, the new state and the page; the !! requires
                    // the page to still be attached to an activity.
                    RetrofitProvider.getRetrofit(page.activity!!.applicationContext)
                        .create(PayBoardApi::class.java)
                        .recordUserActivity(request)
                        .enqueue(ApiCallback(
                            8,
                            isBookmarked,
                            page
                        ))
                }

                PayBoardIndicApplication.logFirebaseEvent("vertical_national_news_bookmark_click")
            }
            2 -> {
                if (page.activity != null) {
                    // feedItem and mediaType must be non-null here, or the !! throws. The video
                    // branch always shows the play icon but pauses only when a player exists and
                    // is set to play.
                    if (page.feedItem?.mediaType?.let {
                            com.fasterxml.jackson.databind.node.b_2.d(MediaType.VIDEO, it)
                        }!!
                    ) {
                        page.binding?.ivPlay?.visibility = View.VISIBLE
                        page.binding?.ivPlay?.setImageDrawable(
                            page.resources.getDrawable(R.drawable.ic_play)
                        )
                        if (page.binding?.videoView?.player != null && 
                            page.binding?.videoView?.player?.playWhenReady!!
                        ) {
                            // Stores the current position in positionMs before pausing and
                            // clearing isPlayerActive.
                            page.positionMs = page.binding?.videoView?.player?.currentPosition!!
                            page.binding?.videoView?.player?.playWhenReady = false
                            page.isPlayerActive = false
                        }
                    } else if (page.feedItem?.mediaType.equals(MediaType.AUDIO.toString(), ignoreCase = false)) {
                        page.binding?.ivPlay?.visibility = View.VISIBLE
                        page.binding?.ivPlay?.setImageDrawable(
                            page.resources.getDrawable(R.drawable.ic_play)
                        )
                        // paused is set only when audio was actually playing at the tap.
                        if (page.audioPlayer?.isPlaying == true) {
                            page.paused = true
                            page.audioPlayer?.pause()
                        }
                    }
                    
                    // isPrepared lets the dialog open only on the first tap. It is set even when
                    // no listed activity matched and nothing was shown, so later taps only pause
                    // media.
                    if (!page.isPrepared) {
                        val dialog = UserProfileDialogFragment()
                        val args = Bundle()
                        // friendXmppId may be null, in which case the dialog gets a null XMPP_ID
                        // argument.
                        args.putString("XMPP_ID", page.feedItem?.friendXmppId)
                        dialog.arguments = args
                        
                        val context = page.context
                        // Each host activity type is checked on its own, and a context of any
                        // other type gets no dialog.
                        if (context is DetailFragmentActivity) {
                            dialog.show(context.supportFragmentManager, "openProfileDialog")
                        }
                        // From the lock screen the dialog is shown and the activity is
                        // finished once the dialog is closed.
                        if (context is LockScreenActivity) {
                            dialog.show(context.supportFragmentManager, "openProfileDialog")
                        }
                        if (context is NewsActivity) {
                            dialog.show(context.supportFragmentManager, "openProfileDialog")
                        }
                        if (context is DashBoardActivity) {
                            dialog.show(context.supportFragmentManager, "openProfileDialog")
                        }
                        page.isPrepared = true
                    }
                    
                    // Runs on every tap with an activity, whichever media branch ran; Handler()
                    // binds to the Looper of the thread calling perform, and the task runs 2000 ms
                    // later.
                    Handler().postDelayed(PlaybackProgressTask(page, 0), 2000)
                }
            }
            3 -> {
                if (page.activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent("vertical_local_news_follow_click")
                    // requestType is true when there is no feed item or isFollowing is false, and
                    // false when isFollowing is true; a missing item also sends an empty id.
                    val requestType = page.feedItem == null || !page.feedItem?.isFollowing!!
                    UserProfileDialogFragment.requestConnection(
                        page.requireContext(),
                        page.feedItem?.friendXmppId ?: "",
                        requestType,
                        FollowToggleCallback(page, requestType)
                    )
                }
            }
            else -> {
                if (page.activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent("vertical_local_news_like_click")
                    // Requires feedItem, postId, noOfLikes and fragmentManager to be non-null;
                    // passes the like count as a Long with the current isLiked flag and shows the
                    // result with an empty tag.
                    retrofit2.b_2.O(
                        page.feedItem!!.postId!!,
                        page.feedItem!!.noOfLikes!!.toLong(),
                        page.feedItem!!.isLiked,
                        page.feedItem!!
                    )
                        .show(page.fragmentManager!!, "")
                }
            }
        }
    }
}
