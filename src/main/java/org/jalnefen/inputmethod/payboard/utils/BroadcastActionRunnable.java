package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.scratch_card.ScratchCardLocalBroadCastDTO;

import java.util.Map;

/**
 * Captures the details of one home action at construction and, when run, copies them into a fresh
 * ScratchCardLocalBroadCastDTO that it passes to AppUtils.sendScratchCardBroadcast with the stored
 * context. Because every field is final, each run sends the values given to the constructor.
 */
public final class BroadcastActionRunnable implements Runnable {
    public final int type;
    public final HomeDataActionType actionType;
    public final String clickUrl;
    public final Map dataMap;
    public final MiniAppModel miniAppModel;
    public final boolean performClick;
    public final String eventName;
    public final Context context;

    public BroadcastActionRunnable(HomeDataActionType actionType, String clickUrl, Map dataMap, MiniAppModel miniAppModel, boolean performClick, String eventName, Context context, int type) {
        this.type = type;
        this.actionType = actionType;
        this.clickUrl = clickUrl;
        this.dataMap = dataMap;
        this.miniAppModel = miniAppModel;
        this.performClick = performClick;
        this.eventName = eventName;
        this.context = context;
    }

    @Override
    public void run() {
        // A new DTO is built on every run, so running this twice sends two separate objects
        // carrying the same values.
        ScratchCardLocalBroadCastDTO scratchCardLocalBroadCastDTO = new ScratchCardLocalBroadCastDTO();
        scratchCardLocalBroadCastDTO.setActionType(actionType);
        scratchCardLocalBroadCastDTO.setClickUrl(clickUrl);
        scratchCardLocalBroadCastDTO.setDataMap(dataMap);
        scratchCardLocalBroadCastDTO.setMiniAppModel(miniAppModel);
        scratchCardLocalBroadCastDTO.setPerformClick(performClick);
        scratchCardLocalBroadCastDTO.setEventName(eventName);
        // The broadcast is sent on whichever thread calls run(); nothing here posts to another
        // thread.
        AppUtils.sendScratchCardBroadcast(context, scratchCardLocalBroadCastDTO);
    }
}
