/*
 * Shows one feed post in a page and plays its media: video through an ExoPlayer attached to the
 * layout's video view, audio through an Android MediaPlayer, and images loaded with Glide.
 * onViewCreated reads the post from the "videoUrl" argument and fills the author header, follow
 * button and bottom-bar counters. onResume picks the media path from the post's type, and
 * playMedia and pauseMedia let other code start or pause the page. Two static flags on
 * VerticalNewsFragment, isAdapterReady and isFeedReady, are read and set here so that only the
 * first page to resume starts or prepares playback by itself. Audio progress is pushed to the
 * views by a Timer task that hops to the main thread, and onStop and onDestroy stop or release
 * both players.
 */
package app.media

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.elrevik.common.custom_views.TextViewLocalized
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.fasterxml.jackson.annotation.f0_2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.money91.R
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import app.ui.binding.PlayerLayoutBinding
import app.status.StatusRequestOptions
import org.jalnefen.inputmethod.payboard.utils.merged.h_2

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.b_2
import java.util.Random
import java.util.Timer
import java.util.TimerTask

import app.background.StringResolver

/**
 * Implements Player.Listener so it can register itself on the ExoPlayer built in onResume. Of the
 * player callbacks, only onPlayerStateChanged does any work.
 */
class LocalNewsChildFragment : Fragment(), Player.Listener {
    @JvmField
    var binding: PlayerLayoutBinding? = null
    @JvmField
    var feedItem: FeedLiteModel? = null

    /**
     * Rebuilt on each onResume for a video post, after any previous instance is released. It is
     * also reached through binding.videoView.player.
     */
    private var exoPlayer: ExoPlayer? = null
    @JvmField
    var positionMs: Long = 0L
    /**
     * Becomes true only in MediaPreparedListener(1). ProgressTask then keeps the audio layout
     * instead of switching to the video layout.
     */
    private var isAudioPrepared: Boolean = false
    @JvmField
    var audioPlayer: MediaPlayer? = null

    @JvmField
    var paused = false
    @JvmField
    var seekPositionMs: Long = 0L
    @JvmField
    var durationMs: Long = 0L
    @JvmField
    var progressTimer: Timer? = null
    @JvmField
    var timeFormatter: b_2? = null
    @JvmField
    var isPlayerActive = true

    /** Set while a profile dialog opened from this page is showing, so a second tap does not stack another. */
    @JvmField
    var isPrepared = false

    /**
     * Called from onResume for audio posts. It hides every media view, zeroes both time labels and
     * gives the post URL to the audio player. Only the first page to get here (isAdapterReady
     * still false) prepares and auto-starts playback. Later pages just show the audio block with a
     * play button and wait for playMedia.
     */
    fun prepareAudioPlayer() {
        feedItem?.let {
            // With no URL the method returns before touching any view, so the layout keeps
            // whatever state it had.
            if (it.mediaUrl == null)
                return
            binding?.videoView?.visibility = android.view.View.GONE
            binding?.ivNews?.visibility = android.view.View.GONE
            binding?.lnrAudio?.visibility = android.view.View.GONE
            binding?.ivPlay?.visibility = android.view.View.GONE
            binding?.tvStartTime?.text = "00:00"
            binding?.tvEndTime?.text = "00:00"
            try {
                if(audioPlayer == null) {
                    audioPlayer = MediaPlayer()
                }
                // MediaPlayer allows setDataSource only in its idle state. On a reused player that
                // already has a source, this throws IllegalStateException, and the catch below
                // shows the same audio controls as the else branch.
                audioPlayer?.setDataSource(feedItem?.mediaUrl)
                if (!VerticalNewsFragment.isAdapterReady) {
                    binding?.imageProgressBar?.indeterminateTintList = ColorStateList.valueOf(Color.parseColor("#fd4a6c"))
                    binding?.imageProgressBar?.visibility = android.view.View.VISIBLE
                    // The flag is flipped before preparation starts, so a second page resuming
                    // afterwards takes the else branch and does not auto-play.
                    VerticalNewsFragment.isAdapterReady = true
                    audioPlayer?.apply {
                        prepareAsync()
                    }
                    audioPlayer.toString()
                    // Listener 0 starts playback as soon as preparation finishes and shows the
                    // visualizer and news image rather than the audio controls.
                    audioPlayer?.setOnPreparedListener(MediaPreparedListener(0))
                    binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                }
                else {
                    binding?.videoView?.visibility = android.view.View.GONE
                    binding?.ivNews?.visibility = android.view.View.GONE
                    binding?.lnrAudio?.visibility = android.view.View.VISIBLE
                    binding?.ivPlay?.visibility = android.view.View.VISIBLE
                    // durationMs is still 0 here unless startProgressTimer has already run for
                    // this fragment.
                    binding?.tvEndTime?.text = if (timeFormatter != null) b_2.N(
                        durationMs
                    ) else null
                }
            } catch (e: Exception) {
                e.message
                binding?.apply {
                    videoView.visibility = android.view.View.GONE
                    ivNews.visibility = android.view.View.GONE
                    lnrAudio.visibility = android.view.View.VISIBLE
                    ivPlay.visibility = android.view.View.VISIBLE
                    tvEndTime.text = if (timeFormatter != null) b_2.N(
                        durationMs
                    ) else null
                }

            }
            // When playback finishes, the lnrPlay overlay is shown. Tapping it (set just below)
            // hides it again. MediaPreparedListener(1) later replaces this completion listener.
            audioPlayer?.setOnCompletionListener{
                binding?.lnrPlay?.visibility = android.view.View.VISIBLE
            }
            binding?.lnrPlay?.setOnClickListener {
                binding?.lnrPlay?.visibility = android.view.View.GONE
            }
        }
    }

