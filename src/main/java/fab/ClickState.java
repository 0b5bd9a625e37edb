package fab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentaro.stickermaker.ClickHandler;
import com.money91.R;

import java.util.List;

/**
 * Rows of the create-post menu sheet, one per {@link ClickData}. A tapped row goes to
 * ClickHandler (kind 6) with this adapter and the row's option; {@link #source} (an ActionData)
 * says which screen opened the sheet and holds the sheet to close.
 */
public class ClickState extends RecyclerView.Adapter<ClickState.OptionHolder> {

    public final List<ClickData> items;
    public final Context context;
    public final Object source;

    public ClickState(List<ClickData> items, Context context, Object source) {
        this.items = items;
        this.context = context;
        this.source = source;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fab_option, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        ClickData option = items.get(position);
        holder.icon.setImageResource(option.iconRes);
        holder.label.setText(option.label);
        holder.itemView.setOnClickListener(new ClickHandler(6, this, option));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public OptionHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_fab_option_icon);
            label = itemView.findViewById(R.id.tv_fab_option_label);
        }
    }
}
