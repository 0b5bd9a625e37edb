/*
 * Persists a switch change for one notification setting. It builds a fresh model carrying the new
 * allowed value plus the bound setting's id, enum name, both display names and icon URL, then
 * passes it to the database's update call. The bound setting object itself is left unchanged.
 */
package ui.notifications;

import android.widget.CompoundButton;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.session.NotificationStatusModel;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Used only for its context, which opens the database.
     */
    public final NotificationSettingAdapter adapter;
    public final NotificationStatusModel setting;

    public NotificationSwitchListener(NotificationSettingAdapter adapter, NotificationStatusModel setting) {
        this.adapter = adapter;
        this.setting = setting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NotificationStatusModel notificationStatusModel = new NotificationStatusModel();
        notificationStatusModel.setAllowedByUser(isChecked);
        NotificationStatusModel notificationStatusModel2 = this.setting;
        notificationStatusModel.setEnumName(notificationStatusModel2.getEnumName());
        notificationStatusModel.setId(notificationStatusModel2.getId());
        notificationStatusModel.setDisplayName(notificationStatusModel2.getDisplayName());
        notificationStatusModel.setDisplayNameHi(notificationStatusModel2.getDisplayNameHi());
        notificationStatusModel.setAppIconUrl(notificationStatusModel2.getAppIconUrl());
        AppDB.getInstance(this.adapter.context).notificationTypeStatusDao().updateUserSettingsData(notificationStatusModel);
    }
}