    /**
     * Fills 1024 random bytes and hands them to the given fragment's bar visualizer, then redraws
     * it. The bars therefore show noise, not the audio signal.
     */
    fun feedVisualizerNoise (obj:LocalNewsChildFragment) {

        val bytes = ByteArray(1024)
        Random().nextBytes(bytes)
        obj.binding?.barVisualizer?.setRawAudioBytes(bytes)
        obj.binding?.barVisualizer?.invalidate()
    }

    /**
     * Starts the media of the current post. The group-info fetch runs for every post with a
     * postId. After that, the branch depends on the media type compared as enum values: video
     * restarts, an image is loaded, audio goes through playAudio. Any other type does nothing
     * more.
     */
    fun playMedia() {
        if(feedItem != null) {
            feedItem?.apply {
                postId?.let {
                    AppUtils.fetchGroupInfo(it.toLong())
                }

            }
            if (feedItem?.mediaType != null) {
                // The `!!` cannot fail because mediaType was checked for null just above. The same
                // holds for the later branches.
                if (feedItem?.mediaType?.equals(MediaType.VIDEO)!!) {
                    binding?.videoView?.visibility = android.view.View.VISIBLE
                    binding?.lnrAudio?.visibility = android.view.View.GONE
                    binding?.ivPlay?.visibility = android.view.View.GONE
                    binding?.ivNews?.visibility = android.view.View.GONE
                    if (binding?.videoView?.player != null) {
                        // Seeks to 0, so playMedia always replays the video from the start instead
                        // of resuming from positionMs.
                        binding?.videoView?.player?.seekTo(0)
                        binding?.videoView?.player?.playWhenReady = true
                    }
                } else if (feedItem?.mediaType?.equals(MediaType.IMAGE)!!) {
                    if (binding?.videoView?.player != null) {
                        binding?.videoView?.player?.playWhenReady = false
                    }
                    binding?.videoView?.visibility = android.view.View.GONE
                    binding?.lnrAudio?.visibility = android.view.View.GONE
                    binding?.ivPlay?.visibility = android.view.View.GONE
                    binding?.ivNews?.visibility = android.view.View.VISIBLE
                    activity?.let {
                        Glide.with(it).load(feedItem?.mediaUrl)
                            .apply(StatusRequestOptions().placeholder(R.drawable.ic_news_background_200))
                            .into(binding?.ivNews!!)
                    }
                } else if (feedItem?.mediaType?.equals(MediaType.AUDIO)!!) {
                    binding?.videoView?.visibility = android.view.View.GONE
                    binding?.lnrAudio?.visibility = android.view.View.GONE
                    binding?.ivPlay?.visibility = android.view.View.GONE
                    binding?.ivNews?.visibility = android.view.View.GONE
                    try {
                        playAudio()
                    }catch (e: IllegalStateException){
                        e.message
                        audioPlayer = null
                        playAudio()

                    }catch (e: Exception){
                        e.message
                    }
                }
            }
        }
    }

