/*
 * Shows a list of either cities or occupations, depending on the mode passed to the constructor:
 * mode 0 treats every item as a CityModel, and any other mode treats it as an Occupation. Both
 * modes inflate the same row layout and fill only the name text, blanking the code text. Row views
 * are recycled through a view holder stored as the view's tag, so the holder type matches the mode
 * for the adapter's whole life.
 */
package app.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.models.Occupation;

import java.util.List;

public final class CityOccupationAdapter extends ArrayAdapter {
    public final int mode;
    /**
     * The same list handed to the superclass; getCount reads its size here, while getView reads
     * entries through getItem.
     */
    public final List items;
    public final LayoutInflater inflater;

    @Override
    public final int getCount() {
        // Both branches return the same size, so an empty list gives zero rows in either mode.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View occupationRow;
        OccupationViewHolder occupationViewHolder;
        View cityRow;
        CityViewHolder cityViewHolder;
        switch (this.mode) {
            case 0:
                // A null view means there is no recycled row, so a new row is inflated and its
                // holder cached in the tag. Otherwise the tag is reused, and the cast only works
                // for a row this adapter built in the same mode.
                if (view == null) {
                    cityRow = this.inflater.inflate(R.layout.row_region, (ViewGroup) null);
                    cityViewHolder = new CityViewHolder(cityRow);
                    cityRow.setTag(cityViewHolder);
                } else {
                    cityViewHolder = (CityViewHolder) view.getTag();
                    cityRow = view;
                }
                // In mode 0 every list entry must be a CityModel, or this cast throws
                // ClassCastException.
                CityModel cityModel = (CityModel) getItem(i);
                cityViewHolder.nameView.setText(cityModel.getName());
                // The code field is cleared on every bind, so a recycled row never keeps text
                // there.
                cityViewHolder.codeView.setText("");
                return cityRow;
            default:
                if (view == null) {
                    occupationRow = this.inflater.inflate(R.layout.row_region, (ViewGroup) null);
                    occupationViewHolder = new OccupationViewHolder(occupationRow);
                    occupationRow.setTag(occupationViewHolder);
                } else {
                    occupationViewHolder = (OccupationViewHolder) view.getTag();
                    occupationRow = view;
                }
                Occupation occupation = (Occupation) getItem(i);
                occupationViewHolder.nameView.setText(occupation.getName());
                occupationViewHolder.codeView.setText("");
                return occupationRow;
        }
    }

    @Override
    public final void notifyDataSetChanged() {
        // Either mode just forwards to the superclass, which refreshes the attached list view.
        switch (this.mode) {
            case 0:
                super.notifyDataSetChanged();
                return;
            default:
                super.notifyDataSetChanged();
                return;
        }
    }

    public CityOccupationAdapter(FragmentActivity fragmentActivity, List list, int i) {
        // The row layout and list go to ArrayAdapter, which getItem above depends on.
        super(fragmentActivity, R.layout.row_region, list);
        this.mode = i;
        this.items = list;
        // The inflater comes from the activity's system service and is used for every new row.
        this.inflater = (LayoutInflater) fragmentActivity.getSystemService("layout_inflater");
    }
}
