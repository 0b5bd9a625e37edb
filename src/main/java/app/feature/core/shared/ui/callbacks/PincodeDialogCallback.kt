package app.feature.core.shared.ui.callbacks

import android.text.TextUtils
import android.view.View
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.dashboard.Local91Fragment
import org.jalnefen.inputmethod.payboard.utils.LocalDB
import org.jalnefen.inputmethod.payboard.utils.SimpleCallback

/** After the pincode dialog: once a pincode is stored, the prompt hides and the local tabs load. */
class PincodeDialogCallback(private val fragment: Local91Fragment) : SimpleCallback {
    override fun execute() {
        if (TextUtils.isEmpty(LocalDB.getInstance().getPinCode(PayBoardIndicApplication.getAppContext()))) return
        fragment.view?.findViewById<View>(R.id.pincodeMandatory)?.visibility = View.GONE
        fragment.onClick(fragment.view?.findViewById(R.id.btn_retry))
    }
}
