/*
 * Caches the three views of a mention row so GroupMembersAdapter can set the picture and name and
 * attach a click handler on bind.
 */
package chat.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

import kotlin.jvm.internal.Intrinsics;

public final class UserMentionViewHolder
        extends RecyclerView.ViewHolder {
    public final RelativeLayout mentionLayout;
    public final ImageView userImage;
    public final TextView userNameText;
    public UserMentionViewHolder(View view) {
        super(view);
        View imageView = view.findViewById(R.id.ivUserImage);
        // Every lookup is checked before its cast, so a layout missing one of these ids fails at
        // construction with that lookup quoted in the message. This is also why the adapter's null
        // test on userImage always passes.
        Intrinsics.checkNotNullExpressionValue((Object) imageView, "itemView.findViewById(R.id.ivUserImage)");
        this.userImage = (ImageView) imageView;
        View nameView = view.findViewById(R.id.txtUserName);
        Intrinsics.checkNotNullExpressionValue((Object) nameView, "itemView.findViewById(R.id.txtUserName)");
        this.userNameText = (TextView) nameView;
        View mentionView = view.findViewById(R.id.rlUserMention);
        Intrinsics.checkNotNullExpressionValue((Object) mentionView, "itemView.findViewById(R.id.rlUserMention)");
        this.mentionLayout = (RelativeLayout) mentionView;
    }
}
