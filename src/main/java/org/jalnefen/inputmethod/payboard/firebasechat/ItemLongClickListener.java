/*
 * Reports a long press on a chat row to the fragment through onMessageLongPressed, using the
 * position captured at construction. Before that, it sets the adapter's clickEnabled flag to true
 * if it was false.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final int position;


    public ItemLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter adapter = this.adapter;
        if (!adapter.clickEnabled) {
            adapter.clickEnabled = true;
        }
        ChatFragmentActionListener listener = adapter.chatFragment;
        if (listener != null) {
            listener.onMessageLongPressed(position);
        }
        // The press is consumed even when no fragment is set.
        return true;
    }
}
