/*
 * Displays one feed card in a vertical pager. The card can be a product ad, a looping cached
 * video, an audio clip with a seek bar and progress timer, or a static image. The card model
 * arrives through newInstance as a Serializable argument, is read back in onViewCreated and bound
 * once by videoOnCreateCode. After that, onResume, onPause, onStop and the destroy callbacks
 * start, pause and release whichever of the ExoPlayer or the MediaPlayer fits the card type.
 * Instance flags (isPlayAgain, isPaused, lastPlayedPosition) pair each pause with its resume, and
 * the static VideoVerticalDetailFragment.isVideoAutoPlayed flag lets only the first card that
 * reaches playback start by itself. Like, gift and comment changes come back in through the public
 * update methods, which match on postId.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrolix.base.custom_view.CustomAutoScrollViewPager
import com.garrolix.base.utils.Localizer
import com.gauravk.audiovisualizer.visualizer.BarVisualizer
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrevik.common.custom_views.AutoScrollViewPager
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.DashboardTabEnum
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.ReportAbuseReasonsDTO
import com.elrevik.common.models.sandookModels.UserActivityRequestDto
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.models.videodetail.SupportGiftList
import org.jalnefen.inputmethod.payboard.rest.ApiClient
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import com.elrevik.common.utils.Localization
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Random
import java.util.Timer
import listeners.DetailClickListener
import listeners.PaymentSelectListener
import me.relex.circleindicator.CircleIndicator
import o2.j.a.b.a2.o0
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity
import org.jalnefen.inputmethod.payboard.ui.guest.GuestLoginHelper
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.ProductImagePagerAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupportGiftAdapter
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupportedAdapter
import org.jalnefen.inputmethod.payboard.ui.videoVerticalFeeds.VideoVerticalDetailFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.Utilities

@Suppress("UNUSED_PARAMETER")
class LockScreenVerticalChildDetailFrag : Fragment(), Player.EventListener {
    private var reportAbuseOptionsList: ArrayList<ReportAbuseReasonsDTO>? = null
    private var scale: ScaleAnimation? = null
    /**
     * True while video is meant to be playing. A pause tap, onPause (when the player was playing)
     * and onlyAudioPause on a video card set it false, and the resume tap sets it back. For ad
     * cards, onResume reads it to choose between showing the product layout directly and running
     * videoResumeCode.
     */
    private var isPlayAgain = true
    /**
     * Public and reassigned from the arguments in onViewCreated. While it is null, binding, resume
     * and pause handling are all skipped.
     */
    var feedLiteList: FeedLiteModel? = null
    private var simpleExoPlayer: SimpleExoPlayer? = null
    /**
     * Playback position in milliseconds, saved whenever video is paused by a tap or by onPause.
     * The resume tap seeks to 500 ms before it.
     */
    private var lastPlayedPosition: Long = 0
    private var supportGiftList: SupportGiftList? = null
    private var supportSelectedGift: SupportGift? = null
    private var giftTypeAdapter: SupportGiftAdapter? = null
    private var mCashGiftAdapter: SupportGiftAdapter? = null
    private var walletAdapter: SupportGiftAdapter? = null
    private var supportPageIndex:Int = 0
    private var supportedAdapter: SupportedAdapter? = null

    companion object {
        /**
         * The whole model is stored under the key "videoUrl", which must match the key read in
         * onViewCreated. A null model leaves arguments unset, so feedLiteList stays null and the
         * page stays unbound.
         */
        fun newInstance(videoModel: FeedLiteModel?): LockScreenVerticalChildDetailFrag {
            val videoFragment = LockScreenVerticalChildDetailFrag()
            if (videoModel != null) {
                val args = Bundle()
                args.putSerializable("videoUrl", videoModel)
                videoFragment.arguments = args
            }
            return videoFragment
        }

        private fun showSupport(frag: LockScreenVerticalChildDetailFrag) {
            if (frag.activity == null)
                return
            val dialog = BottomSheetDialog(frag.activity!!)
            val view = frag.activity!!.layoutInflater.inflate(R.layout.dialog_talent_supporter, null)
            val sendButton = view.findViewById<Button>(R.id.sendButton)
            val recyclerViewGift = view.findViewById<RecyclerView>(R.id.giftRecyclerView)
            val recyclerViewMCASH = view.findViewById<RecyclerView>(R.id.mCaseRecyclerView)
            val recyclerViewWALLET = view.findViewById<RecyclerView>(R.id.walletRecyclerView)

            recyclerViewGift.layoutManager = LinearLayoutManager(
                frag.activity, LinearLayoutManager.HORIZONTAL, false
            )
            recyclerViewMCASH.layoutManager = LinearLayoutManager(
                frag.activity, LinearLayoutManager.HORIZONTAL, false
            )
            recyclerViewWALLET.layoutManager = LinearLayoutManager(
                frag.activity, LinearLayoutManager.HORIZONTAL, false
            )
            if (frag.supportGiftList != null) {
                if (frag.supportGiftList!!.gift != null && frag.supportGiftList!!.gift!!.size > 0) {
                    val gifts = frag.supportGiftList!!.gift
                    frag.giftTypeAdapter = SupportGiftAdapter(
                        gifts,
                        frag.activity,
                        frag.supportSelectedGift,
                        GiftSelectListener(frag)
                    )
                    recyclerViewGift.adapter = frag.giftTypeAdapter
                }
                if (frag.supportGiftList!!.getmCASH() != null && frag.supportGiftList!!.getmCASH()!!.size > 0) {
                    val gifts = frag.supportGiftList!!.getmCASH()
                    frag.mCashGiftAdapter = SupportGiftAdapter(
                        gifts,
                        frag.activity,
                        frag.supportSelectedGift,
                        PaymentSelectListener(0,frag)
                    )
                    recyclerViewMCASH.adapter = frag.mCashGiftAdapter
                }
                if (frag.supportGiftList!!.wallet != null && frag.supportGiftList!!.wallet!!.size > 0) {
                    val gifts = frag.supportGiftList!!.wallet
                    frag.walletAdapter = SupportGiftAdapter(
                        gifts,
                        frag.activity,
                        frag.supportSelectedGift,
                        PaymentSelectListener(1,frag)
                    )
                    recyclerViewWALLET.adapter = frag.walletAdapter
                }
            }
            sendButton.setOnClickListener(SendGiftClickListener(frag, dialog))

            dialog.setContentView(view)
            dialog.show()

            (view.parent as View).setBackgroundColor(frag.resources.getColor(android.R.color.transparent));
            val behavior = BottomSheetBehavior.from(view.parent as View)
            behavior.state =BottomSheetBehavior.STATE_EXPANDED
        }

        private fun showErrorLayout(frag: LockScreenVerticalChildDetailFrag, message: String?, showButton: Boolean) {
            val buttonRetry = frag.view?.findViewById(R.id.btn_retry) as ButtonLocalized?
            buttonRetry?.visibility = if (showButton) View.VISIBLE else View.GONE
            val relativeLayout = frag.view?.findViewById(R.id.rl_retry) as RelativeLayout?
            relativeLayout?.visibility = View.VISIBLE
            val textViewLocalized = frag.view?.findViewById(R.id.tv_error_message_retry_layout) as TextViewLocalized?
            textViewLocalized?.text = message
        }

        /**
         * Called from the MediaPlayer prepared listener in play and prepareAudio, so mediaPlayer
         * is non-null and its duration is known at that point. It stores the length in
         * milliseconds in totalDuration and shows it formatted in tv_endTime. Every site that
         * releases mediaPlayer also cancels and purges this timer.
         */
        private fun startShowingTime(frag: LockScreenVerticalChildDetailFrag) {
            frag.totalDuration = (frag.mediaPlayer!!.duration).toLong()
            frag.timer = Timer() //At this line a new Thread will be created

            val endText = frag.view?.findViewById(R.id.tv_endTime) as TextViewLocalized?
            endText?.text = frag.utils?.formatTime(frag.totalDuration)
            // The first run comes after an 80 ms delay, then every 80 ms. The task runs on the
            // Timer's own background thread, not the main thread.
            frag.timer?.schedule(AudioProgressTask(frag), 80L, 80L)
        }

        private fun dismissVideo(frag: LockScreenVerticalChildDetailFrag) {
            if (frag.exoPlayerView() == null) {
                return
            }

            try {
                if (frag.exoPlayerView()!!.player != null) {
                    frag.exoPlayerView()!!.player!!.stop()
                    frag.exoPlayerView()!!.player!!.release()
                }

            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            try {
                if (frag.mediaPlayer != null) {
                    frag.mediaPlayer!!.stop()
                    frag.mediaPlayer!!.release()
                    frag.mediaPlayer = null
                    frag.timer?.cancel()
                    frag.timer?.purge()
                }
            } catch (e: IllegalStateException) {
                e.message
            } catch (e: Exception) {
                e.message
            }

            frag.activity?.finish()
            if (VideoVerticalDetailFragment.openDashboardOnExit && frag.activity != null) {
                val intent = Intent(frag.activity, DashBoardActivity::class.java)
                intent.putExtra("TAB_TO_OPEN", DashboardTabEnum.FEEDS.name)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                frag.startActivity(intent)
            }
        }

        private fun apiSandook(frag: LockScreenVerticalChildDetailFrag, feedLiteModel: FeedLiteModel?, bookmark: Boolean) {
            if (AppUtils.isNetworkAvailable(frag.activity)) {
                frag.showProgressBar(true)
                val userActivityRequestDto = UserActivityRequestDto()
                userActivityRequestDto.identifier = feedLiteModel?.postId!!.toLong()
                userActivityRequestDto.activitySource =
                    AppConstants.ActivitySource.CHANNEL_CONTENT.toString()
                userActivityRequestDto.activityType =
                    AppConstants.ActivityType.BOOKMARK.toString()
                userActivityRequestDto.activityTypeValue = bookmark

                ApiClient.getClient(frag.activity!!).create(PayBoardApi::class.java)
                    .saveUserActivity(userActivityRequestDto)
                    .enqueue(BookmarkCallback(frag, bookmark))
            } else {
                Toast.makeText(frag.activity, Localization.getLocalizedString(frag.activity, R.string.no_internet_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Applies a like change only when postId equals this card's post; other cards ignore it. The
     * icon, the count text and the model change together.
     */
    fun likeUpdate(postId: String, isLike: Boolean, likeCount: Long) {
        /* if post id will same then update else don't*/
        if (postId == feedLiteList?.postId) {
            if (isLike) {
                (view?.findViewById(R.id.iv_like) as ImageView?)?.setImageResource(R.drawable.ic_heart_selected_tik)
            } else {
                (view?.findViewById(R.id.iv_like) as ImageView?)?.setImageResource(R.drawable.ic_heart_tik)
            }
            (view?.findViewById(R.id.tv_likes) as TextViewLocalized?)?.text = likeCount.toString()
            // The count text above is written as a plain number, unlike the Localizer.formatCount
            // text from binding. So 0 shows "0" rather than the like label, and 1500 shows "1500".
            feedLiteList?.isLiked = isLike
            feedLiteList?.noOfLikes = likeCount
        }
    }

    /**
     * Updates the model only. tv_supported and iv_supported keep the text and icon that
     * videoOnCreateCode wrote, because that method runs only from onViewCreated.
     */
    fun giftUpdate(postId: String, isSupported:Boolean, contentSupporterCount: Long) {
        /* if post id will same then update else don't*/
        if (postId == feedLiteList?.postId) {
            feedLiteList?.isContentSupported = isSupported

            feedLiteList?.contentSupporterCount = contentSupporterCount
        }
    }

    /**
     * Same postId check as likeUpdate. The comment count is written as a plain number and stored
     * in the model.
     */
    fun commentUpdate(postId: String, commentsCount: Long) {
        /* if post id will same then update else don't*/
        if (postId == feedLiteList?.postId) {
            (view?.findViewById(R.id.tv_comments_count) as TextViewLocalized?)?.text =
                commentsCount.toString()
            feedLiteList?.noOfcomments = commentsCount
        }
    }

    /**
     * Switches between the product-ad layout and the regular media layout by flipping the
     * visibility of sibling view groups. rlMain, videoView and image are dereferenced with !!, so
     * the layout must contain them and the view must exist; calling this when the fragment has no
     * view throws.
     */
    private fun productAdsListUIShow(isShow: Boolean) {
        // True hides the media, shadows, tags and action rows, then fills the title, the offer
        // price (groupPrice) and the struck-through marked price (markedPrice), each prefixed with
        // the localized rs_symbol. False sets rlMain's background to fully transparent, restores
        // the shadows, tags and actions, shows the video surface and image, and hides iv_play.
        if (isShow) {

            //Product Ads UI
            (view?.findViewById(R.id.txtPurchase) as TextViewLocalized?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.rlMain) as RelativeLayout?)!!.setBackgroundColor(Color.parseColor("#ffffff"))
            (view?.findViewById(R.id.rlProductAds) as RelativeLayout?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.rlTextTags) as RelativeLayout?)?.visibility = View.GONE
            (view?.findViewById(R.id.rlUserActions) as RelativeLayout?)?.visibility = View.GONE
            (view?.findViewById(R.id.rlTopViewActions) as RelativeLayout?)?.visibility = View.GONE
            (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.GONE
            (view?.findViewById(R.id.videoView) as SimpleExoPlayerView?)!!.visibility = View.GONE
            (view?.findViewById(R.id.image) as ImageView?)!!.visibility = View.GONE
            (view?.findViewById(R.id.rlTopShadow) as RelativeLayout?)?.visibility = View.GONE
            (view?.findViewById(R.id.rlBottomShadow) as RelativeLayout?)?.visibility = View.GONE

            //set Product Ads Object
            (view?.findViewById(R.id.tvTitle) as TextViewLocalized?)?.text = feedLiteList?.productDTOS?.productName
            (view?.findViewById(R.id.tvTitle) as TextViewLocalized?)?.setTextColor(Color.parseColor("#000000"))
            (view?.findViewById(R.id.tvDescription) as TextViewLocalized?)?.visibility = View.GONE
            (view?.findViewById(R.id.txtOfferPrice) as TextViewLocalized?)?.text =
                "${Localization.getLocalizedString(
                    context,
                    R.string.rs_symbol
                )} " + feedLiteList?.productDTOS?.groupPrice.toString()
            (view?.findViewById(R.id.txtOfferPrice) as TextViewLocalized?)?.setTextColor(Color.parseColor("#000000"))
            (view?.findViewById(R.id.txtMainPrice) as TextViewLocalized?)?.text =
                "${Localization.getLocalizedString(
                    context,
                    R.string.rs_symbol
                )} " + feedLiteList?.productDTOS?.markedPrice.toString()
            (view?.findViewById(R.id.txtMainPrice) as TextViewLocalized?)?.paintFlags =
                (view?.findViewById(R.id.txtMainPrice) as TextViewLocalized).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            (view?.findViewById(R.id.txtMainPrice) as TextViewLocalized?)?.setTextColor(Color.parseColor("#727272"))

            (view?.findViewById(R.id.auto_scroll_view_pagerr) as ViewGroup?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.circle_indicator) as CircleIndicator?)?.visibility = View.GONE

            // The pager cycles productDTOS.displayImage every 4000 ms, with its scroll animation
            // slowed by a factor of 3.0. The circle indicator is bound to the pager but stays
            // hidden. The non-null casts on circle_indicator and the pager throw if either view is
            // absent.
            val adapter = ProductImagePagerAdapter(childFragmentManager, feedLiteList?.productDTOS?.displayImage)
            (view?.findViewById(R.id.auto_scroll_view_pagerr) as ViewPager?)?.adapter = adapter
            (view?.findViewById(R.id.circle_indicator) as CircleIndicator).setViewPager(view?.findViewById(R.id.auto_scroll_view_pagerr) as CustomAutoScrollViewPager)
            (view?.findViewById(R.id.auto_scroll_view_pagerr) as AutoScrollViewPager?)?.startAutoScroll()
            (view?.findViewById(R.id.auto_scroll_view_pagerr) as AutoScrollViewPager?)?.interval = 4000
            (view?.findViewById(R.id.auto_scroll_view_pagerr) as AutoScrollViewPager?)
                ?.setScrollDurationFactor(3.0)

            (view?.findViewById(R.id.rlClick) as RelativeLayout?)?.setOnClickListener {
                // Logs the click event, then opens productDTOS.clickUrl. Any exception from
                // opening it is printed and swallowed, so the tap never ends the page.
                PayBoardIndicApplication.logEvent("product_ads_click_by_vertical_view_from_lock_screen")
                try {
                    val model = feedLiteList
                    AppUtils.openUrl(model?.productDTOS?.clickUrl, context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            (view?.findViewById(R.id.rlMain) as RelativeLayout?)!!.setBackgroundColor(Color.parseColor("#00000000"))
            (view?.findViewById(R.id.rlProductAds) as RelativeLayout?)?.visibility = View.GONE
            (view?.findViewById(R.id.rlTopShadow) as RelativeLayout?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.rlBottomShadow) as RelativeLayout?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.rlTextTags) as RelativeLayout?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.rlUserActions) as RelativeLayout?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.rlTopViewActions) as RelativeLayout?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.GONE
            (view?.findViewById(R.id.videoView) as SimpleExoPlayerView?)!!.visibility = View.VISIBLE
            (view?.findViewById(R.id.image) as ImageView?)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Looks the view up again on every call, so it returns null whenever the fragment has no view,
     * for example in onDestroy after onDestroyView. For that reason callers check it, and the
     * player it holds, before use.
     */
    private fun exoPlayerView(): SimpleExoPlayerView? {
        return view?.findViewById(R.id.videoView)
    }

    private var progressDialog: ProgressDialog? = null
    /**
     * Shows or hides the inline imageProgressBar spinner. When the fragment has no view the call
     * does nothing.
     */
    private fun showProgressBar(showProgressBar: Boolean) {
        (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility =
            if (showProgressBar) View.VISIBLE else View.GONE
    }


    private var isPDOpen: Boolean = false
    /**
     * Audio player for NEWS_91 audio cards. It is created lazily in play or prepareAudio and set
     * back to null whenever it is released. A null value tells the tap handler to build a new one
     * through play.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set true by a pause tap, onPause, onlyAudioPause on a playing clip, or completion. The tap
     * handler reads it to choose start or pause, and the completion listener does nothing while it
     * is already true.
     */
    private var isPaused: Boolean = false
    private var currentDuration: Long = 0
    /**
     * Clip length in milliseconds, filled only by startShowingTime. Until a clip has been prepared
     * in this fragment it stays 0, so the end labels show formatTime(0).
     */
    private var totalDuration: Long = 0
    /**
     * A new Timer is created for each prepared clip, to drive AudioProgressTask.
     */
    private var timer: Timer? = null
    /**
     * Created in videoOnCreateCode. If binding never ran it stays null, and the formatTime calls
     * then set null text.
     */
    private var utils: Utilities? = null
    /**
     * Both fields are replaced on each initVideoPlayer call. simpleCache is the application-wide
     * PayBoardIndicApplication.simpleCache, so every card reads video through the same cache.
     */
    private var cacheDataSourceFactory: CacheDataSourceFactory? = null
    private var simpleCache: SimpleCache? = null


    /**
     * Binds the card once, right after the view exists. feedLiteList.isAd must be non-null because
     * it is unwrapped with !!. Ad cards get nothing here; videoResumeCode lays them out later.
     * Other cards get the product layout hidden, the media area set up by card type, then the
     * profile, counters and action buttons. Each button goes through
     * GuestLoginHelper.checkGuestUser with its own event key and action object.
     */
    private fun videoOnCreateCode() {
        utils = Utilities()

        scale = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scale!!.duration = 300
        scale!!.interpolator = OvershootInterpolator()

        // Everything below runs only for non-ad cards.
        if (!feedLiteList?.isAd!!){
            productAdsListUIShow(false)
            // Only view setup happens here, and no player exists yet. initVideoPlayer builds the
            // ExoPlayer from onResume, and NEWS_91 audio is configured from onResume through play,
            // which is why the AUDIO branch below is empty.
            if (feedLiteList?.feedCardViewType != null) {
                when (feedLiteList?.feedCardViewType) {
                    FeedCardViewType.VIDEO_BOARD_VIDEO -> {
                        /*start video code*/
                        initMediaPlayerAndPlay()
                    }
                    // NEWS_91 cards decide by mediaType: AUDIO needs no setup now, VIDEO uses the
                    // same view setup as VIDEO_BOARD_VIDEO, and any other or null mediaType
                    // changes nothing.
                    FeedCardViewType.NEWS_91 -> {
                        if (feedLiteList?.mediaType != null) {
                            if (feedLiteList?.mediaType?.equals(MediaType.AUDIO.toString())!!) {
                                //Audio
                            } else if (feedLiteList?.mediaType?.equals(MediaType.VIDEO.toString())!!) {
                                //Video
                                initMediaPlayerAndPlay()
                            }
                        }
                    }
                    else -> {
                        /* For News we do not have any video Url */
                        if (exoPlayerView() != null) {
                            // Card types without media keep any attached player paused and show
                            // the static image instead of the video surface and audio controls. If
                            // there is no videoView, the image is not shown here.
                            if (exoPlayerView()!!.player != null) {
                                exoPlayerView()?.player?.playWhenReady = false
                            }
                            exoPlayerView()!!.visibility = View.GONE
                            (view?.findViewById(R.id.image) as ImageView?)!!.visibility = View.VISIBLE
                            (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.GONE
                            (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.GONE
                        }
                    }
                }
            }

            reportAbuseOptionsList = LocalDB.getInstance().getReportAbuseReasons(PayBoardIndicApplication.getInstance())

            // A null or empty profile URL hides the avatar. Otherwise Glide loads it with a
            // placeholder; it is handed the activity and throws NullPointerException if the
            // fragment is detached.
            if (TextUtils.isEmpty(feedLiteList?.friendProfileImageUrl)) {
                (view?.findViewById(R.id.iv_user_pic) as CircleImageView?)?.visibility = View.GONE
            } else {
                (view?.findViewById(R.id.iv_user_pic) as CircleImageView?)?.visibility = View.VISIBLE
                Glide.with(activity ?: throw NullPointerException()).load(feedLiteList?.friendProfileImageUrl)
                    .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(view?.findViewById(R.id.iv_user_pic) as CircleImageView)
            }

            (view?.findViewById(R.id.fl_profile_pic)
                    as FrameLayout?)?.setOnClickListener(object : View.OnClickListener {
                // Here `this` is the anonymous OnClickListener, not the fragment. The report,
                // download, bookmark, share, like and gift buttons below pass their own anonymous
                // listener the same way.
                override fun onClick(v: View) {
                    GuestLoginHelper.checkGuestUser(activity, "guest_wall_profile_click", ProfileClickAction(this))
                }
            })

            (view?.findViewById(R.id.tv_nick_name) as TextViewLocalized?)?.text =
                AppUtils.formatNickName(feedLiteList?.friendName)

            // When the fragment is detached, binding ends here. Everything after this point stays
            // as inflated, with no listeners set; the supporter block below can return early in
            // the same way.
            if (feedLiteList?.viewCount != null) {
                if (activity == null) {
                    return
                }
                (view?.findViewById(R.id.tv_view_count) as TextViewLocalized?)?.text = feedLiteList?.viewCount?.toString()
            }

            (view?.findViewById(R.id.tv_name) as TextViewLocalized?)?.text = feedLiteList?.friendName

            // A non-empty city fills the localized location_se format string, with the city as its
            // argument. A null or empty city hides the row.
            if (!TextUtils.isEmpty(feedLiteList?.city)) {
                (view?.findViewById(R.id.tv_location) as TextViewLocalized?)?.visibility = View.VISIBLE
                (view?.findViewById(R.id.tv_location) as TextViewLocalized?)?.text = String.format(Localization.getLocalizedString(activity, R.string.location_se), feedLiteList?.city)
            } else {
                (view?.findViewById(R.id.tv_location) as TextViewLocalized?)?.visibility = View.GONE
            }

            (view?.findViewById(R.id.lnrBack) as LinearLayout?)
                ?.setOnClickListener(DetailClickListener(1,this))
            (view?.findViewById(R.id.iv_options) as ImageView?)?.visibility = View.VISIBLE
            (view?.findViewById(R.id.iv_options) as ImageView?)
                ?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        GuestLoginHelper.checkGuestUser(activity, "guest_wall_report_click", ReportClickAction(this))
                    }
                })

            (view?.findViewById(R.id.iv_download) as ImageView).setOnClickListener(object : View.OnClickListener {
                // iv_download and ll_share_count are cast without ?, so binding throws if either
                // view is absent. Other rows use ?. and are simply skipped.
                override fun onClick(v: View) {
                    GuestLoginHelper.checkGuestUser(activity, "guest_download_click", DownloadClickAction(this))
                }
            })

            // isBookmarked is unwrapped with !!, so it must be non-null. The true branch writes
            // back the value it just read; only the icon differs between the branches.
            if (feedLiteList?.isBookmarked!!) {
                feedLiteList?.isBookmarked = true
                (view?.findViewById(R.id.iv_bookmark) as ImageView?)?.setImageResource(R.drawable.ic_bookmark_selected_tik)
            } else {
                (view?.findViewById(R.id.iv_bookmark) as ImageView?)?.setImageResource(R.drawable.ic_bookmark_tik)
            }
            (view?.findViewById(R.id.iv_bookmark) as ImageView?)?.setOnClickListener(object : View.OnClickListener {
                // Besides the listener, BookmarkClickAction also receives the tapped view v.
                override fun onClick(v: View) {
                    GuestLoginHelper.checkGuestUser(activity, "guest_wall_bookmark_click", BookmarkClickAction(this, v))
                }
            })

            (view?.findViewById(R.id.tv_video_caption) as TextViewLocalized?)?.text = feedLiteList?.message

            // The tag chip is bound only when both tag DTOs exist and rl_tag is in the layout;
            // otherwise the chip is hidden and its listener cleared. Any exception in this block
            // is swallowed, leaving the chip as far as it got.
            try {
                if (feedLiteList!!.contentSubTagDTO != null &&
                    feedLiteList!!.contentTagDTO != null &&
                    (view?.findViewById(R.id.rl_tag) as RelativeLayout?) != null
                ) {
                    // Language code "hi", in any letter case, selects nameHi; any other code
                    // selects name. Either way the text is prefixed with #, so a sub tag named
                    // "music" shows "#music".
                    val language = LocalDB.getInstance().getLanguage(activity!!.applicationContext)
                    if (language.language_code.equals("hi", true)) {
                        (view?.findViewById(R.id.tv_sub_tag_name) as TextViewLocalized).text =
                            "#${feedLiteList?.contentSubTagDTO!!.nameHi}"
                    } else {
                        (view?.findViewById(R.id.tv_sub_tag_name) as TextViewLocalized).text =
                            "#${feedLiteList?.contentSubTagDTO!!.name}"
                    }
                    (view?.findViewById(R.id.rl_tag) as RelativeLayout).setOnClickListener(DetailClickListener(2,this))
                } else {
                    (view?.findViewById(R.id.rl_tag) as RelativeLayout?)?.visibility = View.GONE
                    (view?.findViewById(R.id.rl_tag) as RelativeLayout?)?.setOnClickListener(null)
                }
            } catch (e: java.lang.Exception) {
                e.message
            }

            // A count above 0 goes through Localizer.formatCount. A count of 0 or less shows the
            // localized share label, and a null count leaves the inflated text. The comment and
            // like counters below follow the same rule with their own labels.
            if (activity != null) {
                if (feedLiteList?.shareCount != null) {
                    if (feedLiteList?.shareCount!! > 0) {
                        (view?.findViewById(R.id.tv_share_count) as TextViewLocalized?)?.text =
                            Localizer.formatCount(feedLiteList?.shareCount!!)
                    } else {
                        (view?.findViewById(R.id.tv_share_count) as TextViewLocalized?)?.text =
                            Localization.getLocalizedString(activity, R.string.share)
                    }
                }
            }
            (view?.findViewById(R.id.ll_share_count) as LinearLayout).setOnClickListener(object : View.OnClickListener {
                // The activity is checked again at tap time because the tap can arrive after the
                // fragment has been detached.
                override fun onClick(v: View) {
                    if (activity == null) {
                        return
                    }
                    GuestLoginHelper.checkGuestUser(activity, "guest_wall_share_click", ShareClickAction(this))
                }
            })

            if (activity != null) {
                if (feedLiteList?.noOfcomments != null) {
                    if (feedLiteList?.noOfcomments!! > 0) {
                        (view?.findViewById(R.id.tv_comments_count) as TextViewLocalized?)?.text =
                            Localizer.formatCount(feedLiteList?.noOfcomments!!)
                    } else {
                        (view?.findViewById(R.id.tv_comments_count) as TextViewLocalized?)?.text =
                            Localization.getLocalizedString(activity, R.string.comment)
                    }
                }
            }
            (view?.findViewById(R.id.lnrComment) as LinearLayout?)?.setOnClickListener(
                DetailClickListener(0,this))

            // Only true counts as liked; null or false shows the empty heart. The true branch
            // writes back the same value.
            if (feedLiteList?.isLiked == true) {
                feedLiteList?.isLiked = true
                (view?.findViewById(R.id.iv_like) as ImageView?)?.setImageResource(R.drawable.ic_heart_selected_tik)
            } else {
                (view?.findViewById(R.id.iv_like) as ImageView?)?.setImageResource(R.drawable.ic_heart_tik)
            }

            if (activity != null) {
                if (feedLiteList?.noOfLikes != null) {
                    if (feedLiteList?.noOfLikes!! > 0) {
                        (view?.findViewById(R.id.tv_likes) as TextViewLocalized?)?.text =
                            Localizer.formatCount(feedLiteList?.noOfLikes!!)
                    } else {
                        (view?.findViewById(R.id.tv_likes) as TextViewLocalized?)?.text =
                            Localization.getLocalizedString(activity, R.string.like)
                    }
                }
            }

            (view?.findViewById(R.id.ll_likes) as LinearLayout?)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    GuestLoginHelper.checkGuestUser(activity, "guest_wall_like_click", LikeClickAction(this))
                }
            })

            // With a null count, the label, the icon and the early return are all skipped. With a
            // detached fragment the method returns here, before the ll_supported listener is set.
            if (feedLiteList?.contentSupporterCount != null) {
                if (activity == null) {
                    return
                }

                // Traced: a count of 0 shows only the Supported_single label, 1 shows "1" plus a
                // space and Supported_single, and 5 shows formatCount(5), a space and the rewards
                // label.
                if (feedLiteList?.contentSupporterCount != 0L) {
                    if (feedLiteList?.contentSupporterCount!! > 1) {
                        (view?.findViewById(R.id.tv_supported) as TextViewLocalized?)?.text =
                            Localizer.formatCount(feedLiteList?.contentSupporterCount) .toString() +
                                    " " + Localization.getLocalizedString(activity, R.string.rewards)
                    } else {
                        (view?.findViewById(R.id.tv_supported) as TextViewLocalized?)?.text =
                            Localizer.formatCount(feedLiteList?.contentSupporterCount) .toString() +
                                    " " +  Localization.getLocalizedString(activity, R.string.Supported_single)
                    }
                } else {
                    (view?.findViewById(R.id.tv_supported) as TextViewLocalized?)?.text =
                        Localization.getString(activity!!, R.string.Supported_single)
                }
                // isContentSupported is unwrapped with !!, so it must be non-null whenever
                // contentSupporterCount is.
                if (feedLiteList?.isContentSupported!!) {
                    (view?.findViewById(R.id.iv_supported) as ImageView?)?.setImageResource(R.drawable.ic_medal_selected_tik)
                } else {
                    (view?.findViewById(R.id.iv_supported) as ImageView?)?.setImageResource(R.drawable.ic_medal_tik)
                }
            }
            (view?.findViewById(R.id.ll_supported) as LinearLayout?)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    GuestLoginHelper.checkGuestUser(activity, "guest_wall_gift_click", GiftClickAction(this))
                }
            })
        }
    }

    /**
     * Creates no player. It shows the video surface, hides the image, the audio controls and
     * iv_play, and installs the lnrPlay tap toggle. The player itself is attached later by
     * initVideoPlayer.
     */
    private fun initMediaPlayerAndPlay() {
        (view?.findViewById(R.id.videoView) as SimpleExoPlayerView).visibility = View.VISIBLE
        (view?.findViewById(R.id.image) as ImageView).visibility = View.GONE
        (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.GONE
        (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.GONE
        (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.GONE
        (view?.findViewById(R.id.lnrPlay) as LinearLayout?)?.setOnClickListener {
            if (activity == null) {
                return@setOnClickListener
            }
            // isPlayAgain true means playing, so a tap shows iv_play, saves the position and
            // pauses. If the player is not actually playing at that moment, only the icon appears
            // and the flag stays true.
            if (isPlayAgain) {
                (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.VISIBLE
                if (exoPlayerView() != null && exoPlayerView()!!.player != null) {
                    if (exoPlayerView()?.player?.playWhenReady!!) {
                        // This saved position is what onPause also writes. The resume branch below
                        // reads it.
                        lastPlayedPosition = exoPlayerView()?.player?.currentPosition!!
                        exoPlayerView()?.player?.playWhenReady = false
                        isPlayAgain = false
                    }
                }
            } else {
                (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.GONE
                if (!isPlayAgain && exoPlayerView() != null && exoPlayerView()!!.player != null) {
                    // resume a little before the position where playback was paused
                    val resumePosition = lastPlayedPosition - 500
                    // Traced: pausing at 12000 ms resumes at 11500. Pausing at 300 ms gives -200,
                    // which is clamped to 0.
                    exoPlayerView()?.player?.seekTo(if (resumePosition >= 0L) resumePosition else 0L)
                    exoPlayerView()?.player?.playWhenReady = true
                    isPlayAgain = true
                }
            }
        }
    }

    /**
     * Configures the audio player for a card with a mediaUrl and installs the audio tap handler.
     * onResume calls it for NEWS_91 audio cards, and the tap handler calls it again when
     * mediaPlayer is null. All media views are hidden and both time labels reset to 00:00 before
     * the player is touched.
     */
    fun play() {
        if (feedLiteList != null) {
            if (feedLiteList!!.mediaUrl != null) {
                /* Media URL */
                exoPlayerView()?.visibility = View.GONE
                (view?.findViewById(R.id.image) as ImageView?)?.visibility = View.GONE
                (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.GONE
                (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.GONE
                (view?.findViewById(R.id.tv_startTime) as TextViewLocalized?)?.text = "00:00"
                (view?.findViewById(R.id.tv_endTime) as TextViewLocalized?)?.text = "00:00"
                try {
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer()
                    }
                    // MediaPlayer allows setDataSource only on a new or reset player. When
                    // onResume reaches this line with a player kept from before, it throws
                    // IllegalStateException, and the catch below only shows the controls without
                    // preparing.
                    mediaPlayer?.setDataSource(feedLiteList?.mediaUrl)
                    // Only the first audio to reach this point prepares and auto-starts, because
                    // the flag is static and shared. Later calls just show the audio controls and
                    // the last known duration; a tap or videoResumeCode prepares them.
                    if (!VideoVerticalDetailFragment.isVideoAutoPlayed) {
                        // indeterminateTintList exists from API 21 (Lollipop), hence the version
                        // check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            (view?.findViewById(R.id.imageProgressBar) as ProgressBar).indeterminateTintList =
                                ColorStateList.valueOf(Color.parseColor("#fd4a6c"))
                        }
                        (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility = View.VISIBLE
                        // The flag is set before the asynchronous prepare. Another card resuming
                        // while this one prepares therefore takes the else branch.
                        VideoVerticalDetailFragment.isVideoAutoPlayed = true
                        mediaPlayer?.prepareAsync()
                        // When preparation finishes, the clip starts, the seek bar resets to 0 of
                        // a maximum of 100, and startShowingTime reads the now-known duration and
                        // starts the 80 ms timer.
                        mediaPlayer?.setOnPreparedListener { mp ->
                            (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.VISIBLE
                            (view?.findViewById(R.id.ivPlayAudio) as ImageView?)
                                ?.visibility = View.VISIBLE
                            (view?.findViewById(R.id.ivPlayAudio) as ImageView?)
                                ?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                            (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility = View.GONE
                            mediaPlayer?.start()
                            (view?.findViewById(R.id.seekBar) as SeekBar?)?.progress =
                                0
                            (view?.findViewById(R.id.seekBar) as SeekBar?)?.max =
                                100
                            startShowingTime(this)
                        }
                        (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                    } else {
                        // The source is attached but not prepared here. The next tap finds
                        // position 0 and prepares through prepareAudio, or videoResumeCode does
                        // it.
                        exoPlayerView()?.visibility = View.GONE
                        (view?.findViewById(R.id.image) as ImageView?)?.visibility = View.GONE
                        (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.VISIBLE
                        (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.VISIBLE
                        (view?.findViewById(R.id.tv_endTime) as TextViewLocalized).text =
                            utils?.formatTime(totalDuration)
                    }
                } catch (e: Exception) {
                    // Any failure above, including the setDataSource case, leaves the audio
                    // controls visible. A tap can then resume or prepare the clip through the
                    // handler below.
                    e.message
                    exoPlayerView()?.visibility = View.GONE
                    (view?.findViewById(R.id.image) as ImageView?)?.visibility = View.GONE
                    (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.VISIBLE
                    (view?.findViewById(R.id.ivPlayAudio) as ImageView?)
                        ?.visibility = View.VISIBLE
                    (view?.findViewById(R.id.tv_endTime) as TextViewLocalized).text =
                        utils?.formatTime(totalDuration)
                }
                // Registered on every play call. At the end of the clip it marks the clip paused
                // and shows the play icon, so the next tap takes the isPaused branch and start()
                // plays it again from the beginning.
                mediaPlayer?.setOnCompletionListener { mp ->
                    if (isPaused)
                        return@setOnCompletionListener
                    currentDuration = 0
                    isPaused = true
                    (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                }

                /* On Click Listener - Frag*/
                (view?.findViewById(R.id.lnrPlay) as LinearLayout?)?.setOnClickListener {
                    if (activity == null) {
                        return@setOnClickListener
                    }
                    // Only AUDIO media reacts; taps on any other mediaType do nothing. Errors
                    // thrown by the player in the wrong state are swallowed.
                    val feedLiteModel = feedLiteList
                    if (feedLiteModel?.mediaType.equals(MediaType.AUDIO.toString())) {
                        try {
                            if (mediaPlayer != null && mediaPlayer!!.currentPosition == 0 && !mediaPlayer!!.isPlaying) {
                                // A player that never started is prepared and started, as on
                                // page selection.
                                isPaused = false
                                prepareAudio()
                            } else if (mediaPlayer != null) {
                                // An existing player that has already started toggles between
                                // start and pause according to isPaused, keeping the icon in step.
                                if (isPaused) {
                                    mediaPlayer?.start()
                                    (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
                                    isPaused = false
                                } else {
                                    isPaused = true
                                    mediaPlayer?.pause()
                                    (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                                }
                            } else {
                                // A null player here was released by onlyAudioPause, onStop or
                                // onDestroy. play builds a new one; when isVideoAutoPlayed is
                                // already true it only attaches the source and shows the controls,
                                // and the next tap prepares and starts it.
                                play()
                            }
                        } catch (e: IllegalStateException) {
                            e.message
                        } catch (e: java.lang.Exception) {
                            e.message
                        }
                    }
                }
            }
        }
    }


    /**
     * Makes sure a player with a source exists, then prepares and starts it if it sits at position
     * 0, or otherwise shows the play icon and controls and waits for a tap. Calling prepareAsync
     * on a player that is already prepared throws IllegalStateException; videoResumeCode catches
     * that, drops the player and calls this again.
     */
    private fun prepareAudio() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(feedLiteList?.mediaUrl)
            (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
        }

        if (mediaPlayer != null) {
            (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.setImageDrawable(resources.getDrawable(R.drawable.ic_pause))
            // Position 0 covers both a new player and one that was never started. A player with a
            // later position keeps its place.
            if (mediaPlayer != null && mediaPlayer!!.currentPosition == 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    (view?.findViewById(R.id.imageProgressBar) as ProgressBar).indeterminateTintList =
                        ColorStateList.valueOf(Color.parseColor("#fd4a6c"))
                }
                (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility = View.VISIBLE
                mediaPlayer?.prepareAsync()
                // The same start sequence as in play: hide the spinner, start, reset the seek bar
                // to 0 of 100, start the timer.
                mediaPlayer?.setOnPreparedListener { mp ->
                    (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.VISIBLE
                    (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.VISIBLE
                    (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility = View.GONE
                    mediaPlayer?.start()
                    (view?.findViewById(R.id.seekBar) as SeekBar?)?.progress =
                        0
                    (view?.findViewById(R.id.seekBar) as SeekBar?)?.max =
                        100
                    startShowingTime(this)
                }
            } else {
                (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.VISIBLE
                (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.VISIBLE
                (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility = View.GONE
            }
        }
    }

    /**
     * A public pause that does not depend on the lifecycle. NEWS_91 audio cards get the play icon
     * and a pause or a release, as described below. VIDEO_BOARD_VIDEO cards only show iv_play and
     * set isPlayAgain false, with no call on the ExoPlayer. Other card types, and NEWS_91 video,
     * are left unchanged.
     */
    fun onlyAudioPause() {
        if (activity == null) {
            return
        }
        if (feedLiteList != null) {
            if (feedLiteList?.feedCardViewType != null) {
                when (feedLiteList?.feedCardViewType) {
                    FeedCardViewType.NEWS_91 -> {
                        if (feedLiteList?.mediaType != null) {
                            if (feedLiteList?.mediaType.equals(MediaType.AUDIO.toString())) {
                                (view?.findViewById(R.id.ivPlayAudio) as ImageView?)
                                    ?.visibility = View.VISIBLE
                                (view?.findViewById(R.id.ivPlayAudio) as ImageView?)
                                    ?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                                try {
                                    if (mediaPlayer == null) {
                                        return
                                    }
                                    // A playing clip is paused and marked paused, so a tap resumes
                                    // it from the same place.
                                    if (mediaPlayer!!.isPlaying) {
                                        isPaused = true
                                        mediaPlayer?.pause()
                                    } else {
                                        // A clip that is not playing is fully released and its
                                        // timer stopped. isPaused is cleared, so the next tap
                                        // finds a null player and rebuilds it through play.
                                        isPaused = false
                                        mediaPlayer?.pause()
                                        mediaPlayer?.stop()
                                        mediaPlayer?.release()
                                        mediaPlayer = null
                                        timer?.cancel()
                                        timer?.purge()
                                    }
                                } catch (e: IllegalStateException) {
                                    // Player-state errors end the call silently, leaving
                                    // mediaPlayer as it was.
                                    return
                                } catch (e: java.lang.Exception) {
                                    e.message
                                    return
                                }

                            }

                        }
                    }

                    /* Video*/
                    FeedCardViewType.VIDEO_BOARD_VIDEO -> {
                        (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.VISIBLE
                        isPlayAgain = false
                    }
                }
            }
        }
    }

    /**
     * Fills 1024 random bytes and hands them to barVisualizer as raw audio, then redraws it. Each
     * call therefore draws a new random bar pattern that does not come from the playing clip.
     */
    fun passRandomByteArray() {
        val visibilityByteArray = ByteArray(1024)
        val rand = Random()
        rand.nextBytes(visibilityByteArray)
        (view?.findViewById(R.id.barVisualizer) as BarVisualizer?)?.setRawAudioBytes(visibilityByteArray)
        (view?.findViewById(R.id.barVisualizer) as BarVisualizer?)?.invalidate()
    }

    /**
     * Inflates with attachToRoot false; the fragment manager adds the view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_vertical_child_pager, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing or mistyped argument leaves feedLiteList null, which skips all binding
            // here. onResume and onPause then skip their card handling.
            feedLiteList = it.getSerializable("videoUrl") as? FeedLiteModel
        }
        // Binding needs the inflated view, which is why it runs here and not in onCreate.
        if (feedLiteList != null) {
            videoOnCreateCode()
        }
    }

    /**
     * Starts the card's media as the current page. It is reached from onResume for ad cards, from
     * onResume for text cards, and from initVideoPlayer; the last two happen only while
     * isVideoAutoPlayed is false. Ad cards switch to the product layout. Typed non-ad cards report
     * a view, then start video, prepare audio, or pause and hide the player for text cards.
     */
    private fun videoResumeCode() {
        if (feedLiteList == null) {
            return
        }

        if (feedLiteList?.isAd!!){
            productAdsListUIShow(true)
        } else {
            productAdsListUIShow(false)
            if (feedLiteList?.feedCardViewType != null) {
                // A null postId skips the report. Otherwise the id must parse as a Long, because
                // toLong() throws on any other text.
                feedLiteList?.postId?.let { AppUtils.increaseViewCount(it.toLong()) }
                when (feedLiteList?.feedCardViewType) {
                    FeedCardViewType.VIDEO_BOARD_VIDEO -> {
                        /* For Video we have video Url */
                        (view?.findViewById(R.id.videoView) as SimpleExoPlayerView?)!!.visibility = View.VISIBLE
                        (view?.findViewById(R.id.image) as ImageView?)!!.visibility = View.GONE
                        (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.GONE
                        (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.GONE
                        // Playback starts only if initVideoPlayer has already attached a player;
                        // otherwise only the visibility changes take effect.
                        if ((view?.findViewById(R.id.videoView) as SimpleExoPlayerView).player != null) {
                            (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.GONE
                            (view?.findViewById(R.id.videoView) as SimpleExoPlayerView?)?.player?.playWhenReady = true
                        }
                    }

                    FeedCardViewType.NEWS_91 -> {
                        if (feedLiteList?.mediaType != null) {
                            if (feedLiteList?.mediaType?.equals(MediaType.AUDIO.toString())!!) {
                                //Audio
                                (view?.findViewById(R.id.videoView) as SimpleExoPlayerView?)?.visibility = View.GONE
                                (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.GONE
                                (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.GONE
                                (view?.findViewById(R.id.image) as ImageView?)?.visibility = View.GONE
                                // A player in a state where prepareAsync is illegal is dropped,
                                // and prepareAudio runs once more, building a new player from
                                // mediaUrl. Other exceptions are swallowed.
                                try {
                                    prepareAudio()
                                } catch (e: IllegalStateException) {
                                    e.message
                                    mediaPlayer = null
                                    prepareAudio()
                                } catch (e: java.lang.Exception) {
                                    e.message
                                }
                            } else if (feedLiteList?.mediaType?.equals(MediaType.VIDEO.toString())!!) {
                                //Video
                                (view?.findViewById(R.id.videoView) as SimpleExoPlayerView).visibility = View.VISIBLE
                                (view?.findViewById(R.id.image) as ImageView?)!!.visibility = View.GONE
                                (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.GONE
                                (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.GONE

                                if ((view?.findViewById(R.id.videoView) as SimpleExoPlayerView).player != null) {
                                    (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.GONE
                                    (view?.findViewById(R.id.videoView) as SimpleExoPlayerView?)?.player?.playWhenReady = true
                                }
                            }
                        }
                    }

                    else -> {
                        /* For News we do not have any video Url */
                        if ((view?.findViewById(R.id.videoView) as SimpleExoPlayerView).player != null) {
                            (view?.findViewById(R.id.videoView) as SimpleExoPlayerView?)?.player?.playWhenReady = false
                        }
                        (view?.findViewById(R.id.videoView) as SimpleExoPlayerView).visibility = View.GONE
                        (view?.findViewById(R.id.image) as ImageView?)!!.visibility = View.VISIBLE
                        (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.GONE
                        (view?.findViewById(R.id.lnrAudio) as LinearLayout?)?.visibility = View.GONE
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // An ad page shows the product layout directly on resume after it has been paused. The
        // first display goes through videoResumeCode.
        if (feedLiteList?.isAd == true){
            // isPlayAgain is true on the first resume. Only onPause, on an ad whose player was
            // playing, sets it false.
            if (!isPlayAgain){
                productAdsListUIShow(true)
            } else {
                videoResumeCode()
            }
        } else if (feedLiteList != null) {
            // Product Ads set off false
            productAdsListUIShow(false)

            // Video cards get a new ExoPlayer on every resume, and audio cards rerun play. Text
            // cards load mediaUrl into the image. Both video and text cards call videoResumeCode
            // only while the static flag is still false.
            if (feedLiteList?.feedCardViewType != null) {
                when (feedLiteList?.feedCardViewType) {
                    FeedCardViewType.VIDEO_BOARD_VIDEO -> {
                        /*Resume Current video after coming back*/
                        initVideoPlayer()
                    }
                    FeedCardViewType.NEWS_91 -> {
                        if (feedLiteList?.mediaType != null) {
                            if (feedLiteList?.mediaType?.equals(MediaType.AUDIO.toString())!!) {
                                //play audio
                                play()

                            } else if (feedLiteList?.mediaType?.equals(MediaType.VIDEO.toString())!!) {
                                initVideoPlayer()
                            }
                        }
                    }
                    else -> {
                        // Treats mediaUrl as an image URL. Glide is given the activity and throws
                        // NullPointerException when the fragment is detached.
                        Glide.with(activity ?: throw NullPointerException()).load(feedLiteList?.mediaUrl)
                            .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                            .into(view?.findViewById(R.id.image) as ImageView)

                        if (!VideoVerticalDetailFragment.isVideoAutoPlayed) {
                            videoResumeCode()
                            VideoVerticalDetailFragment.isVideoAutoPlayed = true
                        }
                    }
                }
            }
        }
    }

    /**
     * stop() keeps the ExoPlayer object; initVideoPlayer releases it on the next resume. The
     * MediaPlayer is released only if it is playing now. Since onPause has already paused audio
     * cards, it usually survives until onDestroy or onlyAudioPause.
     */
    override fun onStop() {
        if (exoPlayerView() != null && exoPlayerView()!!.player != null) {
            exoPlayerView()?.player?.stop()
        }

        try {

            // When released here, the player is nulled and the timer cancelled, so the next tap or
            // play call builds a new one.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.pause()
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                timer?.cancel()
                timer?.purge()
            }
        } catch (e: IllegalStateException) {
            e.message
        } catch (e: java.lang.Exception) {
            e.message
        }

        super.onStop()
    }

    /**
     * The pause side of onResume. Ad cards whose player is playing save its position, pause it and
     * clear isPlayAgain. Non-ad cards pause by type, as described below.
     */
    override fun onPause() {
        // After this, the next onResume of the ad shows the product layout directly instead of
        // running videoResumeCode.
        if (feedLiteList?.isAd == true){
            if (exoPlayerView() != null && exoPlayerView()!!.player != null) {
                if (exoPlayerView()!!.player!!.playWhenReady) {
                    lastPlayedPosition = exoPlayerView()!!.player!!.currentPosition
                    exoPlayerView()?.player?.playWhenReady = false
                    isPlayAgain = false
                }
            }
        } else if (feedLiteList != null) {
            // Video cards show iv_play, then save the position, pause and clear isPlayAgain if the
            // player was playing. Card types without media hide both play icons.
            productAdsListUIShow(false)
            if (feedLiteList?.feedCardViewType != null) {
                when (feedLiteList?.feedCardViewType) {
                    FeedCardViewType.VIDEO_BOARD_VIDEO -> {
                        /* video URl*/
                        if (exoPlayerView() != null) {
                            (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.VISIBLE
                            if (exoPlayerView()!!.player != null) {
                                if (exoPlayerView()!!.player!!.playWhenReady) {
                                    lastPlayedPosition = exoPlayerView()!!.player!!.currentPosition
                                    exoPlayerView()?.player?.playWhenReady = false
                                    isPlayAgain = false
                                }
                            }
                        }
                    }

                    FeedCardViewType.NEWS_91 -> {
                        /* Media URL */
                        if (feedLiteList?.mediaType != null) {
                            if (feedLiteList?.mediaType!!.equals(MediaType.AUDIO.toString())) {
                                //Pause Audio
                                try {
                                    if (mediaPlayer != null) {
                                        (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.VISIBLE
                                        (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.setImageDrawable(resources.getDrawable(R.drawable.ic_play))
                                        // On the next onResume, play reaches setDataSource on this
                                        // paused player and falls into its catch, which only shows
                                        // the controls. The tap then resumes from here, because
                                        // isPaused is true.
                                        isPaused = true
                                        mediaPlayer?.pause()
                                    }
                                } catch (e: IllegalStateException) {
                                    e.message
                                } catch (e: java.lang.Exception) {
                                    e.message
                                }
                            } else if (feedLiteList?.mediaType!!.equals(MediaType.VIDEO.toString())) {
                                /* video URl*/
                                if (exoPlayerView() != null) {
                                    (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.VISIBLE
                                    if (exoPlayerView()!!.player != null) {
                                        if (exoPlayerView()!!.player!!.playWhenReady) {
                                            lastPlayedPosition = exoPlayerView()!!.player!!.currentPosition
                                            exoPlayerView()?.player?.playWhenReady = false
                                            isPlayAgain = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        (view?.findViewById(R.id.ivPlayAudio) as ImageView?)?.visibility = View.GONE
                        (view?.findViewById(R.id.iv_play) as ImageView?)?.visibility = View.GONE
                    }
                }
            }
        }

        super.onPause()
    }


    /**
     * By onDestroy the view is normally gone, so exoPlayerView() returns null and the ExoPlayer is
     * left to onDestroyView. The MediaPlayer and its timer are released here whatever their state.
     */
    override fun onDestroy() {

        if (exoPlayerView() != null) {
            if (exoPlayerView()!!.player != null) {
                exoPlayerView()?.player?.stop()
                exoPlayerView()?.player?.release()
                exoPlayerView()?.player = null
            }
        }

        try {

            // This also covers a paused clip that onStop kept because it was not playing.
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                timer?.cancel()
                timer?.purge()
            }
        } catch (e: IllegalStateException) {
            e.message
        } catch (e: java.lang.Exception) {
            e.message
        }

        super.onDestroy()
    }

    /**
     * Releases the ExoPlayer while the view still exists, then detaches it from the view so later
     * player checks see null. This runs before super.onDestroyView clears the fragment's view.
     */
    override fun onDestroyView() {
        if (exoPlayerView() != null) {
            if (exoPlayerView()!!.player != null) {
                exoPlayerView()?.player?.stop()

                exoPlayerView()?.player?.release()
                Log.v("exoRelease", "exoRelease")
                exoPlayerView()?.player = null
            }
        }

        super.onDestroyView()
    }


    /**
     * Left empty along with the other listener callbacks below; only state changes are handled.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlayerError(error: ExoPlaybackException) {

    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    /**
     * Shows imageProgressBar while buffering and hides it when ready or ended. IDLE leaves it
     * unchanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when(playbackState) {
            /*READY*/
            Player.STATE_READY -> {
                (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility = View.GONE
            }

            /*ENDED*/
            Player.STATE_ENDED -> {
                (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility = View.GONE
            }

            /*BUFFERING*/
            Player.STATE_BUFFERING -> {
                (view?.findViewById(R.id.imageProgressBar) as ProgressBar?)?.visibility = View.VISIBLE
            }

            /*IDLE*/
            Player.STATE_IDLE -> {

            }
        }
    }

    /**
     * Builds, attaches and prepares a new looping ExoPlayer for the card's videoUrl on every
     * onResume of a video card. requireView throws if the view is gone, and the four lookups at
     * the start assume the layout has these ids.
     */
    private fun initVideoPlayer() {
        requireView().findViewById<SimpleExoPlayerView>(R.id.videoView).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.image).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lnrAudio).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivPlayAudio)?.visibility = View.GONE

        // Without a videoUrl only the visibility changes above take effect, and any previous
        // player stays attached.
        if (feedLiteList?.videoUrl != null) {
            // A new SimpleExoPlayer is built on every onResume for video cards. The view's
            // previous player is released here before it is replaced.
            exoPlayerView()?.player?.release()
            // context is null when the fragment is detached, so simpleExoPlayer and userAgent stay
            // null; the view then gets a null player and the player calls through the view are
            // skipped.
            simpleExoPlayer = context?.let { SimpleExoPlayer.Builder(it).build() }
            simpleCache = PayBoardIndicApplication.simpleCache
            val userAgent = context?.let { Util.getUserAgent(it, "EXO_CACHE") }

            // Reads go through the shared cache with an HTTP upstream tagged with the "EXO_CACHE"
            // user agent. FLAG_IGNORE_CACHE_ON_ERROR makes a request bypass the cache after any
            // cache error.
            cacheDataSourceFactory = CacheDataSourceFactory(
                simpleCache,
                DefaultHttpDataSourceFactory(userAgent, null),
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
            )

            // o0 is given the cache-backed factory, and the result of its a(...) for the parsed
            // videoUrl is the source prepared below.
            val mediaSource = o0(cacheDataSourceFactory).a(Uri.parse(feedLiteList?.videoUrl))

            requireView().findViewById<SimpleExoPlayerView>(R.id.videoView).apply {
                player = simpleExoPlayer
            }
            exoPlayerView()?.player?.addListener(this)
            // No on-screen controller; lnrPlay taps handle pause and resume. keepScreenOn keeps
            // the display awake while this view is shown.
            exoPlayerView()?.useController = false
            exoPlayerView()?.keepScreenOn = true
            exoPlayerView()?.player?.addListener(this)
            // Starts at window 0, position 0. REPEAT_MODE_ONE loops the single video until it is
            // paused or stopped.
            simpleExoPlayer?.seekTo(0, 0)
            simpleExoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
            // prepare with resetPosition true and resetState false. playWhenReady keeps the
            // SimpleExoPlayer default of false, so the player loads without playing.
            simpleExoPlayer?.prepare(mediaSource, true, false)
            // Only the first card to reach this point starts itself, through videoResumeCode.
            // Later cards stay paused until their playWhenReady is set to true.
            if (!VideoVerticalDetailFragment.isVideoAutoPlayed) {
                videoResumeCode()
                VideoVerticalDetailFragment.isVideoAutoPlayed = true
            }
        }
    }
}
