package org.jalnefen.inputmethod.payboard.customwidgets

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.money91.R

/**
 * Base of the app's bottom sheets (exchange options, withdraw status, recover wallet): the
 * bottom-sheet dialog theme, and a white sheet whose two top corners are rounded (16dp) instead
 * of the square default.
 */
open class RoundedCornerBottomSheet : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /** What a sheet does when its delayed post (chat.ui.adapters.DispatchRunnable kind 3) runs; none of the built sheets posts one. */
    open fun runDelayedAction() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Subclasses replace the show listener; the corners are therefore applied in onStart.
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val radius = CORNER_RADIUS_DP * resources.displayMetrics.density
        val shape = ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .build()
        val background = MaterialShapeDrawable(shape)
        background.fillColor = ColorStateList.valueOf(Color.WHITE)
        sheet.background = background
    }

    companion object {
        private const val CORNER_RADIUS_DP = 16f
    }
}
