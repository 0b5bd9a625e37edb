/*
 * Handles taps on home dashboard items, one listener per view, with the clickType given at
 * construction picking what a tap does. Depending on that code it opens a sale product's mini app,
 * opens a help link, starts the scratch-card screen for the first, second or third future reward,
 * or runs the top wallet's exchange option. Other codes show a one-video help dialog, open a
 * deeplinked mini app, switch the adapter to one of three tabs, or, for any unlisted code, open
 * the item's click URL. The adapter supplies the context and fragment each branch uses, and
 * homeData supplies the content.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elrevik.common.models.IntroVideoDto;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.scratch_card.Status;
import com.elrevik.common.models.withdraw_models.ExchangeOption;

import java.util.ArrayList;
import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.IntroVideoDialog;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.FutureScratchTransparentActivity;

public final class HomeItemClickListener implements View.OnClickListener {

    /**
     * Supplies the context used to start screens and the fragment whose child fragment manager and
     * tab views are used; the scratch-card and exchange branches cast its context to
     * DashBoardActivity or Activity, so it must be one when those branches run.
     */
    public final HomeFragmentAdapter adapter;
    /**
     * Fixed branch code: 0 to 16 map to the cases below, and any other value falls through to the
     * click-URL handling in default.
     */
    public final int clickType;

    /**
     * Item data read on each tap; case 12 writes into it, so that change stays in place for later
     * taps on the same item.
     */
    public final AppHomeDTO homeData;

    public HomeItemClickListener(HomeFragmentAdapter adapter, AppHomeDTO homeDTO, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.homeData = homeDTO;
    }

    @Override
    public final void onClick(View v) {

        switch (clickType) {
            // First sale product: the mini app opens only when one is attached, and the event name
            // is the same one case 1 logs, so both product slots report together.
            case 0: {
                if (homeData.getSaleProductDataOne()
                        .getMiniAppModel() != null) {
                    final MiniAppModel miniAppModel =
                            homeData.getSaleProductDataOne()
                                    .getMiniAppModel();
                    AppUtils.openMiniApp(adapter.context, miniAppModel, false, false);
                    PayBoardIndicApplication.logFirebaseEvent("HOME_TABS_PRODUCT_CLICK");
                }
                break;
            }

            // Same as case 0 but for the second sale product.
            case 1: {
                if (homeData.getSaleProductDataTwo()
                        .getMiniAppModel() != null) {
                    final MiniAppModel miniAppModel =
                            homeData.getSaleProductDataTwo()
                                    .getMiniAppModel();
                    AppUtils.openMiniApp(adapter.context, miniAppModel, false, false);
                    PayBoardIndicApplication.logFirebaseEvent("HOME_TABS_PRODUCT_CLICK");
                }
                break;
            }

            // Opens the reward wrapper's help link through an app chooser; a null link makes the
            // tap do nothing.
            case 2: {
                if (homeData.getRewardWrapperDTO()
                        .getHelpLink() != null) {
                    String url = homeData.getRewardWrapperDTO().getHelpLink();
                    AppActionUtils.openUrlChooser(adapter.context, url);
                }
                break;
            }

            // Scratch card at index 0 of the future rewards; cases 4 and 5 repeat this for indexes
            // 1 and 2. Each size check must exceed the index read, so with two rewards case 5
            // (size > 2) is skipped, and a reward whose status is not ACTIVE also does nothing.
            // Before launching, the item's API URL is stored as pendingTag on the dashboard
            // activity.
            case 3: {
                if (homeData != null
                        && homeData.getFutureRewardWrapperDTO()
                        != null
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        != null
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        .size() > 0
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        .get(0)
                        .getStatus() == Status.ACTIVE) {
                    ((DashBoardActivity) adapter.context).pendingTag =
                            homeData.getApiUrl();

                    PayBoardIndicApplication.logFirebaseEvent("FUTURE_SCRATCH_CARD_CLICK");

                    // The scratch card is handed over twice: through the static
                    // AppUtils3.scratchCard field here and again as the scratchCardDTO extra
                    // below.
                    AppUtils3.scratchCard =
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(0)
                                    .getScratchcardDTO();
                    Intent i = new Intent(adapter.context, FutureScratchTransparentActivity.class);
                    // With CLEAR_TOP, if the scratch screen is already in the task, the activities
                    // above it are finished rather than another copy being stacked on top.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("scratchCardDTO",
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(0)
                                    .getScratchcardDTO());
                    i.putExtra("id",
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(0)
                                    .getId());
                    // Position matches the index read above: 0 here, 1 and 2 in the next two
                    // cases.
                    i.putExtra("position", 0);
                    adapter.context.startActivity(i);
                }
                break;
            }

            // Second future reward; needs at least two rewards (size > 1) and index 1 to be
            // ACTIVE.
            case 4: {
                if (homeData != null
                        && homeData.getFutureRewardWrapperDTO()
                        != null
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        != null
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        .size() > 1
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        .get(1)
                        .getStatus() == Status.ACTIVE) {
                    ((DashBoardActivity) adapter.context).pendingTag =
                            homeData.getApiUrl();

                    PayBoardIndicApplication.logFirebaseEvent("FUTURE_SCRATCH_CARD_CLICK");

                    AppUtils3.scratchCard =
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(1)
                                    .getScratchcardDTO();
                    Intent i = new Intent(adapter.context, FutureScratchTransparentActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("scratchCardDTO",
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(1)
                                    .getScratchcardDTO());
                    i.putExtra("id",
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(1)
                                    .getId());
                    i.putExtra("position", 1);
                    adapter.context.startActivity(i);
                }
                break;
            }

            // Third future reward; needs at least three rewards (size > 2) and index 2 to be
            // ACTIVE.
            case 5: {
                if (homeData != null && homeData.getFutureRewardWrapperDTO()
                        != null
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        != null
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        .size() > 2
                        && homeData.getFutureRewardWrapperDTO()
                        .getRewardDTOs()
                        .get(2)
                        .getStatus() == Status.ACTIVE) {
                    ((DashBoardActivity) adapter.context).pendingTag =
                            homeData.getApiUrl();

                    PayBoardIndicApplication.logFirebaseEvent("FUTURE_SCRATCH_CARD_CLICK");

                    AppUtils3.scratchCard =
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(2)
                                    .getScratchcardDTO();
                    Intent i = new Intent(adapter.context, FutureScratchTransparentActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("scratchCardDTO",
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(2)
                                    .getScratchcardDTO());
                    i.putExtra("id",
                            homeData.getFutureRewardWrapperDTO()
                                    .getRewardDTOs()
                                    .get(2)
                                    .getId());
                    i.putExtra("position", 2);
                    adapter.context.startActivity(i);
                }
                break;
            }

            case 6: {
                // Runs only when the listener's fragment sits inside a HomeParentFragment and the
                // top wallet carries an exchange option; a fragment added straight to an activity
                // has no parent fragment, so the tap is ignored then.
                if (adapter.context != null && adapter.fragment != null
                        && adapter.fragment.getParentFragment() != null
                        && adapter.fragment.getParentFragment()
                        instanceof HomeParentFragment && homeData.getTopWalletDTO() != null
                        && homeData.getTopWalletDTO().getExchangeOption() != null) {
                    ExchangeOption exchangeOption =
                            homeData.getTopWalletDTO().getExchangeOption();
                    // The context is cast to Activity for the helper.
                    AppUtils3.sharedHelper.handleExchangeOption(exchangeOption, (Activity) adapter.context);
                }
                break;
            }

            // Cases 7 to 11 and 16 all build the same one-item video list from the item's help
            // video fields and show it in IntroVideoDialog.
            case 7: {
                final List<IntroVideoDto> videos = new ArrayList<>();
                IntroVideoDto introVideoDto = new IntroVideoDto();
                // The video id is copied even when null; title and description are copied only
                // when non-null, so otherwise the new DTO keeps whatever it starts with.
                introVideoDto.setVideoId(homeData.getHelpVideoId());
                if (homeData.getHelpVideoText() != null) {
                    introVideoDto.setTitle(homeData.getHelpVideoText());
                }
                if (homeData.getHelpVideoDescription() != null) {
                    introVideoDto.setDesciption(homeData.getHelpVideoDescription());
                }

                // TextUtils.isEmpty is true for both null and "", so a missing or blank title
                // leaves the heading unset.
                if (!TextUtils.isEmpty(homeData.getTitle())) {
                    introVideoDto.setHeading(homeData.getTitle());
                }

                videos.add(introVideoDto);

                // The list is copied into a fresh ArrayList for the dialog, which is shown on the
                // fragment's child fragment manager under the tag IntroVideoDto.
                IntroVideoDialog.Companion.newInstance(new java.util.ArrayList<>(videos)).show(adapter.fragment.getChildFragmentManager(),
                        "IntroVideoDto");
                break;
            }

            // Same help-video dialog as case 7.
            case 8: {
                final List<IntroVideoDto> videos = new ArrayList<>();
                IntroVideoDto introVideoDto = new IntroVideoDto();
                introVideoDto.setVideoId(homeData.getHelpVideoId());
                if (homeData.getHelpVideoText() != null) {
                    introVideoDto.setTitle(homeData.getHelpVideoText());
                }
                if (homeData.getHelpVideoDescription() != null) {
                    introVideoDto.setDesciption(homeData.getHelpVideoDescription());
                }

                if (!TextUtils.isEmpty(homeData.getTitle())) {
                    introVideoDto.setHeading(homeData.getTitle());
                }

                videos.add(introVideoDto);

                IntroVideoDialog.Companion.newInstance(new java.util.ArrayList<>(videos)).show(adapter.fragment.getChildFragmentManager(),
                        "IntroVideoDto");
                break;
            }

            // Same help-video dialog as case 7.
            case 9: {
                final List<IntroVideoDto> videos = new ArrayList<>();
                IntroVideoDto introVideoDto = new IntroVideoDto();
                introVideoDto.setVideoId(homeData.getHelpVideoId());
                if (homeData.getHelpVideoText() != null) {
                    introVideoDto.setTitle(homeData.getHelpVideoText());
                }
                if (homeData.getHelpVideoDescription() != null) {
                    introVideoDto.setDesciption(homeData.getHelpVideoDescription());
                }

                if (!TextUtils.isEmpty(homeData.getTitle())) {
                    introVideoDto.setHeading(homeData.getTitle());
                }

                videos.add(introVideoDto);

                IntroVideoDialog.Companion.newInstance(new java.util.ArrayList<>(videos)).show(adapter.fragment.getChildFragmentManager(),
                        "IntroVideoDto");
                break;
            }

            // Same help-video dialog as case 7.
            case 10: {
                final List<IntroVideoDto> videos = new ArrayList<>();
                IntroVideoDto introVideoDto = new IntroVideoDto();
                introVideoDto.setVideoId(homeData.getHelpVideoId());
                if (homeData.getHelpVideoText() != null) {
                    introVideoDto.setTitle(homeData.getHelpVideoText());
                }
                if (homeData.getHelpVideoDescription() != null) {
                    introVideoDto.setDesciption(homeData.getHelpVideoDescription());
                }

                if (!TextUtils.isEmpty(homeData.getTitle())) {
                    introVideoDto.setHeading(homeData.getTitle());
                }

                videos.add(introVideoDto);

                IntroVideoDialog.Companion.newInstance(new java.util.ArrayList<>(videos)).show(adapter.fragment.getChildFragmentManager(),
                        "IntroVideoDto");
                break;
            }

            // Same help-video dialog as case 7.
            case 11: {
                final List<IntroVideoDto> videos = new ArrayList<>();
                IntroVideoDto introVideoDto = new IntroVideoDto();
                introVideoDto.setVideoId(homeData.getHelpVideoId());
                if (homeData.getHelpVideoText() != null) {
                    introVideoDto.setTitle(homeData.getHelpVideoText());
                }
                if (homeData.getHelpVideoDescription() != null) {
                    introVideoDto.setDesciption(homeData.getHelpVideoDescription());
                }

                if (!TextUtils.isEmpty(homeData.getTitle())) {
                    introVideoDto.setHeading(homeData.getTitle());
                }

                videos.add(introVideoDto);

                IntroVideoDialog.Companion.newInstance(new java.util.ArrayList<>(videos)).show(adapter.fragment.getChildFragmentManager(),
                        "IntroVideoDto");
                break;
            }

            case 12: {
                // A non-empty clickUrl overwrites the deeplink mini app's application URL in
                // place, so the mini app opened below uses it and the DTO keeps that URL
                // afterwards.
                if (!TextUtils.isEmpty(homeData.getClickUrl())) {
                    homeData.getApfDeeplink().getMiniAppModel().setApplicationURL(homeData.getClickUrl());
                }

                if (homeData.getEventName() != null) {
                    // The event name gets a _CLICK suffix, so an eventName of OFFER logs
                    // OFFER_CLICK; nothing is logged when the name is null.
                    PayBoardIndicApplication.logFirebaseEvent(homeData.getEventName() + "_CLICK");
                }

                // Opened whether or not clickUrl replaced its URL above.
                MiniAppModel miniAppModel = homeData.getApfDeeplink().getMiniAppModel();
                AppUtils.openMiniApp(adapter.context, miniAppModel, false, false);
                break;
            }

            case 13: {
                // Selects the tab in the adapter, passing false, then simulates a tap on the
                // fragment's matching tab view so that view's own click handling runs too; cases
                // 14 and 15 do the same with txtEarnRewards and txtUseRewards.
                adapter.selectPopularOnRoviTab(homeData, false);
                adapter.fragment.txtPopularOnRovi.performClick();
                break;
            }

            case 14: {
                adapter.selectTab(homeData, false);
                adapter.fragment.txtEarnRewards.performClick();
                break;
            }

            case 15: {
                adapter.selectUseRewardsTab(homeData, false);
                adapter.fragment.txtUseRewards.performClick();
                break;
            }

            // Same help-video dialog as case 7.
            case 16: {
                final List<IntroVideoDto> videos = new ArrayList<>();
                IntroVideoDto introVideoDto = new IntroVideoDto();
                introVideoDto.setVideoId(homeData.getHelpVideoId());
                if (homeData.getHelpVideoText() != null) {
                    introVideoDto.setTitle(homeData.getHelpVideoText());
                }
                if (homeData.getHelpVideoDescription() != null) {
                    introVideoDto.setDesciption(homeData.getHelpVideoDescription());
                }

                if (!TextUtils.isEmpty(homeData.getTitle())) {
                    introVideoDto.setHeading(homeData.getTitle());
                }

                videos.add(introVideoDto);

                IntroVideoDialog.Companion.newInstance(new java.util.ArrayList<>(videos)).show(adapter.fragment.getChildFragmentManager(),
                        "IntroVideoDto");
                break;
            }

            default:
                // Reached for any clickType outside 0 to 16. Nothing happens when the analytics
                // model has no click URL; a NATIVE_ACTIVITY item treats the URL as an activity
                // name and passes the item's data map, while any other type opens it as a link in
                // a chooser.
                if (homeData.getAnalyticsResponseModel().getClickUrl() != null) {
                    if (homeData.getType() == HomeDataActionType.NATIVE_ACTIVITY) {
                        AppActionUtils.launchActivityByName(adapter.context,
                                homeData.getAnalyticsResponseModel().getClickUrl(),
                                homeData.getDataMap(), null);
                    } else {
                        AppActionUtils.openUrlChooser(adapter.context, homeData.getAnalyticsResponseModel().getClickUrl());
                    }
                }
        }
    }
}
