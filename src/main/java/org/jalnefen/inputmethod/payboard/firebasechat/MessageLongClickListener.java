/*
 * Handles a long press on a chat message row. If the adapter's clickEnabled flag is off, the press
 * turns it on and hides that row's meSelectLayout. Each press then reports the row's current
 * adapter position to the adapter's chatFragment. actionType values 0 to 5 have their own case,
 * and any other value goes to default.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class MessageLongClickListener implements View.OnLongClickListener {
    /**
     * Selects the switch case in onLongClick. Values outside 0 to 5 use default.
     */
    public final int actionType;
    /**
     * The ChatAdapter whose clickEnabled flag and chatFragment listener a press uses.
     */
    public final ChatAdapter fragment;
    public final ChatMessageViewHolder holder;
    public final int position;

    /**
     * position is the row when the listener is made; a press reports the holder's row at that time,
     * and nothing while the row's place in the list is not known.
     */
    public MessageLongClickListener(ChatAdapter fragment, ChatMessageViewHolder holder, int position, int actionType) {
        this.actionType = actionType;
        this.fragment     = fragment;
        this.holder       = holder;
        this.position     = position;
    }

    // Every action type shares the same long-press handling.
    @Override
    public final boolean onLongClick(View view) {

        switch (actionType){
            case 0:{
                ChatAdapter this$0 = fragment;
                ChatMessageViewHolder holder = this.holder;

                // Read when the press happens, so a row that has moved since binding reports its
                // new index. A row bound at 3 reports 5 after two rows are inserted above it.
                int position = holder.getAdapterPosition();

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                // Only the press that turns clickEnabled on hides this row's meSelectLayout. While
                // the flag is already true, later presses leave every row's layout alone.
                if (!this$0.clickEnabled) {
                    this$0.clickEnabled = true;

                    View meSelectLayout = holder.meSelectLayout;
                    if (meSelectLayout != null) {
                        meSelectLayout.setVisibility(View.INVISIBLE);
                    }
                }
                // A null chatFragment means no report, though the flag change above has already
                // happened.
                org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener listener = this$0.chatFragment;
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onMessageLongPressed(position);
                }
                // Without this break, case 0 would fall into case 1 and call onMessageLongPressed
                // a second time.
                break;
            }
            // Cases 1 to 5 repeat case 0 step for step. A change to the long-press steps must be
            // made in each case and in default to keep all action types alike.
            case 1:{
                ChatAdapter this$0 = fragment;
                ChatMessageViewHolder holder = this.holder;


                int position = holder.getAdapterPosition();
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (!this$0.clickEnabled) {
                    this$0.clickEnabled = true;

                    View meSelectLayout = holder.meSelectLayout;
                    if (meSelectLayout != null) {
                        meSelectLayout.setVisibility(View.INVISIBLE);
                    }
                }
                org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener listener = this$0.chatFragment;
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onMessageLongPressed(position);
                }
                break;
            }
            case 2:{
                ChatAdapter this$0 = fragment;
                ChatMessageViewHolder holder = this.holder;


                int position = holder.getAdapterPosition();
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (!this$0.clickEnabled) {
                    this$0.clickEnabled = true;

                    View meSelectLayout = holder.meSelectLayout;
                    if (meSelectLayout != null) {
                        meSelectLayout.setVisibility(View.INVISIBLE);
                    }
                }
                org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener listener = this$0.chatFragment;
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onMessageLongPressed(position);
                }
                break;
            }
            case 3:{
                ChatAdapter this$0 = fragment;
                ChatMessageViewHolder holder = this.holder;


                int position = holder.getAdapterPosition();
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (!this$0.clickEnabled) {
                    this$0.clickEnabled = true;

                    View meSelectLayout = holder.meSelectLayout;
                    if (meSelectLayout != null) {
                        meSelectLayout.setVisibility(View.INVISIBLE);
                    }
                }
                org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener listener = this$0.chatFragment;
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onMessageLongPressed(position);
                }
                break;
            }
            case 4:{
                ChatAdapter this$0 = fragment;
                ChatMessageViewHolder holder = this.holder;


                int position = holder.getAdapterPosition();
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (!this$0.clickEnabled) {
                    this$0.clickEnabled = true;

                    View meSelectLayout = holder.meSelectLayout;
                    if (meSelectLayout != null) {
                        meSelectLayout.setVisibility(View.INVISIBLE);
                    }
                }
                org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener listener = this$0.chatFragment;
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onMessageLongPressed(position);
                }
                break;
            }
            case 5:{
                ChatAdapter this$0 = fragment;
                ChatMessageViewHolder holder = this.holder;

                int position = holder.getAdapterPosition();
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (!this$0.clickEnabled) {
                    this$0.clickEnabled = true;

                    View meSelectLayout = holder.meSelectLayout;
                    if (meSelectLayout != null) {
                        meSelectLayout.setVisibility(View.INVISIBLE);
                    }
                }
                org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener listener = this$0.chatFragment;
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onMessageLongPressed(position);
                }
                break;
            }
            // Any actionType other than 0 to 5, such as 6 or -1, lands here. As the last case, it
            // needs no break.
            default:{
                ChatAdapter this$0 = fragment;
                ChatMessageViewHolder holder = this.holder;

                int position = holder.getAdapterPosition();
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");

                if (!this$0.clickEnabled) {
                    this$0.clickEnabled = true;

                    View meSelectLayout = holder.meSelectLayout;
                    if (meSelectLayout != null) {
                        meSelectLayout.setVisibility(View.INVISIBLE);
                    }
                }
                org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragmentActionListener listener = this$0.chatFragment;
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onMessageLongPressed(position);
                }
            }
        }
        // Returns true for every action type, even when nothing was reported.
        return true;
    }
}
