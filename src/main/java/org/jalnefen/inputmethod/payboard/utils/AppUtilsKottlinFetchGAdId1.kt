/*
 * Reads the Google advertising ID from Play Services and stores it in user preferences when both
 * the info and its id are non-null; the caught Play Services, I/O and null-pointer exceptions are
 * only logged.
 */
package org.jalnefen.inputmethod.payboard.utils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.elrevik.common.utils.UserPrefs
import java.io.IOException
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

internal suspend fun fetchGAdId1() {
    try {
        // getAdvertisingIdInfo is a blocking Play Services call, so it occupies the calling thread
        // until it returns.
        val info: AdvertisingIdClient.Info? =
            AdvertisingIdClient.getAdvertisingIdInfo(PayBoardIndicApplication.getInstance())
        info?.let {
            info.id?.let {
                UserPrefs.setGoogleAdId(PayBoardIndicApplication.getInstance(), it)
            }
        }
    } catch (e: GooglePlayServicesNotAvailableException) {
        e.printStackTrace()
    } catch (e: GooglePlayServicesRepairableException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
}
