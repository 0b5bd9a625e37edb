package shared.payboard.core.modules.helpers

import android.content.Context
import android.view.View
import callbacks.ResultCallback
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.HomeDataActionType
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * The mini-app calls under the names BasketGroupsFragment gives them, handing on to AppUtils.
 */
object MiniAppHelper {

    /** Loads and stores the mini app; the callback gets its model (null when switched off) or onFailure. */
    @JvmStatic
    fun fetchMiniApp(context: Context, appId: Long, callback: ResultCallback) {
        AppUtils.loadMiniApp(appId, callback, context, true)
    }

    /** Runs a home action (a native action's METHOD_NAME and its data) as a card's tap does. */
    @JvmStatic
    fun openNativeAction(
        context: Context, view: View?, actionType: HomeDataActionType, clickUrl: String,
        dataMap: Map<String, String>, miniAppModel: MiniAppModel, eventName: String
    ) {
        AppUtils.openHomeActionDefault(context, view, actionType, clickUrl, dataMap, miniAppModel, eventName)
    }
}
