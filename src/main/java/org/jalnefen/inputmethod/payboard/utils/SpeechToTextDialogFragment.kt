/*
 * Shows a dialog that records speech with Android's SpeechRecognizer and lets the user pass the
 * recognized text to a RecordingListner. onCreateView builds the recognizer and the recognizer
 * intent, using the language stored in LocalDB. onViewCreated then reads the fragment arguments,
 * which can override the language and turn on automatic recording and delivery, and wires the
 * close, record and done buttons. Tapping record posts a StartRecordingRunnable on a main-thread
 * Handler. The recognizer's callbacks land in this fragment, and onResults and onError rebuild the
 * recognizer through resetVoiceView. onDestroyView clears pending posts before destroying the
 * recognizer.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.Language

import org.jalnefen.inputmethod.payboard.utils.LocalDB

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R

import org.jalnefen.inputmethod.payboard.listeners.RecordingListner
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.shared.base.feature.helpers.StartRecordingRunnable

import resources.ResourceUtils

/**
 * The fragment is its own RecognitionListener, so every recognizer it creates reports results and
 * errors back to these override methods.
 */
class SpeechToTextDialogFragment : DialogFragment(), RecognitionListener {
    /**
     * Replaced by a fresh instance after each handled error or non-automatic result, and set to
     * null in onDestroyView.
     */
    var speech: SpeechRecognizer? = null
    var recognizerIntent: Intent? = null
    private var handlerMainThread: Handler? = null
    var rippleBackground: RippleBackground? = null
    /**
     * Defaults to "en" or "hi-IN" in onCreateView; a non-empty LANGUAGE_CODE argument replaces it
     * in onViewCreated.
     */
    private var languageCode: String? = null
    var recordingListner: RecordingListner? = null
    var autoProcess = false
    var autoProcessDoneStay = false
    var messageTextView: TextView? = null

