/*
 * Loads a page of older chat history into a shared ChatViewModel, inserting each decoded message
 * at the index held in messageCount. The child whose key equals lastKey marks the page boundary.
 * At that child the bound moves to firstKey, and the fragment listener gets a null message with
 * that key. Changed children are merged through ChatViewModel.updateMessage.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.DataSnapshot;

import com.google.firebase.database.ChildEventListener;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.chat.model.FBChatMessage;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;


public final class ChatHistoryListener implements ChildEventListener {
    public final ChatViewModel viewModel;

    public ChatHistoryListener(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }
    /**
     * Any exception while decoding or notifying is swallowed.
     */
    @Override
    public final void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        try {
            ChatViewModel viewModel = this.viewModel;
            FBChatMessage message = dataSnapshot.getValue(FBChatMessage.class);
            // Only a child seen while the count is zero sets firstKey; later children leave it
            // unchanged.
            if (viewModel.messageCount == 0) {
                viewModel.firstKey = String.valueOf(dataSnapshot.getKey());
            }
            if (!Intrinsics.areEqual(String.valueOf(dataSnapshot.getKey()), viewModel.lastKey)) {
                if (message != null) {
                    String key = dataSnapshot.getKey();
                    if (key != null) {
                        message.setMessageKey(key);
                    }
                    // Inserting at messageCount keeps arrival order: with messageCount 2 the next
                    // message goes to index 2 and the count becomes 3.
                    viewModel.messages.add(viewModel.messageCount, message);
                }
                ChatFragmentActionListener chatFragmentActionListener = viewModel.chatListener;
                if (chatFragmentActionListener != null) {
                    String key2 = dataSnapshot.getKey();
                    Intrinsics.checkNotNull(key2);
                    chatFragmentActionListener.onMessageUpdated(message, key2);
                }
                // The count advances even when decoding gave a null message, so it counts children
                // rather than stored messages.
                viewModel.messageCount++;
                return;
            }
            // The boundary child is neither stored nor counted; lastKey is reset to firstKey so
            // the next boundary check compares against the first key of this page.
            viewModel.lastKey = viewModel.firstKey;
            ChatFragmentActionListener chatFragmentActionListener2 = viewModel.chatListener;
            if (chatFragmentActionListener2 != null) {
                String key3 = dataSnapshot.getKey();
                Intrinsics.checkNotNull(key3);
                // For the boundary child the listener receives null in place of a message.
                chatFragmentActionListener2.onMessageUpdated(null, key3);
            }
        } catch (Exception e) {
        }
    }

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
    public final void onChildMoved(DataSnapshot p0, String previousChildName) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onCancelled(DatabaseError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
