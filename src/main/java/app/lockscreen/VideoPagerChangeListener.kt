/*
 * Listens for page changes in the lock-screen vertical video pager and drives the owning
 * LockScreenVideoFragment from them. On each selection it works out the swipe direction from the
 * fragment's stored currentPosition, records two look-ahead indices in retryCount and pageCount,
 * and preloads videos at those indices. It then updates the top and bottom overlay views. It
 * starts playback in the child FeedDetailFragment whose videoUrl argument matches the selected
 * page, and pauses or releases media in the other children. Finally it may request more content
 * and stores the new position, which the next call compares against.
 */
package app.lockscreen

import android.media.MediaPlayer
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.money91.R
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.enums.MediaType
import com.elrevik.common.utils.UserPrefs
import app.ui.binding.VideoVerticalChildBinding
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.feed.detail.FeedCardFragment

class VideoPagerChangeListener(private val feedFragment: LockScreenVideoFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        // Direction comes from comparing the new page with the previous selection. Moving from 4
        // to 3 sets retryCount to 1 and pageCount to 2. Moving from 3 to 4 sets them to 6 and 5.
        // If position equals currentPosition, both keep their earlier values.
        if (feedFragment.currentPosition > position) {
            feedFragment.retryCount = position - 2
            feedFragment.pageCount = position - 1
            PayBoardIndicApplication.logFirebaseEvent("vertical_video_swipe_up_from_lock_screen")
        } else if (feedFragment.currentPosition < position) {
            feedFragment.retryCount = position + 2
            feedFragment.pageCount = position + 1
            PayBoardIndicApplication.logFirebaseEvent("vertical_video_swipe_down_from_lock_screen")
        }

        // Preload the video two pages away and the adjacent one in the swipe direction
        val retryPos = feedFragment.retryCount
        // The look-ahead index can fall outside the list, for example -1 when moving back onto
        // page 1, so it is range-checked before use. items must be non-null here, or the !!
        // throws.
        if (retryPos >= 0 && retryPos < feedFragment.items!!.size) {
            val nextPost = feedFragment.items!![retryPos]
            if (!nextPost?.videoUrl.isNullOrEmpty() && nextPost?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                feedFragment.preloadVideo(nextPost?.videoUrl!!, false)
            }
        }

        val nextPostPage = feedFragment.pageCount
        if (nextPostPage >= 0 && nextPostPage < feedFragment.items!!.size) {
            val nextPost = feedFragment.items!![nextPostPage]
            if (!nextPost?.videoUrl.isNullOrEmpty() && nextPost?.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                feedFragment.preloadVideo(nextPost?.videoUrl!!, true)
            }
        }

        // hasStoragePermission gates the overlay handling. Once the else branch clears it, this
        // block is skipped on later selections for as long as the flag stays false.
        if (feedFragment.hasStoragePermission) {
            val binding = feedFragment.binding
            // Page 1 hides the bottom overlay and shows the top one with the swipe-down animation.
            // Any other page hides both overlays and saves false to UserPrefs.
            if (position == 1) {
                (binding?.recyclerBottom as View?)?.clearAnimation()
                (binding?.recyclerBottom as View?)?.visibility = View.GONE
                (binding?.recyclerTop as View?)?.let {
                    it.visibility = View.VISIBLE
                    AppUtils.animateSwipeDown(it)
                }
            } else {
                (binding?.recyclerTop as View?)?.clearAnimation()
                (binding?.recyclerBottom as View?)?.clearAnimation()
                (binding?.recyclerTop as View?)?.visibility = View.GONE
                (binding?.recyclerBottom as View?)?.visibility = View.GONE
                feedFragment.hasStoragePermission = false
                UserPrefs.setShowVerticalVideoCoachmark(PayBoardIndicApplication.getInstance(), feedFragment.hasStoragePermission)
            }
        }
        // as? yields null when the selected page is not a FeedDetailFragment. In that case no
        // child's videoUrl can match, and every FeedDetailFragment child goes down the pause path.
        val fragment =
            feedFragment.adapter?.getItem(position) as? FeedDetailFragment
        for (i in feedFragment.childFragmentManager.fragments.indices) {
            if (feedFragment.childFragmentManager.fragments[i] is FeedDetailFragment) {
                // A child with no "videoUrl" argument is treated as not current.
                if (feedFragment.childFragmentManager.fragments[i].arguments?.get("videoUrl")
                        ?.equals(fragment?.arguments?.get("videoUrl")) == true
                ) {
                    (feedFragment.childFragmentManager.fragments[i] as FeedDetailFragment).initPlayback()
                } else { // Pause the current video
                    (feedFragment.childFragmentManager.fragments[i] as FeedDetailFragment).pauseVideoView()
                    val detailFragment = feedFragment.childFragmentManager.fragments[i] as FeedDetailFragment
                    // Media state is changed only while the child is attached to an activity and
                    // has a feed item with a card type.
                    if (detailFragment.activity != null) {
                        if (detailFragment.feedItem !=null && detailFragment.feedItem!!.feedCardViewType != null) {
                            if (detailFragment.feedItem!!.feedCardViewType == FeedCardViewType.NEWS_91) {
                                // Audio news cards get their play icon back. A MediaPlayer that is
                                // playing is only paused and flagged wasPausedByUser. One that is
                                // not playing is stopped, released and set to null so the child no
                                // longer holds it.
                                if (detailFragment.feedItem!!.mediaType != null && detailFragment.feedItem!!.mediaType.equals(MediaType.AUDIO.toString())) {
                                    val binding1: VideoVerticalChildBinding? = detailFragment.binding
                                    binding1?.ivPlayAudio?.visibility = View.VISIBLE
                                    binding1?.ivPlayAudio?.setImageDrawable(detailFragment.resources.getDrawable(R.drawable.ic_play))
                                    try {
                                        val mediaPlayer: MediaPlayer? = detailFragment.mediaPlayer
                                        if (mediaPlayer != null) {
                                            if (mediaPlayer.isPlaying()) {
                                                detailFragment.wasPausedByUser = true
                                                mediaPlayer.pause()
                                            } else {
                                                detailFragment.wasPausedByUser = false
                                                try {
                                                    mediaPlayer.pause()
                                                    mediaPlayer.stop()
                                                } catch (e: IllegalStateException) {
                                                } finally {
                                                    mediaPlayer.release()
                                                    detailFragment.mediaPlayer = null
                                                }
                                            }
                                        }
                                    } catch (e: IllegalStateException) {
                                    } catch (e: Exception) {
                                        e.message
                                    }
                                }
                            } else if (detailFragment.feedItem!!.feedCardViewType == FeedCardViewType.VIDEO_BOARD_VIDEO) {
                                // Video cards show their play button, and canResume is cleared for
                                // that child.
                                val binding: VideoVerticalChildBinding? = detailFragment.binding
                                binding?.ivPlay?.visibility = View.VISIBLE
                                detailFragment.canResume = false
                            }
                        }
                    }
                }
            }
        }
        // More content is loaded when the selection is within the last three indices. With 20
        // items, position 17 gives 16 < 17 and triggers loading, while position 16 does not. The
        // call is skipped while isLoading is set or hasMore is false.
        if ((feedFragment.items!!.size - 4 < position) && !feedFragment.isLoading && feedFragment.hasMore) {
            feedFragment.loadContent()
        }
        // The position is stored last so the direction check at the top of the next call compares
        // against this page.
        feedFragment.currentPosition = position
    }
}
