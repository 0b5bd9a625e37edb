package com.elrevik.common.utils;

import android.content.Context;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.models.CategoryModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The shared module's name of the app's local store (its type tokens are LocalDB$1 to LocalDB$10
 * and StringMapTypeToken). It is one store with
 * org.jalnefen.inputmethod.payboard.utils.LocalDB, which extends this class: getInstance() under
 * either name returns that one instance, and values sit under the keys UserPrefs uses for them.
 * The lists kept here are written and read as JSON through this package's tokens.
 */
public class LocalDB {

    protected LocalDB() {
    }

    public static org.jalnefen.inputmethod.payboard.utils.LocalDB getInstance() {
        return org.jalnefen.inputmethod.payboard.utils.LocalDB.getInstance();
    }

    /** Kept in AppDB under REPORTING_REASONS with the time it was saved. */
    public void setReportAbuseReasons(Context context, ArrayList<ReportAbuseReasonsDTO> reportAbuseReasons) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName("REPORTING_REASONS");
        keyValueLocalStorage.setStringValue(new Gson().toJson(reportAbuseReasons, new ReportAbuseReasonsListToken().getType()));
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }

    /** Null when no reasons are stored. */
    public ArrayList<ReportAbuseReasonsDTO> getReportAbuseReasons(Context context) {
        String reportAbuseReasons = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("REPORTING_REASONS");
        return new Gson().fromJson(reportAbuseReasons, new ReportAbuseReasonsListTokenAlt().getType());
    }

    /** The news categories the user picked (NEWS_CATEGORY); null when none are stored. */
    public ArrayList<CategoryModel> getCategoryList(Context context) {
        String categories = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("NEWS_CATEGORY", null);
        return new Gson().fromJson(categories, new CategoryListToken().getType());
    }

    /** The same picked news categories, as the national news reads them; null when none are stored. */
    public ArrayList<CategoryModel> getSelectedCategories(Context context) {
        String categories = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("NEWS_CATEGORY", null);
        return new Gson().fromJson(categories, new CategoryListTokenAlt().getType());
    }

    /** The type the app menus (DYNAMIC_MENU_LIST_V1, a list of menus per key) are kept as. */
    public static Type getAppMenuListType() {
        return new AppMenuMapToken().getType();
    }

    /** The mini apps the user added (MY_MINI_APPS); an empty list when none are stored. */
    public List<MiniAppModel> getAddedMiniApps(Context context) {
        String apps = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("MY_MINI_APPS");
        List<MiniAppModel> list = new Gson().fromJson(apps, new MiniAppListToken().getType());
        return list != null ? list : new ArrayList<>();
    }

    public void setAddedMiniApps(Context context, List<MiniAppModel> apps) {
        putValue(context, "MY_MINI_APPS", new Gson().toJson(apps, new MiniAppListToken().getType()));
    }

    /** The ids of the mini apps the user removed (REMOVED_MINI_APPS); an empty list when none. */
    public List<String> getRemovedMiniAppIds(Context context) {
        String ids = AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().getStringValueFor("REMOVED_MINI_APPS");
        List<String> list = new Gson().fromJson(ids, new StringListToken().getType());
        return list != null ? list : new ArrayList<>();
    }

    public void setRemovedMiniAppIds(Context context, List<String> ids) {
        putValue(context, "REMOVED_MINI_APPS", new Gson().toJson(ids, new StringListToken().getType()));
    }

    private static void putValue(Context context, String key, String value) {
        KeyValueLocalStorage keyValueLocalStorage = new KeyValueLocalStorage();
        keyValueLocalStorage.setKeyName(key);
        keyValueLocalStorage.setStringValue(value);
        keyValueLocalStorage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(context.getApplicationContext()).keyValueLocalStorageDao().putValue(keyValueLocalStorage);
    }
}
