package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.utils.UserPrefs;
import com.money91.R;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ConnectionDataAdapter;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import permissions.PermissionUtils;

/**
 * The connections tab of ConnectionActivity: the stored chat connections, and the contacts-sync
 * switch (ContactsSyncToggleListener) whose sync reloads the list when the sync broadcast comes
 * (ConnectionListCallback). A row opens its chat (ConnectionDataAdapter).
 */
public class ConnectionListFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView mConnectionList;
    public RelativeLayout rlProgressBar;
    public RelativeLayout rlError;
    public CompoundButton switchContactSync;
    public List mCurrentConnections = new ArrayList();
    public ConnectionDataAdapter connectionAdapter;
    private final ArrayList<ConnectionData> shownConnections = new ArrayList<>();

    private final BroadcastReceiver contactSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            new ConnectionListCallback(ConnectionListFragment.this).onSuccess();
        }
    };

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_connection_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mConnectionList = view.findViewById(R.id.connection_list);
        rlProgressBar = view.findViewById(R.id.rl_progress_bar);
        rlError = view.findViewById(R.id.rl_error);
        switchContactSync = view.findViewById(R.id.switch_contact_sync);
        mConnectionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        connectionAdapter = new ConnectionDataAdapter(getActivity(), shownConnections, new ConnectionSaveCallback(this));
        mConnectionList.setAdapter(connectionAdapter);
        switchContactSync.setChecked(UserPrefs.isContactsSyncEnabled(requireContext()));
        switchContactSync.setOnCheckedChangeListener(new ContactsSyncToggleListener(this, 0));
        initAndRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        requireContext().registerReceiver(contactSyncReceiver, new IntentFilter("com.chat.action_contact_sync"));
    }

    @Override
    public void onStop() {
        super.onStop();
        requireContext().unregisterReceiver(contactSyncReceiver);
    }

    /** Shows the stored connections, then syncs the contacts when the switch is on. */
    public void initAndRefresh() {
        if (getActivity() == null || rlProgressBar == null) {
            return;
        }
        new ConnectionListCallback(this).onCancel();
        if (switchContactSync.isChecked()) {
            syncContacts();
        }
    }

    /** Shows the stored connections again. */
    public void refreshList() {
        if (getActivity() == null || rlProgressBar == null) {
            return;
        }
        showConnections(AppDB.getInstance(requireContext()).connectionsDataDao().getAllConnections());
    }

    public void showConnections(List connections) {
        mCurrentConnections = connections;
        shownConnections.clear();
        shownConnections.addAll(connections);
        rlError.setVisibility(connections.isEmpty() ? View.VISIBLE : View.GONE);
        connectionAdapter.notifyDataSetChanged();
    }

    /** Uploads the phone book again (asking for the contacts permission first when needed). */
    public void syncContacts() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (PermissionUtils.hasContactsPermission(activity)) {
            new ConnectionListCallback(this).onStart();
            AppUtils.fetchContactsAsync(activity, true);
        } else {
            PermissionUtils.requestPermission(activity, this, 113, null);
        }
    }
}
