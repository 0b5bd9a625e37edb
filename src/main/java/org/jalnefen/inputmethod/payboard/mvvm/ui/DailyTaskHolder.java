/*
 * Holds one final DailyTask reference and nothing else.
 */
package org.jalnefen.inputmethod.payboard.mvvm.ui;

public final class DailyTaskHolder {
    public final DailyTask dailyTask;

    public DailyTaskHolder(DailyTask dailyTask) {
        this.dailyTask = dailyTask;
    }
}
