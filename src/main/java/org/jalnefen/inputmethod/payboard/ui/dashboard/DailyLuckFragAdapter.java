/*
 * Binds a list of daily-luck home items to a RecyclerView as cards: a horizontal scratch-card
 * strip, a top-three winners card, a card of up to three future scratch cards, and a lottery card.
 * Rows of the three async kinds start with no data; getItemViewType shows them as a shimmer until
 * the data arrives, and their bind calls requestDataIfMissing, which starts one network fetch per
 * item through requestData. The adapter also follows the fragment lifecycle, registering a
 * broadcast receiver on ON_CREATE and unregistering it on ON_DESTROY. The items list, the context
 * and the scroller are shared by every bind.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.base.custom_view.FirstLastItemPaddingDecoration;
import com.money91.R;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.DailyLuckDataViewType;
import com.elrevik.common.models.scratch_card.Status;
import com.elrevik.common.rest.PayBoardApi;

import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DailyLuckScroller;

import app.home.ActionClickListener;
import network.RetrofitProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle events reach registerReceiver and unregisterReceiver only after the adapter is added
 * as an observer to some lifecycle; the adapter does not add itself.
 */
public class DailyLuckFragAdapter extends RecyclerView.Adapter implements LifecycleObserver {
    /**
     * The activity passed to the constructor; it is used for inflating layouts, loading images
     * with Glide, building the layout manager and registering the receiver.
     */
    public final Context context;
    public final DailyLuckLocal91Frag fragment;
    /**
     * The caller's list, kept by reference, so any change the caller makes to it shows up here and
     * must be followed by a notify call on this adapter.
     */
    public final List<AppHomeDTO> items;
    /**
     * The one action this adapter listens for while its receiver is registered.
     */
    public final IntentFilter filter = new IntentFilter("WinnerResponseWrapper");
    /**
     * A single instance for the adapter's life, so the register and unregister calls always act on
     * the same receiver object.
     */
    public final ScreenUpdateReceiver dailyLuckReceiver = new ScreenUpdateReceiver(this, 12);
    /**
     * One scroller shared by every scratch-card row; each bind retargets it before starting a
     * scroll.
     */
    public final DailyLuckScroller scroller;

    /**
     * The list is stored as given and not copied, so the adapter and the caller see the same
     * items.
     */
    public DailyLuckFragAdapter(FragmentActivity activity, ArrayList<AppHomeDTO> itemList, DailyLuckLocal91Frag frag) {
        this.context = activity;
        this.items = itemList;
        this.fragment = frag;
        this.scroller = new DailyLuckScroller(activity);
    }

