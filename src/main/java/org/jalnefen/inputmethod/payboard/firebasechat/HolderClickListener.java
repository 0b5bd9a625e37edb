/*
 * Relays a click on one view of a chat message row to another view of the same
 * ChatMessageViewHolder by calling performClick on it, so the target's own click handling runs as
 * if it had been tapped. The mode picks the target: 0 the opponent layout, 5 the own layout, 2 to
 * 4 the opponent media layout, and 1, 6 and any other value the own media layout.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    public final ChatMessageViewHolder holder;
    // selects which of the holder's views receives the forwarded click
    public final int mode;

    public HolderClickListener(ChatMessageViewHolder chatMessageViewHolder, int mode) {
        this.mode = mode;
        this.holder = chatMessageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ChatMessageViewHolder holder = this.holder;
        switch (this.mode) {
            case 0:
                {
                    // The target is read from the holder at click time; a null view turns the
                    // click into a no-op instead of throwing.
                    View containerView = holder.oppLayout;
                    if (containerView != null) {
                        // Runs the target's OnClickListener if it has one, and the returned flag
                        // is ignored here.
                        containerView.performClick();
                    }
                    return;
                }
            case 1:
                {
                    View messageView = holder.meMediaLayout;
                    if (messageView != null) {
                        messageView.performClick();
                    }
                    return;
                }
            case 2:
                {
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performClick();
                    }
                    return;
                }
            case 3:
                {
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performClick();
                    }
                    return;
                }
            case 4:
                {
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performClick();
                    }
                    return;
                }
            case 5:
                {
                    View layoutView = holder.meLayout;
                    if (layoutView != null) {
                        layoutView.performClick();
                    }
                    return;
                }
            case 6:
                {
                    View messageView = holder.meMediaLayout;
                    if (messageView != null) {
                        messageView.performClick();
                    }
                    return;
                }
            // Any mode above 6 or below 0 also lands on the own media layout, the same as 1 and 6.
            default:
                {
                    View messageView = holder.meMediaLayout;
                    if (messageView != null) {
                        messageView.performClick();
                    }
                    return;
                }
        }

    }
}
