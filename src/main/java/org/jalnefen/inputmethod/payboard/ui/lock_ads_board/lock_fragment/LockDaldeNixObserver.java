/*
 * Observes several LiveData streams for the lock-screen mini-app fragment, and the kind value
 * fixed at construction picks which branch onChanged runs. Kind 0 and the default branch react to
 * a ResponseBody by calling removeSpotlightAndShowThanks, each with a different color resource.
 * Kind 1 turns recent DaldeNix entries into list rows plus one grid row at the top. Kind 2 strips
 * a leading merchandise row and reloads favourites. Kind 3 rebuilds both lists from categorized
 * apps, queues an AppHomeCallback request and then asks for merchandise. Every branch except 0 and
 * the default edits the fragment's listItems and gridItems in place, and kinds 1 and 2 call
 * populateLists(false) after their changes.
 */
package org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.money91.R;
import com.elrevik.common.appdb.dao.MiniAppModelDao;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.MiniAppCategoryWrapModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.MiniAppWrapModel;
import com.elrevik.common.models.DaldeNixChatResponse;
import com.elrevik.common.models.DaldeNixResponse;
import com.elrevik.common.models.OneAppCategoryModel;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.RequestCodes;

import helpers.ArrayUtils;

import java.util.ArrayList;
import java.util.List;


import services.ServiceFactory;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;

import retrofit2.Call;

import resources.ResourceLookup;

import app.background.StringResolver;

public final class LockDaldeNixObserver implements Observer {
    /**
     * Selects the onChanged branch: 0, 1, 2 and 3 have their own handlers, and every other value
     * falls to the default branch.
     */
    public final int kind;
    public final LockScreenMiniAppFragment fragment;

