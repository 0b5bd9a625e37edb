/*
 * Routes a dashboard tap by the action code fixed at construction. Code 0 plays the elastic
 * animation on the activity's profile layout and then opens its drawer. Any other code acts as a
 * retry: it hides the error view and fetches the drawer data again, passing the result to a new
 * DashBoardDataCallback bound to the same activity.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.view.View;

import org.jalnefen.inputmethod.payboard.customwidgets.ElasticAction;
import org.jalnefen.inputmethod.payboard.utils.DrawerDataLoader;

public final class DashBoardClickListener implements View.OnClickListener {
    public final int action;
    public final DashBoardActivity activity;

    public DashBoardClickListener(DashBoardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                listenerProfileClick();
                break;
            default:
                listenerRetry();
                break;
        }
    }

    private void listenerProfileClick() {
        ElasticAction.showElasticAction(activity.profileLayout);
        activity.openDrawer();
    }

    private void listenerRetry() {
        activity.errorView.setVisibility(View.GONE);
        DrawerDataLoader.fetchDrawerData(activity, new DashBoardDataCallback(activity));
    }
}
