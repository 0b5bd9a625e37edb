/*
 * Feeds live Firebase child events into a shared ChatViewModel. Each added child is decoded into
 * an FBChatMessage and tagged with its database key. It is then appended to the model's list,
 * passed to the fragment's listener, counted and reported as the latest message. Changed children
 * are merged through ChatViewModel.updateMessage. The firstKey, lastKey and messageCount written
 * here are shared with ChatHistoryListener.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.ChildEventListener;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.chat.model.FBChatMessage;


import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;


public final class ChatAddedListener implements ChildEventListener {
    public final ChatViewModel viewModel;
    public final Context context;

    public ChatAddedListener(ChatViewModel viewModel, FragmentActivity activity) {
        this.viewModel = viewModel;
        this.context = activity;
    }
    /**
     * Children whose value is null are ignored entirely; any exception thrown while decoding or
     * dispatching is printed and the event dropped.
     */
    @Override
    public final void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");

        if (dataSnapshot.getValue() != null ){
            try {
                ChatViewModel viewModel = ChatAddedListener.this.viewModel;
                Context context = ChatAddedListener.this.context;
                FBChatMessage message = dataSnapshot.getValue(FBChatMessage.class);
                // A message is stored and announced only when the snapshot has a key; the listener
                // then receives the decoded message, which can be null if decoding produced
                // nothing.
                if (dataSnapshot.getKey() != null) {
                    if (message != null) {
                        String key = dataSnapshot.getKey();
                        if (key != null) {
                            message.setMessageKey(key);
                        }
                        // Appended at the end of the shared list, after everything already loaded.
                        viewModel.messages.add(message);
                    }
                    ChatFragmentActionListener chatFragmentActionListener = viewModel.chatListener;
                    if (chatFragmentActionListener != null) {
                        String key2 = dataSnapshot.getKey();
                        Intrinsics.checkNotNull(key2);
                        chatFragmentActionListener.onNewMessageAdded(message, key2);
                    }
                }
                // On the first counted child both paging bounds become its key, and String.valueOf
                // turns a missing key into the text "null". For example, with messageCount 0 and
                // key k1, firstKey and lastKey are both k1 and the count becomes 1.
                if (viewModel.messageCount == 0) {
                    viewModel.firstKey = String.valueOf(dataSnapshot.getKey());
                    viewModel.lastKey = String.valueOf(dataSnapshot.getKey());
                }
                viewModel.messageCount++;
                // Counting and the last-message update run even when the snapshot had no key, as
                // long as its value was non-null.
                viewModel.notifyMessage(context, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same decoding as an added child, but any exception here is swallowed without output.
     */
    @Override
    public final void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        try {
            ChatViewModel viewModel = this.viewModel;
            FBChatMessage message = dataSnapshot.getValue(FBChatMessage.class);
            if (message != null) {
                String key = dataSnapshot.getKey();
                if (key != null) {
                    message.setMessageKey(key);
                }
                ChatViewModel.updateMessage(viewModel, message);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onChildRemoved(DataSnapshot p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
    }

    @Override
    public final void onCancelled(DatabaseError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
