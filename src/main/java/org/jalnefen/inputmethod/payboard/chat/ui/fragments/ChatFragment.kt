package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ui.adapters.GroupMembersAdapter
import com.bumptech.glide.Glide
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.VideoTrimDTO
import com.elrevik.common.models.chat.model.ChatGroupMembers
import com.elrevik.common.models.chat.model.ChatMarker
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.CoinType
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.UserGroupData
import com.elrevik.common.models.chat.model.KYCStatus
import com.elrevik.common.models.chat.model.JoinPublicGroupRequestDTO
import com.elrevik.common.rest.PayBoardApi
import com.elrevik.common.utils.UserPrefs
import com.google.firebase.database.FirebaseDatabase
import com.money91.R
import network.RetrofitProvider
import okhttp3.ResponseBody
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatAddedListener
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel
import org.jalnefen.inputmethod.payboard.chat.ui.activities.MessageForwardActivity
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.ChatPaymentDialog
import org.jalnefen.inputmethod.payboard.customwidgets.SwipeController
import org.jalnefen.inputmethod.payboard.fcm.MyFirebaseMessagingService
import org.jalnefen.inputmethod.payboard.firebasechat.ChatLiveDataHolder
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageAdapter
import org.jalnefen.inputmethod.payboard.firebasechat.ChatShareHelper
import org.jalnefen.inputmethod.payboard.firebasechat.ChatUtilSend
import org.jalnefen.inputmethod.payboard.firebasechat.MemberListAdapter
import org.jalnefen.inputmethod.payboard.firebasechat.MentionPatterns
import org.jalnefen.inputmethod.payboard.firebasechat.UploadQueue
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppAdapter
import org.jalnefen.inputmethod.payboard.ui.earnings.KYCActivity
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Options
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix
import org.jalnefen.inputmethod.payboard.utils.ActionCallback
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.KycCallback
import org.jalnefen.inputmethod.payboard.utils.StatusListener
import resources.ResourceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Locale
import java.util.Timer
import java.util.regex.Pattern

/**
 * The chat screen (GenericActivityForFragment "contactChat" / "privateGroupChat"): a one-to-one
 * chat with a connection (extra chatPairData, a ConnectionData) or a group chat (extra groupId).
 *
 * Messages live in the Firebase Realtime Database: one-to-one chats under
 * chat_message/&lt;smaller id&gt;__&lt;larger id&gt;, groups under chat_group_message/&lt;group id&gt;. The
 * chat's ChatViewModel keeps them (ChatAddedListener appends each message), ChatMessageAdapter
 * shows them and ChatFragmentActionListener gets the list's events. Text, pictures and videos
 * (Pix / gallery, ChatShareHelper), voice messages (recorded here, sent by ChatFragmentListener),
 * payments (ChatPaymentDialog after the KYC checks) and mini apps (the attach menu) are sent with
 * ChatUtilSend. A long press selects messages: copy, forward (MessageForwardActivity) or delete
 * (for me / for everyone).
 */
class ChatFragment : Fragment(), ActionCallback {

    // The delete dialog's buttons (DialogButtonClickListener2: for me, cancel, for everyone) reach
    // the chat's action listener.
    override fun onShown() {
        viewModel.chatListener?.onShown()
    }

    override fun onCancelled() {
        viewModel.chatListener?.onCancelled()
    }

    override fun onDismissed() {
        viewModel.chatListener?.onDismissed()
    }

    enum class ChatType {
        CONTACT_CHAT,
        PRIVATE_GROUP_CHAT,
        OTHER_CHAT
    }

