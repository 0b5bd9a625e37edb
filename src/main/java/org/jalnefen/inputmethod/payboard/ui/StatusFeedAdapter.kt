/*
 * Feeds a RecyclerView with friends' status cards, loader rows and inserted native ads. The
 * constructor loads a rotate animation, derives the tab name from the SocialTabData and builds an
 * ad loader with this adapter as its AdListener. A loaded ad is spliced into items and the whole
 * list is redrawn. getItemViewType picks one of three layouts from each item's isLoader and isAd
 * flags, onCreateViewHolder inflates it and onBindViewHolder fills it, with position 0 bound as a
 * special card when the isMyStatus flag is false. animating, totalStatuses and currentStatus are
 * public and read only while binding that card, so changes to them show after a rebind.
 */
package org.jalnefen.inputmethod.payboard.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fasterxml.jackson.annotation.f0_2
import com.google.firebase.messaging.t_2
import com.selderix.adresponse.CampaignActionDTO
import com.selderix.adresponse.ProductMediaDTO
import com.money91.R
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.FeedDataModels.SocialTabData
import com.elrevik.common.models.NativeProductAdDTO
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import kotlin.jvm.internal.Ref

import app.nativeads.AdListener
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.SwitchClickListener
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.status.StatusRequestOptions

import app.background.StringResolver

/**
 * items is held by reference, so the list the caller passes is the same one onAdLoaded inserts
 * into.
 */
