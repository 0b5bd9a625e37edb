/*
 * Handles a tap on a community entry in one of two ways, chosen by the action code fixed at
 * construction. Action 0 opens the community screen through GenericActivityForFragment, passing
 * the community's id and subject as extras. Any other action shares the community's deep link as
 * text.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.models.chat.model.Community;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class CommunityClickListener implements View.OnClickListener {
    /**
     * Only 0 opens the community screen; every other value takes the share path.
     */
    public final int action;
    public final CommunityAdapter outer;
    public final Community community;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Both checks throw before any intent is built if the adapter or the community is
                // null.
                Intrinsics.checkNotNullParameter(outer, "this$0");
                Intrinsics.checkNotNullParameter(community, "$community");
                Context context = outer.context;
                Intent intent = new Intent(context, GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "M91Community");
                intent.putExtra("m91community", true);
                Number id = community.getId();
                Intrinsics.checkNotNullExpressionValue(id, "community.id");
                // The id is read as a Number and stored as a long extra, so the receiving screen
                // must read "cmGroupId" as a long.
                intent.putExtra("cmGroupId", id.longValue());
                intent.putExtra("title", community.getSubject());

                if (context != null) {
                    context.startActivity(intent);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(outer, "this$0");
                Intrinsics.checkNotNullParameter(community, "$community");
                AppUtils.shareFormattedText(outer.context, community.getDeepLink());
        }
    }

    public CommunityClickListener(CommunityAdapter communityAdapter, Community community, int i) {
        this.action = i;
        this.outer = communityAdapter;
        this.community = community;
    }
}
