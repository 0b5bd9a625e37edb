/*
 * Handles a click on the news screen in one of two ways chosen by mode. Mode 0 opens
 * LocationActivity on its StateFragment, and any other mode opens a create-news dialog from the
 * top of the screen. The dialog opens only when both a state and a district are saved in
 * UserPrefs; otherwise a short toast asks the user to pick a location. Once the dialog is showing,
 * the close button, the audio row and the video row each get a listener that receives the dialog.
 */
package app.media

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.money91.R
import com.elrevik.common.utils.UserPrefs

import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import resources.ResourceUtils

import org.jalnefen.inputmethod.payboard.ui.news.LocationActivity
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity

/**
 * owner supplies the context for the intent, the prefs, the toast and the dialog, and is passed on
 * to the row listeners; mode is fixed when the listener is built.
 */
class NewsClickListener(@JvmField val owner: NewsActivity, @JvmField val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.startActivity(
                Intent(owner, LocationActivity::class.java)
                    .putExtra("FRAGMENT_TO_OPEN", "StateFragment")
            )
            else -> {
                // A missing state or a missing district is enough to block the dialog, and the
                // toast replaces it.
                if (UserPrefs.getState(owner) == null ||
                    UserPrefs.getDistrict(owner) == null
                ) {
                    Toast.makeText(
                        owner,
                        ResourceUtils.getString(R.string.select_location_indication, owner),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // The create-news options drop down from the top; the content is 165 dp high.
                val dialog = DialogPlus.newDialog(owner)
                    .setContentHolder(ViewHolder(R.layout.create_news_dialog))
                    .setGravity(Gravity.TOP)
                    .setContentHeight(org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(165))
                    .setContentBackgroundResource(R.drawable.rectangle_solid_white_bottom_radius)
                    .create()
                dialog.show()

                // The child views are looked up only after show(), from the dialog's holder view;
                // each !! throws if the create_news_dialog layout lacks that id.
                val holderView = dialog.holderView
                val rlAudio: RelativeLayout = holderView.findViewById<RelativeLayout>(R.id.rlAudio)!!
                val ivAudio: ImageView = holderView.findViewById<ImageView>(R.id.ivAudio)!!
                val rlVideo: RelativeLayout = holderView.findViewById<RelativeLayout>(R.id.rlVideo)!!
                val ivVideo: ImageView = holderView.findViewById<ImageView>(R.id.ivVideo)!!
                val ivClose: ImageView = holderView.findViewById<ImageView>(R.id.ivClose)!!

                // Audio is option 0 and video option 1; each icon forwards its click to its row,
                // so both go through the permission check.
                ivClose.setOnClickListener(NewsClickListener2(dialog, 0))
                rlAudio.setOnClickListener(NewsActionClickListener(owner, dialog, 0))
                ivAudio.setOnClickListener(PerformClickListener(rlAudio, 0))
                rlVideo.setOnClickListener(NewsActionClickListener(owner, dialog, 1))
                ivVideo.setOnClickListener(PerformClickListener(rlVideo, 1))
            }
        }
    }
}
