/*
 * Passes a click on one of the profile form's bound views to the fragment's onViewClicked, along
 * with the view itself, so the fragment can branch on which control was tapped.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateUserProfileFragment_ViewBinding$6 extends DebouncingOnClickListener {
  final CreateUserProfileFragment_ViewBinding binding;

  final CreateUserProfileFragment fragment;

  CreateUserProfileFragment_ViewBinding$6(CreateUserProfileFragment_ViewBinding binding,
      CreateUserProfileFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
