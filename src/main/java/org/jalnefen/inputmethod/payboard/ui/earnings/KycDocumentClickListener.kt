/*
 * Handles clicks on the ID-proof step of KYC, with one listener per button and an action code
 * saying what it does. Codes 0 and 1 start a camera request for the front or back side, 2 and 3
 * open a stored path in KYCActivity's zoom view, 4 and 5 show the fragment's preview, and any
 * other code validates the form and passes a KycUploadDTO to KYCActivity before moving on. All
 * state lives in the fragment: its binding, side flag, paths, uploaded URLs and supported document
 * are read or written here.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputEditText
import com.money91.R
import com.elrevik.common.models.kyc.KycUploadDTO
import com.elrevik.common.utils.AppConstants
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication

class KycDocumentClickListener(
      val fragment: EarningsFragment,
      val action: Int
) : View.OnClickListener {

      companion object {
            /**
             * Each button's listener must be built with one of these values; any value outside 0
             * to 5 is treated as a submit.
             */
            private const val SCAN_FRONT_HEAD = 0
            private const val SCAN_BACK_HEAD = 1
            private const val VIEW_FRONT = 2
            private const val VIEW_BACK = 3
            private const val PREVIEW_FRONT = 4
            private const val PREVIEW_BACK = 5
      }

      override fun onClick(view: View) {
            // Nothing happens once the fragment is detached, since every branch needs its
            // activity.
            if (fragment.activity == null) return

            when (action) {
                  SCAN_FRONT_HEAD -> {
                        if (!isUploadBusy()) {
                              // Scanning is ignored while the progress bar is showing; otherwise
                              // the front or back flag is stored on the fragment before the camera
                              // request is made.
                              fragment.isFrontSide = true
                              fragment.requestImagePermissions(AppConstants.IMAGE_FROM.CAMERA)
                        }
                  }

                  SCAN_BACK_HEAD -> {
                        if (!isUploadBusy()) {
                              fragment.isFrontSide = false
                              fragment.requestImagePermissions(AppConstants.IMAGE_FROM.CAMERA)
                        }
                  }

                  // Zoom works only when the host is a KYCActivity; under any other activity the
                  // safe cast yields null and the click does nothing.
                  VIEW_FRONT -> {
                        (fragment.activity as? KYCActivity)?.openImageZoom(fragment.pathFront)
                  }

                  VIEW_BACK -> {
                        (fragment.activity as? KYCActivity)?.openImageZoom(fragment.pathBack)
                  }

                  PREVIEW_FRONT -> {
                        fragment.showImagePreview(fragment.pathFront)
                  }

                  PREVIEW_BACK -> {
                        fragment.showImagePreview(fragment.pathBack)
                  }

                  else -> {
                        handleApplicationSubmit()
                  }
            }
      }

      /**
       * Checks if the image upload progress bar is showing.
       */
      private fun isUploadBusy(): Boolean {
            // The view is cast to ProgressBar; a null binding yields null, which is not VISIBLE,
            // so scanning is then allowed.
            return (fragment.binding?.tvNoteText as ProgressBar?)?.visibility == View.VISIBLE
      }

      /**
       * Validates the document number and photos, then hands the upload data to KYCActivity.
       */
      private fun handleApplicationSubmit() {
            if (fragment.activity == null) return

            // Checks run in a fixed order and stop at the first failure, so at most one toast
            // shows: document number, then front photo URL, then back photo URL.
            val docNumber = (fragment.binding?.llWeightLayout as TextInputEditText?)?.text.toString()
            if (TextUtils.isEmpty(docNumber)) {
                  showValidationErrorToast(
                        R.string.please_enter_valid_document_number,
                        fragment.activity!!
                  )
                  return
            }

            if (TextUtils.isEmpty(fragment.urlFront)) {
                  showValidationErrorToast(
                        R.string.please_upload_document_front_photo,
                        fragment.activity!!
                  )
                  return
            }

            val supportedDocument = fragment.supportedDocument
            // A back photo is required only when the supported document needs exactly two
            // pictures; with no supported document or any other count, an empty urlBack passes and
            // is sent as it is.
            if (supportedDocument != null && supportedDocument.numberOfPics == 2 && TextUtils.isEmpty(fragment.urlBack)) {
                  showValidationErrorToast(
                        R.string.please_upload_document_back_photo,
                        fragment.activity!!
                  )
                  return
            }

            PayBoardIndicApplication.logFirebaseEvent("kyc_id_proof_entered")
            
            // The DTO is stored on KYCActivity before showNextStep is called, so the next step can
            // read it; if the host is not a KYCActivity, the data is dropped and nothing advances.
            val uploadDTO = KycUploadDTO().apply {
                  kycDocumentType = supportedDocument?.kycDocumentType
                  documentNumber = docNumber
                  documentFrontImage = fragment.urlFront
                  documentBackImage = fragment.urlBack
            }

            (fragment.activity as? KYCActivity)?.idProofUploadDto = uploadDTO
            (fragment.activity as? KYCActivity)?.showNextStep()
      }

      /**
       * Shows the localized validation message for the given string resource.
       */
      private fun showValidationErrorToast(messageRes: Int, activity: FragmentActivity) {
            val appContext = activity.applicationContext
            // Only a ScrollStateAware application gets a real message: the localized string is
            // tried first, then the plain resource string, and a literal backslash-n in either
            // becomes a line break, so "Line one\nLine two" shows on two lines. Any other
            // application shows an empty toast.
            val finalStr = if (appContext is ScrollStateAware) {
                  ((StringResolver.getLocalizedString(
                        appContext,
                        messageRes,
                        (appContext as PayBoardIndicApplication).languageStrings
                  ) as String?) ?: activity.resources.getString(messageRes)).replace("\\n", "\n")
            } else {
                  ""
            }
            Toast.makeText(activity, finalStr, Toast.LENGTH_SHORT).show()
      }
}
