/*
 * Handles clicks on the feed screen, choosing the mode by type. Mode 0 hides the retry panel and
 * reloads the feed tabs. Mode 1 passes the camera action to ViewUtils.performNavigationAction with
 * a FabActionListener in mode 5. Any other type logs an event and opens a bottom sheet that lists
 * the video-board and share-board posting options. The same options list is also stored in the
 * fragment's pendingItems.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import actions.ActionData
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import com.elrevik.common.models.FeedDataModels.TabCardViewType
import fab.ClickData
import fab.ClickState
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import resources.ResourceUtils

class FeedFabClickListener(val listener: StatusFeedFragment, val type: Int) :View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                listener.retryLayout?.visibility = View.GONE
                listener.loadFeedTabs()
            }
            1->{
                // With no activity attached, the camera click does nothing.
                if (listener.activity != null)
                    ViewUtils.performNavigationAction(
                        listener.activity, "guest_status_cam_click",
                        FabActionListener(listener, 5)
                    )

            }
            else->{
                PayBoardIndicApplication.logFirebaseEvent("fab_btn_click_from_feed_tab")
                // This branch requires an attached activity; the !! calls throw if the fragment
                // has been detached.
                val dialog = BottomSheetDialog(listener.activity!!)
                val parent = listener.activity?.layoutInflater?.inflate(R.layout.dialog_fabbutton, null)
                dialog.setContentView(parent!!)
                val options = ArrayList<ClickData>()
                // pendingItems is assigned before the options are added, but it refers to the same
                // list, so it ends up holding both entries.
                listener.pendingItems = options
                val cardViewType = TabCardViewType.LIST
                val postVTOption = ClickData()
                postVTOption.iconRes = R.drawable.video
                postVTOption.label = ResourceUtils.getString(R.string.post_in_video_board,listener.activity!!)
                // The key strings "video91" and "share91" tell the two options apart.
                postVTOption.key = "video91"

                options.add(postVTOption)
                val postFSBOption = ClickData()
                postFSBOption.iconRes = R.drawable.share91
                postFSBOption.label = ResourceUtils.getString(R.string.post_in_share_board,listener.activity!!)
                postFSBOption.key = "share91"

                options.add(postFSBOption)

                val view = parent.findViewById<View>(R.id.recycler_view) as RecyclerView
                view.layoutManager = LinearLayoutManager(listener.activity)
                // ActionData bundles code 26, the fragment and the dialog, and the ClickState
                // adapter receives it for the option rows.
                val actionData = ActionData(26, listener, dialog)
                view.adapter = ClickState(
                    options, listener.activity,
                    actionData
                )
                // The sheet is shown only after its list has its layout manager and adapter.
                dialog.show()
            }
        }
    }
}
