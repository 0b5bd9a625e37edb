/*
 * Binds wallet earnings history to a RecyclerView, where each entry of one shared list becomes one
 * of three row kinds. A null entry shows as a progress loader, a wrapper marked ADS_VIEW shows as
 * an ad slot, and any other entry is a transaction row. getItemViewType maps each entry to a type
 * code, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills transaction
 * rows with comment, date, icon, expandable details and click handlers. Labels in those rows come
 * through the application's localization via getLocalizedString. The adapter reads the list it was
 * given on every call, so the list's owner controls what appears.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.base.custom_view.ExpandableLayout;
import com.money91.R;
import com.elrevik.common.models.CampaignModel;
import com.elrevik.common.models.TransactionAction;
import com.elrevik.common.models.WalletHistoryTransactionModel;
import com.elrevik.common.models.WalletViewType;
import com.elrevik.common.models.WrapperWalletHistoryTransaction;
import com.elrevik.common.utils.CommunityDataHolder;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import fonts.FontManager;
import app.background.StringResolver;
import app.home.ActionClickListener;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.SwitchClickListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
public final class EarningsTransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int containerId;
    /**
     * Holds WrapperWalletHistoryTransaction entries and null placeholders; it is the caller's list
     * object itself, so every size and position lookup sees its current contents.
     */
    public final ArrayList transactions;
    /**
     * Type codes: 1 for a null entry and 2 for an ad wrapper; every other entry uses 0, the
     * transaction row.
     */
    public final int loaderViewType = 1;
    public final int adsViewType = 2;

    public EarningsTransactionAdapter(FragmentActivity context, FragmentManager fragmentManager, int containerId, ArrayList wrapperTransactionHistory) {

        super();
        Intrinsics.checkNotNullParameter(wrapperTransactionHistory, "wrapperTransactionHistory");

        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.transactions = wrapperTransactionHistory;
    }

    @Override
    public final int getItemViewType(int position) {
        // Starts as the transaction type 0. A null entry becomes the loader type before anything
        // else is checked, and only a wrapper whose view type equals ADS_VIEW becomes the ad type.
        int viewType = 0;
        if (transactions.get(position) == null) {
            viewType = this.loaderViewType;
        } else {
            Object obj = transactions.get(position);
            Intrinsics.checkNotNull(obj);
            if (((WrapperWalletHistoryTransaction) obj).getWalletViewType().equals(WalletViewType.ADS_VIEW)) {
                viewType = this.adsViewType;
            }
        }
        return viewType;
    }

    @Override
    public final TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = this.context;

        // Type 0 inflates the transaction row and type 2 the ad layout; any other code, which here
        // means the loader type 1, gets the progress bar row.
        View view = viewType == 0
                ? StringResolver.inflate(context, R.layout.single_row_earnings_transaction, parent, false,
                "from(context)\n          \u2026ansaction, parent, false)")
                : viewType == this.adsViewType
                ? StringResolver.inflate(context, R.layout.adapter_ads_view_single, parent, false,
                "from(context)\n          \u2026ew_single, parent, false)")
                : StringResolver.inflate(context, R.layout.item_progress_bar_loader, parent, false,
                "from(context)\n          \u2026ar_loader, parent, false)");

        return new TransactionViewHolder(view);
    }

    // Resolves a string through the application's localization, falling back to the resources; "\\n" becomes a line break.
    private static String getLocalizedString(Context context, int resId) {
        // A null context yields an empty string, and so does an application context that does not
        // implement ScrollStateAware.
        if (context == null) {
            return "";
        }
        Context applicationContext = context.getApplicationContext();
        String text;
        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
            text = StringResolver.resolveString(applicationContext, resId,
                    ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
            // When the language table has no entry for the id, the text is read from the context's
            // resources instead.
            if (text == null) {
                text = com.fasterxml.jackson.databind.node.b_2.i(context, resId,
                        "context.resources.getString(resName)");
            }
        } else {
            text = "";
        }
        return StringsKt.replace(text, "\\n", "\n", false);
    }

    @Override
    public final void onBindViewHolder(TransactionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Loader positions and null entries return without binding anything; ad rows and
        // transaction rows take separate branches below.
        if (getItemViewType(position) != this.loaderViewType && transactions.get(position) != null) {
            if (getItemViewType(position) == this.adsViewType) {
                MyAdViewContainer myAdViewContainer = holder.adView;
                Intrinsics.checkNotNull(myAdViewContainer);
                // The ad container requests an ad on every bind. The row's height is then set to 8
                // pixels, and setLayoutParams makes the new height take effect. Both views must
                // exist in the ad layout, or checkNotNull throws.
                myAdViewContainer.requestAd();

                View view = holder.view;
                Intrinsics.checkNotNull(view);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                Intrinsics.checkNotNullExpressionValue(layoutParams, "holder.view!!.layoutParams");
                layoutParams.height = 8;
                view.setLayoutParams(layoutParams);
            } else {
                Context context = this.context;
                TextView textView = holder.historyTitle;
                // Only position 0 shows the history title, in the header typeface, so the title
                // works as a single header for the list. The explicit GONE for other positions
                // matters because a holder first bound at position 0 may be recycled further down.
                if (position == 0) {
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (textView != null) {
                        FontManager fontManager = FontManager.getInstance();
                        fontManager.getClass();
                        textView.setTypeface(FontManager.getHeaderTypeface(context));
                    }
                } else if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                // Non-null, non-ad entries are cast to the wrapper type; the model inside may
                // still be null, which the try block and the early return below handle.
                WrapperWalletHistoryTransaction obj = (WrapperWalletHistoryTransaction) transactions.get(position);
                WalletHistoryTransactionModel walletHistoryModel = obj != null ? obj.getWalletHistoryTransactionModel() : null;
                WalletHistoryTransactionModel wrapperTransactionHistoryModel = walletHistoryModel;

                TextView commentView = holder.commentLine;
                if (commentView != null) {
                    FontManager fontManager2 = FontManager.getInstance();
                    fontManager2.getClass();
                    commentView.setTypeface(FontManager.getBoldTypeface(context));
                }

                TextView dateView = holder.dateTime;
                if (dateView != null) {
                    FontManager fontManager3 = FontManager.getInstance();
                    fontManager3.getClass();
                    dateView.setTypeface(FontManager.getBoldTypeface(context));
                }


                // A malformed field only leaves the comment and date text unset; the rest of the
                // binding still runs. A missing model ends the binding after this block.
                try {
                    WalletHistoryTransactionModel trxnData = wrapperTransactionHistoryModel;

                    Intrinsics.checkNotNull(trxnData);
                    // Comment text is set only for credit, ONCHAIN_CREDIT, debit and ONCHAIN_DEBIT
                    // actions, each matched ignoring case; any other action leaves the text view
                    // as it was.
                    if (!StringsKt.equals(trxnData.getAction(), "credit", true) && !StringsKt.equals(trxnData.getAction(), "ONCHAIN_CREDIT", true)) {
                        if ((StringsKt.equals(trxnData.getAction(), "debit", true) || StringsKt.equals(trxnData.getAction(), "ONCHAIN_DEBIT", true)) && commentView != null) {
                            commentView.setText(trxnData.getComment());
                        }
                    } else if (commentView != null) {
                        commentView.setText(trxnData.getComment());
                    }

                    // This inner try keeps a date failure from reaching the outer catch, and
                    // getDate is read as epoch milliseconds.
                    try {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(trxnData.getDate());
                        Date time = cal.getTime();

                        UserPrefs instance = UserPrefs.getInstance();
                        instance.getClass();
                        // A language code of en, in any letter case, picks the English date
                        // format; every other language uses the local format held in
                        // CommunityDataHolder.
                        if (StringsKt.equals(UserPrefs.getLanguage(context).getLanguage_code(), "en", true)) {
                            if (dateView != null) {
                                dateView.setText(CommunityDataHolder.englishDateFormat.format(time));
                            }
                        } else if (dateView != null) {
                            dateView.setText(CommunityDataHolder.localDateFormat.format(time));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (wrapperTransactionHistoryModel == null) {
                    return;
                }

                // The expandable area first follows the model's expanded flag; the branches below
                // may override it.
                ExpandableLayout expandableLayout = holder.expandLayout;
                if (expandableLayout != null) {
                    // The expanded flag comes from the model, which is known to be non-null here.
                    Intrinsics.checkNotNull(wrapperTransactionHistoryModel);
                    expandableLayout.setExpanded(wrapperTransactionHistoryModel.isExpanded());
                }
                boolean isExpanded = false;
                TextView detailsView = holder.details;
                TextView showMoreLessView = holder.showMoreLess;
                // Debit rows, and rows whose transaction action is neither CAMPAIGN_CLICK nor
                // WITHDRAWN, are collapsed and lose the show more/less toggle. Only non-debit
                // campaign-click and withdrawn rows keep the model's expanded state and get a
                // details line.
                if (StringsKt.equals(wrapperTransactionHistoryModel.getAction(), "debit", true)) {
                    if (expandableLayout != null) {
                        expandableLayout.setExpanded(isExpanded);
                    }
                    if (showMoreLessView != null) {
                        showMoreLessView.setVisibility(View.GONE);
                    }
                } else if (wrapperTransactionHistoryModel.getTransactionAction() != TransactionAction.CAMPAIGN_CLICK.intValue() && wrapperTransactionHistoryModel.getTransactionAction() != TransactionAction.WITHDRAWN.intValue()) {
                    if (expandableLayout != null) {
                        expandableLayout.setExpanded(isExpanded);
                    }
                    if (showMoreLessView != null) {
                        showMoreLessView.setVisibility(View.GONE);
                    }
                } else {
                    // The details line is built as a localized label, a colon and a value: the ad
                    // label with the campaign text, or the reason label with the withdrawal
                    // rejection reason.
                    if (wrapperTransactionHistoryModel.getTransactionAction() == TransactionAction.CAMPAIGN_CLICK.intValue()) {
                        if (detailsView != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(getLocalizedString(context, R.string.ad));
                            sb.append(" : ");
                            CampaignModel campaign = wrapperTransactionHistoryModel.getCampaign();
                            sb.append(campaign != null ? campaign.getCampaignText() : null);
                            detailsView.setText(sb.toString());
                        }
                    } else if (wrapperTransactionHistoryModel.getTransactionAction() == TransactionAction.WITHDRAWN.intValue() && detailsView != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(getLocalizedString(context, R.string.reason));
                        sb.append(" : ");
                        sb.append(wrapperTransactionHistoryModel.getWithdrawalRejectionReason());
                        detailsView.setText(sb.toString());
                    }

                    // The toggle is hidden here while its label still tracks the expanded flag:
                    // show less when expanded, show more otherwise.
                    if (showMoreLessView != null) {
                        showMoreLessView.setVisibility(View.GONE);
                    }

                    if (wrapperTransactionHistoryModel.isExpanded()) {
                        if (showMoreLessView != null) {
                            showMoreLessView.setText(getLocalizedString(context, R.string.show_less));
                        }
                    } else if (showMoreLessView != null) {
                        showMoreLessView.setText(getLocalizedString(context, R.string.show_more));
                    }
                }

                // A non-empty generic message, for any action, replaces the details text and
                // restores the model's expanded state. This undoes the collapse applied above to
                // debit and other rows; a null or empty message skips the block.
                if (!TextUtils.isEmpty(wrapperTransactionHistoryModel.getGenericMessage())) {
                    if (detailsView != null) {
                        detailsView.setText(wrapperTransactionHistoryModel.getGenericMessage());
                    }

                    if (showMoreLessView != null) {
                        showMoreLessView.setVisibility(View.GONE);
                    }

                    if (expandableLayout != null) {
                        expandableLayout.setExpanded(wrapperTransactionHistoryModel.isExpanded());
                    }

                    if (wrapperTransactionHistoryModel.isExpanded()) {
                        if (showMoreLessView != null) {
                            showMoreLessView.setText(getLocalizedString(context, R.string.show_less));
                        }
                    } else if (showMoreLessView != null) {
                        showMoreLessView.setText(getLocalizedString(context, R.string.show_more));
                    }
                }

                // Both listeners are replaced on every bind and capture this position and model,
                // so a recycled holder does not keep the previous row's handlers.
                if (expandableLayout != null) {
                    expandableLayout.setOnClickListener(new SwitchClickListener(this, walletHistoryModel, position, holder, 5));
                }

                if (expandableLayout != null) {
                    expandableLayout.setOnExpandListener(new TransactionExpandListener(holder, this, position));
                }

                ImageView imageView = holder.appIcon;
                // Credit actions get the green down icon on a green rounded background, and debit
                // actions get the red up icon on a red one. Glide shows the rounded placeholder
                // until the drawable loads. Other actions leave the icon as it was, and the row
                // layout must contain the icon view, or checkNotNull throws.
                if (StringsKt.equals(wrapperTransactionHistoryModel.getAction(), "credit", true) || StringsKt.equals(wrapperTransactionHistoryModel.getAction(), "ONCHAIN_CREDIT", true)) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                            .load(Integer.valueOf(R.drawable.ic_green_down))
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner));
                    Intrinsics.checkNotNull(imageView);
                    requestBuilder.into(imageView);
                    imageView.setBackgroundResource(R.drawable.rounded_corner_green);
                } else if (StringsKt.equals(wrapperTransactionHistoryModel.getAction(), "debit", true) || StringsKt.equals(wrapperTransactionHistoryModel.getAction(), "ONCHAIN_DEBIT", true)) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                            .load(Integer.valueOf(R.drawable.ic_red_up))
                            .apply(new RequestOptions().placeholder(R.drawable.placeholder_img_rounded_corner));
                    Intrinsics.checkNotNull(imageView);
                    requestBuilder.into(imageView);
                    imageView.setBackgroundResource(R.drawable.rounded_corner_red);
                }

                View parentView = holder.parentLayout;
                if (parentView != null) {
                    parentView.setOnClickListener(new ClickHandler(holder, 16));
                }

                View checkStatusView = holder.checkStatus;
                if (checkStatusView != null) {
                    // The identifier view shows only when the model has an identifier.
                    checkStatusView.setVisibility(wrapperTransactionHistoryModel.getIdentifier() != null ? View.VISIBLE : View.GONE);
                }

                if (checkStatusView != null) {
                    checkStatusView.setOnClickListener(new ActionClickListener(20, this, wrapperTransactionHistoryModel));
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Loader and ad entries count too, since they occupy positions in the same list.
        return this.transactions.size();
    }
}
