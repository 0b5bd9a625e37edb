/*
 * Reacts to layout changes of a ChatFragment view. It acts only when the new bottom edge is above
 * the old one. It then walks the fragment's binding to the chat RecyclerView and its adapter,
 * re-reading the binding at each step because any of them may be null. If the adapter reports at
 * least one item, it posts a ChatUiTask with code 3 on the RecyclerView.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AdLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChatLayoutScrollListener implements View.OnLayoutChangeListener {
    public final ChatFragment fragment;

    public ChatLayoutScrollListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i9 = ChatFragment.INITIAL_STATE;
        ChatFragment chatFragment = this.fragment;
        // Fails fast with an exception if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        // The layout shrank (e.g. the keyboard opened): scroll the chat list if it has items
        if (bottom < oldBottom) {
            // Stays null unless both the binding and an adapter are present; the item count is
            // read into it below.
            Integer num = null;
            AdLayoutBinding chatListViews = chatFragment.binding;
            RecyclerView recyclerView = chatListViews != null ? (RecyclerView) chatListViews.recycler : null;
            if (recyclerView != null) {
                RecyclerView recyclerView2;
                RecyclerView.Adapter adapter;
                RecyclerView.Adapter adapter2;
                chatListViews = chatFragment.binding;
                if (chatListViews == null || (recyclerView2 = (RecyclerView) chatListViews.recycler) == null) {
                    adapter = null;
                } else {
                    adapter = recyclerView2.getAdapter();
                }
                if (adapter != null) {
                    chatListViews = chatFragment.binding;
                    if (!(chatListViews == null || (recyclerView2 = (RecyclerView) chatListViews.recycler) == null)) {
                        adapter2 = recyclerView2.getAdapter();
                        if (!(adapter2 == null)) {
                            num = Integer.valueOf(adapter2.getItemCount());
                        }
                    }
                    // The adapter check just above normally guarantees a value here; checkNotNull
                    // throws if it is still null.
                    Intrinsics.checkNotNull(num);
                    // An empty list has nothing to scroll to, so no task is posted.
                    if (num.intValue() > 0) {
                        AdLayoutBinding chatListViews2 = chatFragment.binding;
                        if (chatListViews2 != null) {
                            RecyclerView recyclerView3 = (RecyclerView) chatListViews2.recycler;
                            if (recyclerView3 != null) {
                                // A 0 ms delay still queues the task behind the current layout
                                // pass, so it runs after the resized layout is applied.
                                recyclerView3.postDelayed(new ChatUiTask(chatFragment, 3), 0);
                            }
                        }
                    }
                }
            }
        }
    }
}
