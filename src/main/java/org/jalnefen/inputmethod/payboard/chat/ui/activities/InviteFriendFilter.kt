package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.widget.Filter
import com.elrevik.common.models.chat.model.ConnectionData
import java.util.Locale

/** Keeps the invite list's people whose name or number holds the typed text (all of them for none). */
class InviteFriendFilter(private val adapter: InviteFriendChatAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString()?.trim()?.lowercase(Locale.getDefault()) ?: ""
        val matches = ArrayList(adapter.items).filter { c ->
            query.isEmpty() || (c.name ?: "").lowercase(Locale.getDefault()).contains(query) || (c.contactNo ?: "").contains(query)
        }
        return FilterResults().apply { values = matches; count = matches.size }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.shown = (results?.values as? List<ConnectionData>) ?: adapter.items
        adapter.notifyDataSetChanged()
    }
}
