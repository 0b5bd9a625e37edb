/*
 * Handles chat-list events for the dashboard activity. A tap on a connection, a group or a phone
 * contact first collapses the activity's search toolbar, hides the suggestions list and clears the
 * query. It then starts GenericActivityForFragment with a fragment key and the tapped item in the
 * extras. The connection path also adds the connection to the app database when it has no stored
 * row. Image taps and long presses do nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

import chat.ui.adapters.ChatEventListener;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

public final class DashboardNavigator implements ChatEventListener {
    /**
     * Its search toolbar, suggestion list and search text fields are read directly and may be
     * null, so each one is checked before use.
     */
    public final DashBoardActivity activity;

    /**
     * Image taps and long presses are accepted but ignored, so they neither change the search
     * state nor navigate.
     */
    @Override
    public final void onGroupImageClick(ImageView imageView, UserGroupData userGroupData) {
    }

    @Override
    public final void onConnectionImageClick(ImageView imageView, ConnectionData connectionData) {
    }

    @Override
    public final void onItemLongClick(View view, ChatMarker chatMarker, int i) {
    }

    public DashboardNavigator(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onConnectionClick(ConnectionData connectionData, int i) {
        DashBoardActivity dashBoardActivity = this.activity;
        View view = dashBoardActivity.searchToolbar;
        if (view != null) {
            // Hiding the search toolbar and suggestions and clearing the query resets search
            // before leaving the screen.
            view.setVisibility(View.GONE);
        }
        View suggestionsView = dashBoardActivity.recyclerSuggestion;
        if (suggestionsView != null) {
            suggestionsView.setVisibility(View.GONE);
        }
        TextView textView = dashBoardActivity.searchEditText;
        if (textView != null) {
            textView.setText("");
        }
        // The connection is looked up by its XMPP user id and inserted only when nothing is found,
        // so tapping the same connection twice adds one row, not two. The lookup uses the activity
        // as context, while the insert uses the application instance.
        if (AppDB.getInstance(dashBoardActivity).connectionsDataDao().getUsersByXmppId(connectionData.getXmppUserId()) == null) {
            AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().insertAllConnection(connectionData);
        }
        Intent intent = new Intent(dashBoardActivity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
        // The whole connection object goes into the extra under "chatPairData", so the chat screen
        // gets its data from the intent rather than from the database.
        intent.putExtra("chatPairData", connectionData);
        // If the target activity is already in the task, the activities above it are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dashBoardActivity.startActivity(intent);
    }

    @Override
    public final void onGroupClick(UserGroupData userGroupData, int i) {
        DashBoardActivity dashBoardActivity = this.activity;
        View view = dashBoardActivity.searchToolbar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View suggestionsView = dashBoardActivity.recyclerSuggestion;
        if (suggestionsView != null) {
            suggestionsView.setVisibility(View.GONE);
        }
        TextView textView = dashBoardActivity.searchEditText;
        if (textView != null) {
            textView.setText("");
        }
        // Unlike the connection and contact paths, this path passes only the group id and adds no
        // clear-top flag, so the group screen is stacked on top of any existing copy of the
        // activity.
        Intent intent = new Intent(dashBoardActivity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat");
        intent.putExtra("groupId", userGroupData.getId());
        dashBoardActivity.startActivity(intent);
    }

    @Override
    public final void onContactClick(PhoneContact phoneContact) {
        DashBoardActivity dashBoardActivity = this.activity;
        View view = dashBoardActivity.searchToolbar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View suggestionsView = dashBoardActivity.recyclerSuggestion;
        if (suggestionsView != null) {
            suggestionsView.setVisibility(View.GONE);
        }
        TextView textView = dashBoardActivity.searchEditText;
        if (textView != null) {
            textView.setText("");
        }
        Intent intent = new Intent(dashBoardActivity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "phoneContact");
        intent.putExtra("phoneContact", phoneContact);
        // This path uses the same clear-top behaviour as the connection path, which is described
        // above.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dashBoardActivity.startActivity(intent);
    }
}
