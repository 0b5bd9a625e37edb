package org.jalnefen.inputmethod.payboard.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import chat.ui.adapters.ChatRowViewHolder
import com.elrevik.common.models.chat.model.UserGroupData
import com.money91.R

/**
 * The chat groups of a group list screen (private or public groups), one chat-list row each: the
 * group's subject and its description; a tap goes to the screen's callback. The filter narrows the
 * rows to the groups whose subject holds the search text; a blank search shows all and tells the
 * callback.
 */
class ChatGroupAdapter(
    private val context: Context,
    private val groups: MutableList<UserGroupData>,
    private val callback: ChatGroupCallback,
    private val isPublic: Boolean
) : RecyclerView.Adapter<ChatRowViewHolder>(), Filterable {
    private var shown: List<UserGroupData> = groups

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRowViewHolder =
        ChatRowViewHolder(LayoutInflater.from(context).inflate(R.layout.single_row_chat_list, parent, false))

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: ChatRowViewHolder, position: Int) {
        val group = shown[position]
        holder.userName?.text = group.getSubject()
        holder.lastMessage?.text = group.getDescription() ?: ""
        holder.itemView.setOnClickListener { callback.onGroupClick(group) }
        holder.unreadMessageLayout?.visibility = if (!isPublic && group.getMessageCount() > 0) View.VISIBLE else View.GONE
        holder.unreadCount?.text = group.getMessageCount().toString()
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(text: CharSequence?): FilterResults {
            val query = text?.toString()?.trim() ?: ""
            val results = FilterResults()
            results.values = if (query.isEmpty()) null
                else groups.filter { it.getSubject()?.contains(query, ignoreCase = true) == true }
            return results
        }

        override fun publishResults(text: CharSequence?, results: FilterResults) {
            @Suppress("UNCHECKED_CAST")
            shown = results.values as List<UserGroupData>? ?: groups
            notifyDataSetChanged()
            if (results.values == null) {
                callback.onSearchCleared()
            }
        }
    }
}
