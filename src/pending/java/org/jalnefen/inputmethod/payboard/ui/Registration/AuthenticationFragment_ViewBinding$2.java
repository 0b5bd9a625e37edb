/*
 * Forwards a click on one bound view to the fragment's onViewClicked and passes the clicked view
 * along, so the fragment can tell which control fired.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthenticationFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final AuthenticationFragment_ViewBinding binding;

  final AuthenticationFragment fragment;

  AuthenticationFragment_ViewBinding$2(AuthenticationFragment_ViewBinding binding,
      AuthenticationFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
