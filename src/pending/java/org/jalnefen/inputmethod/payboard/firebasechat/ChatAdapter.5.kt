package org.jalnefen.inputmethod.payboard.firebasechat

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.utils.ScrollStateAware
import common.CommonUtils
import java.text.SimpleDateFormat
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import fonts.FontManager

// Binds the mini-app, reply, lock, image and selection views of a chat message row.
class ChatAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var userName: String? = null
    var currentUserId: String? = null
    var chatType: ChatFragment.ChatType? = null
    var chatFragment: ChatFragmentActionListener? = null
    var selectedMessages: MutableSet<FBChatMessage> = mutableSetOf()
    val timeFormat: SimpleDateFormat
    var highlightedPosition: Int = -1
    var clickEnabled: Boolean = false

    @SuppressLint("SetTextI18n")
    fun bindMiniAppView(fbChatMessage: FBChatMessage, dateTag: String?, holder: ChatMessageViewHolder) {

        try {
            // A format failure is ignored and leaves the old time text in a recycled row.
            holder.miniAppTime?.text = timeFormat.format(fbChatMessage.timeInMillis)
        } catch (e: Exception) {
        }

        if (dateTag == null) {
            holder.dateMiniApp?.visibility = View.GONE
        } else {
            holder.dateMiniApp?.visibility = View.VISIBLE
            holder.dateMiniApp?.text = dateTag
        }
        try {
            // Any parse or binding failure in this block is swallowed, so a bad mini-app payload
            // leaves the row partly bound.
            val miniAppModel = com.google.gson.Gson().b(MiniAppModel::class.java, fbChatMessage.message.toString()) as MiniAppModel?
            miniAppModel?.let {
                holder.miniAppName?.text = miniAppModel.name
                if (!TextUtils.isEmpty(miniAppModel.iconImageURL)) {
                    holder.miniAppImage?.let { Glide.with(getContext()).load(miniAppModel.iconImageURL).apply(RequestOptions().placeholder(R.drawable.gray_rectangle_placeholder)).into(it) }
                }
                // A message from currentUserId shows the localized "You", with escaped "\n"
                // sequences turned into real newlines; other senders show senderName.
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
                    // The description format takes the sender first and the mini-app name second;
                    // a null name becomes "".
                    openDescriptionView.text = String.format(descriptionFormat.replace("\\n", "\n"), senderName, name)
                }
                // The mini-app description is rendered as HTML in compact mode.
                holder.miniAppDescription?.text = Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
                holder.miniAppLayout?.setOnClickListener(com.google.android.material.snackbar.a_2(23, this, miniAppModel))
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("RestrictedApi")
    fun bindMessage2(position: Int,fbChatMessage: FBChatMessage, dateTag: String?, holder: ChatMessageViewHolder, isBind: Boolean) {
        val oppMarginView = holder.oppMediaMarginView
        val oppMediaLayout = holder.oppMediaLayout
        val oppMediaTriangle = holder.oppMediaNotchIcon
        val oppMediaForwarded = holder.oppMediaForwarded
        val oppReplyChatLayout = holder.oppMediaReplyLayout
        val oppReplyChatContentView = holder.oppMediaReplyLayout

        // isBind selects the compact bubble: rounded background, no margin and a hidden notch. Any
        // dateTag later forces the full bubble back, so a row that starts a new day always shows
        // its notch.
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
        // The reply container is hidden and emptied before every bind because rows are recycled;
        // without this a reply view from an earlier message would stay attached to this row.
        oppReplyChatLayout?.visibility = View.GONE
        oppReplyChatContentView?.removeAllViews()
        if (fbChatMessage.replyMsg != null) {
            // A replyMsg that fails to parse is logged and skipped, so the row still binds without
            // a reply preview instead of failing.
            try {
                //show reply chat layout
                val chatMessage = com.google.gson.Gson().b(FBChatMessage::class.java, fbChatMessage.replyMsg) as FBChatMessage
                chatMessage.senderName = getSenderDisplayName(chatMessage)

                val chatMessages: MutableLiveData<*> = ChatLiveDataHolder.chatMessages

                val replyContentView: View? = ChatMessageViews.createMessageView(getContext(), chatMessage, true)
                if (replyContentView != null) {
                    oppReplyChatLayout?.visibility = View.VISIBLE
                    oppReplyChatContentView?.addView(replyContentView)
                    oppReplyChatLayout?.setOnClickListener(MessageClickListener(chatMessage, this, 12))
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
        // A message carries a lock only when lockCharges is set. The lock overlay covers the media
        // until unLockList has an entry for currentUserId; any non-null value counts as unlocked.
        if (lockCharge != null) {

            lockChargeLayout?.visibility = View.VISIBLE
            val isUnLocked: String? = fbChatMessage.unLockList?.get(currentUserId)

            if (isUnLocked == null) {
                lockImageLayout?.visibility = View.VISIBLE

                lockImageLayout?.setOnClickListener(MessageClickListener(this, fbChatMessage, 13))
            } else {
                lockImageLayout?.visibility = View.GONE
            }
            // lockCharges is parsed a second time here as a SupportGift, outside any try, so
            // malformed lock data throws out of the whole bind.
            val supportGift = com.google.gson.Gson().b(SupportGift::class.java, fbChatMessage.lockCharges) as SupportGift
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

            // The gift caption wins; otherwise the localized unlock message is used, and it is
            // empty when the application context is not ScrollStateAware.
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
            // Clearing the lock icon stops a recycled row from showing the previous message's gift
            // image.
            lockChargeImage?.setImageDrawable(null)
            lockChargeLayout?.visibility = View.GONE
            lockImageLayout?.visibility = View.GONE


        }
        val highlightLayout = holder.oppMediaHighlightLayout
        // The highlight is one-shot. highlightedPosition is reset to -1 on first match, so the
        // highlight runs once and later rebinds of the same position show no highlight.
        if (highlightedPosition == position) {
            highlightedPosition = -1
            highlightLayout?.visibility = View.VISIBLE
            CommonUtils.highlight(getContext(), highlightLayout)
        } else {
            highlightLayout?.visibility = View.GONE
        }
        val dateTextview = holder.dateOppMedia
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
        // Sender names appear only in private group chats. The colour index comes from the
        // absolute hash of the name, so each sender keeps the same colour across rows.
        if (chatType === ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
            senderNameTextView?.typeface = FontManager.getInstance().getBoldTypeface(getContext())
            senderNameTextView?.text = fbChatMessage.senderName
            senderNameTextView?.setTextColor(AppUtils.getColorByIndex(Math.abs(fbChatMessage.senderName.hashCode()), getContext()))

            // Inside a compact run the name shows only on the row that carries a date tag;
            // non-compact rows always show it, unless the name is blank.
            if (isBind) {
                if (dateTag == null) {
                    senderNameTextView?.visibility = View.GONE
                } else {
                    senderNameTextView?.visibility = View.VISIBLE

                }
            } else {
                senderNameTextView?.visibility = View.VISIBLE

            }
            senderNameTextView?.setOnClickListener(MessageClickListener(fbChatMessage, this, 14))
            if (fbChatMessage.senderName.isBlank()) {
                senderNameTextView?.visibility = View.GONE
            }
        } else {
            senderNameTextView?.visibility = View.GONE
        }


        val playImageIcon = holder.oppMediaPlayIcon
        playImageIcon?.visibility = View.GONE
        val chatText = holder.oppMediaChatText
        val messageFileLayout = holder.oppMediaLayout
        val fileImageView = holder.oppMediaImage
        val fileDownloadIcon = holder.oppMediaDownloadIcon
        val fileDownloadProgressbar = holder.oppMediaDownloadProgress
        // Only MEDIA_IMAGE messages change the media and caption views here. For other types those
        // views keep whatever state the recycled row had.
        if (fbChatMessage.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
            val imageChatMessage = com.google.gson.Gson().b(ImageChatMessage::class.java, fbChatMessage.message) as ImageChatMessage?
            if (imageChatMessage != null && imageChatMessage.mediaResponse != null && imageChatMessage.mediaResponse!!.mediaVariantDTOs != null && imageChatMessage.mediaResponse!!.mediaVariantDTOs.size > 0) {
                messageFileLayout?.visibility = View.VISIBLE
                // Without storage access no local file lookup or download state is shown; only the
                // thumbnail is loaded and click handlers are cleared.
                if (AppUtils.hasStorageAccess(getContext())) {
                    val filePath = AppUtils.getPictureFile(imageChatMessage.name)
                    // A local copy is decoded straight from disk and hides the download controls;
                    // otherwise the THUMBNAIL variant is loaded as a preview.
                    if (filePath != null) {
                        fileDownloadIcon?.visibility = View.GONE
                        fileDownloadProgressbar?.visibility = View.GONE
                        fileImageView?.setImageBitmap(BitmapFactory.decodeFile(filePath.absolutePath))
                        fileImageView?.setOnClickListener(ImageFileClickListener(this, holder, filePath, imageChatMessage, 0))
                        fileImageView?.setOnLongClickListener(HolderLongClickListener(holder, 7))
                    } else {
                        fileImageView?.setOnClickListener(null)
                        fileImageView?.setOnLongClickListener(null)
                        fileDownloadIcon?.visibility = View.VISIBLE
                        val mediaVariants = imageChatMessage.mediaResponse!!.mediaVariantDTOs
                        for (mediaSingleVariant in mediaVariants) {
                            if (mediaSingleVariant.size == "THUMBNAIL" && fileImageView != null) {
                                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img, Glide.with(getContext()).load(mediaSingleVariant.url), fileImageView)
                            }
                            // Any variant whose url is in pendingImagePaths shows the spinner in
                            // place of the download icon. Every variant overwrites this state, so
                            // the last variant in the list decides what is shown.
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
                fileDownloadIcon?.setOnClickListener(ImageDownloadClickListener(holder, imageChatMessage, 0))
            } else {
                messageFileLayout?.visibility = View.GONE
            }
            // The caption shows only when non-empty; a null or "" caption hides the text view.
            if (imageChatMessage != null && imageChatMessage.caption != null && imageChatMessage.caption!!.length>0) {
                chatText?.typeface = FontManager.getInstance().getTypeface(getContext())
                chatText?.setText1(imageChatMessage.caption)
                chatText?.visibility = View.VISIBLE
            } else {
                chatText?.visibility = View.GONE
            }
        }
        chatText?.setSmartTextCallback(AutoFocusCallback(this, 3))
        messageFileLayout?.setOnLongClickListener(MessageLongClickListener(this, holder, position, 3))
        chatText?.setOnLongClickListener(HolderLongClickListener(holder, 8))
        // Click handlers are attached only when clickEnabled. They are never removed when it is
        // false, so recycled views can keep handlers from an earlier bind.
        if (clickEnabled) {
            chatText?.setOnClickListener(HolderClickListener(holder, 4))
            messageFileLayout?.setOnClickListener(FragmentItemClickListener(this, position, 4))
        }
        val messageSelectLayout = holder.oppMediaSelectLayout
        // Selection state is looked up by message in selectedMessages, so it relies on
        // FBChatMessage equality rather than on position.
        if (selectedMessages!!.contains(fbChatMessage)) {
            messageSelectLayout?.visibility = View.VISIBLE
        } else {
            messageSelectLayout?.let { ViewUtils.hide(it) }
        }

    }

}
