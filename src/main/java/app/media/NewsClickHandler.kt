/*
 * Handles clicks on the vertical news screen in one of two modes fixed at construction. Mode 0
 * resets the owner fragment's feed state and reloads it. Any other mode opens a bottom dialog of
 * audio and video creation options, or shows a localized hint when no state or district is saved.
 * All state it changes lives on the VerticalNewsFragment it is given.
 */
package app.media

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import app.background.StringResolver
import com.money91.R
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class NewsClickHandler(
    val owner: VerticalNewsFragment,
    val mode: Int
) : View.OnClickListener {
    /**
     * Only 0 triggers the reload; every other value, not just 1, opens the dialog.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> processFeed()
            else -> showAddMediaOptionsDialog()
        }
    }

    /**
     * Hides the empty-state layout, resets the flags and feedType, and empties the feed list
     * before any load starts. It then reloads by post id when isPostLoad is set, and otherwise
     * loads the general feed.
     */
    private fun processFeed() {
        if (owner.noNewsLayout != null) {
            owner.noNewsLayout?.visibility = View.GONE
        }
        owner.isConnected = false
        owner.userVisible = true
        owner.feedType = 0
        if (owner.feedModels != null) {
            owner.feedModels?.clear()
        }
        if (owner.isPostLoad) {
            owner.loadFeedByPostId()
        } else {
            owner.loadFeed()
        }

    }

    private fun showAddMediaOptionsDialog() {
        PayBoardIndicApplication.logFirebaseEvent("create_news_fab_btn")
        // Both a saved state and a saved district are required; if either is null the user gets
        // the hint instead of the dialog.
        if (UserPrefs.getState(owner.activity) != null && UserPrefs.getDistrict(owner.activity) != null) {
            // The create-news options rise from the bottom; the content is 165 dp high.
            val dialog = DialogPlus.newDialog(owner.requireActivity())
                .setContentHolder(ViewHolder(R.layout.create_news_dialog))
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setContentHeight(org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(165))
                .setContentBackgroundResource(R.drawable.rectangle_solid_white_top_radius)
                .create()
            dialog.show()

            // The views are looked up only after show(), from the dialog's holder view; the !!
            // assertions throw if create_news_dialog lacks any of these ids.
            val rootView = dialog.holderView

            val rlAudio: RelativeLayout = rootView.findViewById<RelativeLayout>(R.id.rlAudio)!!
            val ivAudio: ImageView = rootView.findViewById<ImageView>(R.id.ivAudio)!!
            val rlVideo: RelativeLayout = rootView.findViewById<RelativeLayout>(R.id.rlVideo)!!
            val ivVideo: ImageView = rootView.findViewById<ImageView>(R.id.ivVideo)!!
            val ivClose: ImageView = rootView.findViewById<ImageView>(R.id.ivClose)!!

            // Each icon's listener gets its own row view. Each row gets a PermissionClickListener
            // with the owner and the dialog, with 0 passed for audio and 1 for video.
            ivClose.setOnClickListener(NewsClickListener2(dialog, 0))
            rlAudio.setOnClickListener(PermissionClickListener(owner, dialog, 0))
            ivAudio.setOnClickListener(PerformClickListener(rlAudio, 0))
            rlVideo.setOnClickListener(PermissionClickListener(owner, dialog, 1))
            ivVideo.setOnClickListener(PerformClickListener(rlVideo, 1))
        } else {
            // Localized hint, falling back to the plain resource
            val activity = owner.activity
            var message = ""
            if (activity != null) {
                val applicationContext = activity.applicationContext
                if (applicationContext != null && applicationContext is ScrollStateAware) {
                    message = StringResolver.resolve(applicationContext, R.string.select_location_indication, (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                        ?: activity.resources.getString(R.string.select_location_indication)
                }
                // Literal backslash-n sequences in the hint become real line breaks.
                message = message.replace("\\n", "\n")
            }
            Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
