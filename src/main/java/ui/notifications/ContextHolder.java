/*
 * RecyclerView adapter for the notification list, in which each entry is either a notification
 * model or null. Null entries get view type 2 and the progress-bar layout; non-null entries get
 * type 1 and the notification row. Binding loads the row's images through Glide with a
 * placeholder, fills its text fields with fallbacks and sets a click handler. The list is held by
 * reference, so the owner's changes appear after a notify call.
 */
package ui.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fasterxml.jackson.annotation.TimeAgoFormatter;
import com.fentaro.stickermaker.ClickHandler;
import com.money91.R;
import com.elrevik.common.models.chat.model.NotificationListModel;

import java.text.ParseException;
import java.util.ArrayList;

public final class ContextHolder extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Shared with the owner and may contain null entries, which are shown as the progress row.
     */
    public final ArrayList items;

    public ContextHolder(FragmentActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageView postImageView;
        TextView appNameView;
        ImageView imageView;
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
        NotificationListModel notificationListModel = (NotificationListModel) this.items.get(i);
        // Null entries are progress rows whose holder has no bound views, so nothing is bound for
        // them.
        if (notificationListModel != null) {
            Context context = this.context;
            RequestBuilder applyPlaceholder = StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(notificationListModel.getUserProfileImageUrl()));
            ImageView userImageView = notificationViewHolder.userImage;
            TextView postTimeView = notificationViewHolder.postTime;
            applyPlaceholder.into(userImageView);
            // Visibility is set in both branches because holders are reused: a row without an icon
            // must hide a view that an earlier item may have shown.
            if (notificationListModel.getAppIconUrl() != null) {
                imageView = notificationViewHolder.appIcon;
                imageView.setVisibility(View.VISIBLE);
                StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(notificationListModel.getAppIconUrl())).into(imageView);
            } else {
                imageView = notificationViewHolder.appIcon;
                imageView.setVisibility(View.GONE);
            }
            // An empty string clears text left over from a previously bound item.
            if (notificationListModel.getText() != null) {
                notificationViewHolder.message.setText(notificationListModel.getText().toString());
            } else {
                notificationViewHolder.message.setText("");
            }
            // Without an app name, the row shows the application's own name from resources.
            if (notificationListModel.getAppName() != null) {
                appNameView = notificationViewHolder.appName;
                appNameView.setText(notificationListModel.getAppName().toString());
            } else {
                appNameView = notificationViewHolder.appName;
                appNameView.setText(context.getResources().getString(R.string.app_name));
            }
            // The created date is unboxed to a long for the time-ago formatter; the catch branch
            // hides the time view.
            if (notificationListModel.getCreatedDate() != null) {
                try {
                    // the formatter does not declare ParseException; this keeps the catch legal
                    if (false) {
                        throw (ParseException) null;
                    }
                    postTimeView.setText(TimeAgoFormatter.formatTimeAgo(null, notificationListModel.getCreatedDate().longValue()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    postTimeView.setVisibility(View.GONE);
                }
            }
            if (notificationListModel.getMediaUrl() != null) {
                postImageView = notificationViewHolder.postImage;
                postImageView.setVisibility(View.VISIBLE);
                StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(context).load(notificationListModel.getMediaUrl())).into(postImageView);
            } else {
                postImageView = notificationViewHolder.postImage;
                postImageView.setVisibility(View.GONE);
            }
            notificationViewHolder.masterLayout.setOnClickListener(new ClickHandler(11, this, notificationListModel));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        Context context = this.context;
        // View type 1 is a notification row and 0 the clear-all layout. Any other value, such as
        // 2, gets the progress-bar row.
        if (i == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_notification_list, viewGroup, false);
        } else if (i == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.clear_notification_layout, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.progressbar_item, viewGroup, false);
        }
        return new NotificationViewHolder(i, view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The base implementation returns RecyclerView.NO_ID, so items have no stable ids.
        return super.getItemId(i);
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: a list of model, model, null yields types 1, 1, 2, and the last entry shows the
        // progress bar.
        return this.items.get(i) != null ? 1 : 2;
    }

}
