/*
 * A non-cancelable, title-less dialog that plays a video from the "videoUrl" argument in an
 * ExoVideoView. onViewCreated reads the URL, sets the player's portrait flag from the current
 * orientation and loads the source when the URL is not blank. It also wires the close button and
 * the player's back listener to dismissVideo. dismissVideo calls e() on the player and then
 * dismisses. onPause, onStop and onDestroy call e() as well.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.app.common.utils.LocalizationHelper
import com.jarvanmo.exoplayerview.ui.ExoVideoView
import o2.m.a.c.d
import o2.m.a.e.h
import org.jalnefen.inputmethod.indic.R

class WelcomeVideoDialog : DialogFragment() {
    /**
     * Overwritten in onViewCreated whenever arguments exist. A bundle without the key sets it to
     * null.
     */
    var videoUrl: String? = null

    /**
     * Does nothing when the view or videoView is absent. If e() or dismiss() throws, the exception
     * is printed and the dialog stays open.
     */
    private fun dismissVideo() {
        if (view?.findViewById<ExoVideoView>(R.id.videoView) != null) {
            try {
                requireView().findViewById<ExoVideoView>(R.id.videoView).e()
                dismiss()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the close button and
        // the player's back listener dismiss it.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Must run before the window's content is set, which is why it happens right after
        // super.onCreateDialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_welcome_video, container, false)
    }

    public override fun onDestroy() {
        // Uses a null-safe view lookup because these callbacks can run when no view exists.
        this.view?.findViewById<ExoVideoView>(R.id.videoView)?.e()
        super.onDestroy()
    }

    public override fun onPause() {
        this.view?.findViewById<ExoVideoView>(R.id.videoView)?.e()
        super.onPause()
    }

    public override fun onStop() {
        this.view?.findViewById<ExoVideoView>(R.id.videoView)?.e()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            videoUrl = it.getString("videoUrl", null)
        }

        val videoView = requireView().findViewById<ExoVideoView>(R.id.videoView)
        // Passes true only for ORIENTATION_PORTRAIT; landscape and undefined both give false.
        videoView.setPortrait(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        requireView().findViewById<ExoVideoView>(R.id.videoView).setBackListener(object : h.c {
            // Acts only when hasBackEvent is true and the fragment is attached, and it always
            // returns false.
            override fun a(v: View, hasBackEvent: Boolean): Boolean {
                if (hasBackEvent && activity != null) {
                    dismissVideo()
                }
                return false
            }
        })

        // A null or blank URL skips loading, but the dialog and its close button still show.
        videoUrl?.takeIf { it.isNotBlank() }?.let { url ->
            val mediaSource = d(url)
            val helper = LocalizationHelper
            val requireActivity = activity
            // Set to the localized mall_91 string, or to null when the fragment has no activity.
            mediaSource.a = requireActivity?.let {
                helper.getString(it, com.money91.R.string.mall_91)
            }
            requireView().findViewById<ExoVideoView>(R.id.videoView).a(mediaSource, false)
        }

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (activity != null) {
                    dismissVideo()
                }
            }
        })

        // Hides the fullscreen control if the player layout contains it.
        videoView.findViewById<View?>(R.id.exo_player_enter_fullscreen)?.setVisibility(View.GONE)
    }

    /**
     * Puts the URL in the arguments, so it survives fragment recreation and is read back in
     * onViewCreated.
     */
    fun newInstance(videoUrl: String): WelcomeVideoDialog {
        val dialog = WelcomeVideoDialog()
        val args = Bundle()
        args.putString("videoUrl", videoUrl)
        dialog.arguments = args
        return dialog
    }

}
