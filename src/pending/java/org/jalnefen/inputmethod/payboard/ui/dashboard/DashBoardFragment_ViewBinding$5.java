/*
 * Debounced listener set on the ll_browser container by DashBoardFragment_ViewBinding. Its doClick
 * forwards the clicked view to the same onClick method the other tabs use.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DashBoardFragment_ViewBinding$5 extends DebouncingOnClickListener {
  final DashBoardFragment_ViewBinding binding;

  final DashBoardFragment fragment;

  DashBoardFragment_ViewBinding$5(final DashBoardFragment_ViewBinding binding,
      final DashBoardFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
