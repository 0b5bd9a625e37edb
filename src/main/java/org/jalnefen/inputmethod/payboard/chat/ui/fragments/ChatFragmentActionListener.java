/*
 * Handles the chat screen's callbacks on behalf of the wrapped ChatFragment: emoticon insertion,
 * the onShown and onDismissed callbacks, mention building, message selection, audio playback, list
 * refreshes and a permission result. onShown and onDismissed write database markers on the
 * selected messages, and a picked group member becomes a highlighted mention in the message box.
 * Message events refresh and scroll the list, and a long press can start an action mode for
 * selecting messages. The class keeps no state of its own. Each method reads and writes fields of
 * the fragment, such as its binding, selectedMessages, hasPendingSelection, actionMode,
 * mediaPlayer and handler, and the view model's message list.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import com.google.firebase.database.DatabaseReference;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import chat.ui.adapters.GroupMembersListener;

import app.ui.binding.AudioRecordingBinding;
import app.ui.binding.ChatScreenBinding;

import com.syrinia.emoticongifkeyboard.widget.EmoticonEditText;
import com.money91.R;
import com.elrevik.common.models.chat.model.ChatGroupMembers;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;


import emoji.EmoticonTag;

import resources.ResourceLookup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageHelper;
import org.jalnefen.inputmethod.payboard.utils.ActionCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import kotlin.jvm.internal.Intrinsics;

public final class ChatFragmentActionListener implements ActionCallback, GroupMembersListener, ActivityResultCallback {

    public final ChatFragment fragment;

    public ChatFragmentActionListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces the current selection in the message box with the emoticon text, or inserts it at
     * the caret when start equals end. Start and end pass through min and max because a selection
     * dragged backwards has its end before its start; for example start 7 and end 3 replaces
     * characters 3 to 7. The method returns early when the binding, the screen binding or the
     * input field is missing.
     */
    public void insertEmoticon(EmoticonTag emoticonTag) {
        Intrinsics.checkNotNullParameter(emoticonTag, "emojicon");
        ChatFragment fragment = this.fragment;
        ChatFragmentBinding binding = fragment.binding;
        Integer selectionEnd = null;
        ChatScreenBinding chatScreenBinding;
        EmoticonEditText emoticonEditText;
        if (binding != null && (chatScreenBinding = binding.nativeAd) != null) {
            emoticonEditText = chatScreenBinding.messageInput;
        } else {
            emoticonEditText = null;
        }
        if (emoticonEditText == null) {
            return;
        }
        if (binding != null) {
            Object nativeAd = binding.nativeAd;
            ChatScreenBinding screenBinding = (ChatScreenBinding) nativeAd;
            if (screenBinding != null) {
                EmoticonEditText messageInput = screenBinding.messageInput;
                if (messageInput != null) {
                    ChatScreenBinding startBinding;
                    TextView startView;
                    Integer selectionStart;
                    if (binding != null && (startBinding = (ChatScreenBinding) nativeAd) != null
                            && (startView = startBinding.messageInput) != null) {
                        selectionStart = startView.getSelectionStart();
                    } else {
                        selectionStart = null;
                    }
                    Intrinsics.checkNotNull(selectionStart);
                    int start = selectionStart;
                    ChatFragmentBinding endBinding = fragment.binding;
                    if (endBinding != null) {
                        ChatScreenBinding endScreenBinding = endBinding.nativeAd;
                        if (endScreenBinding != null) {
                            TextView endView = endScreenBinding.messageInput;
                            if (endView != null) {
                                selectionEnd = endView.getSelectionEnd();
                            }
                        }
                    }
                    Intrinsics.checkNotNull(selectionEnd);
                    int end = selectionEnd;
                    messageInput.getText().replace(Math.min(start, end), Math.max(start, end), emoticonTag.emoticonText);
                }
            }
        }
    }

    @Override
    public void onShown() {
        ChatFragment fragment = this.fragment;
        // For each selected message, writes the current user's XMPP id under the message's
        // deleteForList child, using the id as both key and value. The marker is therefore per
        // user, and repeated writes by the same user overwrite one entry. Nothing is written while
        // the view model's childListener reference is null.
        for (FBChatMessage message : fragment.selectedMessages) {
            DatabaseReference channelType = fragment.getViewModel().childListener;
            if (channelType != null) {
                String messageKey = message.getMessageKey();
                Intrinsics.checkNotNullParameter(messageKey, "messageId");
                DatabaseReference deleteForList = channelType.child(messageKey).child("deleteForList");
                UserPrefs userPrefs = UserPrefs.getInstance();
                PayBoardIndicApplication instance = PayBoardIndicApplication.getInstance();
                userPrefs.getClass();
                DatabaseReference userEntry = deleteForList.child(UserPrefs.getXmppId(instance));
                UserPrefs userPrefs2 = UserPrefs.getInstance();
                PayBoardIndicApplication instance2 = PayBoardIndicApplication.getInstance();
                userPrefs2.getClass();
                userEntry.setValue(UserPrefs.getXmppId(instance2));
            }
        }
        // onShown, onCancelled and onDismissed each end by finishing the action mode; onCancelled
        // does nothing else.
        ActionMode actionMode = fragment.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onCancelled() {
        ActionMode actionMode = this.fragment.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onDismissed() {
        ChatFragment fragment = this.fragment;
        // Unlike onShown, this sets one deleted flag to true on each selected message, so the
        // change is not tied to the current user.
        for (FBChatMessage message : fragment.selectedMessages) {
            DatabaseReference channelType = fragment.getViewModel().childListener;
            if (channelType != null) {
                String messageKey = message.getMessageKey();
                Intrinsics.checkNotNullParameter(messageKey, "messageId");
                channelType.child(messageKey).child("deleted").setValue(Boolean.TRUE);
            }
        }
        ActionMode actionMode = fragment.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The boolean passed to updateInputState is always the inverse of isLoading.
        if (isLoading) {
            ChatFragment.updateInputState(this.fragment, false);
        } else {
            ChatFragment.updateInputState(this.fragment, true);
        }
    }

    @Override
    public void onMemberSelected(ChatGroupMembers members) {
        Intrinsics.checkNotNullParameter(members, "members");
        // A member without a name takes its phone number as its name, so the name lookups below,
        // which require non-null names, do not fail on it.
        if (members.getName() == null) {
            members.setName(members.getPhoneNumber());
        }
        ChatFragment fragment = this.fragment;
        HashMap contactNameCache = fragment.contactNameCache;
        String phoneNumber = members.getPhoneNumber();
        Intrinsics.checkNotNullExpressionValue(phoneNumber, "members.phoneNumber");
        // Members are cached by phone number, so picking the same member again overwrites the
        // entry instead of adding a second one.
        contactNameCache.put(phoneNumber, members);
        ChatFragment.updateInputState(fragment, false);
        ChatFragmentBinding binding = fragment.binding;
        ChatScreenBinding chatScreenBinding;
        AppCompatEditText messageInput;
        Editable text;
        if (binding != null && (chatScreenBinding = binding.nativeAd) != null
                && (messageInput = chatScreenBinding.messageInput) != null) {
            text = messageInput.getText();
        } else {
            text = null;
        }
        // Worked example: the input "hi @jo" with a member whose number is 555 keeps "hi " before
        // the last '@' and becomes "hi @555 ".
        String prevText = String.valueOf(text);
        // Drop the partially typed mention after the last '@'
        String textBeforeMention = prevText.substring(0, StringsKt.lastIndexOf(prevText, "@", prevText.length() - 1, false));
        Intrinsics.checkNotNullExpressionValue(textBeforeMention, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        String updatedText = textBeforeMention + "@" + members.getPhoneNumber() + " ";
        // Any occurrence of a cached member's name in the text, whether it is a mention or not, is
        // replaced with that member's phone number. This puts every earlier mention back into
        // number form before all mentions are resolved again below.
        HashMap userHashMapTemp = fragment.contactNameCache;
        for (String key : (Set<String>) userHashMapTemp.keySet()) {
            Object obj = userHashMapTemp.get(key);
            Intrinsics.checkNotNull(obj);
            String name = ((ChatGroupMembers) obj).getName();
            Intrinsics.checkNotNullExpressionValue(name, "userHashMapTemp[key]!!.name");
            if (StringsKt.contains(updatedText, name, false)) {
                Object memberForName = userHashMapTemp.get(key);
                Intrinsics.checkNotNull(memberForName);
                String name2 = ((ChatGroupMembers) memberForName).getName();
                Intrinsics.checkNotNullExpressionValue(name2, "userHashMapTemp[key]!!.name");
                Object memberForNumber = userHashMapTemp.get(key);
                Intrinsics.checkNotNull(memberForNumber);
                String phoneNumber2 = ((ChatGroupMembers) memberForNumber).getPhoneNumber();
                Intrinsics.checkNotNullExpressionValue(phoneNumber2, "userHashMapTemp[key]!!.phoneNumber");
                updatedText = StringsKt.replace(updatedText, name2, phoneNumber2, false);
            }
        }
        // Words split out by AppUtils.splitWords that match the fragment's mentionPattern are the
        // mentions to resolve.
        ArrayList words = new ArrayList(AppUtils.splitWords(updatedText));
        ArrayList contactNumbers = new ArrayList<>();
        int size = words.size();
        for (int i = 0; i < size; i++) {
            CharSequence word = (CharSequence) words.get(i);
            if (fragment.mentionPattern.matcher(word).find()) {
                contactNumbers.add(words.get(i));
            }
        }
        int highlightColor = ResourcesCompat.getColor(fragment.getResources(), R.color.highlight, null);
        ArrayList mentions = new ArrayList<>();
        int mentionCount = contactNumbers.size();
        for (int i = 0; i < mentionCount; i++) {
            // substring(1) drops each mention's leading character to get the number. The number is
            // resolved through the application's contactHashMap, or through an empty map when that
            // is null. The number form in the text is then replaced with "@" plus the resolved
            // name, and that string is kept for highlighting.
            AppUtils2 companion = AppUtils3.Companion;
            String contactName = AppUtils2.resolveContactName(PayBoardIndicApplication.contactHashMap != null ? PayBoardIndicApplication.contactHashMap : new HashMap<String, String>(), ((String) contactNumbers.get(i)).substring(1));
            updatedText = StringsKt.replace(updatedText, (String) contactNumbers.get(i), "@" + contactName, false);
            mentions.add("@" + contactName);
        }
        SpannableString spanText = new SpannableString(updatedText);
        // searchCounter moves the search start past each mention as it is found. A name mentioned
        // twice therefore colours its first and then its second occurrence, not the first one
        // twice.
        int searchCounter = 0;
        for (String m : (ArrayList<String>) mentions) {
            int start = StringsKt.indexOf(updatedText, m, searchCounter, false);
            searchCounter = m.length() + start;
            if (start >= 0) {
                // Text typed at either edge is not coloured.
                spanText.setSpan(new ForegroundColorSpan(highlightColor), start, searchCounter, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        ChatFragmentBinding binding2 = fragment.binding;
        if (binding2 != null) {
            ChatScreenBinding chatScreenBinding2 = binding2.nativeAd;
            if (chatScreenBinding2 != null) {
                TextView inputView = chatScreenBinding2.messageInput;
                if (inputView != null) {
                    inputView.setText(spanText);
                }
            }
        }
        ChatFragmentBinding binding3 = fragment.binding;
        if (binding3 != null) {
            ChatScreenBinding chatScreenBinding3 = binding3.nativeAd;
            if (chatScreenBinding3 != null) {
                EditText inputet2 = chatScreenBinding3.messageInput;
                if (inputet2 != null) {
                    // The caret goes to the end of the rebuilt text, after the trailing space, so
                    // typing continues after the new mention.
                    inputet2.setSelection(spanText.length());
                }
            }
        }
    }

    public boolean isMediaPlaying() {
        return this.fragment.mediaPlayer != null && this.fragment.mediaPlayer.isPlaying();
    }

    public void onMessageUpdated(FBChatMessage message, String beforeChildName) {
        ChatFragment fragment = this.fragment;
        ChatFragmentBinding binding = fragment.binding;
        // The header is hidden on every update event, even when the message is null.
        if (binding != null) {
            View relativeHeader = binding.relativeHeader;
            if (relativeHeader != null) {
                relativeHeader.setVisibility(View.GONE);
            }
        }
        if (message != null) {
            RecyclerView.Adapter adapter = fragment.messageAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // unreadMessageCount is incremented on every non-null update, and the list scrolls to
            // count + 1 only while the new count is below the last index. For example, count 3
            // with 10 messages becomes 4, and 4 < 9, so position 5 is shown; at count 8 it becomes
            // 9 and no scroll happens.
            if (++fragment.unreadMessageCount < fragment.getViewModel().messages.size() - 1) {
                ChatFragmentBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    RecyclerView recyclerView = binding2.recyclerChatMessages;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(fragment.unreadMessageCount + 1);
                    }
                }
            }
        }
    }

    public void onMessageSelected(int position) {
        // Taps change the selection only while selection mode is on; otherwise they do nothing
        // here.
        if (this.fragment.hasPendingSelection) {
            ChatFragment.toggleMessageSelection(this.fragment, position);
        }
    }

    public void onMessageLongPressed(int position) {
        // A long press outside selection mode starts a fresh selection by clearing the old set.
        // Selection mode and the action mode start only for an in-range position whose message
        // ChatMessageHelper.isMessageVisible accepts. The action mode uses the fragment's
        // recordingListener as its callback and starts only when the fragment has an activity and
        // no action mode is open.
        if (!this.fragment.hasPendingSelection) {
            this.fragment.selectedMessages.clear();
            if (position < this.fragment.getViewModel().messages.size()) {
                Object message = this.fragment.getViewModel().messages.get(position);
                Intrinsics.checkNotNullExpressionValue(message, "viewModel.messageList[position]");
                if (ChatMessageHelper.isMessageVisible((FBChatMessage) message)) {
                    this.fragment.hasPendingSelection = true;
                    if (this.fragment.getActivity() != null && this.fragment.actionMode == null) {
                        ChatFragment chatFragment = this.fragment;
                        Activity activity = chatFragment.getActivity();
                        Intrinsics.checkNotNull(activity);
                        chatFragment.actionMode = activity.startActionMode(this.fragment.recordingListener);
                    }
                }
            }
        }
        // The toggle runs on every long press, including out-of-range or rejected positions and
        // presses made while selection mode was already on.
        ChatFragment.toggleMessageSelection(this.fragment, position);
    }

    public void playAudio(String audioLink) {
        // togglePlayback runs before the player is touched, even when the player is null.
        ChatFragment.togglePlayback(this.fragment);
        try {
            if (this.fragment.mediaPlayer != null) {
                // reset returns the player to its idle state from whatever state the last clip
                // left, and setDataSource requires that state. prepare is synchronous, so start
                // follows once the source is ready.
                this.fragment.mediaPlayer.reset();
                this.fragment.mediaPlayer.setDataSource(audioLink);
                this.fragment.mediaPlayer.prepare();
                this.fragment.mediaPlayer.start();
                ChatFragmentBinding binding = this.fragment.binding;
                AudioRecordingBinding sideMenu = binding != null ? binding.sideMenu : null;
                SeekBar seekStartTime = sideMenu != null ? (SeekBar) sideMenu.seekBar : null;
                if (seekStartTime != null) {
                    // The side menu's seek bar restarts at 0 with a maximum of 100, a percentage
                    // range.
                    seekStartTime.setProgress(0);
                }
                ChatFragmentBinding binding2 = this.fragment.binding;
                AudioRecordingBinding sideMenu2 = binding2 != null ? binding2.sideMenu : null;
                SeekBar seekMaxTime = sideMenu2 != null ? (SeekBar) sideMenu2.seekBar : null;
                if (seekMaxTime != null) {
                    seekMaxTime.setMax(100);
                }
                // Handler() binds to the calling thread's looper and replaces the fragment's
                // previous handler; stopRecordingTask is then posted on it after 100 ms.
                this.fragment.handler = new Handler();
                this.fragment.handler.postDelayed(this.fragment.stopRecordingTask, 100L);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onNewMessageAdded(FBChatMessage message, String previousChildName) {
        ChatFragment fragment = this.fragment;
        ChatFragmentBinding binding = fragment.binding;
        if (binding != null) {
            View relativeHeader = binding.relativeHeader;
            if (relativeHeader != null) {
                relativeHeader.setVisibility(View.GONE);
            }
        }
        if (message != null) {
            RecyclerView.Adapter adapter = fragment.messageAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ChatFragmentBinding binding2 = fragment.binding;
            if (binding2 != null) {
                RecyclerView recyclerView = binding2.recyclerChatMessages;
                if (recyclerView != null) {
                    // New messages scroll the list to its last item, size - 1, whereas updates
                    // follow unreadMessageCount.
                    recyclerView.scrollToPosition(fragment.getViewModel().messages.size() - 1);
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        Fragment fragment = this.fragment;
        // The result object is not read; storage access is checked again directly. Without access,
        // a short toast shows the permission message. The text comes from the application's
        // languageStrings when the application context is a ScrollStateAware, and from the
        // resource string when that lookup gives null.
        if (!AppUtils.hasStorageAccess(fragment.getContext())) {
            FragmentActivity activity = fragment.getActivity();
            FragmentActivity requireContext = fragment.getActivity();
            String charSequence = "";
            if (requireContext != null) {
                Context context = requireContext.getApplicationContext();
                if (context != null && context instanceof ScrollStateAware) {
                    charSequence = StringResolver.getString(context, R.string.all_permissions_not_grated,
                            ((PayBoardIndicApplication) (ScrollStateAware) context).languageStrings);
                    if (charSequence == null) {
                        charSequence = ResourceLookup.getString(requireContext, R.string.all_permissions_not_grated,
                                "context.resources.getString(resName)");
                    }
                }
                // Literal backslash-n pairs in the text become real line breaks before it is
                // shown.
                charSequence = StringsKt.replace(charSequence, "\\n", "\n", false);
            }
            Toast.makeText(activity, charSequence, Toast.LENGTH_SHORT).show();
        }
    }
}
