/*
 * Caches the txtItem text view of a row_size_color row, which SizeColorAdapter fills, colors and
 * makes clickable on each bind.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class TextItemViewHolder extends RecyclerView.ViewHolder
{

    public final TextView itemText;

    public TextItemViewHolder (final View view)
    {
        super(view);
        itemText = view.findViewById(R.id.txtItem);
    }
}
