/*
 * One click listener type with two behaviours selected by kind; its loosely typed fields are cast
 * back according to that kind. Kind 0 confirms an order from a home dashboard card. It follows the
 * same steps as CancelOrderClickListener but sets CUSTOMER_CONFIRMED and sends no separate
 * order-state request. Any other kind reads the fields as a context, an action string, a
 * MiniAppModel, a URL string and a map. It builds a MiniAppOpenCallback from them and hands it to
 * a helper along with a fixed key.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.chat.model.DBChatMessage;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.SupportProductChat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.firebasechat.ChatFirebaseLogger;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.MiniAppOpenCallback;

public final class OrderActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The runtime types of the other five fields depend on it, and
     * a mismatch fails with ClassCastException at click time.
     */
    public final int kind;
    public final Object target;
    public final Serializable chat;
    public final Serializable message;
    public final Serializable extra;
    public final Object holder;

    public OrderActionClickListener(Object target, Serializable chat, Serializable message, Serializable extra, Object holder, int kind) {
        this.kind = kind;
        this.target = target;
        this.chat = chat;
        this.message = message;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HomeFragmentAdapter homeFragmentAdapter = (HomeFragmentAdapter) this.target;
                SupportProductChat chat = (SupportProductChat) this.chat;
                DBChatMessage message = (DBChatMessage) this.message;
                FBChatMessage fbChatMessage = (FBChatMessage) this.extra;
                RecyclerView.ViewHolder holder = (DashboardCardHolder) this.holder;
                PayBoardIndicApplication.logFirebaseEvent("confirm_cod_order_by_home");
                // A null or non-positive order id leaves everything untouched apart from the
                // logged event.
                if (chat.getOrderId() != null && chat.getOrderId().longValue() > 0) {
                    chat.setOrderState("CUSTOMER_CONFIRMED");
                    ChatFirebaseLogger.sendProductChat(String.valueOf(message.getMsg_id()), chat);
                    // The chat JSON must go into the FB message before that message is serialised
                    // into the DB message, so that the DB copy nests the updated chat.
                    fbChatMessage.setMessage(new Gson().toJson(chat));
                    message.setMessage(new Gson().toJson(fbChatMessage));
                    // This redraws the card with the new state. getAdapterPosition can return
                    // NO_POSITION if the holder was detached.
                    homeFragmentAdapter.notifyItemChanged(holder.getAdapterPosition());
                    return;
                }
                return;
            }
            default: {
                // In this branch the constructor parameter names do not match their contents:
                // target is the context, chat the action, message the model, extra the URL and
                // holder the additional data map.
                Context context = (Context) this.target;
                String action = (String) this.chat;
                MiniAppModel model = (MiniAppModel) this.message;
                String workbookUrl = (String) this.extra;
                Map additionalDataMap = (Map) this.holder;
                ArrayList arrayList = AppUtils.contactList;
                org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(context,
                        "guest_apputil_native_activity",
                        new MiniAppOpenCallback(context, action, model, workbookUrl, additionalDataMap));
                return;
            }
        }
    }
}
