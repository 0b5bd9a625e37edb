/*
 * Binds a list of feed items into a profile grid, one inflated cell per item, choosing each cell's
 * picture, media-type badge and counter from the item's media fields and from the tab string given
 * at construction. The adapter only reads the item at each bound position and never changes the
 * list. fragmentType selects which counter, if any, a cell shows, so one adapter class serves all
 * three profile tabs. A click on a cell goes to a listener built from the adapter and the bound
 * position.
 */
package app.profile

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.money91.R
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.FeedDataModels.FeedLiteModel

import java.util.Random

class FeedGridAdapter(private val context: FragmentActivity, private val items: ArrayList<FeedLiteModel>?, private val fragmentType: String,
                      val itemClickHandler: FeedItemClickHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bounds of the inclusive range that the audio placeholder draw comes from.
     */
    private val RANDOM_MIN = 1
    private val RANDOM_MAX = 100

    /**
     * Every row uses the same layout, so viewType is not consulted and every holder is a
     * FeedItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_item_user_profile_feed, parent, false)
        return FeedItemViewHolder(view)
    }

    /**
     * Callers must pass a non-null list, because its size is read directly here.
     */
    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedItemHolder = holder as FeedItemViewHolder?
        val feed = items?.get(position)

        if (feed != null) {
            // An empty or null mediaUrl falls through to the plain placeholder below, whatever the
            // media type.
            if (!TextUtils.isEmpty(feed.mediaUrl)) {

                // Audio items have no picture to load, so one of four music drawables is picked
                // instead. This type match ignores case, unlike the exact-string badge check
                // further down.
                if(MediaType.AUDIO.toString().equals(feed.mediaType,true)){
                    val random = Random()
                    // nextInt(100) yields 0 to 99, so randomNumber runs from 1 to 100 and select
                    // from 0 to 3. For example, 7 gives 7 % 4 = 3, which is the fourth drawable. A
                    // new draw is made on every bind, so a rebound audio cell can change picture.
                    val randomNumber = random.nextInt(RANDOM_MAX - RANDOM_MIN + 1) + RANDOM_MIN
                    val select = randomNumber % 4
                    when (select) {
                        0 -> {
                            feedItemHolder!!.postImage.setImageResource(R.drawable.music)
                        }
                        1 -> {
                            feedItemHolder!!.postImage.setImageResource(R.drawable.music_v2)
                        }
                        2 -> {
                            feedItemHolder!!.postImage.setImageResource(R.drawable.music_v3)
                        }
                        3 -> {
                            feedItemHolder!!.postImage.setImageResource(R.drawable.music_v4)
                        }
                    }
                }else {
                    // All other media load from the URL through Glide, with the placeholder shown
                    // until the image arrives.
                    Glide.with(context as Context).load(feed.mediaUrl).placeholder(R.drawable.placeholder_img).into(feedItemHolder!!.postImage)
                }
            } else {
                feedItemHolder!!.postImage.setImageResource(R.drawable.placeholder_img)
            }

            // Only the exact strings VIDEO and IMAGE get a badge. Any other type, including
            // lower-case spellings, hides it.
            if (!TextUtils.isEmpty(feed.mediaType)) {
                feedItemHolder!!.typeIcon.visibility = View.VISIBLE
                when (feed.mediaType) {
                    "VIDEO" -> {
                        feedItemHolder!!.typeIcon.setImageDrawable(context.resources?.getDrawable(R.drawable.ic_video_post))
                    }
                    "IMAGE" -> {
                        feedItemHolder!!.typeIcon.setImageDrawable(context.resources?.getDrawable(R.drawable.ic_post_img))
                    }
                    else -> {
                        feedItemHolder!!.typeIcon.visibility = View.GONE
                    }
                }
            } else {
                feedItemHolder!!.typeIcon.visibility = View.GONE
            }

            // The first tab shows no counter. The second shows the like count with a heart. The
            // third shows the supporter count with a medal.
            when (fragmentType) {
                "first_fragment" -> {
                    feedItemHolder!!.countText.visibility = View.GONE
                    feedItemHolder!!.frameTypeIcon.visibility = View.GONE
                }
                "second_fragment" -> {
                    feedItemHolder!!.countText.visibility = View.VISIBLE
                    feedItemHolder.frameTypeIcon.visibility = View.VISIBLE
                    feedItemHolder.frameTypeIcon.setImageDrawable(context.resources?.getDrawable(R.drawable.ic_heart_select))
                    // A null like count shows 0. Otherwise the count is passed through h_2.y and
                    // the result is shown as text.
                    val count = (if (feed.noOfLikes != null) org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(feed.noOfLikes!!.toLong()) else 0).toString()
                    feedItemHolder.countText.text = count
                }
                "third_fragment" -> {
                    feedItemHolder!!.countText.visibility = View.VISIBLE
                    feedItemHolder.frameTypeIcon.visibility = View.VISIBLE
                    feedItemHolder.frameTypeIcon.setImageDrawable(context.resources?.getDrawable(R.drawable.ic_medal_select))
                    val count = (if (feed.contentSupporterCount != null) org.jalnefen.inputmethod.payboard.utils.merged.h_2.y(feed.contentSupporterCount!!.toLong()) else 0).toString()
                    feedItemHolder.countText.text = count
                }
            }

            // The listener receives the adapter, the bound position and the code 9. It is rebuilt
            // on each bind, so it carries the cell's current position.
            feedItemHolder!!.feedFrame.setOnClickListener(androidx.navigation.c_2(this, position, 9))
        }
    }
}
