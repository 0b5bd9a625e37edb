/*
 * Runnable that keeps one of two unrelated argument sets in the same untyped fields and picks a
 * branch by mode when run. Modes 0 and 1, from the first constructor, pack the stored action into
 * a ScratchCardLocalBroadCastDTO and send it through AppUtils.sendScratchCardBroadcast. Any other
 * mode, which the second constructor fixes at 2, passes the stored work objects to
 * WorkerUpdater.b. The field names fit only the first set, so each field's real type depends on
 * mode, and the casts in run rely on each constructor being paired with its branch.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.model.WorkSpec;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.scratch_card.ScratchCardLocalBroadCastDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeferredActionRunnable implements Runnable {
    /**
     * Passing a mode other than 0 or 1 to the first constructor sends run to the default branch,
     * whose casts would then throw ClassCastException.
     */
    public final int mode;
    /**
     * Holds the HomeDataActionType, or the WorkDatabase in mode 2.
     */
    public final Object actionType;
    /**
     * Holds the event name String, or the first WorkSpec in mode 2.
     */
    public final Object eventName;
    /**
     * Holds the data Map, or the second WorkSpec in mode 2.
     */
    public final Object dataMap;
    /**
     * Holds the MiniAppModel, or the List in mode 2.
     */
    public final Object miniAppModel;
    public final String clickUrl;
    /**
     * Holds the Context, or the Set in mode 2.
     */
    public final Object context;
    public final boolean performClick;

    public DeferredActionRunnable(HomeDataActionType actionType, String clickUrl, Map dataMap, MiniAppModel miniAppModel, boolean performClick, String eventName, Context context, int mode) {
        this.mode = mode;
        this.actionType = actionType;
        this.clickUrl = clickUrl;
        this.dataMap = dataMap;
        this.miniAppModel = miniAppModel;
        this.performClick = performClick;
        this.eventName = eventName;
        this.context = context;
    }

    /**
     * The arguments land in the fields in parameter order and are handed back to WorkerUpdater.b
     * in the same order.
     */
    public DeferredActionRunnable(WorkDatabase workDatabase, WorkSpec workSpec, WorkSpec workSpec2, List list, String str, Set set, boolean z) {
        this.mode = 2;
        this.actionType = workDatabase;
        this.eventName = workSpec;
        this.dataMap = workSpec2;
        this.miniAppModel = list;
        this.clickUrl = str;
        this.context = set;
        this.performClick = z;
    }

    @Override
    public final void run() {
        // Fields are copied to locals first; each branch then casts them back to the types its
        // constructor stored.
        boolean performClick = this.performClick;
        String clickUrl = this.clickUrl;
        int mode = this.mode;
        Object context = this.context;
        Object eventName = this.eventName;
        Object miniAppModel = this.miniAppModel;
        Object dataMap = this.dataMap;
        Object actionType = this.actionType;
        switch (mode) {
            // Cases 0 and 1 run the same steps, filling the DTO field by field from the first
            // constructor's arguments before the broadcast is sent.
            case 0:
                HomeDataActionType actionType2 = (HomeDataActionType) actionType;
                Map dataMap2 = (Map) dataMap;
                MiniAppModel miniAppModel2 = (MiniAppModel) miniAppModel;
                String eventName2 = (String) eventName;
                Context context2 = (Context) context;
                ScratchCardLocalBroadCastDTO dto = new ScratchCardLocalBroadCastDTO();
                dto.setActionType(actionType2);
                dto.setClickUrl(clickUrl);
                dto.setDataMap(dataMap2);
                dto.setMiniAppModel(miniAppModel2);
                dto.setPerformClick(performClick);
                dto.setEventName(eventName2);
                AppUtils.sendScratchCardBroadcast(context2, dto);
                return;
            case 1:
                HomeDataActionType actionType3 = (HomeDataActionType) actionType;
                Map dataMap3 = (Map) dataMap;
                MiniAppModel miniAppModel3 = (MiniAppModel) miniAppModel;
                String eventName3 = (String) eventName;
                Context context3 = (Context) context;
                ScratchCardLocalBroadCastDTO dto2 = new ScratchCardLocalBroadCastDTO();
                dto2.setActionType(actionType3);
                dto2.setClickUrl(clickUrl);
                dto2.setDataMap(dataMap3);
                dto2.setMiniAppModel(miniAppModel3);
                dto2.setPerformClick(performClick);
                dto2.setEventName(eventName3);
                AppUtils.sendScratchCardBroadcast(context3, dto2);
                return;
            default:
                // Every mode other than 0 and 1 lands here, so the first-constructor objects must
                // never reach this branch.
                WorkerUpdater.b((WorkDatabase) actionType, (WorkSpec) eventName, (WorkSpec) dataMap, (List) miniAppModel, clickUrl, (Set) context, performClick);
                return;
        }
    }
}
