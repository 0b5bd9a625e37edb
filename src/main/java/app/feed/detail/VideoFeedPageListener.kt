/*
 * Drives what happens when the vertical video pager in VideoFeedFragment settles on a new page.
 * For each selection it shows or hides the rootRelative overlay, works out the swipe direction by
 * comparing with the fragment's currentPosition, and preloads the videos two pages and one page
 * ahead in that direction. It also handles the one-time swipe coachmark. Then it walks the child
 * fragments, starts the card whose videoUrl matches the new page and pauses or releases media on
 * the others. It may ask for more feed near the end of the list. retryCount, lastVisiblePosition
 * and currentPosition are kept on the fragment across calls, and currentPosition is written last
 * because the direction test on the next call reads it.
 */
package app.feed.detail

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.money91.R
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.enums.MediaType
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class VideoFeedPageListener(private val detailFragment: VideoFeedFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // This method is required by the interface but is not used
    }
    override fun onPageSelected(position: Int) {
        val feedList = detailFragment.feedList
        // The overlay is hidden on ad pages, where adTypeForTikTok is set, and whenever groupId is
        // non-zero.
        if (feedList?.get(position)?.adTypeForTikTok != null || detailFragment.groupId != 0L) {
            detailFragment.binding?.rootRelative?.visibility=View.GONE
        }else{
            detailFragment.binding?.rootRelative?.visibility=View.VISIBLE
        }

        // Preloade next feed
        if (detailFragment.currentPosition > position) {
            //upper swipe
            detailFragment.retryCount = position -2
            detailFragment.lastVisiblePosition=position-1
            // preloading the next next video for swipe up
            PayBoardIndicApplication.logFirebaseEvent("vertical_video_swipe_up")
        } else if (detailFragment.currentPosition < position) {
            //lower swipe
            detailFragment.retryCount = position + 2
            detailFragment.lastVisiblePosition=position+1
            // preloading the next next video for swipe down
            PayBoardIndicApplication.logFirebaseEvent("vertical_video_swipe_down")
        }
        // The bounds check skips targets outside the list, e.g. swiping up to page 1 gives
        // retryCount -1. Only cards of type VIDEO_BOARD_VIDEO with a non-empty URL are preloaded.
        if (detailFragment.retryCount >=0 && detailFragment.retryCount < feedList!!.size
            && feedList[detailFragment.retryCount]?.videoUrl!= null && !feedList[detailFragment.retryCount]?.videoUrl?.isEmpty()!!
            && feedList[detailFragment.retryCount]?.feedCardViewType != null
            && feedList[detailFragment.retryCount]?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
            //to preload video
            detailFragment.startPreloading(feedList[detailFragment.retryCount]?.videoUrl!!, false)
        }

        if (detailFragment.lastVisiblePosition>=0 && detailFragment.lastVisiblePosition < feedList!!.size && feedList[detailFragment.lastVisiblePosition]?.videoUrl!= null
            && !feedList[detailFragment.lastVisiblePosition]?.videoUrl?.isEmpty()!!
            && feedList[detailFragment.lastVisiblePosition]?.feedCardViewType != null
            && feedList[detailFragment.lastVisiblePosition]?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
            // The adjacent page is preloaded with true, the page two away with false.
            detailFragment.startPreloading(feedList[detailFragment.lastVisiblePosition]?.videoUrl!!, true)
        }
        var currentFragment: FeedCardFragment? = null

        // On page 1 the bottom hint is swapped for an animated top hint. On any other page while
        // the flag is still set, both hints are hidden and the cleared flag is saved through
        // UserPrefs, so the coachmark does not come back.
        if (detailFragment.shouldShowDownload && position == 1) {
            (detailFragment.binding?.recyclerBottom as View?)?.clearAnimation()
            (detailFragment.binding?.recyclerBottom as View?)?.visibility = View.GONE
            (detailFragment.binding?.recyclerTop as View?)?.visibility = View.VISIBLE
            (detailFragment.binding?.recyclerTop as View?)?.let { AppUtils.animateSwipeDown(it) }
        } else if (detailFragment.shouldShowDownload) {
            (detailFragment.binding?.recyclerTop as View?)?.clearAnimation()
            (detailFragment.binding?.recyclerBottom as View?)?.clearAnimation()
            (detailFragment.binding?.recyclerTop as View?)?.visibility = View.GONE
            (detailFragment.binding?.recyclerBottom as View?)?.visibility = View.GONE
            detailFragment.shouldShowDownload = false
            UserPrefs.setShowVerticalVideoCoachmark(PayBoardIndicApplication.getInstance(), detailFragment.shouldShowDownload)

        }
        // If the pager item is not a FeedCardFragment, currentFragment is null and no card matches
        // below, so every card is paused.
        currentFragment = detailFragment.pagerAdapter?.getItem(position) as? FeedCardFragment

        for (i in 0 until detailFragment.childFragmentManager?.fragments!!.size) {
            if (detailFragment.childFragmentManager!!.fragments[i] is FeedCardFragment) {
                val isEqual =
                    ((detailFragment.childFragmentManager!!.fragments[i] as FeedCardFragment).arguments)?.get(
                        "videoUrl"
                    )?.equals((currentFragment?.arguments)?.get("videoUrl")) == true
                // Cards are matched by the videoUrl argument, so two cards sharing a URL would
                // both be treated as current. A card with no videoUrl is treated as not current.
                if (isEqual){
                    (detailFragment.childFragmentManager!!.fragments[i] as FeedCardFragment).setupContentView()

                } else{
                    (detailFragment.childFragmentManager!!.fragments[i] as FeedCardFragment).pauseVideoView()

                    // From here on, only cards other than the current one are handled.
                    val fragment = (detailFragment.childFragmentManager!!.fragments[i] as FeedCardFragment)
                    if (fragment.activity != null) {
                        if (fragment.feedItem != null && fragment.feedItem?.feedCardViewType != null) {
                            if (fragment.feedItem?.feedCardViewType == FeedCardViewType.NEWS_91) {
                                // The media type must equal MediaType.AUDIO's string exactly, case
                                // included.
                                if (fragment.feedItem?.mediaType != null &&
                                    fragment.feedItem?.mediaType.equals(MediaType.AUDIO.toString(), ignoreCase = false)) {
                                    fragment.binding?.ivPlayAudio?.visibility = View.VISIBLE
                                    fragment.binding?.ivPlayAudio?.setImageDrawable(
                                        fragment.resources.getDrawable(R.drawable.ic_play))
                                    try {
                                        if (fragment.mediaPlayer != null) {
                                            // A playing player is only paused and flagged with
                                            // audioPaused so it can resume. Otherwise it is
                                            // stopped, released and set to null, so the next play
                                            // has to create a new one.
                                            if (fragment.mediaPlayer?.isPlaying == true) {
                                                fragment.audioPaused = true
                                                fragment.mediaPlayer?.pause()
                                            } else {
                                                fragment.audioPaused = false
                                                fragment.mediaPlayer?.pause()
                                                fragment.mediaPlayer?.stop()
                                                fragment.mediaPlayer?.release()
                                                fragment.mediaPlayer = null
                                            }
                                        }
                                    } catch (ignore: IllegalStateException) {
                                    } catch (ex: Exception) {
                                        ex.message
                                    }

                                }
                            } else if (fragment.feedItem?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                                    // Video cards get their play button back and lose autoplay, so
                                    // they wait for a tap when they are revisited.
                                    fragment.binding?.ivPlay?.visibility = View.VISIBLE
                                    fragment.canAutoPlay=false
                            }
                        }
                    }
                }
            }
        }

        // Example: with 20 items, landing on pages 17 to 19 (greater than 16) calls loadFeed, but
        // only while isConnected is false and isInitialState is true.
        if (position > feedList?.size!! - 4 && !detailFragment.isConnected && detailFragment.isInitialState) {
            detailFragment.loadFeed()
        }
        // This must come last: the direction test at the top of the next call compares against
        // this value.
        detailFragment.currentPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        // This method is required by the interface but is not used
    }
}
