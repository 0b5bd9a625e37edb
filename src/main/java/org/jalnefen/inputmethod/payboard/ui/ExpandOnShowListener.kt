/*
 * Expands a bottom sheet dialog to its full height as soon as it appears and lets it close
 * straight from that expanded state. When the dialog is shown, onShow casts it to
 * BottomSheetDialog, looks up the library's design_bottom_sheet container and sets three
 * properties on the BottomSheetBehavior attached to that view. Every branch of the when on kind
 * runs the same steps, so the kind passed in does not change the result.
 */
package org.jalnefen.inputmethod.payboard.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R

// Fully expands a bottom sheet dialog once it is shown
class ExpandOnShowListener(val kind: Int) :
    DialogInterface.OnShowListener {

    /**
     * Runs each time the dialog it is registered on is shown. Nothing changes when the sheet
     * container cannot be found.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the listener is set on a dialog that is
                // not a BottomSheetDialog.
                val d = dialogInterface as BottomSheetDialog
                // design_bottom_sheet is the container view that the Material library places the
                // sheet content in. It carries the BottomSheetBehavior that is read below.
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException when the view's
                    // CoordinatorLayout params hold no BottomSheetBehavior. Each call returns the
                    // same attached behavior.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, a sheet dragged down goes straight to hidden instead
                    // of stopping at the collapsed peek height.
                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    // isHideable must be true for the sheet to be dismissed by dragging it down.
                    BottomSheetBehavior.from(bottomSheet).isHideable = true

                }
            }
            1 -> {
                val d = dialogInterface as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    BottomSheetBehavior.from(bottomSheet).isHideable = true

                }
            }
            2 -> {
                val d = dialogInterface as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    BottomSheetBehavior.from(bottomSheet).isHideable = true

                }
            }
            3 -> {
                val d = dialogInterface as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    BottomSheetBehavior.from(bottomSheet).isHideable = true

                }
            }
            4 -> {
                val d = dialogInterface as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    BottomSheetBehavior.from(bottomSheet).isHideable = true

                }
            }
            else -> {
                val d = dialogInterface as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    BottomSheetBehavior.from(bottomSheet).isHideable = true

                }
            }
        }
    }

}
