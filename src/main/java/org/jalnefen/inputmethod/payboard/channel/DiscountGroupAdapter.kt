package org.jalnefen.inputmethod.payboard.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.ui.adapters.GroupUserViewHolder
import com.bumptech.glide.Glide
import com.elrevik.common.models.chat.model.GroupSocialInfoDtoWrapper
import com.money91.R

/**
 * The shopping groups of NewGroupListFragment: a heading row, an ad slot (no ad network here, so
 * it stays empty), a loader row (a blank wrapper) and a card per group, which opens it on a tap.
 */
class DiscountGroupAdapter(
    private val context: Context,
    private var items: MutableList<GroupSocialInfoDtoWrapper>,
    private val listener: DiscountGroupClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateList(list: MutableList<GroupSocialInfoDtoWrapper>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.isHeading -> VIEW_TYPE_HEADER
            item.isAd -> VIEW_TYPE_AD
            item.isBlank -> VIEW_TYPE_LOADER
            else -> VIEW_TYPE_GROUP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_GROUP -> GroupUserViewHolder(LayoutInflater.from(context).inflate(R.layout.group_user_item, parent, false))
            VIEW_TYPE_HEADER -> object : RecyclerView.ViewHolder(TextView(context)) {}
            VIEW_TYPE_LOADER -> object : RecyclerView.ViewHolder(ProgressBar(context)) {}
            else -> object : RecyclerView.ViewHolder(View(context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is GroupUserViewHolder) {
            val group = item.discountData ?: return
            holder.titleText.text = group.title
            if (group.productImageUrl != null) {
                Glide.with(context).load(group.productImageUrl).placeholder(R.drawable.placeholder_img).into(holder.userImage)
            }
            holder.itemView.setOnClickListener { listener.onGroupClick(group) }
        } else if (holder.itemView is TextView) {
            (holder.itemView as TextView).text = item.heading
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_AD = 1
        const val VIEW_TYPE_LOADER = 2
        const val VIEW_TYPE_GROUP = 3
    }
}