    /**
     * Runs on ON_CREATE; a registration that throws is caught and ignored, leaving the receiver
     * unregistered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void registerReceiver() {
        try {
            this.context.registerReceiver(this.dailyLuckReceiver, this.filter);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, for example after a failed registration on ON_CREATE; the catch absorbs that
     * case.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void unregisterReceiver() {
        try {
            this.context.unregisterReceiver(this.dailyLuckReceiver);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * An async item whose data field is still null is reported as SHIMMER, so it gets a
     * placeholder holder; once the field is set and the row is rebound, its own type is returned.
     * Example: a LUCKY_SCRATCH_CARD_ASYNC item with a null reward wrapper gives
     * SHIMMER.getValue().
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.items.get(position).getDailyLuckDataViewType() == DailyLuckDataViewType.LUCKY_SCRATCH_CARD_ASYNC && this.items.get(position).getRewardWrapperDTO() == null) {
            return DailyLuckDataViewType.SHIMMER.getValue();
        }
        if (this.items.get(position).getDailyLuckDataViewType() == DailyLuckDataViewType.SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC && this.items.get(position).getWinnerResponseWrapper() == null) {
            return DailyLuckDataViewType.SHIMMER.getValue();
        }
        if (this.items.get(position).getDailyLuckDataViewType() == DailyLuckDataViewType.FUTURE_SCRATCH_CARD_ASYNC && this.items.get(position).getFutureRewardWrapperDTO() == null) {
            return DailyLuckDataViewType.SHIMMER.getValue();
        }
        return this.items.get(position).getDailyLuckDataViewType().getValue();
    }

    /**
     * viewType is the getValue() number from getItemViewType; it is turned back into the enum with
     * fromInteger, and the layout is chosen by the enum's ordinal, so value and ordinal need not
     * match.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View cardView = null;
        switch (DailyLuckDataViewType.fromInteger(viewType).ordinal()) {
            case 0:
                cardView = LayoutInflater.from(this.context).inflate(R.layout.layout_shimmer_card, viewGroup, false);
                break;
            case 1:
                cardView = LayoutInflater.from(this.context).inflate(R.layout.item_progress_bar_loader, viewGroup, false);
                break;
            case 2:
                cardView = LayoutInflater.from(this.context).inflate(R.layout.layout_scratch_card_horizontal, viewGroup, false);
                break;
            case 3:
                cardView = LayoutInflater.from(this.context).inflate(R.layout.layout_scratch_card_weekly_monthly_new, viewGroup, false);
                break;
            case 4:
                cardView = LayoutInflater.from(this.context).inflate(R.layout.layout_home_lottery_card, viewGroup, false);
                break;
            case 5:
                cardView = LayoutInflater.from(this.context).inflate(R.layout.layout_future_scratch_card, viewGroup, false);
                break;
        }
        // An ordinal with no case leaves cardView null, and the holder is built with that null
        // view.
        return new DailyLuckViewHolder(viewType, cardView);
    }

    /**
     * Dispatches on the item's own type ordinal, not on the holder's view type, so a shimmer
     * holder for an async item runs the same branch as the full card.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DailyLuckViewHolder holder = (DailyLuckViewHolder) viewHolder;
        final AppHomeDTO appHomeDTO = this.items.get(position);
        if (appHomeDTO.getDailyLuckDataViewType() != null) {
            Context ctx = this.context;
            int ordinal = appHomeDTO.getDailyLuckDataViewType().ordinal();
            // Ordinals 2, 3 and 5 are handled in the switch and always return, so the code after
            // it runs only for ordinal 4, the lottery card.
            if (ordinal != 4) {
                switch (ordinal) {
                    case 2:
                        // For a row still shown as a shimmer, this starts the fetch and returns
                        // before touching the card views, which the shimmer layout does not
                        // provide.
                        if (requestDataIfMissing(appHomeDTO)) {
                            return;
                        }
                        if (!TextUtils.isEmpty(appHomeDTO.getHeading())) {
                            holder.headingText.setText(appHomeDTO.getHeading());
                            holder.headingText.setVisibility(View.VISIBLE);
                        } else {
                            holder.headingText.setVisibility(View.GONE);
                        }
                        // A new horizontal layout manager is set up on every bind. The inner
                        // adapter is kept when it already shows this row; otherwise a new one is
                        // added as a fragment lifecycle observer.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
                        holder.scratchCardList.setLayoutManager(layoutManager);
                        ScratchCardAdapter dailyLuckScratchCardAdapter = ScratchCardAdapter.forList(holder.scratchCardList, ctx, appHomeDTO, this.fragment);
                        RecyclerView recyclerView = holder.scratchCardList;
                        // Decorations stack on the same RecyclerView across rebinds, so the
                        // padding is added only the first time.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new FirstLastItemPaddingDecoration(AppUtils.dimenToPixels(ctx.getResources().getDisplayMetrics(), 5)));
                        }
                        recyclerView.setAdapter(dailyLuckScratchCardAdapter);
                        // The 0 passed to the click listener marks a tap on the whole card; the
                        // future-card branch passes 1 to 3 for its three slots.
                        holder.cardClickLayout.setOnClickListener(new DailyLuckClickListener(this, appHomeDTO, 0));
                        // Scrolls the strip to the reward at the wrapper's active index, reusing
                        // the adapter's single scroller with a new target.
                        int activeIndex = appHomeDTO.getRewardWrapperDTO().getActiveIndex();
                        DailyLuckScroller dailyLuckScroller = this.scroller;
                        dailyLuckScroller.setTargetPosition(activeIndex);
                        layoutManager.startSmoothScroll(dailyLuckScroller);
                        return;
                    case 3:
                        // Any exception while binding this card is caught and dropped, leaving the
                        // holder partly bound.
                        try {
                            if (requestDataIfMissing(appHomeDTO)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(appHomeDTO.getHeading())) {
                                holder.headingText.setText(appHomeDTO.getHeading());
                                holder.headingText.setVisibility(View.VISIBLE);
                            } else {
                                holder.headingText.setVisibility(View.GONE);
                            }
                            // An empty winners list binds nothing further and sets no click
                            // listener, so the card shows only its heading.
                            if (appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().size() > 0) {
                                String emptyName = "";
                                if (!TextUtils.isEmpty(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(0).getPic())) {
                                    Glide.with(ctx).load(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(0).getPic()).apply(new RequestOptions().placeholder(R.drawable.default_icon)).into(holder.dailyUserImage);
                                } else {
                                    holder.dailyUserImage.setImageResource(R.drawable.default_icon);
                                }
                                if (!TextUtils.isEmpty(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(0).getName())) {
                                    holder.dailyNameText.setText(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(0).getName());
                                } else {
                                    // An empty string is set, not skipped, so a recycled holder
                                    // does not keep the previous row's name.
                                    holder.dailyNameText.setText(emptyName);
                                }
                                // Slots follow list order: index 0 fills the daily views, 1 the
                                // weekly and 2 the monthly. With two winners the weekly slot shows
                                // and monthly hides; with one, both hide.
                                if (appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().size() <= 1) {
                                    holder.weeklyLayout.setVisibility(View.GONE);
                                    holder.monthlyLayout.setVisibility(View.GONE);
                                } else {
                                    holder.weeklyLayout.setVisibility(View.VISIBLE);
                                    if (!TextUtils.isEmpty(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(1).getPic())) {
                                        Glide.with(ctx).load(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(1).getPic()).apply(new RequestOptions().placeholder(R.drawable.default_icon)).into(holder.weeklyUserImage);
                                    } else {
                                        holder.weeklyUserImage.setImageResource(R.drawable.default_icon);
                                    }
                                    if (!TextUtils.isEmpty(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(1).getName())) {
                                        holder.weeklyNameText.setText(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(1).getName());
                                    } else {
                                        holder.weeklyNameText.setText(emptyName);
                                    }
                                    if (appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().size() <= 2) {
                                        holder.monthlyLayout.setVisibility(View.GONE);
                                    } else {
                                        holder.monthlyLayout.setVisibility(View.VISIBLE);
                                        if (!TextUtils.isEmpty(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(2).getPic())) {
                                            Glide.with(ctx).load(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(2).getPic()).apply(new RequestOptions().placeholder(R.drawable.default_icon)).into(holder.monthlyUserImage);
                                        } else {
                                            holder.monthlyUserImage.setImageResource(R.drawable.default_icon);
                                        }
                                        if (!TextUtils.isEmpty(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(2).getName())) {
                                            holder.monthlyNameText.setText(appHomeDTO.getWinnerResponseWrapper().getWinnerUserDTOs().get(2).getName());
                                        } else {
                                            holder.monthlyNameText.setText(emptyName);
                                        }
                                    }
                                }
                                // The listener gets the holder as well as the adapter, and is set
                                // only when at least one winner exists.
                                holder.cardClickLayout.setOnClickListener(new ActionClickListener(9, this, holder));
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.getMessage();
                            return;
                        }
                    case 5:
                        // As in the winners card, a failure inside this branch is swallowed.
                        try {
                            if (requestDataIfMissing(appHomeDTO)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(appHomeDTO.getHeading())) {
                                holder.headingText.setText(appHomeDTO.getHeading());
                                holder.headingText.setVisibility(View.VISIBLE);
                            } else {
                                holder.headingText.setVisibility(View.GONE);
                            }
                            // Binding goes ahead only with at least one reward and a context;
                            // otherwise the card keeps whatever its layouts last showed.
                            if (appHomeDTO.getFutureRewardWrapperDTO() != null && appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs() != null && appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().size() > 0 && ctx != null) {
                                if (appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().size() <= 0) {
                                    holder.firstLayout.setVisibility(View.GONE);
                                    holder.secondLayout.setVisibility(View.GONE);
                                    holder.thirdLayout.setVisibility(View.GONE);
                                } else {
                                    // Slot visibility follows the reward count: 1 shows only the
                                    // first slot, 2 shows the first and second, and 3 or more
                                    // shows all three.
                                    holder.firstLayout.setVisibility(View.VISIBLE);
                                    if (appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().size() > 1) {
                                        holder.secondLayout.setVisibility(View.VISIBLE);
                                        if (appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().size() > 2) {
                                            holder.thirdLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.thirdLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        holder.secondLayout.setVisibility(View.GONE);
                                        holder.thirdLayout.setVisibility(View.GONE);
                                    }
                                }
                                // The strips for rewards 1 and 2 are read only when those rewards
                                // exist. A missing reward has its strip hidden, and the click
                                // listeners are still set.
                                if (appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(0).getStatus() == Status.ACTIVE) {
                                    holder.firstUnlockStrip.setVisibility(View.GONE);
                                } else {
                                    // A reward whose status is not ACTIVE shows its display date
                                    // on a visible unlock strip over the card.
                                    holder.firstScratchText.setText(appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(0).getDisplayDate());
                                    holder.firstUnlockStrip.setVisibility(View.VISIBLE);
                                }
                                if (appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().size() <= 1 || appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(1).getStatus() == Status.ACTIVE) {
                                    holder.secondUnlockStrip.setVisibility(View.GONE);
                                } else {
                                    holder.secondScratchText.setText(appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(1).getDisplayDate());
                                    holder.secondUnlockStrip.setVisibility(View.VISIBLE);
                                }
                                if (appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().size() <= 2 || appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(2).getStatus() == Status.ACTIVE) {
                                    holder.thirdUnlockStrip.setVisibility(View.GONE);
                                } else {
                                    holder.thirdScratchText.setText(appHomeDTO.getFutureRewardWrapperDTO().getRewardDTOs().get(2).getDisplayDate());
                                    holder.thirdUnlockStrip.setVisibility(View.VISIBLE);
                                }
                                // Each slot passes its own index, 1 to 3, so the listener can tell
                                // which reward was tapped.
                                holder.firstLayout.setOnClickListener(new DailyLuckClickListener(this, appHomeDTO, 1));
                                holder.secondLayout.setOnClickListener(new DailyLuckClickListener(this, appHomeDTO, 2));
                                holder.thirdLayout.setOnClickListener(new DailyLuckClickListener(this, appHomeDTO, 3));
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.getMessage();
                            return;
                        }
                    // Any other type, including a type whose layout was inflated by
                    // onCreateViewHolder, gets no binding here.
                    default:
                        return;
                }
            } else if (!TextUtils.isEmpty(appHomeDTO.getHeading())) {
                holder.headingText.setText(appHomeDTO.getHeading());
                holder.headingText.setVisibility(View.VISIBLE);
            } else {
                holder.headingText.setVisibility(View.GONE);
            }
            // The lottery card's click handler is built with the adapter and the fixed code 1.
            holder.lotteryCard.setOnClickListener(new ClickHandler(this, 1));
        }
    }

    /**
     * Starts at most one fetch per item: the loading flag on the item is checked and set here, and
     * nothing in this adapter clears it.
     */
    public final void requestData(AppHomeDTO appHomeDTO) {
        // The flag is set before the checks below, so a call that sends no request still marks the
        // item as loading, and later calls for it return early.
        if (!appHomeDTO.isLoading()) {
            appHomeDTO.setLoading(true);
            DailyLuckLocal91Frag dailyLuckLocal91Frag = this.fragment;
            // The request needs a fragment still attached to an activity and a non-empty API URL
            // on the item.
            if (dailyLuckLocal91Frag != null && dailyLuckLocal91Frag.getActivity() != null && !TextUtils.isEmpty(appHomeDTO.getApiUrl())) {
                // The call is asynchronous; the response is handled by ResponseCallback with the
                // fragment and this item, not by this adapter.
                RetrofitProvider.getClient(dailyLuckLocal91Frag.getActivity()).create(PayBoardApi.class).fetchUrl(appHomeDTO.getApiUrl()).enqueue(new ResponseCallback(dailyLuckLocal91Frag, appHomeDTO, 1));
            }
        }
    }

    /**
     * Returns true only for the three async types whose data field is still null, after asking
     * requestData to fetch it. Every other type, or an async item that already has data, gives
     * false, and the caller goes on binding.
     */
    public final boolean requestDataIfMissing(AppHomeDTO item) {
        switch (item.getDailyLuckDataViewType()) {
            case LUCKY_SCRATCH_CARD_ASYNC:
                if (item.getRewardWrapperDTO() == null) {
                    requestData(item);
                    return true;
                }
                break;
            case SCRATCH_CARD_WEEKLY_MONTHLY_ASYNC:
                if (item.getWinnerResponseWrapper() == null) {
                    requestData(item);
                    return true;
                }
                break;
            case FUTURE_SCRATCH_CARD_ASYNC:
                if (item.getFutureRewardWrapperDTO() == null) {
                    requestData(item);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Counts every item in the shared list, including rows still shown as shimmers.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
