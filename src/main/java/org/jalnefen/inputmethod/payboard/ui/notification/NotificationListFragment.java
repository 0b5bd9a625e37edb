/*
 * Shows the user's notifications as a paged, scrollable list and opens the settings screen from
 * its options menu. When the view is created it sets up the adapter over the shared notifications
 * list and calls loadSettings. The settings reply, handled in NotificationListCallback, then
 * triggers loadNotifications, and each page reply is appended to the list. isLoading, endOfList,
 * pageNumber and the list itself are public fields shared with that callback and with the scroll
 * and refresh listeners. resetAndReload puts them all back to their starting values and runs the
 * chain again; it is called by the retry button and by swipe-to-refresh.
 */
package org.jalnefen.inputmethod.payboard.ui.notification;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import org.jalnefen.inputmethod.payboard.customwidgets.SimpleDividerItemDecoration;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import network.RetrofitProvider;

import ui.notifications.ContextHolder;
import ui.notifications.NotificationListScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import app.background.StringResolver;

public class NotificationListFragment extends BaseLayoutFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;
    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    /**
     * Rebuilt from the local database just before each request, so the server always receives the
     * current set of enabled types.
     */
    public String allowedSettings;
    public ArrayList notificationSettings;
    public ContextHolder notificationAdapter;
    /**
     * isLoading is true while a page request is queued and not yet answered; endOfList is set once
     * an empty page arrives.
     */
    public boolean isLoading, endOfList = false;
    /**
     * Sent as the page argument of getNotificationData; resetAndReload sets it back to 0.
     */
    public int pageNumber = 0;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    public final ArrayList notifications = new ArrayList();
    public NotificationSettingFragment settingFragment;
    public String userId;

    @Override
    public final int getLayoutId() {
        return R.layout.notification_list_activity;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_notification_setting,menu);
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The settings screen replaces this fragment in the container and is added to the back
        // stack, so Back returns to the list; the superclass result is returned even when the item
        // was handled.
        if (item.getItemId()==R.id.img_setting) {
            settingFragment=new NotificationSettingFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, settingFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            ((GenericActivityForFragment)getActivity()).setTitleFromResource(R.string.notification_settings,getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and the settings icon would not
        // appear.
        setHasOptionsMenu(true);
        userId = UserPrefs.getInstance().getUserId(getActivity());
        if (getActivity() instanceof GenericActivityForFragment)
            ((GenericActivityForFragment)getActivity()).setTitleFromResource(R.string.notification,getActivity());

        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2);
        swipeRefreshLayout.setOnRefreshListener(new NotificationListRefreshListener(this));

        recyclerView.addOnScrollListener(new NotificationListScrollListener(this));
        // The list belongs to the fragment instance, which can outlive its view, so it is emptied
        // before a new adapter is attached.
        notifications.clear();
        notificationAdapter = new ContextHolder(getActivity(), notifications);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(notificationAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources().getDrawable(R.drawable.divider_light_gray)));
        // Starts the settings-then-notifications request chain.
        loadSettings();
    }

    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            resetAndReload();
        }
    }

    // Fetches the notification settings first; the notification list is loaded once they arrive
    public final void loadSettings() {
        if (getActivity() == null) return;
        // When offline, no request is made and the error shows with retry enabled.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            rlProgressBar.setVisibility(View.VISIBLE);
            RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class).getNotificationSettings().enqueue(new NotificationListCallback(this, 1));
        } else {
            showError(R.string.no_internet_message, true);
        }
    }

    // Space-separated list of the notification types enabled in the local settings
    public final String getAllowedSettings() {
        // Each id is followed by a space; for example, ids 2 and 5 give "2 5 ", and no allowed ids
        // give "".
        List allowedIds = AppDB.getInstance(getActivity()).notificationTypeStatusDao().findAllowedSettings();
        StringBuilder sb = new StringBuilder();
        for (Object id : allowedIds) {
            sb.append(id);
            sb.append(" ");
        }
        return sb.toString();
    }

    public final void resetAndReload() {
        if (getActivity() == null) return;
        // All paging state goes back to its start before loadSettings, so the first request after
        // a reset asks for page 0 into an empty list.
        allowedSettings = getAllowedSettings();
        rlRetry.setVisibility(View.GONE);
        isLoading = false;
        notifications.clear();
        notificationAdapter.notifyDataSetChanged();
        pageNumber = 0;
        endOfList = false;
        loadSettings();
    }

    @Override
    public final void onRefresh() {
        resetAndReload();
    }

    /**
     * Also used for empty and settings-off messages, where retryEnabled is false and only the text
     * is shown.
     */
    public final void showError(int stringResId, boolean retryEnabled) {
        if (retryEnabled) btnRetry.setVisibility(View.VISIBLE);
        else btnRetry.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(StringResolver.getString(stringResId, getActivity()));
    }

    public static void loadNotifications(NotificationListFragment listFragment) {
        // Static, taking the fragment as an argument, so the callback can call it with only a
        // fragment reference.
        if (listFragment.getActivity() == null) return;
        listFragment.allowedSettings = listFragment.getAllowedSettings();
        // Set before the network check and cleared again in the offline branch, so it stays true
        // only while a request is actually queued.
        listFragment.isLoading = true;
        if (AppUtils.isNetworkAvailable(listFragment.getActivity())) {
            // The full-screen progress bar shows only for the first page; later pages load without
            // hiding the rows already shown.
            if(listFragment.notifications.size() == 0) listFragment.rlProgressBar.setVisibility(View.VISIBLE);
            RetrofitProvider.getClient(listFragment.getActivity())
                    .create(PayBoardApi.class)
                    .getNotificationData(listFragment.userId,listFragment.allowedSettings,listFragment.pageNumber)
                    .enqueue(new NotificationListCallback(listFragment, 0));
        } else {
            listFragment.isLoading = false;
            listFragment.showError(R.string.oops_no_internet, true);
        }
    }

}
