/*
 * Looks up the four views of a chat-setting row once, when the holder is created, and keeps them
 * for ChatSettingAdapter to fill on bind.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChatSettingViewHolder
        extends RecyclerView.ViewHolder {
    public final RelativeLayout clickLayout;
    public final TextView descriptionText;
    public final ImageView displayImage;
    public final TextView nameText;

    public ChatSettingViewHolder(View view) {
        super(view);
        View v = view.findViewById(R.id.rlParentClick);
        // Each lookup is checked before its cast. A row layout missing one of these ids therefore
        // fails here, at construction, with the lookup text in the exception message, rather than
        // later at bind time.
        Intrinsics.checkNotNullExpressionValue((Object) v, "itemView.findViewById(R.id.rlParentClick)");
        this.clickLayout = (RelativeLayout) v;
        View v2 = view.findViewById(R.id.ivDisplayImage);
        Intrinsics.checkNotNullExpressionValue((Object) v2, "itemView.findViewById(R.id.ivDisplayImage)");
        this.displayImage = (ImageView) v2;
        View v3 = view.findViewById(R.id.txtName);
        Intrinsics.checkNotNullExpressionValue((Object) v3, "itemView.findViewById(R.id.txtName)");
        this.nameText = (TextView) v3;
        View v4 = view.findViewById(R.id.txtDescription);
        Intrinsics.checkNotNullExpressionValue((Object) v4, "itemView.findViewById(R.id.txtDescription)");
        this.descriptionText = (TextView) v4;
    }
}
