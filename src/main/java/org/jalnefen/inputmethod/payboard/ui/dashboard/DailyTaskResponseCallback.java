/*
 * Completes the first daily task once a step returns a string result. On success it logs an
 * analytics event named after that task's action type, then passes the task id and the returned
 * string to HomeFragment.completeTask for the fragment held by the HomeFragmentCallback. A failure
 * result makes no call at all.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import com.elrevik.common.models.dailytask.DailyTaskResponseWrapper;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import callbacks.ResultCallback;

public final class DailyTaskResponseCallback implements ResultCallback {
    public final HomeFragmentCallback homeFragment;
    public final DailyTaskResponseWrapper wrapper;

    public DailyTaskResponseCallback(HomeFragmentCallback homeFragmentCallback, DailyTaskResponseWrapper dailyTaskResponseWrapper) {
        this.homeFragment = homeFragmentCallback;
        this.wrapper = dailyTaskResponseWrapper;
    }

    @Override // callbacks.ResultCallback
    public void onFailure() {
    }

    @Override // callbacks.ResultCallback
    public void onSuccess(Object decryptedData) {
        DailyTaskResponseWrapper dailyTaskResponseWrapper = this.wrapper;
        // Only a non-null string goes on to logging and completion; a null result ends the method
        // with no effect.
        String str = (String) decryptedData;
        if (str != null) {
            try {
                // The event name is the action type's text plus "_EVENT". Any exception while
                // building or logging it is swallowed, so the completion call below still runs.
                PayBoardIndicApplication.logFirebaseEvent(dailyTaskResponseWrapper.getDailyTasksListResponse().getDailyTaskDtoList().get(0).getActionType().toString() + "_EVENT");
            } catch (Exception e) {
                e.getMessage();
            }
            // Reads element 0 again, so the task list must be non-empty; an empty list throws out
            // of onSuccess here.
            HomeFragment.completeTask(this.homeFragment.fragment, dailyTaskResponseWrapper.getDailyTasksListResponse().getDailyTaskDtoList().get(0).getTaskId(), str);
        }
    }
}
