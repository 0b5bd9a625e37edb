package app.daldenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

/**
 * Row holder for daldenix_row_horizontal. All four views must exist in the layout, or the later
 * bind step fails with a null dereference.
 */
public final class MiniAppViewHolder extends RecyclerView.ViewHolder {
    public final TextView appNameText;
    public final ImageView appIcon;
    public final RelativeLayout cardLayout;
    public final ImageView arrowIcon;

    public MiniAppViewHolder(View view) {
        super(view);
        this.appNameText = view.findViewById(R.id.txtAppName);
        this.appIcon = view.findViewById(R.id.imgDaldeNix);
        this.cardLayout = view.findViewById(R.id.rlMain);
        this.arrowIcon = view.findViewById(R.id.ivRightArrow);
    }
}
