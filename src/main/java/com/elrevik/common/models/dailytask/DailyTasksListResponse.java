/*
 * Pairs a list of daily tasks with a total earning amount, both fixed by the constructor and read
 * through getters.
 */
package com.elrevik.common.models.dailytask;

import java.io.Serializable;
import java.util.ArrayList;

public final class DailyTasksListResponse implements Serializable {

    /**
     * Only the reference is final: the getter returns this same list, so callers can still add or
     * remove tasks after construction.
     */
    private final ArrayList<DailyTaskModel> dailyTaskDtoList;

    private final double totalEarningFromDailyTask;

    public DailyTasksListResponse(ArrayList<DailyTaskModel> dailyTaskDtoList, double totalEarningFromDailyTask) {
        this.dailyTaskDtoList = dailyTaskDtoList;
        this.totalEarningFromDailyTask = totalEarningFromDailyTask;
    }

    public final ArrayList<DailyTaskModel> getDailyTaskDtoList() {
        return this.dailyTaskDtoList;
    }

    public final double getTotalEarningFromDailyTask() {
        return this.totalEarningFromDailyTask;
    }
}
