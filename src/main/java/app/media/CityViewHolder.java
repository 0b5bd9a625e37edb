package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

/**
 * Row of CityListAdapter (the city_row layout): the clickable row, the city or state name and the
 * tick shown on the selected row. Views missing from the layout stay null; the adapter checks
 * each one.
 */
public final class CityViewHolder extends RecyclerView.ViewHolder {
    public final View rlClick;
    public final TextView name;
    public final ImageView imgIcon;

    public CityViewHolder(View itemView) {
        super(itemView);
        rlClick = itemView.findViewById(R.id.rlClick);
        name = itemView.findViewById(R.id.name);
        imgIcon = itemView.findViewById(R.id.imgIcon);
    }
}
