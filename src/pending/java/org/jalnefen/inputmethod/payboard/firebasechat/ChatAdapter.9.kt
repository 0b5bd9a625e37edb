package org.jalnefen.inputmethod.payboard.firebasechat

import com.google.gson.Gson

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.checks.ViewEffects
import chat.ui.adapters.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.a_2
import com.money91.R
import com.elrevik.common.enums.MediaType
import com.elrevik.common.models.chat.model.ConnectionData
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.FBUploadChatMessage
import com.elrevik.common.models.chat.model.PaymentRequestStatus
import com.elrevik.common.models.chat.model.SupportProductChat
import com.elrevik.common.models.chat.model.TransferCoinResponce
import com.elrevik.common.models.mallFeed.SaleProductDTO
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.utils.ScrollStateAware
import com.elrevik.common.utils.UserPrefs
import fonts.FontManager
import io.persona3.android.pms.ads.DispatchingClickListener
import java.io.File
import java.text.SimpleDateFormat
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.DialogHelper
import org.jalnefen.inputmethod.payboard.utils.SmartTextView
import resources.ResourceUtils

// This excerpt shows the message-binding and transfer-response part of the chat adapter.
// Members declared elsewhere in the class that this part uses:
//   fun getSenderDisplayName(message: FBChatMessage): String
//   fun getContext(): Context
class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var currentUserId: String? = null
    var userName: String? = null
    var connectionData: ConnectionData? = null
    var highlightedPosition = 0
    lateinit var timeFormat: SimpleDateFormat

    lateinit var fragmentManager: FragmentManager
    var secondaryChatFragment: ChatFragmentActionListener? = null
    var audioPlayer: ChatFragmentActionListener? = null

    /**
     * Binds a shared sale-product card; every step is wrapped so a malformed payload or a missing
     * view leaves the row partly filled instead of failing the bind.
     */
    fun bindProductCard2(holder: ChatMessageViewHolder, message: FBChatMessage, date: String?) {
        val shoppingProductTitle: TextView?
        try {
            val shoppingProductTime = holder.shoppingProductTime
            // Formatting errors on the timestamp are swallowed so the rest of the card still
            // binds.
            shoppingProductTime?.text = timeFormat.format(message.timeInMillis)
        } catch (e: Exception) {
        }

        val channelDate = holder.shoppingChannelDate
        if (channelDate != null) {
            // A null date hides the date header; only rows that start a new day receive a value.
            if (date == null) {
                channelDate.visibility = View.GONE
            } else {
                channelDate.visibility = View.VISIBLE
                holder.shoppingChannelDate?.text = date
            }
        }

        try {
            // A message with no body or a body that does not parse into a product leaves the card
            // unbound.
            val productJson = message.message ?: return
            val saleProductDTO = Gson().b(SaleProductDTO::class.java, productJson) as SaleProductDTO? ?: return

            // Everything below depends on the image view existing; layouts without it show only
            // time and date.
            if (holder.shoppingProductImage != null) {

                try {
                    val displayImage = saleProductDTO.displayImage
                    if (!displayImage.isNullOrEmpty()) {
                        // The image click opens the product, while the buy button further down is
                        // wired only when a click URL exists.
                        Glide.with(getContext()).load(displayImage).apply(RequestOptions().placeholder(R.drawable.gray_rectangle_placeholder)).into(holder.shoppingProductImage!!)
                        holder.shoppingProductImage!!.setOnClickListener(SaleProductClickListener(saleProductDTO, this))
                    }
                    if (!saleProductDTO.productName.isNullOrEmpty()) {
                        shoppingProductTitle = holder.shoppingProductTitle
                        shoppingProductTitle?.text = saleProductDTO.productName
                    }
                    if (!TextUtils.isEmpty(saleProductDTO.groupPrice)) {
                        val price = holder.shoppingPriceText
                        if (price != null) {
                            // Prefer the application's localized strings, falling back to the resource
                            val context = getContext()
                            val applicationContext = context.applicationContext
                            // Outside the localized application the currency symbol is an empty
                            // string, giving a price such as " 499".
                            val symbol = if (applicationContext is ScrollStateAware) {
                                (applicationContext as PayBoardIndicApplication).localizedStrings[applicationContext.resources.getResourceEntryName(R.string.rs_symbol)] as String?
                                    ?: context.resources.getString(R.string.rs_symbol)
                            } else {
                                ""
                            }
                            // The literal backslash-n pair in stored strings becomes a real line
                            // break before the price is appended after a space.
                            price.text = symbol.replace("\\n", "\n") + " " + saleProductDTO.groupPrice
                        }
                    }
                    if (!TextUtils.isEmpty(saleProductDTO.markedPrice)) {
                        val price = holder.shoppingPriceCut
                        if (price != null) {
                            val context = getContext()
                            val applicationContext = context.applicationContext
                            val symbol = if (applicationContext is ScrollStateAware) {
                                (applicationContext as PayBoardIndicApplication).localizedStrings[applicationContext.resources.getResourceEntryName(R.string.rs_symbol)] as String?
                                    ?: context.resources.getString(R.string.rs_symbol)
                            } else {
                                ""
                            }
                            price.text = symbol.replace("\\n", "\n") + " " + saleProductDTO.markedPrice
                        }
                    }
                    if (!TextUtils.isEmpty(saleProductDTO.clickUrl))
                        holder.shoppingBuyButton?.setOnClickListener(SaleProductClickListener(this, saleProductDTO))
                } catch (e: Exception) {
                }

            }
        } catch (e: Exception) {
        }

    }

    /**
     * Binds a support-product card; if parsing fails the card falls back to "No Data" with the buy
     * button hidden.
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
            // A null or malformed body throws here and lands in the fallback branch.
            val shoppingDetail = Gson().b(SupportProductChat::class.java, message.message) as SupportProductChat
            if (!TextUtils.isEmpty(shoppingDetail.itemName))
                shoppingTitle?.text = shoppingDetail.itemName

            if (!TextUtils.isEmpty(shoppingDetail.itemImage) && shoppingImage != null)
                Glide.with(getContext()).load(shoppingDetail.itemImage).apply(RequestOptions().placeholder(R.drawable.placeholder_img)).into(shoppingImage)

            // Both prices must be present; the line shows mrp under the selling-price label and
            // sellingPrice under the discount label, each in bold after the currency symbol.
            if (shoppingDetail.mrp != null && shoppingDetail.sellingPrice != null) {
                val detailText = "${ResourceUtils.getString(R.string.selling_price, getContext())} <b>${ResourceUtils.getString(R.string.rs_symbol, getContext())}${shoppingDetail.mrp}</b>\t${ResourceUtils.getString(R.string.discount_price, getContext())} <b>${ResourceUtils.getString(R.string.rs_symbol, getContext())}${shoppingDetail.sellingPrice}</b>"

                shoppingDetailText?.text = Html.fromHtml(detailText, Html.FROM_HTML_MODE_COMPACT)
            }

            // Each branch sets visibility explicitly because recycled views may carry state from
            // an earlier row.
            if (shoppingDetail.isCodEnabled) {
                shoppingCodButton?.visibility = View.VISIBLE
                shoppingCodText?.visibility = View.VISIBLE
            } else {
                shoppingCodButton?.visibility = View.GONE
                shoppingCodText?.visibility = View.GONE
            }

            if (shoppingDetail.message != null) {
                shoppingProductMessage?.visibility = View.VISIBLE
                shoppingProductMessage?.text = shoppingDetail.message
            } else {
                shoppingProductMessage?.visibility = View.GONE
            }

            imgBuy?.setOnClickListener(a_2(22, shoppingDetail, this))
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
     * Binds a media message sent by the current user: date header, time, optional reply preview,
     * highlight and the media itself.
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
        if (date == null) {
            dateMeMedia?.visibility = View.GONE
        } else {
            dateMeMedia?.visibility = View.VISIBLE
            holder.dateMeMedia?.text = date
        }

        try {
            // Drawables are cleared so that a status icon left on a recycled view does not carry
            // over.
            holder.meMediaChatTime?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            meMediaTime = holder.meMediaChatTime
            meMediaTime?.typeface = FontManager.getInstance().getTypeface(getContext())
            meMediaTime?.text = timeFormat.format(message.timeInMillis)
        } catch (e: Exception) {
        }

        // The reply container is hidden and emptied first; without this, a recycled row would keep
        // an old reply preview.
        holder.meMediaReplyLayout?.visibility = View.GONE

        val meMediaReplyLayout = holder.meMediaReplyLayout
        meMediaReplyLayout?.removeAllViews()

        if (null != message.replyMsg) {
            try {
                // The reply is stored as serialized JSON; a parse failure only leaves the preview
                // hidden.
                replyMessage = Gson().b(FBChatMessage::class.java, message.replyMsg) as FBChatMessage
                replyMessage.senderName = getSenderDisplayName(replyMessage)

                val replyLayout = ReplyViewFactory.createReplyLayout(getContext(), replyMessage, true)

                if (replyLayout != null) {
                    if (meMediaReplyLayout != null) {
                        meMediaReplyLayout.visibility = View.VISIBLE
                        meMediaReplyLayout.addView(replyLayout)
                    }

                    meMediaReplyLayout?.setOnClickListener(ChatMessageClickListener(replyMessage, this, 5))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        highlightedLayout = holder.meMediaHighlightLayout
        // The highlight plays once: the position is reset to -1 so rebinding the same row does not
        // flash it again.
        if (highlightedPosition == position) {
            highlightedPosition = -1
            highlightedLayout?.visibility = View.VISIBLE
            ViewEffects.highlight(getContext(), highlightedLayout)
        } else {
            highlightedLayout?.visibility = View.GONE
        }

        if (message.other != null) {
            var bitmap: Bitmap?
            val fileMeImage: File?
            try {
                // A non-upload object in the other field throws here, and the whole media section
                // is then left unbound.
                val meMediaMessage = message.other as FBUploadChatMessage
                holder.cancelUploadIcon?.setOnClickListener(androidx.navigation.b_2(meMediaMessage, 19))
                val meLockCharges = meMediaMessage.lockCharges

                meLockedLayout = holder.meLockedLayout
                meAudioLockIcon = holder.meAudioLockIcon
                // A locked item shows the lock overlay with the gift image taken from the
                // serialized lock charges.
                if (meLockCharges != null) {
                    meLockedLayout?.visibility = View.VISIBLE
                    val gift = Gson().b(SupportGift::class.java, meMediaMessage.lockCharges) as SupportGift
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
                // A null caption leaves the text view's visibility unchanged, so a recycled view
                // may still show its previous state.
                if (caption != null) {
                    if (caption.isNotEmpty()) {
                        meMediaChatText?.typeface = FontManager.getInstance().getTypeface(getContext())
                        meMediaChatText?.setText1(meMediaMessage.caption)
                        meMediaChatText?.visibility = View.VISIBLE
                    } else {
                        meMediaChatText?.visibility = View.GONE
                    }
                }

                meMediaChatText?.setSmartTextCallback(AutoFocusCallback(this, 6))
                val isImage = meMediaMessage.messageType == MediaType.IMAGE.name

                meMediaImage = holder.meMediaImage
                if (isImage) {
                    // Image files are read only with storage access; without it the image view
                    // keeps its previous content.
                    if (AppUtils.hasStorageAccess(getContext())) {
                        fileMeImage = if (meMediaMessage.filename != null) AppUtils.getSentPictureFile(meMediaMessage.filename) else null
                        if (fileMeImage != null) {
                            // The full file is decoded on the binding thread at its original size.
                            meMediaImage?.setImageBitmap(BitmapFactory.decodeFile(fileMeImage.absolutePath))
                            meMediaImage?.setOnClickListener(DispatchingClickListener(this, fileMeImage, 5, meMediaMessage))
                        }
                    }
                } else if (meMediaMessage.messageType == MediaType.VIDEO.name) {
                    // Videos show only an in-memory thumbnail; when there is none the image view
                    // is not updated.
                    bitmap = meMediaMessage.bitmap
                    if (bitmap != null) meMediaImage?.setImageBitmap(bitmap)
                }

            } catch (e: Exception) {

            }

        }
    }

    /**
     * Opens a zoom dialog; the file is passed as a Serializable argument and the caption is added
     * only when it is non-null.
     */
    fun showImageDialog(file: File?, caption: String?) {
        ZoomImageDialogFragment()
        val zoomImageDialogFragment = ZoomImageDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("imageFile", file)
        caption?.let { bundle.putString("caption", it) }
        zoomImageDialogFragment.arguments = bundle
        zoomImageDialogFragment.show(fragmentManager, "showImage")
    }

    fun sendTransferResponse(responce: TransferCoinResponce, time: Long) {
        // isPaymentRequest may be null; comparing against true sends null and false alike down the
        // direct-transfer branch, and only an explicit true reaches the payment-request branch.
        if (true != responce.isPaymentRequest) {
            // When the current user received the coins, the recipient name is replaced by the
            // localized "You" string and, when one is stored, the user's own profile picture.
            if (responce.toXAuthId == currentUserId) {
                var you = ""
                val context = getContext()
                val applicationContext = context.applicationContext
                // Outside the localized application the label stays an empty string rather than
                // falling back to the resource.
                if (applicationContext is ScrollStateAware) {
                    you = (applicationContext as PayBoardIndicApplication).localizedStrings[applicationContext.resources.getResourceEntryName(R.string.You)] as String?
                        ?: context.resources.getString(R.string.You)
                }
                // Stored strings can hold a literal backslash-n pair; it is turned into a real
                // line break before display.
                responce.toName = you.replace("\\n", "\n")
                if (UserPrefs.getProfilePicUrl(getContext()) != null)
                    responce.toProfileImage = UserPrefs.getProfilePicUrl(getContext())
            }
            // A transfer to anyone other than the current user shows the chat partner's name and
            // image, overwriting whatever the response carried.
            if (null != connectionData) {
                if (responce.toXAuthId != currentUserId) {
                    responce.toName = connectionData!!.name
                    responce.toProfileImage = connectionData!!.image
                }
            }
            DialogHelper.showPaymentDetailsDialog(getContext(), responce, time)
        } else {
            // Only a completed request has a settled transfer to show; any other status gets a
            // short toast instead of the dialog.
            if (responce.paymentRequestStatus == PaymentRequestStatus.COMPLETED.status) {
                // A fresh object is built rather than mutating the response, so the caller's copy
                // keeps its original direction.
                val transferChat = TransferCoinResponce()
                transferChat.coin = responce.getCoin()
                transferChat.coinType = responce.getCoinType()
                transferChat.about = responce.about
                transferChat.toCoinImage = responce.getToCoinImage()
                transferChat.coinName = responce.getCoinName()
                transferChat.isPaymentRequest = responce.isPaymentRequest
                transferChat.paymentRequestStatus = responce.getPaymentRequestStatus()
                transferChat.transactionId = responce.transactionId

                // Sender and receiver are swapped because the requester, the "from" side of a
                // request, is the one who receives the coins, so the dialog shows the actual
                // direction of payment.
                transferChat.toXAuthId = responce.fromXAuthId
                transferChat.toPhoneNumber = responce.fromPhoneNumber
                transferChat.toProfileImage = responce.fromProfileImage
                transferChat.toName = responce.fromName

                transferChat.fromXAuthId = responce.toXAuthId
                transferChat.fromPhoneNumber = responce.toPhoneNumber
                transferChat.fromProfileImage = responce.toProfileImage
                transferChat.fromName = responce.toName

                // After the swap, the same "You" and chat-partner substitutions as the
                // direct-transfer branch are applied to the new recipient.
                if (transferChat.toXAuthId == currentUserId) {
                    var you = ""
                    val context = getContext()
                    val applicationContext = context.applicationContext
                    if (applicationContext is ScrollStateAware) {
                        you = (applicationContext as PayBoardIndicApplication).localizedStrings[applicationContext.resources.getResourceEntryName(R.string.You)] as String?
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
                Toast.makeText(getContext(), PayBoardIndicApplication.getInstance().resources.getString(R.string.no_details_found), Toast.LENGTH_SHORT).show()
            }
        }

    }
}
