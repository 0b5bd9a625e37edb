/*
 * Shows a reply preview when a chat message is swiped. showReplyUI empties both reply containers,
 * builds a view of the swiped message and stores it on the fragment. It adds that view either to
 * the recording bar's reply area or to the main screen's, then toggles the keyboard. It reads the
 * fragment's binding and messageAdapter and writes its lockedRecordingView. Every exception inside
 * is caught and dropped, so a failure never reaches the swipe code that calls it.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.elrevik.common.models.chat.model.FBChatMessage;

import org.jalnefen.inputmethod.payboard.customwidgets.SwipeControllerActions;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatLiveDataHolder;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageAdapter;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageViews;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.ui.binding.AudioRecordingBinding;
import app.ui.binding.AdLayoutBinding;
import app.ui.binding.ChatScreenBinding;

public final class SwipeReplyHandler implements SwipeControllerActions {

    public final FragmentActivity activity;
    public final ChatFragment fragment;

    public SwipeReplyHandler(ChatFragment chatFragment, FragmentActivity fragmentActivity) {
        this.fragment = chatFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void showReplyUI(int i) {
        boolean z = false;
        View view;
        ViewGroup viewGroup;
        ViewGroup replyContainer = null;
        View constraintLayout = null;
        ChatFragment chatFragment = this.fragment;
        try {
            AdLayoutBinding chatListViews = chatFragment.binding;
            ViewGroup viewGroup2 = null;
            if (chatListViews != null) {
                ChatScreenBinding chatScreenBinding = (ChatScreenBinding) chatListViews.screenBinding;
                if (chatScreenBinding != null) {
                    viewGroup = chatScreenBinding.replyLayout;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    // Both containers are emptied first, whichever one held the last preview, so a
                    // new swipe replaces the old preview instead of stacking a second one.
                    viewGroup.removeAllViews();
                }
            }
            AdLayoutBinding chatListViews2 = chatFragment.binding;
            if (chatListViews2 != null) {
                AudioRecordingBinding audioRecordingBinding = (AudioRecordingBinding) chatListViews2.recordingBinding;
                if (audioRecordingBinding != null) {
                    viewGroup2 = (LinearLayout) audioRecordingBinding.replyLayout;
                }
                if (viewGroup2 != null) {
                    viewGroup2.removeAllViews();
                }
            }
            // With no adapter, view stays null and the method ends after clearing the containers.
            ChatMessageAdapter chatMessageAdapter = chatFragment.messageAdapter;
            if (chatMessageAdapter != null) {
                FBChatMessage message = chatMessageAdapter.getMessageAt(i);
                MutableLiveData liveData = ChatLiveDataHolder.chatMessages;
                view = ChatMessageViews.createMessageView(this.activity, message, false);
            } else {
                view = null;
            }
            if (view != null) {
                // The fragment keeps the preview in lockedRecordingView, and each swipe replaces
                // it.
                chatFragment.lockedRecordingView = view;
                AdLayoutBinding chatListViews3 = chatFragment.binding;
                if (chatListViews3 != null) {
                    AudioRecordingBinding audioRecordingBinding2 = (AudioRecordingBinding) chatListViews3.recordingBinding;
                    if (audioRecordingBinding2 != null) {
                        constraintLayout = (View) audioRecordingBinding2.barVisualizerRecorded;
                    }
                    // The recording container is used only when barVisualizerRecorded exists and
                    // is VISIBLE; INVISIBLE or GONE counts as not recording.
                    if (constraintLayout != null && constraintLayout.getVisibility() == View.VISIBLE) {
                        z = true;
                    }
                }
                // While a recording is shown, the reply preview goes into the recording layout.
                if (z) {
                    AdLayoutBinding chatListViews4 = chatFragment.binding;
                    if (chatListViews4 != null) {
                        AudioRecordingBinding audioRecordingBinding3 = (AudioRecordingBinding) chatListViews4.recordingBinding;
                        if (audioRecordingBinding3 != null) {
                            replyContainer = (LinearLayout) audioRecordingBinding3.replyLayout;
                        }
                        if (replyContainer != null) {
                            replyContainer.addView(view);
                        }
                    }
                } else {
                    AdLayoutBinding chatListViews5 = chatFragment.binding;
                    if (chatListViews5 != null) {
                        ChatScreenBinding chatScreenBinding2 = (ChatScreenBinding) chatListViews5.screenBinding;
                        if (chatScreenBinding2 != null) {
                            replyContainer = chatScreenBinding2.replyLayout;
                        }
                        if (replyContainer != null) {
                            replyContainer.addView(view);
                        }
                    }
                }
                // The keyboard is toggled only after a preview has been built, and only while the
                // fragment has an activity.
                FragmentActivity fragmentActivityActivity = chatFragment.getActivity();
                if (fragmentActivityActivity != null) {
                    AppUtils.toggleKeyboard(fragmentActivityActivity);
                }
            }
        } catch (Exception e) {
            // The exception's message is read and discarded, so the method returns normally after
            // any failure, possibly with the containers already cleared.
            e.getMessage();
        }
    }
}
