package chat.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.money91.R

/**
 * Row of layput_connection_selected: one selected connection shown as an avatar (the picture, or
 * a coloured circle with a person icon when there is none), its first name and a remove badge.
 */
class ConnectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The connection's picture. */
    val imageView: ImageView = view.findViewById<ImageView>(R.id.iv_connection_image)!!

    /** Frame around the picture; hidden when the connection has no picture. */
    val imageContainer: View = view.findViewById<View>(R.id.image_container)!!

    /** Circle shown instead of the picture; its background is a GradientDrawable tinted per row. */
    val placeholderView: View = view.findViewById<View>(R.id.placeholder_layout)!!

    /** Person icon inside the placeholder circle. */
    val initialIcon: ImageView = view.findViewById<ImageView>(R.id.iv_placeholder_icon)!!

    /** Small cross badge, shown only where the list allows removing. */
    val removeButton: ImageView = view.findViewById<ImageView>(R.id.iv_remove_connection)!!

    /** First word of the connection's name. */
    val nameText: TextView = view.findViewById<TextView>(R.id.tv_connection_name)!!
}
