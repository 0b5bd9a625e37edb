/*
 * Runs a recording countdown against a CreateAudioWithVideoFragment. Mode 0 ticks every 100 ms
 * and, while recording, updates the owner's elapsed-seconds state and caption. At the end it pins
 * state to maxRecordSeconds and stops recording. Any other mode does nothing on tick (mode 1 ticks
 * once a second) and only stops an active recording at the end. Both finish paths clear
 * isRecording before calling stopRecording.
 */
package app.media

import android.os.CountDownTimer
import com.elrevik.common.custom_views.TextViewLocalized

class NewsCountdownTimer(
    val owner: CreateAudioWithVideoFragment,
    millisInFuture: Long,
    val mode: Int
) : CountDownTimer(millisInFuture, if (mode == 1) 1000L else 100L) {
    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            DEFAULT_MODE -> {
                owner.run {
                    // Elapsed whole seconds: with maxRecordSeconds 30 and 27 400 ms left, 27 400 /
                    // 1000 = 27, so state becomes 3.
                    state = maxRecordSeconds - (millisUntilFinished / 1000).toInt()
                    if (this.isRecording) {
                        if (this.activity != null) {
                            (binding.captionView as TextViewLocalized).text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.m0(state - 1)
                            this.activity?.runOnUiThread(ProcessingRunnable(this, 1))
                        }
                    }
                }
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            DEFAULT_MODE -> {
                owner.run {
                    this.state = this.maxRecordSeconds
                    if (this.isRecording) {
                        if (this.activity != null) {
                            (this.binding.captionView as TextViewLocalized).text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.m0(this.state)
                        }
                        this.isRecording = false
                        this.stopRecording()
                    }
                }
            }
            else -> {
                // Both catch clauses only print the stack trace; the IllegalStateException clause
                // comes first because it is a subclass of Exception.
                try {
                    if (owner.isRecording) {
                        owner.isRecording = false
                        owner.stopRecording()
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
