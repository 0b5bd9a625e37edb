/*
 * Dispatches clicks on the chat list screen by an action code fixed when the listener is built, so
 * one listener class can serve several views. Codes 0 and 1 log an analytics event and open
 * GenericActivityForFragment, with the FRAGMENT_TO_OPEN extra naming the screen to host. Code 2
 * logs an event and opens a store link in whichever app handles it. Any other code hides the
 * content and helper panels of the fragment's binding, but only while the content panel is
 * visible.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.FormVariantBinding;
import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

public final class ChatListClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick; every value other than 0, 1 and 2 falls through to the
    * panel-hiding default.
    */
   public final int action;
   /**
    * Supplies the context, the activity launcher and the view binding; a null fragment makes every
    * branch throw at its null check.
    */
   public final ChatListFragment fragment;

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ChatListFragment fragment = this.fragment;
      switch (action) {
         case 0:
         {
            int value = ChatListFragment.INITIAL_STATE;
            // Throws NullPointerException for a null fragment before any event is logged or
            // activity started.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            PayBoardIndicApplication.logFirebaseEvent("invite_frnds_from_chat");
            Intent intent = new Intent(fragment.getContext(), GenericActivityForFragment.class);
            // The string value names the screen the host activity is asked to show; the next
            // branch sends "inviteFriends" under the same key.
            intent.putExtra("FRAGMENT_TO_OPEN", "appInvitation");
            fragment.startActivity(intent);
            return;
         }
         case 1:
         {
            int invitefriends = ChatListFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            PayBoardIndicApplication.logFirebaseEvent("connection_menu_new_friends_clicked");
            Intent respons = new Intent(fragment.getContext(), GenericActivityForFragment.class);
            respons.putExtra("FRAGMENT_TO_OPEN", "inviteFriends");
            fragment.startActivity(respons);
            return;
         }
         case 2:
         {
            int value = ChatListFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            PayBoardIndicApplication.logFirebaseEvent("HOME_KB91_DOWLOAD_CLICK");
            // An implicit VIEW intent lets the system choose the app that opens the link.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.kb91"));
            Context context = fragment.getContext();
            // getContext returns null once the fragment is detached; in that case the event is
            // still logged but nothing opens.
            if (context != null) {
               context.startActivity(intent);
            }

            return;
         }
         default:
         {
            int value = ChatListFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            // The binding is null while the fragment has no views, so each access below re-reads
            // it and null-checks it.
            FormVariantBinding profileViews = fragment.binding;
            boolean flag = false;
            if (profileViews != null) {
               View panel = profileViews.contentPanel;
               // The panels are hidden only if the content panel is currently visible; otherwise the
               // click does nothing.
               if (panel != null && panel.getVisibility() == View.VISIBLE) {
                  flag = true;
               }
            }

            if (flag) {
               // Each panel is read from a fresh binding read; a null binding or a null panel
               // skips only that panel's hide.
               profileViews = fragment.binding;
               RelativeLayout layout;
               if (profileViews != null) {
                  layout = profileViews.contentPanel;
               } else {
                  layout = null;
               }

               if (layout != null) {
                  ViewUtils.hide(layout);
               }

               profileViews = fragment.binding;
               if (profileViews != null) {
                  // helperView is cast to RelativeLayout; the cast throws ClassCastException if
                  // the bound view is another type.
                  layout = (RelativeLayout)profileViews.helperView;
               } else {
                  layout = null;
               }

               if (layout != null) {
                  ViewUtils.hide(layout);
               }
            }

            return;
         }
      }
   }

   public ChatListClickListener(ChatListFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }
}
