/*
 * Supplies CityModel rows to an adapter view and inflates the row layout only when no row is
 * offered for reuse. Each new row gets a view holder stored in its tag, and reused rows take their
 * holder back from that tag. Every call then fills the holder from the item at the requested
 * position.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garrolix.base.models.CityModel;
import com.money91.R;

import java.util.List;

public class CityAdapter extends ArrayAdapter<CityModel> {

    private List<CityModel> list;
    private LayoutInflater inflater;

    public CityAdapter(Context context, List<CityModel> list) {
        super(context, R.layout.row_region, list);

        this.list = list;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Counts the list that was given to the constructor.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CityAdapter$ViewHolder holder;

        // A null convertView means there is no row to reuse, so one is inflated and a new holder
        // is attached as its tag. Otherwise the tag set here earlier supplies the holder.
        if (view == null) {
            view = inflater.inflate(R.layout.row_region, null);
            holder = new CityAdapter$ViewHolder(this, view, (byte) 0);
            view.setTag(holder);
        }
        else {
            holder = (CityAdapter$ViewHolder) view.getTag();
        }

        // Binding runs on every call, whether the row is new or reused, so a reused row always
        // shows the current position's item.
        holder.build(getItem(position));
        return view;
    }
}
