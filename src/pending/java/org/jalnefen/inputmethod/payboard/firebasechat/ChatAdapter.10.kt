package org.jalnefen.inputmethod.payboard.firebasechat

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import callback.ChatCallBack
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.models.winners.ChatVideoResponse
import org.jalnefen.inputmethod.payboard.utils.DialogUtils
import java.util.ArrayList

class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_MESSAGE_TEXT_SENT = 1
    private val VIEW_TYPE_MESSAGE_TEXT_RECEIVED = 2
    private val VIEW_TYPE_MESSAGE_GAME_SENT = 3
    private val VIEW_TYPE_MESSAGE_GAME_RECEIVED = 4
    private val VIEW_TYPE_MESSAGE_IMAGE_SENT = 5
    private val VIEW_TYPE_MESSAGE_IMAGE_RECEIVED = 6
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
    /**
     * 19 is not assigned. View type ids must stay distinct, because RecyclerView pools view
     * holders by this number.
     */
    val VIEW_TYPE_MESSAGE_LMALL_PRODUCTS = 20
    private val VIEW_TYPE_MESSAGE_UPLOADING = 21
    private val VIEW_TYPE_MESSAGE_TEXT_SENT_DELETED = 22
    private val VIEW_TYPE_MESSAGE_TEXT_RECEIVED_DELETED = 23
    private val VIEW_TYPE_MEDIA_MINI_APP = 24
    private val VIEW_TYPE_MEDIA_SENT = 25
    private val VIEW_TYPE_MEDIA_RECEIVED = 26
    private val VIEW_TYPE_PAYMENT_SENT = 27
    private val VIEW_TYPE_PAYMENT_RECEIVED = 28
    private val VIEW_TYPE_PAYMENT_REQUEST_SENT = 29
    private val VIEW_TYPE_PAYMENT_REQUEST_RECEIVED = 30
    var currentUserId : String? = null
    var attachments : ArrayList<Any>? = null
    var chatItems2: List<Any> = ArrayList()
    /**
     * Both must be assigned before a callback or dialog path runs. Reading either one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatCallBack: ChatCallBack
    lateinit var fragmentManager: FragmentManager

    /**
     * fragmentManager is lateinit and must be set before this is called, or show throws. The
     * dialog reads its input back under the keys "chatVideoResponse" and "isSent".
     */
    fun showVideo(chatVideoResponse: ChatVideoResponse, isSent: Boolean) {
        var dialogFragment = ChatVideoDialogFragment()
        val args = Bundle()
        args.putSerializable("chatVideoResponse", chatVideoResponse)
        args.putBoolean("isSent", isSent)
        // This replaces the instance created above before any arguments are attached, so only this
        // second one is ever shown.
        dialogFragment = ChatVideoDialogFragment()
        dialogFragment.arguments = args
        dialogFragment.show(fragmentManager,"showVideo")

    }

    /**
     * Does nothing unless the message has lock charges that parse into a gift with an id. The lock
     * dialog's callback starts payment only while the message has no gift receipt, meaning null or
     * an empty string. Any exception during parsing or showing the dialog is swallowed, so a
     * failure here shows nothing to the user.
     */
    fun unlockGift(message: FBChatMessage) {
        if (message.getLockCharges() != null) {
            try {
                val lockedGift: SupportGift? = com.google.gson.Gson().b(SupportGift::class.java, message.getLockCharges())
                if (lockedGift != null && lockedGift.getId() != null) {
                    DialogUtils.showLockDialog(
                        getContext(),
                        message
                    ) {
                        // An existing receipt means the message was already paid for, so
                        // confirming again does not charge twice.
                        if (message.getGiftReceipt() == null || message.getGiftReceipt().length == 0) {
                            (getContext() as ChatActivity).payToUnlockForMessage(
                                getContext() as Activity,
                                lockedGift,
                                message
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * When attachments is set, its size replaces getItems() in the count. chatItems2 is added in
     * either case, so positions past the first list still need getMessageAt to resolve them.
     */
    override fun getItemCount(): Int {
        return if (attachments!= null) attachments!!.size + chatItems2.size else getItems().size + chatItems2.size
    }

    /**
     * Maps a position to its layout id. Sender-based types are chosen first, then each later block
     * overrides the result for its own message type regardless of sender, so a match further down
     * always wins. Anything unmatched stays -1.
     */
    override fun getItemViewType(position: Int): Int {
        // A locked message is shown with its plain base type
        val chatMessageTypeLock = getMessageAt(position).messageType
        when {
            // This rewrites messageType on the stored message itself, so the "_LOCK" suffix is
            // gone from then on. Later reads of the same item, including a second call here, see
            // only the base type.
            chatMessageTypeLock == ChatMessageType.TEXT.getMessageType()+"_LOCK" -> {
                getMessageAt(position).messageType = (ChatMessageType.TEXT.getMessageType())
            }
            chatMessageTypeLock == ChatMessageType.MEDIA_IMAGE.getMessageType()+"_LOCK" -> {
                getMessageAt(position).messageType = (ChatMessageType.MEDIA_IMAGE.getMessageType())
            }
            chatMessageTypeLock == ChatMessageType.MEDIA_VIDEO.getMessageType()+"_LOCK" -> {
                getMessageAt(position).messageType = (ChatMessageType.MEDIA_VIDEO.getMessageType())
            }
            chatMessageTypeLock == ChatMessageType.MEDIA.getMessageType()+"_LOCK" -> {
                getMessageAt(position).messageType = (ChatMessageType.MEDIA.getMessageType())
            }
        }

        val message = getMessageAt(position)
        var viewType = -1
        // A message counts as sent only when its userId equals currentUserId. While currentUserId
        // is null, a message with a null userId also counts as sent.
        viewType =if (message.userId == currentUserId) {
                viewType = when {
                    message.messageType == ChatMessageType.TEXT.getMessageType() -> VIEW_TYPE_MESSAGE_TEXT_SENT
                    message.messageType == ChatMessageType.GAME_REQUEST.getMessageType() || message.messageType == ChatMessageType.GAME_CANCEL.getMessageType() || message.messageType == ChatMessageType.GAME_JOIN.getMessageType() -> VIEW_TYPE_MESSAGE_GAME_SENT
                    message.messageType == ChatMessageType.MEDIA_IMAGE.getMessageType() -> VIEW_TYPE_MESSAGE_IMAGE_SENT
                    message.messageType == ChatMessageType.MEDIA_VIDEO.getMessageType() -> VIEW_TYPE_MESSAGE_VIDEO_SENT
                    message.messageType == ChatMessageType.MEDIA.getMessageType() -> VIEW_TYPE_MEDIA_SENT
                    message.messageType == ChatMessageType.PAYMENT.getMessageType() -> VIEW_TYPE_PAYMENT_SENT
                    message.messageType == ChatMessageType.PAYMENT_REQUEST.getMessageType() -> VIEW_TYPE_PAYMENT_REQUEST_SENT
                    else -> -1
                }
                when {
                    (message.deleted || message.deleteForList?.get(currentUserId) != null) -> VIEW_TYPE_MESSAGE_TEXT_SENT_DELETED
                    else -> viewType
                }
            } else {
                viewType = when {
                    message.messageType == ChatMessageType.TEXT.getMessageType() -> VIEW_TYPE_MESSAGE_TEXT_RECEIVED
                    message.messageType == ChatMessageType.GAME_REQUEST.getMessageType() || message.messageType == ChatMessageType.GAME_CANCEL.getMessageType() || message.messageType == ChatMessageType.GAME_JOIN.getMessageType() -> VIEW_TYPE_MESSAGE_GAME_RECEIVED
                    message.messageType == ChatMessageType.MEDIA_IMAGE.getMessageType() -> VIEW_TYPE_MESSAGE_IMAGE_RECEIVED
                    message.messageType == ChatMessageType.MEDIA_VIDEO.getMessageType() -> VIEW_TYPE_MESSAGE_VIDEO_RECEIVED
                    message.messageType == ChatMessageType.MEDIA.getMessageType() -> VIEW_TYPE_MEDIA_RECEIVED
                    message.messageType == ChatMessageType.PAYMENT.getMessageType() -> VIEW_TYPE_PAYMENT_RECEIVED
                    message.messageType == ChatMessageType.PAYMENT_REQUEST.getMessageType() -> VIEW_TYPE_PAYMENT_REQUEST_RECEIVED
                    else -> -1
                }
                when {
                    (message.deleted || message.deleteForList?.get(currentUserId) != null) -> VIEW_TYPE_MESSAGE_TEXT_RECEIVED_DELETED
                    else -> viewType
                }
            }

        // Group events share one system row type whether or not the current user sent them. This
        // also overrides the deleted-row result for these types.
        viewType= when {
            message.messageType == ChatMessageType.GROUP_LEAVE.getMessageType() ||
                    message.messageType == ChatMessageType.GROUP_JOIN.getMessageType() ||
                    message.messageType == ChatMessageType.GROUP_REMOVE.getMessageType() ||
                    message.messageType == ChatMessageType.GROUP_BLOCKED.getMessageType() ||
                    message.messageType == ChatMessageType.GROUP_EDIT_PROFILE.getMessageType() -> {
                VIEW_TYPE_MESSAGE_GROUP_SENT
            }
            else -> viewType
        }
        // TEXT_COMMON gets view type 0, the empty row, for both sides.
        viewType= when {
            message.messageType == ChatMessageType.TEXT_COMMON.getMessageType() -> VIEW_TYPE_MESSAGE_EMPTY
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.SHOPPING_BANNER.getMessageType() -> VIEW_TYPE_MESSAGE_SHOPPING_BANNER
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.CONFIRM_ORDER.getMessageType() -> VIEW_TYPE_MESSAGE_CONFIRM_ORDER
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.GENERIC_CARD.getMessageType() -> VIEW_TYPE_MESSAGE_GENERIC_CARD
            else -> viewType
        }
        // Both SHOPPING_ORDER_MALL_DOST and SHOPPING_ORDER map to the same view type.
        viewType = when {
            message.messageType == ChatMessageType.SHOPPING_ORDER_MALL_DOST.getMessageType() ||
                    message.messageType == ChatMessageType.SHOPPING_ORDER.getMessageType()-> VIEW_TYPE_MESSAGE_MALL_DOST_SENT
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.SHOPPING_COMPLETE.getMessageType() -> VIEW_TYPE_MESSAGE_WHATSAPP_COMPLETE
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.COD_ORDER_COMPLETE.getMessageType() -> VIEW_TYPE_MESSAGE_COD_COMPLETE
            else -> viewType
        }
        viewType = when {
            message.messageType == ChatMessageType.GLANCE_PRODUCTS.getMessageType() -> VIEW_TYPE_MESSAGE_GLANCE_PRODUCTS
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.CONFIRM_AGENT_ORDER.getMessageType() -> VIEW_TYPE_MESSAGE_CONFIRM_AGENT_ORDER
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.CHANNEL_SHOPPING.getMessageType() -> VIEW_TYPE_MESSAGE_CHANNEL_SHOPPING
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.LMALL_PRODUCTS.getMessageType() -> VIEW_TYPE_MESSAGE_LMALL_PRODUCTS
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.MEDIA_UPLOADING.getMessageType() -> VIEW_TYPE_MESSAGE_UPLOADING
            else -> viewType
        }

        viewType = when {
            message.messageType == ChatMessageType.MINI_APP_OPEN.getMessageType() ->
                VIEW_TYPE_MEDIA_MINI_APP
            else -> viewType
        }


        return viewType
    }

}
