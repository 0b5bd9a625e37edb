/*
 * Feeds a horizontal RecyclerView from one AppHomeDTO, showing either its trendingGames or its
 * trendingVideos according to that DTO's viewtype. The viewtype picks the inflated layout, the
 * item count and the binding, and getItemViewType returns it for every position, so all rows share
 * one layout. Game rows load an icon with Glide, show the name and a formatted play count, and
 * send clicks to ActionClickListener. Video rows show the message and load the media as a GIF.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.AppHomeDataViewType
import com.elrevik.common.models.app_home.TrendingGame

import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import app.home.ActionClickListener
import resources.ResourceUtils

import app.background.StringResolver

/*
 * Adapter for the trending games or trending videos of a home card.
 */
class TrendingGameHolder(@JvmField val context: Context, @JvmField val appHomeDto: AppHomeDTO) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? = null
        // Any viewtype other than the two trending ones yields null, and view!! below then throws.
        // The adapter must therefore only be built for those two.
        view = when (appHomeDto.viewtype) {
            AppHomeDataViewType.HORIZONTAL_TREND_GAMES_ASYNC -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.home_trending_game, parent, false)
            }
            AppHomeDataViewType.TRENDING_VIDEO -> {
                LayoutInflater.from(context)
                    .inflate(R.layout.home_single_item_trending_video, parent, false)
            }
            else -> {
                null
            }
        }
        // viewType is the DTO's viewtype value from getItemViewType and is passed on to
        // GameVideoViewHolder.
        return GameVideoViewHolder(viewType, view!!)
    }

    override fun getItemViewType(position: Int): Int {
        return appHomeDto.viewtype.value
    }

    override fun getItemCount(): Int {
        // Any viewtype other than TRENDING_VIDEO counts trendingGames.
        return if (appHomeDto.viewtype === AppHomeDataViewType.TRENDING_VIDEO) {
            appHomeDto.trendingVideos.size
        } else appHomeDto.trendingGames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit {
        val gameHolder = holder as GameVideoViewHolder
        if (appHomeDto.viewtype === AppHomeDataViewType.HORIZONTAL_TREND_GAMES_ASYNC) {
            val trendingGame = appHomeDto.trendingGames[position]
            // TextUtils.isEmpty is true for both null and "", so a missing icon URL sets the
            // placeholder directly. With a URL, the placeholder shows until Glide delivers the
            // image.
            if (!TextUtils.isEmpty(trendingGame.iconImageUrl)) {
                Glide.with(context).load(trendingGame.iconImageUrl)
                    .apply(RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(gameHolder.gameIcon!!)
            } else {
                gameHolder.gameIcon?.setImageResource(R.drawable.placeholder_img)
            }
            if (!TextUtils.isEmpty(trendingGame.name)) {
                gameHolder.gameNameText?.text = trendingGame.name
            } else {
                // The name is cleared when empty because recycled holders could otherwise keep a
                // previous game's name.
                gameHolder.gameNameText?.text = ""
            }
            if (trendingGame.userPlayed != null) {
                // The text is h_2.y of userPlayed, a space, then the localized suffix. A null
                // userPlayed leaves the text unchanged.
                gameHolder.gamePlayByText?.text = h_2.y(
                    trendingGame.userPlayed
                ) + " " + ResourceUtils.getString(R.string.x_no_of_ppl_play, context)
            }
            // The game is wrapped in a Ref.ObjectRef and handed, with the code 14 and this
            // adapter, to ActionClickListener.
            val trendingGameRef = Ref.ObjectRef<TrendingGame>()
            trendingGameRef.element = trendingGame
            gameHolder.gameContainer?.setOnClickListener(
                ActionClickListener(
                    14,
                    this,
                    trendingGameRef
                )
            )
        } else if (appHomeDto.viewtype === AppHomeDataViewType.TRENDING_VIDEO) {
            val feedLiteModel = appHomeDto.trendingVideos[position]
            gameHolder.videoHeadingText?.text = feedLiteModel.message
            // StringResolver.applyPlaceholder gets the placeholder drawable and the GIF request,
            // and its result is loaded into videoPostImage.
            StringResolver.applyPlaceholder(
                R.drawable.placeholder_img,
                Glide.with(context)
                    .asGif().load(feedLiteModel.mediaUrl)
            )
                .into(gameHolder.videoPostImage!!)
        }
    }
}
