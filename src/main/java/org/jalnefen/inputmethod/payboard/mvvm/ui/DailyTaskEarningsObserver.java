/*
 * Handles each daily task list response by hiding the loading layout, storing the total earned
 * from daily tasks on the DailyTask screen and showing it with one decimal. It then replaces the
 * list adapter with a new DailyTaskAdapter built from the response's task list and the screen's
 * callback. All state it touches lives on the DailyTask instance passed in.
 */
package org.jalnefen.inputmethod.payboard.mvvm.ui;

import app.home.DailyTaskAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DailyTaskListBinding;

import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.models.dailytask.DailyTasksListResponse;

import java.util.Arrays;

public final class DailyTaskEarningsObserver implements Observer {
    public final DailyTask dailyTask;

    public DailyTaskEarningsObserver(DailyTask dailyTask) {
        this.dailyTask = dailyTask;
    }

    public final void onChanged(Object value) {
        TextView textView;
        DailyTasksListResponse dailyTasksListResponse = (DailyTasksListResponse) value;
        DailyTask task = this.dailyTask;
        View view = task.loadingLayout;
        // The loading layout is hidden even when the response is null.
        int visibility = View.GONE;
        if (view != null) {
            view.setVisibility(visibility);
        }
        // A null response only hides the loading layout; earnings, text and adapter keep their
        // previous values.
        if (dailyTasksListResponse != null) {
            task.earnedGems = dailyTasksListResponse.getTotalEarningFromDailyTask();
            DailyTaskListBinding dailyTaskListBinding = task.binding;
            RecyclerView recyclerView = null;
            if (dailyTaskListBinding != null) {
                textView = dailyTaskListBinding.totalEarnings;
            } else {
                textView = null;
            }
            if (textView != null) {
                // Formats with the default locale, so 12.34 shows as 12.3 and the decimal
                // separator follows the device settings.
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(task.earnedGems)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            }
            // A fresh adapter is built for every response instead of updating the old one.
            DailyTaskAdapter dailyTaskAdapter = new DailyTaskAdapter(task, dailyTasksListResponse.getDailyTaskDtoList(), task.callback);
            task.adapter = dailyTaskAdapter;
            DailyTaskListBinding listBinding = task.binding;
            if (listBinding != null) {
                recyclerView = listBinding.recyclerView;
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(dailyTaskAdapter);
            }
        }
    }
}
