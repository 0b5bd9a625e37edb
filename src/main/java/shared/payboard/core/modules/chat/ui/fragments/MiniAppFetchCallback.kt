package shared.payboard.core.modules.chat.ui.fragments

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import callbacks.ResultCallback
import com.elrevik.common.models.MiniAppModel
import com.money91.R
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.BasketGroupsFragment

/**
 * The shop mini app was loaded for a user with no basket group (BasketGroupsFragment.showNoGroups);
 * the progress bar goes and the shop opens once it is there.
 */
class MiniAppFetchCallback(val context: Context, val fragment: BasketGroupsFragment) : ResultCallback {

    override fun onSuccess(result: Any?) {
        hideProgress()
        if (result is MiniAppModel && fragment.isAdded) {
            fragment.openShop(result)
        }
    }

    override fun onFailure() {
        hideProgress()
    }

    private fun hideProgress() {
        fragment.view?.findViewById<RelativeLayout>(R.id.rl_progress_bar)?.visibility = View.GONE
    }
}
