package org.jalnefen.inputmethod.payboard.channel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrevik.common.models.chat.model.channel_model.ChannelContentWrapper
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.money91.R
import org.jalnefen.inputmethod.payboard.firebasechat.FBNewChatAdapter
import org.jalnefen.inputmethod.payboard.ui.BaseFragment

/**
 * A shop's channel ("CHANNEL_OBJ", opened by NewChannelActivity for a channel with a shop): its
 * name and its posts, read from the channels' own database (the Firebase app channelFBDBName) at
 * the channel's topic, as ChannelGroupFragment reads them.
 */
class ChannelContentFragment : BaseFragment() {
    private val contentList = ArrayList<ChannelContentWrapper>()
    private var contentReference: DatabaseReference? = null
    private var contentListener: ValueEventListener? = null

    override fun getRootLayoutId(): Int = R.layout.fragment_channel_content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channel = arguments?.getSerializable("CHANNEL_OBJ") as? ChannelData ?: return
        view.findViewById<TextView>(R.id.groupSubject).text = channel.name
        val list = view.findViewById<RecyclerView>(R.id.chatListRV)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = FBNewChatAdapter(requireActivity(), contentList, childFragmentManager, channel)
        list.adapter = adapter
        val database = FirebaseDatabase.getInstance(FirebaseApp.getInstance(channelFBDBName))
        val reference = if (channel.channelTopicUrl != null) {
            database.getReference(channel.channelTopicUrl).child("content")
        } else {
            database.getReference("CHANNEL-CONTENTS").child(channel.name + "-" + channel.id).child("content")
        }
        contentReference = reference
        contentListener = reference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                contentList.clear()
                for (child in snapshot.children) {
                    ChatValueListener.read(child)?.let { contentList.add(it) }
                }
                adapter.notifyDataSetChanged()
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    override fun onDestroyView() {
        contentListener?.let { contentReference?.removeEventListener(it) }
        contentListener = null
        contentReference = null
        super.onDestroyView()
    }

    companion object {
        /** The name of the Firebase app whose database holds the channels' posts. */
        const val channelFBDBName = "mall91-channels"
    }
}
