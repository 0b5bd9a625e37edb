/*
 * Handles touches on the chat screen's record button: mode 0 only resets the emoji icon, while any
 * other mode first runs guards (a cancelled recording, no activity, a microphone busy in a call or
 * communication mode, missing permissions) and then routes down, move and up events. A down fixes
 * the start point in touchDeltaX/Y and the cancel and lock distances in swipeStartX/Y, swaps the
 * input controls for the recording widgets and starts recording. Each move classifies the drag as
 * cancelling or locking and either slides the widgets or, past the distance, reports CANCELED or
 * LOCKED to the fragment. All gesture state lives on ChatFragment, so a down must come before the
 * moves it measures.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.cardview.widget.CardView
import com.money91.R
import com.elrevik.common.utils.ScrollStateAware
import app.ui.binding.ChatScreenBinding
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import kotlin.math.abs

/**
 * Touch listener for the chat screen. Mode 0 only resets the emoji icon on touch down;
 * any other mode drives the record button gestures (slide to cancel, slide up to lock).
 */
class RecordButtonTouchListener(
    private val chatFragment: ChatFragment,
    private val mode: Int
) : View.OnTouchListener {

    /**
     * Returns false in mode 0 so the view still handles the touch itself; every other path returns
     * true and consumes the event, even when a guard stops recording.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (mode == 0) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                chatFragment.resetEmojiIcon()
            }
            return false
        }

        // While hasCanceledRecording is set, events are swallowed before any UI change happens.
        if (chatFragment.hasCanceledRecording) {
            return true
        }

        chatFragment.resetEmojiIcon()

        chatFragment.revealMenu(chatFragment.binding!!.cardView as CardView, true)

        if (chatFragment.activity == null) {
            return true
        }

        val audioManager = chatFragment.activity?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // A microphone held by a communication-mode app or by a phone call blocks recording; the
        // user sees a message and the event is consumed.
        if (audioManager?.mode == AudioManager.MODE_IN_COMMUNICATION) {
            showLocalizedMessage(R.string.mic_used_in_other_app)
            return true
        }

        if (audioManager?.mode == AudioManager.MODE_IN_CALL) {
            showLocalizedMessage(R.string.mic_used_in_phone_call)
            return true
        }

        // Check permissions
        if (!checkRequiredPermissions()) {
            // The permission request is answered asynchronously, so this touch is dropped and the
            // user has to press again after granting.
            return true
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            handleActionDown(event)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            handleActionUp(event)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // Ignore further movement once the gesture has already cancelled or locked the recording
            if (chatFragment.isRecordingActive) {
                return true
            }
            handleActionMove(event)
        }

        // Lets the view run its own touch handling as well; the result of that call is discarded.
        v.onTouchEvent(event)
        return true
    }

    /**
     * Shows the given string, preferring the application's localized copy, with "\n" escapes expanded.
     */
    private fun showLocalizedMessage(resId: Int) {
        val activity = chatFragment.activity ?: return
        var message = ""
        val currentActivity = chatFragment.activity
        if (currentActivity != null) {
            val applicationContext = currentActivity.applicationContext
            if (applicationContext is ScrollStateAware) {
                // Looks the string up in the application's localizedStrings and falls back to the
                // plain resource when that yields null; if the application context is not
                // ScrollStateAware the message stays empty.
                message = StringResolver.resolve(
                    applicationContext,
                    resId,
                    (applicationContext as PayBoardIndicApplication).localizedStrings
                ) as String? ?: currentActivity.resources.getString(resId)
            }
            // Turns literal backslash-n sequences in the string into real line breaks.
            message = message.replace("\\n", "\n")
        }
        org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, message)
    }

    /**
     * Returns true only when storage access and RECORD_AUDIO are both present; otherwise it asks
     * for every missing permission in one request with code 119, whose result goes to the
     * fragment's permission callback, and returns false.
     */
    private fun checkRequiredPermissions(): Boolean {
        if (chatFragment.activity == null) return false

        val requiredPermissions = ArrayList<String>()
        if (!AppUtils.hasStorageAccess(PayBoardIndicApplication.getInstance())) {
            requiredPermissions.addAll(
                AppUtils.getMissingMediaPermissions(chatFragment.activity!!)
            )
        }
        if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
            requiredPermissions.add(Manifest.permission.RECORD_AUDIO)
        }

        if (requiredPermissions.size != 0) {
            if (chatFragment.activity != null) {
                chatFragment.requestPermissions(
                    requiredPermissions.toTypedArray(),
                    119
                )
            }
            return false
        }

        return true
    }

    private fun handleActionDown(event: MotionEvent) {
        val recordingView =
            chatFragment.binding?.nativeAd as ChatScreenBinding?
        chatFragment.swipeStartX = chatFragment.screenWidth / 2.8
        chatFragment.swipeStartY = chatFragment.screenWidth / 2.5

        // Store initial touch coordinates
        if (chatFragment.touchDeltaX == 0f) {
            // Only a zero value is overwritten, so a nonzero start point left from an earlier
            // gesture stays the reference for move distances.
            chatFragment.touchDeltaX = event.rawX
        }
        if (chatFragment.touchDeltaY == 0f) {
            chatFragment.touchDeltaY = event.rawY
        }

        // Ensure attach layout is hidden before starting recording
        chatFragment.setAttachLayoutVisible(false, false)

        // Initialize recording state
        chatFragment.isRecordingActive = false
        // Hides the text input controls and shows the timer, lock and slide-to-cancel widgets that
        // the move handler later translates.
        recordingView?.messageInput?.visibility = View.INVISIBLE
        recordingView?.smileButton?.visibility = View.INVISIBLE
        recordingView?.menuTool?.visibility = View.INVISIBLE

        recordingView?.btnChatMic?.run {
            // scaleXBy adds to the current scale, so from a normal scale of 1 the mic button grows
            // to twice its size.
            animate()
                .scaleXBy(1f)
                .scaleYBy(1f)
                .setDuration(200)
                .setInterpolator(OvershootInterpolator())
                .start()
        }
        recordingView?.timeText?.visibility = View.VISIBLE
        recordingView?.lockLayout?.visibility = View.VISIBLE
        recordingView?.slideCancelLayout?.visibility = View.VISIBLE
        recordingView?.micImage?.visibility = View.VISIBLE
        recordingView?.layoutEffect2?.visibility = View.VISIBLE
        recordingView?.layoutEffect1?.visibility = View.VISIBLE

        recordingView?.timeText?.startAnimation(chatFragment.blinkAnimation)
        recordingView?.lockArrowImage?.clearAnimation()
        recordingView?.lockImage?.clearAnimation()
        recordingView?.lockArrowImage?.startAnimation(chatFragment.jumpFastAnimation)
        recordingView?.lockImage?.startAnimation(chatFragment.jumpAnimation)

        // Stop any ongoing playback
        if (chatFragment.mediaPlayer != null) {
            chatFragment.mediaPlayer!!.reset()
        }

        // Start new recording if not already recording
        if (!chatFragment.isRecording) {
            // isRecording is set before startRecording, so a repeated down during an active
            // recording does not start a second one.
            chatFragment.isRecording = true
            chatFragment.startRecording()
        }
    }

    private fun handleActionUp(event: MotionEvent) {
        // Only a real lift ends the recording with RELEASED, and only when canRecord is true;
        // ACTION_CANCEL reaches here but changes nothing.
        if (event.action == MotionEvent.ACTION_UP && chatFragment.canRecord) {
            chatFragment.handleRecordingBehaviour(ChatFragment.RecordingBehaviour.RELEASED)
        }
    }

    private fun handleActionMove(event: MotionEvent) {
        val recordingView =
            chatFragment.binding?.nativeAd as ChatScreenBinding?

        var behaviour = ChatFragment.UserBehaviour.NONE
        // Both offsets are measured from the gesture's first point, not from the previous move
        // sample.
        val xAxisMovement = abs(chatFragment.touchDeltaX - event.rawX)
        val yAxisMovement = abs(chatFragment.touchDeltaY - event.rawY)

        // Direction comes from touchStartX/Y, the previous move point saved at the end of this
        // method, compared with the start point, and the larger absolute offset picks the axis. In
        // a left-to-right layout a previous point left of the start reads as CANCELING, in a
        // right-to-left layout one to the right does, and a previous point above the start reads
        // as LOCKING; anything else stays NONE.
        val tmpBehaviour = if (chatFragment.isRtlLayout) {
            if (xAxisMovement > 0 && chatFragment.touchStartX > chatFragment.touchDeltaX && chatFragment.touchStartY > chatFragment.touchDeltaY) {
                if (xAxisMovement > yAxisMovement && chatFragment.touchStartX > chatFragment.touchDeltaX) {
                    ChatFragment.UserBehaviour.CANCELING
                } else if (yAxisMovement > xAxisMovement && chatFragment.touchStartY < chatFragment.touchDeltaY) {
                    ChatFragment.UserBehaviour.LOCKING
                } else {
                    behaviour
                }
            } else {
                if (xAxisMovement > yAxisMovement && xAxisMovement > 0 && chatFragment.touchStartX > chatFragment.touchDeltaX) {
                    ChatFragment.UserBehaviour.CANCELING
                } else if (yAxisMovement > xAxisMovement && yAxisMovement > 0 && chatFragment.touchStartY < chatFragment.touchDeltaY) {
                    ChatFragment.UserBehaviour.LOCKING
                } else {
                    behaviour
                }
            }
        } else {
            if (xAxisMovement > 0 && chatFragment.touchStartX < chatFragment.touchDeltaX && chatFragment.touchStartY < chatFragment.touchDeltaY) {
                if (xAxisMovement > yAxisMovement && chatFragment.touchStartX < chatFragment.touchDeltaX) {
                    ChatFragment.UserBehaviour.CANCELING
                } else if (yAxisMovement > xAxisMovement && chatFragment.touchStartY < chatFragment.touchDeltaY) {
                    ChatFragment.UserBehaviour.LOCKING
                } else {
                    behaviour
                }
            } else {
                if (xAxisMovement > yAxisMovement && xAxisMovement > 0 && chatFragment.touchStartX < chatFragment.touchDeltaX) {
                    ChatFragment.UserBehaviour.CANCELING
                } else if (yAxisMovement > xAxisMovement && yAxisMovement > 0 && chatFragment.touchStartY < chatFragment.touchDeltaY) {
                    ChatFragment.UserBehaviour.LOCKING
                } else {
                    behaviour
                }
            }
        }

        if (tmpBehaviour == ChatFragment.UserBehaviour.CANCELING) {
            // Once a behaviour has been chosen, switching to CANCELING also needs rawY plus half
            // the mic button width to exceed the start Y; from NONE it is taken at once.
            if (chatFragment.userBehaviour != ChatFragment.UserBehaviour.NONE) {
                if (event.rawY + (recordingView?.btnChatMic?.width!! / 2) > chatFragment.touchDeltaY) {
                    chatFragment.userBehaviour = ChatFragment.UserBehaviour.CANCELING
                }
            } else {
                chatFragment.userBehaviour = ChatFragment.UserBehaviour.CANCELING
            }

            if (chatFragment.userBehaviour == ChatFragment.UserBehaviour.CANCELING) {
                // dis is rawX minus the start X, negative for a leftward drag: start 1000 and rawX
                // 600 give -400, past -386 on a 1080 px screen in a left-to-right layout, so the
                // recording is cancelled; a right-to-left layout needs a rightward drag instead.
                var dis = chatFragment.touchDeltaX - event.rawX
                dis = -dis

                if (if (chatFragment.isRtlLayout) dis > chatFragment.swipeStartX else dis < -chatFragment.swipeStartX) {
                    // Marking the gesture finished before reporting makes the guard in onTouch
                    // skip later moves, so CANCELED is sent only once.
                    chatFragment.isRecordingActive = true
                    chatFragment.handleRecordingBehaviour(ChatFragment.RecordingBehaviour.CANCELED)
                    recordingView?.btnChatMic?.translationX = 0f
                    recordingView?.slideCancelLayout?.translationX = 0f
                } else {
                    recordingView?.btnChatMic?.translationX = dis
                    recordingView?.slideCancelLayout?.translationX = dis
                    recordingView?.lockLayout?.translationY = 0f
                    recordingView?.btnChatMic?.translationY = 0f

                    // The lock hint stays visible only while the horizontal drag is under half the
                    // mic image width, for example under 40 px with an 80 px image.
                    if (abs(dis) < recordingView?.micImage?.width!! / 2) {
                        if (recordingView?.lockLayout?.visibility != View.VISIBLE) {
                            recordingView?.lockLayout?.visibility = View.VISIBLE
                        }
                    } else {
                        if (recordingView?.lockLayout?.visibility != View.GONE) {
                            recordingView?.lockLayout?.visibility = View.GONE
                        }
                    }
                }
            }
        } else if (tmpBehaviour == ChatFragment.UserBehaviour.LOCKING) {
            if (chatFragment.userBehaviour != ChatFragment.UserBehaviour.NONE) {
                // As with cancelling, leaving an already chosen behaviour for LOCKING needs rawX
                // plus half the mic button width to exceed the start X.
                if ((event.rawX + (recordingView?.btnChatMic?.width!! / 2)) > chatFragment.touchDeltaX) {
                    chatFragment.userBehaviour = ChatFragment.UserBehaviour.LOCKING
                }
            } else {
                chatFragment.userBehaviour = ChatFragment.UserBehaviour.LOCKING
            }

            if (chatFragment.userBehaviour == ChatFragment.UserBehaviour.LOCKING) {
                // dis is rawY minus the start Y, negative when dragging up: a 450 px upward drag
                // gives -450, beyond -432 on a 1080 px wide screen, so the recording locks.
                var dis = chatFragment.touchDeltaY - event.rawY
                dis = -dis
                if (dis < -chatFragment.swipeStartY) {
                    chatFragment.isRecordingActive = true
                    chatFragment.handleRecordingBehaviour(ChatFragment.RecordingBehaviour.LOCKED)
                    chatFragment.isRecordingDisabled = true
                    recordingView?.btnChatMic?.translationY = 0f
                } else {
                    if (recordingView?.lockLayout?.visibility != View.VISIBLE) {
                        recordingView?.lockLayout?.visibility = View.VISIBLE
                    }
                    recordingView?.btnChatMic?.translationY = dis

                    // The lock hint moves a quarter as far as the button, so a 200 px upward drag
                    // shifts it by -50 px.
                    recordingView?.lockLayout?.translationY = dis / 4
                    recordingView?.btnChatMic?.translationX = 0f
                }
            }
        }
        // Saved as the previous sample that the next move's direction test compares with the start
        // point.
        chatFragment.touchStartX = event.rawX
        chatFragment.touchStartY = event.rawY
    }
}