    /**
     * Builds a player with the post URL if none exists. A player at position 0 counts as not
     * started: it gets prepared asynchronously, a spinner shows, and MediaPreparedListener(1)
     * starts it. A player that has already advanced is left as is and only the play icon and audio
     * block are shown. The empty finally means every exception reaches the caller.
     */
    private fun playAudio(){
        try {
            if (audioPlayer == null) {
                audioPlayer = MediaPlayer()
                audioPlayer?.setDataSource(feedItem?.mediaUrl)

                binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))

            }
            if (audioPlayer != null) {
                binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                // A player created by prepareAudioPlayer on a later page has a source but was
                // never prepared, so it reports 0 and takes this branch.
                if(audioPlayer?.currentPosition == 0) {
                    binding?.imageProgressBar?.indeterminateTintList = ColorStateList.valueOf(Color.parseColor("#fd4a6c"))
                    binding?.imageProgressBar?.visibility = android.view.View.VISIBLE
                    audioPlayer?.apply {
                        prepareAsync()
                    }

                    audioPlayer?.setOnPreparedListener(MediaPreparedListener(1))
                }
                else{
                    binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                    binding?.lnrAudio?.visibility = android.view.View.VISIBLE
                    binding?.ivPlay?.visibility = android.view.View.VISIBLE
                    binding?.imageProgressBar?.visibility = android.view.View.GONE
                }
            }
        }
        finally {

        }
    }


    /**
     * Applies like state sent from elsewhere, only when the postId matches this page's post. In
     * this layout ivShare holds the like icon and tvShareCount the like count. The count is
     * written as a raw number here, whereas onViewCreated passes it through h_2.y and shows the
     * like label at 0.
     */
    fun updateLikeState(postId: String, likesCount: Long, isLiked: Boolean) {
        if (postId == feedItem?.postId) {
            if (isLiked) {
                (binding?.newsBottomBar?.ivShare as ImageView?)?.setImageResource(R.drawable.ic_heart_selected)
            } else {
                (binding?.newsBottomBar?.ivShare as ImageView?)?.setImageResource(R.drawable.ic_like_unselected)
            }
            binding?.newsBottomBar?.tvShareCount?.text = likesCount.toString()
            feedItem?.isLiked = isLiked
            feedItem?.noOfLikes = likesCount
        }
    }

    /**
     * Inflates without attaching, since the fragment manager adds the returned root view to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayerLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Buffering shows the spinner and ready hides it. At the end of playback, the page is marked
     * inactive, positionMs is reset and the play icon returns so the user can restart. The idle
     * state is ignored.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                binding?.imageProgressBar?.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> {
                binding?.imageProgressBar?.visibility = View.GONE
                isPlayerActive = false
                positionMs = 0
                binding?.ivPlay?.visibility = View.VISIBLE
                binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))

            }
            Player.STATE_IDLE -> {

            }
            Player.STATE_READY -> {
                binding?.imageProgressBar?.visibility = View.GONE
            }
            else -> {
            }

        }
    }

    /**
     * Returns at once when the fragment is detached. Here mediaType is matched against
     * MediaType.VIDEO.toString() and MediaType.AUDIO.toString(), while playMedia and onResume
     * match it against the enum values themselves.
     */
    fun pauseMedia(){
        if (activity == null) {
            return
        }
        if (feedItem?.mediaType != null) {
            if (feedItem?.mediaType.equals(MediaType.VIDEO.toString())) {
                binding?.ivPlay?.visibility = View.VISIBLE
                binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                if (binding?.videoView != null) {
                    // Only a video that is set to play has its position saved and is stopped. An
                    // already paused video keeps its earlier positionMs.
                    val playWhenReady =
                        binding?.videoView?.player?.playWhenReady
                    if (playWhenReady != null) {
                        if (playWhenReady) {
                            // The `!!` is reached only when playWhenReady was read from a non-null
                            // player, so currentPosition exists.
                            positionMs = binding?.videoView?.player?.currentPosition!!
                            if (binding?.videoView?.player != null) {
                                binding?.videoView?.player?.playWhenReady = false
                            }
                            isPlayerActive = false
                        }
                    }
                }
            } else if (feedItem?.mediaType.equals(MediaType.AUDIO.toString())) {
                binding?.ivPlay?.visibility = View.VISIBLE
                binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                binding?.imageProgressBar?.visibility = View.GONE
                try {
                    if (audioPlayer != null) {
                        // MediaPlayer.isPlaying throws IllegalStateException in some states. The
                        // catches below swallow that, and the play icon has already been shown.
                        if (audioPlayer?.isPlaying!!) {
                            paused = true
                            audioPlayer?.pause()
                        }
                    }
                }catch (e: IllegalStateException){
                    e.message
                }catch (e: Exception){
                    e.message
                }
            }
        }
    }

    /**
     * Player.Listener callbacks kept empty. Only playback state changes drive this page's views.
     */
    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPlaybackParametersChanged(
        playbackParameters: PlaybackParameters
    ) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSeekProcessed() {}



    /**
     * Reads the post from the "videoUrl" argument. When it is missing or of another type, the cast
     * yields null and no view is filled. Otherwise it sets up the author header, title, time,
     * follower count, place and follow button, then each bottom-bar counter with its click code.
     * Several `return`s inside `let` blocks are non-local and end the whole method, which skips
     * the rest of the setup when the fragment is detached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            feedItem = it.getSerializable("videoUrl") as? FeedLiteModel
        }
        if (feedItem != null) {
            timeFormatter = b_2()
            // The picture is hidden when the URL is null or empty. The Glide call below needs an
            // attached activity because of `activity!!`.
            if (TextUtils.isEmpty(feedItem?.friendProfileImageUrl)) {
                binding?.ivUserPic?.visibility = View.GONE
            } else {
                binding?.ivUserPic?.visibility = View.VISIBLE
                Glide.with(activity!!)
                    .load(feedItem?.friendProfileImageUrl)
                    .placeholder(R.drawable.placeholder_img)
                    .into(binding?.ivUserPic!!)
            }

            // Click code 1 is a no-op in FeedActionClickListener.
            binding?.flProfilePic?.setOnClickListener(FeedActionClickListener(1))
            binding?.tvNickName?.text = AppUtils.formatName(feedItem?.friendName)
            feedItem?.viewCount?.let {
                if (activity == null) {
                    // Because `let` is inline, this return leaves onViewCreated, not just the
                    // lambda.
                    return
                }
                binding?.tvViewCount?.text = feedItem?.viewCount?.toString()
            }

            binding?.tvName?.text = feedItem?.friendName
            if (!TextUtils.isEmpty(feedItem?.message)) {
                // Html.fromHtml renders the message's HTML markup as styled text.
                binding?.tvTitle?.text = Html.fromHtml(feedItem?.message)
            } else
                binding?.tvTitle?.text = ""

            if (feedItem?.createdAt != null) {
                // context.string is the extension at the end of this file and yields an empty
                // string when there is no context.
                binding?.tvTime?.text = StringBuilder().append(context.string(R.string.posted_on)).append(" ").append(
                    f0_2.v(null, feedItem?.createdAt!!)
                ).toString()
            } else
                binding?.tvTime?.text = ""

            if (feedItem?.followerCount != null) {
                binding?.tvFollowerCount?.text = feedItem?.followerCount.toString()
            } else
                binding?.tvFollowerCount?.text = ""

            if (feedItem?.city != null) {
                binding?.tvPlace?.visibility = android.view.View.VISIBLE
                binding?.tvPlace?.text = feedItem?.city
            } else
                binding?.tvPlace?.visibility = android.view.View.GONE

            feedItem?.let {
                // The follow button is left as the layout has it when the post has no author id.
                if(it.friendXmppId != null) {
                    // The follow button is hidden on the user's own posts
                    if (UserPrefs.getXmppId(context) == feedItem?.friendXmppId) {
                        binding?.txtFollow?.visibility = android.view.View.GONE
                    } else {
                        binding?.txtFollow?.visibility = android.view.View.VISIBLE
                    }
                }
            }
            // The follow button text mirrors isFollowing. Click code 2 flips both the flag and the
            // text.
            feedItem?.let {
                if (it.isFollowing) {
                    feedItem!!.isFollowing = true
                    binding?.txtFollow?.text = context.string(R.string.unfollow)
                } else {
                    feedItem!!.isFollowing = false
                    binding?.txtFollow?.text = context.string(R.string.follow)
                }
            }
            binding?.txtFollow?.setOnClickListener(FeedActionClickListener(2))
            feedItem?.let {
                // The like icon lives in the view named ivShare.
                if(feedItem!!.isLiked) {
                    feedItem!!.isLiked = true
                    (binding?.newsBottomBar?.ivShare as ImageView?)?.setImageResource(R.drawable.ic_heart_selected)
                }
                else
                    (binding?.newsBottomBar?.ivShare as ImageView?)?.setImageResource(R.drawable.ic_like_unselected)
            }
            // Writes the like count into tvShareCount. A count above zero goes through h_2.y,
            // while 0 shows the localized like label, and a null count leaves the text unchanged.
            // The tvBookmark view set just below gets click code 3, which toggles the like.
            if (activity != null) {
                if (activity == null) {
                    return
                }
                feedItem!!.noOfLikes?.let { likeCount ->
                    if (activity == null) {
                        return
                    }
                    if (likeCount > 0) {
                        binding?.newsBottomBar?.tvShareCount?.text = h_2.y(likeCount)
                    } else {
                        activity?.let {
                            binding?.newsBottomBar?.tvShareCount?.text = it.string(R.string.like)
                        }
                    }
                }
            }
            (binding?.newsBottomBar?.tvBookmark as View?)?.setOnClickListener(FeedActionClickListener(3))

            // Writes the comment count into tvLikes with the same rule as likes. The lnrLike
            // listener set after this block uses code 4, which does nothing.
            if (activity != null) {
                if (activity == null) {
                    return
                }
                feedItem?.noOfcomments?.let { commentCount ->
                    if (activity == null) {
                        return
                    }
                    if (commentCount > 0) {
                        binding?.newsBottomBar?.tvLikes?.text = h_2.y(commentCount)
                    } else {
                        binding?.newsBottomBar?.tvLikes?.text = activity.string(R.string.comment)
                    }
                }
            }
            (binding?.newsBottomBar?.lnrLike as View?)?.setOnClickListener(FeedActionClickListener(4))

            // Writes the share count into viewExtra with the same rule. Its llShareCount listener
            // uses code 5, which does nothing.
            if (activity != null) {
                if (activity == null) {
                    return
                }
                feedItem!!.shareCount?.let { shareCount ->
                    if (activity == null) {
                        return
                    }
                    if (shareCount > 0) {
                        (binding?.newsBottomBar?.viewExtra as TextViewLocalized?)?.text = h_2.y(shareCount)
                    } else {
                        activity?.let {
                            (binding?.newsBottomBar?.viewExtra as TextViewLocalized?)?.text = it.string(R.string.share)
                        }
                    }
                }
            }
            (binding?.newsBottomBar?.llShareCount as View?)?.setOnClickListener(FeedActionClickListener(5))
            // The bookmark icon lives in the view named ivComment.
            feedItem?.let {
                if (feedItem!!.isBookmarked) {
                    feedItem!!.isBookmarked = true
                    (binding?.newsBottomBar?.ivComment as ImageView?)?.setImageResource(R.drawable.ic_bookmark_selected)
                } else
                    (binding?.newsBottomBar?.ivComment as ImageView?)?.setImageResource(R.drawable.ic_bookmark_unselected)
            }
            // Writes the bookmark count into tvCommentsCount with the same rule. The lnrComment
            // listener set after this block uses code 6, which toggles the bookmark.
            if (activity != null) {
                if (activity == null) {
                    return
                }
                feedItem!!.bookmarkCount?.let { bookmarkCount ->
                    if (activity == null) {
                        return
                    }
                    if (bookmarkCount > 0) {
                        binding?.newsBottomBar?.tvCommentsCount?.text = h_2.y(bookmarkCount)
                    } else {
                        activity?.let {
                            binding?.newsBottomBar?.tvCommentsCount?.text = it.string(R.string.bookmark)
                        }
                    }
                }
            }

            (binding?.newsBottomBar?.lnrComment as View?)?.setOnClickListener(FeedActionClickListener(6))
        }

    }

    /**
     * Chooses the media path each time the page resumes. Video gets a new ExoPlayer. Images are
     * shown at once and both static flags are set. Audio goes through prepareAudioPlayer. Any
     * other type calls playMedia only on the first page, which for such a type just fetches group
     * info.
     */
    override fun onResume() {
        super.onResume()

        if(feedItem?.mediaType != null){
            if(feedItem?.mediaType?.equals(MediaType.VIDEO)!!){
                // Setting isAdapterReady here means a later audio page will not auto-prepare in
                // prepareAudioPlayer.
                VerticalNewsFragment.isAdapterReady = true
                binding?.videoView?.visibility = android.view.View.VISIBLE
                binding?.lnrAudio?.visibility = android.view.View.GONE
                binding?.ivPlay?.visibility = android.view.View.GONE
                binding?.ivNews?.visibility = android.view.View.GONE
                if(feedItem?.mediaUrl != null) {
                    // Releases the player from an earlier resume, so pausing and resuming does not
                    // leave two players open.
                    exoPlayer?.release()
                    exoPlayer = context?.let {
                        ExoPlayer.Builder(it)
                            .build()
                    }
                    // Streams the URL over HTTP as a progressive source. Parsing the string to a
                    // Uri and back yields the URL string that MediaItem.fromUri takes.
                    exoPlayer?.setMediaSource(ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.parse(feedItem?.mediaUrl).toString())))
                    binding?.videoView?.keepScreenOn = true
                    binding?.videoView?.player = exoPlayer
                    binding?.videoView?.useController = false
                    // Registers this fragment so onPlayerStateChanged drives the spinner and play
                    // icon.
                    binding?.videoView?.player?.addListener(this)
                    exoPlayer?.prepare()
                    // Only the first page resumed while isFeedReady is false acts here. Inside
                    // DashBoardActivity under a VerticalNewsFragment it stays paused with a play
                    // icon. In any other activity it starts playing through playMedia. Later pages
                    // keep ExoPlayer's default of not playing until playMedia is called.
                    if (!VerticalNewsFragment.isFeedReady) {
                        if (activity is DashBoardActivity) {
                            if (parentFragment != null) {
                                if (parentFragment is VerticalNewsFragment) {
                                    binding?.ivPlay?.visibility = android.view.View.VISIBLE
                                    binding?.ivPlay?.setImageResource(R.drawable.ic_play)
                                    binding?.videoView?.player?.playWhenReady = false
                                    isPlayerActive = false
                                }
                            }
                        } else {
                            playMedia()

                        }
                        VerticalNewsFragment.isFeedReady = true

                    }
                    // Click code 0 only hides the lnrPlay overlay.
                    binding?.lnrPlay?.setOnClickListener(FeedActionClickListener(0))
                }
            }else if(feedItem?.mediaType?.equals(MediaType.IMAGE)!!) {
                VerticalNewsFragment.isFeedReady = true
                VerticalNewsFragment.isAdapterReady = true
                playMedia()
            }
            else if(feedItem?.mediaType?.equals(MediaType.AUDIO)!!) {
                VerticalNewsFragment.isFeedReady = true
                prepareAudioPlayer()
            }
            else{
                // For other media types, only the first page calls playMedia, and it then sets
                // both flags so later pages skip this.
                if(!VerticalNewsFragment.isFeedReady) {
                    playMedia()
                    VerticalNewsFragment.isFeedReady = true
                    VerticalNewsFragment.isAdapterReady = true
                }
            }
        }
    }
    /**
     * Pauses the page's media before the superclass call. As in pauseMedia, the type is matched
     * against the enum's toString() value. Video saves its position only if it was playing. Audio
     * is paused whenever a player exists. Any other type hides the play icon.
     */
    override fun onPause() {
        if(feedItem?.mediaType != null){

            if (feedItem?.mediaType.equals(MediaType.VIDEO.toString())) {
                if (binding?.videoView != null) {
                    binding?.ivPlay?.visibility = android.view.View.VISIBLE
                    val playWhenReady = binding?.videoView?.player?.playWhenReady
                    if (playWhenReady != null) {
                        if (playWhenReady) {
                            positionMs = binding?.videoView?.player?.currentPosition!!
                            binding?.videoView?.player?.playWhenReady = false
                            isPlayerActive = false
                        }
                    }
                }
            } else {
                if(feedItem?.mediaType.equals(MediaType.AUDIO.toString())){
                    try {

                        if (audioPlayer != null) {
                            binding?.ivPlay?.visibility = android.view.View.VISIBLE
                            binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                            paused = true
                            // Pausing a player that is not yet prepared throws
                            // IllegalStateException, which the catch below ignores.
                            audioPlayer?.pause()
                        }
                    }catch (e: IllegalStateException){
                        e.message
                    }catch (e: Exception){
                        e.message
                    }
                }
                else
                    binding?.ivPlay?.visibility = android.view.View.GONE
            }
        }
        super.onPause()
    }

    /**
     * Stops the attached video player but keeps it. onResume releases and replaces it. The audio
     * player is released only while it is playing. onPause has already paused it, so it usually
     * survives until onDestroy.
     */
    override fun onStop() {
        if (binding?.videoView != null) {
            val playWhenReady = binding?.videoView?.player?.playWhenReady
            if (playWhenReady != null) {
                binding?.videoView?.player?.stop()
            }
        }
        try {
            if(audioPlayer != null) {
                if (audioPlayer?.isPlaying!!) {
                    audioPlayer?.pause()
                    audioPlayer?.stop()
                    audioPlayer?.release()
                    audioPlayer = null
                    progressTimer?.cancel()
                    progressTimer?.purge()
                }
            }
        } catch (e: Exception) {

        }
        super.onStop()
    }

    /**
     * Stops and releases the video player held by the view and always releases any audio player
     * and its timer. Errors during release are swallowed so the superclass call still runs.
     */
    override fun onDestroy() {
        if (binding?.videoView?.player != null) {
            binding?.videoView?.player?.stop()
            binding?.videoView?.player?.release()
        }
        try {
            if(audioPlayer != null) {
                audioPlayer?.stop()
                audioPlayer?.release()
                audioPlayer = null
                progressTimer?.cancel()
                progressTimer?.purge()
            }
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    /**
     * A single click handler whose int code picks the action. Code 0 hides the play overlay, 2
     * toggles follow, 3 toggles like and 6 toggles bookmark, while 1, 4 and 5 do nothing. The
     * handler changes only feedItem and the views; it makes no request itself.
     */
    inner class FeedActionClickListener internal constructor(private val mFeedSetting: Int) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (activity == null){
                return
            }
            when (mFeedSetting){
                0 ->
                     binding?.lnrPlay?.visibility = android.view.View.GONE
                1 -> {
                }
                2 ->
                   if (feedItem != null) {
                        // Flips isFollowing and shows the label for the opposite action: following
                        // shows "unfollow", not following shows "follow".
                        if (feedItem?.isFollowing == true) {
                            binding?.txtFollow?.text = context.string(R.string.follow)
                            feedItem!!.isFollowing = false
                        } else {
                            feedItem!!.isFollowing = true
                            binding?.txtFollow?.text = context.string(R.string.unfollow)
                        }
                    }
                3 -> {
                    if (feedItem == null) {
                        return
                    }
                    // Flips isLiked and moves noOfLikes by one, which throws if the count is null.
                    // For example, a liked post with 1 like becomes unliked with 0 and shows the
                    // like label. An unliked post with 4 likes becomes liked with 5, and h_2.y(5)
                    // is shown.
                    if (feedItem!!.isLiked) {
                        (binding?.newsBottomBar?.ivShare as ImageView?)?.setImageResource(R.drawable.ic_like_unselected)
                        feedItem!!.isLiked = false
                        var `val`: Long = feedItem!!.noOfLikes!!
                        `val`--
                        val likeCount = `val`
                        feedItem!!.noOfLikes = likeCount
                        if (activity == null) {
                            return
                        }
                        if (likeCount > 0) {
                            binding?.newsBottomBar?.tvShareCount?.text = h_2.y(likeCount)
                        } else {
                            if (activity != null) {
                                binding?.newsBottomBar?.tvShareCount?.text = activity.string(R.string.like)
                            }
                        }
                    } else {
                        (binding?.newsBottomBar?.ivShare as ImageView?)?.setImageResource(R.drawable.ic_heart_selected)
                        feedItem!!.isLiked = true
                        var `val`: Long = feedItem!!.noOfLikes!!
                        `val`++
                        val likeCount = `val`
                        feedItem!!.noOfLikes = likeCount
                        if (activity == null) {
                            return
                        }
                        if (likeCount > 0) {
                            binding?.newsBottomBar?.tvShareCount?.text = h_2.y(likeCount)
                        } else {
                            if (activity != null) {
                                binding?.newsBottomBar?.tvShareCount?.text = context.string(R.string.like)
                            }
                        }
                    }
                }
                4 -> {
                }
                5 -> {
                }
                6 -> {
                    if (feedItem == null) {
                        return
                    }
                    // Same pattern for bookmarks. For example, a bookmarked post with 1 becomes 0
                    // and shows the bookmark label, while an unbookmarked one with 2 becomes 3,
                    // shown through h_2.y. A null bookmarkCount throws at the `!!`.
                    if (feedItem!!.isBookmarked) {
                        (binding?.newsBottomBar?.ivComment as ImageView?)?.setImageResource(R.drawable.ic_bookmark_unselected)
                        feedItem!!.isBookmarked = false
                        var `val`: Long = feedItem!!.bookmarkCount!!
                        `val`--
                        val bookmarkCount = `val`
                        feedItem!!.bookmarkCount  = bookmarkCount
                        if (activity == null) {
                            return
                        }
                        if (bookmarkCount > 0) {
                            binding?.newsBottomBar?.tvCommentsCount?.text = h_2.y(bookmarkCount)
                        } else {
                            if (activity != null) {
                                binding?.newsBottomBar?.tvCommentsCount?.text = activity.string(R.string.bookmark)
                            }
                        }
                    } else {
                        (binding?.newsBottomBar?.ivComment as ImageView?)?.setImageResource(R.drawable.ic_bookmark_selected)
                        feedItem!!.isBookmarked = true
                        var `val`: Long = feedItem!!.bookmarkCount!!
                        `val`++
                        val bookmarkCount = `val`
                        feedItem!!.bookmarkCount = bookmarkCount
                        if (activity == null) {
                            return
                        }
                        if (bookmarkCount > 0) {
                            binding?.newsBottomBar?.tvCommentsCount?.text = h_2.y(bookmarkCount)
                        } else {
                            if (activity != null) {
                                binding?.newsBottomBar?.tvCommentsCount?.text = activity.string(R.string.bookmark)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Must run after the audio player is prepared: duration is read in milliseconds and `!!`
     * throws if the player is null. It shows the end time, then runs ProgressTask on the Timer's
     * background thread every 80 ms, starting after 80 ms.
     */
    fun startProgressTimer() {
        durationMs = audioPlayer?.duration?.toLong()!!
        progressTimer = Timer()
        binding?.tvEndTime?.text = if(timeFormatter != null) b_2.N(durationMs) else null
        progressTimer?.schedule(ProgressTask(), 80, 80)
    }



    /**
     * Called when asynchronous preparation ends. Code 0 comes from prepareAudioPlayer and starts
     * playback with the visualizer and news image. Code 1 comes from playAudio and starts playback
     * with the audio controls, the progress timer and a completion listener.
     */
    inner class MediaPreparedListener(var feedPosition: Int): MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            when(feedPosition){
                0 -> {
                    paused = false
                    audioPlayer?.start()
                    binding?.imageProgressBar?.visibility = android.view.View.GONE
                    binding?.ivPlay?.visibility = android.view.View.GONE
                    binding?.lnrAudio?.visibility = android.view.View.GONE
                    binding?.videoView?.visibility = android.view.View.GONE
                    binding?.barVisualizer?.visibility = android.view.View.VISIBLE
                    binding?.ivNews?.visibility = android.view.View.VISIBLE
                }
                1 -> {
                    paused = false
                    audioPlayer?.start()
                    // Unlike the other lines, this `!!` throws if the binding is gone when
                    // preparation finishes.
                    binding?.imageProgressBar!!.visibility = android.view.View.GONE
                    binding?.ivPlay?.visibility = android.view.View.VISIBLE
                    binding?.lnrAudio?.visibility = android.view.View.VISIBLE
                    binding?.videoView?.visibility = android.view.View.GONE
                    binding?.ivNews?.visibility = android.view.View.GONE
                    isAudioPrepared = true
                    startProgressTimer()
                    // Replaces the completion listener set in prepareAudioPlayer. When playback
                    // ends, the play icon and the lnrPlay overlay come back.
                    audioPlayer!!.setOnCompletionListener{
                        binding?.ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                        binding?.lnrPlay?.visibility = android.view.View.VISIBLE
                    }
                }
            }
        }
    }

    //Timer - Regular updates for the progress bar
    inner class ProgressTask : TimerTask() {
        /**
         * Reads the position on the timer thread, where a released player yields 0, then applies
         * it on the UI thread. With prepared audio it rewrites the audio layout on every tick and
         * puts the elapsed time into tvEndTime. For example, at 5000 ms it shows b_2.N(5000).
         * Otherwise, while isPlayerActive is true, it switches to the video layout.
         */
        override fun run() {
            if(activity != null) {
                val currentTime = audioPlayer?.currentPosition ?: 0

                activity!!.runOnUiThread {
                    if (isAudioPrepared) {
                        binding?.videoView?.visibility = android.view.View.GONE
                        binding?.barVisualizer?.visibility = android.view.View.GONE
                        binding?.lnrAudio?.visibility = android.view.View.VISIBLE
                        binding?.ivPlay?.visibility = android.view.View.VISIBLE
                        binding?.imageProgressBar?.visibility = android.view.View.GONE
                        binding?.ivPlay?.setImageResource(R.drawable.ic_pause)
                        binding?.tvEndTime?.text = if(timeFormatter != null) b_2.N(currentTime.toLong()) else null
                    }
                    else if(isPlayerActive) {
                        binding?.barVisualizer?.visibility = android.view.View.GONE
                        binding?.lnrAudio?.visibility = android.view.View.GONE
                        binding?.ivPlay?.visibility = android.view.View.GONE
                        binding?.videoView?.visibility = android.view.View.VISIBLE
                        binding?.ivNews?.visibility = android.view.View.GONE
                    }
                }
            }
        }
    }


    companion object {
        const val DEFAULT_STATE = 0
        const val TAG_ID = 0
    }
}

/**
 * Looks up a string in the app's selected language, falling back to the resource string,
 * and turns escaped line breaks into real ones. Returns an empty string without a context.
 */
private fun Context?.string(resId: Int): String {
    // A null receiver gives an empty string. A lookup is done only when the application object is
    // ScrollStateAware. The cast then assumes it is also a PayBoardIndicApplication and throws
    // ClassCastException otherwise. Any other application object yields an empty string rather
    // than the resource string.
    if (this == null) {
        return ""
    }
    val appContext = applicationContext
    val text = if (appContext != null && appContext is ScrollStateAware) {
        StringResolver.resolve(appContext, resId, (appContext as PayBoardIndicApplication).languageStrings) as String?
            ?: resources.getString(resId)
    } else {
        ""
    }
    // Replaces the two-character sequence backslash-n with a real newline, so a stored
    // "Line1\nLine2" prints on two lines.
    return text.replace("\\n", "\n")
}
