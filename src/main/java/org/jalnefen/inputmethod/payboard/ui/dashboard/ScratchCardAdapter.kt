/*
 * Shows a list of scratch-card reward rows built from one home data object, and keeps a broadcast
 * receiver registered while the owning fragment lives. forList reuses the adapter already on the
 * list when it holds the same home object. Otherwise it builds a new one and adds it as an
 * observer of the fragment's lifecycle, so the ON_CREATE and ON_DESTROY handlers register and
 * unregister a receiver chosen by the fragment's type. Each bind reads the reward at the row's
 * position to pick the icons, the colours, and whether the amount or a blank strip shows. The two
 * refresh methods copy a scratched card's result into the reward at the fragment's current
 * position, so the next bind of that row shows the amount.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import callbacks.ItemClickListener
import com.bumptech.glide.Glide
import com.money91.R
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.scratch_card.CardStatus
import com.elrevik.common.models.scratch_card.Status
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class ScratchCardAdapter(
    val context: Context,
    val home: AppHomeDTO?,
    val fragment: Fragment?
) : RecyclerView.Adapter<GiftRewardViewHolder>(), LifecycleObserver {

    /**
     * Every receiver below is registered with this action filter.
     */
    private val filter = IntentFilter("RewardBroadCastDTO")
    /**
     * There is one receiver per fragment type, and each gets this adapter, the home data and a
     * different number (1 home, 2 daily luck, 0 the DaldeNix fragment); a given adapter registers
     * at most one of them.
     */
    private val homeReceiver = RewardBroadcastReceiver(this, home, 1)
    private val dailyLuckReceiver = RewardBroadcastReceiver(this, home, 2)
    private val daldeNixReceiver = RewardBroadcastReceiver(this, home, 0)


    companion object {
        /**
         * The list's adapter when it already shows these rewards; otherwise a new one, added as an
         * observer of the fragment's lifecycle, so each rebind of a row doesn't add a receiver.
         */
        @JvmStatic
        fun forList(list: RecyclerView?, context: Context, home: AppHomeDTO?, fragment: Fragment?): ScratchCardAdapter {
            val shown = list?.adapter
            // The comparison is by identity, so a different home object with equal content still
            // gets a new adapter.
            if (shown is ScratchCardAdapter && shown.home === home) {
                return shown
            }
            val adapter = ScratchCardAdapter(context, home, fragment)
            // A lifecycle observer added late still receives the events up to the current state,
            // so if the fragment is already created, registerReceiver runs at once. A null
            // fragment adds no observer, so no receiver is ever registered.
            fragment?.lifecycle?.addObserver(adapter)
            return adapter
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun registerReceiver() {
        try {
            // The receiver is picked by the fragment's type, and unregisterReceiver uses the same
            // tests on the same val field, so the pair always touches the same receiver. A
            // fragment of any other type registers nothing.
            if (fragment is HomeFragment) {
                // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this
                // receiver.
                context.registerReceiver(homeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else if (fragment is DailyLuckLocal91Frag) {
                context.registerReceiver(dailyLuckReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else if (fragment is DaldeNixFragmentNew) {
                context.registerReceiver(daldeNixReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            }
        } catch (e: Exception) {
            e.message
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun unregisterReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that from propagating out of the lifecycle callback.
        try {
            if (fragment is HomeFragment) {
                context.unregisterReceiver(homeReceiver)
            } else if (fragment is DailyLuckLocal91Frag) {
                context.unregisterReceiver(dailyLuckReceiver)
            } else if (fragment is DaldeNixFragmentNew) {
                context.unregisterReceiver(daldeNixReceiver)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): GiftRewardViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.single_row_lucky_scratch_card_new, parent, false)
        return GiftRewardViewHolder(view)
    }

    override fun onBindViewHolder(holder: GiftRewardViewHolder, i: Int) {
        // bgShape becomes the whole row's background, and tempColorObj fills the blank strip shown
        // in place of an unrevealed amount. Both are new objects on every bind.
        val bgShape = GradientDrawable()
        bgShape.shape = GradientDrawable.RECTANGLE
        bgShape.cornerRadius = AppUtils.dimenToPixels(context.resources.displayMetrics,  6).toFloat()

        val tempColorObj = GradientDrawable()
        tempColorObj.shape = GradientDrawable.RECTANGLE
        tempColorObj.cornerRadius = AppUtils.dimenToPixels(context.resources.displayMetrics,  2).toFloat()

        val currentRewardIcon = home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.cardIcon
        // If a cached copy of the card icon exists, Glide loads it from its absolute path;
        // otherwise AppUtils.loadImageWithRoundedCorners loads it from the cardIcon value.
        val cacheFile = AppUtils.getIconCacheFile(context, currentRewardIcon)
        if (cacheFile.exists()) {
            Glide.with(context).load(cacheFile.absolutePath).into(holder.giftIcon!!)
        } else {
            AppUtils.loadImageWithRoundedCorners(context, holder.giftIcon!!, home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.cardIcon)
        }

        // Only an ACTIVE reward at activeIndex is highlighted. For example, with activeIndex 2, an
        // ACTIVE row 2 gets the orange background and white text, while an ACTIVE row 3 gets the
        // blue style.
        if (home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.status == Status.ACTIVE && home?.rewardWrapperDTO?.activeIndex == i) {
            bgShape.setColor(Color.parseColor("#EF906D"))
            holder.date?.setTextColor(Color.parseColor("#ffffff"))
            holder.amount?.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.date?.setTextColor(Color.parseColor("#526682"))
            bgShape.setColor(Color.parseColor("#D4E2FA"))
            holder.amount?.setTextColor(Color.parseColor("#5B5C91"))
        }

        // There are three outcomes. An ACTIVE card still INVISIBLE shows an orange blank strip. An
        // INACTIVE reward whose value is "??" shows a bluish strip. Anything else shows the
        // amount. Each branch sets the visibility of both the amount and the strip, because
        // recycled rows keep the state of their last bind.
        if (home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.status == Status.ACTIVE && home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.scratchcardDTO?.cardStatus == CardStatus.INVISIBLE) {
            holder.amountLayout?.visibility = View.GONE
            holder.blankStrip?.visibility = View.VISIBLE
            tempColorObj.setColor(Color.parseColor("#FFBE7E"))
            holder.rewardIcon?.visibility = View.GONE
        } else {
            if (home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.status == Status.INACTIVE &&
                    home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.rewardValue.equals("??", false)) {
                holder.amountLayout?.visibility = View.GONE
                holder.blankStrip?.visibility = View.VISIBLE
                tempColorObj.setColor(Color.parseColor("#B3C9E7"))
                holder.rewardIcon?.visibility = View.GONE
            } else {
                holder.amountLayout?.visibility = View.VISIBLE
                holder.blankStrip?.visibility = View.GONE
                if (home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.rewardValue != null) {
                    holder.amount?.text = home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.rewardValue
                    // The reward icon shows only when the reward has an amount and an icon, and it
                    // is loaded from the cache first, like the card icon.
                    if (home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.rewardIcon != null) {
                        holder.rewardIcon?.visibility = View.VISIBLE
                        val rewardCacheFile = AppUtils.getIconCacheFile(context, home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.rewardIcon)
                        rewardCacheFile.absoluteFile.toString()
                        if (rewardCacheFile.exists()) {
                            Glide.with(context).load(rewardCacheFile.absolutePath).into(holder.rewardIcon!!)
                        } else {
                            AppUtils.loadImageWithRoundedCorners(context, holder.rewardIcon!!, home?.rewardWrapperDTO?.rewardDTOs?.get(i)?.rewardIcon)
                        }
                    } else {
                        holder.rewardIcon?.visibility = View.GONE
                    }
                } else {
                    holder.amount?.text = ""
                }
            }
        }

        holder.superParent?.background = bgShape
        holder.blankStrip?.background = tempColorObj

        home?.run {
            if (rewardWrapperDTO?.rewardDTOs?.get(i)?.displayDate != null) {
                holder.date?.text = rewardWrapperDTO?.rewardDTOs?.get(i)?.displayDate
            }
        }
        // The position is captured when the item is bound. It is passed together with this adapter
        // to the shared click handler as kind 11 (scratch card).
        holder.superParent?.setOnClickListener(
            ItemClickListener(this, i, holder, 11)
        )
    }

    /**
     * The count is the size of rewardDTOs.
     */
    override fun getItemCount(): Int {
        return home?.rewardWrapperDTO?.rewardDTOs?.size!!
    }

        // Copies the scratched result onto the card at the home fragment's current position and reveals it.
        fun refreshHomeScratchCard() {
            val c = home
            try {
                // The index is the home fragment's scrollOffset at call time. The scratchcardDTO's
                // value, reward icon and result icon replace the reward's own, and marking it
                // VISIBLE moves an ACTIVE row from the blank-strip branch to the amount branch. A
                // different fragment type or an index outside the list throws, and the catch
                // leaves the data unchanged from that step on. The list is not notified here; the
                // row changes when it is rebound.
                c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as HomeFragment).scrollOffset)?.rewardValue = c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as HomeFragment).scrollOffset)?.scratchcardDTO?.rewardValue
                c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as HomeFragment).scrollOffset)?.rewardIcon = c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as HomeFragment).scrollOffset)?.scratchcardDTO?.rewardIcon
                c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as HomeFragment).scrollOffset)?.cardIcon = c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as HomeFragment).scrollOffset)?.scratchcardDTO?.resultIcon
                c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as HomeFragment).scrollOffset)?.scratchcardDTO?.cardStatus = CardStatus.VISIBLE
            } catch (e: Exception) {
                e.message
            }

        }

        // Copies the scratched result onto the card at the daily luck fragment's current position and reveals it.
        fun refreshDailyLuckScratchCard() {
            val c = home
            try {
                // This does the same steps as refreshHomeScratchCard, with the index taken from
                // DailyLuckLocal91Frag.position instead.
                c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as DailyLuckLocal91Frag).position)?.rewardValue = c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as DailyLuckLocal91Frag).position)?.scratchcardDTO?.rewardValue
                c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as DailyLuckLocal91Frag).position)?.rewardIcon = c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as DailyLuckLocal91Frag).position)?.scratchcardDTO?.rewardIcon
                c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as DailyLuckLocal91Frag).position)?.cardIcon = c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as DailyLuckLocal91Frag).position)?.scratchcardDTO?.resultIcon
                c?.rewardWrapperDTO?.rewardDTOs?.get((fragment as DailyLuckLocal91Frag).position)?.scratchcardDTO?.cardStatus = CardStatus.VISIBLE
            } catch (e: Exception) {
                e.message

            }
        }
}
