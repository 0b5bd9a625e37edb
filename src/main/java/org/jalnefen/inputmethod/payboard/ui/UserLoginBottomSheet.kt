/*
 * Defines a Material bottom sheet dialog whose only override, view teardown, just calls the base
 * class.
 */
package org.jalnefen.inputmethod.payboard.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UserLoginBottomSheet : BottomSheetDialogFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
