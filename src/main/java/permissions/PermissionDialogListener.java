package permissions;

import android.app.Activity;
import android.content.Intent;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.google.gson.Gson;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

import java.io.IOException;

import callbacks.ResultCallback;
import okhttp3.ResponseBody;
import retrofit2.Response;
import ui.qrcode.DetectionRunnable;

/**
 * Result of the connection lookup for a scanned "open chat" QR code: the scanned user's connection
 * is stored locally when it is new, and the chat with them opens over the scanner.
 */
public final class PermissionDialogListener implements ResultCallback {
    public final DetectionRunnable owner;

    public PermissionDialogListener(DetectionRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        Activity activity = owner.processor.scanner.getActivity();
        if (activity == null) {
            return;
        }
        ConnectionData connection;
        try {
            ResponseBody body = (ResponseBody) ((Response<?>) result).body();
            connection = new Gson().fromJson(body.string(), ConnectionData.class);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // A connection without an xmpp user id has no chat to open.
        if (connection == null || connection.getXmppUserId() == null) {
            return;
        }
        AppDB db = AppDB.getInstance(activity.getApplicationContext());
        if (db.connectionsDataDao().getUsersByXmppId(connection.getXmppUserId()) == null) {
            db.connectionsDataDao().insertAllConnection(connection);
        }
        Intent intent = new Intent(activity, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "contactChat");
        intent.putExtra("chatPairData", connection);
        activity.startActivity(intent);
    }

    @Override
    public void onFailure() {
        // The lookup's error was already shown by AppUtils; the scanner stays open for another scan.
    }
}