    @JvmField
    var binding: ChatFragmentBinding? = null
    @JvmField
    var messageAdapter: ChatMessageAdapter? = null
    /** The message list's layout manager (AudioProgressUpdater finds the playing row by it). */
    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /** Screen density and layout direction, read by the record button's animations. */
    @JvmField
    var density = 0f
    @JvmField
    var isRtlLayout = false
    @JvmField
    val selectedMessages = LinkedHashSet<FBChatMessage>()
    @JvmField
    var actionMode: ActionMode? = null
    /** A selection is open: taps toggle messages instead of opening them. */
    @JvmField
    var hasPendingSelection = false
    /** Group members picked from the "@" suggestions, by phone number. */
    @JvmField
    val contactNameCache = HashMap<String, ChatGroupMembers>()
    /** A mention in the typed text: "@" and a phone number. */
    @JvmField
    val mentionPattern: Pattern = Pattern.compile("^@\\+?\\d{6,}$")
    /** Plays voice messages; also measures a recorded message before it is sent. */
    @JvmField
    var mediaPlayer: MediaPlayer? = MediaPlayer()
    @JvmField
    var handler: Handler? = Handler(Looper.getMainLooper())
    /** Moves the audio bar's seek bar while a voice message plays. */
    @JvmField
    val stopRecordingTask: Runnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            try {
                if (player.isPlaying && player.duration > 0) {
                    (binding?.sideMenu?.seekBar as SeekBar?)?.progress = player.currentPosition * 100 / player.duration
                    handler?.postDelayed(this, 100L)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
    /** Messages that arrived while the list was scrolled up. */
    @JvmField
    var unreadMessageCount = 0
    /** The selection's action mode: reply, copy, forward, delete. */
    @JvmField
    val recordingListener: ActionMode.Callback = MultiSelectActionModeCallback(this)
    /** The selection bar's menu while it shows. */
    @JvmField
    var optionsMenu: Menu? = null
    /** The voice message being recorded (its file), null when none. */
    @JvmField
    var audioFile: File? = null

    // Voice messages: the mic is held to record (RecordButtonTouchListener); sliding left cancels,
    // sliding up locks the recording, which then runs hands-free with the recording bar's buttons
    // (ChatFragmentClickListener 6-9). RecordingCountdownTimer counts the seconds up to the limit.
    enum class UserBehaviour { NONE, CANCELING, LOCKING }
    enum class RecordingBehaviour { CANCELED, LOCKED, RELEASED }
    @JvmField
    var isRecording = false
    /** Seconds recorded so far. */
    @JvmField
    var recordingElapsed = 0
    @JvmField
    var maxRecordingSeconds = 120
    /** A recording must be longer than this many seconds to be sent. */
    @JvmField
    var messageBatchSize = 1
    /** The recording is locked (hands-free). */
    @JvmField
    var isRecordingDisabled = false
    @JvmField
    var hasCanceledRecording = false
    /** The gesture already cancelled or locked the recording: further moves are ignored. */
    @JvmField
    var isRecordingActive = false
    /** A recording runs that a release of the mic sends. */
    @JvmField
    var canRecord = false
    @JvmField
    var screenWidth = 0
    @JvmField
    var swipeStartX = 0.0
    @JvmField
    var swipeStartY = 0.0
    @JvmField
    var touchDeltaX = 0f
    @JvmField
    var touchDeltaY = 0f
    @JvmField
    var touchStartX = 0f
    @JvmField
    var touchStartY = 0f
    @JvmField
    var userBehaviour = UserBehaviour.NONE
    @JvmField
    var blinkAnimation: Animation? = null
    @JvmField
    var jumpAnimation: Animation? = null
    @JvmField
    var jumpFastAnimation: Animation? = null
    @JvmField
    var recordingTimer: CountDownTimer? = null
    /** The recorded message's preview playback: its length and position (ms), and its timer. */
    @JvmField
    var lastUpdateTime = 0L
    @JvmField
    var countdownTimer: Timer? = null
    @JvmField
    var timer: Timer? = null
    @JvmField
    var currentPosition = 0L
    @JvmField
    var audioDuration = 0L
    /** Group members for the "@" suggestions (ChatGroupCallback). */
    @JvmField
    val mentionUsers = ArrayList<ChatGroupMembers>()
    @JvmField
    var pixOptions: Options? = null
    @JvmField
    val selectedImagePaths = ArrayList<String>()
    @JvmField
    val galleryRequestCode = GALLERY_REQUEST_CODE
    /** The entries of the attach menu (special actions, then the chat mini apps). */
    @JvmField
    var pendingItems: ArrayList<MiniAppModel>? = null
    /** The reply preview shown above the input (ChatFragmentOnViewCreated18 drops it). */
    @JvmField
    var lockedRecordingView: View? = null
    /** The other user's XMPP id in a one-to-one chat (ChatDataLoader). */
    val chatPartnerXmppId: String?
        get() = viewModel.connectionData?.xmppUserId

    lateinit var viewModel: ChatViewModel
        private set
    private var recorder: MediaRecorder? = null
    /** The "@" member suggestions (MessageInputTextWatcher, ChatGroupCallback). */
    @JvmField
    var mentionListAdapter: GroupMembersAdapter? = null

    /** Shows or hides the "@" member suggestions (MessageInputTextWatcher). */
    fun updateInputState(visible: Boolean) = updateInputState(this, visible)

    /** Shows or hides the attach button beside the input (MessageInputTextWatcher: hidden while typing). */
    fun setAttachLayoutVisible(visible: Boolean, animate: Boolean) {
        binding?.nativeAd?.menuTool?.visibility = if (visible) View.VISIBLE else View.GONE
    }
    private val uploadObserver = Observer<Any?> { uploading ->
        binding?.relativeHeader?.visibility = if (uploading == true) View.VISIBLE else View.GONE
        // The pending uploads of this chat show as rows of the message list.
        ChatFragmentOnViewCreated15(this).invoke(uploading == true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_chat, container, false)
        val views = ChatFragmentBinding.bind(root)
        binding = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        val views = binding ?: return
        viewModel.context = activity
        viewModel.chatListener = ChatFragmentActionListener(this)
        PayBoardIndicApplication.contactHashMap?.let { viewModel.extras = it }

        // Its arguments (a tab's group chat, see newGroupInstance) or else the activity's extras.
        val intent = arguments ?: activity.intent.extras ?: Bundle()
        viewModel.chatType = (intent.getSerializable("chatType") as? ChatType) ?: ChatType.OTHER_CHAT
        val myId = UserPrefs.getXmppId(activity) ?: ""
        if (viewModel.chatType == ChatType.CONTACT_CHAT) {
            val connection = intent.getSerializable("chatPairData") as? ConnectionData
            if (connection == null) {
                activity.finish()
                return
            }
            viewModel.connectionData = connection
            viewModel.groupType = ""
            viewModel.chatId = 0L
            val opponent = connection.xmppUserId ?: ""
            val chatKey = if (myId < opponent) myId + "__" + opponent else opponent + "__" + myId
            viewModel.searchText = chatKey
            viewModel.childListener = FirebaseDatabase.getInstance().getReference("chat_message").child(chatKey)
            showHeader(connection.name, connection.contactNo, connection.image)
        } else {
            val groupId = intent.getLong("groupId", 0L)
            if (groupId == 0L) {
                activity.finish()
                return
            }
            viewModel.chatId = groupId
            viewModel.searchText = groupId.toString()
            viewModel.childListener = FirebaseDatabase.getInstance().getReference("chat_group_message").child(groupId.toString())
            val group = AppDB.getInstance(activity).chatGroupDao().getGroupByXmppId(groupId)
            if (group != null) {
                applyGroup(group)
            }
            loadGroupDetails(groupId)
        }

        // Messages
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.stackFromEnd = true
        views.recyclerChatMessages.layoutManager = layoutManager
        this.layoutManager = layoutManager
        density = resources.displayMetrics.density
        isRtlLayout = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val adapter = ChatMessageAdapter(this, viewModel.messages, selectedMessages, viewModel.childListener,
            viewModel.chatType == ChatType.PRIVATE_GROUP_CHAT)
        messageAdapter = adapter
        views.recyclerChatMessages.adapter = adapter
        // "No messages yet" shows only while the list is empty: messages arrive after this.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                views.emptyText?.visibility = if (viewModel.messages.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
        views.recyclerChatMessages.setOnScrollChangeListener(ChatScrollListener(this))
        // Swiping a message to the right quotes it as the reply.
        ItemTouchHelper(SwipeController(SwipeReplyHandler(this, activity))).attachToRecyclerView(views.recyclerChatMessages)
        // The keyboard opening keeps the latest messages in view.
        views.root.addOnLayoutChangeListener(ChatLayoutScrollListener(this))
        views.recyclerChatMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (layoutManager.findLastVisibleItemPosition() >= viewModel.messages.size - 1) {
                    unreadMessageCount = 0
                }
            }
        })
        if (!viewModel.loaded) {
            viewModel.loaded = true
            val listener = ChatAddedListener(viewModel, activity)
            viewModel.addedListener = listener
            viewModel.childListener?.addChildEventListener(listener)
        }
        views.emptyText?.visibility = if (viewModel.messages.isEmpty()) View.VISIBLE else View.GONE

