/*
 * Reports a tapped month row by passing its position, not its text, to onMonthSelect, so the first
 * row sends 0.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.view.View;

class DobAdapter$3 implements View.OnClickListener {
  final DobAdapter adapter;

  final int position;

  DobAdapter$3(DobAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.dobSelectionListener.onMonthSelect(position);
  }
}
