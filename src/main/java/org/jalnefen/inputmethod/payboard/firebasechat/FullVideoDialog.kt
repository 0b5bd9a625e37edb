/*
 * Plays one chat video in a frameless full-screen dialog using an ExoVideoView. createWithResponse
 * stores the video description and a sent/received flag in the fragment arguments. onViewCreated
 * restores them, prefers a copy already saved on external storage, and otherwise streams the
 * remote URL while starting a background download. The chosen source is kept in currentSource so
 * the player, released in onPause, can be started again with it in onResume; onStop and onDestroy
 * release the player as well.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jarvanmo.exoplayerview.ui.ExoVideoView
import com.money91.R
import com.elrevik.common.models.winners.ChatVideoResponse
import java.io.File
import com.jarvanmo.exoplayerview.media.SimpleMediaSource
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.MediaDownloadTask as VideoDownloadTask
import resources.ResourceUtils

class FullVideoDialog : DialogFragment() {
    var chatVideo: ChatVideoResponse = ChatVideoResponse()
    var isSent: Boolean = false
    /**
     * Holds the last source given to play, which onResume reuses. It stays null when the video has
     * no URL, so nothing is replayed.
     */
    private var currentSource: SimpleMediaSource? = null
    /**
     * Set only by onPause after a release. onResume checks and clears it, so playback is restarted
     * only after a pause.
     */
    private var playerReleased = false

    fun createWithResponse(chatResponse: ChatVideoResponse, isSent: Boolean): FullVideoDialog {
        val fullVideoDialog = FullVideoDialog()
        val bundle = Bundle()
        bundle.putSerializable("chatVideoResponse", chatResponse)
        bundle.putBoolean("isSent", isSent)
        fullVideoDialog.arguments = bundle
        return fullVideoDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(org.jalnefen.inputmethod.indic.R.layout.dialog_chat_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            isSent = arguments!!.getBoolean("isSent", false)
            // The cast expects the arguments to hold a ChatVideoResponse, which createWithResponse
            // always provides.
            chatVideo = arguments!!.getSerializable("chatVideoResponse") as ChatVideoResponse
        }
        requireView().findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView)!!
                .setPortrait(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        // On back, the dialog closes only from full-screen mode.
        requireView().findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView)!!.setBackListener(object : ExoVideoView.BackListener {
            override fun onBackRequested(isFullScreen: Boolean) {
                if (isFullScreen && activity != null) {
                    dismissDialog(this@FullVideoDialog)
                }
            }
        })

        if (chatVideo.mediaUrl != null) {
            // Use the locally stored copy when it exists, otherwise stream from the URL.
            val path = if (AppUtils.hasStoragePermission(context)) {
                if (isSent) {
                    File(Environment.getExternalStorageDirectory().path
                            .toString() + File.separatorChar + "M91/M91 Video"
                            + File.separatorChar + "Sent" + File.separatorChar + chatVideo.name).takeIf { it.exists() }
                } else {
                    File(Environment.getExternalStorageDirectory().path
                            .toString() + File.separatorChar + "M91/M91 Video"
                            + File.separatorChar + chatVideo.name).takeIf { it.exists() }
                }
            } else null

            if (path == null) {
                val mediaSource = SimpleMediaSource(chatVideo.mediaUrl)
                // The display name is null when the fragment is not attached to an activity.
                mediaSource.setDisplayName(activity?.let { ResourceUtils.getString(it, R.string.mall_91) })
                requireView().findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView)!!.play(mediaSource)
                currentSource = mediaSource
                if (AppUtils.hasStoragePermission(context)) {
                    // The download runs only on the streaming branch, so a video already stored
                    // locally is not fetched again.
                    VideoDownloadTask(chatVideo, isSent).execute()
                }
            } else {
                val mediaSource = SimpleMediaSource(path.absolutePath)
                mediaSource.setDisplayName(activity?.let { ResourceUtils.getString(it, R.string.mall_91) })
                requireView().findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView)!!.play(mediaSource)
                currentSource = mediaSource
            }
        }
    }

    override fun onDestroy() {
        if (view?.findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView) != null) {
            view?.findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView)?.releasePlayer()
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (view?.findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView) != null) {
            view?.findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView)?.releasePlayer()
            playerReleased = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (playerReleased) {
            currentSource?.let { view?.findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView)?.play(it) }
            playerReleased = false
        }
    }

    /**
     * onPause runs before onStop in the fragment lifecycle, so playerReleased is already set when
     * the view exists. This release leaves that flag unchanged.
     */
    override fun onStop() {
        if (view?.findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView) != null) {
            view?.findViewById<ExoVideoView>(org.jalnefen.inputmethod.indic.R.id.exovideoView)?.releasePlayer()
        }
        super.onStop()
    }

    /**
     * Dismisses the given dialog and does nothing when it is null.
     */
    private fun dismissDialog(dialog: FullVideoDialog?) {
        dialog?.dismiss()
    }
}
