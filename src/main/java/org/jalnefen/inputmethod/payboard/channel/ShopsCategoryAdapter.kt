package org.jalnefen.inputmethod.payboard.channel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import com.money91.R
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.CategoryClickListener
import org.jalnefen.inputmethod.payboard.chat.ui.view_models.ShopListViewModel

/** The shop categories by name (ShopListFragment); the selected one is marked, and a tap selects another. */
class ShopsCategoryAdapter(
    private val context: Context,
    private val categories: List<ChannelShopCategory>,
    private var selectedPosition: Int,
    private val listener: CategoryClickListener
) : RecyclerView.Adapter<ShopsCategoryAdapter.CategoryHolder>() {

    init {
        (categories as? ShopListViewModel.ChangingList<*>)?.onChange = Runnable { notifyDataSetChanged() }
    }

    fun selectPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_category, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.name.text = categories[position].name
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            selectPosition(holder.adapterPosition)
            listener.onCategoryClick(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = categories.size

    class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.categoryName)
    }
}
