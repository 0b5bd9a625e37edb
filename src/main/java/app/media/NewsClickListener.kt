package app.media

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.money91.R
import com.elrevik.common.utils.UserPrefs

import dialogs.DefaultHolder
import dialogs.DialogBuilder
import dialogs.LayoutHolder
import dialogs.PopupDialog

import strings.ResourceUtils

import org.jalnefen.inputmethod.payboard.ui.news.LocationActivity
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity

/**
 * Click handler for the news screen. Mode 0 opens state selection, and any other mode opens the
 * create-news popup.
 */
class NewsClickListener(@JvmField val owner: NewsActivity, @JvmField val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.startActivity(
                Intent(owner, LocationActivity::class.java)
                    .putExtra("FRAGMENT_TO_OPEN", "StateFragment")
            )
            else -> {
                // Creating news needs both a state and a district saved. If either is missing, the
                // user gets a prompt instead of the popup.
                if (UserPrefs.getInstance().getState(owner) == null ||
                    UserPrefs.getInstance().getDistrict(owner) == null
                ) {
                    Toast.makeText(
                        owner,
                        ResourceUtils.getString(R.string.select_location_indication, owner),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val view = LayoutHolder(R.layout.create_news_dialog)

                val builder = DialogBuilder(owner)
                builder.gravity = Gravity.TOP
                builder.layoutParams.gravity = Gravity.TOP
                builder.holder = view
                // Sets the popup content height from 165.
                val height = kotlin.jvm.internal.h_2.r(165)
                builder.hasContentHeight = true
                builder.contentHeight = height
                // Falls back to a default holder, so the background call below never runs on a
                // null holder.
                if (builder.holder == null) {
                    builder.holder = DefaultHolder()
                }
                builder.holder.setBackgroundResource(R.drawable.rectangle_solid_white_bottom_radius)
                val dialog = PopupDialog(builder)
                dialog.show()

                // These views come from create_news_dialog and are only available after show().
                val rlImageRoot: RelativeLayout = dialog.holder.view.findViewById(R.id.rlAudio)

                val imageViewVerified: ImageView = dialog.holder.view.findViewById(R.id.ivAudio)
                val rlVideoRoot: RelativeLayout = dialog.holder.view.findViewById(R.id.rlVideo)

                val videoImageView: ImageView = dialog.holder.view.findViewById(R.id.ivVideo)

                val ivClose: ImageView = dialog.holder.view.findViewById(R.id.ivClose)

                ivClose.setOnClickListener {
                    dialog.dismiss()
                }

                rlImageRoot.setOnClickListener {
                    owner.actionOnVerification()
                    dialog.dismiss()
                }
                // Tapping an icon forwards to its row, so the icon and the row behave the same.
                imageViewVerified.setOnClickListener {
                    rlImageRoot.performClick()
                }
                rlVideoRoot.setOnClickListener {
                    // Both the audio and video rows call the same verification action before the
                    // dialog closes.
                    owner.actionOnVerification()
                    dialog.dismiss()
                }
                videoImageView.setOnClickListener {
                    rlVideoRoot.performClick()
                }
            }
        }
    }
}
