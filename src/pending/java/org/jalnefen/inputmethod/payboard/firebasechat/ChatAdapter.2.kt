package org.jalnefen.inputmethod.payboard.firebasechat

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrolix.base.custom_view.FirstLastItemPaddingDecoration
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.money91.R
import com.elrevik.common.models.app_home.AppHomeDTO
import com.elrevik.common.models.app_home.ProductDTO
import com.elrevik.common.models.chat.model.ChatMessageType
import com.elrevik.common.models.chat.model.FBChatMessage
import com.elrevik.common.models.chat.model.GenericCard
import com.elrevik.common.models.chat.model.ImageChatMessage
import com.elrevik.common.models.mallFeed.WraperSaleListResponse
import com.elrevik.common.models.winners.ChatVideoResponse
import com.elrevik.common.utils.ScrollStateAware
import org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2
import app.background.StringResolver
import app.home.ProductListingAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeProductAdapter
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import fonts.FontManager

class ChatAdapter : RecyclerView.Adapter<ChatMessageViewHolder>() {

    val timeFormat: SimpleDateFormat
    var chatType: ChatFragment.ChatType? = null

    fun bindMessageContent(holder: ChatMessageViewHolder, isDeleted: Boolean, message: FBChatMessage, dateText: String?) {
        if (isDeleted) {
            holder.oppDeletedMarginView?.visibility = View.GONE
            holder.oppDeletedLayout?.setBackgroundResource(R.drawable.rectangle_white_chat_rounded)
            holder.oppDeletedNotchIcon?.visibility = View.INVISIBLE
        } else {
            holder.oppDeletedMarginView?.visibility = View.VISIBLE
            holder.oppDeletedLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppDeletedNotchIcon?.visibility = View.VISIBLE
        }
        if (dateText == null) {
            holder.dateOppDeleted?.setVisibility(View.GONE)
        } else {
            // This branch leaves the bubble in its non-deleted look, so a date header overrides
            // the rounded look that a deleted message would otherwise get.
            holder.dateOppDeleted?.let { a_2.C(this, FontManager.getInstance(), it) }
            holder.dateOppDeleted?.setVisibility(View.VISIBLE)
            holder.dateOppDeleted?.setText(dateText)
            holder.oppDeletedMarginView?.visibility = View.VISIBLE
            holder.oppDeletedLayout?.setBackgroundResource(R.drawable.rectangle_white_chat)
            holder.oppDeletedNotchIcon?.visibility = View.VISIBLE
        }

        // Other chat types never show the sender name, since there is only one other party.
        if (chatType === ChatFragment.ChatType.PRIVATE_GROUP_CHAT) {
            holder.oppDeletedName?.typeface = FontManager.getInstance()
                .getNameTypeface(getContext())
            holder.oppDeletedName?.setText(message.senderName)
            holder.oppDeletedName?.setTextColor(
                AppUtils.getColorByIndex(Math.abs(message.senderName.hashCode()), getContext())
            )
            // A deleted message hides the sender name unless it starts a new date group, in which
            // case the name is shown above the bubble.
            if (isDeleted) {
                if (dateText == null) {
                    holder.oppDeletedName?.let { ViewUtils.hideView(it) }
                } else {
                    holder.oppDeletedName?.visibility = View.VISIBLE
                }
            } else {
                holder.oppDeletedName?.visibility = View.VISIBLE
            }
            holder.oppDeletedName?.setOnClickListener(
                ChatMessageClickListener(
                    message, this,
                    4
                )
            )
            // Runs after the visibility rules above, so a blank sender name hides the name even
            // when those rules showed it.
            if (message.senderName.isBlank()) {
                holder.oppDeletedName?.let { ViewUtils.hideView(it) }
            }
        } else {
            holder.oppDeletedName?.let { ViewUtils.hideView(it) }
        }

        // Each try block below returns from the whole bind on failure, so a failure on the time
        // view also skips the time text and any local file cleanup.
        try {
            holder.oppDeletedTime?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } catch (e: Exception) {
            e.message
            return
        }

        try {
            holder.oppDeletedTime?.typeface = FontManager.getInstance().getTimeTypeface(getContext())
        } catch (e: Exception) {
            e.message
            return
        }

        try {
            holder.oppDeletedTime?.text = timeFormat.format(message.timeInMillis)

            if (message.messageType == ChatMessageType.MEDIA_IMAGE.messageType) {
                val chatMedia = Gson().fromJson(message.message, ImageChatMessage::class.java)
                // Returns before any file deletion when the payload has no media variants, so a
                // locally stored image is only removed for messages that carry at least one
                // variant.
                if (chatMedia == null || chatMedia.mediaResponse == null || chatMedia.mediaResponse.mediaVariantDTOs == null || chatMedia.mediaResponse.mediaVariantDTOs.size <= 0) return
                // Remove the locally stored copy of the image
                if (AppUtils.hasStorageAccess(getContext()) && isPlainFileName(chatMedia.name)) {
                    val file = AppUtils.getPictureFile(chatMedia.name)
                    if (file != null) file.delete()
                }
            } else if (message.messageType == ChatMessageType.MEDIA_VIDEO.messageType) {
                val video = Gson().fromJson(message.message, ChatVideoResponse::class.java)
                // A video message with a missing or empty thumbnail URL returns here, so its local
                // file is kept.
                if (video == null || video.thumbUrl == null || video.thumbUrl.length <= 0) return
                // Remove the locally stored copy of the video
                if (AppUtils.hasStorageAccess(getContext()) && isPlainFileName(video.name)) {
                    val file = AppUtils.getMovieFile(video.name)
                    if (file != null) file.delete()
                }
            }

        } catch (e: Exception) {
            e.message
            return
        }
    }
    
