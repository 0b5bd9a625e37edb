/*
 * Lets the user photograph a PAN card, crop it, upload the image, and later check the entered PAN
 * number. A tap on the empty border checks camera and storage permissions. If either is missing it
 * requests them under 101; otherwise it launches the camera. Camera (101) and gallery (102)
 * results go to CropHelper, and the cropped result comes back under 6709. That image is saved,
 * previewed with Glide and passed to uploadMedia, whose callback stores the returned URL in
 * filePath. validateAll reads the PAN field and filePath, so it passes only after a successful
 * upload.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.utils.AppConstants

import java.text.SimpleDateFormat
import java.util.Date

import shared.media.image.picker.crop.CropHelper
import shared.localization.text.helper.LocaleHelper

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.ui.AnalyticsBaseFragmentKotlin

import app.core.common.util.listeners.UploadCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import app.core.common.util.helpers.ImageFileUtils

class UploadPanCardFragment : AnalyticsBaseFragmentKotlin() {

    /**
     * Holds the uploaded image URL with double quotes stripped; it stays null until an upload
     * returns a non-empty URL, and validateAll rejects the form while it is empty.
     */
    var filePath: String? = null
    /**
     * Local path of the saved cropped image, reused by the retry button and by the zoom view.
     */
    var fileUrl: String? = null
    /**
     * MediaStore entry the camera writes its photo into; the 101 result crops from this Uri, so it
     * must be set before the camera launches.
     */
    var cameraIntentUri: Uri? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission results can arrive after the fragment has detached, and the AppUtils checks
        // below need the activity.
        if (activity == null) {
            return
        }

        when (requestCode) {
            101 -> {
                // The camera opens only if both permission kinds were granted; otherwise the tap
                // simply has no effect.
                if (AppUtils.hasCameraPermission(activity) && AppUtils.hasStoragePermission(activity)) {
                    startIntentFor(AppConstants.IMAGE_FROM.CAMERA)
                }

            }
            102 -> {
                // Picking from the gallery needs only storage permission.
                if (AppUtils.hasStoragePermission(activity)) {
                    startIntentFor(AppConstants.IMAGE_FROM.GALLERY)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity == null) {
            return
        }

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // The camera result is read from the saved cameraIntentUri rather than from
                    // data; if that Uri is null, the result is dropped.
                    if (cameraIntentUri == null) {
                        return
                    }
                    startCrop(cameraIntentUri!!)

                }
                102 -> {

                    // The gallery returns the picked image in data.data; a null intent or Uri ends
                    // handling without cropping.
                    startCrop(data?.data ?: return)
                }
                6709 -> {
                    // Resolve the path of the cropped image
                    fileUrl = CropHelper.getPath(activity!!, data!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
                    // The path goes through ImageFileUtils.saveImage under the fixed name
                    // PAN_CARD.jpg and is replaced by its return value; an empty result stops
                    // before preview and upload.
                    fileUrl = ImageFileUtils.Companion.saveImage(fileUrl, "PAN_CARD.jpg")

                    if (TextUtils.isEmpty(fileUrl)) {
                        return
                    }

                    // Load glide
                    Glide.with(activity!!)
                            .load(fileUrl)
                            .apply(RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true))
                            .into(requireView().findViewById<View>(R.id.iv_front_image) as ImageView)

                    // The preview skips the disk and memory caches, so a later crop at the same
                    // path is not shown from a stale cached image; the upload then starts at once.
                    uploadMedia(fileUrl)
                }
            }
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_upload_pan_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PayBoardIndicApplication.c("kyc_pan_screen_opened")

        requireView().findViewById<TextInputLayout>(R.id.til_pan_number)?.hint = LocaleHelper.Companion.getLocalizedString(PayBoardIndicApplication.i(), com.money91.R.string.pan_number)

        // The image card stays hidden until uploadMedia first shows it.
        requireView().findViewById<CardView>(R.id.card_front_image)?.visibility = View.GONE

        requireView().findViewById<ConstraintLayout>(R.id.empty_border)?.setOnClickListener {
            // Without camera and storage permission they are asked for under 101, and
            // onRequestPermissionsResult opens the camera once they are granted.
            if (AppUtils.hasCameraPermission(activity) && AppUtils.hasStoragePermission(activity)) {
                startIntentFor(AppConstants.IMAGE_FROM.CAMERA)
            } else {
                // Storage permissions from AppUtils plus CAMERA are requested in one dialog under
                // 101.
                requestPermissions((AppUtils.getStoragePermissions(activity) + Manifest.permission.CAMERA).toTypedArray(), 101)
            }
        }

        requireView().findViewById<TextViewLocalized>(R.id.tv_view_photo1)?.setOnClickListener {
            (activity as? KYCActivity)?.openImageZoom(fileUrl)
        }

        requireView().findViewById<ImageView>(R.id.iv_retry)?.setOnClickListener {
            // The retry icon becomes visible only after a failed upload, so by then fileUrl holds
            // the cropped file to send again.
            uploadMedia(fileUrl)
        }

        requireView().findViewById<TextViewLocalized>(R.id.tv_next)?.setOnClickListener {
        }
    }

    /**
     * Switches the card to an uploading state, with the spinner shown and the view, edit and retry
     * controls hidden. The callback then shows edit and view for a non-empty URL, or retry when
     * the URL is empty or null.
     */
    fun uploadMedia(uri: String?) {

        view?.findViewById<CardView>(R.id.card_front_image)?.visibility = View.VISIBLE
        view?.findViewById<ProgressBar>(R.id.progress_bar_image1)?.visibility = View.VISIBLE
        view?.findViewById<TextViewLocalized>(R.id.tv_view_photo1)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.iv_edit)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.iv_retry)?.visibility = View.GONE

        AppUtils.uploadImage(activity, uri, object : UploadCallback {

            override fun onUploadResult(url: String?) {
                // The callback may fire after the fragment has detached; the activity check
                // returns early, and the safe view?. calls tolerate a destroyed view.
                if (activity == null) {
                    return
                }

                view?.findViewById<ProgressBar>(R.id.progress_bar_image1)?.visibility = View.GONE

                if (!TextUtils.isEmpty(url)) {
                    view?.findViewById<ImageView>(R.id.iv_edit)?.visibility = View.VISIBLE
                    view?.findViewById<TextViewLocalized>(R.id.tv_view_photo1)?.visibility = View.VISIBLE

                    // Surrounding quotes in the returned value are removed, so "abc.jpg" wrapped
                    // in double quotes becomes abc.jpg.
                    filePath =  url?.replace("\"", "")
                } else {
                    view?.findViewById<ImageView>(R.id.iv_retry)?.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Based on the source passed, the camera or the gallery intent is started
     *
     * @param from
     */
    fun startIntentFor(from: AppConstants.IMAGE_FROM) {

        when (from) {

            AppConstants.IMAGE_FROM.CAMERA -> {
                // The MediaStore title is the timestamp in yyyyMMdd_HHmmss form, an underscore,
                // and the lowercased app name.
                AppUtils.prepareForCamera(activity)

                val values = ContentValues()
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                values.put(MediaStore.Images.Media.TITLE, timeStamp + "_" + resources.getString(com.money91.R.string.app_name).toLowerCase())
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")

                // ContentResolver.insert can return null; the 101 branch of onActivityResult then
                // drops the result.
                cameraIntentUri = activity!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraIntentUri)
                startActivityForResult(cameraIntent, 101)
            }

            AppConstants.IMAGE_FROM.GALLERY -> {
                var intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT

                // The chooser wraps the GET_CONTENT intent, and the picked image comes back under
                // 102.
                intent =
                    Intent.createChooser(intent, "Select Picture")
                startActivityForResult(intent, 102)
            }

            else -> {
            }
        }
    }

    /**
     * Start crop
     *
     * @param uri
     */
    fun startCrop(uri: Uri) {

        // The Uri is wrapped as the data of an Intent and handed to CropHelper with RESULT_OK, as
        // if a picker had returned it. The cropped output is then handled by the 6709 branch of
        // onActivityResult.
        var returnUri = Intent()
        returnUri.data = uri
        CropHelper.startCrop(activity, this, Activity.RESULT_OK, returnUri, false)
    }

    companion object {

        //checks whether the PAN number is valid and the PAN photo has been uploaded
        fun validateAll(fragment: UploadPanCardFragment): Boolean {

            // The PAN field must be non-empty and pass isValidPanNumber before filePath is
            // checked. Each failure shows one localized toast. For example, a valid number with no
            // finished upload shows please_upload_pan_photo and returns false; true comes back
            // only when both checks hold.
            if (!TextUtils.isEmpty(fragment.requireView().findViewById<TextInputEditText>(R.id.et_pan_number).text.toString()) && AppUtils.isValidPanNumber(fragment.requireView().findViewById<TextInputEditText>(R.id.et_pan_number).text.toString())) {
                if (TextUtils.isEmpty(fragment.filePath)) {
                    Toast.makeText(fragment.activity, (LocaleHelper.Companion.getLocalizedString(fragment.activity, com.money91.R.string.please_upload_pan_photo)), Toast.LENGTH_SHORT).show()
                } else {
                    return true
                }
            } else {
                Toast.makeText(fragment.activity, (LocaleHelper.Companion.getLocalizedString(fragment.activity, com.money91.R.string.please_enter_valid_pan_number)), Toast.LENGTH_SHORT).show()
            }
            return false
        }
    }
}
