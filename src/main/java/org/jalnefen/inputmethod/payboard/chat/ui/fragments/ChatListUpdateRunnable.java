/*
 * Replaces the list fragment's items with a new list, refreshes the adapter, then shows the empty
 * message view when no items remain and hides it otherwise.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.view.View;

import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.utils.UserPrefs;

import java.util.List;

public final class ChatListUpdateRunnable implements Runnable {
    public final ChatListFragment fragment;
    public final List items;

    public ChatListUpdateRunnable(ChatListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatListFragment fragment = this.fragment;
        // Cleared before the detach check, so a fragment with no activity, or a null UserPrefs
        // instance, ends up with an empty list that the adapter is never told about.
        fragment.getViewModel().items.clear();
        if (fragment.getActivity() == null || UserPrefs.getInstance() == null) {
            return;
        }
        fragment.getViewModel().items.addAll(items);
        fragment.getAdapter().notifyDataSetChanged();
        // Shown only when the binding and message view exist and the list is empty: with zero
        // items, size 0 is below 1 and the view becomes VISIBLE.
        if (((fragment.binding != null ? (TextViewLocalized) fragment.binding.messageView : null) != null) && fragment.getViewModel().items.size() < 1) {
            TextViewLocalized messageView = fragment.binding != null ? (TextViewLocalized) fragment.binding.messageView : null;
            if (messageView != null) {
                messageView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // With no binding or message view there is nothing to hide, so the method stops.
        if (!((fragment.binding != null ? (TextViewLocalized) fragment.binding.messageView : null) != null)) {
            return;
        }
        TextViewLocalized messageView2 = fragment.binding != null ? (TextViewLocalized) fragment.binding.messageView : null;
        if (messageView2 != null) {
            messageView2.setVisibility(View.GONE);
        }
    }
}
