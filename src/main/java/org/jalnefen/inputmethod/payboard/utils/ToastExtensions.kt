package org.jalnefen.inputmethod.payboard.utils

import android.content.Context
import android.widget.Toast

/** The message as a long toast. */
fun Context.showToastLong(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
