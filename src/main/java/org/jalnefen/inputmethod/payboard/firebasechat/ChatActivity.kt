/*
 * Runs a one-to-one chat screen and the game and media features built on it. onCreate takes the
 * opponent's ConnectionData from the intent, stores or refreshes its row in the local connections
 * table, requests history and opens the live chat through the base class. Messages arrive through
 * the overridden hooks: loadMessage inserts older pages into the shared chatMessages list, and
 * receivedMessage appends new ones and rebuilds the stored preview. Game requests go to the server
 * and then out as chat messages, and checkGameActivity turns received ones into a timed request
 * card. Picked media passes through an editor, is uploaded while uplodingCount tracks pending
 * uploads, and is then sent.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import retrofit2.Call

import retrofit2.Callback

import okhttp3.ResponseBody

import retrofit2.Response

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.custom_views.ButtonLocalized
import com.elrevik.common.custom_views.EditTextLocalized
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.VideoTrimDTO
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.ConnectBattleRequest
import com.elrevik.common.models.chat.model.ConnectBattleResponse
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.GenericCard
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.chat.model.M91DostOrderResponseDto
import com.elrevik.common.models.chat.model.SupportProductChat
import com.elrevik.common.models.tournaments.BattleData
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.models.winners.MediaResponse
import com.elrevik.common.rest.PayBoardApi
import network.RetrofitProvider
import org.jalnefen.inputmethod.payboard.utils.LocalDB

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File


import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.indic.R
import org.jalnefen.inputmethod.payboard.listeners.MediaUploadListener
import org.jalnefen.inputmethod.payboard.listeners.RecordingListner
import callbacks.ResultCallback as UploadResultListener
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMediaUtils as ChatVideoUploader
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix
import org.jalnefen.inputmethod.payboard.ui.status_camera.utility.ImageQuality
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.HomeIntentFactory
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity
import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment



import resources.ResourceUtils

/**
 * Besides the base class, this activity is its own base-class listener (getChatBaseActivityListner
 * returns this) and the recording listener of the speech-to-text dialog, whose done() callback
 * sends the spoken text.
 */
