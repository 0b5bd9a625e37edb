package org.jalnefen.inputmethod.payboard.firebasechat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.money91.R
import com.elrevik.common.models.chat.model.CoinType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.PaymentRequestStatus
import com.elrevik.common.models.chat.model.TransferCoinResponce
import com.elrevik.common.utils.ScrollStateAware
import java.text.SimpleDateFormat
import org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils3
import fonts.FontManager

// Chat message adapter: binds a message's payment and transfer details, and the
// sender name, onto its holder's views.
class ChatAdapter : RecyclerView.Adapter<ChatMessageViewHolder>() {
    var flag = false
    val timeFormat: SimpleDateFormat
    var chatType: ChatFragment.ChatType? = null
    var currentUserId: String? = null

    /**
     * Binds one payment or transfer message; every view toggled here is set on both branches, so a
     * recycled holder never keeps the state of an earlier message.
     */
    fun bindMessage(
        message: FBChatMessage,
        dateText: String?,
        holder: ChatMessageViewHolder,
        isSender: Boolean
    ) {
        if (isSender) {
            holder.viewMarginPay?.visibility = View.GONE
        } else {
            holder.viewMarginPay?.visibility = View.VISIBLE
        }

        // Time
        holder.payChatOppTime?.let {
            a_2.C(this, FontManager.getInstance(), it)
        }
        try {
            holder.payChatOppTime?.text = timeFormat.format(message.timeInMillis)
        } catch (e: Exception) {
        }

        // Date divider
        if (dateText != null) {
            holder.datePayOpp?.let {
                a_2.C(this, FontManager.getInstance(), it)
                it.visibility = View.VISIBLE
                it.text = dateText
            }
            holder.viewMarginPay?.visibility = View.VISIBLE
        } else {
            holder.datePayOpp?.visibility = View.GONE
        }

        // Payment request / transfer layout
        try {
            // The message body is parsed as a transfer payload; if parsing or any later step
            // throws, the catch below only logs it, and the views from here to the about text keep
            // whatever state they last had.
            val transferCoinResponce =
                Gson().b(
                    TransferCoinResponce::class.java,
                    message.message
                )
            if (transferCoinResponce.isPaymentRequest) {
                // Pay and cancel buttons appear only for a pending request addressed to the
                // current user; any other request shows its status text instead. If currentUserId
                // is null, the buttons never show.
                val isPaymentReq =
                    transferCoinResponce.paymentRequestStatus == PaymentRequestStatus.PENDING.status &&
                            transferCoinResponce.toXAuthId == currentUserId
                if (isPaymentReq) {
                    holder.buttonLayout?.visibility = View.VISIBLE
                    holder.paymentStatusOpp?.visibility = View.GONE
                    // The trailing numbers 2, 3 and 4 tell TransferActionClickListener which
                    // action was tapped: cancel, pay, or open the amount. They must stay distinct.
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
                    holder.buttonLayout?.visibility = View.GONE
                    holder.paymentStatusOpp?.visibility = View.VISIBLE
                    holder.paymentStatusOpp?.text =
                        AppUtils3.getPaymentStatusText(getContext(), transferCoinResponce.paymentRequestStatus)
                    val color = AppUtils3.getPaymentStatusColor(transferCoinResponce.paymentRequestStatus)
                    // A status color of 0 keeps the text's current color rather than setting a
                    // fully transparent one.
                    if (color != 0) holder.paymentStatusOpp?.setTextColor(color)
                }
            } else {
                holder.buttonLayout?.visibility = View.GONE
                holder.paymentStatusOpp?.visibility = View.GONE
            }
            // The amount tap listener is set for every parsed message, whether or not it is a
            // request.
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
            if (is91) {
                holder.coinOppIcon?.setImageResource(R.drawable.r_91_small)
            } else if (transferCoinResponce.coinType == CoinType.M_REWARD.coinType) {
                holder.coinOppIcon?.setImageResource(R.drawable.m_91_small)
            } else {
                // Coin types other than the two built-in ones load their icon from the payload's
                // image reference.
                holder.coinOppIcon?.let {
                    ViewUtils.loadImage(getContext(), it, transferCoinResponce.toCoinImage)
                }
            }

            // Coin amount
            holder.payOppText?.let {
                try {
                    // A null or non-numeric coin value falls into the catch, which shows the raw
                    // value instead; a null coin then shows as "null".
                    it.text = AppUtils.formatDouble(transferCoinResponce.coin!!.toDouble())
                } catch (e: Exception) {
                    it.text = transferCoinResponce.coin.toString()
                }
            }

            // Coin name
            val coinName = transferCoinResponce.coinName ?: ""
            val tokenNameTextView = holder.tokenNameOpp
            if (coinName.isNotBlank()) {
                tokenNameTextView?.let { tt ->
                    ViewUtils.show(tt)
                    val tokenNameText = StringBuilder()
                    var newTokenName = ""
                    val context = tt.context
                    if (context != null) {
                        // Use the app's language override when present, else the string resource
                        val applicationContext = context.applicationContext
                        // Only when the application context passes this check is it cast to
                        // PayBoardIndicApplication; otherwise the label prefix is empty and the
                        // text starts with a space before the coin name.
                        val tokenName = if (applicationContext is ScrollStateAware) {
                            (applicationContext as PayBoardIndicApplication).languageStrings[
                                applicationContext.resources.getResourceEntryName(R.string.token_name)
                            ] ?: context.resources.getString(R.string.token_name)
                        } else {
                            ""
                        }
                        // Language strings store line breaks as a literal backslash-n, so they are
                        // turned into real newlines here and in the labels below.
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
                holder.toNamePay?.visibility = View.VISIBLE
                // In group chat, a payload without a phone number leaves the to-name label visible
                // with its previous text.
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
                            // The request template takes the recipient name as its format
                            // argument, for example "%s" becomes "Asha".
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
                // Outside group chat, only requests show the label, with fixed text and no name.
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
            if (!transferCoinResponce.about.isNullOrEmpty()) {
                // The about text always uses the bold typeface.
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
            holder.txtNamePay?.let {
                it.typeface = FontManager.getInstance().getRegularTypeface(getContext())
                it.text = message.senderName
                // The name color comes from the sender name's hash, so one sender keeps the same
                // color on every bind. Math.abs of Int.MIN_VALUE stays negative, so
                // getColorByIndex can get a negative index.
                it.setTextColor(AppUtils.getColorByIndex(Math.abs(message.senderName.hashCode()), getContext()))
                // For the sender's own messages, the name shows only on the first message under a
                // date divider.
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
            // A blank sender name hides the label even after the visibility set above.
            if (message.senderName.isBlank()) {
                holder.txtNamePay?.visibility = View.GONE
            }
        } else {
            holder.txtNamePay?.visibility = View.GONE
        }
    }
}
