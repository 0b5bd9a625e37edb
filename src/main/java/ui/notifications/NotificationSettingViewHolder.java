/*
 * Holds the icon, title and switch of one settings row. They are looked up once when the holder is
 * created, so each bind reuses them instead of searching the view again.
 */
package ui.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class NotificationSettingViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final Switch toggle;

    public NotificationSettingViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.iv_notification);
        this.title = (TextView) view.findViewById(R.id.tv_notification);
        this.toggle = (Switch) view.findViewById(R.id.sw_notification);
    }
}
