/*
 * Loads and filters navigation drawer entries. fetchDrawerData requests the menu from PayBoardApi
 * when the network is available and passes the response to an ApiCallbackRouter, or reports
 * failure straight away when offline. parseDrawerModels turns a JSON array string into DrawerModel
 * objects and keeps only entries whose view type is one of five drawer types, or is null.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.content.Context;

import com.elrevik.common.models.HomeDrawerViewType;
import com.elrevik.common.models.app_home.DrawerModel;
import com.elrevik.common.rest.PayBoardApi;

import java.util.ArrayList;
import java.util.Arrays;

import network.RetrofitProvider;

public abstract class DrawerDataLoader {
    public static void fetchDrawerData(final Context context, final ListLoadCallback callback) {
        if (AppUtils.isNetworkAvailable(context)) {
            PayBoardApi apiInterface = RetrofitProvider.getClient(context).create(PayBoardApi.class);
            // The call is enqueued asynchronously, so this method returns before any result; the
            // outcome reaches the callback through ApiCallbackRouter, selected with type 4.
            apiInterface.getHomeDrawerMenuList().enqueue(new ApiCallbackRouter(4, context, callback));
        } else {
            // When offline, failure is reported synchronously, on the caller's thread, before the
            // method returns.
            callback.onFailure();
        }
    }

    public static ArrayList<DrawerModel> parseDrawerModels(String drawerData) {
        com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
        // A null input makes fromJson return null, and Arrays.asList would then throw
        // NullPointerException.
        DrawerModel[] drawerModels = gson.create().fromJson(drawerData, DrawerModel[].class);
        ArrayList<DrawerModel> drawerList = new ArrayList<>(Arrays.asList(drawerModels));
        if (!drawerList.isEmpty()) {
            // Walking from the end means a removal never shifts an element that is still to be
            // visited; a forward loop would skip the entry after each removed one.
            for (int i = drawerList.size() - 1; i >= 0; i--) {
                // An entry with a null view type is kept, because the null check short-circuits
                // the removal.
                if (drawerList.get(i).getViewType() != null
                        && !drawerList.get(i).getViewType().equals(HomeDrawerViewType.DRAWER_SINGLE_VIEW)
                        && !drawerList.get(i).getViewType().equals(HomeDrawerViewType.DRAWER_GAP)
                        && !drawerList.get(i).getViewType().equals(HomeDrawerViewType.DRAWER_HEADER_VIEW)
                        && !drawerList.get(i).getViewType().equals(HomeDrawerViewType.DRAWER_VERSION_VIEW)
                        && !drawerList.get(i).getViewType().equals(HomeDrawerViewType.DRAWER_COMMUNITY)) {
                    drawerList.remove(i);
                }
            }
        }
        return drawerList;
    }
}
