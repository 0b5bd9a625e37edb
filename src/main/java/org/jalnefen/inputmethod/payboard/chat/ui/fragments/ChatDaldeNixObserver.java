/*
 * Watches responses that list MiniAppModel applications and fills the chat fragment's pending item
 * list from them. A response with null data or an empty list is ignored. Otherwise the response's
 * list becomes the pending items, and one more entry is appended with the fixed id -12 and a
 * localized "more" display name.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.DaldeNixChatResponse;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.ArrayList;

import app.background.StringResolver;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class ChatDaldeNixObserver implements Observer<DaldeNixChatResponse> {
    public final ChatFragment fragment;

    public ChatDaldeNixObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(DaldeNixChatResponse daldeNixResponse) {
        Intrinsics.checkNotNullParameter(daldeNixResponse, "daldeNixResponse");
        // Null data returns before getApplications is called, so only a non-empty list gets past
        // this check.
        if (daldeNixResponse.getData() == null || daldeNixResponse.getData().getApplications().size() <= 0) {
            return;
        }
        ArrayList<MiniAppModel> applications = daldeNixResponse.getData().getApplications();
        Intrinsics.checkNotNullExpressionValue(applications, "daldeNixResponse.data.applications");
        // The fragment keeps a reference to the response's own list, so the entry appended below
        // also shows up in the list held by the response.
        fragment.pendingItems = applications;
        MiniAppModel miniAppModel = new MiniAppModel();
        Context context = this.fragment.getContext();
        String more = "";
        // Without a context the display name stays empty. With one, the name is looked up only
        // when the application context is ScrollStateAware.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                more = StringResolver.resolve(applicationContext, R.string.more,
                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (more == null) {
                    // A null result from the language strings is replaced by the value b_2.i
                    // returns for the same string resource.
                    more = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.more,
                            "context.resources.getString(resName)");
                }
            }
            more = StringsKt.replace(more, "\\n", "\n", false);
        }
        miniAppModel.setDisplayName(more);
        miniAppModel.setId(-12L);
        this.fragment.pendingItems.add(miniAppModel);
    }
}
