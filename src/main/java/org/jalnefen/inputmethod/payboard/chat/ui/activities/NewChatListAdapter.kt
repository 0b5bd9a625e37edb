package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elrevik.common.models.chat.model.ConnectionData
import com.money91.R

/**
 * The connections of NewChatListFragment (rows item_chat_connection); a tapped row is handed to
 * onClick. items is the fragment's own list; shown is what NewChatListFilter leaves of it.
 */
class NewChatListAdapter(
    val context: Context,
    val items: ArrayList<ConnectionData?>,
    val onClick: (ConnectionData) -> Unit
) : RecyclerView.Adapter<NewChatListAdapter.Holder>() {

    var shown: List<ConnectionData?> = items

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: ImageView? = view.findViewById(R.id.iv_profile_pic)
        val name: TextView? = view.findViewById(R.id.user_name)
        val number: TextView? = view.findViewById(R.id.tvLocation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_chat_connection, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val connection = shown[position] ?: return
        holder.name?.text = connection.name ?: ""
        holder.number?.text = connection.contactNo ?: ""
        holder.pic?.let { Glide.with(context).load(connection.image).placeholder(R.drawable.placeholder_img).circleCrop().into(it) }
        holder.itemView.setOnClickListener { onClick(connection) }
    }

    override fun getItemCount() = shown.size
}
