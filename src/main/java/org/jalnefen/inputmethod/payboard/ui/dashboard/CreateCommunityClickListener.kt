/*
 * Handles taps for a community-creation fragment, choosing its action from the fixed mode. Mode 0
 * opens a bottom sheet with camera and gallery choices. Mode 1 builds a full-screen city search
 * dialog and stores it in the fragment's dialog field. That dialog's back button gets a new
 * instance of this listener in mode 2, and any mode other than 0 or 1 dismisses the stored dialog.
 * So mode 2 only has something to close after mode 1 has run.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import org.jalnefen.inputmethod.payboard.ui.CityPickListener

class CreateCommunityClickListener(val fragment: CreateCommunityFragment, val mode: kotlin.Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.apply {
                    if (context != null) {
                        // This bottom sheet is a local value and is never put in the fragment's
                        // dialog field, so mode 2 cannot dismiss it; only the two source listeners
                        // receive it.
                        val dialog = BottomSheetDialog(requireContext())
                        val v: View = LayoutInflater.from(activity).inflate(R.layout.layout_image_from, null)
                        // The !! throws if the inflated layout lacks either row id.
                        val llCamera: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_camera)!!
                        val llGallery: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_gallery)!!

                        llCamera.setOnClickListener(ImageSourceClickListener(fragment, dialog, 0))
                        llGallery.setOnClickListener(ImageSourceClickListener(fragment, dialog, 1))

                        dialog.setContentView(v)
                        dialog.show()
                    }
                }
            }

            1 -> {
                fragment.apply {
                    activity?.let {
                        // Reassigns dialog on every open, so only the latest dialog can be
                        // dismissed through mode 2.
                        dialog = Dialog(it, R.style.FullScreenDialogSlideAnim)
                        // Without this flag the window ignores the status bar colour set on the
                        // next line.
                        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        dialog?.window?.statusBarColor = resources.getColor(R.color.gray_24)
                        // Android requires the window feature request before setContentView, or it
                        // throws, so this order must stay.
                        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog?.setContentView(R.layout.layout_search_city)
                        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                        // The cast throws if the view is missing or is not a RelativeLayout.
                        val btnPaybackBillerBackLayout = dialog?.findViewById<View>(R.id.backBtn) as RelativeLayout
                        btnPaybackBillerBackLayout.setOnClickListener(CreateCommunityClickListener(fragment, 2))
                        val etCity: EditText = dialog?.findViewById<View>(R.id.et_city) as EditText
                        etCity.addTextChangedListener(FieldTextWatcher(fragment, 1))
                        listView = dialog?.findViewById(R.id.listView)
                        listView?.adapter = fragment.adapter
                        // The query is submitted with an empty string after the list gets the
                        // fragment's adapter and before the dialog is shown.
                        fragment.submitCommunity("")
                        listView?.setOnItemClickListener(CityPickListener(fragment, 1))
                        dialog?.show()
                    }
                }
            }

            else -> {
                fragment.apply {
                    // The safe call makes this a no-op when no city dialog has been created yet.
                    dialog?.dismiss()
                }
            }
        }
    }
}
