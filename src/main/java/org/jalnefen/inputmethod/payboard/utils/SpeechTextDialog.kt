/*
 * Shows a dialog that records speech through Android's SpeechRecognizer and passes the recognized
 * text to a CommentInputListener. onCreateView checks that the layout's required views exist,
 * builds the binding, and prepares a recognizer and a free-form recognition intent. onViewCreated
 * then applies the arguments and wires the click listeners. Recording starts on a click of the
 * binding's ivSmiley view, or at once when AUTO_PROCESS is set. onResults or onError stops the
 * ripple and in most cases replaces the recognizer, and onDestroyView releases it.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Intent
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
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.money91.R
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import app.ui.binding.AddaBidBinding
import listeners.CommentInputListener
import app.background.StringResolver
import resources.ResourceUtils

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class SpeechTextDialog : DialogFragment(), RecognitionListener {

    /**
     * Replaced through createRecognizer after every reported error and after most results; set to
     * null in onDestroyView.
     */
    @JvmField var speechRecognizer: SpeechRecognizer? = null
    /**
     * Built once in onCreateView; onViewCreated may overwrite its language extra, so both must run
     * before startListening uses it.
     */
    @JvmField var recognizerIntent: Intent? = null
    /**
     * Created lazily on the main looper by startListening and reused for later recordings.
     */
    var handler: Handler? = null
    /**
     * Receives the trimmed recognized text when btnRetry is clicked; while it is null, that text
     * is dropped.
     */
    var helper: CommentInputListener? = null

    /**
     * Taken from the AUTO_PROCESS argument: recording starts as soon as the view is set up, and a
     * non-empty result is submitted without a click unless autoProcessDoneStay is also set.
     */
    var autoProcess = false
    /**
     * Taken from AUTO_PROCESS_AND_DONE_BUTTON_STAY; only together with autoProcess does it keep
     * the dialog open after a submit instead of dismissing it.
     */
    var autoProcessDoneStay: Boolean = false
    @JvmField var binding: AddaBidBinding? = null

    /**
     * Destroys the current recognizer before creating its replacement and registers this dialog as
     * the listener again; does nothing while the fragment has no context.
     */
    fun createRecognizer() {
        context?.let {
            speechRecognizer?.destroy()
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(it)
            speechRecognizer?.setRecognitionListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A transparent window background means only the inflated layout's own shape is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = inflater.inflate(R.layout.layout_speech_text_dialog, container, false)

        // Id of the required child currently being looked up, reported if it is missing.
        var missingId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.content
            val content = ViewBindings.findChildViewById<RippleBackground>(view, R.id.content)
            if (content != null) {
                missingId = R.id.doneButton
                val doneButton = ViewBindings.findChildViewById<ButtonLocalized>(view, R.id.doneButton)
                if (doneButton != null) {
                    missingId = R.id.messageTextView
                    val messageTextView =
                        ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.messageTextView)
                    if (messageTextView != null) {
                        missingId = R.id.recordImage
                        val recordImage = ViewBindings.findChildViewById<ImageView>(view, R.id.recordImage)
                        if (recordImage != null) {
                            missingId = R.id.titleText
                            val titleText = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.titleText)
                            if (titleText != null) {
                                // Reached only when all six children exist; otherwise control
                                // falls to the throw below with the last id tried, e.g.
                                // R.id.doneButton when closeButton and content exist but
                                // doneButton does not.
                                this.binding = AddaBidBinding(
                                    view as ConstraintLayout,
                                    closeButton,
                                    content,
                                    doneButton,
                                    messageTextView,
                                    recordImage,
                                    titleText,
                                    7
                                )

                                // Back presses and outside taps don't close the dialog, so it
                                // closes only through dismiss calls in the listeners and
                                // callbacks.
                                isCancelable = false

                                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
                                speechRecognizer?.setRecognitionListener(this)
                                recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

                                val userManager = UserPrefs.getInstance()
                                // The recognition language follows the stored user language, "en"
                                // for English and "hi-IN" for anything else; a LANGUAGE_CODE
                                // argument can replace it in onViewCreated.
                                if (UserPrefs.getLanguage(context).getLanguage_code().equals("en", ignoreCase = true)) {
                                    recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
                                } else {
                                    recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN")
                                }

                                recognizerIntent?.putExtra(
                                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                                )
                                // Up to three candidates are requested, but onResults uses only
                                // the first.
                                recognizerIntent?.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)

                                return this.binding?.constraintRoot
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the missing view into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        arguments?.let {
            if (it.containsKey("AUTO_PROCESS")) {
                // Without the key, autoProcess keeps its current value, which starts as false.
                autoProcess = it.getBoolean("AUTO_PROCESS", false)
            }
        }

        arguments?.let {
            // Only a non-empty LANGUAGE_CODE replaces the language chosen in onCreateView; an
            // empty or absent value keeps it.
            if (it.containsKey("LANGUAGE_CODE") && !TextUtils.isEmpty(
                    it.getString("LANGUAGE_CODE", null)
                )
            ) {
                val languageCode: String? = it.getString("LANGUAGE_CODE", null)
                recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            }
        }

        arguments?.let {
            if (it.containsKey("AUTO_PROCESS_AND_DONE_BUTTON_STAY")) {
                autoProcessDoneStay = it.getBoolean("AUTO_PROCESS_AND_DONE_BUTTON_STAY", false)
            }
        }

        activity?.let { activity ->
            (binding?.recyclerViewBid as TextViewLocalized?)?.let { titleView ->
                // Prefer the app's localized string, falling back to the packaged resource.
                val applicationContext = activity.applicationContext
                // When the application context isn't ScrollStateAware, the title is left blank.
                val title = if (applicationContext is ScrollStateAware) {
                    StringResolver.resolve(
                        applicationContext,
                        R.string.speak_to_write_comment,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: activity.resources.getString(R.string.speak_to_write_comment)
                } else {
                    ""
                }
                // Literal backslash-n sequences in the resolved text become real line breaks.
                titleView.text = title.replace("\\n", "\n")
            }
        }

        (binding?.rlProgressBar as ImageView?)?.setOnClickListener {
            dismiss()
        }
        (binding?.ivSmiley as ImageView?)?.setOnClickListener {
            startListening()
        }
        (binding?.btnRetry as ButtonLocalized?)?.setOnClickListener {
            // Submits the text currently shown, trimmed. If both flags are set, the dialog stays
            // open, clears the text and gets a fresh recognizer for the next recording; otherwise
            // it is dismissed.
            helper?.onCommentInput(
                (binding?.tvErrorMessageRetryLayout as TextViewLocalized?)?.text!!.trim()
                    .toString()
            )
            if (autoProcessDoneStay && autoProcess) {
                (binding?.tvErrorMessageRetryLayout as TextViewLocalized?)?.text = ""
                createRecognizer()
            } else {
                dismiss()
            }
        }
        super.onViewCreated(view, savedInstanceState)

        // Runs after the listeners are attached, so that performClick reaches startListening.
        if (autoProcess) {
            (this.binding?.ivSmiley as ImageView?)?.performClick()
        }
    }

    /**
     * Puts the UI into its recording state (recording prompt, stop icon, btnRetry hidden) and then
     * starts the recognizer; it does nothing while the fragment has no activity.
     */
    fun startListening() {
        val activity = activity
        if (activity == null) {
            return
        }
        (binding?.tvErrorMessageRetryLayout as TextViewLocalized?)?.let {
            it.text = getActivity()?.let { current ->
                // Prefer the app's localized string, falling back to the packaged resource.
                val applicationContext = current.applicationContext
                val recording = if (applicationContext is ScrollStateAware) {
                    StringResolver.resolve(
                        applicationContext,
                        R.string.recording,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: current.resources.getString(R.string.recording)
                } else {
                    ""
                }
                // The same string resolution as the title, so the recording prompt also gets real
                // line breaks.
                recording.replace("\\n", "\n")
            }
        }
        (binding?.ivSmiley as ImageView?)?.setImageResource(R.drawable.recording_stop)
        (binding?.btnRetry as ButtonLocalized?)?.setVisibility(View.INVISIBLE)
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // Posted so the click has been handled before recording starts; the ripple pulses until
        // a result or an error arrives.
        (handler as Handler).post {
            speechRecognizer?.startListening(recognizerIntent)
            (binding?.rlRetry as RippleBackground?)?.startRippleAnimation()
        }
    }

    override fun onReadyForSpeech(bundle: Bundle) = Unit

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(value: Float) {
    }

    override fun onBufferReceived(bytes: ByteArray) {
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(i: Int) {
        // Error 5 (client-side error) is ignored.
        if (activity == null || i == 5) {
            return
        }

        // Any other error shows its message, replaces the recognizer and returns the UI to the
        // idle prompt and mic icon, so a tap on ivSmiley can start a new recording.
        Toast.makeText(activity, ResourceUtils.getSpeechErrorMessage(i, getActivity()!!), Toast.LENGTH_SHORT).show()
        createRecognizer()
        (binding?.ivSmiley as ImageView?)?.setImageResource(R.drawable.qa_mic_white_24px)
        (binding?.tvErrorMessageRetryLayout as TextViewLocalized?)?.text =
            activity?.let { ResourceUtils.getLocalizedString(R.string.click_start_recording, it) }
        (binding?.rlRetry as RippleBackground?)?.stopRippleAnimation()
    }

    override fun onResults(bundle: Bundle) {

        // Guards against results that arrive after the binding's views are gone.
        if ((binding?.btnRetry as ButtonLocalized?) == null) {
            return
        }

        // This is the standard SpeechRecognizer key for the list of candidate transcriptions.
        val list = bundle.getStringArrayList("results_recognition")

        // An empty list leaves the previous text and button state unchanged, but the ripple still
        // stops.
        if(list!!.size > 0) {
            val text = list?.get(0)
            (binding?.tvErrorMessageRetryLayout as TextViewLocalized?)?.text =  text
            (binding?.ivSmiley as ImageView?)?.setImageResource(R.drawable.qa_mic_white_24px)
            (binding?.btnRetry as ButtonLocalized?)?.setVisibility(View.VISIBLE)
        }

        (binding?.rlRetry as RippleBackground?)?.stopRippleAnimation()

        // Cases: with autoProcess but without the stay flag, a non-empty result is clicked through
        // btnRetry, which forwards it to helper, and the dialog closes. With both flags nothing
        // more happens here, and the btnRetry click later re-creates the recognizer. Without
        // autoProcess, or with empty text, the recognizer is replaced at once.
        if (autoProcess && !TextUtils.isEmpty(
                (binding?.tvErrorMessageRetryLayout as TextViewLocalized?)?.getText().toString()
            )
        ) {
            if (!autoProcessDoneStay) {
                (binding?.btnRetry as ButtonLocalized?)?.performClick()
                dismiss()
            }
        }else {
            createRecognizer()
        }
    }

    override fun onPartialResults(bundle: Bundle) {
    }

    override fun onEvent(i: Int, bundle: Bundle) {
    }

    /**
     * Released together with the view; setting it to null makes later safe calls on it do nothing
     * until createRecognizer runs again.
     */
    override fun onDestroyView() {
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (getActivity() == null) {
            return
        }
        // Starts recording at once when request code 124 comes back and record-audio permission is
        // now granted.
        if (requestCode == 124 && AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
            startListening()
        }
    }
}
