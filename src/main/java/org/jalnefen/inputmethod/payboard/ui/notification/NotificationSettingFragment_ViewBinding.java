/*
 * Wires NotificationSettingFragment to its inflated layout by finding six required views by id,
 * casting each to its field's type and assigning it. Unlike the list fragment's binding, it
 * attaches no click listener, not even to the retry button or the back arrow. Because of that it
 * holds no views of its own. A missing or wrongly typed view makes the constructor fail, naming
 * the field in the message.
 */
package org.jalnefen.inputmethod.payboard.ui.notification;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
public class NotificationSettingFragment_ViewBinding implements Unbinder
{
    @UiThread
    public NotificationSettingFragment_ViewBinding(final NotificationSettingFragment notificationSettingFragment, final View view) {
        notificationSettingFragment.backarrow = Utils.castView(Utils.findRequiredView(view, R.id.img_back, "field 'backarrow'"), R.id.img_back, "field 'backarrow'", ImageView.class);
        notificationSettingFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        notificationSettingFragment.btnRetry = Utils.castView(Utils.findRequiredView(view, R.id.btn_retry, "field 'btnRetry'"), R.id.btn_retry, "field 'btnRetry'", Button.class);
        notificationSettingFragment.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(view, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        notificationSettingFragment.rlRetry = Utils.castView(Utils.findRequiredView(view, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        notificationSettingFragment.rlProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    }

    /**
     * Nothing to release: no listener is attached, and the fields are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
