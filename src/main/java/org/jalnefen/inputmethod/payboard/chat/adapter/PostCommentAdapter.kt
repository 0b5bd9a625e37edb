package org.jalnefen.inputmethod.payboard.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ui.adapters.ChatRowViewHolder
import com.elrevik.common.models.chat.model.channel_model.PostComment
import com.money91.R

/**
 * The comments of a channel post (PostCommentsDialog), one chat-list row each: the sender's name
 * and the comment. comments is the dialog's own list, which its listener fills.
 */
class PostCommentAdapter(
    private val context: Context,
    private val comments: ArrayList<PostComment>
) : RecyclerView.Adapter<ChatRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRowViewHolder =
        ChatRowViewHolder(LayoutInflater.from(context).inflate(R.layout.single_row_chat_list, parent, false))

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: ChatRowViewHolder, position: Int) {
        val comment = comments[position]
        holder.userName?.text = comment.sender_name
        holder.lastMessage?.text = comment.msg
    }
}
