/*
 * Handles three kinds of taps on a chat feed row, with item cast by kind: 0 opens the poster's
 * profile dialog from a FeedLiteModel, 1 opens the tag feed screen for a FeedLiteModel, and any
 * other kind treats item as a FeedViewHolder and replays a like tap.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsByTagFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity;

import app.profile.UserProfileDialogFragment;

public final class FeedItemClickListener implements View.OnClickListener {

    public final ChatPresenter adapter;
    public final Object item;
    public final int kind;

    public FeedItemClickListener(ChatPresenter adapter, Object data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The profile dialog opens only when sinceId is 0; otherwise the tap does nothing.
                if (adapter.sinceId == 0) {
                    UserProfileDialogFragment openProfileDialog = new UserProfileDialogFragment();
                    Bundle b = new Bundle();
                    b.putString("XMPP_ID", ((FeedLiteModel)item).getFriendXmppId());
                    openProfileDialog.setArguments(b);
                    // Only these two activity types provide the fragment manager; any other
                    // context skips the dialog.
                    if (adapter.context instanceof DetailFragmentActivity) {
                        openProfileDialog.show(((DetailFragmentActivity) adapter.context).getSupportFragmentManager(), "openProfileDialog");
                    } else if (adapter.context instanceof GenericActivityForFragment) {
                        openProfileDialog.show(((GenericActivityForFragment) adapter.context).getSupportFragmentManager(), "openProfileDialog");
                    }
                }
                return;
            case 1:
                // When the presenter already belongs to a tag feed screen, no second one is
                // opened.
                if (!(adapter.fragment instanceof FeedsByTagFragment)) {
                    Intent intent = new Intent(adapter.context, GenericActivityForFragment.class);
                    intent.putExtra("FRAGMENT_TO_OPEN", "FeedsByTagFragment");
                    intent.putExtra("FEED_LITE_MODEL", (FeedLiteModel) item);
                    // If a GenericActivityForFragment is already in the task, the activities above
                    // it are cleared rather than a new one being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adapter.context.startActivity(intent);
                }
                return;
            default:
                FeedViewHolder holder = ((FeedViewHolder)item);
                holder.likeText.startAnimation(adapter.itemAnimation);
                // performClick runs the like view's own click listener, so the like logic stays in
                // one place and the animation only adds feedback.
                holder.likeText.performClick();
                return;
        }

    }
}
