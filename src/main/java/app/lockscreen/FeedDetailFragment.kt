/*
 * Shows one feed post as a page of the lock-screen feed and plays its media. onViewCreated reads a
 * FeedLiteModel from the arguments, fills the caption, counters, tag and profile views, and
 * attaches a LockScreenClickListener to each control. onResume builds the player for the post's
 * card type: ExoPlayer in binding.videoView for video posts, a MediaPlayer with a Timer-driven
 * progress task for NEWS_91 audio posts, and a Glide image for other types. onPause saves the
 * position and pauses, onStop stops without releasing, and onDestroyView and onDestroy release.
 * The static VideoFeedFragment.sNeedsRefresh flag is shared across pages: automatic playback
 * starts only while it is false, and the starting page then sets it to true.
 */
package app.lockscreen

import com.elrevik.common.models.ReportAbuseReasonsDTO
import com.google.android.exoplayer2.ui.PlayerView
import android.app.ProgressDialog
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
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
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
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import network.RetrofitProvider
import app.ui.binding.VideoVerticalChildBinding
import resources.ResourceUtils

import java.util.ArrayList
import java.util.Random
import java.util.Timer
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import app.media.ProgressTask
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ApiCallback
import org.jalnefen.inputmethod.payboard.ui.CompletionDispatcher
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupporterAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.feed.detail.GiftCallbackAdapter
import app.feed.detail.VideoFeedFragment
import resources.ResourceLookup

import app.background.StringResolver

/**
 * Registered as an ExoPlayer listener in initExoPlayer. Of its callbacks, only
 * onPlayerStateChanged does any work, and that work is toggling the progress bar.
 */
class FeedDetailFragment : Fragment(), Player.EventListener {

    @JvmField
    var isPrepared = false
    lateinit var progressDialog: ProgressDialog
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var wasPausedByUser = false
    @JvmField
    var lastUpdateTime = 0L
    /**
     * Track length in milliseconds as reported by MediaPlayer.getDuration in startProgressTimer.
     * tvEndTime shows it.
     */
    @JvmField
    var videoDuration = 0L
    /**
     * startProgressTimer creates this timer. It is cancelled and purged only when the audio player
     * is released, in onStop or onDestroy.
     */
    @JvmField
    var progressTimer: Timer? = null
    /**
     * onViewCreated assigns this only when a feed item is present. While it is null, every
     * end-time label in this class is set to null text instead of a formatted duration.
     */
    @JvmField
    var timeFormatter: retrofit2.b_2? = null

    // Media cache for video playback
    var mediaCache: SimpleCache? = null

    /**
     * onCreateView assigns this. View access here mostly goes through safe calls, so calls made
     * before inflation change nothing.
     */
    @JvmField
    var binding: VideoVerticalChildBinding? = null
    /**
     * onViewCreated initialises this, and only when a feed item exists. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaleAnimation: ScaleAnimation
    @JvmField
    var cachedItems: ArrayList<ReportAbuseReasonsDTO>? = null
    @JvmField
    var feedItem: FeedLiteModel? = null
    var exoPlayer: SimpleExoPlayer? = null
    @JvmField
    var canResume = true
    @JvmField
    var playbackPosition = 0L
    /**
     * Source of the two gift lists shown by showSupportDialog: GIFT and mCASH.
     */
    var supportGiftList: SupportGiftList? = null
    @JvmField
    var selectedGift: SupportGift? = null
    @JvmField
    var giftAdapter: GiftAdapter? = null
    @JvmField
    var cashAdapter: GiftAdapter? = null
    @JvmField
    var pendingState = 0
    @JvmField
    var walletAdapter: SupporterAdapter? = null

    /**
     * Returns the label for [resId] in the app's chosen language, falling back to the bundled string.
     */
    private fun localizedLabel(activity: FragmentActivity?, resId: Int): String {
        if (activity == null) {
            return ""
        }
        var label = ""
        val applicationContext = activity.applicationContext
        if (applicationContext != null && applicationContext is ScrollStateAware) {
            // Looks up the string in the application's languageStrings first. When that lookup
            // gives null, it falls back to ResourceLookup.getString.
            label = StringResolver.resolve(
                applicationContext,
                resId,
                (applicationContext as PayBoardIndicApplication).languageStrings
            ) as String?
                ?: ResourceLookup.getString(activity, resId, "context.resources.getString(resName)")
        }
        // Resource text may contain a literal backslash followed by n. That pair becomes a real
        // line break, so "Hello\nWorld" as stored text shows on two lines.
        return label.replace("\\n", "\n")
    }

