/*
 * Shows a list of wallet summaries as cards in a RecyclerView, one card per WalletSummaryModel.
 * onCreateViewHolder inflates the card layout and checks that each required child view exists
 * before wrapping them in a binding, and onBindViewHolder fills that binding from the model at the
 * given position. Taps on three areas of a card are routed through WalletClickListener, which
 * receives this adapter, the model and a mode number telling the areas apart.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.VideoVerticalPagerBinding;
import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.wallet.WalletSummaryModel;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class WalletSummaryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList wallets;
    public final WalletHistoryTabSelector listener;

    public WalletSummaryAdapter(FragmentActivity context, ArrayList list, WalletHistoryTabSelector listener) {
        super();
        this.context = context;
        this.wallets = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no items.
        return wallets == null ? 0 : wallets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list holds raw objects, so each element is cast to WalletSummaryModel; a null entry
        // is skipped and the card's views keep what they last showed.
        WalletSummaryModel model = (WalletSummaryModel) wallets.get(position);
        if (model != null) {
            VideoVerticalPagerBinding binding = ((CardViewHolder) holder).binding;
            ((TextViewLocalized) binding.recyclerBottom).setText(model.getWalletName());
            ((TextViewLocalized) binding.tabText).setText(model.getDisplayBalance());

            // TextUtils.isEmpty covers both a null and an empty URL, and either case shows the
            // bundled placeholder through Glide instead.
            if (!TextUtils.isEmpty(model.getIconUrl())) {
                AppUtils.loadImage(context, (ImageView) binding.arrowImage, model.getIconUrl());
            } else {
                Glide.with(context).load(R.drawable.m91_rounded_placehoder).into((ImageView) binding.arrowImage);
            }

            // The withdraw area is visible only for wallets with withdrawal enabled, and its click
            // listener is set either way.
            binding.bottomRelative.setVisibility(model.isWithdrawalEnabled() ? View.VISIBLE : View.GONE);
            // The modes 0, 1 and 2 let one listener class tell the card root, the top area and the
            // withdraw area apart.
            binding.rootRelative.setOnClickListener(new WalletClickListener(this, model, 0));
            ((View) binding.recyclerTop).setOnClickListener(new WalletClickListener(this, model, 1));
            binding.bottomRelative.setOnClickListener(new WalletClickListener(this, model, 2));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_item_wallet_summary, parent, false);
        // divider always holds the ID currently being looked up, so when a lookup returns null the
        // exception below names that view; if tvBalance is missing, divider is R.id.tvBalance at
        // the throw.
        int divider = R.id.divider;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.divider);
        if (findChildViewById != null) {
            divider = R.id.ivWalletTypeIcon;
            ImageView ivWalletTypeIcon = ViewBindings.findChildViewById(view, R.id.ivWalletTypeIcon);
            if (ivWalletTypeIcon != null) {
                divider = R.id.rlParent;
                RelativeLayout rlParent = ViewBindings.findChildViewById(view, R.id.rlParent);
                if (rlParent != null) {
                    divider = R.id.tvBalance;
                    TextViewLocalized tvBalance = ViewBindings.findChildViewById(view, R.id.tvBalance);
                    if (tvBalance != null) {
                        divider = R.id.tvCheckHistory;
                        TextViewLocalized tvCheckHistory = ViewBindings.findChildViewById(view, R.id.tvCheckHistory);
                        if (tvCheckHistory != null) {
                            divider = R.id.tvWalletName;
                            TextViewLocalized tvWalletName = ViewBindings.findChildViewById(view, R.id.tvWalletName);
                            if (tvWalletName != null) {
                                divider = R.id.tvWithdraw;
                                TextViewLocalized tvWithdraw = ViewBindings.findChildViewById(view, R.id.tvWithdraw);
                                if (tvWithdraw != null) {
                                    // Reaching here means all seven children were found, and the
                                    // layout root must be a CardView for the cast to succeed.
                                    CardView root = (CardView) view;
                                    VideoVerticalPagerBinding binding = new VideoVerticalPagerBinding(root, findChildViewById, ivWalletTypeIcon, rlParent, tvBalance, tvCheckHistory, tvWalletName, tvWithdraw);
                                    return new CardViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message appends the full resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(divider)));
    }
}
