/*
 * Click listener for a connection row that passes its ConnectionData to the adapter's saveCallback
 * through saveAndOpenChat. Both kind values run the same code, so kind does not change the result.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;

import com.elrevik.common.models.chat.model.ConnectionData;

import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ConnectionSaveCallback;

/**
 * Click listener that hands the connection to the adapter's save callback.
 */
public final class ConnectionClickListener implements View.OnClickListener {

    public final int kind;
    public final ConnectionDataAdapter adapter;
    public final ConnectionData connectionData;

    /**
     * The listener keeps the adapter, not its callback, so a callback set on the adapter after
     * this listener is built is still used at click time.
     */
    public ConnectionClickListener(ConnectionDataAdapter adapter, ConnectionData connectionData, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.connectionData = connectionData;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                ConnectionDataAdapter adapter = this.adapter;
                ConnectionData data = connectionData;
                // Kotlin's checkNotNullParameter throws a NullPointerException naming the
                // parameter if the adapter or the connection is null. A listener built with nulls
                // therefore fails on its first click.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$connectionData");
                ConnectionSaveCallback connectionSaveCallback = adapter.saveCallback;
                // When no save callback is set on the adapter, the click does nothing.
                if (connectionSaveCallback != null) {
                    connectionSaveCallback.saveAndOpenChat(data);
                }
            }

            default -> {
                ConnectionDataAdapter adapter = this.adapter;
                ConnectionData data = connectionData;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$connectionData");
                ConnectionSaveCallback connectionSaveCallback = adapter.saveCallback;
                if (connectionSaveCallback != null) {
                    connectionSaveCallback.saveAndOpenChat(data);
                }
            }
        }
    }
}
