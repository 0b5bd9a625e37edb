/*
 * Runs the multi-select action bar of ChatListFragment. Creating the mode inflates the menu,
 * stores the mute and unmute items and the menu on the fragment, and darkens the status bar. Item
 * clicks either open a mute-duration dialog or unmute every selected chat in place. Destroying the
 * mode restores the bar colour and resets the fragment's mode state. The actionTaken flag links a
 * click to the later destroy call, and it is reset at the end of every mode.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.app.Dialog
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.RadioGroup
import android.widget.TextView
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.channel_model.MuteDuration
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogButtonClickListener
import org.jalnefen.inputmethod.payboard.utils.MuteDurationClickListener

class ChatListActionModeCallback(val fragment : ChatListFragment) : ActionMode.Callback  {
    /**
     * Set by any item click and read in onDestroyActionMode. While it is true, destroy leaves
     * fragment.selectedItems to whichever action handled them.
     */
    var actionTaken = false

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        inflater.inflate(R.menu.menu_earn_tab, menu)
        fragment.muteItem = menu.findItem(R.id.action_mute)
        fragment.unmuteItem = menu.findItem(R.id.action_unmute)
        if(fragment.activity != null)
            AppUtils.animateStatusBarColor(fragment.activity!!, R.color.black)
        fragment.menu = menu
        return true
    }

    /**
     * Returning false tells the framework the menu needed no update after creation.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        actionTaken = true
        when (item.itemId) {
            R.id.action_mute -> {
                // With an empty selection, nothing is done, yet the click still counts as consumed
                // and the mode stays open.
                if (fragment.selectedItems.size > 0) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val items = fragment.selectedItems
                        val refresher = ChatMarkerRefresher(fragment, activity)
                        val dialog = Dialog(activity)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.layout_mute_chat)
                        dialog.show()
                        val radioGroup = dialog.findViewById<RadioGroup>(R.id.rb_mute_ad_for)
                        // The duration is held in a mutable box so the OK listener can read a
                        // choice made after this point; it starts at NONE.
                        val duration = Ref.ObjectRef<MuteDuration>()
                        duration.element = MuteDuration.NONE
                        val okButton = dialog.findViewById<View>(R.id.tv_ok) as TextView
                        val cancelButton = dialog.findViewById<View>(R.id.tv_cancel) as TextView
                        // The OK listener gets the radio group, the duration box, the selected
                        // items, the refresher and the dialog. The cancel listener gets only the
                        // refresher and the dialog.
                        okButton.setOnClickListener(MuteDurationClickListener(radioGroup, duration, activity, items, refresher, dialog, 0))
                        cancelButton.setOnClickListener(DialogButtonClickListener(refresher, dialog, 3))
                    }

                    // The mode ends as soon as the dialog is shown, without waiting for OK or
                    // cancel. Because actionTaken is true, destroy does not clear the selection.
                    fragment.actionMode?.finish()
                }
                return true
            }
            R.id.action_unmute -> {
                if (fragment.selectedItems.size > 0) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val action = fragment.selectedItems
                        // Each selected chat is unmuted and then reloaded from the database. When
                        // selectedPositions has an index for it, the fresh row replaces the stale
                        // one in chatItems. Items with no recorded index are only unmuted.
                        action.forEach{
                            AppUtils.unmuteChat(activity, it)
                            if (it is ConnectionData) {
                                val _it = it as ConnectionData
                                // Connections are looked up again by their xmppUserId.
                                val userData = AppDB.getInstance(activity).connectionsDataDao().getUsersByXmppId(_it.xmppUserId) as ConnectionData
                                if (fragment.selectedPositions[it] != null) {
                                    fragment.chatItems[fragment.selectedPositions[it]!!] = userData
                                }
                            } else if(it is UserGroupData){
                                val __it = it as UserGroupData
                                // Groups are looked up by their id through getGroupByXmppId.
                                val userData = AppDB.getInstance(activity).chatGroupDao().getGroupByXmppId(__it.id) as UserGroupData
                                if (fragment.selectedPositions[it] != null) {
                                    fragment.chatItems[fragment.selectedPositions[it]!!] = userData
                                }
                            }
                        }

                        // The selection is cleared here rather than in destroy, and a full refresh
                        // redraws the swapped rows.
                        action.clear()
                        fragment.adapter.notifyDataSetChanged()
                    }
                    fragment.actionMode?.finish()
                }
                return true
            }
        }
        // Any other item id is left for the framework to handle.
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        if(fragment.activity != null)
            AppUtils.animateStatusBarColor(fragment.activity!!, R.color.gray_24)
        fragment.actionMode = null
        // Leaving the mode always drops any pending refresh flag on the fragment.
        fragment.pendingRefresh = false
        // The mode closed without any item click, for example by back, so the selection is dropped
        // and the rows redrawn.
        if (!actionTaken) {
            fragment.selectedItems.clear()
            fragment.adapter.notifyDataSetChanged()
        }
        actionTaken = false
    }
}
