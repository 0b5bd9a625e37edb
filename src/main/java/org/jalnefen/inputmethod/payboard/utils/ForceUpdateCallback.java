/*
 * Result callback for a force-update check. On success it records whether the response asks for a
 * forced update, then queues a ForceUpdateResultTask. On failure it queues a CallbackRunnable
 * built in mode 1 around the listener. Both paths add their task to the future held in the
 * dispatcher's d field, paired with the direct executor, and then call the dispatcher's n method.
 * The two outcomes therefore differ only in the task queued and the recorded flag.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.view.View;

import com.elrevik.common.models.ForceUpdateResponse;

public final class ForceUpdateCallback implements app.receiver.ResultCallback2 {
    /**
     * Receives the force-update result in its b field before the follow-up task is queued.
     */
    public final com.google.android.exoplayer2.b_2 forceUpdateFlag;
    public final com.fasterxml.jackson.databind.ser.impl.j dispatcher;
    public final Activity activity;
    public final View view;
    public final StringResultCallback listener;

    public ForceUpdateCallback(com.google.android.exoplayer2.b_2 forceUpdateFlag, com.fasterxml.jackson.databind.ser.impl.j dispatcher, Activity activity, View view, StringResultCallback listener) {
        this.forceUpdateFlag = forceUpdateFlag;
        this.dispatcher = dispatcher;
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onFailure() {
        com.fasterxml.jackson.databind.ser.impl.j dispatcher = this.dispatcher;
        // getClass() here only throws NullPointerException for a null dispatcher, before anything
        // is queued.
        dispatcher.getClass();
        bridge.CallbackRunnable runnable = new bridge.CallbackRunnable(listener, 1);
        futures.CallbackExecutor executor = futures.CallbackExecutors.direct;
        com.google.android.exoplayer2.b_2 future = (com.google.android.exoplayer2.b_2) dispatcher.d;
        future.k(new futures.CallbackEntry(executor, runnable));
        dispatcher.n();
    }

    @Override
    public final void onSuccess(Object result) {
        boolean isForceUpdate;
        com.google.android.exoplayer2.b_2 f = this.forceUpdateFlag;
        ForceUpdateResponse response = (ForceUpdateResponse) result;
        // A null response counts as no forced update.
        if (response != null) {
            isForceUpdate = response.getData().isIsForceUpdate();
        } else {
            isForceUpdate = false;
        }
        // Written before the task is queued, so the value is in place when the task, which
        // receives this callback, runs.
        f.b = isForceUpdate;
        update.ForceUpdateResultTask task = new update.ForceUpdateResultTask(this, activity, view, listener);
        com.fasterxml.jackson.databind.ser.impl.j dispatcher = this.dispatcher;
        dispatcher.getClass();
        futures.CallbackExecutor executor = futures.CallbackExecutors.direct;
        com.google.android.exoplayer2.b_2 future = (com.google.android.exoplayer2.b_2) dispatcher.d;
        future.k(new futures.CallbackEntry(executor, task));
        // The same add-then-call pair ends the failure path, so both outcomes leave the dispatcher
        // in the same state.
        dispatcher.n();
    }
}
