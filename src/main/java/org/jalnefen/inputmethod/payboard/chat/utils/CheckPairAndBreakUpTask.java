/*
 * Compares the connections returned by the chat API with the XMPP ids stored in the local
 * database, then records and announces the differences. fetchConnectionAPIAndShowNotification
 * queues the request and reports progress through one shared SuccesFailListener; on a status of
 * 200 it hands the list to checkForBreakupAndNewConnections. That method splits the ids into new
 * pairs and break-ups. The two private helpers then update both database tables and post a local
 * notification for each id.
 */
package org.jalnefen.inputmethod.payboard.chat.utils;

import android.util.Log;

import com.velvovex.database.AppDatabase;
import com.velvovex.entity.ConnectedUsersXmppIds;
import com.velvovex.entity.ConnectionData;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.listners.SuccesFailListener;
import org.jalnefen.inputmethod.payboard.chat.model.ConnectionsResponse;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;
import org.jalnefen.inputmethod.payboard.rest.ApiService;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.jalnefen.inputmethod.payboard.utils.UtilityMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks whether a pair broke up or a new pair connected to the user
 * and shows a local notification about the event.
 *
 * Call fetchConnectionAPIAndShowNotification to run the check.
 */


public class CheckPairAndBreakUpTask {
    /**
     * Single shared instance, created lazily on the first call to getmInstance.
     */
    private static CheckPairAndBreakUpTask mInstance;

    SuccesFailListener succesFailListener;

    /**
     * Every call overwrites the listener, so only the most recent caller receives onPreExecute,
     * onSuccess and onFailed.
     */
    public static CheckPairAndBreakUpTask getmInstance(SuccesFailListener succesFailListener) {
        if (mInstance == null) {
            mInstance = new CheckPairAndBreakUpTask();

        }
        mInstance.succesFailListener = succesFailListener;
        return mInstance;
    }

    private CheckPairAndBreakUpTask() {
    }

    /**
     * onSuccess fires for any response with a body, even when the parsed status is not 200 or
     * reading the body throws IOException. onFailed covers no network, an empty body and a
     * transport failure.
     */
    public void fetchConnectionAPIAndShowNotification() {

        if (AppUtils.isNetworkAvailable(PayBoardIndicApplication.getInstance())) {

            if (succesFailListener != null) {
                succesFailListener.onPreExecute();
            }

            ApiService apiService = ApiClient.getClientForChat(PayBoardIndicApplication.getInstance()).create(ApiService.class);
            Call<ResponseBody> call = apiService.getChatConnections();

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response != null && response.body() != null) {
                        try {
                            Gson gson = new Gson();
                            ConnectionsResponse result = gson.fromJson(response.body().string(), ConnectionsResponse.class);
                            if (result.getHttpStatus() == 200) {
                                checkForBreakupAndNewConnections(result.getData());
                            }
                            Log.d("response :", result.toString());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (succesFailListener != null) {
                            succesFailListener.onSuccess();
                        }

                    } else {
                        if (response.errorBody() != null) {
                            if (succesFailListener != null) {
                                succesFailListener.onFailed();
                            }

                        } else {
                            if (succesFailListener != null) {
                                succesFailListener.onFailed();
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (succesFailListener != null) {
                        succesFailListener.onFailed();
                    }
                }
            });

        } else {
            if (succesFailListener != null) {
                succesFailListener.onFailed();
            }
        }
    }


    /**
     * Works as two set differences over XMPP ids. For example, with stored ids a, b, c and server
     * ids b, c, d, removing the server ids from the stored list leaves a, a break-up. Removing the
     * stored copy from the server ids leaves d, a new pair. The copy in breakUpPairList2 is needed
     * because breakUpPairList is already reduced when the second difference runs.
     */
    final void checkForBreakupAndNewConnections(List<ConnectionData> connectionDataList) {
        List<String> breakUpPairList = AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao().getAllConnectionsIds();
        List<String> breakUpPairList2 = new ArrayList<>();
        breakUpPairList2.addAll(breakUpPairList);
        List<String> newPairsList = new ArrayList<>();
        for (ConnectionData connectionData : connectionDataList) {
            newPairsList.add(connectionData.getXmppUserId());
        }
        breakUpPairList.removeAll(newPairsList);
        newPairsList.removeAll(breakUpPairList2);
        // clear list of already connected user ids
        Iterator<ConnectionData> itr = connectionDataList.listIterator();
        // Filters the caller's list in place, keeping only entries whose id is a new pair; in the
        // example above it ends up holding just d.
        while(itr.hasNext()){
            if(!newPairsList.contains(itr.next().getXmppUserId())){
                itr.remove();
            }
        }
        for(ConnectionData osData : connectionDataList){
            if(!newPairsList.contains(osData.getXmppUserId())){
                connectionDataList.remove(osData);
            }
        }
        // show notifications for new pairs and for break ups
        showNotificationsForNewConection(connectionDataList);
        showNotificationsForBreakup(breakUpPairList);
    }


    /**
     * For each new pair, stores its id and its full record. Before saving the record, it sets the
     * channel id to the local XMPP auth id, an underscore and the peer id, such as me_d.
     */
    private void showNotificationsForNewConection(List<ConnectionData> userData) {
        for (ConnectionData osConnectionData : userData) {
            ConnectedUsersXmppIds connectedUsersXmppIds = new ConnectedUsersXmppIds();
            connectedUsersXmppIds.setXmppUserId(osConnectionData.getXmppUserId());
            osConnectionData.setChannelId(LocalDB.getInstance().getXmppAuthId(PayBoardIndicApplication.getInstance())+"_"+osConnectionData.getXmppUserId());
            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao().insertAllConnectionIds(connectedUsersXmppIds);
            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().insertAllConnection(osConnectionData);
            UtilityMethods.showLocalNotifications(PayBoardIndicApplication.getInstance(), "PAIR", osConnectionData);
        }
    }

    /**
     * Reads the stored record before deleting it, so the notification can still show the peer's
     * data. It then removes the id from both tables, so the next check no longer reports it.
     */
    private void showNotificationsForBreakup(List<String> breakUpPairList) {
        for (String xmppUserId : breakUpPairList) {
            ConnectionData osConnectionData = AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().getUsersByXmppId(xmppUserId);
            UtilityMethods.showLocalNotifications(PayBoardIndicApplication.getInstance(), "BreakUP", osConnectionData);
            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectionsDataDao().deleteUsersByXmppId(xmppUserId);
            AppDatabase.getAppDatabase(PayBoardIndicApplication.getInstance()).connectedUsersXmppIdsDao().deleteUsersXmppId(xmppUserId);
        }
    }

}
