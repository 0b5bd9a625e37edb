/*
 * Holds one playlist row's name label, checkbox and container, found once when the row view is
 * created.
 */
package app.music

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.money91.R

class PlaylistItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each !! makes a layout that lacks one of these ids fail at construction.
     */
    @JvmField
    val tvName: TextView = view.findViewById<TextView>(R.id.tv_name)!!
    @JvmField
    val checkBox: CheckBox = view.findViewById<CheckBox>(R.id.checkbox)!!
    @JvmField
    val parentLayout: ViewGroup = view.findViewById<ViewGroup>(R.id.parent_layout)!!
}
