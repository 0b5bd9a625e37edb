/*
 * Lists every notification type with its status, read from the local database through the
 * notification type status DAO, and hands the rows to NotificationSettingAdapter. It makes no
 * network request. It is reached from the list screen's options menu. The rows are a snapshot
 * taken when the view is created, so changes written elsewhere appear only after the view is
 * rebuilt.
 */
package org.jalnefen.inputmethod.payboard.ui.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;

import ui.notifications.NotificationSettingAdapter;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

public class NotificationSettingFragment extends BaseLayoutFragment {

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.img_back)
    ImageView backarrow;
    public NotificationSettingAdapter settingsAdapter;
    public ArrayList settings;


    @Override
    public final int getLayoutId() {
        return R.layout.notification_setting_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment adds no menu items of its own.
        setHasOptionsMenu(false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);
        // A new list is made for each view creation, so rows do not pile up when the view is
        // rebuilt from the back stack.
        settings = new ArrayList();
        settings.addAll(AppDB.getInstance(getActivity()).notificationTypeStatusDao().getAll());

        settingsAdapter = new NotificationSettingAdapter(getActivity(), settings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(settingsAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));

    }
    }
