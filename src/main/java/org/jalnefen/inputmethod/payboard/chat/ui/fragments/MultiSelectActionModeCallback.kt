/*
 * Runs the contextual action bar used while chat messages are multi-selected. Creating it inflates
 * the menu, animates the status bar to black and gives the menu to the fragment. Each of the four
 * actions (copy, reply, delete, forward) reads the fragment's selectedMessages. Destroying the
 * mode resets the fragment's selection state and rebinds the message adapter. Copy and reply
 * finish the mode themselves, and the destroy callback then empties selectedMessages. Delete and
 * forward leave the mode open.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.money91.R
import com.elrevik.common.utils.CommunityDataHolder
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import resources.ResourceUtils
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.MessageForwardActivity
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageViews
import org.jalnefen.inputmethod.payboard.firebasechat.MentionPatterns
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.DialogUtils

class MultiSelectActionModeCallback(private val fragment: ChatFragment) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_multi_select, menu)
        fragment.activity?.let { activity ->
            AppUtils2.animateStatusBarColor(activity, R.color.black)
        }
        // Keeps the menu on the fragment so fragment code can reach the action items.
        fragment.optionsMenu = menu
        return true
    }

    /**
     * Forces all four actions into the bar instead of the overflow menu; returning true reports
     * that the menu was updated.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.findItem(R.id.action_reply).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.findItem(R.id.action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.findItem(R.id.action_copy).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.findItem(R.id.action_forward).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_copy -> {
                // Handle copy action
                if (fragment.selectedMessages.isNotEmpty()) {
                    fragment.activity?.let { activity ->
                        var text = ""
                        // One message is copied as its bare text, with no time or sender.
                        if (fragment.selectedMessages.size == 1) {
                            fragment.selectedMessages.forEach { item ->
                                text = item.message
                            }
                        } else {
                            // Several messages become one line each, as "[time] sender: message",
                            // in iteration order; trimming after each append drops the leading
                            // newline. Two messages from A and B give "[t1] A: hi\n[t2] B: yo".
                            fragment.selectedMessages.forEach { item ->
                                text += "\n[" + CommunityDataHolder.messageTimeFormat.format(item.timeInMillis) + "] " + item.senderName + ": " + item.message
                                text = text.trim()
                            }
                        }
                        val count = fragment.selectedMessages.size
                        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            .setPrimaryClip(ClipData.newPlainText("label", text))
                        // The count chooses the single-message toast or the formatted plural one.
                        if (count == 1) {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.message_copied),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Literal backslash-n sequences in the resolved string become real
                            // newlines before the count is filled in.
                            val copiedText = String.format(
                                getLocalizedString(activity, R.string.multi_message_copied).replace("\\n", "\n"),
                                count
                            )
                            Toast.makeText(activity, copiedText, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Runs after the copy, because finishing triggers onDestroyActionMode, which
                    // clears selectedMessages.
                    fragment.actionMode?.finish()
                }
                return true
            }

            R.id.action_reply -> {
                // Handle reply action
                if (fragment.selectedMessages.isNotEmpty()&&fragment.selectedMessages.size==1) {

                    // Both reply containers are emptied so that only the new preview is left.
                    fragment.binding?.nativeAd?.replyLayout?.removeAllViews()
                    fragment.binding?.sideMenu?.replyLayout?.removeAllViews()
                    fragment.selectedMessages.forEach { item ->
                        val itemView = fragment.activity?.let {
                            ChatMessageViews.getMessageItemView(
                                it,
                                item,
                                false
                            )
                        }
                        if (itemView != null) {
                            // The preview view is also stored in the fragment's
                            // lockedRecordingView.
                            fragment.lockedRecordingView=itemView
                            // The preview goes into the sideMenu reply layout while
                            // barVisualizerRecorded is visible, and into the nativeAd one
                            // otherwise.
                            if((fragment.binding?.sideMenu?.barVisualizerRecorded as View?)?.visibility==View.VISIBLE){fragment.binding?.sideMenu?.replyLayout?.addView(itemView)}else{fragment.binding?.nativeAd?.replyLayout?.addView(itemView)}
                        }
                    }
                    fragment.activity?.let { AppUtils.toggleKeyboard(it) }
                    fragment.actionMode?.finish()

                }
                return true
            }

            R.id.action_delete -> {
                // Without an activity the click is consumed and no dialog is shown.
                if (fragment.activity == null) {
                    return true
                }
                if (fragment.selectedMessages.isNotEmpty()) {
                    var text = ""
                    // The dialog text is delete_msg for one message, or delete_msg1 formatted with
                    // the selection size for several.
                    if (fragment.selectedMessages.size == 1) {
                        text =
                            fragment.activity?.let { getLocalizedString(it, R.string.delete_msg).replace("\\n", "\n") }
                                ?: ""
                    } else {
                        text =
                            fragment.activity?.let { getLocalizedString(it, R.string.delete_msg1).replace("\\n", "\n") }
                                ?: ""
                        text = String.format(text, fragment.selectedMessages.size)
                    }
                    // Label for the third dialog button, "delete for everyone".
                    var deleteForEveryOne: String? = fragment.activity?.let {
                        getLocalizedString(it, R.string.delete_for_everyone).replace("\\n", "\n")
                    } ?: ""

                    // The label becomes null if any selected message's userId differs from the
                    // current XMPP id, so it is only passed while every selected message has that
                    // id.
                    for (messageContent in fragment.selectedMessages) {
                        fragment.activity?.let {
                            if (messageContent.userId != UserPrefs.getXmppId(
                                    it
                                )
                            ) {
                                deleteForEveryOne = null
                            }
                        }
                    }
                    // The user's choice is handled by ChatFragmentActionListener; the action mode
                    // stays open until that code ends it.
                    DialogUtils.getInstance().showConfirmationDialogButton3(
                        fragment.activity,
                        "",
                        text,
                        ResourceUtils.getString(R.string.delete_for_me, fragment.activity),
                        ResourceUtils.getString(R.string.cancel, fragment.activity),
                        deleteForEveryOne,
                        ChatFragmentActionListener(fragment)
                    )
                }
                return true
            }

            // Forward hands the selection to MentionPatterns.setUniqueItems and then opens
            // MessageForwardActivity, which starts with no extras; the mode is not finished here.
            R.id.action_forward -> {
                // Handle forward action
                fragment.activity?.let { activity ->
                    MentionPatterns.setUniqueItems(fragment.selectedMessages)
                    activity.startActivity(
                        Intent(
                            activity,
                            MessageForwardActivity::class.java
                        )
                    )
                }
                return true
            }

            else -> return false
        }

    }

    /**
     * requireActivity throws if the fragment is no longer attached to an activity.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        AppUtils2.animateStatusBarColor(fragment.requireActivity(), R.color.gray_24)
        // Clearing these fields marks the fragment as out of selection mode.
        fragment.actionMode = null
        fragment.hasPendingSelection = false
        // The same cleared list is handed to the adapter. The adapter is then rebound to the full
        // messageList with clicks disabled, and a full refresh removes every selection highlight.
        fragment.selectedMessages.clear()
        fragment.messageAdapter?.setClickEnabled(false)
        fragment.messageAdapter?.setSelectedItemsList(fragment.selectedMessages)
        fragment.messageAdapter?.setListItems(fragment.viewModel.messageList)
        fragment.messageAdapter?.notifyDataSetChanged()
    }

    // Resolves the string through StringResolver, falling back to the default resources
    private fun getLocalizedString(activity: FragmentActivity, resId: Int): String {
        var text = ""
        val applicationContext = activity.applicationContext
        // The result is only filled in when the application context is ScrollStateAware; any other
        // context returns an empty string. The lookup uses the application's language.
        if (applicationContext != null && applicationContext is ScrollStateAware) {
            text = StringResolver.resolve(
                applicationContext,
                resId,
                (applicationContext as PayBoardIndicApplication).language
            ) as String? ?: activity.resources.getString(resId)
        }
        return text
    }
}
