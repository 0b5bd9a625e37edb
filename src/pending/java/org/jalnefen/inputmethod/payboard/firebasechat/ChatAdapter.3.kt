package org.jalnefen.inputmethod.payboard.firebasechat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.chat.model.ChatAudio
import com.elrevik.common.models.chat.model.ChatMedia
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.videodetail.SupportGift
import fonts.FontManager
import java.text.SimpleDateFormat
import java.util.LinkedHashSet
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import org.jalnefen.inputmethod.payboard.utils.SmartTextView

class ChatAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var audioPlayer: ChatFragmentActionListener? = null
    /**
     * Holds a position to highlight on its next bind; -1 means none.
     */
    var highlightedPosition: Int = 0
    var selectedMessages: MutableSet<FBChatMessage> = LinkedHashSet<FBChatMessage>()
    /**
     * hh with aa gives a 12-hour clock with an AM/PM marker, for example 15:05 shows as 03:05PM;
     * SimpleDateFormat is not thread-safe, so this shared instance suits main-thread binding only.
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("hh:mmaa")
    var userName: String? = null
    var clickEnabled: Boolean = false

    var currentAudioPosition: Int = 0

    fun bindMessage(position: Int, messageModel: FBChatMessage, formattedDate: String?, holder: MyChatMessagesHolder, disableOverlap: Boolean){
        // disableOverlap selects the rounded background with the notch hidden but still taking
        // space (INVISIBLE, not GONE), so bubble width stays the same.
        if(disableOverlap){
            holder.meMediaMarginView?.visibility = View.GONE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
            holder.meMediaNotchIcon?.visibility = View.INVISIBLE
        }
        else{
            holder.meMediaMarginView?.visibility = View.VISIBLE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIcon?.visibility = View.VISIBLE
        }

        if(messageModel.forwarded){
            holder.meMediaForwarded?.visibility = View.VISIBLE
        }else{
            holder.meMediaForwarded?.visibility = View.GONE
        }

        // Rows are recycled, so the reply container is hidden and emptied before every bind;
        // without this a reply view from an earlier message would stay attached or pile up.
        holder.meMediaReplyLayout?.visibility = View.GONE
        holder.meMediaReplyLayout?.removeAllViews()

        //check if message contains reply
        if(messageModel.replyMsg != null){
            // A reply that fails to parse or build is logged and skipped; the row still binds
            // without a reply preview.
            try{
                var chatMessage = com.google.gson.Gson().b(FBChatMessage::class.java, messageModel.replyMsg) as FBChatMessage
                chatMessage.setSenderName(this.getSenderDisplayName(chatMessage))
                val view = ChatMessageViews.createMessageView(getContext(), chatMessage, true)
                if(view != null){
                    holder.meMediaReplyLayout?.visibility = View.VISIBLE
                    holder.meMediaReplyLayout?.addView(view)
                    holder.meMediaReplyLayout?.setOnClickListener(ChatMessageClickListener(chatMessage, this, 19))
                }
            } catch (e: Exception) {
               e.printStackTrace()
            }
        }

        //check if message contains lockCharges
        val lockCharges = messageModel.lockCharges
        // lockCharges is parsed outside any try, so malformed JSON here throws out of the bind
        // instead of being skipped.
        if(lockCharges != null){
            holder.meLockedLayout?.visibility = View.VISIBLE
            val sGift = com.google.gson.Gson().b(SupportGift::class.java,messageModel.lockCharges) as SupportGift
            val imageUrl = sGift.imageURL
            if(imageUrl != null && holder.meAudioLockIcon != null){
                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.ic_chat_placeholder_one_on_one, Glide.with(PayBoardIndicApplication.getAppContext()).load(imageUrl), holder.meAudioLockIcon!!)
            }
        }else{
            // The icon is cleared on the unlocked branch so a recycled holder does not keep the
            // lock image of another message.
            holder.meAudioLockIcon?.setImageDrawable(null)
            holder.meLockedLayout?.visibility = View.GONE
        }

        //reply message highlight
        val meMediaHighlightLayout = holder.meMediaHighlightLayout
        // Highlight fires once: the position is reset to -1 here, so a later rebind of the same
        // row (scroll back, notify) draws it hidden again.
        if(highlightedPosition == position){
            highlightedPosition = -1
            meMediaHighlightLayout?.visibility = View.VISIBLE
            b6.b_2.r(getContext(), meMediaHighlightLayout)
        }
        else{
            meMediaHighlightLayout?.visibility = View.GONE
        }

        val dateTextView: TextView? = holder.dateMeMedia
        val meChatLayout = holder.meMediaLayout
        // A date header forces the full bubble style back on, overriding disableOverlap: the first
        // message under a date always shows the margin and notch.
        if (formattedDate == null) {
            dateTextView?.visibility = View.GONE
        } else {
            //set font
            dateTextView?.let {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
            }

            dateTextView?.visibility = View.VISIBLE
            dateTextView?.text = formattedDate
            holder.meMediaMarginView?.visibility = View.VISIBLE
            meChatLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIcon?.visibility = View.VISIBLE
        }

        //time
        val meMediaChatTimeTextView = holder.meMediaChatTime
        try {
            if (meMediaChatTimeTextView != null) {
                meMediaChatTimeTextView.typeface = FontManager.getInstance().getTypeface(getContext())
            }

            meMediaChatTimeTextView?.text = timeFormat.format(messageModel.getTimeInMillis())

        } catch (e: Exception) {
        }
        holder.meMediaPlayIcon?.visibility = View.GONE
        if (messageModel.messageType == ChatMessageType.MEDIA_IMAGE.getMessageType()) {
            val imageChatMessage: ImageChatMessage? =
                com.google.gson.Gson().b(ImageChatMessage::class.java, messageModel.message) as ImageChatMessage?

            if (imageChatMessage == null || (imageChatMessage.getMediaResponse() == null || imageChatMessage.getMediaResponse().getMediaVariantDTOs() == null) || (imageChatMessage.getMediaResponse().getMediaVariantDTOs().size <= 0)) {
                meChatLayout?.visibility = View.GONE
            }
            else{
                meChatLayout?.visibility = View.VISIBLE

                val isAppStorageHaveImages = AppUtils.hasStorageAccess(getContext())

                val meMediaDownloadProgress = holder.meMediaDownloadProgress
                val meMediaDownloadIcon = holder.meMediaDownloadIcon
                val meMediaImageView = holder.meMediaImage

                // With storage access, a locally found file is shown directly; otherwise the
                // thumbnail variant is shown with a download icon.
                if (isAppStorageHaveImages) {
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
                            } catch (e2: Exception) {
                                e2.message
                            }
                        }

                        meMediaImageView?.setOnClickListener(
                            ChatImageClickListener(this, holder, defaultImage, imageChatMessage, 1)
                        )

                        meMediaImageView?.setOnLongClickListener(HolderLongClickListener(holder, 11))
                    } else {
                        // Click handlers are cleared because no local file exists yet; a recycled
                        // holder would otherwise open or act on another message's image.
                        meMediaImageView?.setOnClickListener(null)
                        meMediaImageView?.setOnLongClickListener(null)

                        meMediaDownloadIcon?.visibility = View.VISIBLE

                        // Every variant is checked, so the download icon and progress end up
                        // reflecting the last variant in the list, not only the thumbnail.
                        for (mediaVariantDTO in imageChatMessage.getMediaResponse().getMediaVariantDTOs()) {
                            if (mediaVariantDTO.getSize() == "THUMBNAIL" && meMediaImageView != null) {

                                com.fasterxml.jackson.databind.node.b_2.r(
                                    R.drawable.placeholder_img,
                                    Glide.with(getContext()).load(mediaVariantDTO.getUrl()),
                                    meMediaImageView
                                )
                            }
                            // A URL still in pendingImagePaths means a download is running, so the
                            // progress spinner replaces the download icon.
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
                    // Without storage access neither icon is shown and no click opens the image;
                    // only the thumbnail is loaded.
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
                // Set on every bound image row, including the case where the icon is hidden
                // because the file is already present.
                holder.meMediaDownloadIcon?.setOnClickListener(MediaDownloadClickListener(holder, imageChatMessage, 1))
            }

            val textView: SmartTextView? = holder.meMediaChatText
            val message = imageChatMessage?.caption
            // An empty or missing caption hides the text view, so image-only messages show no
            // blank line.
            if (imageChatMessage == null || message == null || message.isEmpty()) {
                textView?.visibility = View.GONE
            } else {
                textView?.let {
                    it.typeface = FontManager.getInstance().getTypeface(getContext())
                }

                textView?.setText1(imageChatMessage.caption)
                textView?.visibility = View.VISIBLE
            }
            meChatLayout?.setOnLongClickListener(MessageLongClickListener(this, holder, position, 6))
            textView?.setOnLongClickListener(HolderLongClickListener(holder, 12))
            // Click listeners are only attached when clickEnabled; when false, listeners set by an
            // earlier bind of the recycled holder are left in place.
            if (clickEnabled) {
                meChatLayout?.setOnClickListener(FragmentItemClickListener(this, position, 7))
                textView?.setOnClickListener(HolderClickListener(holder, 7))
            }
            textView?.setSmartTextCallback(BannerClickListener(this, 0))
        }

        var isPositive = false
        // Selection is matched against the set by message equality, so the overlay depends on
        // FBChatMessage equality rather than position.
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

    fun bindAudioMessage(
        position: Int,
        messageModel: FBChatMessage,
        formattedDate: String?,
        holder: MyChatMessagesHolder,
        disableOverlap: Boolean
    ) {
        if(disableOverlap){
            holder.meMediaMarginView?.visibility = View.GONE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat_rounded)
            holder.meMediaNotchIcon?.visibility = View.INVISIBLE
        }
        else{
            holder.meMediaMarginView?.visibility = View.VISIBLE
            holder.meMediaLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIcon?.visibility = View.VISIBLE
        }

        if(messageModel.forwarded){
            holder.meMediaForwarded?.visibility = View.VISIBLE
        }
        else{
            holder.meMediaForwarded?.visibility = View.GONE
        }

        // Recycled holders can carry a previous reply view; clearing first keeps at most one reply
        // preview per bind.
        holder.meMediaReplyLayout?.visibility = View.GONE
        holder.meMediaReplyLayout?.removeAllViews()

        //check if message contains reply
        if(messageModel.replyMsg != null){
            try{
                val chatMessage = com.google.gson.Gson().b(FBChatMessage::class.java, messageModel.replyMsg) as FBChatMessage
                chatMessage.setSenderName(this.getSenderDisplayName(chatMessage))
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
        if(lockCharges != null){
            holder.meLockedLayout?.visibility = View.VISIBLE
            val sGift = com.google.gson.Gson().b(SupportGift::class.java,messageModel.lockCharges) as SupportGift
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
        // One-shot highlight, as in bindMessage: clearing to -1 means only the first bind after a
        // reply jump shows the highlight.
        if(highlightedPosition == position){
            highlightedPosition = -1
            meMediaHighlightLayout?.visibility = View.VISIBLE
            b6.b_2.r(getContext(), meMediaHighlightLayout)
        }
        else{
            meMediaHighlightLayout?.visibility = View.GONE
        }

        val meChatLayout = holder.meMediaLayout
        val dateTextView: TextView? = holder.dateMeMedia
        // With a date header the standard bubble and notch are restored even when disableOverlap
        // asked for the rounded, notchless style.
        if (formattedDate == null) {
            dateTextView?.visibility = View.GONE
        } else {
            //set font
            dateTextView?.let {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.C(this, FontManager.getInstance(), it)
            }

            dateTextView?.visibility = View.VISIBLE
            dateTextView?.text = formattedDate
            holder.meMediaMarginView?.visibility = View.VISIBLE
            meChatLayout?.setBackgroundResource(R.drawable.rectangle_blue_chat)
            holder.meMediaNotchIcon?.visibility = View.VISIBLE
        }

        meChatLayout?.setOnLongClickListener(MessageLongClickListener(this, holder, position, 5))
        val meMediaChatTextTextView = holder.meMediaChatText
        meMediaChatTextTextView?.setOnLongClickListener(HolderLongClickListener(holder, 10))
        if (clickEnabled) {
            meChatLayout?.setOnClickListener(FragmentItemClickListener(this, position, 6))
            meMediaChatTextTextView?.setOnClickListener(HolderClickListener(holder, 6))
        }

        // Selection membership decides the overlay independently of where the row sits in the
        // list.
        val isPresent = selectedMessages.contains(messageModel)

        val meMediaSelectLayout = holder.meMediaSelectLayout
        if (isPresent) {
            meMediaSelectLayout?.visibility = View.VISIBLE
        } else if (meMediaSelectLayout != null) {
            ViewUtils.hide(meMediaSelectLayout)
        }


        // The play icon is shown before parsing; if parsing fails and the method returns early,
        // the icon stays visible with no audio layout set up.
        holder.meMediaPlayIcon?.visibility = View.VISIBLE

        val audioMedia: ChatAudio

        holder.meMediaDownloadIcon?.visibility = View.GONE
        holder.meMediaDownloadProgress?.visibility = View.GONE

        // A message that fails to parse, or has no chatMedia or no chatAudio, ends the bind here,
        // leaving the time, profile image and play listener unset.
        try {

            val chatMedia: ChatMedia? =
                com.google.gson.Gson().b(ChatMedia::class.java, messageModel.message) as ChatMedia?
            if (chatMedia == null) return
            val audio = chatMedia.chatAudio
            if (audio == null) return
            // Audio rows hide the text and media container so only the player layout remains in
            // the shared holder.
            holder.meAudioLayout?.visibility = View.VISIBLE
            holder.meMediaChatText?.visibility = View.GONE
            holder.meMediaContainer?.visibility = View.GONE
            audioMedia = audio

        } catch (e4: Exception) {
            return
        }

        val meMediaAudioTimeTextView = holder.meMediaAudioTime
        try {

            if (meMediaAudioTimeTextView != null) {
                meMediaAudioTimeTextView.typeface = FontManager.getInstance().getTypeface(getContext())
            }

            meMediaAudioTimeTextView?.text = timeFormat.format(messageModel.getTimeInMillis())

        } catch (e: Exception) {
        }

        try {
            val meAudioProfileImageView = holder.meAudioProfileImage
            if(meAudioProfileImageView != null && !audioMedia.userImageUrl.isNullOrEmpty()){
                Glide.with(getContext())
                    .load(audioMedia.getUserImageUrl())
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.placeholder_img)
                    )
                    .into(meAudioProfileImageView)
            }
        } catch (e6: Exception) {
            // A failure loading the profile image aborts the rest of the bind, so the play state
            // and click listener are then not applied.
            return
        }

        val meAudioPlayIconImageView = holder.meAudioPlayIcon
        try {
            // Only the row at currentAudioPosition reflects live playback; every other row is
            // reset to a stopped play icon at zero progress.
            if (currentAudioPosition == position) {
                // A null audioPlayer counts as not playing, so the play icon is shown.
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

                // Duration is shown only for non-current rows; the current row keeps whatever text
                // playback has written.
                meMediaAudioDurationTextView?.setText(AppActionUtils.formatDuration(audioMediaTime))
                val meAudioSeekBar = holder.meAudioSeekBar
                meAudioSeekBar?.progress = 0
                // Progress is held as a 0..100 percentage, so a half-played clip would be 50
                // regardless of its length.
                meAudioSeekBar?.max = 100
            }
        } catch (e7: Exception) {
            return
        }

        val finalAudioMedia = audioMedia
        try {
            meAudioPlayIconImageView?.setOnClickListener(
                AudioClickListener(
                    this,
                    holder,
                    finalAudioMedia,
                    1
                )
            )
        } catch (e8: Exception) {
        }
    }

}
