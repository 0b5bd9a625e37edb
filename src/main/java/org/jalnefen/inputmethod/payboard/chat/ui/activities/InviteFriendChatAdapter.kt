package org.jalnefen.inputmethod.payboard.chat.ui.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elrevik.common.models.chat.model.ChatConnectionRequest
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.rest.PayBoardApi
import com.money91.R
import network.RetrofitProvider
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import resources.ResourceUtils

/**
 * The people of InviteFriendConnectionList (rows item_invite_friend): name, number and an invite
 * button that asks the person to connect for chat, with the loader shown while the request runs.
 * items is the fragment's own list; shown is what InviteFriendFilter leaves of it.
 */
class InviteFriendChatAdapter(
    val context: FragmentActivity,
    val items: ArrayList<ConnectionData>,
    private val loader: Loader
) : RecyclerView.Adapter<InviteFriendChatAdapter.Holder>() {

    /** Shows or hides the screen's loader. */
    interface Loader {
        fun showLoader(toShow: Boolean)
    }

    var shown: List<ConnectionData> = items

    /** The people asked from this list. */
    private val invited = HashSet<String>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView? = view.findViewById(R.id.user_name)
        val number: TextView? = view.findViewById(R.id.tvLocation)
        val invite: Button? = view.findViewById(R.id.btn_invite)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_invite_friend, parent, false))

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val person = shown[position]
        holder.name?.text = person.name ?: ""
        holder.number?.text = person.contactNo ?: ""
        val asked = invited.contains(person.xmppUserId)
        holder.invite?.isEnabled = !asked
        holder.invite?.text = ResourceUtils.getString(context, if (asked) R.string.invited else R.string.invite)
        holder.invite?.setOnClickListener { invite(person) }
    }

    private fun invite(person: ConnectionData) {
        loader.showLoader(true)
        val request = ChatConnectionRequest()
        request.setConnectionXAuthId(person.xmppUserId)
        RetrofitProvider.getRetrofit(context).create(PayBoardApi::class.java).requestChatConnection(request)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    loader.showLoader(false)
                    if (response.isSuccessful) {
                        invited.add(person.xmppUserId)
                        notifyDataSetChanged()
                    } else {
                        Toast.makeText(context, ResourceUtils.getString(context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    loader.showLoader(false)
                    Toast.makeText(context, ResourceUtils.getString(context, R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            })
    }
}
