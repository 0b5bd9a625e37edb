/*
 * Holds the two text views of one occupation row, so a recycled row is bound without looking its
 * views up again; build puts the name in the main column and blanks the code column.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.view.View;
import android.widget.TextView;

import com.garrolix.base.models.Occupation;
import com.money91.R;

class OccupationAdapter$ViewHolder {
  final OccupationAdapter adapter;
  private TextView text_name;
  private TextView textViewCode;
  
  // Package-visible entry point to the private constructor
  OccupationAdapter$ViewHolder(OccupationAdapter adapter, View view, byte unused) {
    this(adapter, view);
  }
  
  private OccupationAdapter$ViewHolder(OccupationAdapter adapter, View view) {
    this.adapter = adapter;
    this.text_name = ((TextView)view.findViewById(R.id.textView));
    this.textViewCode = ((TextView)view.findViewById(R.id.textViewCode));
  }
  
  public void build(Occupation item) {
    text_name.setText(item.getName());
    // Cleared on every build because occupations share the region row layout but have no code to
    // show.
    textViewCode.setText("");
  }
}
