/*
 * Holds the title, check box and clickable container of one date-of-birth row. They are looked up
 * once when the row is created, so each bind can reuse them.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.money91.R;

class DobAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  TextView title;

  CheckBox checkBox;

  ViewGroup parentLayout;

  public DobAdapter$MyViewHolder(View view) {
    super(view);
    title = (TextView) view.findViewById(R.id.tv_title);
    checkBox = (CheckBox) view.findViewById(R.id.checkbox);
    parentLayout = (ViewGroup) view.findViewById(R.id.parent_layout);
  }
}
