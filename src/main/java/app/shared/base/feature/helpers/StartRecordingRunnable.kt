package app.shared.base.feature.helpers

import android.Manifest

import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment

/**
 * Posted by SpeechToTextDialogFragment when recording starts: the dialog's recognizer listens once
 * the microphone may be used; else the permission is asked with request code 124, whose grant the
 * dialog answers by starting again.
 */
class StartRecordingRunnable(private val fragment: SpeechToTextDialogFragment) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        if (!AppUtils.hasMicPermission(activity)) {
            fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 124)
            return
        }
        fragment.rippleBackground?.startRippleAnimation()
        fragment.speech?.startListening(fragment.recognizerIntent)
    }
}
