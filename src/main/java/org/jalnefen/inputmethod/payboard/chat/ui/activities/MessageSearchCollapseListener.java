/*
 * Keeps the forward screen's search state in step with its search menu item: collapsing the item
 * hides search, while expanding it changes nothing.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSearchCollapseListener implements MenuItemCompat.OnActionExpandListener {

   public final MessageForwardActivity activity;

   public MessageSearchCollapseListener(MessageForwardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
      Intrinsics.checkNotNullParameter(menuItem, "item");
      activity.setSearchVisible(false);
      // Returning true from either method lets the menu item go ahead and collapse or expand.
      return true;
   }

   @Override
   public final boolean onMenuItemActionExpand(MenuItem menuItem) {
      Intrinsics.checkNotNullParameter(menuItem, "item");
      return true;
   }
}
