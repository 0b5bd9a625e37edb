/*
 * Binds a list of FeedLiteModel rows into a staggered-grid RecyclerView, using one of five layouts
 * per row: loader, native ad, trending tags, unsupported post or normal post. getItemViewType
 * classifies each row, onCreateViewHolder inflates the matching layout into a HomeItemViewHolder,
 * and onBindViewHolder fills it. Loader and trending-tag rows span every column. As an AdListener,
 * the adapter puts an ad row into the same list it displays and logs ad events. addItems swaps in
 * a new list, and click listeners are given this adapter together with a row position or tag
 * index.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.selderix.adresponse.CampaignActionDTO
import com.selderix.adresponse.ProductMediaDTO
import com.money91.R
import app.nativeads.AdListener
import app.home.ActionClickListener
import app.status.StatusRequestOptions
import callbacks.ItemClickListener
import com.elrevik.common.enums.FeedCardViewType
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.FeedDataModels.SocialTabData
import com.elrevik.common.models.NativeProductAdDTO
import com.elrevik.common.utils.UserPrefs

import java.util.Random

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * Holds the displayed list in data, which both the ad callback and addItems change. All positions
 * passed to binding and click listeners index into that list.
 */
class FeedAdapter(
        @JvmField
        val context: Context,
        private var data: ArrayList<FeedLiteModel>,
        val ownerFragment: Fragment?,
        @JvmField var feedKey: String?,
        @JvmField var pageIndex: Int,
        @JvmField val tabData: SocialTabData? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdListener {

    /**
     * Lets callers pass an activity and a non-null fragment, then forwards to the primary
     * constructor with the activity used as the Context.
     */
    constructor(context: FragmentActivity, data: ArrayList<FeedLiteModel>, ownerFragment: Fragment, feedKey: String?, pageIndex: Int, tabData: SocialTabData?)
            : this(context as Context, data, ownerFragment, feedKey, pageIndex, tabData)

    /**
     * Reassigned on every onCreateViewHolder call, so it only ever holds the animation built for
     * the most recent holder.
     */
    private lateinit var scale: ScaleAnimation
    /**
     * Always false, so normal posts always get the staggered-grid layout rather than the keyboard
     * layout.
     */
    private val inKeyboard: Boolean = false
    @JvmField
    var adLoader: com.google.firebase.messaging.t_2? = null
    /** The rows shown, in order. */
    @JvmField
    val items: ArrayList<FeedLiteModel> = data
    @JvmField var adTypeId: String? = null
    /** Whether the feed shows on the lock screen (detail screens open for it), as ui.FeedItemClickListener reads it. */
    @JvmField val fixedHeight: Boolean = context is org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
    /**
     * Bounds for the random draw that picks an audio placeholder icon; the draw falls in 1..100.
     */
    private val minRandom = 1
    private val maxRandom = 100

    init {
        // Ad setup runs only when the initial list has rows. With an empty list, adTypeId and
        // adLoader stay null, so a logged event name becomes, for example, "on_ad_loaded_null". A
        // null tabData also passes a null tab type to getSocialTabId.
        if(data.size > 0) {
            adTypeId = AppUtils.getSocialTabId(tabData?.socialTabType)
            adLoader = com.google.firebase.messaging.t_2(context, adTypeId, this)
            adLoader?.I()
        }
    }

    /**
     * Checks run in order, so a row flagged as both loader and ad is treated as a loader. A row
     * with a trending-tag list, even an empty one, becomes a tag row. A row with no card type
     * becomes "not supported". Everything else maps to 0, the normal post layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            data[position].isLoader -> ITEM_PROGRESS_TYPE
            data[position].isAd -> ITEM_AD_TYPE
            (data[position].trendingTagList != null) -> ITEM_TRENDING_TAG_TYPE
            (data[position].feedCardViewType == null) -> ITEM_POST_NOT_SUPPORTED_TYPE
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder is created in onCreateViewHolder as a HomeItemViewHolder, so this cast
        // holds for all view types.
        val myViewHolder: HomeItemViewHolder = holder as HomeItemViewHolder
        if (myViewHolder.itemViewType == ITEM_POST_NOT_SUPPORTED_TYPE) {
            val updateAppTextView = myViewHolder.updateAppText
            updateAppTextView?.visibility = View.VISIBLE
            updateAppTextView?.setOnClickListener(ActionClickListener(10, myViewHolder, this))
            return
        } else if (data[position].isLoader) {
            val staggeredGridLayoutManager = myViewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            staggeredGridLayoutManager.isFullSpan = true
            return
        } else {
            if (data[position].isAd) {
                // An ad with no media object gets neither an image nor a click listener. An empty
                // media URL skips the image but still sets the click listener.
                if (data[position].nativeProductAdDTO != null && data[position].nativeProductAdDTO?.productMediaDTO != null) {
                    if (!TextUtils.isEmpty(data[position].nativeProductAdDTO?.productMediaDTO?.mediaURL)) {
                        val builder = Glide.with(context).asBitmap().load(data[position].nativeProductAdDTO?.productMediaDTO?.mediaURL).apply(StatusRequestOptions().placeholder(R.drawable.placeholder_img))
                        builder.into(myViewHolder.productImage!!)
                    }
                    val adParentLayout = myViewHolder.adParentLayout
                    adParentLayout?.setOnClickListener(FeedItemClickListener(this, position, 0))
                }
                return
            } else {
                val myFeed = data[position]

                val headingTExtView = myViewHolder.headingText
                // Hidden first because holders are recycled; it becomes visible again only for a
                // tag row with at least one tag.
                headingTExtView?.visibility = View.GONE
                val trendingTagList = myFeed.trendingTagList
                if (trendingTagList != null) {
                    val staggeredGridLayoutManager = myViewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    staggeredGridLayoutManager.isFullSpan = true

                    val flowLayout = myViewHolder.flowLayout
                    // Cleared before adding tag views, because a recycled holder would otherwise
                    // keep the tags from its previous row.
                    flowLayout?.removeAllViews()
                    if (trendingTagList.size > 0) {
                        // Color.parseColor throws on a malformed or null color string, and nothing
                        // in this branch catches it.
                        headingTExtView?.setTextColor(Color.parseColor(myFeed.headerTitleColor))
                        headingTExtView?.visibility = View.VISIBLE
                        headingTExtView?.text = myFeed.headerTitle
                    }
                    for (i in 0 until trendingTagList.size) {
                        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = layoutInflater.inflate(R.layout.trending_tag_text_view, null)
                        val trendingTv = view.findViewById<TextView>(R.id.tv_trending_tag_name)!!
                        val trendingIv = view.findViewById<ImageView>(R.id.iv_trending_tag)!!
                        val trendingRl = view.findViewById<RelativeLayout>(R.id.rl_trending_tag)!!
                        val value = trendingTagList[i]
                        // Each tag gets its own rounded rectangle: corner radius from
                        // dimenToPixels(…, 5), a stroke width from dimenToPixels(…, 1), and the
                        // tag's own fill and border colors.
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.shape = GradientDrawable.RECTANGLE
                        gradientDrawable.setColor(Color.parseColor(value.bgColor))
                        gradientDrawable.cornerRadius = AppUtils.dimenToPixels(context.resources.displayMetrics, 5).toFloat()
                        gradientDrawable.setStroke(AppUtils.dimenToPixels(context.resources.displayMetrics, 1), Color.parseColor(value.borderColor))
                        Glide.with(context).load(value.iconUrl).into(trendingIv)
                        trendingRl.background = gradientDrawable
                        // A user language code of "hi", in any letter case, shows the nameHi
                        // field; any other language shows name. Both get a "#" prefix, for example
                        // "#cricket".
                        if (UserPrefs.getLanguage(context.applicationContext).language_code.equals(LANGUAGE_CODE_HINDI, ignoreCase = true)) {
                            trendingTv.text = "#" + value.nameHi
                        } else {
                            trendingTv.text = "#" + value.name
                        }
                        trendingTv.setTextColor(Color.parseColor(value.textColor))
                        // The listener receives the whole feed row plus the tag's index i, so it
                        // can tell which tag in the row was tapped.
                        trendingRl.setOnClickListener(ItemClickListener(this, myFeed, i, 9))
                        flowLayout?.addView(view)
                    }
                } else {
                    val isHomeFragment = ownerFragment is HomeFragment

                    // Under HomeFragment the image gets fixed dimen_150 by dimen_180 sizes, and
                    // whRatio is not set here. Other owners get a random ratio instead.
                    if (isHomeFragment) {
                        val dynamicAspectImageView = myViewHolder.dynamicProductImage
                        if (dynamicAspectImageView != null) {
                            dynamicAspectImageView.fixedWidth = context.resources.getDimension(R.dimen.dimen_150).toInt()
                            dynamicAspectImageView.fixedHeight = context.resources.getDimension(R.dimen.dimen_180).toInt()
                        }
                    } else {
                        // The random ratio is written back into the row, so later binds of the
                        // same row reuse it and the card height stays stable. For example,
                        // Math.random() returning 0.4 gives 0.4 × 0.5 + 1.1 = 1.3. Results always
                        // lie in [1.1, 1.6).
                        if (data[position].whRatio == 0f) {
                            // random ratio between 1.1 and 1.6
                            data[position].whRatio = (Math.random() * 0.5f).toFloat() + 1.1f
                        }
                    }
                    val dynamicAspectImageView = myViewHolder.dynamicProductImage
                    dynamicAspectImageView?.setRatio(data[position].whRatio)
                    try {
                        // A NEWS_91 card with a null media type loads no image at all. Only
                        // non-NEWS_91 cards and non-audio NEWS_91 cards load mediaUrl.
                        if (data[position].feedCardViewType.equals(FeedCardViewType.NEWS_91)) {
                            if (data[position].mediaType != null) {
                                when (data[position].mediaType?.equals(MediaType.AUDIO.toString())) {
                                    true -> {
                                        // An audio card shows one of four music icons, picked by
                                        // the draw modulo 4. For example, a draw of 37 gives 37 %
                                        // 4 = 1, which selects ic_music2.
                                        val number = Random().nextInt(maxRandom - minRandom + 1) + minRandom
                                        when (number % 4) {
                                            0 -> dynamicAspectImageView?.setImageResource(R.drawable.ic_music1)
                                            1 -> dynamicAspectImageView?.setImageResource(R.drawable.ic_music2)
                                            2 -> dynamicAspectImageView?.setImageResource(R.drawable.ic_music3)
                                            3 -> dynamicAspectImageView?.setImageResource(R.drawable.ic_music4)
                                        }
                                    }
                                    else -> {
                                        // The placeholder color comes from the row position, so
                                        // the blank tile has a color while the image loads.
                                        val builder = Glide.with(context).asBitmap().load(data[position].mediaUrl).apply(StatusRequestOptions().placeholder(ColorDrawable(AppUtils.getStaggeredColor(position, context))))
                                        builder.into(dynamicAspectImageView!!)
                                    }
                                }
                            }
                        } else {
                            val builder = Glide.with(context).asBitmap().load(data[position].mediaUrl).apply(StatusRequestOptions().placeholder(ColorDrawable(AppUtils.getStaggeredColor(position, context))))
                            builder.into(dynamicAspectImageView!!)
                        }
                    } catch (ignored: Exception) {
                        ignored.message
                    }

                    // Hidden and shown explicitly in both branches, so a recycled holder never
                    // keeps the previous row's title or city.
                    if (TextUtils.isEmpty(data[position].message)) {
                        myViewHolder.titleText?.visibility = View.GONE
                    } else {
                        myViewHolder.titleText?.text = data[position].message
                        myViewHolder.titleText?.visibility = View.VISIBLE
                    }
                    myViewHolder.nameText?.text = data[position].friendName
                    if (!TextUtils.isEmpty(data[position].city)) {
                        myViewHolder.locationText?.text = data[position].city
                        myViewHolder.locationText?.visibility = View.VISIBLE
                    } else {
                        myViewHolder.locationText?.visibility = View.GONE
                    }

                    val load = Glide.with(context).asBitmap().load(data[position].friendProfileImageUrl).apply(StatusRequestOptions().placeholder(R.drawable.placeholder_img))
                    load.into(myViewHolder.userImage!!)

                    val linearLayoutNameHolder = myViewHolder.parentLayout
                    // Mode 1 here and mode 0 on ad rows are passed to the same
                    // FeedItemClickListener type, together with the adapter and the position.
                    linearLayoutNameHolder?.setOnClickListener(FeedItemClickListener(this, position, 1))


                    val likeCountTextView = myViewHolder.likeCountText
                    likeCountTextView?.text = data[position].noOfLikes.toString()
                    val view_count = myViewHolder.viewCountText
                    view_count?.text = data[position].viewCount.toString()
                    // Asks for a new layout pass, so the ratio or fixed size set above takes
                    // effect on an already laid-out view.
                    dynamicAspectImageView?.requestLayout()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? = null
        // getItemViewType returns only these five values, so every call inflates a view.
        when (viewType) {
            ITEM_PROGRESS_TYPE -> view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_loader, parent, false)
            ITEM_AD_TYPE -> view = LayoutInflater.from(context).inflate(R.layout.single_item_staggered_ad, parent, false)
            ITEM_TRENDING_TAG_TYPE -> view = LayoutInflater.from(context).inflate(R.layout.trending_tag_layout, parent, false)
            ITEM_POST_NOT_SUPPORTED_TYPE -> view = LayoutInflater.from(context).inflate(R.layout.single_item_post_not_supported, parent, false)
            0 -> {
                view = if (inKeyboard) LayoutInflater.from(context).inflate(R.layout.single_item_feeds_in_keyboard, parent, false)
                else LayoutInflater.from(context).inflate(R.layout.single_item_staggered_grid, parent, false)
            }
        }
        val homeItemViewHolder = HomeItemViewHolder(viewType, view)
        // Scales from 0 to full size around the view's center over 300 ms; the overshoot
        // interpolator briefly passes full size before settling.
        scale = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scale.duration = 300
        val interpolator = OvershootInterpolator()
        scale.interpolator = interpolator
        return homeItemViewHolder
    }

    override fun onAdViewed() {}

    override fun onAdLoaded(nativeProductAd: ProductMediaDTO, campignActionDTO: CampaignActionDTO?) {
        PayBoardIndicApplication.logEvent("on_ad_loaded_" + adTypeId)

        val myFeedAd = FeedLiteModel()
        myFeedAd.isAd = true
        myFeedAd.nativeProductAdDTO = NativeProductAdDTO()
        myFeedAd.nativeProductAdDTO?.productMediaDTO = nativeProductAd
        myFeedAd.nativeProductAdDTO?.campaignActionDTO = campignActionDTO
        // The ad row goes one slot before the current last row. For example, with 10 rows it takes
        // index 9 and the former last row moves to index 10. With an empty list the ad is dropped.
        if (data.size > 0) {
            data.add(data.size - 1, myFeedAd)
            notifyDataSetChanged()
        }
    }

    override fun onAdFailed() {
        PayBoardIndicApplication.logEvent("on_ad_failed_" + adTypeId)
    }

    override fun onAdImpression() {}

    override fun onAdClickNotifyFailed() {
        PayBoardIndicApplication.logEvent("on_ad_click_notify_failed_" + adTypeId)
    }

    override fun onAdClosed() {}

    /**
     * Replaces the whole list rather than appending to it. position is used as the count of newly
     * added rows at the end: with 30 rows and position 10, rows 20 to 29 are reported as inserted.
     */
    fun addItems(data: ArrayList<FeedLiteModel>, position: Int, pageIndex: Int, feedKey: String?) {
        this.data = data
        if (data.size > 0) {
            // Called only when the new list has rows, matching the condition in init.
            adLoader?.I()
        }
        this.pageIndex = pageIndex
        this.feedKey = feedKey
        notifyItemRangeInserted(data.size - position, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    companion object {
        /**
         * Nonzero values, so they never collide with 0, which getItemViewType returns for a normal
         * post.
         */
        const val ITEM_PROGRESS_TYPE = 4
        const val ITEM_TRENDING_TAG_TYPE = 5
        const val ITEM_POST_NOT_SUPPORTED_TYPE = 6
        const val ITEM_AD_TYPE = 7
        const val LANGUAGE_CODE_HINDI = "hi"
    }
}
