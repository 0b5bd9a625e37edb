/*
 * Dispatches one user action on a feed detail card and reacts to the results of the requests that
 * action starts. Each handler is fixed to one action id at construction: perform dispatches on it
 * for the card's buttons, and onSuccess and onFailure dispatch on the same id when the handler is
 * passed on as a ResultCallback2. All state lives on the FeedDetailFragment (feed item, view
 * binding, player, progress dialog, adapter and flags), and the handler reads and writes it
 * directly. Localized text comes from StringResolver when the application context is
 * ScrollStateAware, falling back to the Android resource, with escaped newlines expanded. Most
 * branches do nothing unless the fragment is still attached to an activity.
 */
package app.lockscreen

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import network.RetrofitProvider
import app.receiver.ResultCallback2
import com.garrolix.base.custom_view.LastItemPaddingDecoration
import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.enums.MediaType
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import callbacks.ActionCallback

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupporterAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.ImageDownloadTask
import app.profile.UserProfileDialogFragment
import app.feed.detail.VideoFeedFragment

import app.background.StringResolver

/**
 * Handles the feed card actions of [FeedDetailFragment] and the results of its gift requests.
 *
 * @param actionId selects what [perform], [onSuccess] and [onFailure] do
 */
class FeedActionHandler(private val fragment: FeedDetailFragment, private val actionId: Int) : ActionListener, ResultCallback2 {
    /**
     * Called when a request succeeds; only the gift action reacts.
     */
    override fun onSuccess() {
        // Only id 0 reacts here. A handler built with any other id, such as the
        // FeedActionHandler(b, 2) passed to fetchGiftInfo in perform, does nothing on success.
        when (actionId) {
            0 -> {
                val b = fragment
                // A detached fragment has no activity to show the dialog in, so the whole update
                // is skipped, including dismissing the progress dialog.
                if (b.activity != null) {
                    PayBoardIndicApplication.logFirebaseEvent("vertical_video_gift_from_lock_screen")
                    DialogUtils.showThankYouDialog(b.activity)
                    // Three label cases follow: a count above 1, a count of 0 or 1, and a missing
                    // item or count.
                    if (b.feedItem != null && b.feedItem!!.contentSupporterCount != null) {
                        // Counts above 1 use the rewards string, so a count of 3 shows "3 "
                        // followed by that label. A count of 1 or 0 falls through to the singular
                        // string.
                        if (b.feedItem?.contentSupporterCount!! > 1L) {
                            val tvSupported = b.binding?.tvSupported
                            if (tvSupported != null) {
                                val count = b.feedItem?.contentSupporterCount
                                // The label stays empty unless the application context is
                                // ScrollStateAware. In that case the text becomes just the count
                                // and a trailing space, for example "3 ".
                                var label = ""
                                val hostActivity = b.activity
                                if (hostActivity != null) {
                                    val applicationContext = hostActivity.applicationContext
                                    if (applicationContext is ScrollStateAware) {
                                        // The resolved value is cast to a nullable String, so a
                                        // null result from StringResolver falls back to the
                                        // packaged resource string.
                                        label = StringResolver.resolve(applicationContext, R.string.rewards,
                                                (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                                ?: hostActivity.resources.getString(R.string.rewards)
                                    }
                                    // Turns literal backslash-n sequences from the string source
                                    // into real line breaks before display.
                                    label = label.replace("\\n", "\n")
                                }
                                // The count is read as a nullable Long, so a null value would
                                // print as "null"; the enclosing check already ruled that out.
                                tvSupported.text = count.toString() + " " + label
                            }
                        } else {
                            val tvSupported = b.binding?.tvSupported
                            if (tvSupported != null) {
                                val count = b.feedItem?.contentSupporterCount
                                var label = ""
                                val hostActivity = b.activity
                                if (hostActivity != null) {
                                    val applicationContext = hostActivity.applicationContext
                                    if (applicationContext is ScrollStateAware) {
                                        label = StringResolver.resolve(applicationContext, R.string.Supported_single,
                                                (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                                ?: hostActivity.resources.getString(R.string.Supported_single)
                                    }
                                    label = label.replace("\\n", "\n")
                                }
                                // Here the count is 0 or 1, and it is shown as stored with the
                                // singular label.
                                tvSupported.text = count.toString() + " " + label
                            }
                        }
                    } else {
                        // With no feed item or no supporter count, the text is fixed at "1 " plus
                        // the singular label rather than being read from the item.
                        val tvSupported = b.binding?.tvSupported
                        if (tvSupported != null) {
                            var label = ""
                            val hostActivity = b.activity
                            if (hostActivity != null) {
                                val applicationContext = hostActivity.applicationContext
                                if (applicationContext is ScrollStateAware) {
                                    label = StringResolver.resolve(applicationContext, R.string.Supported_single,
                                            (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                            ?: hostActivity.resources.getString(R.string.Supported_single)
                                }
                                label = label.replace("\\n", "\n")
                            }
                            tvSupported.text = "1 " + label
                        }
                    }
                    // Switches the medal to its selected icon so the card shows that this user has
                    // supported it.
                    b.binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
                    // The progress dialog is dismissed only after the text and icon are updated,
                    // so the user never sees the old values without a spinner.
                    b.progressDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Called when a request fails.
     */
    override fun onFailure() {
        // For id 0 a failure only hides the progress dialog. Every other id tells the user through
        // the fragment's status message.
        val b = fragment
        when (actionId) {
            0 -> if (b.activity != null) {
                b.progressDialog?.dismiss()
            }

            else -> {
                // If the fragment has no activity, the message stays empty and is still passed to
                // showStatusMessage.
                var message = ""
                val activity = b.activity
                if (activity != null) {
                    val applicationContext = activity.applicationContext
                    if (applicationContext is ScrollStateAware) {
                        message = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                                (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                ?: activity.resources.getString(R.string.something_went_wrong)
                    }
                    message = message.replace("\\n", "\n")
                }
                b.showStatusMessage(message)
            }
        }
    }

    /**
     * Performs required actions
     */
    override fun perform() {
        val b = fragment
        // 0: share, 1: like, 2: gift, 3: open profile, 4: report menu, anything else: download
        when (actionId) {
            // The whole share action runs only when this check on the user preferences returns
            // false.
            0 -> if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())) {
                b.binding?.llShareCount?.startAnimation(b.scaleAnimation)
                // The share count goes up locally before any network call, and it stays raised
                // even when the device is offline. The !! throws if the item has no share count.
                b.feedItem?.apply { shareCount = shareCount!! + 1 }

                b.binding?.tvShareCount?.text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(b.feedItem?.shareCount)
                // The post id is required, and the !! throws here if either the feed item or its
                // id is null.
                val postId = b.feedItem?.postId!!
                // When online, the increment is sent asynchronously and the request's result is
                // not awaited. When offline, only a toast is shown and the local count stays as
                // updated.
                if (AppUtils.isNetworkAvailable(b.context)) {
                    RetrofitProvider.getClient(b.context?.applicationContext)
                        .create(PayBoardApi::class.java)
                        .increaseShareCount(postId).enqueue(io.sentry.hints.h_2(3))
                } else {
                    var message = ""
                    val context = b.context
                    if (context != null) {
                        val applicationContext = context.applicationContext
                        if (applicationContext is ScrollStateAware) {
                            message = StringResolver.resolve(applicationContext, R.string.no_internet_message,
                                    (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                    ?: context.resources.getString(R.string.no_internet_message)
                        }
                        message = message.replace("\\n", "\n")
                    }
                    Toast.makeText(b.context, message, Toast.LENGTH_SHORT).show()
                }

                // The activity is cast to AppCompatActivity, which throws if the host is any other
                // kind of activity. The fragment tagged DETAIL_FRAGMENT decides how the share is
                // carried out.
                val fragment = (b.activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("DETAIL_FRAGMENT")
                if (fragment != null && fragment is VideoFeedFragment) {
                    // A VideoFeedFragment handles sharing itself from the media URL and the
                    // deep-link message.
                    fragment.fetchPostData(b.feedItem?.mediaUrl, b.feedItem?.sharableMessageWithDeepLink)
                } else if (fragment != null && fragment is LockScreenVideoFragment) {
                    val sharedPostId = b.feedItem?.postId
                    val mediaUrl = b.feedItem?.mediaUrl
                    val shareMessage = b.feedItem?.sharableMessageWithDeepLink
                    if (fragment.activity != null) {
                        // A LockScreenVideoFragment shows its progress layout, then downloads the
                        // media through ImageDownloadTask. ShareCallback receives the result for
                        // that fragment and post.
                        fragment.progressLayout?.visibility = View.VISIBLE
                        ImageDownloadTask(sharedPostId, mediaUrl, shareMessage, fragment.activity, false,
                                ShareCallback(fragment, sharedPostId, 0)).execute()
                    }
                }
                // Pushes the new share count to an enclosing VideoFeedFragment so its copy of the
                // post matches this card. Both !! calls throw if the post id or the share count is
                // missing.
                if (b.parentFragment != null && b.parentFragment is VideoFeedFragment) {
                    (b.parentFragment as VideoFeedFragment).updateShareCount(b.feedItem?.postId?.toLong()!!, b.feedItem?.shareCount!!)
                }
            }
            1 -> if (b.activity != null) {
                b.binding?.llLikes?.startAnimation(b.scaleAnimation)
                PayBoardIndicApplication.logFirebaseEvent("vertical_video_like_click_from_lock_screen")
                // The like dialog is built from the post's current id, like count and liked flag.
                // The !! on feedItem and fragmentManager throw if either is absent.
                val likeCallback: DialogFragment = retrofit2.b_2.O(b.feedItem!!.postId, b.feedItem!!.noOfLikes.toLong(), b.feedItem!!.isLiked, b.feedItem!!)
                likeCallback.show(b.fragmentManager!!, "")
            }
            2 -> if (b.activity != null) {
                b.binding?.llSupported?.startAnimation(b.scaleAnimation)
                PayBoardIndicApplication.logFirebaseEvent("vertical_video_gift_click_from_lock_screen")
                // Gift types are requested on every tap, before deciding which dialog to show;
                // ActionCallback receives them with code 22.
                GiftUtils.loadGiftTypes(b.activity, ActionCallback(b, 22))
                // Only an exact count of 0 opens the support dialog. A null count is not 0, so it
                // leads to the supporters sheet.
                val hasNoSupporters = b.feedItem?.contentSupporterCount == 0L
                if (hasNoSupporters) {
                    b.showSupportDialog()
                } else
                    if (b.activity != null) {
                        val mBottomSheetDialog = BottomSheetDialog(b.requireActivity())
                        val sheetView: View = b.requireActivity().layoutInflater.inflate(R.layout.dialog_talent_supported_new, null)
                        mBottomSheetDialog.setContentView(sheetView)
                        // pendingState is reset to 0 before it is passed to fetchGiftInfo, so each
                        // newly opened sheet starts its fetch from the same state.
                        b.pendingState = 0
                        // Each view lookup uses !!, so the sheet layout must contain every one of
                        // these ids or opening it throws.
                        val progress = sheetView.findViewById<ProgressBar>(R.id.dialogProgress)!!
                        val rvGifts = sheetView.findViewById<RecyclerView>(R.id.supportList)!!
                        val llRewards = sheetView.findViewById<ConstraintLayout>(R.id.bottom_layout)!!
                        val rewardTitle = sheetView.findViewById<TextView>(R.id.rewardTitle)!!
                        sheetView.findViewById<ImageView>(R.id.closeImage)!!.setOnClickListener { mBottomSheetDialog.dismiss() }

                        var rewardsLabel = ""
                        val hostActivity = b.activity
                        if (hostActivity != null) {
                            val applicationContext = hostActivity.applicationContext
                            if (applicationContext is ScrollStateAware) {
                                rewardsLabel = StringResolver.resolve(applicationContext, R.string.rewards,
                                        (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                                        ?: hostActivity.resources.getString(R.string.rewards)
                            }
                            rewardsLabel = rewardsLabel.replace("\\n", "\n")
                        }
                        // The title is the rewards label with the count in brackets. For a label L
                        // and a count of 4 it reads "L (4)", and a null count shows "(0)".
                        rewardTitle.text = rewardsLabel + " (" + (b.feedItem?.contentSupporterCount ?: 0L) + ")"
                        rvGifts.layoutManager = LinearLayoutManager(b.activity)
                        // The adapter is stored on the fragment as walletAdapter and is also set
                        // on the list. The adapter gets one LoadMoreCallback and fetchGiftInfo
                        // gets another, built with different arguments.
                        b.walletAdapter = SupporterAdapter(b.activity, LoadMoreCallback(b, progress, 0))
                        rvGifts.adapter = b.walletAdapter
                        // Converts 60 into pixels for the current display density and uses it as
                        // extra space after the last supporter row.
                        val pixels = AppUtils.dimenToPixels(b.requireActivity().resources.displayMetrics, 60)
                        rvGifts.addItemDecoration(LastItemPaddingDecoration(pixels))
                        val drawable: Drawable = b.resources.getDrawable(R.drawable.divider_light_gray)
                        rvGifts.addItemDecoration(SimpleDividerItemDecoration(drawable))
                        // The spinner is made visible just before the gift info request starts.
                        progress.visibility = View.VISIBLE
                        llRewards.setOnClickListener(RewardSheetClickListener(mBottomSheetDialog, b))
                        // The post id is converted to Long, and the !! throws if the item or its
                        // id is null. The result handler uses id 2, so on failure it shows the
                        // generic error message.
                        GiftUtils.fetchGiftInfo(b.activity, b.pendingState, LoadMoreCallback(progress, b),
                                b.feedItem?.postId!!.toLong(), FeedActionHandler(b, 2))
                        mBottomSheetDialog.show()
                        // Expand bottom sheet dialog
                        (sheetView.parent as View).setBackgroundColor(b.resources.getColor(android.R.color.transparent))
                        // Starts the sheet fully expanded, so the whole list and the rewards bar
                        // are visible at once instead of a partial peek.
                        val bsb = BottomSheetBehavior.from(sheetView.parent as View)
                        bsb.state = BottomSheetBehavior.STATE_EXPANDED
                    }
            }
            3 -> if (b.activity != null) {
                // Before opening the profile, any playing media on the card is paused so it does
                // not keep running behind the dialog.
                if (b.feedItem != null && b.feedItem!!.feedCardViewType != null) {
                    if (b.feedItem!!.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                        b.binding?.ivPlay?.visibility = View.VISIBLE
                        if (b.binding?.videoView?.player != null) {
                            // The position is saved and canResume is cleared only if the player
                            // was actually playing; a paused player is left as it is.
                            if (b.binding?.videoView?.player?.playWhenReady!!) {
                                b.playbackPosition = b.binding?.videoView?.player?.currentPosition!!
                                b.binding?.videoView?.player?.playWhenReady = false
                                b.canResume = false
                            }
                        }
                    } else if (b.feedItem!!.feedCardViewType == FeedCardViewType.NEWS_91) {
                        if (b.feedItem?.mediaType != null) {
                            // The comparison is case-sensitive, so the media type must match
                            // MediaType.AUDIO's string exactly.
                            if (b.feedItem?.mediaType.equals(MediaType.AUDIO.toString(), ignoreCase = false)) {
                                b.binding?.ivPlayAudio?.visibility = View.VISIBLE
                                b.binding?.ivPlayAudio?.setImageDrawable(b.resources.getDrawable(R.drawable.ic_play))
                                if (b.mediaPlayer != null) {
                                    if (b.mediaPlayer?.isPlaying!!) {
                                        // Records that this pause was deliberate, so it can be
                                        // told apart from a pause caused by the player itself.
                                        b.wasPausedByUser = true
                                        b.mediaPlayer?.pause()
                                    }
                                }

                            } else if (b.feedItem?.mediaType?.let { com.fasterxml.jackson.databind.node.b_2.d(MediaType.VIDEO, it) }!!) {
                                // Video content inside a news card is paused the same way as a
                                // board video.
                                b.binding?.ivPlay?.visibility = View.VISIBLE
                                if (b.binding?.videoView?.player != null) {
                                    if (b.binding?.videoView?.player?.playWhenReady!!) {
                                        b.playbackPosition = b.binding?.videoView?.player?.currentPosition!!
                                        b.binding?.videoView?.player?.playWhenReady = false
                                        b.canResume = false
                                    }
                                }
                            }
                        }
                    }
                }
                // isPrepared blocks a second profile dialog. Nothing in this method sets it back
                // to false, so later taps open nothing until it is false again.
                if (!b.isPrepared) {
                    val newFragment = UserProfileDialogFragment()
                    val args = Bundle()
                    args.putString("XMPP_ID", b.feedItem?.friendXmppId)
                    newFragment.arguments = args
                    // The two host checks are independent. If the context is neither activity
                    // type, no dialog appears but isPrepared is still set.
                    if (b.context is DetailFragmentActivity) {
                        newFragment.show((b.context as DetailFragmentActivity).supportFragmentManager, "openProfileDialog")
                    }
                    // On the lock screen the activity is finished once the dialog is closed.
                    if (b.context is LockScreenActivity) {
                        newFragment.show((b.context as LockScreenActivity).supportFragmentManager, "openProfileDialog")
                    }
                    // The flag is set whether or not a dialog was actually shown.
                    b.isPrepared = true
                }
                // Handler() binds to the looper of the calling thread. The task is posted 2000 ms
                // later on every tap, even when no dialog was opened.
                Handler().postDelayed(PlaybackProgressTask(b, 0), 2000)
            }
            4 -> if (b.activity != null) {
                // Reporting reasons are read from preferences once and cached on the fragment. If
                // the read returns null, no menu is shown and the read is tried again on the next
                // tap.
                if (b.cachedItems == null) {
                    b.cachedItems = UserPrefs.getReportingReasons(PayBoardIndicApplication.getInstance())
                }
                if (b.cachedItems != null) {
                    val language = UserPrefs.getLanguage(PayBoardIndicApplication.getInstance())
                    // The popup is anchored to the options icon, and the !! throws if the binding
                    // or that view is missing.
                    val menu = PopupMenu(b.activity, b.binding?.ivOptions!!)
                    for (i in b.cachedItems!!.indices) {
                        // Only the language code "hi", in any letter case, uses the Hindi name.
                        // Every other language uses displayName.
                        if (language.language_code.equals("hi", ignoreCase = true)) {
                            menu.menu.add(b.cachedItems!![i].getDisplayNameHi())
                        } else {
                            menu.menu.add(b.cachedItems!![i].displayName)
                        }
                        // Items are added in list order, so getItem(i) is the item added in this
                        // same pass. The listener gets index i to find the chosen reason.
                        menu.menu.getItem(i).setOnMenuItemClickListener(ReportMenuClickListener(b, i, 0))
                    }
                    menu.show()
                }

            }
            else -> if (b.activity != null) {
                // The download branch handles both fragment types the same way and differs only in
                // which URL it uses.
                b.binding?.ivDownload?.startAnimation(b.scaleAnimation)
                val fragment = (b.activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("DETAIL_FRAGMENT")
                if (fragment != null && fragment is VideoFeedFragment) {
                    if (b.feedItem != null && b.feedItem!!.feedCardViewType != null) {
                        // Board videos download from videoUrl and all other card types from
                        // mediaUrl. A null URL skips the download silently.
                        if (b.feedItem!!.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                            val videoUrl = b.feedItem?.videoUrl
                            if (videoUrl != null)
                                fragment.downloadVideo(videoUrl)
                        } else {
                            val mediaUrl = b.feedItem?.mediaUrl
                            if (mediaUrl != null)
                                fragment.downloadVideo(mediaUrl)
                        }
                    }
                } else if (fragment != null && fragment is LockScreenVideoFragment) {
                    if (b.feedItem != null && b.feedItem!!.feedCardViewType != null) {
                        if (b.feedItem!!.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                            val videoUrl = b.feedItem?.videoUrl
                            if (videoUrl != null)
                                fragment.downloadVideo(videoUrl)
                        } else {
                            val mediaUrl = b.feedItem?.mediaUrl
                            if (mediaUrl != null)
                                fragment.downloadVideo(mediaUrl)
                        }
                    }
                }
                // The post is marked as read whenever it has an id, whether or not a download was
                // started above.
                if (b.feedItem != null && b.feedItem!!.postId != null) {
                    AppUtils.markItemRead(b.context, b.feedItem?.postId!!.toLong())
                }
            }
        }
    }
}
