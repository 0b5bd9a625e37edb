/*
 * Handles clicks on the PAN card step of KYC, with one listener per button and an action code
 * selecting the behaviour. Code 0 checks storage and camera permissions and then either requests
 * the missing ones or opens the camera, 1 opens filePath in KYCActivity's zoom view, 2 asks the
 * fragment to upload the file at filePath, and any other code validates the PAN number and
 * uploaded photo. A valid submission stores a KycUploadDTO on KYCActivity and then moves to the
 * ID-proof step. The binding, file path and uploaded URL are all read from the fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.Manifest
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
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import java.util.regex.Pattern

class KycPanClickListener(
      val fragment: UploadPanCardFragment,
      val action: Int
) : View.OnClickListener {

      companion object {
            /**
             * Any action outside 0 to 2 is handled as a submit.
             */
            private const val SCAN_FRONT = 0
            private const val VIEW_PAN = 1
            private const val PICK_PAN = 2
      }

      override fun onClick(view: View) {
            if (fragment.activity == null) return

            when (action) {
                  SCAN_FRONT -> {
                        // A scan click is ignored while the innerView progress bar is visible.
                        if ((fragment.binding?.innerView as ProgressBar?)?.visibility == View.VISIBLE) return
                        checkPermissions(AppConstants.IMAGE_FROM.CAMERA)
                  }
                  
                  VIEW_PAN -> {
                        (fragment.activity as? KYCActivity)?.openImageZoom(fragment.filePath)
                  }
                  
                  PICK_PAN -> {
                        fragment.uploadPanImage(fragment.filePath)
                  }
                  
                  else -> {
                        handlePanSubmission()
                  }
            }
      }

      private fun checkPermissions(imageType: AppConstants.IMAGE_FROM) {
            val targetActivity = fragment.activity
            val list = ArrayList<String>()
            
            // Missing media permissions are gathered for either source; camera permission is added
            // only for the camera source and only when the activity is not null.
            if (!AppUtils.hasStorageAccess(targetActivity)) {
                  list.addAll(AppUtils.getMissingMediaPermissions(targetActivity))
            }
            
            if (targetActivity != null && imageType === AppConstants.IMAGE_FROM.CAMERA) {
                  if (!AppUtils.hasCameraPermission(targetActivity)) {
                        list.add(Manifest.permission.CAMERA)
                  }
            }

            // With nothing missing, the source opens at once. Otherwise all missing permissions
            // are requested together, with code 101 for camera and 102 for gallery, so a result
            // handler can tell the two apart. Any other IMAGE_FROM value does nothing.
            when (imageType) {
                  AppConstants.IMAGE_FROM.CAMERA -> {
                        if (list.size != 0) {
                              fragment.requestPermissions(list.toTypedArray(), 101)
                        } else {
                              fragment.openImageSource(AppConstants.IMAGE_FROM.CAMERA)
                        }
                  }
                  AppConstants.IMAGE_FROM.GALLERY -> {
                        if (list.size != 0) {
                              fragment.requestPermissions(list.toTypedArray(), 102)
                        } else {
                              fragment.openImageSource(AppConstants.IMAGE_FROM.GALLERY)
                        }
                  }
                  else -> {
                  }
            }
      }

      /**
       * Validates the PAN number and photo, then hands the upload data to KYCActivity.
       */
      private fun handlePanSubmission() {
            if (fragment.activity == null) return

            val inputText = (fragment.binding?.thirdContainer as TextInputEditText?)?.text.toString()
            var isValid = false

            // matches() must cover the whole text and the letter classes are upper case only, so
            // "ABCDE1234F" passes while "abcde1234f", "ABCDE1234" and "ABCDE1234FG" fail. An empty
            // field skips the match and stays invalid.
            if (!TextUtils.isEmpty(inputText)) {
                  // PAN format: five letters, four digits, one letter
                  val pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
                  val matcher = pattern.matcher(inputText)
                  isValid = matcher.matches()
            }

            if (!isValid) {
                  showValidationErrorToast(R.string.please_enter_valid_pan_number, fragment.activity!!)
                  return
            }

            // The photo check runs only after the number is valid, so at most one toast appears
            // per click.
            if (TextUtils.isEmpty(fragment.fileUrl)) {
                  showValidationErrorToast(R.string.please_upload_pan_photo, fragment.activity!!)
                  return
            }

            PayBoardIndicApplication.logFirebaseEvent("kyc_pan_entered")

            // The document number is read again from the field rather than taken from inputText.
            // The DTO is stored on KYCActivity before showIdProofStep is called; under any other
            // host both calls are skipped.
            val uploadDTO = KycUploadDTO().apply {
                  kycDocumentType = "PAN_CARD"
                  documentNumber = (fragment.binding?.thirdContainer as TextInputEditText?)?.text.toString()
                  documentFrontImage = fragment.fileUrl
            }

            (fragment.activity as? KYCActivity)?.panUploadDto = uploadDTO
            (fragment.activity as? KYCActivity)?.showIdProofStep()
      }

      private fun showValidationErrorToast(messageRes: Int, activity: FragmentActivity) {
            val appContext = activity.applicationContext
            // A ScrollStateAware application gets the localized string or, failing that, the
            // resource string, with literal backslash-n turned into line breaks; any other
            // application gets an empty toast.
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
