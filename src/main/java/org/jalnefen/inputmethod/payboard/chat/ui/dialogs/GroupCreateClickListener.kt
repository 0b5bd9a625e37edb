/*
 * Handles clicks inside the group-creation dialog, with the actionId fixed at construction
 * choosing what a click does. Action 0 closes the dialog and action 1 forwards the click to the
 * dialog's create button. Action 2 opens a bottom sheet offering two image sources. Any other id
 * validates the form, then either uploads the chosen image through Retrofit, handing the response
 * to GroupCreateCallback, or calls submitGroup directly when there is no image.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.money91.R
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import network.RetrofitProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import java.io.File
import java.util.Date

class GroupCreateClickListener(
    private val fragment: GroupChatInviteDialog,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> fragment.dismiss()//Dismiss current dialog
            // Any click listener already attached to createButton runs, so that button's logic is
            // not repeated here.
            1 -> fragment.createButton.performClick()
            2 -> {
                //Logger Group Chat New Group Action
                PayBoardIndicApplication.logFirebaseEvent("Group_chat_create_select_image")
                // A detached fragment has no context, and requireContext would throw, so the click
                // then does nothing.
                if (fragment.context != null) {
                    val dialog = BottomSheetDialog(fragment.requireContext())
                    val view =
                        LayoutInflater.from(fragment.context)
                            .inflate(R.layout.layout_image_from, null)
                    val llCamera = view.findViewById<LinearLayout>(R.id.ll_camera)
                    val llGallery = view.findViewById<LinearLayout>(R.id.ll_gallery)
                    // Both source listeners get the sheet itself so they can dismiss it; only the
                    // final argument, 0 or 1, tells them apart.
                    llCamera.setOnClickListener(ImageSourceClickListener(fragment, dialog, 0))
                    llGallery.setOnClickListener(ImageSourceClickListener(fragment, dialog, 1))
                    dialog.setContentView(view)
                    dialog.show()
                }
            }
            else -> {
                // Stays empty when the application context is not ScrollStateAware, and that empty
                // text is still passed on below.
                var message = ""
                // A public group needs an image before anything else is checked; other group types
                // may go on without one.
                if (fragment.groupType == GroupType.PUBLIC_GROUP && fragment.imagePath == null) {
                    fragment.activity?.let { activity ->
                        fragment.activity?.let { context ->
                            // Localized text from the application, falling back to the resources
                            val appContext = context.applicationContext
                            if (appContext != null && appContext is ScrollStateAware) {
                                message = StringResolver.resolve(
                                    appContext,
                                    R.string.Please_chose_group_image,
                                    (appContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: context.resources.getString(R.string.Please_chose_group_image)
                            }
                            // Turns literal backslash-n sequences in the resolved text into real
                            // line breaks.
                            message = message.replace("\\n", "\n")
                        }
                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, message)
                    }
                } else if (AppUtils.isNetworkAvailable(fragment.activity) && fragment.groupNameInput.text.toString().trim().isNotEmpty()) {
                    // The progress overlay is shown before the request starts, for both the upload
                    // path and the direct submit.
                    fragment.progressHolder.container.visibility = View.VISIBLE
                    if (fragment.imagePath != null) {
                        if (AppUtils.isNetworkAvailable(fragment.activity)) {
                            // Upload the chosen group image
                            val timeStamp = Date().time.toString()
                            // The upload name comes from the current epoch milliseconds, for
                            // example 1700000000000.jpg, so the local file name is never sent.
                            val fileName = "$timeStamp.jpg"
                            val mediaType = ("image" + "/*").toMediaTypeOrNull()
                            val inputFile = File(fragment.imagePath!!)
                            val body = inputFile.asRequestBody(mediaType)
                            val filePart =
                                MultipartBody.Part.createFormData("media_file", fileName, body)
                            // Builds a client with a timeout argument of 60 and hands the
                            // asynchronous result to GroupCreateCallback with mode 1.
                            RetrofitProvider.withTimeout(fragment.activity, 60L)
                                .create(PayBoardApi::class.java)
                                .uploadMediaFile(filePart)
                                .enqueue(GroupCreateCallback(fragment, 1))
                        }

                    } else
                        (fragment::submitGroup)(
                            null,
                        )
                } else {
                    fragment.activity?.let { activity ->
                        fragment.activity?.let { context ->
                            val appContext = context.applicationContext
                            if (appContext != null && appContext is ScrollStateAware) {
                                message = StringResolver.resolve(
                                    appContext,
                                    R.string.add_subject_msg,
                                    (appContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: context.resources.getString(R.string.add_subject_msg)
                            }
                            message = message.replace("\\n", "\n")
                        }
                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.h0(activity, message)
                    }
                }
            }
        }
    }
}
