/*
 * Shows a chat video in a frameless dialog through an ExoPlayer attached to a PlayerView.
 * onCreateView fills binding. onViewCreated then reads the video descriptor and sent flag from the
 * arguments, plays a local file when storage access gives one, and otherwise streams the media URL
 * over HTTP. The player built there is shared with the lifecycle callbacks, which pause it on
 * pause and stop and release it in onDestroy.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.SwitchViewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.money91.R
import com.elrevik.common.models.winners.ChatVideoResponse
import java.io.File
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.MediaDownloadTask

@StabilityInferred(parameters = 0)
class ChatVideoDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: SwitchViewBinding
    /**
     * Built in onViewCreated, then released and cleared in onDestroy; it stays null when the
     * response has no media URL or no context is available.
     */
    var player: ExoPlayer? = null
    var chatVideo: ChatVideoResponse = ChatVideoResponse()
    /**
     * Read from the isSent argument; it chooses between the sent-video file lookup and the movie
     * file lookup.
     */
    var sent = false
    /**
     * Goes through the player attached to the view, not the field, so it does nothing when no view
     * or player is attached.
     */
    fun pauseVideo() {
        (binding.secondView as PlayerView?)?.player?.pause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog frame and applies the app theme before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_chat_video,
            container,
            false
        )

        // Fails fast with the resource name when the inflated layout has no exovideoView.
        val playerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.exovideoView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.exovideoView)
            )
        // The layout root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout
        binding = SwitchViewBinding(layout, playerView, 0)

        return layout
    }

    override fun onDestroy() {
        // Playback is paused before release, and the field is cleared so nothing can use the
        // released player afterwards.
        pauseVideo();
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun onPause() {
        pauseVideo()
        super.onPause()
    }

    override fun onStop() {
        pauseVideo()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, the empty default response and a false sent flag are kept.
        arguments?.let {
            sent = it.getBoolean("isSent", false)
            // The cast throws if the key is missing or holds another type.
            chatVideo = it.getSerializable("chatVideoResponse") as ChatVideoResponse
        }

        if (chatVideo.mediaUrl != null) {
            // Local lookup is tried only with storage access; without it, videofile is null and
            // the URL is streamed.
            val videofile: File? = if (AppUtils.hasStorageAccess(context) == true) {
                if (sent == true) {
                    AppUtils.getSentVideoFile(chatVideo.name)
                } else {
                    AppUtils.getMovieFile(chatVideo.name)
                }
            } else {
                null
            }

            // Null when the fragment has no context, and then the player calls below do nothing.
            player = context?.let {
                ExoPlayer.Builder(it).build()
            }

            // Play the local copy when one exists, otherwise stream from the media URL
            if (videofile == null) {
                val uri = Uri.parse(chatVideo.mediaUrl)
                val dataSpec = DefaultHttpDataSource.Factory()
                val extractorsFactory = DefaultExtractorsFactory()
                player?.let {
                    val mediaSource = ProgressiveMediaSource.Factory(dataSpec, extractorsFactory)
                        .createMediaSource(MediaItem.fromUri(uri.toString().toUri()))
                    player?.setMediaSource(mediaSource)
                }
                (binding.secondView as PlayerView?)?.setKeepScreenOn(true)
                (binding.secondView as PlayerView?)?.player = player
                (binding.secondView as PlayerView?)?.useController = true
                player?.prepare()
                (binding.secondView as PlayerView?)?.player?.playWhenReady = true

                // Started only with storage access, and it receives the same descriptor and sent
                // flag used for the file lookup above.
                if (AppUtils.hasStorageAccess(context) == true) {
                    MediaDownloadTask(chatVideo, sent).execute()
                }
            } else {
                // Reads the local file by its absolute path instead of over HTTP.
                val dataSpec = FileDataSource.Factory()
                val extractorsFactory = DefaultExtractorsFactory()
                val r0First = ProgressiveMediaSource.Factory(dataSpec, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(videofile.absolutePath))
                player?.setMediaSource(r0First)
                (binding.secondView as PlayerView?)?.setKeepScreenOn(true)
                (binding.secondView as PlayerView?)?.player = player
                (binding.secondView as PlayerView?)?.useController = true
                player?.prepare()
                (binding.secondView as PlayerView?)?.player?.playWhenReady = true
            }
        }
    }
}
