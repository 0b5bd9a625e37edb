/*
 * Binds a list of user statuses into RecyclerView rows that all share one layout and a
 * StatusViewHolder. Binding loads the profile picture with a placeholder, fills in the name, the
 * time and a localized location line, and attaches a click listener that receives a shared
 * reference to the row's status. Localized texts come from StringResolver, which falls back to app
 * resources when its lookup returns null. Up to six activity images are shown, and the size of
 * userActivities sets how many slots are visible.
 */
package app.status

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fasterxml.jackson.annotation.f0_2
import com.money91.R
import com.elrevik.common.models.status.UserStatusActivityLiteDTO
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import app.feed.DialogClickListener
import callbacks.ActionCallback
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class StatusAdapter(
    val context: Context,
    val statuses: ArrayList<UserStatusActivityLiteDTO>,
    val clickListener: ActionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row uses the same layout and holder type, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.single_row_status_view_list, parent, false)
        return StatusViewHolder(view)
    }

    override fun getItemCount(): Int {
        return statuses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StatusViewHolder instances.
        val statusViewHolder = holder as StatusViewHolder
        // shared with the click listener of the row
        val statusRef = Ref.ObjectRef<UserStatusActivityLiteDTO>()
        // The ref is filled with the status at this position, and the same ref object is later
        // passed to the DialogClickListener.
        statusRef.element = statuses[position]
        val statusDTO = statusRef.element
        val glideRequest =
            StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(statusDTO.profileImage))
        // Unlike the other views, friendImage is force-unwrapped, so a holder without it throws
        // here.
        glideRequest.into(statusViewHolder.friendImage!!)
        if (statusViewHolder.friendName != null) {
            statusViewHolder.friendName!!.text = statusDTO.name
        }
        if (statusViewHolder.time != null) {
            // activityTime is widened to Long and passed with a null first argument; the returned
            // text is shown as the time.
            statusViewHolder.time!!.text = f0_2.v(null, statusDTO.activityTime.toLong())
        }
        // A non-empty city gets the location template with the city inserted; an empty or null
        // city shows the not-set text instead.
        if (!TextUtils.isEmpty(statusDTO.city)) {
            if (statusViewHolder.location != null) {
                var city = ""
                val applicationContext = context.applicationContext
                // The template is resolved only for a ScrollStateAware application, and the cast
                // below requires it to be a PayBoardIndicApplication; otherwise city stays empty
                // and the formatted text is empty.
                if (applicationContext is ScrollStateAware) {
                    city = StringResolver.resolveString(
                        applicationContext,
                        R.string.location_se,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) ?: context.resources.getString(R.string.location_se)
                }
                // Turns literal backslash-n sequences in the resolved text into real line breaks
                // before formatting.
                city = city.replace("\\n", "\n")
                // The template is the format string, so a template of "From %s" and a city of Pune
                // would give "From Pune".
                val location = String.format(city, statusDTO.city)
                statusViewHolder.location!!.text = location
            }
        } else {
            if (statusViewHolder.location != null) {
                var notSet = ""
                val applicationContext = context.applicationContext
                if (applicationContext is ScrollStateAware) {
                    notSet = StringResolver.resolveString(
                        applicationContext,
                        R.string.not_set,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) ?: context.resources.getString(R.string.not_set)
                }
                // Uses the same lookup and line-break handling as the city case but no formatting;
                // an application that is not ScrollStateAware shows an empty string.
                statusViewHolder.location!!.text = notSet
                    .replace("\\n", "\n")
            }
        }
        if (statusViewHolder.container != null) {
            // The listener gets the code 2, this adapter and the status ref filled above.
            statusViewHolder.container!!.setOnClickListener(
                DialogClickListener(
                    2,
                    this,
                    statusRef
                )
            )
        }
        val list = statusDTO.userActivities
        val listOfAdds = statusDTO.userActivities

        // The six icon slots are filled in order; a holder missing a slot is skipped by the safe
        // calls below.
        var icon1: ImageView? = statusViewHolder.image1
        var icon2: ImageView? = statusViewHolder.image2
        var icon3: ImageView? = statusViewHolder.image3
        var icon4: ImageView? = statusViewHolder.image4
        var icon5: ImageView? = statusViewHolder.image5
        var icon6: ImageView? = statusViewHolder.image6

        // set visibility for all images
        if (list == null) {
            // The number of visible slots equals the list size: with three activities, icons 1 to
            // 3 are shown and icons 4 to 6 are gone.
            icon1?.visibility = View.GONE
            icon2?.visibility = View.GONE
            icon3?.visibility = View.GONE
            icon4?.visibility = View.GONE
            icon5?.visibility = View.GONE
            icon6?.visibility = View.GONE
        } else if (statusDTO.userActivities.isEmpty()) {
            icon1?.visibility = View.GONE
            icon2?.visibility = View.GONE
            icon3?.visibility = View.GONE
            icon4?.visibility = View.GONE
            icon5?.visibility = View.GONE
            icon6?.visibility = View.GONE
        } else if (statusDTO.userActivities.size == 1) {
            icon1?.visibility = View.VISIBLE
            icon2?.visibility = View.GONE
            icon3?.visibility = View.GONE
            icon4?.visibility = View.GONE
            icon5?.visibility = View.GONE
            icon6?.visibility = View.GONE
        } else if (statusDTO.userActivities.size == 2) {
            icon1?.visibility = View.VISIBLE
            icon2?.visibility = View.VISIBLE
            icon3?.visibility = View.GONE
            icon4?.visibility = View.GONE
            icon5?.visibility = View.GONE
            icon6?.visibility = View.GONE
        } else if (statusDTO.userActivities.size == 3) {
            icon1?.visibility = View.VISIBLE
            icon2?.visibility = View.VISIBLE
            icon3?.visibility = View.VISIBLE
            icon4?.visibility = View.GONE
            icon5?.visibility = View.GONE
            icon6?.visibility = View.GONE
        } else if (statusDTO.userActivities.size == 4) {
            icon1?.visibility = View.VISIBLE
            icon2?.visibility = View.VISIBLE
            icon3?.visibility = View.VISIBLE
            icon4?.visibility = View.VISIBLE
            icon5?.visibility = View.GONE
            icon6?.visibility = View.GONE
        } else if (statusDTO.userActivities.size == 5) {
            icon1?.visibility = View.VISIBLE
            icon2?.visibility = View.VISIBLE
            icon3?.visibility = View.VISIBLE
            icon4?.visibility = View.VISIBLE
            icon5?.visibility = View.VISIBLE
            icon6?.visibility = View.GONE
        } else if (statusDTO.userActivities.size == 6) {
            // A list longer than six matches no branch, so every icon keeps whatever visibility it
            // already had.
            icon1?.visibility = View.VISIBLE
            icon2?.visibility = View.VISIBLE
            icon3?.visibility = View.VISIBLE
            icon4?.visibility = View.VISIBLE
            icon5?.visibility = View.VISIBLE
            icon6?.visibility = View.VISIBLE
        }

        // images
        if (list != null) {
            // Index i selects the slot, and items past index 5 match no case and are not shown;
            // each item's toString() is what Glide loads.
            for ((i, item) in listOfAdds.withIndex()) {
                when (i) {
                    0 -> icon1?.let {
                        Glide.with(context).load(listOfAdds[i].toString()).into(it)
                    }
                    1 -> icon2?.let {
                        Glide.with(context).load(listOfAdds[i].toString()).into(it)
                    }
                    2 -> icon3?.let {
                        Glide.with(context).load(listOfAdds[i].toString()).into(it)
                    }
                    3 -> icon4?.let {
                        Glide.with(context).load(listOfAdds[i].toString()).into(it)
                    }
                    4 -> icon5?.let {
                        Glide.with(context).load(listOfAdds[i].toString()).into(it)
                    }
                    5 -> icon6?.let {
                        Glide.with(context).load(listOfAdds[i].toString()).into(it)
                    }
                }
            }
        }
    }
}
