package app.common.core.utils

import android.content.Context
import com.elrevik.common.utils.LocaleHelper

/** Strings in the user's chosen language, through {@link LocaleHelper}. */
object TranslationUtils {

    @JvmField
    val translator = Translator()

    class Translator {
        fun translate(context: Context?, resId: Int): String = LocaleHelper.instance.getLocalizedString(context, resId)
    }
}