        // Toolbar
        views.backButton?.setOnClickListener(ChatFragmentClickListener(this, 10))
        views.profileImage?.setOnClickListener(ChatFragmentClickListener(this, 11))
        views.newMessagesLayout?.setOnClickListener(ChatFragmentClickListener(this, 0))
        views.joinButton?.setOnClickListener(ChatFragmentClickListener(this, 3))
        views.payButton?.setOnClickListener { checkKycStatus(false) }
        if (viewModel.chatType == ChatType.PRIVATE_GROUP_CHAT) {
            views.menuButton?.setOnClickListener(ChatGroupClickListener(this, viewModel.chatId))
        } else {
            views.menuButton?.setOnClickListener { showChatMenu(views.menuButton, null, viewModel.connectionData?.xmppUserId, false) }
        }
        views.groupChat?.setOnClickListener {
            if (viewModel.chatType == ChatType.PRIVATE_GROUP_CHAT) {
                ChatActionClickListener(this, viewModel.userGroupData, 0).onClick(it)
            }
        }

        // Input
        val input = views.nativeAd.messageInput
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onInputChanged(s?.toString() ?: "")
        })
        views.nativeAd.btnChatSend.setOnClickListener(ChatFragmentClickListener(this, 1))
        views.nativeAd.smileButton.setOnClickListener(ChatFragmentClickListener(this, 2))
        input.setOnTouchListener(RecordButtonTouchListener(this, 0))
        views.nativeAd.btnChatMic.setOnTouchListener(RecordButtonTouchListener(this, 1))
        views.sideMenu.btnPlayPauseAudio.setOnClickListener(ChatFragmentClickListener(this, 6))
        views.sideMenu.btnDeleteAudio.setOnClickListener(ChatFragmentClickListener(this, 7))
        views.sideMenu.btnSendAudio.setOnClickListener(ChatFragmentClickListener(this, 8))
        views.sideMenu.btnPlayPauseRecordedAudio.setOnClickListener(ChatFragmentClickListener(this, 9))
        views.nativeAd.menuTool.setOnClickListener(ChatFragmentClickListener(this, 5))
        screenWidth = resources.displayMetrics.widthPixels
        blinkAnimation = AlphaAnimation(1f, 0.2f).apply {
            duration = 500L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        jumpAnimation = TranslateAnimation(0f, 0f, 0f, -8f * density).apply {
            duration = 600L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        jumpFastAnimation = TranslateAnimation(0f, 0f, 0f, -12f * density).apply {
            duration = 300L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        views.nativeAd.smileButton?.setOnClickListener { toggleEmoticonKeyboard() }
        onInputChanged("")

        // Attach menu
        views.miniAppList.layoutManager = GridLayoutManager(activity, 4)
        setupMiniAppList(4, buildMenuItems())
        pixOptions = Options().setRequestCode(PIX_REQUEST_CODE).setCount(10)
            .setPreSelectedUrls(selectedImagePaths)
            .setPath(activity.cacheDir.absolutePath)

        // "@" mentions (groups)
        views.mentionList?.layoutManager = LinearLayoutManager(activity)

        UploadQueue.uploadState.observe(viewLifecycleOwner, uploadObserver)
        // A tapped reply scrolls to its message (ChatAdapter.scrollToMessage publishes the position).
        val scrollToMessage = ChatFragmentOnViewCreated19(this)
        ChatLiveDataHolder.scrollPosition.observe(viewLifecycleOwner, Observer<Any?> { scrollToMessage(it as? Int) })
        // A cancelled reply (null) empties the reply previews.
        val replyObserver = ChatFragmentOnViewCreated18(this)
        ChatLiveDataHolder.chatMessages.observe(viewLifecycleOwner, Observer<Any?> { replyObserver(it as? FBChatMessage) })
        // The phone book's names of the chat's numbers, read off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { ChatFragmentRefreshContactList1(this@ChatFragment) }
    }

    override fun onStart() {
        super.onStart()
        MyFirebaseMessagingService.currentChannelName = viewModel.searchText
        if (viewModel.chatType == ChatType.PRIVATE_GROUP_CHAT) {
            MyFirebaseMessagingService.sharedCounter = viewModel.chatId
        }
    }

    override fun onStop() {
        super.onStop()
        MyFirebaseMessagingService.currentChannelName = ""
        MyFirebaseMessagingService.sharedCounter = null
        stopPlayback()
    }

    override fun onDestroy() {
        viewModel.addedListener?.let { viewModel.childListener?.removeEventListener(it) }
        viewModel.loaded = false
        viewModel.chatListener = null
        recorder?.release()
        recorder = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        handler?.removeCallbacks(stopRecordingTask)
        binding = null
        super.onDestroyView()
    }

    // ------------------------------------------------------------------ header / group

    private fun showHeader(name: String?, subtitle: String?, image: String?) {
        val views = binding ?: return
        views.titleText?.text = if (name.isNullOrEmpty()) subtitle ?: "" else name
        views.subtitleText?.text = subtitle ?: ""
        views.profileImage?.let {
            Glide.with(this).load(image).placeholder(R.drawable.placeholder_circle_image).circleCrop().into(it)
        }
    }

    private fun applyGroup(group: UserGroupData) {
        viewModel.userGroupData = group
        viewModel.groupType = group.groupType ?: "CHAT"
        viewModel.groupName = group.subject ?: ""
        val members = group.groupMembers?.size ?: 0
        showHeader(group.subject, if (members > 0) "$members" else "", group.imageUrl)
        val views = binding ?: return
        val ctx = context ?: return
        val members2 = group.groupMembers
        if (members2 != null) {
            val list = ArrayList<Any>(members2)
            mentionListAdapter = GroupMembersAdapter(ctx, list, viewModel.chatListener)
            PayBoardIndicApplication.contactHashMap?.let { mentionListAdapter?.updateContactNames(it) }
            views.mentionList?.adapter = mentionListAdapter
        }
        // A public group the user has not joined shows only the join button.
        val joined = group.isGroupMember || members2?.any { it.hashId == UserPrefs.getXmppAuthId(ctx) } ?: true
        if (viewModel.groupType == "PUBLIC_GROUP" && !joined) {
            views.joinLayout?.visibility = View.VISIBLE
            views.nativeAd.root.visibility = View.GONE
        } else {
            views.joinLayout?.visibility = View.GONE
            views.nativeAd.root.visibility = View.VISIBLE
        }
    }

    /** The group's members, by their phone-book names where the phone book has them, as the header's subtitle. */
    fun updateGroupSubtitle(group: UserGroupData?) {
        val members = group?.groupMembers ?: return
        val names = members.map { member ->
            val number = (member.phoneNumber ?: "").replace(Regex("[^0-9]"), "").takeLast(10)
            (viewModel.extras?.get(number) as? String) ?: member.name ?: member.phoneNumber ?: ""
        }
        binding?.subtitleText?.text = names.filter { it.isNotEmpty() }.joinToString(", ")
    }

    /** Reads the group's details from the server again (JoinResultCallback, after joining). */
    fun loadGroupInfo(groupId: Long) = loadGroupDetails(groupId)

    /** The same, for the group-detail actions (ChatFragmentShowCloseGroupDetails1). */
    fun fetchGroupDetails(groupId: Long) = loadGroupDetails(groupId)

    /** Shows an edited group in the header (ChatFragmentShowCloseGroupDetails1). */
    fun bindGroupHeader(group: UserGroupData) = applyGroup(group)

    private fun loadGroupDetails(groupId: Long) {
        val ctx = context ?: return
        if (!AppUtils.isNetworkAvailable(ctx)) return
        RetrofitProvider.getClient(ctx).create(PayBoardApi::class.java).getGroupDetails(groupId)
            .enqueue(ChatGroupCallback(this, 0) as Callback<ResponseBody>)
    }

    /** What the group-details dialog reports back: the chat closes when the group is left or deleted. */
    fun groupDetailsListener(): MemberListAdapter.GroupMemberAction = object : MemberListAdapter.GroupMemberAction {
        override fun onGroupLoaded(group: UserGroupData?, groupId: String?) {
            group?.let { applyGroup(it) }
        }

        override fun updateMembers(members: MutableList<ChatGroupMembers>?) {
            viewModel.userGroupData?.let { group ->
                if (members != null) {
                    group.groupMembers = ArrayList(members)
                    applyGroup(group)
                }
            }
        }

        override fun onExitGroup() {
            activity?.finish()
        }

        override fun onDeleteGroup() {
            activity?.finish()
        }
    }

    // ------------------------------------------------------------------ sending

    /** Sends one message of the given type (ChatMessageType name) to this chat. */
    fun sendMessage(message: String, messageType: String) {
        val activity = activity ?: return
        ChatUtilSend.sendMessage(
            activity, message, messageType, viewModel.searchText, viewModel.childListener,
            viewModel.chatType, viewModel.connectionData, viewModel.chatId, null, false, null
        )
    }

    /** Plays a voice message in the audio bar. */
    fun playAudio(url: String?) {
        if (!url.isNullOrEmpty()) viewModel.chatListener?.playAudio(url)
    }

    private fun onInputChanged(text: String) {
        val views = binding ?: return
        val hasText = text.isNotBlank()
        views.nativeAd.btnChatSend.visibility = if (hasText) View.VISIBLE else View.GONE
        views.nativeAd.btnChatMic.visibility = if (hasText) View.GONE else View.VISIBLE
        views.labelOne?.visibility = View.GONE
        // "@name" suggestions while the last word is a mention (group chats).
        val adapter = mentionListAdapter
        if (viewModel.chatType == ChatType.PRIVATE_GROUP_CHAT && adapter != null && hasText) {
            val words = AppUtils.splitWords(text)
            val last = if (words.isEmpty()) "" else words[words.size - 1]
            if (MentionPatterns.mentionPattern.matcher(last).find() && last.startsWith("@")) {
                adapter.filter.filter(last.substring(1))
                return
            }
        }
        updateInputState(this, false)
    }

    // ------------------------------------------------------------------ attach menu

    private fun menuItem(id: Long, nameRes: Int): MiniAppModel {
        val item = MiniAppModel()
        item.id = id
        val name = ResourceUtils.getString(nameRes, requireContext())
        item.name = name
        item.displayName = name
        return item
    }

    private fun buildMenuItems(): ArrayList<MiniAppModel> {
        val items = ArrayList<MiniAppModel>()
        items.add(menuItem(-9L, R.string.pay_btn))
        items.add(menuItem(-10L, R.string.chat_menu_camera))
        items.add(menuItem(-11L, R.string.chat_menu_gallery))
        items.add(menuItem(-13L, R.string.chat_menu_lock_message))
        items.add(menuItem(-12L, R.string.chat_menu_more_apps))
        // The user's opened mini apps follow, most opened first.
        try {
            val apps = AppDB.getInstance(requireContext()).miniAppModelDao().fetchRecentMiniApps(8)
            if (apps != null) items.addAll(apps)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return items
    }

    /** Shows the given attach-menu entries in a grid of [columns]. */
    fun setupMiniAppList(columns: Int, apps: ArrayList<MiniAppModel>?) {
        val views = binding ?: return
        val activity = activity ?: return
        pendingItems = apps ?: buildMenuItems()
        views.miniAppList.layoutManager = GridLayoutManager(activity, columns)
        views.miniAppList.adapter = MiniAppAdapter(activity, pendingItems, ChatFragmentListener(this))
    }

    /** Opens ([hide] false) or closes the attach menu. */
    fun revealMenu(menu: View, hide: Boolean) {
        menu.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /** Closes the attach menu; true when it was open (the back press only closed it). */
    fun hideMenuIfVisible(): Boolean {
        val menu = binding?.cardView ?: return false
        if (menu.visibility == View.VISIBLE) {
            revealMenu(menu, true)
            return true
        }
        if (actionMode != null) {
            actionMode?.finish()
            return true
        }
        return false
    }

    /**
     * The smiley button opens the emoticon keyboard (app.support.ChatFragmentParams, its picks go to
     * the message input through ChatFragmentActionListener) under the input in place of the soft
     * keyboard, or closes it again.
     */
    fun toggleEmoticonKeyboard() {
        val panel = binding?.frameHolder ?: return
        if (panel.visibility == View.VISIBLE) {
            panel.visibility = View.GONE
            return
        }
        binding?.nativeAd?.messageInput?.let {
            (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
        if (childFragmentManager.findFragmentById(R.id.emojiContainer) == null) {
            val keyboard = app.support.ChatFragmentParams()
            keyboard.chatFragment = ChatFragmentActionListener(this)
            childFragmentManager.beginTransaction().replace(R.id.emojiContainer, keyboard).commitNow()
        }
        panel.visibility = View.VISIBLE
    }

    /** The emoji button shows the smiley again (the keyboard replaced the emoji panel). */
    fun resetEmojiIcon() {
        binding?.nativeAd?.smileButton?.setImageResource(R.drawable.ic_smiley)
    }

    /** The gift of a locked message was sent: a short pop of the gift picture. */
    fun animateGiftSent() {
        val image = binding?.iconView ?: return
        image.visibility = View.VISIBLE
        image.scaleX = 0.2f
        image.scaleY = 0.2f
        image.animate().scaleX(1f).scaleY(1f).setDuration(400L).withEndAction {
            image.animate().alpha(0f).setDuration(600L).withEndAction {
                image.visibility = View.GONE
                image.alpha = 1f
            }.start()
        }.start()
    }

    /** The chat's overflow menu: view contact / group info, clear selection. */
    fun showChatMenu(anchor: View, unused: Any?, xmppId: String?, fromProfile: Boolean) {
        val ctx = context ?: return
        val popup = PopupMenu(ctx, anchor)
        if (viewModel.chatType == ChatType.PRIVATE_GROUP_CHAT) {
            popup.menu.add(0, MENU_GROUP_INFO, 0, ResourceUtils.getString(R.string.group_info, ctx))
            popup.menu.add(0, MENU_LEAVE_GROUP, 1, ResourceUtils.getString(R.string.exit_group, ctx))
        } else if (xmppId != null) {
            popup.menu.add(0, MENU_PAY, 0, ResourceUtils.getString(R.string.pay_btn, ctx))
        }
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                MENU_GROUP_INFO -> ChatActionClickListener(this, viewModel.userGroupData, 0).onClick(anchor)
                MENU_LEAVE_GROUP -> DialogUtils.showConfirmDialog(
                    ctx, ResourceUtils.getString(R.string.confirm, ctx),
                    ResourceUtils.getString(R.string.exit_group_confirmation, ctx),
                    ResourceUtils.getString(R.string.yes, ctx), ResourceUtils.getString(R.string.no, ctx),
                    ChatActionCallback(this, 1), true
                )
                MENU_PAY -> checkKycStatus(false)
            }
            true
        }
        popup.show()
    }

    // ------------------------------------------------------------------ payments

    /**
     * Paying needs the user's completed KYC: the stored status is used when it is complete,
     * otherwise it is asked for; KycStatusHandler then opens the payment (or the KYC prompt).
     */
    fun checkKycStatus(selectionEnabled: Boolean) {
        val ctx = context ?: return
        val handlerTask = KycStatusHandler(this, selectionEnabled)
        val stored = ctx.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("KYCStatus", null)
        if (stored != null && stored == KYCStatus.COMPLETED.getStatus()) {
            handlerTask.handleKycStatus(stored)
            return
        }
        if (!AppUtils.isNetworkAvailable(ctx)) {
            DialogUtils.showNoInternetDialog(ctx)
            return
        }
        binding?.relativeHeader?.visibility = View.VISIBLE
        val myId = UserPrefs.getXmppId(ctx) ?: return
        AppUtils.submitKyc(arrayListOf(myId), object : KycCallback {
            override fun onKycLoaded(kycList: MutableList<com.elrevik.common.models.KYCData>?) {
                binding?.relativeHeader?.visibility = View.GONE
                val status = kycList?.firstOrNull { it.x_auth_id == myId }?.kyc_status
                if (status == KYCStatus.COMPLETED.getStatus()) {
                    ctx.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit()
                        .putString("KYCStatus", status).apply()
                }
                handlerTask.handleKycStatus(status)
            }

            override fun onKycFailed() {
                binding?.relativeHeader?.visibility = View.GONE
                handlerTask.handleKycStatus(null)
            }
        })
    }

    /** Opens the payment dialog for the given recipients (connections). */
    fun showCoinDialog(markers: ArrayList<ChatMarker>, clearSelection: Boolean) {
        if (activity == null) return
        val dialog = ChatPaymentDialog()
        dialog.memberList = ArrayList(markers.filterIsInstance<ConnectionData>())
        dialog.coinSymbol = CoinType.ROVI_91.coinType
        dialog.channelName = viewModel.searchText
        dialog.chatType = viewModel.chatType
        dialog.chatChannel = viewModel.childListener
        dialog.connectionData = viewModel.connectionData
        dialog.channelId = viewModel.chatId
        dialog.show(childFragmentManager, "chat payment")
        if (clearSelection) actionMode?.finish()
    }

    /** The coin list for the chosen recipients; the picked coin opens the payment dialog. */
    fun setCoinDialog(memberList: ArrayList<ConnectionData>, isPaymentRequest: Boolean) {
        if (activity == null) return
        val dialog = org.jalnefen.inputmethod.payboard.firebasechat.CoinListDialog()
        dialog.listener = ChatFragmentSetCoinDialog1(this, memberList, isPaymentRequest)
        dialog.show(childFragmentManager, "coin list")
    }

    /** The payment dialog for the recipients in the given coin; a transfer and its id prefill it. */
    fun showPaymentDialog(memberList: ArrayList<ConnectionData>, coinSymbol: String?, isPaymentRequest: Boolean,
                          transferResponse: com.elrevik.common.models.chat.model.TransferCoinResponce?, transferId: String?) {
        if (activity == null) return
        val dialog = ChatPaymentDialog()
        dialog.memberList = memberList
        dialog.coinSymbol = coinSymbol ?: CoinType.ROVI_91.coinType
        dialog.isPaymentRequest = isPaymentRequest
        dialog.transferCoinResponse = transferResponse
        dialog.transferId = transferId
        dialog.channelName = viewModel.searchText
        dialog.chatType = viewModel.chatType
        dialog.chatChannel = viewModel.childListener
        dialog.connectionData = viewModel.connectionData
        dialog.channelId = viewModel.chatId
        dialog.show(childFragmentManager, "chat payment")
    }

    /** Closes the chat screen (the user left or was removed from the chat). */
    fun leaveChatScreen(unused: Boolean) {
        activity?.finish()
    }

    // ------------------------------------------------------------------ media

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        val activity = activity ?: return
        val paths = ArrayList<String>()
        if (requestCode == PIX_REQUEST_CODE) {
            data.getStringArrayListExtra(Pix.IMAGE_RESULTS)?.let { paths.addAll(it) }
        } else if (requestCode == GALLERY_REQUEST_CODE) {
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) {
                    pathOf(clip.getItemAt(i).uri)?.let { paths.add(it) }
                }
            } else {
                data.data?.let { uri -> pathOf(uri)?.let { paths.add(it) } }
            }
        } else {
            return
        }
        for (path in paths) {
            val isVideo = path.lowercase(Locale.ROOT).let { it.endsWith(".mp4") || it.endsWith(".3gp") || it.endsWith(".mkv") }
            val duration = if (isVideo) videoDuration(path) else 0L
            val dto = VideoTrimDTO(
                path,
                if (isVideo) File(activity.cacheDir, "trim_" + System.currentTimeMillis() + ".mp4").absolutePath else path,
                0L, duration, duration,
                if (isVideo) MediaType.VIDEO else MediaType.IMAGE,
                0, duration.toInt()
            )
            ChatShareHelper.shareMedia(
                activity, dto, "", viewModel.searchText, viewModel.childListener, viewModel.chatType,
                viewModel.connectionData, viewModel.chatId, null, ""
            )
        }
    }

    private fun pathOf(uri: Uri): String? = config.AppConfig.getFilePathFromUri(activity, uri)

    private fun videoDuration(path: String): Long {
        val retriever = android.media.MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
    }

    // ------------------------------------------------------------------ voice messages

    /** Starts recording a voice message into a new file; the countdown runs up to the limit. */
    fun startRecording() {
        val ctx = context ?: return
        stopPlayback()
        val file = File(ctx.cacheDir, "voice_" + System.currentTimeMillis() + ".m4a")
        try {
            val mediaRecorder = MediaRecorder()
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
            audioFile = file
            recordingElapsed = 0
            canRecord = true
            hasCanceledRecording = false
            userBehaviour = UserBehaviour.NONE
            recordingTimer?.cancel()
            recordingTimer = RecordingCountdownTimer(this, maxRecordingSeconds * 1000L).start()
        } catch (e: Exception) {
            e.printStackTrace()
            isRecording = false
            audioFile = null
        }
    }

    /** Ends the recording and keeps its file: the recorded message can be played and sent. */
    fun stopRecording() {
        recordingTimer?.cancel()
        canRecord = false
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        mediaRecorder.release()
        val path = audioFile?.path ?: return
        try {
            val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
            player.reset()
            player.setDataSource(path)
            player.prepare()
            audioDuration = player.duration.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Releases a recorder that still runs, ignoring its errors (a cancelled or sent recording). */
    fun stopRecorderSafely() {
        recordingTimer?.cancel()
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: Exception) {
            e.message
        }
        mediaRecorder.release()
    }

    /** Plays the recorded message in the recording bar (the limit was reached while locked). */
    fun playRecording() {
        binding?.recordingLayout?.btnPlayPauseRecordedAudio?.performClick()
    }

    /** The mic was released (send), the slide cancelled the recording, or the slide up locked it. */
    fun handleRecordingBehaviour(behaviour: RecordingBehaviour) {
        val views = binding ?: return
        val input = views.inputBar
        when (behaviour) {
            RecordingBehaviour.LOCKED -> {
                // Hands-free: the recording bar with its stop, delete and send buttons replaces the input.
                input.rootContainer.visibility = View.INVISIBLE
                views.recordingLayout.root.visibility = View.VISIBLE
                (views.recordingLayout.barVisualizerRecorded as View).visibility = View.VISIBLE
                views.recordingLayout.rootLayout.visibility = View.GONE
                views.recordingLayout.btnPlayPauseAudio.visibility = View.VISIBLE
                views.recordingLayout.recordingTime.visibility = View.VISIBLE
            }
            RecordingBehaviour.CANCELED, RecordingBehaviour.RELEASED -> {
                val send = behaviour == RecordingBehaviour.RELEASED && isRecording
                isRecording = false
                canRecord = false
                userBehaviour = UserBehaviour.NONE
                touchDeltaX = 0f
                touchDeltaY = 0f
                input.timeText.clearAnimation()
                input.timeText.visibility = View.INVISIBLE
                input.lockArrowImage.clearAnimation()
                input.lockImage.clearAnimation()
                input.lockLayout.visibility = View.GONE
                input.slideCancelLayout.visibility = View.GONE
                input.micImage.visibility = View.INVISIBLE
                input.layoutEffect1.visibility = View.GONE
                input.layoutEffect2.visibility = View.GONE
                input.btnChatMic.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
                input.btnChatMic.translationX = 0f
                input.btnChatMic.translationY = 0f
                input.messageInput.visibility = View.VISIBLE
                if (send) {
                    // The send button of the recording bar sends it (or says it is too short).
                    ChatFragmentClickListener(this, 8).onClick(views.recordingLayout.btnSendAudio)
                    return
                }
                stopRecorderSafely()
                audioFile?.delete()
                audioFile = null
                // The mic comes back a moment later, so the cancelling gesture cannot start a new recording.
                hasCanceledRecording = true
                input.btnChatMic.isEnabled = false
                handler?.postDelayed(ChatUiTask(this, 2), 500L) ?: ChatUiTask(this, 2).run()
            }
        }
    }

    /** The recording bar's visualizer follows the recording ([playing] false) or the played message. */
    fun updateVisualizer(playing: Boolean) {
        val bar = binding?.recordingLayout ?: return
        (if (playing) bar.barVisualizerRecorded as View else bar.barVisualizerRecording).invalidate()
    }

    /** Joins the public group of this chat; the result reloads the group or says it is not joined. */
    fun joinGroupIfNeeded(finishOnFailure: Boolean) {
        val activity = activity ?: return
        val request = JoinPublicGroupRequestDTO()
        request.groupId = viewModel.chatId
        val result = JoinResultCallback(this, activity, finishOnFailure)
        RetrofitProvider.getRetrofit(activity).create(PayBoardApi::class.java).joinPublicGroup(request)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    binding?.progressBar?.visibility = View.GONE
                    if (response.body() != null) result.onSuccess() else result.onFailure()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    binding?.progressBar?.visibility = View.GONE
                    result.onFailure()
                }
            })
    }

    /** A member of the group writes; others see the join button instead of the input. */
    fun setLoadingState(isMember: Boolean) {
        val views = binding ?: return
        views.joinLayout?.visibility = if (isMember) View.GONE else View.VISIBLE
        views.nativeAd.root.visibility = if (isMember) View.VISIBLE else View.GONE
    }

    private fun stopPlayback() {
        handler?.removeCallbacks(stopRecordingTask)
        try {
            if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    companion object {
        /** Kinds of a pincode group's chat (the discount and basket tabs): the user's basket group, the area's group. */
        const val GENERAL_CHAT = 0
        const val SPECIAL_BASKET = 1

        /** The chat of a pincode group (its id), as a tab or an embedded page; the kind and basket ride along. */
        @JvmStatic
        fun newGroupInstance(groupId: Long, kind: Int): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply {
                putLong("groupId", groupId)
                putSerializable("chatType", ChatType.PRIVATE_GROUP_CHAT)
                putInt("chatKind", kind)
            }
        }

        @JvmStatic
        fun newInstance(groupId: Long, kind: Int, shareMessage: String): ChatFragment =
            newGroupInstance(groupId, kind).apply { requireArguments().putString("basketShareMsg", shareMessage) }

        @JvmStatic
        fun getInstance(groupId: Long, kind: Int, basketGroup: java.io.Serializable): ChatFragment =
            newGroupInstance(groupId, kind).apply { requireArguments().putSerializable("basketGroup", basketGroup) }

        /** Kept for the decompiled readers; carries no state. */
        @JvmField
        val INITIAL_STATE = 0
        @JvmField
        val INITIAL_VALUE = 0
        /** Read by the decompiled ChatScrollListener to make sure the class is loaded; carries no state. */
        @JvmField
        var `$r8$clinit` = 0
        @JvmField
        val stateFlags = 0

        /** Pauses the voice message that plays (a chat row's audio button, AudioClickListener). */
        @JvmStatic
        fun pauseAudio(fragment: ChatFragment) {
            if (fragment.mediaPlayer?.isPlaying == true) fragment.mediaPlayer?.pause()
        }

        @JvmStatic
        fun showPaymentDialog(fragment: ChatFragment, memberList: ArrayList<ConnectionData>, coinSymbol: String?, isPaymentRequest: Boolean,
                              transferResponse: com.elrevik.common.models.chat.model.TransferCoinResponce?, transferId: String?) =
            fragment.showPaymentDialog(memberList, coinSymbol, isPaymentRequest, transferResponse, transferId)

        private const val PIX_REQUEST_CODE = 1100
        private const val GALLERY_REQUEST_CODE = 1101
        private const val MENU_GROUP_INFO = 4
        private const val MENU_LEAVE_GROUP = 5
        private const val MENU_PAY = 6

        /** Shows ([visible]) or hides the "@" member suggestions. */
        @JvmStatic
        fun updateInputState(fragment: ChatFragment, visible: Boolean) {
            fragment.binding?.mentionList?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** Adds the message at [position] to the selection or takes it out; an empty selection ends it. */
        @JvmStatic
        fun toggleMessageSelection(fragment: ChatFragment, position: Int) {
            val messages = fragment.viewModel.messages
            if (position < 0 || position >= messages.size) return
            val message = messages[position] as FBChatMessage
            if (!fragment.selectedMessages.remove(message)) {
                fragment.selectedMessages.add(message)
            }
            if (fragment.selectedMessages.isEmpty()) {
                fragment.actionMode?.finish()
            } else {
                fragment.actionMode?.invalidate()
            }
            fragment.messageAdapter?.notifyItemChanged(position)
        }

        /** Stops the voice message playing (a new one is about to start). */
        @JvmStatic
        fun togglePlayback(fragment: ChatFragment) {
            fragment.stopPlayback()
            if (fragment.mediaPlayer == null) fragment.mediaPlayer = MediaPlayer()
        }

        /** Paying needs a completed KYC: offers to open the KYC screen. */
        @JvmStatic
        fun showKycDialog(fragment: ChatFragment) {
            val ctx = fragment.context ?: return
            DialogUtils.showConfirmDialog(
                ctx, ResourceUtils.getString(R.string.confirm, ctx),
                ResourceUtils.getString(R.string.kyc_required_for_payment, ctx),
                ResourceUtils.getString(R.string.yes, ctx), ResourceUtils.getString(R.string.no, ctx),
                object : StatusListener {
                    override fun onActive() {
                        fragment.startActivity(Intent(ctx, KYCActivity::class.java))
                    }

                    override fun onInactive() {}
                }, true
            )
        }

        /** Leaves the group (after the confirmation of the chat menu) and closes the chat. */
        @JvmStatic
        fun leaveGroup(fragment: ChatFragment, groupId: Long) {
            val ctx = fragment.context ?: return
            if (!AppUtils.isNetworkAvailable(ctx)) {
                DialogUtils.showNoInternetDialog(ctx)
                return
            }
            RetrofitProvider.getClient(ctx).create(PayBoardApi::class.java).leaveGroup(groupId)
                .enqueue(ChatGroupCallback(fragment, 1) as Callback<ResponseBody>)
        }

        /** The server let the user leave the group: it leaves the chat list and the chat closes. */
        @JvmStatic
        fun leaveGroup(fragment: ChatFragment) {
            val ctx = fragment.context ?: return
            AppDB.getInstance(ctx).chatGroupDao().deleteGroupById(fragment.viewModel.chatId)
            fragment.activity?.finish()
        }

        /** Shows the group's details in the header (ChatGroupCallback). */
        @JvmStatic
        fun bindGroupHeader(fragment: ChatFragment, group: UserGroupData) = fragment.applyGroup(group)
    }
}
