/*
 * Runs one deferred UI action on a target object, with the integer kind selecting both the action
 * and the type the target is cast to, so a mismatched pair throws ClassCastException when the
 * runnable runs. Callers build it with a target and kind and post it, as CoinFilter does on a
 * main-looper Handler with kind 4 and a CoinListDialog. Many kinds only reset a flag to false once
 * the delay has passed, while others start an animation, scroll, or refresh playback progress. Any
 * kind outside 0 to 27, negatives included, reaches the else branch, which expects an
 * AudioRecordFragment.
 */
package chat.ui.adapters

import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.media.AudioRecordFragment
import app.media.StatusFragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.gauravk.audiovisualizer.visualizer.BarVisualizer
import com.fentaro.stickermaker.ClickHandler
import org.jalnefen.inputmethod.payboard.customwidgets.RoundedCornerBottomSheet
import org.jalnefen.inputmethod.payboard.firebasechat.CoinListDialog
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageAdapter
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.SplashActivity
import org.jalnefen.inputmethod.payboard.ui.StatusFeedAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.AudioPlayDialogFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.DailyLuckLocal91Frag
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.LikeListAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixFragmentForHome
import org.jalnefen.inputmethod.payboard.ui.dashboard.ProfileClickListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.UserListAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.DefaultWalletFragment
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.CommentsAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailClickListener2
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailFragment
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.QnADetailFragmentNew
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupporterAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoCommentAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.VideoDetailFragment
import java.util.Random

