package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrevik.common.models.chat.model.channel_model.ChannelData
import com.elrevik.common.models.chat.model.channel_model.ChannelShopCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.channel.ChannelItemListener
import org.jalnefen.inputmethod.payboard.channel.ChannelsAdapter
import org.jalnefen.inputmethod.payboard.channel.NewChannelActivity
import org.jalnefen.inputmethod.payboard.chat.ui.view_models.Shop91ViewModel
import org.jalnefen.inputmethod.payboard.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One shop tab of Shop91ParentFrag: the shops of its category ("channelshopcategory") from the
 * server; a tapped shop opens in NewChannelActivity.
 */
class Shop91ChildFrag : BaseFragment() {
    private val shop91ViewModel: Shop91ViewModel by sharedViewModel()
    private val shops = ArrayList<ChannelData>()

    override fun getRootLayoutId(): Int = R.layout.fragment_list_only

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category = arguments?.getSerializable("channelshopcategory") as? ChannelShopCategory ?: return
        val list = view.findViewById<RecyclerView>(R.id.listRV)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = ChannelsAdapter(requireActivity(), shops, ChannelItemListener { channel ->
            val intent = Intent(activity, NewChannelActivity::class.java)
            intent.putExtra("CHANNEL_OBJ", channel)
            activity?.startActivity(intent)
        })
        list.adapter = adapter
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val page = shop91ViewModel.getShopesList(0, null, category.id)
                adapter.setItems(page.message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this@Shop91ChildFrag.view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.visibility = View.GONE
        }
    }
}
