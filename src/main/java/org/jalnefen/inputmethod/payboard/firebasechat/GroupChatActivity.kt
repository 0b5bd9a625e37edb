/*
 * Runs one group chat screen for three group types: plain chat, shopping and public groups.
 * onCreate reads the launching intent to choose the group type and id, sets up the header for that
 * type and starts network calls whose responses fill groupData or the shopping card. Incoming
 * messages reach receivedMessage and loadMessage, which add them to the inherited chatMessages
 * list that backs chatAdapter. Outgoing text, speech and media all end in sendMessage; media first
 * goes picker, then ImageEditActivity, then upload. Views are looked up on every read, so nothing
 * may touch them before setContentView runs in onCreate.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.BaseModel
import com.elrevik.common.models.VideoTrimDTO
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.FetchGroupDetailRequestDTO
import com.elrevik.common.models.chat.model.GroupActionMessage
import com.elrevik.common.models.chat.model.GroupActionType
import com.elrevik.common.models.chat.model.GroupDetailDTO
import com.elrevik.common.models.chat.model.GroupNotificationRequestDTO
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.chat.model.JoinGroupFromInviteRequestDTO
import com.elrevik.common.models.chat.model.JoinPublicGroupRequestDTO
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.UserGroupResponse
import com.elrevik.common.models.chat.model.WelcomeUserLiteModel
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.models.winners.MediaResponse
import network.RetrofitProvider
import com.elrevik.common.rest.PayBoardApi
import org.jalnefen.inputmethod.payboard.utils.LocalDB

import okhttp3.ResponseBody
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatGroupDetailsDialog
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ShoppingGroupDetailsDialog
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.VideoTutorialDialog
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.ImageQuality
import org.jalnefen.inputmethod.payboard.customwidgets.TimerTextView
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import com.elrevik.common.utils.CommonUtils
import org.jalnefen.inputmethod.payboard.utils.Coroutines
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.HomeIntentFactory
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity
import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment
import org.jalnefen.inputmethod.payboard.utils.showToastLong
import org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener
import org.jalnefen.inputmethod.payboard.listeners.RecordingListner
import callbacks.ResultCallback
import org.jalnefen.inputmethod.payboard.firebasechat.ChatBaseActivity.ChatBaseActivityListner
import java.io.File
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import resources.ResourceUtils

/**
 * Activity for all three group types; it hands itself to the base activity as its
 * ChatBaseActivityListner and receives finished speech text as a RecordingListner through done().
 */
@Suppress("NAME_SHADOWING", "LocalVariableName", "SpellCheckingInspection", "CanBeVal", "UNUSED_VARIABLE", "UNUSED_PARAMETER")
class GroupChatActivity : GroupChatBaseActivity(), ChatBaseActivityListner, RecordingListner {

    /**
     * Number of media uploads started by receivedMedia and not yet ended by an upload callback;
     * the "(n)" label appears only when it is above 1, and uploadingLayout hides when it drops to
     * 0.
     */
    private var uploadingCount: Int = 0
    /**
     * Set from the intent extra or from a shopping detail response; when non-null at the end of
     * setGroupDetailData it opens the tutorial video dialog.
     */
    private var welcomeUserLiteModel: WelcomeUserLiteModel? = null

    /**
     * Last shopping group detail from setGroupDetailData; the pin-code share button and the order,
     * image and info taps read it, so those taps do nothing useful until the detail call has
     * answered.
     */
    private var responseDataForSizeColor: GroupDetailDTO? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * When the intent carries an invite request, its groupId is used and the shopping detail is
     * fetched through the join-from-invite call instead of the plain detail call.
     */
    private var joinGroupFromInviteRequestDTO: JoinGroupFromInviteRequestDTO? = null
    /**
     * When true, onBackPressed also starts the home screen; it comes from the "is_notif" extra and
     * is forced on by finishActivity, by a successful public join or leave, and by an out-of-stock
     * shopping detail.
     */
    private var fromNotif = false
    /**
     * Created in onCreate over the inherited chatMessages list; every insert into that list below
     * is followed by notifyDataSetChanged on this adapter.
     */
    var chatAdapter: ChatAdapter? = null

    /**
     * Picker settings built by initPixOption; its request code is what onActivityResult matches to
     * recognise a picker result.
     */
    private var options: Options? = null
    /**
     * Registered in onStart and unregistered in onStop, so it only redraws the list while the
     * screen is started.
     */
    private val messageChangesReceiver = FBChatMessageChangesReceiver()
    /**
     * Paths returned by the picker; they are forwarded to ImageEditActivity and were handed to the
     * picker as preselected items when the options were built.
     */
    var returnValue = ArrayList<String>()
    /**
     * Edited media items from ImageEditActivity; each one is passed to receivedMedia.
     */
    private var returnValueDTO: ArrayList<VideoTrimDTO> = ArrayList()
    /**
     * Flipped by each tap on notificationIcon; within this class it is only toggled, not read.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var notificationEnable = true

    // The views of activity_chat_group, under the names the screen reads them by.
    private val edt_chatscreen_typeyourmessage: EditText get() = findViewById(R.id.edt_chatscreen_typeyourmessage)
    /**
     * Like every view getter here, this calls findViewById on each read, so reads made before
     * setContentView in onCreate or after the layout is gone get no view.
     */
    private val btn_chatscreen_send: View get() = findViewById(R.id.btn_chatscreen_send)
    private val btn_chatscreen_mic: View get() = findViewById(R.id.btn_chatscreen_mic)
    private val profile_image: ImageView get() = findViewById(R.id.profile_image)
    private val groupSubject: TextView get() = findViewById(R.id.groupSubject)
    private val descriptiontext: TextView get() = findViewById(R.id.descriptiontext)
    private val mediaButton: View get() = findViewById(R.id.mediaButton)
    private val img_back: View get() = findViewById(R.id.img_back)
    private val img_back2: View get() = findViewById(R.id.img_back2)
    private val rl_progress_bar: View get() = findViewById(R.id.rl_progress_bar)
    private val shoppingCard: View get() = findViewById(R.id.shoppingCard)
    private val toolBar: View get() = findViewById(R.id.toolBar)
    private val share_image: View get() = findViewById(R.id.share_image)
    private val joinGroup: TextView get() = findViewById(R.id.joinGroup)
    private val shoppingLayout: View get() = findViewById(R.id.shoppingLayout)
    private val notificationIcon: View get() = findViewById(R.id.notificationIcon)
    private val sharePinCodeGroup: View get() = findViewById(R.id.sharePinCodeGroup)
    private val loadingLayout: View get() = findViewById(R.id.loadingLayout)
    private val user_chat_list: RecyclerView get() = findViewById(R.id.user_chat_list)
    private val swipeToRefresh: SwipeRefreshLayout get() = findViewById(R.id.swipeToRefresh)
    private val rootLayout: View get() = findViewById(R.id.rootLayout)
    private val noChatMessage: View get() = findViewById(R.id.noChatMessage)
    private val memberCount: TextView get() = findViewById(R.id.memberCount)
    private val celebratinAnimation: LottieAnimationView get() = findViewById(R.id.celebratinAnimation)
    private val txtTitle: TextView get() = findViewById(R.id.txtTitle)
    private val detailsText: TextView get() = findViewById(R.id.detailsText)
    private val ivProductImage: ImageView get() = findViewById(R.id.ivProductImage)
    private val txtName: TextView get() = findViewById(R.id.txtName)
    private val txtTimeLeft: TimerTextView get() = findViewById(R.id.txtTimeLeft)
    private val btnCompleteOrder: View get() = findViewById(R.id.btnCompleteOrder)
    private val shareImage: View get() = findViewById(R.id.shareImage)
    private val stockText: TextView get() = findViewById(R.id.stockText)
    private val shoppingInfoLayout: View get() = findViewById(R.id.shoppingInfoLayout)
    private val uploadingCountText: TextView get() = findViewById(R.id.uploadingCountText)
    private val uploadingLayout: View get() = findViewById(R.id.uploadingLayout)


