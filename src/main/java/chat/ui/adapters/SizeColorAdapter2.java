/*
 * Shows a row of string options with one highlighted, tracked by selectedPosition. The highlighted
 * row gets white text on a green rounded background, and the rest get a green border with gray
 * text. getSelectedItem reads the option at that position.
 */
package chat.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import app.callback.ItemClickListener;

import java.util.List;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.GroupDetailActivity;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.ProductPriceBinder;

public final class SizeColorAdapter2
        extends RecyclerView.Adapter {
    public final Context context;
    public List items;
    public final ItemClickListener listener;
    /**
     * Starts at 0, so the first option is highlighted until something changes it. getSelectedItem
     * then needs a list with at least one entry, or get(0) throws.
     */
    public int selectedPosition = 0;

    public SizeColorAdapter2(GroupDetailActivity context, List items, ProductPriceBinder listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public final String getSelectedItem() {
        List list = this.items;
        // Returns an empty string only when the list itself is null.
        return list != null ? (String) list.get(this.selectedPosition) : "";
    }

    @Override
    public final int getItemCount() {
        List<Object> list = this.items;
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SimpleTextViewHolder viewHolder2 = (SimpleTextViewHolder) viewHolder;
        // Items are cast to CharSequence, so the list is expected to hold strings; a null entry
        // shows as empty text.
        if (this.items.get(i) != null)
            viewHolder2.itemText.setText((CharSequence) this.items.get(i));
        else
            viewHolder2.itemText.setText("");
        if (this.selectedPosition == i) {
            viewHolder2.itemText.setTextColor(this.context.getResources().getColor(R.color.white));
            Drawable drawable5 = this.context.getResources().getDrawable(R.drawable.green_rounded_bg);
            viewHolder2.itemText.setBackground(drawable5);
        } else {
            viewHolder2.itemText.setBackground(this.context.getResources().getDrawable(R.drawable.border_green_stoke));
            ((SimpleTextViewHolder) viewHolder).itemText.setTextColor(this.context.getResources().getColor(R.color.gray_6b));
        }
        // The listener is built per bind from the constant 13, this adapter and this holder.
        viewHolder2.itemText.setOnClickListener(new com.google.android.material.snackbar.a_2(13, this, viewHolder2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleTextViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_size_color, viewGroup, false));
    }
}