    /**
     * Sends the bookmark state of the post, or shows a toast when offline.
     */
    fun updateBookmark(feedObjModel: FeedLiteModel, userActivityValue: Boolean) {
        // The request is sent only when a network is available. The progress bar is shown first;
        // this method does not hide it.
        if (AppUtils.isNetworkAvailable(activity)) {
            setLoadingVisible(true)
            val userActivityRequest = UserActivityRequestDto()
            // postId is a string converted to Long. A null postId sends a null identifier, and
            // non-numeric text throws NumberFormatException.
            userActivityRequest.setIdentifier(feedObjModel.postId?.toLong())
            userActivityRequest.setActivitySource(
                AppConstants.ActivitySource.CHANNEL_CONTENT.toString()
            )
            userActivityRequest.setActivityType(AppConstants.ActivityType.BOOKMARK.toString())
            userActivityRequest.setActivityTypeValue(userActivityValue)
            // The request runs asynchronously through Retrofit's enqueue. The response goes to
            // ApiCallback with tag 3, the requested bookmark value and this fragment.
            RetrofitProvider.getClient(requireActivity().applicationContext).create(
                PayBoardApi::class.java
            ).recordUserActivity(userActivityRequest)
                .enqueue(
                    ApiCallback(
                        3,
                        userActivityValue,
                        this
                    )
                )
        } else {
            // When offline, only a short toast with the localized no-internet message appears. No
            // request is queued for later.
            val context = activity
            Toast.makeText(
                context,
                localizedLabel(activity, R.string.no_internet_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Feeds random bytes to the audio visualizer.
     */
    fun setRandomWaveform() {
        val rand = Random()
        // The 1024 bytes are random, not decoded audio, so each call draws a new random bar
        // pattern. invalidate then forces a redraw.
        val bytes = ByteArray(1024)
        rand.nextBytes(bytes)
        binding?.barVisualizer?.setRawAudioBytes(bytes)
        binding?.barVisualizer?.invalidate()
    }

    /**
     * Shows the retry layout with the given message.
     * @param message message
     */
    fun showStatusMessage(message: String) {
        // Shows both the retry button and its layout together, then sets the message text.
        binding?.retry?.retryButton?.visibility = View.VISIBLE
        binding?.retry?.retryLayout?.visibility = View.VISIBLE
        binding?.retry?.messageText?.setText(message)
    }

    /**
     * Prepares the audio player for the post's media url.
     */
    fun startMediaPlayback() {
        // Returns without touching any view when there is no post or no media url.
        if (feedItem  == null || feedItem?.mediaUrl == null) {
            return
        }
        // Hides the video, image and audio controls and resets both time labels to 00:00 before
        // the audio player is ready.
        binding?.videoView?.visibility = View.GONE
        binding?.image?.visibility = View.GONE
        binding?.lnrAudio?.visibility = View.GONE
        binding?.ivPlayAudio?.visibility = View.GONE
        binding?.tvStartTime?.setText("00:00")
        binding?.tvEndTime?.setText("00:00")

        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            // A reused MediaPlayer that already has a data source is not in the Idle state, and
            // Android then throws IllegalStateException. The catch below handles that case.
            mediaPlayer?.setDataSource(feedItem?.mediaUrl)
            // The shared flag lets only one page autoplay. While it is false, this page shows the
            // spinner, starts asynchronous preparation, registers MediaPreparedListener with index
            // 0 and sets the flag to true.
            if (!VideoFeedFragment.sNeedsRefresh) {
                binding?.imageProgressBar?.setIndeterminateTintList(
                    ColorStateList.valueOf(
                        Color.parseColor("#fd4a6c")
                    )
                )
                binding?.imageProgressBar?.setVisibility(View.VISIBLE)
                VideoFeedFragment.sNeedsRefresh = true
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setOnPreparedListener(MediaPreparedListener(this, 0))
                // The pause icon is shown while preparation is still pending.
                binding?.ivPlayAudio?.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause))
            } else {
                // The flag was already set by another page, so nothing is prepared. The audio
                // controls appear idle, with the stored duration as the end time.
                binding?.videoView?.visibility = View.GONE
                binding?.image?.visibility = View.GONE
                binding?.lnrAudio?.visibility = View.VISIBLE
                binding?.ivPlayAudio?.visibility = View.VISIBLE
                binding?.tvEndTime?.setText(if (timeFormatter != null) retrofit2.b_2.N(videoDuration) else null)
            }
        } catch (e: Exception) {
            // Any failure from setting the source or preparing leads to the same idle audio layout
            // as the flag-taken branch.
            e.message
            binding?.videoView?.visibility = View.GONE
            binding?.image?.visibility = View.GONE
            binding?.lnrAudio?.visibility = View.VISIBLE
            binding?.ivPlayAudio?.visibility = View.VISIBLE
            binding?.tvEndTime?.setText(if (timeFormatter != null) retrofit2.b_2.N(videoDuration) else null)
        }
        // The completion listener and the play-row click handler (index 0) are attached whichever
        // branch ran, including after an exception.
        mediaPlayer?.setOnCompletionListener(CompletionDispatcher(this, 2))
        binding?.lnrPlay?.setOnClickListener(LockScreenClickListener(this, 0))
    }

    /**
     * Updates the like icon and count when the post matches this page.
     */
    fun updateLikeState(postId: String, likeCount: Long, like: Boolean) {
        // Acts only when the id matches this page's post. With no feed item, the comparison is
        // against null and nothing changes.
        if (postId.equals(feedItem?.postId)) {
            if (like) {
                binding?.ivLike?.setImageResource(R.drawable.ic_heart_selected_tik)
            } else {
                binding?.ivLike?.setImageResource(R.drawable.ic_heart_tik)
            }
            // Writes the count as plain digits. For example, updateLikeState("42", 10, true) on
            // the page for post "42" shows the selected heart and "10".
            binding?.tvLikes?.setText(likeCount.toString())
            // The model is updated too, so later reads of feedItem match the icon.
            feedItem?.isLiked = like
            feedItem?.setNoOfLikes(likeCount)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoVerticalChildBinding.inflate(inflater, container)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroy() {
        // Stops and releases the ExoPlayer attached to the view, then detaches it. If
        // onDestroyView already did this, the player is null and this step is skipped.
        if (binding?.videoView != null) {
            if (binding?.videoView?.player != null) {
                binding?.videoView?.player?.stop()
                binding?.videoView?.player?.release()
                binding?.videoView?.player = null
            }
        }
        try {
            // The progress timer is cancelled only inside this branch, together with releasing the
            // audio player.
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

    override fun onDestroyView() {
        // Releases and detaches the video player when the view goes away. onDestroy then finds no
        // player.
        if (binding?.videoView != null) {
            if (binding?.videoView?.player != null) {
                binding?.videoView?.player?.stop()
                binding?.videoView?.player?.release()
                binding?.videoView?.player = null
            }
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // A page whose arguments carried no FeedLiteModel has no feedItem and is skipped.
        if (feedItem?.isAd() == true) {
            // For ads, only a playing video is paused. The position is saved and canResume is
            // cleared.
            if (binding?.videoView?.player != null && binding?.videoView?.player?.playWhenReady == true) {
                playbackPosition = binding?.videoView?.player?.currentPosition!!
                binding?.videoView?.player?.playWhenReady = false
                canResume = false
            }
        } else if (feedItem != null && feedItem!!.feedCardViewType != null) {
            // On video cards the play icon is shown even when the player was not playing.
            if (feedItem?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                if (binding?.videoView != null) {
                    binding?.ivPlay?.visibility = View.VISIBLE
                    if (binding?.videoView?.player != null && binding?.videoView?.player?.playWhenReady == true) {
                        playbackPosition = binding?.videoView?.player?.currentPosition!!
                        binding?.videoView?.player?.playWhenReady = false
                        canResume = false
                    }
                }
            } else if (feedItem!!.feedCardViewType == FeedCardViewType.NEWS_91) {
                if (feedItem?.mediaType != null) {
                    // mediaType is cast to String and compared with the enum's toString(). A
                    // non-string value throws ClassCastException, which is not caught here.
                    if (feedItem!!.mediaType as String == MediaType.AUDIO.toString()) {
                        try {
                            if (mediaPlayer != null) {
                                // Shows the play icon, records the pause as user-made, then
                                // pauses. pause() in an invalid state throws
                                // IllegalStateException, which is swallowed.
                                binding?.ivPlayAudio?.visibility = View.VISIBLE
                                binding?.ivPlayAudio?.setImageDrawable(getResources().getDrawable(R.drawable.ic_play))
                                wasPausedByUser = true
                                mediaPlayer?.pause()
                            }
                        } catch (e: IllegalStateException) {
                            e.message
                        } catch (e: Exception) {
                            e.message
                        }
                    } else if (feedItem!!.mediaType as String == MediaType.VIDEO.toString()) {
                        if (binding?.videoView != null) {
                            binding?.ivPlay?.visibility = View.VISIBLE
                            if (binding?.videoView?.player != null && binding?.videoView?.player?.playWhenReady == true) {
                                playbackPosition = binding?.videoView?.player?.currentPosition!!
                                binding?.videoView?.player?.playWhenReady = false
                                canResume = false
                            }
                        }
                    }
                }
            } else {
                // Card types without media hide both play buttons.
                binding?.ivPlayAudio?.visibility = View.GONE
                binding?.ivPlay?.visibility = View.GONE
            }
        }
        super.onPause()
    }

    /**
     * The integers match ExoPlayer's Player.STATE_* constants. STATE_IDLE (1) falls to the else
     * branch, which leaves the progress bar as it was.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        when (state) {
            // buffering
            2 -> {
                (binding?.imageProgressBar)?.setVisibility(View.VISIBLE)
            }

            // ready
            3 -> {
                (binding?.imageProgressBar)?.setVisibility(View.GONE)
            }

            // ended
            4 -> {
                (binding?.imageProgressBar)?.setVisibility(View.GONE)
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // As in onPause, a page with no feedItem is skipped. For non-ads the player is rebuilt on
        // every resume, because onStop has already stopped it.
        if (feedItem?.isAd() == false) {
            // Ads skip this whole block, so onResume never rebuilds an ad's player.
            if (feedItem != null && feedItem!!.feedCardViewType != null) {
                if (feedItem?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                    initExoPlayer()
                } else if (feedItem?.feedCardViewType == FeedCardViewType.NEWS_91) {
                    if (feedItem?.mediaType != null) {
                        // Audio posts start through startMediaPlayback, and video posts through
                        // initExoPlayer. A mediaType that matches neither starts nothing.
                        if (feedItem?.mediaType?.let {
                                com.fasterxml.jackson.databind.node.b_2.d(MediaType.AUDIO, it)
                            }!!) {
                            startMediaPlayback()
                        } else if (feedItem?.mediaType?.let {
                                com.fasterxml.jackson.databind.node.b_2.d(MediaType.VIDEO, it)
                            }!!) {
                            initExoPlayer()
                        }
                    }
                } else {
                    // Other card types show the media url as an image with a placeholder. If the
                    // shared flag is still false, initPlayback runs and the flag is set.
                    StringResolver.applyPlaceholder(
                        R.drawable.placeholder_img,
                        Glide.with(requireActivity()).load(feedItem?.mediaUrl)
                    ).into(binding?.image!!)
                    if (!VideoFeedFragment.sNeedsRefresh) {
                        initPlayback()
                        VideoFeedFragment.sNeedsRefresh = true
                    }
                }
            }
        }
    }

    override fun onStop() {
        // The video player is stopped here but not released, which is why onResume builds a new
        // one.
        if (binding?.videoView != null) {
            if (binding?.videoView?.player != null) {
                binding?.videoView?.player?.stop()
            }
        }
        try {
            // The audio player is released only while it is actually playing. A paused player
            // survives onStop and is reused on the next start.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole FeedLiteModel travels under the "videoUrl" key. A missing value or one of
        // another type leaves feedItem null, and the page then stays blank.
        val args = this.arguments
        if (args != null) {
            feedItem = args.getSerializable("videoUrl") as? FeedLiteModel
        }
        if (feedItem != null) {
            timeFormatter = retrofit2.b_2()
            // Scales from zero to full size around the view's centre (pivot at 0.5 of its own
            // width and height) over 300 ms. The overshoot interpolator lets it pass full size
            // briefly before settling.
            scaleAnimation = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            scaleAnimation.duration = 300
            scaleAnimation.setInterpolator(OvershootInterpolator())
            // feedItem is known to be non-null here. Ads get none of the setup below.
            if (!feedItem?.isAd()!!) {
                if (feedItem?.feedCardViewType != null) {
                    // Video posts only switch to the video layout here. The player itself is built
                    // later, in onResume.
                    if (feedItem?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                        showVideoPlayer()
                    } else {
                        if (feedItem?.feedCardViewType == FeedCardViewType.NEWS_91) {
                            if (feedItem?.mediaType != null) {
                                // NEWS_91 audio posts get no layout change here;
                                // startMediaPlayback sets up their controls in onResume. NEWS_91
                                // video posts take the video layout.
                                if (!feedItem?.mediaType?.let {
                                        com.fasterxml.jackson.databind.node.b_2.d(MediaType.AUDIO, it)
                                    }!!) {
                                    if (feedItem?.mediaType?.let {
                                            com.fasterxml.jackson.databind.node.b_2.d(MediaType.VIDEO, it)
                                        }!!) {
                                        showVideoPlayer()
                                    }
                                }
                            }
                        } else {
                            // Other card types show only the image. Any player already attached to
                            // the view stops playing when ready.
                            binding?.videoView?.apply {
                                player.let {
                                    it?.playWhenReady = false
                                }
                                visibility = View.GONE
                                binding!!.image.visibility = View.VISIBLE
                                binding?.lnrAudio?.visibility = View.GONE
                                binding?.ivPlayAudio?.visibility = View.GONE
                            }
                        }
                    }
                }
                UserPrefs.getInstance()
                cachedItems = UserPrefs.getReportingReasons(PayBoardIndicApplication.getInstance())
                // TextUtils.isEmpty treats null and "" the same, so both hide the profile picture.
                if (TextUtils.isEmpty(feedItem?.friendProfileImageUrl)) {
                    binding?.ivUserPic?.visibility = View.GONE
                } else {
                    binding?.ivUserPic?.setVisibility(View.VISIBLE)
                    StringResolver.applyPlaceholder(
                        R.drawable.placeholder_img,
                        Glide.with(requireActivity()).load(feedItem?.friendProfileImageUrl)
                    ).into(binding?.ivUserPic!!)
                }
                // Each click handler in this file is a LockScreenClickListener built with this
                // fragment and an index. Index 0 is the audio play row, 1 to 10 are set in this
                // method, and 11 is the video play row.
                binding?.flProfilePic?.setOnClickListener(LockScreenClickListener(this, 1))
                binding?.tvNickName?.text = AppUtils.formatNickName(feedItem?.friendName)
                if (feedItem != null) {
                    if (feedItem?.viewCount != null) {
                        // When the fragment is detached, this return skips all the remaining view
                        // setup, not just the view count.
                        if (getActivity() == null) return
                        binding?.tvViewCount?.text = feedItem?.viewCount?.toString()
                    }
                }
                binding?.tvName?.text = feedItem?.friendName
                // The location row appears only when the city is non-empty. The city fills the
                // placeholder of the localized location_se format string.
                if (!(TextUtils.isEmpty(feedItem?.city))) {
                    binding?.tvLocation?.visibility = View.VISIBLE
                    val l = binding?.tvLocation
                    if (l != null) {
                        val textUtf8 = localizedLabel(activity, R.string.location_se)
                        l.text = String.format(
                            textUtf8,
                            feedItem?.city
                        )
                    }
                } else {
                    binding?.tvLocation?.visibility = View.GONE
                }
                binding?.lnrBack?.setOnClickListener(LockScreenClickListener(this, 2))
                binding?.ivOptions?.visibility = View.VISIBLE
                binding?.ivOptions?.setOnClickListener(LockScreenClickListener(this, 3))
                binding?.ivDownload?.setOnClickListener(LockScreenClickListener(this, 4))
                if (feedItem != null) {
                    if (feedItem?.isBookmarked == true) {
                        feedItem!!.isBookmarked = true
                        binding?.ivBookmark?.setImageResource(R.drawable.ic_bookmark_selected_tik)
                    } else {
                        binding?.ivBookmark?.setImageResource(R.drawable.ic_bookmark_tik)
                    }
                }
                binding?.ivBookmark?.setOnClickListener(LockScreenClickListener(this, 5))
                binding?.tvVideoCaption?.text = feedItem?.message
                // The whole tag block sits in a try with an empty catch. Any exception here, such
                // as from the language lookup, leaves the tag view as it was and setup continues.
                try {
                    if (feedItem!!.contentSubTagDTO != null && feedItem!!.contentTagDTO != null) {
                        if (binding?.rlTag != null) {
                            UserPrefs.getInstance()
                            // Language code "hi", in any case, selects the sub-tag's nameHi. Any
                            // other language selects name. Both get a "#" prefix, so a name of
                            // "cricket" shows as "#cricket".
                            if (UserPrefs.getLanguage(requireActivity().applicationContext).language_code.equals("hi", ignoreCase = true)) {
                                binding?.tvSubTagName?.text = "#" + feedItem!!.contentSubTagDTO.nameHi
                            } else {
                                binding?.tvSubTagName?.text = "#" + feedItem!!.contentSubTagDTO.name
                            }
                            binding?.rlTag?.setOnClickListener(LockScreenClickListener(this, 6))
                        } else {
                            binding?.rlTag?.visibility = View.GONE
                            binding?.rlTag?.setOnClickListener(null)
                        }
                    } else {
                        binding?.rlTag?.visibility = View.GONE
                        binding?.rlTag?.setOnClickListener(null)
                    }
                } catch (e: Exception) {
                }
                if (getActivity() != null) {
                    if (getActivity() == null) return
                    // A positive share count is formatted through h_2.y. A count of zero or less
                    // shows the localized word for share instead, and a null count leaves the
                    // layout's text unchanged.
                    val shareCount = feedItem!!.shareCount
                    if (shareCount != null) {
                        val longValue = shareCount.toLong()
                        if (getActivity() == null) return
                        if (longValue > 0L) {
                            binding?.tvShareCount?.text = h_2.y(longValue)
                        } else {
                            val currentActivity = getActivity()
                            if (currentActivity != null) {
                                binding?.tvShareCount?.text = localizedLabel(currentActivity, R.string.share)
                            }
                        }
                    }
                }
                binding?.llShareCount?.setOnClickListener(LockScreenClickListener(this, 7))
                if (getActivity() != null) {
                    if (getActivity() == null) return
                    // Comments follow the same rule as shares: positive counts are formatted, zero
                    // or less shows the localized word, and null leaves the text as it was.
                    val noOfcomments = feedItem?.noOfcomments
                    if (noOfcomments != null) {
                        val longValue = noOfcomments.toLong()
                        if (getActivity() == null) return
                        if (longValue > 0L) {
                            binding?.tvCommentsCount?.text = h_2.y(longValue)
                        } else {
                            binding?.tvCommentsCount?.text = localizedLabel(getActivity(), R.string.comment)
                        }
                    }
                }
                binding?.lnrComment?.setOnClickListener(LockScreenClickListener(this, 8))
                if (feedItem != null) {
                    if (feedItem?.isLiked == true) {
                        feedItem!!.isLiked = true
                        binding?.ivLike?.setImageResource(R.drawable.ic_heart_selected_tik)
                    } else {
                        binding?.ivLike?.setImageResource(R.drawable.ic_heart_tik)
                    }
                }
                if (getActivity() != null) {
                    if (getActivity() == null) return
                    // Likes follow the same rule: positive counts are formatted, and zero or less
                    // shows the localized like label.
                    val noOfLikes = feedItem!!.noOfLikes
                    if (noOfLikes != null) {
                        val longValue = noOfLikes.toLong()
                        if (getActivity() == null) return
                        if (longValue > 0L) {
                            binding?.tvLikes?.text = h_2.y(longValue)
                        } else {
                            val currentActivity = getActivity()
                            if (currentActivity != null) {
                                binding?.tvLikes?.text = localizedLabel(currentActivity, R.string.like)
                            }
                        }
                    }
                }
                binding?.llLikes?.setOnClickListener(LockScreenClickListener(this, 9))
                // Three cases. A count of 0 shows only the Supported_single text from
                // ResourceUtils. A count above 1 shows the formatted count plus the rewards label.
                // Exactly 1, or a negative count, shows the count plus the Supported_single label.
                // In every case the medal icon is selected when isContentSupported() is true.
                if (feedItem?.contentSupporterCount != null) {
                    if (getActivity() == null) return
                    if (feedItem != null && feedItem!!.contentSupporterCount?.toLong() == 0L) {
                        if (binding?.tvSupported != null) {
                            binding?.tvSupported?.text =
                                ResourceUtils.getString(R.string.Supported_single, requireActivity())
                        }
                        if (feedItem?.isContentSupported()!!) {
                            binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
                        } else {
                            binding?.ivSupported?.setImageResource(R.drawable.ic_medal_tik)
                        }
                    } else if (feedItem?.contentSupporterCount!! > 1L) {
                        if (binding?.tvSupported != null) {
                            binding?.tvSupported?.text = h_2.y(feedItem?.contentSupporterCount) + " " +
                                localizedLabel(getActivity(), R.string.rewards)
                        }
                        if (feedItem?.isContentSupported()!!) {
                            binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
                        } else {
                            binding?.ivSupported?.setImageResource(R.drawable.ic_medal_tik)
                        }
                    } else {
                        if (binding?.tvSupported != null) {
                            binding?.tvSupported?.text = h_2.y(feedItem?.contentSupporterCount) + " " +
                                localizedLabel(getActivity(), R.string.Supported_single)
                        }
                        if (feedItem?.isContentSupported()!!) {
                            binding?.ivSupported?.setImageResource(R.drawable.ic_medal_selected_tik)
                        } else {
                            binding?.ivSupported?.setImageResource(R.drawable.ic_medal_tik)
                        }
                    }
                }
                binding?.llSupported?.setOnClickListener(LockScreenClickListener(this, 10))
            }
        }
    }

    /**
     * Starts or resumes the audio track of the post.
     */
    fun playAudioTrack() {
        // A missing player is created and given the post's url. It is not prepared yet, so its
        // position reads 0 below.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(feedItem?.mediaUrl)
            binding?.ivPlayAudio?.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause))
        }
        if (mediaPlayer != null) {
            binding?.ivPlayAudio?.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause))
            // Position 0 is taken to mean "not yet prepared": the spinner shows, asynchronous
            // preparation starts, and MediaPreparedListener with index 1 is registered. On an
            // unprepared player this call can throw IllegalStateException, and initPlayback
            // catches that.
            if (mediaPlayer != null && mediaPlayer!!.getCurrentPosition() == 0) {
                binding?.imageProgressBar?.setIndeterminateTintList(
                    ColorStateList.valueOf(
                        Color.parseColor("#fd4a6c")
                    )
                )
                binding?.imageProgressBar?.setVisibility(View.VISIBLE)
                mediaPlayer?.prepareAsync()
                mediaPlayer?.setOnPreparedListener(MediaPreparedListener(this, 1))
            } else {
                // Any nonzero position leads here. This branch only switches the icon back to play
                // and hides the spinner; it does not start the player.
                binding?.ivPlayAudio?.setImageDrawable(getResources().getDrawable(R.drawable.ic_play))
                binding?.lnrAudio?.setVisibility(View.VISIBLE)
                binding?.ivPlayAudio?.setVisibility(View.VISIBLE)
                binding?.imageProgressBar?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Stops playback without releasing the player (the lock-screen pager pauses the pages it
     * leaves); the position is kept for a later resume.
     */
    fun pauseVideoView(): PlayerView? {
        // Only clears playWhenReady, so the player, its media and its position stay in place for a
        // later resume. The view is returned to the caller.
        binding?.videoView?.player?.playWhenReady = false
        return binding?.videoView
    }

    /**
     * Starts playback matching the card type of the post.
     */
    fun initPlayback() {
        // Shows the layout for the card type and resumes a player that already exists. It never
        // builds a player itself.
        if (feedItem != null) {
            if (!feedItem?.isAd()!!) {
                if (feedItem?.feedCardViewType != null) {
                    // The post is marked as viewed before any playback branch runs, for every
                    // non-ad card with a type.
                    feedItem?.postId?.let { AppUtils.markPostViewed(it.toLong()) }
                    if (feedItem?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                        binding?.videoView?.visibility = View.VISIBLE
                        binding?.image?.visibility = View.GONE
                        binding?.ivPlayAudio?.visibility = View.GONE
                        binding?.lnrAudio?.visibility = View.GONE
                        // When no player is attached yet, the play icon stays as it was and
                        // nothing starts.
                        if (binding?.videoView?.player != null) {
                            binding?.ivPlay?.visibility = View.GONE
                            binding?.videoView?.player?.playWhenReady = true
                        }
                    } else if (feedItem!!.feedCardViewType == FeedCardViewType.NEWS_91) {
                        if (feedItem?.mediaType != null) {
                            if (feedItem?.mediaType?.let {
                                    com.fasterxml.jackson.databind.node.b_2.d(MediaType.AUDIO, it)
                                }!!) {
                                binding?.videoView?.visibility = View.GONE
                                binding?.lnrAudio?.setVisibility(View.GONE)
                                binding?.ivPlayAudio?.visibility = View.GONE
                                binding?.image?.visibility = View.GONE
                                // On IllegalStateException the reference is cleared and
                                // playAudioTrack runs once more with a fresh player. An exception
                                // from that second call is not caught here.
                                try {
                                    playAudioTrack()
                                } catch (e: IllegalStateException) {
                                    e.message
                                    mediaPlayer = null
                                    playAudioTrack()
                                } catch (e: Exception) {
                                    e.message
                                }
                            } else if (feedItem?.mediaType?.let {
                                    com.fasterxml.jackson.databind.node.b_2.d(MediaType.VIDEO, it)
                                }!!) {
                                binding?.videoView?.visibility = View.VISIBLE
                                binding?.image?.visibility = View.GONE
                                binding?.ivPlayAudio?.visibility = View.GONE
                                binding?.lnrAudio?.setVisibility(View.GONE)
                                if (binding?.videoView?.player != null) {
                                    binding?.ivPlay?.visibility = View.GONE
                                    binding?.videoView?.player?.playWhenReady = true
                                }
                            }
                        }
                    } else {
                        // Cards without media pause any attached player and show the image.
                        if (binding?.videoView?.player != null) {
                            binding?.videoView?.player?.playWhenReady = false
                        }
                        binding?.videoView?.visibility = View.GONE
                        binding?.image?.visibility = View.VISIBLE
                        binding?.ivPlayAudio?.visibility = View.GONE
                        binding?.lnrAudio?.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the progress bar.
     * @param loadingVisible loadingVisible
     */
    fun setLoadingVisible(loadingVisible: Boolean) {
        binding?.imageProgressBar?.setVisibility(if (loadingVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Opens the bottom sheet with the gifts that can be sent to the creator.
     */
    fun showSupportDialog() {
        // Returns when the fragment is detached. The rest uses requireActivity, which would throw
        // in that state.
        if (getActivity() == null) return
        val dialog = BottomSheetDialog(requireActivity())
        val inflater = requireActivity().getLayoutInflater()
        val sheetView = inflater.inflate(R.layout.dialog_talent_supporter, null)
        val tvGifts = sheetView.findViewById<TextView>(R.id.tv_gifts)!!
        val tvMcash = sheetView.findViewById<TextView>(R.id.tv_mcash)!!
        val tvWallet = sheetView.findViewById<TextView>(R.id.tv_wallet)!!
        // All three headings start hidden. A heading is shown only when its list is non-empty.
        tvGifts.setVisibility(View.GONE)
        tvMcash.setVisibility(View.GONE)
        tvWallet.setVisibility(View.GONE)
        val sendButton = sheetView.findViewById<Button>(R.id.sendButton)!!
        val giftRecyclerView = sheetView.findViewById<RecyclerView>(R.id.giftRecyclerView)!!
        val mCaseRecyclerView = sheetView.findViewById<RecyclerView>(R.id.mCaseRecyclerView)!!
        val walletRecyclerView = sheetView.findViewById<RecyclerView>(R.id.walletRecyclerView)!!
        giftRecyclerView.setLayoutManager(LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false))
        mCaseRecyclerView.setLayoutManager(LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false))
        walletRecyclerView.setLayoutManager(LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false))
        if (supportGiftList != null) {
            if (supportGiftList!!.getGIFT() != null && supportGiftList!!.getGIFT()!!.size > 0) {
                // Gifts and cash each get a GiftAdapter but different callbacks:
                // FragmentResultCallback index 0 and GiftCallbackAdapter index 2. Both receive the
                // same selectedGift.
                giftAdapter = GiftAdapter(supportGiftList!!.getGIFT(), getActivity(), selectedGift, FragmentResultCallback(this, 0))
                giftRecyclerView.setAdapter(giftAdapter)
                tvGifts.setVisibility(View.VISIBLE)
            }
            if (supportGiftList!!.getmCASH() != null && supportGiftList!!.getmCASH()!!.size > 0) {
                cashAdapter = GiftAdapter(supportGiftList!!.getmCASH(), getActivity(), selectedGift, GiftCallbackAdapter(this, 2))
                mCaseRecyclerView.setAdapter(cashAdapter)
                tvMcash.setVisibility(View.VISIBLE)
            }
        }
        // The send button's listener receives both this fragment and the dialog.
        sendButton.setOnClickListener(RewardSheetClickListener(this, dialog))
        dialog.setContentView(sheetView)
        dialog.show()
        (sheetView.getParent() as View).setBackgroundColor(getResources().getColor(android.R.color.transparent))
        val behavior = BottomSheetBehavior.from(sheetView.getParent() as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Shows the track duration and starts the periodic progress updates.
     */
    fun startProgressTimer() {
        // Requires a non-null audio player: the non-null assertion throws a NullPointerException
        // otherwise. getDuration is in milliseconds.
        videoDuration = mediaPlayer?.getDuration()?.toLong()!!
        progressTimer = Timer()
        binding?.tvEndTime?.setText(if (timeFormatter != null) retrofit2.b_2.N(videoDuration) else null)
        // ProgressTask with index 4 first runs after 80 ms and then every 80 ms, about 12.5 times
        // per second. The Timer runs it on its own background thread, not the main thread.
        progressTimer?.schedule(
            ProgressTask(this, 4),
            80,
            80
        )
    }

    /**
     * Shows the video view and hides the image and audio controls.
     */
    fun showVideoPlayer() {
        // Changes only visibility and the play-row click handler (index 11). No player is created
        // here.
        binding?.videoView?.visibility = View.VISIBLE
        binding?.image?.visibility = View.GONE
        binding?.lnrAudio?.visibility = View.GONE
        binding?.ivPlayAudio?.visibility = View.GONE
        binding?.ivPlay?.visibility = View.GONE
        binding?.lnrPlay?.setOnClickListener(LockScreenClickListener(this, 11))
    }

    /**
     * Builds the video player with a cached source for the post's video url.
     */
    fun initExoPlayer() {
        // The video layout is shown even when the post has no video url and no player gets built.
        binding?.videoView?.visibility = View.VISIBLE
        binding?.image?.visibility = View.GONE
        binding?.lnrAudio?.visibility = View.GONE
        binding?.ivPlayAudio?.visibility = View.GONE
        if (feedItem != null && feedItem!!.videoUrl != null) {
            // Any previous player on the view is released before a new one replaces it.
            binding?.videoView?.player?.release()
            val context = getContext()
            if (context != null) {
                // A builder makes exactly one player.
                exoPlayer = SimpleExoPlayer.Builder(context).build()
            } else {
                exoPlayer = null
            }
            // Reads through the application's shared simpleCache. The setCache call below asserts
            // it non-null, so a missing cache throws a NullPointerException.
            mediaCache = PayBoardIndicApplication.simpleCache

            // Allows redirects that switch between http and https. The cache factory uses this
            // HTTP factory as its upstream source.
            val dataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

            val defaultDataSourceFactory = getContext()?.let { DefaultDataSourceFactory(it, dataSourceFactory) }!!

            // Data source factory reading through the media cache
            val cacheDataSourceFactory = CacheDataSource.Factory()
            cacheDataSourceFactory.setCache(mediaCache!!)
            cacheDataSourceFactory.setUpstreamDataSourceFactory(dataSourceFactory)
            // With FLAG_IGNORE_CACHE_ON_ERROR, the cache is bypassed and data is read from the
            // network once a cache error occurs.
            cacheDataSourceFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            val extractorsFactory = DefaultExtractorsFactory()

            val drmProvider = DefaultDrmSessionManagerProvider()

            val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

            // Fails with an exception if the post's videoUrl cannot be parsed into a usable Uri.
            val mediaItem = MediaItem.fromUri(Uri.parse(feedItem?.videoUrl))
            // the media item must carry its source
            mediaItem.playbackProperties!!

            // 1048576 bytes (1 MiB) are loaded between continue-loading checks.
            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory, extractorsFactory)
                .setDrmSessionManagerProvider(drmProvider)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem)

            // Attaches the player to the view and registers this fragment for state changes. It
            // also hides the on-screen controller and keeps the screen on while the view is shown.
            binding?.videoView?.player = exoPlayer
            binding?.videoView?.player?.addListener(this)
            binding?.videoView?.useController = false
            binding?.videoView?.keepScreenOn = true
            binding?.videoView?.player?.addListener(this)
            // Starts at window 0, position 0.
            exoPlayer?.seekTo(0, 0)
            // repeat the current item
            exoPlayer?.repeatMode = 1
            // Prepares with resetPosition true and resetState false. If the shared flag is still
            // false, initPlayback starts this page and sets the flag.
            exoPlayer?.prepare(mediaSource, true, false)
            if (!VideoFeedFragment.sNeedsRefresh) {
                initPlayback()
                VideoFeedFragment.sNeedsRefresh = true
            }
        }
    }

    /**
     * This and the following callbacks are empty. Of the player events, only onPlayerStateChanged
     * is handled.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_STATE = 0
    }
}
