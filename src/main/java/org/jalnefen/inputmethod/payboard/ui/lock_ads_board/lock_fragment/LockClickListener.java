/*
 * Passes a debounced click on a tab row or the retry button to LockFeedScreen.oClick, which picks
 * the action from the view's id; every index takes the same branch, so the index changes nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
public class LockClickListener extends DebouncingOnClickListener {
  @Override
  public void doClick(View view) {
    switch(index) {
      case 0:
        screen.oClick(view);
        break;
      case 1:
        screen.oClick(view);
        break;
      case 2:
        screen.oClick(view);
        break;
      case 3:
        screen.oClick(view);
        break;
      case 4:
      default:
        screen.oClick(view);
        break;
    }
  }

  public final int index;
  public final LockFeedScreen screen;
  public LockClickListener(LockFeedScreen screen, int index) {
    this.index = index;
    this.screen = screen;
  }
}
