/*
 * Builds the pay screen's list of cards, where each PayCard's view type picks both its row layout
 * and how the row is bound. getItemViewType maps a card's type to one of five layouts,
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills the banner, search,
 * referral, grid and ad rows. Cards whose items are not yet loaded start a fetch through
 * loadCardData and show eight null placeholder entries in the meantime. The fetch result goes to a
 * PayCardCallback built with the PayFragment and the card. Binding also logs one view event per
 * card and keeps a single active ad container on the fragment.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.background.StringResolver;

import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.app_home.PayCard;
import com.elrevik.common.models.chat.model.PayItemMarker;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;


import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import services.ServiceFactory;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PayFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PayCardCallback;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PaySearchCallback;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

public final class PayCardAdapter extends RecyclerView.Adapter<DashboardViewHolder> {
    public final Context context;

    /**
     * Holds the active ad container and is checked for an activity before any card data is
     * fetched.
     */
    public final PayFragment chatFragment;

    /**
     * Passed to every inner pay-item grid adapter created during binding.
     */
    public final PaySearchCallback chatListener;

    /**
     * Cards are kept by reference, and binding writes into them: the view-event flag, the loading
     * flag and the placeholder lists.
     */
    public final List<PayCard> payCards;

    public PayCardAdapter(Context context, ArrayList<PayCard> payCards, PayFragment chatFragment, PaySearchCallback chatListener) {
        this.context = context;
        this.payCards = payCards;
        this.chatFragment = chatFragment;
        this.chatListener = chatListener;
    }



    @Override
    public final void onBindViewHolder(DashboardViewHolder holder, int position) {
        PayCard payCard = this.payCards.get(position);
        // The event is logged once per card object because the flag lives on the card. For
        // example, the event name "promo" logs "promo_VIEW"; an empty name falls back to the view
        // type's string, and a null type gives "null_VIEW".
        if(!payCard.isViewEventDone()) {
            String str = payCard.getEventName();
            String event = TextUtils.isEmpty(str)? String.valueOf(payCard.getViewtype()) + "_VIEW": str + "_VIEW";
            PayBoardIndicApplication.logFirebaseEvent(event);
            payCard.setViewEventDone(true);
        }

        AppHomeDataViewType viewtype = payCard.getViewtype();
        // The type is translated to a small index through the shared map; a null type becomes -1,
        // falls to the default branch and binds nothing.
        int typeIndex = viewtype == null ? -1 : AppHomeDataViewTypeMap.$SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[viewtype.ordinal()];
        switch(typeIndex) {
            case 1:
                // The profile view is replaced on every bind, so a recycled holder keeps a single
                // child.
                if(holder.profileLayout != null) {
                    holder.profileLayout.removeAllViews();
                    holder.profileLayout.addView(AppUtils3.sharedHelper.getProfileImageView(context));
                }
                // The profile tap and the search tap go to HolderClickListener with tags 4 and 5.
                if(holder.profileLayout != null) {
                    holder.profileLayout.setOnClickListener(new HolderClickListener(holder, this, 4));
                }
                if(holder.search_bar != null) {
                    holder.search_bar.setOnClickListener(new HolderClickListener(holder, this, 5));
                }
                // Blank titles are hidden and cleared so that a recycled holder shows no stale
                // title.
                if(payCard.getTitle() != null && !StringsKt.isBlank(payCard.getTitle())) {
                    if(holder.title != null) {
                        holder.title.setVisibility(View.VISIBLE);
                    }
                    if(holder.title != null) {
                        holder.title.setText(payCard.getTitle());
                    }
                } else {
                    if(holder.title != null) {
                        holder.title.setVisibility(View.GONE);
                    }
                    if(holder.title != null) {
                        holder.title.setText("");
                    }
                }
                if(payCard.getButtonText() != null) {
                    if(holder.bannerBtn != null) {
                        holder.bannerBtn.setText(payCard.getButtonText());
                    }
                } else {
                    if(holder.bannerBtn != null)
                        holder.bannerBtn.setText(payCard.getButtonText());
                }
                // Without a background URL, the transparent drawable replaces any image left over
                // from an earlier bind.
                if(payCard.getCardBgImageURL() != null) {
                    if(holder.cardBgImage != null) {
                        ViewUtils.loadImage(context, holder.cardBgImage, payCard.getCardBgImageURL());
                    }} else {
                    if(holder.cardBgImage != null)
                        holder.cardBgImage.setImageResource(R.drawable.transparent);
                }
                // The banner button is handed to AppUtils.openHomeActionDefault, with the card's
                // type, click URL, data map and mini app, only when a mini app is present.
                if(payCard.getMiniAppModel() != null) {
                    AppUtils.openHomeActionDefault(context, holder.bannerBtn, payCard.getType(), payCard.getClickUrl(), payCard.getDataMap(), payCard.getMiniAppModel(), payCard.getMiniAppModel().getName());
                }
                break;

            // Search row: it uses the same profile view as the banner, but its listeners use tags
            // 2 and 3 instead of 5 and 4.
            case 2:
                if(holder.search_bar != null) {
                    holder.search_bar.setOnClickListener(new HolderClickListener(holder, this, 2));
                }
                if(holder.profileLayout != null) {
                    holder.profileLayout.removeAllViews();
                    holder.profileLayout.addView(AppUtils3.sharedHelper.getProfileImageView(context));
                }
                if(holder.profileLayout != null) {
                    holder.profileLayout.setOnClickListener(new HolderClickListener(holder, this, 3));
                }
                break;

            case 3:
                // The referral text is left unchanged when no code is stored.
                String referralCode = UserPrefs.getInstance().getReferralCode(context);
                if(referralCode != null && holder.refralCode != null) {
                  holder.refralCode.setText(referralCode);
                }
                // Copy and invite taps go to HolderClickListener with tags 0 and 1.
                if(holder.refralCodeCopy != null)
                    holder.refralCodeCopy.setOnClickListener(new HolderClickListener(holder, this, 0));
                if(holder.inviteBtn != null)
                    holder.inviteBtn.setOnClickListener(new HolderClickListener(holder, this, 1));
                break;
            // Both types share bindCardContent, which sets four columns no matter what counts the
            // card holds.
            case 4:
                bindCardContent(payCard, holder);
                break;
            case 5:
                bindCardContent(payCard, holder);
                break;
            case 6:
                if(payCard.getTitle() != null && !StringsKt.isBlank(payCard.getTitle())) {
                    if(holder.title != null) {
                        holder.title.setVisibility(View.VISIBLE);
                    }
                    if(holder.title != null) {
                        holder.title.setText(payCard.getTitle());
                    }
                } else {
                    if(holder.title != null) {
                        holder.title.setVisibility(View.GONE);
                    }
                    if(holder.title != null) {
                        holder.title.setText("");
                    }
                }
                // The empty message shows only when the item list exists and is empty; a null list
                // hides it.
                if(payCard.getPayItem() == null || !payCard.getPayItem().isEmpty()) {
                    if(holder.messageView != null) {
                        holder.messageView.setVisibility(View.GONE);
                    }
                } else {
                    if(holder.messageView != null) {
                        holder.messageView.setVisibility(View.VISIBLE);
                    }
                }
                // Columns come from getOneLineItemsCount, and the inner adapter also gets the line
                // count; for example, 4 per line and 2 lines gives a 4-column grid and
                // setGridSize(4, 2).
                if(holder.mRecyclerViewHorizontal != null)
                    holder.mRecyclerViewHorizontal.setLayoutManager( new GridLayoutManager(context, payCard.getOneLineItemsCount()));
                if(payCard.getPayItem()  != null) {
                    // A new inner adapter is created on every bind, so the grid never reuses an
                    // adapter from the card bound before.
                    DashboardPayAdapter adapter = new DashboardPayAdapter(context, payCard.getPayItem() , this.chatListener);
                    if(holder.mRecyclerViewHorizontal != null)
                        holder.mRecyclerViewHorizontal.setAdapter(adapter);
                    adapter.setGridSize(payCard.getOneLineItemsCount(), payCard.getLineCount());
                }
                // For the people-group type, the title is replaced with the invite text, a share
                // icon and click tag 6; any other type in this branch hides the title after all.
                if(payCard.getViewtype() == AppHomeDataViewType.PAY_PEOPLE_GROUP) {
                    if(holder.title != null) {
                        holder.title.setVisibility(View.VISIBLE);
                    }
                    if(holder.title != null) {
                        String inviteText = "";
                        if(context != null) {
                            Context applicationContext = context.getApplicationContext();
                            // Look the text up through the application first, falling back to the resources
                            if(applicationContext instanceof ScrollStateAware) {
                                inviteText = StringResolver.resolveString(applicationContext, R.string.invite, ((PayBoardIndicApplication) applicationContext).languageStrings);
                                // When the application has no translated entry, the resource
                                // string is used; when the application is not ScrollStateAware,
                                // the text stays empty.
                                if(inviteText == null) {
                                    inviteText = context.getResources().getString(R.string.invite);
                                }
                            }
                            // Turns the literal backslash-n pair into a real line break, so
                            // "Invite\nfriends" shows on two lines.
                            inviteText = StringsKt.replace(inviteText, "\\n", "\n", false);
                        }
                        holder.title.setText(inviteText);
                    }
                    if(holder.title != null) {
                        holder.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_share_white, 0, 0, 0);
                    }
                    if(holder.title != null) {
                        holder.title.setOnClickListener(new HolderClickListener(holder, this, 6));
                    }
                } else if(holder.title != null) {
                    holder.title.setVisibility(View.GONE);
                }
                break;
            case 7:
                if(payCard.getTitle() != null && !StringsKt.isBlank(payCard.getTitle())) {
                    if(holder.title != null) {
                        holder.title.setVisibility(View.VISIBLE);
                    }
                    if(holder.title != null) {
                        holder.title.setText(payCard.getTitle());
                    }
                } else {
                    if(holder.title != null) {
                        holder.title.setVisibility(View.GONE);
                    }
                    if(holder.title != null) {
                        holder.title.setText("");
                    }
                }
                if(payCard.getPayItem() == null || !payCard.getPayItem().isEmpty()) {
                    if(holder.messageView != null) {
                        holder.messageView.setVisibility(View.GONE);
                    }
                } else {
                    if(holder.messageView != null) {
                        holder.messageView.setVisibility(View.VISIBLE);
                    }
                }
                // The title is hidden here whatever the branch above set, so this row type never
                // shows one.
                if(holder.title != null) {
                    holder.title.setVisibility(View.GONE);
                }
                // With eight placeholders and, for example, 4 items per line, the grid fills two
                // rows while the fetch runs.
                if(needsPayItemFill(payCard)) {
                    // Placeholder entries shown while the items load
                    ArrayList arrayList = new ArrayList();
                    arrayList.add((PayItemMarker)null);
                    arrayList.add((PayItemMarker)null);
                    arrayList.add((PayItemMarker)null);
                    arrayList.add((PayItemMarker)null);
                    arrayList.add((PayItemMarker)null);
                    arrayList.add((PayItemMarker)null);
                    arrayList.add((PayItemMarker)null);
                    arrayList.add((PayItemMarker)null);
                    // Storing the placeholders in the card means the next bind sees a non-null
                    // list, so this path does not ask for the fetch again.
                    payCard.setPayItem((List)arrayList);
                }
                if(payCard.getPayItem()  != null) {
                    if(holder.mRecyclerViewHorizontal != null) {
                        holder.mRecyclerViewHorizontal.setLayoutManager((RecyclerView.LayoutManager)(new GridLayoutManager(this.context, payCard.getOneLineItemsCount())));
                    }

                    DashboardPayAdapter adapter = new DashboardPayAdapter(this.context, payCard.getPayItem() , this.chatListener);
                    if(holder.mRecyclerViewHorizontal != null) {
                        holder.mRecyclerViewHorizontal.setAdapter(adapter);
                    }

                    adapter.setGridSize(payCard.getOneLineItemsCount(), payCard.getLineCount());
                }
                break;
            case 8:
                // A holder without an ad view is skipped entirely, which leaves the fragment's
                // current container untouched.
                if(holder.myAdView != null) {
                    // Only the latest pay-tab ad container stays active on the fragment
                    MyAdViewContainer previous = this.chatFragment.adContainer;
                    if(previous != null) {
                        previous.destroyAds();
                    }
                    this.chatFragment.adContainer = holder.myAdView;
                    holder.myAdView.requestAd();
                }
            default:
                break;
        }
    }

    /**
     * Every view type gets the same holder class, built with its type and the view inflated by
     * getView.
     */
    @Override
    public final DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        if (viewType == 0) {
            return new DashboardViewHolder(viewType, view);
        } else {
            return viewType != 1 ? (viewType != 3 ? (viewType != 4 ? new DashboardViewHolder(viewType, view) : new DashboardViewHolder(viewType, view)) : new DashboardViewHolder(viewType, view)) : new DashboardViewHolder(viewType, view);
        }
    }

    /**
     * Layouts by type: 0 is the top banner, 1 the grid, 3 the search bar and 4 the ad container;
     * type 2 and any other value fall to the invite layout.
     */
    private View getView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_payment_top, parent, false);
            return view;
        } else if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_payment_grid, parent, false);
            return view;
        } else if (viewType == 3) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_payment_search, parent, false);
            return view;
        } else if (viewType == 4) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_ad_container_pay, parent, false);
            return view;
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_payment_invite, parent, false);
            return view;
        }
    }

    /**
     * Logs the invite event and opens GenericActivityForFragment with FRAGMENT_TO_OPEN set to
     * "appInvitation", using the adapter's context.
     */
    public final void openInviteScreen() {
        String event = "invite_frnds_from_pay";
        PayBoardIndicApplication.logFirebaseEvent(event);
        Intent intent = new Intent(context, GenericActivityForFragment.class);
        intent.putExtra("FRAGMENT_TO_OPEN", "appInvitation");
        context.startActivity(intent);
    }

    /**
     * The card's loading flag stops repeat requests while one is in flight. The flag is cleared
     * right away when the fragment has no activity; when the API URL is empty it stays set and no
     * request is made, so later calls do nothing for that card.
     */
    public final void loadCardData(PayCard payCard) {
        if(!payCard.isLoading()) {
            payCard.setLoading(true);
            if(this.chatFragment.getActivity() == null) {
               payCard.setLoading(false);
            } else if(!TextUtils.isEmpty(payCard.getApiUrl())) {
                Object service = ServiceFactory.createService(PayBoardApi.class);

                PayBoardApi api = (PayBoardApi)service;
                // The response goes to a PayCardCallback built with the fragment and the card, so
                // results are applied outside this adapter.
                api.fetchUrl(payCard.getApiUrl()).enqueue(new PayCardCallback(this.chatFragment, payCard));
            }
        }
    }

    /**
     * Fills cards of the two async types. The title is handled as elsewhere but then always
     * hidden, the inner grid gets four columns, placeholder markers are stored through
     * setPayCardAsync, and a separate app.home.PayCardAdapter is built from the card on every
     * bind.
     */
    public final void bindCardContent(PayCard payCard, DashboardViewHolder holder) {
        if(payCard.getTitle() != null && !StringsKt.isBlank(payCard.getTitle())) {
            if(holder.title != null) {
                holder.title.setVisibility(View.VISIBLE);
            }
            if(holder.title != null) {
                holder.title.setText(payCard.getTitle());
            }
        } else {
            if(holder.title != null) {
                holder.title.setVisibility(View.GONE);
            }

            if(holder.title != null) {
                holder.title.setText("");
            }
        }

        if(payCard.getPayItem() == null || !payCard.getPayItem().isEmpty()) {
            if(holder.messageView != null) {
                holder.messageView.setVisibility(View.GONE);
            }
        } else {
            if(holder.messageView != null) {
                holder.messageView.setVisibility(View.VISIBLE);
            }
        }

        if(holder.title != null) {
            holder.title.setVisibility(View.GONE);
        }

        if(holder.mRecyclerViewHorizontal != null) {
            holder.mRecyclerViewHorizontal.setLayoutManager(new GridLayoutManager(this.context, 4));
        }

        // Storing eight markers in the card's async list makes needsPayItemFill return false on
        // later binds, so this path asks for the fetch only once; at four columns the markers form
        // two rows.
        if(needsPayItemFill(payCard)) {
            // Placeholder entries shown while the cards load
            List markers = new ArrayList();

            markers.add((PayItemMarker) null);
            markers.add((PayItemMarker) null);
            markers.add((PayItemMarker) null);
            markers.add((PayItemMarker) null);
            markers.add((PayItemMarker) null);
            markers.add((PayItemMarker) null);
            markers.add((PayItemMarker) null);
            markers.add((PayItemMarker) null);

            payCard.setPayCardAsync(markers);
        }

        // The inner adapter is built from the whole card, so it sees whatever markers or loaded
        // data are stored on it.
        if(holder.mRecyclerViewHorizontal != null)

            holder.mRecyclerViewHorizontal.setAdapter(new app.home.PayCardAdapter(context, payCard));
    }

    /**
     * Starts loading the card's data when it is still missing and tells whether placeholders are needed.
     */
    public final boolean needsPayItemFill(PayCard item) {
        boolean needsFill;
        AppHomeDataViewType viewtype = item.getViewtype();
        // Types 4 and 5 check the async card list and type 7 checks the pay item list; every other
        // type, including a null type (-1), needs no placeholders and starts no load.
        switch(viewtype == null ? -1 : AppHomeDataViewTypeMap.$SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[viewtype.ordinal()]) {
            case 4:
                if(item.getPayCardAsync() == null) {
                    this.loadCardData(item);
                    // True means a load was asked for and placeholders should be shown, though
                    // loadCardData may still skip the request if one is already in flight.
                    needsFill = true;
                } else {
                    needsFill = false;
                }

                return needsFill;
            case 5:
                if(item.getPayCardAsync() == null) {
                    this.loadCardData(item);
                    needsFill = true;
                } else {
                    needsFill = false;
                }

                return needsFill;

            case 6:
            case 8:
            default:
                return false;
            case 7:
                if(item.getPayItem() == null) {
                    this.loadCardData(item);
                    needsFill = true;
                } else {
                    needsFill = false;
                }

                return needsFill;

        }
    }

    @Override
    public final int getItemCount() {
        return this.payCards.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The default of 1 is the grid layout, used for a null type and for every index not listed
        // here; the other mappings are 1 to 0 (top), 2 to 3 (search), 3 to 2 (invite) and 8 to 4
        // (ad).
        int viewType = 1;
        AppHomeDataViewType viewtype = this.payCards.get(position).getViewtype();
        switch(viewtype == null ? -1 : AppHomeDataViewTypeMap.$SwitchMap$com$ongraph$common$models$app_home$AppHomeDataViewType[viewtype.ordinal()]) {
            case 1:
                viewType = 0;
                break;
            case 2:
                viewType = 3;
                break;
            case 3:
                viewType = 2;
                break;
            case 8:
                viewType = 4;
                break;
        }

        return viewType;
    }
}
