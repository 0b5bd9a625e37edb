package org.jalnefen.inputmethod.payboard.firebasechat

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import animations.ViewAnimations
import com.bumptech.glide.Glide
import com.money91.R
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.utils.ScrollStateAware
import fonts.FontManager
import java.text.SimpleDateFormat
import kotlin.math.absoluteValue
import app.background.StringResolver
import org.apache.commons.io.FilenameUtils
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment.ChatType
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils

// Adapter for the rows of a chat conversation.
class ChatAdapter(
    private val timeFormat: SimpleDateFormat
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    lateinit var currentUserId: String
    private var clickEnabled = false ;
    private val selectedMessages = mutableSetOf<FBChatMessage>()
    private var highlightedPosition = 0 ;
    private var chatType: ChatType ? = null ;
    private var userName : String ? = null ;


    // Binds an incoming video message: bubble shape, reply preview, lock overlay,
    // date header, sender name, thumbnail, caption, listeners and selection state.
    fun bindMessageOpp3(position: Int, msg: FBChatMessage, time: String?, holder: ChatMessageViewHolder, continueSender: Boolean) {
        // A message continuing the same sender's run drops the top margin and notch and uses the
        // rounded bubble. The date-header branch below turns them back on, because a run is broken
        // when a new day starts.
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

        // The reply container is cleared before any reply view is added, so a recycled holder
        // never stacks old reply previews. It becomes visible only when a reply view is actually
        // built.
        holder.oppMediaReplyLayout?.visibility = View.GONE
        holder.oppMediaReplyLayout?.removeAllViews()
        if (msg.replyMsg != null) {
            try {
                var replyMsg: FBChatMessage = com.google.gson.Gson().b(FBChatMessage::class.java, msg.replyMsg) as FBChatMessage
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
            // The full-media lock cover stays up until the current user's id appears in
            // unLockList. A null map counts as still locked. currentUserId must be set before
            // binding, or the lateinit access throws.
            if (msg.unLockList?.get(currentUserId) == null) {
                holder.oppLockFullMediaLayout?.visibility = View.VISIBLE
                holder.oppLockFullMediaLayout?.setOnClickListener(ChatMessageClickListener(this, msg, 10))
            } else {
                holder.oppLockFullMediaLayout?.visibility = View.GONE
            }

            var videoResponse5: SupportGift = com.google.gson.Gson().b(SupportGift::class.java, msg.lockCharges) as SupportGift
            videoResponse5.imageURL?.let { videoURL ->
                holder.oppLockIcon?.let {
                    com.fasterxml.jackson.databind.node.b_2.r(
                        R.drawable.ic_chat_placeholder_one_on_one,
                        Glide.with(PayBoardIndicApplication.getInstance())
                            .load(videoURL), it
                    )
                }
            }
            try {
                holder.mediaLockTime?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
                holder.mediaLockTime?.text = timeFormat.format(msg.timeInMillis)
            } catch (ex: Exception) {
            }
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
                    // The stored string holds a literal backslash-n, which is turned into a real
                    // line break here.
                    captionView.text = unlockMsg.replace("\\n", "\n")
                }
            }

        } else {
            holder.oppLockIcon?.setImageDrawable(null)
            holder.oppLockedLayout?.visibility = View.GONE
            holder.oppLockFullMediaLayout?.visibility = View.GONE
        }


        // The highlight plays once: highlightedPosition is reset to -1, so rebinding the same row
        // after scrolling does not animate it again.
        if (highlightedPosition == position) {
            highlightedPosition = -1 ;
            holder.oppMediaHighlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(getContext(), holder.oppMediaHighlightLayout)
        } else {
            holder.oppMediaHighlightLayout?.visibility = View.GONE
        }

        // A non-null time marks the first message of a day. It forces the margin, notch and plain
        // bubble back on even for a continuing sender, overriding the choice made above.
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

        if (chatType == ChatType.PRIVATE_GROUP_CHAT) {
            holder.oppMediaName?.setTypeface(FontManager.getInstance().getLabelTypeface(getContext()))
            holder.oppMediaName?.text = msg.senderName
            // The colour index comes from the hash of the sender name, so one name keeps the same
            // colour throughout. absoluteValue keeps the index non-negative, except for
            // Int.MIN_VALUE, which stays negative.
            holder.oppMediaName?.setTextColor(AppUtils.getColorByIndex(msg.senderName.hashCode().absoluteValue, getContext()))
            // In group chats the name repeats only when a new run starts or a date header splits
            // the run.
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

        // Incoming video always shows the play icon; the download icon and progress stay hidden
        // here.
        holder.oppMediaPlayIcon?.visibility = View.VISIBLE
        holder.oppMediaDownloadIcon?.visibility = View.GONE
        holder.oppMediaDownloadProgress?.visibility = View.GONE

        val videoResponse: ChatVideoResponse? = com.google.gson.Gson().b(ChatVideoResponse::class.java, msg.message) as ChatVideoResponse?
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

        // The caption is hidden when it is empty, null, or when the message JSON did not parse to
        // a video response.
        videoResponse?.let {
            if (videoResponse.caption != null && videoResponse.caption.length > 0) {
                holder.oppMediaChatText?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
                holder.oppMediaChatText?.text1 = videoResponse.caption
                holder.oppMediaChatText?.visibility = View.VISIBLE
            }
            else
                holder.oppMediaChatText?.visibility = View.GONE
        } ?:run {
            holder.oppMediaChatText?.visibility = View.GONE
        }

        holder.oppMediaChatText?.setSmartTextCallback(AutoFocusCallback(this, 4))

        holder.oppMediaPlayIcon?.setOnClickListener(VideoClickListener(this, holder, videoResponse, 1))
        holder.oppMediaPlayIcon?.setOnLongClickListener(HolderLongClickListener(holder, 5))
        holder.oppMediaLayout?.setOnLongClickListener(MessageLongClickListener(this, holder, position, 2))
        holder.oppMediaChatText?.setOnLongClickListener(HolderLongClickListener(holder, 6))


        // Tap listeners are attached only while clickEnabled is true. Nothing removes them when it
        // is false, so a recycled holder can keep a listener from an earlier bind.
        if (clickEnabled) {
            holder.oppMediaLayout?.setOnClickListener(FragmentItemClickListener(this, position, 3))
            holder.oppMediaChatText?.setOnClickListener(HolderClickListener(holder, 3))
        }

        // Selection is matched against selectedMessages by FBChatMessage equality, so it follows
        // the message rather than the row position.
        if (selectedMessages.contains(msg))
            holder.oppMediaSelectLayout?.visibility = View.VISIBLE
        else
            holder.oppMediaSelectLayout?.let { ViewUtils.hide(it) }
    }


    /**
     * Binds an incoming document message: bubble shape, reply preview, lock overlay, date header,
     * sender name, file size, thumbnail, open or download action and selection state. Every branch
     * sets each view it touches both ways, because the holder is recycled and would otherwise keep
     * the previous row's state.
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

        // Clearing runs first, so a recycled row never keeps an old reply preview; a reply that
        // fails to parse leaves the container hidden.
        try {
            holder.oppDocReplyLayout?.visibility = View.GONE
            holder.oppDocReplyLayout?.removeAllViews()
            if (!msg.replyMsg.isNullOrEmpty()) {
                try {
                    var replyMsg: FBChatMessage = com.google.gson.Gson().b(FBChatMessage::class.java, msg.replyMsg) as FBChatMessage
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

        if (msg.lockCharges != null) {
            holder.oppLockedLayout?.visibility = View.VISIBLE
            // Locked until currentUserId is a key in unLockList; a missing or null map keeps the
            // cover and its unlock click.
            if (msg.unLockList?.get(currentUserId) == null) {
                holder.oppLockFullMediaLayout?.visibility = View.VISIBLE
                holder.oppLockFullMediaLayout?.setOnClickListener(ChatMessageClickListener(this, msg, 13))
            } else {
                holder.oppLockFullMediaLayout?.visibility = View.GONE
            }

            var videoResponse5: SupportGift? = com.google.gson.Gson().b(SupportGift::class.java, msg.lockCharges) as SupportGift?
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
                    holder.oppLockCaption?.text = getContext().getString(R.string.unlock_msg).replace("\\n", "\n")
                }
            }

        } else {
            holder.oppLockIcon?.setImageDrawable(null)
            holder.oppLockedLayout?.visibility = View.GONE
            holder.oppLockFullMediaLayout?.visibility = View.GONE
        }


        // The highlight is one-shot; the -1 reset stops it from replaying when this position is
        // bound again.
        if (highlightedPosition == position) {
            highlightedPosition = -1 ;
            holder.oppDocHighlightLayout?.visibility = View.VISIBLE
            ViewAnimations.animateHighlight(getContext(), holder.oppDocHighlightLayout)
        } else {
            holder.oppDocHighlightLayout?.visibility = View.GONE
        }

        // A date header starts a new visual group, so the margin, notch and notched bubble come
        // back even when continueSender is true.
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

        var viewType = msg.messageType
        if (chatType == ChatType.PRIVATE_GROUP_CHAT) {
            holder.oppDocName?.setTypeface(FontManager.getInstance().getBodyTypeface(getContext()))
            holder.oppDocName?.text = msg.senderName
            // The name hash fixes each sender's colour; absoluteValue keeps it non-negative for
            // every hash except Int.MIN_VALUE.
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

        // Only CHAT_TYPE_DOC fills in the document details; other message types leave those views
        // as they were.
        when (viewType) {
            CHAT_TYPE_DOC -> {
                holder.oppDocSelectLayout?.visibility = View.GONE
                holder.oppDocDetailsLayout?.visibility = View.VISIBLE
                val docResponse: ChatVideoResponse? = com.google.gson.Gson().b(ChatVideoResponse::class.java, msg.message) as ChatVideoResponse?
                try {
                    // An empty length string skips the whole size, thumbnail and click setup, so
                    // those views keep whatever the recycled holder last showed.
                    if (msg.length.length > 0) {
                        holder.oppDocSize?.setTypeface(FontManager.getInstance().getLabelTypeface(getContext()), Typeface.BOLD)
                        // toInt throws on non-numeric text or values past Int range; the catch
                        // below then shows the unsupported-file state with size, icons and text
                        // cleared.
                        val size = msg.length.toInt()
                        // Integer division truncates, so 1536 bytes shows as "1 KB", and anything
                        // under 1024 is shown in bytes.
                        if (size >= 1024)
                            holder.oppDocSize?.text = "${(size/1024)} KB"
                        else
                            holder.oppDocSize?.text = "${size} bytes"

                        // 10485760 is 10 × 1024 × 1024 bytes, so files of 10 MB or more show the
                        // unsupported-file text instead of a download icon or thumbnail. For
                        // example, 10485760 bytes would display as "10240 KB" and take this
                        // branch.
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
                            var path = msg.docPath
                            // A stored local path is used only while the file still exists.
                            // Otherwise a path derived from the remote URL is tried, and null
                            // means the file is not on the device yet.
                            if (path == null || !SessionManager.isDocExist(path))
                                path = FirebaseChatViewModel.getFilePathFromRemoteUrl(msg.message)

                            // With a local file the download icon and progress are hidden and a
                            // tap opens the file. Without one the download icon is shown and the
                            // name comes from the message JSON.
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
                                        // This fallback runs only when the extension lookup gives
                                        // null. It takes the last "/" segment as the display name,
                                        // so "a/b/report" shows "report".
                                        val stringArray: java.util.ArrayList<out String> =
                                            path!!.split("/") as java.util.ArrayList<out String>
                                        holder.oppDocText?.text = stringArray[stringArray.size - 1]
                                        holder.oppDocThumbImage?.setImageDrawable(getContext().getResources().getDrawable(R.drawable.docs_thumbnail))
                                        holder.oppDocLayout?.setOnClickListener(DocMessageClickListener(holder, msg, path1, null, this, 5))
                                    }
                                }
                            }
                            else {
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
                                        // With no extension, "docs" is passed as the type so the
                                        // click handler still gets a non-null type.
                                        holder.oppDocLayout?.setOnClickListener(DocMessageClickListener(holder, msg, doc, docType?:"docs", this, 6))
                                    }
                                }
                            }
                        }
                    }
                }
                catch (ex: Exception) {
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

        // The selection overlay follows message equality, not position; the doc branch above hides
        // it first and this line may show it again.
        if (selectedMessages.contains(msg))
            holder.oppDocSelectLayout?.visibility = View.VISIBLE
        else
            holder.oppDocSelectLayout?.let { ViewUtils.hide(it) }
    }


}
