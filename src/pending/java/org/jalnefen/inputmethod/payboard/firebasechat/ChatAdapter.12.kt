package org.jalnefen.inputmethod.payboard.firebasechat

import android.app.ProgressDialog
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.DBChatMessage
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.FBUploadChatMessage
import com.elrevik.common.utils.UserPrefs
import resources.ResourceUtils
import java.text.SimpleDateFormat
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3

class ChatAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var items: ArrayList<FBChatMessage>
    var attachments: java.util.ArrayList<Any>? = null
    var messageCache: HashMap<String?, Any?> = HashMap()
    var audioPlayer: ChatFragmentActionListener? = null
    var chatFragment: ChatFragmentActionListener? = null
    var secondaryChatFragment: ChatFragmentActionListener? = null
    var fragmentManager: FragmentManager? = null
    var draftText: String? = null
    var draftSubject: String? = null
    var autoScroll: Boolean = false
    var currentUserId: String? = null
    lateinit var userName: String
    var chatType: ChatFragment.ChatType? = null
    var progressDialog: ProgressDialog? = null
    lateinit var chatMessageDateFormat: SimpleDateFormat
    lateinit var timeFormat: SimpleDateFormat
    // Messages still being uploaded, shown after the loaded items
    var chatItems2: MutableList<Any> = ArrayList()
    var initialSendDone: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v: View
        val chatMessageViewHolder: ChatMessageViewHolder
        // Several view types share a layout (0, 7 and unknown use the common one; 5, 8, 21 and 25
        // use me_media). The holder keeps viewType so it can still bind them differently.
        when (viewType) {
            -1 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_notsupport, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            0 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_common, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            1 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_text, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            2 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_text, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            3 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_game, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            4 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_game, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            5 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_media, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            6 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_media, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            7 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_common, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            8 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_media, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            9 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_media, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            10 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_shopping_order, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            11 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_shopping_complete, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            12 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_cod_complete, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            13 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_shopping_banner, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            14 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_product_list, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            15 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_confirm_order, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            16 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_generic_card, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            17 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_confirm_agent_order, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            18 -> {
                v = LayoutInflater.from(context).inflate(R.layout.channel_layout_shopping, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            20 -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_product_list, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            21 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_media, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            22 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_msg_deleted, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
            23 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_opp_msg_deleted, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }

            24 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_miniapp, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
            25 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_media, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
            26 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_media, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
            27 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_pay, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
            28 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_pay, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
            29 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_me_pay, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
            30 ->
            {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_oppu_pay, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
            else -> {
                v = LayoutInflater.from(context).inflate(R.layout.chat_layout_common, parent, false)
                chatMessageViewHolder = ChatMessageViewHolder(viewType, v)
            }
        }
        return chatMessageViewHolder
    }


    /**
     * Gives the message for an adapter position. When attachments is set it takes priority over
     * items. Positions past the end of the backing list map into chatItems2, which holds the
     * messages still uploading.
     */
    fun getMessageAt(position: Int): FBChatMessage {
        var message = FBChatMessage()
        // Attachment mode: each entry must be a DBChatMessage whose message field is FBChatMessage
        // JSON.
        if (attachments != null) {
            if (position < attachments!!.size) {
                try {
                    message = Gson().fromJson(
                        (attachments?.get(position) as DBChatMessage).message,
                        FBChatMessage::class.java
                    )
                    message.messageKey = (attachments?.get(position) as DBChatMessage).msg_id.toString()
                } catch (e: Exception) {
                    message = FBChatMessage()
                }
            } else {
                // Upload placeholders in attachment mode are marked through messageKey. The items
                // branch below marks them through setMessageType instead.
                message.messageKey = ChatMessageType.MEDIA_UPLOADING.messageType
                message.timeInMillis = System.currentTimeMillis()
                // For example, with 5 attachments, position 7 reads chatItems2[2].
                val index = position - attachments!!.size
                // If the index is also past chatItems2, a bare placeholder is returned with no
                // other payload.
                if (chatItems2.size > index) {
                    message.other = chatItems2[index]
                    // This cast requires every chatItems2 entry to be an FBUploadChatMessage.
                    message.replyMsg = (chatItems2[index] as FBUploadChatMessage).replyMsg
                    message.lockCharges = (chatItems2[index] as FBUploadChatMessage).lockCharges
                }
            }
            return message
        } else {

            // Same overflow rule as above, counted against items. With 10 items, position 12 reads
            // chatItems2[2].
            if (position >= items.size) {
                message.timeInMillis = System.currentTimeMillis()
                message.setMessageType(ChatMessageType.MEDIA_UPLOADING.messageType)
                val index = position - items.size
                if (chatItems2.size > index) {
                    message.other = chatItems2[index]
                    message.replyMsg = (chatItems2[index] as FBUploadChatMessage).replyMsg
                    message.lockCharges = (chatItems2[index] as FBUploadChatMessage).lockCharges
                }
                return message
            }

            // Sender names are rewritten only for private groups. This mutates the stored item, so
            // every later read sees the resolved name.
            if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                // With autoScroll set, the public-group user name is used. Otherwise the name
                // comes from messageCache, looked up by phone number.
                if (autoScroll) {
                    AppUtils3.fillUserNameForGroup(
                        context,
                        items[position],
                        currentUserId
                    )

                    items[position].senderName =
                        items[position].getUserNameForPublicGrp()
                } else if (!autoScroll) {
                    AppUtils3.fillUserNameForGroup(
                        context,
                        items[position],
                        currentUserId
                    )

                    val userPh: String? = items[position].userPhoneNumber
                    userPh?.let { userPhone ->
                        if (!TextUtils.isEmpty(userPhone)) {

                            // messageCache maps phone numbers to display names. A missing or empty
                            // entry falls back to showing the phone number itself.
                            var userName = messageCache[userPhone] as String?


                            if (!TextUtils.isEmpty(userName))
                                userName?.let { items[position].senderName = it }
                            else {
                                if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                                    items[position].senderName = userPhone

                                }
                            }
                        }
                    }
                }
            }

            // Items are returned by reference, not copied, so edits made by callers reach the
            // list.
            return items[position]
        }
    }

    /**
     * Attachment-mode constructor: chatType is fixed to OTHER_CHAT, and no listeners are set.
     */
    constructor(
        contexts: Context, chatItems: ArrayList<FBChatMessage>, attachments: ArrayList<Any>?, fragmentManager: FragmentManager?
    ) : this() {
        this.items = chatItems
        this.context = contexts
        this.attachments = attachments
        this.fragmentManager = fragmentManager
        draftText = ""
        draftSubject = ""
        currentUserId = UserPrefs.getXmppId(context)
        userName = chatMessageDateFormat.format(System.currentTimeMillis())
        chatType = ChatFragment.ChatType.OTHER_CHAT
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage(ResourceUtils.getString(R.string.please_wait, context))
        // A null id becomes "" so later comparisons against currentUserId never meet null.
        if (currentUserId == null) {
            currentUserId = ""
        }
        MediaPlayer()
    }

    /**
     * Chat-mode constructor: attachments stays null, so getMessageAt always reads from items.
     */
    constructor(
        context: Context, itemslist: ArrayList<FBChatMessage>, fragmentManager: FragmentManager?,
        chatType: ChatFragment.ChatType,
        chatFragment: ChatFragmentActionListener?, audioPlayer: ChatFragmentActionListener?,
        secondaryChatFragment: ChatFragmentActionListener?
    ) : this() {
        this.items = itemslist
        this.context = context
        this.fragmentManager = fragmentManager
        currentUserId = UserPrefs.getXmppId(this.context)
        userName = chatMessageDateFormat.format(System.currentTimeMillis())
        this.chatType = chatType
        this.chatFragment = chatFragment
        progressDialog = ProgressDialog(this.context)
        progressDialog!!.setMessage(ResourceUtils.getString(R.string.please_wait, this.context))
        if (currentUserId == null) {
            currentUserId = ""
        }
        MediaPlayer()
        this.audioPlayer = audioPlayer
        this.secondaryChatFragment = secondaryChatFragment

    }

    /**
     * Shows a blocking progress dialog while the connection for userId is looked up. The dialog is
     * dismissed in the callback whatever the callback's arguments are.
     */
    fun refreshChat(userId: String) {
        progressDialog?.show()
        AppUtils.findConnectionByXmppId(context, userId) { _: Int?, _: Int?, _: Any ->
            progressDialog?.dismiss()
        }
    }


    /**
     * The refresh runs at most once per adapter, and only for private groups without autoScroll.
     * The delayed redraw, though, is queued on every call.
     */
    fun scheduleInitialSend(uid: String) {
        if (!initialSendDone) {
            if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT && !autoScroll) {
                refreshChat(uid)
            }
            initialSendDone = true
        }
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, normally the main thread.
        Handler().postDelayed({
            // Fires 2000 ms later, giving the refresh time to fill in the data the rows display.
            notifyDataSetChanged()
        }, 2000L)
    }


    fun openMiniApp(miniAppUrl: String) {
        val ctx = context
        // Mini-app record 200 is looked up locally. If it is present, the URL opens at once. If it
        // is absent, it is loaded first, and the URL opens from the load callback.
        val miniAppModel = AppDB.getInstance(ctx).miniAppModelDao().fetMiniAppData(200)
        if (miniAppModel != null) {
            AppUtils.openShopUrl(ctx, miniAppUrl)
        } else {
            progressDialog?.show()
            AppUtils.loadMiniAppForChat(ctx) {
                // Dismiss happens before opening, so the dialog does not cover the opened page.
                progressDialog?.dismiss()
                AppUtils.openShopUrl(ctx, miniAppUrl)
            }
        }
    }

    /**
     * Returns a display name without touching the list. It starts from getSenderName, or "" when
     * that is null, and follows the same private-group rules as getMessageAt. It does still write
     * senderName onto the message passed in.
     */
    fun getSenderDisplayName(chatItems: FBChatMessage): String {
        var senderUserName = chatItems.getSenderName() ?: ""
        if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
            if (autoScroll) {
                AppUtils3.fillUserNameForGroup(
                    context,
                    chatItems,
                    currentUserId
                )

                chatItems.senderName = chatItems.userNameForPublicGrp
            } else if (!autoScroll) {
                AppUtils3.fillUserNameForGroup(
                    context,
                    chatItems,
                    currentUserId
                )

                val userPh: String? = chatItems.userPhoneNumber
                userPh?.let { userPhone ->
                    if (!TextUtils.isEmpty(userPhone)) {

                        var userName = messageCache[userPhone] as String?


                        if (!TextUtils.isEmpty(userName))
                            // A cached name wins. With no cached name, the phone number is shown,
                            // but only in private groups.
                            userName?.let { senderUserName = it }
                        else {
                            if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                                senderUserName = userPhone

                            }
                        }
                    }
                }
            }
        }
        return senderUserName
    }

    /**
     * Gives "" for a null or empty id. Otherwise it returns the cached name for the id. When no
     * name is cached, it falls back to the raw id, but only in a private group without autoScroll.
     */
    fun resolveSenderName(senderId: String?): String {
        var userName = ""
        if (!TextUtils.isEmpty(senderId)) {
            userName = messageCache[senderId] as String? ?: ""
            if (TextUtils.isEmpty(userName)) {
                if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT && !autoScroll) {
                    userName = senderId ?: ""
                }
            }
        }
        return userName
    }

    /**
     * Publishes the position of the first message whose key equals msgId. If there is no match,
     * nothing is published and the scroll position stays as it was.
     */
    fun scrollToMessage(msgId: String) {
        val list = items.filter {
           it.getMessageKey() == msgId
       }
       if (!list.isNullOrEmpty())
       {
           // indexOf compares with equals, so the index is the first item equal to the match.
           val position = items.indexOf(list.get(0))
           ChatLiveDataHolder.scrollPosition.setValue(position)
       }
    }
}
