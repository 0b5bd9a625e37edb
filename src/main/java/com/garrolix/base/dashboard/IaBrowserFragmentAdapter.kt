/*
 * Shows a vertical home list of mixed rows, where each HomeContentWrapModel's browserHomeItemType
 * picks one of seven integer view type codes. getItemViewType maps the model type to a code.
 * onCreateViewHolder inflates the layout for that code, and MyViewHolder looks up only the views
 * that code needs. onBindViewHolder then fills those views by switching on the same model type.
 * Mini app, GIF and horizontal feed rows each hold a nested horizontal RecyclerView, while plain
 * feed rows show a thumbnail, title, app name and age, and open a mini app on tap.
 */
package com.garrolix.base.dashboard

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.MiniAppModel
import com.garrolix.base.models.browserhome.BrowserHomeItemType
import com.garrolix.base.models.browserhome.HomeContentWrapModel
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.garrolix.base.utils.TimesAgoUtils

/**
 * Rows are read straight from homeContentWrapModels by position on every call; context serves
 * inflation, image loading and mini app launches.
 */
class IaBrowserFragmentAdapter(
        val context: Context,
        var homeContentWrapModels: ArrayList<HomeContentWrapModel>,
        var browserFragment: IaBrowserFragment
) : RecyclerView.Adapter<IaBrowserFragmentAdapter.MyViewHolder>() {

    /**
     * Every view type inflates its layout; permission, weather and carousel rows show theirs
     * unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Stays null only for a code outside the seven constants, and getItemViewType never
        // returns such a code, so the holder always gets an inflated view.
        var view: View? = null
        if (viewType == permissionType) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_permission_ui, parent, false)
        } else if (viewType == weatherType) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_weather_ui, parent, false)
        } else if (viewType == carouselType) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_carousel_ui, parent, false)
        } else if (viewType == daldeNix) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_recycler_view_in_cardview, parent, false)
        } else if (viewType == gifType) {
            // GIF and horizontal feed rows share one layout; the holder tells them apart by
            // storing its recycler_view in a different field.
            view = LayoutInflater.from(context).inflate(R.layout.layout_daldenix_ui, parent, false)
        } else if (viewType == otherHorizontalType) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_daldenix_ui, parent, false)
        } else if (viewType == otherType) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_new_home_feed_ui, parent, false)
        }
        return MyViewHolder(view, viewType)
    }

    override fun getItemCount(): Int {
        return homeContentWrapModels.size
    }

    /**
     * A null browserHomeItemType falls to the else branch and gets the plain feed layout, which
     * onBindViewHolder then leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (homeContentWrapModels[position].browserHomeItemType) {
            BrowserHomeItemType.PERMISSION -> permissionType
            BrowserHomeItemType.WEATHER -> weatherType
            BrowserHomeItemType.CAROUSEL -> carouselType
            BrowserHomeItemType.MINI_APPS -> daldeNix
            BrowserHomeItemType.GIF_VIEW -> gifType
            BrowserHomeItemType.OTHER_HORIZONTAL -> otherHorizontalType
            BrowserHomeItemType.OTHER -> otherType
            else -> otherType
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val homeContentWrapModel = homeContentWrapModels[position]
        // Rows with a null type keep whatever the inflated or recycled view already shows.
        if (homeContentWrapModel.browserHomeItemType == null) {
            return
        }
        // The branches switch on the same model type that chose the view type, so each branch only
        // touches fields its holder filled in. Permission, weather and carousel rows reach the
        // empty else.
        when (homeContentWrapModel.browserHomeItemType) {
            BrowserHomeItemType.MINI_APPS -> {
                // The recent mini apps are read once and kept in the model for later binds.
                if (homeContentWrapModel.miniAppModels == null) homeContentWrapModel.miniAppModels = org.jalnefen.inputmethod.payboard.utils.UtilityMethods.getRecentMiniAppList(context)
                // The layout manager and adapter are rebuilt on each bind because a recycled
                // holder may have shown another row's list.
                holder.daldeNixView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.daldeNixView?.adapter = org.jalnefen.inputmethod.payboard.ui.dashboard.SlidingPanAdapter(context, homeContentWrapModel.miniAppModels, false)
            }
            BrowserHomeItemType.GIF_VIEW -> {
                holder.gifHorizontalView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val homeFeedHorizontalAdapter = org.jalnefen.inputmethod.payboard.ui.dashboard.GifHorizontalAdapter(context, homeContentWrapModel.homeFeedLiteDtos, false)
                holder.gifHorizontalView?.adapter = homeFeedHorizontalAdapter
            }
            BrowserHomeItemType.OTHER_HORIZONTAL -> {
                holder.homeFeedHorizontal?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val homeFeedHorizontalAdapter = org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsHorizontalAdapter(context, homeContentWrapModel.homeFeedLiteDtos, false)
                holder.homeFeedHorizontal?.adapter = homeFeedHorizontalAdapter
            }
            BrowserHomeItemType.OTHER -> {
                val homeFeedLiteDto = homeContentWrapModel.homeFeedLiteDto
                // With a URL, Glide shows the placeholder until loading finishes. Without one, the
                // placeholder is set directly so a recycled view does not keep the previous row's
                // image. The !! holds because this holder was built for otherType.
                if (homeFeedLiteDto.thumbUrl != null) {
                    Glide.with(context).load(homeFeedLiteDto.thumbUrl)
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.placeholder_img))
                            .into(holder.ivThumbIcon!!)
                } else {
                    holder.ivThumbIcon?.setImageResource(R.drawable.placeholder_img)
                }

                // Html.fromHtml turns markup in the title and app name into styled text instead of
                // showing the tags.
                holder.tvTitle?.text = Html.fromHtml(homeFeedLiteDto.feedTitle)
                holder.tvAppName?.text = Html.fromHtml(homeFeedLiteDto.applicationName)

                if (homeFeedLiteDto.appIconURL != null) {
                    Glide.with(context).load(homeFeedLiteDto.appIconURL)
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.placeholder_img))
                            .into(holder.ivAppIcon!!)
                } else {
                    holder.ivAppIcon?.setImageResource(R.drawable.placeholder_img)
                }
                // A null createdAt makes the !! throw, and any failure while formatting lands in
                // the same catch. There the time text is cleared and the hyphenated age block is
                // hidden. On success the block is made visible again, which undoes a hide left on
                // a recycled view.
                try {
                    holder.tvTimeStamp?.text = TimesAgoUtils.getTimeDiffernceFromCurrentDateWithoutFewDays(homeFeedLiteDto.createdAt!!)
                    holder.rlDaysAgoWithHyphen?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.tvTimeStamp?.text = ""
                    holder.rlDaysAgoWithHyphen?.visibility = View.GONE
                }
                // The new listener replaces the one from any earlier bind, so a tap always opens
                // the item bound now. The tap copies clickUrl, appIconURL, applicationId and
                // applicationName into a fresh MiniAppModel and passes it to AppUtils.openMiniApp.
                holder.parentLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val miniApp = MiniAppModel()
                        miniApp.applicationURL = homeFeedLiteDto.clickUrl
                        miniApp.iconImageURL = homeFeedLiteDto.appIconURL
                        miniApp.id = homeFeedLiteDto.applicationId
                        miniApp.name = homeFeedLiteDto.applicationName
                        AppUtils.openMiniApp(context, miniApp,false)
                    }
                })
            }
            else -> {}
        }
    }


    /**
     * Each holder looks up only the views for its view type and leaves the rest null. parentLayout
     * is lateinit and assigned only for otherType, so reading it on any other holder throws.
     */
    class MyViewHolder(view: View?, viewType: Int) :RecyclerView.ViewHolder(view!!) {
        var daldeNixView:RecyclerView? = null
        var gifHorizontalView:RecyclerView? = null
        var homeFeedHorizontal:RecyclerView? = null
        var tvTitle: TextView?=null
        var tvAppName: TextView?=null
        var tvTimeStamp: TextView?=null
        var ivThumbIcon: ImageView? = null
        var ivAppIcon: ImageView? = null
        var rlDaysAgoWithHyphen: RelativeLayout? = null
        lateinit var parentLayout: View

        init {
            if (viewType == daldeNix){
                daldeNixView = itemView.findViewById(R.id.recycler_view)
            }else if (viewType == gifType){
                gifHorizontalView = itemView.findViewById(R.id.recycler_view)
            }else if (viewType == otherHorizontalType){
                homeFeedHorizontal = itemView.findViewById(R.id.recycler_view)
            }else if (viewType == otherType){
                tvTitle= itemView.findViewById(R.id.tv_title)
                tvAppName= itemView.findViewById(R.id.tv_app_name)
                tvTimeStamp= itemView.findViewById(R.id.tv_time)
                ivThumbIcon = itemView.findViewById(R.id.iv_thumb)
                ivAppIcon = itemView.findViewById(R.id.iv_app_icon)
                parentLayout = itemView.findViewById(R.id.parent_layout)
                rlDaysAgoWithHyphen = itemView.findViewById(R.id.rl_days_ago_with_hyphen)
            }
        }
    }
    /**
     * These view type codes are shared by getItemViewType, onCreateViewHolder and MyViewHolder,
     * and they must stay distinct. For example, if otherHorizontalType were 4, horizontal feed
     * rows would get a holder with gifHorizontalView filled. That would leave homeFeedHorizontal
     * null and the row empty.
     */
    companion object {
        val permissionType = 0
        val weatherType = 1
        val carouselType = 2
        val daldeNix = 3
        val gifType = 4
        val otherHorizontalType = 5
        val otherType = 6
    }
}
