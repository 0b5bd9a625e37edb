/*
 * Handles clicks on a future scratch card screen, with one listener per view and the action number
 * choosing the behaviour. Actions 0 and 3 run the scratch card's home action against a view, built
 * from the card's type, click URL, data map, mini app, event name and share message. Action 2
 * opens the shop tab through a fixed native action, and action 1 just closes with RESULT_OK. Any
 * other value forwards the click to the purchase button. The activity's fields are read at click
 * time, and every case except the default finishes the activity.
 */
package scratchcard;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.ListItemBinding;

import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.scratch_card.ScratchcardDTO;

import java.util.HashMap;
import java.util.Map;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.FutureScratchTransparentActivity;

public final class FutureScratchClickListener implements View.OnClickListener {
    // Selects which view of the screen this listener handles.
    public final int action;
    public final FutureScratchTransparentActivity activity;

    public FutureScratchClickListener(FutureScratchTransparentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                int i = FutureScratchTransparentActivity.REQUEST_CODE;
                // checkNotNullParameter throws NullPointerException if the activity reference is
                // null, before any view is touched.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                TextView actionView = this.activity.actionView;
                ScratchcardDTO scratchCard = this.activity.scratchCard;
                // Each card field falls back to null when the activity has no scratch card, so
                // bindHomeAction still runs, with all-null card data.
                HomeDataActionType type = scratchCard != null ? scratchCard.getType() : null;
                ScratchcardDTO scratchCard2 = this.activity.scratchCard;
                String clickUrl = scratchCard2 != null ? scratchCard2.getClickUrl() : null;
                ScratchcardDTO scratchCard3 = this.activity.scratchCard;
                Map dataMap = scratchCard3 != null ? scratchCard3.getDataMap() : null;
                ScratchcardDTO scratchCard4 = this.activity.scratchCard;
                MiniAppModel miniAppModel = scratchCard4 != null ? scratchCard4.getMiniAppModel() : null;
                ScratchcardDTO scratchCard5 = this.activity.scratchCard;
                String eventName = scratchCard5 != null ? scratchCard5.getEventName() : null;
                ScratchcardDTO scratchCard6 = this.activity.scratchCard;
                AppUtils.bindHomeAction(this.activity, actionView, type, clickUrl, dataMap, miniAppModel, true, eventName,
                        scratchCard6 != null ? scratchCard6.getShareMessage() : null);
                // This case finishes without calling setResult, unlike cases 1 to 3.
                this.activity.finish();
                return;
            }
            case 1: {
                int i = FutureScratchTransparentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // RESULT_OK is set before finish so it reaches the starting activity's
                // onActivityResult.
                activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            }
            case 2: {
                int i = FutureScratchTransparentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The map carries one entry, METHOD_NAME set to openMall91Tab, passed to
                // handleNativeAction as its data.
                HashMap map = new HashMap<>();
                map.put("METHOD_NAME", "openMall91Tab");
                TextView shopView = this.activity.shopView;
                HomeDataActionType type = HomeDataActionType.NATIVE_ACTION;
                // Title, NATIVE_ACTION type, shop URL and source tag are fixed values here, not
                // taken from the scratch card.
                AppUtils.handleNativeAction(this.activity, shopView, AppUtils.defaultTitle(), type,
                        "https://www.shop.example/#/", "mall_from_future_card_scratch", map, true);
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            }
            case 3: {
                int i = FutureScratchTransparentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The purchase click is logged before the card's action is bound to the purchase
                // button.
                PayBoardIndicApplication.logFirebaseEvent("FUTURE_SC_PRODUCT_CLICK_FOR_PURCHASE");
                ListItemBinding binding = this.activity.binding;
                // With no binding, bindHomeAction receives null as its view.
                TextViewLocalized purchaseButton = binding != null ? binding.purchaseButton : null;
                ScratchcardDTO scratchCard = this.activity.scratchCard;
                HomeDataActionType type = scratchCard != null ? scratchCard.getType() : null;
                ScratchcardDTO scratchCard2 = this.activity.scratchCard;
                String clickUrl = scratchCard2 != null ? scratchCard2.getClickUrl() : null;
                ScratchcardDTO scratchCard3 = this.activity.scratchCard;
                Map dataMap = scratchCard3 != null ? scratchCard3.getDataMap() : null;
                ScratchcardDTO scratchCard4 = this.activity.scratchCard;
                MiniAppModel miniAppModel = scratchCard4 != null ? scratchCard4.getMiniAppModel() : null;
                ScratchcardDTO scratchCard5 = this.activity.scratchCard;
                String eventName = scratchCard5 != null ? scratchCard5.getEventName() : null;
                ScratchcardDTO scratchCard6 = this.activity.scratchCard;
                AppUtils.bindHomeAction(this.activity, purchaseButton, type, clickUrl, dataMap, miniAppModel, true, eventName,
                        scratchCard6 != null ? scratchCard6.getShareMessage() : null);
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            }
            // Other action numbers only simulate a tap on the purchase button, running whatever
            // listener that button carries; this case neither sets a result nor finishes.
            default: {
                int i = FutureScratchTransparentActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                ListItemBinding binding = this.activity.binding;
                if (binding != null) {
                    View purchaseButton = binding.purchaseButton;
                    if (purchaseButton != null) {
                        purchaseButton.performClick();
                    }
                }
                return;
            }
        }
    }
}