    public LockDaldeNixObserver(LockScreenMiniAppFragment lockScreenMiniAppFragment, int kind) {
        this.kind = kind;
        this.fragment = lockScreenMiniAppFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        LockScreenMiniAppFragment lockScreenMiniAppFragment = this.fragment;
        // Holds the resolved, newline-unescaped label. It starts empty, so a null context yields
        // an empty category name.
        String stringResourceByName = "";
        // Starts at 1 (no recent entries) and becomes 0 only when the recent list is non-null and
        // non-empty.
        int emptyFlag = 1;
        switch (kind) {
            case 0:
                ResponseBody response = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                FragmentActivity activity = lockScreenMiniAppFragment.getActivity();
                // loadingFlag is set only when the host is a DashBoardActivity; any other activity
                // type is treated as null.
                if (!(activity instanceof DashBoardActivity)) {
                    activity = null;
                }
                DashBoardActivity dashBoardActivity = (DashBoardActivity) activity;
                if (dashBoardActivity != null) {
                    dashBoardActivity.loadingFlag = true;
                }
                // Differs from the default branch only in the color resource passed.
                LockScreenMiniAppFragment.removeSpotlightAndShowThanks(lockScreenMiniAppFragment, lockScreenMiniAppFragment.getResources().getColor(R.color.text_green));
                return;
            case 1:
                DaldeNixChatResponse chatResponse = (DaldeNixChatResponse) obj;
                Intrinsics.checkNotNullParameter(chatResponse, "it");
                // Stored mini-app data for the two ids held in RequestCodes is deleted before the
                // recent list is built. The same two deletions run again after populateLists
                // below.
                MiniAppModelDao miniAppModelDao = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao();
                Number number = RequestCodes.requestCodeSecond;
                Intrinsics.checkNotNullExpressionValue(number, "WALLET91_APP_ID");
                miniAppModelDao.deleteMiniAppData(number.longValue());
                MiniAppModelDao miniAppModelDao2 = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao();
                Number number2 = RequestCodes.requestCodeThird;
                Intrinsics.checkNotNullExpressionValue(number2, "WALLET91_APP_ID_V2");
                miniAppModelDao2.deleteMiniAppData(number2.longValue());
                // Builds the recent entries from the fragment's current list items and the chat
                // response, with false passed as the third argument.
                ArrayList<MiniAppModel> recentDaldeNixFromDB = ArrayUtils.getRecentDaldeNix(lockScreenMiniAppFragment.getListItems(), chatResponse, false);
                if (recentDaldeNixFromDB != null && !recentDaldeNixFromDB.isEmpty()) {
                    emptyFlag = 0;
                }
                if (emptyFlag == 0) {
                    Intrinsics.checkNotNullExpressionValue(recentDaldeNixFromDB, "recentDaldeNixFromDB");
                    // Each entry is inserted at index 0, so the entries land at the top in reverse
                    // order: entries [r1, r2] on list [x] give [r2, r1, x].
                    for (MiniAppModel miniAppModel : recentDaldeNixFromDB) {
                        MiniAppWrapModel miniAppWrapModel = new MiniAppWrapModel();
                        OneAppCategoryModel oneAppCategoryModel = new OneAppCategoryModel();
                        Context context = lockScreenMiniAppFragment.getContext();
                        if (context != null) {
                            Context applicationContext = context.getApplicationContext();
                            String recentAppsName;
                            // StringResolver is used only when the application context implements
                            // ScrollStateAware. If it returns null, b_2.i supplies the text; any
                            // other context gives an empty name.
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                recentAppsName = StringResolver.resolve(applicationContext, R.string.recent_apps,
                                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (recentAppsName == null) {
                                    recentAppsName = com.fasterxml.jackson.databind.node.b_2.i(context, R.string.recent_apps,
                                            "context.resources.getString(resName)");
                                }
                            } else {
                                recentAppsName = "";
                            }
                            // Turns literal backslash-n sequences in the text into real line
                            // breaks.
                            stringResourceByName = StringsKt.replace(recentAppsName, "\\n", "\n", false);
                        }
                        oneAppCategoryModel.setName(stringResourceByName);
                        miniAppWrapModel.setRecentDaldeNix(miniAppModel);
                        miniAppWrapModel.setCategoryModel(oneAppCategoryModel);
                        ArrayList<MiniAppWrapModel> arrayList = lockScreenMiniAppFragment.getListItems();
                        if (arrayList != null) {
                            arrayList.add(0, miniAppWrapModel);
                        }
                        // Resets the label so the next entry starts empty if the context is gone
                        // by then.
                        stringResourceByName = "";
                    }
                    // One grid row carries the whole recent list and is placed at index 0 of the
                    // grid items, ahead of the category rows.
                    MiniAppWrapModel miniAppWrapModel2 = new MiniAppWrapModel();
                    OneAppCategoryModel oneAppCategoryModel2 = new OneAppCategoryModel();
                    Context context = lockScreenMiniAppFragment.getContext();
                    String recentAppsTitle;
                    if (context != null) {
                        Context applicationContext = context.getApplicationContext();
                        String localizedName;
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            String lookedUpName = StringResolver.resolve(applicationContext, R.string.recent_apps,
                                    ((PayBoardIndicApplication) applicationContext).languageStrings);
                            localizedName = lookedUpName == null
                                    ? com.fasterxml.jackson.databind.node.b_2.i(context, R.string.recent_apps,
                                    "context.resources.getString(resName)") : lookedUpName;
                        } else {
                            localizedName = "";
                        }
                        recentAppsTitle = StringsKt.replace(localizedName, "\\n", "\n", false);
                    } else {
                        recentAppsTitle = "";
                    }
                    oneAppCategoryModel2.setName(recentAppsTitle);
                    miniAppWrapModel2.setRecentGridMiniAppModel(recentDaldeNixFromDB);
                    miniAppWrapModel2.setCategoryModel(oneAppCategoryModel2);
                    ArrayList<MiniAppWrapModel> gridItems = lockScreenMiniAppFragment.getGridItems();
                    if (gridItems != null) {
                        gridItems.add(0, miniAppWrapModel2);
                    }
                }
                // Called whether or not recent entries were found, so the lists are redrawn either
                // way.
                lockScreenMiniAppFragment.populateLists(false);
                MiniAppModelDao miniAppModelDao3 = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao();
                Number number3 = RequestCodes.requestCodeSecond;
                Intrinsics.checkNotNullExpressionValue(number3, "WALLET91_APP_ID");
                miniAppModelDao3.deleteMiniAppData(number3.longValue());
                MiniAppModelDao miniAppModelDao4 = AppDB.getInstance(PayBoardIndicApplication.getInstance()).miniAppModelDao();
                Number number4 = RequestCodes.requestCodeThird;
                Intrinsics.checkNotNullExpressionValue(number4, "WALLET91_APP_ID_V2");
                miniAppModelDao4.deleteMiniAppData(number4.longValue());
                return;
            case 2:
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Only index 0 is checked for a merchandise row, and the null and emptiness checks
                // guard the get(0). The grid list gets the same treatment below.
                if (lockScreenMiniAppFragment.getListItems() != null && (!lockScreenMiniAppFragment.getListItems().isEmpty()) && lockScreenMiniAppFragment.getListItems().get(0).getMerchandiseMiniAppModel() != null) {
                    lockScreenMiniAppFragment.getListItems().remove(0);
                }
                if (lockScreenMiniAppFragment.getGridItems() != null && (!lockScreenMiniAppFragment.getGridItems().isEmpty()) && lockScreenMiniAppFragment.getGridItems().get(0).getMerchandiseMiniAppModel() != null) {
                    lockScreenMiniAppFragment.getGridItems().remove(0);
                }
                if (it.isEmpty()) {
                }
                // Favourites are reloaded before populateLists(false) redraws the lists.
                lockScreenMiniAppFragment.getFavouriteDaldeNixList();
                lockScreenMiniAppFragment.populateLists(false);
                return;
            case 3:
                DaldeNixResponse appsResponse = (DaldeNixResponse) obj;
                Intrinsics.checkNotNullParameter(appsResponse, "it");
                // With no activity neither list changes, but apiGetMiniAppMerchandise still runs
                // at the end of the branch.
                if (lockScreenMiniAppFragment.getActivity() != null) {
                    // Null or empty data shows something_went_wrong through showError. If the
                    // application context is not ScrollStateAware, the message passed stays empty.
                    if (appsResponse.getData() == null || appsResponse.getData().isEmpty()) {
                        FragmentActivity requiredActivity = lockScreenMiniAppFragment.requireActivity();
                        if (requiredActivity != null) {
                            Context applicationContext = requiredActivity.getApplicationContext();
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                stringResourceByName = StringResolver.resolve(applicationContext, R.string.something_went_wrong,
                                        ((PayBoardIndicApplication) applicationContext).languageStrings);
                                if (stringResourceByName == null) {
                                    stringResourceByName = ResourceLookup.getString(requiredActivity, R.string.something_went_wrong,
                                            "context.resources.getString(resName)");
                                }
                            }
                            stringResourceByName = StringsKt.replace(stringResourceByName, "\\n", "\n", false);
                        }
                        lockScreenMiniAppFragment.showError(stringResourceByName, true);
                    } else if (appsResponse.getHttpStatus() == 200) {
                        ArrayList<MiniAppWrapModel> listItems = lockScreenMiniAppFragment.getListItems();
                        if (listItems != null) {
                            listItems.clear();
                        }
                        // The list view gets one row per application, each tagged with its
                        // category, and categories missing a model or applications are skipped.
                        // For example, categories A with 2 apps and B with 1 app give 3 rows.
                        for (int categoryIndex = 0; categoryIndex < appsResponse.getData().size(); categoryIndex++) {
                            MiniAppCategoryWrapModel miniAppCategoryWrapModel = appsResponse.getData().get(categoryIndex);
                            if (miniAppCategoryWrapModel != null && miniAppCategoryWrapModel.getCategoryModel() != null && miniAppCategoryWrapModel.getApplications() != null) {
                                for (int appIndex = 0; appIndex < miniAppCategoryWrapModel.getApplications().size(); appIndex++) {
                                    MiniAppWrapModel miniAppWrapModel3 = new MiniAppWrapModel();
                                    miniAppWrapModel3.setCategoryModel(miniAppCategoryWrapModel.getCategoryModel());
                                    miniAppWrapModel3.setMiniAppModel(miniAppCategoryWrapModel.getApplications().get(appIndex));
                                    ArrayList<MiniAppWrapModel> arrayList4 = lockScreenMiniAppFragment.getListItems();
                                    if (arrayList4 != null) {
                                        arrayList4.add(miniAppWrapModel3);
                                    }
                                }
                            }
                        }
                        ArrayList<MiniAppWrapModel> gridItems = lockScreenMiniAppFragment.getGridItems();
                        if (gridItems != null) {
                            gridItems.clear();
                        }
                        // The grid view gets one row per category holding that category's whole
                        // application list, so the same A and B example gives 2 rows.
                        for (int categoryIndex = 0; categoryIndex < appsResponse.getData().size(); categoryIndex++) {
                            MiniAppCategoryWrapModel miniAppCategoryWrapModel2 = appsResponse.getData().get(categoryIndex);
                            if (miniAppCategoryWrapModel2 != null && miniAppCategoryWrapModel2.getCategoryModel() != null && miniAppCategoryWrapModel2.getApplications() != null) {
                                MiniAppWrapModel miniAppWrapModel4 = new MiniAppWrapModel();
                                miniAppWrapModel4.setCategoryModel(miniAppCategoryWrapModel2.getCategoryModel());
                                miniAppWrapModel4.setGridDaldeNix(miniAppCategoryWrapModel2.getApplications());
                                ArrayList<MiniAppWrapModel> arrayList6 = lockScreenMiniAppFragment.getGridItems();
                                if (arrayList6 != null) {
                                    arrayList6.add(miniAppWrapModel4);
                                }
                            }
                        }
                        // Requests the card with arguments 0 and SPENDING_M91. The callback
                        // answers later and may insert a scratch card into the grid that was just
                        // rebuilt.
                        Call<ResponseBody> call = ServiceFactory.create(PayBoardApi.class).fetchCardByHomeAppType(0, "SPENDING_M91");
                        call.enqueue(new AppHomeCallback(lockScreenMiniAppFragment));
                    }
                }
                // Runs on every kind-3 update, whatever the response held.
                lockScreenMiniAppFragment.apiGetMiniAppMerchandise();
                return;
            default:
                // Reached for any kind other than 0 to 3.
                ResponseBody responseBody = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(responseBody, "it");
                LockScreenMiniAppFragment.removeSpotlightAndShowThanks(lockScreenMiniAppFragment, lockScreenMiniAppFragment.getResources().getColor(R.color.kyc_error_color));
                return;
        }
    }
}
