/*
 * Reacts to page selection in the vertical news pager. While the owner's hasNetwork flag is set,
 * page 1 shows a swipe hint; any other page hides it, clears the flag and saves it as the
 * coachmark preference. It then plays the child whose videoUrl matches the selected item and stops
 * or pauses the others. Near the end of the list it loads more feed, and it logs the swipe
 * direction by comparing with currentPosition before overwriting it.
 */
package app.media

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.money91.R
import com.elrevik.common.enums.MediaType
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class NewsPageChangeListener(val owner: VerticalNewsFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (owner.hasNetwork) {
            owner.binding?.let { binding ->
                val iconView = binding.ivSmiley as ImageView?
                val recyclerView = binding.recyclerViewBid as ImageView?
                if (position == 1) {
                    recyclerView?.clearAnimation()
                    recyclerView?.visibility = View.GONE

                    if (iconView != null) {
                        iconView.visibility = View.VISIBLE
                        AppUtils.animateSwipeDown(iconView)
                    }
                } else {
                    iconView?.clearAnimation()
                    recyclerView?.clearAnimation()
                    iconView?.visibility = View.GONE
                    recyclerView?.visibility = View.GONE
                    owner.hasNetwork = false
                    UserPrefs.setShowVerticalVideoCoachmark(PayBoardIndicApplication.getInstance(), owner.hasNetwork)
                }
            }
        }
        val item = owner.newsAdapter?.getItem(position)
        // If the selected item is not a LocalNewsChildFragment, currentFragment2 is null and no
        // child can match, so every child is treated as non-matching.
        val currentFragment2 = item as? LocalNewsChildFragment

        // This walks every child fragment the child FragmentManager holds, not only the adapter's
        // pages, and skips any that are not LocalNewsChildFragment.
        for (i in 0 until owner.childFragmentManager.fragments.size) {
            if (owner.childFragmentManager.fragments[i] is LocalNewsChildFragment) {
                // A child with no videoUrl argument is treated as not matching.
                if (owner.childFragmentManager.fragments[i].arguments?.get("videoUrl")?.equals(currentFragment2?.arguments?.get("videoUrl")) == true) {
                    (owner.childFragmentManager.fragments[i] as LocalNewsChildFragment).run {
                        playMedia()
                    }
                } else {
                    (owner.childFragmentManager.fragments[i] as LocalNewsChildFragment).run {
                        // Each non-matching child's video player is told not to play when ready.
                        binding?.videoView?.player?.playWhenReady = false

                        // The audio handling applies only when mediaType equals AUDIO's name
                        // exactly, case included.
                        if (this.activity != null && this.feedItem != null && this.feedItem?.mediaType != null &&
                            this.feedItem?.mediaType.equals(MediaType.AUDIO.toString(), ignoreCase = false)
                            ) {
                            binding?.ivPlay?.visibility = View.VISIBLE
                            binding?.ivPlay?.setImageDrawable(
                                this.resources.getDrawable(R.drawable.ic_play)
                            )
                            try {
                                if (this.audioPlayer != null) {
                                    // A playing player is paused and kept, with paused set true.
                                    // An idle one is paused, stopped, released and set to null,
                                    // with paused set false.
                                    if (this.audioPlayer!!.isPlaying) {
                                        this.paused = true
                                        this.audioPlayer?.pause()
                                    } else {
                                        this.paused = false
                                        this.audioPlayer?.pause()
                                        this.audioPlayer?.stop()
                                        this.audioPlayer?.release()
                                        this.audioPlayer = null
                                    }
                                    this.audioPlayer.toString()
                                }
                            } catch (e: IllegalStateException) {
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                    }
                }
            }
        }

        // With 10 feed models, positions 7, 8 and 9 (above 10 - 4 = 6) call loadFeed, unless
        // isConnected is set or userVisible is false. feedModels must be non-null here.
        if (position > owner.feedModels!!.size - 4 &&
            !owner.isConnected && owner.userVisible
        ) {
            owner.loadFeed()
        }

        // A higher previous position logs swipe_up and a lower one swipe_down; reselecting the
        // same position logs nothing.
        if (owner.currentPosition > position) {
            PayBoardIndicApplication.logFirebaseEvent("vertical_news_swipe_up")
        } else if (owner.currentPosition < position) {
            PayBoardIndicApplication.logFirebaseEvent("vertical_news_swipe_down")
        }
        owner.currentPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
