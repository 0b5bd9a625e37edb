/*
 * Refreshes a product's price panel when the user picks a colour or a size on the group detail
 * screen. Both branches build a key of the form colour-size and map it through
 * getColorSizeItemHash to an item id. That id is parsed as a Long to find the item's
 * ProductDicountedDTO in getGroupDiscountForAllItems, and six TextViews are written from it. The
 * colour branch also swaps the size adapter's list to the new colour's sizes; the size branch
 * reads the chosen colour from the colour adapter. All data comes from the activity's groupDetail,
 * which must already be set.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.widget.TextView;

import app.callback.ItemClickListener;

import chat.ui.adapters.SizeColorAdapter2;

import com.money91.R;
import com.elrevik.common.models.chat.model.ProductDicountedDTO;

import resources.ResourceUtils;

import java.util.List;


public final class ProductPriceBinder implements ItemClickListener {

    // mode 0: a colour was picked and the size list is refreshed; any other mode: a size was picked
    public final void onItemClick(String paramString) {
        switch (this.mode) {
            case 0: {
                // Without a size adapter there is no size to pair with the colour, so the whole
                // refresh is skipped.
                SizeColorAdapter2 sizeColorAdapter = this.activity.sizeAdapter;
                if (sizeColorAdapter != null) {
                    // The new colour's sizes replace the adapter's items and the selection returns
                    // to the first entry. This happens before the key is built, so the price shown
                    // is for the size getSelectedItem reports after the reset.
                    sizeColorAdapter.items = (List) this.activity.groupDetail.getProductLiteDto().getColorSizeHash().get(paramString);
                    sizeColorAdapter.selectedPosition = 0;
                    sizeColorAdapter.notifyDataSetChanged();
                    // Key example: colour "Red" with selected size "M" gives "Red-M". A null
                    // result means the pair has no item, and the shown prices stay as they were.
                    String str = this.activity.groupDetail.getProductLiteDto().getColorSizeItemHash().get(new StringBuilder().append(paramString).append("-").append(this.activity.sizeAdapter.getSelectedItem()).toString());
                    if (str != null) {
                        // The item id string is parsed with Long.valueOf to match the Long keys of
                        // the discount map, so "1042" looks up 1042L.
                        ProductDicountedDTO productDicountedDTO = this.activity.groupDetail.getProductLiteDto().getGroupDiscountForAllItems().get(Long.valueOf(str));
                        if (productDicountedDTO != null) {
                            // Each amount gets its own StringBuilder. It first goes through a_2.x
                            // with R.string.rs_symbol and a space, then gets the amount appended
                            // with two decimals, so 1299.5 shows as "1299.50".
                            StringBuilder builder = new StringBuilder();
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder, " ");
                            this.markedPriceView.setText(builder.append(String.format("%.2f", productDicountedDTO.getMarkedPrice())).toString());
                            // Bit 0x10 is ORed into the current paint flags, keeping any flags
                            // already set, which changes how the marked price is drawn.
                            this.markedPriceView.setPaintFlags(this.markedPriceView.getPaintFlags() | 0x10);
                            StringBuilder builder1 = new StringBuilder();
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder1, " ");
                            this.sellingPriceView.setText(builder1.append(String.format("%.2f", productDicountedDTO.getSellingPrice())).toString());
                            // The group discount text starts with "- " ahead of the a_2.x output,
                            // so it reads as a deduction.
                            StringBuilder builder2 = new StringBuilder("- ");
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder2, " ");
                            this.groupDiscountView.setText(builder2.append(String.format("%.2f", productDicountedDTO.getGroupDiscount())).toString());
                            this.titleView.setText(this.activity.groupDetail.getProductLiteDto().getProductName());
                            // mcash_wallet_text is used as a format taking two arguments: the
                            // mCash discount as a bare two-decimal number, and the wallet discount
                            // with the symbol prefix. The result is wrapped in "( " and " )".
                            String walletTextFormat = ResourceUtils.getText(R.string.mcash_wallet_text, this.activity).toString();
                            StringBuilder builder3 = new StringBuilder();
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder3, " ");
                            this.walletDiscountView.setText("( " + String.format(walletTextFormat, new Object[]{String.format("%.2f", productDicountedDTO.getmCashDiscount()), builder3.append(String.format("%.2f", productDicountedDTO.getWalletDiscount())).toString()}) + " )");
                            StringBuilder builder4 = new StringBuilder();
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder4, " ");
                            this.payAmountView.setText(builder4.append(String.format("%.2f", productDicountedDTO.getUserWillPayAmount())).toString());
                        }
                    }
                }
                break;
            }
            default: {
                // Both adapters must exist, or nothing changes. Here paramString is the size, so
                // it goes after the dash: colour "Red" with size "M" again gives "Red-M".
                if (this.activity.sizeAdapter != null && this.activity.colorAdapter != null) {
                    // As in the colour branch, an unknown colour-size pair or a missing discount
                    // entry leaves the prices shown as they are.
                    String str = this.activity.groupDetail.getProductLiteDto().getColorSizeItemHash().get(this.activity.colorAdapter.getSelectedItem() + "-" + paramString);
                    ProductDicountedDTO productDicountedDTO = str == null ? null : this.activity.groupDetail.getProductLiteDto().getGroupDiscountForAllItems().get(Long.valueOf(str));
                    if (productDicountedDTO == null) {
                        break;
                    }
                    // From here the six views are filled exactly as in the colour branch, so a
                    // change to the price layout has to be made in both places.
                    StringBuilder builder = new StringBuilder();
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder, " ");
                    this.markedPriceView.setText(builder.append(String.format("%.2f", productDicountedDTO.getMarkedPrice())).toString());
                    this.markedPriceView.setPaintFlags(this.markedPriceView.getPaintFlags() | 0x10);
                    StringBuilder builder1 = new StringBuilder();
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder1, " ");
                    this.sellingPriceView.setText(builder1.append(String.format("%.2f", productDicountedDTO.getSellingPrice())).toString());
                    StringBuilder builder2 = new StringBuilder("- ");
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder2, " ");
                    this.groupDiscountView.setText(builder2.append(String.format("%.2f", productDicountedDTO.getGroupDiscount())).toString());
                    this.titleView.setText(this.activity.groupDetail.getProductLiteDto().getProductName());
                    String walletTextFormat = ResourceUtils.getText(R.string.mcash_wallet_text, this.activity).toString();
                    StringBuilder builder3 = new StringBuilder();
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder3, " ");
                    this.walletDiscountView.setText("( " + String.format(walletTextFormat, new Object[]{String.format("%.2f", productDicountedDTO.getmCashDiscount()), builder3.append(String.format("%.2f", productDicountedDTO.getWalletDiscount())).toString()}) + " )");
                    StringBuilder builder4 = new StringBuilder();
                    org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, this.activity, builder4, " ");
                    this.payAmountView.setText(builder4.append(String.format("%.2f", productDicountedDTO.getUserWillPayAmount())).toString());
                }
                break;
            }
        }
    }
    /**
     * The six TextViews are held for the binder's life. mode is fixed here and selects the branch
     * in onItemClick for every later click.
     */
    public ProductPriceBinder(GroupDetailActivity groupDetailActivity, TextView markedTV, TextView sellingTV, TextView gropuDiscountTV, TextView titleTV, TextView walletTV, TextView payAmountTV , final int mode) {
        this.mode = mode;
        this.activity = groupDetailActivity;
        this.markedPriceView = markedTV;
        this.sellingPriceView = sellingTV;
        this.groupDiscountView = gropuDiscountTV;
        this.titleView = titleTV;
        this.walletDiscountView = walletTV;
        this.payAmountView = payAmountTV;
    }
    public final GroupDetailActivity activity;
    public final TextView markedPriceView;
    public final TextView sellingPriceView;
    public final TextView groupDiscountView;
    public final TextView titleView;
    public final TextView walletDiscountView;
    public final int mode;
    public final TextView payAmountView;
}
