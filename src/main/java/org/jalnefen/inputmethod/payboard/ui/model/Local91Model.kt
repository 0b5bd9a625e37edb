package org.jalnefen.inputmethod.payboard.ui.model

import com.elrevik.common.enums.TabType
import com.elrevik.common.models.MiniAppModel
import com.google.gson.annotations.SerializedName

/** One sub-tab of the local page (Local91Fragment), as the local tabs list sends it. */
class Local91Model {
    var tabType: TabType? = null
    var name: String? = null
    @SerializedName("l10n_hi")
    var l10nHi: String? = null
    var icon: String? = null
    var tabSelectedColor: String? = null
    var tabUnselectedColor: String? = null
    var eventName: String? = null
    var clickUrl: String? = null
    var miniAppModel: MiniAppModel? = null
}
