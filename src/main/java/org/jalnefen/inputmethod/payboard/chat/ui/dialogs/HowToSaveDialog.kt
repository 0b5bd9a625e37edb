/*
 * Shows a bottom sheet that plays a help video described by an AppHomeDTO. newInstance stores the
 * DTO in the fragment arguments. onCreateView inflates the layout and puts a new YouTube player
 * fragment into its placeholder. onViewCreated then reads the DTO, fills the heading and
 * description, loads the stored API key from LocalDB and initializes that player, which cues the
 * video on success. The player captured in the success callback is released in onDismiss, and a
 * missing DTO, video id or key only shows a toast.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import org.jalnefen.inputmethod.payboard.utils.LocalDB
import app.common.core.utils.TranslationUtils

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.elrevik.common.models.app_home.AppHomeDTO

import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.customwidgets.RoundedCornerBottomSheet

class HowToSaveDialog : RoundedCornerBottomSheet() {

    /**
     * Filled from the arguments in onViewCreated and null until then.
     */
    private var appHomeDTO: AppHomeDTO? = null
    private var youTubePlayerFragment // YouTube player fragment
            : YouTubePlayerSupportFragment? = null
    private var viewLayout: View? = null
    private var ivClose: ImageView? = null
    private var txtHeading: TextView? = null
    private var tvDescription: TextView? = null
    /**
     * Assigned only in onInitializationSuccess, so it stays null when initialization fails or is
     * never attempted.
     */
    private var youTubePlayer: YouTubePlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Detaches a previously inflated layout from its parent before a fresh one replaces the
        // field.
        if (viewLayout != null) {
            (viewLayout!!.parent as ViewGroup).removeView(viewLayout)
        }
        // A failure here is only printed, and the method returns whatever viewLayout holds at that
        // point.
        try {
            viewLayout =
                inflater.inflate(R.layout.dialog_youtube_for_how_to_earn, container, false)
            // define fragment object
            youTubePlayerFragment = YouTubePlayerSupportFragment()

            // now replace the fragment with above object
            val transaction = childFragmentManager.beginTransaction()
            // Each new view gets its own uninitialized player fragment, which onViewCreated
            // initializes afterwards.
            transaction.replace(R.id.youtube_player_fragment, youTubePlayerFragment!!)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return viewLayout
    }


    override fun onDismiss(dialog: DialogInterface) {
        // Release is skipped when the player never finished initializing.
        if (youTubePlayer != null)
            youTubePlayer!!.release()
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is intentionally not saved.
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // The safe cast turns a missing or differently typed argument into null, which the
            // check below handles.
            appHomeDTO = arguments?.getSerializable("HOW_TO_EARN_OR_SAVE") as? AppHomeDTO
        }
        ivClose = view.findViewById(R.id.ivClose)
        txtHeading = view.findViewById(R.id.text_attributes_heading)
        tvDescription = view.findViewById(R.id.tvDescription)
        ivClose?.setOnClickListener { dismissAllowingStateLoss() }
        // Returning here comes before setCancelable(false), so the sheet stays cancelable and no
        // player is initialized.
        if (appHomeDTO == null || TextUtils.isEmpty(appHomeDTO!!.helpVideoId)) {
            activity?.let {
                Toast.makeText(
                    it,
                    com.money91.R.string.something_went_wrong,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        // From here on, back presses and outside taps no longer close the sheet, and the close
        // icon's listener dismisses it.
        setCancelable(false)
        ivClose = view.findViewById(R.id.ivClose)
        // A null or empty title falls back to the translated help_video string.
        if (!TextUtils.isEmpty(appHomeDTO!!.helpVideoTitle)) {
            txtHeading?.text = appHomeDTO!!.helpVideoTitle
        } else {
            txtHeading?.text = TranslationUtils.translator.translate(activity, com.money91.R.string.help_video)
        }
        // A null description leaves the layout's text in place, while an empty string still
        // overwrites it.
        if (appHomeDTO!!.helpVideoDescription != null) {
            tvDescription?.text = appHomeDTO!!.helpVideoDescription
        }
        // Kept in a local value so the listener below captures a non-null id.
        val videoId = appHomeDTO!!.helpVideoId!!
        if (youTubePlayerFragment != null) {
            // The developer key is stored Base64-encoded
            val key = LocalDB.getInstance().getYoutubeApiKey(activity)
            // An empty key shows a toast and skips player initialization.
            if (TextUtils.isEmpty(key)) {
                Toast.makeText(activity, TranslationUtils.translator.translate(activity, com.money91.R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            } else if (null != activity) {
                // The stored key is Base64-decoded with flags 0 and read as UTF-8 bytes to give
                // the key string passed to initialize.
                youTubePlayerFragment!!.initialize(
                    String(Base64.decode(key, 0), Charsets.UTF_8),
                    object : YouTubePlayer.OnInitializedListener {
                        override fun onInitializationSuccess(
                            provider: YouTubePlayer.Provider?,
                            player: YouTubePlayer?,
                            wasRestored: Boolean
                        ) {
                            youTubePlayer = player
                            // cueVideo loads the video without starting playback, and a restored
                            // player keeps its own state instead.
                            if (!wasRestored) {
                                player?.cueVideo(videoId)
                            }
                        }

                        override fun onInitializationFailure(
                            provider: YouTubePlayer.Provider?,
                            result: YouTubeInitializationResult?
                        ) {
                            // On failure youTubePlayer stays null, so onDismiss has nothing to
                            // release.
                            Toast.makeText(activity, TranslationUtils.translator.translate(activity, com.money91.R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        }
                    }
                )
            }


        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        fun newInstance(appHomeDTO: AppHomeDTO): HowToSaveDialog {
            val howToEarnOrSaveDialogFragment = HowToSaveDialog()
            val bundle = Bundle()
            // Uses the same key that onViewCreated reads back.
            bundle.putSerializable("HOW_TO_EARN_OR_SAVE", appHomeDTO)
            howToEarnOrSaveDialogFragment.arguments = bundle
            return howToEarnOrSaveDialogFragment
        }
    }
}
