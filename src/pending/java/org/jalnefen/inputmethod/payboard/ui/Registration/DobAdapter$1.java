/*
 * Reports a tapped year row by parsing the row's text as an int and passing it to the listener,
 * for example "1990" becomes 1990. Non-numeric text throws NumberFormatException.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.view.View;

class DobAdapter$1 implements View.OnClickListener {
  final DobAdapter adapter;

  final int position;

  DobAdapter$1(DobAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.dobSelectionListener.onYearSelect(Integer.parseInt(adapter.arrayList.get(position)));
  }
}
