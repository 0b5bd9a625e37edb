/*
 * Shows a full-screen dialog with a group chat's details. It reads a group from the "groupData"
 * argument, fills in the name, picture, creator line, description and member list, and also
 * fetches fresh details from the server. Whether the current user is an admin is worked out from
 * the member list, and that decides which edit areas are shown. A new picture goes through a
 * permission check, the camera or gallery, a crop step and a multipart upload, linked in
 * onActivityResult by request codes 101, 102 and 6709; the address that comes back is then sent as
 * a group update. Leaving or deleting the group asks for confirmation, calls the server, removes
 * the group from the local database and tells memberAction.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.money91.R
import com.elrevik.common.models.chat.model.ChatGroupMembers
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.UserGroupUpdateRequestDTO
import com.elrevik.common.utils.AppConstants

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.GroupEditSaveListener
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.GroupInfoClickListener
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.soundcloud.android.crop.Crop
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.StatusListener
import ads.events.DispatchingCallback
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import com.elrevik.common.utils.ScrollStateAware
import config.AppConfig
import network.RetrofitProvider
import fonts.FontManager
import resources.ResourceUtils
import com.elrevik.common.appdb.database.AppDB

class ChatGroupDetailsDialog : DialogFragment() {

    /**
     * Content Uri of the empty MediaStore entry that the camera writes into. It is set by
     * launchImagePicker(CAMERA) and read when result 101 comes back.
     */
    private var cameraImageUri: Uri? = null
    /**
     * File path of the latest cropped image, resolved from the crop result's Uri; the upload reads
     * the file from here.
     */
    private var croppedImagePath: String? = null

    /**
     * Assigned only in setValues, and only when the group has at least one member and the activity
     * is present; reading it before that throws.
     */
    lateinit var memberAdapter: MemberListAdapter
    /** The chat screen that opened the dialog: told when the group is loaded, changed, left or deleted. */
    @JvmField
    var memberAction: MemberListAdapter.GroupMemberAction? = null
    /**
     * Starts as an empty default object and is replaced by the argument in onViewCreated. Member
     * updates also rewrite its member list.
     */
    @JvmField
    var groupData = UserGroupData()
    @JvmField
    var tempText: String? = null
    /**
     * Set to true in setValues when the current user is an admin member; nothing shown here sets
     * it back to false.
     */
    @JvmField
    var isCurrentUserAdmin = false
    /** Set by a screen that leaves the group itself (GroupChatActivity): run instead of this dialog's own leave. */
    private var leaveListener: (() -> Unit)? = null

    /**
     * Builds a new dialog rather than setting up this instance. The group is stored under the
     * "groupData" key, which is the key onViewCreated reads back.
     */
    fun newInstance(groupData: UserGroupData): ChatGroupDetailsDialog {
        val dialog = ChatGroupDetailsDialog()
        dialog.arguments = Bundle().apply { putSerializable("groupData", groupData) }
        return dialog
    }

    fun setListener(listener: () -> Unit) {
        leaveListener = listener
    }

    /**
     * Assigned in onCreateView. The views getter below fails with a null-pointer error if it is
     * used before then.
     */
    @JvmField
    var binding: ChatGroupDetailsBinding? = null

    /** The views, once onCreateView has run. */
    private val views: ChatGroupDetailsBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set here, before the dialog is created, so that it applies to
        // the dialog window.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_group_details, container, false)
        binding = ChatGroupDetailsBinding.bind(root)
        return root
    }

    override fun onStart() {
        super.onStart()

        // The window exists by onStart, so sizing it to fill the screen and making the status bar
        // transparent happen here rather than in onCreate.
        dialog?.run {
            window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logFirebaseEvent("Group_chat_close_show")
        if (arguments != null) {
            // The cast assumes the argument exists and is a UserGroupData; setValues then draws
            // the views from this data.
            groupData = arguments?.getSerializable("groupData") as UserGroupData
            setValues()
        }

        // This fetch runs even when no arguments were given, in which case it uses the id from the
        // default UserGroupData. Its result is handled by the callback with code 2.
        RetrofitProvider.getRetrofitWithTimeout(context, 60).create(
                PayBoardApi::class.java)
                .getGroupDetails(groupData.id)
                .enqueue(DispatchingCallback<ResponseBody>(this, groupData.id.toString(), 2))
    }

    /**
     * Can run again: member updates call it to rebuild the adapter, the admin flag and the
     * visibilities from the current groupData.
     */
    fun setValues() {
        if (activity == null) return

        views.headerLayout.typeface = FontManager.getInstance().getMediumTypeface(context)
        views.panelLayout.typeface = FontManager.getInstance().getMediumTypeface(context)

        // The picture is only loaded when an address exists; the placeholder shows while it loads.
        if (!TextUtils.isEmpty(groupData.imageUrl)) {
            Glide.with(this).load(groupData.imageUrl)
                    .placeholder(R.drawable.placeholder_img)
                    .into(views.actionView)
        }

        if (!TextUtils.isEmpty(groupData.subject)) {
            views.headerLayout.text = groupData.subject
        }

        if (groupData.creator != null && groupData.creator.nickName != null) {

            context?.let { ctx ->
                try {
                    views.titleView.typeface = FontManager.getInstance().getMediumTypeface(context)

                    var createdByStr = ""
                    // The "Created by" text comes first from the application's languageStrings
                    // map, keyed by the resource entry name, and falls back to the string
                    // resource. If the application is not ScrollStateAware, the text stays empty.
                    ctx.applicationContext?.let {
                        if (it is ScrollStateAware) {
                            val resourceName = it.getResources().getResourceEntryName(R.string.Created_by)
                            val value = (it as PayBoardIndicApplication).languageStrings[resourceName]
                            if (value != null) {
                                createdByStr = value as String
                            } else {
                                createdByStr = ctx.resources.getString(R.string.Created_by)
                            }
                        }
                    }

                    // Each literal backslash-n in the text becomes a real line break, and the
                    // creator's nickname fills the format slot. For example, "Created by\n%s"
                    // becomes two lines, with the nickname on the second. If the format throws,
                    // the catch below leaves the title as it was.
                    val createdStr = String.format(createdByStr.replace("\\n", "\n"), groupData.creator.nickName)
                    views.titleView.text = createdStr

                } catch (e: Exception) {
                    // ignore
                }
            }
        }

        if (!TextUtils.isEmpty(groupData.description)) {
            views.panelLayout.text = groupData.description
        }

        views.extraLayout.layoutManager = LinearLayoutManager(activity)

        // The user counts as an admin when any member is flagged as admin and has a hashId equal
        // to the user's XMPP auth id.
        if (groupData.groupMembers != null && groupData.groupMembers.size > 0) {
            for (members in groupData.groupMembers) {
                if (members.isAdmin && members.hashId == UserPrefs.getXmppAuthId(context)) {
                    isCurrentUserAdmin = true
                }
            }
            activity?.let {
                memberAdapter = MemberListAdapter(
                        it, groupData.groupMembers,
                        UserPrefs.getXmppAuthId(context),
                        object : MemberListAdapter.GroupMemberAction {
                            override fun onExitGroup() = confirmLeaveGroup()

                            override fun onDeleteGroup() = confirmDeleteGroup()

                            // A non-null list is copied into groupData and the whole screen is
                            // redrawn. The change is passed on to memberAction even when the list
                            // is null.
                            override fun updateMembers(members: List<ChatGroupMembers>?) {
                                if (members != null) {
                                    groupData.groupMembers = ArrayList(members)
                                    setValues()
                                }
                                memberAction?.updateMembers(members)
                            }
                        }, groupData.id.toLong(), isCurrentUserAdmin)

                views.extraLayout.adapter = memberAdapter
            }


        }

        // Admins see the footer, the description panel and the body. Other users see only the
        // description, and only when it is not empty.
        if (isCurrentUserAdmin) {
            views.footerLayout.visibility = View.VISIBLE
            views.panelLayout.visibility = View.VISIBLE
            views.bodyLayout.visibility = View.VISIBLE
        } else {
            views.footerLayout.visibility = View.GONE
            views.bodyLayout.visibility = View.GONE
            if (TextUtils.isEmpty(groupData.description)) {
                views.panelLayout.visibility = View.GONE
            } else {
                views.panelLayout.visibility = View.VISIBLE
            }
        }

        // Each view gets its own GroupInfoClickListener, told apart by the indices 0 to 3.
        views.rootLayout.setOnClickListener(GroupInfoClickListener(this, 0))
        views.panelLayout.setOnClickListener(GroupInfoClickListener(this, 1))
        views.headerLayout.setOnClickListener(GroupInfoClickListener(this, 2))
        views.footerLayout.setOnClickListener(GroupInfoClickListener(this, 3))
    }

    fun showEditDialog(text: String?, isSubject: Boolean) {
        // Only the remaining-characters counter uses this limit: 25 for the subject and 260 for
        // the description.
        var maxLength: Int
        if (isSubject) {
            maxLength = 25
        } else {
            maxLength = 260
        }
        if (context != null) {
            val imageDialog = Dialog(context!!)
            imageDialog.setContentView(R.layout.dialog_edit_text_chatgroup)
            val etText = imageDialog.findViewById<EditText>(R.id.editText)
            val textCount = imageDialog.findViewById<TextView>(R.id.countText)
            val saveBtn = imageDialog.findViewById<Button>(R.id.saveButton)


            // The cursor is placed at the end of the existing text. The watcher is added only
            // after setText, so the counter first shows a value on the first edit.
            if (!TextUtils.isEmpty(text)) {
                etText.setText(text)
                etText.setSelection(text!!.length)
            }

            etText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Shows how many characters are left. For example, a 10-character subject
                    // gives 25 − 10 = 15.
                    textCount.text = (maxLength - s.length).toString()
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
            // The save listener receives the text field, this dialog, which field is being edited
            // and the popup, so it can send the change and close the popup.
            saveBtn.setOnClickListener(GroupEditSaveListener(etText, this, isSubject, imageDialog))

            imageDialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so cameraImageUri and croppedImagePath keep
        // their previous values.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 101 is the camera capture started by launchImagePicker; the photo it wrote to
                // cameraImageUri goes on to cropping.
                101 -> {
                    if (cameraImageUri != null && activity != null) {
                        startCrop(activity!!, cameraImageUri!!, this)
                    }
                }
                // 102 is the gallery chooser; AppConfig.getImageUri turns the returned Intent into
                // the Uri to crop.
                102 -> if (activity != null) {
                    val uri = AppConfig.getImageUri(activity, data, resultCode)
                    startCrop(activity!!, uri!!, this)
                }
                // 6709 is the request code used by startCrop. The cropped image's Uri is read from
                // the EXTRA_OUTPUT extra.
                6709 -> {
                    val resultUri = data!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                    croppedImagePath = AppConfig.getPathFromUri(activity, resultUri)
                    if (croppedImagePath != null) {
                        views.actionView.setImageURI(resultUri)
                    }
                    // Without a network, the cropped preview is still shown but nothing is
                    // uploaded and the group is not changed.
                    if (croppedImagePath != null && AppUtils.isNetworkAvailable(activity)) {
                        views.captionView.visibility = View.VISIBLE
                        // The file name is the current time in milliseconds plus ".jpg", sent in
                        // the "media_file" form field.
                        val filename = Date().time.toString() + ".jpg"
                        val mediaType = "image/*".toMediaTypeOrNull()
                        val requestBody = File(croppedImagePath!!).asRequestBody(mediaType)
                        val fileBody = MultipartBody.Part.createFormData("media_file", filename, requestBody)
                        RetrofitProvider.getRetrofitWithTimeout(activity , 60).create(
                                PayBoardApi::class.java)
                                .uploadMediaFile(fileBody)
                                .enqueue(GroupImageUploadCallback())
                    }
                }
            }
        }

    }

    /**
     * Collects missing storage or media permissions, and for the camera the camera permission too.
     * If none are missing, the picker opens at once. Otherwise the permissions are requested under
     * 101 or 102, the same numbers as the picker requests but delivered to
     * onRequestPermissionsResult.
     */
    fun requestImagePermissions(imageFrom: AppConstants.IMAGE_FROM) {
        val permissionsList = ArrayList<String>()
        val mediaPermissions = ArrayList<String>()

        if (!AppUtils.hasStorageAccess(context)) {
            mediaPermissions.addAll(AppUtils.getMissingMediaPermissions(context))
        }

        if (imageFrom == AppConstants.IMAGE_FROM.CAMERA) {
            if (!AppUtils.hasCameraPermission(context))
                mediaPermissions.add(android.Manifest.permission.CAMERA)
        }

        permissionsList.addAll(mediaPermissions)

        when (imageFrom) {
            AppConstants.IMAGE_FROM.CAMERA -> if (!permissionsList.isEmpty()) {
                if (activity != null)
                    requestPermissions(permissionsList.toTypedArray(), 101)
            } else {
                launchImagePicker(AppConstants.IMAGE_FROM.CAMERA)
            }
            AppConstants.IMAGE_FROM.GALLERY -> if (!permissionsList.isEmpty()) {
                if (activity != null)
                    requestPermissions(permissionsList.toTypedArray(), 102)
            } else {
                launchImagePicker(AppConstants.IMAGE_FROM.GALLERY)
            }
        }


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // The current permission state is checked again instead of reading grantResults. The
            // camera needs both permissions; the gallery needs only storage access.
            101 -> if (AppUtils.hasCameraPermission(activity) && AppUtils.hasStorageAccess(activity)) {
                launchImagePicker(AppConstants.IMAGE_FROM.CAMERA)
            }

            102 -> if (AppUtils.hasStorageAccess(activity)) {
                launchImagePicker(AppConstants.IMAGE_FROM.GALLERY)
            }
        }

    }

    fun launchImagePicker(imageFrom: AppConstants.IMAGE_FROM) {
        when (imageFrom) {
            AppConstants.IMAGE_FROM.CAMERA -> {
                val values = ContentValues()
                // The title follows the pattern yyyyMMdd_HHmmss, then an underscore and the app
                // name in lower case.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                values.put(MediaStore.Images.Media.TITLE, timeStamp + "_" + resources.getString(R.string.app_name).lowercase(Locale.getDefault()))
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
                val activity = activity
                // Inserts an empty image entry into external MediaStore. Its Uri is given to the
                // camera as EXTRA_OUTPUT and kept for the 101 result.
                cameraImageUri =
                        (if (activity == null || activity.getContentResolver() == null) null else activity.getContentResolver()
                                .insert(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        values
                                ))!!
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                startActivityForResult(intent, 101)
            }
            AppConstants.IMAGE_FROM.GALLERY -> {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"),
                        102
                )
            }
        }
    }

    /**
     * Makes captionView visible, then sends the change. The callback uses code 2, the same code as
     * the details fetch in onViewCreated, with the text passed along to it.
     */
    fun updateGroup(updateData: UserGroupUpdateRequestDTO, text: String?) {
        views.captionView.visibility = View.VISIBLE
        RetrofitProvider.getRetrofit(activity).create(
                PayBoardApi::class.java).updateGroup(updateData).enqueue(
                DispatchingCallback<ResponseBody>(this, text, 2))
    }

    fun startCrop(activity: FragmentActivity, uri: Uri, fragment: Fragment) {
        // Each crop gets its own file in the cache folder, named with a random UUID, so earlier
        // crops are not overwritten.
        val outputFile = Uri.fromFile(File(activity.cacheDir, "cropped" + UUID.randomUUID().toString()))

        val cropIntent = Crop.of(uri, outputFile).getIntent(activity)

        // The crop is started through the fragment so that its result comes back to this
        // onActivityResult under 6709.
        fragment.startActivityForResult(cropIntent, 6709)

    }

    /** "Exit group": after a confirmation the user leaves the group (PayBoard leave-group). */
    fun confirmLeaveGroup() {
        val ctx = context ?: return
        DialogUtils.showConfirmDialog(
            ctx, ResourceUtils.getString(R.string.confirm, ctx),
            ResourceUtils.getString(R.string.exit_group_confirmation, ctx),
            ResourceUtils.getString(R.string.yes, ctx), ResourceUtils.getString(R.string.no, ctx),
            object : StatusListener {
                override fun onActive() {
                    // When another screen has set a leave handler, only that handler runs and the
                    // dialog closes. The return exits onActive, so this dialog's own leave request
                    // is not sent.
                    leaveListener?.let { it(); dismissAllowingStateLoss(); return }
                    sendGroupRemoval(
                        RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java).leaveGroup(groupData.id),
                        false
                    )
                }

                override fun onInactive() {}
            }, true
        )
    }

    /** "Delete group" (admins): after a confirmation the group is deleted for everyone. */
    fun confirmDeleteGroup() {
        val ctx = context ?: return
        DialogUtils.showConfirmDialog(
            ctx, ResourceUtils.getString(R.string.confirm, ctx),
            ResourceUtils.getString(R.string.delete_group_confirmation, ctx),
            ResourceUtils.getString(R.string.yes, ctx), ResourceUtils.getString(R.string.no, ctx),
            object : StatusListener {
                override fun onActive() {
                    // Admins only reach this through the member adapter's delete action. Passing
                    // true means memberAction.onDeleteGroup is called after success.
                    sendGroupRemoval(
                        RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java).deleteGroupById(groupData.id),
                        true
                    )
                }

                override fun onInactive() {}
            }, true
        )
    }

    /**
     * Leave or delete: on success the group is dropped from the local chat list, the chat screen is
     * told and the dialog closes; a server error is shown.
     */
    private fun sendGroupRemoval(call: Call<ResponseBody>, deleted: Boolean) {
        // The views are reached through binding with null-safe calls rather than the views getter,
        // so nothing is dereferenced when binding is null.
        binding?.captionView?.visibility = View.VISIBLE
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                binding?.captionView?.visibility = View.GONE
                // A success status alone is not enough; an empty body counts as an error.
                if (response.isSuccessful && response.body() != null) {
                    // The group's row is removed from the local chat group table by id, so it is
                    // gone from the local list before the chat screen is told.
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao().deleteGroupById(groupData.id)
                    if (deleted) memberAction?.onDeleteGroup() else memberAction?.onExitGroup()
                    dismissAllowingStateLoss()
                } else {
                    // Non-success responses go to the shared error handler; the dialog stays open.
                    AppUtils.handleErrorResponse(context, response)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding?.captionView?.visibility = View.GONE
                // A network failure only shows a short toast. Nothing local is changed, and the
                // user can try again.
                context?.let { android.widget.Toast.makeText(it, ResourceUtils.getString(R.string.something_went_wrong, it), android.widget.Toast.LENGTH_SHORT).show() }
            }
        })
    }

    /** The new group picture was uploaded: its address becomes the group's image. */
    private inner class GroupImageUploadCallback : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            binding?.captionView?.visibility = View.GONE
            // The body is read only once, through string() below, because the response stream can
            // be read only one time.
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                AppUtils.handleErrorResponse(context, response)
                return
            }
            try {
                val json = JSONObject(body.string())
                // The address is looked up in a "data" object if there is one, and otherwise at
                // the top level. The keys are tried in order: "url", then "mediaUrl", then
                // "imageUrl". For example, {"data":{"mediaUrl":"x"}} gives "x".
                val data = json.optJSONObject("data") ?: json
                val url = data.optString("url", data.optString("mediaUrl", data.optString("imageUrl", "")))
                // An empty address leaves the group unchanged. Otherwise a group update carrying
                // only the id and the new image is sent through updateGroup.
                if (url.isNotEmpty()) {
                    val update = UserGroupUpdateRequestDTO()
                    update.id = groupData.id
                    update.imageUrl = url
                    updateGroup(update, url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A failed upload only hides the progress view; the cropped preview stays on screen.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            binding?.captionView?.visibility = View.GONE
        }
    }

    companion object {
        /** Kept for the decompiled readers (GroupInfoClickListener); carries no state. */
        @JvmField
        val NO_FLAGS = 0
    }
}
