/*
 * Forwards a tap on a chat row to the chat fragment as a selection of the row's adapter position.
 * Every mode, including the default, runs the same code, so mode only tells instances apart and
 * never changes the outcome. The fragment is read from adapter.chatFragment at click time, not at
 * construction, so a listener built before the fragment is set still reaches it later. While that
 * field is null, the tap is dropped.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener;

public final class FragmentItemClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    /**
     * Captured when the listener is built and passed unchanged to onMessageSelected; it is never
     * re-read from the adapter.
     */
    public final int position;
    public final int mode;


    public FragmentItemClickListener(ChatAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                {
                    // Null while no fragment is set on the adapter, and the click then has no
                    // effect.
                    ChatFragmentActionListener listener = adapter.chatFragment;
                    if (listener != null) {
                        listener.onMessageSelected(position);
                    }
                    return;
                }
            case 1:
                {
                    ChatFragmentActionListener listener = adapter.chatFragment;
                    if (listener != null) {
                        listener.onMessageSelected(position);
                    }
                    return;
                }
            case 2:
                {
                    ChatFragmentActionListener listener = adapter.chatFragment;
                    if (listener != null) {
                        listener.onMessageSelected(position);
                    }
                    return;
                }
            case 3:
                {
                    ChatFragmentActionListener listener = adapter.chatFragment;
                    if (listener != null) {
                        listener.onMessageSelected(position);
                    }
                    return;
                }
            case 4:
                {
                    ChatFragmentActionListener listener = adapter.chatFragment;
                    if (listener != null) {
                        listener.onMessageSelected(position);
                    }
                    return;
                }
            case 5:
                {
                    ChatFragmentActionListener listener = adapter.chatFragment;
                    if (listener != null) {
                        listener.onMessageSelected(position);
                    }
                    return;
                }
            case 6:
                {
                    ChatFragmentActionListener listener = adapter.chatFragment;
                    if (listener != null) {
                        listener.onMessageSelected(position);
                    }
                    return;
                }
            // Values beyond 6 land here with the same result as cases 0 to 6.
            default:
                {
                    ChatFragmentActionListener listener = adapter.chatFragment;
                    if (listener != null) {
                        listener.onMessageSelected(position);
                    }
                    return;
                }
        }

    }
}
