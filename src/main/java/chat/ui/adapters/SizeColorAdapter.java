/*
 * Shows a list of strings as selectable chips and highlights the one at selectedIndex. Binding the
 * selected row also reports its text to the ProductPriceBinder passed in as the ItemClickListener.
 * getSelectedItem returns that same entry.
 */
package chat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.google.android.material.snackbar.a_2;

import app.callback.ItemClickListener;

import java.util.List;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.GroupDetailActivity;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ProductPriceBinder;

public final class SizeColorAdapter extends RecyclerView.Adapter
{
     public final List items;
    public  final Context context;
    public  final ItemClickListener listener;
    /**
     * Index of the highlighted row, starting at the first entry; it must stay within items for
     * getSelectedItem to work.
     */
    public int selectedIndex = 0;

    public SizeColorAdapter(GroupDetailActivity context, List items, ProductPriceBinder productPriceBinder)
    {
        this.context = context;
        this.items = items;
        listener = productPriceBinder;
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
       final TextItemViewHolder textItemViewHolder = (TextItemViewHolder)holder;
        // A null entry shows empty text instead of passing null to setText.
        if(items.get(position)!=null)
            textItemViewHolder. itemText.setText((CharSequence) items.get(position));
        else
        textItemViewHolder.itemText.setText("");
        // The listener call sits in bind, so every rebind of the selected row, for example after
        // scrolling back to it, reports the item again.
        if (selectedIndex==position) {
            listener.onItemClick((String) items.get(textItemViewHolder.getAdapterPosition()));
            // The selected row gets white text on green_rounded_bg, and other rows get
            // border_green_stoke with gray_6b; both are reset on each bind because rows are
            // recycled.
            textItemViewHolder.itemText.setTextColor(context.getResources().getColor(R.color.white));
            textItemViewHolder.itemText.setBackground(context.getResources().getDrawable(R.drawable.green_rounded_bg));
        } else {

            textItemViewHolder.itemText.setBackground(context.getResources().getDrawable(R.drawable.border_green_stoke));
            textItemViewHolder.itemText.setTextColor(context.getResources().getColor(R.color.gray_6b));
        }
        textItemViewHolder.itemText.setOnClickListener(new a_2(12,this,textItemViewHolder));



    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.row_size_color, parent, false);
        return new TextItemViewHolder(view);
    }

    public final String getSelectedItem()
    {
        // A null list gives an empty string, while an empty list makes get throw
        // IndexOutOfBoundsException.
        return items != null ? (String) items.get(selectedIndex) : "";
    }
}
