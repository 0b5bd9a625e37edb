/*
 * Binds the activity's frameLayout to the view with id container; findRequiredView throws if that
 * view is absent. unbind does nothing, so the field keeps its reference.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.money91.R;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
    @UiThread
    public LeaderBoardActivity_ViewBinding(LeaderBoardActivity activity, View view) {
        activity.frameLayout = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'frameLayout'"), R.id.container, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
