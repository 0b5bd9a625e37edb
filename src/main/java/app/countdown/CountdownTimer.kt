/*
 * Drives several screens from one Android CountDownTimer. The integer kind picks a branch in both
 * onTick and onFinish, and each branch casts target to the screen type it expects. The framework
 * calls onTick once per countDownInterval while time remains and onFinish once when the time runs
 * out. Each branch therefore reads and writes fields on its target and keeps no state of its own
 * here. Target and kind must match, or the first callback fails with a ClassCastException.
 */
package app.countdown

import com.google.firebase.database.ServerValue

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import com.cashfree.pg.ui.web_checkout.CFPaymentActivity
import com.cashfree.pg.utils.ApiConstants.PAYMENT_EVENTS
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerActivity
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerSplash
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.utils.UserPrefs
import app.media.AudioRecordFragment
import chat.ui.adapters.DispatchRunnable
import org.jalnefen.inputmethod.payboard.firebasechat.ChatBaseActivity
import org.jalnefen.inputmethod.payboard.stepcount.StepCountMainActivity
import org.jalnefen.inputmethod.payboard.stepcount.StepCountSplash
import org.jalnefen.inputmethod.payboard.ui.SplashActivity
import org.jalnefen.inputmethod.payboard.ui.dashboard.AudioRecordingDialgFragment
import org.jalnefen.inputmethod.payboard.ui.earnings.SetMPinFragment
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationWhatsAppFragment
import java.util.concurrent.TimeUnit

