/*
 * A single click listener serves several unrelated screens, and `id` picks the behaviour. The
 * three untyped slots indexAdapter, extra and payload carry objects whose types each case casts
 * back to. The secondary constructors fix id 0 for the contacts index bar and id 1 for status feed
 * cards. The primary constructor lets callers choose case 2 (home payout, linear layout), 3 (home
 * payout, text view), 4 (mini app), 5 (transaction expand) or any other id (contacts permission
 * prompt). Objects that do not match the chosen id's casts fail only when the view is clicked.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.b_2
import com.elrevik.common.models.FeedDataModels.FeedLiteModel
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.TransactionAction
import com.elrevik.common.models.WalletHistoryTransactionModel
import com.elrevik.common.models.WrapperWalletHistoryTransaction
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.utils.UserPrefs
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.payboard.utils.merged.c_2
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.DeferredAction
import org.jalnefen.inputmethod.payboard.ui.FeedViewHolder
import org.jalnefen.inputmethod.payboard.ui.StatusFeedAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsInDashboardParentFragmentKotlin
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeRequestCallback
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppViewHolder
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningsTransactionAdapter
import org.jalnefen.inputmethod.payboard.ui.earnings.TransactionViewHolder
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity
import org.jalnefen.inputmethod.payboard.utils.MediaUtils

class SwitchClickListener : View.OnClickListener {
    /**
     * Holds the first object, whose type depends on id: a fragment, an adapter, a mini-app model
     * or an activity.
     */
    val indexAdapter: Any?
    val extra: Any?
    val position : Int
    /**
     * Holds the third object: a key, a flag box, a home model, a view holder or a dialog.
     */
    val payload : Any?
    val id : Int

    /**
     * The caller must pair id with slot contents that match the casts in onClick.
     */
    constructor(indexAdapter: Any?, extra: Any?, position: Int, payload: Any?, id : Int){
        this.indexAdapter = indexAdapter
        this.extra = extra
        this.position = position
        this.payload = payload
        this.id = id
    }
    /**
     * Used for case 0. The map and the tapped letter key are used to rebuild the index layout
     * after scrolling.
     */
    constructor(position: Int, contactsFragment: InviteContactsFragment, mapIndex: HashMap<String, Int>, key: String){
        this.indexAdapter = contactsFragment
        this.extra = mapIndex
        this.position = position
        this.payload = key
        this.id = 0
    }
    /**
     * Used for case 1. The guest flag is passed as a BooleanRef, so the click reads the value
     * current at tap time rather than at construction.
     */
    constructor(statusFeedAdapter: StatusFeedAdapter, position: Int, holder: FeedViewHolder, isGuestLogin: Ref.BooleanRef){
        this.indexAdapter = statusFeedAdapter
        this.extra = holder
        this.position = position
        this.payload = isGuestLogin
        this.id = 1
    }


    override fun onClick(v: View?) {
        when(id){
            0->{
                val contactsFragment = indexAdapter as InviteContactsFragment
                @Suppress("UNCHECKED_CAST")
                val mapIndex = extra as HashMap<String, Int>
                val key = payload as String
                try {
                    val layoutManager = contactsFragment.layoutManager
                    if (layoutManager != null) {
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        var target = position
                        // When scrolling down, go six rows past the target if the list is long enough
                        if (firstVisible < target && target + 8 <= contactsFragment.contacts.size) {
                            target += 6
                        }
                        (contactsFragment.binding?.barVisualizerRecorded as RecyclerView?)?.smoothScrollToPosition(target)
                    }
                    // The index layout is rebuilt even when the layout manager is null.
                    contactsFragment.buildIndexLayout(mapIndex, key)
                } catch (e: Exception) {
                }
            }
            1->{
                val statusFeedAdapter = indexAdapter as StatusFeedAdapter
                val currentViewHolder = extra as FeedViewHolder
                val isGuestLogin = payload as Ref.BooleanRef

                // Get a reference to the current Fragment
                val currentFragment = statusFeedAdapter.fragment
                if (currentFragment is FeedFragment) {
                    // For a FeedFragment, this listener's position is stored as the fragment's
                    // pageSize.
                    currentFragment.pageSize = position
                }

                // Only the first card, for a signed-in user, gets special handling. Guests and
                // every other card open stories directly.
                if (currentViewHolder.adapterPosition == 0 && !isGuestLogin.element) {
                    // Check statusCount and handle accordingly
                    val statusCount = (statusFeedAdapter.items[currentViewHolder.adapterPosition] as FeedLiteModel).statusCount
                    // A null count is treated as having statuses; only an explicit 0 takes the
                    // create path.
                    if (statusCount == null || statusCount != 0) {
                        statusFeedAdapter.openStories(statusFeedAdapter.items[currentViewHolder.adapterPosition] as FeedLiteModel)
                    } else {
                        val context = statusFeedAdapter.context
                        // On the lock screen, the activity is simply finished.
                        if (context is LockScreenActivity) {
                            (context as Activity).finish()
                        } else {
                            val parentFragment: Fragment? = currentFragment?.parentFragment
                            (parentFragment as FeedsInDashboardParentFragmentKotlin).statusCam?.performClick()
                            PayBoardIndicApplication.logFirebaseEvent("fab_status_btn_click_from_feed_tab")
                        }
                    }
                } else {
                    statusFeedAdapter.openStories(statusFeedAdapter.items[currentViewHolder.adapterPosition] as FeedLiteModel)
                }
            }
            2->{
                val homeFragmentAdapter = indexAdapter as HomeFragmentAdapter
                val layoutSpeech = extra as LinearLayout
                val pos = position
                val homeModel = payload as AppHomeDTO
                // The view is disabled first. pendingClick then lets only a click made while it is
                // 0 open the payout dialog; while it stays 1, further clicks only disable the
                // view.
                layoutSpeech.isEnabled = false
                if (homeFragmentAdapter.pendingClick == 0) {
                    homeFragmentAdapter.pendingClick = 1
                    homeFragmentAdapter.fragment.feedModelFilter = pos
                    // The LinearLayout variant passes 1 as the callback's last argument; case 3
                    // passes 0 for a TextView.
                    MediaUtils.showPayoutCollectDialog(homeFragmentAdapter.context, HomeRequestCallback(homeFragmentAdapter,layoutSpeech,homeModel,1))
                }
            }
            3->{
                val homeFragmentAdapter = indexAdapter as HomeFragmentAdapter
                val layoutSpeech = extra as TextView
                val pos = position
                val homeModel = payload as AppHomeDTO
                layoutSpeech.isEnabled = false
                if (homeFragmentAdapter.pendingClick == 0) {
                    homeFragmentAdapter.pendingClick = 1
                    homeFragmentAdapter.fragment.feedModelFilter = pos
                    MediaUtils.showPayoutCollectDialog(homeFragmentAdapter.context, HomeRequestCallback(homeFragmentAdapter, layoutSpeech,homeModel,0))
                }
            }
            4->{
                // In this case the model, adapter and holder are stored in the three slots in that
                // order.
                val imodel = indexAdapter as MiniAppModel?
                val adapter = extra as MiniAppAdapter
                val holder = payload as MiniAppViewHolder

                if (imodel != null) {
                    // The listed ids go straight to the adapter's listener. All other ids go
                    // through c_2.s with a DeferredAction built from the adapter, model and
                    // holder.
                    if (imodel.getId() == -10L || imodel.getId() == -11L || imodel.getId() == -13L || imodel.getId() == -14L || imodel.getId() == -12L || imodel.getId() == -9L) {
                        adapter.listener.onMiniAppClicked(imodel)
                    } else {
                        c_2.s(adapter.context, "guest_mini_app_open", DeferredAction(adapter, imodel, holder, 3))
                    }
                }
            }
            5->{
                val adapter = indexAdapter as EarningsTransactionAdapter
                val transaction = extra as WalletHistoryTransactionModel
                val holder = payload as TransactionViewHolder
                val list = adapter.transactions
                // A null or empty list ends the click.
                if (list == null || list.size == 0) {
                    return
                }

                // A row with a generic message toggles expansion whatever its action. The new
                // state is stored on the wrapper at this position.
                if(!TextUtils.isEmpty(transaction.getGenericMessage())){
                    val `object` = list[position]
                    val modelWrapper: WrapperWalletHistoryTransaction? = `object` as WrapperWalletHistoryTransaction?
                    if (modelWrapper != null)
                        modelWrapper.getWalletHistoryTransactionModel()?.isExpanded = holder.expandLayout!!.toggleExpansion()

                }else {
                    val `object` = list[position]
                    val modelWrapper: WrapperWalletHistoryTransaction? = `object` as WrapperWalletHistoryTransaction?
                    if (!modelWrapper?.getWalletHistoryTransactionModel()?.action.equals("debit", ignoreCase = true)) {
                        // Only campaign-click and withdrawal rows expand; debit rows and other
                        // actions ignore the tap.
                        if (transaction.getTransactionAction() == TransactionAction.CAMPAIGN_CLICK.intValue().toLong()) {
                            val oo = list[position]
                            val modelWrapper1: WrapperWalletHistoryTransaction? = oo as WrapperWalletHistoryTransaction?
                            modelWrapper1?.getWalletHistoryTransactionModel()
                                ?.isExpanded = holder.expandLayout!!.toggleExpansion()

                        }

                        if (transaction.getTransactionAction() == TransactionAction.WITHDRAWN.intValue().toLong()) {
                            val `object` = list[position]
                            val mMododelWrapper: WrapperWalletHistoryTransaction? = `object` as WrapperWalletHistoryTransaction?
                            if (mMododelWrapper != null) mMododelWrapper.getWalletHistoryTransactionModel()
                                ?.isExpanded = holder.expandLayout!!.toggleExpansion()
                        }

                    }
                }
            }
            else->{
                val activity = indexAdapter as Activity?
                val fragment = extra as Fragment?
                val dialog = payload as Dialog

                // With a null activity, nothing happens, and the dialog is not dismissed.
                if(activity != null){
                    val userPrefs = UserPrefs.getInstance()
                    val app = PayBoardIndicApplication.getInstance()
                    // Mode 0 is MODE_PRIVATE.
                    val prefs = app!!.getSharedPreferences("pay_board_user_data", 0)
                    // When the stored flag is true and the system reports that no rationale is
                    // needed, the user is sent to this app's settings screen instead of a new
                    // request.
                    if((prefs.getBoolean("android.permission.READ_CONTACTS", false)) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_CONTACTS)) {

                        val intent = b_2.a(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

                        // The package URI tells the app-details settings screen which app to show.
                        intent.setData(Uri.fromParts("package", activity.packageName, null))
                        activity.startActivity(intent)
                    } else{
                        PayBoardIndicApplication.logFirebaseEvent("READ_CONTACT_CONSENT_ALLOWED")
                        // Position doubles as the request code. With a fragment, the request is
                        // made only if it is added, so the fragment receives the result. A
                        // fragment that is not added gets no request.
                        if(fragment == null){
                            ActivityCompat.requestPermissions(activity, arrayOf(
                                android.Manifest.permission.READ_CONTACTS), position)
                        } else if (fragment.isAdded) {
                            fragment.requestPermissions(arrayOf(
                                android.Manifest.permission.READ_CONTACTS), position)
                        }
                    }
                    // The consent dialog closes in both branches.
                    dialog.dismiss()
                }
            }

        }
    }

}
