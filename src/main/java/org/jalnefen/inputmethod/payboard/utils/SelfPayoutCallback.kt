/*
 * Turns the result of a self-payout request into UI feedback. Every outcome first hides the
 * optional loader, shows the response or failure message when there is one, and passes the outcome
 * to the optional ResultCallback2. Only success dismisses the dialog, so after a failure it stays
 * open.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.app.Dialog
import android.content.Context
import android.widget.RelativeLayout
import callbacks.ResultCallback3
import com.elrevik.common.models.app_home.CollectSelfPayoutResponseDTO
import app.receiver.ResultCallback2
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils

class SelfPayoutCallback(
    val layout: RelativeLayout?,
    val callback: ResultCallback2?,
    val dialog: Dialog?,
    val context: Context
) : ResultCallback3 {

    override fun onSuccess(data: Any?) {
        layout?.let { ViewUtils.hideLoader(it) }
        // The data must be a CollectSelfPayoutResponseDTO; any other type makes this cast throw.
        val responseDTO = data as CollectSelfPayoutResponseDTO
        responseDTO.message?.let {
            ViewUtils.showMessage(context, it)
        }
        callback?.onSuccess()
        dialog?.dismiss()
    }

    override fun onFailure(message: String?) {
        layout?.let { ViewUtils.hideLoader(it) }
        message?.let {
            ViewUtils.showMessage(context, it)
        }
        callback?.onFailure()
    }

    /**
     * Failures without a message only hide the loader and notify the callback.
     */
    override fun onFailure() {
        layout?.let { ViewUtils.hideLoader(it) }
        callback?.onFailure()
    }
}
