/*
 * Relays a long press on one view of a chat message row to another view of the same
 * ChatMessageViewHolder by calling performLongClick on it, so the target's own long-click handling
 * runs. The index picks the target: 0 the opponent layout, 9 the own layout, 3 to 8 the opponent
 * media layout, and 1, 2, 10, 11 and any other value the own media layout. The target is looked up
 * on every press, so if the holder's view fields change after construction, the current views are
 * the ones reached.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

public final class HolderLongClickListener implements View.OnLongClickListener {
    public final ChatMessageViewHolder holder;
    // selects which of the holder's views receives the forwarded long click
    public final int index;


    public HolderLongClickListener(ChatMessageViewHolder chatMessageViewHolder, int index) {
        this.index = index;
        this.holder = chatMessageViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatMessageViewHolder holder = this.holder;
        switch(this.index) {
            case 0:
                {
                    // A null target skips the relay, but the press is still reported as handled
                    // below.
                    View containerView = holder.oppLayout;
                    if (containerView != null) {
                        // The boolean from performLongClick, which tells whether the target
                        // handled the press, is discarded.
                        containerView.performLongClick();
                    }
                    // Returning true consumes the long press, so the view does not also deliver a
                    // click when the finger lifts; this holds even when no target exists.
                    return true;
                }
            case 1:
                {
                    View messageView = holder.meMediaLayout;
                    if (messageView != null) {
                        messageView.performLongClick();
                    }
                    return true;
                }
            case 2:
                {
                    View messageView = holder.meMediaLayout;
                    if (messageView != null) {
                        messageView.performLongClick();
                    }
                    return true;
                }
            case 3:
                {
                    // Six indexes, 3 to 8, share this target.
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performLongClick();
                    }
                    return true;
                }
            case 4:
                {
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performLongClick();
                    }
                    return true;
                }
            case 5:
                {
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performLongClick();
                    }
                    return true;
                }
            case 6:
                {
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performLongClick();
                    }
                    return true;
                }
            case 7:
                {
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performLongClick();
                    }
                    return true;
                }
            case 8:
                {
                    View cardView = holder.oppMediaLayout;
                    if (cardView != null) {
                        cardView.performLongClick();
                    }
                    return true;
                }
            case 9:
                {
                    // Index 9 is the only one routed to the own layout.
                    View layoutView = holder.meLayout;
                    if (layoutView != null) {
                        layoutView.performLongClick();
                    }
                    return true;
                }
            case 10:
                {
                    View messageView = holder.meMediaLayout;
                    if (messageView != null) {
                        messageView.performLongClick();
                    }
                    return true;
                }
            case 11:
                {
                    View messageView = holder.meMediaLayout;
                    if (messageView != null) {
                        messageView.performLongClick();
                    }
                    return true;
                }
            // Indexes above 11 or below 0 reach the own media layout, matching 1, 2, 10 and 11.
            default:
                {
                    View messageView = holder.meMediaLayout;
                    if (messageView != null) {
                        messageView.performLongClick();
                    }
                    return true;
                }
        }

    }
}
