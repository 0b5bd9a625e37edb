/*
 * Holds one category row's name text, tick icon and click area, each looked up once by id so that
 * CategoryAdapter can bind them on every reuse.
 */
package app.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
	public final TextView nameText;

	public final ImageView checkIcon;

	public final RelativeLayout clickArea;

	public CategoryViewHolder2(View itemView) {
		super(itemView);
		nameText = itemView.findViewById(R.id.txtName);
		clickArea = itemView.findViewById(R.id.rlClick);
		checkIcon = itemView.findViewById(R.id.ivCheck);
	}
}
