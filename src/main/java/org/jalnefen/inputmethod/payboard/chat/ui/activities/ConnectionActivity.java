/*
 * Shows the user's chat connections in two pager tabs, accepted connections first and pending ones
 * second, and keeps them current while the screen is visible. onCreate binds the views, sets up
 * the toolbar and builds the tabs. onStart and onStop register and remove this activity as a chat
 * SDK listener keyed by its class name, while onResume and onPause register and unregister three
 * broadcast receivers. A received message, from either the SDK callback or the message-list
 * broadcast, is parsed with Gson and goes through updateConnectionList on the shared main-thread
 * handler. The receivers reach straight into the activity's two fragment fields, which setUpTabs
 * fills during onCreate, before any receiver is registered.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvovex.database.AppDatabase;
import com.velvovex.entity.ChatMessage;
import com.velvovex.entity.ConnectionData;
import com.velvovex.listeners.VeeChatSDKListener;
import com.velvovex.listeners.VeeChatSDKListenersManager;
import com.velvovex.models.MessageStatus;
import com.google.gson.Gson;
import com.money91.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.adapter.ConnectionsTabsPagerAdapter;
import org.jalnefen.inputmethod.payboard.chat.listners.FragmentUpdateListner;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ConnectionListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PendingConnectionListFragment;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.BaseFragment;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

/**
 * Acts both as the SDK listener and as the fragment-update callback; most SDK callbacks are empty,
 * and only received chat messages change this screen.
 */
public class ConnectionActivity extends BaseActivity implements VeeChatSDKListener, FragmentUpdateListner {
    private static final String TAG = ConnectionActivity.class.getCanonicalName();

    /**
     * Created in setUpTabs and read directly by updateConnectionList and the nested receivers, so
     * they are null until onCreate has run.
     */
    ConnectionListFragment connectionListFragment;
    PendingConnectionListFragment pendingConnectionListFragment;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private ConnectionsTabsPagerAdapter tabsPagerAdapter;

    /**
     * Read from the TAB_NAME extra in onCreate; it stays null when the intent has no extras or no
     * such string.
     */
    private String tabName = null;
    /**
     * Pager pages in display order: index 0 is the connection list and index 1 the pending list,
     * and updateFragment depends on that order.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Built while the activity is constructed on the main thread, so everything posted to it by
     * updateConnectionList and the receivers runs on the UI thread.
     */
    Handler handler = new Handler();


    /**
     * Must run after ButterKnife.bind because it uses viewPager and tabLayout; setupWithViewPager
     * makes one tab per adapter page, which is why tabs 0 and 1 exist for getTabAt.
     */
    private void setUpTabs() {
        connectionListFragment = new ConnectionListFragment();

        pendingConnectionListFragment = new PendingConnectionListFragment();


        mFragments.add(connectionListFragment);
        mFragments.add(pendingConnectionListFragment);


        tabsPagerAdapter = new ConnectionsTabsPagerAdapter(this, getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(tabsPagerAdapter);
        // With autoRefresh false the tabs are not rebuilt when the adapter's data changes, so the
        // custom views set below stay in place.
        tabLayout.setupWithViewPager(viewPager, false);
        // The second argument of addTabViewFor picks the label, not the tab: 1 gives the
        // connections label to tab 0, and 0 gives the pending label to tab 1, matching the order
        // of mFragments.
        tabLayout.getTabAt(0).setCustomView(addTabViewFor(this, 1));
        tabLayout.getTabAt(1).setCustomView(addTabViewFor(this, 0));

        if (tabName != null) {
            // any given tab name opens the pending connections tab
            tabName.equals("PENDING_CONNECTIONS");
            tabLayout.getTabAt(1).select();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home and is handled as back; the
        // superclass result is still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Inflates a tab label with no parent, so layout params from the layout's root are not
     * applied; a position other than 0 or 1 keeps the text the layout was inflated with.
     */
    private View addTabViewFor(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null);
        TextView textTabName = (TextView) view.findViewById(R.id.tv_wallet_name);
        switch (position) {
            case 0:
                textTabName.setText(getResources().getText(R.string.pending_connection));
                break;

            case 1:
                textTabName.setText(getResources().getText(R.string.connection));
                break;
        }
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.connection);

        PayBoardIndicApplication.logEvents("chat_connection_screen");
        ButterKnife.bind(this);
        init();

        // The extras are read after init and before setUpTabs, because setUpTabs uses tabName to
        // choose the tab that opens first.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tabName = extras.getString("TAB_NAME");
        }
        setUpTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is made on each resume and stays registered until onPause; only the
        // breakup receiver is registered as not exported, so only broadcasts from this app reach
        // it.
        requestNotifyReceiver = new ChatRequestNotifyReceiver(ConnectionActivity.this, handler);
        registerReceiver(requestNotifyReceiver, new IntentFilter("request_pair"));

        receiver = new ChatBreakupNotifyReceiver(ConnectionActivity.this, handler);
        registerReceiver(receiver, new IntentFilter("payboard.chat.breakupnotify"), Context.RECEIVER_NOT_EXPORTED);

        chatMessageListReceiver = new ChatMessageListReceiver(this, handler);
        registerReceiver(chatMessageListReceiver, new IntentFilter("com.chat.listmessageupdate"));
    }


