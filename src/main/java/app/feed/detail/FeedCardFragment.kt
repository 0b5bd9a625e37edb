/*
 * Shows one feed post as a full-screen card and drives its media. onViewCreated reads a
 * FeedLiteModel from the arguments, lays the card out for its view type (video board video,
 * NEWS_91 audio or video, text, or image) and binds the author, counts, tag and the numbered click
 * listeners. The lifecycle methods then start, pause and release the media: video through an
 * ExoPlayer that playVideo builds over a cache-backed HTTP source, audio through a MediaPlayer
 * prepared in startAudio or prepareAudioPlayer, with a Timer for progress ticks. All cards share
 * the static flag VideoFeedFragment.sNeedsRefresh; whichever media path finds it false runs
 * setupContentView or prepares audio and then sets it. Ad items skip nearly all of this.
 */
package app.feed.detail

import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.sandookModels.UserActivityRequestDto
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.models.videodetail.SupportGiftList
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs

import app.ui.binding.VideoVerticalChildBinding
import app.lockscreen.FragmentResultCallback
import network.RetrofitProvider
import resources.ResourceUtils

import app.media.ProgressTask

import java.util.Random
import java.util.Timer

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback
import org.jalnefen.inputmethod.payboard.ui.CompletionDispatcher
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupporterAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import app.background.StringResolver

/**
 * Implements Player.EventListener so the ExoPlayer built in playVideo can report its state to this
 * card. Only onPlayerStateChanged acts; every other player callback here is empty.
 */
class FeedCardFragment : Fragment(), Player.EventListener {
    /**
     * Adapter for the bonus-wallet row of the gift sheet. It is replaced each time showGiftSheet
     * finds a non-empty wallet list.
     */
    @JvmField
    var walletAdapter: GiftAdapter? = null
    var count = 0
    @JvmField
    var playerHolder: SupporterAdapter? = null
    var progressDialog: ProgressDialog? = null
    var seeking = false
    /**
     * Audio player for NEWS_91 audio posts. startAudio or prepareAudioPlayer create it on demand.
     * onDestroy releases and nulls it, and onStop does the same only while it is still playing.
     * Null means no audio session exists.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set to true by onPause when it pauses the audio player; onPause only ever sets it to true.
     */
    @JvmField
    var audioPaused = false
    var lastPosition: Long = 0
    /**
     * Length of the audio in milliseconds, read from the prepared MediaPlayer in
     * startProgressUpdates. startAudio reuses the stored value for the end-time label when it
     * skips preparing, so that label reflects 0 until some player has been prepared.
     */
    var durationMs: Long = 0
    var adTitleLayout: View? = null
    /**
     * Created by startProgressUpdates. It is cancelled and purged together with the audio player
     * in onStop and onDestroy.
     */
    @JvmField
    var progressTimer: Timer? = null
    /**
     * Created in onViewCreated only when a feed item is present. The end-time label gets text only
     * while this is non-null; otherwise it is set to null text.
     */
    var durationFormatter: retrofit2.b_2? = null
    /**
     * Holds the application's shared SimpleCache, despite the name. playVideo assigns it and hands
     * it to the CacheDataSource.Factory as the cache.
     */
    var dataSourceFactory: SimpleCache? = null
    /**
     * Set in onCreateView. Most methods reach views through ?. and quietly do nothing before the
     * view exists. The image load in onResume and the profile picture load in onViewCreated use !!
     * instead and throw when it is null.
     */
    @JvmField
    var binding: VideoVerticalChildBinding? = null
    /**
     * Built in onViewCreated as a 300 ms grow from nothing to full size with an overshoot. This
     * class configures it but never starts it.
     */
    @JvmField
    var scaleAnimation: ScaleAnimation? = null
    /**
     * Found in bindAdViews and hidden by resetBackgrounds. It stays null if bindAdViews returned
     * early for lack of an activity or a view.
     */
    var nativeAdContainer: ViewGroup? = null
    var adContent: FrameLayout? = null
    /**
     * Reporting reasons loaded from UserPrefs in onViewCreated. The element type is left open.
     */
    @JvmField
    var cachedList: ArrayList<*>? = null
    /**
     * The post this card shows, read from the arguments in onViewCreated. While it is null,
     * onViewCreated binds nothing past the ad views, setupContentView returns at once, and onPause
     * and onResume skip their media handling.
     */
    @JvmField
    var feedItem: FeedLiteModel? = null
    /**
     * Group id taken from the arguments; it is 0 when the key is missing.
     */
    var cmGroupId: Long = 0
    /**
     * The player most recently built by playVideo, which is also attached to the video view. It is
     * null when playVideo ran without a context.
     */
    var exoPlayer: SimpleExoPlayer? = null
    /**
     * Position in milliseconds that onPause captures just before it pauses a playing ExoPlayer.
     */
    @JvmField
    var playbackPosition: Long = 0
    /**
     * Gift, cash and bonus-wallet options for showGiftSheet. While this is null the sheet opens
     * with none of its lists filled.
     */
    var giftList: SupportGiftList? = null
    /**
     * Current choice, passed to each GiftAdapter that showGiftSheet builds.
     */
    @JvmField
    var selectedGift: SupportGift? = null
    /**
     * Adapter for the gift row of the sheet, rebuilt whenever the gift list is non-empty.
     */
    @JvmField
    var giftAdapter: GiftAdapter? = null
    /**
     * Adapter for the cash row of the sheet, rebuilt whenever the cash list is non-empty.
     */
    @JvmField
    var cashAdapter: GiftAdapter? = null
    /**
     * Starts true. onPause clears it whenever it pauses a player that was set to play.
     */
    @JvmField
    var canAutoPlay = true
    /** The page of the supporters list the gift sheet asks for next; -1 once a page came back empty. */
    @JvmField
    var retryCount = 0
    /** Set while a profile dialog opened from the card shows, so a second tap opens no other. */
    @JvmField
    var playbackPaused = false

    /**
     * Stops playback without releasing the player, so it can be resumed. Returns the video view,
     * which is null before the view is created.
     */
    fun pauseVideoView(): PlayerView? {
        binding?.videoView?.player?.playWhenReady = false
        return binding?.videoView
    }

    /**
     * Looks up the ad views, but only once the fragment has both an activity and a view. Of these,
     * only nativeAdContainer, adTitleLayout and adContent are kept. The other lookups use !!, so a
     * layout missing any of those ids throws here.
     */
    fun bindAdViews() {
        if (activity == null) return
        if (view == null) return
        nativeAdContainer = view?.findViewById<ViewGroup>(R.id.rlInMobiNative)
        adTitleLayout = view?.findViewById<View>(R.id.rlInMobiTitle)
        val ivImage = view?.findViewById<ImageView>(R.id.ivImage)!!
        val tvAdTitle = view?.findViewById<TextView>(R.id.tvInMobiAdTitle)!!
        val ratingBar = view?.findViewById<RatingBar>(R.id.ratingBar)!!
        val tvSponsored = view?.findViewById<TextView>(R.id.tv_sponsored)!!
        adContent = view?.findViewById<FrameLayout>(R.id.adContent)
        val tvAdDesc = view?.findViewById<TextView>(R.id.tvInMobiAdDesc)!!
        val btnCta = view?.findViewById<Button>(R.id.btnCTA)!!
    }

