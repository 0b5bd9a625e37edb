/*
 * Holds the row's txtItem text view, found once in the constructor so binding code can set its
 * text directly.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class SimpleTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView itemText;

    public SimpleTextViewHolder(final View view)
    {

        super(view);
        itemText = view.findViewById(R.id.txtItem);
    }
}
