package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.content.Context
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

/**
 * For the basket group screens: the string of resId in the app's language,
 * the packaged one where the language has none; "" without a context.
 */
fun Context?.getEncodedStringWithResId(resId: Int): String =
    if (this == null) "" else PayBoardIndicApplication.getString(resId, this)