    /**
     * Creates the binding that every other method reads. The returned view is the binding's root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VideoVerticalChildBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onSeekProcessed() {}

    /**
     * Final teardown of both players. It releases any ExoPlayer still attached to the view, then
     * the audio player with its timer. Each reference is nulled after release, so a later pass
     * finds nothing left to release.
     */
    override fun onDestroy() {
        if (binding?.videoView != null && binding?.videoView?.player != null) {
            binding?.videoView?.player?.stop()
            binding?.videoView?.player?.release()
            binding?.videoView?.player = null
        }
        // Errors from a player in an unexpected state are swallowed here. That way
        // super.onDestroy() still runs.
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                progressTimer?.cancel()
                progressTimer?.purge()
            }
        } catch (e: IllegalStateException) {
            e.message
        } catch (e: Exception) {
            e.message
        }
        super.onDestroy()
    }

    /**
     * Releases the ExoPlayer before the view goes away. The fragment lifecycle calls this before
     * onDestroy, so onDestroy normally finds no player left on the view. The audio MediaPlayer is
     * left alone here.
     */
    override fun onDestroyView() {
        if (binding?.videoView != null && binding?.videoView?.player != null) {
            binding?.videoView?.player?.stop()
            binding?.videoView?.player?.release()
            binding?.videoView?.player = null
        }

        super.onDestroyView()
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Pauses whatever media this card plays. For an ad, only its video is paused. Other posts
     * first reset the overlay views and are then handled by view type. Video is paused only if it
     * was set to play, so canAutoPlay and playbackPosition change only for a card that was
     * actually playing.
     */
    override fun onPause() {
        val item = feedItem
        if (item != null) {
            if (item.isAd()!!) {
                if (binding?.videoView != null && binding?.videoView?.player != null) {
                    if (binding?.videoView?.player?.playWhenReady!!) {
                        playbackPosition = binding?.videoView?.player?.currentPosition!!
                        binding?.videoView?.player?.playWhenReady = false
                        canAutoPlay = false
                    }
                }
            } else {
                // resetBackgrounds hides ivPlay and shows both the video view and the image. The
                // branches below therefore only need to bring the play icon back where video was
                // paused.
                resetBackgrounds()
                if (feedItem != null && feedItem?.getFeedCardViewType() != null) {
                    if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.VIDEO_BOARD_VIDEO)!!) {
                        if (binding?.videoView != null) {
                            // The play icon is shown whenever the video view exists, even if no
                            // player is attached to it.
                            binding?.ivPlay?.visibility = View.VISIBLE
                            if (binding?.videoView?.player != null) {
                                if (binding?.videoView?.player?.playWhenReady!!) {
                                    playbackPosition = binding?.videoView?.player?.currentPosition!!
                                    binding?.videoView?.player?.playWhenReady = false
                                    canAutoPlay = false
                                }
                            }
                        }
                    } else if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.NEWS_91)!!) {
                        if (feedItem?.getMediaType() != null) {
                            // The media type is a string, compared here against the MediaType
                            // names.
                            if (feedItem?.getMediaType()!! == MediaType.AUDIO.toString()) {
                                try {
                                    if (mediaPlayer != null) {
                                        // The icon switches to the play drawable before the player
                                        // is paused. Any failure from the player is swallowed.
                                        binding?.ivPlayAudio?.visibility = View.VISIBLE
                                        binding?.ivPlayAudio?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                                        audioPaused = true
                                        mediaPlayer?.pause()
                                    }
                                } catch (e: IllegalStateException) {
                                    e.message
                                } catch (e: Exception) {
                                    e.message
                                }
                            } else if (feedItem?.getMediaType()!! == MediaType.VIDEO.toString()) {
                                if (binding?.videoView != null) {
                                    binding?.ivPlay?.visibility = View.VISIBLE
                                    if (binding?.videoView?.player != null) {
                                        if (binding?.videoView?.player?.playWhenReady!!) {
                                            playbackPosition =
                                                binding?.videoView?.player?.currentPosition!!
                                            binding?.videoView?.player?.playWhenReady = false
                                            canAutoPlay = false
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Text and image cards show neither play icon.
                        binding?.ivPlayAudio?.visibility = View.GONE
                        binding?.ivPlay?.visibility = View.GONE
                    }
                }
            }
        }
        super.onPause()
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * Ties the spinner to the player. Buffering shows it, ready or ended hides it, and idle leaves
     * it unchanged. Only players that had this fragment added as a listener in playVideo report
     * here.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> binding?.imageProgressBar?.visibility = View.VISIBLE
            Player.STATE_READY -> binding?.imageProgressBar?.visibility = View.GONE
            Player.STATE_ENDED -> binding?.imageProgressBar?.visibility = View.GONE
            else -> {}
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The screen is opened only for request code 105 and only when every requested permission
        // is granted after the call. Its result comes back under code 106.
        val currentActivity = activity
        if (currentActivity != null) {
            // Each permission is rechecked with checkSelfPermission rather than read from
            // grantResults, and a single denied one is enough to block. An empty permissions array
            // leaves the flag true.
            var permission = true
            for (perm in permissions) {
                if (ContextCompat.checkSelfPermission(currentActivity, perm) == PackageManager.PERMISSION_DENIED) {
                    permission = false
                }
            }
            if (requestCode == 105 && permission && activity != null) {
                val intent = Intent(activity, GenericActivityForFragment::class.java)
                intent.putExtra("FRAGMENT_TO_OPEN", "ShootBroadCastVideoFragment")
                startActivityForResult(intent, 106)
            }
        }
    }

    /**
     * Restarts the media for this card. Ads return at once. Video types build and prepare a new
     * player in playVideo, audio goes through startAudio, and any other type loads its image.
     * playVideo seeks to position 0, so video resumed after a pause starts again from the
     * beginning.
     */
    override fun onResume() {
        super.onResume()
        val item = feedItem
        if (item != null && item.isAd()!!) {
            return
        }
        resetBackgrounds()
        if (feedItem != null && feedItem?.getFeedCardViewType() != null) {
            if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.VIDEO_BOARD_VIDEO)!!) {
                playVideo()
            } else if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.NEWS_91)!!) {
                if (feedItem?.getMediaType() != null) {
                    if (feedItem?.getMediaType()?.let {
                            com.fasterxml.jackson.databind.node.b_2.d(MediaType.AUDIO, it)
                        }!!) {
                        startAudio()
                    } else if (feedItem?.getMediaType()?.let {
                            com.fasterxml.jackson.databind.node.b_2.d(MediaType.VIDEO, it)
                        }!!) {
                        playVideo()
                    }
                }
            } else {
                // Any type other than video board or NEWS_91 is treated as an image post. The
                // media URL is loaded into the image view, with a placeholder shown while it
                // loads. binding must exist here, or the !! throws.
                Glide.with(requireActivity())
                    .load(feedItem?.getMediaUrl())
                    .placeholder(R.drawable.placeholder_img)
                    .into(binding?.image!!)
                // Same shared-flag gate as in playVideo and startAudio. The call that finds the
                // flag false runs setupContentView and sets the flag, so other cards skip this
                // step until the flag is cleared again.
                if (!VideoFeedFragment.sNeedsRefresh) {
                    setupContentView()
                    VideoFeedFragment.sNeedsRefresh = true
                }
            }
        }
    }

    /**
     * Stops the ExoPlayer but does not release it; playVideo releases it before building a new
     * one. The audio player is torn down only if it is still playing. One already paused by
     * onPause stays until onDestroy.
     */
    override fun onStop() {
        if (binding?.videoView != null && binding?.videoView?.player != null) {
            binding?.videoView?.player?.stop()
        }
        try {
            if (mediaPlayer != null && mediaPlayer?.isPlaying!!) {
                mediaPlayer?.pause()
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                progressTimer?.cancel()
                progressTimer?.purge()
            }
        } catch (e: IllegalStateException) {
            e.message
        } catch (e: Exception) {
            e.message
        }
        super.onStop()
    }

    /**
     * Binds the whole card from the arguments. Ad views are looked up first, then the item is
     * read; with no item nothing else runs. An ad item returns right after the shared caption and
     * download setup. The rest lays out the media by view type, then fills the author, location,
     * bookmark, caption, tag, share, comment, like and supporter views, giving each tappable view
     * a FeedClickListener with its own code.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the ad description selected before bindAdViews looks up the same view again. The
        // !! throws if the layout lacks it.
        val tvMoreAdTitle: TextView = view.findViewById<TextView>(R.id.tvInMobiAdDesc)!!
        tvMoreAdTitle.isSelected = true
        bindAdViews()
        val args = arguments
        if (args != null) {
            // The argument stored under "videoUrl" is the whole serialized FeedLiteModel, not a
            // URL. Any other value, or none, leaves feedItem null and the card empty.
            val serializable = args.getSerializable("videoUrl")
            feedItem = if (serializable is FeedLiteModel) serializable else null
            cmGroupId = args.getLong("cmGroupId", 0)
        }
        if (feedItem != null) {
            durationFormatter = retrofit2.b_2()
            // Scales from 0 to 1 on both axes, with the pivot at half the view's own width and
            // height, so it grows from the center. The overshoot interpolator carries it past full
            // size before it settles.
            scaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation!!.setDuration(300)
            scaleAnimation?.setInterpolator(OvershootInterpolator())
            binding?.tvVideoCaption?.visibility = View.VISIBLE
            binding?.ivDownload?.visibility = View.VISIBLE
            binding?.postText?.visibility = View.GONE
            // Ads keep only the caption and download icon shown. None of the bindings or listeners
            // below are set for them.
            if (feedItem?.isAd()!!) {
                return
            }
            // video container for the post item
            resetBackgrounds()
            // Same layout choice as in setupContentView, but without starting playback. Video
            // board and NEWS_91 video get showVideoLayout, text shows only postText, and any other
            // type shows the image. A NEWS_91 audio post is left for startAudio to lay out.
            if (feedItem?.getFeedCardViewType() != null) {
                if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.VIDEO_BOARD_VIDEO)!!) {
                    showVideoLayout()
                } else if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.NEWS_91)!!) {
                    if (feedItem?.getMediaType() != null) {
                        if (!feedItem?.getMediaType()?.let {
                                com.fasterxml.jackson.databind.node.b_2.d(MediaType.AUDIO, it)
                            }!!) {
                            if (feedItem?.getMediaType()?.let {
                                    com.fasterxml.jackson.databind.node.b_2.d(MediaType.VIDEO, it)
                                }!!) {
                                showVideoLayout()
                            }
                        }
                    }
                } else if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.TEXT)!!) {
                    if (binding?.videoView != null) {
                        if (binding?.videoView?.player != null) {
                            binding?.videoView?.player?.playWhenReady = false
                        }
                        binding?.videoView?.visibility = View.GONE
                    }
                    binding?.image?.visibility = View.GONE
                    binding?.lnrAudio?.visibility = View.GONE
                    binding?.ivPlayAudio?.visibility = View.GONE
                    binding?.ivDownload?.visibility = View.GONE
                    binding?.postText?.visibility = View.VISIBLE
                    binding?.tvVideoCaption?.visibility = View.GONE
                    binding?.postText?.text = feedItem?.getMessage()
                } else {
                    // In this image branch, the image is made visible only when the video view
                    // exists.
                    if (binding?.videoView != null) {
                        if (binding?.videoView?.player != null) {
                            binding?.videoView?.player?.playWhenReady = false
                        }
                        binding?.videoView?.visibility = View.GONE
                        binding?.image?.visibility = View.VISIBLE
                        binding?.lnrAudio?.visibility = View.GONE
                        binding?.ivPlayAudio?.visibility = View.GONE
                    }
                }
            }

            val appPrefs = UserPrefs.getInstance()
            this.cachedList = UserPrefs.getReportingReasons(PayBoardIndicApplication.getInstance())

            // profile image, hidden when there is no url
            if (TextUtils.isEmpty(feedItem?.getFriendProfileImageUrl())) {
                binding?.ivUserPic?.visibility = View.GONE
            } else {
                binding?.ivUserPic?.visibility = View.VISIBLE
                Glide.with(requireActivity()).load(feedItem?.getFriendProfileImageUrl())
                    .placeholder(R.drawable.placeholder_img).into(binding?.ivUserPic!!)
            }
            // Each FeedClickListener gets this fragment and a code. This card uses codes 0 to 11.
            // lnrPlay gets 11 from showVideoLayout or 10 from startAudio, whichever ran last.
            binding?.lnrBack?.setOnClickListener(FeedClickListener(this, 0))
            binding?.tvNickName?.text = AppUtils.formatName(feedItem?.getFriendName())
            val viewCount = feedItem?.getViewCount()
            if (viewCount != null) {
                viewCount.toLong()
                // A fragment with no activity stops binding here. Every view below is then left
                // unbound, including bookmark, caption, tag and counts.
                if (activity == null) return
                binding?.tvViewCount?.text = feedItem?.getViewCount()?.toString()
            }
            binding?.tvName?.text = feedItem?.getFriendName()
            if (TextUtils.isEmpty(feedItem?.getCity())) {
                binding?.tvLocation?.visibility = View.GONE
            } else {
                binding?.tvLocation?.visibility = View.VISIBLE
                val tvLocation = binding?.tvLocation
                if (tvLocation != null) {
                    val currentActivity = activity
                    // The location label is a localized format string filled in with the city. The
                    // lookup, repeated below for the share, comment, like and supporter labels,
                    // goes like this: it asks StringResolver using the app's language strings only
                    // when the application context is ScrollStateAware, and uses the resource
                    // string if that returns null. Otherwise it uses an empty string. Any literal
                    // backslash-n pair in the result becomes a real line break.
                    val locationFormat = if (currentActivity == null) {
                        ""
                    } else {
                        val applicationContext = currentActivity.applicationContext
                        val localized = if (applicationContext != null && applicationContext is ScrollStateAware) {
                            StringResolver.resolve(
                                applicationContext, R.string.location_se,
                                (applicationContext as PayBoardIndicApplication).languageStrings
                            ) as String? ?: currentActivity.resources.getString(R.string.location_se)
                        } else {
                            ""
                        }
                        localized.replace("\\n", "\n")
                    }
                    // With an empty format, as when there is no activity, the label comes out
                    // empty whatever the city is.
                    tvLocation.text = String.format(locationFormat, feedItem?.getCity())
                }
            }
            binding?.flProfilePic?.setOnClickListener(FeedClickListener(this, 1))
            binding?.ivOptions?.visibility = View.VISIBLE
            binding?.ivOptions?.setOnClickListener(FeedClickListener(this, 2))
            binding?.ivDownload?.setOnClickListener(FeedClickListener(this, 3))
            if (feedItem != null) {
                // The bookmark icon follows the model's bookmarked flag.
                if (feedItem!!.isBookmarked()) {
                    feedItem!!.setBookmarked(true)
                    binding?.ivBookmark?.setImageResource(R.drawable.ic_bookmark_selected_tik)
                } else {
                    binding?.ivBookmark?.setImageResource(R.drawable.ic_bookmark_tik)
                }
            }
            binding?.ivBookmark?.setOnClickListener(FeedClickListener(this, 4))
            binding?.tvVideoCaption?.text = feedItem?.getMessage()
            val tvMessage = binding?.tvVideoCaption
            if (tvMessage != null) {
                // The caption view is configured with 4 as its showing-line count and the toolbar
                // color for its show-more and show-less text.
                tvMessage.setShowingLine(4)
                tvMessage.setShowMoreColor(resources.getColor(R.color.chat_toolbar))
                tvMessage.setShowLessTextColor(resources.getColor(R.color.chat_toolbar))
            }
            try {
                // The tag row appears only when both tag objects exist. Its text is "#" plus the
                // sub-tag name, using the Hindi name when the saved language code is "hi" in any
                // letter case. For example, a sub-tag named Cricket shows #Cricket. The catch
                // swallows any failure, which can leave the row without its click listener.
                if (feedItem!!.getContentSubTagDTO() != null && feedItem!!.getContentTagDTO() != null
                    && binding?.rlTag != null
                ) {
                    UserPrefs.getInstance()
                    if (UserPrefs.getLanguage(requireActivity().applicationContext).getLanguage_code().equals(
                            "hi",
                            ignoreCase = true
                        )
                    ) {
                        binding?.tvSubTagName?.text = "#" + feedItem!!.getContentSubTagDTO().getNameHi()
                    } else {
                        binding?.tvSubTagName?.text = "#" + feedItem!!.getContentSubTagDTO().getName()
                    }
                    binding?.rlTag?.setOnClickListener(FeedClickListener(this, 5))
                } else {
                    // Without tags, the row is hidden and its listener is cleared.
                    binding?.rlTag?.visibility = View.GONE
                    binding?.rlTag?.setOnClickListener(null)
                }
            } catch (ne: Exception) {
            }
            if (activity != null) {
                if (activity == null) {
                    return
                }
                // A positive share count is shown as the text returned by h_2.y. Zero or a
                // negative count shows the localized share word instead, found the same way as the
                // location label.
                val shareCount = feedItem!!.getShareCount()
                if (shareCount != null) {
                    val mCount = shareCount.toLong()
                    if (activity == null) return
                    if (mCount > 0) {
                        binding?.tvShareCount?.text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(mCount)
                    } else {
                        val currentActivity = activity
                        if (currentActivity != null) {
                            val tvShareCount = binding?.tvShareCount
                            if (tvShareCount != null) {
                                val applicationContext = currentActivity.applicationContext
                                val label = if (applicationContext != null && applicationContext is ScrollStateAware) {
                                    StringResolver.resolve(
                                        applicationContext, R.string.share,
                                        (applicationContext as PayBoardIndicApplication).languageStrings
                                    ) as String? ?: currentActivity.resources.getString(R.string.share)
                                } else {
                                    ""
                                }
                                tvShareCount.text = label.replace("\\n", "\n")
                            }
                        }
                    }
                }
            }
            binding?.llShareCount?.setOnClickListener(FeedClickListener(this, 6))
            if (activity != null) {
                if (activity == null) {
                    return
                }
                val item = feedItem
                if (item != null) {
                    // Comments follow the share rule: a positive count goes through h_2.y, and
                    // otherwise the localized comment word is shown.
                    val commentCount = item.getNoOfcomments()
                    if (commentCount != null) {
                        val mCount = commentCount.toLong()
                        if (activity == null) return
                        if (mCount > 0) {
                            binding?.tvCommentsCount?.text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(mCount)
                        } else {
                            val tvCommentCount = binding?.tvCommentsCount
                            if (tvCommentCount != null) {
                                val currentActivity = activity
                                val label = if (currentActivity == null) {
                                    ""
                                } else {
                                    val applicationContext = currentActivity.applicationContext
                                    val localized = if (applicationContext != null && applicationContext is ScrollStateAware) {
                                        StringResolver.resolve(
                                            applicationContext, R.string.comment,
                                            (applicationContext as PayBoardIndicApplication).languageStrings
                                        ) as String? ?: currentActivity.resources.getString(R.string.comment)
                                    } else {
                                        ""
                                    }
                                    localized.replace("\\n", "\n")
                                }
                                tvCommentCount.text = label
                            }
                        }
                    }
                }
            }
            binding?.lnrComment?.setOnClickListener(FeedClickListener(this, 7))
            if (feedItem != null) {
                // The like icon follows the model's liked flag.
                if (feedItem!!.isLiked()) {
                    feedItem!!.setLiked(true)
                    binding?.ivLike?.setImageResource(R.drawable.ic_heart_selected_tik)
                } else {
                    binding?.ivLike?.setImageResource(R.drawable.ic_heart_tik)
                }
            }
            if (activity != null) {
                if (activity == null) {
                    return
                }
                // Likes follow the same rule: a positive count goes through h_2.y, and otherwise
                // the localized like word is shown.
                val likeCount = feedItem!!.getNoOfLikes()
                if (likeCount != null) {
                    val mCount = likeCount.toLong()
                    if (activity == null) return
                    if (mCount > 0) {
                        binding?.tvLikes?.text = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(mCount)
                    } else {
                        val currentActivity = activity
                        if (currentActivity != null) {
                            val tvLikeCount = binding?.tvLikes
                            if (tvLikeCount != null) {
                                val applicationContext = currentActivity.applicationContext
                                val label = if (applicationContext != null && applicationContext is ScrollStateAware) {
                                    StringResolver.resolve(
                                        applicationContext, R.string.like,
                                        (applicationContext as PayBoardIndicApplication).languageStrings
                                    ) as String? ?: currentActivity.resources.getString(R.string.like)
                                } else {
                                    ""
                                }
                                tvLikeCount.text = label.replace("\\n", "\n")
                            }
                        }
                    }
                }
            }
            binding?.llLikes?.setOnClickListener(FeedClickListener(this, 8))
            // The supporter label has three cases. Exactly 0 shows the Supported_single text from
            // ResourceUtils. Above 1 shows the h_2.y text, a space and the localized rewards word.
            // Anything else, that is 1 or a negative value, shows the h_2.y text with
            // Supported_single. For 5 the label is h_2.y(5), a space, then rewards. In each case
            // the medal icon follows isContentSupported.
            if (feedItem?.getContentSupporterCount() != null) {
                val item = feedItem
                if (item != null) {
                    val supporterCount = item.getContentSupporterCount()
                    if (supporterCount != null) {
                        supporterCount.toLong()
                        if (activity == null) return
                        if (feedItem?.getContentSupporterCount() == 0L) {
                            binding?.tvSupported?.text =
                                ResourceUtils.getLocalizedString(R.string.Supported_single, requireActivity())
                            if (feedItem?.isContentSupported()!!) {
                                binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
                            } else {
                                binding?.ivSupported?.setImageResource(R.drawable.ic_medal_tik)
                            }
                        } else if (feedItem?.getContentSupporterCount()!! > 1L) {
                            val tvSupportCount = binding?.tvSupported
                            if (tvSupportCount != null) {
                                val countText = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(feedItem?.getContentSupporterCount())
                                // If no ScrollStateAware context is found, label stays empty and
                                // the text is the count text followed by a single space.
                                var label = ""
                                val currentActivity = activity
                                if (currentActivity != null) {
                                    val applicationContext = currentActivity.applicationContext
                                    if (applicationContext != null && applicationContext is ScrollStateAware) {
                                        label = StringResolver.resolve(
                                            applicationContext, R.string.rewards,
                                            (applicationContext as PayBoardIndicApplication).languageStrings
                                        ) as String? ?: currentActivity.resources.getString(R.string.rewards)
                                    }
                                    label = label.replace("\\n", "\n")
                                }
                                tvSupportCount.text = "$countText $label"
                            }
                            if (feedItem?.isContentSupported()!!) {
                                binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
                            } else {
                                binding?.ivSupported?.setImageResource(R.drawable.ic_medal_tik)
                            }
                        } else {
                            val tvSupportCount = binding?.tvSupported
                            if (tvSupportCount != null) {
                                val countText = org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(feedItem?.getContentSupporterCount())
                                var label = ""
                                val currentActivity = activity
                                if (currentActivity != null) {
                                    val applicationContext = currentActivity.applicationContext
                                    if (applicationContext != null && applicationContext is ScrollStateAware) {
                                        label = StringResolver.resolve(
                                            applicationContext, R.string.Supported_single,
                                            (applicationContext as PayBoardIndicApplication).languageStrings
                                        ) as String? ?: currentActivity.resources.getString(R.string.Supported_single)
                                    }
                                    label = label.replace("\\n", "\n")
                                }
                                tvSupportCount.text = "$countText $label"
                            }
                            if (feedItem?.isContentSupported()!!) {
                                binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
                            } else {
                                binding?.ivSupported?.setImageResource(R.drawable.ic_medal_tik)
                            }
                        }
                    }
                }
            }
            // The supporter row gets code 9 whether or not a supporter count was present.
            binding?.llSupported?.setOnClickListener(FeedClickListener(this, 9))
        }
    }

    /**
     * Opens a bottom sheet with up to three horizontal lists taken from giftList: gifts, cash and
     * bonus wallet. Each section, with its title and, for cash and wallet, its divider, is shown
     * only when its list is non-null and non-empty. The adapters are kept in giftAdapter,
     * cashAdapter and walletAdapter. All three get selectedGift. Gifts report through
     * FragmentResultCallback code 1; cash and wallet report through GiftCallbackAdapter codes 0
     * and 1.
     */
    fun showGiftSheet() {
        if (activity == null) return
        val dialog = BottomSheetDialog(requireActivity())
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_talent_supporter, null)
        val sendButton = view.findViewById<View>(R.id.sendButton) as Button
        val rvGifts = view.findViewById<View>(R.id.giftRecyclerView) as RecyclerView
        val rvMallCash = view.findViewById<View>(R.id.mCaseRecyclerView) as RecyclerView
        val rvWallet = view.findViewById<View>(R.id.walletRecyclerView) as RecyclerView
        val tvGifts = view.findViewById<View>(R.id.tv_gifts) as TextView
        val tvMCash = view.findViewById<View>(R.id.tv_mcash) as TextView
        val tvWallet = view.findViewById<View>(R.id.tv_wallet) as TextView
        val walletDivider = view.findViewById<View>(R.id.view2)!!
        val cashDivider = view.findViewById<View>(R.id.view1)!!
        // Titles start hidden and are shown per section below. If giftList is null they stay
        // hidden, while the lists and dividers keep the visibility the layout gives them.
        tvGifts.visibility = View.GONE
        tvMCash.visibility = View.GONE
        tvWallet.visibility = View.GONE
        rvGifts.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvMallCash.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvWallet.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val list = giftList
        if (list != null) {
            if (list.getGIFT() != null) {
                if (giftList?.getGIFT()?.size!! > 0) {
                    giftAdapter = GiftAdapter(
                        giftList?.getGIFT(),
                        activity,
                        selectedGift,
                        FragmentResultCallback(this, 1)
                    )
                    rvGifts.visibility = View.VISIBLE
                    rvGifts.adapter = giftAdapter
                    tvGifts.visibility = View.VISIBLE
                } else {
                    rvGifts.visibility = View.GONE
                    tvGifts.visibility = View.GONE
                }
            } else {
                rvGifts.visibility = View.GONE
                tvGifts.visibility = View.GONE
            }
            if (giftList?.getmCASH() != null) {
                if (giftList?.getmCASH()?.size!! > 0) {
                    cashAdapter = GiftAdapter(
                        giftList?.getmCASH(),
                        activity,
                        selectedGift,
                        GiftCallbackAdapter(this, 0)
                    )
                    rvMallCash.visibility = View.VISIBLE
                    rvMallCash.adapter = cashAdapter
                    tvMCash.visibility = View.VISIBLE
                    // cashDivider is the divider that belongs to the cash section and is shown and
                    // hidden with it.
                    cashDivider.visibility = View.VISIBLE
                } else {
                    rvMallCash.visibility = View.GONE
                    cashDivider.visibility = View.GONE
                    tvMCash.visibility = View.GONE
                }
            } else {
                rvMallCash.visibility = View.GONE
                cashDivider.visibility = View.GONE
                tvMCash.visibility = View.GONE
            }
            if (giftList?.getBONUS_WALLET() != null) {
                if (giftList?.getBONUS_WALLET()?.size!! > 0) {
                    walletAdapter = GiftAdapter(
                        giftList?.getBONUS_WALLET(),
                        activity,
                        selectedGift,
                        GiftCallbackAdapter(this, 1)
                    )
                    rvWallet.visibility = View.VISIBLE
                    rvWallet.adapter = walletAdapter
                    tvWallet.visibility = View.VISIBLE
                    // walletDivider is the divider that belongs to the wallet section and follows the same
                    // rule.
                    walletDivider.visibility = View.VISIBLE
                } else {
                    rvWallet.visibility = View.GONE
                    tvWallet.visibility = View.GONE
                    walletDivider.visibility = View.GONE
                }
            } else {
                rvWallet.visibility = View.GONE
                tvWallet.visibility = View.GONE
                walletDivider.visibility = View.GONE
            }
        }
        // The send button's listener receives the dialog as well as this fragment.
        sendButton.setOnClickListener(SupportSheetClickListener(this, dialog))
        dialog.setContentView(view)
        dialog.show()
        // view.parent exists only after setContentView has run, so these lines must follow it. The
        // dialog's container is given a transparent background. Setting the behavior to expanded
        // opens the sheet at full height.
        val parent = view.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Starts the card's media for its view type. It first resets the overlay views, which shows
     * both the video view and the image. It then marks the post viewed, converting the post id
     * with toLong before calling markPostViewed. Finally it shows the right media view: for video
     * it starts a player playVideo already attached, and for audio it hands off to
     * prepareAudioPlayer. Ads and a null item return before any of this.
     */
    fun setupContentView() {
        if (feedItem == null) return
        binding?.tvVideoCaption?.visibility = View.VISIBLE
        binding?.ivDownload?.visibility = View.VISIBLE
        binding?.postText?.visibility = View.GONE
        if (feedItem?.isAd()!!) {
            return
        }

        // video container logic
        resetBackgrounds()
        if (feedItem?.getFeedCardViewType() != null) {
            val item = feedItem
            if (item != null) {
                val postId = item.getPostId()
                if (postId != null) {
                    AppUtils.markPostViewed(postId.toLong())
                }
            }
            if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.VIDEO_BOARD_VIDEO)!!) {
                binding?.videoView?.visibility = View.VISIBLE
                binding?.image?.visibility = View.GONE
                binding?.ivPlayAudio?.visibility = View.GONE
                binding?.lnrAudio?.visibility = View.GONE
                // Playback starts only if playVideo already attached a player. Otherwise only the
                // view is shown, and ivPlay stays hidden as resetBackgrounds left it.
                if (binding?.videoView?.player != null) {
                    binding?.ivPlay?.visibility = View.GONE
                    binding?.videoView?.player?.playWhenReady = true
                }
            } else if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.NEWS_91)!!) {
                if (feedItem?.getMediaType() != null) {
                    if (feedItem?.getMediaType()?.let {
                            com.fasterxml.jackson.databind.node.b_2.d(MediaType.AUDIO, it)
                        }!!) {
                        // Audio hides every media view here. prepareAudioPlayer shows the audio
                        // controls once it knows what state the player is in.
                        binding?.videoView?.visibility = View.GONE
                        binding?.lnrAudio?.visibility = View.GONE
                        binding?.ivPlayAudio?.visibility = View.GONE
                        binding?.image?.visibility = View.GONE
                        try {
                            prepareAudioPlayer()
                        } catch (e: IllegalStateException) {
                            e.message
                            mediaPlayer = null
                            prepareAudioPlayer()
                        } catch (e: Exception) {
                            e.message
                        }
                    } else if (feedItem?.getMediaType()?.let {
                            com.fasterxml.jackson.databind.node.b_2.d(MediaType.VIDEO, it)
                        }!!) {
                        binding?.videoView?.visibility = View.VISIBLE
                        binding?.image?.visibility = View.GONE
                        binding?.ivPlayAudio?.visibility = View.GONE
                        binding?.lnrAudio?.visibility = View.GONE
                        if (binding?.videoView?.player != null) {
                            binding?.ivPlay?.visibility = View.GONE
                            binding?.videoView?.player?.playWhenReady = true
                        }
                    }
                }
            } else if (feedItem?.getFeedCardViewType()?.equals(FeedCardViewType.TEXT)!!) {
                if (binding?.videoView != null) {
                    if (binding?.videoView?.player != null) {
                        binding?.videoView?.player?.playWhenReady = false
                    }
                    binding?.videoView?.visibility = View.GONE
                }
                binding?.image?.visibility = View.GONE
                binding?.lnrAudio?.visibility = View.GONE
                binding?.ivPlayAudio?.visibility = View.GONE
                binding?.ivDownload?.visibility = View.GONE
                binding?.postText?.visibility = View.VISIBLE
                binding?.tvVideoCaption?.visibility = View.GONE
                binding?.postText?.text = feedItem?.getMessage()
            } else {
                // show image
                if (binding?.videoView?.player != null) {
                    binding?.videoView?.player?.playWhenReady = false
                }
                binding?.videoView?.visibility = View.GONE
                binding?.image?.visibility = View.VISIBLE
                binding?.ivPlayAudio?.visibility = View.GONE
                binding?.lnrAudio?.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the card's overlay views to their defaults. The root background is reset, the
     * product and native ad areas are hidden, the shadows, action bars and tags are shown, the
     * play icon is hidden, and both the video view and the image become visible. Callers run it
     * before choosing the media, so each branch only hides what it does not use. A null binding
     * skips each step.
     */
    fun resetBackgrounds() {
        if (binding != null) {
            if (binding!!.rlRoot != null) {
                binding!!.rlRoot.setBackgroundColor(Color.parseColor("#00000000"))
            }
            if (binding!!.rlProductAds != null) {
                ViewUtils.hide(binding!!.rlProductAds)
            }
        }
        if (nativeAdContainer != null) {
            ViewUtils.hide(nativeAdContainer!!)
        }
        if (binding != null) {
            if (binding!!.rlTopShadow != null) {
                ViewUtils.show(binding!!.rlTopShadow)
            }
        }
        if (binding != null) {
            if (binding!!.rlBottomShadow != null) {
                ViewUtils.show(binding!!.rlBottomShadow)
            }
        }
        if (binding != null) {
            if (binding!!.rlUserActions != null) {
                ViewUtils.show(binding!!.rlUserActions)
            }
        }
        if (binding != null) {
            if (binding!!.rlTextTags != null) {
                ViewUtils.show(binding!!.rlTextTags)
            }
        }
        if (binding != null) {
            if (binding!!.rlTopViewActions != null) {
                ViewUtils.show(binding!!.rlTopViewActions)
            }
        }
        if (binding != null) {
            if (binding!!.ivPlay != null) {
                ViewUtils.hide(binding!!.ivPlay)
            }
        }
        if (binding != null) {
            if (binding!!.videoView != null) {
                ViewUtils.show(binding!!.videoView)
            }
        }
        if (binding != null) {
            if (binding!!.image != null) {
                ViewUtils.show(binding!!.image)
            }
        }
    }

    /**
     * watch video logic
     */
    fun showVideoLayout() {
        // Shows only the video surface, without building or starting a player. The play icon and
        // the audio controls are hidden, and lnrPlay gets listener code 11.
        binding?.videoView?.visibility = View.VISIBLE
        binding?.image?.visibility = View.GONE
        binding?.lnrAudio?.visibility = View.GONE
        binding?.ivPlayAudio?.visibility = View.GONE
        binding?.ivPlay?.visibility = View.GONE
        binding?.lnrPlay?.setOnClickListener(FeedClickListener(this, 11))
    }

    /**
     * preload video from the server
     */
    fun playVideo() {
        // When the item has no video URL, this only hides the other media views. Otherwise the
        // player already on the view is released first, so the old one does not keep running once
        // the new one replaces it.
        binding?.videoView?.visibility = View.VISIBLE
        binding?.image?.visibility = View.GONE
        binding?.lnrAudio?.visibility = View.GONE
        binding?.ivPlayAudio?.visibility = View.GONE
        if (feedItem?.getVideoUrl() != null) {
            val currentContext = context
            binding?.videoView?.player?.release()
            // Without a context, exoPlayer becomes null. The view is then given no player, and the
            // seek, repeat and prepare calls below do nothing.
            exoPlayer = if (currentContext != null) {
                // A builder makes exactly one player.
                SimpleExoPlayer.Builder(currentContext).build()
            } else {
                null
            }
            // Reads go to the app-wide cache first and then to HTTP, with redirects allowed
            // between http and https. FLAG_IGNORE_CACHE_ON_ERROR makes a cache failure fall back
            // to reading from the network.
            dataSourceFactory = PayBoardIndicApplication.simpleCache
            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            httpDataSourceFactory.setAllowCrossProtocolRedirects(true)
            // network reads go through the shared cache
            val cacheDataSourceFactory = CacheDataSource.Factory()
            cacheDataSourceFactory.setCache(dataSourceFactory!!)
            cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory)
            cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            val extractorsFactory = DefaultExtractorsFactory()
            val drmSessionProvider = DefaultDrmSessionManagerProvider()
            val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
            val mediaItem = MediaItem.fromUri(Uri.parse(feedItem?.getVideoUrl()))
            mediaItem.playbackProperties!!
            // Loading is checked every 1024 * 1024 = 1,048,576 bytes.
            val currentMediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory, extractorsFactory)
                .setDrmSessionManagerProvider(drmSessionProvider)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setContinueLoadingCheckIntervalBytes(1024 * 1024)
                .createMediaSource(mediaItem)

            // Bind the player to the view.
            binding?.videoView?.player = exoPlayer
            // Adding this fragment as a listener lets onPlayerStateChanged drive the spinner for
            // this player.
            binding?.videoView?.player?.addListener(this)
            // The built-in controls are hidden, and the screen stays on while the video view is
            // shown.
            binding?.videoView?.useController = false
            binding?.videoView?.keepScreenOn = true
            binding?.videoView?.player?.addListener(this)
            // Starts at position 0 of the first window and loops the single item. prepare resets
            // the position but keeps the state. playWhenReady is not set here, so the new player
            // waits until setupContentView or another caller sets it.
            exoPlayer?.seekTo(0, 0L)
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer?.prepare(currentMediaSource, true, false)
            // Only the call that finds the shared flag false runs setupContentView, and then it
            // sets the flag.
            if (!VideoFeedFragment.sNeedsRefresh) {
                setupContentView()
                VideoFeedFragment.sNeedsRefresh = true
            }
        }
    }

    /**
     * Sets up audio for a NEWS_91 audio post that has a media URL. When the shared flag is false,
     * this card shows the spinner, sets the flag and prepares the player asynchronously. When the
     * flag is already set, the controls are shown at once with the stored duration and nothing is
     * prepared. Any exception takes the same display path; this includes setDataSource being
     * called on a MediaPlayer that already has a source.
     */
    fun startAudio() {
        val item = feedItem
        if (item == null || item.getMediaUrl() == null) return
        binding?.videoView?.visibility = View.GONE
        binding?.image?.visibility = View.GONE
        binding?.lnrAudio?.visibility = View.GONE
        binding?.ivPlayAudio?.visibility = View.GONE
        // Both time labels restart at 00:00 before anything loads.
        binding?.tvStartTime?.text = "00:00"
        binding?.tvEndTime?.text = "00:00"
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.setDataSource(feedItem?.getMediaUrl())
            if (!VideoFeedFragment.sNeedsRefresh) {
                binding?.imageProgressBar?.indeterminateTintList = ColorStateList.valueOf(
                    Color.parseColor("#fd4a6c")
                )
                binding?.imageProgressBar?.visibility = View.VISIBLE
                VideoFeedFragment.sNeedsRefresh = true
                // The prepared listener is attached after prepareAsync has been called.
                // VideoPreparedListener gets code 1 here and code 0 from prepareAudioPlayer.
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setOnPreparedListener(VideoPreparedListener(this, 1))
                binding?.ivPlayAudio?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
            } else {
                binding?.videoView?.visibility = View.GONE
                binding?.image?.visibility = View.GONE
                binding?.lnrAudio?.visibility = View.VISIBLE
                binding?.ivPlayAudio?.visibility = View.VISIBLE
                binding?.tvEndTime?.text =
                    if (durationFormatter != null) retrofit2.b_2.N(durationMs) else null
            }
        } catch (e: Exception) {
            e.message
            binding?.videoView?.visibility = View.GONE
            binding?.image?.visibility = View.GONE
            binding?.lnrAudio?.visibility = View.VISIBLE
            binding?.ivPlayAudio?.visibility = View.VISIBLE
            binding?.tvEndTime?.text =
                if (durationFormatter != null) retrofit2.b_2.N(durationMs) else null
        }
        // The completion and lnrPlay listeners are set after the try block, even when it failed.
        // If mediaPlayer is null, the completion listener is simply not set.
        mediaPlayer?.setOnCompletionListener(CompletionDispatcher(this, 6))
        binding?.lnrPlay?.setOnClickListener(FeedClickListener(this, 10))
    }

    /**
     * Builds a player with the media URL if none exists, then either prepares it or shows it as
     * ready. A currentPosition of 0 is taken to mean the player has not started: the spinner shows
     * and prepareAsync runs with VideoPreparedListener code 0. Any other position means the player
     * was already used. In that case it shows the play icon and the audio controls and hides the
     * spinner.
     */
    fun prepareAudioPlayer() {
        if (mediaPlayer == null) {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(feedItem?.getMediaUrl())
            binding?.ivPlayAudio?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
        }
        if (mediaPlayer != null) {
            binding?.ivPlayAudio?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
            if (mediaPlayer != null && mediaPlayer?.currentPosition == 0) {
                binding?.imageProgressBar?.indeterminateTintList = ColorStateList.valueOf(
                    Color.parseColor("#fd4a6c")
                )
                binding?.imageProgressBar?.visibility = View.VISIBLE
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setOnPreparedListener(VideoPreparedListener(this, 0))
            } else {
                binding?.ivPlayAudio?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                binding?.lnrAudio?.visibility = View.VISIBLE
                binding?.ivPlayAudio?.visibility = View.VISIBLE
                binding?.imageProgressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * Call only once the audio player exists and is prepared; its duration is read here, and the
     * !! throws if the player is null. A new Timer runs ProgressTask code 7 on the timer's own
     * thread, first after 80 ms and then every 80 ms, which is 12.5 times a second.
     */
    fun startProgressUpdates() {
        durationMs = mediaPlayer?.duration?.toLong()!!
        progressTimer = Timer()
        binding?.tvEndTime?.text =
            if (durationFormatter != null) retrofit2.b_2.N(durationMs) else null
        progressTimer?.schedule(ProgressTask(this, 7), 80, 80)
    }

    // for receiving the live update
    fun updateLikeStatus(postId: String, likesNo: Long, likeAction: Boolean) {
        // Ignores updates for other posts. For a match, the icon, the count text and the model all
        // change together, so a later rebind from feedItem matches the screen. The count is shown
        // as plain digits, for example 1200 as "1200", not through h_2.y as in onViewCreated.
        if (postId == feedItem?.getPostId()) {
            if (likeAction) binding?.ivLike?.setImageResource(R.drawable.ic_heart_selected_tik) else binding?.ivLike?.setImageResource(
                R.drawable.ic_heart_tik
            )
            binding?.tvLikes?.text = likesNo.toString()
            feedItem?.setLiked(likeAction)
            feedItem?.setNoOfLikes(likesNo)
        }
    }

    fun setLoadingVisible(show: Boolean) {
        if (binding?.imageProgressBar != null) {
            // Shows or hides the shared progress spinner; it does nothing before the view exists.
            binding?.imageProgressBar?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Static helpers that take the fragment as an argument.
     */
    companion object {
        const val DEFAULT_STATE = 0
        const val DEFAULT_FLAG = 0

        // sends the bookmark state of the post to the server
        @JvmStatic
        fun toggleBookmark(fragment: FeedCardFragment, model: FeedLiteModel, isBookmarked: Boolean) {
            // Online: shows the spinner and sends a BOOKMARK activity for this post, with the new
            // state as its value. The call runs asynchronously, and ApiCallback code 9 gets the
            // result along with the same state and the fragment. Offline: only a toast with the
            // localized no-internet text is shown, built the same way as the card labels. Nothing
            // is sent and the spinner is left as it was.
            if (AppUtils.isNetworkAvailable(fragment.activity)) {
                fragment.setLoadingVisible(true)
                val userActivityRequest = UserActivityRequestDto()
                val postId = model.getPostId()
                // A null post id sends a null identifier. A non-numeric id makes toLong throw
                // NumberFormatException.
                userActivityRequest.setIdentifier(postId?.toLong())
                userActivityRequest.setActivitySource(AppConstants.ActivitySource.CHANNEL_CONTENT.toString())
                userActivityRequest.setActivityType(AppConstants.ActivityType.BOOKMARK.toString())
                userActivityRequest.setActivityTypeValue(isBookmarked)
                RetrofitProvider
                    .getClient(fragment.requireActivity().applicationContext)
                    .create(PayBoardApi::class.java).recordUserActivity(userActivityRequest)
                    .enqueue(ApiCallback(9, isBookmarked, fragment))
            } else {
                val activity = fragment.activity
                val currentActivity = fragment.activity
                var message = ""
                if (currentActivity != null) {
                    val applicationContext = currentActivity.applicationContext
                    if (applicationContext != null && applicationContext is ScrollStateAware) {
                        message = StringResolver.resolve(
                            applicationContext, R.string.no_internet_message,
                            (applicationContext as PayBoardIndicApplication).languageStrings
                        ) as String? ?: currentActivity.resources.getString(R.string.no_internet_message)
                    }
                    message = message.replace("\\n", "\n")
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun updateVisualizer(fragment: FeedCardFragment) {
            // Feeds the bar visualizer 1024 random bytes and redraws it. The bars move with noise,
            // not with the audio being played.
            val rand = Random()
            val bytes = ByteArray(1024)
            rand.nextBytes(bytes)
            fragment.binding?.barVisualizer?.setRawAudioBytes(bytes)
            fragment.binding?.barVisualizer?.invalidate()
        }

        // show notice to user
        @JvmStatic
        fun showNotice(fragment: FeedCardFragment, message: String?) {
            // Shows the retry button and its layout with the given message. Nothing in this class
            // hides them again.
            fragment.binding?.retry?.retryButton?.visibility = View.VISIBLE
            fragment.binding?.retry?.retryLayout?.visibility = View.VISIBLE
            fragment.binding?.retry?.messageText?.text = message
        }
    }
}
