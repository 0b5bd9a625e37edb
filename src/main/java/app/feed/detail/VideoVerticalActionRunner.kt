/*
 * Carries out one tap action on a vertical video feed card, picked by the integer `action` given
 * with the hosting FeedCardFragment. perform() branches on that integer: 0 shares, 1 opens a like
 * dialog, 2 opens the gift or supporter sheet, 3 pauses media and opens the author's profile, 4
 * shows the report menu, and any other value downloads. The same object also acts as a result
 * callback, and onSuccess and onFailure branch on the same integer with other meanings: 0 there
 * reports a finished gift. Every piece of state it reads or changes, such as the feed item, view
 * binding, players, retry count and cached report reasons, lives on the fragment.
 */
package app.feed.detail

import android.content.Context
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionCallback
import app.receiver.ResultCallback2
import app.background.StringResolver
import app.lockscreen.DismissSheetClickListener
import app.lockscreen.ReportMenuClickListener
import network.RetrofitProvider
import app.profile.UserProfileDialogFragment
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
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ActionListener
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupporterAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

/**
 * Holds no state of its own beyond the fragment and the action code, so a new runner is cheap to
 * create. The gift branch does this to pass itself with code 2 as a result callback.
 */
class VideoVerticalActionRunner(
    val fragment: FeedCardFragment,
    val action: Int
) : ActionListener, ResultCallback2 {

    /**
     * Runs the action chosen by `action` against the fragment's current feed item. Many branches
     * force feed item fields with `!!`, so the fragment must already hold a feed item with those
     * fields set.
     */
    override fun perform() {
        when (action) {

            0 -> {
                // The whole share path runs only when this check on the shared UserPrefs instance
                // returns false. Otherwise the tap has no effect at all.
                if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())) {
                    fragment.binding?.llShareCount?.startAnimation(
                        fragment.scaleAnimation
                    )
                    // The count is raised locally and shown at once, before and regardless of the
                    // network request. For example, 4 becomes 5 and the label reads "5". When
                    // offline, only a toast appears and the raised count stays. A null shareCount
                    // throws here.
                    fragment.feedItem?.shareCount =
                        fragment.feedItem?.shareCount!!.plus(1)
                    fragment.binding?.tvShareCount?.text = fragment.feedItem?.shareCount.toString()

                    // A null feed item or post id throws here, before the network check.
                    val id = fragment.feedItem?.postId!!
                    if (AppUtils.isNetworkAvailable(fragment.context)) {
                        val api =
                            RetrofitProvider.getClient(fragment.context?.applicationContext)
                                .create(PayBoardApi::class.java)
                        // The request is enqueued, so it runs in the background and perform()
                        // carries on without waiting for the server.
                        api.increaseShareCount(id).enqueue(io.sentry.hints.h_2<okhttp3.ResponseBody>(7))
                    } else {
                        val message =
                            localizedString(
                                fragment.context,
                                R.string.no_internet_message
                            )
                        Toast.makeText(
                            fragment.context,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // The cast throws if the fragment has no activity or it is not an
                    // AppCompatActivity. The tag lookup returns null when no detail fragment is
                    // attached, and the share sheet step is then skipped.
                    val fragmentFD =
                        (fragment.activity as AppCompatActivity).supportFragmentManager.findFragmentByTag(
                            "DETAIL_FRAGMENT"
                        )
                    if (fragmentFD != null) {
                        if (fragmentFD is VideoFeedFragment) {
                            // Prefers the dedicated video URL and falls back to the media URL. The
                            // shared text is the deep-link message with the user identifier
                            // appended. Since nullable String plus stringifies null, a missing
                            // message yields text starting with "null".
                            var videoURLIng =
                                if (fragment.feedItem != null && fragment.feedItem?.videoUrl != null) {
                                    fragment.feedItem?.videoUrl
                                } else {
                                    fragment.feedItem?.mediaUrl
                                }
                            val id = fragment.feedItem?.postId
                            fragmentFD.shareVideo(
                                videoURLIng, fragment.feedItem?.sharableMessageWithDeepLink
                                    .plus(AppUtils2.getUserIdentifier())
                            )
                        }
                    }

                    if (fragment.parentFragment != null) {
                        if (fragment.parentFragment is VideoFeedFragment) {
                            val parentFragment = fragment.parentFragment as VideoFeedFragment

                            // The post id is converted with toLong(), and a null result fails the
                            // `!!`. The parent receives the already incremented count so its own
                            // copy matches the card.
                            val id = (fragment.feedItem?.let {
                                return@let it.postId?.toLong()
                            })!!
                            parentFragment.updateShareCount(
                                id,
                                fragment.feedItem?.shareCount!!
                            )
                        }
                    }
                }
            }

            1 -> {
                // Every branch except the share checks for an attached activity first, because the
                // views, dialogs and fragment managers below need one.
                if (fragment.activity != null) {
                    fragment.binding?.llLikes?.startAnimation(
                        fragment.scaleAnimation
                    )
                    PayBoardIndicApplication.logEvent("vertical_video_like_click")
                    // The dialog gets the post id, the like count as a Long, the liked flag and
                    // the item itself. Each is forced non-null, so any missing value throws before
                    // anything is shown.
                    val newDialogFragment: DialogFragment = retrofit2.b_2.O(
                        fragment.feedItem?.postId!!,
                        fragment.feedItem?.noOfLikes?.toLong()!!,
                        fragment.feedItem?.isLiked!!,
                        fragment.feedItem!!
                    )
                    // Shown through the fragment's own manager with an empty tag, so repeated taps
                    // can stack several dialogs.
                    newDialogFragment.show(fragment.fragmentManager!!, "")
                }

            }

            2 -> {
                //gift button
                if (fragment.activity != null) {
                    fragment.binding?.llSupported?.startAnimation(
                        fragment.scaleAnimation
                    )
                    PayBoardIndicApplication.logEvent("vertical_video_gift_click")
                    // Gift types are requested before the branch, so both the direct gift sheet
                    // and the supporter list path start that load.
                    GiftUtils.loadGiftTypes(fragment.activity, ActionCallback(fragment, 28))
                    // A supporter count of zero or null goes straight to the gift sheet. Any other
                    // count opens the supporter list.
                    if (fragment.feedItem?.contentSupporterCount == null || fragment.feedItem?.contentSupporterCount == 0L) {
                        fragment.showGiftSheet()
                    } else {
                        if (fragment.activity != null) {
                            val dialog = BottomSheetDialog(fragment.requireActivity())
                            val sheetView: View =
                                fragment.requireActivity().layoutInflater
                                    .inflate(
                                        R.layout.dialog_talent_supported_new,
                                        null
                                    )
                            dialog.setContentView(sheetView)
                            // The retry count is reset before fetchGiftInfo reads it, so every
                            // opening of the sheet starts its fetch attempts from zero.
                            fragment.retryCount = 0
                            val progressBar = sheetView.findViewById<ProgressBar>(R.id.dialogProgress)
                            val supportList =
                                sheetView.findViewById<RecyclerView>(R.id.supportList)
                            val bottomLayout =
                                sheetView.findViewById<ConstraintLayout>(R.id.bottom_layout)
                            val rewardTitle = sheetView.findViewById<TextView>(R.id.rewardTitle)

                            val closeImage = sheetView.findViewById<ImageView>(R.id.closeImage)
                            closeImage.setOnClickListener(DismissSheetClickListener(dialog, 1))
                            // The forced count cannot be null on this path. The check above only
                            // leads here for a non-zero count.
                            rewardTitle.text =
                                localizedString(
                                    fragment.activity,
                                    R.string.rewards
                                ) + " (" + fragment.feedItem?.contentSupporterCount!! + ")"
                            supportList.layoutManager = LinearLayoutManager(fragment.activity)
                            // The adapter is kept in the fragment's playerHolder field. Its load
                            // callback gets the progress bar so the bar can be updated when data
                            // arrives.
                            fragment.playerHolder = SupporterAdapter(
                                fragment.activity,
                                FeedLoadCallback(fragment, progressBar, 0)
                            )
                            supportList.adapter = fragment.playerHolder
                            // Adds 60 dp of space after the last row, converted to pixels with the
                            // current display metrics, and then a light gray divider between rows.
                            supportList.addItemDecoration(
                                LastItemPaddingDecoration(
                                    AppUtils.dpToPx(
                                        fragment.requireActivity().resources.displayMetrics,
                                        60
                                    )
                                )
                            )
                            supportList.addItemDecoration(
                                SimpleDividerItemDecoration(
                                    fragment.resources.getDrawable(R.drawable.divider_light_gray)
                                )
                            )
                            // The spinner is shown before the fetch starts, and both callbacks
                            // hold the same bar.
                            progressBar.visibility = View.VISIBLE
                            // Taps on the bottom area go to a listener holding both the dialog and
                            // the fragment.
                            bottomLayout.setOnClickListener(
                                SupportSheetClickListener(
                                    dialog,
                                    fragment
                                )
                            )
                            // fetchGiftInfo gets the current retry count, a load callback, the
                            // post id as a Long and a new runner with code 2 as its result
                            // callback. For code 2, onSuccess does nothing and onFailure shows the
                            // generic error notice.
                            GiftUtils.fetchGiftInfo(
                                fragment.activity, fragment.retryCount,
                                FeedLoadCallback(progressBar, fragment),
                                fragment.feedItem?.postId!!.toLong(), VideoVerticalActionRunner(fragment, 2)
                            )
                            // After showing, the sheet's container is made transparent and forced
                            // to the expanded state, so the list opens at full height instead of a
                            // peek height.
                            dialog.show()
                            (sheetView.parent as View).setBackgroundColor(
                                fragment.resources.getColor(
                                    android.R.color.transparent
                                )
                            )
                            val mBehavior =
                                BottomSheetBehavior.from(
                                    sheetView.parent as View
                                )
                            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                        }
                    }

                }
            }

            3 -> {
                //Parent card
                if (fragment.activity != null) {

                    // For board videos, the play icon is shown. If the player is set to play, its
                    // position is saved and playback stops. The `!!` on playWhenReady cannot fail
                    // because the player was checked just before.
                    if (fragment.feedItem != null && fragment.feedItem?.feedCardViewType != null &&
                        (fragment.feedItem?.feedCardViewType != null
                                && fragment.feedItem?.feedCardViewType!!.equals(
                            FeedCardViewType.VIDEO_BOARD_VIDEO
                        ) == true)
                    ) {
                        fragment.binding?.ivPlay?.visibility = View.VISIBLE
                        if (fragment.binding?.videoView != null && fragment.binding?.videoView?.player != null
                            && fragment.binding?.videoView?.player?.playWhenReady!!
                        ) {

                            // The position is stored on the fragment before playWhenReady is
                            // cleared. canAutoPlay is set to false alongside it.
                            fragment.playbackPosition =
                                fragment.binding?.videoView?.player?.currentPosition!!
                            fragment.binding?.videoView?.player?.playWhenReady = false
                            fragment.canAutoPlay = false
                        }
                    } else if (fragment.feedItem?.feedCardViewType != null &&
                        fragment.feedItem?.feedCardViewType?.equals(FeedCardViewType.NEWS_91) == true &&
                        fragment.feedItem?.mediaType != null
                    ) {
                        //show audio button
                        if (fragment.feedItem?.mediaType != null && fragment.feedItem?.mediaType?.equals(
                                MediaType.AUDIO.toString(), false
                            ) == true
                        ) {
                            fragment.binding?.ivPlayAudio?.visibility = View.VISIBLE
                            fragment.binding?.ivPlayAudio?.setImageDrawable(fragment.resources.getDrawable(R.drawable.ic_play))
                            // audioPaused is set only when audio was actually playing, so a tap on
                            // a silent card leaves that flag unchanged.
                            if (fragment.mediaPlayer != null && fragment.mediaPlayer!!.isPlaying) {
                                fragment.audioPaused = true
                                fragment.mediaPlayer?.pause()
                            }

                        } else {
                            // This compares the string media type with the video enum's name,
                            // ignoring case.
                            if (fragment.feedItem?.mediaType != null &&
                                fragment.feedItem?.mediaType?.equals(MediaType.VIDEO.toString(), false) == true
                            ) {
                                fragment.binding?.ivPlay?.visibility = View.VISIBLE
                                if (fragment.binding?.videoView != null && fragment.binding?.videoView?.player != null
                                    && fragment.binding?.videoView?.player?.playWhenReady!!
                                ) {

                                    fragment.playbackPosition =
                                        fragment.binding?.videoView?.player?.currentPosition!!
                                    fragment.binding?.videoView?.player?.playWhenReady = false
                                    fragment.canAutoPlay = false
                                }
                            }
                        }
                    }

                    // playbackPaused works as a guard: it is set before the dialog is built, so
                    // later taps skip this block until something resets it. The block also
                    // requires cmGroupId to be 0 and a non-null friend XMPP id. The flag is set
                    // even when the context is not a DetailFragmentActivity and no dialog appears.
                    if (!fragment.playbackPaused
                        && fragment.cmGroupId == 0L && fragment.feedItem != null && fragment.feedItem?.friendXmppId != null
                    ) {
                        fragment.playbackPaused = true
                        val dialogFragment = UserProfileDialogFragment()
                        // The profile dialog receives the friend's id under the "XMPP_ID" key.
                        val bundle = Bundle()
                        bundle.putString(
                            "XMPP_ID",
                            fragment.feedItem?.friendXmppId
                        )
                        dialogFragment.arguments = bundle
                        if (fragment.context is DetailFragmentActivity) {
                            val detailActivity: DetailFragmentActivity =
                                fragment.context as DetailFragmentActivity
                            dialogFragment.show(
                                detailActivity.supportFragmentManager,
                                "openProfileDialog"
                            )
                        }
                    }

                    // Posted on the current thread's looper 2000 ms later. This happens whether or
                    // not media was paused or a dialog was shown.
                    Handler().postDelayed(FeedCardRunnable(fragment, 0), 2000)

                }

            }

            //REPORT MENU
            4 -> {
                if (fragment.activity != null) {
                    // Reasons are read from preferences only once, then reused from the fragment.
                    // If preferences give null, the menu is skipped and a later tap tries again.
                    if (fragment.cachedList == null) {
                        fragment.cachedList = (UserPrefs.getReportingReasons(PayBoardIndicApplication.getInstance()))
                    }
                    if (fragment.cachedList != null) {
                        //create your popup menu
                        val lang = UserPrefs.getLanguage(PayBoardIndicApplication.getInstance())
                        // The menu is anchored to the options icon when the binding has one.
                        val popupMenu = PopupMenu(
                            fragment.activity,
                            if (fragment.binding?.ivOptions != null) {
                                fragment.binding?.ivOptions!!
                            } else {
                                null
                            }
                        )
                        // Each add() appends, so getItem(i) returns the entry just added and the
                        // listener index matches the list index. An element of a different type
                        // than ReportAbuseReasonsDTO throws a ClassCastException.
                        for (i in fragment.cachedList!!.indices) {
                            // Hindi, matched ignoring case, uses the Hindi display name. Every
                            // other language code uses the default name.
                            if (lang.getLanguage_code().equals("hi", true)) {
                                popupMenu.menu.add((fragment.cachedList!!.get(i) as com.elrevik.common.models.ReportAbuseReasonsDTO).displayNameHi)
                            } else {
                                popupMenu.menu.add((fragment.cachedList!!.get(i) as com.elrevik.common.models.ReportAbuseReasonsDTO).displayName)
                            }

                            popupMenu.menu.getItem(i).setOnMenuItemClickListener(
                                ReportMenuClickListener(fragment, i, 1)
                            )


                        }

                        //showing popup menu
                        popupMenu.show()
                    }
                }
            }

            //DOWNLOAD
            else -> {
                // Downloads go through the detail fragment found by tag. Board videos use videoUrl
                // and every other card type uses mediaUrl. A null URL or a missing or different
                // detail fragment skips the download.
                if (fragment.activity != null) {
                    fragment.binding?.ivDownload?.startAnimation(fragment.scaleAnimation)
                    val fragmentFD: Fragment? =
                        (fragment.activity as AppCompatActivity).supportFragmentManager.findFragmentByTag(
                            "DETAIL_FRAGMENT"
                        )
                    if (fragmentFD != null) {
                        if (fragmentFD is VideoFeedFragment) {
                            if (fragment.feedItem != null && fragment.feedItem?.feedCardViewType != null) {
                                if (fragment.feedItem?.feedCardViewType!!
                                        .equals(FeedCardViewType.VIDEO_BOARD_VIDEO)
                                ) {
                                    if (fragment.feedItem?.videoUrl != null) {
                                        fragmentFD.downloadVideo(fragment.feedItem?.videoUrl!!)
                                    }
                                } else if (fragment.feedItem?.mediaUrl != null) {
                                    fragmentFD.downloadVideo(fragment.feedItem?.mediaUrl!!)
                                }
                            }
                        }
                    }
                    // The download is recorded whenever a post id exists, even if no download was
                    // started above.
                    if (fragment.feedItem != null && fragment.feedItem?.postId != null)
                        AppUtils.recordDownload(
                            fragment.context, fragment.feedItem?.postId!!.toLong()
                        )
                }
            }
        }
    }

    /**
     * For code 0, the progress dialog is dismissed and no message is shown. Every other code,
     * including 1, shows the same "something went wrong" notice, so the two branches act the same.
     */
    override fun onFailure() {
        when (action) {
            0 -> {
                if (fragment.activity != null)
                    fragment.progressDialog?.dismiss()
            }
            1 -> {
                FeedCardFragment.showNotice(fragment, localizedString(
                    fragment.activity,
                    R.string.something_went_wrong
                ))
            }
            else ->
                FeedCardFragment.showNotice(fragment, localizedString(
                    fragment.activity,
                    R.string.something_went_wrong
                ))
        }
    }

    /**
     * Only code 0 reacts. It logs the gift, thanks the user, updates the supporter label and icon,
     * and closes the progress dialog. Other codes, such as the 2 passed from the gift sheet, do
     * nothing.
     */
    override fun onSuccess() {
        when (action) {
            0 -> {
                if (fragment.activity != null) {
                    PayBoardIndicApplication.logEvent("vertical_video_gift")
                    DialogUtils.showThankYouDialog(fragment.activity)
                    // The stored count is shown as is, not raised here. For example, 3 reads "3 "
                    // plus the rewards text, 1 or 0 reads with the single supporter text, and a
                    // null count reads "1 " with the single text.
                    if (fragment.feedItem != null && fragment.feedItem?.contentSupporterCount != null) {
                        if (fragment.feedItem?.contentSupporterCount!! > 1) {
                            if (fragment.binding?.tvSupported != null) {
                                fragment.binding?.tvSupported?.text =
                                    "${fragment.feedItem?.contentSupporterCount} " + localizedString(
                                        fragment.activity,
                                        R.string.rewards
                                    )
                            }

                        } else {
                            if (fragment.binding?.tvSupported != null) {
                                fragment.binding?.tvSupported?.text =
                                    "${fragment.feedItem?.contentSupporterCount} " + localizedString(
                                        fragment.activity,
                                        R.string.Supported_single
                                    )
                            }
                        }
                    } else {
                        if (fragment.binding?.tvSupported != null) {
                            fragment.binding?.tvSupported?.text =
                                "1 " + localizedString(
                                    fragment.activity,
                                    R.string.Supported_single
                                )
                        }
                    }

                    // The medal icon switches to its selected form on every successful gift,
                    // whatever the count.
                    fragment.binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
                    if (fragment.progressDialog != null) {
                        fragment.progressDialog?.dismiss()
                    }

                }

            }
        }

    }

    // Uses the application's localized text when available, else the bundled resource;
    // stays empty when there is no context.
    private fun localizedString(context: Context?, resName: Int): String {
        // Returns this empty string when the context is null. It also returns it when the
        // application context does not implement ScrollStateAware, since no lookup happens then.
        var text = ""
        if (context != null) {
            val appContext = context.applicationContext
            if (appContext != null && appContext is ScrollStateAware) {
                // The resolver is used only for a ScrollStateAware application, which is then cast
                // to the application class to read its language strings. A null result falls back
                // to the bundled resource.
                text = StringResolver.resolve(
                    appContext,
                    resName,
                    (appContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: context.resources.getString(resName)
            }
            // Turns each literal backslash-n pair into a real line break, so "A\\nB" becomes two
            // lines.
            text = text.replace("\\n", "\n")
        }
        return text
    }

}
