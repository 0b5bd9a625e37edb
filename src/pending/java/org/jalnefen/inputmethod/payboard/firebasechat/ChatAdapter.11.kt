package org.jalnefen.inputmethod.payboard.firebasechat

import android.app.ProgressDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.ConnectBattleResponse
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.tournaments.BattleData
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.utils.ScrollStateAware
import java.text.SimpleDateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.SmartTextView
import fonts.FontManager

// This excerpt is one part of a larger adapter class. It holds the row binding entry point,
// which picks a view-type specific binder for each message and draws its date label, sender
// name, highlight, selection and lock state. Members declared in the other parts are used here
// with these signatures:
//   fun bindGroupActionMessage(holder: ChatViewHolder, message: FBChatMessage, dateLabel: String?, index: Int)
//   fun bindOrderConfirmation(holder: ChatViewHolder, message: FBChatMessage, dateLabel: String?, index: Int)
//   fun bindMediaMessage(holder: ChatViewHolder, sameUser: Boolean, message: FBChatMessage, dateLabel: String?)
//   fun bindSaleProducts(holder: ChatViewHolder, message: FBChatMessage, dateLabel: String?)
//   fun bindMessageView(index: Int, message: FBChatMessage, dateLabel: String?, holder: ChatViewHolder, sameUser: Boolean)
//   fun bindTransferView(message: FBChatMessage, dateLabel: String?, holder: ChatViewHolder, sameUser: Boolean)
//   fun bindMessage(message: FBChatMessage, dateLabel: String?, holder: ChatViewHolder, sameUser: Boolean)
//   fun bindMessage4(index: Int, message: FBChatMessage, dateLabel: String?, holder: ChatViewHolder, sameUser: Boolean)
//   fun getMessageAt(position: Int): FBChatMessage
//   fun getSenderDisplayName(message: FBChatMessage): String
//   val context: Context
//   val items: ArrayList<FBChatMessage>
//   also used by name: bindMessage2, bindProductCard, bindDostOrderMessage, bindSupportProductMessage,
//   bindMessageContent, bindGenericCard, bindLMallProducts, bindHitMessage, bindAudioMessage,
//   bindMiniAppView, bindMessage3, bindMerchandiseBanner, bindProductCard2, bindSupportProduct,
//   bindMessageBody, getItemViewType
class ChatAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isLoading = false

    var clickEnabled = false

    var connectionData: ConnectionData? = null

    var itemList: MutableList<Any?> = ArrayList()

    var selectedMessages: MutableSet<FBChatMessage> = LinkedHashSet()

    var draftText: String? = null

    var draftSubject: String? = null

    val dateFormat: SimpleDateFormat

    val timeFormat: SimpleDateFormat

    var extras: HashMap<Any?, Any?>? = null

    var chatType: ChatFragment.ChatType? = null

    var isEditing = false

    var chatId: String? = null

    var lastPosition = 0

    var highlightedPosition = 0

    var userList: ArrayList<Any?>? = null

    var currentUserId: String? = null

    lateinit var currentData: String

    var fragmentContext: ChatFragmentActionListener? = null

    var progressDialog: ProgressDialog? = null

    var attachments: ArrayList<Any?>? = null


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Every view type this adapter produces is bound through ChatViewHolder, so the cast
        // assumes onCreateViewHolder never returns any other holder class.
        val holderChat = holder as ChatViewHolder

        // True only when this row continues a run from the same sender, so its bubble can be drawn
        // without the notch and top margin. Position 0, any attachment list, a position past the
        // end of items, or a previous row that is a group system event (leave, join, remove,
        // block, profile edit, common text) always starts a new run.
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
                // The same userId on both rows is the only condition for grouping. For example,
                // two texts in a row from one user give true for the second row.
                items[position].userId == items[position - 1].userId
            }


        val message = getMessageAt(position)

        // Stays null unless this row needs a day label. It is non-null on the first row, and on
        // any row whose formatted day differs from the row above it.
        var dateString: String? = null
        val calendarMes =
            dateFormat.format(getMessageAt(position)?.timeInMillis)

        if (position != 0) {
            val calendarMes1 = dateFormat.format(getMessageAt(position - 1)?.timeInMillis)

            // The two rows are compared as strings from dateFormat, so the label changes at
            // whatever granularity that format prints. With a day-only pattern, 23:59 and 00:01
            // give different labels.
            if (!calendarMes.equals(calendarMes1)) {
                // currentData must already hold today's date in the same dateFormat pattern, or
                // the today label never matches. It is lateinit, so binding before it is set
                // throws.
                dateString = if (currentData.equals(dateFormat.format(message?.timeInMillis))) {
                    context.getString(R.string.today)
                } else {
                    dateFormat.format(message?.timeInMillis)
                }
            }
        } else {
            // The first row has no row above it to compare with, so it always gets a label.
            dateString = if (currentData.equals(dateFormat.format(getMessageAt(position - 0)?.timeInMillis))){
                context.getString(R.string.today)
            } else {
                dateFormat.format(getMessageAt(position - 0)?.timeInMillis)
            }
        }


        // This dispatches on the value from getItemViewType. Types 27 and 29 share one binder, and
        // so do 28 and 30. No branch handles 19, so such a row is left with whatever the recycled
        // holder showed before.
        when (getItemViewType(position)) {

            -1 -> {

                // Sender names are only shown in private group chats. Elsewhere the field is
                // hidden.
                if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                    holderChat.nsName?.text = message.senderName

                    // The color comes from the name's hash, so one sender name always maps to the
                    // same color across rows and sessions.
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

                    // This check runs after the name is made visible, so an empty or
                    // whitespace-only name still ends up hidden.
                    if (message.senderName.isBlank()) {
                        holderChat.nsName?.visibility = View.GONE
                    }
                } else {
                    holderChat.nsName?.visibility = View.GONE
                }

                // If formatting fails, the error is swallowed and the time view keeps the text
                // from its previous binding.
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

                // When a row continues a run, it drops the top margin and notch and uses the
                // rounded background, so consecutive bubbles read as one block.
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


                holderChat.meLayout?.setOnLongClickListener(
                    MessageLongClickListener(
                        this,
                        holderChat, position, 4
                    )
                )

                holderChat.meChatText?.setOnLongClickListener(HolderLongClickListener(holderChat,9))


                // Tap handlers are attached only in this mode. A recycled holder keeps any
                // listener it was given earlier, because nothing here clears it.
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

                if (message.message != null) {
                    holderChat.meChatText?.setText1(message.message)
                }

                holderChat.meChatText?.setSmartTextCallback(BannerClickListener(this@ChatAdapter,2))

                // reply msg
                holderChat.meReplyLayout?.removeAllViews()
                holderChat.meReplyLayout?.visibility = View.GONE
                if (message.replyMsg != null) {
                    try {
                        val gson = Gson()

                        // replyMsg holds the quoted message as JSON. If parsing it or building its
                        // view fails, the catch leaves the reply area hidden.
                        var msg = gson.fromJson(message.replyMsg, FBChatMessage::class.java)
                             as FBChatMessage

                        // The stored reply may lack a current display name, so it is resolved
                        // again before the preview view is created.
                        msg.setSenderName( getSenderDisplayName(msg))
                        val rView = ChatMessageViews.createMessageView(
                            context,
                            msg, true
                        )
                        // The container is shown only when a preview view was actually created.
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

                // A non-null lockCharges marks a paid text. Its JSON is parsed as a SupportGift
                // only to get the icon to show.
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
                    // The icon is cleared on the unlocked path so a recycled holder does not show
                    // a lock image from another row.
                    holderChat.meLockedTextIcon?.setImageDrawable(null)
                    holderChat.meLockedTextLayout?.visibility = View.GONE
                }


                // hitting message
                if (highlightedPosition == position) {
                    holderChat.meHighlightLayout?.visibility = View.VISIBLE
                    highlightedPosition = -1
                    b6.b_2.r(
                        context,
                        holderChat.meHighlightLayout
                    )
                } else {
                    holderChat.meHighlightLayout?.visibility = View.GONE
                }

                // Selection is checked against the set on every bind, so a recycled holder always
                // reflects the current selection state.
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


                // Only the first part of the split text is tested against the YouTube URL pattern.
                // Text after a link does not change the result, but text before it stops
                // detection.
                val keyArray: Array<String>? = AppUtils.splitIntoParts(message.message)

                if (keyArray != null && keyArray.isNotEmpty() && keyArray[0].isNotEmpty() && Regex("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+").matches(
                        keyArray[0]
                    )
                ) {

                    var url: String? = message.message

                    val pattern =
                        "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
                    val compiledPattern: Pattern = Pattern.compile(pattern)
                    // The whole message is searched, not just keyArray[0], and the first match
                    // wins.
                    val matcher: Matcher = compiledPattern.matcher(url)

                    var videoId: String? = null

                    if (matcher.find()) {
                        videoId = matcher.group()
                    }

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

                // Received rows use a different long-click listener from sent rows, and it takes
                // no extra code argument.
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
                if (message.replyMsg != null) {
                    try {
                        val gson = Gson()

                        var  msg = gson.fromJson(message.replyMsg, FBChatMessage::class.java)
                            as FBChatMessage

                        msg.setSenderName( getSenderDisplayName(msg))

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

                    // The full lock overlay stays up until unLockList has an entry for the current
                    // user. A null map or a null currentUserId both keep the message locked.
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

                    // The gift caption is used when present. Otherwise the unlock string is
                    // resolved.
                    if(caption != null){
                        holderChat.oppLockCaptionText?.text = support.getCaption()
                    } else {
                        holderChat.oppLockCaptionText?.let { captionView ->
                            // falls back to the app resources when no localized text is found
                            var tempStr = ""
                            // A language-specific string is looked up only when the application
                            // context is ScrollStateAware. If it is not, the caption is set to an
                            // empty string.
                            val appContext = context.applicationContext
                            if (appContext != null && appContext is ScrollStateAware) {
                                tempStr = StringResolver.resolveString(
                                    appContext,
                                    R.string.unlock_msg,
                                    (appContext as PayBoardIndicApplication).languageData
                                ) as String?
                                    ?: com.fasterxml.jackson.databind.node.b_2.i(
                                        context,
                                        R.string.unlock_msg,
                                        "context.resources.getString(resName)"
                                    )
                            }
                            // Stored strings may contain a literal backslash-n, which is turned
                            // into a real line break here.
                            captionView.text = tempStr.replace("\\n", "\n")
                        }
                    }

                } else {
                    // All three lock views are reset so a recycled holder does not keep a previous
                    // row's lock state.
                    holderChat.oppLockedTextIcon?.setImageDrawable(null)
                    holderChat.oppLockedTextLayout?.visibility = View.GONE
                    holderChat.oppLockFullLayout?.visibility = View.GONE
                }

                // hitting message
                if (highlightedPosition == position) {
                    holderChat.oppHighlightLayout?.visibility = View.VISIBLE
                    highlightedPosition = -1
                    b6.b_2.r(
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

                    // In a continued run the name is shown only on a row that starts a new day,
                    // matching the bubble style reset further up.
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

                    // The thumbnail frame is shown on received rows only when an id was extracted.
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

                // Game rows decode the message body as JSON, using a different model per type. The
                // sent side fills the template with draftText and the received side with
                // draftSubject.
                if (message.messageType == ChatMessageType.GAME_REQUEST.messageType) {

                    val gson = Gson()

                    val data: BattleData? = gson.fromJson(message.message, BattleData::class.java)

                    if (data != null) {
                        imageUrl = data.gameIconUrl

                        val msg1 = String.format(
                            context.getString(R.string.game_reuqest_chat),
                            draftText, data.gameName
                        )

                        // This builds three bullet points separated by blank lines: the request
                        // line, then the two info strings.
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

                // The icon and text are set only when a supported type parsed successfully.
                // Otherwise the views keep their earlier contents.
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

            // Every remaining view type is handed to its own binder along with the date label, so
            // the day labels stay consistent across all row kinds.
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
            // Media and content rows also take previousUser, so they group bubbles the same way
            // the text rows do.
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

}
