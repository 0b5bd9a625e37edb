/*
 * Mutable holder for the step screen's state: last visit time, today's step history list and
 * today's total seconds. The fields are public, so they can be read and written directly as well
 * as through the accessors.
 */
package com.elrevik.common.models;

import java.util.ArrayList;

public class StepScreenData {

    public Long lastVisitTimeOnScreen;
    public ArrayList<Integer> todayStepTakenHistory;
    public int todayTotalSecond;

    public Long getLastVisitTimeOnScreen() {
        return lastVisitTimeOnScreen;
    }

    /**
     * Returns the stored list itself; callers that modify it change this object's state.
     */
    public ArrayList<Integer> getTodayStepTakenHistory() {
        return todayStepTakenHistory;
    }

    public int getTodayTotalSecond() {
        return todayTotalSecond;
    }

    public void setLastVisitTimeOnScreen(Long lastVisitTimeOnScreen) {
        this.lastVisitTimeOnScreen = lastVisitTimeOnScreen;
    }

    public void setTodayStepTakenHistory(ArrayList<Integer> todayStepTakenHistory) {
        this.todayStepTakenHistory = todayStepTakenHistory;
    }

    public void setTodayTotalSecond(int todayTotalSecond) {
        this.todayTotalSecond = todayTotalSecond;
    }
}
