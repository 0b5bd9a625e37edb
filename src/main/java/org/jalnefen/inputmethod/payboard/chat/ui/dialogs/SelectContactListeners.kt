package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import chat.ui.adapters.SelectionListener
import resources.ResourceUtils

/** Shows how many connections SelectContactDialog has picked, in its header. */
private fun SelectContactDialog.showSelectedCount() {
    val ctx = context ?: return
    descriptiontext.text = String.format(ResourceUtils.getString(ctx, com.money91.R.string.selected), selectedList.size)
}

/** Listener of SelectContactDialog's strip of picked connections: a tapped one has left the list. */
class SelectedConnectionListener(private val dialog: SelectContactDialog) : SelectionListener {
    override fun onItemClicked(position: Int) {
        dialog.connectionAdapter.notifyDataSetChanged()
        dialog.showSelectedCount()
    }

    override fun onItemChecked(position: Int) {}

    override fun onLastItemBound() {}
}

/** Listener of SelectContactDialog's connection list: picks go to the strip, the list's end loads the next page. */
class ConnectionSelectionListener(private val dialog: SelectContactDialog) : SelectionListener {
    override fun onItemClicked(position: Int) {
        dialog.slectedAdapter.notifyItemRemoved(position)
        dialog.showSelectedCount()
    }

    override fun onItemChecked(position: Int) {
        dialog.slectedAdapter.notifyItemInserted(position)
        dialog.showSelectedCount()
    }

    override fun onLastItemBound() {
        dialog.getContactList()
    }
}

/** Turns SelectContactDialog's header white while its search view has the focus. */
class SearchFocusChangeListener(private val activity: FragmentActivity, private val dialog: SelectContactDialog) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) dialog.searchView.isIconified = true
        dialog.img_back.setImageResource(if (hasFocus) com.money91.R.drawable.back_arrow_black else com.money91.R.drawable.back_arrow_white)
        dialog.toolBar.setBackgroundColor(ContextCompat.getColor(activity,
            if (hasFocus) com.money91.R.color.white else com.money91.R.color.chat_theme_color))
    }
}
