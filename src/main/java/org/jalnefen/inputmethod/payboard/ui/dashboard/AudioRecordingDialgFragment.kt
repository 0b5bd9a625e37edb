/*
 * Records microphone audio into a temporary sound file inside a non-cancelable dialog, then hands
 * that file's base name on to a playback dialog. onAttach copies the caller's arguments into
 * fields, onCreateView inflates the layout, builds the binding, sets the localized texts and
 * configures and prepares the shared recorder, and onViewCreated attaches the close and record
 * click listeners. stopRecording, showPlayDialog and onDismiss all act on the same lazily created
 * recorder, and onDismiss uses the public isRecording flag to choose between stopping and
 * releasing, or only releasing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import app.ui.binding.MultiStateBinding
import app.background.StringResolver

import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.WrapperPostDetail
import com.elrevik.common.utils.ScrollStateAware

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.MediaUtils

class AudioRecordingDialgFragment : DialogFragment() {
    lateinit var binding: MultiStateBinding
    var postDetail: WrapperPostDetail? = null
    @JvmField
    var retryCount = 0
    /**
     * Read by onDismiss: when true the recorder is stopped before release, otherwise it is only
     * released.
     */
    @JvmField
    var isRecording = false
    /**
     * Read from "isQuestion": 1 or 3 selects question texts, 2 or 4 selects answer texts, and any
     * other value leaves the layout's own texts untouched; it is forwarded under the same key.
     */
    var questionType = 0
    private var titleView: TextView? = null
    var messageView: TextView? = null
    var subContentTagId: Long = 0

    //filename
    private val tempAudioName = "tempAudio"
    /**
     * Stays empty until onCreateView asks MediaUtils for the path built from tempAudioName.
     */
    private var outputPath: String = ""

    //Media recorder parameter
    @JvmField val channelCount = 2
    @JvmField
    val maxDurationSeconds = 60
    /**
     * Created on first access, which is the configuration in onCreateView; one instance per
     * fragment, released by stopRecording or onDismiss.
     */
    val recorderAudio: MediaRecorder by lazy { MediaRecorder() }

    //show play sound dialog
    fun showPlayDialog() {
        val audioPlayDialog = AudioPlayDialogFragment()
        // Uses the same keys onAttach reads, plus the temp file's base name rather than
        // outputPath, so the player resolves the file itself.
        val dialogIntent = Bundle()
        dialogIntent.putString("tempAudioName", tempAudioName)
        dialogIntent.putInt("isQuestion", questionType)
        dialogIntent.putSerializable("DETAIL_OBJECT", postDetail)
        dialogIntent.putLong("subContentTagID", subContentTagId)

        audioPlayDialog.arguments = dialogIntent
        // If the fragment has no fragmentManager, no player is shown, but the dialog is still
        // dismissed.
        fragmentManager?.let { audioPlayDialog.show(it, "play sound") }
        // Dismissing runs onDismiss, which releases the recorder again or stops it if isRecording
        // is still true; any exception there is caught and printed.
        dismiss()
    }

    //used to stop recording
    fun stopRecording() {
        // The icon is reset only while attached to an activity; the recorder is stopped
        // regardless.
        if (activity != null) (binding.thirdView as ImageView).setImageResource(R.drawable.qa_mic_green)
        if (recorderAudio != null) {
            try {
                // stop throws if recording never started; the exception is printed and release is
                // skipped here as well.
                recorderAudio.stop()
                recorderAudio.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments is only reached after the null check; keys that are absent yield 0.
        if (arguments != null) questionType =
            requireArguments().getInt("isQuestion")
        if (arguments != null) subContentTagId =
            requireArguments().getLong("subContentTagID")
        // postDetail stays null when the key is missing or holds another type.
        postDetail = arguments?.getSerializable("DETAIL_OBJECT") as? WrapperPostDetail
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_fragment_audio_recorder, null, false)
        // Each required view is looked up by id and fails fast with an exception naming the
        // missing resource.
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.closeButton)
            )
        val messageTextView = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.messageTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.messageTextView)
            )
        val recordImage = ViewBindings.findChildViewById<ImageView>(view, R.id.recordImage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recordImage)
            )
        val titleTextView = ViewBindings.findChildViewById<TextViewLocalized>(view, R.id.titleTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.titleTextView)
            )
        // The binding is assembled by hand from the four views found above.
        binding = MultiStateBinding(
            view as ConstraintLayout,
            closeButton,
            messageTextView,
            recordImage,
            titleTextView,
            1
        )
        val root = binding.root
        // Back presses and outside touches cannot close the dialog; it closes only through dismiss
        // calls.
        isCancelable = false
        titleView = root.findViewById(R.id.titleTextView)
        messageView = root.findViewById(R.id.messageTextView)

        // MediaRecorder requires this order: source, then format, then encoder, then output file,
        // then prepare, and prepare must come before start; the result is a 3GPP file with AMR
        // narrowband audio.
        outputPath = MediaUtils.getSoundFilePath(tempAudioName)
        recorderAudio.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorderAudio.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorderAudio.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        recorderAudio.setOutputFile(outputPath)
        // An IOException from prepare propagates out of onCreateView.
        recorderAudio.prepare()
        // texts come from the localized strings of the application when available
        if (questionType == 1 || questionType == 3) {
            // Tries the application's languageStrings first and falls back to the resource string
            // when the resolver returns null; if the application context is not ScrollStateAware,
            // the text stays empty.
            titleView?.text = activity?.let {
                val appContext = it.applicationContext
                var text = ""
                if (appContext is ScrollStateAware) {
                    text = StringResolver.getString(
                        appContext,
                        R.string.ask_question,
                        (appContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: it.resources.getString(R.string.ask_question)
                }
                // Turns literal backslash-n pairs into real line breaks, so "Ask\\nnow" is shown
                // on two lines.
                text.replace("\\n", "\n")
            }
            messageView?.text = activity?.let {
                val appContext = it.applicationContext
                var text = ""
                if (appContext is ScrollStateAware) {
                    text = StringResolver.getString(
                        appContext,
                        R.string.tick_the_mic_to_ask_questions,
                        (appContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: it.resources.getString(R.string.tick_the_mic_to_ask_questions)
                }
                text.replace("\\n", "\n")
            }
        } else if (questionType == 2 || questionType == 4) {
            titleView?.text = activity?.let {
                val appContext = it.applicationContext
                var text = ""
                if (appContext is ScrollStateAware) {
                    text = StringResolver.getString(
                        appContext,
                        R.string.ask_answer,
                        (appContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: it.resources.getString(R.string.ask_answer)
                }
                text.replace("\\n", "\n")
            }
            messageView?.text = activity?.let {
                val appContext = it.applicationContext
                var text = ""
                if (appContext is ScrollStateAware) {
                    text = StringResolver.getString(
                        appContext,
                        R.string.tick_the_mic_to_ask_answer,
                        (appContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: it.resources.getString(R.string.tick_the_mic_to_ask_answer)
                }
                text.replace("\\n", "\n")
            }
        }
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the recorder only if recording is in progress. A recorder that was prepared but
        // never started is only released here.
        if (isRecording && recorderAudio != null) {
            try {
                recorderAudio.stop()
                recorderAudio.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            recorderAudio.release()
        }
        // The recorder is released before the base class handles the dismissal.
        super.onDismiss(dialog)
    }

    /**
     * Both buttons share one listener class and are told apart only by the integer passed, 0 for
     * firstView and 1 for thirdView, which stopRecording also updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //close and record button click listeners
        (binding.firstView as ImageView).setOnClickListener(
            RecordingDialogClickListener(
                this,
                0
            )
        )
        (binding.thirdView as ImageView).setOnClickListener(
            RecordingDialogClickListener(
                this,
                1
            )
        )
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /** State marker read by the recording dialog's click listener. */
        const val DEFAULT_STATE = 0
    }
}
