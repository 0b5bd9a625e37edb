package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;

import resources.ResourceUtils;

/**
 * The chat with "Mall91 Dost", the app's helper account (the fixed connection
 * {@link #DOST_XMPP_ID} the chat list opens here instead of the normal contact chat). The
 * helper's connection comes from the stored chat connections; the conversation itself is the
 * regular one-to-one chat screen (ChatFragment as a contact chat), hosted full screen here.
 * Without a stored connection (contacts never synced) the screen says so and closes.
 */
public final class Mall91DostActivity extends ChatBaseActivity implements ChatScreen {

    /** XMPP id of the helper account. */
    public static final String DOST_XMPP_ID = "4808fa487cdf5045cc7f867af38ed9c5";

    private static final String CHAT_TAG = "mall91DostChat";

    public FrameLayout container;

    @Override
    public ChatScreen createChatScreen() {
        container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (getSupportFragmentManager().findFragmentByTag(CHAT_TAG) == null) {
            showChat(AppDB.getInstance(getApplicationContext()).connectionsDataDao().getUsersByXmppId(DOST_XMPP_ID));
        }
        return this;
    }

    /** Opens the helper chat with its stored connection. */
    void showChat(ConnectionData connection) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (connection == null) {
            Toast.makeText(this, ResourceUtils.getString(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // ChatFragment reads the chat it shows from the host activity's intent.
        getIntent().putExtra("chatType", ChatFragment.ChatType.CONTACT_CHAT);
        getIntent().putExtra("chatPairData", connection);
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), new ChatFragment(), CHAT_TAG)
                .commitAllowingStateLoss();
    }
}
