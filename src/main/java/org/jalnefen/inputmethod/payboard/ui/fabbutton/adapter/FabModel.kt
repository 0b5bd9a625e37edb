package org.jalnefen.inputmethod.payboard.ui.fabbutton.adapter

import androidx.annotation.DrawableRes

/** One option of the create-post (fab) bottom sheet: its icon, label and the type it reports. */
class FabModel {
    @DrawableRes
    var drawableId: Int = 0
    var name: String? = null
    var type: String? = null
}
