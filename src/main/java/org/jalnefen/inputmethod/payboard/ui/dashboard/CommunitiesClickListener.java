/*
 * Routes clicks on the communities screen by an action code fixed at construction. Code 0 resets
 * the fragment's list. Code 1 logs an analytics event and opens the create-community screen. Every
 * other code opens the community category screen. The last two branches both launch
 * GenericActivityForFragment with a FRAGMENT_TO_OPEN extra that names the screen it should host.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;

public final class CommunitiesClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; any value other than 0 or 1, including negatives, falls to the
     * category branch.
     */
    public final int action;
    public final CommunitiesFragment fragment;

    public CommunitiesClickListener(CommunitiesFragment communitiesFragment, int i) {
        this.action = i;
        this.fragment = communitiesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CommunitiesFragment communitiesFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = CommunitiesFragment.DEFAULT_CATEGORY;
                Intrinsics.checkNotNullParameter(communitiesFragment, "this$0");
                communitiesFragment.resetList();
                return;
            case 1:
                int i3 = CommunitiesFragment.DEFAULT_CATEGORY;
                Intrinsics.checkNotNullParameter(communitiesFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("CREATE_COMMUNITY_CLICKED");
                // Launched through the fragment itself, so the fragment must be attached to a host
                // when the click arrives.
                Intent intent = new Intent(communitiesFragment.getContext(), (Class<?>) GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "createCommunity");
                communitiesFragment.startActivity(intent);
                return;
            default:
                int i4 = CommunitiesFragment.DEFAULT_CATEGORY;
                Intrinsics.checkNotNullParameter(communitiesFragment, "this$0");
                Intent categoryIntent = new Intent(communitiesFragment.getContext(), (Class<?>) GenericActivityForFragment.class);
                categoryIntent.putExtra("FRAGMENT_TO_OPEN", "CommunityCategoryFragment");
                // Unlike the create branch, this one launches through the fragment's context and
                // quietly skips the launch when the fragment has no context.
                Context context = communitiesFragment.getContext();
                if (context != null) {
                    context.startActivity(categoryIntent);
                    return;
                }
                return;
        }
    }
}
