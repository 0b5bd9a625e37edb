/*
 * Shows one local-news post passed in as a serialized FeedLiteModel and plays its media.
 * onViewCreated fills the author header, counters and follow, like and bookmark state. onResume
 * then picks a branch by mediaType: video through videoView's player, image through Glide into
 * ivNews, audio through a MediaPlayer. The static flags on LocalNewsVerticalDetailFrag
 * (isVisibleInitially and playbackStarted) are shared across instances and decide whether the
 * first media shown starts on its own. The lifecycle callbacks and the public pause and update
 * methods pause or release the players and keep the model and views in step with changes made
 * elsewhere.
 */
package org.jalnefen.inputmethod.payboard.ui.news

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.numbers.text.format.CountFormatter
import app.shared.core.common.ui.guest.GuestActionHelper
import app.shared.core.common.ui.news.ImageRequestOptions
import app.shared.core.common.ui.news.ProgressTimerTask
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.shared.core.common.utils.Utilities
import app.time.text.format.DateFormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.shared.base.helper.LocaleHelper
import com.shared.base.helper.SharedPrefsManager
import java.util.Random
import java.util.Timer
import kotlinx.android.synthetic.main.local_news_vertical_child.*
import o2.j.a.b.a2.m
import o2.j.a.b.a2.u
import o2.j.a.b.a2.z
import o2.j.a.b.c2.t
import o2.j.a.b.d1
import o2.j.a.b.e2.n
import o2.j.a.b.e2.r
import o2.j.a.b.e2.s
import o2.j.a.b.m1
import o2.j.a.b.w1.k
import o2.j.a.b.x
import o2.j.a.b.z0
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.CommentBottomSheet
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity

/**
 * Acts as its own player listener through d1.a, which onResume registers with
 * videoView.player.a(this); of the listener callbacks, only onPlayerStateChanged has a body.
 */
class LocalNewsVerticalChildFrag : Fragment(), d1.a {
    companion object {
        /**
         * The whole model is stored under the key "videoUrl", not only a URL. A null model leaves
         * arguments unset, so onViewCreated binds nothing and the fragment stays blank.
         */
        fun newInstance(feedLiteList: FeedLiteModel?): LocalNewsVerticalChildFrag {
            val LocalNewsVerticalChildFrag = LocalNewsVerticalChildFrag()
            if (feedLiteList != null) {
                val args = Bundle()
                args.putSerializable("videoUrl", feedLiteList)
                LocalNewsVerticalChildFrag.arguments = args
            }
            return LocalNewsVerticalChildFrag
        }
    }

