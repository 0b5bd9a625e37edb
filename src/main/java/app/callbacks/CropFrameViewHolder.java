/*
 * Holds the icon, title and clickable layout of one crop frame row, looked up once when the row
 * view is created so CropFrameAdapter can rebind them without searching the layout again.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class CropFrameViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final LinearLayout clickArea;

    public CropFrameViewHolder(View itemView) {
        super(itemView);
        this.icon = itemView.findViewById(R.id.iv_capture);
        this.title = itemView.findViewById(R.id.tv_title);
        this.clickArea = itemView.findViewById(R.id.lnrClick);
    }
}
