/*
 * Holds the views for one row of a feed-style list, with two shapes chosen by viewType at
 * construction. Type 2 binds a contact-style row, hides the last-message text and the gift icon,
 * and shows the app logo plus a comments icon in the invite slot. Any other type binds only the
 * share container. content and contentShare are nullable because only one of them gets set, and
 * the lateinit fields stay unset for rows that are not type 2, so reading them throws.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.money91.R
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.SmartTextView

class FeedViewHolder2 : RecyclerView.ViewHolder {
    lateinit var appLogo: ImageView
    lateinit var userActuaryImage: ImageView
    lateinit var userImage: ImageView
    lateinit var criName: TextView
    lateinit var lnr_user_image: RelativeLayout
   lateinit var imgInvite: ImageView

    var content: View? = null
    var contentShare: LinearLayout? = null
    lateinit var placeholder: View
    lateinit var ivGiftInvite: ImageView



    constructor(context: Context?, itemView: View, viewType: Int) : super(itemView) {
        if (viewType == 2) {
            appLogo = itemView.findViewById(R.id.appLogo)
            userImage = itemView.findViewById(R.id.user_image)
            userActuaryImage = itemView.findViewById(R.id.user_actuary_image)

            criName = itemView.findViewById(R.id.txt_cri_name)
            lnr_user_image = itemView.findViewById(R.id.lnr_user_image)

            ivGiftInvite = itemView.findViewById(R.id.ivGiftInvite)
            val linearLayout = itemView.findViewById<LinearLayout>(R.id.lnr)
            // This cast throws at creation time if the avatar background is not a
            // GradientDrawable.
            val background = lnr_user_image.background as GradientDrawable
            this.content = itemView.findViewById(R.id.content)

            placeholder = itemView.findViewById(R.id.placeholder)
            ViewUtils.hide(itemView.findViewById<SmartTextView>(R.id.last_mesasge))
            ViewUtils.hide(ivGiftInvite)
            imgInvite = itemView.findViewById<ImageView>(R.id.imgInvite)
            imgInvite.setImageResource(R.drawable.ic_comments)
            imgInvite.visibility = View.VISIBLE
            appLogo.setVisibility(View.VISIBLE);

        } else {
            contentShare = itemView.findViewById(R.id.content_share)
        }
    }
}
