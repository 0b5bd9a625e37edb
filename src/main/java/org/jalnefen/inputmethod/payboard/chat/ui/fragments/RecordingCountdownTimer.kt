/*
 * Drives the recording clock for a ChatFragment. A CountDownTimer ticks every 100 ms, turns the
 * remaining time into elapsed seconds and stores them on the fragment. While recording, it also
 * shows them in both the recording panel and the chat screen's time text. On finish it pins the
 * elapsed time at the maximum and clears the recording flags. It then either stops and plays back
 * the recording when the recorded visualizer is visible, or handles the limit as a RELEASED
 * behaviour.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.AudioRecordingBinding
import app.ui.binding.ChatScreenBinding
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import org.jalnefen.inputmethod.payboard.ui.dashboard.hide
import org.jalnefen.inputmethod.payboard.ui.dashboard.show

class RecordingCountdownTimer(private val chatFragment: ChatFragment, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 100) {
    override fun onTick(millisUntilFinished: Long) {
        // Remaining millis are truncated to whole seconds. With maxRecordingSeconds 60 and 59,950
        // ms left, elapsed is 60 - 59 = 1, and the labels pass 1 - 1 = 0 to h_2.m0.
        chatFragment.recordingElapsed = chatFragment.maxRecordingSeconds - (millisUntilFinished / 1000).toInt()
        if (chatFragment.isRecording && chatFragment.activity != null) {
            val binding = chatFragment.binding?.sideMenu as AudioRecordingBinding?
            binding?.recordingTime?.text = h_2.m0(chatFragment.recordingElapsed - 1)
            (chatFragment.binding?.nativeAd as ChatScreenBinding?)?.timeText?.text = h_2.m0(chatFragment.recordingElapsed - 1)

        }

        // Posted on every tick whether or not recording is active, and skipped when the fragment
        // has no activity.
        chatFragment.activity?.runOnUiThread(ChatUiTask(chatFragment, 6))
    }

    /**
     * Here the labels show elapsed without the minus one used in onTick.
     */
    override fun onFinish() {
        chatFragment.recordingElapsed = chatFragment.maxRecordingSeconds
        if (chatFragment.isRecording) {
            chatFragment.activity?.let {
                val binding = chatFragment.binding?.sideMenu as AudioRecordingBinding?
                binding?.recordingTime?.text = h_2.m0(chatFragment.recordingElapsed)
                (chatFragment.binding?.nativeAd as ChatScreenBinding?)?.timeText?.text = h_2.m0(chatFragment.recordingElapsed)

            }
            // Both flags are cleared before the branch, so stopRecording, playRecording and
            // handleRecordingBehaviour all run with recording already off.
            chatFragment.isRecording = false
            chatFragment.isRecordingDisabled =false
            val binding = chatFragment.binding?.sideMenu as AudioRecordingBinding?
            val recordedLayout = binding?.barVisualizerRecorded as View?
            if (recordedLayout != null && recordedLayout.isVisible) {
                chatFragment.stopRecording()
                (chatFragment.binding?.sideMenu as AudioRecordingBinding?)?.rootLayout?.hide()
                (chatFragment.binding?.sideMenu as AudioRecordingBinding?)?.recordingTime?.show()
                chatFragment.playRecording()
            } else {
                // canRecord is cleared before the RELEASED behaviour is handled.
                chatFragment.canRecord = false
                chatFragment.handleRecordingBehaviour(ChatFragment.RecordingBehaviour.RELEASED)
            }
        }
    }

    companion object {
        /** Read by the decompiled ChatUiTask to make sure the class is loaded; carries no state. */
        @JvmField
        val INITIAL_VALUE = 0
    }
}
