package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Intent
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.channel.ChannelItemListener
import org.jalnefen.inputmethod.payboard.channel.NewChannelActivity

/** A tapped shop of ShopListFragment, opened in NewChannelActivity ("CHANNEL_OBJ"). */
class ChannelClickListener(private val fragment: ShopListFragment) : ChannelItemListener {
    override fun onClickItem(data: ChannelData?) {
        val activity = fragment.activity ?: return
        PayBoardIndicApplication.trackEvent("shop_open_by_shop_list")
        val intent = Intent(activity, NewChannelActivity::class.java)
        intent.putExtra("CHANNEL_OBJ", data)
        activity.startActivity(intent)
    }
}
