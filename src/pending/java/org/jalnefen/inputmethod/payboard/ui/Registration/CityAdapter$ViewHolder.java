/*
 * Caches the two text views of one city row, so a reused row can be refilled without searching the
 * view tree again.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.view.View;
import android.widget.TextView;

import com.garrolix.base.models.CityModel;
import com.money91.R;

class CityAdapter$ViewHolder {
  private TextView text_name;

  private TextView textViewCode;

  final CityAdapter adapter;

  // Package-visible entry point to the private constructor; the byte only marks the overload.
  CityAdapter$ViewHolder(CityAdapter adapter, View view, byte marker) {
    this(adapter, view);
  }

  private CityAdapter$ViewHolder(CityAdapter adapter, View view) {
    this.adapter = adapter;
    text_name = (TextView) view.findViewById(R.id.textView);
    textViewCode = (TextView) view.findViewById(R.id.textViewCode);
  }

  /**
   * Shows the city name and always blanks the code text. A reused row therefore never shows a
   * value left over from an earlier city.
   */
  public void build(CityModel model) {
    text_name.setText(model.getName());
    textViewCode.setText("");
  }
}
