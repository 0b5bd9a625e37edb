/*
 * Handles taps on a row of the NFT list, with the action fixed by actionId. Action 0 builds a sell
 * dialog: it shows the NFT's name, styles the texts, and on confirm hands the amount field, the
 * NFT id, the view model and the adapter's result callback to ActionClickListener. Any other
 * action logs an event and opens the renewal screen, AddaBiddingDetailFragment inside
 * GenericActivityForFragment, passing the NFT's shop and renewal figures as extras.
 */
package org.jalnefen.inputmethod.payboard.adda91;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.adda.NftDTO;

import app.lockscreen.FragmentResultCallback;
import fonts.FontManager;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.mvvm.viewmodel.Adda91BusinessViewModel;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.ActionClickListener;
import org.jalnefen.inputmethod.payboard.utils.DialogCloseListener;

public final class AddaNftClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final NftListAdapter adapter;
    public final NftDTO nftDTO;

    public AddaNftClickListener(NftListAdapter nftListAdapter, NftDTO nftDTO, int i) {
        this.actionId = i;
        this.adapter = nftListAdapter;
        this.nftDTO = nftDTO;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NftDTO nftDTO = this.nftDTO;
        NftListAdapter adapter = this.adapter;
        switch (this.actionId) {
            case 0: {
                // Without a result callback, or when the adapter has no activity, no dialog is
                // built and the tap is ignored.
                FragmentResultCallback callback = adapter.getResultCallback();
                if (callback != null) {
                    Long id = nftDTO.getId();
                    String name = nftDTO.getName();
                    Adda91BusinessViewModel viewModel = adapter.getViewModel();
                    Context context = adapter.getActivity();
                    if (context != null) {
                        Dialog dialog = new Dialog(context);
                        // Window features must be requested before setContentView; asking
                        // afterwards makes Android throw.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_mine_nft_sell);
                        // Back presses and touches outside do not dismiss the dialog, so it closes
                        // only through its own controls.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // Full screen width, with height only as tall as the content.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        Window dialogWindow = dialog.getWindow();
                        if (dialogWindow != null) {
                            View decorView = dialogWindow.getDecorView();
                            if (decorView != null) {
                                // A transparent decor background lets the layout's own shape show
                                // instead of the default dialog frame.
                                decorView.setBackgroundResource(R.color.transparent);
                            }
                        }
                        // Each lookup expects the id to exist in dialog_mine_nft_sell with the
                        // cast type; a missing view fails at its first use below.
                        View closeButton = (ImageView) dialog.findViewById(R.id.close_dialog_btn);
                        TextView txtNftName = (TextViewLocalized) dialog.findViewById(R.id.txtNFTName);
                        TextView txtHint = (TextViewLocalized) dialog.findViewById(R.id.txtHint);
                        TextView txtMinimumSellPrice = (TextViewLocalized) dialog.findViewById(R.id.txtMinimumSellPrice);
                        EditText etEnterAmount = (EditText) dialog.findViewById(R.id.etEnterAmount);
                        View txtConfirm = (TextViewLocalized) dialog.findViewById(R.id.txtConfirm);
                        RelativeLayout rlProgressBar = (RelativeLayout) dialog.findViewById(R.id.rl_progress_bar);
                        // The title typeface goes on the name, and the text typeface on the hint
                        // and the minimum price.
                        txtNftName.setTypeface(FontManager.getTitleTypeface(context));
                        txtHint.setTypeface(FontManager.getTextTypeface(context));
                        txtMinimumSellPrice.setTypeface(FontManager.getTextTypeface(context));
                        txtNftName.setText(name);
                        // The close button gets a DialogCloseListener bound to this dialog.
                        closeButton.setOnClickListener(new DialogCloseListener(dialog, 15));
                        // The EditText itself is passed, not its text, so the amount is read when
                        // Confirm is tapped rather than when the dialog opens. The progress bar
                        // and dialog go along as well, so the listener can reach them.
                        txtConfirm.setOnClickListener(new ActionClickListener(etEnterAmount, viewModel, id, context,
                                rlProgressBar, dialog, callback));
                        dialog.show();
                    }
                }
                return;
            }
            default: {
                // Logged before the screen opens, so the event is sent even if starting the
                // activity fails.
                PayBoardIndicApplication.logFirebaseEvent("ADDA91_RENEW_SCREEN");
                Context context = adapter.getActivity();
                Intent intent = new Intent(context, GenericActivityForFragment.class);
                // The detail fragment is named by this extra. The following keys must match what
                // that screen reads, since only these string keys tie the two together.
                intent.putExtra("FRAGMENT_TO_OPEN", "AddaBiddingDetailFragment");
                intent.putExtra("shopName", nftDTO.getName());
                intent.putExtra("ownerName", nftDTO.getOwnerName());
                intent.putExtra("renewalPrice", nftDTO.getRenewalPrice());
                // fromRenew is set to true only on this path in this listener.
                intent.putExtra("fromRenew", true);
                // The avgDailyIncome extra is filled from getRoviIncome, so the key and the getter
                // names differ.
                intent.putExtra("avgDailyIncome", nftDTO.getRoviIncome());
                intent.putExtra("shopId", nftDTO.getShopId());
                intent.putExtra("renewalOwnershipExpiry", nftDTO.getRenewalOwnershipExpiry());
                intent.putExtra("avgDailySale", nftDTO.getAvgDailySale());
                context.startActivity(intent);
                return;
            }
        }
    }
}
