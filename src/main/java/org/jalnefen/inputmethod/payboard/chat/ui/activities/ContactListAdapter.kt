/*
 * Shows a RecyclerView list of PhoneContact rows, each either a loader row (view type 3, a
 * progress layout) or a contact row (view type 2). onCreateViewHolder picks the layout from the
 * type that getItemViewType returns, and ContactViewHolder looks up child views only for type 2.
 * onBindViewHolder then fills those rows with the name, an avatar tint based on position, and
 * click listeners. Filtering is handed to ChatListFilter, and filteredData starts out as the same
 * list object as data, while item count and binding both read data.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chat.ui.adapters.ChatListFilter
import com.money91.R
import com.elrevik.common.models.PhoneContact
import org.jalnefen.inputmethod.payboard.utils.AppUtils

class ContactListAdapter(context: FragmentActivity, data: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    lateinit var context: Context
    lateinit var data: ArrayList<Any>
    var filteredData: ArrayList<Any>

    init {
        this.context = context
        this.data = data
        filteredData = data
    }

    /**
     * Every element of data must be a PhoneContact, because this cast throws for any other type
     * even though the list is declared as Any.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((data.get(position) as PhoneContact).isLoader) {
            3
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContactViewHolder
        // Loader rows are skipped entirely, since their holder has no contact views bound and
        // reading its lateinit fields would throw.
        if (!(data.get(position) as PhoneContact).isLoader && data.get(position) != null
        ) {
            // A contact with neither number nor name shows the placeholder instead of the content,
            // and returns before any listeners are set.
            if ((data.get(position) as PhoneContact).contactNo == null &&
                (data.get(position) as PhoneContact).name == null
            ) {
                viewHolder.placeholder.setVisibility(View.VISIBLE)
                viewHolder.content.visibility = View.GONE
                return
            } else {
                viewHolder.placeholder.visibility = (View.GONE)
                viewHolder.content.visibility = View.VISIBLE
            }
            viewHolder.tvUserName.text = (data.get(position) as PhoneContact).name
            val contactImgBgColor =
                AppUtils.getColorByIndex(position, context)
            val contactImgBgColor2 = AppUtils.blendWithWhite(contactImgBgColor)

            viewHolder.lnr_user_image.visibility = View.VISIBLE
            // mutate() keeps this row's colour change from spreading to other views that share the
            // same drawable state. The cast requires the avatar background to be a
            // GradientDrawable.
            val background = viewHolder.lnr_user_image.background.mutate()
            (background as GradientDrawable).setColor(
                AppUtils.blendWithWhite(contactImgBgColor)
            )

            viewHolder.ivUserPic.setColorFilter(contactImgBgColor, PorterDuff.Mode.SRC_IN)
            viewHolder.content.setOnClickListener(ClickDispatcher(viewHolder, 7))
            viewHolder.ivGiftInvite.setOnClickListener(
                androidx.navigation.c_2(this, position, 4)
            )
            viewHolder.content.visibility = View.VISIBLE
            viewHolder.appLogo.visibility = View.GONE
            viewHolder.imgInvite.visibility = View.INVISIBLE

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_progress_bar_loader, parent, false)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.single_item_pending_connection, parent, false)
        }
        return ContactViewHolder(context, view, viewType)
    }

    override fun getFilter(): Filter {
        return ChatListFilter(4, this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
