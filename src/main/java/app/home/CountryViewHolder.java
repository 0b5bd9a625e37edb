/*
 * Holds the views of one country row, looked up once by ID when the holder is built. Each field
 * can be null if the layout lacks that ID, which is why CountryListAdapter checks each one before
 * use.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final TextView countryCodeView;

    public final TextView countryNameView;

    public final View rootLayout;

    public final TextView flagView;

    public final ImageView tickView;

    public CountryViewHolder(View view) {
        super(view);

        this.flagView = (TextView) view.findViewById(R.id.tvFlag);

        this.tickView = (ImageView) view.findViewById(R.id.ivTick);

        this.countryCodeView = (TextView) view.findViewById(R.id.tvCountryCode);

        this.countryNameView = (TextView) view.findViewById(R.id.tvCountryName);

        this.rootLayout = view.findViewById(R.id.parentLayout);
    }

}