    /**
     * Gives the base activity this instance as its listener, so the overrides in this class
     * receive its chat callbacks.
     */
    override fun getChatBaseActivityListner(): ChatBaseActivityListner {
        return this
    }

    /**
     * The dialog reports recognised speech back through done() because recordingListner is set to
     * this activity before it is shown.
     */
    private fun callSpeechToTextFragment() {
        val fragment = SpeechToTextDialogFragment()
        fragment.recordingListner = this
        fragment.show(supportFragmentManager, "speechToText")
    }

    /**
     * Announces that the current user left: the GROUP_LEAVE action carries the user's auth id and
     * uses the user's name as both actor and object, is sent as JSON and then the screen closes.
     * It runs only after the server has accepted the leave in getGroupLeave.
     */
    private fun exitGroup() {
        val leavePrivateGroup = GroupActionMessage()
        leavePrivateGroup.userId = LocalDB.getInstance().getXmppAuthId(this)
        leavePrivateGroup.chatMessageType = GroupActionType.GROUP_LEAVE.messageType
        leavePrivateGroup.objectName = AppUtils.getUserName()
        leavePrivateGroup.actorName = AppUtils.getUserName()
        val json = Gson().toJson(leavePrivateGroup)
        sendMessage(json, ChatMessageType.GROUP_LEAVE.messageType)
        finishActivity()
    }