    /**
     * Assigned in onResume and unregistered in onPause; the old instance stays in the field until
     * the next resume replaces it.
     */
    private ChatMessageListReceiver chatMessageListReceiver;

    /**
     * Needs the bound views; getSupportActionBar returns the toolbar only after
     * setSupportActionBar, so these calls must keep this order.
     */
    private void init() {
        toolbar.setBackground(getResources().getDrawable(R.drawable.login_gradient_bg));
        setSupportActionBar(toolbar);

        tvTitle.setText("ChatBoard");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back));

    }


    private ChatBreakupNotifyReceiver receiver;
    private ChatRequestNotifyReceiver requestNotifyReceiver;


    @Override
    public void onPause() {
        // Undoes the three registrations made in onResume; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, and the catch absorbs
        // it.
        super.onPause();
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }

            if (requestNotifyReceiver != null) {
                unregisterReceiver(requestNotifyReceiver);
            }
            if (chatMessageListReceiver != null) {
                unregisterReceiver(chatMessageListReceiver);
            }
        } catch (Exception e) {
        }
    }

    private void unregisterListners() {
        try {
            // Removes both registrations made in registerChatMessageListeners, using the same
            // class-name key under which they were added.
            VeeChatSDKListenersManager.getInstance().unRegisterChatSDKListener(ConnectionActivity.class.getName().toString());
            VeeChatSDKListenersManager.getInstance().unRegisterListener(ConnectionActivity.class.getName().toString());
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterListners();
    }


    @Override
    protected void onStart() {
        // Pairs with onStop, so SDK callbacks arrive while the activity is started, a wider span
        // than the resume-to-pause span of the receivers.
        super.onStart();
        registerChatMessageListeners();
    }

    private void registerChatMessageListeners() {
        VeeChatSDKListenersManager.getInstance().registerChatSDKListener(ConnectionActivity.class.getName().toString(), this);
        VeeChatSDKListenersManager.getInstance().registerListener(ConnectionActivity.class.getName().toString(), this);
    }

    /**
     * Called by the fragments; the cast is valid because setUpTabs puts the connection list at
     * index 0.
     */
    @Override
    public void updateFragment() {
        ((ConnectionListFragment) mFragments.get(0)).initAndRefresh();
    }


    @Override
    public void onTextMessage(String msg) {
    }

    /**
     * May be called from any thread, since all the work is posted to the main-thread handler. It
     * looks the connection up by the sender's id and drops the message if there is none. Otherwise
     * it stores the message time and text on the connection and saves it. The message's channel id
     * is the local auth id and the sender id joined by an underscore: "a1" and "b2" give "a1_b2".
     * The message is then saved, that connection's notification is cancelled and the list is
     * refreshed.
     */
    final void updateConnectionList(final ChatMessage message) {
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                if (message instanceof ChatMessage) {


                    final ConnectionData connectionData = AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao()
                            .getUsersByXmppId(message.getFromId());
                    if (connectionData == null) {
                        return;
                    }
                    if (message != null) {
                        connectionData.setLastmessageTime(message.getTimeInMillis());
                        connectionData.setLastMessage(message.getMessage());


                        AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().updateConnection(connectionData);
                        message.setChannelId(LocalDB.getInstance().getXmppAuthId(PayBoardIndicApplication.getInstance()) + "_" + message.getFromId());

                        // A failed message save is caught here, so cancelling the notification and
                        // refreshing the list still happen.
                        try {
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().saveChatMessage(message);
                        } catch (Exception e) {

                        }
                    }
                    UtilityMethods.cancelNotification(ConnectionActivity.this, connectionData.getUid());

                    // refreshList is called on the fragment made in setUpTabs, so this runs only
                    // after onCreate.
                    connectionListFragment.refreshList();

                }
            }
        };
        handler.post(myRunnable);
    }


    @Override
    public void onChatMessageRecieved(final String message) {
        // The SDK delivers the message as a JSON string, which Gson maps onto ChatMessage before
        // the shared update path.
        ChatMessage chatMessage = new Gson().fromJson(message.toString(), ChatMessage.class);
        updateConnectionList(chatMessage);
    }

    @Override
    public void onChatMessageDeliveryStatus(String s, MessageStatus status) {
    }

    @Override
    public void onFailedToConnected() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisConnected() {
    }

    @Override
    public void onClose(int code, String reason) {
    }

    @Override
    public void onConnectionFailed() {
    }

    @Override
    public void userPresenceStateUpdates(Map<String, String> map) {
    }

    @Override
    public void onUserTyping(Map<String, String> map) {
    }


    /**
     * Refreshes one tab by detaching and reattaching its fragment, which rebuilds the fragment's
     * view. An intent with an accept_pair extra refreshes the connections tab, and any other
     * intent refreshes the pending tab.
     */
    public static class ChatRequestNotifyReceiver extends BroadcastReceiver {
        final ConnectionActivity activity;
        private final Handler handler;

        public ChatRequestNotifyReceiver(ConnectionActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
        }

        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent != null)
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (intent.getExtras().containsKey("accept_pair")) {

                            // Detach and attach are two separate commits, queued in order, so the
                            // detach is applied before the attach.
                            activity.connectionListFragment.getFragmentManager().beginTransaction().detach(activity.connectionListFragment).commit();
                            activity.connectionListFragment.getFragmentManager().beginTransaction().attach(activity.connectionListFragment).commit();
                        } else {
                            activity.pendingConnectionListFragment.getFragmentManager().beginTransaction().detach(activity.pendingConnectionListFragment).commit();
                            activity.pendingConnectionListFragment.getFragmentManager().beginTransaction().attach(activity.pendingConnectionListFragment).commit();
                        }


                    }
                });

        }
    }


    /**
     * Unlike the other two receivers, it calls updateConnectionList directly, because that method
     * posts to the handler itself.
     */
    public static class ChatMessageListReceiver extends BroadcastReceiver {
        final ConnectionActivity activity;
        private final Handler handler;

        public ChatMessageListReceiver(ConnectionActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
        }

        @Override
        public void onReceive(Context context, final Intent intent) {


            if (intent == null)
                return;
            if (intent != null) {
                // The chat_message extra's string form is parsed as JSON, and a missing extra ends
                // the call with no update.
                Serializable object = intent.getExtras().getSerializable("chat_message");
                if (object == null) {
                    return;
                }
                ChatMessage message = new Gson().fromJson(object.toString(), ChatMessage.class);
                activity.updateConnectionList(message);
            }
        }
    }


    /**
     * Handles a connection being broken. It parses the breakup_pair extra as a ConnectionData and
     * deletes that user's stored id, their connection row and their channel's messages. It then
     * reloads the list, rebuilds the fragment's view and shows a toast with the name.
     */
    public static class
    ChatBreakupNotifyReceiver extends BroadcastReceiver {
        final ConnectionActivity activity;
        private final Handler handler;

        public ChatBreakupNotifyReceiver(ConnectionActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
        }

        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent != null)
                handler.post(new Runnable() {
                    @Override
                    public void run() {


                        Serializable object = intent.getExtras().getSerializable("breakup_pair");
                        ConnectionData connectionData = new Gson().fromJson(object.toString(), ConnectionData.class);

                        if (connectionData != null) {
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao().deleteUsersXmppId(connectionData.getXmppUserId());
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().deleteUsersByXmppId(connectionData.getXmppUserId());
                            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).chatMessageDao().deleteChatMessages(connectionData.getChannelId());

                            // The reload comes after the three deletes, so the adapter's data no
                            // longer holds the removed connection when it is notified.
                            activity.connectionListFragment.mCurrentConnections = AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().getAllConnections();
                            activity.connectionListFragment.connectionAdapter.notifyDataSetChanged();
                            activity.connectionListFragment.getFragmentManager().beginTransaction().detach(activity.connectionListFragment).commit();
                            activity.connectionListFragment.getFragmentManager().beginTransaction().attach(activity.connectionListFragment).commit();
                            Toast.makeText(activity, connectionData.getName() + "Has broken connection with you", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        }
    }

}
