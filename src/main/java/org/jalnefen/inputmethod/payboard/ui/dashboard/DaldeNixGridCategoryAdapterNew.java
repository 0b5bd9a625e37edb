/*
 * Feeds the dashboard's vertical list, where each MiniAppWrapModel becomes one of five row kinds:
 * a spotlight card, a recent grid, a plain category grid, a horizontal scratch-card strip or an
 * auto-scrolling merchandise carousel. getItemViewType decides the kind from which field of the
 * wrapper is set, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it.
 * Scratch-card rows load their rewards lazily: the first bind starts a request through the owning
 * fragment and marks the model as loading, and a later bind shows the strip once the rewards are
 * present. One DailyLuckScroller is shared by all scratch-card binds to scroll each strip to its
 * active reward.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads2.MerchandiseCarouselAdapter;
import app.background.StringResolver;
import app.home.ActionClickListener;
import services.ServiceFactory;
import com.garrolix.base.custom_view.ExpandingViewPagerTransformer;
import com.garrolix.base.custom_view.FirstLastItemPaddingDecoration;
import com.money91.R;
import com.elrevik.common.custom_views.AutoScrollViewPager;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;
import com.elrevik.common.models.OneAppCategoryModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.rest.PayBoardApi;
import org.jalnefen.inputmethod.payboard.firebasechat.ViewTouchHandler;
import org.jalnefen.inputmethod.payboard.ui.BooleanCallback;
import org.jalnefen.inputmethod.payboard.ui.IdSelectionListener;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DailyLuckScroller;
import fonts.FontManager;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.LockScreenMiniAppFragment;

@StabilityInferred(parameters = 0)
public final class DaldeNixGridCategoryAdapterNew extends RecyclerView.Adapter<MiniAppViewHolder> implements LifecycleObserver {

    public final BooleanCallback actionHandler;
    public final Context context;
    /**
     * Scratch-card rows are bound only when this is non-null, and their reward request is sent
     * only when it is a DaldeNixFragmentNew.
     */
    public final Fragment fragment;
    /**
     * A single scroller is reused for every scratch-card row; each bind overwrites its target
     * position before starting it.
     */
    public final DailyLuckScroller prefsHelper;
    public final List<MiniAppWrapModel> items;
    public final IdSelectionListener callback;


    public DaldeNixGridCategoryAdapterNew(FragmentActivity context, ArrayList<MiniAppWrapModel> items, IdSelectionListener callback, Fragment fragment, LockScreenMiniAppFragment lifecycle, BooleanCallback actionHandler) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.fragment = fragment;
        this.actionHandler = actionHandler;
        this.prefsHelper = new DailyLuckScroller(context);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no position is ever looked up in it.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Checks run in a fixed order and the first match wins: spotlight, recent grid, scratch
        // cards, merchandise, then type 1 for anything else. A wrapper with both a spotlight app
        // and a recent grid is drawn as type 2.
        if (this.items.get(i).getSpotlightMiniApp() != null) {
            return 2;
        }

        if (this.items.get(i).getRecentGridMiniAppModel() != null) {
            return 0;
        }

        if (this.items.get(i).isScratchCardList() != null) {
            return 3;
        }

        if (this.items.get(i).getMerchandiseMiniAppModel() != null) {
            return 4;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(MiniAppViewHolder miniAppViewHolder, int i) {
        MiniAppWrapModel item = this.items.get(i);
        int itemViewType = getItemViewType(i);
        int noError = DaldeNixFragmentNew.NO_ERROR;
        int rewardsMissing = 1;
        TextView categoryTitleText = miniAppViewHolder.categoryTitleText;
        Context context=this.context;
        RecyclerView recyclerView = miniAppViewHolder.recyclerView;
        ImageView viewChangeImage = miniAppViewHolder.viewChangeImage;
        if (itemViewType == 2) {
            if (item != null) {
                MiniAppModel spotlightMiniApp = item.getSpotlightMiniApp();
                if (spotlightMiniApp != null) {
                    // Name and description are set only when both are non-empty; otherwise both
                    // are cleared.
                    if (!TextUtils.isEmpty(spotlightMiniApp.getDisplayName()) && !TextUtils.isEmpty(spotlightMiniApp.getDescription())) {
                        // FROM_HTML_MODE_LEGACY parses both strings as HTML, so tags in them
                        // become styling spans instead of literal text.
                        Spanned fromHtml = Html.fromHtml(spotlightMiniApp.getDisplayName(), Html.FROM_HTML_MODE_LEGACY);
                        Spanned fromHtml2 = Html.fromHtml(spotlightMiniApp.getDescription(), Html.FROM_HTML_MODE_LEGACY);

                        TextView miniAppNameText = miniAppViewHolder.miniAppNameText;
                        if (miniAppNameText != null) {
                            miniAppNameText.setText(fromHtml);
                        }
                        TextView miniAppDescriptionText = miniAppViewHolder.miniAppDescriptionText;
                        if (miniAppDescriptionText != null) {
                            miniAppDescriptionText.setText(fromHtml2);
                        }
                    } else {
                        if (miniAppViewHolder.miniAppNameText != null) {
                            miniAppViewHolder.miniAppNameText.setText("");
                        }
                        if (miniAppViewHolder.miniAppDescriptionText != null) {
                            miniAppViewHolder.miniAppDescriptionText.setText("");
                        }
                    }

                    // itemViewType is reused here as a visibility value: 0 is View.VISIBLE and 8
                    // is View.GONE. The branch is already chosen, so this reassignment doesn't
                    // change which row type is bound.
                    View overlayProgress = miniAppViewHolder.overlayProgress;
                    if (overlayProgress != null) {
                        if (item.getToShowProgressOverlay()) {
                            itemViewType = 0;
                        } else {
                            itemViewType = 8;
                        }
                        overlayProgress.setVisibility(itemViewType);
                    }
                }


            }
            // These listeners are set even when the item or its spotlight app is null, since this
            // part sits outside those checks. The two SpotlightMiniAppClickListener instances
            // differ only in their last argument: 0 for not-for-me and 1 for add-to-home.
            View notForMeText = miniAppViewHolder.notForMeText;
            if (notForMeText != null) {
                notForMeText.setOnClickListener(new SpotlightMiniAppClickListener(this, item, miniAppViewHolder, 0));
            }
            View tryNowText = miniAppViewHolder.tryNowText;
            if (tryNowText != null) {
                tryNowText.setOnClickListener(new ActionClickListener(16, this, item));
            }
            View addToHomeText = miniAppViewHolder.addToHomeText;
            if (addToHomeText != null) {
                addToHomeText.setOnClickListener(new SpotlightMiniAppClickListener(this, item, miniAppViewHolder, 1));
            }
        }
        else {
            if(itemViewType == 0){
            // Only the recent-grid row is pinned against recycling; plain grid rows can be reused
            // for other positions.
            miniAppViewHolder.setIsRecyclable(false);
            if (categoryTitleText != null) {
                OneAppCategoryModel categoryModel = item.getCategoryModel();
                categoryTitleText.setText(categoryModel != null ? categoryModel.getName() : null);
            }
            if (categoryTitleText != null) {
                FontManager.getInstance();

                categoryTitleText.setTypeface(FontManager.getCategoryTitleTypeface(context));
            }
            if (categoryTitleText != null) {
                categoryTitleText.setVisibility(View.VISIBLE);
            }
            // Type 0 and type 1 rows share a layout, so each branch sets the view-change icon
            // explicitly: shown here, GONE for plain grids.
            if (viewChangeImage != null) {
                viewChangeImage.setVisibility(View.VISIBLE);
            }

            if (recyclerView != null) {
                // No layout manager is set in this branch; the recycler keeps whatever one it
                // already has.
                recyclerView.setAdapter(new DaldeNixAdapter(context, item.getRecentGridMiniAppModel()));
            }


            if (viewChangeImage != null) {
                // Only recent-grid rows register a click on the view-change icon, a ClickHandler
                // built with this adapter and code 9.
                viewChangeImage.setOnClickListener(new ClickHandler(this,9));
            }
        }

            else if(itemViewType == 1){

                if (categoryTitleText != null) {
                    OneAppCategoryModel categoryModel = item.getCategoryModel();
                    categoryTitleText.setText(categoryModel != null ? categoryModel.getName() : null);
                }
                if (categoryTitleText != null) {
                    FontManager.getInstance();
                    categoryTitleText.setTypeface(FontManager.getCategoryTitleTypeface(context));
                }
                if (categoryTitleText != null) {
                    categoryTitleText.setVisibility(View.VISIBLE);
                }
                if (viewChangeImage != null) {
                    viewChangeImage.setVisibility(View.GONE);
                }

                if (recyclerView != null) {
                    recyclerView.setAdapter(new DaldeNixAdapter(context, item.getGridDaldeNix()));
                }
            }
            else if(itemViewType == 3) {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    AppHomeDTO scratchCards = item.isScratchCardList();
                    if(scratchCards !=null) {
                        if (scratchCards.getRewardWrapperDTO() != null) {
                            // rewardsMissing starts at 1 and drops to 0 only when rewards are
                            // already attached; only that case draws the strip on this bind.
                            rewardsMissing = 0;
                        } else if (!scratchCards.isLoading()) {
                            // Start loading the rewards once; the list is shown after they arrive
                            scratchCards.setLoading(true);
                            if (fragment instanceof DaldeNixFragmentNew) {
                                DaldeNixFragmentNew daldeNixFragmentNew = (DaldeNixFragmentNew) fragment;
                                // With no activity attached, the flag is reset so that a later
                                // bind can try the request again.
                                if (daldeNixFragmentNew.getActivity() == null) {
                                    scratchCards.setLoading(false);
                                } else if (!TextUtils.isEmpty(scratchCards.getApiUrl())) {

                                    // The request goes to the model's own URL, and its result goes
                                    // to a ResponseCallback holding the fragment and this same
                                    // model object.
                                    PayBoardApi payBoardApi = ServiceFactory.create(PayBoardApi.class);
                                    String apiUrl = scratchCards.getApiUrl();
                                    payBoardApi.fetchUrl(apiUrl).enqueue(new ResponseCallback(daldeNixFragmentNew, scratchCards));

                                }
                            }
                        }
                    }
                    if (rewardsMissing == 0) {
                        AppHomeDTO scratchCardList = item.isScratchCardList();
                        if (scratchCardList != null) {
                            // The holder's adapter is kept when it already shows these rewards;
                            // otherwise a fresh adapter is built and registered with the fragment
                            // lifecycle.
                            ScratchCardAdapter scratchCardAdapter = ScratchCardAdapter.forList(miniAppViewHolder.scratchCardList, context, scratchCardList, fragment);
                            // A new horizontal layout manager is made on each bind, so the
                            // scroller below always starts on a fresh manager.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                            RecyclerView scratchCardRecycler = miniAppViewHolder.scratchCardList;
                            if (scratchCardRecycler != null) {
                                scratchCardRecycler.setLayoutManager(linearLayoutManager);
                            }
                            // The decoration is added only when none exists, because bind runs
                            // again for the same recycler and each call would otherwise stack more
                            // padding.
                            if (scratchCardRecycler != null && scratchCardRecycler.getItemDecorationCount() == 0) {
                                scratchCardRecycler.addItemDecoration(new FirstLastItemPaddingDecoration(AppUtils.dimenToPixels(context.getResources().getDisplayMetrics(), 5)));
                            }
                            if (scratchCardRecycler != null) {
                                scratchCardRecycler.setAdapter(scratchCardAdapter);
                            }
                            DailyLuckScroller dailyLuckScroller = this.prefsHelper;
                            // The shared scroller targets the reward wrapper's active index and
                            // runs on the new layout manager; for example, an active index of 3
                            // scrolls the strip toward the fourth card.
                            dailyLuckScroller.setTargetPosition(scratchCardList.getRewardWrapperDTO().getActiveIndex());
                            linearLayoutManager.startSmoothScroll(dailyLuckScroller);
                        }
                    }
                }
            }


            else if(itemViewType == 4){
                        if (item != null && item.getMerchandiseMiniAppModel() != null) {
                            AutoScrollViewPager autoScrollViewPager = miniAppViewHolder.autoScrollPager;
                            if (autoScrollViewPager != null) {
                                autoScrollViewPager.setOnTouchListener(new ViewTouchHandler(miniAppViewHolder,2));
                            }
                            TextView textView = miniAppViewHolder.headingText;
                            if (textView != null) {
                                ViewUtils.applyHeadingStyle(textView);
                            }
                            // The carousel adapter is rebuilt on each bind from the wrapper's
                            // merchandise model, with 3 as its last argument.
                            MerchandiseCarouselAdapter merchandiseCarouselAdapter = new MerchandiseCarouselAdapter(context, item.getMerchandiseMiniAppModel(),3);
                            if (autoScrollViewPager != null) {
                                autoScrollViewPager.setAdapter(merchandiseCarouselAdapter);
                                // The interval of 8000 and the scroll duration factor of 3.0 are
                                // passed straight to AutoScrollViewPager, and auto-scroll starts
                                // on every bind.
                                autoScrollViewPager.setInterval(8000);
                                autoScrollViewPager.startAutoScroll();
                                autoScrollViewPager.setScrollDurationFactor(3.0d);
                                // Clipping is turned off and 8 units of side padding are added, so
                                // neighbouring pages can draw into the side gaps, 3 units apart,
                                // with the transformer applied to each page.
                                autoScrollViewPager.setClipToPadding(false);
                                autoScrollViewPager.setPadding(AppUtils.dimenToPixels(autoScrollViewPager.getContext().getResources().getDisplayMetrics(), 8),0,AppUtils.dimenToPixels(autoScrollViewPager.getContext().getResources().getDisplayMetrics(), 8),0);
                                autoScrollViewPager.setPageMargin(AppUtils.dimenToPixels(autoScrollViewPager.getContext().getResources().getDisplayMetrics(), 3));
                                autoScrollViewPager.setPageTransformer(false, new ExpandingViewPagerTransformer());
                            }
                            CircleIndicator circleIndicator = miniAppViewHolder.circleIndicator;
                            // The indicator is tied to the same pager, so its dots follow the
                            // carousel.
                            circleIndicator.setViewPager(autoScrollViewPager);
                        }

            }
        }
    }

    @Override
    public MiniAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context;
        int noError = DaldeNixFragmentNew.NO_ERROR;
        View view;
        // Layout by view type: 2 is the spotlight, 3 the scratch-card strip and 4 the carousel,
        // while 0 and every other type share the grid category layout.
        if (i == 2) {
            context = this.context;
            view = StringResolver.inflate(context, R.layout.layout_spotlight_miniapp, viewGroup, false, "{\n                Layout\u2026ent, false)\n            }");
        }
        else {
            if (i == 0){
            context = this.context;
            view = StringResolver.inflate(context, R.layout.single_item_miniapp_grid_category_new, viewGroup, false, "{\n                Layout\u2026ent, false)\n            }");
        }
          else  if (i == 3){
                context = this.context;

              view = StringResolver.inflate(context, R.layout.layout_scratch_card_horizontal, viewGroup, false, "{\n                Layout\u2026ent, false)\n            }");

            }
            else  if (i == 4){
                context = this.context;

                view = StringResolver.inflate(context, R.layout.layout_images_carousel_parent_new, viewGroup, false, "{\n                Layout\u2026ent, false)\n            }");

            }
            else{
                context = this.context;

                view = StringResolver.inflate(context, R.layout.single_item_miniapp_grid_category_new, viewGroup, false, "{\n                Layout\u2026ent, false)\n            }");

            }}
        // The view type is passed to the holder along with the context and the inflated view.
        return new MiniAppViewHolder(context,view,i);
    }
}