    /**
     * Closes the screen with a toast; for plain chat groups it also deletes the group's local
     * database row so the group list no longer shows it. Setting fromNotif first makes
     * onBackPressed open the home screen afterwards.
     */
    private fun finishActivity() {
        showMessage(ResourceUtils.getString(this, R.string.No_participate))
        if (groupType == GroupType.CHAT) {
            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao().deleteGroupById(groupId)
        }

        fromNotif = true
        onBackPressed()
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A single denied permission shows a toast and ends handling. Code 199 comes from the storage
     * request in onCreate and only rebuilds the picker options if they are missing; 9921 comes
     * from the media button and opens the picker right away. An empty grantResults skips the loop
     * and goes straight to the code check.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, ResourceUtils.getString(this, R.string.all_permissions_not_grated), Toast.LENGTH_SHORT).show()
                return
            }
        }

        when (requestCode) {
            199 -> if (options == null) {
                initPixOption()
            }
            9921 -> Pix.start(this, options)
            else -> {
            }
        }
    }

    /**
     * Reads the phone contacts map anew on every call; nothing here caches it.
     */
    private fun getMConnectionList(): HashMap<String, String> {
        return AppUtils.loadPhoneContactsMap(this)
    }

    // The names GroupChatActivityRefreshContactList and GroupChatMemberActions reach these by.
    val mConnectionListOf: HashMap<String, String>
        get() = getMConnectionList()

    /**
     * Public route to the private setImageTitle, which redraws the avatar and subject from
     * groupData.
     */
    fun setImageTitleOf() = setImageTitle()

    fun leavePublicGroupLeaveOf(id: Long) = leavePublicGroupLeave(id)

    /**
     * Builds the picker settings: request code 135 (checked again in onActivityResult), at most 3
     * items, rear camera, high quality, orientation value 1, the current returnValue as
     * preselected items and a save folder named "M91" under external storage.
     */
    private fun initPixOption() {
        val path = Environment.getExternalStorageDirectory().path + File.separatorChar + "M91"
        options = Options()
                .setRequestCode(135)
                .setCount(3)
                .setFrontFacing(false)
                .setImageQuality(ImageQuality.HIGH)
                .setPreSelectedUrls(returnValue)
                .setScreenOrientation(1)
                .setPath(path)
    }

    /**
     * Sets the layout first because every view getter depends on it, then the adapter, picker
     * options and permissions, then the user's ids, input handlers, and finally one setup branch
     * per group type before the list, refresh and keyboard listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_group)
        val messages = chatMessages
        // The adapter receives the inherited chatMessages list, the fragment manager and fixed
        // empty values; its groupType is filled in below once the intent is read.
        chatAdapter = ChatAdapter(
                this,
                messages,
                null,
                "",
                "", supportFragmentManager, true)
        // Options are built before any permission answer so the media button can open the picker
        // at once when storage access is already granted.
        initPixOption()
        // Answer arrives in onRequestPermissionsResult with code 199.
        if (!AppUtils.hasStoragePermission(this)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 199)
        }
        // The contacts are read only when permission is already granted; the loaded map is not
        // kept here, and mConnectionListOf reads it again on every access.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // Load the contacts in the background
            Coroutines.io { getMConnectionList() }
        }
        if (progressDialog == null)
            progressDialog = ProgressDialog(this)


        // Fills the inherited auth id and mobile number from local storage; the auth id is later
        // compared with member hash ids in setDescription.
        xmppAuthId = LocalDB.getInstance().getXmppAuthId(this)
        mobileNumber = LocalDB.getInstance().getMobileNumber(this)
        // Removes the literal "+91" and every space, then keeps the last 10 characters. Example:
        // "+91 12345 67890" becomes " 12345 67890", then "1234567890", which is already 10 long;
        // "00123456789012" keeps "3456789012".
        if (mobileNumber != null) {
            mobileNumber = mobileNumber.replace("+91", "")
            mobileNumber = mobileNumber.replace(" ", "")
            if (mobileNumber.length > 10) {
                mobileNumber = mobileNumber.substring(mobileNumber.length - 10)
            }
        }
        edt_chatscreen_typeyourmessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Show the send button only while there is text to send
                if (s.isNullOrBlank()) {
                    btn_chatscreen_send.visibility = View.GONE
                    btn_chatscreen_mic.visibility = View.VISIBLE
                } else {
                    btn_chatscreen_send.visibility = View.VISIBLE
                    btn_chatscreen_mic.visibility = View.GONE
                }
            }
        })
        btn_chatscreen_mic.setOnClickListener { callSpeechToTextFragment() }
        // Sends the trimmed text as a TEXT message; blank input sends nothing and leaves the field
        // as it is, so the field is cleared only after a send.
        btn_chatscreen_send.setOnClickListener {
            val message = edt_chatscreen_typeyourmessage.text.toString().trim()
            if (message.isNotEmpty()) {
                sendMessage(message, ChatMessageType.TEXT.messageType)
                edt_chatscreen_typeyourmessage.setText("")
            }
        }
        // These taps open the member dialog only for closed groups; showCloseGroupDetails ignores
        // them otherwise.
        profile_image.setOnClickListener { showCloseGroupDetails() }
        groupSubject.setOnClickListener { showCloseGroupDetails() }
        descriptiontext.setOnClickListener { showCloseGroupDetails() }
        // With storage access the picker opens at once; without it the request uses code 9921, and
        // onRequestPermissionsResult opens the picker once everything is granted.
        mediaButton.setOnClickListener {
            if (AppUtils.hasStoragePermission(this)) {
                Pix.start(this, options)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 9921)
            }
        }
        img_back.setOnClickListener { onBackPressed() }
        img_back2.setOnClickListener { onBackPressed() }
        // The progress overlay shows for at most 5 seconds; receivedMessage hides it earlier when
        // the first message arrives.
        rl_progress_bar.visibility = View.VISIBLE
        Handler().postDelayed({
            if (rl_progress_bar != null) {
                rl_progress_bar.visibility = View.GONE
            }
        }, 5000)
        if (intent.extras != null) {
            fromNotif = intent.extras!!.getBoolean("is_notif", false)
        }

        // Without this extra groupType keeps the base activity's value; with it the adapter is
        // told the type too so it can draw messages for that type.
        if (intent.hasExtra("groupType")) {
            groupType = intent.getSerializableExtra("groupType") as GroupType
            if (chatAdapter != null) {
                chatAdapter!!.groupType = groupType
            }
        }

        // Plain chat groups use the toolbar without share or join buttons and need a groupId;
        // getGroupDetails(groupId, false) then fills the whole header, and a missing id closes the
        // screen.
        if (groupType == GroupType.CHAT) {
            shoppingCard.visibility = View.GONE
            toolBar.visibility = View.VISIBLE
            share_image.visibility = View.GONE
            joinGroup.visibility = View.GONE
            if (intent.hasExtra("groupId")) {

                // The 0 default is never used, since this line runs only when the extra exists.
                groupId = intent.getLongExtra("groupId", 0)
                getGroupDetails(groupId, false)
            } else {
                finishActivity()
            }
        } else if (groupType == GroupType.SHOPPING) {
            // Shopping groups swap the toolbar for the product card; the id comes from the invite
            // request if there is one, otherwise from the groupId extra, and with neither the
            // screen closes.
            shoppingCard.visibility = View.VISIBLE
            toolBar.visibility = View.GONE
            if (intent.hasExtra("welcomeUserLiteModel")) {
                welcomeUserLiteModel = intent.getSerializableExtra("welcomeUserLiteModel") as WelcomeUserLiteModel
            }

            if (intent.getSerializableExtra("INVITE_REQUEST_DTO") != null) {
                joinGroupFromInviteRequestDTO = intent.getSerializableExtra("INVITE_REQUEST_DTO") as JoinGroupFromInviteRequestDTO

                if (joinGroupFromInviteRequestDTO != null) {
                    groupId = joinGroupFromInviteRequestDTO!!.groupId
                }
            } else if (intent.hasExtra("groupId")) {
                if (intent.extras != null) {
                    groupId = intent.extras!!.getLong("groupId")
                    if (intent.hasExtra("pinCodeBasedGroup")) {
                        isPinCodeBasedGroup = intent.extras!!.getBoolean("pinCodeBasedGroup", false)
                    }
                } else {
                    finishActivity()
                }

            } else {
                finishActivity()
            }

            // Stored on the base activity; only the extra's value is read here.
            if (intent.hasExtra("groupNewMember")) {
                if (intent.extras != null)
                    groupNewMember = intent.extras!!.getBoolean("groupNewMember", false)
            }

            // A minimal open shopping group record with just the id and type is built before
            // setGroupObj runs, since no server data for this group exists yet.
            groupData = UserGroupData()
            groupData!!.id = groupId
            groupData!!.isClosedGroup = false
            groupData!!.groupType = GroupType.SHOPPING.toString()
            setGroupObj()
            // Tells the server about this shopping group for notifications unless it is pin-code
            // based; a body-less reply with an error body goes to handleError and network failures
            // are ignored.
            if (!isPinCodeBasedGroup) {
                if (AppUtils.isNetworkAvailable(this)) {
                    val requestDTO = GroupNotificationRequestDTO()
                    requestDTO.groupId = groupId
                    RetrofitProvider.getRetrofit(PayBoardIndicApplication.getAppContext())
                            .create(PayBoardApi::class.java)
                            .updateNotification(requestDTO)
                            .enqueue(object : Callback<ResponseBody> {
                                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                    if (response.body() == null && response.errorBody() != null) {
                                        handleError(response)
                                    }
                                }

                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                            })
                }
            }

            // Pin-code groups drop the product layout and bell and offer sharing of the detail
            // title instead. Before the detail call answers, responseDataForSizeColor is null and
            // the shared text and chooser title are null.
            if (isPinCodeBasedGroup) {
                shoppingLayout.visibility = View.GONE
                notificationIcon.visibility = View.GONE
                sharePinCodeGroup.visibility = View.VISIBLE
                sharePinCodeGroup.setOnClickListener {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, responseDataForSizeColor?.title)
                    startActivity(Intent.createChooser(shareIntent, responseDataForSizeColor?.title))
                }
            }

            // Both calls below answer with the same group detail JSON, which goes to
            // setGroupDetailData; the loading layout stays up until a reply or a failure arrives.
            // Offline, no detail is fetched and the card keeps its layout values.
            if (AppUtils.isNetworkAvailable(this)) {
                val call: Call<ResponseBody>
                var requestDTO: FetchGroupDetailRequestDTO? = null
                if (joinGroupFromInviteRequestDTO == null) {
                    requestDTO = FetchGroupDetailRequestDTO()
                    requestDTO.groupId = groupId
                    requestDTO.isPinCodeBasedGroup = isPinCodeBasedGroup

                    Log.d(">>>join", "oldgroup")
                    // An existing membership reads the details with the id and the pin-code flag
                    // set just above.
                    call = RetrofitProvider.getRetrofit(PayBoardIndicApplication.getAppContext()).create(PayBoardApi::class.java).fetchShoppingGroupDetail(requestDTO)
                } else {
                    Log.d(">>>join", "joingroup")
                    // With an invite the server joins the user and returns the same detail shape.
                    call = RetrofitProvider.getRetrofit(PayBoardIndicApplication.getAppContext()).create(PayBoardApi::class.java).joinShoppingGroupFromInvite(joinGroupFromInviteRequestDTO)
                }

                if (loadingLayout != null) {
                    loadingLayout.visibility = View.VISIBLE
                }
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (loadingLayout != null) {
                            loadingLayout.visibility = View.GONE
                        }
                        val body = response.body()
                        if (body != null) {
                            try {
                                // A body that does not parse is only logged, leaving the card
                                // unfilled.
                                setGroupDetailData(Gson().fromJson(body.string(), GroupDetailDTO::class.java))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (response.errorBody() != null) {
                            handleError(response)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        if (loadingLayout != null) {
                            loadingLayout.visibility = View.GONE
                        }
                    }
                })
            }
        } else if (groupType == GroupType.PUBLIC_GROUP) {
            // Public groups start with an empty record so the join button's null check passes
            // before the server answers; the share and join buttons are shown.
            groupData = UserGroupData()
            shoppingCard.visibility = View.GONE
            toolBar.visibility = View.VISIBLE
            share_image.visibility = View.VISIBLE
            joinGroup.visibility = View.VISIBLE
            if (intent.hasExtra("groupId")) {
                if (intent.extras != null) {
                    groupId = intent.extras!!.getLong("groupId")
                    // At this point groupData is still the empty record made above; the groupData
                    // extra and the server reply replace it later.
                    setGroupObj()


                    // The groupData passed by the caller fills the header straight away, before
                    // the server reply arrives.
                    if (intent.hasExtra("groupData")) {
                        val groupData = intent.extras!!.getSerializable("groupData") as UserGroupData
                        this.groupData = groupData

                        if (!TextUtils.isEmpty(groupData.imageUrl)) {
                            Glide.with(this).load(groupData.imageUrl).placeholder(R.drawable.placeholder_img).into(profile_image)
                        }
                        if (groupData.subject != null){
                            groupSubject.text = groupData.subject

                        }
                        if (groupData.description != null) {
                            descriptiontext.text = groupData.description
                        }
                        profile_image.setOnClickListener { showCloseGroupDetails() }
                        groupSubject.setOnClickListener { showCloseGroupDetails() }
                        descriptiontext.setOnClickListener { showCloseGroupDetails() }
                        // The share text is the subject of the object passed in the intent, not of
                        // any later server data.
                        share_image.setOnClickListener {
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(Intent.EXTRA_TEXT, groupData.subject)
                            startActivity(Intent.createChooser(shareIntent, groupData.subject))
                        }
                    }

                    // With network, a member is asked to confirm and then leaves through
                    // leavePublicGroupLeave; a non-member joins through joinPublicGroupDetails.
                    // Offline, the tap does nothing.
                    joinGroup.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (this@GroupChatActivity.groupData == null) {
                                return
                            }
                            if (AppUtils.isNetworkAvailable(this@GroupChatActivity)) {
                                if (this@GroupChatActivity.groupData?.isGroupMember!!) {
                                    PayBoardIndicApplication.logEvent("group_leave_clicked")
                                    DialogUtils.getInstance().showConfirmationDialog(this@GroupChatActivity,
                                            ResourceUtils.getString(this@GroupChatActivity, R.string.confirm_with_exclamation),
                                            ResourceUtils.getString(this@GroupChatActivity, R.string.sure_want_to_leave_this_group),
                                            ResourceUtils.getString(this@GroupChatActivity, R.string.yes),
                                            ResourceUtils.getString(this@GroupChatActivity, R.string.no),
                                            { leavePublicGroupLeave(this@GroupChatActivity.groupId) }, true)
                                } else {
                                    PayBoardIndicApplication.logEvent("group_join_clicked")
                                    joinPublicGroupDetails(this@GroupChatActivity.groupId)
                                }
                            }
                        }
                    })

                    // 60 is passed to getRetrofit here as in getGroupDetails; the join button
                    // stays invisible until this reply is handled.
                    val call = RetrofitProvider.getRetrofit(this, 60).create(PayBoardApi::class.java)
                            .getPublicGroupDetails(groupId)
                    joinGroup.visibility = View.INVISIBLE
                    call.enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            val body = response.body()
                            if (body != null) {
                                try {
                                    val responseModel = Gson().fromJson(body.string(), UserGroupResponse::class.java)
                                    // Only an httpStatus of 200 replaces groupData and shows the
                                    // join button with its label and member count; any other
                                    // status or a failed call leaves the button invisible.
                                    if (responseModel.httpStatus == 200L) {
                                        groupData = responseModel.data
                                        setImageTitle()
                                        setJoinButton()
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (response.errorBody() != null) {
                                handleError(response)
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                    })
                } else {
                    finishActivity()
                }
            } else {
                finishActivity()
            }
        }

        // The list shows chatMessages in order, oldest first, so the newest message sits at index
        // size - 1.
        user_chat_list.layoutManager = LinearLayoutManager(this)
        user_chat_list.adapter = chatAdapter
        // loadMessage and receivedMessage also end the refresh spinner, so a page that loads stops
        // it there.
        swipeToRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (chatMessages.size >= totalCount)
                    loadMoreMessages()
                else
                    swipeToRefresh.isRefreshing = false
            }
        })

        // Treats the window as having a keyboard open when the hidden part at the bottom is over
        // 15% of the root height. Example: root 2000 px with visible bottom 1200 gives 800, which
        // is above 300, so the list jumps to the last message; a bottom of 1950 gives 50 and
        // nothing happens.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                rootLayout.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootLayout.rootView.height
                val keypadHeight = screenHeight - r.bottom
                // The keyboard is open: keep the latest message visible
                if (keypadHeight > screenHeight * 0.15) {
                    if (chatMessages.size > 0)
                        user_chat_list.scrollToPosition(chatMessages.size - 1)

                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Every broadcast with this action redraws the message list while the screen is started.
        registerReceiver(messageChangesReceiver, IntentFilter("com.chat.listmessageupdate"))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(messageChangesReceiver)
    }

    /**
     * Recognised speech is trimmed and checked for size and allowed content, each failure giving
     * its own toast; otherwise it is sent as a TEXT message, the field is cleared and an event for
     * the group type is logged. Null speech does nothing.
     */
    override fun done(mSpeechText: String?) {
        if (mSpeechText != null) {
            if (AppUtils.isMessageTooBig(mSpeechText.trim())) {
                showToastLong(ResourceUtils.getString(this, R.string.message_to_big))
            } else if (AppUtils.isMessageNotAllowed(this, mSpeechText.trim())) {
                showToastLong(ResourceUtils.getString(this, R.string.message_cant_send))
            } else {
                sendMessage(mSpeechText.trim(), ChatMessageType.TEXT.messageType)
                edt_chatscreen_typeyourmessage.setText("")
                when (groupType) {
                    GroupType.CHAT -> PayBoardIndicApplication.logEvent("group_chat_send_message_by_mic")
                    GroupType.SHOPPING -> PayBoardIndicApplication.logEvent("group_shopping_chat_send_message_by_mic")
                    GroupType.PUBLIC_GROUP -> PayBoardIndicApplication.logEvent("group_public_chat_send_message_by_mic")
                    else -> {}
                }
            }
        }
    }

    /**
     * The empty placeholder shows only when the caller reports no messages and the list really is
     * empty; any other case hides it.
     */
    override fun noMessage(isNoMsg: Boolean) {
        noChatMessage?.let {
            if (isNoMsg && chatMessages.size == 0){
                noChatMessage.visibility = View.VISIBLE
            }
            else {
                noChatMessage.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the join button and the formatted member count, then styles the button from
     * membership: members see a leave label, others a join label. Runs after the public detail
     * reply and after each successful join or leave.
     */
    private fun setJoinButton() {
        joinGroup.visibility = View.VISIBLE
        memberCount.visibility = View.VISIBLE
        memberCount.text = CommonUtils.formatCount(groupData?.groupMemberCount).toString()
        if (groupData?.isGroupMember!!) {
            joinGroup.text = ResourceUtils.getString(this, R.string.leave_group)
            joinGroup.setTextColor(ContextCompat.getColor(this, R.color.green_color))
            joinGroup.setBackgroundResource(R.drawable.white_rounded_button)
        } else {
            joinGroup.text = ResourceUtils.getString(this, R.string.join_group)
            joinGroup.setTextColor(ContextCompat.getColor(this, R.color.white))
            joinGroup.setBackgroundResource(R.drawable.green_rounded_bg)
        }
    }

    /**
     * Goes back first and then, when fromNotif is set, opens the home screen, so screens entered
     * from a notification or left after a group change land on home. Any exception during this is
     * swallowed.
     */
    override fun onBackPressed() {
        try {
            super.onBackPressed()
            if (fromNotif) {
                startActivity(HomeIntentFactory.createIntent(this, 0))
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Handles one new message: it hides the progress overlay, runs the type-specific work below
     * and appends the message to the end of the list, scrolling to it. A null message only stops
     * the refresh spinner.
     */
    override fun receivedMessage(mFBChatMessage: FBChatMessage?, messageKey: String) {
        rl_progress_bar.visibility = View.GONE
        if (mFBChatMessage != null) {
            if (groupType == GroupType.SHOPPING) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED)
                    // A shopping completion plays the celebration only while the screen is in
                    // front and only for messages at most 60000 ms old. Example: a message stamped
                    // 45 s ago plays; one stamped 90 s ago does not.
                    if (mFBChatMessage.messageType == ChatMessageType.SHOPPING_COMPLETE.messageType) {
                        if (mFBChatMessage.timeInMillis + 60000 >= System.currentTimeMillis()) {
                            try {
                                celebratinAnimation.playAnimation()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
            } else if (groupType == GroupType.CHAT) {
                // Plain chat messages may change the member list or profile, so checkGroupAction
                // may redraw the description or reload the header first.
                checkGroupAction(mFBChatMessage)
                if (mFBChatMessage.messageType == ChatMessageType.GROUP_LEAVE.messageType ||
                        mFBChatMessage.messageType == ChatMessageType.GROUP_JOIN.messageType ||
                        mFBChatMessage.messageType == ChatMessageType.GROUP_REMOVE.messageType ||
                        mFBChatMessage.messageType == ChatMessageType.GROUP_EDIT_PROFILE.messageType) {

                    // Membership and profile actions store their readable action text through
                    // updateMessageCount with 0, the text and the message time, but only while the
                    // screen is in front; a message that fails to parse is skipped silently.
                    try {
                        val groupActionMessage = Gson().fromJson(mFBChatMessage.message, GroupActionMessage::class.java)
                        val message = AppUtils.getGroupActionText(this, groupActionMessage)
                        if (lifecycle.currentState == Lifecycle.State.RESUMED)
                            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao().updateMessageCount(groupId, 0, message, mFBChatMessage.timeInMillis)

                    } catch (e: Exception) {

                    }

                } else {
                    // For other types the stored preview depends on the type: text is stored as
                    // is, images and videos get a label plus their caption or a default word, and
                    // any other type stores an unsupported-message text.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED)
                        if (mFBChatMessage.messageType == ChatMessageType.TEXT.messageType) {
                            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao().updateMessageCount(groupId, 0, mFBChatMessage.message, mFBChatMessage.timeInMillis)
                        } else if (mFBChatMessage.messageType == ChatMessageType.TEXT_COMMON.messageType) {
                            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao().updateMessageCount(groupId, 0, mFBChatMessage.message, mFBChatMessage.timeInMillis)
                        } else if (mFBChatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
                            val imageMessage = Gson().fromJson(mFBChatMessage.message, ImageChatMessage::class.java)
                            val msg = if (imageMessage != null && imageMessage.caption != null) ResourceUtils.getString(this, R.string.camera_chat_image) + " " + imageMessage.caption else ResourceUtils.getString(this, R.string.camera_chat_image) + " " + ResourceUtils.getString(this, R.string.Photo)
                            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao().updateMessageCount(groupId, 0, msg, mFBChatMessage.timeInMillis)
                        } else if (mFBChatMessage.messageType == ChatMessageType.MEDIA_VIDEO.messageType) {
                            val videoMessage = Gson().fromJson(mFBChatMessage.message, ChatVideoResponse::class.java)
                            val msg = if (videoMessage.caption != null) ResourceUtils.getString(this, R.string.camera_chat_video) + " " + videoMessage.caption else ResourceUtils.getString(this, R.string.camera_chat_video) + " " + ResourceUtils.getString(this, R.string.Video)
                            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao().updateMessageCount(groupId, 0, msg, mFBChatMessage.timeInMillis)
                        } else {
                            AppDB.getInstance(PayBoardIndicApplication.getAppContext()).chatGroupDao().updateMessageCount(groupId, 0, ResourceUtils.getString(this, R.string.message_not_support), mFBChatMessage.timeInMillis)
                        }
                }
            }
            // Every non-null message is appended whatever its type, so the list stays complete
            // even when no preview is stored.
            chatMessages.add(mFBChatMessage)
            chatAdapter?.notifyDataSetChanged()
            user_chat_list.scrollToPosition(chatMessages.size - 1)
        }
        swipeToRefresh.isRefreshing = false

    }

    /**
     * Inserts a message at the inherited position rather than at the end, so pages of older
     * messages land above the current ones; plain chat messages still go through checkGroupAction.
     */
    override fun loadMessage(mFBChatMessage: FBChatMessage?, messageKey: String) {
        if (mFBChatMessage != null) {
            if (groupType == GroupType.CHAT) {
                checkGroupAction(mFBChatMessage)
            }
            chatMessages.add(position, mFBChatMessage)
            chatAdapter?.notifyDataSetChanged()
            user_chat_list.smoothScrollToPosition(totalCount)
        }
        swipeToRefresh.isRefreshing = false

    }

    /**
     * Header drawing for a full load: avatar and subject first, then the member description, which
     * can close the screen.
     */
    private fun setGroupLayout() {
        setImageTitle()
        setDescription()
    }

    /**
     * For closed groups only, lists member names, each trimmed, joined by ", " and checks that the
     * current user is among them, closing the screen otherwise. Example: members " A" and "B "
     * give "A, B". An empty member list gives an empty description and closes the screen because
     * no member matches.
     */
    private fun setDescription() {
        if (groupData == null) {
            return
        }
        if (groupData!!.isClosedGroup) {
            var groupStructure = ""
            var isLoggedinUserMember = false

            for (i in 1..groupData!!.groupMembers!!.size) {
                if (groupStructure.isEmpty()) {
                    groupStructure = groupData!!.groupMembers[i - 1].name.trim()
                } else {
                    groupStructure = "$groupStructure, ${groupData!!.groupMembers[i - 1].name.trim()}"
                }
                if (groupData!!.groupMembers[i - 1].hashId == LocalDB.getInstance().getXmppAuthId(this))
                    isLoggedinUserMember = true
            }
            descriptiontext.text = groupStructure
            if (!isLoggedinUserMember)
                finishActivity()
        }


    }

    /**
     * Only a non-empty image URL or a non-null subject overwrite the header, so earlier values
     * stay when the new data lacks them.
     */
    private fun setImageTitle() {
        if (!TextUtils.isEmpty(groupData?.imageUrl)) {
            Glide.with(this).load(groupData?.imageUrl).placeholder(R.drawable.placeholder_img).into(profile_image)
        }

        if (groupData?.subject != null) {
            groupSubject.text = groupData?.subject
        }
    }

    /**
     * Only closed groups get the member dialog; choosing leave there runs getGroupLeave for the
     * current groupId.
     */
    private fun showCloseGroupDetails() {
        if (groupData != null && groupData!!.isClosedGroup) {
            val dialog = ChatGroupDetailsDialog().newInstance(groupData!!)
            dialog.setListener { getGroupLeave(groupId) }
            dialog.show(supportFragmentManager, "show group notification")
        }
    }


    fun handleError(response: Response<ResponseBody>) {
        AppUtils.handleErrorResponse(this, response)
    }

    /**
     * Handles a two-step chain. A picker result with the options' request code sends the chosen
     * paths to ImageEditActivity under code 137; its result then returns edited items under the
     * same result key. Each item goes to receivedMedia and only the first one carries the caption:
     * with 3 items and caption "hi", item 0 gets "hi" and items 1 and 2 get "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (options != null && requestCode == options!!.getRequestCode() && resultCode == Activity.RESULT_OK && data != null) {
            returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS)
            val imageEditDTO = Intent(this, ImageEditActivity::class.java)
            imageEditDTO.putExtra("images", returnValue)
            imageEditDTO.putExtra("isComment", true)
            startActivityForResult(imageEditDTO, 137)
        } else if (requestCode == 137 && resultCode == Activity.RESULT_OK && data != null) {
            returnValueDTO = data.getSerializableExtra(Pix.IMAGE_RESULTS) as ArrayList<VideoTrimDTO>
            if (returnValueDTO.size > 0) {
                val caption = if (data.hasExtra("CAPTION")) data.getStringExtra("CAPTION") else ""
                // Only the first media item carries the caption
                for (i in 0 until returnValueDTO.size) {
                    if (i == 0)
                        receivedMedia(returnValueDTO[0], caption)
                    else
                        receivedMedia(returnValueDTO[i], "")
                }
            }
        }
    }


    /**
     * Only redraws the adapter; the broadcast's extras are not read.
     */
    inner class FBChatMessageChangesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            chatAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Asks the server to add the user to a public group. A JSON reply whose "message" equals
     * "success" marks the user a member, adds one to the count (41 becomes 42) and sets fromNotif
     * so leaving the screen goes home. An error reply shows its message; the progress overlay
     * hides in every case.
     */
    fun joinPublicGroupDetails(id: Long) {
        val request = JoinPublicGroupRequestDTO()
        request.groupId = id
        val call = RetrofitProvider.getRetrofit(this)
                .create(PayBoardApi::class.java)
                .joinPublicGroup(request)
        rl_progress_bar.visibility = View.VISIBLE
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.body() != null) {
                    try {
                        val objResp = JSONObject(response.body()!!.string())
                        if (objResp.has("message") && objResp.get("message") == "success") {
                            groupData?.isGroupMember = true
                            groupData?.groupMemberCount = groupData?.groupMemberCount!! + 1
                            setJoinButton()
                            fromNotif = true
                        }
                    } catch (e: Exception) {

                    }

                } else if (response.errorBody() != null) {
                    val strErrorMsg = AppUtils.getErrorMsg(this@GroupChatActivity, response)
                    this@GroupChatActivity.showToastLong(strErrorMsg)
                }
                if (rl_progress_bar != null) {
                    rl_progress_bar.visibility = View.GONE
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (rl_progress_bar != null) {
                    rl_progress_bar.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Asks the server to remove the user from a public group. A reply with a body and HTTP 200
     * marks the user a non-member, takes one off the count (42 becomes 41) and sets fromNotif; an
     * error reply shows its message. The progress overlay hides in every case.
     */
    fun leavePublicGroupLeave(id:Long) {
        val call = RetrofitProvider.getRetrofit(this).create(PayBoardApi::class.java)
                .leaveGroup(id)
        rl_progress_bar.visibility = View.VISIBLE
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.body() != null && response.code() == 200) {
                    try {
                        groupData?.isGroupMember = false
                        groupData?.groupMemberCount = groupData?.groupMemberCount!! - 1
                        setJoinButton()
                        fromNotif = true

                    } catch (e: Exception) {
                    }
                } else if (response.errorBody() != null) {
                    val strErrorMsg = AppUtils.getErrorMsg(this@GroupChatActivity, response)
                    this@GroupChatActivity.showToastLong(strErrorMsg)
                }
                if (rl_progress_bar != null) {
                    rl_progress_bar.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (rl_progress_bar != null) {
                    rl_progress_bar.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Leave and remove actions redraw the description, which closes the screen when the current
     * user is no longer listed. A profile edit reloads the header only when its updateVCode is
     * above the local one, with a missing local value counted as 0: local 3 and incoming 4 reload,
     * incoming 3 does not. Parse errors are ignored.
     */
    fun checkGroupAction(message: FBChatMessage) {
        if (message.messageType == ChatMessageType.GROUP_LEAVE.messageType ||
                message.messageType == ChatMessageType.GROUP_REMOVE.messageType) {
            try {
                val groupActionMessage = Gson().fromJson(message.message, GroupActionMessage::class.java)
                if (groupActionMessage != null) setDescription()
            } catch (e: Exception) {

            }

        } else if (message.messageType == ChatMessageType.GROUP_EDIT_PROFILE.messageType) {
            try {
                val groupActionMessage = Gson().fromJson(message.message, GroupActionMessage::class.java)
                // Reload the group only when the profile version is newer than the local one
                if (groupActionMessage != null && groupActionMessage.updateVCode > (groupData?.updateVCode?:0)) {
                    getGroupDetails(groupId, true)
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * A null detail is ignored, so taps made before the detail reply opens nothing.
     */
    fun showShoppinGroupDetails(data: GroupDetailDTO?) {
        if (data != null) {
            val fragment = ShoppingGroupDetailsDialog().newInstance(data)
            fragment.show(supportFragmentManager, "show shopping group details")
        }
    }

    /**
     * Fills the shopping card from one detail reply and keeps the reply for later taps. A missing
     * product closes the screen with an out-of-stock toast and home navigation. The name line is
     * the title, plus "  |  " and the city when present. The buy and share buttons show only when
     * the reply allows buying.
     */
    private fun setGroupDetailData(responseModel: GroupDetailDTO) {
        responseDataForSizeColor = responseModel
        var stockMessage = ""
        if (responseModel.productLiteDto != null) {
            if (responseModel.productLiteDto.productName != null) {
                txtTitle.text = responseModel.productLiteDto.productName
            }
            // Builds the purchase line from up to two counts. Example: confirmed 5 and 3 left give
            // "<Purchase> 5 | <Purchase_Left> 3"; only 3 left gives "<Purchase_Left> 3"; neither
            // hides the line.
            var details = if (responseModel.confirmedOrderCount != null) {
                ResourceUtils.getString(this, R.string.Purchase) + " " + responseModel.confirmedOrderCount
            } else {
                ""
            }
            if (responseModel.orderLeftToFullFilGroupDiscount != null) {
                details = if (!details.isBlank()) {
                    "$details | ${ResourceUtils.getString(this, R.string.Purchase_Left)} ${responseModel.orderLeftToFullFilGroupDiscount}"
                } else {
                    ResourceUtils.getString(this, R.string.Purchase_Left) + " " + responseModel.orderLeftToFullFilGroupDiscount
                }
            }
            if (!details.isBlank()) {
                detailsText.text = details
            } else {
                detailsText.visibility = View.GONE
            }
            if (responseModel.productLiteDto.image != null) {
                Glide.with(this).load(responseModel.productLiteDto.image).placeholder(R.drawable.placeholder_img).into(ivProductImage)
            }
        } else {
            showMessage(ResourceUtils.getString(this, R.string.OutOfStockMessage))
            fromNotif = true
            onBackPressed()
        }
        val title = if (responseModel.title != null) responseModel.title else ""
        val name = if (responseModel.cityName != null) "$title  |  ${responseModel.cityName}" else title
        txtName.text = name
        txtTimeLeft.setTimer(responseModel.expiryDate!!, false)
        if (responseModel.isShowBuyNowBtn) {
            btnCompleteOrder.visibility = View.VISIBLE
            shareImage.visibility = View.VISIBLE
            // The stock text appears only when this value is present and above 0, and then keeps
            // blinking.
            if (responseModel.fakeStockToShowInGroup != null && responseModel.fakeStockToShowInGroup > 0) {
                stockMessage = " " + ResourceUtils.getString(this, R.string.Stock_seemet) + ": " + responseModel.fakeStockToShowInGroup
            }
            if (!stockMessage.isBlank()) {
                stockText.visibility = View.VISIBLE
                stockText.text = stockMessage
                blinkView(stockText)
            }
        } else {
            btnCompleteOrder.visibility = View.GONE
            shareImage.visibility = View.GONE
        }
        shareImage.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, responseModel.title)
            startActivity(Intent.createChooser(shareIntent, responseModel.title))
        }
        btnCompleteOrder.setOnClickListener { showShoppinGroupDetails(responseDataForSizeColor) }
        // This tap uses the reply passed to this call, while the other taps read the stored field,
        // which holds the same reply until another one arrives.
        txtName.setOnClickListener { showShoppinGroupDetails(responseModel) }
        ivProductImage.setOnClickListener { showShoppinGroupDetails(responseDataForSizeColor) }
        shoppingInfoLayout.setOnClickListener { showShoppinGroupDetails(responseDataForSizeColor) }
        notificationIcon.setOnClickListener { notificationEnable = !notificationEnable }
        // A welcome model in the reply replaces the one from the intent; if either exists the
        // tutorial dialog opens.
        if (responseModel.welcomeUserLiteModel != null) {
            welcomeUserLiteModel = responseModel.welcomeUserLiteModel
        }
        if (welcomeUserLiteModel != null) {
            VideoTutorialDialog().newInstance(welcomeUserLiteModel!!).show(supportFragmentManager, "show tutorial video")
        }
    }

    /**
     * Toggles the view between visible and invisible about every 500 ms: a new thread sleeps, then
     * posts the toggle to the handler made on the calling thread, and the toggle calls blinkView
     * again. The chain ends once the activity is finishing or destroyed.
     */
    private fun blinkView(textView: TextView) {
        val handler = Handler()
        Thread(Runnable {
            try {
                Thread.sleep(500)
            } catch (e: Exception) {
            }
            handler.post {
                if (isFinishing || isDestroyed) return@post
                // Toggle the view and schedule the next blink
                textView.visibility = if (textView.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                blinkView(textView)
            }
        }).start()
    }

    /**
     * Loads a plain chat group's record. A 200 reply with data logs whether the group is closed or
     * open; a refresh redraws only the avatar and subject, while a first load draws the whole
     * header and runs setGroupObj. A 200 reply without data, or any exception while reading,
     * closes the screen. Network failures are ignored.
     */
    fun getGroupDetails(groupId: Long, isRefresh: Boolean) {
        RetrofitProvider.getRetrofit(this, 60)
                .create(PayBoardApi::class.java)
                .getGroupDetails(groupId)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.body() != null) {
                            try {
                                val responseDTO = Gson().fromJson<UserGroupResponse>(response.body()!!.string(), UserGroupResponse::class.java)
                                if (responseDTO.httpStatus == 200L) {
                                    groupData = responseDTO.data

                                    if (groupData != null) {
                                        if (groupData!!.isClosedGroup) {
                                            PayBoardIndicApplication.logEvent("Group_chat_close_screen")
                                        } else {
                                            PayBoardIndicApplication.logEvent("Group_chat_open_screen")
                                        }

                                        if (isRefresh) {
                                            setImageTitle()
                                            return
                                        }
                                        setGroupLayout()
                                        setGroupObj()
                                        return
                                    }
                                    finishActivity()
                                    return
                                }
                                if (response.errorBody() != null && response.code() == 400) {
                                    AppUtils.handleErrorResponse(PayBoardIndicApplication.getAppContext(), response)
                                    finishActivity()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                finishActivity()
                            }

                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                })
    }

    /**
     * Leaves a closed chat group from the details dialog. An httpStatus of 200 shows the server's
     * message if any and then exitGroup posts the leave message and closes the screen. A body-less
     * error reply goes to handleError; only IOException is caught while reading the body.
     */
    private fun getGroupLeave(groupId: Long) {
        RetrofitProvider.getRetrofit(this)
                .create(PayBoardApi::class.java)
                .leaveGroup(groupId)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        if (response.body() != null) {
                            try {
                                val responseModel = Gson().fromJson(response.body()!!.string(), BaseModel::class.java)
                                if (responseModel.httpStatus == 200L) {
                                    if (responseModel.message != null) {
                                        showMessage(responseModel.message)
                                    }
                                    exitGroup()
                                    return
                                }
                                if (response.errorBody() != null && response.code() == 400) {
                                    AppUtils.handleErrorResponse(PayBoardIndicApplication.getAppContext(), response)
                                }
                            } catch (e: IOException) {
                            }
                            return
                        }
                        if (response.errorBody() != null) {
                            handleError(response)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.i("onFailure ", "")
                    }
                })
    }

    /**
     * Sends one picked item. The caption is checked for size and allowed content first, then the
     * upload counter and overlay are updated and the item is uploaded by type. Example: two
     * uploads show "(2)"; after one finishes the count is 1 and the label is empty but the overlay
     * stays; after the second it is 0 and the overlay hides.
     */
    fun receivedMedia(mediaFileDTO: VideoTrimDTO, caption: String) {


        if (AppUtils.isMessageTooBig(caption)) {
            showToastLong(ResourceUtils.getString(this, R.string.message_to_big))
            return
        }

        if (AppUtils.isMessageNotAllowed(this, caption)) {
            showToastLong(ResourceUtils.getString(this, R.string.message_cant_send))
            return
        }
        uploadingCount++
        if (uploadingCount > 1) {
            uploadingCountText.text = "($uploadingCount)"
        } else {
            uploadingCountText.text = ""
        }
        uploadingLayout.visibility = View.VISIBLE

        user_chat_list.scrollToPosition(chatMessages.size - 1)
        if (mediaFileDTO.mediaType == MediaType.IMAGE) {
            when (groupType) {
                GroupType.CHAT -> PayBoardIndicApplication.logEvent("group_image_share")
                GroupType.SHOPPING -> PayBoardIndicApplication.logEvent("group_image_share_shopping")
                GroupType.PUBLIC_GROUP -> PayBoardIndicApplication.logEvent("group_image_share_public")
                else -> {}
            }
            // The current time in milliseconds names both the saved local copy and the image
            // message.
            val fileName = System.currentTimeMillis().toString()
            val fbImageChatMessage = ImageChatMessage()
            fbImageChatMessage.name = fileName
            if (caption.isNotEmpty())
                fbImageChatMessage.caption = caption
            // A local copy is saved under the file name, while the upload itself uses a compressed
            // version of the same file.
            AppUtils.saveImageFile(this, Uri.fromFile(File(mediaFileDTO.dstFile)), fileName)
            AppUtils.uploadImage(this, AppUtils.compressImage(this, Uri.fromFile(File(mediaFileDTO.dstFile))), object : MediaUploadListener {
                override fun onMediaUploaded(response: MediaResponse?) {
                    uploadingCount--
                    if (uploadingCount > 0) {
                        uploadingLayout.visibility = View.VISIBLE
                        if (uploadingCount > 1) {
                            uploadingCountText.text = "($uploadingCount)"
                        } else {
                            uploadingCountText.text = ""
                        }
                    } else {
                        uploadingLayout.visibility = View.GONE
                    }

                    // A null upload response still lowers the counter but sends no message.
                    if (response != null) {
                        fbImageChatMessage.setMediaResponse(response)
                        sendMessage(Gson().toJson(fbImageChatMessage), ChatMessageType.MEDIA_IMAGE.messageType)
                    }
                }
            })
        } else if (mediaFileDTO.mediaType == MediaType.VIDEO) {
            when (groupType) {
                GroupType.CHAT -> PayBoardIndicApplication.logEvent("group_video_share")
                GroupType.SHOPPING -> PayBoardIndicApplication.logEvent("group_video_share_shopping")
                GroupType.PUBLIC_GROUP -> PayBoardIndicApplication.logEvent("group_video_share_public")
                else -> {}
            }
            // The video upload ends in onSuccess or onFailure, and both lower the counter, so the
            // overlay also clears after failed uploads.
            ChatMediaUtils.uploadVideo(this, mediaFileDTO, object : ResultCallback {
                override fun onSuccess(uuid: Any?) {
                    uploadingCount--
                    if (uploadingCount > 0) {
                        uploadingLayout.visibility = View.VISIBLE
                        if (uploadingCount > 1) {
                            uploadingCountText.text = "($uploadingCount)"
                        } else {
                            uploadingCountText.text = ""
                        }
                    } else {
                        uploadingLayout.visibility = View.GONE
                    }

                    if (uuid != null) {
                        // The success value is cast to the video response, given the caption if
                        // there is one, and sent as a MEDIA_VIDEO message; a null value sends
                        // nothing.
                        val payload = uuid as ChatVideoResponse
                        if (caption.isNotEmpty())
                            payload.caption = caption
                        sendMessage(Gson().toJson(payload), ChatMessageType.MEDIA_VIDEO.messageType)
                    }
                }

                override fun onFailure() {

                    uploadingCount--
                    if (uploadingCount > 0) {
                        uploadingLayout.visibility = View.VISIBLE
                        if (uploadingCount > 1) {
                            uploadingCountText.text = "($uploadingCount)"
                        } else {
                            uploadingCountText.text = ""
                        }
                    } else {
                        uploadingLayout.visibility = View.GONE
                    }
                }
            })

        }
    }


}
