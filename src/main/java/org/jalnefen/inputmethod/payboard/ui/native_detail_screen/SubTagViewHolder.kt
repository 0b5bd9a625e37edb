/*
 * Holds the sub-tag name text and its card container for one RecyclerView row, looked up once so
 * that binding code can reuse them.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.money91.R

class SubTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val subTagName: TextView
    @JvmField val parentLayout: CardView

    /**
     * A missing id or a view of another type makes these casts throw while the holder is being
     * created.
     */
    init {
        subTagName = itemView.findViewById<View>(R.id.tv_sub_tag_name) as TextView
        parentLayout = itemView.findViewById<View>(R.id.parent_layout) as CardView
    }
}
