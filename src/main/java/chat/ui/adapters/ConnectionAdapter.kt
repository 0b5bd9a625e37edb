/*
 * Binds ConnectionData items into rows inflated from layput_connection_selected, each showing
 * either a Glide-loaded image or a coloured placeholder, plus the first word of the name. The
 * items list is stored without copying, so a removal made here also changes the caller's list. Row
 * taps all reach the placeholder's click handler, which may remove the row when showRemove is set
 * and then reports the tapped position to the SelectionListener.
 */
package chat.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.money91.R
import com.elrevik.common.models.chat.model.ConnectionData
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class ConnectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    lateinit var items: ArrayList<ConnectionData>

    lateinit var context: Context

    var listener: SelectionListener

    /**
     * Fixed at construction; it decides both whether a tap removes the row and whether the remove
     * button is shown.
     */
    val showRemove: Boolean


    constructor(
        context: Context, items: ArrayList<ConnectionData>, showRemove: Boolean,
        listener: SelectionListener,
    ) {
        this.items = items
        this.context = context
        this.listener = listener
        this.showRemove = showRemove

    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder as ConnectionViewHolder
        val item = items[position]

        // The colour follows the row's position, not the item, so after a removal and rebind the
        // rows below can take a new colour.
        val color = AppUtils.getColorByIndex(position, context)
        val imageView = holder.imageView
        val imageContainer = holder.imageContainer
        val placeholderView = holder.placeholderView

        // A null or empty image string falls back to the tinted placeholder.
        if (item.image == null || item.image.equals("", ignoreCase = true)) {
            imageContainer.visibility = View.GONE
            placeholderView.visibility = View.VISIBLE

            // The background is mutated so this row's colour stays its own, and the placeholder
            // layout must give it a GradientDrawable or this cast throws.
            val background = placeholderView.background.mutate() as GradientDrawable
            background.setColor(AppUtils.blendWithWhite(color))
            holder.initialIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            imageContainer.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the placeholder in the layout, and performClick
            // from the image still runs its listener while it is hidden.
            placeholderView.visibility = View.INVISIBLE

            Glide.with(context)
                .load(item.image)
                .placeholder(R.drawable.placeholder_img)
                .into(imageView)
        }
        // Selection is wired to the placeholder only; image taps are forwarded here via
        // performClick.
        // Where removing is allowed the tapped connection leaves the (shared) selected list; the
        // listener is then told which row was tapped.
        placeholderView.setOnClickListener {
            // The position is read at tap time because earlier removals shift rows. It can be
            // RecyclerView.NO_POSITION (-1) for a detached row; the range check skips removal
            // then, but the listener still receives -1.
            val index = holder.adapterPosition
            if (showRemove && index in items.indices) {
                items.removeAt(index)
                // A full rebind refreshes every row's position-based colour and click index after
                // the shift.
                notifyDataSetChanged()
            }
            listener.onItemClicked(index)
        }

        if(showRemove){
            holder.removeButton.visibility =View.VISIBLE
        }else{
            holder.removeButton.visibility =View.GONE
        }

        imageView.setOnClickListener{   holder.placeholderView.performClick()}


        if(item.name !=null){
            val name  =item.name
            // Only the text before the first space is shown; for example "Red Fox" shows "Red".
            val part = name.split(" ")
            val first = part[0]
            holder.nameText.setText(first)
        }

    }


    /**
     * viewType is ignored because every row uses the same layout; passing false with parent
     * applies its layout params without attaching the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.layput_connection_selected, parent, false)
        return ConnectionViewHolder(view)
    }

}