/** Deferred UI action; [kind] selects which action runs on [target]. */
class DispatchRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    /**
     * Each branch casts target before calling anything, so the kind must match the object that was
     * passed in.
     */
    override fun run() {
        when (kind) {
            0 -> (target as GroupSelectionClickListener).run {
                adapter.pending = false
            }
            1 -> (target as GroupUserAdapter2).run {
                profileOpened = false
            }
            2 -> (target as ConnectionRequestAdapter).run {
                profileOpened = false
            }
            // Kind 3 hands the work to the bottom sheet's own runDelayedAction.
            3 -> (target as RoundedCornerBottomSheet).run {
                runDelayedAction()
            }
            4 -> (target as CoinListDialog).run {
                (binding?.rlRootCopy as RecyclerView?)?.scrollToPosition(0)
            }
            5 -> (target as ChatMessageAdapter).run {
                initialSendDone = false
            }
            6 -> (target as GenericActivityForFragment).run {
                GenericActivityForFragment.playShareAnimation(this)
            }
            7 -> (target as StatusFeedAdapter).run {
                notifyItemChanged(0)
            }
            8 -> (target as SplashActivity).run {
                YoYo.with(Techniques.FlipInY).duration(800).repeat(0).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(AccelerateDecelerateInterpolator()).playOn(logoView)
            }
            9 -> (target as AudioPlayDialogFragment).run {
                // A detached fragment skips the update and, because the repost is inside this
                // check, also stops the 500 ms refresh loop.
                if (activity != null) {
                                (binding.actionView as android.widget.ProgressBar).progress = mediaPlayer!!.currentPosition
                                // currentPosition is in milliseconds, so 65,400 becomes 65 whole
                                // seconds before it is passed to m0.
                                val formattedDuration = mediaPlayer!!.currentPosition / 1000
                                (binding.footerView as android.widget.TextView).text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.m0(formattedDuration)
                                // The refresh continues only by posting progressRunnable again
                                // every 500 ms from here.
                                handler.postDelayed(progressRunnable, 500)
                            }
            }
            10 -> (target as DailyLuckLocal91Frag).run {
                DailyLuckLocal91Frag.addLoader(this)
            }
            11 -> (target as DashBoardActivity).run {
                flagPending = false
            }
            // Kinds 12 and 13 run identical code on a HomeFragmentCallback's fragment.
            12 -> (target as HomeFragmentCallback).run {
                fragment.apply {
                            if (activity != null) {
                                setPopupVisibility(true)
                                // The slide-in lasts 1200 ms and is only started while the
                                // fragment has an activity.
                                slideInAnimator.setDuration(1200)
                                slideInAnimator.start()
                            }
                        }
            }
            13 -> (target as HomeFragmentCallback).run {
                fragment.apply {
                            if (activity != null) {
                                setPopupVisibility(true)
                                slideInAnimator.setDuration(1200)
                                slideInAnimator.start()
                            }
                        }
            }
            14 -> (target as HomeFragmentCallback).run {
                fragment.checkPermissionItem()
            }
            // Kinds 15 and 17 both take a ProfileClickListener but cast its adapter to different
            // types, so each needs its matching adapter.
            15 -> (target as ProfileClickListener).run {
                (this.adapter as LikeListAdapter).selectable = false
            }
            16 -> (target as DaldeNixFragmentForHome).run {
                progressView?.visibility = android.view.View.GONE
            }
            17 -> (target as ProfileClickListener).run {
                (this.adapter as UserListAdapter).enabled = false
            }
            18 -> (target as HomeParentFragment).run {
                openRedeemTab(0)
            }
            19 -> (target as DefaultWalletFragment).run {
                // A repeat count of -1 is ValueAnimator's infinite value, so this Tada keeps
                // playing, unlike the single FlipInY of kind 8.
                YoYo.with(Techniques.Tada).duration(800).repeat(-1).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(AccelerateDecelerateInterpolator()).playOn(roviWalletText)
            }
            // Inside this block, target is the ClickHandler's own field, not this runnable's, and
            // it must hold a CommentsAdapter.
            20 -> (target as ClickHandler).run {
                (this.target as CommentsAdapter).isSelected = false
            }
            21 -> (target as VideoCommentAdapter).run {
                isPlaying = false
            }
            22 -> (target as PostDetailFragment).run {
                // The app bar is collapsed only when the screen was opened from a comment and the
                // layout exists.
                if (fromComment && appBarLayout != null) appBarLayout.setExpanded(false)
            }
            23 -> (target as PostDetailClickListener2).run {
                this.fragment.profileDialogOpened = false
            }
            24 -> (target as QnADetailFragmentNew).run {
                isSubmitting = false
            }
            25 -> (target as ChatItemClickListener).run {
                (this.adapter as SupporterAdapter).loading = false
            }
            26 -> (target as VideoDetailFragment).run {
                profileDialogShown = false
            }
            27 -> (target as StatusFragment).run {
                // Any exception in this tick, including those from the !! operators below, is
                // swallowed, so a failed tick just leaves the views unchanged.
                try {
                    val player = this.player
                    // With no player, the timer is cancelled and its queue purged, ending the
                    // periodic ticks.
                    if (player == null) {
                        // Playback is gone: stop the progress timer
                        timer?.cancel()
                        timer?.purge()
                    } else {
                        // The visualizer refreshes only during playback, but the position and seek
                        // bar below update even when paused.
                        if (player.isPlaying) {
                            updateVisualizer()
                        }
                        // The player is read again here; if it became null after the check above,
                        // the !! throws into the catch.
                        positionMs = this.player?.currentPosition?.toLong()!!
                        // A null timeFormatter clears the label, and the !! on the next line then
                        // throws, so the seek bar is not updated on that tick.
                        binding.tvShareCount.text = if (timeFormatter != null) retrofit2.b_2.N(positionMs) else null
                        timeFormatter!!
                        val progress = retrofit2.b_2.J(positionMs, durationMs)
                        (binding.rlRootCopy as SeekBar?)?.progress = progress
                    }
                } catch (e: Exception) {
                }
            }
            else -> (target as AudioRecordFragment).run {
                // Generate a random byte array to simulate the audio bytes
                val randomBytes = ByteArray(1024)
                // A fresh Random fills the 1024 bytes on every run, so each call pushes new noise
                // to the bar visualizer.
                Random().nextBytes(randomBytes)
                // Set random bytes to the visualizer
                (binding.btnRetry as BarVisualizer?)?.setRawAudioBytes(randomBytes)
                (binding.btnRetry as BarVisualizer?)?.invalidate()
            }
        }
    }
}
