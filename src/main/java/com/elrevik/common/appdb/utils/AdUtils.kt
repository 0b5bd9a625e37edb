/*
 * Stores a served-ad record in the app database on a background IO coroutine; a null context or
 * null data is silently ignored.
 */
package com.elrevik.common.appdb.utils

import android.content.Context
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.ads.UserAdServedData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdUtils {
    const val TAG="adUtils"
    @JvmStatic
    fun saveAdServedInDB(context: Context?, data: UserAdServedData?){
        if(context==null)return
        if(data==null)return
        // No lifecycle scope: the insert may finish after this returns, and errors are not
        // returned to the caller.
        GlobalScope.launch(Dispatchers.IO) {
            val db=AppDB.getInstance(context)
            val adDao=db.userAdServedDao()
            adDao.insert(data)
            data.toString()
        }
    }
}
