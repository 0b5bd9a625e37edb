/*
 * Holds the name text, clickable row and check icon of one category row, each looked up once by id
 * when the holder is built.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    
    public final TextView txtName;
    public final RelativeLayout rlClick;
    public final ImageView ivCheck;
    
    public CategoryViewHolder(View view) {
        super(view);
        this.txtName = (TextView)view.findViewById(R.id.txtName);
        this.rlClick = (RelativeLayout)view.findViewById(R.id.rlClick);
        this.ivCheck = (ImageView)view.findViewById(R.id.ivCheck);
    }
}
