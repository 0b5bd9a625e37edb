/*
 * Handles a tap on a mini-app grid item in one of two modes chosen at construction. Mode 0 runs
 * the guest_mini_app_open navigation action with a callback carrying the adapter and position. Any
 * other mode opens the item at that position directly, first copying its game icon into the icon
 * URL and replacing each _xauthId marker in its application URL with the user's XMPP id.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.view.View;

import chat.ui.adapters.ActionResponseCallback;
import helpers.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.utils.UserPrefs;

import kotlin.text.Regex;

public final class MiniAppItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the guest navigation path; every other value opens the item directly.
     */
    public final int mode;
    public final int position;
    public final MiniAppGridAdapter owner;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        MiniAppGridAdapter owner = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewUtils.performNavigationAction(owner.context, "guest_mini_app_open", new ActionResponseCallback(owner, position, 0));
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The model is changed in place in the adapter's list, so after the first open its
                // URL no longer contains the marker; for example game?u=_xauthId with id 42
                // becomes game?u=42.
                MiniAppModel model = (MiniAppModel) owner.items.get(position);
                model.setIconImageURL(model.getGameIcon());
                if (model.getApplicationURL() != null) {
                    String currentUrl = model.getApplicationURL();
                    Intrinsics.checkNotNullExpressionValue(currentUrl, "miniAppModel.applicationURL");
                    if (StringsKt.contains(currentUrl, "_xauthId", false)) {
                            String sourceUrl = model.getApplicationURL();
                            Intrinsics.checkNotNullExpressionValue(sourceUrl, "miniAppModel.applicationURL");
                        Regex regex = new Regex("_xauthId");
                        UserPrefs.getInstance().getClass();
                        model.setApplicationURL(regex.replace(sourceUrl, String.valueOf(UserPrefs.getXmppId(owner.context))));
                    }
                }
                ArrayUtils.openMiniApp(owner.context, model);
                break;
        }
    }
        public MiniAppItemClickListener(MiniAppGridAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }
}
