/*
 * Click listener that logs the event name, then routes on the data map's METHOD_NAME entry,
 * matched case-insensitively. When the context is a DashBoardActivity, it drives that activity's
 * navFragmentHost directly, setting its loading flag before opening a tab by name, position or
 * enum. With any other context, three of the methods pass the stored action on: either as an
 * immediate scratch-card broadcast or as a runnable posted to the main looper 500 ms later. A null
 * map, a missing METHOD_NAME or an unrecognized method does nothing beyond the log.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.elrevik.common.models.DashboardTabEnum;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.scratch_card.ScratchCardLocalBroadCastDTO;

import java.util.Map;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;

public final class MiniAppClickListener implements View.OnClickListener {
    public final Context context;
    public final MiniAppModel miniAppModel;
    public final HomeDataActionType actionType;
    public final String clickUrl;
    public final Map dataMap;
    public final boolean performClick;
    public final String eventName;

    public MiniAppClickListener(Context context, MiniAppModel miniAppModel, HomeDataActionType actionType, String eventName, String clickUrl, Map dataMap, boolean performClick) {
        this.eventName = eventName;
        this.dataMap = dataMap;
        this.context = context;
        this.miniAppModel = miniAppModel;
        this.actionType = actionType;
        this.clickUrl = clickUrl;
        this.performClick = performClick;
    }

    @Override
    public final void onClick(View view) {
        String eventName = this.eventName;
        Context context = this.context;
        MiniAppModel miniAppModel = this.miniAppModel;
        HomeDataActionType actionType = this.actionType;
        String clickUrl = this.clickUrl;
        boolean performClick = this.performClick;

        // Logged first, so the event is recorded even when no branch below acts.
        PayBoardIndicApplication.logEventIfNotEmpty(eventName);

        Map dataMap = this.dataMap;
        // Every routing value is cast to String; a non-String value throws ClassCastException at
        // the cast.
        if (dataMap != null && dataMap.containsKey("METHOD_NAME")) {
            if (((String) dataMap.get("METHOD_NAME")).equalsIgnoreCase("openMall91Tab")) {
                // In this branch, no model opens the MALL tab by name, and a model opens the tab
                // that AppUtils.getTabForModel picks for it.
                if (context instanceof DashBoardActivity) {
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) context;
                    // loading is set before every navigation call in the dashboard branches.
                    dashBoardActivity.navFragmentHost.loading = true;
                    if (miniAppModel == null) {
                        dashBoardActivity.navFragmentHost.openTabByName(DashboardTabEnum.MALL.name());
                        return;
                    }
                    String tabForModel = AppUtils.getTabForModel(miniAppModel);
                    dashBoardActivity.navFragmentHost.openTabWithPosition(tabForModel, miniAppModel, -1, true);
                } else {
                    // The stored action is wrapped in a BroadcastActionRunnable with mode 1 and
                    // posted to the main looper 500 ms later; onClick returns at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new BroadcastActionRunnable(actionType, clickUrl, dataMap, miniAppModel, performClick, eventName, context, 1), 500);
                }
            } else if (((String) dataMap.get("METHOD_NAME")).equalsIgnoreCase("openTabAt")) {
                // Tab indices arrive as decimal strings: "2" opens tab 2, while "two" makes
                // Integer.parseInt throw NumberFormatException.
                if (context instanceof DashBoardActivity) {
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) context;
                    // Without TAB_POSITION the dashboard case does nothing, not even set loading.
                    if (dataMap.containsKey("TAB_POSITION")) {
                        dashBoardActivity.navFragmentHost.loading = true;
                        // With both keys, for example TAB_POSITION "1" and SUB_TAB_POSITION "3",
                        // it calls openTabAndSubTab(1, 3); with only the first key it calls
                        // openTabPosition.
                        if (dataMap.containsKey("SUB_TAB_POSITION")) {
                            dashBoardActivity.navFragmentHost.openTabAndSubTab(Integer.parseInt((String) dataMap.get("TAB_POSITION")), Integer.parseInt((String) dataMap.get("SUB_TAB_POSITION")));
                        } else {
                            dashBoardActivity.navFragmentHost.openTabPosition(Integer.parseInt((String) dataMap.get("TAB_POSITION")));
                        }
                    }
                } else {
                    // Unlike the two other fallbacks, this method sends the broadcast immediately
                    // instead of posting it.
                    ScratchCardLocalBroadCastDTO scratchCardLocalBroadCastDTO = new ScratchCardLocalBroadCastDTO();
                    scratchCardLocalBroadCastDTO.setActionType(actionType);
                    scratchCardLocalBroadCastDTO.setClickUrl(clickUrl);
                    scratchCardLocalBroadCastDTO.setDataMap(dataMap);
                    scratchCardLocalBroadCastDTO.setMiniAppModel(miniAppModel);
                    scratchCardLocalBroadCastDTO.setPerformClick(performClick);
                    scratchCardLocalBroadCastDTO.setEventName(eventName);
                    AppUtils.sendScratchCardBroadcast(context, scratchCardLocalBroadCastDTO);
                }
            } else if (((String) dataMap.get("METHOD_NAME")).equalsIgnoreCase("openTabByEnum")) {
                // Needs both a dashboard context and TAB_ENUM; otherwise nothing happens.
                if (context instanceof DashBoardActivity && dataMap.containsKey("TAB_ENUM")) {
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) context;
                    dashBoardActivity.navFragmentHost.loading = true;
                    // Precedence: a model wins over SUB_TAB_ENUM, which wins over
                    // SUB_TAB_POSITION; with none of them, the tab is opened by name alone.
                    if (miniAppModel != null) {
                        dashBoardActivity.navFragmentHost.openTabWithModel((String) dataMap.get("TAB_ENUM"), miniAppModel);
                    } else if (dataMap.containsKey("SUB_TAB_ENUM") && dataMap.get("SUB_TAB_ENUM") != null) {
                        dashBoardActivity.navFragmentHost.openSubTab((String) dataMap.get("TAB_ENUM"), null, -1, false, (String) dataMap.get("SUB_TAB_ENUM"));
                    } else if (dataMap.containsKey("SUB_TAB_POSITION")) {
                        dashBoardActivity.navFragmentHost.openTabWithPosition((String) dataMap.get("TAB_ENUM"), null, Integer.parseInt((String) dataMap.get("SUB_TAB_POSITION")), false);
                    } else {
                        dashBoardActivity.navFragmentHost.openTabByName((String) dataMap.get("TAB_ENUM"));
                    }
                }
            } else if (((String) dataMap.get("METHOD_NAME")).equalsIgnoreCase("playYoutubeVideo")) {
                // Runs for any context type; without VIDEO_ID nothing is played.
                if (dataMap.containsKey("VIDEO_ID")) {
                    AppUtils.playYoutubeVideo(context, (String) dataMap.get("VIDEO_ID"));
                }
            } else if (((String) dataMap.get("METHOD_NAME")).equalsIgnoreCase("openLocal91Tab")) {
                // Mirrors the first method, except that the default tab is SHOP91 and the deferred
                // work is a DeferredActionRunnable in mode 1, which builds and sends the broadcast
                // when it runs.
                if (context instanceof DashBoardActivity) {
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) context;
                    dashBoardActivity.navFragmentHost.loading = true;
                    if (miniAppModel == null) {
                        dashBoardActivity.navFragmentHost.openTabByName(DashboardTabEnum.SHOP91.name());
                        return;
                    }
                    String tabForModel = AppUtils.getTabForModel(miniAppModel);
                    dashBoardActivity.navFragmentHost.openTabWithPosition(tabForModel, miniAppModel, -1, true);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(actionType, clickUrl, dataMap, miniAppModel, performClick, eventName, context, 1), 500);
                }
            }
        }
    }
}
