/*
 * Shows one national news item as a page in a vertical feed. A response object passed in the
 * argument bundle is read back in onViewCreated and bound to the image, heading, provider,
 * description, time, and the like, comment, share and bookmark controls. Taps are handed either to
 * NewsClickListener or to ViewUtils.performNavigationAction with a callback that holds this
 * fragment. likeUpdate and commentUpdate let outside code push new counts for a matching post id,
 * and they update both the views and the held response. Among the player events, only state
 * changes do anything, and they toggle the progress bar.
 */
package org.jalnefen.inputmethod.payboard.ui.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.shared.base.core.feature.news.BookmarkClickCallback
import app.shared.base.core.feature.news.LikeClickCallback
import app.shared.base.core.feature.news.NewsImageOptions
import app.shared.base.core.feature.news.ShareClickCallback
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import resources.ResourceUtils
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import com.elrevik.common.custom_views.TextViewLocalized
import org.jalnefen.inputmethod.indic.R
import unnamed.NewsClickListener
import com.fasterxml.jackson.annotation.f0_2

/**
 * Acts as a feed page and as a player listener. Of the listener methods, only onPlayerStateChanged
 * has a body that does anything.
 */
class   NationalNewsVerticalChildFrag : Fragment(),Player.EventListener {

    /**
     * Holds the item being shown, filled from arguments in onViewCreated. It stays null when
     * newInstance got null, and then onViewCreated binds nothing and the id checks in likeUpdate
     * and commentUpdate never match.
     */
    var newsResponse: NationalNewsResponse? = null

    companion object {

        /**
         * Arguments are attached only for a non-null model, stored under the "videoUrl" key that
         * onViewCreated reads back. A null model gives a fragment with no arguments at all.
         */
        fun newInstance(newsResponseModel: NationalNewsResponse?): NationalNewsVerticalChildFrag {

            val fragment = NationalNewsVerticalChildFrag()
            if (newsResponseModel != null){
                val args = Bundle()
                args.putSerializable("videoUrl", newsResponseModel)
                fragment.arguments = args
            }

            return fragment
        }
    }

    /**
     * The post id check keeps an update meant for another item from touching this page. Here the
     * count is written with plain toString, whereas onViewCreated passes it through h_2.y and
     * shows a label for zero. The model is updated even when view is null, so a later rebind shows
     * the new values.
     */
    fun likeUpdate(postId: String, isLike: Boolean, likeCount: Long) {
        if (postId == newsResponse?.getPostId()) {
            if (isLike) {
                view?.findViewById<ImageView>(R.id.iv_like)?.setImageResource(com.money91.R.drawable.ic_heart_selected)
            } else {
                view?.findViewById<ImageView>(R.id.iv_like)?.setImageResource(com.money91.R.drawable.ic_like_unselected)
            }
            view?.findViewById<TextViewLocalized>(R.id.tv_likes)?.text = likeCount.toString()

            newsResponse?.setLiked(isLike)
            newsResponse?.setLikeCount(likeCount)

        }
    }