class ChatActivity : ChatBaseActivity(),
    ChatBaseActivity.ChatBaseActivityListner,
    RecordingListner {
    /**
     * Read from the is_notif extra in onCreate; when true, leaving this screen with back also
     * starts the home screen.
     */
    internal var fromNotif = false
    /**
     * Created in onCreate over the base class's chatMessages list, so new messages appear by
     * adding to that list and calling notifyDataSetChanged on this adapter.
     */
    internal var chatAdapter: ChatAdapter? = null
    /**
     * Holds at most one GameRequestTimer: a new incoming request cancels the old timer before
     * starting its own, and hiding or cancelling the game card cancels it too.
     */
    var countDownTimer: CountDownTimer? = null
    internal var aniSlide: Animation? = null
    /**
     * Zoom-in animation played on the game card by receivedGameRequestDialog, which sets its
     * duration to 500 ms; it is loaded only outside dost chats, so it is null there and the safe
     * call skips it.
     */
    internal var aniSlide2: Animation? = null
    internal var context: Context? = null
    /**
     * Count of media uploads in flight: receivedMedia raises it and each upload callback lowers
     * it. Above 1 it is shown as "(n)", at 1 the text is blank, and at 0 the uploading bar hides.
     * E.g. picking three images gives 1, 2, 3 and shows (3); after two finish the count is 1, the
     * text is blank and the bar stays.
     */
    internal var uplodingCount = 0
    var detailOpenedOfPosition = 0

    public override fun getChatBaseActivityListner(): ChatBaseActivity.ChatBaseActivityListner {
        return this
    }

    /**
     * Pays the gift that a locked message asks for (ChatAdapter.unlockGift): the unlock request of
     * ChatLockCallback, whose answer marks the message unlocked for this user in the chat's node.
     */
    fun payToUnlockForMessage(activity: Activity, gift: com.elrevik.common.models.videodetail.SupportGift, message: FBChatMessage) {
        // Nothing happens when no adapter exists. The adapter's chatConnection is set to the
        // current database reference before ChatLockCallback receives that adapter.
        chatAdapter?.let {
            it.chatConnection = getDatabaseReference()
            ChatLockCallback(it, gift, message).onActive()
        }
    }

    // The base class's screen hook: this screen sets its own layout in onCreate.
    override fun createChatScreen(): ChatScreen? = null

    /**
     * In-memory copy of the opponent row from the chatPairData extra; its lastMessage,
     * lastmessageTime, messageCount and uid are changed by receivedMessage and written back to the
     * local connections table.
     */
    private var connectionData: ConnectionData? = null

    val messageChangesReceiver: FBChatMessageChangesReceiver = FBChatMessageChangesReceiver()

    /**
     * Registered in onStart and unregistered in onStop for the com.chat.listmessageupdate action;
     * on each broadcast it redraws the whole list without reloading anything.
     */
    inner class FBChatMessageChangesReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            chatAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Picker settings rebuilt by initPixOption; their request code (135) is what onActivityResult
     * compares against to recognise the picker's result.
     */
    private var mediaOptions: Options? = null

    private var isPDOpen: Boolean = false

    fun backAction(view: View) {
        onBackPressed()
    }

    /**
     * The empty-chat label shows only when the base class reports no data and chatMessages is also
     * empty, so any message already in the list hides it. The outer check skips layouts that lack
     * the view.
     */
    public override fun noMessage(noData: Boolean) {
        if (findViewById<TextViewLocalized>(R.id.noChatMessage) != null) {
            if (noData && chatMessages.size == 0) {
                findViewById<TextView>(R.id.noChatMessage).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.noChatMessage).visibility = View.GONE
            }
        }
    }

    // Called back by the speech-to-text dialog with the recognised text.
    override fun done(msg: String?) {
        // Null text is ignored; otherwise the text is trimmed, sent as a TEXT message, and the
        // typing box is emptied.
        msg?.let {
            sendMessage(it.trim(), ChatMessageType.TEXT.messageType)
            findViewById<EditTextLocalized>(R.id.edt_chatscreen_typeyourmessage).setText("")
        }
    }

    /**
     * Two-step media flow. The picker's result, matched by the mediaOptions request code, carries
     * the chosen paths, which go to ImageEditActivity under code 137. The editor's result carries
     * VideoTrimDTO items, and each is uploaded through receivedMedia.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mediaOptions != null && requestCode == mediaOptions!!.getRequestCode() && resultCode == Activity.RESULT_OK && data != null) {
            // Kept so that the next picker launch, which rebuilds its options with
            // setPreSelectedUrls(returnValue), opens with these paths already selected.
            returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS)
            val intentEdit = Intent(this, ImageEditActivity::class.java)
            intentEdit.putExtra("images", returnValue)
            intentEdit.putExtra("isComment", true)
            startActivityForResult(intentEdit, 137)
        } else if (requestCode == 137 && resultCode == Activity.RESULT_OK && data != null) {
            // The editor returns its list under the same Pix.IMAGE_RESULTS key that the picker
            // uses.
            returnValueDTO =
                data.getSerializableExtra(Pix.IMAGE_RESULTS) as ArrayList<VideoTrimDTO>
            if (returnValueDTO.size > 0) {
                var caption: String?
                caption = if (data.hasExtra("CAPTION")) {
                    data.getStringExtra("CAPTION")
                } else {
                    ""
                }
                // Only the first item carries the caption. E.g. three edited items with caption
                // "hi" send "hi" with the first item and no caption with the other two.
                for (i in returnValueDTO.indices) {
                    if (i == 0) {
                        receivedMedia(returnValueDTO[0], caption!!)
                    } else {
                        receivedMedia(returnValueDTO[i], "")
                    }
                }
            }
        }
    }

    /**
     * The last list returned by the editor, replaced on every code-137 result.
     */
    var returnValueDTO: ArrayList<VideoTrimDTO> = ArrayList()

    /**
     * super.onBackPressed finishes this screen first. When it was opened from a notification, the
     * intent from HomeIntentFactory.createIntent with argument 0 is then started.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (fromNotif) {
            val intent = HomeIntentFactory.createIntent(this, 0)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_list)
        // Created before anything else so that the history and live callbacks started further down
        // can notify it. Its name fields are filled in later, once connectionData is known.
        chatAdapter = ChatAdapter(
            this,
            chatMessages,
            null,
            "",
            "",
            supportFragmentManager
        )

        PayBoardIndicApplication.trackEvent("fire_base_chat_screen")

        initPixOption()
        // A request under code 199 makes onRequestPermissionsResult only build the picker options
        // if they are missing; it does not open the picker.
        if (!AppUtils.isStoragePermissionGranted(this)) {
            // Storage permission is missing.
            val permissionList = ArrayList<String>()
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            val permissionsref = permissionList.toTypedArray()
            ActivityCompat.requestPermissions(
                this,
                permissionsref, 199
            )
        }
        // Without extras or a stored auth id there is no chat to show, so a toast appears and the
        // screen finishes before any view or listener is set up.
        if (intent == null || intent.extras == null || LocalDB.getInstance().getXmppAuthId(this).isNullOrEmpty()) {
            Toast.makeText(
                this,
                ResourceUtils.getString(this, com.money91.R.string.something_went_wrong),
                Toast.LENGTH_LONG
            ).show()
            finish()
            return
        }
        val extras = intent.extras!!
        val authId = LocalDB.getInstance().getXmppAuthId(this)
        clearAuthId(authId)
        fromNotif = extras.getBoolean("is_notif", false)
        if (extras.getSerializable("chatPairData") == null) {
            onBackPressed()
        }
        // as? yields null when the extra is missing or is not a ConnectionData, and null skips the
        // whole setup block below.
        connectionData = extras.getSerializable("chatPairData") as? ConnectionData
        if (connectionData != null) {
            // A pair without xmppUserId cannot be looked up or loaded, so the screen finishes.
            if (connectionData!!.xmppUserId == null) {
                finish()
            } else {
                // The unread count is zeroed on the in-memory copy here and on the stored row
                // below.
                connectionData!!.messageCount = 0

                // The loading overlay shows for at most five seconds; receivedMessage hides it
                // sooner when the first message arrives.
                findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.VISIBLE
                Handler().postDelayed({
                    findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.GONE
                }, 5000)

                // Lookup by xmppUserId: an existing row gets the fresh name and a zero unread
                // count, and a missing row is inserted from the extra.
                val user_data = AppDB.getInstance(this).connectionsDataDao().getUsersByXmppId(
                    connectionData!!.xmppUserId
                )

                if (user_data != null) {
                    user_data.name = connectionData!!.name
                    user_data.messageCount = 0
                    AppDB.getInstance(PayBoardIndicApplication.getAppContext()).connectionsDataDao()
                        .updateConnection(user_data)
                } else {
                    AppDB.getInstance(PayBoardIndicApplication.getAppContext()).connectionsDataDao()
                        .insertAllConnection(connectionData)
                }

                setShowOnTop(connectionData!!.isShowOnTop)
                // History for this opponent is requested before connectChat opens the live
                // connection with the base class's currentUserId and chatRoomId.
                loadChatHistory(connectionData!!.xmppUserId)

                connectChat(currentUserId, chatRoomId)

                // A null name shows as blank text both in the header and in the adapter.
                if (connectionData!!.name != null) {
                    val tv = findViewById<TextView>(R.id.opponentName)
                    tv.text = connectionData!!.name
                    if (chatAdapter != null) {
                        chatAdapter!!.opponentName = connectionData!!.name
                    }
                } else {
                    val tv = findViewById<TextView>(R.id.opponentName)
                    tv.text = ""
                    if (chatAdapter != null) {
                        chatAdapter!!.opponentName = ""
                    }
                }
                if (chatAdapter != null) {
                    chatAdapter!!.userName = AppUtils.getUserName()
                }

                // In this chat kind the input depends on access. refreshMessageAccess applies the
                // current isMessageAccessAllowed, and a value listener is attached to the chat's
                // database reference. The remover lambda keeps both the query and the listener, so
                // onDestroy can detach exactly that listener.
                if (isMall91DostChat) {
                    PayBoardIndicApplication.trackEvent("Mall91_dost_chat_inside")
                    refreshMessageAccess()
                    val query = getDatabaseReference()
                    if (query != null) {
                        val accessListener = ChatAccessValueListener(this)
                        query.addValueEventListener(accessListener)
                        accessListenerRemover = { query.removeEventListener(accessListener) }
                    }
                } else {
                    // In other chats the opponent's picture is clickable through
                    // OpponentPicClickListener.
                    findViewById<CircleImageView>(R.id.iv_opponent_user_pic)
                        .setOnClickListener(OpponentPicClickListener(this))
                }

                // Glide is given the application context, so this circular picture request is not
                // bound to this activity's lifecycle.
                Glide.with(PayBoardIndicApplication.getAppContext())
                    .load(connectionData!!.image)
                    .apply(RequestOptions.circleCropTransform().placeholder(com.money91.R.drawable.placeholder_img))
                    .into(findViewById<CircleImageView>(R.id.iv_opponent_user_pic))
            }
        }

        // This also runs when connectionData was null, so the list, input and buttons are wired on
        // every path that did not return early.
        val recyclerView = findViewById<RecyclerView>(R.id.user_chat_list)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = chatAdapter
        context = this

        // The options are rebuilt on every tap so the preselected paths in returnValue are
        // current. Without storage permission the request uses code 9921, and a full grant opens
        // the picker from onRequestPermissionsResult.
        findViewById<ImageButton>(R.id.mediaButton).setOnClickListener {
            initPixOption()
            if (AppUtils.isStoragePermissionGranted(this)) {
                if (mediaOptions != null)
                    Pix.start(this@ChatActivity, mediaOptions)

            } else {
                val permissionList = ArrayList<String>()
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                val permissionsref = permissionList.toTypedArray()
                ActivityCompat.requestPermissions(
                    this,
                    permissionsref,
                    9921
                )
            }
        }

        val sendButton =
            this.findViewById<ImageButton>(R.id.btn_chatscreen_send)
        // Blank or whitespace-only input sends nothing, but the box is cleared in both cases.
        sendButton.setOnClickListener {
            val editText =
                findViewById<EditTextLocalized>(R.id.edt_chatscreen_typeyourmessage)
            val message = editText.text.toString().trim()
            if (!TextUtils.isEmpty(message))
                sendMessage(message, ChatMessageType.TEXT.messageType)
            findViewById<EditTextLocalized>(R.id.edt_chatscreen_typeyourmessage).setText("")

        }

        // Older messages are requested only when the list holds at least one full page. E.g. with
        // messagesPerPage 20, a list of 12 just stops the spinner and a list of 20 calls
        // loadMoreMessages.
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).setOnRefreshListener {
            if (chatMessages.size >= messagesPerPage) {
                loadMoreMessages()
            } else {
                findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing =
                    false
            }
        }

        // Game features exist only outside dost chats: the card animations and a horizontal games
        // strip whose items are fetched by getGameList and handled by GamesListCallback.
        if (!isMall91DostChat) {
            aniSlide = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
            aniSlide2 = AnimationUtils.loadAnimation(this, R.anim.zoom_in)

            val gamesList = this.findViewById<RecyclerView>(R.id.gamesList)
            val linaerLayoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            gamesList.layoutManager = linaerLayoutManager

            val responseFragment = RetrofitProvider.getInstance(this)
                .create(PayBoardApi::class.java)
            responseFragment.getGameList().enqueue(GamesListCallback(this))
        }

        // Swaps the two buttons: any text shows send and hides the mic, and an empty box shows the
        // mic again.
        findViewById<EditTextLocalized>(R.id.edt_chatscreen_typeyourmessage).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length > 0) {
                        findViewById<ImageButton>(R.id.btn_chatscreen_send).visibility = View.VISIBLE
                        findViewById<ImageButton>(R.id.btn_chatscreen_mic).visibility = View.GONE
                    } else {
                        findViewById<ImageButton>(R.id.btn_chatscreen_mic).visibility = View.VISIBLE
                        findViewById<ImageButton>(R.id.btn_chatscreen_send).visibility = View.GONE
                    }
                }
            }
        })
        findViewById<ImageButton>(R.id.btn_chatscreen_mic).setOnClickListener {
            // This checks and requests RECORD_AUDIO under its own request code, so a grant result
            // here leads onRequestPermissionsResult to open speech-to-text.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                callSpeechToTextFragment()
            } else {
                val permissionList = ArrayList<String>()
                permissionList.add(Manifest.permission.RECORD_AUDIO)
                val permissionsref = permissionList.toTypedArray()
                ActivityCompat.requestPermissions(
                    this!!,
                    permissionsref,
                    9922
                )
            }
        }



        // The flag keeps the root layout's global layout listener from being added a second time.
        if (!keyboardListenersAttached) {
            findViewById<RelativeLayout>(R.id.rootLayout).viewTreeObserver.addOnGlobalLayoutListener(
                keyboardLayoutListener
            )
            keyboardListenersAttached = true
        }
        // Code 0 matches no branch in onRequestPermissionsResult, so a grant here only shows up in
        // later permission checks.
        if (!AppUtils.isStoragePermissionGranted(this)) {
            // Storage permission is missing.
            val permissionList = ArrayList<String>()
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            val permissionsref = permissionList.toTypedArray()
            ActivityCompat.requestPermissions(
                this,
                permissionsref,
                0
            )
        }
    }

    private var keyboardListenersAttached = false

    /**
     * Set only when an access listener was attached; onDestroy invokes it and then clears it.
     */
    private var accessListenerRemover: (() -> Unit)? = null

    /**
     * Any denied permission in the result shows one toast and returns, so a branch runs only when
     * every requested permission was granted; an empty grantResults array passes the loop.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(
                    this,
                    ResourceUtils.getString(this, com.money91.R.string.all_permissions_not_grated),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
        }
        // Each request code maps back to where it was requested: 199 from onCreate, 9921 from the
        // media button and 9922 from the mic button.
        if (requestCode == 199) {
            if (mediaOptions == null)
                initPixOption()
        } else if (requestCode == 9921) {
            // This runs for code 9921 from the media button. mediaOptions
            // is passed as is.
            Pix.start(this@ChatActivity, mediaOptions)
        } else if (requestCode == 9922) {
            callSpeechToTextFragment()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Registering here and unregistering in onStop delivers updates only while the screen is
     * started. The try blocks catch the exception that unregisterReceiver throws for a receiver
     * that is not registered.
     */
    override fun onStart() {
        super.onStart()
        try {
            registerReceiver(messageChangesReceiver, IntentFilter("com.chat.listmessageupdate"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            unregisterReceiver(messageChangesReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Detaches the database access listener before the base class tears down; for chats that never
     * attached one the remover is null and nothing runs.
     */
    override fun onDestroy() {
        accessListenerRemover?.invoke()
        accessListenerRemover = null
        super.onDestroy()
    }

    /**
     * The keyboard counts as shown when the root view is taller than the layout by more than the
     * content view's bottom edge, and then the list scrolls to the last message. E.g. root 2000 px
     * and layout 1100 px give a difference of 900, which scrolls when the content bottom is 800.
     */
    val keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            Log.i(">>>", "ViewTreeObserver")
            val rootLayout = findViewById<RelativeLayout>(R.id.rootLayout)
            val screenHeight = rootLayout.rootView.height
            val heightDiff = screenHeight - rootLayout.height

            val contentView = window
                    .findViewById<View>(Window.ID_ANDROID_CONTENT)

            // The root view is taller than the content bottom while the keyboard is shown
            if (heightDiff > contentView.bottom && findViewById<RecyclerView>(R.id.user_chat_list) != null) {
                if (chatMessages != null && chatMessages.size > 0) {
                    findViewById<RecyclerView>(R.id.user_chat_list)
                            .smoothScrollToPosition(chatMessages.size - 1)
                }
            }
        }
    }

    /**
     * Hook for older pages. Each message first goes through checkGameActivity and is then inserted
     * at the base class's getInsertPosition, not appended. A null message only stops the refresh
     * spinner.
     */
    override fun loadMessage(
        newChatMessage: FBChatMessage?,
        msgKey: String
    ) {
        if (newChatMessage != null) {
            checkGameActivity(newChatMessage, msgKey)
            chatMessages.add(
                getInsertPosition(),
                newChatMessage
            )
            chatAdapter?.notifyDataSetChanged()
            // After a full page of messagesPerPage items is inserted at the top, index
            // messagesPerPage is the message that was first before the load.
            findViewById<RecyclerView>(R.id.user_chat_list).smoothScrollToPosition(messagesPerPage)


        }
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
    }

    /**
     * Hook for live messages. It hides the loading overlay, appends the message and jumps to the
     * end. It then rebuilds the connection's lastMessage preview from the message type and saves
     * the row only while this screen is resumed.
     */
    override fun receivedMessage(
        newChatMessage: FBChatMessage?,
        msgKey: String
    ) {
        findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.GONE
        if (newChatMessage != null) {
            checkGameActivity(newChatMessage, msgKey)

            chatMessages.add(newChatMessage)
            chatAdapter?.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.user_chat_list).scrollToPosition(chatMessages.size - 1)

            if (connectionData != null)
                // The preview time always follows the most recently received message's timestamp.
                connectionData!!.lastmessageTime = newChatMessage.timeInMillis

            // The three game previews share one rule: the first format argument is this user's
            // name when userId equals currentUserId and the opponent's name otherwise, and the
            // second is the game name parsed from the message's JSON body.
            if (newChatMessage.messageType == ChatMessageType.GAME_REQUEST.messageType) {
                val battleData =
                    Gson().fromJson(newChatMessage.message, BattleData::class.java)
                if (newChatMessage.userId == currentUserId) {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                String.format(
                                    this.getString(com.money91.R.string.game_reuqest_chat),
                                    AppUtils.getUserName(),
                                    battleData.gameName
                                )
                } else {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                String.format(
                                    this.getString(com.money91.R.string.game_reuqest_chat),
                                    connectionData!!.name,
                                    battleData.gameName
                                )
                }
            } else if (newChatMessage.messageType == ChatMessageType.GAME_CANCEL.messageType) {
                val battleData =
                    Gson().fromJson(newChatMessage.message, BattleData::class.java)
                if (newChatMessage.userId == currentUserId) {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                String.format(
                                    this.getString(com.money91.R.string.game_cancel_message),
                                    AppUtils.getUserName(),
                                    battleData.gameName
                                )
                } else {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                String.format(
                                    this.getString(com.money91.R.string.game_cancel_message),
                                    connectionData!!.name,
                                    battleData.gameName
                                )

                }
            } else if (newChatMessage.messageType == ChatMessageType.GAME_JOIN.messageType) {
                val connectBattleResponse =
                    Gson().fromJson(newChatMessage.message, ConnectBattleResponse::class.java)
                if (newChatMessage.userId == currentUserId) {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                String.format(
                                    this.getString(com.money91.R.string.game_join_chat),
                                    AppUtils.getUserName(),
                                    connectBattleResponse.gameData.name
                                )
                } else {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                String.format(
                                    this.getString(com.money91.R.string.game_join_chat),
                                    connectionData!!.name,
                                    connectBattleResponse.gameData.name
                                )
                }
            } else if (newChatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
                // Image previews are the camera label followed by the caption, or by the word
                // Photo when the parsed body or its caption is null.
                val imageChatMessage =
                    Gson().fromJson(newChatMessage.message, ImageChatMessage::class.java)
                if (imageChatMessage != null && imageChatMessage.caption != null) {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                ResourceUtils.getString(this, com.money91.R.string.camera_chat_image) + " " + imageChatMessage.caption
                } else {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                ResourceUtils.getString(this, com.money91.R.string.camera_chat_image) + " " + ResourceUtils.getString(this, com.money91.R.string.Photo)
                }
            } else if (newChatMessage.messageType == ChatMessageType.MEDIA_VIDEO.messageType) {
                // Video previews follow the same rule as images, with the video label and the word
                // Video.
                val imageChatMessage =
                    Gson().fromJson(newChatMessage.message, ChatVideoResponse::class.java)
                if (imageChatMessage != null && imageChatMessage.caption != null) {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                ResourceUtils.getString(this, com.money91.R.string.camera_chat_video) + " " + imageChatMessage.caption
                } else {
                    if (connectionData != null)
                        connectionData!!.lastMessage =
                                ResourceUtils.getString(this, com.money91.R.string.camera_chat_video) + " " + ResourceUtils.getString(this, com.money91.R.string.Video)
                }
            } else if (newChatMessage.messageType == ChatMessageType.TEXT.messageType) {
                if (connectionData != null)
                    connectionData!!.lastMessage = newChatMessage.message
            } else if (newChatMessage.messageType == ChatMessageType.GENERIC_CARD.messageType) {
                if (connectionData != null)
                    connectionData!!.lastMessage = ""
                try {
                    val genericCard = Gson().fromJson(newChatMessage.message, GenericCard::class.java)
                    if (!TextUtils.isEmpty(genericCard.title)) {
                        if (connectionData != null)
                            connectionData!!.lastMessage = genericCard.title
                    }
                } catch (e: Exception) {
                }
            } else if (newChatMessage.messageType == ChatMessageType.TEXT_COMMON.messageType) {
                if (connectionData != null)
                    connectionData!!.lastMessage = newChatMessage.message
            } else if (newChatMessage.messageType == ChatMessageType.SHOPPING_ORDER_MALL_DOST.messageType) {
                if (connectionData != null)
                    connectionData!!.lastMessage = ""
                try {
                    val responseBean = Gson().fromJson(newChatMessage.message, SupportProductChat::class.java)
                    if (responseBean.message != null) {
                        if (connectionData != null)
                            connectionData!!.lastMessage = responseBean.message
                    }
                } catch (e: Exception) {
                }
            } else if (newChatMessage.messageType == ChatMessageType.SHOPPING_ORDER.messageType) {
                if (connectionData != null)
                    connectionData!!.lastMessage = ""
            } else if (newChatMessage.messageType == ChatMessageType.COD_ORDER_COMPLETE.messageType) {
                // A parse failure logs the exception and clears the preview instead of leaving the
                // previous text.
                try {
                    val responseBean = Gson().fromJson(newChatMessage.message.toString(), M91DostOrderResponseDto::class.java)
                    if (connectionData != null) connectionData!!.lastMessage = responseBean.message
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (connectionData != null) connectionData!!.lastMessage = ""
                }

            } else if (newChatMessage.messageType == ChatMessageType.SHOPPING_BANNER.messageType) {
                if (connectionData != null)
                    connectionData!!.lastMessage = ResourceUtils.getString(this, com.money91.R.string.dost_banner_message)
            } else if (newChatMessage.messageType == ChatMessageType.GLANCE_PRODUCTS.messageType) {
                if (connectionData != null)
                    connectionData!!.lastMessage = ResourceUtils.getString(this, com.money91.R.string.glance_products_messge)
            } else if (newChatMessage.messageType == ChatMessageType.CONFIRM_ORDER.messageType) {
                if (connectionData != null) {
                    connectionData!!.lastMessage = ""
                }
                try {
                    val responseBean = Gson().fromJson(newChatMessage.message, SupportProductChat::class.java)
                    if (responseBean.message != null) {
                        if (connectionData != null)
                            connectionData!!.lastMessage = responseBean.message
                    }
                } catch (e: Exception) {
                }
            } else {
                // Any type not matched above gets the generic unsupported-message text as its
                // preview.
                if (connectionData != null)
                    connectionData!!.lastMessage = ResourceUtils.getString(this, com.money91.R.string.message_not_support)
            }

            // Only while resumed, the unread count is zeroed and the row is saved. If the
            // in-memory copy still has uid 0, the stored row's uid is copied in first, so the
            // update carries that row's uid.
            if (this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (connectionData != null)
                    connectionData!!.messageCount = 0
                if (connectionData != null && connectionData!!.uid == 0) {
                    val user_data = AppDB.getInstance(this).connectionsDataDao().getUsersByXmppId(
                        if (connectionData != null) connectionData!!.xmppUserId else null
                    )
                    if (user_data != null)
                        if (connectionData != null)
                            connectionData!!.uid =
                                    user_data.uid
                }
                if (connectionData != null)
                    AppDB.getInstance(PayBoardIndicApplication.getAppContext()).connectionsDataDao()
                        .updateConnection(connectionData)
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh).isRefreshing = false
    }

    /**
     * Runs for both history and live messages. A waiting GAME_REQUEST schedules GameRequestTask on
     * the main thread, GAME_CANCEL hides the card, and GAME_JOIN hides the card and, unless
     * endGame is true, schedules GameJoinTask. Other types do nothing.
     */
    fun checkGameActivity(
        newChatMessage: FBChatMessage?,
        msgKey: String
    ) {
        if (newChatMessage?.messageType == ChatMessageType.GAME_REQUEST.messageType) {
            val battleData =
                Gson().fromJson(newChatMessage.message, BattleData::class.java)
            if (battleData.isWaiting) {
                AppUtils.runOnMainThread(
                    PayBoardIndicApplication.getAppContext(),
                    GameRequestTask(this, newChatMessage, battleData, msgKey)
                )
            }
        } else if (newChatMessage?.messageType == ChatMessageType.GAME_CANCEL.messageType) {
            hideGameCard()
        } else if (newChatMessage?.messageType == ChatMessageType.GAME_JOIN.messageType) {
            hideGameCard()
            val connectBattleResponse =
                Gson().fromJson(newChatMessage.message, ConnectBattleResponse::class.java)
            // endGame is a nullable Boolean here, and null counts the same as false.
            if (connectBattleResponse.endGame == null || !connectBattleResponse.endGame) {
                AppUtils.runOnMainThread(
                    PayBoardIndicApplication.getAppContext(),
                    GameJoinTask(this, connectBattleResponse, msgKey)
                )
            }

        }
    }

    /**
     * Two steps. First the server gets a fresh BattleData holding only fee, feeType and the
     * opponent's id. Only for an HTTP 200 with a body is the caller's battleData, marked waiting
     * and addressed to the opponent, sent as a GAME_REQUEST chat message. A 400 shows the server's
     * error, and other codes only hide the overlay.
     */
    fun requestForGame(battleData: BattleData) {
        val newBattleRequest = BattleData()
        newBattleRequest.fee = battleData.fee
        newBattleRequest.feeType = battleData.feeType

        if (connectionData != null) {
            if (connectionData!!.xmppUserId != null) {
                newBattleRequest.opponentXAuthID = connectionData!!.xmppUserId
            }
        }

        findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.VISIBLE
        val responseFragment = RetrofitProvider.getInstance(this)
            .create(PayBoardApi::class.java)
        responseFragment.sendBattleRequest(newBattleRequest).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.GONE
                if (response.body() != null && response.code() == 200) {
                    // These two fields are what make a receiver's checkGameActivity open the
                    // request card, since it acts only on isWaiting requests.
                    battleData.opponentXAuthID = connectionData?.xmppUserId
                    battleData.isWaiting = true
                    val message = Gson().toJson(battleData)
                    sendMessage(message, ChatMessageType.GAME_REQUEST.messageType)
                } else if (response.errorBody() != null && response.code() == 400) {
                    AppUtils.showErrorResponse(PayBoardIndicApplication.getAppContext(), response)
                }
            }

            // On a network failure the overlay is hidden and a long "Fail" toast is shown through
            // the application context.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.GONE
                Toast.makeText(PayBoardIndicApplication.getAppContext(), "Fail", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Sends a GAME_CANCEL carrying the same battle JSON, which makes checkGameActivity hide the
     * card for whoever receives it. The request is removed through the base class's
     * removeGameRequest, and the local card and timer are cleared on the UI thread.
     */
    fun cancelRequest(battleData: BattleData, messageKey: String) {
        val message = Gson().toJson(battleData)
        sendMessage(message, ChatMessageType.GAME_CANCEL.messageType)
        removeGameRequest(messageKey, battleData)
        runOnUiThread {
            findViewById<CardView>(R.id.gameCardView).visibility = View.GONE
            findViewById<RecyclerView>(R.id.gamesList).visibility = View.VISIBLE
            countDownTimer?.cancel()
        }
    }

    /**
     * Shows the incoming-request card with reject and join in place of cancel, and hides the games
     * strip. The timer bar's maximum is MAX_REQUEST_TIME and its progress is timeLeft, so timeLeft
     * 12 shows 12 of 30 and starts a 12000 ms countdown that ticks every 1000 ms.
     */
    fun receivedGameRequestDialog(
        battleData: BattleData,
        messageKey: String,
        timeLeft: Int
    ) {
        runOnUiThread {
            aniSlide2?.duration = 500
            findViewById<CardView>(R.id.gameCardView).startAnimation(aniSlide2)
            findViewById<CardView>(R.id.gameCardView).visibility = View.VISIBLE
            findViewById<ButtonLocalized>(R.id.cancelButton).visibility = View.GONE
            findViewById<ButtonLocalized>(R.id.rejectButton).visibility = View.VISIBLE
            findViewById<ButtonLocalized>(R.id.joinButton).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.gamesList).visibility = View.GONE

            findViewById<ProgressBar>(R.id.gameTimerProgressBar).max = MAX_REQUEST_TIME
            findViewById<ProgressBar>(R.id.gameTimerProgressBar).progress = timeLeft
            findViewById<TextView>(R.id.gameNameTextView).text = battleData.gameName
            if (battleData.gameIconUrl != null) {
                Glide.with(PayBoardIndicApplication.getAppContext())
                    .load(battleData.gameIconUrl)
                    .apply(
                        RequestOptions.circleCropTransform().placeholder(com.money91.R.drawable.placeholder_img)
                    )
                    .into(findViewById<ImageView>(R.id.gameImage))
            }

            // Any earlier timer is cancelled first, so only one countdown runs at a time.
            countDownTimer?.cancel()
            countDownTimer = GameRequestTimer(
                this,
                (timeLeft * 1000).toLong(),
                1000
            )
            countDownTimer!!.start()


            // The listeners are set again for each request, so they act on this request's
            // battleData and messageKey.
            findViewById<ButtonLocalized>(R.id.rejectButton).setOnClickListener {
                cancelRequest(battleData, messageKey)
            }


            findViewById<ButtonLocalized>(R.id.joinButton).setOnClickListener {
                joinGame(battleData, messageKey)
            }
        }


    }

    /**
     * Hides the card and stops the timer. It then asks the server to connect this pair's auth id
     * with battleData's opponentXAuthID under battleData.referenceId; JoinGameCallback gets the
     * reply along with the same key and battle.
     */
    fun joinGame(battleData: BattleData, messageKey: String) {
        hideGameCard()

        val request = ConnectBattleRequest()
        request.setxAuthId1(connectionData?.xmppUserId)
        request.setxAuthId2(battleData.opponentXAuthID)

        findViewById<RelativeLayout>(R.id.rl_progress_bar).visibility = View.VISIBLE
        val responseFragment = RetrofitProvider.getInstance(this)
            .create(PayBoardApi::class.java)
        responseFragment.connectBattle(request, battleData.referenceId).enqueue(JoinGameCallback(this, messageKey, battleData))
    }

    @SuppressLint("WrongConstant")
    fun showGameProgresNotification(data: ConnectBattleResponse, currentTime: Long) {
        // Passes the opponent row, the battle response and the given time to NotificationService
        // as extras; starting that service is the method's only action.
        val intent = Intent(this, NotificationService::class.java)
        intent.putExtra("connectionData", connectionData)
        intent.putExtra("connectBattleResponse", data)
        intent.putExtra("currentTime", currentTime)
        this.startService(intent)
    }

    /**
     * Images are saved locally under a millisecond timestamp, which also becomes the message's
     * name, and are then uploaded. Videos go through ChatVideoUploader.uploadVideo, and its result
     * object becomes the message body. Each completion lowers the pending count and updates the
     * bar, and a message is sent only for a non-null result.
     */
    fun receivedMedia(mediaModel: VideoTrimDTO, caption: String) {
        uplodingCount++
        if (uplodingCount > 1) findViewById<TextView>(R.id.uploadingCountText).text =
            "(" + uplodingCount + ")"
        else findViewById<TextView>(R.id.uploadingCountText).text = ""
        findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.user_chat_list).scrollToPosition(chatMessages.size - 1)
        if (mediaModel.mediaType == MediaType.IMAGE) {
            PayBoardIndicApplication.trackEvent("chat_image_share")
            val uniqueName = System.currentTimeMillis().toString()
            val uploadImageMessage = ImageChatMessage()
            uploadImageMessage.name = uniqueName
            // An empty caption leaves the caption field unset rather than empty.
            if (caption.length > 0)
                uploadImageMessage.caption = caption

            AppUtils.saveImageFile(this, android.net.Uri.fromFile(File(mediaModel.dstFile)), uniqueName)
            // config.AppConfig.getPath turns the file URI into the path that uploadImage receives.
            val path = config.AppConfig.getPath(this, android.net.Uri.fromFile(File(mediaModel.dstFile)))
            AppUtils.uploadImage(this, path, object : MediaUploadListener {
                override fun onMediaUploaded(mediaResponse: MediaResponse?) {
                    // The same counter steps appear in all three callbacks: lower the count, keep
                    // the bar with "(n)" above one, blank text at one, and hide the bar at zero.
                    uplodingCount--
                    if (uplodingCount > 0) {
                        findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.VISIBLE
                        if (uplodingCount > 1) findViewById<TextView>(R.id.uploadingCountText).text =
                            "(" + uplodingCount + ")"
                        else findViewById<TextView>(R.id.uploadingCountText).text = ""
                    } else {
                        findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.GONE
                    }
                    if (mediaResponse != null) {
                        uploadImageMessage.setMediaResponse(mediaResponse)
                        val message = Gson().toJson(uploadImageMessage)
                        sendMessage(message, ChatMessageType.MEDIA_IMAGE.messageType)
                    }
                }
            })
        } else if (mediaModel.mediaType == MediaType.VIDEO) {
            PayBoardIndicApplication.trackEvent("chat_video_share")
            ChatVideoUploader.uploadVideo(this, mediaModel, object : UploadResultListener {
                override fun onSuccess(data: Any?) {
                    uplodingCount--
                    if (uplodingCount > 0) {
                        findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.VISIBLE
                        if (uplodingCount > 1) findViewById<TextView>(R.id.uploadingCountText).text =
                            "(" + uplodingCount + ")"
                        else findViewById<TextView>(R.id.uploadingCountText).text = ""
                    } else {
                        findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.GONE
                    }
                    if (data != null) {
                        // The upload result is cast to ChatVideoResponse. A non-empty caption
                        // overwrites its caption, and the whole object is serialised as the
                        // message body.
                        val uploadVideoMessage = data as ChatVideoResponse
                        if (caption.length > 0)
                            uploadVideoMessage.caption = caption
                        val message = Gson().toJson(uploadVideoMessage)
                        sendMessage(message, ChatMessageType.MEDIA_VIDEO.messageType)
                    }
                }

                // A failed video upload only updates the counter and the bar; no message is sent.
                override fun onFailure() {
                    uplodingCount--
                    if (uplodingCount > 0) {
                        findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.VISIBLE
                        if (uplodingCount > 1) findViewById<TextView>(R.id.uploadingCountText).text =
                            "(" + uplodingCount + ")"
                        else findViewById<TextView>(R.id.uploadingCountText).text = ""
                    } else {
                        findViewById<LinearLayout>(R.id.uploadingLayout).visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * Paths returned by the picker, passed back as preselected URLs the next time the picker
     * opens.
     */
    private var returnValue: ArrayList<String> = ArrayList()

    /**
     * Builds new options on every call: request code 135 (matched in onActivityResult), count 3,
     * rear camera, high image quality, the current returnValue as preselected paths, the second
     * Options.Mode constant, and an M91 folder under external storage as the path.
     */
    private fun initPixOption() {
        val path =
            Environment.getExternalStorageDirectory().path + File.separatorChar + "M91"
        mediaOptions = Options()
            .setRequestCode(
                135
            )
            .setCount(3)
            .setFrontFacing(false)
            .setImageQuality(ImageQuality.HIGH)
            .setPreSelectedUrls(returnValue).setMode(
                Options.Mode.values()[1]
            )
            .setPath(path)
    }

    /**
     * Full length in seconds of the request timer bar; receivedGameRequestDialog shows timeLeft
     * against this maximum.
     */
    private val MAX_REQUEST_TIME = 30

    /**
     * The dialog reports back through done() because this activity is set as its recording
     * listener.
     */
    private fun callSpeechToTextFragment() {
        val dialog =
            SpeechToTextDialogFragment()
        dialog.setRecordingListener(this)
        dialog.show(supportFragmentManager, "speechToText")
    }

    /**
     * Posted with runOnUiThread so any calling thread can use it. It restores the games strip and
     * cancels the timer so the countdown stops along with the card.
     */
    private fun hideGameCard() {
        runOnUiThread {
            findViewById<CardView>(R.id.gameCardView).visibility = View.GONE
            findViewById<RecyclerView>(R.id.gamesList).visibility = View.VISIBLE
            countDownTimer?.cancel()
        }
    }

    /**
     * When allowed, the input area shows and the notice hides. When not allowed, the notice shows
     * and the input turns INVISIBLE, which unlike GONE keeps its space in the layout.
     */
    fun refreshMessageAccess() {
        if (isMessageAccessAllowed) {
            findViewById<TextView>(R.id.notAllowText).visibility = View.GONE
            findViewById<View>(R.id.messageBottom_layout).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.notAllowText).visibility = View.VISIBLE
            findViewById<View>(R.id.messageBottom_layout).visibility = View.INVISIBLE
        }
    }
}
