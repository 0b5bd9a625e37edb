/*
 * Reports a tapped date row by parsing the row's text, for example "15" becomes 15, and passing it
 * to onDateSelect. Non-numeric text throws NumberFormatException.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.view.View;

class DobAdapter$2 implements View.OnClickListener {
  final DobAdapter adapter;

  final int position;

  DobAdapter$2(DobAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.dobSelectionListener.onDateSelect(Integer.parseInt(adapter.arrayList.get(position)));
  }
}
