/*
 * Looks up each required view in the inflated layout, casts it to the field's type and stores it
 * on the activity, then routes taps on the invite button through a ScreenClickListener.
 * findRequiredView fails with the quoted field description when an id is absent, so the layout
 * must hold all seven ids.
 */
package org.jalnefen.inputmethod.payboard.ui.invite_friends;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

import butterknife.internal.Utils;
public class InviteFriendsActivity_ViewBinding implements Unbinder {
    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvSelected = Utils.castView(Utils.findRequiredView(source, R.id.tv_selected, "field 'tvSelected'"), R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.etSearch = Utils.castView(Utils.findRequiredView(source, R.id.edit_search, "field 'etSearch'"), R.id.edit_search, "field 'etSearch'", EditText.class);
        View view;
        // The invite view is stored both on the activity and in inviteView, and the description
        // names onClick as the method the tap reaches.
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        this.inviteView = view;
        // The listener receives this binding and the activity, with 9 as its third argument.
        view.setOnClickListener(new ScreenClickListener(this, target, 9));

    }

    /**
     * Clears nothing, so the invite click listener set in the constructor stays on the view.
     */
    @Override
    public void unbind() {
    }

    /**
     * Holds the invite view found in the constructor.
     */
    public final View inviteView;
}
