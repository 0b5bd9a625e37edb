package app.ui.common.feature.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.channel_model.ChannelCategory;
import com.money91.R;

import java.util.List;

/** The channel categories by name; the selected one is marked, and a tap selects another. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    private final Context context;
    private final List<ChannelCategory> categories;
    private int selectedPosition;
    private final CategoryClickListener listener;

    public CategoryAdapter(Context context, List<ChannelCategory> categories, int selectedPosition, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.name.setText(categories.get(position).getName());
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int tapped = holder.getAdapterPosition();
            int previous = selectedPosition;
            selectedPosition = tapped;
            notifyItemChanged(previous);
            notifyItemChanged(tapped);
            listener.onCategoryClick(tapped);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CategoryHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.categoryName);
        }
    }
}
