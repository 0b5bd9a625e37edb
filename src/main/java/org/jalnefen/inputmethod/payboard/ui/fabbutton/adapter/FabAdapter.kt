package org.jalnefen.inputmethod.payboard.ui.fabbutton.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.money91.R

/**
 * Rows of the create-post (fab) bottom sheet: icon and label of each [FabModel]; a tap reports
 * the row's type to [listener].
 */
class FabAdapter(
    private val items: List<FabModel>,
    private val context: Context?,
    private val listener: OnFabItemClickListener
) : RecyclerView.Adapter<FabAdapter.FabViewHolder>() {

    interface OnFabItemClickListener {
        fun onFabItemClick(type: String?)
    }

    class FabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.iv_fab_option_icon)!!
        val label: TextView = itemView.findViewById<TextView>(R.id.tv_fab_option_label)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FabViewHolder {
        val inflater = LayoutInflater.from(context ?: parent.context)
        return FabViewHolder(inflater.inflate(R.layout.item_fab_option, parent, false))
    }

    override fun onBindViewHolder(holder: FabViewHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.drawableId)
        holder.label.text = item.name
        holder.itemView.setOnClickListener { listener.onFabItemClick(item.type) }
    }

    override fun getItemCount(): Int = items.size
}
