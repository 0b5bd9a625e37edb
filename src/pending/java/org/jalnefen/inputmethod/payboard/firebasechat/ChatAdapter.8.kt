package org.jalnefen.inputmethod.payboard.firebasechat

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.money91.R
import com.elrevik.common.models.chat.model.ChatAudio
import com.elrevik.common.models.chat.model.ChatMedia
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.mallFeed.MerchandiseBannerDTO
import com.elrevik.common.models.videodetail.SupportGift
import com.elrevik.common.utils.ScrollStateAware
import app.background.StringResolver
import app.checks.AppChecks
import fonts.FontManager
import resources.ResourceUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat
import kotlin.math.absoluteValue
import org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2
import org.json.JSONObject
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils

/**
 * Adapter over a mixed list: groupedMessages holds both messages and date entries, so positions
 * passed to bindMessage and notifyItemChanged index groupedMessages, not chatMessages.
 */
class ChatAdapter(private val timeFormat: SimpleDateFormat) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var chatMessages: MutableList<FBChatMessage> = mutableListOf()
    var groupedMessages: MutableList<Any> = mutableListOf() // Message or Date
    private val selectedMessages = mutableSetOf<FBChatMessage>()
    private var currentAudioPosition = RecyclerView.NO_POSITION
    private lateinit var chatType: ChatFragment.ChatType
    private lateinit var userName: String
    var audioPlayer: ChatFragmentActionListener? = null
    private var clickEnabled = false
    private var currentUserId: String = ""
    var highLightPosition: Int = RecyclerView.NO_POSITION
    fun setChatType(chatType: ChatFragment.ChatType) {
        this.chatType = chatType
    }

    fun setCurrentUserId(currentUserId: String) {
        this.currentUserId = currentUserId
    }

    /**
     * Entering click mode always starts with an empty selection; leaving it keeps the current
     * selection. The full redraw is needed because every visible row rebinds its click listeners
     * and selection background.
     */
    fun setClickEnabled(clickEnabled: Boolean) {
        if (clickEnabled) {
            selectedMessages.clear()
        }
        this.clickEnabled = clickEnabled
        notifyDataSetChanged()
    }

    fun removeSelectedMessage(chatMessage: FBChatMessage) {
        selectedMessages.remove(chatMessage)
        notifyDataSetChanged()
    }

    /**
     * Returns the live set, not a copy, so callers that modify it change what the adapter draws on
     * the next bind.
     */
    fun getSelectedMessages(): MutableSet<FBChatMessage> {
        return selectedMessages
    }
    fun bindMessage(
        position: Int, chatMessage: FBChatMessage, dateText: String?, holder: ChatMessageViewHolder, isGrouped: Boolean
    ) {
        // A grouped message follows another from the same sender, so its bubble drops the notch
        // and margin; a non-null dateText below overrides this, since the first message under a
        // date header always shows the full bubble.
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
        // Holders are recycled, so the previous row's reply preview must be removed before a new
        // one may be added; otherwise previews would stack.
        replyLayout?.removeAllViews()

        // A reply payload that fails to parse is logged and skipped, leaving the reply area hidden
        // rather than failing the whole bind.
        if (chatMessage.replyMsg != null) {
            try {
                val replyMessage =
                    Gson().b(FBChatMessage::class.java, chatMessage.replyMsg)
                replyMessage.senderName = getSenderDisplayName(replyMessage)
                val views = ChatLiveDataHolder.chatMessages
                // Build a preview of the replied message
                val previewView =
                    ChatMessageViews.createMessageView(context, replyMessage, true)
                if (previewView != null) {
                    replyLayout?.visibility = View.VISIBLE
                    replyLayout?.addView(previewView)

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
        val oppLockText: TextView? = holder.oppLockMessage
        if (chatMessage.lockCharges != null) {
            oppLockLayout?.visibility = View.VISIBLE
            // Content stays covered only for users absent from unLockList; an entry keyed by
            // currentUserId means this user already unlocked it. With currentUserId left as "",
            // the lookup uses that key.
            if (chatMessage.unLockList?.get(currentUserId) == null) {
                oppLockContent?.visibility = View.VISIBLE
                oppLockContent?.setOnClickListener {
                    // Handle lock click
                    openMessageLockDialog(chatMessage)
                }
            } else {
                oppLockContent?.visibility = View.GONE
            }
            // lockCharges is parsed only inside this branch, which is why every later use of it
            // stays within the same branch.
            lockCharges = Gson().b(
            SupportGift::class.java, chatMessage.lockCharges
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

        if (lockCharges.caption != null) {
            oppLockText?.text = lockCharges.caption
        } else {
            // Falls back to the bundled string when the language map has no entry, and to "" when
            // the application context is not a ScrollStateAware. Escaped "\n" sequences in the
            // text become real line breaks.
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
            // Clearing the image keeps a recycled holder from showing the previous row's lock
            // artwork.
            oppLockImage?.setImageDrawable(null)
            oppLockLayout?.visibility = View.GONE
            oppLockContent?.visibility = View.GONE
        }
        //set highlight
        val oppMediaHighlightLayout = holder.oppMediaHighlightLayout
        // The highlight is one-shot: the position is cleared as soon as it is drawn, so a later
        // rebind of the same row shows it without the highlight.
        if (highLightPosition == position) {
            highLightPosition = RecyclerView.NO_POSITION
            oppMediaHighlightLayout?.visibility = View.VISIBLE
            AppChecks.highlightView(context, oppMediaHighlightLayout)
        } else {
            oppMediaHighlightLayout?.visibility = View.GONE
        }

        val dateLabel = holder.dateOppMedia
        // Set or hide the date label
        if (dateText != null) {
            dateLabel?.apply {
                a_2.C(this@ChatAdapter, FontManager.getInstance(), this)
                visibility = View.VISIBLE
                text = dateText
            }
            holder.oppMediaMarginView?.visibility = View.VISIBLE
            holder.oppMediaLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppMediaNotchIcon?.visibility = View.VISIBLE

        } else {
            dateLabel?.visibility = View.GONE
        }

        // Sender names appear only in private group chats; a one-to-one chat always hides them.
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
                // Inside a run of grouped messages the name shows only where a date header starts
                // a new run.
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

            holder.oppMediaName?.setOnClickListener {
                // Tapping one's own name opens the details sheet without an id; any other sender's
                // id is passed to newInstance.
                if (chatMessage.senderId == currentUserId) {
                    ChatUserDetailsFragment().show(
                        (context as FragmentActivity).supportFragmentManager, "user_details"
                    )
                } else {
                    ChatUserDetailsFragment().newInstance(chatMessage.senderId)
                        .show((context as FragmentActivity).supportFragmentManager, "user_details")
                }
            }
            // A blank name hides the label even after the group-chat branch made it visible.
            if (chatMessage.senderName.isBlank()) {
                holder.oppMediaName?.visibility = View.GONE
            }
        } else {
            holder.oppMediaName?.visibility = View.GONE
        }

        holder.oppMediaPlayIcon?.visibility = View.GONE
        holder.oppMediaPlayIcon?.setOnClickListener {
            audioItemPosition(it, holder)
        }
        holder.oppMediaPlayIcon?.setOnLongClickListener { holder.itemView.performLongClick() }
        holder.oppMediaLayout?.setOnLongClickListener { v: View? ->
            chatMessageLongCLICK(position, holder)
            true
        }
        holder.oppMediaChatText?.setOnLongClickListener { holder.itemView.performLongClick() }

        // Click listeners are set only in click mode and never removed here, so a recycled holder
        // can keep a click listener from an earlier bind after click mode ends.
        if (clickEnabled) {
            holder.oppMediaLayout?.setOnClickListener {
                chatMessageClicked(position)
            }
            holder.oppMediaChatText?.setOnClickListener {
                holder.itemView.performClick()
            }
        }

        val selectedBg = holder.oppMediaSelectLayout
        if (selectedMessages.contains(chatMessage)) {
            selectedBg?.visibility = View.VISIBLE
        } else {
            selectedBg?.let { ViewUtils.hideView(it) }
        }

        // Everything below is for audio messages only; a message body that is not media, or media
        // without audio, returns early, and any parse or binding failure is swallowed.
        try {
            val media: ChatMedia = Gson().b(ChatMedia::class.java, chatMessage.message)
                ?: return
            val media1: ChatAudio? = media.chatAudio
            if (media1 == null) return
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
            // Only the tracked row reflects the player state; every other row resets to play, the
            // full clip duration and an empty progress bar, so recycled holders do not show
            // another clip's progress.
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
                    // Progress is on a 0 to 100 scale; a value of 25 shows a quarter of the clip
                    // played.
                    seekBar.max = 100
                }
            }
            if (playIcon != null) {
                playIcon.setOnClickListener {
                    // The position is read at click time from the holder rather than captured from
                    // bind, because rows can shift after binding and the captured value would
                    // point at the wrong item.
                    val clickedPosition = holder.adapterPosition
                    // A click on a different row starts that clip through the auto-play path; a
                    // click on the row already tracked toggles play and pause for the same clip.
                    if (clickedPosition != currentAudioPosition) {
                        audioPlayer?.playPauseAudioAutoPlay(media1)
                    } else {
                        audioPlayer?.playPauseAudio(media1, clickedPosition.toString())
                    }
                    // Order matters: the old position is refreshed first so its icon reverts to
                    // play, then currentAudioPosition moves and the new row is redrawn with the
                    // pause icon. When nothing was playing the first call gets NO_POSITION.
                    notifyItemChanged(currentAudioPosition)
                    currentAudioPosition = clickedPosition
                    notifyItemChanged(currentAudioPosition)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun replyMessageClicked(chatMsg: FBChatMessage?) {
        if (chatMsg == null) {
            return
        }
        // This flag is a constant false, so the block below never runs.
        val previousSelectedMessage = false
        // indexOf relies on the parsed reply comparing equal to an entry in groupedMessages; if
        // equality is by identity, a freshly parsed object is never found and the result is -1,
        // which equals NO_POSITION, so nothing is highlighted.
        val selectedIndex = groupedMessages.indexOf(chatMsg)
        if (selectedIndex != RecyclerView.NO_POSITION) {
            highLightPosition = selectedIndex
            // Setting highLightPosition before this refresh is required, since bindMessage checks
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

    /**
     * Binds a banner whose message body is a MerchandiseBannerDTO; a body that fails to parse
     * leaves only the date label bound.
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
            dto = Gson().b(MerchandiseBannerDTO::class.java, chatMessage.message) ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val bannerImg = holder.bannerImage
        if (bannerImg != null) {
            try {
                // GIF URLs need asGif so the animation plays instead of only the first frame.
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
                    if (dto.isRedirection) {
                        try {
                            val url = dto.getOtherInfo()
                            // URLs of five characters or fewer are ignored; a failure to launch is
                            // reported, not rethrown.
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
                // A failure while loading the image returns before the action button and
                // how-it-works section are hidden, so a recycled holder may keep them visible.
                e.printStackTrace()
                return
            }
        }

        try {
            holder.bannerActionButton?.visibility = View.GONE
            holder.bannerHowItWorksLayout?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds a product card. chatMessage.other must be a JSON string; when it is null the
     * description area is hidden and nothing else is bound.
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
        // When other is null the method returns here, so product views in a recycled holder keep
        // whatever the previous row set.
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
                    // The text is the currency symbol, a space, then the raw mrp field; with a
                    // symbol of "Rs" and mrp "499" it reads "Rs 499". The symbol comes from the
                    // language map keyed by the resource entry name, then the bundled string.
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
            if (productJson.has("productUrl") && buyButton != null) {
                buyButton.setOnClickListener {
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, buildUri(productJson.getString("productUrl")))
                        )
                    } catch (ignore: Exception) {
                    }
                }
            }
            // The button label is chosen in order: buttonName or the default, then specialMsg
            // overrides both, because it is applied last.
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

}
