package app.feature.module.shared.chat.ui.listener

import android.content.Intent
import com.elrevik.common.models.chat.model.GroupSocialInfoDTO
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.activities.GroupDetailActivity
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ShoppingGroupListFragment

/** A tapped shopping group of ShoppingGroupListFragment: its group-buy screen ("GROUP_ID"). */
class ShoppingGroupItemListener(private val fragment: ShoppingGroupListFragment) {
    fun onGroupClick(group: GroupSocialInfoDTO) {
        val activity = fragment.activity ?: return
        PayBoardIndicApplication.trackEvent("shopping_group_opened")
        val intent = Intent(activity, GroupDetailActivity::class.java)
        intent.putExtra("GROUP_ID", group.groupId ?: 0L)
        activity.startActivity(intent)
    }
}
