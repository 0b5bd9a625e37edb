package org.jalnefen.inputmethod.payboard.firebasechat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.money91.R
import com.elrevik.common.models.chat.model.CoinType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.PaymentRequestStatus
import com.elrevik.common.models.chat.model.TransferCoinResponce
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.utils.ScrollStateAware
import fonts.FontManager
import java.text.SimpleDateFormat
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.PaymentStatusUtils

/**
 * Binds chat rows for media messages and coin transfers. Each bind call sets every view it touches
 * in both branches, because a recycled holder still carries the state of whatever row it showed
 * before.
 */
class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var chatType: ChatFragment.ChatType? =null
    lateinit var timeFormat: SimpleDateFormat
    var autoScroll: Boolean = false
    var selectedMessages: MutableSet<Any?> = mutableSetOf()
    var currentChatId: String? = null
    var highlightedPosition: Int =  0
    var userName: String? = null
    var clickEnabled: Boolean = false
    fun bindMessageView(position: Int, message: FBChatMessage, formattedDate: String?, holder: ChatMessageViewHolder, isCurrentUser: Boolean) {
        if (isCurrentUser) {
            holder.meMediaMarginView?.visibility = View.GONE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
            holder.meMediaNotchIcon?.visibility = View.INVISIBLE

        } else {
            holder.meMediaMarginView?.visibility = View.VISIBLE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIcon?.visibility = View.VISIBLE
        }
        if (message.forwarded) {
            holder.meMediaForwarded?.visibility = View.VISIBLE
        } else {
            holder.meMediaForwarded?.visibility = View.GONE
        }
        // The reply container is cleared before any reply view is added. Without this, a recycled
        // holder would stack the previous row's reply view under the new one.
        holder.meMediaReplyLayout?.visibility =  View.GONE
        holder.meMediaReplyLayout?.removeAllViews()
        //replymsg
        if (message.replyMsg != null) {
            try {
                // replyMsg holds a serialized FBChatMessage. A parse failure is caught below, so a
                // bad reply payload only hides the reply box instead of failing the whole row.
                val replyMessage = com.google.gson.Gson().b(FBChatMessage::class.java, message.replyMsg) as FBChatMessage
                replyMessage.senderName = getSenderDisplayName(replyMessage)
                ReportHolder.liveData
                val replyLayoutView = ChatFilterAdapter.createReplyView(context, replyMessage, true)
                replyLayoutView?.let {
                    holder.meMediaReplyLayout?.visibility =  View.VISIBLE
                    holder.meMediaReplyLayout?.addView(it)
                    holder.meMediaReplyLayout?.setOnClickListener(
                        GroupListCallback(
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
            val supportGift = com.google.gson.Gson().b(SupportGift::class.java, message.lockCharges) as SupportGift
            val imageUrl = supportGift.imageURL
            if (imageUrl != null && holder.meAudioLockIcon != null) {
                com.fasterxml.jackson.databind.node.b_2.r(
                    R.drawable.ic_chat_placeholder_one_on_one,
                    Glide.with(PayBoardIndicApplication.getInstance()).load(imageUrl),
                    holder.meAudioLockIcon
                )
            }
        } else {
            // The lock image is cleared when there is no lock. This keeps a recycled holder from
            // showing a previous row's gift image.
            holder.meAudioLockIcon?.setImageDrawable(null)
            holder.meLockedLayout?.visibility = View.GONE
        }

        // Highlighting is one-shot. The matching row resets highlightedPosition to -1, so a later
        // rebind of the same position shows no highlight. Because the default is 0, the first row
        // is highlighted on its first bind unless the caller sets another value first.
        if (highlightedPosition == position) {
            highlightedPosition = -1
            holder.meMediaHighlightLayout?.visibility = View.VISIBLE
            b6.b_2.r(context, holder.meMediaHighlightLayout)
        } else {
            holder.meMediaHighlightLayout?.visibility = View.GONE
        }
        val layout = holder.meMediaLayout
        val messageTextView = holder.dateMeMedia
        // A non-null formattedDate means this row opens a new day. The block below overrides the
        // sender-based bubble style set above, giving a day-opening row the notch and margin even
        // when the current user sent it.
        if (formattedDate == null) {
            messageTextView?.visibility = View.GONE
        } else {
            messageTextView?.let {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
            }
            messageTextView?.visibility = View.VISIBLE
            messageTextView?.text = formattedDate
            holder.meMediaMarginView?.visibility = View.VISIBLE
            layout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIcon?.visibility = View.VISIBLE
        }
        // If timeFormat has not been set yet, touching this lateinit property throws. The empty
        // catch then leaves the time text as whatever the recycled view last held.
        try {
            holder.meMediaChatTime?.typeface = FontManager.getInstance().getTypeface(context)
            holder.meMediaChatTime?.text = timeFormat.format(message.timeInMillis)
        } catch (ex: Exception) {
        }
        holder.meMediaPlayIcon?.visibility  = View.VISIBLE
        holder.meMediaDownloadIcon?.visibility =  View.GONE
        holder.meMediaDownloadProgress?.visibility =  View.GONE
        // message.message is read as a ChatVideoResponse and may be null. Every use below checks
        // for null before touching it.
        val chatVideoResponse =
            com.google.gson.Gson().b(ChatVideoResponse::class.java, message.message) as ChatVideoResponse?
        val thumbUrl = chatVideoResponse?.thumbUrl
        if (chatVideoResponse != null && thumbUrl != null) {
            // An empty thumbnail URL leaves meMediaImage unchanged, so it can still show the
            // thumbnail of a previously bound row.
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
        // Click listeners are attached only while clickEnabled is true, and nothing here clears
        // them when it is false. A recycled view can therefore keep a listener from an earlier
        // bind.
        if (clickEnabled) {
            layout?.setOnClickListener(FragmentItemClickListener(this,position,1))
            downloadImage?.setOnClickListener(
                HolderClickListener(
                    holder,
                    1
                )
            )
        }
        // Selection is tested by equality between the message and the entries of selectedMessages.
        // This means the set must hold the same kind of message objects that are passed in here.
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
     * Binds a coin-transfer or payment-request row. Its body is parsed from message.message, and
     * any exception during the bind is caught and printed. When that happens, views after the
     * failure point keep their earlier state.
     */
    fun bindTransferView(message: FBChatMessage, formattedDate: String?, holder: ChatMessageViewHolder, isCurrentUser: Boolean) {
        if (isCurrentUser) {
            holder.viewMarginBluePay?.visibility = View.GONE
        } else {
            holder.viewMarginBluePay?.visibility = View.VISIBLE
        }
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
                com.google.gson.Gson().b(TransferCoinResponce::class.java, message.message) as TransferCoinResponce
            if (transferCoinResponce.isPaymentRequest) {
                // Only a pending request shows the cancel button. Every other status replaces it
                // with a status label.
                if (transferCoinResponce.paymentRequestStatus == PaymentRequestStatus.PENDING.status) {
                    holder.cancelButton?.visibility = View.VISIBLE
                    holder.paymentStatus?.visibility = View.GONE
                    holder.cancelButton?.setOnClickListener(TransferActionClickListener(this,transferCoinResponce,message,0))
                } else {
                    holder.cancelButton?.visibility = View.GONE
                    holder.paymentStatus?.visibility = View.VISIBLE
                    holder.paymentStatus?.text = PaymentStatusUtils.getPaymentStatusText(context,transferCoinResponce.paymentRequestStatus)
                    val iColor = PaymentStatusUtils.getPaymentStatusColor(transferCoinResponce.paymentRequestStatus)
                    // A color value of 0 is treated as "no color". In that case the label keeps
                    // whatever text color it already had.
                    if (iColor != 0) {
                        holder.paymentStatus?.setTextColor(iColor)
                    }
                }
            } else {
                holder.cancelButton?.visibility = View.GONE
                holder.paymentStatus?.visibility = View.GONE
            }
            holder.amountLayoutMe?.setOnClickListener(TransferActionClickListener(this,transferCoinResponce,message,1))
            // The two built-in coin types use bundled icons. Any other coin type loads its icon
            // from toCoinImage.
            if (transferCoinResponce.coinType == CoinType.ROVI_91.coinType) {
                holder.coinMeIcon?.setImageResource(R.drawable.r_91_small)
            } else if (transferCoinResponce.coinType == CoinType.M_REWARD.coinType) {
                holder.coinMeIcon?.setImageResource(R.drawable.m_91_small)
            } else {
                holder.coinMeIcon?.let { ViewUtils.loadImage(context,it,transferCoinResponce.toCoinImage)  }
            }
            // If formatting the coin amount as a double fails, the raw coin value is shown instead
            // of leaving the text empty.
            try {
                holder.payMeText?.text = AppUtils.formatDouble(transferCoinResponce.coin.toDouble())
            } catch (e: Exception) {
                holder.payMeText?.text = transferCoinResponce.coin.toString()
            }
            //tokenName
            if (transferCoinResponce.coinName != null && transferCoinResponce.coinName.isNotBlank()) {
                holder.meTokenName?.let {
                    ViewUtils.show(it)
                    val tokenContext = it.context
                    // The label text comes from the application's languageStrings map, keyed by
                    // the resource entry name. If that map has no entry, the packaged string
                    // resource is used. When the application context is not a ScrollStateAware,
                    // the label becomes an empty string. Literal "\n" sequences are turned into
                    // real line breaks.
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

            if (chatType == ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
                holder.paymeTitle?.let {
                    ViewUtils.show(it)
                }
                // In private group chats, the recipient's display name is resolved from
                // toPhoneNumber and written back onto the parsed response. It is then used as the
                // format argument for the title. When toPhoneNumber is null, the title is shown
                // but its text is left unchanged.
                if (transferCoinResponce.toPhoneNumber != null) {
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
                            // The localized template is expected to contain a format placeholder
                            // for the recipient name. If the string was empty because the context
                            // check failed, the title ends up blank.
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
                // Outside private group chats, only payment requests get a title. Plain transfers
                // hide it.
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
}
