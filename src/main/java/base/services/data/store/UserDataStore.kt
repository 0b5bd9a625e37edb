package base.services.data.store

import android.content.Context
import com.elrevik.common.appdb.database.AppDB
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * What the app keeps of the user's services (BasketGroupsFragment.openShop); getBaseUrls is the
 * stored shop mini app's address.
 */
class UserDataStore private constructor() {

    /** The shop mini app's (AppUtils.SHOP_MINI_APP_ID) stored address; null when none is stored. */
    fun getBaseUrls(context: Context?): String? {
        if (context == null) return null
        return AppDB.getInstance(context).miniAppModelDao().fetMiniAppData(AppUtils.SHOP_MINI_APP_ID)
            ?.applicationURL?.takeIf { it.isNotEmpty() }
    }

    companion object {
        private val instance = UserDataStore()

        @JvmStatic
        fun getInstance(): UserDataStore = instance
    }
}
