package unnamed

import android.view.View
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactGroupDialog
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatGroupFragment

/**
 * The private group list's buttons to make a group: 0 the floating button, 1 the empty list's
 * button. Both open the contact picker that creates the group.
 */
class GroupButtonClickListener(private val kind: Int, private val fragment: ChatGroupFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.activity == null) {
            return
        }
        val dialog = SelectContactGroupDialog()
        fragment.selectContactDialog = dialog
        dialog.show(fragment.childFragmentManager, "SelectContactDialog$kind")
    }
}
