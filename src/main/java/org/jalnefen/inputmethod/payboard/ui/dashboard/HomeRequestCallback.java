/*
 * Finishes a button press on a HomeFragmentAdapter card once the request behind it completes.
 * callbackType names the control: 0 is a TextView, 1 a LinearLayout, and any other value a
 * DashboardCardHolder whose collectText is the control. Both outcomes re-enable that control and
 * clear the adapter's pendingClick. On success the DTO's wallet-income data is also dropped and
 * the adapter rebinds the item at the fragment's feedModelFilter, so the card is redrawn without
 * that data.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrevik.common.models.app_home.AppHomeDTO;

import app.receiver.ResultCallback2;

public final class HomeRequestCallback implements ResultCallback2 {
    public final int callbackType;
    public final HomeFragmentAdapter adapter;
    /**
     * Typed as Object, so the value passed in must match callbackType, or the cast in either
     * callback throws ClassCastException.
     */
    public final Object view;
    /**
     * May be null; then success only resets the control and rebinds nothing.
     */
    public final AppHomeDTO dto;

    public HomeRequestCallback(HomeFragmentAdapter adapter, Object view, AppHomeDTO dto, int callbackType) {
        this.callbackType = callbackType;
        this.adapter = adapter;
        this.view = view;
        this.dto = dto;
    }

    @Override
    public final void onSuccess() {
        switch (this.callbackType) {
            case 0:
                ((TextView) this.view).setEnabled(true);
                // The view is re-enabled and pendingClick reset before the update and again in
                // finally, so the button is usable even if the refresh throws.
                this.adapter.pendingClick = 0;
                try {
                    // A negative feedModelFilter, such as -1, means there is no position to
                    // rebind. The rebind also needs the field to still be set, so a second success
                    // for the same DTO changes nothing.
                    if (this.adapter.fragment.feedModelFilter >= 0
                            && this.dto != null && this.dto.getUserWalletIncomeModel() != null) {
                        this.dto.setUserWalletIncomeModel(null);
                        this.adapter.notifyItemChanged(this.adapter.fragment.feedModelFilter);
                    }
                } catch (Exception e) {
                    e.getMessage();
                } finally {
                    this.adapter.pendingClick = 0;
                    ((TextView) this.view).setEnabled(true);
                }
                return;
            // Same steps as case 0, but for a LinearLayout, and it clears getUserWalletIncomeDTO
            // instead of the model field.
            case 1:
                ((LinearLayout) this.view).setEnabled(true);
                this.adapter.pendingClick = 0;
                try {
                    if (this.adapter.fragment.feedModelFilter >= 0
                            && this.dto != null && this.dto.getUserWalletIncomeDTO() != null) {
                        this.dto.setUserWalletIncomeDTO(null);
                        this.adapter.notifyItemChanged(this.adapter.fragment.feedModelFilter);
                    }
                } catch (Exception e) {
                    e.getMessage();
                } finally {
                    this.adapter.pendingClick = 0;
                    ((LinearLayout) this.view).setEnabled(true);
                }
                return;
            // Any other type clears the same model field as case 0 and re-enables the holder's
            // collectText.
            default:
                ((DashboardCardHolder) this.view).collectText.setEnabled(true);
                this.adapter.pendingClick = 0;
                try {
                    if (this.adapter.fragment.feedModelFilter >= 0
                            && this.dto != null && this.dto.getUserWalletIncomeModel() != null) {
                        this.dto.setUserWalletIncomeModel(null);
                        this.adapter.notifyItemChanged(this.adapter.fragment.feedModelFilter);
                    }
                } catch (Exception e) {
                    e.getMessage();
                } finally {
                    this.adapter.pendingClick = 0;
                    ((DashboardCardHolder) this.view).collectText.setEnabled(true);
                }
                return;
        }
    }

    @Override
    public final void onFailure() {
        // Failure only re-enables the control and clears pendingClick; the DTO and the list are
        // left as they were.
        switch (this.callbackType) {
            case 0:
                this.adapter.pendingClick = 0;
                ((TextView) this.view).setEnabled(true);
                return;
            case 1:
                this.adapter.pendingClick = 0;
                ((LinearLayout) this.view).setEnabled(true);
                return;
            default:
                this.adapter.pendingClick = 0;
                ((DashboardCardHolder) this.view).collectText.setEnabled(true);
                return;
        }
    }
}