    /**
     * Rebuilt on every video onResume after releasing the previous instance, and released for good
     * in onDestroy.
     */
    private var simpleExoPlayer: m1? = null
    private var feedLiteList: FeedLiteModel? = null
    /**
     * Playback position saved when a video is paused; the resume tap in onResume seeks back to
     * just before it.
     */
    private var currentDuration: Long = 0
    private var isPDOpen: Boolean = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Audio play/pause state: true makes the next lnrPlay tap call start(), and it also makes the
     * completion listener do nothing.
     */
    private var isPaused: Boolean = false
    private var lastPlayedPosition: Long = 0
    /**
     * Set from mediaPlayer.duration in startShowingTime and reused for tv_endTime when the audio
     * player is not prepared again; it stays 0 until then.
     */
    var totalDuration: Long = 0
    /**
     * A new Timer is created by each startShowingTime call; onStop cancels it only while audio is
     * playing, and onDestroy cancels it whenever mediaPlayer is non-null.
     */
    var timer: Timer? = null
    var utils: Utilities? = null
    /**
     * Video toggle state: true means a tap on lnrPlay takes the pause branch, false means it takes
     * the resume branch.
     */
    private var isPlayAgain = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.local_news_vertical_child, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // The safe cast yields null for a missing or wrong-typed argument, which skips all
            // binding below.
            feedLiteList = arguments?.getSerializable("videoUrl") as? FeedLiteModel
        }

        // Everything below reads views through synthetic properties, so it only works after
        // onCreateView has inflated the layout.
        if (feedLiteList != null) {
            utils = Utilities()
            // UI
            if (TextUtils.isEmpty(feedLiteList?.friendProfileImageUrl)) {
                iv_user_pic?.visibility = View.GONE
            } else {
                iv_user_pic?.visibility = View.VISIBLE
                Glide.with(activity!!)
                    .load(feedLiteList?.friendProfileImageUrl)
                    .apply(
                        RequestOptions()
                            .placeholder(com.money91.R.drawable.placeholder_img)
                    )
                    .into(iv_user_pic)
            }
            // Like the follow, like, share and bookmark taps below, this only forwards an event
            // name to GuestActionHelper with an empty callback.
            fl_profile_pic?.setOnClickListener {
                GuestActionHelper.performAction(activity, "guest_wall_profile_click") { }
            }

            // The nickname goes through AppUtils.fromJson, while tv_name below gets the raw
            // friendName.
            tv_nick_name?.text = AppUtils.fromJson(feedLiteList?.friendName)
            val viewCount = feedLiteList?.viewCount
            // The view count is shown with plain toString, not CountFormatter. The early return
            // when detached skips all remaining binding.
            if (viewCount != null) {
                val count2: Long = viewCount.toLong()
                if (activity == null) return
                tv_view_count?.text = feedLiteList?.viewCount?.toString()
            }

            tv_name?.text = feedLiteList?.friendName
            if (!TextUtils.isEmpty(feedLiteList?.message)) {
                // The message is rendered as HTML; a null or empty message clears the title.
                tvTitle?.text = Html.fromHtml(feedLiteList?.message)
            } else {
                tvTitle?.text = ""
            }
            if (feedLiteList?.createdAt != null) {
                // Built as the localized "posted on" text, a space, and the formatted createdAt.
                tvTime?.text = LocaleHelper.instance.getLocalizedString(context, com.money91.R.string.posted_on) + " " + DateFormatUtils.formatDate(feedLiteList?.createdAt!!)
            } else {
                tvTime?.text = ""
            }
            if (feedLiteList?.followerCount != null) {
                tv_follower_count?.text = feedLiteList?.followerCount.toString()
            } else {
                tv_follower_count?.text = ""
            }

            if (feedLiteList?.city != null) {
                tvPlace?.visibility = View.VISIBLE
                tvPlace?.text = feedLiteList?.city
            }else{
                tvPlace?.visibility = View.GONE
            }

            // The follow button is hidden when the post's author id equals the signed-in user's
            // id; a null author id leaves its layout visibility.
            if (feedLiteList != null && feedLiteList?.friendXmppId != null) {
                if (SharedPrefsManager.getInstance().getUserXmppId(context)==feedLiteList?.friendXmppId) {
                    txtFollow?.visibility = View.GONE
                } else {
                    txtFollow?.visibility = View.VISIBLE
                }
            }

            if (feedLiteList != null) {
                // The label reads "unfollow" when the model is already followed and "follow"
                // otherwise.
                if (feedLiteList!!.isFollowing) {
                    feedLiteList!!.isFollowing = true
                    txtFollow?.text = LocaleHelper.instance.getLocalizedString(context, com.money91.R.string.unfollow)
                } else {
                    feedLiteList!!.isFollowing = false
                    txtFollow?.text = LocaleHelper.instance.getLocalizedString(context, com.money91.R.string.follow)
                }
            }
            txtFollow?.setOnClickListener {
                GuestActionHelper.performAction(activity, "vertical_local_news_follow_click") { }

            }

            if (feedLiteList != null) {
                if (feedLiteList!!.isLiked) {
                    feedLiteList!!.isLiked = true
                    iv_like?.setImageResource(com.money91.R.drawable.ic_heart_selected)
                } else {
                    iv_like?.setImageResource(com.money91.R.drawable.ic_like_unselected)
                }
            }

            // Counts follow one rule: a positive value is formatted with CountFormatter, zero or
            // less shows the localized action word (for example 0 likes shows the "like" string),
            // and null leaves the layout text untouched. The comment, share and bookmark blocks
            // below follow the same rule.
            if (activity != null) {
                if (activity == null) return
                if (feedLiteList!!.noOfLikes != null) {
                    val count2: Long = feedLiteList!!.noOfLikes!!
                    if (activity == null) return
                    if (count2 > 0) {
                        tv_likes?.text = CountFormatter.format(count2)
                    } else {
                        if (activity != null) tv_likes?.text = LocaleHelper.instance.getLocalizedString(activity, com.money91.R.string.like)
                    }
                }
            }
            lnrLike?.setOnClickListener {
                GuestActionHelper.performAction(activity, "vertical_local_news_like_click") { }

            }

            if (activity != null) {
                if (activity == null) return
                if (feedLiteList?.noOfcomments != null) {
                    val count2: Long = feedLiteList?.noOfcomments!!
                    if (activity == null) return
                    if (count2 > 0) {
                        tv_comments_count?.text = CountFormatter.format(count2)
                    } else {
                        tv_comments_count?.text = LocaleHelper.instance.getLocalizedString(activity, com.money91.R.string.comment)
                    }
                }
            }
            // Logs the event and opens CommentBottomSheet with the post id and current comment
            // count from the model; commentUpdate keeps that count current.
            lnrComment?.setOnClickListener {
                if (activity == null) return@setOnClickListener
                PayBoardIndicApplication.logEvent("vertical_local_news_comment_click")
                val bottomSheetFragment = CommentBottomSheet.newInstance(feedLiteList!!.postId, feedLiteList!!.noOfcomments)
                bottomSheetFragment.show(fragmentManager!!, "")
            }

            if (activity != null) {
                if (activity == null) return
                if (feedLiteList!!.shareCount != null) {
                    val count2: Long = feedLiteList!!.shareCount!!
                    if (activity == null) return

                    if (count2 > 0) {
                        tv_share_count?.text = CountFormatter.format(count2)
                    } else {
                        if (activity != null) tv_share_count?.text = LocaleHelper.instance.getLocalizedString(activity, com.money91.R.string.share)
                    }
                }
            }
            // ll_share_count and lnrBookmark are accessed without ?., so the layout must contain
            // them.
            ll_share_count.setOnClickListener {
                if (activity == null)
                    return@setOnClickListener
                GuestActionHelper.performAction(activity, "vertical_local_news_share_click") { }
            }

            // Bookmark

            if (feedLiteList != null) {
                if (feedLiteList!!.isBookmarked) {
                    feedLiteList!!.isBookmarked = true
                    ivBookmark?.setImageResource(com.money91.R.drawable.ic_bookmark_selected)
                } else {
                    ivBookmark?.setImageResource(com.money91.R.drawable.ic_bookmark_unselected)
                }
            }

            if (activity != null) {
                if (activity == null) return
                if (feedLiteList!!.bookmarkCount != null) {
                    val count2: Long = feedLiteList!!.bookmarkCount!!
                    if (activity == null) return
                    if (count2 > 0) {
                        tv_Bookmark?.text = CountFormatter.format(count2)
                    } else {
                        if (activity != null) tv_Bookmark?.text = LocaleHelper.instance.getLocalizedString(activity, com.money91.R.string.bookmark)
                    }
                }
            }

            lnrBookmark.setOnClickListener {
                if (activity == null) return@setOnClickListener
                GuestActionHelper.performAction(activity, "vertical_national_news_bookmark_click") { }
            }
        }
    }

    /**
     * These listener callbacks are required by d1.a and intentionally do nothing here.
     */
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onTracksChanged(trackGroups: o2.j.a.b.a2.d1, trackSelections: t) {}
    override fun onSeekProcessed() {}

    override fun onPlaybackParametersChanged(playbackParameters: z0) {}

    /**
     * Only toggles the spinner; playWhenReady is ignored, and any state other than the three
     * handled leaves visibility as it was.
     */
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // 2 = buffering, 3 = ready, 4 = ended
        when (playbackState) {
            3 -> {
                imageProgressBar?.visibility = View.GONE
            }
            2 -> {
                imageProgressBar?.visibility = View.VISIBLE
            }
            4 -> {
                imageProgressBar?.visibility = View.GONE
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {}

    /**
     * Pause entry point for callers outside the fragment. For video it shows the play icon and,
     * when the player's d() returns true, saves the position, calls c(false) and clears
     * isPlayAgain so the next lnrPlay tap resumes. For audio it pauses only a playing MediaPlayer.
     */
    fun videoAudioPause(){
        if (activity == null) return
        if (feedLiteList != null && feedLiteList!!.mediaType != null) {
            if (feedLiteList?.mediaType.equals(MediaType.VIDEO.toString())) {
                ivPlay?.visibility = View.VISIBLE
                ivPlay?.setImageDrawable(
                    resources
                        .getDrawable(R.drawable.ic_play)
                )
                if (videoView != null && videoView.player != null && videoView.player!!.d()) {
                    currentDuration = videoView.player!!.currentPosition
                    videoView.player!!.c(false)
                    isPlayAgain = false
                }
            } else if (feedLiteList?.mediaType.equals(MediaType.AUDIO.toString())) {
                ivPlay?.visibility = View.VISIBLE
                ivPlay?.setImageDrawable(
                    resources
                        .getDrawable(R.drawable.ic_play)
                )
                imageProgressBar?.visibility = View.GONE
                try {
                    if (mediaPlayer == null)
                        return
                    if (mediaPlayer?.isPlaying!!) {
                        isPaused = true
                        mediaPlayer?.pause()
                    }
                } catch (e: IllegalStateException) {
                    e.message
                    return
                } catch (exception: Exception) {
                    exception.message
                }

            }
        }
    }

    /**
     * Unlike videoAudioPause, a MediaPlayer that is not playing is stopped, released and nulled,
     * so the next play builds a fresh one; isPaused is then false.
     */
    fun onlyAudioPause() {
        if (activity == null) return
        if (feedLiteList != null && feedLiteList!!.mediaType != null) {
            if (feedLiteList?.mediaType.equals(MediaType.AUDIO.toString())) {
                ivPlay?.visibility = View.VISIBLE
                ivPlay?.setImageDrawable(
                    resources
                        .getDrawable(R.drawable.ic_play)
                )
                try {
                    if (mediaPlayer == null)
                        return
                    if (mediaPlayer?.isPlaying!!) {
                        isPaused = true
                        mediaPlayer?.pause()
                    } else {
                        isPaused = false
                        mediaPlayer?.pause()
                        mediaPlayer?.stop()
                        mediaPlayer?.release()
                        mediaPlayer = null
                    }
                    Log.d("mediaplayerSSPause", "" + mediaPlayer)
                } catch (e: IllegalStateException) {
                    return
                } catch (exception: Exception) {
                    exception.message
                }
            }
        }
    }

    fun getFeedLiteList(): FeedLiteModel? {
        return feedLiteList
    }

    /**
     * The prepared and click lambdas use this getter so they act on the current field, not on a
     * player captured earlier.
     */
    fun getMediaPlayer(): MediaPlayer? {
        return mediaPlayer
    }


    /**
     * Video and audio are paused here; other media types hide iv_play. super.onPause runs last,
     * after the players are paused.
     */
    override fun onPause() {
        if (feedLiteList != null && feedLiteList!!.mediaType != null) {
            if (feedLiteList?.mediaType?.equals(MediaType.VIDEO.toString())!!) {
                if (videoView != null) {
                    iv_play?.visibility = View.VISIBLE
                    // Same save-position step as videoAudioPause, so a later lnrPlay tap resumes
                    // from currentDuration.
                    if (videoView.player != null && videoView.player!!.d()) {
                        currentDuration = videoView.player!!.currentPosition
                        videoView.player!!.c(false)
                        isPlayAgain = false
                    }
                }
            } else if (feedLiteList?.mediaType.equals(MediaType.AUDIO.toString())) {
                try {
                    if (mediaPlayer != null) {
                        ivPlay?.visibility = View.VISIBLE
                        ivPlay?.setImageDrawable(
                            resources
                                .getDrawable(R.drawable.ic_play)
                        )
                        isPaused = true
                        mediaPlayer?.pause()
                    }
                } catch (e: IllegalStateException) {
                    e.message
                } catch (e: Exception) {
                    e.message
                }

            } else {
                iv_play?.visibility = View.GONE
            }
        }
        super.onPause()
    }


    /**
     * super.onResume runs first; each resume then rebuilds the media state for the post's type.
     */
    override fun onResume() {
        super.onResume()
        if (feedLiteList != null && feedLiteList!!.mediaType != null) {
            if (feedLiteList?.mediaType?.equals(MediaType.VIDEO.toString())!!) {
                LocalNewsVerticalDetailFrag.setPlaybackStarted(true)
                videoView?.visibility = View.VISIBLE
                lnrAudio?.visibility = View.GONE
                ivPlay?.visibility = View.GONE
                ivNews?.visibility = View.GONE
                if (feedLiteList?.mediaUrl != null) {
                    // A new player is created on every resume; a null context leaves
                    // simpleExoPlayer null and turns the following ?. calls into no-ops.
                    simpleExoPlayer?.release()
                    simpleExoPlayer = context?.let { m1.a(it).a() }
                    val uri = Uri.parse(feedLiteList?.mediaUrl)
                    simpleExoPlayer?.a(buildMediaSource(uri), true, true)
                    videoView?.keepScreenOn = true
                    videoView?.player = simpleExoPlayer
                    videoView?.useController = false
                    videoView?.player?.a(this)

                    // Only the first fragment to resume with isVisibleInitially false gets this
                    // block. Inside DashBoardActivity under a LocalNewsVerticalDetailFrag parent
                    // the video stays stopped behind a play icon. Outside DashBoardActivity,
                    // play() starts it from 0. The flag is then set, so later fragments skip the
                    // block.
                    if (!LocalNewsVerticalDetailFrag.isVisibleInitially) {

                        if (activity is DashBoardActivity) {
                            if (parentFragment != null) {
                                if (parentFragment is LocalNewsVerticalDetailFrag) {

                                        ivPlay?.visibility = View.VISIBLE
                                        ivPlay?.setImageResource(R.drawable.ic_play)

                                    videoView?.player?.c(false)
                                    isPlayAgain = false
                                }
                            }
                        } else
                            play()
                        LocalNewsVerticalDetailFrag.setVisibleInitially(true)
                    }

                    // Toggle for video. With isPlayAgain true it shows the play icon and saves and
                    // stops playback; with it false it seeks back and calls c(true).
                    lnrPlay?.setOnClickListener {
                        if (activity == null) return@setOnClickListener
                        val mediaType: String? = feedLiteList?.mediaType
                        if (mediaType.equals(MediaType.VIDEO.toString()))
                            if (isPlayAgain) {
                                imageProgressBar?.visibility = View.GONE
                                ivPlay?.visibility = View.VISIBLE
                                ivPlay?.setImageResource(R.drawable.ic_play)
                                if (videoView != null && videoView.player != null && videoView.player!!.d()) {
                                    currentDuration = videoView.player!!.currentPosition
                                    videoView.player!!.c(false)
                                    isPlayAgain = false
                                }
                            } else {
                                ivPlay?.visibility = View.GONE
                                if (!isPlayAgain && videoView != null && videoView.player != null) {
                                    // resume slightly before the paused position
                                    (videoView.player as x?)?.a(if (currentDuration - 500 >= 0) currentDuration - 500 else 0)
                                    videoView.player?.c(true)
                                    isPlayAgain = true
                                }
                            }
                    }

                }
            } else {
                // Images mark both static flags and call play(), which also counts a view. Audio
                // sets only the visibility flag, since initMediaPlayerAndPlay checks
                // playbackStarted itself. Any other type calls play() only for the first fragment.
                if (feedLiteList?.mediaType?.equals(MediaType.IMAGE.toString())!!) {
                        LocalNewsVerticalDetailFrag.setVisibleInitially(true)
                        LocalNewsVerticalDetailFrag.setPlaybackStarted(true)
                        play()
                } else if (feedLiteList?.mediaType?.equals(MediaType.AUDIO.toString())!!) {
                        LocalNewsVerticalDetailFrag.setVisibleInitially(true)
                        initMediaPlayerAndPlay()
                } else {
                    if (!LocalNewsVerticalDetailFrag.isVisibleInitially) {
                        play()
                        LocalNewsVerticalDetailFrag.setVisibleInitially(true)
                        LocalNewsVerticalDetailFrag.setPlaybackStarted(true)
                    }
                }
            }
        }
    }


    /**
     * The video player gets b(false). The MediaPlayer is released only if it is playing, so a
     * paused one survives to the next onResume. Exceptions are swallowed.
     */
    override fun onStop() {
        if (videoView != null) {
            if (videoView.player != null) {
                (videoView.player as x?)?.b(false)
            }
        }
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer?.isPlaying!!) {
                    mediaPlayer?.pause()
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                    timer?.cancel()
                    timer?.purge()
                }
            }
        } catch (exception: Exception) {
        }

        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Releases both players whether or not they are playing, and nulls them so later calls see no
     * player.
     */
    override fun onDestroy() {
        if (simpleExoPlayer != null) {
            (simpleExoPlayer as x?)?.b(false)
            simpleExoPlayer?.release()
            simpleExoPlayer = null
        }
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                timer?.cancel()
                timer?.purge()
            }
        } catch (exception: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Each call counts a view through AppUtils.increaseViewCount before checking the media type,
     * so every caller that invokes play() adds to the count.
     */
    fun play() {
        Log.v("playBtn", "play")
        if (feedLiteList == null) return
        feedLiteList?.postId?.let { AppUtils.increaseViewCount(it.toLong()) }
        if (feedLiteList?.mediaType != null) {
            if (feedLiteList?.mediaType?.equals(MediaType.VIDEO.toString())!!) {
                videoView?.visibility = View.VISIBLE
                lnrAudio?.visibility = View.GONE
                ivPlay?.visibility = View.GONE
                ivNews?.visibility = View.GONE
                // For video, playback restarts at position 0 with c(true); nothing happens if no
                // player is attached yet.
                if (videoView.player != null) {
                    if (videoView != null && videoView.player != null) {
                        (videoView.player as x?)?.a(0)
                        videoView.player?.c(true)
                    }

                }
            } else if (feedLiteList?.mediaType?.equals(MediaType.IMAGE.toString())!!) {
                if (videoView.player != null) {
                    videoView?.player?.c(false)
                }
                videoView?.visibility = View.GONE
                lnrAudio?.visibility = View.GONE
                ivPlay?.visibility = View.GONE
                ivNews?.visibility = View.VISIBLE
                // The image only loads while attached, with ic_news_background_200 as placeholder.
                if (activity != null) {
                    Glide.with(activity!!)
                        .load(feedLiteList?.mediaUrl)
                        .apply(ImageRequestOptions().placeholder(R.drawable.ic_news_background_200))
                        .into(ivNews)
                }
            } else if (feedLiteList?.mediaType?.equals(MediaType.AUDIO.toString())!!) {
                videoView?.visibility = View.GONE
                lnrAudio?.visibility = View.GONE
                ivPlay?.visibility = View.GONE
                ivNews?.visibility = View.GONE
                // MediaPlayer throws IllegalStateException when prepareAsync is called outside its
                // Initialized or Stopped states. The catch drops the old player and retries once
                // with a new one. An exception from the retry is not caught here and leaves
                // play().
                try {
                    onlyAudioPlay()
                } catch (e: IllegalStateException) {
                    e.message
                    mediaPlayer = null
                    onlyAudioPlay()

                } catch (e: Exception) {
                    e.message
                }

            }
        }
    }

    /**
     * Sets up the audio view and player. If no player exists it creates one, then sets the data
     * source. Only the first audio in a session (playbackStarted false) shows the spinner and
     * prepares asynchronously. Later calls skip preparing and only show the controls.
     */
    private fun initMediaPlayerAndPlay() {

        if (feedLiteList != null && feedLiteList?.mediaUrl != null) {

            videoView?.visibility = View.GONE
            ivNews?.visibility = View.GONE
            lnrAudio?.visibility = View.GONE
            ivPlay?.visibility = View.GONE
            tv_startTime?.text = "00:00"
            tv_endTime?.text = "00:00"
            try {
                if (mediaPlayer == null)
                    mediaPlayer = MediaPlayer()
                mediaPlayer?.setDataSource(feedLiteList?.mediaUrl)
                // When prepared, the player starts by itself except in DashBoardActivity under a
                // LocalNewsVerticalDetailFrag parent. There it waits behind a play icon with
                // isPaused true for the user's tap. The seek bar runs 0 to 100, and
                // startShowingTime starts the progress timer.
                if (!LocalNewsVerticalDetailFrag.isPlaybackStarted()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imageProgressBar.indeterminateTintList =
                            ColorStateList.valueOf(Color.parseColor("#fd4a6c"))
                    }
                    imageProgressBar?.visibility = View.VISIBLE
                    LocalNewsVerticalDetailFrag.setPlaybackStarted(true)
                    mediaPlayer?.prepareAsync()
                    Log.d("mediaplayerSS", "" + mediaPlayer)
                    mediaPlayer?.setOnPreparedListener { mediaPlayer ->
                        lnrAudio?.visibility = View.VISIBLE
                        ivPlay?.visibility = View.VISIBLE
                        ivPlay?.setImageDrawable(
                            resources
                                .getDrawable(R.drawable.ic_pause)
                        )
                        imageProgressBar?.visibility = View.GONE
                        if (activity is DashBoardActivity) {
                            if (parentFragment != null) {
                                if (parentFragment is LocalNewsVerticalDetailFrag) {
                                    ivPlay?.visibility = View.VISIBLE
                                    ivPlay?.setImageDrawable(
                                        resources
                                            .getDrawable(R.drawable.ic_play)
                                    )
                                    isPaused = true
                                }
                            }
                        } else
                            getMediaPlayer()?.start()
                        seekBar?.progress = 0
                        seekBar?.max = 100
                        startShowingTime()
                    }
                    ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                } else {
                    // Without preparing, tv_endTime shows the totalDuration left by an earlier
                    // startShowingTime, or formatDuration(0) if none ran.
                    videoView?.visibility = View.GONE
                    lnrAudio?.visibility = View.VISIBLE
                    ivPlay?.visibility = View.VISIBLE
                    ivNews?.visibility = View.GONE
                    tv_endTime.text = utils?.formatDuration(totalDuration)
                }
            } catch (e: Exception) {
                e.message
                videoView?.visibility = View.GONE
                ivNews?.visibility = View.GONE
                lnrAudio?.visibility = View.VISIBLE
                ivPlay?.visibility = View.VISIBLE
                tv_endTime.text = utils?.formatDuration(totalDuration)
            }

            // Natural completion resets lastPlayedPosition, marks the player paused and shows the
            // play icon, so the next tap calls start() again. A completion while isPaused is
            // already true is ignored.
            mediaPlayer?.setOnCompletionListener { mediaPlayer ->
                if (isPaused) {
                    return@setOnCompletionListener
                }
                lastPlayedPosition = 0
                isPaused = true
                ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
            }


            // Replaces any earlier lnrPlay listener. For audio, isPaused decides between start()
            // and pause(), and the icon and flag flip to match. A null player is rebuilt through
            // initMediaPlayerAndPlay.
            lnrPlay?.setOnClickListener {
                if (activity == null) return@setOnClickListener
                if (feedLiteList?.mediaType.equals(MediaType.AUDIO.toString()))
                    try {
                        if (getMediaPlayer() != null) {
                            if (isPaused) {
                                getMediaPlayer()?.start()
                                ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                                isPaused = false
                            } else {
                                isPaused = true
                                getMediaPlayer()?.pause()
                                ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                            }
                        } else {
                            initMediaPlayerAndPlay()
                        }

                    } catch (e: IllegalStateException) {
                        e.message
                    } catch (e: Exception) {
                        e.message
                    }
            }
        }
    }

    /**
     * Built anew for each video onResume, passing the literal arguments as they stand.
     */
    private fun buildMediaSource(uri: Uri): m {
        val dataSourceFactory = r("ua", n())
        return z(
            u(
                uri,
                dataSourceFactory,
                k(),
                s(),
                null,
                1048576, null
            )
        )
    }

    /**
     * A null player is created and given the post's URL first. A position of 0 is taken to mean
     * not yet prepared, so it shows the spinner, prepares asynchronously and starts when ready.
     * Any other position only shows the controls with a play icon and does not start playback.
     */
    fun onlyAudioPlay() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(feedLiteList?.mediaUrl)
            ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
        }

        if (mediaPlayer != null) {
            ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
            // a fresh player has not been prepared yet
            if (mediaPlayer?.currentPosition == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageProgressBar.indeterminateTintList =
                        ColorStateList.valueOf(Color.parseColor("#fd4a6c"))
                }
                imageProgressBar?.visibility = View.VISIBLE
                mediaPlayer?.prepareAsync()
                if (mediaPlayer != null) {
                    mediaPlayer?.setOnPreparedListener { mediaPlayer ->
                        lnrAudio?.visibility = View.VISIBLE
                        ivPlay?.visibility = View.VISIBLE
                        imageProgressBar?.visibility = View.GONE
                        getMediaPlayer()?.start()
                        seekBar?.progress = 0
                        seekBar?.max = 100
                        startShowingTime()
                    }
                }
            } else {
                ivPlay?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                lnrAudio?.visibility = View.VISIBLE
                ivPlay?.visibility = View.VISIBLE
                imageProgressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * MediaPlayer.getDuration returns milliseconds, or -1 when unknown, and the !! throws if
     * mediaPlayer is null. ProgressTimerTask then runs on the Timer's own background thread after
     * 80 and every 80 thereafter.
     */
    private fun startShowingTime() {
        totalDuration = mediaPlayer?.duration!!.toLong()
        timer = Timer()
        tv_endTime?.text = utils?.formatDuration(totalDuration)
        timer?.schedule(ProgressTimerTask(this), 80, 80)
    }

    /**
     * The visualizer is fed 1024 random bytes, not audio data, so the bars show random heights on
     * each call.
     */
    fun passRandomByteArray() {
        val rand = Random()
        val bytes = ByteArray(1024)
        rand.nextBytes(bytes)
        barVisualizer?.setRawAudioBytes(bytes)
        barVisualizer?.invalidate()
    }

    /**
     * Ignored unless the id matches this post. The count is shown with plain toString, so 1500
     * appears as "1500" rather than through CountFormatter. The model is updated so later reads of
     * isLiked and noOfLikes agree with the view.
     */
    fun likeUpdate(mPostId: String, isLiked: Boolean, newCount: Long) {

        if (mPostId == feedLiteList?.postId) {
            if (isLiked) {
                iv_like?.setImageResource(com.money91.R.drawable.ic_heart_selected)
            } else {
                iv_like?.setImageResource(com.money91.R.drawable.ic_like_unselected)
            }
            tv_likes?.text = (newCount).toString()
            feedLiteList?.isLiked = isLiked
            feedLiteList?.noOfLikes = newCount
        }
    }

    /**
     * Updates only the matching post; storing the new count in the model means the next
     * CommentBottomSheet opened from lnrComment receives it.
     */
    fun commentUpdate(postId: String, newCount: Long) {
        if(postId==feedLiteList?.postId) {
            tv_comments_count?.text = newCount.toString()
            feedLiteList?.noOfcomments = newCount
        }
    }

}
