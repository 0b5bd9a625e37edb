package shared.payboard.core.modules.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrevik.common.models.chat.model.GroupTabResponse
import com.money91.R

/**
 * The user's basket groups (BasketGroupsFragment), a row each with the shop's name and address.
 */
class BasketGroupsAdapter(
    val context: Context,
    val list: List<GroupTabResponse.BasketGroupDetailDTO>
) : RecyclerView.Adapter<BasketGroupsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val shopName: TextView = view.findViewById(R.id.tvShopName)
        val shopAddress: TextView = view.findViewById(R.id.tvShopAddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_basket_group, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.shopName.text = list[position].shopName
        holder.shopAddress.text = list[position].shopAddress ?: ""
    }

    override fun getItemCount() = list.size
}
