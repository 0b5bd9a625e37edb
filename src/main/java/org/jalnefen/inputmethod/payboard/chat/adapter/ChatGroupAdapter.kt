package org.jalnefen.inputmethod.payboard.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ui.adapters.ChatRowViewHolder
import com.elrevik.common.models.chat.model.UserGroupData
import com.money91.R

/**
 * The chat groups of a group list screen (private or public groups), one chat-list row each: the
 * group's subject and its description; a tap goes to the screen's callback.
 */
class ChatGroupAdapter(
    private val context: Context,
    private val groups: MutableList<UserGroupData>,
    private val callback: ChatGroupCallback,
    private val isPublic: Boolean
) : RecyclerView.Adapter<ChatRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRowViewHolder =
        ChatRowViewHolder(LayoutInflater.from(context).inflate(R.layout.single_row_chat_list, parent, false))

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: ChatRowViewHolder, position: Int) {
        val group = groups[position]
        holder.userName?.text = group.getSubject()
        holder.lastMessage?.text = group.getDescription() ?: ""
        holder.itemView.setOnClickListener { callback.onGroupClick(group) }
        holder.unreadMessageLayout?.visibility = if (!isPublic && group.getMessageCount() > 0) View.VISIBLE else View.GONE
        holder.unreadCount?.text = group.getMessageCount().toString()
    }
}
