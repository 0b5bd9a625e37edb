/*
 * Looks up a region row's name text, flag image and clickable container once, when the holder is
 * built, so later binds reuse them.
 */
package language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class RegionViewHolder extends RecyclerView.ViewHolder {

    public final ImageView flagImage;

    public final LinearLayoutCompat parentLayout;

    public final TextView regionName;

    public RegionViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_resion);
        this.regionName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_flag);
        this.flagImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.parent_layout);
        this.parentLayout = (LinearLayoutCompat) findViewById3;
    }

}