    fun setRecordingListener(listener: RecordingListner?) {
        recordingListner = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view: View = inflater.inflate(R.layout.layout_speech_text_dialog, container)
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // close button, the done button or the automatic path in onResults.
        setCancelable(false)
        speech = SpeechRecognizer.createSpeechRecognizer(context)
        speech?.setRecognitionListener(this)
        recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        val language: Language = LocalDB.getInstance().getLanguage(context)
        // For example, a stored code of "EN" gives "en", while "ta" falls through to "hi-IN".
        languageCode = if (language.language_code.equals("en", ignoreCase = true)) {
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
            "en"
        } else {
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN")
            "hi-IN"
        }
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Up to three matches are requested, but onResults only displays the first one.
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)
        rippleBackground = view.findViewById(com.money91.R.id.content)
        messageTextView = view.findViewById(R.id.messageTextView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null && requireArguments().containsKey("AUTO_PROCESS")) {
            autoProcess = requireArguments().getBoolean("AUTO_PROCESS", false)
        }
        // An empty LANGUAGE_CODE is ignored and the onCreateView default is kept. This works only
        // because onCreateView has already created recognizerIntent.
        if (arguments != null && requireArguments().containsKey("LANGUAGE_CODE") &&
                !TextUtils.isEmpty(requireArguments().getString("LANGUAGE_CODE", null))
        ) {
            languageCode = requireArguments().getString("LANGUAGE_CODE", null)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        }
        if (arguments != null && requireArguments().containsKey("AUTO_PROCESS_AND_DONE_BUTTON_STAY")) {
            autoProcessDoneStay = requireArguments().getBoolean("AUTO_PROCESS_AND_DONE_BUTTON_STAY", false)
        }
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val titleText: TextViewLocalized = requireView().findViewById(R.id.titleText)
            titleText.setText(ResourceUtils.getString(activity, com.money91.R.string.speak_to_write_comment))
        }
        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener { v: View? -> dismiss() }
        requireView().findViewById<ImageView>(R.id.recordImage).setOnClickListener { v: View? -> startRecording() }
        // Hands the recognized text to the listener before closing
        requireView().findViewById<ButtonLocalized>(R.id.doneButton).setOnClickListener { v: View? ->
            if (recordingListner != null) {
                recordingListner!!.setResultOfRecording(messageTextView!!.text.toString(), v)
            }
            dismiss()
        }
        // With autoProcess, the click is simulated after the listeners are set, so recording
        // begins as soon as the view exists.
        super.onViewCreated(view, savedInstanceState)
        if (autoProcess) {
            requireView().findViewById<View>(R.id.recordImage).performClick()
        }
    }

    override fun onReadyForSpeech(params: Bundle) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray) {}
    override fun onEndOfSpeech() {}
    /**
     * ERROR_CLIENT returns before the toast and reset, leaving the stop icon and "recording" text
     * in place. Any other error shows a toast, rebuilds the recognizer and restores the mic icon
     * and start prompt.
     */
    override fun onError(error: Int) {
        if (activity == null) return
        if (error != SpeechRecognizer.ERROR_CLIENT) {
            Toast.makeText(activity, ResourceUtils.getSpeechErrorMessage(activity!!, error), Toast.LENGTH_SHORT).show()
        } else {
            return
        }
        resetVoiceView()
        view?.findViewById<ImageView>(R.id.recordImage)?.setImageResource(com.money91.R.drawable.qa_mic_white_24px)
        if (messageTextView != null) messageTextView!!.text = if (activity != null) ResourceUtils.getString(requireActivity(), com.money91.R.string.click_start_recording) else null
        rippleBackground?.stopRippleAnimation()
    }

    override fun onResults(results: Bundle) {
        // Skips results that arrive once the view is gone, since the code below needs the view's
        // buttons.
        if (view?.findViewById<View>(R.id.doneButton) == null) return
        // The non-null assertion throws if the bundle has no RESULTS_RECOGNITION list.
        val matchesText: ArrayList<String?> = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!!
        // An empty match list leaves the text, icon and hidden done button as they were.
        if (matchesText.size > 0) {
            val matchedText: String? = matchesText[0]
            messageTextView?.text = matchedText
            view?.findViewById<ImageView>(R.id.recordImage)?.setImageResource(com.money91.R.drawable.qa_mic_white_24px)
            view?.findViewById<Button>(R.id.doneButton)?.visibility = View.VISIBLE
        }
        rippleBackground?.stopRippleAnimation()
        // With autoProcess true, autoProcessDoneStay false and text present, the done click
        // delivers the text and the dialog closes. With autoProcessDoneStay true, the dialog stays
        // open with done visible and the recognizer is not rebuilt. In every other case the
        // recognizer is rebuilt for the next attempt.
        if (autoProcess && !TextUtils.isEmpty(messageTextView?.text.toString())) {
            if (!autoProcessDoneStay) {
                requireView().findViewById<ButtonLocalized>(R.id.doneButton).performClick()
                dismiss()
            }
        } else {
            resetVoiceView()
        }
    }

    override fun onPartialResults(partialResults: Bundle) {}
    override fun onEvent(eventType: Int, params: Bundle) {}
    /**
     * Destroys the current recognizer and builds a new one with the same listener. This is skipped
     * when the fragment has no context.
     */
    private fun resetVoiceView() {
        if (context != null) {
            speech?.destroy()
            speech = SpeechRecognizer.createSpeechRecognizer(context)
            speech?.setRecognitionListener(this)
        }
    }

    /**
     * Puts the UI into its recording state and then queues the runnable. INVISIBLE keeps the done
     * button's layout space, so the dialog does not resize.
     */
    private fun startRecording() {
        if (activity == null) return
        if (messageTextView != null) {
            messageTextView!!.text = if (activity != null) ResourceUtils.getString(
                requireActivity(),
                com.money91.R.string.recording
            ) else null
        }
        view?.findViewById<ImageView>(R.id.recordImage)?.setImageResource(com.money91.R.drawable.recording_stop)
        requireView().findViewById<ButtonLocalized>(R.id.doneButton).visibility = View.INVISIBLE
        // The Handler is created once and reused, so onDestroyView can remove every runnable it
        // queued.
        if (handlerMainThread == null) {
            handlerMainThread = Handler(Looper.getMainLooper())
        }
        handlerMainThread!!.post(StartRecordingRunnable(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (activity == null) return
        // Only request code 124 restarts recording, and only if AppUtils.hasMicPermission reports
        // the permission for the application instance.
        if (requestCode == 124 && AppUtils.hasMicPermission(
                PayBoardIndicApplication.getInstance()
            )
        ) {
            startRecording()
        }
    }

    override fun onDestroyView() {
        // Pending posts are cleared before the recognizer is destroyed and nulled, so a queued
        // StartRecordingRunnable never runs after teardown.
        handlerMainThread?.removeCallbacksAndMessages(null)
        speech?.destroy()
        speech = null
        super.onDestroyView()
    }

    companion object
}
