package com.elrevik.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fentaro.stickermaker.StickerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import resources.ResourceUtils
import retrofit2.Response
import java.io.File
import java.text.DecimalFormat

/**
 * Small helpers shared by the screens: JSON string maps, the app-language string, the folder for
 * captured photos, whole-number amounts and server error messages.
 */
class CommonUtils {

    companion object {

        /** A JSON object of strings (e.g. the stored language strings) as a map; null for bad JSON. */
        @JvmStatic
        fun jsonToMap(json: String?): Map<String, String>? {
            if (json.isNullOrEmpty()) {
                return null
            }
            return try {
                Gson().fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
            } catch (e: RuntimeException) {
                null
            }
        }

        @JvmStatic
        fun getLocalizedString(context: Context, resId: Int): String = ResourceUtils.getString(resId, context)

        /** The folder photos taken in the app are saved to, created when missing. */
        @JvmStatic
        fun getDefaultImageLocation(context: Context): File {
            val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "M91")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        /** The folder the status camera saves its photos to, created when missing. */
        @JvmStatic
        fun getStatusDirectory(context: Context): File? {
            val dir = File(getDefaultImageLocation(context), "Status")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        /** A count as short text (the sticker maker's formatCount: 1530 gives "1.5k"). */
        @JvmStatic
        fun formatCount(count: Long?): String = StickerUtils.formatCount(count)

        /** An amount without decimals and with thousands separators, e.g. 12345.6 gives "12,346". */
        @JvmStatic
        fun formatAmountWhole(amount: Double?): String = DecimalFormat("#,##0").format(amount ?: 0.0)

        /** The error message the server sent in the response's error body. */
        @JvmStatic
        fun getErrorMsg(context: Context?, response: Response<*>): String =
            AppUtils.extractErrorFromResponse(context, response)

        /**
         * Tells the open wallet screens that a balance changed (e.g. after a successful wallet
         * load): the "REFRESH_WALLET" local broadcast that DefaultWalletFragment reloads on, with
         * the wallet type the activity was opened for and an optional message.
         */
        @JvmStatic
        fun refreshWalletBalance(activity: Activity?, message: String?) {
            val intent = Intent("REFRESH_WALLET")
            val opened = activity?.intent
            if (opened != null && opened.hasExtra("WALLET_TYPE")) {
                intent.putExtra("WALLET_TYPE", opened.getIntExtra("WALLET_TYPE", 0))
            }
            intent.putExtra("RETRY_RESULT_MSG", message)
            val context = activity?.applicationContext ?: PayBoardIndicApplication.getAppContext()
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        /** Shows the server's error for a failed response. */
        @JvmStatic
        fun showApiError(context: Context?, response: Response<*>) {
            AppUtils.handleErrorResponse(context, response)
        }
    }
}
