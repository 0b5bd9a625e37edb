/*
 * Shows or hides the chat screen's extra layout as the chat view scrolls. On each scroll event it
 * reads the fragment's layout manager, view model and binding. The layout is made visible only
 * when the first item is on screen and the loaded message count has reached the view model's page
 * size; otherwise it is hidden.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AdLayoutBinding;

public final class ChatScrollListener implements View.OnScrollChangeListener {
    public final ChatFragment chatFragment;

    public ChatScrollListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int classInit = ChatFragment.$r8$clinit;
        ChatFragment chatFragment = this.chatFragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        LinearLayoutManager linearLayoutManager = chatFragment.layoutManager;
        LinearLayout linearLayout = null;
        // A null layout manager throws an uninitialized-property exception naming
        // linearLayoutManageForChat, so the throw null after it is never reached.
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManageForChat");
            throw null;
        }
        // Example: with a page size of 20, showing item 0 with 20 messages loaded makes the layout
        // visible. With 19 messages, or once item 0 has scrolled away, the layout is hidden.
        if (linearLayoutManager.findFirstVisibleItemPosition() == 0 && chatFragment.getViewModel().messages.size() >= chatFragment.getViewModel().pageSize) {
            AdLayoutBinding chatListViews = chatFragment.binding;
            // Without a binding, linearLayout stays null and visibility is left unchanged.
            if (chatListViews != null) {
                linearLayout = (LinearLayout) chatListViews.extraLayout;
            }
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            // Returns so the hide branch below does not undo the show.
            return;
        }
        AdLayoutBinding chatListViews2 = chatFragment.binding;
        if (chatListViews2 != null) {
            linearLayout = (LinearLayout) chatListViews2.extraLayout;
        }
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
