/*
 * Binds one chat conversation into a RecyclerView: text, game invites, images, videos, voice
 * clips, documents, payments, shopping cards, mini-app invites, deleted-message stubs and uploads
 * still in progress. getItemViewType turns each message's sender and messageType into a numeric
 * view type. onCreateViewHolder inflates the matching layout into the single ChatMessageViewHolder
 * class. onBindViewHolder works out a date header and a same-sender flag, then hands the row to
 * one bind method per type. Rows come from items, or from attachments when that list is set, with
 * chatItems2 uploads appended after them. Shared state such as selectedMessages,
 * highlightedPosition, currentAudioPosition and clickEnabled is read during binding, so a change
 * only shows after a notify call.
 */
package org.jalnefen.inputmethod.payboard.firebasechat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animations.ViewAnimations
import app.profile.UserProfileDialogFragment
import app.background.StringResolver
import app.home.ProductListingAdapter
import callback.ChatCallBack
import com.google.firebase.database.DatabaseReference
import chat.ui.adapters.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrevik.common.appdb.database.AppDB
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.ProductDTO
import com.elrevik.common.models.chat.model.ChatAudio
import com.elrevik.common.models.chat.model.ChatMedia
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.CoinType
import com.elrevik.common.models.chat.model.ConnectBattleResponse
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.DBChatMessage
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.FBChatMsgCustomDesign
import com.elrevik.common.models.chat.model.FBUploadChatMessage
import com.elrevik.common.models.chat.model.GroupType
import com.elrevik.common.models.chat.model.GenericCard
import com.elrevik.common.models.chat.model.GroupActionMessage
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.chat.model.M91DostOrderResponseDto
import com.elrevik.common.models.chat.model.OrderConfirmationAgentCard
import com.elrevik.common.models.chat.model.PaymentRequestStatus
import com.elrevik.common.models.chat.model.SupportProductChat
import com.elrevik.common.models.chat.model.TransferCoinResponce
import com.elrevik.common.models.mallFeed.MerchandiseBannerDTO
import com.elrevik.common.models.localmall.ProductListingDTOs
import com.elrevik.common.models.mallFeed.SaleProductDTO
import com.elrevik.common.models.mallFeed.WraperSaleListResponse
import com.elrevik.common.models.tournaments.BattleData
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import com.garrolix.base.custom_view.FirstLastItemPaddingDecoration
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.money91.R
import fonts.FontManager
import io.persona3.android.pms.ads.DispatchingClickListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.absoluteValue
import org.apache.commons.io.FilenameUtils
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment.ChatType
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeProductAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogHelper
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils2
import org.jalnefen.inputmethod.payboard.utils.SmartTextView
import org.json.JSONObject
import resources.ResourceUtils

/**
 * The primary constructor takes no arguments, so the lateinit properties items, context and
 * currentData stay unset until a secondary constructor or the caller assigns them; counting or
 * binding before that throws UninitializedPropertyAccessException. The class and getMessageAt are
 * both open, so a subclass can change how adapter positions map to messages.
 */