// One timer class for several screens; "kind" selects which target it drives.
class CountdownTimer(@JvmField val target: Any, millisInFuture: Long, countDownInterval: Long, @JvmField val kind: Int) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Kind 7 ticks every 100 ms, but its label is computed from whole seconds, so the label
     * changes only once every ten ticks.
     */
    constructor(fragment: AudioRecordFragment, millis: Long) : this(fragment, millis, 100, 7)

    /**
     * Kind 5 ticks once per second for the recording dialog.
     */
    constructor(fragment: AudioRecordingDialgFragment, millis: Long) : this(fragment, millis, 1000, 5)

    /**
     * Two minutes is 2 × 60 × 1000 = 120000 ms. Kind 8 has no branch of its own and is handled by
     * both else branches.
     */
    constructor(fragment: AuthenticationWhatsAppFragment) : this(fragment, (2 * 60 * 1000).toLong(), 1000, 8)

    companion object {
        // Equals the kind handled by the payment branch.
        const val ZERO_KIND = 0
    }

    /**
     * Runs once when the countdown reaches zero. Each branch checks its own guard (cancel flag,
     * recording flag, attached activity or open dialog) before it touches views.
     */
    override fun onFinish() {
        when (kind) {
            0 -> {
                val payment = target as PaymentSessionState
                // Once auto-fill is cancelled, the countdown ends without submitting anything.
                if (!payment.isAutoFillCancelled) {
                    val paymentActivity: CFPaymentActivity = payment.paymentActivity
                    val otp = payment.otp
                    paymentActivity.hideActionUI()
                    // Hands the OTP to a handleOTP function in the payment page's web view, with
                    // the value spliced into the script between single quotes.
                    paymentActivity.l.evaluateJavascript("handleOTP(\'" + otp + "\')", null)
                    payment.eventListener.logEvent(PAYMENT_EVENTS.OTP_UI_SUBMITTED, toString(), null)
                }
            }
            1 -> {
                val activity = target as StickerSplash
                // The splash finishes after starting the next screen, so Back does not return to
                // it.
                activity.startActivity(Intent(activity, StickerActivity::class.java))
                activity.finish()
            }
            2 -> {
                val activity = target as ChatBaseActivity

                val opponentId = activity.opponentId
                mapOf(
                        Pair("oppunentId", (opponentId)),
                        Pair("timeInMillis", ServerValue.TIMESTAMP)
                )

                // Restarting the activity's own timer makes this branch repeat for as long as
                // timer is set.
                activity.timer?.start()
            }
            3 -> {
                val activity = target as StepCountSplash
                activity.startActivity(Intent(activity, StepCountMainActivity::class.java))
                activity.finish()
            }
            4 -> {
                val activity = target as SplashActivity
                // All four readiness flags are forced true so proceedToNextScreen can go ahead
                // even if the config fetch, profile check or animation never completed.
                activity.isConfigFetched = true
                activity.profileChecked = true
                activity.isAnimationDone = true
                activity.isTimedOut = true
                cancel()
                activity.proceedToNextScreen()
            }
            5 -> {
                val fragment = target as AudioRecordingDialgFragment
                // At the end the counter is forced to its maximum, so the label shows the full
                // duration rather than the last tick's value minus one.
                fragment.retryCount = fragment.maxDurationSeconds
                if (fragment.isRecording) {
                    if (fragment.activity != null) {
                        fragment.messageView?.text = fragment.retryCount.toString()
                    }

                    // Only a recording still in progress is stopped and followed by the play
                    // dialog. The flag is cleared before stopRecording is called.
                    fragment.isRecording = false
                    fragment.stopRecording()
                    try {
                        (target as AudioRecordingDialgFragment).showPlayDialog()
                    } catch (e: Exception) {
                        val errMsg = e.message
                    }

                }
            }
            6 -> {
                val fragment = target as SetMPinFragment
                // Acts only while the OTP dialog is open and the fragment is attached.
                if (fragment.otpDialog.isShowing && fragment.activity != null) {
                    fragment.otpTimerView.visibility = View.GONE
                    fragment.resendCodeView.visibility = View.VISIBLE
                    fragment.getOtpOnCallView.visibility = View.VISIBLE
                }
            }
            7 -> {
                val fragment = target as AudioRecordFragment
                // Mirrors the kind 5 finish but continues with openNextFragment instead of a
                // dialog.
                fragment.recordedSeconds = fragment.maxSeconds
                if (fragment.isRecording) {
                    if (fragment.activity != null) {
                        (fragment.binding.tvErrorMessageRetryLayout as TextViewLocalized?)?.text = fragment.recordedSeconds.toString()
                    }

                    fragment.isRecording = false
                    fragment.stopRecording()
                    try {
                        (target as AudioRecordFragment).openNextFragment()
                    } catch (e: Exception) {
                        val errMsg = e.message
                    }

                }
            }
            else -> {
                val fragment = target as AuthenticationWhatsAppFragment
                if (fragment.activity != null) {
                    // A new LayoutTransition is set here because every tick clears it, so the
                    // visibility changes below are animated again.
                    fragment.binding?.contentLayout?.layoutTransition = LayoutTransition()
                    fragment.binding?.infoText?.visibility = View.INVISIBLE
                    val btn = fragment.binding?.firstInputText

                    // The extra options appear only while firstInputText is disabled. thirdText is
                    // further gated by the SHOW_OTP_OVER_CALL flag in the pay_board_user_data
                    // preferences and stays hidden when that flag is missing.
                    if (!btn!!.isEnabled) {
                        fragment.binding?.eighthText?.visibility = View.VISIBLE
                        val dobLabel = fragment.binding?.thirdText
                        if (dobLabel != null) {
                            UserPrefs.getInstance()
                            val preferences = fragment.activity!!.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                            dobLabel.visibility = if (preferences.getBoolean("SHOW_OTP_OVER_CALL", false)) View.VISIBLE else View.GONE
                        }
                    }

                }
            }
        }
    }

    /**
     * Called every countDownInterval with the time left. Kinds 1 to 4 ignore ticks and act only in
     * onFinish.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val payment = target as PaymentSessionState
                if (!payment.isAutoFillCancelled) {
                    try {
                        // toSeconds truncates, so 4500 ms left shows as 4 secs. A
                        // NullPointerException from the message view is printed and that tick is
                        // skipped.
                        payment.autoFillMessageView.text = String.format(
                                "Auto filling OTP in %s secs.",
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        )
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }

                }
            }
            1, 2, 3, 4 -> {
            }
            5 -> {
                val fragment = target as AudioRecordingDialgFragment
                // Computes elapsed seconds. With maxDurationSeconds 30 and 27400 ms left, 27400 /
                // 1000 = 27, so retryCount is 3 and the label shows 2.
                fragment.retryCount = fragment.maxDurationSeconds - (millisUntilFinished / 1000).toInt()

                if (fragment.isRecording) {
                    if (fragment.activity != null) {
                        fragment.messageView?.text = (fragment.retryCount - 1).toString()
                    }
                }
            }
            6 -> {
                val fragment = target as SetMPinFragment
                if (fragment.otpDialog.isShowing && fragment.activity != null) {
                    // Minutes and seconds are padded to two digits, so 95000 ms shows as 01:35.
                    // The % 60 on minutes wraps times of an hour or more.
                    val minutes = String.format("%02d", millisUntilFinished / (1000 * 60) % 60)
                    val seconds = String.format("%02d", millisUntilFinished / 1000 % 60)

                    fragment.otpTimerView.text = minutes + ":" + seconds
                }
            }
            7 -> {
                val fragment = target as AudioRecordFragment
                // Uses the same elapsed-seconds formula as kind 5. With 100 ms ticks, ten ticks in
                // a row give the same value.
                fragment.recordedSeconds = fragment.maxSeconds - (millisUntilFinished / 1000).toInt()

                if (fragment.isRecording) {
                    if (fragment.activity != null) {
                        (fragment.binding.tvErrorMessageRetryLayout as TextViewLocalized?)?.text = (fragment.recordedSeconds - 1).toString()

                        // Besides updating the label, every tick posts a DispatchRunnable for this
                        // fragment to the UI thread, up to ten times a second while recording.
                        fragment.activity?.runOnUiThread(
                                DispatchRunnable(
                                        fragment,
                                        28
                                )
                        )
                    }
                }
            }
            else -> {
                val fragment = target as AuthenticationWhatsAppFragment
                if (fragment.activity != null) {
                    // Clearing the transition on each tick keeps the per-second text change from
                    // being animated.
                    fragment.binding?.contentLayout?.layoutTransition = null
                    // Uses the same mm:ss format as kind 6, counting down from 02:00 for the
                    // two-minute constructor.
                    fragment.binding?.infoText?.text =
                            String.format("%02d", millisUntilFinished / (1000 * 60) % 60) + ":" +
                                 String.format("%02d", millisUntilFinished / 1000 % 60)
                }
            }
        }

    }
}
