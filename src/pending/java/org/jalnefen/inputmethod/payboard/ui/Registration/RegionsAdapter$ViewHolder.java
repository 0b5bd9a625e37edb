/*
 * Holds the two text views of one region row, so a recycled row is bound without looking its views
 * up again; build shows the country name and its phone code side by side.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.view.View;
import android.widget.TextView;

import com.garrolix.base.models.Region;
import com.money91.R;

class RegionsAdapter$ViewHolder {
  final RegionsAdapter adapter;
  private TextView text_name;
  private TextView textViewCode;
  
  // Package-visible entry point to the private constructor
  RegionsAdapter$ViewHolder(RegionsAdapter adapter, View view, byte unused) {
    this(adapter, view);
  }
  
  private RegionsAdapter$ViewHolder(RegionsAdapter adapter, View view) {
    this.adapter = adapter;
    this.text_name = ((TextView)view.findViewById(R.id.textView));
    this.textViewCode = ((TextView)view.findViewById(R.id.textViewCode));
  }
  
  public void build(Region region) {
    // The country goes in the main column and its phone code beside it, in the same slots the
    // occupation rows use for name and blank code.
    this.text_name.setText(region.getCountry());
    this.textViewCode.setText(region.getPhoneCode());
  }
}
