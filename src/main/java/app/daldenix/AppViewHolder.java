/*
 * Holds the icon and name views of one app row, looked up once when the holder is created so
 * binding can set them directly.
 */
package app.daldenix;


import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameText;

    public AppViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.appIcon);
        // The check throws right here if the inflated row lacks this id, so a wrong layout fails
        // at creation rather than during bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.appIcon)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.appName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.appName)");
        this.nameText = (TextView) findViewById2;
    }
}
