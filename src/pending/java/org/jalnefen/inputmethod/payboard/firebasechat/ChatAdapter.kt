package org.jalnefen.inputmethod.payboard.firebasechat

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.FBChatMsgCustomDesign
import com.elrevik.common.models.chat.model.GroupActionMessage
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.chat.model.M91DostOrderResponseDto
import com.elrevik.common.models.chat.model.OrderConfirmationAgentCard
import com.elrevik.common.models.chat.model.SupportProductChat
import com.elrevik.common.models.winners.ChatVideoResponse
import resources.ResourceUtils
import channels.ChannelType
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import fonts.FontManager
import java.text.SimpleDateFormat

class ChatAdapter() :
    RecyclerView.Adapter<ChatMessageViewHolder?>() {

    var initialSendDone = false

    var clickEnabled = false

    var chatConnection: ChannelType? = null
    var connectionData: ConnectionData? = null
    var chatItems2: List<Any> = ArrayList()

    /**
     * A LinkedHashSet keeps the selection in the order items were picked.
     */
    var selectedMessages: MutableSet<Any> = LinkedHashSet<Any>()
    var draftText: String? = ""
    var draftSubject: String? = ""
    /**
     * SimpleDateFormat is not thread-safe; these shared instances assume binding happens on one
     * thread.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMMM yyyy")
    val timeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm aaa")
    var messageCache: HashMap<Any?, Any> = HashMap()
    var chatType: ChatFragment.ChatType? = ChatFragment.ChatType.OTHER_CHAT
    var autoScroll: Boolean = true
    var currentChatId: String = ""
    /**
     * -1 means no item is currently playing audio or highlighted.
     */
    var currentAudioPosition = -1
    var highlightedPosition = -1

    lateinit var chatItems: ArrayList<Any>
    var adapterContext: Context? = null
    var fragmentManager: FragmentManager? = null
    var currentUserId: String? = null
    var userName: String? = null
    var chatFragment: ChatFragmentActionListener? = null
    var progressDialog: ProgressDialog? = null
    var audioPlayer: ChatFragmentActionListener? = null
    var secondaryChatFragment: ChatFragmentActionListener? = null
    lateinit var attachments: ArrayList<Any>

    fun bindDostOrderMessage(messageHolder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?) {
        // A null dateText means the message continues the same day, so the header is hidden.
        messageHolder.codCompleteDate?.apply {
            if (dateText == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = dateText
            }
        }
        // The payload is JSON in message.message; parse errors are logged and leave the text and
        // click handler unbound.
        try {
            val codResponse =
                com.google.gson.Gson().b(M91DostOrderResponseDto::class.java, message.message.toString()) as M91DostOrderResponseDto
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

    fun bindGroupActionMessage(messageHolder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?, messageType: Int) {
        // Type 7 carries a JSON group-action payload that is turned into display text; every other
        // type shows the raw message string.
        if(messageType == 7){
            var groupActionMessage = com.google.gson.Gson().b(
                GroupActionMessage::class.java,
                message.message
            ) as GroupActionMessage?
            groupActionMessage?.apply {
                messageHolder.commonMessage?.apply {
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this@ChatAdapter, FontManager.getInstance(), this)
                }
                messageHolder.commonMessage?.text = AppUtils.getGroupActionText(this@ChatAdapter.context, this)
            }
        }else{
            messageHolder.commonMessage?.apply {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this@ChatAdapter, FontManager.getInstance(), this)
            }
            message.message?.apply {
                messageHolder.commonMessage?.text = (message.message)
            }
        }
        // message.other holds optional JSON colour overrides. When it is absent, the default grey
        // text and rounded date background are set explicitly so a recycled holder does not keep
        // another row's colours.
        if (message.other != null) {
            try {
                val fbChatMsgCustomDesign = com.google.gson.Gson().b(
                    FBChatMsgCustomDesign::class.java,
                    message.other.toString()
                ) as FBChatMsgCustomDesign
                // Color.parseColor throws on a malformed value; the catch below then leaves
                // whatever colours were set before the failure.
                if (!TextUtils.isEmpty(fbChatMsgCustomDesign.textColor)) {
                    messageHolder.commonMessage?.setTextColor(Color.parseColor(fbChatMsgCustomDesign.textColor))
                } else {
                    messageHolder.commonMessage?.setTextColor(ContextCompat.getColor(context, R.color.gray_5b))
                }
                if (!TextUtils.isEmpty(fbChatMsgCustomDesign.textBGColor)) {
                    // Eight radii give every corner of the bubble a 10px round in both axes.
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
            messageHolder.commonMessage?.setBackgroundResource(R.drawable.rounded_bg_date)
            messageHolder.commonMessage?.setTextColor(ContextCompat.getColor(context, R.color.gray_5b))
        }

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
            val agentCard = com.google.gson.Gson().b(
                OrderConfirmationAgentCard::class.java,
                message.message
            ) as OrderConfirmationAgentCard

            // Title, image, price and contact fields are written only when non-empty, so values
            // from a recycled holder can remain when the payload omits them.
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

            if (agentCard.sellingPrice != null) {
                messageHolder.agentPriceText?.apply {
                    // The price is shown as the rupee symbol string followed directly by
                    // sellingPrice, e.g. "₹" + 499 gives "₹499".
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

            // Only CUSTOMER_CONFIRMED and CANCELLED_BY_USER count as final. Any other or null
            // state keeps the action buttons visible and hides the state label.
            val orderState = agentCard.orderState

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
                    // A final state replaces the buttons with a coloured label: green for
                    // confirmed, red for cancelled.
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

            // The second-to-last argument selects the action: 0 is cancel and 1 is confirm.
            // Position is passed so the clicked row can be found again.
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


    fun bindSupportProductMessage(messageHolder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?, position: Int) {
        messageHolder.confirmDate?.apply {
            if (dateText == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                messageHolder.confirmDate?.text = (dateText)
            }
        }
        try {
            val gson = com.google.gson.Gson()
            val productChat =
                gson.b(SupportProductChat::class.java, message.message) as SupportProductChat

            // Fields are set only when present, so a recycled holder keeps the previous row's
            // title, image or price when the payload lacks them.
            if (!TextUtils.isEmpty(productChat.itemName)) {
                messageHolder.confirmProductTitle?.text = productChat.itemName
            }
            if (!TextUtils.isEmpty(productChat.itemImage)) {
                messageHolder.confirmProductImage?.apply {
                    Glide.with(this@ChatAdapter.context).load(productChat.itemImage)
                        .apply(RequestOptions().placeholder(R.drawable.placeholder_img)).into(this)
                }
            }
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

            // Same final-state rule as the agent card. In addition, the free-text message is
            // hidden once the order is confirmed or cancelled.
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

            // Argument 0 is cancel and 1 is confirm, mirroring the agent card listeners.
            messageHolder.confirmCancelOrder?.setOnClickListener(CodOrderClickListener(productChat, message, this, position, 0))
            messageHolder.confirmOrder?.setOnClickListener(CodOrderClickListener(productChat, message, this, position, 1))

        } catch (e: Exception) {

        }

    }

    fun bindMediaMessage(messageHolder: ChatMessageViewHolder, isGrouped: Boolean, message: FBChatMessage, dateText: String?) {
        // Grouped messages drop the margin and use the rounded background with the notch only made
        // invisible, not gone, so the bubble keeps its width and alignment.
        if (isGrouped) {
            messageHolder.meDeletedMarginView?.visibility= View.GONE
            messageHolder.meDeletedLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
            messageHolder.meDeletedNotchIcon?.visibility= View.INVISIBLE
        } else {
            messageHolder.meDeletedMarginView?.visibility= View.VISIBLE
            messageHolder.meDeletedLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            messageHolder.meDeletedNotchIcon?.visibility= View.VISIBLE

        }
        // A visible date header starts a new block, so the bubble is reset to the ungrouped look
        // with margin, plain background and notch, overriding the grouped styling applied above.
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
        // Any parse or file error here is swallowed, so a malformed media payload still leaves the
        // time and bubble already bound.
        try {
            // Clears any status drawables a recycled holder may still show beside the time.
            messageHolder.meDeletedTime?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            kotlin.run {
                messageHolder.meDeletedTime?.apply {
                    typeface= FontManager.getTypeface(this@ChatAdapter.context)
                }
            }
            messageHolder.meDeletedTime?.apply {
                // timeInMillis is formatted with the shared 12-hour pattern, e.g. 14:05 becomes
                // "02:05 PM" in an English locale.
                text=(timeFormat.format(message.timeInMillis.toLong()))
            }
            if (message.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
                val mediaMessage = com.google.gson.Gson().b(
                    ImageChatMessage::class.java,
                    message.message
                ) as ImageChatMessage?
                if (mediaMessage != null && mediaMessage.mediaResponse != null && mediaMessage.mediaResponse.mediaVariantDTOs != null && mediaMessage.mediaResponse.mediaVariantDTOs.size > 0 &&
                    AppUtils.hasStorageAccess(context) && isPlainFileName(mediaMessage.name)
                ) {
                    // Removes the locally kept copy of a sent picture once the server reply lists
                    // at least one media variant. This is gated on storage access and a plain file
                    // name, so an empty variant list or a path-like name leaves the file alone.
                    AppUtils.getSentPictureFile(mediaMessage.name)?.delete()
                }
            } else if (message.messageType == ChatMessageType.MEDIA_VIDEO.messageType) {
                val videoResponse = com.google.gson.Gson().b(
                    ChatVideoResponse::class.java,
                    message.message
                ) as ChatVideoResponse?
                if (videoResponse != null && videoResponse.thumbUrl != null && videoResponse.thumbUrl.length > 0 &&
                    AppUtils.hasStorageAccess(context) && isPlainFileName(videoResponse.name)
                ) {
                    // Removes the locally kept copy of a sent video once the reply carries a
                    // non-empty thumbnail URL, under the same storage-access and file-name checks
                    // as images.
                    AppUtils.getSentVideoFile(videoResponse.name)?.delete()
                }
            }
        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * Accepts only a bare file name: non-null, non-empty, not "." or "..", and unchanged when
     * reduced to its last path segment. So "a.jpg" passes while "../a.jpg" or "dir/a.jpg" fails,
     * which keeps the delete calls below from reaching outside the sent-media folder.
     */
    private fun isPlainFileName(name: String?): Boolean {
        return name != null && name.isNotEmpty() && name != "." && name != ".." &&
                java.io.File(name).name == name
    }

}
