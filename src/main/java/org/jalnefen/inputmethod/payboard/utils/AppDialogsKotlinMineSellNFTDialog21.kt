/*
 * Collects the view model's selling-state flow and mirrors each emitted state onto the dialog: it
 * shows the progress spinner while work is in progress, then on success dismisses the dialog and
 * calls the positive callback, and on failure shows a toast.
 */
package org.jalnefen.inputmethod.payboard.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import callbacks.ResultCallback3
import com.money91.R
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel as BusinessViewModel

//  Suspend functions meant to be called from a coroutine.
suspend fun mineSellNFTDialog21(
    viewModel: BusinessViewModel,
    rlProgressBar: RelativeLayout,
    context: Context,
    dialog: Dialog,
    dialogListener: ResultCallback3?
) {
    // Suspends until the flow completes, so the calling coroutine stays busy handling every
    // emission.
    viewModel.metaShopsSellingAlias.collect {
        if (it.isInProgress) {
            rlProgressBar.visibility = View.VISIBLE
        } else {
            rlProgressBar.visibility = View.GONE
            if (it.isSuccessful) {
                // The isShowing check skips dismissing a dialog that is already closed.
                if (dialog.isShowing) dialog.dismiss()
                dialogListener?.onResultPositive("")
            } else {
                Toast.makeText(
                    context,
                    if (!it.errorMessage.isNullOrEmpty()) it.errorMessage else context.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
