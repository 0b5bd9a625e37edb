/*
 * Handles clicks on GroupDetailActivity, with one listener class covering four actions picked by
 * the action number: posting a comment, opening speech-to-text, buying the group product, and
 * opening the invite dialog. Each case reads and writes the activity's fields directly, such as
 * txtMsg, groupDetail, inviteDialog and the colour and size adapters. The purchase and invite
 * cases do nothing unless groupDetail and its product are loaded. The purchase case either
 * completes at once or opens a size and colour dialog whose picker adapters are kept on the
 * activity.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import android.view.View;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceUtils;

import network.RetrofitProvider;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.SpeechTextDialog;

public final class GroupDetailClickListener implements android.view.View.OnClickListener {
    /**
     * 0 posts a comment, 1 opens speech input, 2 starts a purchase, and any other value opens the
     * invite dialog.
     */
    public final int action;
    public final GroupDetailActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.action;
        // Only the invite case uses this; it stays empty when the product's item hash map has no
        // entries.
        String str = "";
        GroupDetailActivity groupDetailActivity = this.activity;
        switch (i) {
            case 0:
                // The check trims the text, so blank or whitespace-only input shows the
                // error_comment toast and sends nothing; the text that is sent is the untrimmed
                // original.
                if (groupDetailActivity.txtMsg.getText().toString().trim().length() > 0) {
                    if (AppUtils.isNetworkAvailable(groupDetailActivity)) {
                        // commentPosted is set before the request is queued, so it is already true
                        // while the call is in flight.
                        groupDetailActivity.commentPosted = true;
                        com.elrevik.common.models.chat.model.PostCommentInGroupRequestDTO postCommentInGroupRequestDTO = new com.elrevik.common.models.chat.model.PostCommentInGroupRequestDTO();
                        // An INVITE_REQUEST_DTO extra overrides groupId: the extra is cast, saved
                        // in inviteRequest, and its group id is used. Without the extra, the
                        // activity's groupId field is used.
                        if (groupDetailActivity.getIntent().getSerializableExtra("INVITE_REQUEST_DTO") != null) {
                            groupDetailActivity.inviteRequest = (com.elrevik.common.models.chat.model.JoinGroupFromInviteRequestDTO) groupDetailActivity.getIntent().getSerializableExtra("INVITE_REQUEST_DTO");
                            postCommentInGroupRequestDTO.setGroupId(groupDetailActivity.inviteRequest.getGroupId());
                        } else {
                            postCommentInGroupRequestDTO.setGroupId(groupDetailActivity.groupId);
                        }
                        // The comment must be read into the request before txtMsg is cleared on
                        // the next lines, or an empty string would be sent.
                        postCommentInGroupRequestDTO.setComment(groupDetailActivity.txtMsg.getText().toString());
                        // The API interface is created from the application's Retrofit instance on
                        // each tap.
                        retrofit2.Call<okhttp3.ResponseBody> postCommentInGroup = RetrofitProvider.getRetrofit(PayBoardIndicApplication.getInstance()).create(com.elrevik.common.rest.PayBoardApi.class).postCommentInGroup(postCommentInGroupRequestDTO);
                        groupDetailActivity.txtMsg.setText("");
                        // GroupCommentsCallback, which receives the activity, handles the result.
                        postCommentInGroup.enqueue(new GroupCommentsCallback(groupDetailActivity));
                    } else {
                        DialogUtils.getInstance().getClass();
                        // When offline, no request is made, yet the typed text is still cleared
                        // below.
                        DialogUtils.showNoInternetDialog(groupDetailActivity);
                    }
                    // Puts the input bar back to mic mode, with or without network.
                    groupDetailActivity.iv_mic.setVisibility(View.VISIBLE);
                    groupDetailActivity.iv_send.setVisibility(View.GONE);
                    groupDetailActivity.txtMsg.setText("");
                    return;
                }
                Toast.makeText(groupDetailActivity, ResourceUtils.getLocalizedCharSequence(R.string.error_comment, groupDetailActivity), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                int i2 = GroupDetailActivity.initMarker;
                groupDetailActivity.getClass();
                // The dialog gets the activity as its helper and is shown under the tag
                // speechToText, which the fragment manager can use to find it again.
                SpeechTextDialog speechTextDialog = new SpeechTextDialog();
                speechTextDialog.setHelper(groupDetailActivity);
                speechTextDialog.show(groupDetailActivity.getSupportFragmentManager(), "speechToText");
                return;
            case 2:
                com.elrevik.common.models.chat.model.GroupDetailDTO groupDetailDTO = groupDetailActivity.groupDetail;
                // Nothing happens, not even the event log, when groupDetail or its product is
                // missing or when both selectable lists are null. One non-null list, even an empty
                // one, is enough to go on.
                if (groupDetailDTO != null && groupDetailDTO.getProductLiteDto() != null && (groupDetailActivity.groupDetail.getProductLiteDto().getSelectableColor() != null || groupDetailActivity.groupDetail.getProductLiteDto().getSelectableSize() != null)) {
                    PayBoardIndicApplication.logFirebaseEvent("group_buy_app_cmplt_buy_btn");
                    // With both lists empty the purchase completes at once and no picker is shown.
                    // A null list on either side is treated as empty.
                    if ((groupDetailActivity.groupDetail.getProductLiteDto().getSelectableColor() == null || groupDetailActivity.groupDetail.getProductLiteDto().getSelectableColor().size() <= 0) && (groupDetailActivity.groupDetail.getProductLiteDto().getSelectableSize() == null || groupDetailActivity.groupDetail.getProductLiteDto().getSelectableSize().size() <= 0)) {
                        // Both the buy and the confirm events are logged when no choice is needed.
                        PayBoardIndicApplication.logFirebaseEvent("group_buy_app_cfrm_cmplt_buy_btn");
                        groupDetailActivity.completePurchase();
                    } else {
                        // Opened when at least one selectable list has items; it shows the price
                        // breakdown and a horizontal picker for each non-empty list.
                        android.app.Dialog dialog = new android.app.Dialog(groupDetailActivity);
                        // The transparent background lets the custom layout draw its own shape.
                        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.layout_confirm_product_sizecolour_dialog);
                        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                        android.widget.TextView textView = (android.widget.TextView) dialog.findViewById(R.id.txtTitle);
                        android.widget.TextView markedPriceView = (android.widget.TextView) dialog.findViewById(R.id.txtSellingPrice);
                        android.widget.TextView sellingPriceView = (android.widget.TextView) dialog.findViewById(R.id.txtDiscountPrice);
                        android.widget.TextView groupDiscountView = (android.widget.TextView) dialog.findViewById(R.id.txtGroupPrice);
                        android.widget.TextView payAmountView = (android.widget.TextView) dialog.findViewById(R.id.txtUserWillPay);
                        android.widget.TextView walletDiscountView = (android.widget.TextView) dialog.findViewById(R.id.txtmcashwallet);
                        android.widget.ImageView imageView = (android.widget.ImageView) dialog.findViewById(R.id.ivUserImage);
                        android.widget.TextView colorLabelView = (android.widget.TextView) dialog.findViewById(R.id.txtColor);
                        android.widget.TextView sizeLabelView = (android.widget.TextView) dialog.findViewById(R.id.txtSize);
                        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) dialog.findViewById(R.id.recyclerViewColor);
                        androidx.recyclerview.widget.RecyclerView sizeRecyclerView = (androidx.recyclerview.widget.RecyclerView) dialog.findViewById(R.id.recyclerViewSize);
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so colours and sizes
                        // scroll sideways, in normal rather than reversed order.
                        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(groupDetailActivity, 0, false));
                        sizeRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(groupDetailActivity, 0, false));
                        android.widget.Button button = (android.widget.Button) dialog.findViewById(R.id.btnCancel);
                        android.widget.Button confirmButton = (android.widget.Button) dialog.findViewById(R.id.btnConfirm);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        // Cancel uses ClickDispatcher id 5, which only dismisses this dialog;
                        // Confirm gets a listener built from the activity and the dialog.
                        button.setOnClickListener(new ClickDispatcher(dialog, 5));
                        confirmButton.setOnClickListener(new com.google.android.material.snackbar.a_2(16, groupDetailActivity, dialog));
                        com.elrevik.common.models.chat.model.GroupDetailDTO groupDetailDTO2 = groupDetailActivity.groupDetail;
                        if (groupDetailDTO2 != null && groupDetailDTO2.getProductLiteDto() != null) {
                            // Each price line is built in its own StringBuilder, which is passed
                            // to a helper call with the rs_symbol id and a space; the price value
                            // is then appended as text.
                            java.lang.StringBuilder markedPriceBuilder = new java.lang.StringBuilder();
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, groupDetailActivity, markedPriceBuilder, " ");
                            markedPriceBuilder.append(java.lang.String.valueOf(groupDetailActivity.groupDetail.getProductLiteDto().getMarkedPrice()));
                            markedPriceView.setText(markedPriceBuilder.toString());
                            // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing it in keeps the
                            // existing paint flags and strikes through the marked price, e.g.
                            // flags 0x01 become 0x11.
                            markedPriceView.setPaintFlags(markedPriceView.getPaintFlags() | 16);
                            java.lang.StringBuilder sellingPriceBuilder = new java.lang.StringBuilder();
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, groupDetailActivity, sellingPriceBuilder, " ");
                            sellingPriceBuilder.append(java.lang.String.valueOf(groupDetailActivity.groupDetail.getProductLiteDto().getSellingPrice()));
                            sellingPriceView.setText(sellingPriceBuilder.toString());
                            // The group discount is shown as a deduction, its text starting with a
                            // hyphen and a space.
                            java.lang.StringBuilder sb = new java.lang.StringBuilder("- ");
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, groupDetailActivity, sb, " ");
                            sb.append(java.lang.String.valueOf(groupDetailActivity.groupDetail.getProductLiteDto().getGroupDiscount()));
                            groupDiscountView.setText(sb.toString());
                            textView.setText(groupDetailActivity.groupDetail.getProductLiteDto().getProductName());
                            // mcash_wallet_text is used as a format string with two arguments: the
                            // mCash discount as plain text and the wallet discount with the
                            // currency symbol. More than two specifiers make String.format throw
                            // MissingFormatArgumentException. The result is wrapped in
                            // parentheses.
                            java.lang.String localizedCharSequence = ResourceUtils.getLocalizedCharSequence(R.string.mcash_wallet_text, groupDetailActivity).toString();
                            java.lang.Object[] objArr = new java.lang.Object[2];
                            objArr[0] = java.lang.String.valueOf(groupDetailActivity.groupDetail.getProductLiteDto().getmCashDiscount());
                            java.lang.StringBuilder walletDiscountBuilder = new java.lang.StringBuilder();
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, groupDetailActivity, walletDiscountBuilder, " ");
                            walletDiscountBuilder.append(java.lang.String.valueOf(groupDetailActivity.groupDetail.getProductLiteDto().getWalletDiscount()));
                            objArr[1] = walletDiscountBuilder.toString();
                            walletDiscountView.setText("( " + java.lang.String.format(localizedCharSequence, objArr) + " )");
                            java.lang.StringBuilder payAmountBuilder = new java.lang.StringBuilder();
                            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.x(R.string.rs_symbol, groupDetailActivity, payAmountBuilder, " ");
                            payAmountBuilder.append(java.lang.String.valueOf(groupDetailActivity.groupDetail.getProductLiteDto().getUserWillPayAmount()));
                            payAmountView.setText(payAmountBuilder.toString());
                            // Without an image URL, no load starts and the ImageView keeps
                            // whatever its layout sets.
                            if (groupDetailActivity.groupDetail.getProductLiteDto().getImage() != null) {
                                com.fasterxml.jackson.databind.node.b_2.r(R.drawable.placeholder_img, com.bumptech.glide.Glide.with(groupDetailActivity).load(groupDetailActivity.groupDetail.getProductLiteDto().getImage()), imageView);
                            }
                            if (groupDetailActivity.groupDetail.getProductLiteDto().getSelectableColor() != null && groupDetailActivity.groupDetail.getProductLiteDto().getSelectableColor().size() > 0) {
                                colorLabelView.setVisibility(View.VISIBLE);
                                java.util.List<java.lang.String> selectableColor = groupDetailActivity.groupDetail.getProductLiteDto().getSelectableColor();
                                // The binder is given all the price views and the title; its last
                                // argument is 0 here for the colour list and 1 in the size branch.
                                ProductPriceBinder productPriceBinder = new ProductPriceBinder(groupDetailActivity, markedPriceView, sellingPriceView, groupDiscountView, textView, walletDiscountView, payAmountView, 0);
                                chat.ui.adapters.SizeColorAdapter sizeColorAdapter = new chat.ui.adapters.SizeColorAdapter(groupDetailActivity, selectableColor, productPriceBinder);
                                // The adapter is kept on the activity as colorAdapter and is
                                // replaced each time this dialog opens; sizeAdapter below follows
                                // the same pattern.
                                groupDetailActivity.colorAdapter = sizeColorAdapter;
                                recyclerView.setAdapter(sizeColorAdapter);
                            } else {
                                // An empty or null colour list hides the label and leaves the
                                // colour RecyclerView without an adapter.
                                colorLabelView.setVisibility(View.GONE);
                            }
                            if (groupDetailActivity.groupDetail.getProductLiteDto().getSelectableSize() != null && groupDetailActivity.groupDetail.getProductLiteDto().getSelectableSize().size() > 0) {
                                sizeLabelView.setVisibility(View.VISIBLE);
                                java.util.List<java.lang.String> selectableSize = groupDetailActivity.groupDetail.getProductLiteDto().getSelectableSize();
                                ProductPriceBinder productPriceBinder2 = new ProductPriceBinder(groupDetailActivity, markedPriceView, sellingPriceView, groupDiscountView, textView, walletDiscountView, payAmountView, 1);
                                chat.ui.adapters.SizeColorAdapter2 sizeColorAdapter2 = new chat.ui.adapters.SizeColorAdapter2(groupDetailActivity, selectableSize, productPriceBinder2);
                                groupDetailActivity.sizeAdapter = sizeColorAdapter2;
                                sizeRecyclerView.setAdapter(sizeColorAdapter2);
                            } else {
                                sizeLabelView.setVisibility(View.GONE);
                            }
                        }
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            default:
                com.elrevik.common.models.chat.model.GroupDetailDTO groupDetailDTO3 = groupDetailActivity.groupDetail;
                // Needs groupDetail, its product and a non-null colorSizeItemHash; otherwise the
                // tap does nothing.
                if (groupDetailDTO3 != null && groupDetailDTO3.getProductLiteDto() != null && groupDetailActivity.groupDetail.getProductLiteDto().getColorSizeItemHash() != null) {
                    PayBoardIndicApplication.logFirebaseEvent("group_buy_app_invite_btn");
                    java.lang.String valueOf = java.lang.String.valueOf(groupDetailActivity.groupDetail.getId());
                    // Only the first entry's value is sent; for a map with several entries, which
                    // one comes first follows that map's iteration order.
                    if (groupDetailActivity.groupDetail.getProductLiteDto().getColorSizeItemHash().entrySet().size() > 0) {
                        str = (java.lang.String) ((java.util.Map.Entry) groupDetailActivity.groupDetail.getProductLiteDto().getColorSizeItemHash().entrySet().iterator().next()).getValue();
                    }
                    UserPrefs userPrefs = UserPrefs.getInstance();
                    PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
                    userPrefs.getClass();
                    // Passes the group id as text, the stored user id, the item hash string,
                    // product name, image, selling price and group discount, and the activity's
                    // shared inviteDialog, which is then shown.
                    AppUtils.prepareInviteDialog(groupDetailActivity, valueOf, UserPrefs.getUserId(application), str, groupDetailActivity.groupDetail.getProductLiteDto().getProductName(), groupDetailActivity.groupDetail.getProductLiteDto().getImage(), groupDetailActivity.groupDetail.getProductLiteDto().getSellingPrice(), groupDetailActivity.groupDetail.getProductLiteDto().getGroupDiscount(), groupDetailActivity.inviteDialog);
                    groupDetailActivity.inviteDialog.show();
                    return;
                }
                return;
        }
    }

    /**
     * The activity comes first and the action number second.
     */
    public GroupDetailClickListener(GroupDetailActivity groupDetailActivity, int i) {
        this.action = i;
        this.activity = groupDetailActivity;
    }
}
