/*
 * Holds the views of one Daily Tools row. The constructor looks up the icon, the name label and
 * the parent layout once, so binding a row later reuses these references. Any id missing from the
 * row layout leaves its field null.
 */
package app.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

/**
 * RecyclerView.ViewHolder for Daily Tools Recycler View
 */
public final class DailyToolViewHolder extends RecyclerView.ViewHolder {
    public final View parentLayout;
    public final ImageView ivDailyTool;
    public final TextView tvName;

    public DailyToolViewHolder(View itemView) {
        super(itemView);
        ivDailyTool = itemView.findViewById(R.id.ivDailyTool);
        tvName = itemView.findViewById(R.id.tvName);
        parentLayout = itemView.findViewById(R.id.parentLayout);
    }
}