open class ChatAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** The message type of a document message. */
        const val CHAT_TYPE_DOC = "DOC"
    }

    /**
     * Set by the first scheduleInitialSend call, so the group-chat refresh there runs at most once
     * per adapter instance; the delayed full rebind in that method still runs on every call.
     */
    var initialSendDone = false

    /**
     * Read at bind time by every row type with tap handling: tap listeners
     * (FragmentItemClickListener, HolderClickListener or the lambda calling chatMessageClicked)
     * are attached only while this is true, whereas long-press listeners are attached either way.
     * Change it through setClickEnabled so that every row is rebound with the new value.
     */
    @JvmField var clickEnabled = false

    var chatConnection: DatabaseReference? = null
    /**
     * When set, sendTransferResponse takes the other party's name and image from it for any
     * transfer whose recipient is not the current user; when null, the names stored in the
     * transfer are shown unchanged.
     */
    var connectionData: ConnectionData? = null
    /**
     * Upload placeholders shown after the loaded rows. getItemCount adds its size, and
     * getMessageAt maps a position minus the loaded count into it, casting the entry to
     * FBUploadChatMessage, so only that type may be stored here. Example: with 10 loaded rows and
     * 2 entries, positions 10 and 11 read entries 0 and 1.
     */
    var chatItems2: MutableList<Any> = ArrayList()
    /** The open chat's pending uploads as ChatFragmentOnViewCreated15 names them: the rows of chatItems2. */
    @Suppress("UNCHECKED_CAST")
    var uploadChats: MutableList<FBUploadChatMessage>
        get() = chatItems2 as MutableList<FBUploadChatMessage>
        set(value) { chatItems2 = value as MutableList<Any> }

    /**
     * The messages currently selected. Every bind method shows the row's select overlay when the
     * row's message is in this set, so membership depends on FBChatMessage equality. LinkedHashSet
     * keeps the order in which messages were added. setClickEnabled(true) empties it and
     * removeSelectedMessage drops a single entry; each is followed by a full rebind.
     */
    var selectedMessages: MutableSet<FBChatMessage> = LinkedHashSet<FBChatMessage>()
    /**
     * The first format argument of the game request, cancel and join texts on sent game rows (view
     * type 3); draftSubject fills the same slot on received game rows (type 4). Both start empty
     * and are replaced only by the constructor that takes them as arguments.
     */
    var draftText: String? = ""
    var draftSubject: String? = ""
    /**
     * Formats a row's day as day, full month name and four-digit year in the default locale.
     * onBindViewHolder compares these strings between neighbouring rows to decide where a date
     * header goes, and compares them with currentData to label today. SimpleDateFormat keeps
     * internal state and is not thread-safe, so this instance must only be used on the binding
     * thread.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMMM yyyy")
    /**
     * A twelve-hour clock with an AM/PM marker: in an English locale 14:05 prints as 02:05 PM.
     * Every bind method uses it for the time under the bubble. It is shared across rows in the
     * same way as dateFormat, so it must stay on one thread.
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm aaa")
    /**
     * Maps a phone number or sender id to a display name. getMessageAt, getSenderDisplayName and
     * resolveSenderName read it in group chats and fall back to the raw number or id when it holds
     * no non-empty name. Values are cast to String?, so only strings or null may be stored.
     */
    var messageCache: HashMap<String?, Any?> = HashMap()
    /**
     * PRIVATE_GROUP_CHAT turns on sender names, name colours and group name resolution throughout
     * the bind methods; every other value hides sender names. Each constructor sets this
     * explicitly, so the default here only applies to an adapter built through the bare primary
     * constructor.
     */
    var chatType: ChatFragment.ChatType? = ChatFragment.ChatType.OTHER_CHAT
    @JvmField
    var autoScroll: Boolean = true
    var currentChatId: String? = ""
    /**
     * The adapter position of the voice row last tapped, or -1 for none. The voice binders show a
     * pause icon on that row only while audioPlayer reports playback. bindMessage4's play listener
     * moves this value and rebinds both the old and the new row, so only one row shows playback
     * state.
     */
    @JvmField var currentAudioPosition = -1
    /**
     * The position to flash once, or -1 for none. replyMessageClicked sets it. The next bind of
     * that position shows and animates its highlight layout and writes -1 back, so the flash does
     * not repeat when the row is later recycled or rebound.
     */
    var highlightedPosition = -1

    lateinit var chatItems: ArrayList<Any>
    var adapterContext: Context? = null
    /**
     * Used by showImageDialog and showVideo, which both assert it is non-null before showing their
     * dialog. The constructors accept null, so it must be set before either method is reached.
     */
    @JvmField var fragmentManager: FragmentManager? = null
    /**
     * The signed-in user's id from UserPrefs.getXmppId, replaced by an empty string when that
     * returns null. Rows whose userId equals it are drawn as sent. It is also the key for
     * deleteForList and unLockList lookups, and it decides who may pay or cancel a pending request
     * in bindMessage.
     */
    var currentUserId: String? = null
    var userName: String? = null
    // Set by ChatActivity (the other user's name) and GroupChatActivity (the group's kind, the
    // phone book's number-to-name map).
    var opponentName: String? = null
    var groupType: GroupType? = null
    var contactList: HashMap<String, String>? = null
    /**
     * Receives onMessageSelected(position) from chatMessageClicked. Only the constructor that
     * takes a ChatType sets it; with any other constructor it stays null and those taps do
     * nothing.
     */
    @JvmField var chatFragment: ChatFragmentActionListener? = null
    /**
     * Created with the please-wait message by each constructor that takes a context. refreshChat
     * and openMiniApp show it while their lookup runs and dismiss it in both the success and the
     * failure callback.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * The playback controller for voice rows. The voice binders ask it whether media is playing to
     * choose between the pause and play icons, and bindMessage4 asks it to play a clip's audioUrl.
     * A null value leaves every voice row showing the play icon.
     */
    @JvmField var audioPlayer: ChatFragmentActionListener? = null
    @JvmField var secondaryChatFragment: ChatFragmentActionListener? = null
    /**
     * When non-null, rows come from this list instead of items. On every getMessageAt call each
     * entry is cast to DBChatMessage and its message JSON parsed into a new FBChatMessage. It also
     * forces previousUser to false in onBindViewHolder, so every row in this mode gets the full
     * bubble with its notch.
     */
    @JvmField var attachments: ArrayList<Any>? = null
    var flag = false
    var chatMessages: MutableList<FBChatMessage> = mutableListOf()
    /**
     * replyMessageClicked searches this list for the replied message and uses the index it finds
     * as an adapter position, so the list must be kept in the same order as the rows.
     */
    var groupedMessages: MutableList<Any> = mutableListOf() // Message or Date
    /**
     * View type ids. onCreateViewHolder and onBindViewHolder switch on the bare numbers, not on
     * these names, so changing a value here also requires matching changes in both when blocks. No
     * type uses 19; 0 and -1 are the notice and not-supported rows.
     */
    private val VIEW_TYPE_MESSAGE_TEXT_SENT = 1
    private val VIEW_TYPE_MESSAGE_TEXT_RECEIVED = 2
    private val VIEW_TYPE_MESSAGE_GAME_SENT = 3
    private val VIEW_TYPE_MESSAGE_GAME_RECEIVED = 4
    private val VIEW_TYPE_MESSAGE_IMAGE_SENT = 5
    private val VIEW_TYPE_MESSAGE_IMAGE_RECEIVED = 6
    /**
     * Used for TEXT_COMMON messages, which bind through bindGroupActionMessage with messageType 0
     * and therefore show the raw message text on the common notice layout.
     */
    private val VIEW_TYPE_MESSAGE_EMPTY = 0
    private val VIEW_TYPE_MESSAGE_GROUP_SENT = 7
    private val VIEW_TYPE_MESSAGE_VIDEO_SENT = 8
    private val VIEW_TYPE_MESSAGE_VIDEO_RECEIVED = 9
    val VIEW_TYPE_MESSAGE_MALL_DOST_SENT = 10
    val VIEW_TYPE_MESSAGE_WHATSAPP_COMPLETE = 11
    val VIEW_TYPE_MESSAGE_COD_COMPLETE = 12
    val VIEW_TYPE_MESSAGE_SHOPPING_BANNER = 13
    val VIEW_TYPE_MESSAGE_GLANCE_PRODUCTS = 14
    val VIEW_TYPE_MESSAGE_CONFIRM_ORDER = 15
    val VIEW_TYPE_MESSAGE_GENERIC_CARD = 16
    val VIEW_TYPE_MESSAGE_CONFIRM_AGENT_ORDER = 17
    val VIEW_TYPE_MESSAGE_CHANNEL_SHOPPING = 18
    val VIEW_TYPE_MESSAGE_LMALL_PRODUCTS = 20
    /**
     * Assigned to the placeholder rows that getMessageAt builds from chatItems2. bindMessageBody
     * reads each row's FBUploadChatMessage back out of message.other.
     */
    private val VIEW_TYPE_MESSAGE_UPLOADING = 21
    /**
     * A deleted message maps to 22 (sent) or 23 (received) whatever its own type, unless one of
     * the later overrides in getItemViewType, such as group actions or shopping cards, replaces
     * the id.
     */
    private val VIEW_TYPE_MESSAGE_TEXT_SENT_DELETED = 22
    private val VIEW_TYPE_MESSAGE_TEXT_RECEIVED_DELETED = 23
    private val VIEW_TYPE_MEDIA_MINI_APP = 24
    private val VIEW_TYPE_MEDIA_SENT = 25
    private val VIEW_TYPE_MEDIA_RECEIVED = 26
    /**
     * Payments and payment requests share layouts and bind methods: 27 and 29 go through
     * bindTransferView, 28 and 30 through bindMessage. The request-specific parts are chosen
     * inside those methods from the parsed isPaymentRequest flag.
     */
    private val VIEW_TYPE_PAYMENT_SENT = 27
    private val VIEW_TYPE_PAYMENT_RECEIVED = 28
    private val VIEW_TYPE_PAYMENT_REQUEST_SENT = 29
    private val VIEW_TYPE_PAYMENT_REQUEST_RECEIVED = 30
    lateinit var chatCallBack: ChatCallBack
    var isLoading = false
    var itemList: MutableList<Any?> = ArrayList()
    var extras: HashMap<Any?, Any?>? = null
    var isEditing = false
    var chatId: String? = null
    var lastPosition = 0
    var userList: ArrayList<Any?>? = null
    /**
     * Today's day string in dateFormat, taken once in the constructor. A row whose day formats to
     * the same string gets the localized today header instead of the date. Nothing in this class
     * refreshes it, so it keeps the day on which the adapter was built.
     */
    lateinit var currentData: String
    var fragmentContext: ChatFragmentActionListener? = null
    /**
     * The property getter is renamed for the JVM because the explicit getContext() below would
     * otherwise have the same JVM signature as the generated getter, which Kotlin reports as a
     * platform declaration clash. The constructors set context; reading it earlier throws.
     */
    @get:JvmName("getBindContext")
    lateinit var context: Context
    fun getContext(): Context = context
    /**
     * The loaded conversation rows. The constructors store the caller's list itself, so the caller
     * adds messages to that list and then notifies the adapter. onBindViewHolder indexes it
     * directly to compare a row's userId with the previous row's.
     */
    lateinit var items: ArrayList<FBChatMessage>

    // ---- from ChatAdapter.kt






    fun bindDostOrderMessage(messageHolder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?) {
        // Binds a COD-completion row (view type 12). The date header shows only when
        // onBindViewHolder computed one for this row. The body is parsed as an
        // M91DostOrderResponseDto, whose message fills the text and which is also passed to the
        // parent layout's tap listener. A parse failure is printed, and the text and listener stay
        // as the recycled holder last had them.
        messageHolder.codCompleteDate?.apply {
            if (dateText == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = dateText
            }
        }
        try {
            val codResponse =
                com.google.gson.Gson().fromJson(message.message.toString(), M91DostOrderResponseDto::class.java) as M91DostOrderResponseDto
            messageHolder.codCompleteMessage?.apply {
                text = codResponse.message
            }
            messageHolder.codParentLayout?.setOnClickListener(
                com.google.android.material.snackbar.a_2(21, codResponse, this)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Binds the centred notice rows: view type 7 for group join, leave, remove, block and
     * profile-edit events, and type 0 for TEXT_COMMON messages. With 7 the body is parsed as a
     * GroupActionMessage and AppUtils.getGroupActionText turns it into text. With any other value
     * the raw message text is shown. A null parse result leaves the previous text.
     */
    fun bindGroupActionMessage(messageHolder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?, messageType: Int) {
        if(messageType == 7){
            var groupActionMessage = com.google.gson.Gson().fromJson(
                message.message, GroupActionMessage::class.java
            ) as GroupActionMessage?
            groupActionMessage?.apply {
                messageHolder.commonMessage?.apply {
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this@ChatAdapter, FontManager.getInstance(), this)
                }
                messageHolder.commonMessage?.text = AppUtils.getGroupActionText(this@ChatAdapter.context, this)
            }
        }else{
            // TEXT_COMMON notices show the stored text as it is; a null message keeps whatever the
            // recycled holder showed.
            messageHolder.commonMessage?.apply {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this@ChatAdapter, FontManager.getInstance(), this)
            }
            message.message?.apply {
                messageHolder.commonMessage?.text = (message.message)
            }
        }
        // Optional styling comes from the other field, parsed as JSON into FBChatMsgCustomDesign.
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws on anything
        // else. That throw is caught here, so when the text colour fails the background step below
        // is skipped for this bind.
        if (message.other != null) {
            try {
                val fbChatMsgCustomDesign = com.google.gson.Gson().fromJson(
                    message.other.toString(), FBChatMsgCustomDesign::class.java
                ) as FBChatMsgCustomDesign
                // An empty colour falls back to the gray_5b resource. Both fallbacks are written
                // explicitly because a recycled holder still carries the last row's colours.
                if (!TextUtils.isEmpty(fbChatMsgCustomDesign.textColor)) {
                    messageHolder.commonMessage?.setTextColor(Color.parseColor(fbChatMsgCustomDesign.textColor))
                } else {
                    messageHolder.commonMessage?.setTextColor(ContextCompat.getColor(context, R.color.gray_5b))
                }
                if (!TextUtils.isEmpty(fbChatMsgCustomDesign.textBGColor)) {
                    // The eight values are the x and y radii of the four corners in turn, so every
                    // corner gets a 10-pixel radius. The null inset and inner radii make the shape
                    // a filled rounded rectangle.
                    var receiverDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f), null, null))
                    receiverDrawable.getPaint().setColor(Color.parseColor(fbChatMsgCustomDesign.textBGColor))
                    messageHolder.commonMessage?.setBackgroundDrawable(receiverDrawable)
                } else {
                    messageHolder.commonMessage?.setBackgroundResource(R.drawable.rounded_bg_date)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Without other, the default rounded background and gray text are restored, undoing
            // any custom colours a previous row left on the holder.
            messageHolder.commonMessage?.setBackgroundResource(R.drawable.rounded_bg_date)
            messageHolder.commonMessage?.setTextColor(ContextCompat.getColor(context, R.color.gray_5b))
        }

        // The date header is a separate view above the notice. A null dateText hides it; otherwise
        // it gets the header font and the text.
        messageHolder.commonDate?.apply {
            if (dateText == null) {
                visibility = View.GONE
            } else {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(
                    this@ChatAdapter,
                    FontManager.getInstance(),
                    this
                )
                visibility = View.VISIBLE
                text =dateText
            }
        }

    }

    /**
     * Binds the agent order-confirmation card (view type 17). The body is parsed as an
     * OrderConfirmationAgentCard. Image, title, price, name, number and address are written only
     * when present, so a missing field keeps what the recycled holder showed. Any exception ends
     * binding silently, leaving the buttons without fresh listeners.
     */
    fun bindOrderConfirmation(messageHolder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?, position: Int) {
        messageHolder.agentConfirmDate?.apply {
            if (dateText == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = dateText
            }
        }
        try {
            val agentCard = com.google.gson.Gson().fromJson(
                message.message, OrderConfirmationAgentCard::class.java
            ) as OrderConfirmationAgentCard

            // A non-empty image URL is loaded with Glide, which shows the placeholder until the
            // picture arrives; an empty URL leaves the previous picture in place.
            if (!TextUtils.isEmpty(agentCard.itemImage)) {
                messageHolder.agentConfirmImage?.apply {
                    Glide.with(this@ChatAdapter.context)
                        .load(agentCard.itemImage)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img)).into(this)
                }
            }

            if (!TextUtils.isEmpty(agentCard.itemName)) {
                messageHolder.agentConfirmTitle?.apply { text = agentCard.itemName }
            }

            // The price is the rs_symbol string followed directly by sellingPrice with no space.
            // Example: a symbol S and a price of 499 give S499.
            if (agentCard.sellingPrice != null) {
                messageHolder.agentPriceText?.apply {
                    text = ResourceUtils.getString(R.string.rs_symbol, this@ChatAdapter.context) + agentCard.sellingPrice
                }
            }

            if (!TextUtils.isEmpty(agentCard.userName)) {
                messageHolder.agentNameValue?.apply { text = agentCard.userName }
            }
            if (!TextUtils.isEmpty(agentCard.contactNumber)) {
                messageHolder.agentMobileValue?.apply { text = agentCard.contactNumber }
            }

            if (!TextUtils.isEmpty(agentCard.address)) {
                messageHolder.agentAddressValue?.apply { text = agentCard.address }
            }

            // The action area stays visible for a null state or for any state other than the two
            // below; only CUSTOMER_CONFIRMED and CANCELLED_BY_USER swap it for a coloured status
            // label. Example: an unrecognised state keeps the cancel and confirm buttons.
            val orderState = agentCard.orderState

            // With CUSTOMER_CONFIRMED the label shows the confirm_order text in green_color; with
            // CANCELLED_BY_USER it shows cancel_order in bf1f2a.
            messageHolder.agentInfoLayout.apply {
                if (orderState == null ||
                    !(agentCard.orderState == "CUSTOMER_CONFIRMED" ||
                            agentCard.orderState == "CANCELLED_BY_USER")
                ) {
                    this?.visibility = View.VISIBLE
                    messageHolder.agentOrderState?.visibility = View.GONE
                } else {
                    this?.visibility = View.GONE
                    messageHolder.agentOrderState?.visibility = View.VISIBLE
                    if (agentCard.orderState == "CUSTOMER_CONFIRMED") {
                        messageHolder.agentOrderState?.apply {
                            text = ResourceUtils.getString(R.string.confirm_order, this@ChatAdapter.context)
                            setTextColor(ContextCompat.getColor(this@ChatAdapter.context, R.color.green_color))
                        }

                    } else if (agentCard.orderState == "CANCELLED_BY_USER") {
                        messageHolder.agentOrderState?.apply {
                            text = ResourceUtils.getString(R.string.cancel_order, this@ChatAdapter.context)
                            setTextColor(ContextCompat.getColor(this@ChatAdapter.context, R.color.bf1f2a))
                        }
                    }
                }
            }

            // Both buttons get an AgentCardClickListener for the same row. Its second argument is
            // 0 for cancel and 1 for confirm, and the listener also receives the position, the
            // message, the parsed card, the holder and this adapter.
            messageHolder.agentCancelOrder?.setOnClickListener(
                AgentCardClickListener(
                    position,
                    0,
                    message,
                    agentCard,
                    messageHolder,
                    this
                )
            )
            messageHolder.agentConfirmOrder?.setOnClickListener(
                AgentCardClickListener(
                    position,
                    1,
                    message,
                    agentCard,
                    messageHolder,
                    this
                )
            )
        } catch (e: Exception) {
        }

    }


    /**
     * Binds the confirm-order card (view type 15) from a SupportProductChat body. It follows the
     * same state rule as bindOrderConfirmation: CUSTOMER_CONFIRMED or CANCELLED_BY_USER hide the
     * buttons and the message and show a coloured status, while null or any other state shows
     * them. Exceptions end binding silently.
     */
    fun bindSupportProductMessage(messageHolder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?, position: Int) {
        messageHolder.confirmDate?.apply {
            if (dateText == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                messageHolder.confirmDate?.text = (dateText)
            }
        }
        // The title, image and price are written only when present, so a card missing a field
        // shows the value from the last row bound into this holder.
        try {
            val gson = com.google.gson.Gson()
            val productChat =
                gson.fromJson(message.message, SupportProductChat::class.java) as SupportProductChat

            if (!TextUtils.isEmpty(productChat.itemName)) {
                messageHolder.confirmProductTitle?.text = productChat.itemName
            }
            if (!TextUtils.isEmpty(productChat.itemImage)) {
                messageHolder.confirmProductImage?.apply {
                    Glide.with(this@ChatAdapter.context).load(productChat.itemImage)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img)).into(this)
                }
            }
            // The price is the rs_symbol string followed directly by sellingPrice, as on the agent
            // card; the empty string in front only makes the expression start as a String.
            if (productChat.sellingPrice != null) {
                messageHolder.confirmPrice?.apply {
                    text = ("" + ResourceUtils.getString(R.string.rs_symbol, this@ChatAdapter.context)
                            + productChat.sellingPrice)
                }
            }
            if (productChat.message != null) {
                messageHolder.confirmMessage?.apply {
                    text = (productChat.message)
                }
            }

            // Unlike the agent card, the confirm message also disappears once the order reaches
            // one of the two final states, leaving only the status label.
            val orderState = productChat.orderState

            messageHolder.confirmLayout.apply {
                if (orderState == null ||
                    !(productChat.orderState == "CUSTOMER_CONFIRMED" ||
                            productChat.orderState == "CANCELLED_BY_USER")) {
                    this?.visibility = View.VISIBLE
                    messageHolder.confirmMessage?.visibility = View.VISIBLE
                    messageHolder.confirmOrderState?.visibility = View.GONE

                } else {
                    this?.visibility = View.GONE
                    messageHolder.confirmMessage?.visibility = View.GONE
                    messageHolder.confirmOrderState?.visibility = View.VISIBLE

                    if (productChat.orderState == "CUSTOMER_CONFIRMED") {
                        messageHolder.confirmOrderState?.apply {
                            text = (ResourceUtils.getString(R.string.confirm_order, this@ChatAdapter.context))
                            setTextColor(ContextCompat.getColor(this@ChatAdapter.context, R.color.green_color))
                        }

                    } else if (productChat.orderState == "CANCELLED_BY_USER") {
                        messageHolder.confirmOrderState?.apply {
                            text=(ResourceUtils.getString(R.string.cancel_order, this@ChatAdapter.context))
                            setTextColor(
                                ContextCompat.getColor(
                                    this@ChatAdapter.context,
                                    R.color.bf1f2a
                                )
                            )
                        }
                    }
                }
            }

            // CodOrderClickListener takes the parsed card, the message, this adapter, the position
            // and 0 for cancel or 1 for confirm.
            messageHolder.confirmCancelOrder?.setOnClickListener(CodOrderClickListener(productChat, message, this, position, 0))
            messageHolder.confirmOrder?.setOnClickListener(CodOrderClickListener(productChat, message, this, position, 1))

        } catch (e: Exception) {

        }

    }

    /**
     * Binds a deleted-message stub sent by the current user (view type 22), then removes the local
     * copy of the media the deleted message carried. isGrouped is onBindViewHolder's same-sender
     * flag: true draws the rounded bubble without notch or left margin, false draws the full
     * bubble.
     */
    fun bindMediaMessage(messageHolder: ChatMessageViewHolder, isGrouped: Boolean, message: FBChatMessage, dateText: String?) {
        if (isGrouped) {
            messageHolder.meDeletedMarginView?.visibility= View.GONE
            messageHolder.meDeletedLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
            messageHolder.meDeletedNotchIcon?.visibility= View.INVISIBLE
        } else {
            messageHolder.meDeletedMarginView?.visibility= View.VISIBLE
            messageHolder.meDeletedLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            messageHolder.meDeletedNotchIcon?.visibility= View.VISIBLE

        }
        // A date header always restores the full bubble with notch and margin, whatever isGrouped
        // said, so the first row of a new day never looks like a continuation.
        if (dateText == null) {
            messageHolder.dateMeDeleted?.visibility= View.GONE
        } else {
            messageHolder.dateMeDeleted?.apply {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(
                    this@ChatAdapter,
                    FontManager.getInstance(),
                    this
                )
            }
            messageHolder.dateMeDeleted?.apply {
                visibility=(View.VISIBLE)
                text = dateText
            }
            messageHolder.meDeletedMarginView?.visibility = View.VISIBLE
            messageHolder.meDeletedLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            messageHolder.meDeletedNotchIcon?.visibility = View.VISIBLE

        }
        // Clearing compound drawables removes any icon a recycled holder left beside the time
        // text.
        try {
            messageHolder.meDeletedTime?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            kotlin.run {
                messageHolder.meDeletedTime?.apply {
                    typeface= FontManager.getTypeface(this@ChatAdapter.context)
                }
            }
            messageHolder.meDeletedTime?.apply {
                text=(timeFormat.format(message.timeInMillis.toLong()))
            }
            // getItemViewType keeps the original messageType on deleted messages, so an image or
            // video that was deleted can still have its file found here. The file is deleted only
            // when the image has media variants or the video a non-empty thumbnail URL, storage
            // access is granted and the stored name passes isPlainFileName.
            if (message.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
                val mediaMessage = com.google.gson.Gson().fromJson(
                    message.message, ImageChatMessage::class.java
                ) as ImageChatMessage?
                if (mediaMessage != null && mediaMessage.mediaResponse != null && mediaMessage.mediaResponse.mediaVariantDTOs != null && mediaMessage.mediaResponse.mediaVariantDTOs.size > 0 &&
                    AppUtils.hasStorageAccess(context) && isPlainFileName(mediaMessage.name)
                ) {
                    // getSentPictureFile resolves the name among the sent pictures; a null result
                    // skips deletion.
                    AppUtils.getSentPictureFile(mediaMessage.name)?.delete()
                }
            } else if (message.messageType == ChatMessageType.MEDIA_VIDEO.messageType) {
                // Videos use getSentVideoFile in the same way, with the thumbnail URL check in
                // place of the variant check.
                val videoResponse = com.google.gson.Gson().fromJson(
                    message.message, ChatVideoResponse::class.java
                ) as ChatVideoResponse?
                if (videoResponse != null && videoResponse.thumbUrl != null && videoResponse.thumbUrl.length > 0 &&
                    AppUtils.hasStorageAccess(context) && isPlainFileName(videoResponse.name)
                ) {
                    AppUtils.getSentVideoFile(videoResponse.name)?.delete()
                }
            }
        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * Accepts only a bare file name: non-null, non-empty, neither . nor .., and unchanged by
     * java.io.File.getName, which strips every directory part. Example: photo.jpg passes, while
     * ../photo.jpg and dir/photo.jpg fail because getName returns photo.jpg. So the names handed
     * to the AppUtils file lookups carry no directory part.
     */
    private fun isPlainFileName(name: String?): Boolean {
        return name != null && name.isNotEmpty() && name != "." && name != ".." &&
                java.io.File(name).name == name
    }


    // ---- from ChatAdapter.2.kt


    fun bindMessageContent(holder: ChatMessageViewHolder, isDeleted: Boolean, message: FBChatMessage, dateText: String?) {
        // Binds a deleted-message stub from another user (view type 23), the white-bubble
        // counterpart of bindMediaMessage. In a private group chat it also shows the sender name.
        // Afterwards it deletes the local received copy of an image or video. Each failing step
        // returns early, so a failure skips every later step.
        if (isDeleted) {
            holder.oppDeletedMarginView?.visibility = View.GONE
            holder.oppDeletedLayout?.setBackgroundResource(R.drawable.rectangle_white_chat_rounded)
            holder.oppDeletedNotchIcon?.visibility = View.INVISIBLE
        } else {
            holder.oppDeletedMarginView?.visibility = View.VISIBLE
            holder.oppDeletedLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppDeletedNotchIcon?.visibility = View.VISIBLE
        }
        // As on the sent stub, a date header restores the full bubble with notch and margin even
        // for a continued run from the same sender.
        if (dateText == null) {
            holder.dateOppDeleted?.setVisibility(View.GONE)
        } else {
            holder.dateOppDeleted?.let { org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it) }
            holder.dateOppDeleted?.setVisibility(View.VISIBLE)
            holder.dateOppDeleted?.setText(dateText)
            holder.oppDeletedMarginView?.visibility = View.VISIBLE
            holder.oppDeletedLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppDeletedNotchIcon?.visibility = View.VISIBLE
        }

        // The sender name gets the name typeface and a colour chosen by AppUtils.getColorByIndex
        // from the absolute hash of the name, so the same name always gets the same colour.
        if (chatType === ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
            holder.oppDeletedName?.typeface = FontManager.getInstance()
                .getNameTypeface(getContext())
            holder.oppDeletedName?.setText(message.senderName)
            holder.oppDeletedName?.setTextColor(
                AppUtils.getColorByIndex(Math.abs(message.senderName.hashCode()), getContext())
            )
            // On a continued run the name shows only under a date header; on a new run it always
            // shows. A blank name is hidden afterwards in either case.
            if (isDeleted) {
                if (dateText == null) {
                    holder.oppDeletedName?.let { ViewUtils.hideView(it) }
                } else {
                    holder.oppDeletedName?.visibility = View.VISIBLE
                }
            } else {
                holder.oppDeletedName?.visibility = View.VISIBLE
            }
            // Tapping the name hands the message to ChatMessageClickListener with code 4.
            holder.oppDeletedName?.setOnClickListener(
                ChatMessageClickListener(
                    message, this,
                    4
                )
            )
            if (message.senderName.isBlank()) {
                holder.oppDeletedName?.let { ViewUtils.hideView(it) }
            }
        } else {
            holder.oppDeletedName?.let { ViewUtils.hideView(it) }
        }

        // Each of the three try blocks below returns on failure, so failing to clear the drawables
        // or set the font also leaves the time text and the file cleanup undone.
        try {
            holder.oppDeletedTime?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } catch (e: Exception) {
            e.message
            return
        }

        try {
            holder.oppDeletedTime?.typeface = FontManager.getInstance().getTimeTypeface(getContext())
        } catch (e: Exception) {
            e.message
            return
        }

        // timeFormat receives the millisecond timestamp directly; a failure here ends the method
        // before any file is touched.
        try {
            holder.oppDeletedTime?.text = timeFormat.format(message.timeInMillis)

            if (message.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
                val chatMedia = Gson().fromJson(message.message, ImageChatMessage::class.java)
                // An image without media variants returns before the local copy is looked up.
                if (chatMedia == null || chatMedia.mediaResponse == null || chatMedia.mediaResponse.mediaVariantDTOs == null || chatMedia.mediaResponse.mediaVariantDTOs.size <= 0) return
                // Remove the locally stored copy of the image
                if (AppUtils.hasStorageAccess(getContext()) && isPlainFileName(chatMedia.name)) {
                    val file = AppUtils.getPictureFile(chatMedia.name)
                    if (file != null) file.delete()
                }
            } else if (message.messageType == ChatMessageType.MEDIA_VIDEO.messageType) {
                val video = Gson().fromJson(message.message, ChatVideoResponse::class.java)
                // A video without a non-empty thumbnail URL returns before the local copy is
                // looked up.
                if (video == null || video.thumbUrl == null || video.thumbUrl.length <= 0) return
                // Remove the locally stored copy of the video
                if (AppUtils.hasStorageAccess(getContext()) && isPlainFileName(video.name)) {
                    val file = AppUtils.getMovieFile(video.name)
                    if (file != null) file.delete()
                }
            }

        } catch (e: Exception) {
            e.message
            return
        }
    }
    

    /**
     * Binds a generic card (view type 16) parsed from the body as a GenericCard. Title and
     * description are reset to empty when missing because the holder may be reused. Up to two
     * options become buttons, each with a GenericCardClickListener carrying its index; further
     * options are ignored. Example: three options show two buttons, one option hides the second,
     * none hides the action layout.
     */
    fun bindGenericCard(holder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?, position: Int) {
        if (dateText == null) {
            holder.genericDate?.visibility = View.GONE
        } else {
            holder.genericDate?.visibility = View.VISIBLE
            holder.genericDate?.text = dateText
        }

        // A parse failure or a null body ends binding through the empty catch, leaving the card as
        // the recycled holder last showed it.
        try {
            val genericMessage = Gson().fromJson(message.message, GenericCard::class.java)

            if (!TextUtils.isEmpty(genericMessage.title)) {
                holder.genericTitle?.text = genericMessage.title
            } else {
                holder.genericTitle?.text = ""
            }

            if (!TextUtils.isEmpty(genericMessage.desc)) {
                holder.genericMessage?.text = genericMessage.desc
            } else {
                holder.genericMessage?.text = ""
            }

            // An empty image URL skips loading, so the image view keeps the last picture it had.
            if (!TextUtils.isEmpty(genericMessage.image)) {
                holder.genericImage?.let {
                    Glide.with(getContext()).load(genericMessage.image).apply(
                        RequestOptions().placeholder(
                            R.drawable.placeholder_img
                        )
                    ).into(it)
                }
            }

            if (genericMessage.options != null && genericMessage.options.size > 0) {
                holder.genericActionLayout?.visibility = View.VISIBLE
                holder.genericAction1?.visibility = View.VISIBLE
                // An empty option value keeps the button's previous label, but the button is still
                // made visible and given a listener.
                if (!TextUtils.isEmpty(genericMessage.options[0].value))
                    holder.genericAction1?.text = genericMessage.options[0].value
                holder.genericAction1?.setOnClickListener(
                    GenericCardClickListener(
                        position,
                        0,
                        message,
                        genericMessage,
                        this
                    )
                )
                // The second button appears only when there are at least two options; otherwise it
                // is hidden, so a recycled card that had two buttons drops the extra one.
                if (genericMessage.options.size > 1) {
                    holder.genericAction2?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(genericMessage.options[1].value))
                        holder.genericAction2?.text = genericMessage.options[1].value
                    holder.genericAction2?.setOnClickListener(
                        GenericCardClickListener(
                            position,
                            1,
                            message,
                            genericMessage,
                            this
                        )
                    )
                } else {
                    holder.genericAction2?.visibility = View.GONE
                }
            } else {
                holder.genericActionLayout?.visibility = View.GONE
            }

        } catch (e: Exception) {
        }
    }
    
    /**
     * Binds a horizontal product strip (view type 14) from a WraperSaleListResponse body. The
     * strip's own RecyclerView gets a fresh horizontal LinearLayoutManager and a new
     * HomeProductAdapter on every bind. A parse failure leaves the old adapter in place.
     */
    fun bindSaleProducts(holder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?) {
        if (dateText == null) {
            holder.productListDate?.visibility = View.GONE
        } else {
            holder.productListDate?.visibility = View.VISIBLE
            holder.productListDate?.text = dateText
        }

        holder.productListRecycler?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false)

            // Item decorations accumulate with each addItemDecoration call, so the first/last
            // padding decoration is added only when the recycled strip has none; otherwise the
            // padding would grow on every rebind. The 20 is converted with AppUtils.dimenToPixels
            // using the display metrics.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    FirstLastItemPaddingDecoration(
                        AppUtils.dimenToPixels(
                            getContext().resources.displayMetrics,
                            20
                        )
                    )
                )
            }
        }

        try {
            val saleProductResponse = Gson().fromJson(
                message.message,
                WraperSaleListResponse::class.java
            )

            // HomeProductAdapter works from an AppHomeDTO, so the sale products are converted:
            // Gson writes the SaleProductDTO list to JSON and reads it back as an array of
            // ProductDTO. Fields whose JSON names match carry over; the rest are dropped or keep
            // ProductDTO's defaults.
            val appHomeDTO = AppHomeDTO()
            appHomeDTO.setMerchandiseProducts(
                ArrayList(
                    Arrays.asList(
                        *GsonBuilder().create()
                            .fromJson(
                                Gson().toJson(saleProductResponse.getSaleProductDTOs()),
                                Array<ProductDTO>::class.java
                            )
                    )
                )
            )

            // Product taps go to BannerClickListener with code 0; the lmall strip passes 1.
            holder.productListRecycler?.adapter =
                HomeProductAdapter(getContext(), appHomeDTO, BannerClickListener(this, 0))
        } catch (e: Exception) {
        }
    }

    fun bindLMallProducts(holder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?) {

        // Binds the lmall product strip (view type 20), which uses the same layout as type 14 but
        // adds a title and shows a list of ProductListingDTOs through a ProductListingAdapter.
        holder.productListTitle?.let { titleView ->
            val context = getContext()
            val applicationContext = context.applicationContext
            // Resolve the title through the application, falling back to the resource string
            val title: String = if (applicationContext != null && applicationContext is ScrollStateAware) {
                StringResolver.getString(
                    applicationContext, R.string.lmall_products_messge,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String? ?: context.resources.getString(R.string.lmall_products_messge)
            } else {
                ""
            }
            // Translated strings may hold the two characters backslash and n; replace turns each
            // pair into a real newline, so a text stored as Line1\nLine2 shows on two lines. When
            // the application context is not ScrollStateAware the title is empty.
            titleView.text = title.replace("\\n", "\n")
        }

        if (dateText == null) {
            holder.productListDate?.visibility = View.GONE
        } else {
            holder.productListDate?.visibility = View.VISIBLE
            holder.productListDate?.text = dateText
        }

        holder.productListRecycler?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false)
            // The same one-time padding decoration as bindSaleProducts, for the same reason.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    FirstLastItemPaddingDecoration(
                        AppUtils.dimenToPixels(
                            getContext().resources.displayMetrics,
                            20
                        )
                    )
                )
            }

            try {
                // The TypeToken keeps the generic element type, so Gson builds
                // ProductListingDTOs items and not maps. A JSON null message gives null, and
                // the adapter is then left unchanged.
                val type = object : TypeToken<List<ProductListingDTOs?>?>() {}.type
                val productList: List<ProductListingDTOs>? = Gson().fromJson(message.message, type)
                if (productList != null) {
                    recyclerView.adapter = ProductListingAdapter(getContext(), productList, BannerClickListener(this, 1))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // ---- from ChatAdapter.3.kt


    fun bindHitMessage(position: Int, messageModel: FBChatMessage, formattedDate: String?, holder: ChatMessageViewHolder, disableOverlap: Boolean){
        // Binds an image sent by the current user (view type 5). disableOverlap is
        // onBindViewHolder's same-sender flag: true draws the rounded bubble without notch or
        // margin, and a date header brings them back. It then fills, in order, the forwarded
        // label, reply preview, paid-lock badge, one-time highlight, date, time, image or download
        // state, caption, listeners and selection overlay.
        if(disableOverlap){
            holder.meMediaMarginViewBlue?.visibility = View.GONE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
            holder.meMediaNotchIconBlue?.visibility = View.INVISIBLE
        }
        else{
            holder.meMediaMarginViewBlue?.visibility = View.VISIBLE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIconBlue?.visibility = View.VISIBLE
        }

        // The forwarded label follows the message's forwarded flag and is set on every bind, so a
        // recycled holder never keeps another row's label.
        if(messageModel.forwarded){
            holder.meMediaForwardedText?.visibility = View.VISIBLE
        }else{
            holder.meMediaForwardedText?.visibility = View.GONE
        }

        // The reply container is cleared on each bind: a recycled holder still holds the previous
        // row's preview, and addView below would otherwise stack a second one.
        holder.meMediaReplyLayout?.visibility = View.GONE
        holder.meMediaReplyLayout?.removeAllViews()

        //check if message contains reply
        if(messageModel.replyMsg != null){
            try{
                // The reply is stored as the JSON of a whole FBChatMessage. Its senderName is
                // replaced through getSenderDisplayName before ChatMessageViews.createMessageView
                // builds the compact preview; a null view leaves the container hidden. A parse
                // failure is printed and only skips the preview.
                var chatMessage = com.google.gson.Gson().fromJson(messageModel.replyMsg, FBChatMessage::class.java) as FBChatMessage
                chatMessage.senderName = this.getSenderDisplayName(chatMessage)
                val view = ChatMessageViews.createMessageView(getContext(), chatMessage, true)
                if(view != null){
                    holder.meMediaReplyLayout?.visibility = View.VISIBLE
                    holder.meMediaReplyLayout?.addView(view)
                    // Tapping the preview hands the replied message to ChatMessageClickListener
                    // with code 19.
                    holder.meMediaReplyLayout?.setOnClickListener(ChatMessageClickListener(chatMessage, this, 19))
                }
            } catch (e: Exception) {
               e.printStackTrace()
            }
        }

        //check if message contains lockCharges
        val lockCharges = messageModel.lockCharges
        // A non-null lockCharges marks a paid message. It is parsed as a SupportGift and its image
        // shown in the lock badge. When lockCharges is absent the badge image is cleared so that a
        // recycled holder does not show another row's icon.
        if(lockCharges != null){
            holder.meLockedLayout?.visibility = View.VISIBLE
            val sGift = com.google.gson.Gson().fromJson(messageModel.lockCharges, SupportGift::class.java) as SupportGift
            val imageUrl = sGift.imageURL
            if(imageUrl != null && holder.meAudioLockIcon != null){
                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.ic_chat_placeholder_one_on_one, Glide.with(PayBoardIndicApplication.getAppContext()).load(imageUrl), holder.meAudioLockIcon!!)
            }
        }else{
            holder.meAudioLockIcon?.setImageDrawable(null)
            holder.meLockedLayout?.visibility = View.GONE
        }

        //reply message highlight
        val meMediaHighlightLayout = holder.meMediaHighlightLayout
        // The highlight is consumed here: writing -1 back makes it flash on this bind only, even
        // if the row is rebound later.
        if(highlightedPosition == position){
            highlightedPosition = -1
            meMediaHighlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(getContext(), meMediaHighlightLayout)
        }
        else{
            meMediaHighlightLayout?.visibility = View.GONE
        }

        val dateTextView: TextView? = holder.dateMeMedia
        val meChatLayout = holder.meMediaLayout
        // A date header shows the formatted day and, like the other media binders, forces the full
        // bubble with notch and margin.
        if (formattedDate == null) {
            dateTextView?.visibility = View.GONE
        } else {
            //set font
            dateTextView?.let {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
            }

            dateTextView?.visibility = View.VISIBLE
            dateTextView?.text = formattedDate
            holder.meMediaMarginViewBlue?.visibility = View.VISIBLE
            meChatLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIconBlue?.visibility = View.VISIBLE
        }

        //time
        val meMediaChatTimeTextView = holder.meMediaChatTime
        // Time font and text are set in one try, so a failure leaves the time from the previous
        // row.
        try {
            if (meMediaChatTimeTextView != null) {
                meMediaChatTimeTextView.typeface = FontManager.getInstance().getTypeface(getContext())
            }

            meMediaChatTimeTextView?.text = timeFormat.format(messageModel.timeInMillis)

        } catch (e: Exception) {
        }
        // The play icon belongs to the video and voice rows that share this layout (types 8 and
        // 25), so image rows hide it.
        holder.meMediaPlayIcon?.visibility = View.GONE
        if (messageModel.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
            val imageChatMessage: ImageChatMessage? =
                com.google.gson.Gson().fromJson(messageModel.message, ImageChatMessage::class.java) as ImageChatMessage?

            if (imageChatMessage == null || (imageChatMessage.getMediaResponse() == null || imageChatMessage.getMediaResponse().getMediaVariantDTOs() == null) || (imageChatMessage.getMediaResponse().getMediaVariantDTOs().size <= 0)) {
                // An image without media variants has nothing to display, so the whole bubble is
                // hidden.
                meChatLayout?.visibility = View.GONE
            }
            else{
                meChatLayout?.visibility = View.VISIBLE

                // Storage access decides whether a local copy can be used or only the remote
                // thumbnail.
                val isAppStorageHaveImages = AppUtils.hasStorageAccess(getContext())

                val meMediaDownloadProgress = holder.meMediaDownloadProgress
                val meMediaDownloadIcon = holder.meMediaDownloadIcon
                val meMediaImageView = holder.meMediaImage

                if (isAppStorageHaveImages) {
                    // With storage access, AppUtils.findMediaFile looks for a local copy by the
                    // message's name. When found, the file is loaded, a tap opens it through
                    // ChatImageClickListener with code 1, and a long press goes to
                    // HolderLongClickListener.
                    val defaultImage = AppUtils.findMediaFile(imageChatMessage.getName())
                    if (defaultImage != null) {
                        meMediaDownloadIcon?.visibility = View.GONE
                        meMediaDownloadProgress?.visibility = View.GONE
                        meMediaImageView?.let {
                            try {
                                Glide.with(getContext())
                                    .load(defaultImage.getAbsolutePath())
                                    .apply(
                                        RequestOptions()
                                            .placeholder(R.drawable.placeholder_img)
                                    )
                                    .into(it)
                            } catch (e: Exception) {
                                e.message
                            }
                        }

                        meMediaImageView?.setOnClickListener(
                            ChatImageClickListener(this, holder, defaultImage, imageChatMessage, 1)
                        )

                        meMediaImageView?.setOnLongClickListener(HolderLongClickListener(holder, 11))
                    } else {
                        // Without a local copy, the tap and long-press listeners are removed,
                        // because a recycled holder may still have listeners pointing at another
                        // row's file.
                        meMediaImageView?.setOnClickListener(null)
                        meMediaImageView?.setOnLongClickListener(null)

                        meMediaDownloadIcon?.visibility = View.VISIBLE

                        // Each variant is checked in turn: the THUMBNAIL one is loaded, and a URL
                        // listed in AppUtils.pendingImagePaths swaps the download icon for the
                        // progress bar. The state written for the last variant is what remains.
                        // Example: with two variants where only the second's URL is pending, the
                        // progress bar shows; if only the first's is pending, the icon shows.
                        for (mediaVariantDTO in imageChatMessage.getMediaResponse().getMediaVariantDTOs()) {
                            if (mediaVariantDTO.getSize() == "THUMBNAIL" && meMediaImageView != null) {

                                com.fasterxml.jackson.databind.node.b_2.r(
                                    R.drawable.placeholder_img,
                                    Glide.with(getContext()).load(mediaVariantDTO.getUrl()),
                                    meMediaImageView
                                )
                            }
                            if (AppUtils.pendingImagePaths.contains(mediaVariantDTO.getUrl())) {
                                meMediaDownloadIcon?.visibility = View.GONE
                                meMediaDownloadProgress?.visibility = View.VISIBLE
                            } else {
                                meMediaDownloadIcon?.visibility = View.VISIBLE
                                meMediaDownloadProgress?.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // Without storage access nothing can be saved, so both the download icon and
                    // the progress bar are hidden and only the thumbnail is shown, with no tap or
                    // long-press on the image.
                    meMediaImageView?.setOnClickListener(null)
                    meMediaImageView?.setOnLongClickListener(null)
                    meMediaDownloadIcon?.visibility = View.GONE
                    meMediaDownloadProgress?.visibility = View.GONE

                    for (mediaVariantDTO2 in imageChatMessage.getMediaResponse().getMediaVariantDTOs()) {
                        if (mediaVariantDTO2.getSize() == "THUMBNAIL" && meMediaImageView != null) {

                            com.fasterxml.jackson.databind.node.b_2.r(
                                R.drawable.placeholder_img,
                                Glide.with(getContext()).load(mediaVariantDTO2.getUrl()),
                                meMediaImageView
                            )
                        }
                    }
                }
                // The download listener gets the holder, the parsed message and code 1; it is
                // attached in every branch that has variants, including the ones where the icon is
                // hidden.
                holder.meMediaDownloadIcon?.setOnClickListener(ImageDownloadClickListener(holder, imageChatMessage, 1))
            }

            // A null parse result, a null caption or an empty one hides the caption. Otherwise
            // SmartTextView's setText1 shows it in the regular typeface.
            val textView: SmartTextView? = holder.meMediaChatText
            val message = imageChatMessage?.caption
            if (imageChatMessage == null || message == null || message.isEmpty()) {
                textView?.visibility = View.GONE
            } else {
                textView?.let {
                    it.typeface = FontManager.getInstance().getTypeface(getContext())
                }

                textView?.setText1(imageChatMessage.caption)
                textView?.visibility = View.VISIBLE
            }
            // The bubble long press goes to MessageLongClickListener with code 6 and the caption
            // long press to HolderLongClickListener with code 12; tap listeners are added only
            // while clickEnabled is true.
            meChatLayout?.setOnLongClickListener(MessageLongClickListener(this, holder, position, 6))
            textView?.setOnLongClickListener(HolderLongClickListener(holder, 12))
            if (clickEnabled) {
                meChatLayout?.setOnClickListener(FragmentItemClickListener(this, position, 7))
                textView?.setOnClickListener(HolderClickListener(holder, 7))
            }
            textView?.setSmartTextCallback(BannerClickListener(this, 0))
        }

        // The selection overlay shows when the message is in selectedMessages; otherwise
        // ViewUtils.hide hides it.
        var isPositive = false
        isPositive = if (selectedMessages.contains(messageModel)) {
            true
        } else {
            false
        }
        val meMediaSelectLayout = holder.meMediaSelectLayout
        if (isPositive) {
            meMediaSelectLayout?.visibility = View.VISIBLE
        } else if (meMediaSelectLayout != null) {
            ViewUtils.hide(meMediaSelectLayout)
        }
    }

    /**
     * Binds a voice clip sent by the current user (view type 25, MEDIA messages). The shared steps
     * run first: bubble shape, forwarded label, reply preview, lock badge, highlight, date,
     * listeners and selection. Then the body is parsed as ChatMedia, and the method returns early
     * if it has no chatAudio, leaving the audio section as the recycled holder had it.
     */
    fun bindAudioMessage(
        position: Int,
        messageModel: FBChatMessage,
        formattedDate: String?,
        holder: ChatMessageViewHolder,
        disableOverlap: Boolean
    ) {
        if(disableOverlap){
            holder.meMediaMarginViewBlue?.visibility = View.GONE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
            holder.meMediaNotchIconBlue?.visibility = View.INVISIBLE
        }
        else{
            holder.meMediaMarginViewBlue?.visibility = View.VISIBLE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIconBlue?.visibility = View.VISIBLE
        }

        if(messageModel.forwarded){
            holder.meMediaForwardedText?.visibility = View.VISIBLE
        }
        else{
            holder.meMediaForwardedText?.visibility = View.GONE
        }

        holder.meMediaReplyLayout?.visibility = View.GONE
        holder.meMediaReplyLayout?.removeAllViews()

        //check if message contains reply
        if(messageModel.replyMsg != null){
            // Reply preview as on sent images; tapping it passes the replied message to
            // ChatMessageClickListener with code 18.
            try{
                val chatMessage = com.google.gson.Gson().fromJson(messageModel.replyMsg, FBChatMessage::class.java) as FBChatMessage
                chatMessage.senderName = this.getSenderDisplayName(chatMessage)
                val view = ChatMessageViews.createMessageView(getContext(), chatMessage, true)
                if(view != null){
                    holder.meMediaReplyLayout?.visibility = View.VISIBLE
                    holder.meMediaReplyLayout?.addView(view)
                    holder.meMediaReplyLayout?.setOnClickListener(ChatMessageClickListener(chatMessage, this, 18))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //check if message contains lockCharges
        val lockCharges = messageModel.lockCharges
        // The lock badge follows lockCharges exactly as on sent images, cleared when the message
        // is not paid.
        if(lockCharges != null){
            holder.meLockedLayout?.visibility = View.VISIBLE
            val sGift = com.google.gson.Gson().fromJson(messageModel.lockCharges, SupportGift::class.java) as SupportGift
            val imageUrl = sGift.imageURL
            if(imageUrl != null && holder.meAudioLockIcon != null){
                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.ic_chat_placeholder_one_on_one, Glide.with(PayBoardIndicApplication.getAppContext()).load(imageUrl), holder.meAudioLockIcon!!)
            }
        }else{
            holder.meAudioLockIcon?.setImageDrawable(null)
            holder.meLockedLayout?.visibility = View.GONE
        }

        //reply message highlight
        val meMediaHighlightLayout = holder.meMediaHighlightLayout
        // One-shot highlight: the first bind of highlightedPosition shows the animation and resets
        // the field to -1.
        if(highlightedPosition == position){
            highlightedPosition = -1
            meMediaHighlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(getContext(), meMediaHighlightLayout)
        }
        else{
            meMediaHighlightLayout?.visibility = View.GONE
        }

        val meChatLayout = holder.meMediaLayout
        val dateTextView: TextView? = holder.dateMeMedia
        if (formattedDate == null) {
            dateTextView?.visibility = View.GONE
        } else {
            //set font
            dateTextView?.let {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
            }

            dateTextView?.visibility = View.VISIBLE
            dateTextView?.text = formattedDate
            holder.meMediaMarginViewBlue?.visibility = View.VISIBLE
            meChatLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIconBlue?.visibility = View.VISIBLE
        }

        // Bubble long press uses MessageLongClickListener code 5 and caption long press
        // HolderLongClickListener code 10; taps use code 6 and are added only while clickEnabled
        // is true.
        meChatLayout?.setOnLongClickListener(MessageLongClickListener(this, holder, position, 5))
        val meMediaChatTextTextView = holder.meMediaChatText
        meMediaChatTextTextView?.setOnLongClickListener(HolderLongClickListener(holder, 10))
        if (clickEnabled) {
            meChatLayout?.setOnClickListener(FragmentItemClickListener(this, position, 6))
            meMediaChatTextTextView?.setOnClickListener(HolderClickListener(holder, 6))
        }

        // Selection state is applied before the audio body is parsed, so a row whose body fails to
        // parse still shows whether it is selected.
        val isPresent = selectedMessages.contains(messageModel)

        val meMediaSelectLayout = holder.meMediaSelectLayout
        if (isPresent) {
            meMediaSelectLayout?.visibility = View.VISIBLE
        } else if (meMediaSelectLayout != null) {
            ViewUtils.hide(meMediaSelectLayout)
        }


        // Voice rows show the play icon and hide the download icon and progress bar, which belong
        // to image rows in this shared layout.
        holder.meMediaPlayIcon?.visibility = View.VISIBLE

        // audioMedia is a val assigned only inside the try. Every path that does not assign it
        // returns, and that is what lets the code below read it.
        val audioMedia: ChatAudio

        holder.meMediaDownloadIcon?.visibility = View.GONE
        holder.meMediaDownloadProgress?.visibility = View.GONE

        try {

            val chatMedia: ChatMedia? =
                com.google.gson.Gson().fromJson(messageModel.message, ChatMedia::class.java) as ChatMedia?
            if (chatMedia == null) return
            val audio = chatMedia.chatAudio
            if (audio == null) return
            // The audio layout replaces the caption and the image container in this shared media
            // layout.
            holder.meAudioLayout?.visibility = View.VISIBLE
            holder.meMediaChatText?.visibility = View.GONE
            holder.meMediaContainer?.visibility = View.GONE
            audioMedia = audio

        } catch (e: Exception) {
            return
        }

        val meMediaAudioTimeTextView = holder.meMediaAudioTime
        try {

            if (meMediaAudioTimeTextView != null) {
                meMediaAudioTimeTextView.typeface = FontManager.getInstance().getTypeface(getContext())
            }

            // The time under the clip is the message time in timeFormat; a failure here is ignored
            // and binding continues.
            meMediaAudioTimeTextView?.text = timeFormat.format(messageModel.timeInMillis)

        } catch (e: Exception) {
        }

        try {
            val meAudioProfileImageView = holder.meAudioProfileImage
            // The clip's userImageUrl, when non-empty, fills the round profile image; an empty
            // value keeps the previous image. A failure here returns before the play icon is set
            // up.
            if(meAudioProfileImageView != null && !audioMedia.userImageUrl.isNullOrEmpty()){
                Glide.with(getContext())
                    .load(audioMedia.getUserImageUrl())
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.placeholder_img)
                    )
                    .into(meAudioProfileImageView)
            }
        } catch (e: Exception) {
            return
        }

        val meAudioPlayIconImageView = holder.meAudioPlayIcon
        try {
            // Only the row at currentAudioPosition reflects playback: the pause icon while
            // audioPlayer reports playing, the play icon otherwise, with duration and seek bar
            // left as they are. Every other row is reset to the play icon, the full duration text
            // and seek bar progress 0 of 100.
            if (currentAudioPosition == position) {
                val isAudioPlaying = this.audioPlayer?.isMediaPlaying() == true
                meAudioPlayIconImageView?.setImageResource(if (isAudioPlaying) R.drawable.ic_pause_circle else R.drawable.ic_play_circle)
            } else {
                meAudioPlayIconImageView?.setImageResource(R.drawable.ic_play_circle)

                //LOAD_AUDIO_TIME
                val audioMediaTime = audioMedia.totalDuration
                val meMediaAudioDurationTextView = holder.meMediaAudioDuration
                if (meMediaAudioDurationTextView != null) {
                    try {
                        meMediaAudioDurationTextView.typeface = FontManager.getInstance().getTypeface(getContext())
                    } catch (e: Exception) {
                        e.message
                    }
                }

                // AppActionUtils.formatDuration turns the clip's totalDuration into the duration
                // text shown while the clip is not the current one.
                meMediaAudioDurationTextView?.setText(AppActionUtils.formatDuration(audioMediaTime))
                val meAudioSeekBar = holder.meAudioSeekBar
                meAudioSeekBar?.progress = 0
                meAudioSeekBar?.max = 100
            }
        } catch (e: Exception) {
            return
        }

        val finalAudioMedia = audioMedia
        try {
            // AudioClickListener receives this adapter, the row, the clip and code 1; the
            // received-clip binder, bindMessage4, handles its play tap inline instead.
            meAudioPlayIconImageView?.setOnClickListener(
                AudioClickListener(
                    this,
                    holder,
                    finalAudioMedia,
                    1
                )
            )
        } catch (e: Exception) {
        }
    }


    // ---- from ChatAdapter.4.kt

    fun bindMessageView(position: Int, message: FBChatMessage, formattedDate: String?, holder: ChatMessageViewHolder, isCurrentUser: Boolean) {
        // Binds a video sent by the current user (view type 8) into the shared sent media layout.
        // Despite its name, isCurrentUser receives onBindViewHolder's same-sender flag: true draws
        // the rounded bubble without notch. After the shared steps it shows the thumbnail and
        // caption from a ChatVideoResponse body and sets the play, long-press and tap listeners.
        if (isCurrentUser) {
            holder.meMediaMarginViewBlue?.visibility = View.GONE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
            holder.meMediaNotchIconBlue?.visibility = View.INVISIBLE

        } else {
            holder.meMediaMarginViewBlue?.visibility = View.VISIBLE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIconBlue?.visibility = View.VISIBLE
        }
        if (message.forwarded) {
            holder.meMediaForwardedText?.visibility = View.VISIBLE
        } else {
            holder.meMediaForwardedText?.visibility = View.GONE
        }
        holder.meMediaReplyLayout?.visibility =  View.GONE
        holder.meMediaReplyLayout?.removeAllViews()
        //replymsg
        if (message.replyMsg != null) {
            try {
                // Reply preview built the same way as on sent images; a tap passes the replied
                // message to ChatMessageClickListener with code 3.
                val replyMessage = com.google.gson.Gson().fromJson(message.replyMsg, FBChatMessage::class.java) as FBChatMessage
                replyMessage.senderName = getSenderDisplayName(replyMessage)
                val replyLayoutView = ChatMessageViews.createMessageView(context, replyMessage, true)
                replyLayoutView?.let {
                    holder.meMediaReplyLayout?.visibility =  View.VISIBLE
                    holder.meMediaReplyLayout?.addView(it)
                    holder.meMediaReplyLayout?.setOnClickListener(
                        ChatMessageClickListener(
                            replyMessage,
                            this,
                            3
                        )
                    )
                }
            } catch ( e: Exception) {
                e.printStackTrace()
            }
        }

        //lock charges
        if (message.lockCharges != null) {
            holder.meLockedLayout?.visibility = View.VISIBLE
            // Parse lockCharges JSON string
            val supportGift = com.google.gson.Gson().fromJson(message.lockCharges, SupportGift::class.java) as SupportGift
            val imageUrl = supportGift.imageURL
            if (imageUrl != null && holder.meAudioLockIcon != null) {
                com.fasterxml.jackson.databind.node.b_2.r(
                    R.drawable.ic_chat_placeholder_one_on_one,
                    Glide.with(PayBoardIndicApplication.getInstance()).load(imageUrl),
                    holder.meAudioLockIcon
                )
            }
        } else {
            holder.meAudioLockIcon?.setImageDrawable(null)
            holder.meLockedLayout?.visibility = View.GONE
        }

        // One-shot highlight, reset to -1 after this bind.
        if (highlightedPosition == position) {
            highlightedPosition = -1
            holder.meMediaHighlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(context, holder.meMediaHighlightLayout)
        } else {
            holder.meMediaHighlightLayout?.visibility = View.GONE
        }
        val layout = holder.meMediaLayout
        val messageTextView = holder.dateMeMedia
        // A date header shows the day and restores the full bubble with notch and margin.
        if (formattedDate == null) {
            messageTextView?.visibility = View.GONE
        } else {
            messageTextView?.let {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
            }
            messageTextView?.visibility = View.VISIBLE
            messageTextView?.text = formattedDate
            holder.meMediaMarginViewBlue?.visibility = View.VISIBLE
            layout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIconBlue?.visibility = View.VISIBLE
        }
        try {
            holder.meMediaChatTime?.typeface = FontManager.getInstance().getTypeface(context)
            holder.meMediaChatTime?.text = timeFormat.format(message.timeInMillis)
        } catch (ex: Exception) {
        }
        // Video rows show the play icon and hide the download icon and progress bar.
        holder.meMediaPlayIcon?.visibility  = View.VISIBLE
        holder.meMediaDownloadIcon?.visibility =  View.GONE
        holder.meMediaDownloadProgress?.visibility =  View.GONE
        // The body is parsed outside any try. A null response skips the thumbnail and hides the
        // caption, and VideoClickListener still receives the null value.
        val chatVideoResponse =
            com.google.gson.Gson().fromJson(message.message, ChatVideoResponse::class.java) as ChatVideoResponse?
        val thumbUrl = chatVideoResponse?.thumbUrl
        if (chatVideoResponse != null && thumbUrl != null) {
            if (thumbUrl.isNotEmpty()) {
                val imageView = holder.meMediaImage
                imageView?.let {
                    com.fasterxml.jackson.databind.node.b_2.r(
                        R.drawable.placeholder_img,
                        Glide.with(context).load(chatVideoResponse.thumbUrl),
                        it
                    )
                }
            }
        }
        // The caption view is the shared media text view; an empty or missing caption hides it.
        val downloadImage =  holder.meMediaChatText
        if (chatVideoResponse != null && chatVideoResponse.caption != null) {
            if (chatVideoResponse.caption?.isNotEmpty() == true) {
                if (downloadImage != null) {
                    downloadImage.typeface = FontManager.getInstance().getTypeface(context)
                }
                downloadImage?.setText1(chatVideoResponse.caption)
                downloadImage?.visibility = View.VISIBLE
            } else {
                downloadImage?.visibility = View.GONE
            }
        } else {
            downloadImage?.visibility = View.GONE
        }
        downloadImage?.setSmartTextCallback(BannerClickListener(this,1))
        // The play icon opens the video through VideoClickListener with code 0; received videos in
        // bindMessage3 pass 1.
        holder.meMediaPlayIcon?.setOnClickListener(VideoClickListener(this,holder,chatVideoResponse,0))
        holder.meMediaPlayIcon?.setOnLongClickListener(HolderLongClickListener(holder,1))
        layout?.setOnLongClickListener(
            MessageLongClickListener(
                this,
                holder,
                position,
                0
            )
        )
        downloadImage?.setOnLongClickListener(HolderLongClickListener(holder,2))
        // Tap listeners on the bubble (code 1) and caption are added only while clickEnabled is
        // true; the long-press listeners above are always set.
        if (clickEnabled) {
            layout?.setOnClickListener(FragmentItemClickListener(this,position,1))
            downloadImage?.setOnClickListener(
                HolderClickListener(
                    holder,
                    1
                )
            )
        }
        if (
            selectedMessages.contains(message)
        ) {
            holder.meMediaSelectLayout?.visibility = View.VISIBLE
        } else {
            holder.meMediaSelectLayout?.let {
                ViewUtils.hide(it)
            }
        }

    }


    /**
     * Binds a payment or payment request sent by the current user (view types 27 and 29). The body
     * is a TransferCoinResponce. Everything after parsing sits in one try, so a parse failure
     * prints the error and leaves the amount, status and titles as the holder last had them.
     */
    fun bindTransferView(message: FBChatMessage, formattedDate: String?, holder: ChatMessageViewHolder, isCurrentUser: Boolean) {
        // isCurrentUser is actually the same-sender flag; here it only toggles the left margin,
        // and a date header brings the margin back.
        if (isCurrentUser) {
            holder.viewMarginBluePay?.visibility = View.GONE
        } else {
            holder.viewMarginBluePay?.visibility = View.VISIBLE
        }
        // Both the pay-row time and the general chat time views get the shared date font; only the
        // pay time receives text.
        holder.payChatMeTime?.let {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
        }
        try {
            holder.payChatMeTime?.text = timeFormat.format(message.timeInMillis)
        } catch (ex: Exception) {
        }
        holder.meChatTime?.let {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
        }
        if (formattedDate == null) {
            holder.datePayMe?.visibility = View.GONE
        } else {
            holder.datePayMe?.let {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
            }
            holder.datePayMe?.visibility = View.VISIBLE
            holder.datePayMe?.text = formattedDate
            holder.viewMarginBluePay?.visibility = View.VISIBLE
        }
        try {
            val transferCoinResponce =
                com.google.gson.Gson().fromJson(message.message, TransferCoinResponce::class.java) as TransferCoinResponce
            // A pending request shows the cancel button, wired to TransferActionClickListener code
            // 0. Any other request status shows its text and colour from AppUtils2; a colour of 0
            // is treated as none and leaves the current text colour. Plain transfers hide both.
            if (transferCoinResponce.isPaymentRequest) {
                if (transferCoinResponce.paymentRequestStatus == PaymentRequestStatus.PENDING.status) {
                    holder.cancelButton?.visibility = View.VISIBLE
                    holder.paymentStatus?.visibility = View.GONE
                    holder.cancelButton?.setOnClickListener(TransferActionClickListener(this,transferCoinResponce,message,0))
                } else {
                    holder.cancelButton?.visibility = View.GONE
                    holder.paymentStatus?.visibility = View.VISIBLE
                    holder.paymentStatus?.text = AppUtils2.getPaymentStatusText(context,transferCoinResponce.paymentRequestStatus)
                    val iColor = AppUtils2.getPaymentStatusColor(transferCoinResponce.paymentRequestStatus)
                    if (iColor != 0) {
                        holder.paymentStatus?.setTextColor(iColor)
                    }
                }
            } else {
                holder.cancelButton?.visibility = View.GONE
                holder.paymentStatus?.visibility = View.GONE
            }
            // Tapping the amount opens details through TransferActionClickListener code 1.
            holder.amountLayoutMe?.setOnClickListener(TransferActionClickListener(this,transferCoinResponce,message,1))
            // Two coin types use bundled small icons; any other coin loads its icon from the
            // toCoinImage URL.
            if (transferCoinResponce.coinType == CoinType.ROVI_91.coinType) {
                holder.coinMeIcon?.setImageResource(R.drawable.r_91_small)
            } else if (transferCoinResponce.coinType == CoinType.M_REWARD.coinType) {
                holder.coinMeIcon?.setImageResource(R.drawable.m_91_small)
            } else {
                holder.coinMeIcon?.let { ViewUtils.loadImage(context,it,transferCoinResponce.toCoinImage)  }
            }
            // formatDouble shows the coin amount converted to Double; if the conversion throws,
            // the raw value's toString is shown instead.
            try {
                holder.payMeText?.text = AppUtils.formatDouble(transferCoinResponce.coin.toDouble())
            } catch (e: Exception) {
                holder.payMeText?.text = transferCoinResponce.coin.toString()
            }
            //tokenName
            if (transferCoinResponce.coinName != null && transferCoinResponce.coinName.isNotBlank()) {
                // With a non-blank coinName the label reads the localized token_name word, a space
                // and the coin name. The word comes from the application's languageStrings keyed
                // by the resource entry name, falling back to the bundled resource; an application
                // that is not ScrollStateAware gives an empty word.
                holder.meTokenName?.let {
                    ViewUtils.show(it)
                    val tokenContext = it.context
                    val tokenString = if(tokenContext == null) { "" } else {
                        val temdCxnxt = tokenContext.applicationContext
                        var stringX  = ""
                        if (temdCxnxt != null && temdCxnxt is ScrollStateAware) {
                            stringX = (temdCxnxt as PayBoardIndicApplication).languageStrings
                                .get(temdCxnxt.resources.getResourceEntryName(R.string.token_name)) as String?
                                ?: tokenContext.resources.getString(R.string.token_name)
                        }
                        stringX.replace("\\n", "\n")
                    }
                    it.text =
                        ("$tokenString " + transferCoinResponce.coinName)
                } ?: run {
                    holder.meTokenName?.let {
                        ViewUtils.hide(it)
                    }
                }
            } else {
                holder.meTokenName?.let {
                    ViewUtils.hide(it)
                }
            }

            // In a group chat the title names the recipient: toName is resolved from toPhoneNumber
            // through resolveSenderName, then fills the first format argument of
            // to_payment_request or to_payment. A null toPhoneNumber leaves the title text as it
            // was.
            if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                holder.paymeTitle?.let {
                    ViewUtils.show(it)
                }
                if (transferCoinResponce.toPhoneNumber != null) {
                    // This overwrites toName on the object parsed for this bind only; the stored
                    // message JSON is not changed.
                    transferCoinResponce.toName = resolveSenderName(transferCoinResponce.toPhoneNumber)
                    if (transferCoinResponce.isPaymentRequest) {
                        holder.paymeTitle?.let {
                            val temdCxnxt = context.applicationContext
                            var stringX = ""
                            if (temdCxnxt != null && temdCxnxt is ScrollStateAware) {
                                stringX = (temdCxnxt as PayBoardIndicApplication).languageStrings
                                    .get(temdCxnxt.resources.getResourceEntryName(R.string.to_payment_request)) as String?
                                    ?: context.resources.getString(R.string.to_payment_request)
                            }
                            it.text = String.format(stringX.replace("\\n", "\n"), transferCoinResponce.toName)
                        }
                    } else {
                        holder.paymeTitle?.let {
                            val temdCxnxt = context.applicationContext
                            var stringX = ""
                            if (temdCxnxt != null && temdCxnxt is ScrollStateAware) {
                                stringX = (temdCxnxt as PayBoardIndicApplication).languageStrings
                                    .get(temdCxnxt.resources.getResourceEntryName(R.string.to_payment)) as String?
                                    ?: context.resources.getString(R.string.to_payment)
                            }
                            it.text = String.format(stringX.replace("\\n", "\n"), transferCoinResponce.toName)
                        }
                    }
                }
            } else {
                // In a one-to-one chat only requests get a title, the payment_request string;
                // plain transfers hide it.
                if (transferCoinResponce.isPaymentRequest) {
                    holder.paymeTitle?.let {
                        it.visibility = View.VISIBLE
                    }
                    holder.paymeTitle?.text = run {
                        val temdCxnxt = context.applicationContext
                        var stringX =  ""
                        if (temdCxnxt != null && temdCxnxt is ScrollStateAware ) {
                            stringX = (temdCxnxt as PayBoardIndicApplication).languageStrings
                                .get(temdCxnxt.resources.getResourceEntryName(R.string.payment_request)) as String?
                                ?: context.resources.getString(R.string.payment_request)
                        }
                        stringX.replace("\\n", "\n")
                    }

                } else {
                    holder.paymeTitle?.let {
                        ViewUtils.hide(it)
                    }
                }
            }
            // The about line shows only when non-empty, in the regular typeface.
            if (transferCoinResponce.about != null && transferCoinResponce.about?.isNotEmpty() == true) {
                holder.aboutPayMine?.let {
                    it.typeface = FontManager.getInstance().getTypeface(context)
                }
                holder.aboutPayMine?.text = transferCoinResponce.about
                holder.aboutPayMine?.visibility = View.VISIBLE
            } else {
                holder.aboutPayMine?.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    // ---- from ChatAdapter.5.kt


    @SuppressLint("SetTextI18n")
    fun bindMiniAppView(fbChatMessage: FBChatMessage, dateTag: String?, holder: ChatMessageViewHolder) {

        // Binds a mini-app invitation (view type 24) from a MiniAppModel body. The
        // open-description line fills mini_app_chat_description with the sender's name (or the
        // localized You when the current user sent it) and the app's name. A null model or any
        // exception leaves the card's fields unchanged.
        try {
            holder.miniAppTime?.text = timeFormat.format(fbChatMessage.timeInMillis)
        } catch (e: Exception) {
        }

        // The date header is shown or hidden from dateTag; this layout has no bubble shape to
        // adjust.
        if (dateTag == null) {
            holder.dateMiniApp?.visibility = View.GONE
        } else {
            holder.dateMiniApp?.visibility = View.VISIBLE
            holder.dateMiniApp?.text = dateTag
        }
        try {
            val miniAppModel = com.google.gson.Gson().fromJson(fbChatMessage.message.toString(), MiniAppModel::class.java) as MiniAppModel?
            miniAppModel?.let {
                holder.miniAppName?.text = miniAppModel.name
                // An empty icon URL skips loading; Glide shows the gray placeholder until a URL
                // loads.
                if (!TextUtils.isEmpty(miniAppModel.iconImageURL)) {
                    holder.miniAppImage?.let { Glide.with(getContext()).load(miniAppModel.iconImageURL).apply(RequestOptions().placeholder(R.drawable.gray_rectangle_placeholder)).into(it) }
                }
                // The current user's own invitation reads You; anyone else's uses the message's
                // senderName as stored.
                val senderName = if (fbChatMessage.userId == currentUserId) {
                    val context = getContext()
                    val applicationContext = context.applicationContext
                    // Prefer the app's language strings, fall back to the bundled resource
                    val you = if (applicationContext != null && applicationContext is ScrollStateAware) {
                        (applicationContext as PayBoardIndicApplication).languageStrings
                                .get(applicationContext.resources.getResourceEntryName(R.string.You)) as String?
                                ?: context.resources.getString(R.string.You)
                    } else {
                        ""
                    }
                    you.replace("\\n", "\n")
                } else {
                    fbChatMessage.senderName
                }
                // Null name or description become empty strings, so String.format and
                // Html.fromHtml always receive text.
                val name = if (miniAppModel.name != null) miniAppModel.name else ""
                val description = if (miniAppModel.description != null) miniAppModel.description else ""

                val openDescriptionView = holder.miniAppOpenDescription
                if (openDescriptionView != null) {
                    val context = getContext()
                    val applicationContext = context.applicationContext
                    val descriptionFormat = if (applicationContext != null && applicationContext is ScrollStateAware) {
                        (applicationContext as PayBoardIndicApplication).languageStrings
                                .get(applicationContext.resources.getResourceEntryName(R.string.mini_app_chat_description)) as String?
                                ?: context.resources.getString(R.string.mini_app_chat_description)
                    } else {
                        ""
                    }
                    // The template's first format argument receives the sender and the second the
                    // app name, after backslash-n pairs become line breaks.
                    openDescriptionView.text = String.format(descriptionFormat.replace("\\n", "\n"), senderName, name)
                }
                // The description is read as HTML in compact mode, so tags in it render as styling
                // rather than text.
                holder.miniAppDescription?.text = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
                holder.miniAppLayout?.setOnClickListener(com.google.android.material.snackbar.a_2(23, this, miniAppModel))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Binds an image from another user (view type 6). It mirrors bindHitMessage with white
     * bubbles, adds the sender name in group chats and adds an unlock cover: when the message has
     * lockCharges and unLockList has no entry for currentUserId, the full-media lock layout covers
     * the image and a tap goes to ChatMessageClickListener with code 13.
     */
    @SuppressLint("RestrictedApi")
    fun bindMessage2(position: Int,fbChatMessage: FBChatMessage, dateTag: String?, holder: ChatMessageViewHolder, isBind: Boolean) {
        val oppMarginView = holder.oppMediaMarginView
        val oppMediaLayout = holder.oppMediaLayout
        val oppMediaTriangle = holder.oppMediaNotchIcon
        val oppMediaForwarded = holder.oppMediaForwarded
        val oppReplyChatLayout = holder.oppMediaReplyLayout
        val oppReplyChatContentView = holder.oppMediaReplyLayout

        // isBind is the same-sender flag: true draws the rounded white bubble without notch or
        // margin.
        if (isBind) {
            oppMarginView?.visibility = View.GONE
            oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat_rounded)
            oppMediaTriangle?.visibility = View.INVISIBLE
        } else {
            oppMarginView?.visibility = View.VISIBLE
            oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            oppMediaTriangle?.visibility = View.VISIBLE
        }
        if (fbChatMessage.forwarded) {

            oppMediaForwarded?.visibility = View.VISIBLE


        } else {
            oppMediaForwarded?.visibility = View.GONE
        }
        // The reply container is hidden and emptied before a possible new preview is added,
        // because holders are recycled.
        oppReplyChatLayout?.visibility = View.GONE
        oppReplyChatContentView?.removeAllViews()
        if (fbChatMessage.replyMsg != null) {
            try {
                //show reply chat layout
                val chatMessage = com.google.gson.Gson().fromJson(fbChatMessage.replyMsg, FBChatMessage::class.java) as FBChatMessage
                // The replied message's sender name is resolved before the preview view is built;
                // tapping the preview uses ChatMessageClickListener code 12.
                chatMessage.senderName = getSenderDisplayName(chatMessage)

                val chatMessages: MutableLiveData<*> = ChatLiveDataHolder.chatMessages

                val replyContentView: View? = ChatMessageViews.createMessageView(getContext(), chatMessage, true)
                if (replyContentView != null) {
                    oppReplyChatLayout?.visibility = View.VISIBLE
                    oppReplyChatContentView?.addView(replyContentView)
                    oppReplyChatLayout?.setOnClickListener(ChatMessageClickListener(chatMessage, this, 12))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val lockChargeLayout = holder.oppLockedLayout
        val lockImageLayout = holder.oppLockFullMediaLayout
        val lockChargeImage = holder.oppLockIcon
        val lockCharge = fbChatMessage.lockCharges
        val sdf = timeFormat
        if (lockCharge != null) {

            lockChargeLayout?.visibility = View.VISIBLE
            // unLockList maps user ids to an unlock record; any non-null value for the current
            // user counts as unlocked and removes the cover.
            val isUnLocked: String? = fbChatMessage.unLockList?.get(currentUserId)

            if (isUnLocked == null) {
                lockImageLayout?.visibility = View.VISIBLE

                lockImageLayout?.setOnClickListener(ChatMessageClickListener(this, fbChatMessage, 13))
            } else {
                lockImageLayout?.visibility = View.GONE
            }
            // The gift JSON supplies the lock badge image and caption; the badge image loads with
            // the one-on-one chat placeholder.
            val supportGift = com.google.gson.Gson().fromJson(fbChatMessage.lockCharges, SupportGift::class.java) as SupportGift
            val logoUrl: String? = supportGift.imageURL
            if (logoUrl != null) {
                lockChargeImage?.let { com.fasterxml.jackson.databind.node.b_2.r(R.drawable.ic_chat_placeholder_one_on_one, Glide.with(PayBoardIndicApplication.getInstance()).load(logoUrl), it) }

            }

            try {
                holder.mediaLockTime?.typeface = FontManager.getInstance().getTypeface(getContext())
                holder.mediaLockTime?.text = sdf.format(fbChatMessage.timeInMillis)
            } catch (e: Exception) {

            }
            val unlockCaption = supportGift.caption
            val lockCaptionView = holder.oppLockCaption

            // The gift's own caption wins. Without one, the unlock_msg text is resolved through
            // the application's language strings with a fallback, and backslash-n pairs become
            // line breaks; an application that is not ScrollStateAware leaves the caption empty.
            if (unlockCaption != null) {
                lockCaptionView?.text = supportGift.caption
            } else if (lockCaptionView != null) {
                val context = getContext()
                val applicationContext = context.applicationContext
                // Prefer the app's language strings, fall back to the bundled resource
                val unlockMessage = if (applicationContext != null && applicationContext is ScrollStateAware) {
                    StringResolver.resolve(applicationContext, R.string.unlock_msg,
                            (applicationContext as PayBoardIndicApplication).languageStrings) as String?
                            ?: com.fasterxml.jackson.databind.node.b_2.i(context, R.string.unlock_msg,
                                    "context.resources.getString(resName)")
                } else {
                    ""
                }
                lockCaptionView.text = unlockMessage.replace("\\n","\n")
            }
        } else {
            // Without lockCharges every lock view is cleared or hidden, so a recycled holder never
            // keeps another row's cover.
            lockChargeImage?.setImageDrawable(null)
            lockChargeLayout?.visibility = View.GONE
            lockImageLayout?.visibility = View.GONE


        }
        // One-shot highlight as in the other binders, reset to -1 once shown.
        val highlightLayout = holder.oppMediaHighlightLayout
        if (highlightedPosition == position) {
            highlightedPosition = -1
            highlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(getContext(), highlightLayout)
        } else {
            highlightLayout?.visibility = View.GONE
        }
        val dateTextview = holder.dateOppMedia
        // A date header shows the day and forces the full white bubble with notch and margin.
        if (dateTag == null) {
            dateTextview?.visibility = View.GONE
        } else {
            dateTextview?.let { org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it) }
            dateTextview?.visibility = View.VISIBLE

            dateTextview?.text = dateTag
            oppMarginView?.visibility = View.VISIBLE
            oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            oppMediaTriangle?.visibility = View.VISIBLE
        }
        try {
            holder.oppMediaChatTime?.typeface = FontManager.getInstance().getTypeface(getContext())
            holder.oppMediaChatTime?.text = sdf.format(fbChatMessage.timeInMillis)
        } catch (e: Exception) {
        }
        val senderNameTextView = holder.oppMediaName
        // In a private group chat the sender name gets the bold typeface and a colour from the
        // hash of the name. On a continued run it shows only under a date header, and a blank name
        // is always hidden. Tapping it uses ChatMessageClickListener code 14.
        if (chatType === ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
            senderNameTextView?.typeface = FontManager.getInstance().getBoldTypeface(getContext())
            senderNameTextView?.text = fbChatMessage.senderName
            senderNameTextView?.setTextColor(AppUtils.getColorByIndex(Math.abs(fbChatMessage.senderName.hashCode()), getContext()))

            if (isBind) {
                if (dateTag == null) {
                    senderNameTextView?.visibility = View.GONE
                } else {
                    senderNameTextView?.visibility = View.VISIBLE

                }
            } else {
                senderNameTextView?.visibility = View.VISIBLE

            }
            senderNameTextView?.setOnClickListener(ChatMessageClickListener(fbChatMessage, this, 14))
            if (fbChatMessage.senderName.isBlank()) {
                senderNameTextView?.visibility = View.GONE
            }
        } else {
            senderNameTextView?.visibility = View.GONE
        }


        // The play icon belongs to received videos sharing this layout, so image rows hide it.
        val playImageIcon = holder.oppMediaPlayIcon
        playImageIcon?.visibility = View.GONE
        val chatText = holder.oppMediaChatText
        val messageFileLayout = holder.oppMediaLayout
        val fileImageView = holder.oppMediaImage
        val fileDownloadIcon = holder.oppMediaDownloadIcon
        val fileDownloadProgressbar = holder.oppMediaDownloadProgress
        if (fbChatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
            val imageChatMessage = com.google.gson.Gson().fromJson(fbChatMessage.message, ImageChatMessage::class.java) as ImageChatMessage?
            if (imageChatMessage != null && imageChatMessage.mediaResponse != null && imageChatMessage.mediaResponse!!.mediaVariantDTOs != null && imageChatMessage.mediaResponse!!.mediaVariantDTOs.size > 0) {
                // An image without media variants hides the whole bubble.
                messageFileLayout?.visibility = View.VISIBLE
                // With storage access, AppUtils.getPictureFile finds the received copy by name and
                // BitmapFactory.decodeFile decodes it at full size on the binding thread. A tap
                // opens it through ChatImageClickListener with code 0.
                if (AppUtils.hasStorageAccess(getContext())) {
                    val filePath = AppUtils.getPictureFile(imageChatMessage.name)
                    if (filePath != null) {
                        fileDownloadIcon?.visibility = View.GONE
                        fileDownloadProgressbar?.visibility = View.GONE
                        fileImageView?.setImageBitmap(BitmapFactory.decodeFile(filePath.absolutePath))
                        fileImageView?.setOnClickListener(ChatImageClickListener(this, holder, filePath, imageChatMessage, 0))
                        fileImageView?.setOnLongClickListener(HolderLongClickListener(holder, 7))
                    } else {
                        // Without a local copy, the listeners are removed and the thumbnail
                        // variant loaded; the download icon or progress bar is set per variant,
                        // and the last variant's state is what remains.
                        fileImageView?.setOnClickListener(null)
                        fileImageView?.setOnLongClickListener(null)
                        fileDownloadIcon?.visibility = View.VISIBLE
                        val mediaVariants = imageChatMessage.mediaResponse!!.mediaVariantDTOs
                        for (mediaSingleVariant in mediaVariants) {
                            if (mediaSingleVariant.size == "THUMBNAIL" && fileImageView != null) {
                                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img, Glide.with(getContext()).load(mediaSingleVariant.url), fileImageView)
                            }
                            if (AppUtils.pendingImagePaths.contains(mediaSingleVariant.url)) {
                                fileDownloadIcon?.visibility = View.GONE
                                fileDownloadProgressbar?.visibility = View.VISIBLE
                            } else {
                                fileDownloadIcon?.visibility = View.VISIBLE
                                fileDownloadProgressbar?.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // Without storage access both download controls are hidden and only the
                    // thumbnail shows.
                    fileImageView?.setOnClickListener(null)
                    fileImageView?.setOnLongClickListener(null)
                    fileDownloadIcon?.visibility = View.GONE
                    fileDownloadProgressbar?.visibility = View.GONE
                    val mediaVariants = imageChatMessage.mediaResponse!!.mediaVariantDTOs
                    for (mediaSingleVariant in mediaVariants) {
                        if (mediaSingleVariant.size == "THUMBNAIL" && fileImageView != null) {
                            com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img, Glide.with(getContext()).load(mediaSingleVariant.url), fileImageView)
                        }
                    }
                }
                // ImageDownloadClickListener gets code 0 here and code 1 on sent images.
                fileDownloadIcon?.setOnClickListener(ImageDownloadClickListener(holder, imageChatMessage, 0))
            } else {
                messageFileLayout?.visibility = View.GONE
            }
            // A caption with at least one character is shown in the regular typeface; otherwise
            // the caption view is hidden.
            if (imageChatMessage != null && imageChatMessage.caption != null && imageChatMessage.caption!!.length>0) {
                chatText?.typeface = FontManager.getInstance().getTypeface(getContext())
                chatText?.setText1(imageChatMessage.caption)
                chatText?.visibility = View.VISIBLE
            } else {
                chatText?.visibility = View.GONE
            }
        }
        chatText?.setSmartTextCallback(BannerClickListener(this, 3))
        // The bubble long press uses MessageLongClickListener code 3 and the caption long press
        // HolderLongClickListener code 8; taps (code 4) are added only while clickEnabled is true.
        messageFileLayout?.setOnLongClickListener(MessageLongClickListener(this, holder, position, 3))
        chatText?.setOnLongClickListener(HolderLongClickListener(holder, 8))
        if (clickEnabled) {
            chatText?.setOnClickListener(HolderClickListener(holder, 4))
            messageFileLayout?.setOnClickListener(FragmentItemClickListener(this, position, 4))
        }
        val messageSelectLayout = holder.oppMediaSelectLayout
        if (selectedMessages!!.contains(fbChatMessage)) {
            messageSelectLayout?.visibility = View.VISIBLE
        } else {
            messageSelectLayout?.let { ViewUtils.hide(it) }
        }

    }


    // ---- from ChatAdapter.6.kt




    // Binds an incoming video message: bubble shape, reply preview, lock overlay,
    // date header, sender name, thumbnail, caption, listeners and selection state.
    fun bindMessage3(position: Int, msg: FBChatMessage, time: String?, holder: ChatMessageViewHolder, continueSender: Boolean) {
        // continueSender is onBindViewHolder's same-sender flag; true draws the rounded white
        // bubble without notch or margin, and a date header below restores them.
        if (continueSender) {
            holder.oppMediaMarginView?.visibility = View.GONE
            holder.oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat_rounded)
            holder.oppMediaNotchIcon?.visibility = View.INVISIBLE
        } else {
            holder.oppMediaMarginView?.visibility = View.VISIBLE
            holder.oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppMediaNotchIcon?.visibility = View.VISIBLE
        }

        if (msg.forwarded)
            holder.oppMediaForwarded?.visibility = View.VISIBLE
        else
            holder.oppMediaForwarded?.visibility = View.GONE

        holder.oppMediaReplyLayout?.visibility = View.GONE
        holder.oppMediaReplyLayout?.removeAllViews()
        // The reply preview is built as in the other binders; a tap passes the replied message to
        // ChatMessageClickListener with code 9.
        if (msg.replyMsg != null) {
            try {
                var replyMsg: FBChatMessage = com.google.gson.Gson().fromJson(msg.replyMsg, FBChatMessage::class.java) as FBChatMessage
                replyMsg.senderName = getSenderDisplayName(replyMsg)
                var userChats = ChatLiveDataHolder.chatMessages
                val replyView = ChatMessageViews.createMessageView(getContext(), replyMsg, true)
                if (replyView != null) {
                    holder.oppMediaReplyLayout?.visibility = View.VISIBLE
                    holder.oppMediaReplyLayout?.addView(replyView)
                    holder.oppMediaReplyLayout?.setOnClickListener(ChatMessageClickListener(replyMsg, this, 9))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (msg.lockCharges != null) {
            holder.oppLockedLayout?.visibility = View.VISIBLE
            // The unlock cover shows until unLockList holds a value for currentUserId; tapping it
            // passes the message to ChatMessageClickListener with code 10.
            if (msg.unLockList?.get(currentUserId) == null) {
                holder.oppLockFullMediaLayout?.visibility = View.VISIBLE
                holder.oppLockFullMediaLayout?.setOnClickListener(ChatMessageClickListener(this, msg, 10))
            } else {
                holder.oppLockFullMediaLayout?.visibility = View.GONE
            }

            // The gift is parsed outside any try, and its image fills the lock badge when present.
            var videoResponse5: SupportGift = com.google.gson.Gson().fromJson(msg.lockCharges, SupportGift::class.java) as SupportGift
            videoResponse5.imageURL?.let { videoURL ->
                holder.oppLockIcon?.let {
                    com.fasterxml.jackson.databind.node.b_2.r(
                        R.drawable.ic_chat_placeholder_one_on_one,
                        Glide.with(PayBoardIndicApplication.getInstance())
                            .load(videoURL), it
                    )
                }
            }
            // The lock time uses the body typeface; a failure is ignored.
            try {
                holder.mediaLockTime?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
                holder.mediaLockTime?.text = timeFormat.format(msg.timeInMillis)
            } catch (ex: Exception) {
            }
            // The gift's caption wins; otherwise the localized unlock_msg text is shown, or an
            // empty caption when the application is not ScrollStateAware.
            if (videoResponse5.caption != null)
                holder.oppLockCaption?.text = videoResponse5.caption
            else {
                holder.oppLockCaption?.let { captionView ->
                    val context = getContext()
                    val applicationContext = context.applicationContext
                    // Localized text from the app, falling back to the bundled resource
                    val unlockMsg: String = if (applicationContext is ScrollStateAware) {
                        StringResolver.getLocalizedString(
                            applicationContext, R.string.unlock_msg,
                            (applicationContext as PayBoardIndicApplication).languageStrings
                        ) as String? ?: context.resources.getString(R.string.unlock_msg)
                    } else {
                        ""
                    }
                    captionView.text = unlockMsg.replace("\\n", "\n")
                }
            }

        } else {
            holder.oppLockIcon?.setImageDrawable(null)
            holder.oppLockedLayout?.visibility = View.GONE
            holder.oppLockFullMediaLayout?.visibility = View.GONE
        }


        // One-shot highlight, reset to -1 after this bind.
        if (highlightedPosition == position) {
            highlightedPosition = -1 ;
            holder.oppMediaHighlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(getContext(), holder.oppMediaHighlightLayout)
        } else {
            holder.oppMediaHighlightLayout?.visibility = View.GONE
        }

        // A date header shows the day and restores the full bubble.
        if (time == null) {
            holder.dateOppMedia?.visibility = View.GONE
        }
        else {
            holder.dateOppMedia?.let { org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it) }
            holder.dateOppMedia?.visibility = View.VISIBLE
            holder.dateOppMedia?.text = time
            holder.oppMediaMarginView?.visibility = View.VISIBLE
            holder.oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppMediaNotchIcon?.visibility = View.VISIBLE
        }

        try {
            holder.oppMediaChatTime?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
            holder.oppMediaChatTime?.text = timeFormat.format(msg.timeInMillis)
        }
        catch (ex :Exception) { }

        // In a private group chat the sender name gets the label typeface and a colour from the
        // absolute hash of the name; on a continued run it shows only under a date header. Tapping
        // it uses ChatMessageClickListener code 11.
        if (chatType == ChatType.PRIVATE_GROUP_CHAT) {
            holder.oppMediaName?.setTypeface(FontManager.getInstance().getLabelTypeface(getContext()))
            holder.oppMediaName?.text = msg.senderName
            holder.oppMediaName?.setTextColor(AppUtils.getColorByIndex(msg.senderName.hashCode().absoluteValue, getContext()))
            if (continueSender) {
                if (time == null) {
                    holder.oppMediaName?.visibility = View.GONE
                }
                else {
                    holder.oppMediaName?.visibility = View.VISIBLE
                }
            } else {
                holder.oppMediaName?.visibility = View.VISIBLE
            }
            holder.oppMediaName?.setOnClickListener(ChatMessageClickListener(msg, this, 11))
        }
        else {
            holder.oppMediaName?.visibility = View.GONE
        }

        // Video rows show the play icon and hide the download icon and progress bar.
        holder.oppMediaPlayIcon?.visibility = View.VISIBLE
        holder.oppMediaDownloadIcon?.visibility = View.GONE
        holder.oppMediaDownloadProgress?.visibility = View.GONE

        // The body is parsed as ChatVideoResponse outside any try; a null result skips the
        // thumbnail and hides the caption.
        val videoResponse: ChatVideoResponse? = com.google.gson.Gson().fromJson(msg.message, ChatVideoResponse::class.java) as ChatVideoResponse?
        videoResponse?.let {
            if (videoResponse.thumbUrl != null && videoResponse.thumbUrl.length > 0) {
                holder.oppMediaImage?.let {
                    com.fasterxml.jackson.databind.node.b_2.r(
                        R.drawable.placeholder_img,
                        Glide.with(getContext())
                            .load(videoResponse.thumbUrl),
                        it
                    )
                }
            }
        }

        // A caption of at least one character shows in the body typeface; otherwise the caption
        // view is hidden.
        videoResponse?.let {
            if (videoResponse.caption != null && videoResponse.caption.length > 0) {
                holder.oppMediaChatText?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
                holder.oppMediaChatText?.setText1(videoResponse.caption)
                holder.oppMediaChatText?.visibility = View.VISIBLE
            }
            else
                holder.oppMediaChatText?.visibility = View.GONE
        } ?:run {
            holder.oppMediaChatText?.visibility = View.GONE
        }

        holder.oppMediaChatText?.setSmartTextCallback(BannerClickListener(this, 4))

        // The play icon opens the video through VideoClickListener with code 1; sent videos pass
        // 0. Long presses on the icon, bubble and caption use codes 5, 2 and 6.
        holder.oppMediaPlayIcon?.setOnClickListener(VideoClickListener(this, holder, videoResponse, 1))
        holder.oppMediaPlayIcon?.setOnLongClickListener(HolderLongClickListener(holder, 5))
        holder.oppMediaLayout?.setOnLongClickListener(MessageLongClickListener(this, holder, position, 2))
        holder.oppMediaChatText?.setOnLongClickListener(HolderLongClickListener(holder, 6))


        // Tap listeners on the bubble (code 3) and caption are added only while clickEnabled is
        // true.
        if (clickEnabled) {
            holder.oppMediaLayout?.setOnClickListener(FragmentItemClickListener(this, position, 3))
            holder.oppMediaChatText?.setOnClickListener(HolderClickListener(holder, 3))
        }

        if (selectedMessages.contains(msg))
            holder.oppMediaSelectLayout?.visibility = View.VISIBLE
        else
            holder.oppMediaSelectLayout?.let { ViewUtils.hide(it) }
    }


    /**
     * Binds a document from another user: the white bubble steps, then, for messageType DOC, the
     * size, the type icon and either opening or downloading. The bubble and reply steps are
     * wrapped in try blocks, so a failing view there is skipped rather than ending the bind.
     */
    private fun bindMessageOpp4(position: Int, msg: FBChatMessage, time: String?, holder: ChatMessageViewHolder, continueSender: Boolean) {
        if (continueSender) {
            try {
                holder.oppDocMarginView?.visibility = View.GONE
                holder.oppDocLayout?.setBackgroundResource(R.drawable.rectangle_white_chat_rounded)
                holder.oppDocNotchIcon?.visibility = View.INVISIBLE
            } catch (e: Exception){ }
        } else {
            try {
                holder.oppDocMarginView?.visibility = View.VISIBLE
                holder.oppDocLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
                holder.oppDocNotchIcon?.visibility = View.VISIBLE
            } catch (e: Exception){ }
        }

        if (msg.forwarded)
            holder.oppDocForwarded?.visibility = View.VISIBLE
        else
            holder.oppDocForwarded?.visibility = View.GONE

        try {
            holder.oppDocReplyLayout?.visibility = View.GONE
            holder.oppDocReplyLayout?.removeAllViews()
            // Unlike the other binders, an empty replyMsg string is skipped as well as a null one.
            // A preview tap uses ChatMessageClickListener code 12.
            if (!msg.replyMsg.isNullOrEmpty()) {
                try {
                    var replyMsg: FBChatMessage = com.google.gson.Gson().fromJson(msg.replyMsg, FBChatMessage::class.java) as FBChatMessage
                    replyMsg.senderName = getSenderDisplayName(replyMsg)
                    var userChats = ChatLiveDataHolder.chatMessages
                    val replyView = ChatMessageViews.createMessageView(getContext(), replyMsg, true)
                    if (replyView != null) {
                        holder.oppDocReplyLayout?.visibility = View.VISIBLE
                        holder.oppDocReplyLayout?.addView(replyView)
                        holder.oppDocReplyLayout?.setOnClickListener(ChatMessageClickListener(replyMsg, this, 12))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
        }

        // The lock cover logic matches the other received binders; its tap uses
        // ChatMessageClickListener code 13.
        if (msg.lockCharges != null) {
            holder.oppLockedLayout?.visibility = View.VISIBLE
            if (msg.unLockList?.get(currentUserId) == null) {
                holder.oppLockFullMediaLayout?.visibility = View.VISIBLE
                holder.oppLockFullMediaLayout?.setOnClickListener(ChatMessageClickListener(this, msg, 13))
            } else {
                holder.oppLockFullMediaLayout?.visibility = View.GONE
            }

            var videoResponse5: SupportGift? = com.google.gson.Gson().fromJson(msg.lockCharges, SupportGift::class.java) as SupportGift?
            videoResponse5?.let {
                videoResponse5.imageURL?.let { videoURL ->
                    holder.oppLockIcon?.let {
                        com.fasterxml.jackson.databind.node.b_2.r(
                            R.drawable.ic_chat_placeholder_one_on_one,
                            Glide.with(PayBoardIndicApplication.getInstance())
                                .load(videoURL), it
                        )
                    }
                }
            }
            try {
                holder.mediaLockTime?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
                holder.mediaLockTime?.text = timeFormat.format(msg.timeInMillis)
            } catch (ex: Exception) {
            }
            videoResponse5?.let {
                if (videoResponse5.caption != null)
                    holder.oppLockCaption?.text = videoResponse5.caption
                else {
                    // This binder reads unlock_msg straight from the resources, without the
                    // application's language strings.
                    holder.oppLockCaption?.text = getContext().getString(R.string.unlock_msg).replace("\\n", "\n")
                }
            }

        } else {
            holder.oppLockIcon?.setImageDrawable(null)
            holder.oppLockedLayout?.visibility = View.GONE
            holder.oppLockFullMediaLayout?.visibility = View.GONE
        }


        // One-shot highlight on the document highlight layout, reset to -1 once shown.
        if (highlightedPosition == position) {
            highlightedPosition = -1 ;
            holder.oppDocHighlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(getContext(), holder.oppDocHighlightLayout)
        } else {
            holder.oppDocHighlightLayout?.visibility = View.GONE
        }

        // A date header shows the day in the label typeface and restores the full bubble.
        if (time == null) {
            holder.dateOppDoc?.visibility = View.GONE
        }
        else {
            holder.dateOppDoc?.setTypeface(FontManager.getInstance().getLabelTypeface(getContext()))
            holder.dateOppDoc?.visibility = View.VISIBLE
            holder.dateOppDoc?.text = time
            holder.oppDocMarginView?.visibility = View.VISIBLE
            holder.oppDocLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppDocNotchIcon?.visibility = View.VISIBLE
        }

        try {
            holder.oppDocChatTime?.setTypeface(FontManager.getInstance().getLabelTypeface(getContext()))
            holder.oppDocChatTime?.text = timeFormat.format(msg.timeInMillis)
        }
        catch (ex :Exception) { }

        // In a private group chat the sender name shows in the body typeface, hidden on a
        // continued run without a date header; a tap uses ChatMessageClickListener code 14.
        var viewType = msg.messageType
        if (chatType == ChatType.PRIVATE_GROUP_CHAT) {
            holder.oppDocName?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
            holder.oppDocName?.text = msg.senderName
            holder.oppDocName?.setTextColor(AppUtils.getColorByIndex(msg.senderName.hashCode().absoluteValue, getContext()))
            if (continueSender) {
                if (time == null) {
                    holder.oppDocName?.visibility = View.GONE
                }
                else {
                    holder.oppDocName?.visibility = View.VISIBLE
                }
            } else {
                holder.oppDocName?.visibility = View.VISIBLE
            }
            holder.oppDocName?.setOnClickListener(ChatMessageClickListener(msg, this, 14))

        }
        else {
            holder.oppDocName?.visibility = View.GONE
        }

        // Only a messageType equal to CHAT_TYPE_DOC fills the document section; any other type
        // leaves it as the holder had it.
        when (viewType) {
            CHAT_TYPE_DOC -> {
                holder.oppDocSelectLayout?.visibility = View.GONE
                holder.oppDocDetailsLayout?.visibility = View.VISIBLE
                // The body is parsed as a ChatVideoResponse, whose docName is used when no local
                // file exists.
                val docResponse: ChatVideoResponse? = com.google.gson.Gson().fromJson(msg.message, ChatVideoResponse::class.java) as ChatVideoResponse?
                try {
                    // length holds the size in bytes as a string. Sizes of 1024 and up show whole
                    // kilobytes by integer division: 2500 shows 2 KB and 900 shows 900 bytes. A
                    // non-numeric length throws, and the catch below then shows the
                    // unsupported-file text.
                    if (msg.length.length > 0) {
                        holder.oppDocSize?.setTypeface(FontManager.getInstance().getLabelTypeface(getContext()), Typeface.BOLD)
                        val size = msg.length.toInt()
                        if (size >= 1024)
                            holder.oppDocSize?.text = "${(size/1024)} KB"
                        else
                            holder.oppDocSize?.text = "${size} bytes"

                        // Files of 10485760 bytes or more (10240 KB as printed above) are not
                        // offered: the download controls hide, the unsupported-file text shows and
                        // the icon and label are cleared.
                        if (size >= 10485760) {
                            holder.oppDocDownloadIcon?.visibility = View.GONE
                            holder.oppDocDownloadProgress?.visibility = View.GONE
                            holder.oppDocFileErrorText?.setTypeface(FontManager.getInstance().getLabelTypeface(getContext()), Typeface.BOLD)
                            holder.oppDocFileErrorText?.visibility = View.VISIBLE
                            holder.oppDocFileErrorText?.text = getContext().getString(R.string.file_is_not_support)

                            holder.oppDocLogo?.visibility = View.GONE
                            holder.oppDocThumbImage?.setImageDrawable(null)
                            holder.oppDocText?.text = ""
                        }
                        else {

                            holder.oppDocFileErrorText?.text = ""
                            holder.oppDocFileErrorText?.visibility = View.GONE
                            holder.oppDocLogo?.visibility = View.VISIBLE

                            holder.oppDocText?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
                            // The local path is msg.docPath when SessionManager reports that the
                            // file exists; otherwise FirebaseChatViewModel derives one from the
                            // remote URL in the body.
                            var path = msg.docPath
                            if (path == null || !SessionManager.isDocExist(path))
                                path = FirebaseChatViewModel.getFilePathFromRemoteUrl(msg.message)

                            // A path means the file is local: the download controls hide, the
                            // thumbnail comes from the extension (pdf gets the PDF thumbnail,
                            // anything else the generic one), the upper-cased extension is the
                            // label, and a tap opens the file through DocMessageClickListener with
                            // code 4.
                            if (path != null) {
                                holder.oppDocDownloadIcon?.visibility = View.GONE
                                holder.oppDocDownloadProgress?.visibility = View.GONE
                                path?.let { path1 ->
                                    val docType = FilenameUtils.getExtension(path1)
                                    docType?.let { type ->
                                        if (type.toLowerCase() == "pdf")
                                            holder.oppDocThumbImage?.setImageDrawable(getContext().getResources().getDrawable(R.drawable.pdf_thumbnail))
                                        else
                                            holder.oppDocThumbImage?.setImageDrawable(getContext().getResources().getDrawable(R.drawable.docs_thumbnail))
                                        holder.oppDocText?.text = type.toUpperCase()

                                        holder.oppDocLayout?.setOnClickListener(DocMessageClickListener(holder, msg, path1, type, this, 4))

                                    } ?:run {
                                        val stringArray: java.util.ArrayList<out String> =
                                            path!!.split("/") as java.util.ArrayList<out String>
                                        holder.oppDocText?.text = stringArray[stringArray.size - 1]
                                        holder.oppDocThumbImage?.setImageDrawable(getContext().getResources().getDrawable(R.drawable.docs_thumbnail))
                                        holder.oppDocLayout?.setOnClickListener(DocMessageClickListener(holder, msg, path1, null, this, 5))
                                    }
                                }
                            }
                            else {
                                // With no local path the download icon shows, and the icon and
                                // label come from docName's extension. A tap goes to
                                // DocMessageClickListener with the name, the extension (or docs
                                // when it is null) and code 6.
                                holder.oppDocDownloadIcon?.visibility = View.VISIBLE
                                holder.oppDocDownloadProgress?.visibility = View.GONE

                                docResponse?.let {
                                    docResponse.docName?.let { doc ->
                                        val docType = FilenameUtils.getExtension(doc)
                                        docType?.let { type ->
                                            if (type.toLowerCase() == "pdf")
                                                holder.oppDocThumbImage?.setImageDrawable(getContext().getResources().getDrawable(R.drawable.pdf_thumbnail))
                                            else
                                                holder.oppDocThumbImage?.setImageDrawable(getContext().getResources().getDrawable(R.drawable.docs_thumbnail))
                                            holder.oppDocText?.text = type.toUpperCase()
                                        }
                                        holder.oppDocLayout?.setOnClickListener(DocMessageClickListener(holder, msg, doc, docType?:"docs", this, 6))
                                    }
                                }
                            }
                        }
                    }
                }
                catch (ex: Exception) {
                    // Any failure while reading the size or path shows the unsupported-file text
                    // and clears size, download controls, thumbnail and label.
                    holder.oppDocFileErrorText?.setTypeface(FontManager.getInstance().getLabelTypeface(getContext()), Typeface.BOLD)
                    holder.oppDocFileErrorText?.visibility = View.VISIBLE
                    holder.oppDocFileErrorText?.text = getContext().getString(R.string.file_is_not_support)
                    holder.oppDocSize?.text = ""
                    holder.oppDocDownloadIcon?.visibility = View.GONE
                    holder.oppDocDownloadProgress?.visibility = View.GONE
                    holder.oppDocThumbImage?.setImageDrawable(null)
                    holder.oppDocText?.text = ""
                }
            }
        }

        // The selection overlay is hidden first for DOC rows and then set here from
        // selectedMessages, so the last write wins.
        if (selectedMessages.contains(msg))
            holder.oppDocSelectLayout?.visibility = View.VISIBLE
        else
            holder.oppDocSelectLayout?.let { ViewUtils.hide(it) }
    }



    // ---- from ChatAdapter.7.kt

    fun bindMessage(
        message: FBChatMessage,
        dateText: String?,
        holder: ChatMessageViewHolder,
        isSender: Boolean
    ) {
        // Binds a payment or payment request received from another user (view types 28 and 30).
        // The pay and cancel buttons appear only for a pending request whose toXAuthId equals
        // currentUserId; any other request shows its status. Example: a pending request in a group
        // aimed at another member shows its status text instead of the buttons.
        if (isSender) {
            holder.viewMarginPay?.visibility = View.GONE
        } else {
            holder.viewMarginPay?.visibility = View.VISIBLE
        }

        // Time
        holder.payChatOppTime?.let {
            // The time view gets the shared date font before its text is set; a failing format is
            // ignored.
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
        }
        try {
            holder.payChatOppTime?.text = timeFormat.format(message.timeInMillis)
        } catch (e: Exception) {
        }

        // Date divider
        if (dateText != null) {
            // The date header also restores the left margin that a continued run from the same
            // sender would hide.
            holder.datePayOpp?.let {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
                it.visibility = View.VISIBLE
                it.text = dateText
            }
            holder.viewMarginPay?.visibility = View.VISIBLE
        } else {
            holder.datePayOpp?.visibility = View.GONE
        }

        // Payment request / transfer layout
        try {
            // The body is parsed as a TransferCoinResponce; every step up to the about line sits
            // in this try, so a parse failure prints the error and skips them all.
            val transferCoinResponce =
                Gson().fromJson(
                    message.message, TransferCoinResponce::class.java
                )
            if (transferCoinResponce.isPaymentRequest) {
                val isPaymentReq =
                    transferCoinResponce.paymentRequestStatus == PaymentRequestStatus.PENDING.status &&
                            transferCoinResponce.toXAuthId == currentUserId
                if (isPaymentReq) {
                    holder.buttonLayout?.visibility = View.VISIBLE
                    holder.paymentStatusOpp?.visibility = View.GONE
                    // Cancel gets TransferActionClickListener code 2 and pay code 3; the amount
                    // tap below uses 4, continuing after the 0 and 1 that bindTransferView uses.
                    holder.cancelButtonOpp?.setOnClickListener(
                        TransferActionClickListener(
                            this,
                            transferCoinResponce,
                            message,
                            2
                        )
                    )
                    holder.payButtonOpp?.setOnClickListener(
                        TransferActionClickListener(
                            this,
                            transferCoinResponce,
                            message,
                            3
                        )
                    )
                } else {
                    // A settled request, or one addressed to someone else, shows its status text
                    // from AppUtils2; a colour of 0 keeps the current text colour.
                    holder.buttonLayout?.visibility = View.GONE
                    holder.paymentStatusOpp?.visibility = View.VISIBLE
                    holder.paymentStatusOpp?.text =
                        AppUtils2.getPaymentStatusText(getContext(), transferCoinResponce.paymentRequestStatus)
                    val color = AppUtils2.getPaymentStatusColor(transferCoinResponce.paymentRequestStatus)
                    if (color != 0) holder.paymentStatusOpp?.setTextColor(color)
                }
            } else {
                holder.buttonLayout?.visibility = View.GONE
                holder.paymentStatusOpp?.visibility = View.GONE
            }
            holder.amountLayoutOpp?.setOnClickListener(
                TransferActionClickListener(
                    this,
                    transferCoinResponce,
                    message,
                    4
                )
            )

            // Coin icon
            val is91 = transferCoinResponce.coinType == CoinType.ROVI_91.coinType
            // Two coin types use bundled small icons; any other loads toCoinImage through
            // ViewUtils.loadImage.
            if (is91) {
                holder.coinOppIcon?.setImageResource(R.drawable.r_91_small)
            } else if (transferCoinResponce.coinType == CoinType.M_REWARD.coinType) {
                holder.coinOppIcon?.setImageResource(R.drawable.m_91_small)
            } else {
                holder.coinOppIcon?.let {
                    ViewUtils.loadImage(getContext(), it, transferCoinResponce.toCoinImage)
                }
            }

            // Coin amount
            holder.payOppText?.let {
                // The amount is formatted through formatDouble, with the raw toString as fallback
                // when conversion throws.
                try {
                    it.text = AppUtils.formatDouble(transferCoinResponce.coin!!.toDouble())
                } catch (e: Exception) {
                    it.text = transferCoinResponce.coin.toString()
                }
            }

            // Coin name
            val coinName = transferCoinResponce.coinName ?: ""
            val tokenNameTextView = holder.tokenNameOpp
            // The label is the localized token_name word, a space and the coin name, built in a
            // StringBuilder; with no context only the space and name remain.
            if (coinName.isNotBlank()) {
                tokenNameTextView?.let { tt ->
                    ViewUtils.show(tt)
                    val tokenNameText = StringBuilder()
                    var newTokenName = ""
                    val context = tt.context
                    if (context != null) {
                        // Use the app's language override when present, else the string resource
                        val applicationContext = context.applicationContext
                        val tokenName = if (applicationContext is ScrollStateAware) {
                            (applicationContext as PayBoardIndicApplication).languageStrings[
                                applicationContext.resources.getResourceEntryName(R.string.token_name)
                            ] ?: context.resources.getString(R.string.token_name)
                        } else {
                            ""
                        }
                        newTokenName = tokenName.replace("\\n", "\n")
                    }
                    tokenNameText.append(newTokenName).append(' ').append(coinName)
                    tt.text = tokenNameText.toString()
                }
            } else {
                tokenNameTextView?.let { ViewUtils.hide(it) }
            }

            // To name label (group / own request)
            if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                // In a group chat the label names the recipient: toName comes from
                // resolveSenderName on toPhoneNumber and fills the first argument of
                // to_payment_request or to_payment. A null toPhoneNumber leaves the label text as
                // it was.
                holder.toNamePay?.visibility = View.VISIBLE
                transferCoinResponce.toPhoneNumber?.let { phone ->
                    transferCoinResponce.toName = resolveSenderName(phone)
                    if (transferCoinResponce.isPaymentRequest) {
                        holder.toNamePay?.let { toNamePay ->
                            val context = getContext()
                            val applicationContext = context.applicationContext
                            val requestText = if (applicationContext is ScrollStateAware) {
                                (applicationContext as PayBoardIndicApplication).languageStrings[
                                    applicationContext.resources.getResourceEntryName(R.string.to_payment_request)
                                ] ?: context.resources.getString(R.string.to_payment_request)
                            } else {
                                ""
                            }
                            toNamePay.text = String.format(requestText.replace("\\n", "\n"), transferCoinResponce.toName)
                        }
                    } else {
                        holder.toNamePay?.let { toNamePay ->
                            val context = getContext()
                            val applicationContext = context.applicationContext
                            val paymentText = if (applicationContext is ScrollStateAware) {
                                (applicationContext as PayBoardIndicApplication).languageStrings[
                                    applicationContext.resources.getResourceEntryName(R.string.to_payment)
                                ] ?: context.resources.getString(R.string.to_payment)
                            } else {
                                ""
                            }
                            toNamePay.text = String.format(paymentText.replace("\\n", "\n"), transferCoinResponce.toName)
                        }
                    }
                }
            } else {
                // In a one-to-one chat only requests get a label, the to_payment_request_you
                // string; plain transfers hide it.
                if (transferCoinResponce.isPaymentRequest) {
                    holder.toNamePay?.visibility = View.VISIBLE
                    holder.toNamePay?.let { toNamePay ->
                        val context = getContext()
                        val applicationContext = context.applicationContext
                        val requestYouText = if (applicationContext is ScrollStateAware) {
                            (applicationContext as PayBoardIndicApplication).languageStrings[
                                applicationContext.resources.getResourceEntryName(R.string.to_payment_request_you)
                            ] ?: context.resources.getString(R.string.to_payment_request_you)
                        } else {
                            ""
                        }
                        toNamePay.text = requestYouText.replace("\\n", "\n")
                    }
                } else {
                    holder.toNamePay?.visibility = View.GONE
                }
            }

            // About
            val aboutTextView = holder.aboutPayOpp
            // The about line shows only when non-empty, here in the bold typeface.
            if (!transferCoinResponce.about.isNullOrEmpty()) {
                aboutTextView?.typeface = FontManager.getInstance().getBoldTypeface(getContext())
                aboutTextView?.text = transferCoinResponce.about
                aboutTextView?.visibility = View.VISIBLE
            } else {
                aboutTextView?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sender name in group chat
        if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
            // In a group chat the sender name shows in the regular typeface with a colour from the
            // hash of the name. On a continued run it shows only under a date header, a blank name
            // is always hidden, and a tap uses ChatMessageClickListener code 16.
            holder.txtNamePay?.let {
                it.typeface = FontManager.getInstance().getRegularTypeface(getContext())
                it.text = message.senderName
                it.setTextColor(AppUtils.getColorByIndex(Math.abs(message.senderName.hashCode()), getContext()))
                if (isSender) {
                    if (dateText != null) {
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.GONE
                    }
                } else {
                    it.visibility = View.VISIBLE
                }
                it.setOnClickListener(ChatMessageClickListener(message, this, 16))
            }
            if (message.senderName.isBlank()) {
                holder.txtNamePay?.visibility = View.GONE
            }
        } else {
            holder.txtNamePay?.visibility = View.GONE
        }
    }

    // ---- from ChatAdapter.8.kt
    @JvmName("applyChatType")
    fun setChatType(chatType: ChatFragment.ChatType) {
        // The JvmName is needed because the chatType property already generates a JVM setter with
        // the same erased signature; Java callers use applyChatType. The new type only shows once
        // the caller notifies the adapter.
        this.chatType = chatType
    }

    @JvmName("applyCurrentUserId")
    fun setCurrentUserId(currentUserId: String) {
        // Renamed for the JVM for the same reason as setChatType. getItemViewType decides sent
        // versus received from this id, so the rows need rebinding after a change.
        this.currentUserId = currentUserId
    }

    /**
     * Turning click handling on clears the selection first. notifyDataSetChanged then rebinds
     * every row so that the tap listeners and selection overlays match the new state. Turning it
     * off keeps the current selection.
     */
    @JvmName("applyClickEnabled")
    fun setClickEnabled(clickEnabled: Boolean) {
        if (clickEnabled) {
            selectedMessages.clear()
        }
        this.clickEnabled = clickEnabled
        notifyDataSetChanged()
    }

    /**
     * Removes one message from the selection and rebinds all rows; removal relies on FBChatMessage
     * equality, as the contains checks in the bind methods do.
     */
    fun removeSelectedMessage(chatMessage: FBChatMessage) {
        selectedMessages.remove(chatMessage)
        notifyDataSetChanged()
    }

    /**
     * Returns the live set, not a copy, so a caller's changes show on the next bind.
     */
    @JvmName("selectedMessageSet")
    fun getSelectedMessages(): MutableSet<FBChatMessage> {
        return selectedMessages
    }
    /**
     * Binds a voice clip from another user (view type 26). Unlike the other binders it sets its
     * listeners as lambdas that call adapter methods: the reply preview calls replyMessageClicked,
     * the lock cover calls unlockGift, the sender name opens UserProfileDialogFragment, and the
     * play icon plays the clip through audioPlayer.
     */
    fun bindMessage4(
        position: Int, chatMessage: FBChatMessage, dateText: String?, holder: ChatMessageViewHolder, isGrouped: Boolean
    ) {
        // isGrouped is the same-sender flag; true draws the rounded white bubble without notch or
        // margin.
        if (isGrouped) {
            holder.oppMediaMarginView?.visibility = View.GONE
            holder.oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat_rounded)
            holder.oppMediaNotchIcon?.visibility = View.INVISIBLE
        } else {
            holder.oppMediaMarginView?.visibility = View.VISIBLE
            holder.oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppMediaNotchIcon?.visibility = View.VISIBLE
        }

        if (chatMessage.forwarded) {
            holder.oppMediaForwarded?.visibility = View.VISIBLE
        } else {
            holder.oppMediaForwarded?.visibility = View.GONE
        }

        val replyLayout = holder.oppMediaReplyLayout

        var duration: TextView? =
            holder.oppMediaAudioDuration

        // Clear previous views
        replyLayout?.visibility = View.GONE
        // The reply container is emptied on every bind before a new preview may be added.
        replyLayout?.removeAllViews()

        if (chatMessage.replyMsg != null) {
            try {
                val replyMessage =
                    Gson().fromJson(chatMessage.replyMsg, FBChatMessage::class.java)
                replyMessage.senderName = getSenderDisplayName(replyMessage)
                val views = ChatLiveDataHolder.chatMessages
                // Build a preview of the replied message
                val previewView =
                    ChatMessageViews.createMessageView(context, replyMessage, true)
                if (previewView != null) {
                    replyLayout?.visibility = View.VISIBLE
                    replyLayout?.addView(previewView)

                    // Tapping the preview looks the replied message up in groupedMessages and
                    // flashes that row through replyMessageClicked.
                    replyLayout?.setOnClickListener {
                        // Navigate to original message
                        replyMessageClicked(replyMessage)
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val lockCharges: SupportGift?
        val dateFormat = timeFormat
        val oppLockLayout = holder.oppLockedLayout
        val oppLockImage = holder.oppLockIcon
        val oppLockContent = holder.oppLockFullMediaLayout
        val oppLockText: TextView? = holder.oppLockCaption
        if (chatMessage.lockCharges != null) {
            oppLockLayout?.visibility = View.VISIBLE
            // The cover shows until unLockList holds a value for currentUserId; tapping it goes
            // straight to unlockGift with this message.
            if (chatMessage.unLockList?.get(currentUserId) == null) {
                oppLockContent?.visibility = View.VISIBLE
                oppLockContent?.setOnClickListener {
                    // Handle lock click
                    unlockGift(chatMessage)
                }
            } else {
                oppLockContent?.visibility = View.GONE
            }
            // The gift supplies the lock badge image, loaded with Glide's own placeholder call.
            lockCharges = Gson().fromJson(
            chatMessage.lockCharges, SupportGift::class.java
            )
            if (lockCharges.imageURL != null && oppLockImage != null) {
                Glide.with(PayBoardIndicApplication.getInstance()).load(lockCharges.imageURL)
                    .placeholder(
                    R.drawable.ic_chat_placeholder_one_on_one
                ).into(
                oppLockImage
            )
        }
        val time =
            holder.mediaLockTime
        var formatted: String
        try {
            // The lock time uses the static regular typeface; any failure is ignored.
            if (time != null) {
                FontManager.getInstance()
                time.typeface = FontManager.getRegularTypeface(context)
            }
            if (time != null) {
                formatted = dateFormat.format(chatMessage.timeInMillis)
                time.text = formatted
            }
        } catch (ignored: Exception) {
        }

        // The caption falls back to unlock_msg resolved by StringResolver with the application's
        // language strings, then to the bundled resource. The result is empty when the application
        // is not ScrollStateAware, and backslash-n pairs become line breaks.
        if (lockCharges.caption != null) {
            oppLockText?.text = lockCharges.caption
        } else {
            oppLockText?.text = (context.applicationContext?.let {
                (it as? ScrollStateAware)?.let { aware ->
                    StringResolver.resolveString(
                        it,
                        R.string.unlock_msg,
                        (it as PayBoardIndicApplication).languageStrings
                    ) ?: context.getResources().getString(R.string.unlock_msg)
                }
            } ?: "").replace("\\n", "\n")
        }
        } else {
            oppLockImage?.setImageDrawable(null)
            oppLockLayout?.visibility = View.GONE
            oppLockContent?.visibility = View.GONE
        }
        //set highlight
        val oppMediaHighlightLayout = holder.oppMediaHighlightLayout
        // RecyclerView.NO_POSITION is -1, the same reset value the other binders write.
        if (highlightedPosition == position) {
            highlightedPosition = RecyclerView.NO_POSITION
            oppMediaHighlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(context, oppMediaHighlightLayout)
        } else {
            oppMediaHighlightLayout?.visibility = View.GONE
        }

        val dateLabel = holder.dateOppMedia
        // Set or hide the date label
        if (dateText != null) {
            // A date header shows the day and restores the full white bubble.
            dateLabel?.apply {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this@ChatAdapter, FontManager.getInstance(), this)
                visibility = View.VISIBLE
                text = dateText
            }
            holder.oppMediaMarginView?.visibility = View.VISIBLE
            holder.oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppMediaNotchIcon?.visibility = View.VISIBLE

        } else {
            dateLabel?.visibility = View.GONE
        }

        // In a private group chat the sender name uses the bold typeface and a colour from the
        // absolute hash of the name; on a continued run it shows only under a date header.
        if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
            holder.oppMediaName?.apply {
                FontManager.getInstance()
                typeface = FontManager.getBoldTypeface(this@ChatAdapter.context)
                text = chatMessage.senderName
                setTextColor(
                    AppUtils.getColorByIndex(
                        chatMessage.senderName.hashCode().absoluteValue, this@ChatAdapter.context
                    )
                )
                if (isGrouped) {
                    if (dateText == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                } else {
                    visibility = View.VISIBLE
                }
            }

            // Tapping a sender name opens UserProfileDialogFragment: for another user it passes
            // their id under XMPP_ID, for the current user no arguments. The context must be a
            // FragmentActivity for the cast to succeed.
            holder.oppMediaName?.setOnClickListener {
                if (chatMessage.userId == currentUserId) {
                    UserProfileDialogFragment().show(
                        (context as FragmentActivity).supportFragmentManager, "user_details"
                    )
                } else {
                    UserProfileDialogFragment().apply { arguments = Bundle().apply { putString("XMPP_ID", chatMessage.userId) } }
                        .show((context as FragmentActivity).supportFragmentManager, "user_details")
                }
            }
            if (chatMessage.senderName.isBlank()) {
                holder.oppMediaName?.visibility = View.GONE
            }
        } else {
            holder.oppMediaName?.visibility = View.GONE
        }

        // The media play icon is hidden on voice rows; its tap would forward to the audio play
        // icon through audioItemPosition.
        holder.oppMediaPlayIcon?.visibility = View.GONE
        holder.oppMediaPlayIcon?.setOnClickListener {
            audioItemPosition(it, holder)
        }
        // Long presses on the icon and caption are forwarded to the row's itemView. A long press
        // on the bubble starts selection through chatMessageLongCLICK and returns true, which
        // consumes the event.
        holder.oppMediaPlayIcon?.setOnLongClickListener { holder.itemView.performLongClick() }
        holder.oppMediaLayout?.setOnLongClickListener { v: View? ->
            chatMessageLongCLICK(position, holder)
            true
        }
        holder.oppMediaChatText?.setOnLongClickListener { holder.itemView.performLongClick() }

        // Taps select the row through chatMessageClicked only while clickEnabled is true; the
        // caption forwards its tap to itemView.
        if (clickEnabled) {
            holder.oppMediaLayout?.setOnClickListener {
                chatMessageClicked(position)
            }
            holder.oppMediaChatText?.setOnClickListener {
                holder.itemView.performClick()
            }
        }

        val selectedBg = holder.oppMediaSelectLayout
        // The selection overlay is hidden through ViewUtils.hideView when the message is not
        // selected.
        if (selectedMessages.contains(chatMessage)) {
            selectedBg?.visibility = View.VISIBLE
        } else {
            selectedBg?.let { ViewUtils.hideView(it) }
        }

        // The audio section comes last: a body without ChatMedia or chatAudio returns here, after
        // every other part of the row has been bound.
        try {
            val media: ChatMedia = Gson().fromJson(chatMessage.message, ChatMedia::class.java)
                ?: return
            val media1: ChatAudio? = media.chatAudio
            if (media1 == null) return
            // The audio layout replaces the media container and caption in this shared received
            // media layout.
            holder.oppAudioLayout?.visibility = View.VISIBLE
            val linearLayout = holder.oppMediaContainer
            linearLayout?.visibility = View.GONE
            holder.oppMediaChatText?.visibility = View.GONE
            try {
                val time = holder.oppMediaAudioTime
                if (time != null) {
                    FontManager.getInstance()
                    time.typeface = FontManager.getRegularTypeface(context)
                }
                if (time != null) {
                    val formatted: String = dateFormat.format(chatMessage.timeInMillis)
                    time.text = formatted
                }
            } catch (ignored: Exception) {
            }
            // A non-empty userImageUrl fills the round profile image; otherwise the previous image
            // stays.
            val profileImage: ImageView? = holder.oppAudioProfileImage
            if (profileImage != null) {
                if (media1.userImageUrl != null && media1.userImageUrl.isNotEmpty()) {
                    Glide.with(context).load(media1.userImageUrl).apply(
                        RequestOptions().placeholder(
                            R.drawable.placeholder_img
                        )
                    ).into(profileImage)
                }
            }
            val playIcon: ImageView? = holder.oppAudioPlayIcon
            // Only the row at currentAudioPosition reflects playback: the pause icon while
            // audioPlayer reports playing. Other rows get the play icon, the formatted full
            // duration and seek bar progress 0 of 100.
            if (currentAudioPosition == position) {
                if (audioPlayer != null && audioPlayer!!.isMediaPlaying) {
                    playIcon?.setImageResource(R.drawable.ic_pause_circle)
                } else {
                    playIcon?.setImageResource(R.drawable.ic_play_circle)
                }
            } else {
                playIcon?.setImageResource(R.drawable.ic_play_circle)
                if (duration != null) {
                    try {
                        FontManager.getInstance()
                        duration.typeface = FontManager.getRegularTypeface(context)
                    } catch (e: Exception) {
                        val err = e.message
                    }
                }
                duration?.text = AppActionUtils.formatDuration(media1.totalDuration)
                val seekBar: ProgressBar? = holder.oppAudioSeekBar
                if (seekBar != null) {
                    seekBar.progress = 0
                    seekBar.max = 100
                }
            }
            // The clicked position is read from holder.adapterPosition at tap time rather than the
            // bound position, so it stays correct if rows moved. Both the old and new
            // currentAudioPosition are rebound, so one row at most shows the pause icon. Example:
            // clip 3 playing, tap on 7: row 3 returns to play, and row 7 shows pause if
            // audioPlayer reports playing.
            if (playIcon != null) {
                playIcon.setOnClickListener {
                    val clickedPosition = holder.adapterPosition
                    if (clickedPosition != currentAudioPosition) {
                        audioPlayer?.playAudio(media1.audioUrl)
                    } else {
                        audioPlayer?.playAudio(media1.audioUrl)
                    }
                    notifyItemChanged(currentAudioPosition)
                    currentAudioPosition = clickedPosition
                    notifyItemChanged(currentAudioPosition)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Finds the replied message in groupedMessages by equality and, if found, stores its index as
     * highlightedPosition and rebinds that position, which flashes it. Nothing scrolls here;
     * scrollToMessage does that separately. A reply that is not in groupedMessages changes
     * nothing.
     */
    private fun replyMessageClicked(chatMsg: FBChatMessage?) {
        if (chatMsg == null) {
            return
        }
        val previousSelectedMessage = false
        val selectedIndex = groupedMessages.indexOf(chatMsg)
        if (selectedIndex != RecyclerView.NO_POSITION) {
            highlightedPosition = selectedIndex
            // Setting highlightedPosition before this refresh is required, since bindMessage checks
            // it during the rebind.
            notifyItemChanged(selectedIndex) // Refresh the clicked item
            if (previousSelectedMessage) {
                // Check if the item at the previous position still exists
                if (selectedIndex < groupedMessages.size) {
                    notifyItemChanged(selectedIndex) // Update the previous item
                }
            }
        }
    }

    /** A tap on a voice row's play icon plays the clip through the row's audio button. */
    private fun audioItemPosition(view: View, holder: ChatMessageViewHolder) {
        holder.oppAudioPlayIcon?.performClick()
    }

    /** A long press on a row opens the selection (as MessageLongClickListener does). */
    private fun chatMessageLongCLICK(position: Int, holder: ChatMessageViewHolder) {
        MessageLongClickListener(this, holder, position, 2).onLongClick(holder.itemView)
    }

    /** A tap while the selection is open selects or unselects the row. */
    private fun chatMessageClicked(position: Int) {
        chatFragment?.onMessageSelected(position)
    }

    /**
     * Binds the shopping banner (view type 13) from a MerchandiseBannerDTO body. A null or
     * unparseable body returns before the image is touched. GIF URLs, as AppUtils.isGifUrl judges
     * them, load with asGif so they animate; other URLs load as still images.
     */
    fun bindMerchandiseBanner(holder: ChatMessageViewHolder, chatMessage: FBChatMessage, dateText: String?) {
        val bannerDateText = holder.bannerDate
        if (bannerDateText != null) {
            if (dateText != null) {
                bannerDateText.visibility = View.VISIBLE
                val textView = holder.bannerDate
                textView?.text = dateText
            } else {
                bannerDateText.visibility = View.GONE
            }
        }
        val dto: MerchandiseBannerDTO
        try {
            dto = Gson().fromJson(chatMessage.message, MerchandiseBannerDTO::class.java) ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val bannerImg = holder.bannerImage
        if (bannerImg != null) {
            try {
                if (AppUtils.isGifUrl(dto.getBannerUrl())) {
                    Glide.with(context).asGif().load(dto.getBannerUrl()).apply(
                        RequestOptions().placeholder(
                            R.drawable.gray_rectangle_placeholder
                        )
                    ).into(bannerImg)
                } else {
                    Glide.with(context).load(dto.getBannerUrl()).apply(
                        RequestOptions().placeholder(
                            R.drawable.gray_rectangle_placeholder
                        )
                    ).into(
                        bannerImg
                    )
                }

                bannerImg.setOnClickListener {
                    // A tap opens the redirection target through ACTION_VIEW only when
                    // isRedirection is set and otherInfo is longer than five characters; a
                    // five-character value is ignored. Launch failures go to
                    // AppActionUtils.sendErrorReport.
                    if (dto.isRedirection) {
                        try {
                            val url = dto.getOtherInfo()
                            if (url != null && url.length > 5) {
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, AppActionUtils.handleWebUrlExternalLauncher(url)
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            AppActionUtils.sendErrorReport(e)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }

        // The banner's action button and how-it-works block are always hidden in chat.
        try {
            holder.bannerActionButton?.visibility = View.GONE
            holder.bannerHowItWorksLayout?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds a shopping-complete card (view type 11). The message text shows as it is. Product
     * details come from other, parsed as a JSONObject with the optional keys productName,
     * imageUrl, mrp, sellingPrice, productUrl, buttonName, specialMsg and userImageUrl. A null
     * other hides the details and returns; any failure ends the details silently.
     */
    fun bindProductCard(holder: ChatMessageViewHolder, chatMessage: FBChatMessage, dateText: String?) {
        val dateTextView = holder.shoppingCompleteDate
        if (dateTextView != null) {
            if (dateText != null) {
                dateTextView.visibility = View.VISIBLE
                val textView = holder.shoppingCompleteDate
                textView?.text = dateText
            } else {
                dateTextView.visibility = View.GONE
            }
        }
        val productMessage = holder.shoppingCompleteMessage
        if (productMessage != null) {
            productMessage.text = chatMessage.message
        }
        val productDescriptionLayout = holder.productDescriptionLayout
        if (chatMessage.other == null) {
            if (productDescriptionLayout != null) {
                productDescriptionLayout.visibility = View.GONE
            }
            return
        } else {
            if (productDescriptionLayout != null) {
                productDescriptionLayout.visibility = View.VISIBLE
            }
        }
        try {
            // other must be a String holding a JSON object; any other value fails the cast and
            // skips every detail below.
            val productJson = JSONObject(chatMessage.other as String)
            if (productJson.has("productName")) {
                val productNameView = holder.productCompleteName
                if (productNameView != null) {
                    productNameView.text = productJson.getString("productName")
                }
            }
            if (productJson.has("imageUrl")) {
                val productImage = holder.productCompleteImage
                if (productImage != null) {
                    Glide.with(context).load(productJson.getString("imageUrl")).apply(
                        RequestOptions().placeholder(
                            R.drawable.placeholder_img
                        )
                    ).into(productImage)
                }
            }
            if (productJson.has("mrp")) {
                val productMrpView = holder.productCompleteMrp
                if (productMrpView != null) {
                    // Prices read the rs_symbol string from languageStrings, falling back to the
                    // resource, then a space and the raw mrp text. When the application is not
                    // ScrollStateAware only the space and price remain.
                    productMrpView.text = (StringBuilder((context.applicationContext?.let {
                        (it as? ScrollStateAware)?.let { aware ->
                            (it as PayBoardIndicApplication).languageStrings[
                                it.resources.getResourceEntryName(R.string.rs_symbol)
                            ] ?: context.getResources().getString(R.string.rs_symbol)
                        }
                    } ?: "").replace("\\n", "\n")).append(
                        " "
                    ).append(
                        productJson.getString("mrp")
                    ).toString())
                }
            }
            if (productJson.has("sellingPrice")) {
                val productPriceView = holder.productCompletePrice
                if (productPriceView != null) {
                    // The selling price is built the same way as mrp, from the sellingPrice key.
                    productPriceView.text = StringBuilder((context.applicationContext?.let {
                        (it as? ScrollStateAware)?.let { aware ->
                            (it as PayBoardIndicApplication).languageStrings[
                                it.resources.getResourceEntryName(R.string.rs_symbol)
                            ] ?: context.getResources().getString(R.string.rs_symbol)
                        }
                    } ?: "").replace("\\n", "\n")).append(
                        " "
                    ).append(
                        productJson.getString("sellingPrice")
                    ).toString()
                }
            }
            val buyButton = holder.productCompleteBuyButton
            // The buy button opens productUrl with ACTION_VIEW; a launch failure is ignored.
            if (productJson.has("productUrl") && buyButton != null) {
                buyButton.setOnClickListener {
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, android.net.Uri.parse(productJson.getString("productUrl")))
                        )
                    } catch (ignore: Exception) {
                    }
                }
            }
            // Button label precedence: specialMsg wins with the Purchase_it text, then buttonName,
            // then buy_at_group_discount. Example: a card with both buttonName and specialMsg
            // shows the Purchase_it text.
            if (productJson.has("buttonName")) {
                if (buyButton != null) {
                    buyButton.text = productJson.getString("buttonName")
                }
            } else {
                buyButton?.text = ResourceUtils.getStringRes(R.string.buy_at_group_discount, context)
            }
            if (productJson.has("specialMsg")) {
                buyButton?.text = ResourceUtils.getStringRes(R.string.Purchase_it, context)
            }
            // The sender's image shows only when userImageUrl is present; otherwise the image view
            // is hidden.
            val userImage = holder.productCompleteUserImage
            if (productJson.has("userImageUrl")) {
                if (userImage != null) {
                    Glide.with(context).load(productJson.getString("userImageUrl")).apply(
                        RequestOptions().placeholder(
                            R.drawable.placeholder_img
                        )
                    ).into(userImage)
                }
                if (userImage != null) {
                    userImage.visibility = View.VISIBLE
                }
            } else {
                if (userImage != null) {
                    userImage.visibility = View.GONE
                }
            }
        } catch (ignore: Exception) {
        }
    }


    // ---- from ChatAdapter.9.kt



    fun bindProductCard2(holder: ChatMessageViewHolder, message: FBChatMessage, date: String?) {
        // Binds a channel shopping card (view type 18) from a SaleProductDTO body. Image, title
        // and prices are filled only when the holder has a product image view, each field only
        // when present. Tapping the image, or the buy button when clickUrl is set, goes to
        // SaleProductClickListener.
        val shoppingProductTitle: TextView?
        try {
            val shoppingProductTime = holder.shoppingProductTime
            shoppingProductTime?.text = timeFormat.format(message.timeInMillis)
        } catch (e: Exception) {
        }

        // The date header is handled only when the holder has the channel date view.
        val channelDate = holder.shoppingChannelDate
        if (channelDate != null) {
            if (date == null) {
                channelDate.visibility = View.GONE
            } else {
                channelDate.visibility = View.VISIBLE
                holder.shoppingChannelDate?.text = date
            }
        }

        try {
            // A null body or a null parse result returns before any product field is touched.
            val productJson = message.message ?: return
            val saleProductDTO = Gson().fromJson(productJson, SaleProductDTO::class.java) as SaleProductDTO? ?: return

            if (holder.shoppingProductImage != null) {

                try {
                    val displayImage = saleProductDTO.displayImage
                    if (!displayImage.isNullOrEmpty()) {
                        Glide.with(getContext()).load(displayImage).apply(RequestOptions().placeholder(R.drawable.gray_rectangle_placeholder)).into(holder.shoppingProductImage!!)
                        holder.shoppingProductImage!!.setOnClickListener(SaleProductClickListener(saleProductDTO, this))
                    }
                    if (!saleProductDTO.productName.isNullOrEmpty()) {
                        shoppingProductTitle = holder.shoppingProductTitle
                        shoppingProductTitle?.text = saleProductDTO.productName
                    }
                    // Group price and marked price each get the localized rs_symbol, a space and
                    // the price text; an application that is not ScrollStateAware leaves only the
                    // space and price.
                    if (!TextUtils.isEmpty(saleProductDTO.groupPrice)) {
                        val price = holder.shoppingPriceText
                        if (price != null) {
                            // Prefer the application's localized strings, falling back to the resource
                            val context = getContext()
                            val applicationContext = context.applicationContext
                            val symbol = if (applicationContext is ScrollStateAware) {
                                (applicationContext as PayBoardIndicApplication).languageStrings[applicationContext.resources.getResourceEntryName(R.string.rs_symbol)] as String?
                                    ?: context.resources.getString(R.string.rs_symbol)
                            } else {
                                ""
                            }
                            price.text = symbol.replace("\\n", "\n") + " " + saleProductDTO.groupPrice
                        }
                    }
                    if (!TextUtils.isEmpty(saleProductDTO.markedPrice)) {
                        val price = holder.shoppingPriceCut
                        if (price != null) {
                            val context = getContext()
                            val applicationContext = context.applicationContext
                            val symbol = if (applicationContext is ScrollStateAware) {
                                (applicationContext as PayBoardIndicApplication).languageStrings[applicationContext.resources.getResourceEntryName(R.string.rs_symbol)] as String?
                                    ?: context.resources.getString(R.string.rs_symbol)
                            } else {
                                ""
                            }
                            price.text = symbol.replace("\\n", "\n") + " " + saleProductDTO.markedPrice
                        }
                    }
                    // The buy button gets a listener only when clickUrl is non-empty; the listener
                    // takes this adapter first, unlike the image listener.
                    if (!TextUtils.isEmpty(saleProductDTO.clickUrl))
                        holder.shoppingBuyButton?.setOnClickListener(SaleProductClickListener(this, saleProductDTO))
                } catch (e: Exception) {
                }

            }
        } catch (e: Exception) {
        }

    }

    /**
     * Binds a shopping order card (view type 10, for SHOPPING_ORDER_MALL_DOST and SHOPPING_ORDER).
     * The body is a SupportProductChat. With both mrp and sellingPrice the detail line is HTML:
     * labels from ResourceUtils with bold amounts, separated by a tab. COD controls show only when
     * isCodEnabled. On any failure the card shows No Data, a placeholder image and no buy button.
     */
    fun bindSupportProduct(holder: ChatMessageViewHolder, message: FBChatMessage, date: String?) {
        val shoppingTitle = holder.shoppingDetailTitle
        val shoppingDetailText = holder.shoppingDetailText
        val shoppingImage = holder.shoppingDetailImage
        val imgBuy = holder.shoppingCompleteOrder
        val shoppingCodText = holder.shoppingCodText
        val shoppingDate = holder.shoppingDate
        val shoppingCodButton = holder.shoppingCodButton
        val shoppingProductMessage = holder.shoppingProductMessage

        if (shoppingDate != null) {
            if (date == null) {
                shoppingDate.visibility = View.GONE
            } else {
                shoppingDate.visibility = View.VISIBLE
                holder.shoppingDate?.text = date
            }
        }

        try {
            val shoppingDetail = Gson().fromJson(message.message, SupportProductChat::class.java) as SupportProductChat
            if (!TextUtils.isEmpty(shoppingDetail.itemName))
                shoppingTitle?.text = shoppingDetail.itemName

            if (!TextUtils.isEmpty(shoppingDetail.itemImage) && shoppingImage != null)
                Glide.with(getContext()).load(shoppingDetail.itemImage).apply(RequestOptions().placeholder(R.drawable.placeholder_img)).into(shoppingImage)

            if (shoppingDetail.mrp != null && shoppingDetail.sellingPrice != null) {
                val detailText = "${ResourceUtils.getString(R.string.selling_price, getContext())} <b>${ResourceUtils.getString(R.string.rs_symbol, getContext())}${shoppingDetail.mrp}</b>\t${ResourceUtils.getString(R.string.discount_price, getContext())} <b>${ResourceUtils.getString(R.string.rs_symbol, getContext())}${shoppingDetail.sellingPrice}</b>"

                shoppingDetailText?.text = Html.fromHtml(detailText, Html.FROM_HTML_MODE_COMPACT)
            }

            if (shoppingDetail.isCodEnabled) {
                shoppingCodButton?.visibility = View.VISIBLE
                shoppingCodText?.visibility = View.VISIBLE
            } else {
                shoppingCodButton?.visibility = View.GONE
                shoppingCodText?.visibility = View.GONE
            }

            // The product message shows only when non-null; otherwise it is hidden.
            if (shoppingDetail.message != null) {
                shoppingProductMessage?.visibility = View.VISIBLE
                shoppingProductMessage?.text = shoppingDetail.message
            } else {
                shoppingProductMessage?.visibility = View.GONE
            }

            // The buy image's listener receives the parsed card and this adapter; the COD button
            // uses ActionClickListener with code 4.
            imgBuy?.setOnClickListener(com.google.android.material.snackbar.a_2(22, shoppingDetail, this))
            shoppingCodButton?.setOnClickListener(ActionClickListener(4))
        } catch (e: Exception) {
            e.printStackTrace()

            shoppingTitle?.text = "No Data"
            shoppingDetailText?.text = ""

            shoppingImage?.setImageResource(R.drawable.placeholder_img)
            imgBuy?.visibility = View.GONE
        }
    }

    /**
     * Binds an upload placeholder (view type 21). getMessageAt stores the FBUploadChatMessage in
     * message.other and copies replyMsg and lockCharges onto the message, so the reply preview
     * here matches the finished message. The preview image comes from the local sent file for
     * images or from the upload's in-memory bitmap for videos.
     */
    fun bindMessageBody(holder: ChatMessageViewHolder, message: FBChatMessage, date: String?, position: Int) {
        var replyMessage: FBChatMessage?
        val meMediaChatText: SmartTextView?
        val meMediaTime: TextView?
        val meAudioLockIcon: ImageView?
        val meMediaImage: ImageView?
        val meLockedLayout: View?
        val highlightedLayout: FrameLayout?
        val dateMeMedia: TextView?

        dateMeMedia = holder.dateMeMedia
        // Placeholders carry the current time from getMessageAt, so they fall under today's
        // header.
        if (date == null) {
            dateMeMedia?.visibility = View.GONE
        } else {
            dateMeMedia?.visibility = View.VISIBLE
            holder.dateMeMedia?.text = date
        }

        try {
            holder.meMediaChatTime?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            meMediaTime = holder.meMediaChatTime
            meMediaTime?.typeface = FontManager.getInstance().getTypeface(getContext())
            meMediaTime?.text = timeFormat.format(message.timeInMillis)
        } catch (e: Exception) {
        }

        // The reply container is hidden and emptied before a new preview is added.
        holder.meMediaReplyLayout?.visibility = View.GONE

        val meMediaReplyLayout = holder.meMediaReplyLayout
        meMediaReplyLayout?.removeAllViews()

        if (null != message.replyMsg) {
            try {
                replyMessage = Gson().fromJson(message.replyMsg, FBChatMessage::class.java) as FBChatMessage
                replyMessage.senderName = getSenderDisplayName(replyMessage)

                val replyLayout = ChatMessageViews.createMessageView(getContext(), replyMessage, true)

                if (replyLayout != null) {
                    if (meMediaReplyLayout != null) {
                        meMediaReplyLayout.visibility = View.VISIBLE
                        meMediaReplyLayout.addView(replyLayout)
                    }

                    // Tapping the preview uses ChatMessageClickListener with code 5.
                    meMediaReplyLayout?.setOnClickListener(ChatMessageClickListener(replyMessage, this, 5))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // One-shot highlight, reset to -1 once shown.
        highlightedLayout = holder.meMediaHighlightLayout
        if (highlightedPosition == position) {
            highlightedPosition = -1
            highlightedLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(getContext(), highlightedLayout)
        } else {
            highlightedLayout?.visibility = View.GONE
        }

        if (message.other != null) {
            var bitmap: Bitmap?
            val fileMeImage: File?
            try {
                // other is cast to FBUploadChatMessage; anything else fails the cast and the empty
                // catch skips the rest of the row.
                val meMediaMessage = message.other as FBUploadChatMessage
                holder.cancelUploadIcon?.setOnClickListener(androidx.navigation.b_2(meMediaMessage, 19))
                val meLockCharges = meMediaMessage.lockCharges

                meLockedLayout = holder.meLockedLayout
                meAudioLockIcon = holder.meAudioLockIcon
                // The lock badge reads the upload's own lockCharges and is cleared when there are
                // none.
                if (meLockCharges != null) {
                    meLockedLayout?.visibility = View.VISIBLE
                    val gift = Gson().fromJson(meMediaMessage.lockCharges, SupportGift::class.java) as SupportGift
                    val imageURL = gift.imageURL
                    if (imageURL != null)
                        meAudioLockIcon?.let {
                            Glide.with(PayBoardIndicApplication.getInstance())
                                    .load(imageURL)
                                    .apply(RequestOptions().placeholder(R.drawable.ic_chat_placeholder_one_on_one))
                                    .into(it)
                        }
                } else {
                    meAudioLockIcon?.setImageDrawable(null)
                    meLockedLayout?.visibility = View.GONE
                }
                val caption = meMediaMessage.caption

                meMediaChatText = holder.meMediaChatText
                // A null caption leaves the caption view as it was; an empty one hides it.
                if (caption != null) {
                    if (caption.isNotEmpty()) {
                        meMediaChatText?.typeface = FontManager.getInstance().getTypeface(getContext())
                        meMediaChatText?.setText1(meMediaMessage.caption)
                        meMediaChatText?.visibility = View.VISIBLE
                    } else {
                        meMediaChatText?.visibility = View.GONE
                    }
                }

                meMediaChatText?.setSmartTextCallback(BannerClickListener(this, 6))
                val isImage = meMediaMessage.messageType == MediaType.IMAGE.name

                meMediaImage = holder.meMediaImage
                if (isImage) {
                    // Image previews need storage access and a filename: getSentPictureFile finds
                    // the local copy, which is decoded at full size on the binding thread and
                    // opened on tap through DispatchingClickListener with code 5.
                    if (AppUtils.hasStorageAccess(getContext())) {
                        fileMeImage = if (meMediaMessage.filename != null) AppUtils.getSentPictureFile(meMediaMessage.filename) else null
                        if (fileMeImage != null) {
                            meMediaImage?.setImageBitmap(BitmapFactory.decodeFile(fileMeImage.absolutePath))
                            meMediaImage?.setOnClickListener(DispatchingClickListener(this, fileMeImage, 5, meMediaMessage))
                        }
                    }
                } else if (meMediaMessage.messageType == MediaType.VIDEO.name) {
                    // Video uploads use the bitmap held by the upload message; a null bitmap
                    // leaves the previous image.
                    bitmap = meMediaMessage.bitmap
                    if (bitmap != null) meMediaImage?.setImageBitmap(bitmap)
                }

            } catch (e: Exception) {

            }

        }
    }

    /**
     * Opens the zoomable image dialog with the file as a Serializable argument and the caption
     * only when non-null. fragmentManager must be non-null here.
     */
    fun showImageDialog(file: File?, caption: String?) {
        ZoomImageDialogFragment()
        val zoomImageDialogFragment = ZoomImageDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("imageFile", file)
        caption?.let { bundle.putString("caption", it) }
        zoomImageDialogFragment.arguments = bundle
        zoomImageDialogFragment.show(fragmentManager!!, "showImage")
    }

    /**
     * Shows payment details for a tapped transfer. Plain transfers (isPaymentRequest anything but
     * true) are shown as stored, with the recipient relabelled: the localized You plus the user's
     * profile picture when it is the current user, or the connectionData name and image otherwise.
     * A request is shown only once COMPLETED, as a copy with the parties swapped and relabelled
     * the same way.
     */
    fun sendTransferResponse(responce: TransferCoinResponce, time: Long) {
        if (true != responce.isPaymentRequest) {
            if (responce.toXAuthId == currentUserId) {
                var you = ""
                val context = getContext()
                val applicationContext = context.applicationContext
                if (applicationContext is ScrollStateAware) {
                    you = (applicationContext as PayBoardIndicApplication).languageStrings[applicationContext.resources.getResourceEntryName(R.string.You)] as String?
                        ?: context.resources.getString(R.string.You)
                }
                responce.toName = you.replace("\\n", "\n")
                // getProfilePicUrl is checked first; a null result keeps the image stored in the
                // transfer.
                if (UserPrefs.getProfilePicUrl(getContext()) != null)
                    responce.toProfileImage = UserPrefs.getProfilePicUrl(getContext())
            }
            if (null != connectionData) {
                if (responce.toXAuthId != currentUserId) {
                    responce.toName = connectionData!!.name
                    responce.toProfileImage = connectionData!!.image
                }
            }
            DialogHelper.showPaymentDetailsDialog(getContext(), responce, time)
        } else {
            if (responce.paymentRequestStatus == PaymentRequestStatus.COMPLETED.status) {
                // Only these fields are copied; any field not listed keeps TransferCoinResponce's
                // default value in the copy.
                val transferChat = TransferCoinResponce()
                transferChat.coin = responce.getCoin()
                transferChat.coinType = responce.getCoinType()
                transferChat.about = responce.about
                transferChat.toCoinImage = responce.getToCoinImage()
                transferChat.coinName = responce.getCoinName()
                transferChat.isPaymentRequest = responce.isPaymentRequest
                transferChat.paymentRequestStatus = responce.getPaymentRequestStatus()
                transferChat.transactionId = responce.transactionId

                // The swap makes the requester the recipient and the other party the sender.
                // Example: a completed request from A to B is shown as a transfer to A from B, and
                // if A is the current user it reads as to You.
                transferChat.toXAuthId = responce.fromXAuthId
                transferChat.toPhoneNumber = responce.fromPhoneNumber
                transferChat.toProfileImage = responce.fromProfileImage
                transferChat.toName = responce.fromName

                transferChat.fromXAuthId = responce.toXAuthId
                transferChat.fromPhoneNumber = responce.toPhoneNumber
                transferChat.fromProfileImage = responce.toProfileImage
                transferChat.fromName = responce.toName

                if (transferChat.toXAuthId == currentUserId) {
                    var you = ""
                    val context = getContext()
                    val applicationContext = context.applicationContext
                    if (applicationContext is ScrollStateAware) {
                        you = (applicationContext as PayBoardIndicApplication).languageStrings[applicationContext.resources.getResourceEntryName(R.string.You)] as String?
                            ?: context.resources.getString(R.string.You)
                    }
                    transferChat.toName = you.replace("\\n", "\n")
                    if (UserPrefs.getProfilePicUrl(getContext()) != null)
                        transferChat.toProfileImage = UserPrefs.getProfilePicUrl(getContext())
                }
                if (null != connectionData) {
                    if (transferChat.toXAuthId != currentUserId) {
                        transferChat.toName = connectionData!!.name
                        transferChat.toProfileImage = connectionData!!.image
                    }
                }

                DialogHelper.showPaymentDetailsDialog(getContext(), transferChat, time)
            } else {
                // A request in any status other than COMPLETED shows only the no_details_found
                // toast.
                Toast.makeText(getContext(), PayBoardIndicApplication.getInstance().resources.getString(R.string.no_details_found), Toast.LENGTH_SHORT).show()
            }
        }

    }

    // ---- from ChatAdapter.10.kt


    fun showVideo(chatVideoResponse: ChatVideoResponse, isSent: Boolean) {
        // Opens ChatVideoDialogFragment with the response and whether it was sent; fragmentManager
        // must be non-null.
        var dialogFragment = ChatVideoDialogFragment()
        val args = Bundle()
        args.putSerializable("chatVideoResponse", chatVideoResponse)
        args.putBoolean("isSent", isSent)
        dialogFragment = ChatVideoDialogFragment()
        dialogFragment.arguments = args
        dialogFragment.show(fragmentManager!!,"showVideo")

    }

    /**
     * Offers to unlock a paid message. It needs lockCharges that parse into a SupportGift with a
     * non-null id, then shows the lock dialog. On the dialog's active callback, payment starts
     * only when the message has no giftReceipt yet, through ChatActivity.payToUnlockForMessage,
     * which requires the adapter's context to be a ChatActivity. Parse failures are swallowed.
     */
    fun unlockGift(message: FBChatMessage) {
        if (message.lockCharges != null) {
            try {
                val lockedGift: SupportGift? = com.google.gson.Gson().fromJson(message.lockCharges, SupportGift::class.java)
                if (lockedGift != null && lockedGift.getId() != null) {
                    DialogUtils.showChatLockDialog(
                        getContext(),
                        message, object : org.jalnefen.inputmethod.payboard.utils.StatusListener {
                        override fun onActive() {
                        if (message.giftReceipt == null || message.giftReceipt!!.length == 0) {
                            (getContext() as ChatActivity).payToUnlockForMessage(
                                getContext() as Activity,
                                lockedGift,
                                message
                            )
                        }
                        }

                        override fun onInactive() {
                        }
                    })
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * When attachments is set, its size replaces items in the count. chatItems2 is added in
     * either case, so positions past the first list still need getMessageAt to resolve them.
     */
    override fun getItemCount(): Int {
        // Example: 20 loaded messages and 2 uploads give 22 rows, and positions 20 and 21 are the
        // uploads.
        return if (attachments!= null) attachments!!.size + chatItems2.size else items.size + chatItems2.size
    }

    /**
     * Derives the view type in stages. A _LOCK-suffixed type is first rewritten to its base type
     * on the message itself. Then the sender (userId equal to currentUserId means sent) and type
     * are mapped, with deletion overriding that mapping. Finally a chain of type checks runs in
     * which each later match replaces the result. Unknown types end as -1, the not-supported row.
     */
    override fun getItemViewType(position: Int): Int {
        // A locked message is shown with its plain base type
        val lockedMessage = getMessageAt(position)
        // Example: TEXT_LOCK becomes TEXT, so later calls and the bind methods see TEXT, and the
        // lock badge comes from lockCharges instead. In attachment mode the rewrite is made on a
        // freshly parsed message and is not kept.
        val chatMessageTypeLock = lockedMessage.messageType
        when {
            chatMessageTypeLock == ChatMessageType.TEXT.messageType+"_LOCK" -> {
                lockedMessage.messageType = (ChatMessageType.TEXT.messageType)
            }
            chatMessageTypeLock == ChatMessageType.MEDIA_IMAGE.messageType+"_LOCK" -> {
                lockedMessage.messageType = (ChatMessageType.MEDIA_IMAGE.messageType)
            }
            chatMessageTypeLock == ChatMessageType.MEDIA_VIDEO.messageType+"_LOCK" -> {
                lockedMessage.messageType = (ChatMessageType.MEDIA_VIDEO.messageType)
            }
            chatMessageTypeLock == ChatMessageType.MEDIA.messageType+"_LOCK" -> {
                lockedMessage.messageType = (ChatMessageType.MEDIA.messageType)
            }
        }

        val message = lockedMessage
        var viewType = -1
        // viewType is assigned inside the branch and then replaced by the branch's own result; the
        // deletion check runs after the type mapping, so a deleted TEXT from the current user
        // yields 22.
        viewType =if (message.userId == currentUserId) {
                viewType = when {
                    message.messageType == ChatMessageType.TEXT.messageType -> VIEW_TYPE_MESSAGE_TEXT_SENT
                    message.messageType == ChatMessageType.GAME_REQUEST.messageType || message.messageType == ChatMessageType.GAME_CANCEL.messageType || message.messageType == ChatMessageType.GAME_JOIN.messageType -> VIEW_TYPE_MESSAGE_GAME_SENT
                    message.messageType == ChatMessageType.MEDIA_IMAGE.messageType -> VIEW_TYPE_MESSAGE_IMAGE_SENT
                    message.messageType == ChatMessageType.MEDIA_VIDEO.messageType -> VIEW_TYPE_MESSAGE_VIDEO_SENT
                    message.messageType == ChatMessageType.MEDIA.messageType -> VIEW_TYPE_MEDIA_SENT
                    message.messageType == ChatMessageType.PAYMENT.messageType -> VIEW_TYPE_PAYMENT_SENT
                    message.messageType == ChatMessageType.PAYMENT_REQUEST.messageType -> VIEW_TYPE_PAYMENT_REQUEST_SENT
                    else -> -1
                }
                when {
                    (message.deleted || message.deleteForList?.get(currentUserId) != null) -> VIEW_TYPE_MESSAGE_TEXT_SENT_DELETED
                    else -> viewType
                }
            } else {
                // The received side mirrors the sent mapping with the received ids, and deletion
                // yields 23.
                viewType = when {
                    message.messageType == ChatMessageType.TEXT.messageType -> VIEW_TYPE_MESSAGE_TEXT_RECEIVED
                    message.messageType == ChatMessageType.GAME_REQUEST.messageType || message.messageType == ChatMessageType.GAME_CANCEL.messageType || message.messageType == ChatMessageType.GAME_JOIN.messageType -> VIEW_TYPE_MESSAGE_GAME_RECEIVED
                    message.messageType == ChatMessageType.MEDIA_IMAGE.messageType -> VIEW_TYPE_MESSAGE_IMAGE_RECEIVED
                    message.messageType == ChatMessageType.MEDIA_VIDEO.messageType -> VIEW_TYPE_MESSAGE_VIDEO_RECEIVED
                    message.messageType == ChatMessageType.MEDIA.messageType -> VIEW_TYPE_MEDIA_RECEIVED
                    message.messageType == ChatMessageType.PAYMENT.messageType -> VIEW_TYPE_PAYMENT_RECEIVED
                    message.messageType == ChatMessageType.PAYMENT_REQUEST.messageType -> VIEW_TYPE_PAYMENT_REQUEST_RECEIVED
                    else -> -1
                }
                when {
                    (message.deleted || message.deleteForList?.get(currentUserId) != null) -> VIEW_TYPE_MESSAGE_TEXT_RECEIVED_DELETED
                    else -> viewType
                }
            }

        // These overrides run after the sender mapping, so they ignore both sender and deletion.
        // Example: a deleted SHOPPING_BANNER message still yields 13, and a GROUP_JOIN from the
        // current user yields 7.
        viewType= when {
            message.messageType == ChatMessageType.GROUP_LEAVE.messageType ||
                    message.messageType == ChatMessageType.GROUP_JOIN.messageType ||
                    message.messageType == ChatMessageType.GROUP_REMOVE.messageType ||
                    message.messageType == ChatMessageType.GROUP_BLOCKED.messageType ||
                    message.messageType == ChatMessageType.GROUP_EDIT_PROFILE.messageType -> {
                VIEW_TYPE_MESSAGE_GROUP_SENT
            }
            else -> viewType
        }
        viewType= when {
            message.messageType == ChatMessageType.TEXT_COMMON.messageType -> VIEW_TYPE_MESSAGE_EMPTY
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.SHOPPING_BANNER.messageType -> VIEW_TYPE_MESSAGE_SHOPPING_BANNER
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.CONFIRM_ORDER.messageType -> VIEW_TYPE_MESSAGE_CONFIRM_ORDER
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.GENERIC_CARD.messageType -> VIEW_TYPE_MESSAGE_GENERIC_CARD
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.SHOPPING_ORDER_MALL_DOST.messageType ||
                    message.messageType == ChatMessageType.SHOPPING_ORDER.messageType-> VIEW_TYPE_MESSAGE_MALL_DOST_SENT
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.SHOPPING_COMPLETE.messageType -> VIEW_TYPE_MESSAGE_WHATSAPP_COMPLETE
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.COD_ORDER_COMPLETE.messageType -> VIEW_TYPE_MESSAGE_COD_COMPLETE
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.GLANCE_PRODUCTS.messageType -> VIEW_TYPE_MESSAGE_GLANCE_PRODUCTS
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.CONFIRM_AGENT_ORDER.messageType -> VIEW_TYPE_MESSAGE_CONFIRM_AGENT_ORDER
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.CHANNEL_SHOPPING.messageType -> VIEW_TYPE_MESSAGE_CHANNEL_SHOPPING
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.LMALL_PRODUCTS.messageType -> VIEW_TYPE_MESSAGE_LMALL_PRODUCTS
            else -> viewType
        }

        // Placeholders from getMessageAt carry MEDIA_UPLOADING and so reach 21 here, whatever
        // their userId.
        viewType = when {
            message.messageType == ChatMessageType.MEDIA_UPLOADING.messageType -> VIEW_TYPE_MESSAGE_UPLOADING
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.MINI_APP_OPEN.messageType ->
                VIEW_TYPE_MEDIA_MINI_APP
            else -> viewType
        }


        return viewType
    }


    // ---- from ChatAdapter.11.kt























    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Every view type this adapter produces is bound through ChatMessageViewHolder, so the cast
        // assumes onCreateViewHolder never returns any other holder class.
        val holderChat = holder as ChatMessageViewHolder

        // previousUser is true when this row and the one above share a userId, which draws the
        // continuation bubble without notch. It is false at position 0, in attachment mode, for
        // upload rows past items, and after a group action or TEXT_COMMON notice, so a message
        // after a notice starts a new bubble group.
        val previousUser: Boolean =
            if (position == 0 || attachments != null ||
                position >= items.size ||
                items[position - 1].messageType == ChatMessageType.GROUP_LEAVE.messageType ||
                items[position - 1].messageType == ChatMessageType.GROUP_JOIN.messageType ||
                items[position - 1].messageType == ChatMessageType.GROUP_REMOVE.messageType ||
                items[position - 1].messageType == ChatMessageType.GROUP_BLOCKED.messageType ||
                items[position - 1].messageType == ChatMessageType.GROUP_EDIT_PROFILE.messageType ||
                items[position - 1].messageType == ChatMessageType.TEXT_COMMON.messageType
            ) {
                false
            } else {
                items[position].userId == items[position - 1].userId
            }


        // getMessageAt runs several times per bind; in group chats each call also refills the
        // sender name on the stored item.
        val message = getMessageAt(position)

        // dateString stays null unless this row starts a new day: the first row always gets a
        // header, and a later row gets one when its day string differs from the previous row's.
        // The header reads the localized today text when the day equals currentData. Example: rows
        // on days D, D and D+1 get headers on rows 0 and 2 only.
        var dateString: String? = null
        val calendarMes =
            dateFormat.format(getMessageAt(position)?.timeInMillis)

        if (position != 0) {
            val calendarMes1 = dateFormat.format(getMessageAt(position - 1)?.timeInMillis)

            if (!calendarMes.equals(calendarMes1)) {
                dateString = if (currentData.equals(dateFormat.format(message?.timeInMillis))) {
                    context.getString(R.string.today)
                } else {
                    dateFormat.format(message?.timeInMillis)
                }
            }
        } else {
            dateString = if (currentData.equals(dateFormat.format(getMessageAt(position - 0)?.timeInMillis))){
                context.getString(R.string.today)
            } else {
                dateFormat.format(getMessageAt(position - 0)?.timeInMillis)
            }
        }


        // getItemViewType runs again here, so the _LOCK rewrite and every override apply; a value
        // with no branch below binds nothing.
        when (getItemViewType(position)) {

            -1 -> {

                // The not-supported row shows only the sender (in group chats), time and date; its
                // text's tap listener receives this adapter.
                if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                    holderChat.nsName?.text = message.senderName

                    holderChat.nsName?.setTextColor(
                        AppUtils.getColorByIndex(
                            abs(message.senderName.hashCode()),
                            context
                        )
                    )

                    holderChat.nsName?.visibility = View.VISIBLE

                    holderChat.nsName?.setOnClickListener(
                        ChatMessageClickListener(
                            message,
                            this,
                            17
                        )
                    )

                    if (message.senderName.isBlank()) {
                        holderChat.nsName?.visibility = View.GONE
                    }
                } else {
                    holderChat.nsName?.visibility = View.GONE
                }

                try {
                    holderChat.nsOppTime?.setText(
                        timeFormat.format(message.timeInMillis)
                    )
                } catch (e: Exception) {
                }

                holderChat.nsOppText?.setOnClickListener(androidx.navigation.b_2(this, 20))

                if (dateString == null) {
                    holderChat.nsOppDate?.visibility = View.GONE
                } else {
                    holderChat.nsOppDate?.visibility = View.VISIBLE
                    holderChat.nsOppDate?.text = dateString
                }
            }

            0 -> bindGroupActionMessage(holderChat, message, dateString, 0)

            1 -> {

                // Sent text (type 1). The continuation flag draws a rounded bubble without notch
                // or margin; the date header further down restores them.
                if (previousUser) {
                    holderChat.meMarginView?.visibility = View.GONE
                    holderChat.meLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
                    holderChat.meNotchIcon?.visibility = View.INVISIBLE

                } else {
                    holderChat.meMarginView?.visibility = View.VISIBLE
                    holderChat.meLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
                    holderChat.meNotchIcon?.visibility = View.VISIBLE
                }

                if(message.forwarded){
                    holderChat.meForwarded?.visibility = View.VISIBLE
                } else {
                    holderChat.meForwarded?.visibility = View.GONE
                }


                // The bubble long press starts selection through MessageLongClickListener code 4
                // and the text long press uses HolderLongClickListener code 9; tap listeners with
                // code 5 are added only while clickEnabled is true.
                holderChat.meLayout?.setOnLongClickListener(
                    MessageLongClickListener(
                        this,
                        holderChat, position, 4
                    )
                )

                holderChat.meChatText?.setOnLongClickListener(HolderLongClickListener(holderChat,9))


                if (clickEnabled) {
                    holderChat.meLayout?.setOnClickListener(
                        FragmentItemClickListener(
                            this,
                            position,
                            5
                        )
                    )
                    holderChat.meChatText?.setOnClickListener(
                        HolderClickListener(
                            holderChat,
                            5
                        )
                    )
                }

                holderChat.meChatText?.setTypeface(
                    FontManager.getInstance().getRegularTypeface(context)
                )

                holderChat.meChatTime?.let {
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(
                        this@ChatAdapter, FontManager.getInstance(), it
                    )
                }

                // A null message keeps the previous text; setText1 is SmartTextView's setter, and
                // its callback goes to BannerClickListener code 2.
                if (message.message != null) {
                    holderChat.meChatText?.setText1(message.message)
                }

                holderChat.meChatText?.setSmartTextCallback(BannerClickListener(this@ChatAdapter,2))

                // reply msg
                holderChat.meReplyLayout?.removeAllViews()
                holderChat.meReplyLayout?.visibility = View.GONE
                // The reply preview is rebuilt on every bind; a tap passes the replied message to
                // ChatMessageClickListener with code 15.
                if (message.replyMsg != null) {
                    try {
                        val gson = Gson()

                        var msg = gson.fromJson(message.replyMsg, FBChatMessage::class.java)
                             as FBChatMessage

                        msg.senderName =  getSenderDisplayName(msg)
                        val rView = ChatMessageViews.createMessageView(
                            context,
                            msg, true
                        )
                        rView?.let {
                            holderChat.meReplyLayout?.visibility = View.VISIBLE
                            holderChat.meReplyLayout?.addView(rView)


                            holderChat.meReplyLayout?.setOnClickListener(
                                ChatMessageClickListener(
                                    msg,
                                    this@ChatAdapter,
                                    15
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // paid text msg
                var textCharges = message.lockCharges

                // Sent paid text shows only the lock badge with the gift image; the unlock cover
                // appears on received rows.
                if (textCharges != null) {
                    holderChat.meLockedTextLayout?.visibility = View.VISIBLE

                    val mgson = Gson()
                    val support = mgson.fromJson(
                        message.lockCharges, SupportGift::class.java
                    ) as SupportGift
                    val imageURL = support.getImageURL()
                    if (imageURL != null) {
                        holderChat.meLockedTextIcon?.let {
                            com.fasterxml.jackson.databind.node.b_2.r(
                                R.drawable.ic_chat_placeholder_one_on_one,
                                Glide.with(PayBoardIndicApplication.instance).load(imageURL),
                                it
                            )
                        }
                    }

                } else {
                    holderChat.meLockedTextIcon?.setImageDrawable(null)
                    holderChat.meLockedTextLayout?.visibility = View.GONE
                }


                // hitting message
                if (highlightedPosition == position) {
                    // One-shot highlight, reset to -1 before the animation starts.
                    holderChat.meHighlightLayout?.visibility = View.VISIBLE
                    highlightedPosition = -1
                    ViewAnimations.animateHighlight(
                        context,
                        holderChat.meHighlightLayout
                    )
                } else {
                    holderChat.meHighlightLayout?.visibility = View.GONE
                }

                if (selectedMessages.contains(message)) {
                    holderChat.meSelectLayout?.let { ViewUtils.show(it) }
                } else {
                    holderChat.meSelectLayout?.let { ViewUtils.hide(it) }
                }


                // Time
                try {
                    holderChat.meChatTime?.setText(
                        timeFormat.format(message.timeInMillis)
                    )
                } catch (e: Exception) {
                }

                //Date
                if (dateString == null) {
                    holderChat.dateMeText?.visibility = View.GONE
                } else {
                    holderChat.dateMeText?.let {
                        org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(
                            this@ChatAdapter, FontManager.getInstance(), it
                        )
                    }
                    holderChat.dateMeText?.visibility = View.VISIBLE
                    holderChat.dateMeText?.text = dateString

                    holderChat.meMarginView?.visibility = View.VISIBLE
                    holderChat.meLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
                    holderChat.meNotchIcon?.visibility = View.VISIBLE
                }


                // Link preview: AppUtils.splitIntoParts splits the message, and the first part is
                // tested against a YouTube URL pattern. On a match, a second pattern takes the
                // video id: the text after a marker such as watch?v= or youtu.be/, up to #, &, ?
                // or a newline. Example: a link ending watch?v=abc123&t=5 gives abc123.
                val keyArray: Array<String>? = AppUtils.splitIntoParts(message.message)

                if (keyArray != null && keyArray.isNotEmpty() && keyArray[0].isNotEmpty() && Regex("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+").matches(
                        keyArray[0]
                    )
                ) {

                    var url: String? = message.message

                    val pattern =
                        "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
                    val compiledPattern: Pattern = Pattern.compile(pattern)
                    val matcher: Matcher = compiledPattern.matcher(url)

                    var videoId: String? = null

                    if (matcher.find()) {
                        videoId = matcher.group()
                    }

                    // The id names the thumbnail image loaded into the preview and is passed to
                    // YoutubeClickListener with code 1.
                    holderChat.meYoutubeFrame?.visibility =View.VISIBLE
                    holderChat.meYoutubeImage?.let {
                        com.fasterxml.jackson.databind.node.b_2.r(
                            R.drawable.placeholder_img,
                            Glide.with(context)
                                .load("https://i.ytimg.com/vi/" + videoId + "/default.jpg"),
                            it
                        )
                    }

                    holderChat.meYoutubeButton?.setOnClickListener(
                        YoutubeClickListener(
                            this@ChatAdapter,
                            videoId,
                            1
                        )
                    )

                } else {
                    holderChat.meYoutubeFrame?.visibility = View.GONE
                }
            }

            2 -> {
                // opposite messages
                if (previousUser) {
                    // Received text (type 2). The bubble rules match sent text, plus the unlock
                    // cover for paid text, sender names in group chats and a null-id check before
                    // the video preview.
                    holderChat.oppMarginView?.visibility = View.GONE
                    holderChat.oppLayout?.setBackgroundResource(R.drawable.rectangle_white_chat_rounded)
                    holderChat.oppNotchIcon?.visibility = View.INVISIBLE
                } else {
                    holderChat.oppMarginView?.visibility = View.VISIBLE
                    holderChat.oppLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
                    holderChat.oppNotchIcon?.visibility = View.VISIBLE
                }

                if(message.forwarded){
                    holderChat.oppForwarded?.visibility = View.VISIBLE
                } else {
                    holderChat.oppForwarded?.visibility = View.GONE
                }

                // The bubble long press goes to ItemLongClickListener and the text long press to
                // HolderLongClickListener code 0; taps with code 0 are added only while
                // clickEnabled is true.
                holderChat.oppLayout?.setOnLongClickListener(
                    ItemLongClickListener(
                        this,

                        position
                    )
                )

                holderChat.oppChatText?.setOnLongClickListener(HolderLongClickListener(holderChat,0))


                if (clickEnabled) {
                    holderChat.oppLayout?.setOnClickListener(
                        FragmentItemClickListener(
                            this,

                            position,
                            0
                        )
                    )

                    holderChat.oppChatText?.setOnClickListener(
                        HolderClickListener(
                            holderChat,
                            0
                        )
                    )

                }

                // reply msg
                holderChat.oppReplyLayout?.removeAllViews()
                // The reply container is emptied, but its visibility is left as the layout defines
                // it; a tap on a preview uses ChatMessageClickListener code 0.
                if (message.replyMsg != null) {
                    try {
                        val gson = Gson()

                        var  msg = gson.fromJson(message.replyMsg, FBChatMessage::class.java)
                            as FBChatMessage

                        msg.senderName =  getSenderDisplayName(msg)

                        val rView = ChatMessageViews.createMessageView(
                            context,
                            msg, true
                        )
                        rView?.let {
                            holderChat.oppReplyLayout?.addView(rView)

                            holderChat.oppReplyLayout?.setOnClickListener(
                                ChatMessageClickListener(
                                    msg,
                                    this@ChatAdapter, 0
                                )
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // paid text msg
                if (message.lockCharges != null) {
                    holderChat.oppLockedTextLayout?.visibility = View.VISIBLE

                    // The unlock cover stays until unLockList has a value for currentUserId; a tap
                    // passes the message to ChatMessageClickListener code 1.
                    if (message.unLockList?.get(currentUserId) == null) {
                        holderChat.oppLockFullLayout?.visibility = View.VISIBLE
                        holderChat.oppLockFullLayout?.setOnClickListener(ChatMessageClickListener(this, message, 1))
                    } else {
                        holderChat.oppLockFullLayout?.visibility = View.GONE
                    }

                    val mgson = Gson()
                    var support = mgson.fromJson(
                        message.lockCharges, SupportGift::class.java
                    ) as SupportGift
                    val imageURL = support.getImageURL()
                    if (imageURL != null) {
                        holderChat.oppLockedTextIcon?.let {
                            com.fasterxml.jackson.databind.node.b_2.r(
                                R.drawable.ic_chat_placeholder_one_on_one,
                                Glide.with(PayBoardIndicApplication.instance).load(imageURL),
                                it
                            )
                        }
                    }

                    val caption: String? = support.getCaption()

                    // The gift caption wins; otherwise unlock_msg is resolved through
                    // StringResolver with a fallback, and left empty when the application is not
                    // ScrollStateAware.
                    if(caption != null){
                        holderChat.oppLockCaptionText?.text = support.getCaption()
                    } else {
                        holderChat.oppLockCaptionText?.let { captionView ->
                            // falls back to the app resources when no localized text is found
                            var tempStr = ""
                            val appContext = context.applicationContext
                            if (appContext != null && appContext is ScrollStateAware) {
                                tempStr = StringResolver.resolveString(
                                    appContext,
                                    R.string.unlock_msg,
                                    (appContext as PayBoardIndicApplication).languageStrings
                                ) as String?
                                    ?: com.fasterxml.jackson.databind.node.b_2.i(
                                        context,
                                        R.string.unlock_msg,
                                        "context.resources.getString(resName)"
                                    )
                            }
                            captionView.text = tempStr.replace("\\n", "\n")
                        }
                    }

                } else {
                    holderChat.oppLockedTextIcon?.setImageDrawable(null)
                    holderChat.oppLockedTextLayout?.visibility = View.GONE
                    holderChat.oppLockFullLayout?.visibility = View.GONE
                }

                // hitting message
                if (highlightedPosition == position) {
                    holderChat.oppHighlightLayout?.visibility = View.VISIBLE
                    highlightedPosition = -1
                    ViewAnimations.animateHighlight(
                        context,
                        holderChat.oppHighlightLayout
                    )
                } else {
                    holderChat.oppHighlightLayout?.visibility = View.GONE
                }

                // change text typeface
                holderChat.oppChatText?.setTypeface(
                    FontManager.getInstance().getRegularTypeface(context)
                )

                // changing typeface of chat time
                holderChat.oppChatTime?.let {
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(
                        this@ChatAdapter, FontManager.getInstance(), it
                    )
                }

                // message text
                if (message.message != null) {
                    // Text and its link callback (BannerClickListener code 5) are set only when
                    // the message is non-null.
                    holderChat.oppChatText?.setText1(message.message)

                    holderChat.oppChatText?.setSmartTextCallback(
                        BannerClickListener(
                            this, 5
                        )
                    )

                }

                // time
                try {
                    holderChat.oppChatTime?.setText(
                        timeFormat.format(message.timeInMillis)
                    )
                } catch (e: Exception) {
                }

                // change Date
                if (dateString == null) {
                    holderChat.dateOppText?.visibility = View.GONE
                } else {
                    holderChat.dateOppText?.let {
                        org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(
                            this@ChatAdapter, FontManager.getInstance(), it
                        )
                    }
                    holderChat.dateOppText?.visibility = View.VISIBLE
                    holderChat.dateOppText?.text = dateString

                    holderChat.oppMarginView?.visibility = View.VISIBLE
                    holderChat.oppLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
                    holderChat.oppNotchIcon?.visibility = View.VISIBLE
                }

                // In a private group chat the sender name gets the bold typeface and a hashed
                // colour; on a continued run it shows only under a date header, a blank name hides
                // it, and a tap uses ChatMessageClickListener code 2.
                if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                    holderChat.oppName?.setTypeface(
                        FontManager.getInstance().getBoldTypeface(context)
                    )
                    holderChat.oppName?.text = message.senderName

                    holderChat.oppName?.setTextColor(
                        AppUtils.getColorByIndex(
                            abs(message.senderName.hashCode()),
                            context
                        )
                    )

                    if (previousUser) {
                        if (dateString == null) {
                            holderChat.oppName?.visibility = View.GONE
                        } else {
                            holderChat.oppName?.visibility = View.VISIBLE
                        }
                    } else {
                        holderChat.oppName?.visibility = View.VISIBLE
                    }

                    holderChat.oppName?.setOnClickListener(ChatMessageClickListener(message, this, 2))

                    if (message.senderName.isBlank()) {
                        holderChat.oppName?.visibility = View.GONE
                    }
                } else {
                    holderChat.oppName?.visibility = View.GONE
                }

                val keyArray: Array<String>? = AppUtils.splitIntoParts(message.message)

                if (keyArray != null && keyArray.isNotEmpty() && keyArray[0].isNotEmpty() && Regex("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+").matches(
                        keyArray[0]
                    )
                ) {

                    var url: String? = message.message

                    val pattern =
                        "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
                    val compiledPattern: Pattern = Pattern.compile(pattern)
                    val matcher: Matcher = compiledPattern.matcher(url)

                    var videoId: String? = null

                    if (matcher.find()) {
                        videoId = matcher.group()
                    }

                    // Received rows show the preview only when an id was found, and pass it to
                    // YoutubeClickListener with code 0.
                    if (videoId != null) {
                        holderChat.oppYoutubeFrame?.visibility = View.VISIBLE
                        holderChat.oppYoutubeImage?.let {
                            com.fasterxml.jackson.databind.node.b_2.r(
                                R.drawable.placeholder_img,
                                Glide.with(context)
                                    .load("https://i.ytimg.com/vi/" + videoId + "/default.jpg"),
                                it
                            )
                        }
                        holderChat.oppYoutubeButton?.setOnClickListener(
                            YoutubeClickListener(
                                this@ChatAdapter,
                                videoId,
                                0
                            )
                        )

                    } else {
                        holderChat.oppYoutubeFrame?.visibility = View.GONE
                    }

                } else {
                    holderChat.oppYoutubeFrame?.visibility = View.GONE
                }

                if (selectedMessages.contains(message)) {
                    holderChat.oppSelectLayout?.let { ViewUtils.show(it) }
                } else {
                    holderChat.oppSelectLayout?.let { ViewUtils.hide(it) }
                }
            }

            // Sent game row (type 3). The text is built per game message type: a request parses
            // BattleData and lists the request line and two info points as bullets, a cancel
            // formats game_cancel_message, and a join parses ConnectBattleResponse and formats
            // game_join_chat. In each, draftText fills the first format argument and the game name
            // the second.
            3 -> {

                if (dateString == null) {
                    holderChat.dateMeGame?.visibility = View.GONE
                } else {
                    holderChat.dateMeGame?.visibility = View.VISIBLE
                    holderChat.dateMeGame?.text = dateString
                }

                try {
                    holderChat.meGameChatTime?.setText(
                        timeFormat.format(message.timeInMillis)
                    )
                } catch (e: Exception) {
                }

                var imageUrl = ""
                var outText = ""

                if (message.messageType == ChatMessageType.GAME_REQUEST.messageType) {

                    val gson = Gson()

                    val data: BattleData? = gson.fromJson(message.message, BattleData::class.java)

                    if (data != null) {
                        imageUrl = data.gameIconUrl

                        val msg1 = String.format(
                            context.getString(R.string.game_reuqest_chat),
                            draftText, data.gameName
                        )

                        // Example: a request line R becomes * R, a blank line, * the first info
                        // point, a blank line, * the second info point.
                        outText = "* $msg1" + "\n\n* " + context.getString(R.string.game_info_point1) +
                                "\n\n* " + context.getString(R.string.game_info_point2)
                    }

                } else if (message.messageType == ChatMessageType.GAME_CANCEL.messageType) {

                    val gson = Gson()
                    val data: BattleData? = gson.fromJson(message.message, BattleData::class.java)
                    if (data != null) {
                        imageUrl = data.gameIconUrl
                        outText = String.format(
                            context.getString(R.string.game_cancel_message),
                            draftText, data.gameName
                        )
                    }

                } else if (message.messageType == ChatMessageType.GAME_JOIN.messageType) {

                    val gson = Gson()

                    val connectBattleResp: ConnectBattleResponse? =
                        gson.fromJson(message.message, ConnectBattleResponse::class.java)

                    if (connectBattleResp != null) {
                        imageUrl = connectBattleResp.gameData.iconImageUrl
                        outText = String.format(
                            context.getString(R.string.game_join_chat), draftText,
                            connectBattleResp.gameData.name
                        )
                    }
                }

                // An empty image URL or text leaves the views as the holder had them.
                if (imageUrl.isNotEmpty()) {
                    holderChat.meGameImage?.let {
                        com.fasterxml.jackson.databind.node.b_2.r(
                            R.drawable.placeholder_img,
                            Glide.with(context).load(imageUrl),
                            it
                        )
                    }

                }

                if (outText.isNotEmpty()) {
                    holderChat.meGameChatText?.setText(outText)
                }
            }

            // Received game row (type 4): the same as type 3, with draftSubject in place of
            // draftText.
            4 -> {
                if (dateString == null) {
                    holderChat.dateOppGame?.visibility = View.GONE
                } else {
                    holderChat.dateOppGame?.visibility = View.VISIBLE
                    holderChat.dateOppGame?.text = dateString
                }

                try {
                    holderChat.oppGameChatTime?.setText(
                        timeFormat.format(message.timeInMillis)
                    )
                } catch (e: Exception) {
                }

                var imageUrl = ""
                var outText = ""

                if (message.messageType == ChatMessageType.GAME_REQUEST.messageType) {
                    val gson = Gson()

                    var data: BattleData? = gson.fromJson(message.message, BattleData::class.java)

                    if (data != null) {
                        imageUrl = data.gameIconUrl

                        val msg1 = String.format(
                            context.getString(R.string.game_reuqest_chat),
                            draftSubject, data.gameName
                        )

                        outText = ("* $msg1" + "\n\n* " + context.getString(R.string.game_info_point1) +
                                "\n\n* " + context.getString(R.string.game_info_point2))
                    }


                } else if (message.messageType == ChatMessageType.GAME_CANCEL.messageType) {
                    val gson = Gson()
                    var data: BattleData? = gson.fromJson(message.message, BattleData::class.java)
                    if (data != null) {
                        imageUrl = data.gameIconUrl
                        outText = String.format(
                            context.getString(R.string.game_cancel_message),
                            draftSubject, data.gameName
                        )
                    }


                } else if (message.messageType == ChatMessageType.GAME_JOIN.messageType) {

                    val gson = Gson()

                    var connectBattleResp: ConnectBattleResponse? =
                        gson.fromJson(message.message, ConnectBattleResponse::class.java)

                    if (connectBattleResp != null) {
                        imageUrl = connectBattleResp.gameData.iconImageUrl

                        outText = String.format(
                            context.getString(R.string.game_join_chat),
                            draftSubject, connectBattleResp.gameData.name
                        )
                    }

                }

                if (imageUrl.isNotEmpty()) {
                    holderChat.oppGameImage?.let {
                        com.fasterxml.jackson.databind.node.b_2.r(
                            R.drawable.placeholder_img,
                            Glide.with(context).load(imageUrl),
                            it
                        )
                    }

                }

                if (outText.isNotEmpty()) {
                    holderChat.oppGameChatText?.setText(outText)
                }
            }

            // Types 5 onward delegate to one bind method each; types sharing a layout can share a
            // binder, as 27 and 29 do with bindTransferView and 28 and 30 with bindMessage.
            5 -> bindHitMessage(position, message, dateString, holderChat, previousUser)
            6 -> bindMessage2(position, message, dateString, holderChat, previousUser)
            7 -> bindGroupActionMessage(holderChat, message, dateString, 7)
            8 -> bindMessageView(position, message, dateString, holderChat, previousUser)
            9 -> bindMessage3(position, message, dateString, holderChat, previousUser)
            10 -> bindSupportProduct(holderChat, message, dateString)
            11 -> bindProductCard(holderChat, message, dateString)
            12 -> bindDostOrderMessage(holderChat, message, dateString)
            13 -> bindMerchandiseBanner(holderChat, message, dateString)
            14 -> bindSaleProducts(holderChat, message, dateString)
            15 -> bindSupportProductMessage(holderChat, message, dateString, position)
            16 -> bindGenericCard(holderChat, message, dateString, position)
            17 -> bindOrderConfirmation(holderChat, message, dateString, position)
            18 -> bindProductCard2(holderChat, message, dateString)
            20 -> bindLMallProducts(holderChat, message, dateString)
            21 -> bindMessageBody(holderChat, message, dateString, position)
            22 -> bindMediaMessage(holderChat, previousUser, message, dateString)
            23 -> bindMessageContent(holderChat, previousUser, message, dateString)
            24 -> bindMiniAppView(message, dateString, holderChat)
            25 -> bindAudioMessage(position, message, dateString, holderChat, previousUser)
            26 -> bindMessage4(position, message, dateString, holderChat, previousUser)
            27 -> bindTransferView(message, dateString, holderChat, previousUser)
            28 -> bindMessage(message, dateString, holderChat, previousUser)
            29 -> bindTransferView(message, dateString, holderChat, previousUser)
            30 -> bindMessage(message, dateString, holderChat, previousUser)


        }

    }


    // ---- from ChatAdapter.12.kt
    // Messages still being uploaded, shown after the loaded items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflates the layout for a view type without attaching it to the parent, as RecyclerView
        // requires, and wraps it in ChatMessageViewHolder with the type. Several types share a
        // layout: 5, 8, 21 and 25 the sent media one, 6, 9 and 26 the received media one, 14 and
        // 20 the product list, 27/29 and 28/30 the two pay layouts, and 0, 7 and unknown types the
        // common one.
        val v: View
        val chatMessageViewHolder: ChatMessageViewHolder
        when (viewType) {
            -1 -> {
                // -1 is the not-supported row for message types the adapter cannot show.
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
     * Resolves an adapter position to a message. In attachment mode, rows before attachments.size
     * are parsed from each DBChatMessage's JSON on every call, with msg_id as messageKey; a parse
     * failure gives a blank FBChatMessage. Positions past the loaded rows become MEDIA_UPLOADING
     * placeholders timed now, carrying their chatItems2 entry. Otherwise the stored item is
     * returned after its sender name is refreshed in group chats.
     */
    open fun getMessageAt(position: Int): FBChatMessage {
        var message = FBChatMessage()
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
                // Upload placeholders in attachment mode are marked through messageKey and
                // messageType, as the items branch below marks them through setMessageType.
                message.messageKey = ChatMessageType.MEDIA_UPLOADING.messageType
                message.messageType = ChatMessageType.MEDIA_UPLOADING.messageType
                message.timeInMillis = System.currentTimeMillis()
                val index = position - attachments!!.size
                // A position beyond chatItems2 still returns a placeholder, only without other,
                // reply or lock data.
                if (chatItems2.size > index) {
                    message.other = chatItems2[index]
                    message.replyMsg = (chatItems2[index] as FBUploadChatMessage).replyMsg
                    message.lockCharges = (chatItems2[index] as FBUploadChatMessage).lockCharges
                }
            }
            return message
        } else {

            // Example: with 10 items and 2 uploads, position 11 maps to chatItems2[1].
            if (position >= items.size) {
                message.timeInMillis = System.currentTimeMillis()
                message.messageType = ChatMessageType.MEDIA_UPLOADING.messageType
                val index = position - items.size
                if (chatItems2.size > index) {
                    message.other = chatItems2[index]
                    message.replyMsg = (chatItems2[index] as FBUploadChatMessage).replyMsg
                    message.lockCharges = (chatItems2[index] as FBUploadChatMessage).lockCharges
                }
                return message
            }

            // In group chats the stored item is changed in place. fillUserNameForGroup runs first.
            // Then senderName becomes userNameForPublicGrp when autoScroll is true, or the
            // messageCache name for the sender's phone, falling back to the phone itself, when it
            // is false. The else-if repeats the negated condition, so exactly one branch runs.
            if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                if (autoScroll) {
                    AppUtils2.fillUserNameForGroup(
                        context,
                        items[position],
                        currentUserId
                    )

                    items[position].senderName =
                        items[position].userNameForPublicGrp
                } else if (!autoScroll) {
                    AppUtils2.fillUserNameForGroup(
                        context,
                        items[position],
                        currentUserId
                    )

                    val userPh: String? = items[position].userPhoneNumber
                    userPh?.let { userPhone ->
                        if (!TextUtils.isEmpty(userPhone)) {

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

            return items[position]
        }
    }

    /**
     * Builds the adapter over items or, when attachments is non-null, over a list of DBChatMessage
     * rows. It records today's day string for the today header, reads the user id (empty when
     * unset) and prepares the please-wait dialog; chatType starts as OTHER_CHAT.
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
        currentData = dateFormat.format(System.currentTimeMillis())
        chatType = ChatFragment.ChatType.OTHER_CHAT
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage(ResourceUtils.getString(R.string.please_wait, context))
        if (currentUserId == null) {
            currentUserId = ""
        }
        MediaPlayer()
    }

    /**
     * The attachment-mode constructor with the game-invite templates' texts given; a group chat
     * (ChatActivity and GroupChatActivity) shows each sender's name as the group chat does.
     */
    constructor(
        contexts: Context, chatItems: ArrayList<FBChatMessage>, attachments: ArrayList<Any>?,
        draftText: String?, draftSubject: String?, fragmentManager: FragmentManager?, isGroupChat: Boolean = false
    ) : this(contexts, chatItems, attachments, fragmentManager) {
        // The base constructor has already set chatType to OTHER_CHAT, so the group flag is
        // applied after it.
        this.draftText = draftText
        this.draftSubject = draftSubject
        if (isGroupChat) {
            chatType = ChatFragment.ChatType.PRIVATE_GROUP_CHAT
        }
    }

    /**
     * Builds the items-only adapter used with a ChatType and fragment callbacks: chatFragment
     * receives row selection and audioPlayer drives voice playback. It leaves attachments null and
     * draftText and draftSubject at their empty defaults.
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
        currentData = dateFormat.format(System.currentTimeMillis())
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
     * Shows the please-wait dialog while AppUtils.findConnectionByXmppId looks up the user and
     * dismisses it on either success or failure.
     */
    fun refreshChat(userId: String) {
        progressDialog?.show()
        AppUtils.findConnectionByXmppId(context, userId, object : callbacks.ResultCallback {
            override fun onResult(result: Any?) {
                progressDialog?.dismiss()
            }

            override fun onFailure() {
                progressDialog?.dismiss()
            }
        })
    }


    /**
     * The first call refreshes the chat for a private group chat with autoScroll false; later
     * calls skip that step. Every call posts a full rebind 2000 ms later through a Handler bound
     * to the calling thread's Looper, so it must be called from a thread that has one, such as the
     * main thread.
     */
    fun scheduleInitialSend(uid: String) {
        if (!initialSendDone) {
            if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT && !autoScroll) {
                refreshChat(uid)
            }
            initialSendDone = true
        }
        Handler().postDelayed({
            notifyDataSetChanged()
        }, 2000L)
    }


    /**
     * Opens a mini-app URL once the record fetMiniAppData returns for 200 exists in AppDB. When it
     * is missing, the mini-app data is loaded first behind the please-wait dialog, and the URL
     * opens only on success. The DAO is read on the calling thread.
     */
    fun openMiniApp(miniAppUrl: String) {
        val ctx = context
        val miniAppModel = AppDB.getInstance(ctx).miniAppModelDao().fetMiniAppData(200)
        if (miniAppModel != null) {
            AppUtils.openShop91Url(ctx, miniAppUrl)
        } else {
            progressDialog?.show()
            AppUtils.loadMiniAppForChat(ctx, object : callbacks.ResultCallback {
                override fun onResult(result: Any?) {
                    progressDialog?.dismiss()
                    AppUtils.openShop91Url(ctx, miniAppUrl)
                }

                override fun onFailure() {
                    progressDialog?.dismiss()
                }
            })
        }
    }

    /**
     * Returns the name to show for a message, used for reply previews. It starts from senderName,
     * or empty when that is null. In a private group chat with autoScroll false it returns the
     * messageCache name for the sender's phone, or the phone itself when the cache has none. Other
     * chat types return senderName unchanged.
     */
    fun getSenderDisplayName(chatItems: FBChatMessage): String {
        var senderUserName = chatItems.senderName ?: ""
        if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
            if (autoScroll) {
                AppUtils2.fillUserNameForGroup(
                    context,
                    chatItems,
                    currentUserId
                )

                chatItems.senderName = chatItems.userNameForPublicGrp
            } else if (!autoScroll) {
                AppUtils2.fillUserNameForGroup(
                    context,
                    chatItems,
                    currentUserId
                )

                val userPh: String? = chatItems.userPhoneNumber
                userPh?.let { userPhone ->
                    if (!TextUtils.isEmpty(userPhone)) {

                        var userName = messageCache[userPhone] as String?


                        if (!TextUtils.isEmpty(userName))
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
     * Maps an id or phone number to a name through messageCache; a null or empty id gives an empty
     * string. On a cache miss only a private group chat with autoScroll false falls back to the id
     * itself. Example: an id X missing from the cache shows X in that group mode and nothing
     * elsewhere.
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

    /** A tap on a sender's name opens that user's profile (ChatMessageClickListener). */
    fun openUserProfile(userId: String?) {
        // Does nothing when the context is not a FragmentActivity, since the dialog needs its
        // supportFragmentManager.
        val activity = context as? FragmentActivity ?: return
        UserProfileDialogFragment().apply { arguments = Bundle().apply { putString("XMPP_ID", userId) } }
            .show(activity.supportFragmentManager, "openProfileDialog")
    }

    /**
     * Finds the first stored item whose messageKey equals msgId and publishes its index on
     * ChatLiveDataHolder.scrollPosition for an observer to scroll to. setValue must run on the
     * main thread, and an unknown id publishes nothing. The index is into items, so it matches the
     * adapter position only outside attachment mode.
     */
    fun scrollToMessage(msgId: String) {
        val list = items.filter {
           it.messageKey == msgId
       }
       if (!list.isNullOrEmpty())
       {
           val position = items.indexOf(list.get(0))
           ChatLiveDataHolder.scrollPosition.setValue(position)
       }
    }
}
