/*
 * RecyclerView adapter that shows years, months or days as text rows with a checkbox for the
 * profile date picker. onBindViewHolder labels each row, checks the one matching selectedValue,
 * and attaches a RowSelectClickListener whose mode follows the list type. A click then writes the
 * chosen value back through listener. The items, selectedValue and listener are all set in the
 * constructor.
 */
package app.registration;

import java.util.Calendar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import java.util.ArrayList;

import listeners.SelectionListener;

public final class SelectRowAdapter extends RecyclerView.Adapter {
    public ArrayList items = new ArrayList();
    /**
     * For years and days this is the value itself, compared as text; for months it is the
     * zero-based row index.
     */
    public int selectedValue = 0;
    public final Context context;
    public final int mode;
    public final SelectionListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean z;
        SelectRowViewHolder selectRowViewHolder = (SelectRowViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        int selected = this.selectedValue;
        // Mode 1 lists years, 2 months, 5 days
        if (this.mode != 1) {
            // Calendar.MONTH is 2 and Calendar.DAY_OF_MONTH is 5, so these constants serve as mode
            // numbers. Any mode other than 1, 2 or 5 binds nothing on the row.
            if (this.mode == Calendar.MONTH) {
                selectRowViewHolder.titleView.setText((CharSequence) arrayList.get(position));
                // Example: a selectedValue of 3 checks the row at index 3.
                if (selected == position) {
                    z = true;
                } else {
                    z = false;
                }
                selectRowViewHolder.checkBox.setChecked(z);
                // The row listener uses its own mode numbers: year is 0, day is 1 and month is 2.
                selectRowViewHolder.parentLayout.setOnClickListener(new RowSelectClickListener(this, position, 2));
            } else if (this.mode == Calendar.DAY_OF_MONTH) {
                selectRowViewHolder.titleView.setText((CharSequence) arrayList.get(position));
                // The comparison is on text, so a selectedValue of 7 checks the row labelled "7"
                // but not one labelled "07".
                selectRowViewHolder.checkBox.setChecked(String.valueOf(selected).equalsIgnoreCase((String) arrayList.get(position)));
                selectRowViewHolder.parentLayout.setOnClickListener(new RowSelectClickListener(this, position, 1));
            }
        } else {
            selectRowViewHolder.titleView.setText((CharSequence) arrayList.get(position));
            selectRowViewHolder.checkBox.setChecked(String.valueOf(selected).equalsIgnoreCase((String) arrayList.get(position)));
            selectRowViewHolder.parentLayout.setOnClickListener(new RowSelectClickListener(this, position, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without being attached, so it takes the
        // RecyclerView's layout parameters.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.single_row_select_dob, viewGroup, false);
        return new SelectRowViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public SelectRowAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, int initialValue, int listMode, SelectionListener listener) {
        this.context = fragmentActivity;
        this.items = arrayList;
        this.selectedValue = initialValue;
        this.mode = listMode;
        this.listener = listener;
    }
}
