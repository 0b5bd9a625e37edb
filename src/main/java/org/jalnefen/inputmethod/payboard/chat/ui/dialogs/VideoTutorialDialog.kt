/*
 * Shows a bottom-sheet help tutorial built from a WelcomeUserLiteModel: a list of bullet points, a
 * streamed video in an ExoVideoView and, when a YouTube id is present, an embedded YouTube player.
 * newInstance puts the model into the arguments Bundle, and onViewCreated reads it back and builds
 * every section from it. The ExoVideoView player is released in onPause, onStop and onDestroy, and
 * also when back is pressed in portrait, just before the sheet is dismissed. The YouTube player is
 * set up with a Base64-decoded key from LocalDB, and its callback goes to
 * YoutubePlayerInitListener.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.jarvanmo.exoplayerview.ui.ExoVideoView
import com.elrevik.common.models.chat.model.WelcomeUserLiteModel

import org.jalnefen.inputmethod.payboard.utils.LocalDB
import resources.ResourceUtils

import com.jarvanmo.exoplayerview.media.SimpleMediaSource

import org.jalnefen.inputmethod.indic.R

class VideoTutorialDialog : BottomSheetDialogFragment() {

    /**
     * Kept across onCreateView calls, so a failed re-inflation still returns the earlier view.
     */
    var viewLayout: View? = null
    var videoUrl: String? = null
    var welcomeUserLiteModel: WelcomeUserLiteModel? = null

    private var youTubePlayer: YouTubePlayer? = null

    private var youTubePlayerFragment: YouTubePlayerSupportFragment? = null

    /**
     * Builds a new fragment rather than configuring this one; the Bundle key must match the one
     * read in onViewCreated, and the model must be Serializable.
     */
    fun newInstance(welcomeUserLiteModel: WelcomeUserLiteModel): VideoTutorialDialog {
        val fragment = VideoTutorialDialog()
        val args = Bundle()
        args.putSerializable("welcomeUserLiteModel", welcomeUserLiteModel)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Detach the retained view from its old parent before reusing it
        if (viewLayout != null) {
            val parent = viewLayout!!.parent as ViewGroup?
            parent?.removeView(viewLayout)
        }
        try {
            viewLayout = inflater.inflate(R.layout.dialog_video_tutorial, container, false)
        } catch (ie: InflateException) {
            // Inflation failure is ignored; the previously inflated view, if any, is returned
        }

        return viewLayout
    }

    override fun onDestroy() {
        // view is null once the fragment's view has been destroyed, so the release is skipped
        // then; release can run several times as pause, stop and destroy arrive in turn.
        view?.findViewById<ExoVideoView>(R.id.videoView)?.releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        view?.findViewById<ExoVideoView>(R.id.videoView)?.releasePlayer()
        super.onPause()
    }

    override fun onStop() {
        view?.findViewById<ExoVideoView>(R.id.videoView)?.releasePlayer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the bullet points and video source are skipped, but the back listener
        // and YouTube section below still run; welcomeUserLiteModel stays null then, so the
        // YouTube layout is hidden.
        if (arguments != null) {
            welcomeUserLiteModel = getArguments()?.getSerializable("welcomeUserLiteModel") as WelcomeUserLiteModel
            val helpBulletPoints = welcomeUserLiteModel?.helpBulletPoints
            if (helpBulletPoints != null && helpBulletPoints.size > 0) {
                val layoutInflater = LayoutInflater.from(context)
                // One row per string, appended in list order; for example, three bullet points
                // give three rows in pointsLayout.
                for (i in 0 until helpBulletPoints.size) {
                    // Inside its own initializer the new val is not yet in scope, so view here is
                    // the fragment root; it only supplies layout params, since attachToRoot is
                    // false and the row is added by hand.
                    val view = layoutInflater.inflate(R.layout.layout_points, view as ViewGroup, false)
                    view.findViewById<TextView>(R.id.pointText).text = helpBulletPoints[i]
                    requireView().findViewById<LinearLayout>(R.id.pointsLayout).addView(view)
                }
            }
            val videoView = requireView().findViewById<ExoVideoView>(R.id.videoView)
            if (welcomeUserLiteModel?.helpVideoUrl != null) {
                videoUrl = welcomeUserLiteModel?.helpVideoUrl
                val portraitInfo = SimpleMediaSource(videoUrl)
                portraitInfo.setDisplayName(activity?.let { ResourceUtils.getString(it, com.money91.R.string.mall_91) })
                videoView.play(portraitInfo)
            } else {
                // The hidden player still gets the orientation and back listener set below.
                videoView.visibility = View.GONE
            }

        }

        val videoView = requireView().findViewById<ExoVideoView>(R.id.videoView)
        // Orientation is read once, when the view is created, and is passed to the back callback
        // as its portrait flag.
        videoView.setPortrait(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        videoView.setBackListener(object : ExoVideoView.BackListener {
            override fun onBackRequested(portrait: Boolean) {
                if(portrait && activity!=null){
                    dismissVideo()
                }
              // The dialog is dismissed only in portrait while attached to an activity.
            }
        })
        // Looked up inside the player's own hierarchy; the lookup may return null, in which case
        // nothing is hidden.
        videoView.findViewById<View>(R.id.exo_player_enter_fullscreen)?.visibility = View.GONE

        if(welcomeUserLiteModel?.youtubeHelpVideoId != null) {
            requireView().findViewById<RelativeLayout>(R.id.youtubeLayout).visibility = View.VISIBLE
            val videoId: String = welcomeUserLiteModel!!.youtubeHelpVideoId
            // Looked up in childFragmentManager, where the layout's nested fragment lives.
            youTubePlayerFragment = childFragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerSupportFragment?
            youTubePlayerFragment ?: return
            // If the key is empty, a toast is shown and the method returns with the YouTube layout
            // already made visible.
            val apiKey = LocalDB.getInstance().getYoutubeApiKey(activity)
            if (TextUtils.isEmpty(apiKey)) {
                Toast.makeText(activity, ResourceUtils.getString(activity, com.money91.R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                return
            }
            // The stored key is Base64-encoded
            val bits = Base64.decode(apiKey, Base64.DEFAULT)
            val key = String(bits, Charsets.UTF_8)
            // Initialization reports back through YoutubePlayerInitListener, which gets this
            // fragment and the video id; nothing here assigns youTubePlayer.
            youTubePlayerFragment!!.initialize(key, YoutubePlayerInitListener(this,videoId));
        } else {
            requireView().findViewById<RelativeLayout>(R.id.youtubeLayout).visibility = View.GONE
        }
    }

    /**
     * An IllegalStateException from releasePlayer is printed and swallowed, so dismiss() still
     * runs.
     */
    private fun dismissVideo() {
        val videoView = view?.findViewById<ExoVideoView>(R.id.videoView)
        try {
            videoView?.releasePlayer()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        dismiss()
    }
}
