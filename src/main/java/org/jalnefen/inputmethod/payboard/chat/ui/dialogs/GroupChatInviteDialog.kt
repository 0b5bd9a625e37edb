/*
 * A full-screen dialog collects a name, an optional description and an optional picture for a new
 * chat group or public group, and sends them to the server. newInstance packs the chosen
 * connections and the group type into arguments, and onViewCreated reads them back to pick the
 * layout and attach the listeners. The picture goes from requestImagePermissions to pickImage
 * (request code 101 for the camera or 102 for the gallery), then onActivityResult, then startCrop,
 * and the crop result (6709) fills imagePath and the preview. submitGroup builds a
 * UserGroupRequestDTO and enqueues it with GroupCreateCallback, and openGroupChat stores or
 * broadcasts the created group and opens its screen.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressBarBinding
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.hdodenhof.circleimageview.CircleImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import chat.ui.adapters.ConnectionAdapter
import app.background.StringResolver
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.UserGroupRequestDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.AppConstants.IMAGE_FROM
import com.elrevik.common.utils.ScrollStateAware
import com.soundcloud.android.crop.CropImageActivity
import app.ui.binding.MixedVariantBinding
import ti.FontManager
import com.soundcloud.android.crop.Crop
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.UUID
import config.AppConfig
import network.RetrofitProvider
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import resources.ResourceUtils
import app.support.SearchTextWatcher

class GroupChatInviteDialog : DialogFragment() {
    /**
     * Stays CHAT unless the "groupType" argument replaces it in onViewCreated. It decides the
     * layout, the closed flag and the request path in submitGroup, and whether openGroupChat
     * writes to the local database or broadcasts.
     */
    var groupType = GroupType.CHAT
    /**
     * Replaced by the "selectedList" argument, and the same list is handed to the member adapter.
     * An empty list in chat mode switches the dialog to the invite layout.
     */
    private var selectedList = ArrayList<ConnectionData>()

    /**
     * Assigned in onCreateView. Because it is lateinit, reading any of the typed accessors below
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MixedVariantBinding

    // The views of dialog_create_chat_group, typed (the shared binding class stores them as View).
    /** Group name input (max 25 characters, counted down in badgeView). */
    val groupNameInput: EditTextLocalized get() = binding.footerView as EditTextLocalized
    /** Description input (public groups only). */
    val descriptionInput: EditTextLocalized get() = binding.infoView as EditTextLocalized
    /** Participant count / public-group note. */
    val titleLabel: TextViewLocalized get() = binding.labelView as TextViewLocalized
    /** The selected members, four per row. */
    val membersList: RecyclerView get() = binding.listView as RecyclerView
    /** The round group picture preview. */
    val groupImage: CircleImageView get() = binding.captionView as CircleImageView
    /** The frame around the picture that opens the camera/gallery choice. */
    val imagePickerFrame: FrameLayout get() = binding.sideView as FrameLayout
    /** The create (tick) button. */
    val createButton: FloatingActionButton get() = binding.contentView as FloatingActionButton
    /** "Invite" shown instead of the create button when nobody was picked. */
    val inviteButton: ButtonLocalized get() = binding.extraView as ButtonLocalized
    /** The full-screen progress shown while the group is created. */
    val progressHolder: ProgressBarBinding get() = binding.holderView as ProgressBarBinding
    /**
     * Set only when a crop result resolves to a non-null file path through AppConfig.getFilePath.
     */
    var imagePath: String? = null
    /**
     * Becomes true only for a chat group opened with no selected members.
     */
    var showInvite = false

    /**
     * pickImage(CAMERA) assigns this before it launches the camera, and the 101 result crops it. A
     * 101 result reaching an instance that never ran pickImage would hit the uninitialized
     * lateinit.
     */
    private lateinit var cameraIntentUri: Uri


    /**
     * Builds the list of missing permissions: storage is checked for both sources, the camera only
     * for CAMERA. With nothing missing, it goes straight to pickImage. Otherwise it asks with 101
     * (camera) or 102 (gallery), which onRequestPermissionsResult maps back. For example, a
     * gallery pick with storage already granted leaves the list empty and opens the picker at
     * once.
     */
    fun requestImagePermissions(from: IMAGE_FROM) {
        val perms = ArrayList<String>()
        if (!AppUtils.hasStorageAccess(context)) {
            perms.addAll(AppUtils.getMissingMediaPermissions(context))
        }
        if (from == IMAGE_FROM.CAMERA && !AppUtils.hasCameraPermission(context)) {
            perms.add(Manifest.permission.CAMERA)
        }
        when (from) {
            IMAGE_FROM.CAMERA -> if (perms.size == 0) {
                pickImage(IMAGE_FROM.CAMERA)
            } else {
                // When the fragment is detached, no request is made and the tap does nothing.
                if (activity != null) {
                    requestPermissions(perms.toTypedArray(), 101)
                }
            }
            IMAGE_FROM.GALLERY -> if (perms.size == 0) {
                pickImage(IMAGE_FROM.GALLERY)
            } else {
                if (activity != null) {
                    requestPermissions(perms.toTypedArray(), 102)
                }
            }
            else -> {}
        }
    }

    // Copies the picked image into a cache file through the crop screen; the result comes back with request code 6709
    fun startCrop(activity: FragmentActivity, uri: Uri, fragment: Fragment) {
        // A random UUID suffix gives each crop a new cache file, so an earlier cropped image is
        // never overwritten.
        val destination = Uri.fromFile(File(activity.cacheDir, "cropped" + UUID.randomUUID()))
        val cropRequest = Crop.of(uri, destination)
        val cropIntent = cropRequest.getIntent(activity)
        // Pins the crop intent to CropImageActivity explicitly.
        cropIntent.setClass(activity, CropImageActivity::class.java)
        fragment.startActivityForResult(cropIntent, 6709)
    }

    /**
     * The subject is the trimmed name, and the description is sent only when it is non-blank after
     * trimming. Chat groups are closed and carry member ids. Public groups are open, add "
     * (Group)" to the subject and post to "createPublicGroup". For example, "  Team " as a public
     * group is sent as "Team (Group)". Other group types keep the "createGroup" path and no closed
     * flag is set.
     */
    fun submitGroup(imageUrl: String?) {
        val userGroupRequestDTO = UserGroupRequestDTO()
        if (imageUrl != null) {
            userGroupRequestDTO.imageUrl = imageUrl
        }
        userGroupRequestDTO.subject = groupNameInput.text.toString().trim()
        userGroupRequestDTO.groupType = groupType
        if (descriptionInput.text.toString().trim().length > 0)
            userGroupRequestDTO.description = descriptionInput.text.toString().trim()
        var path = "createGroup"
        if (groupType == GroupType.CHAT) {
            userGroupRequestDTO.setClosedGroup(true)
            // Collecting into a set makes duplicate member ids collapse to one entry. Null ids are
            // accepted because the set's type is nullable.
            val groupMemberXIds = HashSet<String?>()
            for (data in selectedList) {
                groupMemberXIds.add(data.xmppUserId)
            }
            userGroupRequestDTO.groupMembersXAuthIds = groupMemberXIds
        } else if (groupType == GroupType.PUBLIC_GROUP) {
            userGroupRequestDTO.setClosedGroup(false)
            userGroupRequestDTO.subject = userGroupRequestDTO.subject + " (Group)"
            path = "createPublicGroup"
        }
        val apiInterface =
            RetrofitProvider.getClient(activity)
                .create(PayBoardApi::class.java) as PayBoardApi
        val call = apiInterface.createUserGroup(userGroupRequestDTO, path)
        // The call is asynchronous: GroupCreateCallback receives this dialog and handles the
        // response.
        call.enqueue(GroupCreateCallback(this, 0))
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera or picker, are ignored. 101 crops
     * the camera output at cameraIntentUri. 102 turns the returned intent into a Uri through
     * AppConfig.getImageUri before cropping. 6709 is the crop result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultUri: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultUri)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> if (activity != null) {
                    startCrop(activity!!, cameraIntentUri, this)
                }
                102 -> {
                    if (activity != null) {
                        startCrop(activity!!, AppConfig.getImageUri(activity, resultUri, resultCode), this)
                    }
                }
                6709 -> {
                    // The cropped Uri is read from the EXTRA_OUTPUT extra. The !! throws if an OK
                    // crop result arrives without an intent.
                    val resultUri1 = resultUri!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                    imagePath = AppConfig.getFilePath(
                        activity,
                        resultUri1
                    )
                    // The preview is updated only when the Uri resolved to a file path, so
                    // imagePath and the shown image stay in step.
                    if (imagePath != null) {
                        groupImage.setImageURI(resultUri1)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogSlideAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.dialog_create_chat_group, container, false) as ConstraintLayout
        // The argument order must match MixedVariantBinding's constructor, because the typed
        // accessors above cast its fields to concrete view classes. A swapped argument would show
        // up as a ClassCastException on first access.
        binding = MixedVariantBinding(
            rootView,
            rootView.findViewById<RecyclerView>(R.id.rvSelectedMembers),
            rootView.findViewById<TextView>(R.id.tvGroupNameCounter),
            rootView.findViewById<TextViewLocalized>(R.id.tvParticipants),
            rootView.findViewById<FloatingActionButton>(R.id.fabCreateGroup),
            rootView.findViewById<EditTextLocalized>(R.id.etGroupDescription),
            rootView.findViewById<TextViewLocalized>(R.id.tvGroupTitle),
            rootView.findViewById<View>(R.id.dividerGroupName),
            rootView.findViewById<ImageView>(R.id.ivBack),
            rootView.findViewById<ButtonLocalized>(R.id.btnInviteGroup),
            rootView.findViewById<CircleImageView>(R.id.ivGroupImage),
            ProgressBarBinding.bind(rootView.findViewById(R.id.groupProgressLayout)),
            rootView.findViewById<TextViewLocalized>(R.id.tvInviteHint),
            rootView.findViewById<FrameLayout>(R.id.flGroupImage),
            rootView.findViewById<EditTextLocalized>(R.id.etGroupName),
            rootView.findViewById<RelativeLayout>(R.id.rlGroupHeader)
        )
        return binding.root
    }

    /**
     * Re-checks the actual permission state instead of reading grantResults. The camera needs both
     * camera and storage access, and the gallery needs storage only. A denial simply leaves the
     * dialog as it was.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> if (AppUtils.hasCameraPermission(activity)
                && AppUtils.hasStorageAccess(activity)
            ) {
                pickImage(IMAGE_FROM.CAMERA)
            }
            102 -> if (AppUtils.hasStorageAccess(activity)) {
                pickImage(IMAGE_FROM.GALLERY)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // safety check
        if (dialog != null) {
            // Any failure while recolouring the status bar is printed and swallowed, so the dialog
            // still shows.
            try {
                val activity = activity
                if (activity != null) {
                    // change color of status bar to gray
                    val window = dialog.window
                    window?.statusBarColor = ContextCompat.getColor(activity, R.color.gray_24)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the analytics event each time the view is created.
        PayBoardIndicApplication.logFirebaseEvent("Group_chat_create_screen")
        binding.iconView.setOnClickListener(GroupCreateClickListener(this, 0))
        // Missing argument keys keep the defaults: an empty member list and CHAT.
        if (arguments != null) {
            if (arguments!!.containsKey("selectedList")) {
                selectedList = arguments?.getSerializable("selectedList") as ArrayList<ConnectionData>
            }
            if (arguments!!.containsKey("groupType")) {
                groupType = arguments?.getSerializable("groupType") as GroupType
            }
        }
        if (context != null) {

            // For enum constants, identity comparison gives the same result as equals.
            if (groupType === GroupType.CHAT) {
                membersList.visibility = View.VISIBLE
                descriptionInput.visibility = View.GONE
                // The Participant string is formatted with the member count, for example 3
                // selected connections give that string with 3 filled in.
                titleLabel.text = String.format(
                    ResourceUtils.getString(R.string.Participant, requireContext()), selectedList.size
                )
                // With no members, the participant text is cleared and the create button is
                // swapped for the invite button, which gets its own listener.
                if (selectedList.size == 0) {
                    titleLabel.text = ""
                    (binding.counterText as TextViewLocalized).text = ResourceUtils.getString(R.string.Invite_Group, requireContext())
                    createButton.visibility = View.GONE
                    inviteButton.visibility = View.VISIBLE
                    showInvite = true
                    inviteButton.setOnClickListener(GroupCreateClickListener(this, 1))
                }
            } else if (groupType === GroupType.PUBLIC_GROUP) {
                membersList.visibility = View.GONE
                descriptionInput.visibility = View.VISIBLE
                // Localized message when the application provides one, else the default resource
                val context = requireContext()
                var message = ""
                val applicationContext = context.applicationContext
                // The localized message is resolved only when the application context implements
                // ScrollStateAware, and it is then cast to PayBoardIndicApplication. If the
                // resolver returns null, the plain resource string is used. Otherwise message
                // stays empty and the label shows only the leading newline.
                if (applicationContext is ScrollStateAware) {
                    message = StringResolver.resolveString(
                        applicationContext, R.string.public_group_msg,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) as String? ?: context.resources.getString(R.string.public_group_msg)
                }
                titleLabel.text =
                    "\n" + message.replace("\\n", "\n")
            }
            // The members are laid out four per row. The adapter is set in both modes, even though
            // the list is hidden for public groups.
            membersList.layoutManager = GridLayoutManager(context, 4)
            val adapter = ConnectionAdapter(requireContext(), selectedList, false, FontManager(2))
            membersList.adapter = adapter
            imagePickerFrame.setOnClickListener(GroupCreateClickListener(this, 2))
            createButton.setOnClickListener(GroupCreateClickListener(this, 3))
            groupNameInput.addTextChangedListener(SearchTextWatcher(this, 4))

        }
    }


    @SuppressLint("SimpleDateFormat")
    fun pickImage(from: IMAGE_FROM?) {
        when (from) {
            IMAGE_FROM.CAMERA -> {
                val values = ContentValues()
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                values.put(
                    MediaStore.Images.Media.TITLE,
                    timeStamp + "_" + resources!!.getString(R.string.app_name).lowercase(Locale.getDefault())
                )
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
                cameraIntentUri = activity?.contentResolver?.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )!!
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraIntentUri)
                startActivityForResult(intent, 101)
            }
            IMAGE_FROM.GALLERY -> {
                val photoPickerIntent = Intent()
                photoPickerIntent.type = "image/*"
                photoPickerIntent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(photoPickerIntent, "Select Picture"),
                    102
                )
            }
            else -> {}
        }
    }


    companion object {
        /** Kept for the decompiled readers (GroupCreateCallback); carries no state. */
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * The bundle keys must match the ones onViewCreated reads. The list is stored as an
         * ArrayList so it can go in as Serializable.
         */
        @JvmStatic
        fun newInstance(
            selectedList: ArrayList<ConnectionData>,
            groupType: GroupType
        ): GroupChatInviteDialog {
            val f = GroupChatInviteDialog()
            val scrollChange = Bundle()
            scrollChange.putSerializable("selectedList", selectedList)
            scrollChange.putSerializable("groupType", groupType)
            f.arguments = scrollChange
            return f
        }

        /**
         * For chat groups, the group is looked up in the local database by its id and inserted
         * only if absent, with lastmessageTime set to the current time. Both lookup and insert run
         * on the calling thread. For public groups, the group data is broadcast under the action
         * "create_new_public_group". Either way it then opens GenericActivityForFragment on the
         * "privateGroupChat" fragment with the group id.
         */
        @JvmStatic
        fun openGroupChat(groupChatInviteDialog: GroupChatInviteDialog, data: UserGroupData) {
            if (groupChatInviteDialog.groupType.equals(GroupType.CHAT)) {
                val table = AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao()
                    .getGroupByXmppId(data.id)
                if (table == null) {
                    data.lastmessageTime = System.currentTimeMillis()
                    AppDB.getInstance(PayBoardIndicApplication.getInstance()).chatGroupDao()
                        .insertAllChatGroup(data)
                }
            }

            if (groupChatInviteDialog.groupType == GroupType.PUBLIC_GROUP) {

                // Broadcast new public group created
                val newPublicGroup = Intent().apply {
                    action = "create_new_public_group"
                    putExtra("groupData", data)
                }

                // Broadcast newly created group
                groupChatInviteDialog.context?.sendBroadcast(newPublicGroup)

            }

            // Open new group screen
            val intent = Intent(
                groupChatInviteDialog.activity,
                GenericActivityForFragment::class.java
            )

            intent.putExtra(
                "FRAGMENT_TO_OPEN",
                "privateGroupChat"
            )

            val groupId = data.id
            // The receiving screen is given the server-side group id that was also used for the
            // database lookup above.
            intent.putExtra("groupId", groupId)
            intent.putExtra("is_notif", true)

            // Go to new group
            groupChatInviteDialog.startActivity(intent)
        }
    }
}
