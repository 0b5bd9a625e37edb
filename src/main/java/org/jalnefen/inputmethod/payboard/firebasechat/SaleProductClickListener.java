/*
 * Handles two kinds of tap on a sale product shown in chat: enlarging its image, or logging a
 * purchase click and opening its click URL.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elrevik.common.models.mallFeed.SaleProductDTO;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class SaleProductClickListener implements View.OnClickListener {
    public final int mode;
    public final SaleProductDTO product;
    public final ChatAdapter owner;

    /**
     * Parameter order picks the mode: passing the product first builds the image-zoom listener
     * (mode 0).
     */
    public SaleProductClickListener(SaleProductDTO saleProductDTO, ChatAdapter chatAdapter) {
        this.mode = 0;
        this.product = saleProductDTO;
        this.owner = chatAdapter;
    }

    /**
     * Passing the adapter first builds the purchase listener (mode 1).
     */
    public SaleProductClickListener(ChatAdapter chatAdapter, SaleProductDTO saleProductDTO) {
        this.mode = 1;
        this.owner = chatAdapter;
        this.product = saleProductDTO;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SaleProductDTO saleProductDTO = this.product;
        ChatAdapter chatAdapter = this.owner;
        switch (mode) {
            case 0:
                new ZoomImageDialogFragment();
                // The display image opens in ZoomImageDialogFragment with two empty extra
                // arguments and is shown through the adapter's fragmentManager.
                DialogFragment newInstance = ZoomImageDialogFragment.newInstance(saleProductDTO.getDisplayImage(), "", "");
                FragmentManager fragmentManager = chatAdapter.fragmentManager;
                newInstance.show(fragmentManager, "dialog Image");
                return;
            default:
                // Logs the purchase click, then hands the product's click URL to the adapter's
                // openMiniApp; a null URL is passed through unchanged.
                PayBoardIndicApplication.logFirebaseEvent("channel_purchase_clicked");
                String clickUrl = saleProductDTO.getClickUrl();
                chatAdapter.openMiniApp(clickUrl);
                return;
        }
    }
}
