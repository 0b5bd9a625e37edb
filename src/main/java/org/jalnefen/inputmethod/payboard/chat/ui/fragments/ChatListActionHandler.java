/*
 * Routes taps from the chat list to the screen hosted by GenericActivityForFragment. Each handled
 * tap builds an Intent whose FRAGMENT_TO_OPEN extra names the fragment to show, adds the payload
 * that fragment needs, starts it, and then finishes the current activity. A connection tap first
 * makes sure the connection is stored in the local database, keyed by its XMPP user id. Image taps
 * do nothing, and long presses only check their view argument.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;


import kotlin.jvm.internal.Intrinsics;
import chat.ui.adapters.ChatEventListener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

/**
 * Holds the host activity, which builds the intents and is finished after navigating. It also
 * holds the PaySearchFragment, which is used only to launch the group chat.
 */
public final class ChatListActionHandler implements ChatEventListener {
    public final FragmentActivity activity;
    public final PaySearchFragment chatFragment;

    public ChatListActionHandler(FragmentActivity activity, PaySearchFragment paySeachFragment) {
        this.activity = activity;
        this.chatFragment = paySeachFragment;
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onConnectionClick(ConnectionData mConnection, int position) {
        AppDB appDb = AppDB.getInstance(this.activity);
        // Inserts only when no row with this XMPP user id exists, so repeated taps on the same
        // connection add no duplicates. The lookup uses the activity's database instance, while
        // the insert goes through the application-wide instance.
        if (appDb.connectionsDataDao().getUsersByXmppId(mConnection.getXmppUserId()) == null) {
            AppDB.getInstance(PayBoardIndicApplication.getInstance()).connectionsDataDao().insertAllConnection(mConnection);
        }
        Intent intent = new Intent(this.activity, (Class<?>) GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
        // The whole ConnectionData object is attached under chatPairData for the contact chat
        // screen.
        intent.putExtra("chatPairData", mConnection);
        this.activity.startActivity(intent);
        // Finishing right after startActivity removes this activity, so the chat does not sit on
        // top of this instance of the list.
        this.activity.finish();
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onGroupClick(UserGroupData group, int position) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, (Class<?>) GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "privateGroupChat");
        Number id = group.getId();
        // A null group id fails here before anything is launched, because the id is unboxed to a
        // long for the groupId extra.
        Intrinsics.checkNotNullExpressionValue(id, "group.id");
        intent.putExtra("groupId", id.longValue());
        // Launched through the fragment rather than the activity, but the activity is still
        // finished afterwards.
        this.chatFragment.startActivity(intent);
        activity.finish();
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onContactClick(PhoneContact phoneContact2) {
        Intent intent = new Intent(this.activity, (Class<?>) GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "phoneContact");
        intent.putExtra("phoneContact", phoneContact2);
        // An existing instance of the target is brought forward with the activities above it cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onGroupImageClick(ImageView cImageView, UserGroupData mGroup) {
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onConnectionImageClick(ImageView marker, ConnectionData cPairData) {
    }

    @Override // chat.ui.adapters.ChatEventListener
    public final void onItemLongClick(View selectLayoutMe, ChatMarker chatMarker, int selectPosition) {
        // Only checks that the view is non-null; a long press has no other effect.
        Intrinsics.checkNotNullParameter(selectLayoutMe, "view");
    }
}
