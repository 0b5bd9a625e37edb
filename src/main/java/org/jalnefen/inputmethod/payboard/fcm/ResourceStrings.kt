package org.jalnefen.inputmethod.payboard.fcm

import android.content.Context
import resources.ResourceUtils

/** The string of this resource id in the app's language (see ResourceUtils). */
fun Context.getResourceString(resId: Int): String = ResourceUtils.getResourceString(resId, this)
