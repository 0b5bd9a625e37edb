/*
 * View holder whose fields depend on the view type. Type 1 looks up the user image, app icon,
 * message, app name, post time, post image and outer layout; type 0 and any other type leave every
 * field null. Binding code must therefore touch these fields only for type 1 rows.
 */
package ui.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public ImageView appIcon;
    public LinearLayout masterLayout;
    public TextView message;
    public TextView appName;
    public ImageView postImage;
    public TextView postTime;
    public ImageView userImage;

    /**
     * The type passed here is the adapter's view type, matching the layout inflated for it.
     */
    public NotificationViewHolder(int i, View view) {
        super(view);
        if (i == 0) {
            TextView tv_clear_notification = (TextView) view.findViewById(R.id.tv_clear_notification);
        } else if (i == 1) {
            this.userImage = (ImageView) view.findViewById(R.id.iv_user);
            this.appIcon = (ImageView) view.findViewById(R.id.iv_app);
            this.message = (TextView) view.findViewById(R.id.tv_notification_msg);
            TextView tv_notification_caption = (TextView) view.findViewById(R.id.tv_notification_caption);
            this.appName = (TextView) view.findViewById(R.id.tv_app_name);
            this.postTime = (TextView) view.findViewById(R.id.tv_post_time);
            this.postImage = (ImageView) view.findViewById(R.id.iv_post);
            this.masterLayout = (LinearLayout) view.findViewById(R.id.master_lay);
        }
    }
}