    /**
     * Inflates without attaching, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.news_vertical_child, container, false)
    }

    /**
     * Buffering shows the spinner, and ready or ended hides it. Idle leaves it as it was.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {}
            Player.STATE_BUFFERING -> view?.findViewById<ProgressBar>(R.id.imageProgressBar)?.visibility = View.VISIBLE
            Player.STATE_READY -> view?.findViewById<ProgressBar>(R.id.imageProgressBar)?.visibility = View.GONE
            Player.STATE_ENDED -> view?.findViewById<ProgressBar>(R.id.imageProgressBar)?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null when the key is missing or holds another type, and that skips
        // all of the binding below.
        arguments?.let {
            newsResponse = it.getSerializable("videoUrl") as? NationalNewsResponse
        }

        if (newsResponse!= null){

            // Swaps the ad container for the news container, since this page always shows a news
            // item.
            requireView().findViewById<RelativeLayout>(R.id.rlProductAds)?.visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rlNews)?.visibility = View.VISIBLE

            newsResponse?.let {
                // Glide shows the placeholder while the image loads. With no URL, the same
                // placeholder is set directly so the image area is never left blank.
                if (it.getImageUrl() != null){
                    activity?.let { it1 ->
                        Glide.with(it1).load(it.getImageUrl()).apply(NewsImageOptions().placeholder(R.drawable.ic_news_background_200)).into(requireView().findViewById<ImageView>(R.id.ivNews))
                    }


                }else{
                    requireView().findViewById<ImageView>(R.id.ivNews)?.setImageResource(R.drawable.ic_news_background_200)
                }

                if (it.getHeading() != null){
                    // Html.fromHtml turns markup in the heading into styled text. A null heading
                    // gives empty text.
                    requireView().findViewById<TextViewLocalized>(R.id.tvHeading)?.text = Html.fromHtml(it.getHeading())
                }else {
                    requireView().findViewById<TextViewLocalized>(R.id.tvHeading)?.text = ""

                }

                if (it.getProviderName() != null){
                    requireView().findViewById<TextViewLocalized>(R.id.tvProviderName)?.text = it.getProviderName()
                }else {
                    requireView().findViewById<TextViewLocalized>(R.id.tvProviderName)?.text = ""
                }

             // NewsClickListener gets a numeric code plus this fragment: the image passes 1, the
             // detail link 2 and the comment row 0.
             requireView().findViewById<ImageView>(R.id.ivNews)?.setOnClickListener(NewsClickListener(1, this))

                if (it.getDescription() != null){
                    requireView().findViewById<TextViewLocalized>(R.id.tvDescription)?.text = Html.fromHtml(it.getDescription())
                }else{
                    requireView().findViewById<TextViewLocalized>(R.id.tvDescription)?.text =""
                }

                try {
                    requireView().findViewById<TextViewLocalized>(R.id.tvDescription)?.let { txtView ->
                        txtView.requestLayout()

                        // Limits the description to the lines that fit in its visible height.
                        txtView.post {
                            // The runnable runs after the layout pass, so the fragment may be
                            // detached by then. This check stops it from touching a dead view.
                            if (activity == null) return@post
                            val descriptionView = this@NationalNewsVerticalChildFrag.view?.findViewById<TextViewLocalized>(R.id.tvDescription)
                            val height = descriptionView?.height ?: 0
                            val scrollY = descriptionView?.scrollY ?: 0
                            // The layout is null until the text has been laid out, and then
                            // maxLines is left unchanged.
                            val layout = descriptionView?.layout ?: return@post
                            val line = layout.getLineForVertical(scrollY + height)
                            descriptionView?.maxLines = line
                        }
                    }
                }catch (e:Exception){
                    e.message
                }


                if (it != null) {
                    // The stored published time is multiplied by 1000 before it is passed to
                    // f0_2.v.
                    requireView().findViewById<TextViewLocalized>(R.id.tvTime)?.text = f0_2.v(null, it.getPublishedTime() * 1000)
                } else {
                    requireView().findViewById<TextViewLocalized>(R.id.tvTime)?.text = ""
                }


                requireView().findViewById<TextViewLocalized>(R.id.viewDetail)?.setOnClickListener(NewsClickListener(2, this))



                // Picks the filled heart when the item is liked and the outline otherwise,
                // matching the icons likeUpdate uses.
                if (it.isLiked()) {
                    it.setLiked(true)
                    requireView().findViewById<ImageView>(R.id.iv_like)?.setImageResource(com.money91.R.drawable.ic_heart_selected)
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_like)?.setImageResource(com.money91.R.drawable.ic_like_unselected)
                }
            }

            activity?.let {
                if (activity == null) return
                val likeCount = newsResponse!!.getLikeCount()
                if (activity == null) return
                // A positive count is shown through h_2.y. A count of zero or below shows the
                // localized "like" label instead, so a new item reads as an action rather than
                // "0".
                if (likeCount > 0L) {
                    requireView().findViewById<TextViewLocalized>(R.id.tv_likes)?.text = h_2.y(likeCount)
                } else {
                    activity?.let { currentActivity ->
                        requireView().findViewById<TextViewLocalized>(R.id.tv_likes)?.text = ResourceUtils.getString(currentActivity, com.money91.R.string.like)
                    }
                }
            }


            requireView().findViewById<LinearLayout>(R.id.lnrLike)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The tap goes through performNavigationAction with an event name and a
                    // LikeClickCallback that holds this fragment, instead of changing the like
                    // state here.
                    ViewUtils.performNavigationAction(activity, "vertical_national_news_like_click", LikeClickCallback(this@NationalNewsVerticalChildFrag))
                }
            })



            activity?.let {
                if (activity == null) return
                newsResponse?.let { response ->
                    val commentCount = response.getCommentCount()
                    if (activity == null) return
                    // Follows the same rule as likes: a positive count goes through h_2.y, and
                    // zero or below shows the localized "comment" label.
                    if (commentCount > 0L) {
                        requireView().findViewById<TextViewLocalized>(R.id.tv_comments_count)?.text = h_2.y(commentCount)
                    } else {
                        requireView().findViewById<TextViewLocalized>(R.id.tv_comments_count)?.text = ResourceUtils.getString(activity, com.money91.R.string.comment)
                    }
                }
            }

            // Comment taps use code 0, unlike the image (1) and the detail link (2).
            requireView().findViewById<LinearLayout>(R.id.lnrComment)?.setOnClickListener(NewsClickListener(0, this))

            activity?.let {
                if (activity == null) return
                val shareCount = newsResponse!!.getShareCount()
                if (activity == null) return
                // Follows the same count-or-label rule for shares, with the "share" string when
                // there are none.
                if (shareCount > 0L) {
                    requireView().findViewById<TextViewLocalized>(R.id.tv_share_count)?.text = h_2.y(shareCount)
                } else {
                    activity?.let { currentActivity ->
                        requireView().findViewById<TextViewLocalized>(R.id.tv_share_count)?.text = ResourceUtils.getString(currentActivity, com.money91.R.string.share)
                    }
                }
            }

            requireView().findViewById<LinearLayout>(R.id.ll_share_count).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Ignores the tap once the fragment is detached, since performNavigationAction
                    // needs the activity.
                    if (activity == null) return
                    ViewUtils.performNavigationAction(activity, "vertical_national_news_share_click", ShareClickCallback(this@NationalNewsVerticalChildFrag))
                }
            })



            newsResponse?.let {
                // Picks the selected or unselected bookmark icon from the model's flag.
                if (it.isBookmarked()) {
                    it.setBookmarked(true)
                    requireView().findViewById<ImageView>(R.id.ivBookmark)?.setImageResource(com.money91.R.drawable.ic_bookmark_selected)
                } else {
                    requireView().findViewById<ImageView>(R.id.ivBookmark)?.setImageResource(com.money91.R.drawable.ic_bookmark_unselected)

                }
            }
            activity?.let {
                if (activity == null) return
                val bookmarkCount = newsResponse!!.getBookmarkCount()
                if (activity == null) return
                // Follows the same count-or-label rule for bookmarks, with the "bookmark" string
                // for zero or below.
                if (bookmarkCount > 0L) {
                    requireView().findViewById<TextViewLocalized>(R.id.tv_Bookmark)?.text = h_2.y(bookmarkCount)
                } else {
                    activity?.let { currentActivity ->
                        requireView().findViewById<TextViewLocalized>(R.id.tv_Bookmark)?.text = ResourceUtils.getString(currentActivity, com.money91.R.string.bookmark)
                    }
                }
            }


            requireView().findViewById<LinearLayout>(R.id.lnrBookmark).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (activity == null) return
                    // Bookmark taps go through the same navigation helper, with their own event
                    // name and a BookmarkClickCallback.
                    ViewUtils.performNavigationAction(activity, "vertical_national_news_bookmark_click", BookmarkClickCallback(this@NationalNewsVerticalChildFrag))
                }
            })
        }

    }

    /**
     * Uses the same post id filter as likeUpdate. The count is written raw, so a count of 0 shows
     * "0" rather than the comment label that onViewCreated shows.
     */
    fun commentUpdate(postId: String, commentCount: Long) {
        if (postId == newsResponse?.getPostId()) {
            view?.findViewById<TextViewLocalized>(R.id.tv_comments_count)?.text = commentCount.toString()
            newsResponse?.setCommentCount(commentCount)
        }
    }

    /**
     * Only calls super, so no views or listeners are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * This and the remaining player callbacks have empty bodies, so position jumps, errors, track,
     * speed, loading, repeat and shuffle changes leave the page as it is.
     */
    override fun onPositionDiscontinuity(reason: Int) {

    }
    override fun onPlayerError(error: ExoPlaybackException) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onSeekProcessed() {

    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }


    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }
}
