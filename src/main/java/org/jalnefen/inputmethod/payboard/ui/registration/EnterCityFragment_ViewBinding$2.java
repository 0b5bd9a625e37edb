/*
 * Forwards a debounced click on a second bound view to the same EnterCityFragment.onViewClicked,
 * which decides what to do from the view it receives.
 */
package org.jalnefen.inputmethod.payboard.ui.registration;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnterCityFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final EnterCityFragment_ViewBinding binding;  final EnterCityFragment target;
  
  EnterCityFragment_ViewBinding$2(EnterCityFragment_ViewBinding binding, EnterCityFragment target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