    /**
     * True when the name has no directory part, so the delete calls below only reach files
     * directly inside the picture or movie folder. A null name passes as true; "../x", "a/b", "."
     * and ".." all return false.
     */
    private fun isPlainFileName(name: String?): Boolean =
        name == null || (File(name).name == name && name != "." && name != "..")

    fun bindGenericCard(holder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?, position: Int) {
        if (dateText == null) {
            holder.genericDate?.visibility = View.GONE
        } else {
            holder.genericDate?.visibility = View.VISIBLE
            holder.genericDate?.text = dateText
        }

        try {
            val genericMessage = Gson().fromJson(message.message, GenericCard::class.java)

            if (!TextUtils.isEmpty(genericMessage.title)) {
                holder.genericTitle?.text = genericMessage.title
            } else {
                holder.genericTitle?.text = ""
            }

            if (!TextUtils.isEmpty(genericMessage.desc)) {
                holder.genericMessage?.text = genericMessage.desc
            } else {
                holder.genericMessage?.text = ""
            }

            // With no image URL, Glide is not called, so the image view keeps whatever it last
            // showed.
            if (!TextUtils.isEmpty(genericMessage.image)) {
                holder.genericImage?.let {
                    Glide.with(getContext()).load(genericMessage.image).apply(
                        RequestOptions().placeholder(
                            R.drawable.placeholder_img
                        )
                    ).into(it)
                }
            }

            // One option shows one button and two options show two. Any options after the second
            // get no button.
            if (genericMessage.options != null && genericMessage.options.size > 0) {
                holder.genericActionLayout?.visibility = View.VISIBLE
                holder.genericAction1?.visibility = View.VISIBLE
                // With an empty label the button keeps whatever text it had before, which may come
                // from a recycled row.
                if (!TextUtils.isEmpty(genericMessage.options[0].value))
                    holder.genericAction1?.text = genericMessage.options[0].value
                holder.genericAction1?.setOnClickListener(
                    GenericCardClickListener(
                        position,
                        0,
                        message,
                        genericMessage,
                        this
                    )
                )
                if (genericMessage.options.size > 1) {
                    holder.genericAction2?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(genericMessage.options[1].value))
                        holder.genericAction2?.text = genericMessage.options[1].value
                    holder.genericAction2?.setOnClickListener(
                        GenericCardClickListener(
                            position,
                            1,
                            message,
                            genericMessage,
                            this
                        )
                    )
                } else {
                    holder.genericAction2?.visibility = View.GONE
                }
            } else {
                holder.genericActionLayout?.visibility = View.GONE
            }

        } catch (e: Exception) {
        }
    }
    
    fun bindSaleProducts(holder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?) {
        if (dateText == null) {
            holder.productListDate?.visibility = View.GONE
        } else {
            holder.productListDate?.visibility = View.VISIBLE
            holder.productListDate?.text = dateText
        }

        holder.productListRecycler?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false)

            // Views are recycled, so this check stops a second padding decoration being added each
            // time the row is bound. The layout manager, by contrast, is replaced on every bind.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    FirstLastItemPaddingDecoration(
                        AppUtils.dimenToPixels(
                            getContext().resources.displayMetrics,
                            20
                        )
                    )
                )
            }
        }

        try {
            val saleProductResponse = Gson().fromJson(
                message.message,
                WraperSaleListResponse::class.java
            )

            val appHomeDTO = AppHomeDTO()
            // Converting the sale DTOs to JSON and reading them back as ProductDTO copies each
            // field with a matching name, without a hand-written mapper.
            appHomeDTO.setMerchandiseProducts(
                ArrayList(
                    Arrays.asList(
                        *GsonBuilder().create()
                            .fromJson(
                                Gson().toJson(saleProductResponse.getSaleProductDTOs()),
                                Array<ProductDTO>::class.java
                            )
                    )
                )
            )

            // Any parsing failure leaves the adapter from the row's earlier bind in place.
            holder.productListRecycler?.adapter =
                HomeProductAdapter(getContext(), appHomeDTO, BannerClickListener(this, 0))
        } catch (e: Exception) {
        }
    }

    fun bindLMallProducts(holder: ChatMessageViewHolder, message: FBChatMessage, dateText: String?) {

        holder.productListTitle?.let { titleView ->
            val context = getContext()
            val applicationContext = context.applicationContext
            // Resolve the title through the application, falling back to the resource string
            val title: String = if (applicationContext != null && applicationContext is ScrollStateAware) {
                StringResolver.getString(
                    applicationContext, R.string.lmall_products_messge,
                    (applicationContext as PayBoardIndicApplication).localizedStrings
                ) as String? ?: context.resources.getString(R.string.lmall_products_messge)
            } else {
                ""
            }
            // The localized string holds a literal backslash followed by n; replacing it with a
            // real newline lets the title span two lines.
            titleView.text = title.replace("\\n", "\n")
        }

        if (dateText == null) {
            holder.productListDate?.visibility = View.GONE
        } else {
            holder.productListDate?.visibility = View.VISIBLE
            holder.productListDate?.text = dateText
        }

        holder.productListRecycler?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false)
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    FirstLastItemPaddingDecoration(
                        AppUtils.dimenToPixels(
                            getContext().resources.displayMetrics,
                            20
                        )
                    )
                )
            }

            try {
                // The TypeToken keeps the generic element type, so Gson builds
                // ChatMallProductResponse items and not maps. A JSON null message gives null, and
                // the adapter is then left unchanged.
                val type = object : TypeToken<List<ChatMallProductResponse?>?>() {}.type
                val productList: List<ChatMallProductResponse>? = Gson().fromJson(message.message, type)
                if (productList != null) {
                    recyclerView.adapter = ProductListingAdapter(getContext(), productList, BannerClickListener(this, 1))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
