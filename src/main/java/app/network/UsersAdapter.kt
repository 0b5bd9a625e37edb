package app.network

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrevik.common.models.referearn.ActiveUser
import com.money91.R

/**
 * Members of one level of the user's referral network (NetworkLevelUsersFragment). Each row shows
 * the member's picture, name, city and last activity, and call / SMS / WhatsApp buttons that go
 * through [UserContactActions] (action 1 call, 2 SMS, 3 WhatsApp; a KYC-verified member's call is
 * action 4). [users] is the fragment's own list, so paging and search change it in place.
 */
internal class UsersAdapter(
    private val context: Context?,
    private val users: List<Any?>,
    private val usersType: String?,
    private val actions: UserContactActions
) : RecyclerView.Adapter<UsersAdapter.UserHolder>() {

    class UserHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById<ImageView>(R.id.iv_network_user_pic)!!
        val name: TextView = view.findViewById<TextView>(R.id.tv_network_user_name)!!
        val city: TextView = view.findViewById<TextView>(R.id.tv_network_user_city)!!
        val lastActive: TextView = view.findViewById<TextView>(R.id.tv_network_user_last_active)!!
        val call: ImageView = view.findViewById<ImageView>(R.id.iv_network_user_call)!!
        val sms: ImageView = view.findViewById<ImageView>(R.id.iv_network_user_sms)!!
        val whatsApp: ImageView = view.findViewById<ImageView>(R.id.iv_network_user_whatsapp)!!
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder =
        UserHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_item_network_user, parent, false))

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        val user = users[position] as? ActiveUser ?: return
        holder.name.text = user.firstName ?: user.phoneNumber ?: ""
        holder.city.text = user.city ?: ""
        holder.city.visibility = if (user.city.isNullOrEmpty()) View.GONE else View.VISIBLE
        // "Uninstalled" wins over the last-activity time; a member never seen shows nothing.
        val lastActive = user.lastActiveDate
        holder.lastActive.text = when {
            user.userUninstalled -> context?.getString(R.string.uninstalled) ?: ""
            lastActive != null && lastActive > 0 -> DateUtils.getRelativeTimeSpanString(lastActive).toString()
            else -> ""
        }
        if (context != null) {
            Glide.with(context)
                .load(user.profileImageUrl)
                .apply(RequestOptions().placeholder(R.drawable.placeholder_img).circleCrop())
                .into(holder.picture)
        }
        holder.call.setOnClickListener { actions.performAction(user, if (user.kycDone) 4 else 1) }
        holder.sms.setOnClickListener { actions.performAction(user, 2) }
        holder.whatsApp.setOnClickListener { actions.performAction(user, 3) }
    }
}
