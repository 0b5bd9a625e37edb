/*
 * Holds the title, checkbox and clickable parent layout of one single_row_select_dob row, looked
 * up once when the holder is created. The adapter sets the title and check state on each bind and
 * puts the click listener on the parent layout rather than on the checkbox.
 */
package app.registration;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class SelectRowViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final CheckBox checkBox;
    public final ViewGroup parentLayout;

    public SelectRowViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        this.parentLayout = (ViewGroup) view.findViewById(R.id.parent_layout);
    }
}
