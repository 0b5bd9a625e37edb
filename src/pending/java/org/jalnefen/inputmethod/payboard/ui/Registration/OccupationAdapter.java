/*
 * Supplies occupation rows to a list widget, using the region row layout. getView inflates a row
 * only when no recycled view is given, attaches a new view holder as its tag, and on later calls
 * takes the holder back from the recycled view before binding the item at that position.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garrolix.base.models.Occupation;
import com.money91.R;

import java.util.List;

public class OccupationAdapter
    extends ArrayAdapter<Occupation> {
  private LayoutInflater inflater;
  private List<Occupation> list;
  
  public OccupationAdapter(Context context, List<Occupation> list) {
    super(context, R.layout.row_region, list);
    this.list = list;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }
  
  public int getCount() {
    // Counts the same list that was handed to the superclass, which getItem reads, so the count
    // and items stay in step.
    return this.list.size();
  }
  
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
  }
  
  public View getView(int position, View convertView, ViewGroup parent) {
    OccupationAdapter$ViewHolder holder;
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.row_region, null);
      holder = new OccupationAdapter$ViewHolder(this, convertView, (byte)0);
      convertView.setTag(holder);
    } else {
      // A recycled view always carries a holder, since every row inflated above gets one as its
      // tag.
      holder = (OccupationAdapter$ViewHolder)convertView.getTag();
    }
    holder.build(getItem(position));
    return convertView;
  }
}
