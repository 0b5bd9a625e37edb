/*
 * Routes clicks on dashboard header views, choosing the action by type, and every branch first
 * plays ElasticAction on the tapped view. Type 0 copies the user's referral code to the clipboard.
 * Types 1 and any unlisted value open the invite screen through PayCardAdapter. Types 2 and 5 open
 * pay search through chatListener, and types 3 and 4 open the navigation drawer.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.view.View
import com.elrevik.common.utils.UserPrefs
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.customwidgets.ElasticAction
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class HolderClickListener(val holder: DashboardViewHolder, val clickListener: PayCardAdapter, val type : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                ElasticAction.showElasticAction(holder.refralCodeCopy)
                PayBoardIndicApplication.logFirebaseEvent("copy_referal_code_pay")
                UserPrefs.getInstance()
                val context = clickListener.context
                // The code is read from UserPrefs using the adapter's context, and that same
                // context is used for the clipboard copy.
                val code = UserPrefs.getReferralCode(context)
                AppUtils.copyToClipboard(context, code)


            }
            1->{
                ElasticAction.showElasticAction(holder.inviteBtn)

                clickListener.openInviteScreen()
            }
            2->{
                ElasticAction.showElasticAction(holder.search_bar)
                clickListener.chatListener.openPaySearch()

            }
            3-> {
                ElasticAction.showElasticAction(holder.profileLayout)
                val fragment = clickListener.chatListener.fragment
                // The drawer opens only when the hosting activity is DashBoardActivity. Otherwise
                // the click plays the animation and does nothing more.
                if (fragment.activity is DashBoardActivity) {
                    (fragment.activity as DashBoardActivity).openDrawer()
                }
            }
            4 -> {
                ElasticAction.showElasticAction(holder.profileLayout)
                val fragment = clickListener.chatListener.fragment
                if (fragment.activity is DashBoardActivity) {
                    (fragment.activity as DashBoardActivity).openDrawer()
                }
            }
            5 -> {
                ElasticAction.showElasticAction(holder.search_bar)
                clickListener.chatListener.openPaySearch()

            }

            else -> {
                // Every type not listed above falls through to here, animating titleButton and
                // opening the invite screen.
                ElasticAction.showElasticAction(holder.titleButton)
                clickListener.openInviteScreen()

            }}

    }

}
