package com.elrevik.common.utils

import android.content.Context
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

/**
 * Strings in the language the user chose in the app (its downloaded strings), falling back to the
 * context's resources; escaped "\n" sequences become line breaks.
 */
class LocaleHelper private constructor() {

    fun getLocalizedString(context: Context?, resId: Int): String {
        if (context == null) {
            return ""
        }
        val application = context.applicationContext
        val text = if (application is PayBoardIndicApplication) {
            StringResolver.resolve(application, resId, application.languageStrings) as String?
        } else {
            null
        }
        return (text ?: context.resources.getString(resId)).replace("\\n", "\n")
    }

    companion object {
        @JvmStatic
        val instance: LocaleHelper = LocaleHelper()
    }
}
