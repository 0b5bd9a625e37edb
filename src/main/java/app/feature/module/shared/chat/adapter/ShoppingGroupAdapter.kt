package app.feature.module.shared.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feature.module.shared.chat.ui.listener.ShoppingGroupItemListener
import com.elrevik.common.models.chat.model.GroupSocialInfoDTO
import com.money91.R

/** The shopping groups of ShoppingGroupListFragment, one title a row; a tap opens the group. */
class ShoppingGroupAdapter(
    private val activity: Activity,
    private val groups: List<GroupSocialInfoDTO>,
    private val listener: ShoppingGroupItemListener
) : RecyclerView.Adapter<ShoppingGroupAdapter.GroupHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
        GroupHolder(LayoutInflater.from(activity).inflate(R.layout.item_channel_category, parent, false))

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groups[position]
        holder.title.text = group.title
        holder.itemView.setOnClickListener { listener.onGroupClick(group) }
    }

    override fun getItemCount(): Int = groups.size

    class GroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.categoryName)
    }
}
