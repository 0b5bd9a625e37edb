/*
 * Acts as a ResultCallback3 whose success and failure handling depends on mode, and target and
 * payload are cast to types that differ by mode. Mode 0 opens the app described by a MiniAppModel
 * payload: it launches the package when installed and otherwise opens its store page. Mode 1 fills
 * the caller's Ref.ObjectRef with a mini-app model and sets that model's URL from a
 * SaleProductDTO. Any other mode, including the 2 given by the secondary constructor, opens the
 * model received as data, with an optional URL override.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import callbacks.ResultCallback3
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.mallFeed.SaleProductDTO
import com.elrevik.common.utils.UserPrefs
import java.io.Serializable
import java.util.Objects
import kotlin.jvm.internal.Ref
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

/**
 * target is a Context in modes 0 and 2 and a Ref.ObjectRef in mode 1; payload is a MiniAppModel, a
 * SaleProductDTO or a URL string, depending on mode.
 */
class MiniAppCallback(
    val target : Any?,
    val payload: Serializable?,
    val mode : Int) : ResultCallback3 {

    constructor(context: Context?, url: String?) : this(context, url, 2)

    override fun onSuccess(data: Any?) {
        when (mode) {
            0 -> {
                (target as Context).apply {
                    val miniAppModel = payload as MiniAppModel
                    if (AppUtils.isPackageInstalled(this, miniAppModel.packageName)) {
                        AppUtils.launchPackage(this,miniAppModel.packageName)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + miniAppModel.packageName)
                        startActivity(intent)
                    }
                }

            }
            1 -> {
                // The result goes back through the caller's Ref rather than a return value, and is
                // loaded from the database by a fixed id.
                val obj = target as Ref.ObjectRef<MiniAppModel>
                obj.element = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().fetMiniAppData(137L)
                // The sale product's click URL replaces the stored model's applicationURL.
                obj.element.applicationURL = (payload as SaleProductDTO).clickUrl
            }
            else -> {
                Objects.toString(data)
                // If data is null, this mode does nothing.
                data?.let {
                    val url = payload as String?
                    val context = target as Context?
                    val model = it as MiniAppModel
                    // A null url keeps the model's own applicationURL.
                    url?.let { model.applicationURL = it }
                    AppUtils2.openMiniApp(model, context!!)
                    // The wallet usage time is updated only after the mini-app is opened, and this
                    // needs a non-null context.
                    UserPrefs.updateLastWalletUsageTime(context)
                }
            }
        }
    }

    override fun onFailure() {
        // Only mode 1 reacts to failure: it fills the Ref with the model from getMall91App,
        // inserts that model into the database, then sets the sale product's URL on it.
        when (mode) {
            1 -> {
                val obj = target as Ref.ObjectRef<MiniAppModel>
                obj.element = AppUtils.getMall91App()
                AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao().insertData(obj.element)
                obj.element.applicationURL = (payload as SaleProductDTO).clickUrl
            }
        }
    }
}
