/*
 * Builds a full-screen dialog where the user names a new group, can pick a picture, and asks the
 * server to create the group. The fragment arguments choose between a closed group, which shows
 * the passed members in a four-column grid, and a public group, which shows a description field
 * instead. A picture comes from the camera or the gallery, after a runtime permission check, then
 * passes through CropImageActivity and ends in filePath. When the create button is tapped and a
 * picture is set, it is uploaded first and the returned address is given to createGroup; otherwise
 * createGroup runs at once. A successful response stores the group locally (closed) or broadcasts
 * it (public), opens GroupChatActivity and closes the dialog.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.ui.adapters.ConnectionAdapter
import ti.FontManager
import app.feature.core.main.chat.ui.listeners.SubjectTextWatcher
import org.jalnefen.inputmethod.payboard.utils.AppUtils

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.UserGroupRequestDTO
import com.elrevik.common.models.chat.model.UserGroupResponse
import com.elrevik.common.utils.AppConstants
import com.soundcloud.android.crop.Crop
import com.soundcloud.android.crop.CropImageActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import com.money91.R
import org.jalnefen.inputmethod.payboard.firebasechat.GroupChatActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.elrevik.common.rest.PayBoardApi
import config.AppConfig
import network.RetrofitProvider

import resources.ResourceUtils

class CreateChatGroupDialog : DialogFragment() {
    /**
     * Local path of the cropped picture, set only when a crop result comes back. While it is
     * non-null, the create button uploads it before creating the group.
     */
    private var filePath: String? = null
    /**
     * Server address of the uploaded picture, read from the upload response body with its quotes
     * removed.
     */
    private var imageUrl: String? = null
    /**
     * Replaced from the arguments in onViewCreated. It feeds the member grid and, for closed
     * groups, the member id set.
     */
    private var selectedList: ArrayList<ConnectionData> = ArrayList()
    /**
     * Stays CHAT when no arguments are given. It chooses the visible fields, the endpoint name and
     * what startGroupChat does.
     */
    private var groupType = GroupType.CHAT
    /**
     * startIntentFor must assign this before onActivityResult reads it for code 101, because
     * reading an unassigned lateinit property throws.
     */
    private lateinit var cameraIntentUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless style with the slide animation lets the dialog cover the whole screen.
        setStyle(
            STYLE_NO_FRAME,
            com.money91.R.style.FullScreenDialogSlideAnim
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_create_chat_group, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The codes match those sent by askPermissionOrFireIntent: 101 for camera and 102 for gallery.
     * grantResults is not read. The permissions are checked again, so the picker opens only if
     * every needed permission is now held, and a denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // The camera needs storage permission as well, because the photo is written into
                // the external media store first.
                if (AppUtils.hasCameraPermission(activity) && AppUtils.hasStoragePermission(
                        activity
                    )
                ) {
                    startIntentFor(AppConstants.IMAGE_FROM.CAMERA)
                }
            }
            102 -> {
                if (AppUtils.hasStoragePermission(activity)) {
                    startIntentFor(AppConstants.IMAGE_FROM.GALLERY)
                }
            }
            else -> {
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PayBoardIndicApplication.logEvent("Group_chat_create_screen")
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            dismissDialog()
        }
        // Both keys are written by newInstance. Arguments built any other way must carry them with
        // these types, or the casts throw.
        if (arguments != null) {
            selectedList =
                arguments?.getSerializable("selectedList") as ArrayList<ConnectionData>
            groupType = arguments?.getSerializable("groupType") as GroupType
        }
        // With no context, none of the views below are set up and no listeners are attached.
        if (context != null) {
            when (groupType) {
                GroupType.CHAT -> {
                    view.findViewById<RecyclerView>(R.id.rvSelectedMembers)
                        .visibility = View.VISIBLE
                    view.findViewById<EditTextLocalized>(R.id.etGroupDescription)
                        .visibility = View.GONE
                    // The Participant string is a format pattern for the member count, so three
                    // selected members fill it with 3.
                    view.findViewById<TextViewLocalized>(R.id.tvParticipants).text =
                        String.format(
                            ResourceUtils.getString(
                                context!!,
                                com.money91.R.string.Participant
                            ), selectedList.size
                        )
                }
                GroupType.PUBLIC_GROUP -> {
                    view.findViewById<RecyclerView>(R.id.rvSelectedMembers)
                        .visibility = View.GONE
                    view.findViewById<EditTextLocalized>(R.id.etGroupDescription)
                        .visibility = View.VISIBLE
                    // Public groups show a newline-prefixed message instead of a member count.
                    view.findViewById<TextViewLocalized>(R.id.tvParticipants).text =
                        "\n".plus(
                            ResourceUtils.getString(
                                context!!,
                                com.money91.R.string.public_group_msg
                            )
                        )
                }
                else -> {
                }
            }
            // The grid is set up for both group types, even though public groups hide it.
            view.findViewById<RecyclerView>(R.id.rvSelectedMembers).layoutManager =
                GridLayoutManager(context, 4)
            // The adapter is handed the same selectedList reference this fragment holds.
            view.findViewById<RecyclerView>(R.id.rvSelectedMembers).adapter =
                ConnectionAdapter(
                    activity!!,
                    selectedList,
                    false,
                    FontManager(2)
                )
            view.findViewById<FrameLayout>(R.id.flGroupImage).setOnClickListener {
                showChoosePicDialog()
            }
            // The progress overlay is shown first and is hidden later by whichever network
            // callback ends the flow.
            view.findViewById<FloatingActionButton>(R.id.fabCreateGroup).setOnClickListener {
                view.findViewById<RelativeLayout>(R.id.groupProgressLayout).visibility = View.VISIBLE
                // Without a cropped file, createGroup gets imageUrl, which stays null unless an
                // earlier upload set it.
                if (filePath != null) uploadGroupImage(filePath!!) else createGroup(imageUrl)
            }

            view.findViewById<EditTextLocalized>(R.id.etGroupName)
                .addTextChangedListener(SubjectTextWatcher(this))
        }
    }

    private fun dismissDialog() {
        dismiss()
    }


    /**
     * Each option starts the permission check for its source and then closes the sheet.
     */
    private fun showChoosePicDialog() {
        if (context != null) {
            val bottomSheetDialog = context?.let { BottomSheetDialog(it) }
            val view =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.layout_image_from,
                        null
                    )
            val cameraLayout = view.findViewById<LinearLayout>(R.id.ll_camera)
            val galleryLayout = view.findViewById<LinearLayout>(R.id.ll_gallery)
            cameraLayout.setOnClickListener {
                askPermissionOrFireIntent(AppConstants.IMAGE_FROM.CAMERA)
                bottomSheetDialog?.dismiss()
            }
            galleryLayout.setOnClickListener {
                askPermissionOrFireIntent(AppConstants.IMAGE_FROM.GALLERY)
                bottomSheetDialog?.dismiss()
            }
            bottomSheetDialog?.setContentView(view)
            bottomSheetDialog?.show()
        }
    }

    /**
     * Storage permission is collected for both sources, camera permission only for the camera. If
     * nothing is missing, the intent starts at once. Otherwise permissions are requested under 101
     * or 102, and the answer arrives in onRequestPermissionsResult.
     */
    private fun askPermissionOrFireIntent(imageFrom: AppConstants.IMAGE_FROM) {
        val permsToRequest =
            ArrayList<String>()
        if (!AppUtils.hasStoragePermission(context))
            permsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        when (imageFrom) {
            AppConstants.IMAGE_FROM.CAMERA -> {
                if (!AppUtils.hasCameraPermission(context))
                    permsToRequest.add(Manifest.permission.CAMERA)
                if (permsToRequest.isEmpty()) {
                    startIntentFor(AppConstants.IMAGE_FROM.CAMERA)
                } else {
                    activity?.let {
                        // The fragment's own requestPermissions is called, so the result is
                        // delivered to this fragment. No request is made while no activity is
                        // attached.
                        requestPermissions(
                            permsToRequest.toTypedArray() as Array<String?>,
                            101
                        )
                    }
                }
            }
            AppConstants.IMAGE_FROM.GALLERY -> {
                if (permsToRequest.isEmpty()) {
                    startIntentFor(AppConstants.IMAGE_FROM.GALLERY)
                } else {
                    activity?.let {
                        requestPermissions(
                            permsToRequest.toTypedArray() as Array<String?>,
                            102
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun startIntentFor(imageFrom: AppConstants.IMAGE_FROM) {
        when (imageFrom) {
            AppConstants.IMAGE_FROM.CAMERA -> {
                /**
                 * saving image in device gallery in case of camera capture
                 */

                val values: ContentValues = ContentValues()
                // The pattern gives year, month and day, an underscore, then hour, minute and
                // second. The title becomes that stamp, an underscore, and the lowercased app
                // name.
                val timeStamp: String =
                    SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                values.put(
                    MediaStore.Images.Media.TITLE,
                    timeStamp + "_" + resources.getString(com.money91.R.string.app_name)
                        .toLowerCase()
                )
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
                // The media store row is inserted first so the camera app has a content Uri to
                // write into through EXTRA_OUTPUT. The non-null assertion throws if the insert
                // returns null.
                cameraIntentUri =
                    activity!!.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )!!
                val cameraIntent =
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraIntentUri)
                // Code 101 is reused as the activity request code, so onActivityResult treats 101
                // as the camera.
                startActivityForResult(cameraIntent, 101)
            }
            AppConstants.IMAGE_FROM.GALLERY -> {
                val intent = Intent()
                // Show only images, no videos or anything else
                intent.type = "image/*"
                // ACTION_GET_CONTENT together with the chooser lets any app that offers images
                // return one. The result arrives as code 102.
                intent.action = Intent.ACTION_GET_CONTENT
                // Always show the chooser (if there are multiple options available)
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 102)
            }
            else -> {
            }
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancel at any stage leaves filePath unchanged. The camera
     * result ignores data because the photo is already at cameraIntentUri. Gallery results are
     * resolved through AppConfig.getImageUri. Both kinds are then sent through beginCrop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                activity?.let { beginCrop(it, cameraIntentUri, this) }
            } else if (requestCode == 102) {
                val imageUri = activity?.let { AppConfig.getImageUri(it, data, resultCode) }
                activity?.let { beginCrop(it, imageUri!!, this) }

            } else if (requestCode == Crop.REQUEST_CROP) {
                // The crop result carries the destination Uri back in EXTRA_OUTPUT, the same Uri
                // beginCrop created.
                val uri: Uri? = data?.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
                // filePath is overwritten even with null, so a path that cannot be resolved clears
                // an earlier picture. The preview changes only when a path was found.
                filePath = AppConfig.getFilePath(activity, uri)
                if (filePath != null) {
                    view?.findViewById<CircleImageView>(R.id.ivGroupImage)?.setImageURI(uri)
                }
            }
        }
    }

    /**
     * Each crop gets a new destination file in the app cache directory; the random UUID suffix
     * keeps crops from overwriting one another. The result goes to the given fragment under
     * Crop.REQUEST_CROP.
     */
    private fun beginCrop(_activity: Activity, source: Uri, fragment: Fragment) {
        val dest: Uri =
            Uri.fromFile(File(_activity.cacheDir, "cropped".plus(UUID.randomUUID())))
        val intent = Intent()
        intent.data = source
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dest)

        //setting the target class over here which will be called when crop&save action is performed
        intent.setClass(_activity, CropImageActivity::class.java)
        fragment.startActivityForResult(intent, Crop.REQUEST_CROP)
    }


    /** Uploads the cropped group picture; the group is created with its address once it is stored. */
    private fun uploadGroupImage(path: String) {
        // The multipart field is named media_file. Its file name is the current time in
        // milliseconds plus .jpg.
        val filePart = MultipartBody.Part.createFormData("media_file", Date().time.toString() + ".jpg",
            File(path).asRequestBody("image/*".toMediaTypeOrNull()))
        RetrofitProvider.getClient(activity).create(PayBoardApi::class.java).uploadMediaFile(filePart)
            .enqueue(object : Callback<ResponseBody?> {
                // A network failure only hides the overlay. filePath is kept, so the next tap
                // uploads again.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view?.findViewById<RelativeLayout>(R.id.groupProgressLayout)?.visibility = View.GONE
                }

                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // The body is read as plain text and every double quote is removed, so a body
                    // of "abc.jpg" becomes abc.jpg. Any readable body counts as success; a null
                    // body or a read error gives null.
                    imageUrl = try { response.body()?.string()?.replace("\"", "") } catch (e: IOException) { null }
                    if (imageUrl != null) {
                        createGroup(imageUrl)
                        return
                    }
                    view?.findViewById<RelativeLayout>(R.id.groupProgressLayout)?.visibility = View.GONE
                    // Failed uploads reach here, the overlay is already hidden, and the error
                    // body, if present, goes to handleErrorResponse.
                    if (response.errorBody() != null) AppUtils.handleErrorResponse(activity, response)
                }
            })
    }

    /**
     * The form fields are read at call time, so text edited during an upload is what gets sent.
     */
    private fun createGroup(imageUrl: String?) {
        val apiRequest = UserGroupRequestDTO()
        if (imageUrl != null) {
            apiRequest.imageUrl = imageUrl
        }
        apiRequest.subject = view?.findViewById<EditTextLocalized>(R.id.etGroupName)
            ?.text?.trim().toString()
        apiRequest.groupType = groupType
        // The description is set only when it is non-empty after trimming. Closed groups hide this
        // field.
        if (view?.findViewById<EditTextLocalized>(R.id.etGroupDescription)?.text?.trim()
                .toString().isNotEmpty()
        ) {
            apiRequest.description =
                view?.findViewById<EditTextLocalized>(R.id.etGroupDescription)?.text?.trim()
                    .toString()
        }

        // The endpoint name is passed to createUserGroup: createGroup for closed groups,
        // createPublicGroup for public ones.
        var apiName = "createGroup"
        when (groupType) {
            GroupType.CHAT -> {
                apiRequest.setClosedGroup(true)
                // A set drops repeated xmppUserId values, so two entries with the same id add one
                // member.
                val groupMemberList: MutableSet<String?> =
                    HashSet()
                for (connectionData in selectedList) {
                    groupMemberList.add(connectionData.xmppUserId)
                }
                apiRequest.groupMembersXAuthIds = groupMemberList
            }

            GroupType.PUBLIC_GROUP -> {
                apiName = "createPublicGroup"
                apiRequest.setClosedGroup(false)
                // Public group subjects get a suffix, so Traders is sent as Traders (Group).
                apiRequest.subject = apiRequest.subject.plus(" (Group)")
            }
            else -> {
            }
        }
        RetrofitProvider.getClient(activity).create(PayBoardApi::class.java)
            .createUserGroup(apiRequest, apiName)
            .enqueue(object : Callback<ResponseBody?> {
                // On failure only the overlay is hidden, and the dialog stays open for another
                // try.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    view?.findViewById<RelativeLayout>(R.id.groupProgressLayout)?.visibility =
                        View.GONE
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // The overlay is hidden before parsing, whatever the outcome.
                    view?.findViewById<RelativeLayout>(R.id.groupProgressLayout)?.visibility =
                        View.GONE
                    if (response.body() != null) {
                        val gson = Gson()
                        try {
                            // The body is parsed with Gson. Success depends on the httpStatus
                            // field inside the body being 200, not on the HTTP status line.
                            val responseModel: UserGroupResponse =
                                gson.fromJson(response.body()!!.string(), UserGroupResponse::class.java)
                            if (responseModel.httpStatus == 200L) {
                                PayBoardIndicApplication.logEvent("Group_chat_create_sucess")

                                /**
                                 * start new created group in [GroupChatActivity]
                                 */

                                this@CreateChatGroupDialog.startGroupChat(
                                    responseModel.data
                                )
                                // The dialog is dismissed only after startGroupChat has started
                                // the chat screen.
                                dismissDialog()
                            } else if (response.errorBody() != null && response.raw().code == 400) {
                                AppUtils.handleErrorResponse(
                                    PayBoardIndicApplication.getAppContext(),
                                    response
                                )
                            }
                        } catch (e: IOException) {

                        }
                    } else {
                        // A response without a body hands its error body to handleErrorResponse,
                        // with the activity as context.
                        if (response.errorBody() != null) {
                            AppUtils.handleErrorResponse(activity, response)
                        }
                    }
                }
            })
    }


    /**
     * This is an instance method, so it needs an existing dialog to be called. It returns a new
     * dialog whose arguments hold the list and type under the keys onViewCreated reads.
     */
    fun newInstance(
        selectedList: ArrayList<ConnectionData>,
        groupType: GroupType
    ): CreateChatGroupDialog {
        val createChatGroupDialog =
            CreateChatGroupDialog()
        val bundle = Bundle()
        bundle.putSerializable("selectedList", selectedList)
        bundle.putSerializable("groupType", groupType)
        createChatGroupDialog.arguments = bundle
        return createChatGroupDialog
    }

    /**
     * Closed groups are inserted into the local database only when no row with this id exists yet,
     * and lastmessageTime is stamped with the current time first. Public groups are broadcast
     * under the action create_new_public_group with the group data. Both types then open
     * GroupChatActivity with the type, the id as a Long and the group data.
     */
    private fun startGroupChat(data: UserGroupData) {
        if (groupType == GroupType.CHAT) {
            if (AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao()
                    .getGroupByXmppId(data.id) == null
            ) {
                // group not stored yet, add it to the db
                data.lastmessageTime=System.currentTimeMillis()
                AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao().insertAllChatGroup(data)
            }
        }
        if (groupType == GroupType.PUBLIC_GROUP) {
            val intent = Intent("create_new_public_group")
            intent.putExtra("groupData", data)
            context?.sendBroadcast(intent)
        }
        val intent = Intent(activity, GroupChatActivity::class.java)
        intent.putExtra("groupType", groupType)
        intent.putExtra("groupId", data.id.toLong())
        intent.putExtra("groupData", data)
        startActivity(intent)
    }
}
