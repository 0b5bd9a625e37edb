package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import app.ui.binding.AdLayoutBinding;
import app.ui.binding.AudioRecordingBinding;
import app.ui.binding.ChatScreenBinding;

/**
 * The views of fragment_chat (ChatFragment). The field names of the message list, the input bar
 * (nativeAd), the audio bar (sideMenu), the attach menu (cardView) and the toolbar (groupChat) are
 * the ones the chat screen's listeners use.
 */
public final class ChatFragmentBinding extends AdLayoutBinding {

    public final ConstraintLayout root;
    /** Toolbar: back, picture, name, status, pay and menu buttons. */
    public final RelativeLayout groupChat;
    public final View backButton;
    public final ImageView profileImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View payButton;
    public final ImageView menuButton;
    /** The messages. */
    public final RecyclerView recyclerChatMessages;
    /** The message list as the chat pieces name it (ChatFragmentOnViewCreated19). */
    public final RecyclerView messageList;
    /** "Loading messages" header over the list. */
    public final RelativeLayout relativeHeader;
    /** Shown when the chat has no message yet. */
    public final TextView emptyText;
    /** Quick-reply suggestions shown while the input is empty. */
    public final LinearLayout labelOne;
    /** Attach menu (mini apps: pay, camera, gallery, lock message ...). */
    public final CardView cardView;
    public final RecyclerView miniAppList;
    /** The gift chosen for a locked message, shown over the input. */
    public final ImageView iconView;
    /** "@" mention suggestions (group chats). */
    public final RecyclerView mentionList;
    /** Public group the user has not joined: join button instead of the input. */
    public final LinearLayout joinLayout;
    public final View joinButton;
    public final ProgressBar joinProgressBar;
    /** The message input bar. */
    public final ChatScreenBinding nativeAd;
    /** The audio recording / playback bar. */
    public final AudioRecordingBinding sideMenu;
    /** The input bar and the recording bar under the names ChatFragmentOnViewCreated18 reads. */
    public final ChatScreenBinding chatScreen;
    public final AudioRecordingBinding audioRecording;
    /** The same, and the attach menu and the join progress, under the names its handlers use (ChatFragmentClickListener). */
    public final ChatScreenBinding inputBar;
    public final AudioRecordingBinding recordingLayout;
    public final CardView menuCard;
    public final ProgressBar progressBar;
    /** The emoji panel (the smiley button) and the "new messages" button over the list. */
    public final FrameLayout emojiContainer;
    public final View newMessagesLayout;

    private ChatFragmentBinding(View view) {
        // The chat pieces read this screen as an AdLayoutBinding (its chat form): the
        // same views under its names (listView and inputField2 the messages), none where fragment_chat
        // has no such view.
        super((ConstraintLayout) view, AudioRecordingBinding.bind(view.findViewById(R.id.bottomAudioLayout)),
                null, null, null, null, null, view.findViewById(R.id.emojiContainer), null, null, null,
                view.findViewById(R.id.lockImage), view.findViewById(R.id.menuPopup),
                ChatScreenBinding.bind(view.findViewById(R.id.messageBottom_layout)),
                view.findViewById(R.id.rvChatMessages), null, null, null,
                view.findViewById(R.id.llQuickReplies), view.findViewById(R.id.rlLoadingHeader),
                null, view.findViewById(R.id.rlChatToolbar), null, null, null, null, view.findViewById(R.id.rvChatMessages), null);
        root = (ConstraintLayout) view;
        groupChat = view.findViewById(R.id.rlChatToolbar);
        backButton = view.findViewById(R.id.rlBack);
        profileImage = view.findViewById(R.id.iv_opponent_user_pic);
        titleText = view.findViewById(R.id.titleText);
        subtitleText = view.findViewById(R.id.descriptiontext);
        payButton = view.findViewById(R.id.payBtn);
        menuButton = view.findViewById(R.id.ivChatMenu);
        recyclerChatMessages = view.findViewById(R.id.rvChatMessages);
        messageList = recyclerChatMessages;
        relativeHeader = view.findViewById(R.id.rlLoadingHeader);
        emptyText = view.findViewById(R.id.tvNoMessages);
        labelOne = view.findViewById(R.id.llQuickReplies);
        cardView = view.findViewById(R.id.menuPopup);
        miniAppList = view.findViewById(R.id.miniAppList);
        iconView = view.findViewById(R.id.lockImage);
        mentionList = view.findViewById(R.id.rvMentionMembers);
        joinLayout = view.findViewById(R.id.joinLayout);
        joinButton = view.findViewById(R.id.joinGroupBtn);
        joinProgressBar = view.findViewById(R.id.joinProgressBar);
        nativeAd = (ChatScreenBinding) super.nativeAd;
        sideMenu = (AudioRecordingBinding) super.sideMenu;
        chatScreen = nativeAd;
        audioRecording = sideMenu;
        inputBar = nativeAd;
        recordingLayout = sideMenu;
        menuCard = cardView;
        progressBar = joinProgressBar;
        emojiContainer = view.findViewById(R.id.emojiContainer);
        newMessagesLayout = view.findViewById(R.id.newMessagesLayout);
        recycler = recyclerChatMessages;
        screenBinding = nativeAd;
        recordingBinding = sideMenu;
    }

    public static ChatFragmentBinding bind(View view) {
        return new ChatFragmentBinding(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