class StatusFeedAdapter(
        context: FragmentActivity, var items: ArrayList<FeedLiteModel>, val fragment: Fragment, data: SocialTabData?
) : RecyclerView.Adapter<FeedViewHolder>(), AdListener {


    companion object {
        /**
         * Row types are 1 for loader rows and 2 for ads, and status cards use 0 (see
         * getItemViewType).
         */
        private const val LOADER = 1
        private const val AD = 2
    }

    @JvmField
    val context: Context = context
    /**
     * While true, the position-0 card shows the spinning reloadIcon and the counter instead of
     * moreLayout.
     */
    @JvmField
    var animating = false
    /**
     * Together with currentStatus this drives the remaining/total counter on the position-0 card:
     * for totalStatuses 5 and currentStatus 2 it shows 3/5.
     */
    var totalStatuses = 0
    var currentStatus = 0
    /**
     * One Animation instance is shared by every bind and is reset whenever the spinner is hidden.
     */
    val rotateAnimation: Animation?
    var adLoader: t_2? = null
    /**
     * This is the suffix of the Firebase event names logged by the ad callbacks, as in
     * on_ad_loaded_ followed by the tab name.
     */
    val tabName: String?

    init {
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        tabName = AppUtils.getSocialTabId(data?.socialTabType)
        // The loader is constructed with this adapter, which implements AdListener, and I() is
        // called right after construction.
        adLoader = t_2(context, tabName, this)
        adLoader!!.I()
    }


    override fun onAdFailed() {
        PayBoardIndicApplication.logFirebaseEvent("on_ad_failed_$tabName")
    }

    override fun onAdLoaded(productMediaDTO: ProductMediaDTO, campaignActionDTO: CampaignActionDTO?) {
        PayBoardIndicApplication.logFirebaseEvent("on_ad_loaded_$tabName")
        val recentChat = FeedLiteModel()
        recentChat.isAd = true
        recentChat.nativeProductAdDTO = NativeProductAdDTO()
        recentChat.nativeProductAdDTO.productMediaDTO = productMediaDTO
        recentChat.nativeProductAdDTO.campaignActionDTO = campaignActionDTO
        // An ad is only added to a non-empty list, and it goes before the last element so that
        // element stays at the end. With 5 items the ad lands at index 4 and the old last item
        // moves to 5. notifyDataSetChanged redraws every row because positions shift.
        if (items != null && items.size > 0) {
            items.add(items.size - 1, recentChat)
            notifyDataSetChanged()
        }
    }

    override fun onAdClickNotifyFailed() {
        PayBoardIndicApplication.logFirebaseEvent("on_ad_click_notify_failed_$tabName")
    }

    /**
     * The impression, leave-application and in-progress callbacks are accepted but do nothing.
     */
    override fun onAdImpression() {
    }

    override fun onAdLeftApplication() {
    }

    override fun onAdInProgress() {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val context = this.context
        val inflater = LayoutInflater.from(context)
        val contactView: View
        contactView =
                if (viewType == LOADER) {
                    inflater.inflate(R.layout.item_progress_bar_loader, parent, false)
                } else if (viewType == AD) {
                    inflater.inflate(R.layout.single_item_status_ad, parent, false)
                } else {
                    inflater.inflate(R.layout.single_row_status_card, parent, false)
                }

        // Return a new holder instance
        return FeedViewHolder(viewType, contactView)
    }

    override fun getItemViewType(position: Int): Int {
        // isLoader is checked first, so an item flagged as both a loader and an ad is shown as a
        // loader.
        return if (items[position].isLoader) {
            LOADER
        } else if (items[position].isAd) {
            AD
        } else {
            0
        }
    }

    /**
     * Opens StatusStoriesActivity for the item's friend, or only shows a no-internet toast when
     * AppUtils reports no network.
     */
    fun openStories(item: FeedLiteModel) {
        if (AppUtils.isNetworkAvailable(context)) {
            val activityIntent = Intent(context, StatusStoriesActivity::class.java)
            activityIntent.putExtra("friendXmppId", item.friendXmppId)
            activityIntent.putExtra("userName", item.friendName)
            activityIntent.putExtra("profilePic", item.friendProfileImageUrl)
            // The view count is sent as a Long, so the receiver has to read this extra as a long.
            activityIntent.putExtra("totalUserViewCount", item.totalUserViewCount.toLong())
            // When the adapter runs inside LockScreenActivity, that activity is finished and the
            // story screen gets fromLockScreen = true.
            if (context is LockScreenActivity) {
                context.finish()
                activityIntent.putExtra("fromLockScreen", true)
            }

            // CLEAR_TOP clears the activities above an existing StatusStoriesActivity in the task
            // instead of stacking another one on top.
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(activityIntent)
        } else {
            Toast.makeText(context, getLocalizedString(context, R.string.oops_no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Looks the string up in the app's selected language, falling back to the context's
     * resources, and turns escaped "\n" sequences into line breaks.
     */
    private fun getLocalizedString(context: Context?, resId: Int): String {
        // With no context the result is an empty string.
        if (context == null) {
            return ""
        }
        val applicationContext = context.applicationContext
        // Only a ScrollStateAware application context gets a lookup, and it is then read as
        // PayBoardIndicApplication for its languageStrings. Any other application context yields
        // an empty string.
        val text = if (applicationContext != null && applicationContext is ScrollStateAware) {
            StringResolver.resolve(applicationContext, resId,
                    (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                    ?: context.resources.getString(resId)
        } else {
            ""
        }
        // The two-character sequence backslash-n stored in the text becomes a real line break.
        return text.replace("\\n", "\n")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        // The holder's stored view type decides the branch, and LOADER rows match neither branch,
        // so they stay as inflated.
        val viewType = holder.itemViewType
        val context = this.context
        if (viewType == AD) {
            // An ad with no media DTO gets neither an image nor a click listener, while an empty
            // mediaURL skips only the image.
            if (items[position].nativeProductAdDTO != null && items[position].nativeProductAdDTO.productMediaDTO != null) {
                if (!TextUtils.isEmpty(items[position].nativeProductAdDTO.productMediaDTO.mediaURL)) {
                    Glide.with(context)
                            .asBitmap()
                            .load(items[position].nativeProductAdDTO.productMediaDTO.mediaURL).apply(StatusRequestOptions().placeholder(R.drawable.placeholder_img))
                            .into(holder.productImage!!)
                }
                holder.adParent?.setOnClickListener(androidx.navigation.c_2(this, position, 5))
            }
        } else if (viewType != LOADER) {
            // A Ref box is used instead of a plain Boolean so that the same mutable holder can be
            // handed to SwitchClickListener below.
            val isMyStatus = Ref.BooleanRef()
            isMyStatus.element = com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance())

            // Each field is set in both branches because holders are recycled and would otherwise
            // keep the previous row's values.
            if (items[position].friendName != null){
                holder.userName?.text = items[position].friendName
            }else{
                holder.userName?.text = ""
            }
            if (items[position].totalUserViewCount != null) {
                holder.viewCount?.visibility = View.VISIBLE
                holder.viewCount?.text = items[position].totalUserViewCount.toString()
            } else {
                holder.viewCount?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(items[position].city)) {
                // The city is filled into the location_se format string, and a missing or empty
                // city shows not_set instead.
                holder.location?.text = String.format(getLocalizedString(context, R.string.location_se), items[position].city)
            } else {
                holder.location?.text = getLocalizedString(context, R.string.not_set)
            }

            // Position 0 gets the add-status layout only when the isMyStatus flag is false, and
            // otherwise it binds like any friend card.
            if (position == 0 && !isMyStatus.element) {
                // statusImage shows ic_add and addStatus gets the profile picture, which is the
                // reverse of the friend-card branch below.
                Glide.with(context).asBitmap().apply(StatusRequestOptions().placeholder(R.drawable.ic_add))
                        .load(R.drawable.ic_add).into(holder.statusImage!!)
                if (items[position].friendProfileImageUrl != null) {
                    Glide.with(context).asBitmap().load(items[position].friendProfileImageUrl).into(holder.addStatus!!)
                }
                // With a statusCount of 0 or less, the tap-to-add hint replaces the time text.
                if (items[position].statusCount > 0) {
                    holder.time?.text = f0_2.v(null, items[position].createdAt)
                } else {
                    holder.time?.text = getLocalizedString(context, R.string.tab_to_add_status_update)
                }
                val animation = rotateAnimation
                // The condition reduces to currentStatus == 0. With totalStatuses 4 and
                // currentStatus 0, 4 - 0 equals 4, so the counter is hidden, and with
                // currentStatus 1 it reads 3/4.
                if (totalStatuses - currentStatus == totalStatuses) {
                    holder.statusCount?.visibility = View.GONE
                    animation?.reset()
                    holder.reloadIcon?.visibility = View.GONE
                    holder.reloadIcon?.clearAnimation()
                } else {
                    holder.statusCount?.visibility = View.VISIBLE
                    holder.statusCount?.text = "" + (totalStatuses - currentStatus) + "/" + totalStatuses
                }
                // This runs after the block above and overrides its statusCount visibility, so the
                // counter ends up visible only while animating. At currentStatus 0 it then reads
                // 0/4.
                if (animating) {
                    holder.moreLayout?.visibility = View.GONE
                    holder.reloadIcon?.visibility = View.VISIBLE
                    holder.reloadIcon?.startAnimation(animation)
                    if (currentStatus == 0) holder.statusCount?.text = "" + currentStatus + "/" + totalStatuses
                    holder.statusCount?.visibility = View.VISIBLE
                } else {
                    holder.moreLayout?.visibility = View.VISIBLE
                    animation?.reset()
                    holder.reloadIcon?.visibility = View.GONE
                    holder.reloadIcon?.clearAnimation()
                    holder.statusCount?.visibility = View.GONE
                }
                // A zero statusCount hides More even while not animating. This check indexes by
                // adapterPosition rather than position.
                if (items[holder.adapterPosition].statusCount != null
                        && items[holder.adapterPosition].statusCount == 0) holder.moreLayout?.visibility = View.GONE
            } else {
                // Friend cards hide all of the own-card controls, since a recycled holder may have
                // been bound at position 0 before.
                holder.reloadIcon?.visibility = View.GONE
                holder.moreLayout?.visibility = View.GONE
                holder.statusCount?.visibility = View.GONE
                if (items[position].friendProfileImageUrl != null) {
                    Glide.with(context).asBitmap().load(items[position].friendProfileImageUrl)
                            .apply(StatusRequestOptions().placeholder(R.drawable.placeholder_img)).into(holder.statusImage!!)
                }
                if (items[position].mediaUrl != null) {
                    Glide.with(context).asBitmap().load(items[position].mediaUrl).into(holder.addStatus!!)
                }
                holder.time?.text = f0_2.v(null, items[position].createdAt)
            }
            // Each status is one portion of the ring. Every portion starts dark green, and read
            // ones are recoloured below.
            if (holder.circularStatusView != null) holder.circularStatusView!!.setPortionsCount(items[position].statusCount)
            if (holder.circularStatusView != null) holder.circularStatusView!!.setPortionsColor(context.resources.getColor(R.color.dark_green_))
            if (items[position].readStatusCount != null) {
                // Because && binds tighter than ||, this means the position-0 add-status card, or
                // a card with nothing read, keeps an all-green ring.
                if (position == 0 && !isMyStatus.element || items[position].readStatusCount != null && items[position].readStatusCount == 0) {
                    if (holder.circularStatusView != null) holder.circularStatusView!!.setPortionsColor(context.resources.getColor(R.color.dark_green_))
                } else {
                    try {
                        // Grey out the portions of the statuses that were already read
                        for (i in 0 until items[position].readStatusCount) {
                            if (holder.circularStatusView != null) {
                                val counter = i.toFloat()
                                val mCounter = holder.circularStatusView!!.portionCount
                                try {
                                    // Greying is capped at the ring's portion count. With
                                    // readStatusCount 7 and portionCount 5, portions 0 to 4 turn
                                    // grey and i = 5 and 6 are skipped.
                                    if (!(counter > mCounter - 1)) {
                                        holder.circularStatusView!!.portionColors.put(i, Color.GRAY)
                                        // invalidate schedules a redraw so that the greyed portion
                                        // appears.
                                        holder.circularStatusView!!.invalidate()
                                    }
                                } catch (e: Exception) {
                                    // An exception while colouring one portion is swallowed, and
                                    // the loop moves on to the next index.
                                    e.message
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            } else {
                if (holder.circularStatusView != null) holder.circularStatusView!!.setPortionsColor(context.resources.getColor(R.color.dark_green_))
            }

            // The listener receives this adapter, the bound position, the holder and the shared
            // isMyStatus box.
            if (holder.cardParent != null) holder.cardParent!!.setOnClickListener(SwitchClickListener(this, position, holder, isMyStatus))
            // "More" on the user's own card opens that user's statuses.
            holder.moreLayout?.setOnClickListener { openStories(items[holder.adapterPosition]) }
        }
    }

    /**
     * The count includes loader rows and inserted ads.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
