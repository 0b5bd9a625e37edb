package app.feed.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.checks.CompositeHelper
import app.lockscreen.ReportMenuClickListener
import app.profile.UserProfileDialogFragment
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import com.money91.R
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.CommentsBottomSheet
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.LikeBottomSheet
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import resources.ResourceUtils

/**
 * Clicks of a feed card in the vertical video feed; kind picks the control: 0 close, 1 poster
 * profile, 2 report menu, 3 download, 4 bookmark, 5 tag, 6 share, 7 comments, 8 likes, 9 gifts,
 * 10 audio play/pause, any other value video play/pause. Actions that need a signed-in user go
 * through the guest check first.
 */
class FeedClickListener(private val fragment: FeedCardFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.activity ?: return
        val item = fragment.feedItem
        when (kind) {
            0 -> {
                stopPlayback()
                activity.finish()
                // Opened from a notification, closing goes on to the feeds tab.
                if (VideoFeedFragment.sOpenDashboard) {
                    val intent = Intent(activity, DashBoardActivity::class.java)
                    intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.FEEDS.name)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    fragment.startActivity(intent)
                }
            }
            1 -> ViewUtils.performNavigationAction(activity, "guest_wall_profile_click") {
                if (item?.friendXmppId != null) {
                    pausePlayback()
                    val profileDialog = UserProfileDialogFragment()
                    val args = Bundle()
                    args.putString("XMPP_ID", item.friendXmppId)
                    profileDialog.arguments = args
                    profileDialog.show(activity.supportFragmentManager, "openProfileDialog")
                }
            }
            2 -> ViewUtils.performNavigationAction(activity, "guest_wall_report_click") {
                // Reasons come from preferences once and are then reused from the fragment.
                if (fragment.cachedList == null) {
                    fragment.cachedList = UserPrefs.getReportingReasons(PayBoardIndicApplication.getInstance())
                }
                val reasons = fragment.cachedList
                if (reasons != null) {
                    val language = UserPrefs.getLanguage(PayBoardIndicApplication.getInstance())
                    val menu = PopupMenu(activity, view)
                    for (i in reasons.indices) {
                        val reason = reasons[i] as com.elrevik.common.models.ReportAbuseReasonsDTO
                        menu.menu.add(if (language != null && language.language_code.equals("hi", ignoreCase = true)) reason.displayNameHi else reason.displayName)
                        // Menu position i matches reason index i for the listener.
                        menu.menu.getItem(i).setOnMenuItemClickListener(ReportMenuClickListener(fragment, i, 1))
                    }
                    menu.show()
                }
            }
            3 -> ViewUtils.performNavigationAction(activity, "guest_download_click") {
                view.startAnimation(fragment.scaleAnimation)
                val url = if (item?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) item.videoUrl else item?.mediaUrl
                if (url != null) {
                    // The file goes to the public downloads folder through the system download
                    // manager, which shows its own progress notification.
                    val request = DownloadManager.Request(Uri.parse(url))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).lastPathSegment ?: "download")
                    (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                }
                if (item?.postId != null) {
                    AppUtils.markItemRead(activity, item.postId.toLong())
                }
            }
            4 -> ViewUtils.performNavigationAction(activity, "guest_wall_bookmark_click") {
                if (item != null) {
                    view.startAnimation(fragment.scaleAnimation)
                    val bookmarked = !item.isBookmarked
                    item.isBookmarked = bookmarked
                    fragment.binding?.ivBookmark?.setImageResource(
                        if (bookmarked) R.drawable.ic_bookmark_selected_tik else R.drawable.ic_bookmark_tik
                    )
                    FeedCardFragment.toggleBookmark(fragment, item, bookmarked)
                }
            }
            5 -> if (item != null) {
                // Only the tag and subtag travel to the tag screen.
                val tagModel = FeedLiteModel()
                tagModel.contentTagDTO = item.contentTagDTO
                tagModel.contentSubTagDTO = item.contentSubTagDTO
                PayBoardIndicApplication.trackEvent("vertical_video_tag_clicked")
                val intent = Intent(activity, GenericActivityForFragment::class.java)
                intent.putExtra("FRAGMENT_TO_OPEN", "FeedsByTagFragment")
                intent.putExtra("FEED_LITE_MODEL", tagModel)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
            6 -> ViewUtils.performNavigationAction(activity, "guest_wall_share_click") {
                if (item?.postId != null) {
                    view.startAnimation(fragment.scaleAnimation)
                    // The count is raised locally first, so it shows at once even offline.
                    item.shareCount = (item.shareCount ?: 0L) + 1
                    fragment.binding?.tvShareCount?.text = item.shareCount.toString()
                    if (AppUtils.isNetworkAvailable(activity)) {
                        RetrofitProvider.getClient(activity.applicationContext)
                            .create(PayBoardApi::class.java)
                            .increaseShareCount(item.postId)
                            .enqueue(CompositeHelper.getInstance())
                    } else {
                        Toast.makeText(activity, ResourceUtils.getString(R.string.no_internet_message, activity), Toast.LENGTH_SHORT).show()
                    }
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "text/plain"
                    share.putExtra(Intent.EXTRA_TEXT, item.sharableMessageWithDeepLink ?: item.mediaUrl)
                    activity.startActivity(Intent.createChooser(share, null))
                }
            }
            7 -> if (item?.postId != null) {
                view.startAnimation(fragment.scaleAnimation)
                PayBoardIndicApplication.trackEvent("vertical_video_comment_click")
                val sheet = CommentsBottomSheet()
                val args = Bundle()
                args.putString("postId", item.postId)
                args.putLong("commentCount", item.noOfcomments?.toLong() ?: 0L)
                sheet.arguments = args
                sheet.show(fragment.parentFragmentManager, "")
            }
            8 -> ViewUtils.performNavigationAction(activity, "guest_wall_like_click") {
                if (item?.postId != null) {
                    view.startAnimation(fragment.scaleAnimation)
                    PayBoardIndicApplication.logFirebaseEvent("vertical_video_like_click")
                    val sheet = LikeBottomSheet()
                    val args = Bundle()
                    args.putString("postId", item.postId)
                    args.putLong("noOfLikes", item.noOfLikes?.toLong() ?: 0L)
                    args.putBoolean("isLiked", item.isLiked)
                    args.putSerializable("feedLiteList", item)
                    sheet.arguments = args
                    sheet.show(fragment.parentFragmentManager, "")
                }
            }
            9 -> ViewUtils.performNavigationAction(activity, "guest_wall_gift_click") {
                view.startAnimation(fragment.scaleAnimation)
                PayBoardIndicApplication.logFirebaseEvent("vertical_video_gift_click")
                fragment.showGiftSheet()
            }
            10 -> if (item?.mediaType.equals(MediaType.AUDIO.toString())) {
                // The audio toggle: the first tap starts playback, later taps pause and resume.
                val player = fragment.mediaPlayer
                if (player == null) {
                    fragment.startAudio()
                } else if (fragment.audioPaused) {
                    player.start()
                    fragment.binding?.ivPlayAudio?.setImageResource(R.drawable.ic_pause)
                    fragment.audioPaused = false
                } else {
                    fragment.audioPaused = true
                    player.pause()
                    fragment.binding?.ivPlayAudio?.setImageResource(R.drawable.ic_play)
                }
            }
            else -> {
                // The video toggle: pausing keeps the position, resuming starts half a second
                // earlier.
                val player = fragment.binding?.videoView?.player ?: return
                if (player.playWhenReady) {
                    fragment.binding?.ivPlay?.visibility = View.VISIBLE
                    fragment.playbackPosition = player.currentPosition
                    player.playWhenReady = false
                } else {
                    fragment.binding?.ivPlay?.visibility = View.GONE
                    player.seekTo(maxOf(0L, fragment.playbackPosition - 500))
                    player.playWhenReady = true
                }
            }
        }
    }

    /** Pauses whatever media the card plays, keeping the video position. */
    private fun pausePlayback() {
        val player = fragment.binding?.videoView?.player
        if (player != null && player.playWhenReady) {
            fragment.playbackPosition = player.currentPosition
            player.playWhenReady = false
            fragment.binding?.ivPlay?.visibility = View.VISIBLE
        }
        val audio = fragment.mediaPlayer
        if (audio != null && audio.isPlaying) {
            fragment.audioPaused = true
            audio.pause()
            fragment.binding?.ivPlayAudio?.setImageResource(R.drawable.ic_play)
        }
    }

    /** Stops and releases both players, as the screen closes. */
    private fun stopPlayback() {
        try {
            fragment.binding?.videoView?.player?.stop()
            fragment.binding?.videoView?.player?.release()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        try {
            fragment.mediaPlayer?.stop()
            fragment.mediaPlayer?.release()
            fragment.mediaPlayer = null
            fragment.progressTimer?.cancel()
            fragment.progressTimer?.purge()
        } catch (e: Exception) {
            e.message
        }
    }
}
