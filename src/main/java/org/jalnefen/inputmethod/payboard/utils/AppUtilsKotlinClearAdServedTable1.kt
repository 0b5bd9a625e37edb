package org.jalnefen.inputmethod.payboard.utils

import com.elrevik.common.appdb.database.AppDB
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

//  Suspend functions meant to be called from a coroutine.
internal suspend fun clearAdServedTable1() {
    val userAdServedDao =
        AppDB.getInstance(PayBoardIndicApplication.getInstance()).userAdServedDao()
    // Deletes every stored served-ad row; suspends rather than blocking the caller.
    userAdServedDao.clearTable()
}
