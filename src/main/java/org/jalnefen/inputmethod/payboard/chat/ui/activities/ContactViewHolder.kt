/*
 * Holds the child views of one contact row, looked up once when the holder is created. Views are
 * bound only when viewType is 2, and for any other type every lateinit field stays unset and
 * reading one throws. For contact rows it also hides the secondary user image and the last-message
 * text.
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

class ContactViewHolder(context: Context, itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
    lateinit var appLogo: ImageView
    lateinit var ivUserPic: ImageView
    lateinit var tvUserName: TextView
    lateinit var lnr_user_image: RelativeLayout
    lateinit var last_mesasge: SmartTextView
    lateinit var ivGiftInvite: ImageView
    lateinit var imgInvite: ImageView
    lateinit var content: View
    lateinit var placeholder: View
init {
    if (viewType == 2) {
        appLogo = itemView.findViewById(R.id.appLogo)
        ivUserPic = itemView.findViewById(R.id.user_image)
        tvUserName = itemView.findViewById(R.id.txt_cri_name)
        lnr_user_image = itemView.findViewById(R.id.lnr_user_image)
        last_mesasge = itemView.findViewById(R.id.last_mesasge)
        ivGiftInvite = itemView.findViewById(R.id.ivGiftInvite)
        imgInvite = itemView.findViewById(R.id.imgInvite)

        val linearLayout = itemView.findViewById<LinearLayout>(R.id.lnr)
        // This cast throws at creation time if the avatar background is not a GradientDrawable,
        // the same type the adapter casts to when tinting it.
        val background = lnr_user_image.background as GradientDrawable
        this.content = itemView.findViewById(R.id.content)
        this.placeholder = itemView.findViewById(R.id.placeholder)
        val imageView: ImageView = itemView.findViewById(R.id.user_actuary_image)
        imageView.visibility = View.GONE
        ViewUtils.hide(last_mesasge)

    }
}
}
