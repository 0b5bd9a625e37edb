/*
 * Refreshes the owning pay screen's group list whenever a broadcast arrives. Both action types run
 * the same refresh, but type 0 first checks that context and intent are non-null and throws if
 * either is null.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ChatActionReceiver extends BroadcastReceiver {
    public final int actionType;
    /**
     * The pay screen whose groups are refreshed on every broadcast this receiver gets.
     */
    public final PayFragment owner;

    public ChatActionReceiver(PayFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (actionType) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                PayFragment.refreshPayGroups(this.owner);
                return;
            }
            default: {
                PayFragment.refreshPayGroups(this.owner);
                return;
            }
        }
    }
}
