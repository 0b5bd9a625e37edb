/*
 * Turns the two network replies that feed the notification screen into changes on its
 * NotificationListFragment, which it edits directly through the fragment's public fields. The
 * settings reply (any mode but 0) parses the settings, passes them to AppActionUtils, and only
 * then starts the first page request. That page request comes back in mode 0, whose results are
 * appended to the fragment's shared list behind the adapter. Each path first checks that the
 * fragment is still attached, then hides the progress bar. Mode 0 also clears isLoading, so the
 * next page can be requested.
 */
package org.jalnefen.inputmethod.payboard.ui.notification;

import com.google.gson.GsonBuilder;

import okhttp3.ResponseBody;

import android.view.View;

import com.money91.R;
import com.elrevik.common.models.chat.model.NotificationListModel;
import com.elrevik.common.models.chat.model.NotificationSettingmodel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;


import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Mode 0 handles a page of notifications, any other mode handles the notification settings
public final class NotificationListCallback implements Callback<ResponseBody> {
    public final NotificationListFragment fragment;
    public final int mode;

    public NotificationListCallback(NotificationListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The same callback class serves both request types; which branch runs is fixed by the
        // mode the fragment passed in when it queued the call.
        switch (mode) {
            case 0:
                if (fragment.getActivity() == null) return;
                fragment.rlProgressBar.setVisibility(View.GONE);
                fragment.isLoading = false;
                if (response.body() != null) {
                    try {
                        // The body is read once as a string and parsed as a JSON array; a read or
                        // parse failure lands in the catch blocks below, which only log it,
                        // leaving the progress bar hidden and no error message shown.
                        ArrayList<NotificationListModel> responseData = new ArrayList(Arrays.asList(new GsonBuilder().create().fromJson(response.body().string(), NotificationListModel[].class)));
                        // An empty page marks the end, so no further page is requested; for
                        // example, a reply of [] sets endOfList while leaving the list as it was.
                        if (responseData.size() == 0) fragment.endOfList = true;
                        // A trailing null entry is removed before the new page is appended
                        if(fragment.notifications.size()>0 && fragment.notifications.get(fragment.notifications.size()-1) == null)
                        {
                            fragment.notifications.remove(fragment.notifications.size() -1);
                        }
                        fragment.notifications.addAll(responseData);
                        fragment.notificationAdapter.notifyDataSetChanged();
                        // The empty message appears only when nothing has been loaded at all, not
                        // when a later page comes back empty after earlier pages.
                        if(fragment.notifications.size() == 0)
                            fragment.showError(R.string.no_notification_found,false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.errorBody() != null) {
                    // getAllowedSettings returns an empty string only when no notification type is
                    // enabled locally, so the error is explained as the user's own settings and no
                    // retry button is offered.
                    if(fragment.getAllowedSettings().equalsIgnoreCase(""))
                        fragment.showError(R.string.your_notification_setting_is_off,false);
                    else {
                        AppUtils.handleErrorResponse(fragment.getActivity(), response);
                        fragment.showError(R.string.something_went_wrong, true);
                    }
                }
                break;
            default:
                if (fragment.getActivity() == null) return;
                fragment.rlProgressBar.setVisibility(View.GONE);
                if(response.body() != null) {
                    try {
                        // The fragment's settings list is replaced, not merged, on each settings
                        // reply.
                        fragment.notificationSettings = new ArrayList(Arrays.asList(new GsonBuilder().create().fromJson(response.body().string(), NotificationSettingmodel[].class)));
                        AppActionUtils.syncNotificationSettings(fragment.getActivity(), fragment.notificationSettings);
                        // The list load is chained here, so notifications are requested only after
                        // a settings reply parsed without error.
                        fragment.loadNotifications(fragment);
                    }  catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.errorBody() != null) {
                    AppUtils.handleErrorResponse(fragment.getActivity(), response);
                    fragment.showError(R.string.something_went_wrong, true);
                }
                break;
        }
    }
    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network failures, as opposed to error responses, show the generic message with retry in
        // both modes.
        switch (mode) {
            case 0:
                fragment.rlProgressBar.setVisibility(View.GONE);
                if (fragment.getActivity() == null) return;
                fragment.isLoading = false;
                fragment.showError(R.string.something_went_wrong, true);
                break;
            default:
                if (fragment.getActivity() == null) return;
                fragment.rlProgressBar.setVisibility(View.GONE);
                fragment.showError(R.string.something_went_wrong, true);
                break;
        }
    }

}
