package org.jalnefen.inputmethod.payboard.firebasechat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.chat.model.ChatAudio;
import com.elrevik.common.models.chat.model.ChatMedia;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.GroupActionMessage;
import com.elrevik.common.models.chat.model.ImageChatMessage;
import com.elrevik.common.models.chat.model.TransferCoinResponce;
import com.elrevik.common.models.videodetail.SupportGift;
import com.elrevik.common.models.winners.ChatVideoResponse;
import com.elrevik.common.models.winners.MediaResponse;
import com.elrevik.common.utils.UserPrefs;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The messages of one chat (the Firebase messages kept in the chat's view model), oldest first,
 * with a date chip where the day changes. The user's own messages sit on the right, the others'
 * on the left (with the sender's name in group chats). Text, picture, video, voice, payment,
 * mini-app and group-event messages each get their content; a message deleted for everyone (or
 * for this user) shows the deleted notice, and a locked message (sent with a gift charge) stays
 * covered until it is unlocked. A tap selects while a selection is open; a long press starts
 * one (ChatFragment's action mode).
 */
public final class ChatMessageAdapter extends ChatAdapter {

    private final ChatFragment fragment;
    private final Context context;
    private List<?> messages;
    private Set<?> selectedMessages;
    private final String currentUserId;
    private final boolean groupChat;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aaa", Locale.getDefault());
    private final Gson gson = new Gson();

    public ChatMessageAdapter(ChatFragment fragment, List<?> messages, Set<?> selectedMessages,
                              DatabaseReference chatConnection, boolean groupChat) {
        this.fragment = fragment;
        this.context = fragment.requireContext();
        this.messages = messages;
        this.selectedMessages = selectedMessages;
        setChatConnection(chatConnection);
        setContext(context);
        this.fragmentManager = fragment.getChildFragmentManager();
        this.groupChat = groupChat;
        this.currentUserId = UserPrefs.getXmppId(context);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(PayBoardIndicApplication.getString(R.string.please_wait, context));
        dialog.setCancelable(false);
        this.progressDialog = dialog;
    }

    static final class MessageHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final LinearLayout bubble;
        final TextView sender;
        final TextView forwarded;
        final TextView reply;
        final ImageView media;
        final ImageView playIcon;
        final TextView text;
        final TextView time;

        MessageHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tvChatDate);
            bubble = itemView.findViewById(R.id.llChatBubble);
            sender = itemView.findViewById(R.id.tvChatSender);
            forwarded = itemView.findViewById(R.id.tvChatForwarded);
            reply = itemView.findViewById(R.id.tvChatReply);
            media = itemView.findViewById(R.id.ivChatMedia);
            playIcon = itemView.findViewById(R.id.ivChatPlay);
            text = itemView.findViewById(R.id.tvChatText);
            time = itemView.findViewById(R.id.tvChatTime);
        }
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private FBChatMessage messageAt(int position) {
        return (FBChatMessage) messages.get(position);
    }

    /** The message of a row (the swiped one, SwipeReplyHandler): this adapter's rows are the chat's messages. */
    @Override
    public FBChatMessage getMessageAt(int position) {
        return messageAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MessageHolder holder = (MessageHolder) viewHolder;
        FBChatMessage message = messageAt(position);
        boolean mine = currentUserId != null && currentUserId.equals(message.getUserId());

        // Date chip where the day changes.
        if (position == 0 || !sameDay(messageAt(position - 1).getTimeInMillis(), message.getTimeInMillis())) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(dateFormat.format(message.getTimeInMillis()));
        } else {
            holder.date.setVisibility(View.GONE);
        }

        resetRow(holder);
        String type = message.getMessageType() == null ? "" : message.getMessageType();
        boolean groupEvent = type.startsWith("GROUP_");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.bubble.getLayoutParams();
        params.gravity = groupEvent ? Gravity.CENTER_HORIZONTAL : (mine ? Gravity.END : Gravity.START);
        holder.bubble.setLayoutParams(params);
        holder.bubble.setBackgroundColor(groupEvent ? Color.parseColor("#FFF3E0")
                : mine ? Color.parseColor("#DCF8C6") : Color.WHITE);
        holder.time.setText(timeFormat.format(message.getTimeInMillis()));

        if (groupChat && !mine && !groupEvent) {
            holder.sender.setVisibility(View.VISIBLE);
            holder.sender.setText(senderLabel(message));
        }
        if (message.getForwarded()) {
            holder.forwarded.setVisibility(View.VISIBLE);
        }

        if (isDeleted(message)) {
            holder.text.setText(PayBoardIndicApplication.getString(mine ? R.string.msg_deleted_you : R.string.msg_deleted, context));
            holder.text.setAlpha(0.6f);
        } else if (isLocked(message, mine)) {
            bindLocked(holder, message);
        } else {
            bindReply(holder, message);
            bindContent(holder, message, type, mine);
        }

        boolean selected = selectedMessages.contains(message);
        holder.itemView.setBackgroundColor(selected ? Color.parseColor("#3300A0FF") : Color.TRANSPARENT);
        final int adapterPosition = position;
        holder.itemView.setOnClickListener(v -> {
            ChatFragmentActionListenerHolder.onClick(fragment, adapterPosition);
        });
        // A long press reports the row the message holds at that time, so rows added or removed
        // since the bind do not make it select another message.
        holder.itemView.setOnLongClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                ChatFragmentActionListenerHolder.onLongClick(fragment, holder.getAdapterPosition());
            }
            return true;
        });
    }

    private void resetRow(MessageHolder holder) {
        holder.sender.setVisibility(View.GONE);
        holder.forwarded.setVisibility(View.GONE);
        holder.reply.setVisibility(View.GONE);
        holder.media.setVisibility(View.GONE);
        holder.media.setOnClickListener(null);
        holder.playIcon.setVisibility(View.GONE);
        holder.text.setVisibility(View.VISIBLE);
        holder.text.setAlpha(1f);
        holder.text.setOnClickListener(null);
    }

    private static boolean sameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private boolean isDeleted(FBChatMessage message) {
        if (message.getDeleted()) {
            return true;
        }
        Map<String, String> deletedFor = message.getDeleteForList();
        return deletedFor != null && currentUserId != null && deletedFor.get(currentUserId) != null;
    }

    /** A charged message of someone else that this user has not unlocked yet. */
    private boolean isLocked(FBChatMessage message, boolean mine) {
        if (mine || message.getLockCharges() == null) {
            return false;
        }
        Map<String, String> unlocked = message.getUnLockList();
        return unlocked == null || currentUserId == null || unlocked.get(currentUserId) == null;
    }

    /** The sender of a group message: their name, else the saved contact, else the masked number. */
    private String senderLabel(FBChatMessage message) {
        if (!TextUtils.isEmpty(message.getSenderName())) {
            return message.getSenderName();
        }
        if (!TextUtils.isEmpty(message.getUserNameForPublicGrp())) {
            return message.getUserNameForPublicGrp();
        }
        String phone = message.getUserPhoneNumber();
        HashMap<String, String> contacts = PayBoardIndicApplication.contactHashMap;
        if (phone != null && contacts != null && contacts.containsKey(phone)) {
            return contacts.get(phone);
        }
        return phone == null ? "" : AppUtils.maskMobileNumber(phone);
    }

    private void bindLocked(MessageHolder holder, FBChatMessage message) {
        holder.text.setText(PayBoardIndicApplication.getString(R.string.locked_msg, context));
        SupportGift gift = null;
        try {
            gift = gson.fromJson(message.getLockCharges(), SupportGift.class);
        } catch (Exception ignored) {
        }
        if (gift != null && !TextUtils.isEmpty(gift.getImageURL())) {
            holder.media.setVisibility(View.VISIBLE);
            Glide.with(context).load(gift.getImageURL()).placeholder(R.drawable.ic_chat_placeholder_one_on_one).into(holder.media);
        }
        final SupportGift lockGift = gift;
        View.OnClickListener unlock = v -> {
            if (lockGift != null) {
                DialogUtils.showChatLockDialog(context, message, new ChatLockCallback(this, lockGift, message));
            }
        };
        holder.text.setOnClickListener(unlock);
        holder.media.setOnClickListener(unlock);
    }

    private void bindReply(MessageHolder holder, FBChatMessage message) {
        if (TextUtils.isEmpty(message.getReplyMsg())) {
            return;
        }
        try {
            FBChatMessage replied = gson.fromJson(message.getReplyMsg(), FBChatMessage.class);
            if (replied != null) {
                holder.reply.setVisibility(View.VISIBLE);
                holder.reply.setText(previewText(replied));
            }
        } catch (Exception ignored) {
        }
    }

    /** A one-line text for a quoted message. */
    private String previewText(FBChatMessage message) {
        String type = message.getMessageType() == null ? "" : message.getMessageType();
        if (type.startsWith(ChatMessageType.MEDIA_IMAGE.getMessageType())) {
            return "\uD83D\uDCF7";
        } else if (type.startsWith(ChatMessageType.MEDIA_VIDEO.getMessageType())) {
            return "\uD83C\uDFA5";
        } else if (type.startsWith(ChatMessageType.MEDIA.getMessageType())) {
            return "\uD83C\uDFA4";
        }
        return message.getMessage();
    }

    private void bindContent(MessageHolder holder, FBChatMessage message, String type, boolean mine) {
        String base = type.endsWith("_LOCK") ? type.substring(0, type.length() - 5) : type;
        try {
            if (base.equals(ChatMessageType.MEDIA_IMAGE.getMessageType())) {
                ImageChatMessage image = gson.fromJson(message.getMessage(), ImageChatMessage.class);
                String url = imageUrl(image == null ? null : image.getMediaResponse());
                showMedia(holder, url, false);
                setTextOrHide(holder.text, image == null ? null : image.getCaption());
                holder.media.setOnClickListener(v -> showImage(url, image == null ? null : image.getCaption()));
            } else if (base.equals(ChatMessageType.MEDIA_VIDEO.getMessageType())) {
                ChatVideoResponse video = gson.fromJson(message.getMessage(), ChatVideoResponse.class);
                showMedia(holder, video == null ? null : video.getThumbUrl(), true);
                setTextOrHide(holder.text, video == null ? null : video.getCaption());
                holder.media.setOnClickListener(v -> openVideo(video == null ? null : video.getMediaUrl()));
            } else if (base.equals(ChatMessageType.MEDIA.getMessageType())) {
                ChatMedia media = gson.fromJson(message.getMessage(), ChatMedia.class);
                ChatAudio audio = media == null ? null : media.getChatAudio();
                if (audio != null) {
                    holder.text.setText("\uD83C\uDFA4  " + formatDuration(audio.getTotalDuration()));
                    holder.text.setOnClickListener(v -> fragment.playAudio(audio.getAudioUrl()));
                } else if (media != null && media.getChatVideo() != null) {
                    ChatVideoResponse video = media.getChatVideo();
                    showMedia(holder, video.getThumbUrl(), true);
                    setTextOrHide(holder.text, video.getCaption());
                    holder.media.setOnClickListener(v -> openVideo(video.getMediaUrl()));
                } else {
                    holder.text.setText(message.getMessage());
                }
            } else if (base.equals(ChatMessageType.PAYMENT.getMessageType())
                    || base.equals(ChatMessageType.PAYMENT_REQUEST.getMessageType())) {
                TransferCoinResponce payment = gson.fromJson(message.getMessage(), TransferCoinResponce.class);
                holder.text.setText(paymentText(payment, base.equals(ChatMessageType.PAYMENT_REQUEST.getMessageType()), mine));
            } else if (base.equals(ChatMessageType.MINI_APP_OPEN.getMessageType())) {
                MiniAppModel app = gson.fromJson(message.getMessage(), MiniAppModel.class);
                holder.text.setText(app == null || app.getName() == null ? "" : "\u25B6  " + app.getName());
                if (app != null) {
                    holder.text.setOnClickListener(v -> AppUtils.openMiniApp(context, app, false, true));
                }
            } else if (base.startsWith("GROUP_")) {
                GroupActionMessage action = gson.fromJson(message.getMessage(), GroupActionMessage.class);
                holder.text.setText(groupActionText(action, base));
            } else {
                holder.text.setText(message.getMessage());
            }
        } catch (Exception e) {
            // A payload that does not parse is shown as its raw text.
            holder.text.setText(message.getMessage());
        }
    }

    private static String imageUrl(MediaResponse response) {
        if (response == null || response.getMediaVariantDTOs() == null || response.getMediaVariantDTOs().isEmpty()) {
            return null;
        }
        return response.getMediaVariantDTOs().get(0).getUrl();
    }

    private void showMedia(MessageHolder holder, String url, boolean playable) {
        holder.media.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).placeholder(R.drawable.placeholder_img).into(holder.media);
        holder.playIcon.setVisibility(playable ? View.VISIBLE : View.GONE);
    }

    private static void setTextOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    private void showImage(String url, String caption) {
        if (url == null || !(context instanceof AppCompatActivity)) {
            return;
        }
        ZoomImageDialogFragment.newInstance(url, caption == null ? "" : caption, "")
                .show(((AppCompatActivity) context).getSupportFragmentManager(), "chat image");
    }

    private void openVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private String paymentText(TransferCoinResponce payment, boolean request, boolean mine) {
        if (payment == null) {
            return "";
        }
        String amount = payment.getCoin() == null ? "" : AppUtils.formatDouble(payment.getCoin());
        String coin = payment.getCoinName() == null ? "" : payment.getCoinName();
        String label = PayBoardIndicApplication.getString(request ? R.string.payment_request_msg : R.string.payment_msg, context);
        StringBuilder text = new StringBuilder(label.replace("\\n", "\n"));
        text.append("\n").append(amount).append(" ").append(coin);
        if (!TextUtils.isEmpty(payment.getAbout())) {
            text.append("\n").append(payment.getAbout());
        }
        if (!mine && !TextUtils.isEmpty(payment.getFromName())) {
            text.append("\n").append(payment.getFromName());
        }
        return text.toString();
    }

    private String groupActionText(GroupActionMessage action, String type) {
        if (action == null) {
            return "";
        }
        return AppUtils.getGroupActionText(context, action);
    }

    /** The chat screen's selection handling (ChatFragmentActionListener). */
    private static final class ChatFragmentActionListenerHolder {
        static void onClick(ChatFragment fragment, int position) {
            if (fragment.getViewModel().chatListener != null) {
                fragment.getViewModel().chatListener.onMessageSelected(position);
            }
        }

        static void onLongClick(ChatFragment fragment, int position) {
            if (fragment.getViewModel().chatListener != null) {
                fragment.getViewModel().chatListener.onMessageLongPressed(position);
            }
        }
    }

    /** The selection the rows are marked by (MultiSelectActionModeCallback, when the selection ends). */
    public void setSelectedItemsList(Set<?> selected) {
        selectedMessages = selected;
    }

    /** The messages shown (the chat view model's list). */
    public void setListItems(List<?> items) {
        messages = items;
    }
}
