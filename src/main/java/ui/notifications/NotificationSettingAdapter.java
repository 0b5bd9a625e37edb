/*
 * Adapter for the notification settings list. Each row shows an app icon, a title chosen by the
 * user's language, and a switch for whether that notification type is allowed. The language is
 * read once in the constructor, so a later change only shows in a new adapter. Toggling a switch
 * hands the row's setting to a NotificationSwitchListener, which writes the new state to the
 * database.
 */
package ui.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.appdb.entities.session.NotificationStatusModel;
import com.elrevik.common.models.Language;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;

public final class NotificationSettingAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Language language;
    public final ArrayList settings;

    public NotificationSettingAdapter(FragmentActivity context, ArrayList settings) {
        this.settings = settings;
        this.context = context;
        // Throws NullPointerException if the preferences instance is null; the language itself
        // comes from the static getter.
        UserPrefs.getInstance().getClass();
        this.language = UserPrefs.getLanguage(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NotificationStatusModel notificationStatusModel = (NotificationStatusModel) this.settings.get(i);
        StringResolver.applyPlaceholder(R.drawable.placeholder_img, Glide.with(this.context).load(notificationStatusModel.getAppIconUrl())).into(((NotificationSettingViewHolder) viewHolder).icon);
        // Language code "hi" selects the Hindi display name. When the chosen name is null, the
        // title keeps whatever text the view already had.
        if (this.language.getLanguage_code().equals("hi")) {
            if (notificationStatusModel.getDisplayNameHi() != null) {
                ((NotificationSettingViewHolder) viewHolder).title.setText(notificationStatusModel.getDisplayNameHi());
            }
        } else if (notificationStatusModel.getDisplayName() != null) {
            ((NotificationSettingViewHolder) viewHolder).title.setText(notificationStatusModel.getDisplayName());
        }
        ((NotificationSettingViewHolder) viewHolder).toggle.setOnCheckedChangeListener(null);
        ((NotificationSettingViewHolder) viewHolder).toggle.setChecked(notificationStatusModel.getAllowedByUser().booleanValue());
        ((NotificationSettingViewHolder) viewHolder).toggle.setOnCheckedChangeListener(new NotificationSwitchListener(this, notificationStatusModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NotificationSettingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_row_notification_setting, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.settings.size();
    }

    @Override
    public final long getItemId(int i) {
        return super.getItemId(i);
    }
}
