/*
 * Single click listener whose behavior is chosen by the type given at construction. The target
 * must have the runtime type that branch casts to, or the click throws ClassCastException. Type 0
 * forwards the click to a StatusAdapterHolder. Any other type reads an UpdateManager from the
 * target and, when the manager and its service's connector exist, runs a CompleteUpdateTask for
 * this app's package through that connector. With no connector, it reports not connected instead.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.view.View;

import appupdate.CompleteUpdateTask;
import appupdate.UpdateManager;
import appupdate.UpdateService;
import binding.ServiceConnector;
import status.StatusAdapterHolder;
import tasks.TaskSource;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SwitchingClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ((StatusAdapterHolder)this.target).handleClick();
                return;
            }
            default:
                // finishes a pending update through the bound update service
                UpdateManager manager = (UpdateManager)((com.google.android.exoplayer2.b_2)this.target).c;
                // A null manager makes the click do nothing.
                if (manager != null) {
                    String pkg = manager.context.getPackageName();
                    ServiceConnector connector = manager.service.connector;
                    if (connector == null) {
                        UpdateService.reportNotConnected();
                    }
                    else {
                        UpdateService.logger.info("completeUpdate(%s)", new Object[]{pkg});
                        TaskSource task = new TaskSource();
                        connector.execute(new CompleteUpdateTask(
                                manager.service,
                                task,
                                task, pkg
                        ), task);
                    }
                }
        }
    }
}
