/*
 * Lists year, month or day choices for a date-of-birth picker in a RecyclerView. It marks the
 * current choice with a checked box and reports taps through the listener. The type value decides
 * both how the current choice is matched and which click class is attached. Those click classes
 * read arrayList and dobSelectionListener directly, which is why both fields are package-visible.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.money91.R;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.receivers.DobSelectionListener;

public class DobAdapter extends RecyclerView.Adapter<DobAdapter$MyViewHolder> {

    private Context context;
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Holds a value for year and date lists but an index for the month list, as onBindViewHolder
     * shows.
     */
    private int selectedPos = 0;
    /**
     * Only 1 (year), 2 (month) and 5 (date) are handled.
     */
    private int type = 0;
    DobSelectionListener dobSelectionListener;

    public DobAdapter(Context context,
                      ArrayList<String> arrayList,
                      int selectedPos,
                      int type,
                      DobSelectionListener dobSelectionListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.selectedPos = selectedPos;
        this.type = type;
        this.dobSelectionListener = dobSelectionListener;
    }

    @Override
    public DobAdapter$MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_select_dob, parent, false);
        return new DobAdapter$MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DobAdapter$MyViewHolder holder, final int position) {
        // A type other than 1, 2 or 5 leaves the row's text, check box and listener untouched. A
        // reused holder would then keep what it showed before.
        switch (type) {
            case 1:/*for year selection*/
                holder.title.setText(arrayList.get(position));
                // The match is done as text: selectedPos 1990 checks the row "1990". A row with a
                // leading zero, such as "05", would not match 5.
                holder.checkBox.setChecked(String.valueOf(selectedPos).equalsIgnoreCase(arrayList.get(position)));

                // A new listener is set on every bind, so a reused row reports its current
                // position and not an earlier one.
                holder.parentLayout.setOnClickListener(new DobAdapter$1(this, position));
                break;
            case 2:/*for twelve month selection*/
                holder.title.setText(arrayList.get(position));
                // Months match by index, so selectedPos 0 checks the first row whatever its label
                // says.
                holder.checkBox.setChecked(selectedPos == position);

                holder.parentLayout.setOnClickListener(new DobAdapter$3(this, position));
                break;

            case 5:/*for date selection*/
                holder.title.setText(arrayList.get(position));
                // Uses the same text match as the year list, so selectedPos 15 checks the row
                // "15".
                holder.checkBox.setChecked(String.valueOf(selectedPos).equalsIgnoreCase(arrayList.get(position)));

                holder.parentLayout.setOnClickListener(new DobAdapter$2(this, position));
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which replaces the empty list the field starts
        // with.
        return arrayList.size();
    }
}
